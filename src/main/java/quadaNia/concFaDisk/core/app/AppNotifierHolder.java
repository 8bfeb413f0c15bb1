/*
 * Holds the single AppNotifier, created when this class first loads.
 */
package quadaNia.concFaDisk.core.app;

class AppNotifierHolder {

    static final AppNotifier INSTANCE = new AppNotifier();

    private AppNotifierHolder() {
    }
}
