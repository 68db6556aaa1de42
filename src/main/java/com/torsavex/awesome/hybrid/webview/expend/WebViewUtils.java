package com.torsavex.awesome.hybrid.webview.expend;

import com.torsavex.awesome.hybrid.nativeapi.NativeApi;

import org.json.JSONObject;

/**
 * Shared web view steps of the WebViewWrapper implementations.
 */
public class WebViewUtils {

    /**
     * Asks the page's "onWebviewBeforeBack" handler whether it takes the back press. The callback
     * gets true when the page answered success (it handled the back itself), false when the bridge
     * is not ready, the page has no such handler or it failed, so native back handling runs.
     */
    public static void setBackDelegate(WebViewWrapper webView, WebViewWrapper.BackDelegateCallback callback) {
        Bridge bridge = webView.getBridge();
        if (bridge == null || !bridge.isReady()) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        bridge.callHandler(NativeApi.NAME_ON_WEBVIEW_BEFORE_BACK, "{}", response -> {
            if (callback != null) {
                callback.onResult(response != null && response.isSuccess());
            }
        });
    }

    /**
     * Shows the title in the native title bar through the "set_title_bar" event.
     */
    public static void setTitle(WebViewWrapper webView, String title) {
        Bridge bridge = webView.getBridge();
        if (bridge == null) {
            return;
        }
        NativeApi.TitleBarData data = new NativeApi.TitleBarData();
        data.title = title;
        bridge.postEvent(NativeApi.ACTION_SET_TITLE_BAR, data);
    }

    /**
     * Tells the page the native title bar's right button of the given type was clicked.
     */
    public static void onTitleBarRightClick(WebViewWrapper webView, String type) {
        Bridge bridge = webView.getBridge();
        if (bridge == null) {
            return;
        }
        try {
            JSONObject param = new JSONObject();
            param.put("type", type);
            bridge.callHandler(NativeApi.NAME_ON_TITLE_BAR_RIGHT_CLICK, param.toString(), null);
        } catch (Exception e) {
        }
    }
}
