/*
 * Hosts a web page in a fragment. initViews reads the "url" extra and passes PDF links on to
 * another screen. Otherwise initData builds the fragment through ARouter with all intent extras
 * and registers on the event bus. Each back press goes through the fragment, whose return code
 * decides whether the activity closes and whether a coupon update event follows. Each call to
 * finish posts a WebFinishEvent. The url stays in crash report user data until onDestroy.
 */
package com.cylavik.h5;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.oblalor.android.data.event.UpdateCouponEvent;
import com.oblalor.android.data.event.WebFinishEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.tencent.bugly.crashreport.CrashReport;

public class Html5Activity extends GZBaseActivity {

    public static final String TAG = "Html5Activity";
    Html5Fragment mHtml5Fragment;

    private boolean isResume;

    public String titleMsg;

    /**
     * Copied into needFinish of the WebFinishEvent posted by finish.
     */
    public boolean isAppoint = false;

    /**
     * Set when the fragment answers a back press with 2; finish then posts an UpdateCouponEvent
     * after the WebFinishEvent.
     */
    public boolean mPostUpdateCouponEvent = false;

    /**
     * Time of the last onResume in milliseconds; onKeyUp ignores back presses that arrive less
     * than 50 ms after it.
     */
    public long resumeTime = 0L;

    private String mSource;

    private String mUrl;

    /**
     * 解析 H5 链接中的 hideTitlebar 参数
     */
    public static String hideTitleBar(String url) {
        // Every '#' is removed first, so a query written after the fragment marker is parsed as
        // the real query: "page#/list?hideTitlebar=1" becomes "page/list?hideTitlebar=1" and
        // yields "1". The result is null when the parameter is missing and "" only if parsing
        // throws, as with a null url.
        String title = "";
        try {
            url = url.replace("#", "");
            Uri uri = Uri.parse(url);
            title = uri.getQueryParameter("hideTitlebar");
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
        }
        return title;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Commits an HTML5 page-load record on each start, separately from getTrackingPageType,
        // which returns null.
        new DefaultPageLoadTrack(PageType.HTML5, this).asyncCommit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        resumeTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    protected void setTitleBar(String title) {
        // Only rewrites an existing argument bundle; nothing happens without a fragment, a
        // non-empty title and arguments.
        if (mHtml5Fragment != null && !TextUtils.isEmpty(title)) {
            Bundle arguments = mHtml5Fragment.getArguments();
            if (arguments != null) {
                arguments.putString("extra_show_title", title);
                mHtml5Fragment.setArguments(arguments);
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.html5_layout);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                // A launch without extras closes at once; a null intent leaves mUrl null, so the
                // empty check below returns.
                finish();
                return;
            }
            mUrl = bundle.getString("url");
        }
        // Recorded before the empty check so crash reports carry the url even when no page is
        // shown; onDestroy removes it.
        CrashReport.putUserData(getApplicationContext(), "url", mUrl);
        if (TextUtils.isEmpty(mUrl)) {
            // An empty url leaves the activity open with no fragment and no bus registration.
            return;
        }

        if (isFromPDF()) {
            return;
        }
        // Reached only after the extras were found non-null above, which initData relies on.
        initData();
        // 沉浸式状态栏
        StatusBarUtil.applyDefaultStatusBar(this);
    }

    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        titleMsg = bundle.getString("extra_title");
        mSource = bundle.getString("extra_source");
        // The whole extras bundle goes to the fragment, so it also receives the url, title and
        // source.
        mHtml5Fragment = (Html5Fragment) ARouter.getInstance().build("/h5/index/webkit").with(bundle).navigation();
        showMainFragment(mHtml5Fragment);
        EventBusService.getInstance().register(this);
    }

    @Override
    protected int getMainContainerId() {
        return R.id.main_fragment;
    }

    /**
     * 链接能解析出 PDF 标识时跳转到 PDF 页面并结束当前页面
     */
    private boolean isFromPDF() {
        // An activity that is already finishing counts as handled, so no fragment is built.
        if (isFinishing()) {
            return true;
        }
        if (!TextUtils.isEmpty(mUrl)) {
            String token = Html5Manager.parsePdfToken(mUrl);
            if (!TextUtils.isEmpty(token)) {
                // When Html5Manager extracts a non-empty token, the PDF screen opens with the
                // token and the url, and this activity finishes.
                Html5Manager.startPdfActivity(this, token, mUrl);
                finish();
                return true;
            }
        }

        return false;
    }

    private String getPageType() {
        // A missing page_type becomes "", which finish treats as absent.
        String type = getIntent().getStringExtra("page_type");
        if (TextUtils.isEmpty(type)) {
            type = "";
        }
        return type;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isResume) {
            int backEvent = 1;
            if (mHtml5Fragment != null) {
                // 刚恢复到前台时忽略返回键
                if (Math.abs(System.currentTimeMillis() - resumeTime) < 50) {
                    return true;
                }
                // 2 closes and requests a coupon update, 1 just closes, and any other value keeps
                // the page open. With no fragment the default 1 closes the activity.
                backEvent = mHtml5Fragment.onBackPressed(true);
            }
            if (backEvent == 2) {
                mPostUpdateCouponEvent = true;
                finish();
            } else if (backEvent == 1) {
                finish();
            }
            return true;
        } else {
            // Other keys, and back while paused, get the default handling.
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void finish() {
        // The PDF handoff and the missing-extras path also call finish, so they post the
        // WebFinishEvent too.
        super.finish();
        WebFinishEvent webFinishEvent = new WebFinishEvent();
        if (!TextUtils.isEmpty(getPageType())) {
            // The event's url field carries the page_type extra, not the loaded url.
            webFinishEvent.url = getPageType();
        }
        webFinishEvent.needFinish = isAppoint;
        EventBusService.getInstance().post(webFinishEvent);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DLog.b(Html5Fragment.TAG, "onActivityResult request code is " + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        if (mHtml5Fragment != null) {
            // Results are forwarded only when a fragment exists; on the PDF and empty-url paths it
            // is null.
            mHtml5Fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return null;
    }
}
