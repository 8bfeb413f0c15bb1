/*
 * Holds the single ActivityStack, created when this class first loads.
 */
package quadaNia.concFaDisk.core.app;

class ActivityStackHolder {

    static final ActivityStack INSTANCE = new ActivityStack();

    private ActivityStackHolder() {
    }
}
