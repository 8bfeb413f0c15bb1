/*
 * Removes the WebViewHolder for an id from the registry and the container, then destroys it.
 */
package syviZo.asRelational.iniStr;

final class ViewRemoveRunnable implements  Runnable {
    ViewRemoveRunnable(int viewId) {
        this.viewId = viewId;
    }

    public void run() {
        WebViewHolder webView = (WebViewHolder) driRec.views.get(viewId);
        // A second run for the same id finds nothing and does nothing.
        if (webView != null) {
            driRec.views.remove(viewId);
            driRec.container.removeView(webView);
            webView.destroy();
        }
    }

    final int viewId;
}
