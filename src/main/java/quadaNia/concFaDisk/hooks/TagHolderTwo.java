/*
 * Has no behavior; it holds only a private static string field.
 */
package quadaNia.concFaDisk.hooks;

public class TagHolderTwo {
    private static String tag = "quadaNia.concFaDisk.zrmvj.ktlby";
}
