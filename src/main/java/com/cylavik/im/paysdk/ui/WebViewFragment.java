/*
 * Shows a payment web page in a fragment and closes the host activity when the page is done.
 * onCreateView sets up the bridge helper and inflates the layout. onViewCreated configures the
 * ComWebView, tints a progress bar that the WebChromeClient drives, then reads the URL from the
 * arguments and loads it. The "orderdone" bridge action, and onBack once web history runs out,
 * both finish the activity with RESULT_OK. mWebView is set from onViewCreated until onDestroyView
 * destroys it and clears the field.
 */
package com.cylavik.im.paysdk.ui;

import android.app.Activity;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cylavik.im.paysdk.PayManagerInner;
import com.cylavik.im.paysdk.R;
import com.cylavik.im.paysdk.util.OrderDoneAction;

import tech.cylavik.component.network.PhoneInfoHelper;
import tech.cylavik.component.webviewbridge.ComWebView;
import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;

public class WebViewFragment extends Fragment {

    public static final String KEY_WEBVIEW_PAGE_ACTION = "web_action";
    public static final String KEY_WEBVIEW_PAGE_TITLE = "web_title";
    public static final String KEY_WEBVIEW_PAGE_URL = "url";
    public static final String KEY_USER_AGENT = "User-Agent";
    /**
     * Mutable static added to the default user agent for any view set up afterwards; a null or
     * empty value skips this token, but the version suffix is still added.
     */
    public static String UserAgent = "paysdk";
    private ComWebView mWebView;


    /**
     * The view is removed from its parent before destroy so the destroyed WebView leaves the
     * hierarchy. Any exception is printed and swallowed so teardown goes on, and clearing the
     * field makes a second call do nothing.
     */
    private void destroyWebView() {
        try {
            if (mWebView != null) {
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                //先从父容器中移除
                if (parent != null) {
                    parent.removeView(mWebView);
                }
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the page calls the "orderdone" action, the host activity is finished with RESULT_OK.
     * The null check covers a call that arrives after the fragment has detached.
     */
    private void registerComWebViewAction() {
        mWebView.registerHandler(new OrderDoneAction() {
            @Override
            public void onOrderDone() {
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }


    /**
     * The host calls this on back press. It walks back through web history first, and only when
     * none is left does it finish the activity with RESULT_OK, as an order done does.
     */
    public void onBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bridge helper is set up with the application context before the layout that holds
        // the ComWebView is inflated.
        WebViewBridgeHelper.getsInstance().init(getActivity().getApplicationContext());
        View view = inflater.inflate(R.layout.fragment_paysdk_webview, container, false /* attachToRoot */);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyWebView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mWebView = (ComWebView) view.findViewById(R.id.webview);
        mWebView.useBridge(null, null, null);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        // With the default string D and version name V, the result is D + " paysdk" + V + "$".
        StringBuilder uaBuilder = new StringBuilder();
        uaBuilder.append(mWebView.getSettings().getUserAgentString());
        if (!TextUtils.isEmpty(UserAgent)) {
            uaBuilder.append(" ").append(UserAgent);
        }
        uaBuilder.append(PhoneInfoHelper.versionName).append("$");
        mWebView.getSettings().setUserAgentString(uaBuilder.toString());
        // LOAD_NO_CACHE makes each load fetch from the network instead of the cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 进度条
        final ProgressBar bar = (ProgressBar) view.findViewById(R.id.progress);
        bar.setProgress(0);
        // The progress layer is wrapped with DrawableCompat and put back in the LayerDrawable so
        // setTint takes effect on older API levels. The casts require a LayerDrawable whose
        // progress layer is a ClipDrawable.
        LayerDrawable drawable = (LayerDrawable) bar.getProgressDrawable();
        Drawable d = drawable.findDrawableByLayerId(android.R.id.progress);
        d = DrawableCompat.wrap((ClipDrawable) d);
        drawable.setDrawableByLayerId(android.R.id.progress, d);
        TypedValue typedValue = new TypedValue();
        // resolveAttribute with resolveRefs true yields the theme's paySdkThemeColor as a
        // resourceId, which must name a color resource for getColor.
        getContext().getTheme().resolveAttribute(R.attr.paySdkThemeColor, typedValue, true);
        DrawableCompat.setTint(d, getResources().getColor(typedValue.resourceId));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                bar.setProgress(newProgress);
                // At 100 the bar hides 100 ms later, so full progress shows briefly. Any lower
                // value shows the bar again for a new load.
                if (newProgress == 100) {
                    bar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bar.setVisibility(View.GONE);
                        }
                    }, 100);
                } else {
                    if (bar.getVisibility() == View.GONE) {
                        bar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        Bundle bundle = getArguments();
        // With no arguments the view is configured, but nothing is loaded.
        if (bundle == null) {
            return;
        }
        String title = bundle.getString(KEY_WEBVIEW_PAGE_TITLE);
        String url = bundle.getString(KEY_WEBVIEW_PAGE_URL);
        // A null or empty URL falls back to the fixed default page.
        if (TextUtils.isEmpty(url)) {
            url = "https://www.cylavik.com/bj";
        }
        // For pay type 1 a theme parameter is appended, joined by '&' if the URL already has a '?'
        // and by '?' otherwise.
        if (PayManagerInner.getInstance().getPayType() == 1) {
            url = url + (url.contains("?") ? "&" : "?") + "&theme=maodou";
        }
        // Registration runs before loadUrl, so the handler exists before the page can call it.
        mWebView.registerUrl(url);
        registerComWebViewAction();
        mWebView.loadUrl(url);
    }
}
