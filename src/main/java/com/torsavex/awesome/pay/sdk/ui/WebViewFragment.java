/*
 * Hosts a bridged web view that loads a payment page and reports the outcome to its activity.
 * onViewCreated enables zoom and builds a user agent from the static tag and a suffix. It turns
 * off caching and tints the progress bar with the theme colour; the bar hides once loading reaches
 * 100. The URL falls back to a fixed address when absent and gains a theme query parameter in pay
 * mode 1. It is registered with the bridge and the order-done handler is added before loading
 * starts. When the page signals completion, the handler finishes the activity with RESULT_OK and
 * the received code; goBackOrFinish does the same without data once history runs out.
 */
package com.torsavex.awesome.pay.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.torsavex.awesome.network.PhoneInfoHelper;
import com.torsavex.awesome.pay.sdk.PayManagerInner;
import com.torsavex.awesome.pay.sdk.R;
import com.torsavex.awesome.pay.sdk.util.OrderDoneAction;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.ComWebView;
import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;

public class WebViewFragment extends Fragment {

    private ComWebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialises the bridge helper with the application context on every view creation,
        // before the layout holding the ComWebView is inflated.
        WebViewBridgeHelper.getsInstance().init(getActivity().getApplicationContext());
        return inflater.inflate(R.layout.fragment_paysdk_webview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        webView = (ComWebView) view.findViewById(R.id.webview);
        webView.useBridge(null, null, null);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        StringBuilder builder = new StringBuilder();
        builder.append(webView.getSettings().getUserAgentString());
        // With the default tag the agent becomes the system agent, then " paysdk", then the suffix
        // and a trailing "$". An empty tag drops the space and the tag.
        if (!TextUtils.isEmpty(userAgentTag)) {
            builder.append(" ").append(userAgentTag);
        }
        builder.append(PhoneInfoHelper.userAgentSuffix).append("$");
        webView.getSettings().setUserAgentString(builder.toString());
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        final ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progress);
        progressBar.setProgress(0);
        // The progress layer is wrapped and put back into the layer list so that the tint set
        // below applies to the layer that is actually drawn.
        LayerDrawable drawable = (LayerDrawable) progressBar.getProgressDrawable();
        Drawable target = DrawableCompat.wrap((ClipDrawable)drawable.findDrawableByLayerId(android.R.id.progress));
        drawable.setDrawableByLayerId(android.R.id.progress, target);
        TypedValue typedValue = new TypedValue();
        // Resolves the colour attribute of the theme the activity chose from the pay mode;
        // resourceId has to point to a colour resource.
        getContext().getTheme().resolveAttribute(R.attr.paySdkThemeColor, typedValue, true);
        DrawableCompat.setTint(target, getResources().getColor(typedValue.resourceId));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the bar hides after 100 ms, and any later progress below 100 makes it
                // visible again.
                if (newProgress == 100) {
                    progressBar.postDelayed(() -> hideProgressBar(progressBar), 100);
                } else if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }

            }

            private void hideProgressBar(ProgressBar progressBar) {
                progressBar.setVisibility(View.GONE);
            }
        });
        Bundle bundle = getArguments();
        // Without arguments the web view is set up but nothing is loaded.
        if (bundle == null) {
            return;
        }
        bundle.getString("web_title");
        String url = bundle.getString("url");
        if (TextUtils.isEmpty(url)) {
            url = "https://www.paysite.example/bj";
        }
        if (PayManagerInner.getInstance().getPayMode() == 1) {
            // Uses & when a query already exists: "a?x=1" becomes "a?x=1&theme=maodou", while "a"
            // becomes "a?theme=maodou".
            url += url.contains("?") ? "&" : "?";
            url += "theme=maodou";
        }
        // The URL registration and the handler are in place before loadUrl starts the page.
        webView.registerUrl(url);
        registerOrderDoneAction();
        webView.loadUrl(url);
    }

    private void registerOrderDoneAction() {
        webView.registerHandler(new BankOrderDoneAction());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyWebView();
    }

    private void destroyWebView() {
        try {
            // Detaches the view from its parent before destroying it, then nulls the field so that
            // a repeat call does nothing; any exception is only printed.
            if (webView != null) {
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a created view: webView is null before onViewCreated and after onDestroyView.
     */
    public void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    /**
     * 订单结束动作处理类
     */
    private class BankOrderDoneAction extends OrderDoneAction {
        private int code = Integer.MIN_VALUE;                   // 整型状态码

        @Override
        public boolean checkParams(Object data) {
            try {
                if (data instanceof JSONObject) {
                    code = ((JSONObject) data).optInt("code", Integer.MIN_VALUE);
                }
            } catch (Exception e) {
                code = Integer.MIN_VALUE;
            }
            return true;
        }

        @Override
        public void onOrderDone() {
            if (getActivity() != null) {
                Intent intent = new Intent();
                intent.putExtra("code", code);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

    /**
     * Static and read in onViewCreated, so a change affects only web views created afterwards.
     */
    public static String userAgentTag = "paysdk";

    /**
     * Set by PayManagerInner.init; PayRequest sends it as the User-Agent header.
     */
    public static String userAgent;
}
