/*
 * Holds two public static boolean flags shared process-wide, both false until assigned.
 */
package quadaNia.concFaDisk.hooks;

public class FlagHolder {
    private static String tag = "quadaNia.concFaDisk.zrmvj.qn7ht4ayu";
    public static boolean enabledFlag;
    public static boolean pinnedFlag;
}
