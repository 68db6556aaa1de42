/*
 * Shows a car's interior panorama in landscape through one of two views: a bundled web page driven
 * by JavaScript, or the Google VR panorama view. initViews injects the intent fields, registers on
 * the event bus, parses the interior JSON into an image list and, when the network is up, starts
 * loading. When the A/B experiment is on, the WebView loads a local asset page, passes it the
 * first cached image through load_interior, and the page answers through krpanoCallback and
 * onPanoImageLoaded; any callback result other than ready switches to the Google view. When the
 * experiment is off, the Google view loads every image directly. The isUseGoogleVrPanorama flag
 * and the experiment check together decide which view is resumed, paused and torn down. Button
 * taps, page loads and stay time are sent as tracking events keyed by the car clue id.
 */
package com.cylavik.framework.service.vr;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.awesome.vr.VrPhotoLoader;
import com.torsavex.awesome.vr.listener.LoadCallback;
import com.torsavex.awesome.vr.model.VrImageModel;
import com.torsavex.awesome.vr.model.VrLocalFileModel;
import com.torsavex.awesome.vr.model.VrPhotoModel;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.oblalor.android.data.event.vr.PanoFileFinishEvent;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.detail.BaseDetailsVrActivity;
import com.oblalor.android.haoche_c.ui.event.DialogActivityDismissEvent;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.im.chatPresenter.NativeImInterceptor;
import com.oblalor.android.utils.ConfigHostUtil;
import com.oblalor.android.utils.DLog;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.cylavik.framework.core.service.AbTestService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.service.R;
import com.cylavik.framework.service.databinding.ActivityVrPanoWebBinding;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VR全景（Web版）
 */
public class VrPanoWebActivity extends BaseDetailsVrActivity implements View.OnClickListener {
    /**
     * Value the page passes to krpanoCallback when it is ready to render; any other value makes
     * the activity fall back to the Google panorama view.
     */
    private static final int KRPANO_READY_RESULT = 1;
    private ActivityVrPanoWebBinding mBinding;
    /**
     * Page bundled in the app's assets that hosts the web panorama player; it is loaded into the
     * WebView only on the experiment path.
     */
    public static final String DEFAULT_PANO_URL = "file:///android_asset/pano/index.html";
    private static final String TAG = VrPanoWebActivity.class.getSimpleName();
    /**
     * Intent extra keys; the injector reads these same strings into the public fields below, so
     * callers must launch the activity with exactly these keys.
     */
    public static final String PARAM_INTERIOR_JSON = "interior_json";
    public static final String PARAM_CLUE_ID = "clue_id";
    public static final String PARAM_PANO_TITLE = "pano_title";
    public static final String PARAM_IM_BUTTON_TEXT = "im_button_text";
    public static final String PARAM_IM_POS = "im_pos";
    public static final String PARAM_IM_MESSAGE = "im_message";
    public static final String PARAM_REPORT_URL = "report_url";
    /**
     * Filled from the launch extras by ARouterManager.inject in initViews. Each stays null when
     * its extra was not supplied. They are public so that the injector can assign them.
     */
    public String mInteriorJson;
    public String mClueId;
    public String mTitle;
    public String mImButtonText;
    public String mImPos;
    public String mImExtraMessage;
    public String mReportUrl;

    /**
     * Interior images parsed from mInteriorJson. The list stays null when the JSON is empty,
     * cannot be parsed or has no image list, and it is then passed as-is to loadImages.
     */
    private List<VrImageModel> mInteriorImages;
    private LayoutLoadingHelper mLayoutLoadingHelper;
    /**
     * Time of the last onResume; onPause subtracts it to report the stay duration as showtime.
     */
    private long mStartTime = 0;
    /**
     * Time the current load began; the callback, image-loaded and completion tracking events
     * report the milliseconds elapsed since then.
     */
    private long mStartLoadTime = 0;
    /**
     * Set to true only once initGooglePanoramaView has configured the Google view, including when
     * the web path falls back to it.
     */
    private boolean isUseGoogleVrPanorama;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // requestWindowFeature only takes effect before content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        hideStatusBar();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Injection must run before initData, which reads mInteriorJson, and before initView,
        // which reads the title, button text and report URL.
        ARouterManager.inject(this);
        // Paired with the unregister in onDestroy; it delivers pano download, dialog dismiss and
        // login events to the Subscribe methods below.
        EventBusService.getInstance().register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vr_pano_web);
        initData();
        initView();
    }

    private void initData() {
        // Any parse failure is swallowed and leaves mInteriorImages null, so loading still
        // proceeds instead of crashing.
        try {
            if (!TextUtils.isEmpty(mInteriorJson)) {
                VrPhotoModel interiorModel = JSON.parseObject(mInteriorJson, VrPhotoModel.class);
                if (interiorModel != null) {
                    mInteriorImages = interiorModel.mInteriorImages;
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void initView() {
        mBinding.errorLayout.setClickListener(this);
        mBinding.setClickListener(this);
        mBinding.setTitle(mImButtonText);
        mBinding.titleText.setText(mTitle);
        // The report button is shown only when a report URL was passed; onClick checks the URL
        // again before it opens the dialog.
        mBinding.actionButton.setVisibility(!TextUtils.isEmpty(mReportUrl) ? View.VISIBLE : View.GONE);

        // The helper switches between the content area, the error layout and the loading layout by
        // their ids.
        mLayoutLoadingHelper = new LayoutLoadingHelper(mBinding.getRoot(), R.id.layout_area, R.id.error_layout,
                R.id.loading_layout);
        // When offline at start, the overlay area is hidden and the error layout is shown; its
        // refresh button calls loadPanoImage again.
        if (NetworkUtil.isNetworkAvailable()) {
            loadPanoImage();
        } else {
            mBinding.areaLayout.setVisibility(View.GONE);
            mLayoutLoadingHelper.showError(getString(R.string.no_net));
        }
    }

    private void loadPanoImage() {
        // Returns early if the layout has not been bound yet, because every step below uses
        // mBinding.
        if (mBinding == null) {
            return;
        }
        showLoading();
        getLoadingDialog().setCancelable(true);
        mStartLoadTime = System.currentTimeMillis();

        // The experiment flag is read again on each call, so every load, including a refresh,
        // picks the web path or the Google path anew.
        if (hitPanoWebVrExperiment()) {
            // The bridge client is created only once; later reloads reuse it, and the
            // load_interior calls go through it.
            if (mBinding.webView.getWVJBWebViewClient() == null) {
                mBinding.webView.useBridge(null, null, null);
            }
            isUseGoogleVrPanorama = false;
            mBinding.webView.initSettings();
            // Exposes the JavascriptInterface methods zoomFov, krpanoCallback and
            // onPanoImageLoaded to the page as vrPanoWebObject; the page's calls arrive off the UI
            // thread.
            mBinding.webView.addJavascriptInterface(this, "vrPanoWebObject");
            mBinding.webView.loadUrl(DEFAULT_PANO_URL);
            mBinding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load every URL itself rather than hand it
                    // to another app.
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (!EmptyUtil.isEmpty(mInteriorImages)) {
                        VrPhotoLoader loader = new VrPhotoLoader();
                        File file = loader.getCachedFile(getApplicationContext(), mInteriorImages.get(0).imgUrl);
                        if (file != null && file.exists()) {
                            String fileUrl = "file://" + file.getPath();
                            DLog.d(TAG, "loadPanoImage executeJavascript load_interior()");
                            mBinding.webView.getWVJBWebViewClient().executeJavascript("load_interior(\"" + fileUrl + "\")");
                        }
                    }
                }
            });
        } else {
            initGooglePanoramaView();
            // All interior images go to the Google view, and mLoadCallback reveals the view once
            // every file has loaded.
            mBinding.panoramaView.loadImages(mInteriorImages, mLoadCallback);
        }
    }

    private boolean initGooglePanoramaView() {
        // Returns false and leaves isUseGoogleVrPanorama unchanged below API 19 or before the
        // layout is bound.
        if (isSupportPanorama() && mBinding != null) {
            VrPanoramaView.Options panoramaOptions = new VrPanoramaView.Options();
            // TYPE_MONO makes the view treat each image as a single monoscopic panorama rather
            // than a stereo pair.
            panoramaOptions.inputType = VrPanoramaView.Options.TYPE_MONO;
            mBinding.panoramaView.setFullscreenButtonEnabled(false);
            mBinding.panoramaView.setInfoButtonEnabled(false);
            mBinding.panoramaView.setStereoModeButtonEnabled(false);
            mBinding.panoramaView.setEventListener(new ActivityEventListener());
            // With pure touch tracking the view turns only with drags, not with device motion.
            mBinding.panoramaView.setPureTouchTracking(true);
            mBinding.panoramaView.setOptions(panoramaOptions);
            isUseGoogleVrPanorama = true;
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id; every branch except refresh sends a click tracking event that
        // carries the clue id.
        int i = v.getId();
        if (R.id.btn_back == i) { // 返回按钮
            String mti = MtiTrackCarExchangeConfig.buildTrackKey(getTrackingPageType().getPageType(), "top", "return", "");
            new CommonClickTrack(PageType.VR_INNER, VrPanoWebActivity.this.getClass())
                    .setMti(mti)
                    .putParams("carid", mClueId)
                    .asyncCommit();
            finish();
        } else if (R.id.btn_consult == i) { // IM按钮
            // A logged-out user is sent to login tagged VR_PANO_IM, and the LoginEvent subscriber
            // uses that tag to open the IM page after login.
            if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                openImPage();
            } else {
                Common.getInstance().getService(UserService.class).login(VrPanoWebActivity.this, UserService.LoginSourceConfig.VR_PANO_IM);
            }

            String mti = MtiTrackCarExchangeConfig.buildTrackKey(getTrackingPageType().getPageType(), "car", "im", "");
            new CommonClickTrack(PageType.VR_INNER, VrDetailActivity.class)
                    .setMti(mti)
                    .putParams("carid", mClueId)
                    .asyncCommit();
        } else if (R.id.btn_check == i) { // 查看检测报告
            String mti = MtiTrackCarExchangeConfig.buildTrackKey(getTrackingPageType().getPageType(), "car", "report", "");
            new CommonClickTrack(PageType.VR_INNER, VrPanoWebActivity.this.getClass())
                    .setMti(mti)
                    .putParams("carid", mClueId)
                    .setEventId("901577070917")
                    .asyncCommit();

            if (!TextUtils.isEmpty(mReportUrl)) {
                Bundle bundle = new Bundle();
                // The mti just built is forwarded in the bundle under tk_p_mti along with the
                // report URL.
                bundle.putString("tk_p_mti", mti);
                Html5Manager.showVrReportDialog(VrPanoWebActivity.this, mReportUrl, bundle);
            }
        } else if (R.id.layout_change_exterior == i) {
            String mti = MtiTrackCarExchangeConfig.buildTrackKey(PageType.VR_INNER.getPageType(), "bottom", "switch", "");
            new CommonClickTrack(PageType.VR_INNER, VrPanoWebActivity.this.getClass())
                    .setMti(mti)
                    .putParams("carid", mClueId)
                    .setEventId("92597857")
                    .asyncCommit();
            // Switching to the exterior view just closes this activity and returns to the screen
            // that launched it.
            finish();
        } else if (R.id.refresh_button == v.getId()) {
            loadPanoImage();
        }
    }

    private void openImPage() {
        String source = mImPos;
        // Without an IM position no request is made; the position serves as both the interceptor's
        // source and the request source.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        NativeImInterceptor imInterceptor = new NativeImInterceptor(this, null, "", source, "");
        imInterceptor.requestUriWithSourceAndExtra(source, "", mClueId, mImExtraMessage);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Landscape orientation is forced again on every start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideStatusBar();
        // Every resume sends a page-load event and restarts the stay timer, so returning from
        // another screen counts as a new load.
        String mti = MtiTrackCarExchangeConfig.buildTrackKey(PageType.VR_INNER.getPageType(), "", "", "");
        new DefaultPageLoadTrack(PageType.VR_INNER, this)
                        .recordMti(mti)
                        .putParams("carid", mClueId)
                        .asyncCommit();
        //看一看页停留埋点
        mStartTime = System.currentTimeMillis();

        // The Google view renders when the experiment is off or when the web path fell back to it;
        // in the pure web case it is left alone.
        if (!hitPanoWebVrExperiment() || isUseGoogleVrPanorama) {
            mBinding.panoramaView.resumeRendering();
        }

        ScreenUtil.hideSystemUi(getWindow());
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (!hitPanoWebVrExperiment() || isUseGoogleVrPanorama) {
            mBinding.panoramaView.pauseRendering();
        }

        // Elapsed time since the last resume, e.g. resumed at 10000 ms and paused at 25000 ms
        // reports showtime 15000.
        long duration = System.currentTimeMillis() - mStartTime;
        new CommonShowTrack(StatisticTrack.StatisticTrackType.SHOW, PageType.VR_INNER, this.getClass())
                .setEventId("901577070922")
                .putParams("showtime", String.valueOf(duration))
                .putParams("tag", "420")
                .putParams("carid", mClueId)
                .asyncCommit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown errors are ignored so that the event bus unregister below still runs.
        try {
            // The same check as in onResume and onPause picks which view to release, with the
            // experiment flag read again here.
            if (!hitPanoWebVrExperiment() || isUseGoogleVrPanorama) {
                mBinding.panoramaView.shutdown();
                mBinding.panoramaView.release();
            } else {
                mBinding.webView.clearWebView();
                mBinding.webView.destroyWebView();
            }
        } catch (Exception ignored) {
        }
        EventBusService.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanoFileFinishEvent(PanoFileFinishEvent finishEvent) {
        DLog.d(TAG, "onPanoFileFinishEvent");
        File file;
        // Only the first delivered file is used; null events, empty lists and files that do not
        // exist are ignored.
        if (finishEvent != null && !EmptyUtil.isEmpty(finishEvent.files)) {
            file = finishEvent.files.get(0);
            if (file != null && file.exists()) {
                // A finished pano download goes to whichever path the experiment flag and any
                // fallback select. On the Google path the whole mInteriorImages list is reloaded,
                // not just the delivered file.
                if (hitPanoWebVrExperiment() && !isUseGoogleVrPanorama) {
                    // Does nothing if the bridge client was never created, for example when no web
                    // load has started yet.
                    if (mBinding.webView.getWVJBWebViewClient() != null) {
                        String fileUrl = "file://" + file.getPath();
                        mBinding.webView.getWVJBWebViewClient().executeJavascript("load_interior(\"" + fileUrl + "\")");
                        DLog.d(TAG, "onPanoFileFinishEvent executeJavascript load_interior()");
                    }
                } else {
                    mBinding.panoramaView.loadImages(mInteriorImages, mLoadCallback);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DialogActivityDismissEvent event) {
        // Hides the system bars again after a dialog activity is dismissed.
        ScreenUtil.hideSystemUi(getWindow());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (event == null) {
            return;
        }
        // Only logins started from this page's IM button reopen the IM page, which is posted to
        // run 1000 ms later.
        if (event.mLoginFrom == UserService.LoginSourceConfig.VR_PANO_IM) {
            ThreadManager.postDelayed(VrPanoWebActivity.this::openImPage, 1000);
        }
    }

    /**
     * Only completion has an effect: when all files are loaded it shows the panorama view, hides
     * the loading layout and toggles the overlay through displayFunc.
     */
    private LoadCallback mLoadCallback = new LoadCallback<VrLocalFileModel>() {
        @Override
        public void onFileLoaded(VrLocalFileModel vrFile) {

        }

        @Override
        public void onFilesLoaded(List<VrLocalFileModel> vrFiles) {
            new CommonShowTrack(PageType.VR_INNER, VrPanoWebActivity.this.getClass())
                    .putParams("carid", mClueId)
                    .putParams("function", "completed")
                    .putParams("vr_google_panorama_load_duration", String.valueOf(System.currentTimeMillis() - mStartLoadTime))
                    .asyncCommit();

            mBinding.panoramaView.setVisibility(View.VISIBLE);
            mBinding.innerLayout.setVisibility(View.GONE);
            displayFunc();
        }

        @Override
        public void onProgress(int needLoadCount, int finishedCount, int loadNewCount) {

        }

        @Override
        public void onLoadFailed(int code, String message, String detail, String... extras) {

        }
    };

    @Override
    public PageType getTrackingPageType() {
        return PageType.VR_INNER;
    }

    /**
     * Event listener set on the Google view; it ignores load, error and click events and only
     * passes display mode changes on to the base class.
     */
    private class ActivityEventListener extends VrPanoramaEventListener {
        @Override
        public void onLoadSuccess() {
        }

        @Override
        public void onLoadError(String errorMessage) {
        }

        @Override
        public void onClick() {
        }

        @Override
        public void onDisplayModeChanged(int newDisplayMode) {
            super.onDisplayModeChanged(newDisplayMode);
        }
    }


    @JavascriptInterface
    public void zoomFov(String initFov, String fov) {
        DLog.d(TAG, "zoomFov value : " + initFov + ", defaultFov : " + fov);

        String mti = MtiTrackCarExchangeConfig.buildTrackKey(PageType.VR_INNER.getPageType(), "car", "enlarge", "");
        new CommonClickTrack(PageType.VR_INNER, VrPanoWebActivity.this.getClass())
                .setMti(mti)
                .putParams("carid", mClueId)
                .asyncCommit();
    }

    @JavascriptInterface
    public void krpanoCallback(final int result) {
        DLog.i(TAG, "krpanoCallback result : " + result);
        this.runOnUiThread(() -> {
            if (result != KRPANO_READY_RESULT) {
                visibleGooglePanoramaView();
            }
            new CommonShowTrack(PageType.VR_INNER, VrPanoWebActivity.this.getClass())
                    .putParams("carid", mClueId)
                    .putParams("vr_pano_type", result == KRPANO_READY_RESULT ? "support_pano_web" : "not_support_pano_web")
                    .putParams("function", "krpanoCallback")
                    .putParams("vr_pano_callback_duration", String.valueOf(System.currentTimeMillis() - mStartLoadTime))
                    .asyncCommit();
        });
    }

    @JavascriptInterface
    public void onPanoImageLoaded() {
        DLog.i(TAG, "onPanoImageLoaded");
        // render成功了,显示webview
        runOnUiThread(() -> {
            visiblePanoWebview();
            new CommonShowTrack(PageType.VR_INNER, VrPanoWebActivity.this.getClass())
                    .putParams("carid", mClueId)
                    .putParams("function", "onPanoImageLoaded")
                    .putParams("vr_pano_load_duration", String.valueOf(System.currentTimeMillis() - mStartLoadTime))
                    .asyncCommit();
        });
    }

    private boolean hitPanoWebVrExperiment() {
        // The experiment key depends on whether the app points at the test host, and the result is
        // fetched live on every call.
        return Common.getInstance().getService(AbTestService.class).isManualAbTestOn(ConfigHostUtil.isTestHost ? "1710" : "2140");
    }

    private void visiblePanoWebview() {
        mBinding.innerLayout.setVisibility(View.GONE);
        mBinding.webView.setVisibility(View.VISIBLE);

        // The overlay area, and the IM button when button text exists, appear 3500 ms after the
        // web view is shown.
        com.torsavex.awesome.utils.concurrent.ThreadManager.postToMainThreadDelayed(() -> {
            mBinding.areaLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mImButtonText)) {
                mBinding.consultButton.setVisibility(View.VISIBLE);
            }
        }, 3500L);
    }

    private void visibleGooglePanoramaView() {
        // Images are loaded only if the view could be configured; otherwise the loading layout
        // stays on screen.
        if (initGooglePanoramaView()) {
            mBinding.panoramaView.loadImages(mInteriorImages, mLoadCallback);
        }
    }

    private void showLoading() {
        mBinding.errorLayout.errorContent.setVisibility(View.GONE);
        mBinding.innerLayout.setVisibility(View.VISIBLE);
        ImageView iconView = mBinding.iconView;
        // The loading drawable is set as the icon's background, and setOneShot(false) keeps it
        // looping while the loading layout is visible.
        iconView.setBackgroundResource(com.oblalor.android.haoche_c.R.drawable.anim_loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) iconView.getBackground();
        animationDrawable.setOneShot(false);
        animationDrawable.start();

        getLoadingDialog().setCancelable(true);
    }

    private void displayFunc() {
        // Toggles the overlay: if the area is visible, it animates the top bar and action button
        // out and hides the area when the top animation ends; otherwise it shows the area first
        // and animates them in.
        if (mBinding.areaLayout.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_top_out);
            mBinding.tabLayout.startAnimation(animation);
            mBinding.actionButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_right_out));
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mBinding.areaLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            mBinding.areaLayout.setVisibility(View.VISIBLE);
            mBinding.tabLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_top_in));
            mBinding.actionButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_right_in));
        }
    }

    private boolean isSupportPanorama() {
        // KITKAT is API 19; below it the Google panorama view is never configured.
        return (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT);
    }
}
