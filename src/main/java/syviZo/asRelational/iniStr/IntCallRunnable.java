/*
 * Passes value to EventDispatcher.dispatch when run, so the dispatch happens on the executing
 * thread.
 */
package syviZo.asRelational.iniStr;

class IntCallRunnable implements Runnable {
    final HyperlinkHost host;

    final int value;

    IntCallRunnable(HyperlinkHost host, int value) {
        this.host = host;
        this.value = value;
    }

    @Override
    public void run() {
        EventDispatcher.dispatch(value);
    }
}
