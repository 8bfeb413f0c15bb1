package syviZo.asRelational.iniStr;

final class DelegationRunnable implements Runnable {
    DelegationRunnable(int viewId, int offsetX, int offsetY, int extraA, int extraB) {
        this.viewId = viewId;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.extraA = extraA;
        this.extraB = extraB;
    }

    /**
     * Looks up the view id in driRec.views and forwards the four stored ints to that WebViewHolder
     * through infrDelegationOpa.
     */
    public void run() {
        WebViewHolder webView = (WebViewHolder) driRec.views.get(viewId);
        // An id with no registered view is skipped silently.
        if (webView != null) {
            webView.infrDelegationOpa(offsetX, offsetY, extraA, extraB);
        }
    }

    final int viewId;
    final int offsetX, offsetY;
    final int extraA, extraB;
}
