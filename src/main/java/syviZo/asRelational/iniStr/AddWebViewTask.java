/*
 * Creates a ContentWebView for one renderer id and adds it at wrap-content size to the shared
 * WebViewManager container. It then records the view in WebViewManager.webViews under that id, so
 * later tasks can find it by the same id.
 */
package syviZo.asRelational.iniStr;

import android.view.ViewGroup;
import android.widget.FrameLayout;

final class AddWebViewTask implements Runnable {
    final                int            rendererId;

    AddWebViewTask(int rendererId) {
        this.rendererId = rendererId;
    }

    @Override
    public void run() {
        ContentWebView    webView = new ContentWebView(WebViewManager.context,
                rendererId);
        FrameLayout.LayoutParams webLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WebViewManager.container.addView(webView,
                webLp);
        WebViewManager.webViews.put(rendererId,
                webView);
    }
}
