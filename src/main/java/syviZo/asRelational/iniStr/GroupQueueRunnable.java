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
        BrowserView group_item = BrowserRegistry.views.get(key);
        if (group_item != null) {
            group_item.setQueued(queued);
        }
    }

}
