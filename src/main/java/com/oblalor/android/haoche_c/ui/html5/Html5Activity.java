/*
 * Hosts a web page inside a routed Html5Fragment that is launched through the static start
 * overloads. Both start and initViews first send URLs whose query has type=pdf with a token to
 * PdfActivity, and an empty URL is refused, with start showing a toast. initViews reads the URL
 * from the intent, then initData builds the fragment arguments, shows the fragment and registers
 * with the event bus, and onDestroy unregisters. While resumed, back presses go to the fragment,
 * and finish posts a WebFinishEvent, plus an UpdateCouponEvent when the fragment asked for a
 * coupon refresh.
 */
package com.oblalor.android.haoche_c.ui.html5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.didiglobal.booster.instrument.ShadowToast;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.data.event.UpdateCouponEvent;
import com.oblalor.android.data.event.WebFinishEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.sentry.SentryTrack;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.utils.DLog;
import com.tencent.bugly.crashreport.CrashReport;

import common.utils.SystemBarUtils;

import java.util.Map;

public class Html5Activity extends GZBaseActivity {

    public static final String TAG = "Html5Activity";

    // 详情页
    public static final String PAGE_DETAIL = "detail_page";
    // 营销页
    public static final String PAGE_SALE_PAGE = "sale_page";
    public static final String PAGE_AUTO_LOAN = "auto_loan_page";
    private String mUrl;
    private String mSource;
    public boolean isAppoint = false;
    public String titleMsg;
    public boolean mPostUpdateCouponEvent = false;

    /**
     * Returns false without launching when checkUrl rejects the URL or has already opened the PDF
     * viewer; FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
     */
    public static boolean start(Context context, String title, String url) {
        if (!checkUrl(context, url)) {
            return false;
        }

        Intent intent = new Intent(context, Html5Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("extra_title", title);
        context.startActivity(intent);
        return true;
    }

    /**
     * Like the two-argument overload, plus a page type that finish later copies into
     * WebFinishEvent.
     */
    public static boolean start(Context context, String title, String url, String pageType) {
        if (!checkUrl(context, url)) {
            return false;
        }

        Intent intent = new Intent(context, Html5Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("extra_title", title);
        intent.putExtra("page_type", pageType);
        context.startActivity(intent);
        return true;
    }

    /**
     * Also passes a source, which initData forwards into the fragment arguments.
     */
    public static boolean start(Context context, String title, String url, String pageType, String source) {
        if (!checkUrl(context, url)) {
            return false;
        }

        Intent intent = new Intent(context, Html5Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("extra_title", title);
        intent.putExtra("page_type", pageType);
        intent.putExtra("extra_source", source);
        context.startActivity(intent);
        return true;
    }

    /**
     * Returns true only for a non-empty URL that is not a PDF link with a token; such a PDF link
     * opens PdfActivity and returns false.
     */
    protected static boolean checkUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            ShadowToast.show(Toast.makeText(context, R.string.invalid_url, Toast.LENGTH_SHORT));
            return false;
        }

        final String token = isPdfUrl(url);
        if (!TextUtils.isEmpty(token)) {
            PdfActivity.start(context, token);
            return false;
        }
        return true;
    }

    public static String isPdfUrl(String url) {
        try {
            // Removing '#' lets parameters placed after a fragment marker count as query
            // parameters: "a/#/b?type=pdf&token=x" becomes "a//b?type=pdf&token=x", giving token
            // "x".
            final Uri parse = Uri.parse(url.replace("#", ""));
            final String type = parse.getQueryParameter("type");
            // A PDF link without a token is reported to Sentry and still returns that empty or
            // null token, so callers treat it as an ordinary web page.
            if ("pdf".equalsIgnoreCase(type)) {
                String token = parse.getQueryParameter("token");
                if (TextUtils.isEmpty(token)) {
                    Map<String, String> params = new ArrayMap<>();
                    params.put("url", url);
                    SentryTrack.track("pdf页面没有token", "h5", params);
                }
                return token;
            }
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * Returns the hideTitlebar query value, null when the parameter is absent, or "" when url is
     * null or parsing throws.
     */
    public static String hideTitleBar(String url) {
        String hideTitlebar = "";
        try {
            hideTitlebar = Uri.parse(url.replace("#", "")).getQueryParameter("hideTitlebar");
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
        }
        return hideTitlebar;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reported on every onStart, so returning to this page counts as another load.
        DefaultPageLoadTrack pageTrack = new DefaultPageLoadTrack(PageType.HTML5, this);
        pageTrack.asyncCommit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isResume gates onKeyUp so back presses are handled only while this activity is in the
        // foreground.
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    /**
     * Only changes the arguments of an existing fragment; a null fragment, empty title or missing
     * bundle leaves everything unchanged.
     */
    protected void setTitleBar(String title) {
        if (mHtml5Fragment != null && !TextUtils.isEmpty(title)) {
            Bundle bundle = mHtml5Fragment.getArguments();
            if (bundle != null) {
                bundle.putString("extra_show_title", title);
                mHtml5Fragment.setArguments(bundle);
            }
        }
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.html5_layout);

        Intent intent = getIntent();
        if (null != intent) {
            mUrl = intent.getStringExtra("url");
        }

        // Recorded before any early return so crash reports carry the URL; onDestroy removes it.
        CrashReport.putUserData(this.getApplicationContext(), "url", mUrl);
        // URL为空，不加载页面
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // True when already finishing or after a PDF redirect that finished this activity.
        if (isFromPDF()) {
            return;
        }

        // Reached only for a non-empty, non-PDF URL, so otherwise mHtml5Fragment stays null and
        // the back key simply finishes.
        initData();
        SystemBarUtils.setTransparentStatusBar(this);
    }

    protected void initData() {
        titleMsg = getIntent().getStringExtra("extra_title");
        mSource = getIntent().getStringExtra("extra_source");
        Bundle bundle = new Bundle();
        bundle.putString("extra_source", mSource);
        bundle.putString("url", mUrl);
        bundle.putString("extra_title", titleMsg);
        // ARouter resolves the "/html5/index" path with the bundle as arguments; the cast requires
        // that route to yield an Html5Fragment.
        mHtml5Fragment = (Html5Fragment) ARouter.getInstance().
                build("/html5/index").
                with(bundle).
                navigation();
        showMainFragment(mHtml5Fragment);
        // Registration happens only on this path, while onDestroy always unregisters.
        EventBusService.getInstance().register(this);
    }

    @Override
    protected int getMainContainerId() {
        return R.id.main_fragment;
    }

    @Override
    public PageType getTrackingPageType() {
        return null;
    }

    /**
     * Returns true when finishing so initViews skips loading; a PDF token opens PdfActivity and
     * finishes this activity.
     */
    private boolean isFromPDF() {
        if (isFinishing()) {
            return true;
        }
        // URL如果是pdf类型,直接进入pdf页面
        if (!TextUtils.isEmpty(mUrl)) {
            final String token = isPdfUrl(mUrl);
            if (!TextUtils.isEmpty(token)) {
                PdfActivity.start(this, token);
                finish();
                return true;
            }
        }
        return false;
    }

    private boolean isResume;
    Html5Fragment mHtml5Fragment;


    /**
     * Yields "" when no page type extra was supplied, so finish leaves WebFinishEvent.pageType
     * unset.
     */
    private String getPageType() {
        String pageType = getIntent().getStringExtra("page_type");
        return TextUtils.isEmpty(pageType) ? "" : pageType;
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        // A back press while resumed is always consumed; a fragment result of 1 or 2 finishes, and
        // any other value keeps the activity open.
        if (i == KeyEvent.KEYCODE_BACK && isResume) {
            // 1: 关闭页面；2: 关闭页面并通知刷新优惠券
            int onBack;
            if (mHtml5Fragment != null) {
                onBack = mHtml5Fragment.onBack(true);
            } else {
                // Without a fragment, such as after an empty URL, back simply closes the page.
                onBack = 1;
            }
            if (onBack == 2) {
                // Set before finish because finish reads it to decide whether to post
                // UpdateCouponEvent.
                mPostUpdateCouponEvent = true;
                finish();
            } else if (onBack == 1) {
                finish();
            }
            return true;
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override
    public void finish() {
        super.finish();

        // Posted on every finish, including the PDF redirect in isFromPDF; isAppoint is false
        // unless other code set the public field.
        WebFinishEvent finishEvent = new WebFinishEvent();
        if (!TextUtils.isEmpty(getPageType())) {
            finishEvent.pageType = getPageType();
        }

        finishEvent.isAppoint = this.isAppoint;

        EventBusService.getInstance().post(finishEvent);
        if (mPostUpdateCouponEvent) {
            EventBusService.getInstance().post(new UpdateCouponEvent());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusService.getInstance().unregister(this);
        CrashReport.removeUserData(getApplicationContext(), "url");
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        // Passes results on so activities started for the fragment report back to it.
        DLog.log(Html5Fragment.TAG, "onActivityResult request code is " + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        if (mHtml5Fragment != null) {
            mHtml5Fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
