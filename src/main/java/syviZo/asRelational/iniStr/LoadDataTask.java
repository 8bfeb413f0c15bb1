/*
 * Loads the data string into the web view registered under key, resolving relative URLs against
 * baseUrl, and does nothing if no view is registered.
 */
package syviZo.asRelational.iniStr;

final class LoadDataTask implements Runnable {

    final int key;
    final String baseUrl;
    final String data;

    LoadDataTask(int key, String baseUrl, String data) {
        this.key = key;
        this.baseUrl = baseUrl;
        this.data = data;
    }

    @Override
    public void run() {
        ManagedWebView webView = driRec.webViews.get(key);
        if (webView != null) {
            // With a null MIME type, WebView treats the data as text/html.
            webView.loadDataWithBaseURL(baseUrl, data, null, null, null);
        }
    }

}
