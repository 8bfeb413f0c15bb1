/*
 * For one renderer id, finds the ContentWebView in WebViewManager.webViews and reflectively calls
 * a method named by a decoded string, returning the result as a Float. It returns null when no
 * view is registered for the id. It also returns null when the lookup, call or cast throws, after
 * printing the stack trace.
 */
package syviZo.asRelational.iniStr;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import quadaNia.concFaDisk.codec.StringDecoder;

final class GetScaleCallable
          implements Callable {
    final                int            rendererId;

    GetScaleCallable(int rendererId) {
        this.rendererId = rendererId;
    }

    @Override
    public Object call()
            throws Exception {
        return this.getScale();
    }

    public Float getScale()
            throws Exception {
        Float result = null;
        ContentWebView webView = (ContentWebView) WebViewManager.webViews.get(rendererId);
        if (webView != null) {
            try {
                Method   method   = webView.getClass()
                                                   .getMethod(StringDecoder.decode("CiokMwgIARY="));
                Object   scaleObj = method.invoke(webView);
                result = (Float) scaleObj;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
