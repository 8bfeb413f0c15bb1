/*
 * Moves the web view registered under viewId in driRec.webViews forward, doing nothing if none is
 * registered.
 */
package syviZo.asRelational.iniStr;

final class ForwardTask implements Runnable {

    final int viewId;

    ForwardTask(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void run() {
        ManagedWebView webView = driRec.webViews.get(viewId);
        if (webView != null) {
            webView.goForward();
        }
    }
}
