package syviZo.asRelational.iniStr;

final class DelegationRunnable implements Runnable {
    DelegationRunnable(int pSubMsg, int pX, int pY, int pView, int pPointCount) {
        this.viewId= pSubMsg;
        this.offsetX = pX;
        this.offsetY = pY;
        this.extraA = pView;
        this.extraB = pPointCount;
    }

    public void run() {
        WebViewHolder webView = (WebViewHolder) driRec.views.get(viewId);
        if (webView != null) {
            webView.infrDelegationOpa(offsetX, offsetY, extraA, extraB);
        }
    }

    final int viewId;
    final int offsetX, offsetY;
    final int extraA, extraB;
}
