/*
 * Callback that receives one string argument.
 */
package quadaNia.poRadianPostfix.popRaise.evalIco;

public interface StringCallback {
    void accept(String str);
}
