/*
 * Shows an inspection-report web page in a bridged web view, with loading and error states and a
 * share button for on-sale listings. start packs the title, URLs, image, description and status
 * into intent extras. onCreate reads them, adds the appPhone parameter with checkUrl and builds
 * the views. The page-finished and error callbacks switch the loading layout, and mPageLoadFailed
 * stops a failed load from being shown as content. Retry clears that flag and reloads. Sharing
 * loads the share image, falls back to the app icon when none arrives, and opens the share dialog
 * on the UI thread.
 */
package com.oblalor.android.haoche_c.ui.html5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import com.oblalor.android.statistic.track.monitor.ErrorReport;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.LoadingLayoutHelper;
import com.oblalor.android.haoche_c.ui.html5.bridge.Html5Manager;
import com.oblalor.android.util.DataPreloader;
import com.oblalor.android.util.ShareHelper;
import com.oblalor.android.util.ShareImageLoader;
import com.oblalor.android.util.ToastUtils;

import tech.cylavik.component.webviewbridge.ComWebView;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

public class CheckReportHtml5Activity extends BaseActivity implements View.OnClickListener {

    private static final String EXTRA_STATUS = "mStatus";

    private static final String EXTRA_IMG_URL = "img_url";
    private static final String EXTRA_SHARE_URL = "share_url";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_DESC = "description";

    //status状态 0:在售
    private static final int STATUS_ON_SELL = 0;

    /**
     * Comes from the intent and defaults to 0, the on-sale status, when the extra is missing.
     */
    private int mStatus = 0;

    private TextView mShareView;
    private TextView mPageTitle;
    private ComWebView mWebView;
    private LoadingLayoutHelper mLayoutLoadingHelper;
    /**
     * Set by both error callbacks so that a later onPageFinished for the same load does not
     * replace the error view; retry clears it.
     */
    private boolean mPageLoadFailed;

    /**
     * 要加载的h5 url
     */
    private String mLoadUrl;
    private String mShareUrl;
    private String mCarName;
    private String mImageUrl;
    private String mDescription;

    public static void start(Context context, String title, String url, String shareUrl, String imgUrl, String desc,
                             int status) {
        Intent intent = new Intent(context, CheckReportHtml5Activity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SHARE_URL, shareUrl);
        intent.putExtra(EXTRA_IMG_URL, imgUrl);
        intent.putExtra(EXTRA_DESC, desc);
        intent.putExtra(EXTRA_STATUS, status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflating the layout throws, a fallback layout with a working back button is shown. A
        // toast and an error report with code -100001 are sent, and the activity finishes before
        // any extras are read.
        try {
            setContentView(R.layout.check_report_html5_layout);
        } catch (Exception e) {
            setContentView(R.layout.activity_html5_error);

            findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            ToastUtils.show("页面加载失败，请重新加载");
            new ErrorReport("init error check", -100001, Html5Activity.getThrowableFinalMessage(e)).send();
            finish();
            return;
        }
        if (!isFinishing()) {
            Intent intent = getIntent();
            mLoadUrl = intent.getStringExtra(EXTRA_URL);
            mShareUrl = intent.getStringExtra(EXTRA_SHARE_URL);
            mCarName = intent.getStringExtra(EXTRA_TITLE);
            mImageUrl = intent.getStringExtra(EXTRA_IMG_URL);
            mDescription = intent.getStringExtra(EXTRA_DESC);
            mStatus = intent.getIntExtra(EXTRA_STATUS, 0);
            // checkUrl returns null for an empty URL; initViews then shows loading but loads
            // nothing.
            mLoadUrl = checkUrl(mLoadUrl);
            initViews();
        }
    }

    private void initViews() {
        findViewById(R.id.btn_title_back).setOnClickListener(this);
        mPageTitle = (TextView) findViewById(R.id.tv_title_name);
        mShareView = (TextView) findViewById(R.id.tv_action);
        mWebView = (ComWebView) findViewById(R.id.webview);
        mShareView.setOnClickListener(this);

        mLayoutLoadingHelper = new LoadingLayoutHelper(getRootView(this), R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        mPageTitle.setText("检测报告");
        // Must run after mShareView is found, since it either styles or hides that view.
        checkOnSell();

        // The bridge is enabled before its client is fetched and given the listener below.
        mWebView.useBridge();
        mWebView.getWVJBWebViewClient().setWVonPageFinishedListener(new WVJBWebViewClient.WVonPageFinishedListener() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!mPageLoadFailed) {
                    mLayoutLoadingHelper.showContent();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mPageLoadFailed = true;
                mLayoutLoadingHelper.showError();
                new ErrorReport(failingUrl, errorCode, description).send();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                mPageLoadFailed = true;
                mLayoutLoadingHelper.showError();
                if (error != null) {
                    new ErrorReport(error.getUrl(), error.getPrimaryError(), "sslError").send();
                }
            }
        });
        // The shared bridge handler is registered only if one has been set.
        if (Html5Manager.getInstance().bridgeHandler != null) {
            mWebView.registerHandler(Html5Manager.getInstance().bridgeHandler);
        }
        mLayoutLoadingHelper.setRetryListener(new LoadingLayoutHelper.LoadingRetryListener() {
            @Override
            public void onRetry() {
                mPageLoadFailed = false;
                mLayoutLoadingHelper.showLoading();
                mWebView.reload();
            }
        });
        mLayoutLoadingHelper.showLoading();
        if (!TextUtils.isEmpty(mLoadUrl)) {
            // The load is posted to the web view's queue, so it runs after the current setup pass.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl(mLoadUrl);
                }
            });
        }
    }

    private void checkOnSell() {
        // On sale, the text is cleared and the share icon becomes the right compound drawable.
        // setBounds is needed because setCompoundDrawables draws with the drawable's existing
        // bounds. Any other status hides the button.
        if (isOnSell()) {
            mShareView.setText("");
            final Drawable linkDrawable = getResources().getDrawable(R.drawable.icon_share);
            linkDrawable.setBounds(0, 0, linkDrawable.getMinimumWidth(),
                    linkDrawable.getMinimumHeight());
            mShareView.setCompoundDrawables(null, null, linkDrawable, null);
        } else {
            mShareView.setVisibility(View.GONE);
        }
    }

    private boolean isOnSell() {
        return mStatus == STATUS_ON_SELL;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_back:
                finish();
                break;
            case R.id.tv_action:
                createAndShowShareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 在url锚点（#）之前追加appPhone参数
     *
     * @return 校验后的链接
     */
    private String checkUrl(String url) {
        // Adds "&appPhone=" plus the stored phone before the first '#' and rejoins later pieces
        // with '#'. For example, "a?id=1#sec" becomes "a?id=1&appPhone=P#sec", and with no '#' the
        // parameter goes at the end. Null or empty input returns null.
        String checkedUrl = null;
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("#")) {
                String[] urlArr = url.split("#");
                checkedUrl = "";
                for (int i = 0; i < urlArr.length; i++) {
                    if (i == 0) {
                        checkedUrl += (urlArr[i] + "&appPhone=" + DataPreloader.getInstance().getAppPhone());
                    } else {
                        checkedUrl += ("#" + urlArr[i]);
                    }
                }
            } else {
                checkedUrl = url + "&appPhone=" + DataPreloader.getInstance().getAppPhone();
            }
        }
        return checkedUrl;
    }

    /**
     * 分享
     */
    private void createAndShowShareDialog() {
        final ShareHelper shareHelper = new ShareHelper();
        final ShareHelper.ShareParams params = new ShareHelper.ShareParams();
        params.setShareUrl(mShareUrl);
        params.setTitle(mCarName);
        params.setType(1);
        params.setImageUrl(mImageUrl);
        params.setDescription(mDescription);

        // Both branches hop to the UI thread before sharing. A null bitmap is replaced by the
        // decoded app icon, so the share always carries an image.
        ShareImageLoader.load(params.build(), new ShareImageLoader.ImageCallback() {
            @Override
            public void onImageLoaded(final Bitmap bitmap) {
                if (null == bitmap) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap =
                                    BitmapFactory.decodeResource(getResources(), R.drawable.cylavik_icon);
                            params.setBitmap(bitmap);
                            shareHelper.share(CheckReportHtml5Activity.this, params, null);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            params.setBitmap(bitmap);
                            shareHelper.share(CheckReportHtml5Activity.this, params, null);
                        }
                    });
                }
            }
        });
    }
}
