/*
 * Shows a car's VR photos in landscape full screen with two modes, picked by a radio group: a
 * swipeable sequence of exterior frames in rotateView and a 360° interior panorama in
 * panoramaView. initViews looks up the car model by the hash code from the intent, builds the
 * views, then asks VrService to download the frame list and the panorama file. Its callback fills
 * mOutList, which the swipe handler reads, and starts an ImageLoaderTask that decodes the panorama
 * off the main thread. Each lifecycle method hands its body, packed in a closure, to
 * TraceActivity's advice, which runs the matching static aroundBody method. Chat and appointment
 * actions require login: the page switches to portrait, and a LoginEvent resumes the action.
 */
package com.cylavik.detail.panorama;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.NetworkUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.image.ImageInfo;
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
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.VrService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.sentry.SentryTrack;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.view.photodraweeview.Attacher;
import com.oblalor.android.view.photodraweeview.OnScaleChangeListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ActivityPanoramaBinding;
import com.cylavik.detail.model.CarDetailModelHolder;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.optimus.adapter.ARouterUtils;
import com.cylavik.statistic.StatisticTrack;

import common.base.Common;
import common.base.ThreadManager;
import common.utils.UiUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VR 图列表
 */
public class PanoramaActivity extends BaseDetailsVrActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, ImPreDialog.OnImPreDialogDismissListener {
    /**
     * Join point descriptors for the seven traced lifecycle methods; they stay null until the
     * static initializer runs ajc$preClinit.
     */
    private static final int FIRST_INDEX = 0;// 第一个索引
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    /**
     * Set in initViews from the layout; most other methods and every lifecycle body except
     * onCreate's dereference it.
     */
    private ActivityPanoramaBinding mBinding;
    /**
     * Key into CarDetailModelHolder for the car being shown; filled by ARouterUtils.inject and
     * then overwritten from the same extra with a default of 0.
     */
    public int mDetailHashCode;
    private CarDetailsModel mModel;
    /**
     * The one panorama decode in flight; loadVr cancels the previous task before replacing it, and
     * onDestroy cancels it.
     */
    private ImageLoaderTask backgroundImageLoaderTask;
    /**
     * Downloaded exterior frame files in swipe order; the swipe handler indexes it with its own
     * currentIndex and stays inactive until it holds mTotalSize entries.
     */
    private List<File> mOutList = new ArrayList<>();

    /**
     * Mono panorama options; created only when the panorama is supported and memory is enough,
     * otherwise it stays null.
     */
    private VrPanoramaView.Options paNormalOptions;
    /**
     * Set true by ImageLoaderTask once the panorama stream was handed over, so loadVr does not
     * decode it again; reset in onDestroy.
     */
    private boolean mIsShown = false;
    /**
     * Result of isMemoryEnough, taken once in initViews; it decides whether the panorama tab,
     * radio group and two-tab indicator layout are used.
     */
    private boolean mIsMemoryEnough = false;
    /**
     * Time of the last onResume, used by onPause to report how long the page was shown.
     */
    private long mStartTime = 0;
    /**
     * Time the download in loadPicRes started, read by its callback to report the load duration.
     */
    private long mStartLoadTime = 0;

    private LayoutLoadingHelper mLayoutLoadingHelper;
    /**
     * Current x offset of the tab indicator, the start point of the next TranslateAnimation in
     * startTabAnimation.
     */
    int tab_move_startX = 0;
    /**
     * Expected number of exterior frames, 16 until loadPicRes replaces it with the real image
     * count; the swipe index wraps at this bound.
     */
    private int mTotalSize = 16;

    static {
        ajc$preClinit();
    }

    /**
     * Builds each join point descriptor once, recording the method name, declaring class,
     * parameter types and names and return type that the tracing advice receives.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PanoramaActivity.java", PanoramaActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.cylavik.detail.panorama.PanoramaActivity",
                        "android.os.Bundle:android.os.PersistableBundle", "savedInstanceState:persistentState", "", "void"),
                117);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onConfigurationChanged", "com.cylavik.detail.panorama.PanoramaActivity",
                        "android.content.res.Configuration", "newConfig", "", "void"), 126);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.cylavik.detail.panorama.PanoramaActivity", "", "", "", "void"), 302);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStart", "com.cylavik.detail.panorama.PanoramaActivity", "", "", "", "void"), 315);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.cylavik.detail.panorama.PanoramaActivity", "", "", "", "void"), 321);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStop", "com.cylavik.detail.panorama.PanoramaActivity", "", "", "", "void"), 331);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.cylavik.detail.panorama.PanoramaActivity", "", "", "", "void"), 337);
    }

    /**
     * Tags every page track on this screen as the panorama page.
     */
    @Override
    public PageType getTrackingPageType() {
        return PageType.PANORAMA;
    }

    /**
     * Builds a join point for this call and hands the real body, wrapped in
     * PanoramaActivity$AjcClosure1 with its arguments, to TraceActivity's advice. Any Throwable,
     * checked or not, is rethrown unchanged through rethrow$.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState, persistentState);
            TraceActivity activity = TraceActivity.aspectOf();
            Object[] os = {this, savedInstanceState, persistentState, point};
            activity.activityOnXXXAdvice(new PanoramaActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Runs the superclass onCreate and then hides the title bar and sets full screen.
     * requestWindowFeature only takes effect before content is set, and setContentView happens
     * later in initViews.
     */
    static final void onCreate_aroundBody0(PanoramaActivity activity, Bundle savedInstanceState,
            PersistableBundle persistentState, JoinPoint point) {
        activity.super$onCreate(savedInstanceState, persistentState);
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The order is needed. The binding must exist before any init method touches views. initError
     * must create mLayoutLoadingHelper before the no-network branch or loadPicRes's callback uses
     * it. mIsMemoryEnough must be known before initView and initPanoramaView read it.
     */
    @Override
    protected void initViews(final Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        hideStatusBar();
        ARouterUtils.inject(this);
        EventBusService.getInstance().safeRegister(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_panorama);
        mBinding.setClickListener(this);
        mBinding.titleBar.setClickListener(this);
        // Reads the extra again with a default of 0, so a missing extra yields 0 no matter what
        // inject set.
        mDetailHashCode = getIntent().getIntExtra("which_detail", 0);
        mModel = CarDetailModelHolder.getInstance().getModel(mDetailHashCode);
        mIsMemoryEnough = isMemoryEnough();
        initView();
        initError();
        initRotateView();
        initPanoramaView();
        // With no network the overlay is hidden and only the error view shows; otherwise the
        // download starts.
        if (!NetworkUtils.d()) {
            mBinding.functionLayout.setVisibility(View.GONE);
            mLayoutLoadingHelper.showError(getString(R.string.no_net));
        } else {
            loadPicRes();
        }
        // Delayed by 50 ms so the indicator position is computed after the current pass, when
        // tabIndicator.getWidth() can be non-zero.
        ThreadManager.postDelayed(() -> startTabAnimation(FIRST_INDEX), 50);
    }

    /**
     * Configures panoramaView for touch-only mono viewing with its fullscreen, info and stereo
     * buttons off. It is skipped entirely on old platforms or low memory, which leaves
     * paNormalOptions null.
     */
    private void initPanoramaView() {

        if (!isSupportPanorama() || !mIsMemoryEnough) {
            return;
        }
        paNormalOptions = new VrPanoramaView.Options();
        paNormalOptions.inputType = VrPanoramaView.Options.TYPE_MONO;
        mBinding.panoramaView.setFullscreenButtonEnabled(false);
        mBinding.panoramaView.setInfoButtonEnabled(false);
        mBinding.panoramaView.setStereoModeButtonEnabled(false);
        mBinding.panoramaView.setEventListener(new ActivityEventListener());
        mBinding.panoramaView.setPureTouchTracking(true);

    }

    /**
     * 判断是否支持VR模式
     */
    private boolean isSupportPanorama() {
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.KITKAT) {
            return true;
        }
        return false;
    }

    /**
     * Shows the first exterior frame and the title, and wires the radio group and tap handling. It
     * does nothing when there is no model or it reports no VR photo. The mode radio group is
     * visible only when the panorama can be used.
     */
    private void initView() {
        if (mModel == null || !mModel.hasVRPhoto()) {
            return;
        }

        setFirstImage(getImgUri(FIRST_INDEX));
        mBinding.setRadioVisible(isSupportPanorama() && mIsMemoryEnough);

        mBinding.titleText.setText(mModel.mTitle);
        if (!TextUtils.isEmpty(mModel.mVRModel.mServiceUrl)) {
            DraweeViewBindingAdapter.initDraweeView(mBinding.serviceImage);
            mBinding.setImageUrl(mModel.mVRModel.mServiceUrl);
        }
        mBinding.radioGroup.setOnCheckedChangeListener(this);
        // Taps toggle the overlay only at scale 1.0, so a tap while zoomed does not show or hide
        // the controls.
        mBinding.rotateView.setOnViewTapListener((view, v, v1) -> {
            if (1.0 == mBinding.rotateView.getScale()) {
                displayFunc();
            }

        });
    }

    /**
     * 显示隐藏顶部view
     */
    private void displayFunc() {
        if (mBinding.functionLayout.getVisibility() == View.VISIBLE) {
            Animation topAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_top_out);
            mBinding.topLayout.startAnimation(topAnimation);

            Animation bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_out);
            mBinding.bottomLayout.startAnimation(bottomAnimation);

            Animation rightAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_right_out);
            mBinding.rightLayout.startAnimation(rightAnimation);

            // The listener is set after start, but before the animation can end, since both happen
            // on the main thread.
            topAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mBinding.functionLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else {
            mBinding.functionLayout.setVisibility(View.VISIBLE);
            Animation topAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_top_in);
            mBinding.topLayout.startAnimation(topAnimation);

            Animation bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in);
            mBinding.bottomLayout.startAnimation(bottomAnimation);

            Animation rightAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_right_in);
            mBinding.rightLayout.startAnimation(rightAnimation);
        }
    }

    /**
     * 根据下标获取资源路径
     */
    public Uri getImgUri(int index) {
        if (mModel != null && mModel.mVRModel != null && !Utils.isListEmpty(mModel.mVRModel.mVrImages) && index < mModel.mVRModel.mVrImages.size() && index >= 0) {
            return Uri.parse(mModel.mVRModel.mVrImages.get(index));
        }
        return null;
    }

    /**
     * Free heap is the smaller of the runtime limit and the large memory class, minus the heap
     * already taken, all in MB. For example, a 512 MB limit, a large class of 512 and 100 MB total
     * gives 412. That is above 50, so the result is true.
     */
    private boolean isMemoryEnough() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        int largeMemoryClass = manager.getLargeMemoryClass();
        int maxMemory = (int) Runtime.getRuntime().maxMemory() / 1024 / 1024;
        int max = (maxMemory < largeMemoryClass) ? maxMemory : largeMemoryClass;
        int total = (int) Runtime.getRuntime().totalMemory() / 1024 / 1024;
        int availableMemory = max - total;
        if (availableMemory > 50) {
            return true;
        }
        return false;
    }

    /**
     * 手势操作
     */
    private void handleGesture() {
        mBinding.rotateView.setOnViewScroll(new Attacher.OnViewScrollListener() {
            // A swipe may switch frames after 80 ms at any speed, after 40 ms above speed 20, or
            // after 10 ms above speed 40; the distance must also exceed 10 dp.
            private long minSwipeIntervalMs = 80;
            private int fastSwipeVelocity = 20;
            private long fastSwipeIntervalMs = 40;
            private float strongSwipeVelocity = 40;
            private long strongSwipeIntervalMs = 10;
            private float minSwipeDistance = UiUtils.dp2px(10f);
            private float lastTouchX = 0;
            private long currentTime;
            private long lastSwipeTime;
            // Index of the frame on screen, local to this listener; it starts at 0 to match the
            // first image that setFirstImage loads.
            private int currentIndex = 0;

            @Override
            public void onScroll(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Does nothing until every expected frame is downloaded, or when the move is more
                // vertical than horizontal.
                if (mOutList.size() < mTotalSize || Math.abs(e2.getY() - e1.getY()) > Math.abs(e2.getX() - e1.getX())) {
                    return;
                }
                // Distance is measured from where the last frame switch happened; lastTouchX is 0
                // after a scroll ends, so the first step measures from the left edge.
                float dx = e2.getX() - lastTouchX;
                currentTime = System.currentTimeMillis();
                boolean canSlideFree =
                        (currentTime - lastSwipeTime) > minSwipeIntervalMs;
                boolean canSlideFast =
                        (Math.abs(velocityX) > fastSwipeVelocity) && (currentTime - lastSwipeTime) > fastSwipeIntervalMs;
                boolean canSlideStrong =
                        (Math.abs(velocityX) > strongSwipeVelocity) && (currentTime - lastSwipeTime) > strongSwipeIntervalMs;
                // 间隔足够且移动距离足够时才切换图片
                boolean boolS = (canSlideFree || canSlideFast || canSlideStrong) && Math.abs(dx) > minSwipeDistance;
                if (!boolS) {
                    return;
                }
                // Positive velocity advances and negative velocity goes back, both wrapping
                // around: with 16 frames, 15 goes to 0 and 0 goes to 15.
                if (velocityX > 0) {
                    if (currentIndex == mTotalSize - 1) {
                        currentIndex = 0;
                    } else {
                        currentIndex++;
                    }
                } else {
                    if (currentIndex == 0) {
                        currentIndex = mTotalSize - 1;
                    } else {
                        currentIndex--;
                    }
                }
                // The time and position are updated only on a switch, so the next switch is
                // measured from this one.
                lastSwipeTime = currentTime;
                lastTouchX = e2.getX();
                if (Utils.isListEmpty(mOutList) || currentIndex >= mOutList.size() || currentIndex < 0) {
                    return;
                }
                // Decodes the frame file on the main thread and replaces the drawee's image with
                // the bitmap.
                File file = mOutList.get(currentIndex);
                if (file != null && file.exists() && !TextUtils.isEmpty(file.getAbsolutePath())) {
                    mBinding.rotateView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                }
            }

            @Override
            public void onScrollEnd() {
                lastTouchX = 0;
            }

        });
    }

    /**
     * Loads the first frame through Fresco with no fade, center crop and a placeholder, reusing
     * the view's existing controller. When the final image arrives, its width and height are
     * passed to rotateView.update.
     */
    private void setFirstImage(Uri uri) {
        GenericDraweeHierarchy gdh = new GenericDraweeHierarchyBuilder(getResources()).setFadeDuration(0)
                .setBackground(null)
                .setOverlay(null)
                .setPlaceholderImage(R.drawable.cylavik_zhanwei_liebiao)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();

        mBinding.rotateView.setHierarchy(gdh);
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setUri(uri);
        builder.setOldController(mBinding.rotateView.getController());
        builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                if (imageInfo != null && mBinding.rotateView != null) {
                    mBinding.rotateView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            }
        });
        mBinding.rotateView.setController(builder.build());
    }

    /**
     * Binds the loading/error helper to the root view's content, error and loading layouts;
     * refresh_button in the error layout calls loadPicRes again.
     */
    private void initError() {
        mLayoutLoadingHelper = new LayoutLoadingHelper(mBinding.getRoot(), R.id.simple_view, R.id.error_layout, R.id.loading_layout);
    }

    /**
     * Hides the back button and loops the frame animation on loadingImage; setOneShot(false) makes
     * it repeat until the layout is dismissed.
     */
    private void showLoading() {
        mBinding.titleBar.backButton.setVisibility(View.GONE);
        mBinding.loadingLayout.setVisibility(View.VISIBLE);
        ImageView loading = mBinding.loadingImage;
        loading.setBackgroundResource(com.oblalor.android.haoche_c.R.drawable.anim_loading_animation);
        AnimationDrawable background = (AnimationDrawable) loading.getBackground();
        background.setOneShot(false);
        background.start();
    }

    /**
     * Installs the swipe handling and hides the overlay as soon as a pinch zooms in past scale 1.
     */
    private void initRotateView() {
        handleGesture();
        mBinding.rotateView.setOnScaleChangeListener(new OnScaleChangeListener() {
            @Override
            public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                if (scaleFactor > 1) {
                    mBinding.functionLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 加载图片
     */
    private void loadPicRes() {
        if (mModel == null || mModel.mVRModel == null || !mModel.hasVRPhoto()) {
            return;
        }
        mTotalSize = mModel.mVRModel.mVrImages.size();
        showLoading();
        getLoadingDialog().setCancelable(true);
        mStartLoadTime = System.currentTimeMillis();
        Common.getInstance().getService(VrService.class).fetchVr(mModel.mVRModel.mVrImages, mModel.mVRModel.mVrInner,
                new VrService.FetchVrListener() {
                    @Override
                    public void onFetchResult(List<File> list, File vr, boolean isSuccess) {
                        mLayoutLoadingHelper.dismissLoading();
                        if (isSuccess) {
                            if (!Utils.isListEmpty(list)) {
                                mOutList.addAll(list);
                            }
                            loadVr(vr);
                        }
                        long startLoadTime = mStartLoadTime;
                        long currentTime = System.currentTimeMillis();
                        long loadtime = currentTime - startLoadTime;
                        new CommonClickTrack(StatisticTrack.StatisticTrackType.MONITOR, PageType.PANORAMA, getClass())
                                .setEventId("901577071045")
                                .putParams("loadtime", String.valueOf(loadtime)).asyncCommit();
                    }
                });
    }

    /**
     * Receives panoramaView events: load errors are reported to Sentry and taps toggle the
     * overlay.
     */
    private class ActivityEventListener extends VrPanoramaEventListener {

        @Override
        public void onDisplayModeChanged(int newDisplayMode) {
            super.onDisplayModeChanged(newDisplayMode);
        }

        @Override
        public void onLoadSuccess() {
        }

        @Override
        public void onLoadError(String errorMessage) {
            //监控加载panorama出错率
            try {
                Map<String, String> msMap = new ArrayMap<>();
                msMap.put("puid", mModel != null ? mModel.mPuid : "null");
                msMap.put("3d_image_url", (mModel != null && mModel.mVRModel != null && !Utils.isListEmpty(mModel.mVRModel.mVrInner) ? mModel.mVRModel.mVrInner.get(0) : "null"));
                msMap.put("error_message", errorMessage);
                SentryTrack.track("3d内饰加载失败", "panorama", msMap);
            } catch (Exception e) {
                DLog.e("PanoramaActivity", e.getMessage());
            }
        }

        @Override
        public void onClick() {
            displayFunc();
        }
    }


    /**
     * Listener to notify activity an image is ready.
     */
    public interface LoadListener {
        void onStreamReady(InputStream outList);
    }

    /**
     * Helper class to manage threading.
     */
    class ImageLoaderTask extends AsyncTask<File, Void, Boolean> {
        private LoadListener loadListener;

        public void setLoadListener(LoadListener loadListener) {
            this.loadListener = loadListener;
        }

        @Override
        protected Boolean doInBackground(File... fileRes) {
            InputStream resStream = null;
            try {
                resStream = new FileInputStream(fileRes[0]);
                if (loadListener != null) {
                    loadListener.onStreamReady(resStream);
                }
                mIsShown = true;
            } catch (IOException e) {
                DLog.e("PanoramaActivity", e.getMessage());
                return false;
            } finally {
                if (resStream != null) {
                    try {
                        resStream.close();
                    } catch (IOException e) {
                        DLog.e("PanoramaActivity", e.getMessage());
                    }
                }
            }
            return true;
        }
    }

    /**
     * 全景图加载
     */
    private void loadVr(File vr) {
        if (!mIsShown && isSupportPanorama() && vr != null && vr.exists()) {
            if (backgroundImageLoaderTask != null) {
                backgroundImageLoaderTask.cancel(true);
            }
            backgroundImageLoaderTask = new ImageLoaderTask();
            backgroundImageLoaderTask.setLoadListener(new LoadListener() {
                @Override
                public void onStreamReady(InputStream outList) {
                    // Decoding happens on the background thread, while the stream is still open;
                    // the bitmap is then handed to panoramaView with the mono options.
                    Bitmap bitmap = BitmapFactory.decodeStream(outList);
                    mBinding.panoramaView.loadImageFromBitmap(bitmap, paNormalOptions);
                }
            });
            backgroundImageLoaderTask.execute(vr);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (R.id.btn_back == id) {
            finish();
        } else if (R.id.btn_check == id) {
            new CommonClickTrack(PageType.PANORAMA, PanoramaActivity.class).setEventId("901577070917").asyncCommit();
            if (mModel != null && mModel.mVRModel != null && !TextUtils.isEmpty(mModel.mVRModel.mReportUrl)) {
                Html5Manager.openUrl(this, mModel.mVRModel.mReportUrl);
            }
        } else if (R.id.ll_service == id) {
            new CommonClickTrack(PageType.PANORAMA, PanoramaActivity.class).setEventId("901577070915").asyncCommit();
            chatClick();
        } else if (R.id.btn_see_car == id) {
            new CommonClickTrack(PageType.PANORAMA, PanoramaActivity.class).setEventId("901577070916").asyncCommit();
            order();
        } else if (R.id.refresh_button == v.getId()) {
            loadPicRes();
        }
    }

    /**
     * Starts chat when logged in. Otherwise it forces portrait and starts login with
     * PANORAMA_CHAT, so that onEventMainThread can open chat once login succeeds.
     */
    public void chatClick() {
        if (mModel == null) {
            return;
        }
        if (UserHelper.getInstance().isLoggedIn()) {
            ImService.getInstance().startChat(this, mModel.mClueId, "app_detail_left_lower", "", "", mKeyboardHelper, "", this);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Common.getInstance().getService(LoginService.class).loginForResultWithCode(this, LoginSourceConfig.PANORAMA_CHAT);
        }
    }

    /**
     * Starts an appointment with the model's appoint status, or 0 when it has none. If not logged
     * in, it forces portrait and starts login with PANORAMA_APPOINT, which onEventMainThread later
     * completes.
     */
    private void order() {
        if (mModel != null) {
            int status = 0;
            if (mModel.mDetailBottom != null && mModel.mDetailBottom.mAppoint != null) {
                status = mModel.mDetailBottom.mAppoint.mStatus;
            }
            if (UserHelper.getInstance().isLoggedIn()) {
                ImService.getInstance().startAppoint(this, status, mModel.mClueId, mModel.getImAbTest(), mKeyboardHelper, this, "");
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Common.getInstance().getService(LoginService.class).loginForResultWithCode(this, LoginSourceConfig.PANORAMA_APPOINT);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        new CommonClickTrack(PageType.PANORAMA, PanoramaActivity.class).setEventId("92597857").asyncCommit();
        startTabAnimation(R.id.radio_out == checkedId ? 0 : 1);
        if (R.id.radio_out == checkedId) {
            mBinding.rotateView.setVisibility(View.VISIBLE);
            mBinding.panoramaView.setVisibility(View.GONE);
        } else {
            mBinding.rotateView.setVisibility(View.GONE);
            mBinding.panoramaView.setVisibility(View.VISIBLE);
        }
        mBinding.radioOuter.setTypeface(R.id.radio_out == checkedId ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        mBinding.radioInner.setTypeface(R.id.radio_out == checkedId ? Typeface.defaultFromStyle(Typeface.NORMAL) : Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Moves the indicator under the given tab with a 200 ms slide that keeps its end position.
     */
    public void startTabAnimation(int index) {

        TranslateAnimation animation;
        if (isSupportPanorama() && mIsMemoryEnough) {
            ViewGroup.LayoutParams params = mBinding.tabLayout.getLayoutParams();
            params.width = UiUtils.dp2px(130f);
            mBinding.tabLayout.setLayoutParams(params);
            // Each tab is 4/10 of the 130 dp width after a 1/10 margin, and the indicator is
            // centred in it. With a width of 390 px and a 30 px indicator: tab 0 is 78−15+39=102,
            // and tab 1 adds 156 for 258.
            int initial = params.width / 10 * 4 / 2 - mBinding.tabIndicator.getWidth() / 2 + index * (params.width / 10 * 4) + params.width / 10;
            animation = new TranslateAnimation(tab_move_startX, initial, 0, 0);
            animation.setDuration(200);
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            mBinding.tabIndicator.startAnimation(animation);
            tab_move_startX = initial;
        } else {
            ViewGroup.LayoutParams params = mBinding.tabLayout.getLayoutParams();
            params.width = UiUtils.dp2px(70f);
            mBinding.tabLayout.setLayoutParams(params);
            // With one tab the index plays no part: the same margin-and-centre formula on a 70 dp
            // width, and tab_move_startX is left unchanged.
            int initial = params.width / 10 * 4 / 2 - mBinding.tabIndicator.getWidth() / 2 + params.width / 10;
            animation = new TranslateAnimation(tab_move_startX, initial, 0, 0);
            animation.setDuration(200);
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            mBinding.tabIndicator.startAnimation(animation);
        }
    }

    /**
     * Hands the body, in PanoramaActivity$AjcClosure3, to TraceActivity's advice like onCreate;
     * the body only calls the superclass.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, newConfig);
            TraceActivity activity = TraceActivity.aspectOf();
            Object[] os = {this, newConfig, point};
            activity.activityOnXXXAdvice(new PanoramaActivity$AjcClosure3(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onConfigurationChanged_aroundBody2(PanoramaActivity activity, Configuration newConfig,
            JoinPoint point) {
        activity.super$onConfigurationChanged(newConfig);
    }

    /**
     * Routed through TraceActivity's advice via PanoramaActivity$AjcClosure7; the body runs
     * onStart_aroundBody6.
     */
    @Override
    protected void onStart() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
            TraceActivity activity = TraceActivity.aspectOf();
            Object[] os = {this, point};
            activity.activityOnXXXAdvice(new PanoramaActivity$AjcClosure7(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Forces landscape each time the page starts, including after a login screen that switched to
     * portrait.
     */
    static final void onStart_aroundBody6(PanoramaActivity activity, JoinPoint point) {
        activity.super$onStart();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Routed through TraceActivity's advice via PanoramaActivity$AjcClosure9; the body runs
     * onResume_aroundBody8.
     */
    @Override
    protected void onResume() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
            TraceActivity activity = TraceActivity.aspectOf();
            Object[] os = {this, point};
            activity.activityOnXXXAdvice(new PanoramaActivity$AjcClosure9(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Hides the status bar again, reports the page load with the car id, resumes panorama
     * rendering, and records the start time that onPause uses.
     */
    static final void onResume_aroundBody8(PanoramaActivity activity, JoinPoint point) {
        activity.super$onResume();
        activity.hideStatusBar();
        new DefaultPageLoadTrack(PageType.PANORAMA, activity).putParams("carid", activity.mModel == null ? "" : activity.mModel.mClueId).asyncCommit();
        activity.mBinding.panoramaView.resumeRendering();
        activity.mStartTime = System.currentTimeMillis();
    }

    /**
     * Routed through TraceActivity's advice via PanoramaActivity$AjcClosure11; the body only calls
     * the superclass.
     */
    @Override
    protected void onStop() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
            TraceActivity activity = TraceActivity.aspectOf();
            Object[] os = {this, point};
            activity.activityOnXXXAdvice(new PanoramaActivity$AjcClosure11(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onStop_aroundBody10(PanoramaActivity activity, JoinPoint point) {
        activity.super$onStop();
    }

    /**
     * Routed through TraceActivity's advice via PanoramaActivity$AjcClosure5; the body runs
     * onPause_aroundBody4.
     */
    @Override
    protected void onPause() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            TraceActivity activity = TraceActivity.aspectOf();
            Object[] os = {this, point};
            activity.activityOnXXXAdvice(new PanoramaActivity$AjcClosure5(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Pauses panorama rendering and reports the show time since the last resume: resumed at 1000
     * ms and paused at 6000 ms reports 5000.
     */
    static final void onPause_aroundBody4(PanoramaActivity activity, JoinPoint point) {
        activity.super$onPause();
        activity.mBinding.panoramaView.pauseRendering();
        long time = System.currentTimeMillis() - activity.mStartTime;
        new CommonShowTrack(StatisticTrack.StatisticTrackType.SHOW, PageType.PANORAMA, activity.getClass()).setEventId("901577070922").putParams
                ("showtime", String.valueOf(time)).putParams("tag", "420")
                .putParams("carid", activity.mModel == null ? "" : activity.mModel.mClueId).asyncCommit();
    }

    /**
     * Routed through TraceActivity's advice via PanoramaActivity$AjcClosure13; the body runs
     * onDestroy_aroundBody12.
     */
    @Override
    protected void onDestroy() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
            TraceActivity activity = TraceActivity.aspectOf();
            Object[] os = {this, point};
            activity.activityOnXXXAdvice(new PanoramaActivity$AjcClosure13(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Unregisters from the event bus and resets mIsShown. It shuts down the panorama view, cancels
     * any pending decode, and on O_MR1 or later requests portrait.
     */
    static final void onDestroy_aroundBody12(PanoramaActivity activity, JoinPoint point) {
        activity.super$onDestroy();
        EventBusService.getInstance().unregister(activity);
        activity.mIsShown = false;
        activity.mBinding.panoramaView.shutdown();
        if (activity.backgroundImageLoaderTask != null) {
            activity.backgroundImageLoaderTask.cancel(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Completes the action that started login, chosen by mLoginFrom: PANORAMA_CHAT opens chat, and
     * PANORAMA_APPOINT starts an appointment with the same status rule as order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent) {
        if (loginEvent == null) {
            return;
        }
        // 客服
        if (LoginSourceConfig.PANORAMA_CHAT == loginEvent.mLoginFrom) {
            // 登陆成功后 打开客服
            ImService.getInstance().startChat(this, mModel.mClueId, "app_detail_left_lower", "", "", mKeyboardHelper, "", this);
        } else if (LoginSourceConfig.PANORAMA_APPOINT == loginEvent.mLoginFrom) {
            // 登陆成功后 预约
            if (mModel != null) {
                int status = 0;
                if (mModel.mDetailBottom != null && mModel.mDetailBottom.mAppoint != null) {
                    status = mModel.mDetailBottom.mAppoint.mStatus;
                }
                ImService.getInstance().startAppoint(this, status, mModel.mClueId, mModel.getImAbTest(), mKeyboardHelper, this,
                        "");
            }
        }
    }

    /**
     * Returns to landscape when the chat or appointment dialog closes.
     */
    @Override
    public void onDialogDismiss() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Returns to landscape when a web page opened from here finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebFinishEvent webFinishEvent) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Rethrows any Throwable unchanged without wrapping; the RuntimeException return type lets
     * callers write throw rethrow$(...) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper lets the static body methods call the superclass version, which a static
     * method cannot reach through super.
     */
    private void super$onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void super$onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onPause() {
        super.onPause();
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onStart() {
        super.onStart();
    }

    private void super$onStop() {
        super.onStop();
    }
}
