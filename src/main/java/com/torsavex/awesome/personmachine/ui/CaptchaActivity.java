/*
 * Shows a captcha page in a WebView and reports exactly one outcome to PersonMachineManager. That
 * outcome is either the result the page passes through the JavaScript bridge, or a cancel when the
 * activity is destroyed first. open passes the token, captcha type and URL as extras, and onCreate
 * reads them and loads the URL. The resultSent flag is touched only on the UI thread, and it keeps
 * the two reporting paths from both firing.
 */
package com.torsavex.awesome.personmachine.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torsavex.awesome.personmachine.LibConfig;
import com.torsavex.awesome.personmachine.PersonMachineManager;

/**
 * 人机验证页: shows the captcha page in a WebView. The page hands its result JSON to
 * jsBridge.getCaptchaData(result); the result goes to PersonMachineManager and the page closes.
 * Closing the page without a result reports a cancel.
 */
public class CaptchaActivity extends Activity {

    private static final String EXTRA_TOKEN = "token";
    private static final String EXTRA_CAPTCHA_TYPE = "captchaType";
    private static final String EXTRA_URL = "url";

    private String token;
    private String captchaType;
    private boolean resultSent;
    private WebView webView;

    public static void open(Activity activity, String token, String captchaType, String url) {
        Intent intent = new Intent(activity, CaptchaActivity.class);
        intent.putExtra(EXTRA_TOKEN, token);
        intent.putExtra(EXTRA_CAPTCHA_TYPE, captchaType);
        intent.putExtra(EXTRA_URL, url);
        // The activity is started without asking for a result. The outcome is delivered through
        // PersonMachineManager, not through onActivityResult.
        activity.startActivity(intent);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        token = getIntent().getStringExtra(EXTRA_TOKEN);
        captchaType = getIntent().getStringExtra(EXTRA_CAPTCHA_TYPE);
        webView = new WebView(this);
        setContentView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // With caching off, each opening loads the captcha page fresh.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The page reaches getCaptchaData through the object registered under the name jsBridge.
        webView.addJavascriptInterface(this, "jsBridge");
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    /**
     * JavaScript calls arrive on a WebView background thread, which is why the work moves to the
     * UI thread before resultSent is touched.
     */
    @JavascriptInterface
    public void getCaptchaData(final String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!resultSent) {
                    resultSent = true;
                    PersonMachineManager.getInstance().onCaptchaResult(result, token, captchaType);
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // onDestroy also runs after a result has been sent, because finish leads here. In that
        // case the flag skips the cancel.
        if (!resultSent) {
            resultSent = true;
            PersonMachineManager.getInstance().notifyResult(LibConfig.RESULT_CANCEL, "captcha page closed");
        }
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
