/*
 * Sets the queued flag on the BrowserView registered under key when run, and does nothing if no
 * view is registered.
 */
package syviZo.asRelational.iniStr;

final class GroupQueueRunnable implements Runnable {
    final int key;
    final boolean queued;

    GroupQueueRunnable(int key, boolean queued) {
        this.key = key;
        this.queued = queued;
    }

    @Override
    public void run() {
        BrowserView view = BrowserRegistry.views.get(key);
        if (view != null) {
            view.setQueued(queued);
        }
    }

}
