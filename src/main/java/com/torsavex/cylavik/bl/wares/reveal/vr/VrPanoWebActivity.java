/*
 * Shows a car interior panorama full screen in landscape, using one of two renderers. The image
 * list comes from a JSON extra. An A/B experiment check picks a bundled HTML page in a WebView,
 * which reports back through JavaScript-bridge methods, or the Google VR panorama view. The
 * isUseGoogleVrPanorama flag and the experiment check together tell pause, resume, destroy and the
 * download event which renderer is live. If the page reports that it cannot render, the screen
 * switches to the panorama view. Event-bus subscriptions deliver the finished panorama download
 * and login results, and the back, consult, report, switch and zoom actions send tracking events.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.torsavex.cylavik.bl.wares.reveal.R;
import com.torsavex.cylavik.bl.wares.reveal.databinding.VrPanoWebActivityBinding;
import com.torsavex.cylavik.bls.common.event.DialogActivityDismissEvent;
import com.torsavex.cylavik.bls.common.event.PanoFileFinishEvent;
import com.torsavex.cylavik.bls.common.utils.DLog;
import com.torsavex.cylavik.bls.common.view.LayoutLoadingHelper;
import com.torsavex.cylavik.mp.api.ABService;
import com.torsavex.cylavik.mp.api.ImService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.cylavik.framework.core.base.EnvironmentManager;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.h5.Html5Manager;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VrPanoWebActivity extends BaseDetailsVrActivity implements
        View.OnClickListener {

    // region params constants

    public static final String PARAM_INTERIOR_JSON = "interior_json";

    public static final String PARAM_CLUE_ID = "clue_id";

    public static final String PARAM_PANO_TITLE = "pano_title";

    public static final String PARAM_IM_BUTTON_TEXT = "im_button_text";

    public static final String PARAM_IM_POS = "im_pos";

    public static final String PARAM_IM_MESSAGE = "im_message";

    public static final String PARAM_REPORT_URL = "report_url";

    // endregion


    public static final String DEFAULT_PANO_URL = "file:///android_asset/pano/index.html";
    /**
     * The value the page passes to krpanoCallback when the web renderer is ready; any other value
     * switches to the Google panorama view.
     */
    private static final int KRPANO_READY_RESULT = 1;
    private static final String TAG = VrPanoWebActivity.class.getSimpleName();
    private VrPanoWebActivityBinding mBinding;

    @Autowired(name = PARAM_INTERIOR_JSON)
    public String mInteriorJson;

    @Autowired(name = PARAM_CLUE_ID)
    public String mClueId;

    @Autowired(name = PARAM_PANO_TITLE)
    public String mTitle;

    @Autowired(name = PARAM_IM_BUTTON_TEXT)
    public String mImButtonText;

    @Autowired(name = PARAM_IM_POS)
    public String mImPos;

    @Autowired(name = PARAM_IM_MESSAGE)
    public String mImExtraMessage;

    @Autowired(name = PARAM_REPORT_URL)
    public String mReportUrl;

    @Autowired(name = "p_mti")
    public String mPMti;

    /**
     * Stays null when the JSON extra is missing, empty or unparsable. The web path uses only the
     * first image; the panorama view is given the whole list.
     */
    private List<VrImageModel> mInteriorImages;
    private LayoutLoadingHelper mLayoutLoadingHelper;
    /**
     * mStartTime is reset in onResume and subtracted in onPause to give visible time.
     * mStartLoadTime is reset on each loadPanoImage and subtracted in the load tracks. For
     * example, a load started at 1000 and a callback at 3500 report "2500".
     */
    private long mStartTime = 0, mStartLoadTime = 0;
    /**
     * False while the web page path is active and true once the panorama view is configured. This
     * covers both the non-experiment path and the fallback from a failed web page.
     */
    private boolean isUseGoogleVrPanorama;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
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
        // Must run before initData and initView because both read the injected fields.
        ARouterManager.inject(this);
        // Paired with the unregister at the end of onDestroy.
        EventBusService.getInstance().register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.vr_pano_web_activity);
        initData();
        initView();
    }

    /**
     * Any parse exception is swallowed, and a null model is skipped. Either way mInteriorImages
     * stays null, and later code treats that as no images.
     */
    private void initData() {
        try {
            if (!TextUtils.isEmpty(mInteriorJson)) {
                VrPhotoModel vrPhotoModel = JSON.parseObject(mInteriorJson, VrPhotoModel.class);
                if (vrPhotoModel != null) {
                    mInteriorImages = vrPhotoModel.mInteriorImages;
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    private void initView() {
        mBinding.errorLayout.setErrorClickHandler(this);
        mBinding.setClickHandler(this);
        mBinding.setTitleText(mImButtonText);
        mBinding.titleView.setText(mTitle);
        // The report button shows only when a report URL was passed; onClick checks the URL again
        // before opening it.
        mBinding.leftTextView.setVisibility((TextUtils.isEmpty(mReportUrl) ? View.GONE : View.VISIBLE));
        mLayoutLoadingHelper = new LayoutLoadingHelper(mBinding.getRoot(), R.id.layout_area, R.id.error_layout, R.id.loading_layout);

        // When offline, the controls are hidden and an error is shown. The refresh button then
        // calls loadPanoImage directly, without checking the network again.
        if (NetworkUtil.isNetworkAvailable()) {
            loadPanoImage();
        } else {
            mBinding.layoutArea.setVisibility(View.GONE);
            mLayoutLoadingHelper.showErrorMessage(getString(R.string.vr_no_net));
        }
    }

    /**
     * Loads the panorama either in the web view or in the Google VR panorama view, depending on the experiment.
     */
    private void loadPanoImage() {
        if (mBinding == null) {
            return;
        }

        // Starts the looping loading animation; the renderer callbacks hide it again.
        showLoading();

        getLoadingDialog().setCancelable(true);
        mStartLoadTime = System.currentTimeMillis();

        // The experiment is asked again on every call here and in the lifecycle methods. The flag
        // set below separates the web path from the fallback case.
        if (hitPanoWebVrExperiment()) {

            // The bridge is set up only when it is missing, so a refresh reuses it. The JavaScript
            // calls below and in onPanoFileFinishEvent go through this bridge client.
            if (mBinding.webView.getWVJBWebViewClient() == null) {
                mBinding.webView.useBridge(null, null, null);
            }
            isUseGoogleVrPanorama = false;
            mBinding.webView.initWebSettings();
            // Exposes the @JavascriptInterface methods zoomFov, krpanoCallback and
            // onPanoImageLoaded to the page under the name vrPanoWebObject.
            mBinding.webView.addJavascriptInterface(this, "vrPanoWebObject");
            mBinding.webView.loadUrl(DEFAULT_PANO_URL);
            mBinding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // Only the first image is sent, and only if it is already downloaded.
                    // Otherwise onPanoFileFinishEvent makes the same call once the file arrives.
                    if (!EmptyUtil.isEmpty(mInteriorImages)) {
                        VrImageModel panoImage = mInteriorImages.get(0);
                        File localPanoImage = new VrPhotoLoader().getLocalFile(VrPanoWebActivity.this.getApplicationContext(), panoImage.imgUrl);
                        if (localPanoImage != null && localPanoImage.exists()) {
                            String loadImagePath = "file://" + localPanoImage.getPath();
                            DLog.d(TAG, "loadPanoImage executeJavascript load_interior()");
                            mBinding.webView.getWVJBWebViewClient().executeJavascript("load_interior(\"" + loadImagePath + "\")");
                        }
                    }

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView handle every navigation itself.
                    return false;
                }
            });
        } else {

            // Configures the panorama view. Completion arrives through mLoadCallback, which
            // reveals the view.
            initGooglePanoramaView();

            mBinding.panoramaView.loadImages(mInteriorImages, mLoadCallback);
        }
    }

    private boolean initGooglePanoramaView() {
        if (isSupportPanorama() && mBinding != null) {
            VrPanoramaView.Options options = new VrPanoramaView.Options();
            options.inputType = 1;
            mBinding.panoramaView.setFullscreenButtonEnabled(false);
            mBinding.panoramaView.setInfoButtonEnabled(false);
            mBinding.panoramaView.setStereoModeButtonEnabled(false);
            mBinding.panoramaView.setEventListener(new ActivityEventListener());
            mBinding.panoramaView.setPureTouchTracking(true);
            mBinding.panoramaView.applyOptions(options);
            isUseGoogleVrPanorama = true;
            return true;
        }
        return false;
    }

    /**
     * Only onComplete acts. It logs the load time, shows the panorama view, hides the loading
     * layout, and then toggles the controls through displayFunc.
     */
    private LoadCallback mLoadCallback = new LoadCallback() {
        @Override
        public void onFileLoaded(VrLocalFileModel vrLocalFileModel) {

        }

        @Override
        public void onError(int code, String message, String url, String... others) {

        }

        @Override
        public void onProgress(int currentProgress, int max, int percent) {

        }

        @Override
        public void onComplete(List<VrLocalFileModel> files) {
            new CommonShowTrack(PageType.VR_INNER, VrPanoWebActivity.this.getClass())
                    .putParams("carid", mClueId)
                    .putParams("function", "completed")
                    .putParams("vr_google_panorama_load_duration", String.valueOf(System.currentTimeMillis() - mStartLoadTime))
                    .asyncCommit();
            mBinding.panoramaView.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            displayFunc();
        }
    };

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.btn_back == viewId) {
            String mti = MtiTrackCarExchangeConfig.getMti(PageType.VR_INNER.getPageType(), "top", "return", "");
            new CommonClickTrack(PageType.VR_INNER, getClass())
                    .setMti(mti)
                    .putParams("carid", mClueId)
                    .asyncCommit();
            finish();
        } else if (R.id.btn_consult == viewId) {
            String mti = MtiTrackCarExchangeConfig.getMti(PageType.VR_INNER.getPageType(), "car", "im", "");
            // A logged-in user goes straight to IM. Otherwise login is started with source
            // VR_PANO_IM, and the matching LoginEvent reopens IM after a delay. The click is
            // tracked in both cases.
            if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                openImPage();
            } else {
                Common.getInstance().getService(UserService.class).login(this, UserService.LoginSourceConfig.VR_PANO_IM, mti);
            }
            new CommonClickTrack(PageType.VR_INNER, VrDetailActivity.class)
                    .setMti(mti)
                    .putParams("carid", mClueId)
                    .asyncCommit();
        } else if (R.id.btn_check == viewId) {
            String mti = MtiTrackCarExchangeConfig.getMti(PageType.VR_INNER.getPageType(), "car", "report", "");

            new CommonClickTrack(PageType.VR_INNER, getClass())
                    .setMti(mti)
                    .putParams("carid", mClueId)
                    .setEventId("901577070917")
                    .asyncCommit();
            // The click is tracked even when there is no report URL, in which case nothing opens.
            if (!TextUtils.isEmpty(mReportUrl)) {
                Bundle params = new Bundle();
                params.putString("tk_p_mti", mti);
                Html5Manager.open(VrPanoWebActivity.this, mReportUrl, params);
            }
        } else if (R.id.layout_change_exterior == viewId) {

            String mti = MtiTrackCarExchangeConfig.getMti(PageType.VR_INNER.getPageType(), "bottom", "switch", "");
            new CommonClickTrack(PageType.VR_INNER, getClass())
                    .setMti(mti)
                    .putParams("carid", mClueId)
                    .setEventId("92597857")
                    .asyncCommit();
            // Switching to the exterior just closes this activity.
            finish();
        } else if (R.id.refresh_button == v.getId()) {
            // Retries the load for the current renderer choice without a network check.
            loadPanoImage();
        }
    }

    private void openImPage() {
        String imPos = this.mImPos;
        // With no IM position nothing opens, and this also holds for the delayed call after login.
        if (!TextUtils.isEmpty(imPos)) {
            Common.getInstance().getService(ImService.class).openIm(this, imPos, "", mClueId, this.mImExtraMessage);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the panorama view only when it is the renderer in use: outside the experiment, or
        // after the web fallback.
        if (!hitPanoWebVrExperiment() || isUseGoogleVrPanorama) {
            mBinding.panoramaView.pauseRendering();
        }
        // Time since the last onResume. For example, resumed at 10000 and paused at 16000 sends
        // showtime "6000".
        long currentTime = System.currentTimeMillis() - mStartTime;
        new CommonShowTrack(StatisticTrack.StatisticTrackType.SHOW,
                PageType.VR_INNER,
                getClass())
                .setEventId("901577070922")
                .putParams("showtime", String.valueOf(currentTime))
                .putParams("tag", "420")
                .putParams("carid", mClueId)
                .asyncCommit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Landscape is requested on every start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideStatusBar();
        mStartTime = System.currentTimeMillis();
        if (!hitPanoWebVrExperiment() || isUseGoogleVrPanorama) {
            mBinding.panoramaView.resumeRendering();
        }
        ScreenUtil.setFullScreen(getWindow());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Tears down only the renderer that was in use. Exceptions are ignored so that the
            // event bus unregister below still runs.
            if (hitPanoWebVrExperiment() && !isUseGoogleVrPanorama) {
                mBinding.webView.clearPage();
                mBinding.webView.destroyWebView();
            } else {
                mBinding.panoramaView.shutdown();
                mBinding.panoramaView.release();
            }
        } catch (Exception e) {
            // ignore
        }
        EventBusService.getInstance().unregister(this);

    }

    /**
     * @param event panorama file download finish event bus
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanoFileFinishEvent(PanoFileFinishEvent event) {
        DLog.d(TAG, "onPanoFileFinishEvent");
        // Only the first downloaded file is used.
        if (event != null && !EmptyUtil.isEmpty(event.files)) {
            File localPanoImage = event.files.get(0);
            if (localPanoImage != null && localPanoImage.exists()) {

                if (hitPanoWebVrExperiment() && !isUseGoogleVrPanorama) {

                    // A null bridge client means the web page was never set up, so the event is
                    // dropped.
                    if (mBinding.webView.getWVJBWebViewClient() != null) {
                        String loadImagePath = "file://" + localPanoImage.getPath();
                        mBinding.webView.getWVJBWebViewClient().executeJavascript("load_interior(\"" + loadImagePath + "\")");
                        DLog.d(TAG, "onPanoFileFinishEvent executeJavascript load_interior()");
                    }
                } else {
                    // The panorama view reloads the full image list, not the file carried by the
                    // event.
                    mBinding.panoramaView.loadImages(mInteriorImages, mLoadCallback);
                }
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DialogActivityDismissEvent event) {
        ScreenUtil.setFullScreen(getWindow());
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (event == null) {
            return;
        }

        // Only logins started from this screen's consult button reopen IM. The 1000 ms delay runs
        // openImPage on the ThreadManager.
        if (event.mLoginFrom == UserService.LoginSourceConfig.VR_PANO_IM) {
            ThreadManager.runDelayed(() -> openImPage(), 1000);
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.VR_INNER;
    }

    /**
     * Called by the page when the view is zoomed. Its arguments are only logged, and an enlarge
     * click is tracked.
     */
    @JavascriptInterface
    public void zoomFov(String value, String defaultFov) {
        DLog.d(TAG, "zoomFov value : " + value + ", defaultFov : " + defaultFov);
        String mti = MtiTrackCarExchangeConfig.getMti(PageType.VR_INNER.getPageType(), "car", "enlarge", "");
        new CommonClickTrack(PageType.VR_INNER, getClass())
                .setMti(mti)
                .putParams("carid", mClueId)
                .asyncCommit();
    }

    @JavascriptInterface
    public void krpanoCallback(int result) {
        DLog.i(TAG, "krpanoCallback result : " + result);
        // Bridge methods are called off the UI thread, so view changes and tracking are posted to
        // it.
        runOnUiThread(() -> {
            // Any result other than 1 configures the Google panorama view and loads it. The track
            // records which outcome happened.
            if (result != KRPANO_READY_RESULT) {
                visibleGooglePanoramaView();
            }

            new CommonShowTrack(PageType.VR_INNER, getClass())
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
        runOnUiThread(() -> {
            visiblePanoWebview();
            new CommonShowTrack(PageType.VR_INNER, getClass())
                    .putParams("carid", mClueId)
                    .putParams("function", "onPanoImageLoaded")
                    .putParams("vr_pano_load_duration", String.valueOf(System.currentTimeMillis() - mStartLoadTime))
                    .asyncCommit();
        });
    }

    private boolean hitPanoWebVrExperiment() {
        // The test environment uses a different experiment key than production.
        return Common.getInstance().getService(ABService.class).isHitExperiment(EnvironmentManager.getInstance().isTest() ? "1710" : "2140");
    }

    private void visiblePanoWebview() {
        mBinding.loadingLayout.setVisibility(View.GONE);
        mBinding.webView.setVisibility(View.VISIBLE);
        // The controls appear 3.5 seconds after the web view is shown. The IM button appears only
        // when button text was passed.
        com.torsavex.awesome.utils.concurrent.ThreadManager.postDelayed(() -> {
            mBinding.layoutArea.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mImButtonText)) {
                mBinding.rightTextView.setVisibility(View.VISIBLE);
            }
        }, 3500L);
    }

    private void visibleGooglePanoramaView() {
        // Images are loaded only when the panorama view could be configured.
        if (initGooglePanoramaView()) {
            mBinding.panoramaView.loadImages(mInteriorImages, mLoadCallback);
        }
    }

    private void showLoading() {

        mBinding.errorLayout.errorContent.setVisibility(View.GONE);
        mBinding.loadingLayout.setVisibility(View.VISIBLE);
        ImageView imageView = mBinding.loadingImage;
        imageView.setBackgroundResource(R.drawable.anim_loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.setOneShot(false);
        animationDrawable.start();

        // The loading dialog is made cancelable here as well as in loadPanoImage.
        getLoadingDialog().setCancelable(true);
    }

    /**
     * Toggles the title bar and side buttons with an animation.
     */
    private void displayFunc() {
        // Visible controls slide out and are set to GONE when the top animation ends. Hidden
        // controls are made visible first and then slide in.
        if (mBinding.layoutArea.getVisibility() == View.VISIBLE) {

            Animation topAnim = AnimationUtils.loadAnimation(this, R.anim.anim_top_out);
            mBinding.titleBar.startAnimation(topAnim);

            Animation rightAnim = AnimationUtils.loadAnimation(this, R.anim.anim_right_out);
            mBinding.leftTextView.startAnimation(rightAnim);

            topAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    mBinding.layoutArea.setVisibility(View.GONE);
                }

            });
        } else {
            mBinding.layoutArea.setVisibility(View.VISIBLE);
            mBinding.titleBar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_top_in));
            mBinding.leftTextView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_right_in));
        }
    }

    private boolean isSupportPanorama() {
        // True on API level 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return true;
        }
        return false;
    }

    /**
     * Empty callbacks; load results are handled through mLoadCallback instead.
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

    @Override
    public String getPageType() {
        return PageType.VR_INNER.getPageType();
    }

    @Override
    public String getPageKey() {
        return PageType.VR_INNER.getPageType();
    }

    @Override
    public String getPageMti() {
        // All three detail segments are empty, giving the page-level mti.
        return MtiTrackCarExchangeConfig.getMti(PageType.VR_INNER.getPageType(), "", "", "");
    }

    @Override
    public String getPagePmti() {
        return mPMti;
    }

    @Override
    public HashMap<String, String> getPageExtra() {
        HashMap<String, String> params = new HashMap<>();
        // carid may be null when no clue id was passed.
        params.put("carid", this.mClueId);
        return params;
    }


}
