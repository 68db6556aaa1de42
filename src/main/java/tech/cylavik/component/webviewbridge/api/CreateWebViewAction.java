/*
 * Opens a page that the web page asks for, resolving its url against the address currently loaded
 * in the given WebView. execute builds the absolute address. It then hands that address to the
 * supplied listener, or, when there is no listener, starts a new instance of the current activity
 * class with the address in the url extra. It returns null, so the page's reply carries no data.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.ComWebView;

/**
 * H5侧调用该Action，以当前页面地址解析传入的url，并在新的窗口中打开
 */
public class CreateWebViewAction extends BaseJsAction {

    public static final String EXTRA_URL = "url";

    private ComWebView.OpenNewWebviewListener mOpenNewWebviewListener;

    private String url;
    private WebView mWebView;

    /**
     * Without a listener, targets open through startH5Action.
     */
    public CreateWebViewAction(WebView webView) {
        this(webView, null);
    }

    public CreateWebViewAction(WebView webView,
                               ComWebView.OpenNewWebviewListener openNewWebviewListener) {
        mWebView = webView;
        mOpenNewWebviewListener = openNewWebviewListener;
    }

    @Override
    public boolean checkParams(Object object) {
        JSONObject jo = (JSONObject) object;
        url = jo.optString("url");
        return !TextUtils.isEmpty(url);
    }

    @Override
    public Object execute(Activity activity) {
        if (mWebView == null) {
            return null;
        }

        String curUrl = mWebView.getUrl();
        if (TextUtils.isEmpty(curUrl)) {
            return null;
        }

        try {
            URL url = new URL(curUrl);
            // Relative urls resolve against the current page, so a current path /x/y.html with url
            // ../z.html gives /z.html on the same host; an absolute url replaces the base
            // entirely.
            URL target = new URL(url, this.url);
            if (mOpenNewWebviewListener != null) {
                mOpenNewWebviewListener.onOpen(target.toString());
            } else {
                startH5Action(activity, target.toString());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * startH5Action 以当前Activity的类另开一个界面来打开h5
     */
    private void startH5Action(Activity activity, String url) {
        if (!TextUtils.isEmpty(url)) {
            // The new screen is the same activity class, so that class has to read the url extra
            // to load the page.
            Intent intent = new Intent(activity, activity.getClass());
            intent.putExtra("url", url);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "H5 url is null.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getActionName() {
        return "createWebView";
    }

}
