/*
 * Mutable holder of two public strings, both set by the constructor.
 */
package syviZo.asRelational.iniStr;

/**
 * 一对String对象
 */

public class StringPair {
    public String first, second;

    public StringPair(String value1, String value2) {
        this.first = value1;
        this.second = value2;
    }
}
