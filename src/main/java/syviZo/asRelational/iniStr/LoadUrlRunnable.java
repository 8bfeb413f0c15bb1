/*
 * When run, loads the stored path, prefixed with a decoded constant, into the WebViewHolder
 * registered under the id.
 */
package syviZo.asRelational.iniStr;

import quadaNia.concFaDisk.strings.StringDecoder;

final class LoadUrlRunnable implements Runnable {

    LoadUrlRunnable(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public void run() {
        WebViewHolder webView = (WebViewHolder) driRec.views.get(id);
        // Unknown ids are ignored.
        if (webView != null) {
            webView.loadUrl(StringDecoder.decode("") + path);
        }
    }

    final int id;
    final String path;
}
