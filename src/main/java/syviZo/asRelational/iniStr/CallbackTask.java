/*
 * Forwards a URL to WebViewManager.dispatchUrl, using the webViewId the WebClientHost holds at run
 * time rather than at construction.
 */
package syviZo.asRelational.iniStr;

class CallbackTask
          implements Runnable {
    final                WebClientHost context;
    final                                String       url;

    CallbackTask(WebClientHost context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void run() {
        WebViewManager.dispatchUrl(context.webViewId,
								   url);
    }
}
