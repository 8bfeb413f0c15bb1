/*
 * For the ContentWebView registered under one renderer id, first sets a transparent background.
 * Then, through reflection, it calls a decoded method name taking an int and a Paint, passing
 * View.LAYER_TYPE_SOFTWARE with a null paint. If the reflective call fails, only a stack trace is
 * printed and the transparent colour stays. An unknown id does nothing.
 */
package syviZo.asRelational.iniStr;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.lang.reflect.Method;

import quadaNia.concFaDisk.codec.StringDecoder;

final class ResetBackgroundTask
          implements Runnable {
    final                int            rendererId;

    ResetBackgroundTask(int rendererId) {
        this.rendererId = rendererId;
    }

    @Override
    public void run() {
        ContentWebView webView = (ContentWebView) WebViewManager.webViews
                .get(rendererId);
        if (webView != null) {
            webView.setBackgroundColor(Color.TRANSPARENT);

            try {
                Method m = webView.getClass()
                          .getMethod(StringDecoder.decode(""),
                                           int.class,
                                           Paint.class);
                m.invoke(webView,
                         View.LAYER_TYPE_SOFTWARE,
                         null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
