/*
 * Loads a string of content into the ContentWebView registered for one renderer id. It uses the
 * base URL, MIME type and encoding fixed at construction. Nothing happens when no view is
 * registered for that id.
 */
package syviZo.asRelational.iniStr;

final class LoadDataTask2
          implements Runnable {
    final                int            rendererId;
    final                            String         data;
    final                            String         encoding;
    final                            String         mimeType;
    final                            String         baseUrl;

    LoadDataTask2(int rendererId,
                        String baseUrl,
                        String data,
                        String mimeType,
                        String encoding) {
        this.rendererId = rendererId;
        this.baseUrl = baseUrl;
        this.data = data;
        this.mimeType = mimeType;
        this.encoding = encoding;
    }

    @Override
    public void run() {
        ContentWebView webView = (ContentWebView) WebViewManager.webViews
													   .get(rendererId);
        if (webView != null) {
            // The final argument is the history URL; with null the WebView uses about:blank for
            // the history entry.
            webView.loadDataWithBaseURL(baseUrl,
                                        data,
                                        mimeType,
                                        encoding,
                                        null);
        }
    }
}
