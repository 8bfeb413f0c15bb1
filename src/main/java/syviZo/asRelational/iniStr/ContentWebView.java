/*
 * A WebView bound to one renderer id. The constructor enables JavaScript, DOM storage and
 * databases, and chooses its caching from a configuration value. It also makes one reflective call
 * by a decoded name, then installs a WebClientHost and a ContentChromeClient. The id and base URL
 * are copied into the WebClientHost, and setBaseUrl keeps both copies in step afterwards.
 * setBounds places the view by margins inside a FrameLayout, anchored top-left.
 */
package syviZo.asRelational.iniStr;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

import quadaNia.concFaDisk.codec.StringDecoder;
import quadaNia.poRadianPostfix.popRaise.ConfigReader;

public class ContentWebView extends WebView
{

    /**
     * The tag is WebViewManager's simple class name, so messages logged here appear under the
     * manager's tag.
     */
    private static final String TAG = WebViewManager.class.getSimpleName();

    /**
     * Renderer id this view was created for, or -1 from the one-argument constructor. It is copied
     * into the WebClientHost, whose webViewId is what CallbackTask passes on.
     */
    private int webViewId;

    public ContentWebView(Context context)
    {
        this(context, -1);
    }

    public int getWebViewId()
    {
        return webViewId;
    }

    public ContentWebView(Context context, int rendererId)
    {
        super(context);
        webViewId = rendererId;
        // Starts empty so that the WebClientHost created below receives a non-null base URL.
        baseUrl = "";
        setFocusable(true);
        setFocusableInTouchMode(true);
        getSettings().setSupportZoom(false);
        getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        getSettings().setDatabaseEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setJavaScriptEnabled(true);

        setBackgroundColor(context.getResources()
                                  .getColor(android.R.color.transparent));

        // This replaces the background set just before, so the view starts on the black resource
        // until ResetBackgroundTask makes it transparent.
        setBackgroundResource(android.R.color.black);

        // the app cache is used only when the configured value matches
        if(
          StringDecoder.decode("").equals(ConfigReader
                                                         .getValue(StringDecoder.decode("")))){
            getSettings().setAppCacheEnabled(true);
            getSettings().setDatabaseEnabled(true);
            getSettings().setDomStorageEnabled(true);

            // 24 × 1024 × 1024 = 25,165,824 bytes of application cache, kept in the app's cache
            // directory.
            getSettings().setAppCacheMaxSize(1024 * 1024 * 24);
            String appCacheDiretory = getContext().getApplicationContext().getCacheDir().getAbsolutePath();

            getSettings().setAppCachePath(appCacheDiretory);

            getSettings().setAllowFileAccess(true);
            getSettings().setAppCacheEnabled(true);
            getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }else
        {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        // called reflectively, a missing method is only logged
        {
            try
            {
                // The method is looked up on the runtime class by a decoded name taking one
                // String, then invoked with a decoded argument; any lookup or invocation failure
                // goes to the catch.
                Method                   method                   = getClass()
                                                                                                     .getMethod(StringDecoder.decode(""),
                                                                                                                      String.class);
                method.invoke(this,
                                                               StringDecoder.decode(""));
            } catch (Exception e)
            {
                Log.d(TAG,
                      StringDecoder.decode(""));
            }
        }

        // Created only after webViewId and baseUrl are set, because both are copied into the
        // client immediately.
        webClient = new WebClientHost(this
                                              .getContext());
        webClient.setWebViewId(webViewId);

        webClient.setBaseUrl(baseUrl);
        this.setWebViewClient(webClient);
        this.setWebChromeClient(new ContentChromeClient
                                        (this));
    }

    private WebClientHost webClient;

    private String baseUrl;

    public void setBaseUrl(
            String baseUrl)
    {
        // Null is stored as an empty string, so the client never gets null from here. The
        // webClient check covers calls made before the constructor has created the client.
        if (baseUrl == null)
            baseUrl = "";
        this.baseUrl = baseUrl;
        if (webClient != null)
        {
            webClient.setBaseUrl(this.baseUrl);
        }
    }

    public void setZoomSupported(
            boolean supportZoom)
    {
        getSettings().setSupportZoom(supportZoom);
    }

    public void setBounds(int x,
                                       int y,
                                       int width,
                                       int height)
    {
        // For (10, 20, 300, 200) the view spans x 10–310 and y 20–220 in its FrameLayout parent,
        // measured from the top-left corner.
        FrameLayout.LayoutParams webViewLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        webViewLayoutParams.leftMargin = x;
        webViewLayoutParams.topMargin = y;
        webViewLayoutParams.width = width;
        webViewLayoutParams.height = height;
        webViewLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        this.setLayoutParams(webViewLayoutParams);
    }
}
