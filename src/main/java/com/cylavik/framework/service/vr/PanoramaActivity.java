/*
 * Shows a car's VR photos full screen in landscape, with an exterior photo viewer and an interior
 * VrPanoramaView switched by two radio tabs. initViews injects routing extras, registers for bus
 * events, binds the layout, looks up the CarDetailsModel by mDetailHashCode, then sets up both
 * viewers and loads images, or shows a no-network error. The panorama tab and view are only set up
 * when the SDK is 19 or newer and the heap has more than 50 MB of headroom. Chat and appointment
 * clicks need a login, which runs in portrait, and the LoginEvent handler then resumes the pending
 * action.
 */
package com.cylavik.framework.service.vr;

import android.app.ActivityManager;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torsavex.awesome.vr.listener.ImgGestureListener;
import com.torsavex.awesome.vr.listener.LoadCallback;
import com.torsavex.awesome.vr.model.VrImageModel;
import com.torsavex.awesome.vr.model.VrLocalFileModel;
import com.torsavex.awesome.vr.model.VrPhotoModel;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.data.event.WebFinishEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.detail.BaseDetailsVrActivity;
import com.oblalor.android.haoche_c.ui.detail.dialog.ImPreDialog;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.service.CarDetailHolderService;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.sentry.SentryTrack;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.NetworkUtils;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.framework.service.R;
import com.cylavik.framework.service.databinding.ActivityPanoramaBinding;
import com.cylavik.optimus.adapter.ARouterUtils;
import com.cylavik.statistic.StatisticTrack;

import common.base.Common;
import common.base.ThreadManager;
import common.utils.UiUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全景看车界面
 */
public class PanoramaActivity extends BaseDetailsVrActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener
        ,ImPreDialog.OnImPreDialogDismissListener{
    /**
     * Created in initViews; every later method reaches views through it, so none of them may run
     * before initViews.
     */
    private ActivityPanoramaBinding mBinding;
    private CarDetailsModel mModel;
    /**
     * Cached result of isMemoryEnough(), computed once in initViews before initView and
     * initPanoramaView read it; startTabAnimation also reads it to pick the one- or two-tab bar
     * width.
     */
    private boolean mIsMemoryEnough = false;
    private LayoutLoadingHelper mLayoutLoadingHelper;

    /**
     * Set in onResume and read in onPause to report how long the page was visible.
     */
    private long mStartTime = 0;
    /**
     * Set when exterior images start loading; completed() subtracts it to report the load time.
     */
    private long mStartLoadTime = 0;

    /**
     * Filled by the ARouter injector, then read again from the same "which_detail" extra in
     * initViews with 0 as default; it keys the lookup in CarDetailHolderService.
     */
    @Autowired(name = "which_detail")
    public int mDetailHashCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        hideStatusBar();
        // Runs the generated injector, which reads the "which_detail" extra into mDetailHashCode.
        ARouterUtils.inject(this);
        // Registers the WebFinishEvent and LoginEvent subscribers below; onDestroy unregisters
        // them.
        EventBusService.getInstance().register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_panorama);
        mBinding.setClickListener(this);
        mBinding.errorLayout.setClickListener(this);
        mDetailHashCode = getIntent().getIntExtra("which_detail", 0);
        // May yield null when no model is held for this hash code; each method below checks mModel
        // for null before use.
        mModel = Common.getInstance().getService(CarDetailHolderService.class).getDetailsModel(mDetailHashCode);
        // Must be computed before initView and initPanoramaView, which both read it.
        mIsMemoryEnough = isMemoryEnough();
        initView();
        initError();
        initPanoramaView();
        // Images load only with a network; otherwise the photo controls are hidden and the error
        // view shows the no-network text, and its refresh button routes back to loadPicRes through
        // onClick.
        if (NetworkUtils.isNetworkAvailable()) {
            loadPicRes();
        } else {
            //noNet
            mBinding.areaContainer.setVisibility(View.GONE);
            mLayoutLoadingHelper.showErrorView(getString(R.string.no_net));
        }
        // Delayed so the tab bar has likely been laid out; startTabAnimation reads
        // moveTab.getWidth(), which is 0 before layout.
        ThreadManager.postDelayed(()-> startTabAnimation(0), 50);
    }

    /**
     * Checks heap headroom in MB: the lesser of the large memory class and the VM's max heap,
     * minus the heap already allocated, must exceed 50. Example: large class 512 and max 384 give
     * 384; with 120 allocated that leaves 264, so true. False disables the panorama view and tab.
     */
    private boolean isMemoryEnough() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        int largeMemory = am.getLargeMemoryClass();
        int max = (int) Runtime.getRuntime().maxMemory() / 1024 / 1024;
        largeMemory = largeMemory > max ? max : largeMemory;
        int avil = (int) Runtime.getRuntime().totalMemory() / 1024 / 1024;
        return largeMemory - avil > 50;
    }

    /**
     * The panorama tab and view are enabled only from API 19 upward, together with
     * mIsMemoryEnough.
     */
    private boolean isSupportPanorama() {
        return Build.VERSION.SDK_INT >= 19;
    }
    // loading view
    private void initError() {
        // Wires the loading helper to the root with the content, error and loading layout ids;
        // loadPicRes and the no-network branch switch views through it.
        mLayoutLoadingHelper = new LayoutLoadingHelper(mBinding.getRoot(), R.id.simple_view, R.id.error_layout, R.id.loading_layout);
    }

    /**
     * Feeds the converted model to both viewers: the photo viewer gets it with a load callback
     * only when exterior images exist, while the panorama view always gets it without a callback.
     * Also called again from the refresh button.
     */
    private void loadPicRes() {
        VrPhotoModel model = convertModel();
        if (model == null) {
            return;
        }
        // With no exterior images, as in the empty model convertModel returns when there is no VR
        // data, no loading view is shown and the photo viewer is left without a model.
        if (!Utils.isEmpty(model.mExteriorImages)) {
            showLoading();
            getLoadingDialog().setCancelable(true);

            mStartLoadTime = System.currentTimeMillis();

            mBinding.photoFlawView.setVrPhotoModel(model, new LoadCallback() {
                @Override
                public void progress(int category, int has, int sum) {

                }

                @Override
                public void firstCompleted(VrLocalFileModel model) {
                }

                @Override
                public void completed(List<VrLocalFileModel> result) {
                    // Switches back to content and reports the load time as a monitor event, e.g.
                    // start at 1000 ms and done at 3500 ms gives loadtime "2500".
                    mLayoutLoadingHelper.showContentView();
                    long loadtime = System.currentTimeMillis() - mStartLoadTime;
                    new CommonClickTrack(StatisticTrack.StatisticTrackType.MONITOR, PageType.PANORAMA, getClass())
                            .setEventId("901577071045")
                            .putParams("loadtime", String.valueOf(loadtime)).asyncCommit();
                }

                @Override
                public void error(int sum, String total, String has) {
                    // On failure the loading view is dismissed as well, but no metric is sent.
                    mLayoutLoadingHelper.showContentView();
                }
            });
        }
        // 构造PanoramaView
        mBinding.panoramaView.setVrPhotoModel(model, null);
    }

    /**
     * Builds the photo model from the car's exterior and interior VR image urls.
     */
    private VrPhotoModel convertModel() {
        // Always returns a model, empty when there is no detail, no VR data or hasVRPhoto() is
        // false, so callers get empty image lists instead of null.
        VrPhotoModel model = new VrPhotoModel();
        if (mModel == null || mModel.mVRModel == null || !mModel.hasVRPhoto()) {
            return model;
        }
        // outer
        List<String> out = mModel.mVRModel.mVrImages;
        if (!Utils.isEmpty(out)) {
            for (String str : out) {
                // Each url becomes an image with zero width and height and a null fourth argument;
                // exterior urls fill mExteriorImages and interior ones mInteriorImages, in list
                // order.
                VrImageModel img = VrImageModel.fromAttribute(str, 0, 0, null);
                model.mExteriorImages.add(img);
            }
        }
        // inner
        List<String> in = mModel.mVRModel.mVrInner;
        if (!Utils.isEmpty(in)) {
            for (String str : in) {
                VrImageModel img = VrImageModel.fromAttribute(str, 0, 0, null);
                model.mInteriorImages.add(img);
            }
        }
        return model;
    }

    private void showLoading() {
        // Hides the error container and shows the loading layout, then loops the frame animation
        // set as the image background.
        mBinding.errorLayout.errorContainer.setVisibility(View.GONE);
        mBinding.loadingLayout.setVisibility(View.VISIBLE);

        ImageView loadingImage = mBinding.loadingImage;
        loadingImage.setBackgroundResource(com.oblalor.android.haoche_c.R.drawable.anim_loading_animation);
        // The cast relies on the drawable resource being an AnimationDrawable; setOneShot(false)
        // makes it repeat instead of stopping after one pass.
        AnimationDrawable drawable = (AnimationDrawable) loadingImage.getBackground();
        drawable.setOneShot(false);
        drawable.start();
    }

    private void initView() {
        // Without a model that has VR photos, the title, tabs, preview and gesture handling stay
        // unset.
        if (mModel == null || !mModel.hasVRPhoto()) {
            return;
        }
        // The tab switcher appears only when the panorama can be shown, matching the gate in
        // initPanoramaView.
        mBinding.setRadioVisible(isSupportPanorama() && mIsMemoryEnough);
        mBinding.photoFlawView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mBinding.photoFlawView.setLongClickable(false); // 判断长按屏蔽默认事件

        mBinding.titleText.setText(mModel.mTitle);
        // The preview image is bound only when a service url is present.
        if (!TextUtils.isEmpty(mModel.mVRModel.mServiceUrl)) {
            DraweeViewBindingAdapter.setupDraweeView(mBinding.panoramaPreview);
            mBinding.setImageUrl(mModel.mVRModel.mServiceUrl);
        }
        mBinding.radioGroup.setOnCheckedChangeListener(this);
        handleGesture();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: back finishes, report opens the report url as a web page, chat
        // and appointment go through login checks, refresh reloads images. Each tracked button
        // sends its click event before acting.
        if (R.id.btn_back == v.getId()) {
            finish();
        } else if (R.id.btn_check == v.getId()) { // 报告
            new CommonClickTrack(PageType.PANORAMA, getClass())
                    .setEventId("901577070917").asyncCommit();
            // The report page opens only when the url is non-empty.
            if (mModel != null && mModel.mVRModel != null && !TextUtils.isEmpty(mModel.mVRModel.mReportUrl)) {
                Html5Manager.openPage(this, mModel.mVRModel.mReportUrl);
            }
        } else if (R.id.ll_service == v.getId()) { // 私聊
            new CommonClickTrack(PageType.PANORAMA, getClass())
                    .setEventId("901577070915").asyncCommit();
            chatClick();
        } else if (R.id.btn_see_car == v.getId()) { // 预约
            new CommonClickTrack(PageType.PANORAMA, getClass())
                    .setEventId("901577070916").asyncCommit();
            order();
        } else if (R.id.refresh_button == v.getId()) { // 刷新
            loadPicRes();
        }
    }

    private void order() {
        if (mModel == null) {
            return;
        }
        // Appointment status defaults to 0 when the detail bottom or appoint section is missing;
        // the LoginEvent handler repeats this lookup.
        int requestDealer = 0;
        if (mModel.mDetailBottom != null && mModel.mDetailBottom.mAppoint != null) {
            requestDealer = mModel.mDetailBottom.mAppoint.mStatus;
        }
        // Logged-in users start the appointment chat right away; others are sent to login in
        // portrait, tagged PANORAMA_APPOINT so the LoginEvent handler can resume it.
        if (UserHelper.getInstance().isLogin()) {
            ImService.getInstance().startAppointChat(PanoramaActivity.this, requestDealer, mModel.mClueId, mModel.getImAbTest(),
                    mKeyboardHelper, PanoramaActivity.this,"");
        } else {
            setRequestedOrientation(1);
            Common.getInstance().getService(LoginService.class).login(PanoramaActivity.this, LoginSourceConfig.PANORAMA_APPOINT);
        }
    }

    public void chatClick() {
        if (mModel == null) {
            return;
        }
        // Same flow as order(): the chat starts if logged in, else a portrait login tagged
        // PANORAMA_CHAT that the LoginEvent handler resumes.
        if (UserHelper.getInstance().isLogin()) {
            ImService.getInstance().startChat(PanoramaActivity.this, mModel.mClueId, "app_detail_left_lower", "", "",
                    mKeyboardHelper,"",this);
        } else {
            setRequestedOrientation(1);
            Common.getInstance().getService(LoginService.class).login(PanoramaActivity.this, LoginSourceConfig.PANORAMA_CHAT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses panorama rendering and reports the time since onResume as show time, with an
        // empty car id when there is no model.
        mBinding.panoramaView.pauseRendering();
        long showtime = System.currentTimeMillis() - mStartTime;
        new CommonShowTrack(StatisticTrack.StatisticTrackType.SHOW, PageType.PANORAMA, getClass())
                .setEventId("901577070922")
                .putParams("showtime", String.valueOf(showtime))
                .putParams("tag", "420")
                .putParams("carid", mModel == null ? "" : mModel.mClueId).asyncCommit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forces landscape each time the activity becomes visible, undoing the portrait switch
        // made for login.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-hides the status bar, reports the page load, resumes the rendering paused in onPause
        // and restarts the show timer.
        hideStatusBar();
        new DefaultPageLoadTrack(PageType.PANORAMA, this)
                .putParams("carid", mModel == null ? "" : mModel.mClueId).asyncCommit();
        mBinding.panoramaView.resumeRendering();
        mStartTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus and shuts the panorama view down; on API 27 and above the
        // orientation is then set back to portrait.
        EventBusService.getInstance().unregister(this);
        mBinding.panoramaView.shutdown();
        if (Build.VERSION.SDK_INT >= 27) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebFinishEvent event) {
        // Restores landscape when a WebFinishEvent arrives.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.PANORAMA;
    }

    @Override
    public void onDialogDismiss() {
        // Restores landscape when the IM pre-dialog closes.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void initPanoramaView() {
        // Skipped when the panorama is not supported or memory is short, leaving the view without
        // options or listener.
        if (!isSupportPanorama() || !mIsMemoryEnough) {
            return;
        }
        if (mBinding == null) {
            return;
        }
        VrPanoramaView.Options options = new VrPanoramaView.Options();
        // Mono input with the fullscreen, info and stereo buttons hidden, so the view stays inline
        // and is driven by touch.
        options.inputType = VrPanoramaView.Options.TYPE_MONO;
        mBinding.panoramaView.setFullscreenButtonEnabled(false);
        mBinding.panoramaView.setInfoButtonEnabled(false);
        mBinding.panoramaView.setStereoModeButtonEnabled(false);
        // The listener reports load errors and toggles the controls on tap.
        mBinding.panoramaView.setEventListener(new ActivityEventListener());
        mBinding.panoramaView.setPureTouchTracking(true); // 屏蔽沉浸式模式
        mBinding.panoramaView.setOptions(options);
    }

    private void handleGesture() {
        if (mBinding == null) {
            return;
        }
        // Hides the overlay once the photo is zoomed past 1.0 and toggles it on taps; image change
        // callbacks do nothing.
        mBinding.photoFlawView.setImgGestureListener(new ImgGestureListener() {
            @Override
            public void onImgMatrixChanged(RectF newMatrixRect) {
                if (mBinding.photoFlawView.getScale() > 1.0f) {
                    mBinding.areaContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onImgChanged(int index) {
            }

            @Override
            public void onImgClick(int viewType, float x, float y, float width, float height) {
                displayFunc();
            }

            @Override
            public void onImgChangedStop(int index) {
            }
        });
    }

    /**
     * Shows or hides the title bar, tab bar and button area with slide animations.
     */
    private void displayFunc() {
        // Toggles the overlay by its current visibility. When hiding, title, tab bar and buttons
        // slide out, and the container is set GONE only when the top animation ends, so the slide
        // stays visible.
        if (mBinding.areaContainer.getVisibility() == View.VISIBLE) {
            Animation top_out = AnimationUtils.loadAnimation(this, R.anim.anim_top_out);
            mBinding.titleBarLayout.startAnimation(top_out);
            Animation bottom_out = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_out);
            mBinding.tabContainer.startAnimation(bottom_out);
            Animation right_out = AnimationUtils.loadAnimation(this, R.anim.anim_right_out);
            mBinding.buttonLayout.startAnimation(right_out);

            top_out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mBinding.areaContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {

            // When showing, the container is made visible first so the slide-in animations can be
            // seen.
            mBinding.areaContainer.setVisibility(View.VISIBLE);
            Animation top_in = AnimationUtils.loadAnimation(this, R.anim.anim_top_in);
            mBinding.titleBarLayout.startAnimation(top_in);
            Animation bottom_in = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in);
            mBinding.tabContainer.startAnimation(bottom_in);
            Animation right_in = AnimationUtils.loadAnimation(this, R.anim.anim_right_in);
            mBinding.buttonLayout.startAnimation(right_in);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Tracks the switch, moves the tab indicator to index 0 for the exterior tab or 1
        // otherwise, shows the matching viewer and bolds the selected label.
        new CommonClickTrack(PageType.PANORAMA, getClass())
                .setEventId("92597857").asyncCommit();
        startTabAnimation(R.id.radio_out == checkId ? 0 : 1);
        if (R.id.radio_out == checkId) {
            mBinding.photoFlawView.setVisibility(View.VISIBLE);
            mBinding.panoramaView.setVisibility(View.GONE);
        } else {
            mBinding.photoFlawView.setVisibility(View.GONE);
            mBinding.panoramaView.setVisibility(View.VISIBLE);
        }
        mBinding.radioOut.setTypeface(R.id.radio_out == checkId ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        mBinding.radioOne.setTypeface(R.id.radio_out == checkId ? Typeface.defaultFromStyle(Typeface.NORMAL) : Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * X offset in px where the tab indicator last stopped; each two-tab animation starts there, so
     * the indicator slides from the previous tab.
     */
    int tab_move_startX = 0;

    /**
     * Moves the tab indicator under tab pos. With the panorama available the bar is 130 dp wide
     * with two tabs; otherwise it is 70 dp wide and pos is ignored.
     */
    public void startTabAnimation(int pos) {
        if (isSupportPanorama() && mIsMemoryEnough) {
            ViewGroup.LayoutParams params = mBinding.bottomContainer.getLayoutParams();
            params.width = UiUtils.dp2px(130.0F);
            mBinding.bottomContainer.setLayoutParams(params);
            // Offset is the centre of a 4/10-wide tab minus half the indicator, plus pos tab
            // widths, plus a 1/10 left margin, all in integer px. Example: width 390 and indicator
            // 30 give 390/10*4/2 - 15 = 63; pos 0 yields 63 + 0 + 39 = 102, pos 1 yields 63 + 156
            // + 39 = 258.
            int margin_max = (params.width / 10 * 4 / 2 - mBinding.moveTab.getWidth() / 2) +
                        (params.width / 10 * 4) * pos
                        + (params.width / 10);
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    tab_move_startX, margin_max, 0.0F, 0.0F);
            translateAnimation.setDuration(200L);
            translateAnimation.setFillEnabled(true);
            translateAnimation.setFillAfter(true);
            mBinding.moveTab.startAnimation(translateAnimation);
            // Stored so the next call starts from here.
            tab_move_startX = margin_max;
        } else {
            ViewGroup.LayoutParams params = mBinding.bottomContainer.getLayoutParams();
            params.width = UiUtils.dp2px(70.0F);
            mBinding.bottomContainer.setLayoutParams(params);
            // Single-tab layout: width 210 and indicator 30 give 42 - 15 + 21 = 48.
            // tab_move_startX is not updated in this branch.
            int margin_max = (params.width / 10 * 4 / 2 - mBinding.moveTab.getWidth() / 2)
                        + (params.width / 10);
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    tab_move_startX, margin_max, 0.0F, 0.0F);
            translateAnimation.setDuration(200L);
            translateAnimation.setFillEnabled(true);
            translateAnimation.setFillAfter(true);
            mBinding.moveTab.startAnimation(translateAnimation);
        }
    }

    private class ActivityEventListener extends VrPanoramaEventListener {

        @Override
        public void onLoadSuccess() {
        }

        /**
         * Reports the failed panorama load to Sentry with the puid, the first interior url and the
         * message, using the string "null" for missing values; exceptions while building the
         * report are only logged.
         */
        @Override
        public void onLoadError(String errorMessage) {
            try {
                Map<String, String> maps = new ArrayMap<>();
                maps.put("puid", mModel != null ? mModel.mPuid : "null");
                maps.put("3d_image_url", mModel != null &&
                        mModel.mVRModel != null && !Utils.isEmpty(mModel.mVRModel.mVrInner) ? mModel.mVRModel.mVrInner.get(0) : "null");
                maps.put("error_message", errorMessage);
                SentryTrack.track("3d内饰加载失败", "panorama", maps);
            } catch (Exception e) {
                DLog.d("PanoramaActivity", e.getMessage());
            }
        }

        @Override
        public void onClick() {
            // A tap on the panorama toggles the overlay like a tap on the photo.
            displayFunc();
        }

        @Override
        public void onDisplayModeChanged(int newDisplayMode) {
            super.onDisplayModeChanged(newDisplayMode);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Resumes the action that needed login, chosen by mLoginFrom: PANORAMA_CHAT starts the
        // chat, PANORAMA_APPOINT starts the appointment chat with the same status lookup as
        // order(); other sources are ignored.
        if (event == null) {
            return;
        }
        if (LoginSourceConfig.PANORAMA_CHAT == event.mLoginFrom) {
            if (mModel == null) {
                return;
            }
            ImService.getInstance().startChat(PanoramaActivity.this, mModel.mClueId, "app_detail_left_lower", "",
                    "", mKeyboardHelper,"", this);
        } else if (LoginSourceConfig.PANORAMA_APPOINT == event.mLoginFrom) {
            if (mModel == null) {
                return;
            }
            int requestDealer = 0;
            if (mModel.mDetailBottom != null && mModel.mDetailBottom.mAppoint != null) {
                requestDealer = mModel.mDetailBottom.mAppoint.mStatus;
            }
            ImService.getInstance().startAppointChat(PanoramaActivity.this, requestDealer, mModel.mClueId, mModel.getImAbTest(),
                    mKeyboardHelper, PanoramaActivity.this,"");
        }
    }
}
