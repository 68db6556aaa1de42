/*
 * Shows a car's VR view in landscape. A request keyed by the clue id goes through
 * VrDetailViewModel, and its observer fills in the title, the flaw tabs and a flat list of flaw
 * images, then starts the image loads: exterior frames go into layoutVrFlaw (a blurred set first
 * when one exists, then the HD set), while a separate VrPhotoLoader fetches the panorama files and
 * posts them as a PanoFileFinishEvent. Flaw point taps, tab clicks and dialog navigation all lead
 * to changeToFlawPoint, where mIsAnimating allows one animation at a time; the image-stop callback
 * keeps the tab selection matched to the frame shown. Timings, image sizes and clicks collect in
 * mLoadTimeMap and mImageInfoMap and are sent as tracking events after loading, on pause and on
 * destroy.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.awesome.vr.VrPhotoLoader;
import com.torsavex.awesome.vr.listener.ImgGestureListener;
import com.torsavex.awesome.vr.listener.LoadCallback;
import com.torsavex.awesome.vr.listener.PointGestureListener;
import com.torsavex.awesome.vr.model.VrLocalFileModel;
import com.torsavex.awesome.vr.model.VrPhotoModel;
import com.torsavex.awesome.vr.view.photoview.PhotoViewAttacher;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bl.wares.reveal.R;
import com.torsavex.cylavik.bl.wares.reveal.databinding.VrDetailActivityBinding;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.FlawTabModel;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.ItemFlawTabModel;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.OutImgModel;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.PointImgModel;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.PointModel;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.VrImButtonModel;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.VrInfoModel;
import com.torsavex.cylavik.bls.common.event.DialogActivityDismissEvent;
import com.torsavex.cylavik.bls.common.event.PanoFileFinishEvent;
import com.torsavex.cylavik.bls.common.event.WebFinishEvent;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.torsavex.cylavik.bls.common.utils.DisplayUtil;
import com.torsavex.cylavik.bls.common.view.LayoutLoadingHelper;
import com.torsavex.cylavik.mp.api.ABService;
import com.torsavex.cylavik.mp.api.ImService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.TkPMtiRecordInstance;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.h5.Html5Manager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 查看vr，全景效果，或者利用图片矩阵形成全景效果
 */
public class VrDetailActivity extends BaseDetailsVrActivity implements View.OnClickListener {

    /**
     * If this extra is missing or empty, initViews shows the error layout and returns before any
     * observer, view setup or request.
     */
    public static final String PARAM_CLUE_ID = "clueId"; // 线索id，通过此项获取车辆信息

    public static final String TAG = "VrDetailActivity";
    /**
     * Values for the source argument of changeToFlawPoint. SOURCE_TAB_CHANGE sets mOnlyRotate.
     * SOURCE_POINT_CLICK allows a reset-and-select without animation when zoomed in.
     * SOURCE_FLAW_SWITCH skips showPoints after the animation.
     */
    private static final int SOURCE_FLAW_SWITCH = 2;
    private static final int SOURCE_POINT_CLICK = 1;
    private static final int SOURCE_TAB_CHANGE = 3;

    /**
     * Set in onResume and subtracted in onPause to get the "showtime" value for each visible
     * period.
     */
    private long mStartTime = 0;
    private long mStartLoadTime = 0; // 自定义的图片开始加载时间
    private long mEndLoadTime; // 图片结束加载时间
    /**
     * Set just before loadVrInfo is called. mHttpEnd is set by the observer on every status except
     * 1, and onPause reports the difference as http_request_time.
     */
    private long mHttpStart;
    private long mHttpEnd;

    private String mClueId = "";

    private VrDetailViewModel mViewModel;
    private VrInfoModel mModel; // 车辆模型信息，来源于网络请求
    private VrDetailActivityBinding mBinding;

    private LayoutLoadingHelper mLayoutLoadingHelper;

    private VrPhotoModel mVrPhotoModel; // vr相关的图片模型信息
    private FlawTabAdapter mFlawTabAdapter;
    private List<ItemFlawTabModel> mFlawTabList;
    private FlawDetailDialog mFlawDetailDialog;
    private List<PointImgModel> mFlawImgList; // 分解了的瑕疵图片列表
    /**
     * Set to 1 when the response has a flaw tab model with a non-empty flawTabs list, otherwise 2.
     * Until a successful response arrives it stays 0, and tracks report that value.
     */
    private int mFlawStatus; // 显示瑕疵标注点1，不显示2
    /**
     * Overwritten by each successful exterior load, so once the HD set follows a blurred set, the
     * HD count replaces the blurred count.
     */
    private int mImgCount; // 风审组图张数
    /**
     * Set true by each exterior load success and false by each exterior failure. The panorama
     * loader does not touch it.
     */
    private boolean mLoadSuccess; // 大图加载成功

    // 打点参数
    public static final String TRACK_KEY_COUNT = "imageCount"; // 图片数量
    public static final String TRACK_KEY_VIEW_APPEAR = "viewDidAppear";
    public static final String TRACK_KEY_FIRST_IMG_TIME = "firstImage"; // 自定义图片显示给用户的时间
    public static final String TRACK_KEY_VR_IMG_TIME = "vrImage"; // 经过变换生成vr图片给用户的时间
    public static final String TRACK_KEY_LOAD_ALL_TIME = "loadtime"; // 图片加载到结束时间
    public static final String TRACK_KEY_VIEW_DESTORY_TIME = "viewWillDisappear"; // 页面销毁时间
    public static final String TRACK_KEY_WIDTH = "width";
    public static final String TRACK_KEY_HEIGHT = "height";

    public static final String TRACK_KEY_SHOW_FLAW = "show_flaw";
    public static final String TRACK_KEY_DOWNLOAD_START = "downloadStart";
    public static final String TRACK_KEY_DOWNLOAD_THUMBNAIL_END = "downloadThumbnailEnd";
    public static final String TRACK_KEY_DOWNLOAD_HD_END = "downloadEnd";
    public static final String TRACK_KEY_TOTAL_SIZE = "totalSize";
    public static final String TRACK_KEY_LOAD_SUCCESS = "isSuccess";
    public static final String TRACK_KEY_LOAD_TIME = "vr_download_time";
    public static final String TRACK_KEY_HTTP_TIME = "http_request_time";
    public static final String TRACK_KEY_BROWSE_TIME = "time_after_download";
    /**
     * Keyed by the TRACK_KEY constants. Most values are timestamps in milliseconds, but
     * TRACK_KEY_LOAD_ALL_TIME holds a duration. trackLoadTime sends every entry.
     */
    private Map<String, Long> mLoadTimeMap = new HashMap<>(); // 记录图片加载耗时
    /**
     * Filled only by handleFileInfo, with total byte size, width and height. trackLoadTime and
     * onPause both send it.
     */
    private Map<String, Long> mImageInfoMap = new HashMap<>(); // 图片信息组

    /**
     * Compared against the view's selected image and point indices, so that a pair of -1 values is
     * never taken as the point already on screen.
     */
    private static final int DEFAULT_INDEX = -1;

    /**
     * Read from the "p_mti" extra, recorded under mMtiPageKey in initViews and returned by
     * getPagePmti.
     */
    private String mPmti;

    // 风审图类型
    private static final int TYPE_EXTERIOR_BLUR = 1; // 风审组图的模糊版
    private static final int TYPE_EXTERIOR_HD = 2; // 风审组图的高清版
    private static final int TYPE_INNER = 3; // 360

    /**
     * Page key for the tracks and the key of the pmti record. initViews puts the record and onStop
     * removes it.
     */
    private final String mMtiPageKey = "native_vr";

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Sets up the page and starts the info request. bindData registers the observer before
     * loadVrInfo is called, and initRotateView sets the safe-area margins before initSafeView
     * reads them.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        hideStatusBar();

        ARouterManager.inject(this);
        // Needed for the three @Subscribe handlers below; onDestroy unregisters.
        EventBusService.getInstance().register(this);

        mBinding = DataBindingUtil.setContentView(this, R.layout.vr_detail_activity);

        // The binding routes clicks to onClick, including refresh_button inside the error layout.
        mBinding.setClickListener(this);
        mBinding.errorLayout.setClickListener(this);

        mViewModel = getCurrentViewModelProvider().get(VrDetailViewModel.class); // 数据交互处理层，主要访问网络请求

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for a missing extra; the TextUtils.isEmpty check below
            // covers both null and empty.
            mClueId = intent.getStringExtra(PARAM_CLUE_ID);
            mPmti = intent.getStringExtra("p_mti");
            TkPMtiRecordInstance.getInstance().putPmti(mMtiPageKey, mPmti);
        }
        // 处理异常
        if (TextUtils.isEmpty(mClueId)) {
            initError();
            showError(getString(R.string.vr_no_net));
            return;
        }
        bindData();
        initError();
        initRotateView();
        if (NetworkUtil.isNetworkAvailable()) { // 检查网络是否可用
            // The HTTP start time and the viewDidAppear timestamp are recorded only when a request
            // is actually sent.
            mHttpStart = System.currentTimeMillis();
            mLoadTimeMap.put(TRACK_KEY_VIEW_APPEAR, System.currentTimeMillis());
            if (mLayoutLoadingHelper != null) {
                mLayoutLoadingHelper.showLoading(); // 显示loading动画
            }
            mViewModel.loadVrInfo(mClueId); // 加载VR数据
        } else { // 无网络显示无网络界面
            showError(getString(R.string.vr_no_net));
        }
        // Runs after initRotateView so that the safe-area sizes it reads already include the 50dp
        // side margins.
        initSafeView();
    }

    /**
     * Handles the request result by status. -1 shows the content and a toast with the message. 1
     * does nothing. 2 stores the model and calls setData. Any other status only shows the content
     * and hides the loading layout.
     */
    private void bindData() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.observeVrInfo(this, new BaseObserver<Resource<Model<VrInfoModel>>>() {
            @Override
            protected void onDataChanged(Resource<Model<VrInfoModel>> resource) {
                switch (resource.status) {
                    case -1: // error
                        mHttpEnd = System.currentTimeMillis();
                        showContent();
                        mBinding.loadingLayout.setVisibility(View.GONE);
                        ToastUtil.showToast(resource.message);
                        break;
                    case 1:
                        break;
                    case 2: // success
                        mHttpEnd = System.currentTimeMillis();
                        // Two levels can be null: the Resource's Model wrapper and the VrInfoModel
                        // inside it. Both must be present for setData to run.
                        if (resource.data != null && resource.data.data != null) {
                            mModel = resource.data.data;
                            // For example, a model whose flaw tab model has three flawTabs gives
                            // 1; a null flaw tab model, or an empty flawTabs list, gives 2.
                            mFlawStatus = mModel.mFlawTabModel == null
                                    || EmptyUtil.isEmpty(mModel.mFlawTabModel.flawTabs) ? 2 : 1;
                            setData();
                        } else { // data is null
                            // Without data only the loading layout is hidden; showContent still
                            // runs, so the page shows an empty viewer.
                            mBinding.loadingLayout.setVisibility(View.GONE);
                        }
                        showContent();
                        break;
                    default:
                        mHttpEnd = System.currentTimeMillis();
                        showContent();
                        mBinding.loadingLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * Hides the report link and passes the message to the loading helper. Before initError has
     * run, only the title bar changes.
     */
    private void showError(String message) {
        mBinding.superTitleBar.setVisibility(View.VISIBLE);
        mBinding.tvTopRight.setVisibility(View.GONE);
        if (mLayoutLoadingHelper != null) {
            mLayoutLoadingHelper.showErrorMessage(message);
        }
    }

    /**
     * Ends up false only when interior images exist and either out images or exterior images
     * exist. For example, interior and exterior present with no out images gives !(false) &&
     * (false || false) = false. No interior images gives true, and a null model gives true.
     * displayFunc and the zoom handler use it to decide whether to toggle flArea.
     */
    private boolean isEmpty() {
        if (mModel == null) {
            return true;
        }

        return !(!EmptyUtil.isEmpty(mModel.mOutImgList) && !EmptyUtil.isEmpty(mModel.mInteriorImages))
                && (EmptyUtil.isEmpty(mModel.mExteriorImages) || EmptyUtil.isEmpty(mModel.mInteriorImages));
    }

    /**
     * The report link is shown only when hasReport is true. The error layout is hidden here, which
     * also undoes an earlier showError.
     */
    private void showContent() {
        mBinding.superTitleBar.setVisibility(View.VISIBLE);
        mBinding.tvTopRight.setVisibility(hasReport() ? View.VISIBLE : View.GONE);
        mBinding.layoutVrFlaw.setVisibility(View.VISIBLE);
        mBinding.errorLayout.getRoot().setVisibility(View.GONE);
    }

    private boolean hasReport() {
        return mModel != null && !TextUtils.isEmpty(mModel.mReportUrl);
    }

    /**
     * The helper switches between the content, error and loading layouts by id. Its retry command
     * sends a new request with the same mClueId, and the observer from bindData handles the
     * result.
     */
    private void initError() {
        mLayoutLoadingHelper = new LayoutLoadingHelper(mBinding.getRoot(),
                R.id.layout_vr_flaw, R.id.error_layout, R.id.loading_layout);
        mLayoutLoadingHelper.setCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                if (mViewModel != null) {
                    mViewModel.loadVrInfo(mClueId);
                }
            }
        });
    }

    /**
     * Order matters. setFlawTabInfo computes each tab's imgPosition from mOutImgList, the two
     * photo models must exist before their loads start, and handleFlawImg builds the list that
     * showFlawDetail later gives to the dialog.
     */
    private void setData() {
        if (mModel == null || mViewModel == null) {
            return;
        }

        mBinding.tvTitle.setText(mModel.mTitle);
        setFlawTabInfo();

        mVrPhotoModel = mViewModel.buildPhotoModel(mModel); // 720图模型
        mStartLoadTime = System.currentTimeMillis();

        // 模糊版的图片模型
        mLoadTimeMap.put(TRACK_KEY_DOWNLOAD_START, System.currentTimeMillis());
        // When the blurred model has exterior images it is loaded first and the HD model follows
        // in loadHdPhotos; otherwise mVrPhotoModel is loaded here directly.
        final VrPhotoModel blurModel = mViewModel.buildBlurPhotoModel(mModel); // 模糊图模型
        // 如果blurModel不存在，则直接加载高清的风审图
        mBinding.layoutVrFlaw.load(blurModel != null && blurModel.existExteriorImages()
                ? blurModel : mVrPhotoModel, true, new LoadCallback() {
            @Override
            public void onSuccess(List<VrLocalFileModel> fileModelList) {
                // With a blurred model this load ends as the thumbnail stage, and downloadEnd is
                // recorded later by loadHdPhotos. Without one this is the HD load, so the file
                // sizes and dimensions are collected now.
                String key = TRACK_KEY_DOWNLOAD_HD_END; // 风审图组加载完毕
                if (blurModel == null || !blurModel.existExteriorImages()) {
                    // 全部获取外观720高清图
                    handleFileInfo(fileModelList);
                } else { // 获取缩略图
                    key = TRACK_KEY_DOWNLOAD_THUMBNAIL_END;
                }
                mImgCount = EmptyUtil.isEmpty(fileModelList) ? 0 : fileModelList.size();
                mLoadTimeMap.put(key, System.currentTimeMillis());
                mEndLoadTime = System.currentTimeMillis();
                // For example, a start at 1000 and an end at 3500 store a duration of 2500.
                mLoadTimeMap.put(TRACK_KEY_LOAD_ALL_TIME, mEndLoadTime - mStartLoadTime);
                mLoadSuccess = true;
                mBinding.loadingLayout.setVisibility(View.GONE);
                // 异步加载高清风审图
                if (blurModel != null && blurModel.existExteriorImages()) {
                    // 接着加载全套高清图,异步进行
                    loadHdPhotos(blurModel);
                } else {
                    trackLoadTime();
                }
            }

            @Override
            public void onFirstImageLoaded(VrLocalFileModel localFileModel) {
                mLoadTimeMap.put(TRACK_KEY_FIRST_IMG_TIME, System.currentTimeMillis());
                if (mModel == null || EmptyUtil.isEmpty(mModel.mOutImgList)) {
                    mBinding.llOutTab.setVisibility(View.GONE);
                    mBinding.ivBack.setVisibility(View.GONE);
                } else {
                    if (mModel.mFlawTabModel != null) {
                        mBinding.llOutTab.setVisibility(View.VISIBLE);
                        mBinding.ivBack.setVisibility(View.GONE);
                    } else { // 不展示底部大tab
                        mBinding.llOutTab.setVisibility(View.GONE);
                        mBinding.ivBack.setVisibility(View.VISIBLE);
                    }
                }
                mBinding.llTab.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(int progress, int maxProgress, int viewState) {
            }

            @Override
            public void onFail(int type, String msg, String url, String... extra) {
                mBinding.loadingLayout.setVisibility(View.GONE);
                mLoadSuccess = false;
                mEndLoadTime = System.currentTimeMillis();
                mLoadTimeMap.put(TRACK_KEY_LOAD_ALL_TIME, mEndLoadTime - mStartLoadTime);
                String extraError = !EmptyUtil.isEmpty(extra) ? extra[0] : "";
                trackLoadError(blurModel != null && blurModel.existExteriorImages()
                        ? TYPE_EXTERIOR_BLUR : TYPE_EXTERIOR_HD, msg, extraError, url);
            }
        });

        // 异步加载360
        VrPhotoLoader task = new VrPhotoLoader();
        // Loads the same HD model with a separate VrPhotoLoader. On success it posts the files as
        // a PanoFileFinishEvent; an empty result posts nothing and records no vrImage time.
        task.loadPhotos(getApplicationContext(), mVrPhotoModel, new LoadCallback() {
            @Override
            public void onSuccess(List<VrLocalFileModel> fileModelList) {
                // 高清全景图加载完毕
                if (!EmptyUtil.isEmpty(fileModelList)) { // 告诉上一个页面全景图加载好了
                    List<File> list = new ArrayList<>(fileModelList.size());
                    for (VrLocalFileModel localFileModel : fileModelList) {
                        list.add(localFileModel.file);
                    }
                    EventBusService.getInstance().post(new PanoFileFinishEvent(list));
                    mLoadTimeMap.put(TRACK_KEY_VR_IMG_TIME, System.currentTimeMillis());
                }
            }

            @Override
            public void onFirstImageLoaded(VrLocalFileModel fileModel) {
            }

            @Override
            public void onProgress(int progress, int maxProgress, int viewState) {
            }

            @Override
            public void onFail(int type, String msg, String url, String... extra) {
                String extraError = !EmptyUtil.isEmpty(extra) ? extra[0] : "";
                // Failures here are reported as TYPE_INNER, and mLoadSuccess is left unchanged.
                trackLoadError(TYPE_INNER, msg, extraError, url);
            }
        });

        handleFlawImg();
        // mModel is non-null at this point because the guard at the top of setData returns on
        // null.
        mBinding.setImButton(mModel.mImButtonModel);
    }

    /**
     * The guard repeats the blurred-model test from setData, so this runs only after a blurred
     * first load has succeeded.
     */
    private void loadHdPhotos(VrPhotoModel blurModel) {
        if (blurModel == null || !blurModel.existExteriorImages()) {
            return;
        }

        mBinding.layoutVrFlaw.load(mVrPhotoModel, false, new LoadCallback() {
            @Override
            public void onSuccess(List<VrLocalFileModel> fileModelList) {
                // 高清风审图组加载完毕
                mImgCount = EmptyUtil.isEmpty(fileModelList) ? 0 : fileModelList.size();
                mLoadTimeMap.put(TRACK_KEY_DOWNLOAD_HD_END, System.currentTimeMillis());
                mEndLoadTime = System.currentTimeMillis();
                // Still measured from mStartLoadTime, so the duration covers both the blurred
                // stage and the HD stage.
                mLoadTimeMap.put(TRACK_KEY_LOAD_ALL_TIME, mEndLoadTime - mStartLoadTime);
                mLoadSuccess = true;
                handleFileInfo(fileModelList);
                trackLoadTime();
            }

            @Override
            public void onFirstImageLoaded(VrLocalFileModel fileModel) {
            }

            @Override
            public void onProgress(int progress, int maxProgress, int viewState) {
            }

            @Override
            public void onFail(int type, String msg, String url, String... extra) {
                // No load-time event is sent on this path. trackLoadTime in onDestroy is then the
                // one that reports the failed state.
                mLoadSuccess = false;
                mLoadTimeMap.put(TRACK_KEY_LOAD_ALL_TIME, System.currentTimeMillis() - mStartLoadTime);
                // 异步加载高清图失败，需要上报
                String extraError = !EmptyUtil.isEmpty(extra) ? extra[0] : "";
                trackLoadError(TYPE_EXTERIOR_HD, msg, extraError, url);
            }
        });
    }

    /**
     * Sums the byte size of every non-null file and takes width and height from the first file
     * that decodes to a bitmap. For example, files of 204800 and 307200 bytes give a totalSize of
     * 512000. A missing file adds 0, because File.length returns 0 for it.
     */
    private void handleFileInfo(List<VrLocalFileModel> fileModelList) {
        if (EmptyUtil.isEmpty(fileModelList)) {
            return;
        }

        long totalSize = 0;
        long nWidth = 0;
        long nHeight = 0;
        for (VrLocalFileModel fileModel : fileModelList) {
            if (fileModel == null) {
                continue;
            }
            File file = fileModel.file;
            if (file == null) {
                continue;
            }

            totalSize += file.length();

            // Decoding stops once a width and height are known. If a file fails to decode, the
            // next file is tried.
            if (nHeight == 0 || nWidth == 0) {
                // Each decoded bitmap is recycled at once; only its dimensions are kept.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bitmap != null && !bitmap.isRecycled()) {
                    nWidth = bitmap.getWidth();
                    nHeight = bitmap.getHeight();
                    bitmap.recycle();
                }
            }
        }
        mImageInfoMap.put(TRACK_KEY_TOTAL_SIZE, totalSize);
        mImageInfoMap.put(TRACK_KEY_WIDTH, nWidth);
        mImageInfoMap.put(TRACK_KEY_HEIGHT, nHeight);
    }

    /**
     * Merges both maps into the event as strings and adds car id, success flag, flaw status and
     * image count. It is called after loading and again from onDestroy, so one page can send this
     * event more than once; the last one includes viewWillDisappear.
     */
    private void trackLoadTime() {
        // 上报图片加载时间
        StatisticTrack track = new CommonClickTrack(StatisticTrack.StatisticTrackType.MONITOR,
                PageType.PANORAMA, getClass()).setPageKey(mMtiPageKey).setEventId("901577071045");
        if (!EmptyUtil.isEmpty(mLoadTimeMap)) {
            for (Map.Entry<String, Long> entry : mLoadTimeMap.entrySet()) {
                track.putParams(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        if (!EmptyUtil.isEmpty(mImageInfoMap)) {
            for (Map.Entry<String, Long> entry : mImageInfoMap.entrySet()) {
                track.putParams(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        track.putParams("carid", mClueId);
        track.putParams(TRACK_KEY_LOAD_SUCCESS, mLoadSuccess ? "1" : "0");
        track.putParams(TRACK_KEY_SHOW_FLAW, String.valueOf(mFlawStatus));
        track.putParams(TRACK_KEY_COUNT, String.valueOf(mImgCount));
        track.asyncCommit();
    }

    /**
     * Message, detail and URL are added only when non-empty; type and car id are always sent.
     */
    private void trackLoadError(int type, String msg, String extra, String url) {
        CommonClickTrack track = new CommonClickTrack(StatisticTrack.StatisticTrackType.MONITOR,
                PageType.PANORAMA, getClass());
        track.putParams("type", String.valueOf(type));
        if (!TextUtils.isEmpty(msg)) {
            track.putParams("load_error_msg", msg);
        }
        if (!TextUtils.isEmpty(extra)) {
            track.putParams("load_error_detail", extra);
        }
        if (!TextUtils.isEmpty(url)) {
            track.putParams("load_error_url", url);
        }
        track.putParams("carid", mClueId);
        track.asyncCommit();
    }

    // 填充底部大tab数据
    private void setFlawTabInfo() {
        if (mModel == null) {
            return;
        }
        FlawTabModel flawTabModel = mModel.mFlawTabModel;
        List<OutImgModel> outImgModels = mModel.mOutImgList;
        if (flawTabModel == null || EmptyUtil.isEmpty(outImgModels)) {
            return;
        }
        ItemFlawTabModel totalFlawTabModel = flawTabModel.totalFlawTabModel;
        mBinding.setFlawTab(totalFlawTabModel);
        mFlawTabList = flawTabModel.flawTabs;
        if (EmptyUtil.isEmpty(mFlawTabList)) {
            return;
        }
        // 设置瑕疵标记在外观图中的位置索引
        for (ItemFlawTabModel itemFlawTabModel : mFlawTabList) {
            if (itemFlawTabModel == null) {
                continue;
            }
            // For example, a tab whose imgServerInd matches the out image at index 3 gets
            // imgPosition 3; a tab with no match gets -1.
            itemFlawTabModel.imgPosition = getOutImgIndex(itemFlawTabModel.imgServerInd);
        }
        // The first call creates the adapter and its click listener; later calls, for example
        // after a retry, only replace the data and refresh.
        if (this.mFlawTabAdapter == null) {
            mFlawTabAdapter = new FlawTabAdapter(this);
            mFlawTabAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ViewHolder viewHolder, int position) {
                    String mti = MtiTrackCarExchangeConfig.buildPageMti(
                            PageType.PANORAMA.getPageType(),
                            "bottom", "fuc", String.valueOf(position)
                    );
                    Map<String, Object> map = new HashMap<>();
                    if (!EmptyUtil.isEmpty(mFlawTabList) && position >= 0 && position < mFlawTabList.size()) {
                        ItemFlawTabModel itemFlawTabModel = mFlawTabList.get(position);
                        if (itemFlawTabModel != null) {
                            map.put("name", itemFlawTabModel.title);
                            map.put("cnt", itemFlawTabModel.flawCount);
                        }
                    }
                    new CommonClickTrack(PageType.PANORAMA, getClass())
                            .setPageKey(mMtiPageKey).setMti(mti)
                            .putParams("carid", mClueId)
                            .putParams("anls_info", map.toString())
                            .asyncCommit();

                    if (!EmptyUtil.isEmpty(mFlawTabList) && position <= mFlawTabList.size() - 1
                            && position >= 0) {
                        ItemFlawTabModel itemFlawTabModel = mFlawTabList.get(position);
                        if (itemFlawTabModel != null) {
                            if (!itemFlawTabModel.selected) {
                                changeToFlawPoint(itemFlawTabModel.imgPosition, -1, SOURCE_TAB_CHANGE);
                            }
                        }
                    }
                }

                @Override
                public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
                    return false;
                }
            });
            mFlawTabAdapter.setData(mFlawTabList);
            mBinding.recyclerViewTab.setAdapter(mFlawTabAdapter);
        } else {
            mFlawTabAdapter.setData(mFlawTabList);
            mFlawTabAdapter.notifyDataSetChanged();
        }
    }

    /*
     * 根据瑕疵图片的服务器索引，获取其在所有外观图中的位置索引
     */
    private int getOutImgIndex(String imgServerInd) {
        if (mModel == null) {
            return -1;
        }

        if (TextUtils.isEmpty(imgServerInd)) {
            return -1;
        }

        List<OutImgModel> outImgModels = mModel.mOutImgList;
        if (EmptyUtil.isEmpty(outImgModels)) {
            return -1;
        }

        for (int i = 0; i < outImgModels.size(); i++) {
            OutImgModel outImgModel = outImgModels.get(i);
            if (outImgModel == null) {
                continue;
            }
            String serverInd = outImgModel.imgServerIndex;
            if (TextUtils.isEmpty(serverInd)) {
                continue;
            }
            if (serverInd.equals(imgServerInd)) {
                return i;
            }
        }
        return -1;
    }

    /*
     * 此处获取车辆所有瑕疵点信息
     */
    private void handleFlawImg() {
        if (mModel == null) {
            return;
        }

        List<OutImgModel> outImgModelList = mModel.mOutImgList;
        if (EmptyUtil.isEmpty(outImgModelList)) { // 没外观图，则直接返回
            return;
        }
        // Rebuilt from scratch on each call, so flawImgIndex always matches the position in the
        // current list.
        mFlawImgList = new ArrayList<>();
        for (int i = 0; i < outImgModelList.size(); i++) {
            OutImgModel outImgModel = outImgModelList.get(i);
            if (outImgModel == null) {
                continue;
            }
            ArrayList<PointModel> pointModelList = outImgModel.pointModelList;
            if (!EmptyUtil.isEmpty(pointModelList)) {
                for (int j = 0; j < pointModelList.size(); j++) {
                    PointModel pointModel = pointModelList.get(j);
                    if (pointModel == null) {
                        continue;
                    }
                    List<PointImgModel> pointImgModelList = pointModel.pointImgList;
                    if (!EmptyUtil.isEmpty(pointImgModelList)) {
                        for (int k = 0; k < pointImgModelList.size(); k++) {
                            PointImgModel pointImgModel = pointImgModelList.get(k);
                            if (pointImgModel == null) {
                                return;
                            }
                            pointImgModel.outImgIndex = i; // 外观图索引
                            pointImgModel.flawPointIndex = j; // 瑕疵点索引
                            pointImgModel.flawImgIndex = mFlawImgList.size(); // 瑕疵图片索引
                            mFlawImgList.add(pointImgModel);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks on these two views are taken here and do nothing.
        if (R.id.tv_flaw_total == id || R.id.iv_flaw_no == id) {
            // nothing
        } else if (R.id.btn_back == id) {
            String mti = MtiTrackCarExchangeConfig.buildPageMti(
                    PageType.PANORAMA.getPageType(),
                    "top", "return", ""
            );
            new CommonClickTrack(PageType.PANORAMA, getClass())
                    .setPageKey(mMtiPageKey).setMti(mti)
                    .putParams(TRACK_KEY_SHOW_FLAW, String.valueOf(mFlawStatus))
                    .putParams(TRACK_KEY_COUNT, String.valueOf(mImgCount))
                    .putParams("carid", mClueId).asyncCommit();
            finish();
        } else if (R.id.btn_consult == id) { // 在线咨询，末端是IM导购
            String mti = MtiTrackCarExchangeConfig.buildPageMti(
                    PageType.PANORAMA.getPageType(),
                    "car", "im", ""
            );
            // A logged-in user goes straight to IM. Otherwise login starts with source VR_IM, and
            // the LoginEvent handler opens IM after a delay. The click track is sent either way.
            if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) { // 已经登录
                openImPage();
            } else {
                Common.getInstance().getService(UserService.class).login(this, UserService.LoginSourceConfig.VR_IM, mti);
            }
            new CommonClickTrack(PageType.PANORAMA, VrDetailActivity.class)
                    .setMti(mti).putParams("carid", mClueId).asyncCommit();
        } else if (R.id.btn_check == id) { // 检车报告
            String mti = MtiTrackCarExchangeConfig.buildPageMti(
                    PageType.PANORAMA.getPageType(),
                    "car", "report", ""
            );
            new CommonClickTrack(PageType.PANORAMA, getClass())
                    .setPageKey(mMtiPageKey).setMti(mti).putParams("carid", mClueId)
                    .putParams(TRACK_KEY_SHOW_FLAW, String.valueOf(mFlawStatus))
                    .putParams(TRACK_KEY_COUNT, String.valueOf(mImgCount))
                    .setEventId("901577070917").asyncCommit();
            // The click is tracked even when there is no report URL; the page opens only when a
            // URL exists.
            if (hasReport()) {
                Bundle bundle = new Bundle();
                bundle.putString("tk_p_mti", mti);
                Html5Manager.openUrl(this, mModel.mReportUrl, bundle);
            }
        } else if (R.id.refresh_button == v.getId()) { // 数据请求失败，点击刷新
            if (mViewModel != null) {
                mViewModel.loadVrInfo(mClueId);
            }
        } else if (R.id.ll_change_inner == id) {
            mBinding.layoutVrFlaw.clearAnimation();
            String mti = MtiTrackCarExchangeConfig.buildPageMti(
                    PageType.PANORAMA.getPageType(),
                    "bottom", "switch", ""
            );
            new CommonClickTrack(PageType.PANORAMA, getClass())
                    .setPageKey(mMtiPageKey).setMti(mti)
                    .putParams(TRACK_KEY_SHOW_FLAW, String.valueOf(mFlawStatus))
                    .putParams(TRACK_KEY_COUNT, String.valueOf(mImgCount))
                    .putParams("carid", mClueId).setEventId("92597857").asyncCommit();
            if (mModel == null) {
                return;
            }
            if (mVrPhotoModel == null || EmptyUtil.isEmpty(mVrPhotoModel.mInteriorImages)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("clue_id", mClueId);
            bundle.putString("pano_title", mModel.mTitle);
            bundle.putString("report_url", mModel.mReportUrl);

            if (mModel.mImButtonModel != null) {
                VrImButtonModel imButtonModel = mModel.mImButtonModel;
                bundle.putString("im_button_text", "在线咨询"); // 已经写定
                bundle.putString("im_pos", mModel.mImButtonModel.mPosInternal);
                bundle.putString("im_message", mModel.mImButtonModel.mMessage);
            }
            bundle.putString("interior_json", mVrPhotoModel.toString()); // 内饰信息
            ARouterManager.navigate("/vr/pano_web", bundle, mti);
        }
    }

    /**
     * Needs a non-empty mPosExport. It is called on a click by a logged-in user and one second
     * after a login started from this page.
     */
    private void openImPage() {
        if (mModel == null || mModel.mImButtonModel == null
                || TextUtils.isEmpty(mModel.mImButtonModel.mPosExport)) {
            return;
        }
        String posId = mModel.mImButtonModel.mPosExport;
        Common.getInstance().getService(ImService.class).openChat(
                this, posId, "", mClueId, mModel.mImButtonModel.mMessage);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // For example, a resume at 10000 ms and a pause at 25000 ms give a showtime of 15000.
        long during = System.currentTimeMillis() - mStartTime;
        StatisticTrack track = new CommonShowTrack(StatisticTrack.StatisticTrackType.SHOW, PageType.PANORAMA, getClass())
                .setPageKey(mMtiPageKey).setEventId("901577070922")
                .putParams("showtime", String.valueOf(during))
                .putParams("tag", "420").putParams("carid", mClueId)
                .putParams(TRACK_KEY_LOAD_TIME, String.valueOf(mEndLoadTime - mStartLoadTime))
                .putParams(TRACK_KEY_HTTP_TIME, String.valueOf(mHttpEnd - mHttpStart))
                .putParams(TRACK_KEY_BROWSE_TIME, String.valueOf(System.currentTimeMillis() - mEndLoadTime));
        track.putParams(TRACK_KEY_LOAD_SUCCESS, mLoadSuccess ? "1" : "0");
        track.putParams(TRACK_KEY_SHOW_FLAW, String.valueOf(mFlawStatus));
        track.putParams(TRACK_KEY_COUNT, String.valueOf(mImgCount));
        if (!EmptyUtil.isEmpty(mImageInfoMap)) {
            for (Map.Entry<String, Long> entry : mImageInfoMap.entrySet()) {
                track.putParams(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        track.asyncCommit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forced on every start, so the page returns to landscape after coming back from another
        // screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideStatusBar();
        mStartTime = System.currentTimeMillis();

        // Applied on each resume, together with hideStatusBar, so the window is immersive again
        // after returning.
        ScreenUtil.setImmersive(getWindow());
    }

    /*
     * 页面不可见时释放pmti记录
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with putPmti in initViews; nothing puts the record back on a later restart.
        TkPMtiRecordInstance.getInstance().removePmti(mMtiPageKey);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first means no event handler runs while the view is being released.
        EventBusService.getInstance().unregister(this);
        if (mBinding != null) {
            mBinding.layoutVrFlaw.release();
        }
        // Portrait is requested only on API level 27 (O_MR1) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The destroy time is added to the map so the final trackLoadTime event carries it.
        mLoadTimeMap.put(TRACK_KEY_VIEW_DESTORY_TIME, System.currentTimeMillis());
        // 上报销毁的时间
        trackLoadTime();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebFinishEvent event) {
        // Restores landscape when the web page opened from here finishes.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DialogActivityDismissEvent event) {
        ScreenUtil.setImmersive(getWindow());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (event == null) {
            return;
        }
        // Only logins started by the consult button open IM; the 1000 ms delay runs openImPage
        // later on ThreadManager.
        if (event.mLoginFrom == UserService.LoginSourceConfig.VR_IM) { // IM导购登录来的
            // 延时打开导购界面
            ThreadManager.postDelayed(this::openImPage, 1000);
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.PANORAMA;
    }

    /**
     * Configures the viewer: center-crop frames, no long click, 50dp safe-area margins on the left
     * and right and 0 on top, and a horizontal tab list. Auto play is on in debug builds or when
     * isHitTest returns true for key "1525".
     */
    private void initRotateView() {
        mBinding.layoutVrFlaw.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        mBinding.layoutVrFlaw.setLongClickable(false);
        mBinding.layoutVrFlaw.setFrameChange(false);
        mBinding.layoutVrFlaw.setPointStyle(1);
        mBinding.layoutVrFlaw.setSafeAreaLeftMargin(ScreenUtil.dip2px(50));
        mBinding.layoutVrFlaw.setSafeAreaRightMargin(ScreenUtil.dip2px(50));
        mBinding.layoutVrFlaw.setSafeAreaTopMargin(ScreenUtil.dip2px(0));
        mBinding.recyclerViewTab.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        boolean enableAuto = Common.getInstance().getService(ABService.class).isHitTest("1525");
        mBinding.layoutVrFlaw.setAutoPlayEnabled(GlobalConfig.isDebug || enableAuto);

        handleGesture();
    }

    private void handleGesture() {
        if (mBinding == null) {
            return;
        }

        mBinding.layoutVrFlaw.setImgGestureListener(new ImgGestureListener() {
            @Override
            public void onImgChange(int imgSeq, float frameX, float frameY, float rotation, float scaleX) {
                displayFunc();
            }

            @Override
            public void onImgShow(int imgSeq) {
                // Moving to a frame that no tab points at clears the tab selection.
                if (!isTabImg(imgSeq)) {
                    resetTabStatus();
                }
            }

            @Override
            public void onSafeAreaChange(RectF safeRect) {
            }

            @Override
            public void onImgStop(int imgSeq) {
                stopScroll(imgSeq);
                // Clearing mIsAnimating here is what lets the next changeToFlawPoint run after a
                // frame has settled.
                changeTabFromImg(imgSeq);
                mIsAnimating = false;
            }
        });

        mBinding.layoutVrFlaw.setPointGestureListener(new PointGestureListener() {
            @Override
            public void onPointClick(int imgInd, int pointInd) {
                String mti = MtiTrackCarExchangeConfig.buildPageMti(
                        PageType.PANORAMA.getPageType(),
                        "car", "flaw", ""
                );
                Map<String, String> map = new HashMap<>();
                String flawName = getFlawName(imgInd, pointInd);
                map.put("flaw_name", flawName);
                new CommonClickTrack(PageType.PANORAMA, getClass())
                        .setPageKey(mMtiPageKey).setMti(mti).putParams("carid", mClueId)
                        .putParams("anls_info", map.toString()).asyncCommit();

                changeToFlawPoint(imgInd, pointInd, SOURCE_POINT_CLICK);
            }

            @Override
            public void onAreaClick(int imgInd, int pointInd) {
                // nothing
            }
        });

        mBinding.layoutVrFlaw.setOnPointTapListener((imgInd, pointInd) -> {
            // After a tab-driven move, a point tap only clears the animation flag and syncs the
            // tab; no zoom or dialog follows.
            if (mOnlyRotate) {
                mIsAnimating = false;
                changeTabFromImg(imgInd);
                return;
            }
            // Otherwise the view zooms to the point, and the detail dialog opens only when the
            // zoom animation ends.
            mBinding.layoutVrFlaw.zoomToPoint(imgInd, pointInd,
                    new PhotoViewAttacher.OnViewZoomAnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            // 显示弹窗
                            showFlawDetail(imgInd, pointInd);
                            mIsAnimating = false;
                        }

                        @Override
                        public void onAnimationUpdate(float scale) {
                            // nothing
                        }
                    });
        });
        mBinding.layoutVrFlaw.setOnViewTouchListener(new PhotoViewAttacher.OnViewTouchListener() {
            // Scale at touch down. A different scale at touch up counts as a zoom, using an exact
            // float comparison.
            private float startScale;

            @Override
            public void onTouchDown(View view, MotionEvent e) {
                startScale = mBinding.layoutVrFlaw.getScale();
            }

            @Override
            public void onTouchMove(View view, MotionEvent e) {
            }

            @Override
            public void onTouchUp(View view, MotionEvent e) {
                if (startScale != mBinding.layoutVrFlaw.getScale()) {
                    String mti = MtiTrackCarExchangeConfig.buildPageMti(
                            PageType.PANORAMA.getPageType(),
                            "car", "enlarge", ""
                    );
                    new CommonClickTrack(PageType.PANORAMA, VrDetailActivity.this.getClass())
                            .setPageKey(mMtiPageKey).setMti(mti).putParams("carid", mClueId).asyncCommit();

                    // When zoomed beyond 1 with content present, the bars are hidden at once,
                    // without the hide animation.
                    if (mBinding.layoutVrFlaw.getScale() > 1 && !isEmpty()) {
                        mBinding.flArea.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Returns the desc of the first picture of point flawInd on image outImgInd, or "" for a null
     * model, out-of-range indices or an empty picture list. For example, (1, 0) with image 1's
     * point 0 holding pictures A and B returns A's desc.
     */
    private String getFlawName(int outImgInd, int flawInd) {
        if (mModel == null) {
            return "";
        }

        List<OutImgModel> outImgModelList = mModel.mOutImgList;
        if (EmptyUtil.isEmpty(outImgModelList)) {
            return "";
        }

        for (int i = 0; i < outImgModelList.size(); i++) {
            if (i != outImgInd) {
                continue;
            }
            OutImgModel outImgModel = outImgModelList.get(i);
            if (outImgModel == null) {
                continue;
            }
            ArrayList<PointModel> pointModelList = outImgModel.pointModelList;
            if (!EmptyUtil.isEmpty(pointModelList)) {
                for (int j = 0; j < pointModelList.size(); j++) {
                    if (j != flawInd) {
                        continue;
                    }
                    PointModel pointModel = pointModelList.get(j);
                    if (pointModel == null) {
                        continue;
                    }
                    List<PointImgModel> pointImgModelList = pointModel.pointImgList;
                    if (EmptyUtil.isEmpty(pointImgModelList)) {
                        return "";
                    } else {
                        PointImgModel pointImgModel = pointImgModelList.get(0);
                        if (pointImgModel == null) {
                            return "";
                        } else {
                            return pointImgModel.desc;
                        }
                    }
                }
            }
        }
        return "";
    }

    /*
     * 如果当前显示的图片属于tab中（重要的）图片，则修改底部的tab选中元素
     */
    private void changeTabFromImg(int imgInd) {
        if (!isTabImg(imgInd)) {
            resetTabStatus();
            return;
        }

        if (EmptyUtil.isEmpty(mFlawTabList)) {
            return;
        }

        for (int i = 0; i < mFlawTabList.size(); i++) {
            ItemFlawTabModel tabModel = mFlawTabList.get(i);
            if (tabModel == null) {
                continue;
            }

            if (tabModel.imgPosition == imgInd) {
                changeTabStatus(i);
            }
        }
    }

    /**
     * True when any non-null tab has imgPosition equal to imgInd.
     */
    private boolean isTabImg(int imgInd) {
        if (EmptyUtil.isEmpty(mFlawTabList)) {
            return false;
        }

        for (int i = 0; i < mFlawTabList.size(); i++) {
            ItemFlawTabModel tabModel = mFlawTabList.get(i);
            if (tabModel == null) {
                continue;
            }

            if (tabModel.imgPosition == imgInd) {
                return true;
            }
        }
        return false;
    }

    /*
     * 此处进行详情弹窗的展示，需要大小自适应;
     */
    final void showFlawDetail(final int imgInd, final int pointInd) {
        if (mBinding == null) {
            return;
        }
        int width;
        int height;
        float detailWidth;
        int gravity = mBinding.layoutVrFlaw.getPointGravity();
        if (gravity == 1) {
            detailWidth = 0.4497751F;
        } else {
            detailWidth = 0.15742129F;
        }
        width = (int) (ScreenUtil.getScreenWidth() * detailWidth);
        height = (int) (DisplayUtil.getScreenHeight() * 0.028F);
        // The dialog and its listener are created once; each later call only updates size, models
        // and current index.
        if (mFlawDetailDialog == null) {
            mFlawDetailDialog = new FlawDetailDialog(this, width, height);
            mFlawDetailDialog.setStatusListener(new FlawDetailDialog.FlawDialogStatusListener() {
                // Sends two be-seen tracks, disables the photo view, hides the bars and syncs the
                // tab. A click on the viewer then closes the dialog through dismissByUser(false).
                @Override
                public void onFlawDialogShown(PointImgModel model) {
                    String mti = MtiTrackCarExchangeConfig.buildPageMti(
                            PageType.PANORAMA.getPageType(),
                            "flaw_pop", "", ""
                    );
                    new CommonBeseenTrack(PageType.PANORAMA, getClass())
                            .setPageKey(mMtiPageKey).setMti(mti).putParams("carid", mClueId).asyncCommit();
                    String pop = model != null ? String.valueOf(model.flawImgIndex) : "";
                    String popMti = MtiTrackCarExchangeConfig.buildPageMti(
                            PageType.PANORAMA.getPageType(),
                            "flaw_pop", "pic", pop
                    );
                    Map<String, String> map = new HashMap<>();
                    if (model != null) {
                        map.put("flaw_name", model.desc);
                    }
                    new CommonBeseenTrack(PageType.PANORAMA, getClass())
                            .setPageKey(mMtiPageKey).setMti(popMti).putParams("carid", mClueId)
                            .putParams("anls_info", map.toString()).asyncCommit();

                    mBinding.layoutVrFlaw.setPhotoViewEnable(false);
                    hideFunc();
                    if (model != null) {
                        changeTabFromImg(model.outImgIndex);
                    }
                    mBinding.layoutVrFlaw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mFlawDetailDialog != null) {
                                mFlawDetailDialog.dismissByUser(false);
                            }
                        }
                    });
                }

                @Override
                public void onFlawNavigate(PointImgModel pointImgModel, final boolean fromLeft) {
                    if (pointImgModel == null) {
                        return;
                    }
                    final int i = pointImgModel.outImgIndex;
                    int j = pointImgModel.flawPointIndex;
                    mBinding.layoutVrFlaw.clearPointSelection();
                    mBinding.layoutVrFlaw.showImg(i);
                    mBinding.layoutVrFlaw.setOnClickListener(null);
                    mBinding.layoutVrFlaw.setPhotoViewEnable(true);
                    if (fromLeft) {
                        return;
                    }

                    mBinding.layoutVrFlaw.animateToPoint(i, j, !fromLeft,
                            new PhotoViewAttacher.OnViewZoomAnimationListener() {
                                @Override
                                public void onAnimationUpdate(float scale) {

                                }

                                @Override
                                public void onAnimationEnd() {
                                    mBinding.layoutVrFlaw.showPoints(i);
                                    showFunc(); // 弹出顶部和底部tab
                                }
                            });
                }

                @Override
                public void onFlawPointSelected(PointImgModel model) {
                    if (model == null) {
                        return;
                    }
                    // Dialog selections move as SOURCE_FLAW_SWITCH, so showPoints is skipped when
                    // the animation ends.
                    changeToFlawPoint(model.outImgIndex, model.flawPointIndex, SOURCE_FLAW_SWITCH);
                }
            });
        }

        mFlawDetailDialog.setCarId(mClueId);
        mFlawDetailDialog.updatePosition(width, height);
        mFlawDetailDialog.setModels(mFlawImgList);
        // Uses the first entry whose out and point indices both match. For example, with the list
        // (0,0), (0,0), (1,0), a tap on (1,0) sets index 2. Without a match setCurrentIndex is not
        // called.
        if (!EmptyUtil.isEmpty(mFlawImgList)) {
            for (PointImgModel model : mFlawImgList) {
                if (model == null) {
                    continue;
                }
                if (model.outImgIndex == imgInd && model.flawPointIndex == pointInd) {
                    mFlawDetailDialog.setCurrentIndex(model.flawImgIndex);
                    break;
                }
            }
        }
        mFlawDetailDialog.show();
    }

    /**
     * Tracks a frame's flaw count when it has at least one point. vrPage is 1-based, so frame 2 is
     * sent as "3". Out-of-range indices and frames without points send nothing.
     */
    private void stopScroll(int imgInd) {
        if (mModel == null) {
            return;
        }

        List<OutImgModel> outImgModelList = mModel.mOutImgList;
        if (EmptyUtil.isEmpty(outImgModelList)
                || imgInd < 0 || imgInd > outImgModelList.size() - 1) {
            return;
        }

        OutImgModel outImgModel = mModel.mOutImgList.get(imgInd);
        if (outImgModel == null) {
            return;
        }
        ArrayList<PointModel> pointModelList = outImgModel.pointModelList;
        int size = 0;
        if (!EmptyUtil.isEmpty(pointModelList)) {
            size = pointModelList.size();
        }
        if (size > 0) {
            new CommonBeseenTrack(PageType.PANORAMA, VrDetailActivity.class)
                    .setPageKey(mMtiPageKey).putParams("vrPage", String.valueOf(imgInd + 1))
                    .putParams("number", String.valueOf(size))
                    .putParams("carid", mClueId)
                    .setEventId("901577075697").asyncCommit();
        }
    }

    // 是否显示或隐藏顶部和底部
    private void displayFunc() {
        if (isEmpty()) {
            return;
        }

        if (mBinding.flArea.getVisibility() == View.VISIBLE) {
            hideFunc();
        } else {
            showFunc();
        }
    }

    private void showFunc() {
        // flArea is shown before the slide-in animations start, so the bars are visible while they
        // animate.
        mBinding.flArea.setVisibility(View.VISIBLE);
        final Animation topAnim = AnimationUtils.loadAnimation(this, R.anim.anim_top_in);
        mBinding.superTitleBar.startAnimation(topAnim);
        if (hasReport()) {
            final Animation rightReportAnim = AnimationUtils.loadAnimation(this, R.anim.anim_right_in);
            mBinding.tvTopRight.startAnimation(rightReportAnim);
        }
        if (mModel != null && mModel.mImButtonModel != null) { // IM导购按钮
            final Animation rightBtnAnim = AnimationUtils.loadAnimation(this, R.anim.anim_right_in);
            mBinding.tvConsult.startAnimation(rightBtnAnim);
        }
    }

    private void hideFunc() {
        // Already-hidden bars are left alone, so a second hide does not replay the animations.
        if (mBinding.flArea.getVisibility() != View.VISIBLE) {
            return;
        }

        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_top_out);
        mBinding.superTitleBar.startAnimation(animation);
        if (hasReport()) {
            final Animation rightAnim = AnimationUtils.loadAnimation(this, R.anim.anim_right_out);
            mBinding.tvTopRight.startAnimation(rightAnim);
        }
        if (mModel != null && mModel.mImButtonModel != null) { // IM导购按钮
            final Animation rightBtnAnim = AnimationUtils.loadAnimation(this, R.anim.anim_right_out);
            mBinding.tvConsult.startAnimation(rightBtnAnim);
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // flArea becomes GONE only when the top bar animation ends, so the views stay
                // visible while they slide out.
                mBinding.flArea.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // nothing
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // nothing
            }
        });
    }

    /**
     * Set in changeToFlawPoint and cleared by the image-stop callback, the point-tap handler and
     * the end of the tap zoom. While it is true, further moves are ignored.
     */
    boolean mIsAnimating;
    /**
     * Recomputed on every changeToFlawPoint and true only for tab clicks; the point-tap handler
     * reads it.
     */
    private boolean mOnlyRotate;

    // source 1: point click
    // source 2: flaw switch
    // source 3: tab click
    private void changeToFlawPoint(final int imgInd, final int pointInd, final int source) {
        mOnlyRotate = source == SOURCE_TAB_CHANGE;
        int oldImgInd = mBinding.layoutVrFlaw.getSelectImgInd();
        int oldPointInd = mBinding.layoutVrFlaw.getSelectPointInd();
        if (oldImgInd == imgInd && oldPointInd == pointInd
                && oldImgInd != DEFAULT_INDEX && oldPointInd != DEFAULT_INDEX) {
            if (mFlawDetailDialog != null && mFlawDetailDialog.isShowing()) {
                return;
            }
        }

        if (mIsAnimating) { // 如果图片正在进行动画，则直接返回
            return;
        }
        mIsAnimating = true;
        if (mFlawDetailDialog != null && mFlawDetailDialog.isShowing()) {
            mFlawDetailDialog.dismissByUser(true);
        }

        mBinding.layoutVrFlaw.clearPointSelection();
        if (mBinding.layoutVrFlaw.getScale() > 1 && source == SOURCE_POINT_CLICK) { // 外观图放大的情况下，切换图片
            mBinding.layoutVrFlaw.resetScale();
            mBinding.layoutVrFlaw.selectPoint(imgInd, pointInd);
        } else {
            mBinding.layoutVrFlaw.animateToPoint(imgInd, pointInd, false,
                    new PhotoViewAttacher.OnViewZoomAnimationListener() {
                        @Override
                        public void onAnimationUpdate(float scale) {

                        }

                        @Override
                        public void onAnimationEnd() {
                            if (source != SOURCE_FLAW_SWITCH) {
                                mBinding.layoutVrFlaw.showPoints(imgInd);
                            }
                            mBinding.layoutVrFlaw.resetScale();
                            mBinding.layoutVrFlaw.selectPoint(imgInd, pointInd);
                        }
                    });
        }
    }

    /**
     * Clears every selected tab and refreshes the adapter once for each tab it changed.
     */
    private void resetTabStatus() {
        if (EmptyUtil.isEmpty(mFlawTabList)) {
            return;
        }

        for (ItemFlawTabModel tabModel : mFlawTabList) {
            if (tabModel == null) {
                continue;
            }

            if (tabModel.selected) {
                tabModel.selected = false;
                if (mFlawTabAdapter != null) {
                    mFlawTabAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Marks only position pos as selected; a position outside the list leaves every tab unchanged.
     */
    private void changeTabStatus(int pos) { // 切换底部大tab的角标样式
        if (EmptyUtil.isEmpty(mFlawTabList)) {
            return;
        }

        if (pos < 0 || pos > mFlawTabList.size() - 1) {
            return;
        }

        for (int i = 0; i < mFlawTabList.size(); i++) {
            ItemFlawTabModel model = mFlawTabList.get(i);
            model.selected = pos == i;
        }
        if (mFlawTabAdapter != null) {
            mFlawTabAdapter.notifyDataSetChanged();
        }
    }

    /*
     * 初始化安全框位置
     */
    private void initSafeView() {
        if (mBinding == null) {
            return;
        }

        FrameLayout.LayoutParams layoutLeft = new FrameLayout.LayoutParams(
                (int) mBinding.layoutVrFlaw.getSafeAreaWidth(),
                (int) mBinding.layoutVrFlaw.getSafeAreaHeight()
        );
        layoutLeft.leftMargin = (int) mBinding.layoutVrFlaw.getSafeAreaLeftXMin();
        layoutLeft.topMargin = (int) mBinding.layoutVrFlaw.getSafeAreaYMin();
        mBinding.viewSafeLeft.setLayoutParams(layoutLeft);

        FrameLayout.LayoutParams layoutRight = new FrameLayout.LayoutParams(
                (int) mBinding.layoutVrFlaw.getSafeAreaWidth(),
                (int) mBinding.layoutVrFlaw.getSafeAreaHeight()
        );
        layoutRight.leftMargin = (int) mBinding.layoutVrFlaw.getSafeAreaRightXMin();
        layoutRight.topMargin = (int) mBinding.layoutVrFlaw.getSafeAreaYMin();
        mBinding.viewSafeRight.setLayoutParams(layoutRight);
    }

    @Override
    public String getPageType() {
        return PageType.PANORAMA.getPageType();
    }

    /**
     * The page key is the same string as the page type.
     */
    @Override
    public String getPageKey() {
        return getPageType();
    }

    @Override
    public String getPageMti() {
        return MtiTrackCarExchangeConfig.buildPageMti(
                PageType.PANORAMA.getPageType(),
                "", "", ""
        );
    }

    /**
     * Carries the same car id, flaw status and image count that the click tracks send.
     */
    @Override
    public HashMap<String, String> getPageExtra() {
        HashMap<String, String> map = new HashMap<>();
        map.put("carid", mClueId);
        map.put(TRACK_KEY_SHOW_FLAW, String.valueOf(mFlawStatus));
        map.put(TRACK_KEY_COUNT, String.valueOf(mImgCount));
        return map;
    }

    @Override
    public String getPagePmti() {
        return mPmti;
    }
}
