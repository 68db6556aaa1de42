/*
 * JS action "createWebView" that opens a URL in a new H5 activity. checkParams stores the url and
 * the needRefresh and goBack flags. execute resolves the url against the current web view's
 * address so relative paths work, and falls back to the raw url if resolution fails. openUrl then
 * starts the activity and applies the two flags.
 */
package com.cylavik.pay.action;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.haoche_c.ui.html5.action.NeedWebView;

import java.net.URL;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public class WebViewCreateAction extends BaseJsAction implements NeedWebView{

    private WebView mWebView;
    private String url;
    private boolean goBack;
    private boolean needRefresh;

    @Override
    public String getActionName() {
        return "createWebView";
    }

    @Override
    public void setWebView(WebView webView) {
        mWebView = webView;
    }

    @Override
    public boolean checkParams(Object rawParams) {
        JSONObject params = (JSONObject) rawParams;
        url = params.optString("url");
        needRefresh = params.optBoolean("needRefresh");
        goBack = params.optBoolean("goBack");

        // A missing or empty url rejects the call.
        return !TextUtils.isEmpty(url);
    }

    @Override
    public Object execute(Activity activity) {
        String newUrl = url;
        try {
            if (mWebView != null) {
                String curUrl = mWebView.getUrl();
                if (!TextUtils.isEmpty(curUrl)) {
                    URL urlObj = new URL(curUrl);
                    URL targetUrlObj  = new URL(urlObj, url);
                    // url correct and use target url
                    if (!TextUtils.isEmpty(targetUrlObj.toString())) {
                        newUrl = targetUrlObj.toString();
                    }
                }
            }
        } catch (Exception e) {
            // ignore exception
        }
        // Reached with either the resolved url or the original one, if there was no web view, no
        // current URL or an exception.
        openUrl(activity, newUrl);
        return null;
    }

    private void openUrl(Activity activity, String url) {
        if (!TextUtils.isEmpty(url)) {
            Html5Manager.startH5Activity(activity, "", url, "");
            // Flags are applied on the calling activity after the H5 activity is started.
            Html5Manager.setParams(activity, needRefresh, goBack);
        } else {
            // Shows a short message for an empty url; checkParams rejects empty urls before this
            // point.
            Toast.makeText(activity, "H5 url is null.", Toast.LENGTH_SHORT).show();
        }
    }
}
