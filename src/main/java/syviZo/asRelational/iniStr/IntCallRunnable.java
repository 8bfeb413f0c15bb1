package syviZo.asRelational.iniStr;

class IntCallRunnable implements Runnable {
    final HyperlinkHost host;

    final int value;

    IntCallRunnable(HyperlinkHost host, int i) {
        this.host = host;
        this.value = i;
    }

    @Override
    public void run() {
        EventDispatcher.dispatch(value);
    }
}
