/*
 * Shows an item in landscape, as a flat view that steps through exterior frames as the user drags
 * sideways and, when the SDK level and free heap allow, as a panorama behind a second tab.
 * initViews reads the clue id, wires the binding and views, and asks VrDetailViewModel for the
 * info. The observer from bindData stores the model, then loadPicRes has PanoramaService fetch the
 * frame files and one panorama file, and loadVr decodes that file on an ImageLoaderTask. Each
 * lifecycle callback goes through TraceActivity's advice with a closure whose run calls the
 * matching static Body method. Tracking events record page load, show time and file load time.
 */
package com.cylavik.detail.panorama;

import android.app.ActivityManager;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import androidx.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.oblalor.android.data.event.WebFinishEvent;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.detail.BaseDetailsVrActivity;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.network.model.detail.VrInfoModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.sentry.SentryTrack;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.view.photodraweeview.Attacher;
import com.oblalor.android.view.photodraweeview.OnScaleChangeListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.cylavik.android.network.Model;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ActivityVrDetailBinding;
import com.cylavik.detail.viewmodel.VrDetailViewModel;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.optimus.adapter.ARouterUtils;
import com.cylavik.statistic.StatisticTrack;

import common.base.LogHelper;
import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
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

public class VrDetailActivity extends BaseDetailsVrActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    /**
     * Intent extra key read in initViews; an absent or empty value stops setup and shows the error
     * view.
     */
    public static final String PARAM_CLUE_ID = "clueId";
    /**
     * Index of the first tab, the flat view, for startTabAnimation; also picks the first interior
     * image reported on a panorama load error.
     */
    private static final int FIRST_INDEX = 0;
    public static final String TAG = "VrDetailActivity";
    /**
     * Join point descriptors, one per intercepted lifecycle method, built once in the static
     * block; each call pairs its descriptor with this instance in Factory.makeJP.
     */
    private static final JoinPoint.StaticPart CONFIGURATION_CHANGED_PART;
    private static final JoinPoint.StaticPart PAUSE_PART;
    private static final JoinPoint.StaticPart START_PART;
    private static final JoinPoint.StaticPart RESUME_PART;
    private static final JoinPoint.StaticPart STOP_PART;
    private static final JoinPoint.StaticPart DESTROY_PART;
    private ActivityVrDetailBinding mBinding;
    private VrDetailViewModel mViewModel;
    private VrInfoModel mModel;
    /**
     * Only one decode task is kept: loadVr cancels the previous one before starting another, and
     * onDestroyBody cancels it.
     */
    private ImageLoaderTask backgroundImageLoaderTask;
    /**
     * Stays null when initPanoramaView returns early; TYPE_MONO makes the panorama widget treat
     * the file as a single image rather than a stereo pair.
     */
    private VrPanoramaView.Options paNormalOptions;
    private LayoutLoadingHelper mLayoutLoadingHelper;
    /**
     * Frame files from PanoramaService, in the order the swipe index addresses them; onScroll
     * ignores drags until this holds at least mTotalSize files.
     */
    private List<File> mOutList = new ArrayList<>();
    /**
     * Set true by ImageLoaderTask once the panorama stream has been handed to panoView; while
     * true, loadVr starts no new decode. Reset in onDestroyBody.
     */
    private boolean mIsShown = false;
    //内存是否够用 true时加载全景 false时不加载全景
    private boolean mIsMemoryEnough = false;
    /**
     * Set in onResumeBody; onPauseBody subtracts it from the current time to report how long the
     * page was shown.
     */
    private long mStartTime = 0;
    /**
     * Set when loadPicRes starts the fetch; the fetch callback reports the elapsed milliseconds as
     * loadtime.
     */
    private long mStartLoadTime = 0;
    /**
     * Frame count used for swipe wrap-around and for the onScroll gate; 16 until loadPicRes sets
     * it to the exterior image count.
     */
    private int mTotalSize = 16;
    /**
     * Starts empty rather than null; getStringExtra may return null, which TextUtils.isEmpty
     * treats as empty too.
     */
    private String mClueId = "";

    // 生命周期方法经 TraceActivity 切面执行，这里是各方法的连接点
    static {
        // Each static part pairs the kind "method-execution" with a signature naming the method,
        // declaring class, parameter type and name, and return type; onConfigurationChanged is the
        // only one with a parameter.
        Factory factory = new Factory("VrDetailActivity.java", VrDetailActivity.class);
        CONFIGURATION_CHANGED_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onConfigurationChanged", "com.cylavik.detail.panorama.VrDetailActivity",
                "android.content.res.Configuration", "newConfig", "", "void"), 109);
        PAUSE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.cylavik.detail.panorama.VrDetailActivity", "", "", "", "void"), 300);
        START_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStart", "com.cylavik.detail.panorama.VrDetailActivity", "", "", "", "void"), 313);
        RESUME_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.cylavik.detail.panorama.VrDetailActivity", "", "", "", "void"), 319);
        STOP_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStop", "com.cylavik.detail.panorama.VrDetailActivity", "", "", "", "void"), 329);
        DESTROY_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.cylavik.detail.panorama.VrDetailActivity", "", "", "", "void"), 335);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        hideStatusBar();
        ARouterUtils.inject(this);
        // Registration lets onEventMainThread receive WebFinishEvent; onDestroyBody unregisters.
        EventBusService.getInstance().register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vr_detail);
        mBinding.setClickListener(this);
        mBinding.errorLayout.setClickListener(this);

        mViewModel = ViewModelProviders.of(this).get(VrDetailViewModel.class);
        Intent intent = getIntent();
        if (intent != null) {
            mClueId = intent.getStringExtra(PARAM_CLUE_ID);
        }
        // Setup stops here for a missing id, so no observer, retry command, panorama options,
        // gesture handler or tab animation is created for this instance.
        if (TextUtils.isEmpty(mClueId)) {
            showError(getString(R.string.no_net));
            return;
        }
        //注：这个方法 调了系统 getLargeMemoryClass
        mIsMemoryEnough = isMemoryEnough();
        // Order matters: mIsMemoryEnough is set just above because initRotateView and
        // initPanoramaView both read it, and bindData registers the observer before loadVrInfo
        // starts publishing statuses.
        bindData();
        initError();
        initRotateView();
        initPanoramaView();
        // When NetworkUtils.d() returns false, the info is not requested and the error view is
        // shown; the retry command installed by initError requests it later.
        if (NetworkUtils.d()) {
            mViewModel.loadVrInfo(mClueId);
        } else {
            showError(getString(R.string.no_net));
        }
        // Posted with a 50 ms delay; toX in startTabAnimation subtracts half of
        // moveTab.getWidth(), which reads 0 before the view has been laid out.
        ThreadManager.postDelayed(() -> startTabAnimation(FIRST_INDEX), 50);
        showContent();
    }

    private void bindData() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.observe(this, new BaseObserver<Resource<Model<VrInfoModel>>>() {
            @Override
            protected void onResourceChanged(@NonNull Resource<Model<VrInfoModel>> status) {
                // Case 1 shows the loading view. Case 2 carries the result. Every other status
                // shows the error view, whose retry requests the info again.
                switch (status.status) {
                    case 1:
                        if (mLayoutLoadingHelper != null) {
                            mLayoutLoadingHelper.showLoading();
                        }
                        break;
                    case 2:
                        // A success status with no data still reaches showContent; mModel keeps
                        // its previous value, and isEmpty hides the tab frame if nothing was ever
                        // loaded.
                        Model<VrInfoModel> model = status.data;
                        if (model != null && model.data != null) {
                            mModel = model.data;
                            setData();
                            loadPicRes();
                        }
                        showContent();
                        break;
                    default:
                        showError(getString(R.string.no_net));
                        break;
                }
            }
        });
    }

    private void initError() {
        // The helper switches between simple_view, error_layout and loading_layout inside the
        // bound root; its retry command re-requests the info for the same clue id.
        mLayoutLoadingHelper = new LayoutLoadingHelper(mBinding.getRoot(), R.id.simple_view,
                R.id.error_layout, R.id.loading_layout);
        mLayoutLoadingHelper.setRetryCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                if (mViewModel != null) {
                    mViewModel.loadVrInfo(mClueId);
                }
            }
        });
    }

    private void initPanoramaView() {
        // Below API 19 or without enough free heap, the panorama view gets no options or listener,
        // and initRotateView hides the tab radios, leaving only the flat view.
        if (!isSupportPanorama() || !mIsMemoryEnough) {
            return;
        }

        paNormalOptions = new VrPanoramaView.Options();
        paNormalOptions.inputType = VrPanoramaView.Options.TYPE_MONO;
        mBinding.panoView.setFullscreenButtonEnabled(false);
        mBinding.panoView.setInfoButtonEnabled(false);
        mBinding.panoView.setStereoModeButtonEnabled(false);
        mBinding.panoView.setEventListener(new ActivityEventListener());
        // Touch alone turns the view; the three calls above hide the widget's built-in fullscreen,
        // info and stereo buttons.
        mBinding.panoView.setPureTouchTracking(true);
    }

    private void initRotateView() {
        // The radio tabs appear under the same condition that gates initPanoramaView.
        mBinding.setRadioVisible(isSupportPanorama() && mIsMemoryEnough);
        mBinding.radioGroup.setOnCheckedChangeListener(this);
        // A tap toggles the control overlay only when the flat view is at scale 1.0, so taps on a
        // zoomed image do nothing.
        mBinding.simpleView.setOnViewTapListener((view, x, y) -> {
            if (1.0f == mBinding.simpleView.getScale()) {
                displayFunc();
            }
        });

        // Shows the placeholder until loadPicRes supplies the first frame, then attaches the
        // horizontal-drag handler that steps through frames.
        setDefaultImg();
        handleGesture();

        mBinding.simpleView.setOnScaleChangeListener(new OnScaleChangeListener() {
            @Override
            public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                //放大时 隐藏操作区域
                if (scaleFactor > 1f && !isEmpty()) {
                    mBinding.areaFrame.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * True when the model or either image list is missing or empty; this is the same test that
     * makes loadPicRes return early, and it keeps the controls fixed when there is nothing to
     * show.
     */
    private boolean isEmpty() {
        return mModel == null || Utils.isListEmpty(mModel.mExteriorImages)
                || Utils.isListEmpty(mModel.mInteriorImages);
    }

    /**
     * 无数据时 点击详情区域属性不变化
     */
    private void displayFunc() {
        if (isEmpty()) {
            return;
        }
        // When visible, the top group, the tab frame and, with a report, the title slide out, and
        // areaFrame is hidden only when the group animation ends so it stays on screen during the
        // slide. When hidden, areaFrame is made visible first so the slide-in animations can be
        // seen.
        if (mBinding.areaFrame.getVisibility() == View.VISIBLE) {
            Animation groupOutAnim = AnimationUtils.loadAnimation(this, R.anim.anim_top_out);
            mBinding.groupLayout.startAnimation(groupOutAnim);

            Animation tabOutAnim = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_out);
            mBinding.tabFrame.startAnimation(tabOutAnim);

            // showContent shows titleText only when a report URL exists, so it is animated under
            // the same test.
            if (hasReport()) {
                Animation textOutAnim = AnimationUtils.loadAnimation(this, R.anim.anim_right_out);
                mBinding.titleText.startAnimation(textOutAnim);
            }

            groupOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mBinding.areaFrame.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            mBinding.areaFrame.setVisibility(View.VISIBLE);
            Animation groupOutAnim = AnimationUtils.loadAnimation(this, R.anim.anim_top_in);
            mBinding.groupLayout.startAnimation(groupOutAnim);

            Animation tabOutAnim = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in);
            mBinding.tabFrame.startAnimation(tabOutAnim);

            if (hasReport()) {
                Animation textOutAnim = AnimationUtils.loadAnimation(this, R.anim.anim_right_in);
                mBinding.titleText.startAnimation(textOutAnim);
            }
        }
    }

    /**
     * Turns a horizontal drag on the flat view into steps through mOutList, one frame per accepted
     * move, so the item appears to rotate.
     */
    private void handleGesture() {
        mBinding.simpleView.setOnViewScroll(new Attacher.OnViewScrollListener() {
            // State kept across onScroll calls of this handler: time and x of the last frame
            // switch and the current frame index, plus the timing, speed and distance thresholds
            // below.
            private long lastTime;
            // 时间间隔 毫秒
            private long swipeIntervalMs = 80;
            private long fastIntervalMs = 40;
            private long slowIntervalMs = 10;
            // 移动速度
            private int velocityThreshold = 20;
            private float velocityLimit = 40f;
            // 滑动距离
            private float minSwipeDistance = UiUtils.dip2px(10f);

            private int currentIndex = 0;
            private float lastX;
            private long now;

            @Override
            public void onScroll(MotionEvent startEvent, MotionEvent currentEvent, float velocityX, float velocityY) {
                // Frames swap only once every frame file is present, so currentIndex, which stays
                // in 0..mTotalSize-1, addresses a loaded file.
                if (mOutList.size() < mTotalSize) {
                    return;
                }
                // Drags that have moved more vertically than horizontally since the drag began are
                // ignored.
                if (Math.abs(currentEvent.getY() - startEvent.getY()) > Math.abs(currentEvent.getX() - startEvent.getX())) {
                    return;
                }
                // Measured from the x of the last switch; after onScrollEnd resets lastX to 0, the
                // first move of a new drag is compared with the left edge, so it usually exceeds
                // minSwipeDistance.
                float distance = currentEvent.getX() - lastX;
                now = System.currentTimeMillis();
                // 需要用户移动到一定距离并做节流，防止切图过快
                if ((now - lastTime > swipeIntervalMs)
                        || (Math.abs(velocityX) > velocityThreshold && now - lastTime > fastIntervalMs)
                        || (Math.abs(velocityX) > velocityLimit && now - lastTime > slowIntervalMs)) {
                    // Example: 50 ms after the last switch with velocityX 30, the 80 ms rule
                    // fails, but velocityX above 20 with more than 40 ms passes; at velocityX 45
                    // only 10 ms are needed. The move must also exceed 10 dp.
                    if (Math.abs(distance) > minSwipeDistance) {
                        // Positive velocityX steps forward and wraps: with 16 frames, index 15
                        // goes to 0, and a backward step from 0 goes to 15.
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
                        // lastTime and lastX move only on an accepted switch, so small moves add
                        // up until they pass the distance threshold.
                        lastTime = now;
                        lastX = currentEvent.getX();

                        if (!Utils.isListEmpty(mOutList) && currentIndex < mOutList.size() && currentIndex >= 0) {
                            File currentFile = mOutList.get(currentIndex);
                            if (currentFile != null && currentFile.exists() && !TextUtils.isEmpty(currentFile.getAbsolutePath())) {
                                // Each switch decodes the frame file again with BitmapFactory on
                                // the thread that delivers onScroll.
                                mBinding.simpleView.setImageBitmap(BitmapFactory.decodeFile(currentFile.getAbsolutePath()));
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollEnd() {
                lastX = 0;
            }
        });
    }

    /**
     * The same test onClick applies before opening the report; it drives titleText visibility and
     * its animations.
     */
    private boolean hasReport() {
        return mModel != null && !TextUtils.isEmpty(mModel.mReportUrl);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.PANORAMA;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        new CommonClickTrack(PageType.PANORAMA, VrDetailActivity.class).
                setEventId("92597857").asyncCommit();
        // radio_out selects tab 0 and the flat view; any other checked id selects tab 1 and the
        // panorama view. The selected label is set bold and the other normal.
        startTabAnimation(id == R.id.radio_out ? FIRST_INDEX : 1);
        if (id == R.id.radio_out) {
            mBinding.simpleView.setVisibility(View.VISIBLE);
            mBinding.panoView.setVisibility(View.GONE);
        } else {
            mBinding.simpleView.setVisibility(View.GONE);
            mBinding.panoView.setVisibility(View.VISIBLE);
        }

        mBinding.radioOutButton.setTypeface(id == R.id.radio_out ? Typeface.defaultFromStyle(Typeface.BOLD) :
                Typeface.defaultFromStyle(Typeface.NORMAL));
        mBinding.radioButton.setTypeface(id == R.id.radio_out ? Typeface.defaultFromStyle(Typeface.NORMAL) :
                Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.btn_back == id) {
            finish();
        } else if (R.id.btn_check == id) {
            new CommonClickTrack(PageType.PANORAMA, VrDetailActivity.class).
                    setEventId("901577070917").asyncCommit();
            if (mModel != null && !TextUtils.isEmpty(mModel.mReportUrl)) {
                Html5Manager.open(this, mModel.mReportUrl);
            }
        } else if (R.id.refresh_button == view.getId()) {
            if (mModel == null) {
                mViewModel.loadVrInfo(mClueId);
            } else {
                loadPicRes();
            }
        }
    }

    private void setDefaultImg() {
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).
                setFadeDuration(0).setBackground(null).
                setOverlay(null).
                setPlaceholderImage(R.drawable.bg_vr_item_default).
                setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();
        mBinding.simpleView.setHierarchy(hierarchy);

        Uri uri = null;
        if (getResources() != null) {
            uri = Uri.parse("android.resource://" + getResources().getResourcePackageName(R.drawable.bg_vr_item_default) + "/" +
                    getResources().getResourceTypeName(R.drawable.bg_vr_item_default) + "/" + getResources().getResourceEntryName(R.drawable.bg_vr_item_default));
        }
        PipelineDraweeControllerBuilder controller
                = Fresco.newDraweeControllerBuilder();
        controller.setUri(uri);
        // Passing the old controller lets Fresco reuse it instead of building a new one.
        controller.setOldController(mBinding.simpleView.getController());
        controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id,
                                        ImageInfo imageInfo,
                                        Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // Reports the decoded width and height of the placeholder to simpleView through
                // setImageSize.
                if (imageInfo != null && mBinding.simpleView != null) {
                    mBinding.simpleView.setImageSize(imageInfo.getWidth(), imageInfo.getHeight());
                }
            }
        });
        mBinding.simpleView.setController(controller.build());
    }

    private void setData() {
        mBinding.tvTitle.setText(mModel.mTitle);
    }

    /**
     * Needs both image lists to be non-empty; the exterior count becomes mTotalSize, which
     * onScroll uses to gate swiping and to wrap indices.
     */
    private void loadPicRes() {
        if (mModel == null || Utils.isListEmpty(mModel.mExteriorImages) ||
                Utils.isListEmpty(mModel.mInteriorImages)) {
            return;
        }
        mTotalSize = mModel.mExteriorImages.size();
        showLoading();
        // The loading dialog can be cancelled by the user while the fetch runs.
        getLoadingDialog().setCancelable(true);

        mStartLoadTime = System.currentTimeMillis();
        PanoramaService.newInstance().fetch(mModel.mExteriorImages,
                mModel.mInteriorImages, new PanoramaService.FetchVrListener() {
                    @Override
                    public void onFetchComplete(List<File> inList, File vr, boolean isSuccess) {
                        // The loading layout opened by showLoading is hidden on success and
                        // failure alike, and the load time is tracked either way.
                        mBinding.loadingLayout.setVisibility(View.GONE);
                        if (isSuccess) {
                            if (!Utils.isListEmpty(inList)) {
                                // Appends the frame files and shows the first one straight away;
                                // the panorama file then goes to loadVr.
                                mOutList.addAll(inList);
                                File currentFile = mOutList.get(0);
                                if (currentFile != null && currentFile.exists() && !TextUtils.isEmpty(currentFile.getAbsolutePath())) {
                                    mBinding.simpleView.setImageBitmap(BitmapFactory.decodeFile(currentFile.getAbsolutePath()));
                                }
                            }
                            loadVr(vr);
                        }
                        long loadTime = System.currentTimeMillis() - mStartLoadTime;
                        new CommonClickTrack(StatisticTrack.StatisticTrackType.MONITOR,
                                PageType.PANORAMA, getClass())
                                .setEventId("901577071045")
                                .putParams("loadtime", String.valueOf(loadTime))
                                .asyncCommit();
                    }
                });
    }

    /**
     * Takes the smaller of the large memory class and the VM's max heap, both in MB, and subtracts
     * the heap already allocated (totalMemory). Example: large class 512, max heap 256 MB and
     * total 180 MB give 256 - 180 = 76, above the 50 MB margin, so the panorama is enabled.
     */
    private boolean isMemoryEnough() {
        int largeMemoryClass = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getLargeMemoryClass();
        //maxMemory是jvm最大的堆内存 单位是byte 这里转换成M
        int maxMemory = (int) Runtime.getRuntime().maxMemory() / 1024 / 1024;
        int finalMemory = largeMemoryClass > maxMemory ? maxMemory : largeMemoryClass;
        int remainingMem = finalMemory - (int) Runtime.getRuntime().totalMemory() / 1024 / 1024;
        return remainingMem > 50;
    }

    private boolean isSupportPanorama() {
        // KITKAT is API 19; below it neither the panorama nor its tab is set up.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT;
    }

    /**
     * Runs only while no panorama has been shown and the file exists; any earlier decode task is
     * cancelled with interruption before a new one starts on the AsyncTask executor.
     */
    private void loadVr(File file) {
        if (!mIsShown && isSupportPanorama() && file != null && file.exists()) {
            if (backgroundImageLoaderTask != null) {
                backgroundImageLoaderTask.cancel(true);
            }
            backgroundImageLoaderTask = new ImageLoaderTask();
            // onStreamLoaded is called from doInBackground, so the bitmap decode and the hand-off
            // to panoView run on the task's worker thread.
            backgroundImageLoaderTask.setListener(new LoadListener() {
                @Override
                public void onStreamLoaded(InputStream stream) {
                    mBinding.panoView.loadImageFromBitmap(BitmapFactory.decodeStream(stream),
                            paNormalOptions);
                }
            });
            backgroundImageLoaderTask.execute(file);
        }
    }

    /**
     * Keeps the top group visible but hides the title and tabs, then lets the helper show the
     * error layout if initError has run.
     */
    private void showError(String msg) {
        mBinding.groupLayout.setVisibility(View.VISIBLE);
        mBinding.titleText.setVisibility(View.GONE);
        mBinding.tabFrame.setVisibility(View.GONE);
        if (mLayoutLoadingHelper != null) {
            mLayoutLoadingHelper.showError(msg);
        }
    }

    /**
     * Uses the inline loading layout rather than the helper's loading view, and starts the frame
     * animation with setOneShot(false) so it loops until the fetch callback hides the layout.
     */
    private void showLoading() {
        mBinding.errorLayout.errorView.setVisibility(View.GONE);
        mBinding.loadingLayout.setVisibility(View.VISIBLE);
        ImageView imageView = mBinding.loadingIcon;
        imageView.setBackgroundResource(com.oblalor.android.haoche_c.R.drawable.anim_loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.setOneShot(false);
        animationDrawable.start();
    }

    /**
     * The tab frame is visible only when both image lists have data, and the report title only
     * when a report URL exists.
     */
    private void showContent() {
        mBinding.groupLayout.setVisibility(View.VISIBLE);
        mBinding.titleText.setVisibility(hasReport() ? View.VISIBLE : View.GONE);
        mBinding.tabFrame.setVisibility(isEmpty() ? View.GONE : View.VISIBLE);
        if (mLayoutLoadingHelper != null) {
            mLayoutLoadingHelper.showContent();
        }
    }

    /**
     * Slides moveTab under the selected tab. The bottom frame is split into tenths, with a
     * one-tenth margin and then items four tenths wide. Example at a density where 130 dp is 390
     * px, with moveTab 60 px wide: itemW = 39 * 4 = 156, and index 1 gives 78 - 30 + 156 + 39 =
     * 243.
     */
    public void startTabAnimation(final int index) {
        if (isSupportPanorama() && mIsMemoryEnough) {
            ViewGroup.LayoutParams params = mBinding.bottomFrame.getLayoutParams();
            params.width = UiUtils.dip2px(130f);
            mBinding.bottomFrame.setLayoutParams(params);
            int itemW = (params.width / 10 * 4);
            int toX = (itemW / 2) - (mBinding.moveTab.getWidth() / 2) + (itemW * index) + params.width / 10;
            TranslateAnimation animation = new TranslateAnimation(tab_move_startX, toX, 0, 0);
            animation.setDuration(200);
            animation.setFillEnabled(true);
            // fillAfter keeps moveTab at toX after the animation, and tab_move_startX stores toX
            // so the next slide starts from there.
            animation.setFillAfter(true);
            mBinding.moveTab.startAnimation(animation);
            tab_move_startX = toX;
        } else {
            ViewGroup.LayoutParams params = mBinding.bottomFrame.getLayoutParams();
            params.width = UiUtils.dip2px(70f);
            mBinding.bottomFrame.setLayoutParams(params);
            int itemW = (params.width / 10 * 4);
            int toX = (itemW / 2) - (mBinding.moveTab.getWidth() / 2) + params.width / 10;
            TranslateAnimation animation = new TranslateAnimation(tab_move_startX, toX, 0, 0);
            animation.setDuration(200);
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            mBinding.moveTab.startAnimation(animation);
        }
    }

    /**
     * Start x of the next tab slide; startTabAnimation updates it in the panorama branch.
     */
    int tab_move_startX = 0;

    /**
     * Every lifecycle override follows this path: Factory.makeJP binds the static part to this
     * instance, the activity and JoinPoint go into the closure's state, and TraceActivity's advice
     * receives the linked ProceedingJoinPoint; when it proceeds, the closure's run calls the
     * static Body method that holds the real work.
     */
    @Override
    protected void onPause() {
        try {
            JoinPoint joinPoint = Factory.makeJP(PAUSE_PART, this, this);
            TraceActivity trace = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            trace.activityOnXXXAdvice(new PauseClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow passes any Throwable from the advice on unchanged, checked ones included,
            // without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Reaches the superclass through superOnPause, since a static method cannot use super, then
     * pauses panorama rendering and reports the time shown. Example: resumed at 10,000 ms and
     * paused at 25,000 ms gives showtime 15000.
     */
    static final void onPauseBody(VrDetailActivity activity, JoinPoint joinPoint) {
        activity.superOnPause();
        activity.mBinding.panoView.pauseRendering();
        long useTime = System.currentTimeMillis() - activity.mStartTime;

        new CommonShowTrack(StatisticTrack.StatisticTrackType.SHOW, PageType.PANORAMA, activity.getClass())
                .setEventId("901577070922")
                .putParams("showtime", String.valueOf(useTime))
                .putParams("tag", "420")
                .putParams("carid", activity.mClueId)
                .asyncCommit();
    }

    @Override
    protected void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(RESUME_PART, this, this);
            TraceActivity trace = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            trace.activityOnXXXAdvice(new ResumeClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Hides the status bar again each time the page returns, resumes rendering and restarts the
     * show-time clock that onPauseBody reads.
     */
    static final void onResumeBody(VrDetailActivity activity, JoinPoint joinPoint) {
        activity.superOnResume();
        activity.hideStatusBar();
        new DefaultPageLoadTrack(PageType.PANORAMA, activity).putParams("carid", activity.mClueId).asyncCommit();
        activity.mBinding.panoView.resumeRendering();
        activity.mStartTime = System.currentTimeMillis();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            JoinPoint joinPoint = Factory.makeJP(CONFIGURATION_CHANGED_PART, this, this, newConfig);
            TraceActivity trace = TraceActivity.aspectOf();
            Object[] state = {this, newConfig, joinPoint};
            trace.activityOnXXXAdvice(new ConfigurationChangedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onConfigurationChangedBody(VrDetailActivity activity, Configuration newConfig,
            JoinPoint joinPoint) {
        activity.superOnConfigurationChanged(newConfig);
    }

    @Override
    protected void onStart() {
        try {
            JoinPoint joinPoint = Factory.makeJP(START_PART, this, this);
            TraceActivity trace = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            trace.activityOnXXXAdvice(new StartClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Requests landscape each time the activity starts.
     */
    static final void onStartBody(VrDetailActivity activity, JoinPoint joinPoint) {
        activity.superOnStart();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onStop() {
        try {
            JoinPoint joinPoint = Factory.makeJP(STOP_PART, this, this);
            TraceActivity trace = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            trace.activityOnXXXAdvice(new StopClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onStopBody(VrDetailActivity activity, JoinPoint joinPoint) {
        activity.superOnStop();
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(DESTROY_PART, this, this);
            TraceActivity trace = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            trace.activityOnXXXAdvice(new DestroyClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Unregisters from EventBus, clears mIsShown, shuts the panorama view down and interrupts a
     * running decode task; on API 27 (O_MR1) and above it requests portrait again.
     */
    static final void onDestroyBody(VrDetailActivity activity, JoinPoint joinPoint) {
        activity.superOnDestroy();
        EventBusService.getInstance().unregister(activity);
        activity.mIsShown = false;
        activity.mBinding.panoView.shutdown();
        if (activity.backgroundImageLoaderTask != null) {
            activity.backgroundImageLoaderTask.cancel(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Requests landscape again whenever a WebFinishEvent is delivered; the subscription is
     * registered in initViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebFinishEvent event) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * The generic cast lets a checked Throwable escape without being declared or wrapped; the
     * RuntimeException return type only allows the "throw rethrow(...)" form at call sites,
     * because the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These helpers give the static Body methods access to the superclass implementations, which
     * they cannot reach through super themselves.
     */
    private void superOnConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void superOnDestroy() {
        super.onDestroy();
    }

    private void superOnPause() {
        super.onPause();
    }

    private void superOnResume() {
        super.onResume();
    }

    private void superOnStart() {
        super.onStart();
    }

    private void superOnStop() {
        super.onStop();
    }

    /**
     * 加载
     */
    public interface LoadListener {
        /**
         * Receives the open stream of the panorama file; the stream is closed as soon as this
         * returns, so it must be read within the call.
         */
        void onStreamLoaded(InputStream stream);
    }

    /**
     * Opens the file in params[0], hands the stream to the listener, sets mIsShown and closes the
     * stream in finally. A missing file raises FileNotFoundException, an IOException, so the task
     * logs it and returns false. No onPostExecute is overridden, so the Boolean result is not used
     * further.
     */
    class ImageLoaderTask extends AsyncTask<File, Void, Boolean> {
        private LoadListener listener;

        public void setListener(LoadListener listener) {
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(File... params) {
            InputStream stream = null;
            try {
                stream = new FileInputStream(params[0]);
                if (listener != null) {
                    listener.onStreamLoaded(stream);
                }
                // Reached only when opening the file and the listener call did not throw.
                mIsShown = true;
            } catch (IOException e) {
                LogHelper.tag("VrDetailActivity").e(e.getMessage());
                return false;
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        LogHelper.tag("VrDetailActivity").e(e.getMessage());
                    }
                }
            }
            return true;
        }
    }

    /**
     * Forwards panorama widget events: load errors are reported to Sentry, and taps toggle the
     * controls like taps on the flat view.
     */
    private class ActivityEventListener extends VrPanoramaEventListener {
        @Override
        public void onLoadSuccess() {
        }

        @Override
        public void onLoadError(String errorMessage) {
            // The catch keeps a failure while building or sending the report from escaping into
            // the panorama widget's callback.
            try {
                Map<String, String> map = new ArrayMap<>();
                map.put("clueId", mClueId);
                // Reports the first interior image URL, or the text "null" when there is none.
                map.put("3d_image_url", mModel != null && !Utils.isListEmpty(mModel.mInteriorImages) ?
                        mModel.mInteriorImages.get(FIRST_INDEX) : "null");
                map.put("error_message", errorMessage);
                SentryTrack.track("3d内饰加载失败", "panorama", map);
            } catch (Exception e) {
                LogHelper.tag(TAG).e(e.getMessage());
            }
        }

        @Override
        public void onClick() {
            displayFunc();
        }

        @Override
        public void onDisplayModeChanged(int newDisplayMode) {
            super.onDisplayModeChanged(newDisplayMode);
        }
    }
}
