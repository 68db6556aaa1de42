/*
 * Handles createWebView, which opens a new H5 page from a url supplied by the current page. The
 * host binds the current WebView through NeedWebView, and checkParams stores the url and flags.
 * execute then resolves the url against the WebView's current address and hands the result to
 * Html5Manager.
 */
package com.torsavex.cylavik.bl.trade.pay.action;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.torsavex.cylavik.bls.common.base.utils.AddParamUtils;
import com.cylavik.h5.Html5Manager;
import com.cylavik.h5.action.NeedWebView;

import java.net.URL;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

/**
 * 打开一个新的 h5
 */
public class WebViewCreateAction extends BaseJsAction implements NeedWebView {
    private String url;
    private boolean goBack;
    private boolean needRefresh;
    private String isLiveCallingPage;
    private WebView webView;

    @Override
    public String getActionName() {
        return "createWebView";
    }

    @Override
    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean checkParams(Object params) {
        JSONObject param = (JSONObject) params;

        url = param.optString("url");
        needRefresh = param.optBoolean("needRefresh");
        goBack = param.optBoolean("goBack");
        isLiveCallingPage = param.optString("isLiveCallingPage");

        // Only a non-empty url passes; the boolean flags default to false when absent.
        return !TextUtils.isEmpty(url);
    }

    @Override
    public Object execute(Activity activity) {
        String targetUrl = url;
        // 如果相对地址，拼接
        try {
            if (webView != null) {
                String webViewUrl = webView.getUrl();
                if (!TextUtils.isEmpty(webViewUrl)) {
                    // For example, a current page at /x/y.html with url ../z.html resolves to
                    // /z.html on the same host, and an absolute url stays as given. If the current
                    // url is malformed, the exception leaves the raw url in use.
                    URL webURL = new URL(webViewUrl);
                    URL fullUrl = new URL(webURL, url);
                    if (!TextUtils.isEmpty(fullUrl.toString())) {
                        targetUrl = fullUrl.toString();
                    }
                }
            }
        } catch (Exception ex) {
            //DO NOTHING
        }
        // 指定页面需要拼接某些参数
        openUrl(activity, targetUrl);
        return null;
    }

    private void openUrl(Activity activity, String url) {
        if (!TextUtils.isEmpty(url)) {
            // When isLiveCallingPage is "1", the parameters isLiveCallingPage=1 and _wv=v2 are
            // added if absent; otherwise the url passes unchanged.
            Html5Manager.openWithLiveWatch(activity, "", (!TextUtils.isEmpty(isLiveCallingPage) && "1".equals(isLiveCallingPage)) ? AddParamUtils.addQueryParamIfAbsent(AddParamUtils.addQueryParamIfAbsent(url, "isLiveCallingPage", isLiveCallingPage), "_wv", "v2") : url, "");
            // Runs after the page is opened and applies the refresh and go-back flags stored by
            // checkParams.
            Html5Manager.openH5Action(activity, needRefresh, goBack);
        } else {
            Toast.makeText(activity, "H5 url is null.", Toast.LENGTH_SHORT).show();
        }
    }
}
