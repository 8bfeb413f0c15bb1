package quadaNia.concFaDisk.text;

/**
 * Stand-in for the missing string decoder: it decodes nothing and hands its argument back
 * unchanged, so every hidden string stays hidden.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /**
     * Returns s as given, so a null argument comes back as null.
     */
    public static String decode(String s) {
        return s;
    }
}
