/*
 * Receives calls from page JavaScript, which ComWebView exposes to script under the name apm. A
 * resource report from sendResource goes first to the page-finished listener. Then, if a cache
 * proxy was configured, it goes to that proxy together with the URL last given to setFinishedUrl.
 */
package tech.cylavik.component.webviewbridge;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class APMInterface {

    private static final String TAG = "APMInterface";
    private final IWVCacheProxy mWvCacheProxy;
    private final WebView webView;
    private WVJBWebViewClient.WVonPageFinishedListener listener;
    private String mUrl;

    public APMInterface(WebView webView) {
        this.webView = webView;
        // The proxy is read only once here, so a proxy set on WebViewBridgeHelper after this
        // object is created is never seen by it.
        mWvCacheProxy = WebViewBridgeHelper.getsInstance().getWvCacheProxy();
    }

    public void setListener(WVJBWebViewClient.WVonPageFinishedListener listener) {
        this.listener = listener;
    }

    public void setFinishedUrl(String finishedUrl) {
        mUrl = finishedUrl;
    }

    @JavascriptInterface
    public void sendResource(String jsonString) {
        handleResource(jsonString);
    }

    @JavascriptInterface
    public void firstScreen(long duration) {

    }

    @JavascriptInterface
    public void sendError(String error) {
        handleError(error);
    }

    public void handleError(String error) {
        Log.d(TAG, "AndroidObject,错误信息:" + error);
    }

    /**
     * setListener must have run before the page calls sendResource, since the listener is called
     * here directly.
     */
    public void handleResource(String jsonString) {
        listener.onPageCompleted(webView, jsonString);
        if(mWvCacheProxy != null){
            mWvCacheProxy.callbackPerformanceTiming(mUrl, jsonString);
        }
    }
}
