/*
 * Shows a landscape VR view of a car. It reads a clue id from the intent and requests VR info
 * through VrDetailViewModel. On success it loads exterior photos into the binding's vrView, a
 * first set tracked as the blur type and then the full set when the model offers both, while
 * interior images load separately and are posted on the event bus. Flaw data drives a tab strip,
 * point taps and a FlawDetailDialog, and each flaw change runs through changeToFlawPoint, guarded
 * by mIsAnimating and mOnlyRotate. Load stamps gather in mLoadTimeMap and mImageInfoMap and go out
 * through trackLoadTime. Each lifecycle override routes its body through the TraceActivity aspect,
 * using a closure class and a join point descriptor built in ajc$preClinit.
 */
package com.cylavik.framework.service.vr;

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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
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
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.data.event.WebFinishEvent;
import com.oblalor.android.data.event.vr.PanoFileFinishEvent;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.detail.BaseDetailsVrActivity;
import com.oblalor.android.haoche_c.ui.event.DialogActivityDismissEvent;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.im.chatPresenter.NativeImInterceptor;
import com.oblalor.android.network.model.detail.VrInfoModel;
import com.oblalor.android.network.model.vr.FlawTabModel;
import com.oblalor.android.network.model.vr.ItemFlawTabModel;
import com.oblalor.android.network.model.vr.OutImgModel;
import com.oblalor.android.network.model.vr.PointImgModel;
import com.oblalor.android.network.model.vr.PointModel;
import com.oblalor.android.network.model.vr.VrImButtonModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.service.AbTestService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.TkPMtiRecordInstance;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.service.R;
import com.cylavik.framework.service.databinding.ActivityVrDetailBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VR详情页
 */
public class VrDetailActivity extends BaseDetailsVrActivity implements View.OnClickListener {

    /**
     * Origins passed to changeToFlawPoint. A tapped point may reset zoom and select at once. A
     * dialog switch skips showPoints. A tab change sets mOnlyRotate, so the point-select listener
     * only syncs tabs.
     */
    private static final int SOURCE_POINT_CLICK = 1;
    private static final int SOURCE_FLAW_SWITCH = 2;
    private static final int SOURCE_TAB_CHANGE = 3;

    /**
     * Values sent as the type param of trackLoadError: the first exterior pass, the
     * high-definition exterior pass, and the interior images.
     */
    private static final int TYPE_EXTERIOR_BLUR = 1;
    private static final int TYPE_EXTERIOR_HD = 2;
    private static final int TYPE_INNER = 3;

    /**
     * Intent extra holding the clue id. An empty value stops initViews before any request is sent.
     */
    public static final String PARAM_CLUE_ID = "clueId";
    public static final String TAG = "VrDetailActivity";
    // Key for Track
    /**
     * 内外饰图片下载总时间
     */
    public static final String TRACK_KEY_LOAD_TIME = "vr_download_time";
    /**
     * Sent by onPause as mHttpEnd minus mHttpStart. This is the time from sending the first VR
     * info request to the latest observer result whose status is not 1.
     */
    public static final String TRACK_KEY_HTTP_TIME = "http_request_time";
    /**
     * Sent by onPause as the time from mEndLoadTime to the pause.
     */
    public static final String TRACK_KEY_BROWSE_TIME = "time_after_download";

    /**
     * Keys in mLoadTimeMap. firstImage, vrImage, downloadStart, downloadThumbnailEnd and
     * downloadEnd store System.currentTimeMillis() stamps.
     */
    public static final String TRACK_KEY_FIRST_IMG_TIME = "firstImage";

    public static final String TRACK_KEY_VR_IMG_TIME = "vrImage";
    public static final String TRACK_KEY_DOWNLOAD_START = "downloadStart";

    public static final String TRACK_KEY_DOWNLOAD_THUMBNAIL_END = "downloadThumbnailEnd";

    public static final String TRACK_KEY_DOWNLOAD_HD_END = "downloadEnd";
    /**
     * Holds mEndLoadTime minus mStartLoadTime and is overwritten by each pass. After the
     * high-definition pass it spans both passes, for example a start of 1000 and an end of 4500
     * give 3500.
     */
    public static final String TRACK_KEY_LOAD_ALL_TIME = "loadtime";

    /**
     * Shared params: isSuccess is "1" or "0" from mLoadSuccess, show_flaw is mFlawStatus, and
     * imageCount is mImgCount.
     */
    public static final String TRACK_KEY_LOAD_SUCCESS = "isSuccess";
    public static final String TRACK_KEY_SHOW_FLAW = "show_flaw";
    public static final String TRACK_KEY_COUNT = "imageCount";

    /**
     * Stamp taken in initViews when the VR info request is first sent; it is not taken when
     * offline.
     */
    public static final String TRACK_KEY_VIEW_APPEAR = "viewDidAppear";

    /**
     * Stamp taken in onDestroy just before the final trackLoadTime.
     */
    public static final String TRACK_KEY_VIEW_DESTORY_TIME = "viewWillDisappear";

    /**
     * Keys of mImageInfoMap, filled by handleFileInfo with the summed file length in bytes and the
     * size of the first image that decodes.
     */
    public static final String TRACK_KEY_TOTAL_SIZE = "totalSize";
    public static final String TRACK_KEY_WIDTH = "width";
    public static final String TRACK_KEY_HEIGHT = "height";

    /**
     * Returned by getOutImgIndex when no exterior image matches. It is stored as a tab's
     * imgPosition and can be passed on from a tab click.
     */
    private static final int DEFAULT_INDEX = -1;

    // AspectJ join points for lifecycle tracing
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;

    private ActivityVrDetailBinding mBinding;
    private VrDetailViewModel mViewModel;

    /**
     * Latest successful VR info. It is null until the observer receives data, which is why most
     * helpers return early on null.
     */
    private VrInfoModel mModel;
    /**
     * Set in onResume and read in onPause to compute showtime.
     */
    private long mStartTime = 0;
    /**
     * Set in setData before the first exterior pass; both passes measure loadtime from here.
     */
    private long mStartLoadTime = 0;
    private LayoutLoadingHelper mLayoutLoadingHelper;
    private String mClueId = "";
    private VrPhotoModel mVrPhotoModel;
    /**
     * Created on the first showFlawDetail and reused afterwards; its status listener is attached
     * only once.
     */
    private FlawDetailDialog mFlawDetailDialog;

    /**
     * Tabs from mModel.mFlawTabModel. setFlawTabInfo fills each item's imgPosition, and
     * changeTabStatus and resetTabStatus toggle its selected flag.
     */
    private List<ItemFlawTabModel> mFlawTabList;
    private FlawTabAdapter mFlawTabAdapter;
    /**
     * Every PointImgModel, flattened across images and points by handleFlawImg. Each entry's
     * flawImgIndex is its position in this list.
     */
    private List<PointImgModel> mFlawImgList;

    /**
     * 内外饰图片下载结束时间
     */
    private long mEndLoadTime;
    /**
     * http请求起止时间
     */
    private long mHttpEnd;
    private long mHttpStart;

    /**
     * Key for the incoming tk_p_mti in TkPMtiRecordInstance, also passed to each track's
     * setParentMtiByKey. onStop removes the record.
     */
    private final String mMtiPageKey = "native_vr";
    private String mTkPmti;
    /**
     * Sent in full by trackLoadTime. Most values are epoch-millisecond stamps; loadtime is a
     * duration.
     */
    private Map<String/**打点key*/, Long/**时间*/> mLoadTimeMap = new HashMap<>();
    private Map<String/**打点key*/, Long/**图片信息*/> mImageInfoMap = new HashMap<>();

    /**
     * File count of the latest finished exterior pass, or 0 when the list is empty.
     */
    private int mImgCount;
    private boolean mLoadSuccess;
    /**
     * 1 when the model has a non-empty flaw tab list, 2 otherwise. It stays 0 until data arrives.
     */
    private int mFlawStatus;
    /**
     * Set by changeToFlawPoint. A gesture end, the point-select listener or the zoom-end callback
     * clears it. While it is true, further flaw changes are dropped.
     */
    boolean mIsAnimating;
    /**
     * True when the latest changeToFlawPoint came from a tab. The point-select listener then syncs
     * tabs instead of zooming and opening the dialog.
     */
    private boolean mOnlyRotate;

    static {
        // Builds the join point descriptors before any lifecycle override can use them.
        ajc$preClinit();
    }

    /**
     * Creates one static join point descriptor per traced lifecycle method. Each override pairs
     * its descriptor with the instance through Factory.makeJP.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("VrDetailActivity.java", VrDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onConfigurationChanged", "com.cylavik.framework.service.vr.VrDetailActivity",
                        "android.content.res.Configuration", "newConfig", "", "void"), 204);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.cylavik.framework.service.vr.VrDetailActivity", "", "", "", "void"), 787);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStart", "com.cylavik.framework.service.vr.VrDetailActivity", "", "", "", "void"), 813);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.cylavik.framework.service.vr.VrDetailActivity", "", "", "", "void"), 820);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStop", "com.cylavik.framework.service.vr.VrDetailActivity", "", "", "", "void"), 836);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.cylavik.framework.service.vr.VrDetailActivity", "", "", "", "void"), 843);
    }

    /**
     * Body of onConfigurationChanged. The counter is raised around the super call, so a traced
     * lifecycle method entered from inside runs inline instead of entering the aspect again. The
     * finally block lowers the counter even when an exception is thrown.
     */
    static final void onConfigurationChanged_aroundBody0(VrDetailActivity activity, Configuration newConfig,
            JoinPoint point) {
        TraceActivity.cflowCounter.inc();
        try {
            activity.super$onConfigurationChanged(newConfig);
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    /**
     * Builds a join point for this call. If no traced body is running, it hands a closure over
     * {this, newConfig, point} to the aspect's aroundLifecycle and returns; the body runs only
     * when the aspect proceeds through that closure. Otherwise the body runs inline. Any throwable
     * passes out unchanged through rethrow$.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, newConfig);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] args = {this, newConfig, point};
                aspect.aroundLifecycle(new VrDetailActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onConfigurationChanged_aroundBody0(this, newConfig, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Order matters: the binding must exist before listeners are set, and bindData attaches the
     * observer before loadVrInfo is first called. With no clue id it returns before initError, so
     * mLayoutLoadingHelper is still null and showError only shows the top bar and hides the report
     * button. The EventBus registration stays until onDestroy.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        hideStatusBar();
        ARouterManager.inject(this);
        EventBusService.getInstance().register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vr_detail);
        mBinding.setClickListener(this);
        mBinding.layoutError.setClickListener(this);
        mViewModel = ViewModelProviders.of(this).get(VrDetailViewModel.class);
        Intent intent = getIntent();
        // With no intent, mClueId keeps its empty default and the next check shows the error.
        if (intent != null) {
            mClueId = intent.getStringExtra(PARAM_CLUE_ID);
            mTkPmti = intent.getStringExtra("tk_p_mti");
            TkPMtiRecordInstance.getInstance().put(mMtiPageKey, mTkPmti);
        }
        if (TextUtils.isEmpty(mClueId)) {
            showError(getString(R.string.no_net));
            return;
        }
        bindData();
        initError();
        initRotateView();
        // Offline, the loading helper shows its error and its retry command reloads later. The
        // timing stamps are taken only when the request is actually sent.
        if (!NetworkUtil.isNetworkAvailable()) {
            showError(getString(R.string.no_net));
        } else {
            mHttpStart = System.currentTimeMillis();
            mLoadTimeMap.put(TRACK_KEY_VIEW_APPEAR, System.currentTimeMillis());
            if (mLayoutLoadingHelper != null) {
                mLayoutLoadingHelper.showLoading();
            }
            mViewModel.loadVrInfo(mClueId);
        }
        // Runs on both the offline and the online path to size the safe-area overlays.
        initSafeView();
    }

    private void bindData() {
        if (mViewModel == null) {
            return;
        }
        // Status 2 stores the model and builds the page. Status -1 shows the message as a toast.
        // Status 1 changes nothing, so the loading view stays. Any other status only reveals
        // content. Every branch except status 1 stamps mHttpEnd.
        mViewModel.observeInfo(this, new BaseObserver<Resource<Model<VrInfoModel>>>() {
            @Override
            protected void onValue(Resource<Model<VrInfoModel>> resource) {
                switch (resource.status) {
                    case 2:
                        mHttpEnd = System.currentTimeMillis();
                        // A success without a payload still reveals the top bar and vrView but
                        // loads nothing, and mModel keeps its previous value.
                        if (resource.data == null || resource.data.data == null) {
                            mBinding.loadingView.setVisibility(View.GONE);
                            showContent();
                            break;
                        }
                        // mModel is assigned before showContent, so hasReport reflects the new
                        // report URL.
                        mModel = resource.data.data;
                        // Example: a tab model whose flawTabs list is empty gives 2, the same as
                        // having no tab model; one or more tabs give 1.
                        mFlawStatus = mModel.mFlawTabModel == null || EmptyUtil.isEmpty(mModel.mFlawTabModel.flawTabs) ? 2 : 1;
                        setData();
                        showContent();
                        break;
                    case -1:
                        mHttpEnd = System.currentTimeMillis();
                        showContent();
                        mBinding.loadingView.setVisibility(View.GONE);
                        ToastUtil.showAction(resource.message);
                        break;
                    case 1:
                        break;
                    default:
                        mHttpEnd = System.currentTimeMillis();
                        showContent();
                        mBinding.loadingView.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * Keeps the top bar visible and hides the report button. The error layout itself shows only
     * after initError has created the helper.
     */
    private void showError(String errorMsg) {
        mBinding.layoutTop.setVisibility(View.VISIBLE);
        mBinding.btnCheck.setVisibility(View.GONE);
        if (mLayoutLoadingHelper != null) {
            mLayoutLoadingHelper.showError(errorMsg);
        }
    }

    /**
     * Controls whether the function layout may toggle. It returns false when both mOutImgList and
     * the interior images exist; otherwise it returns true if the exterior or interior images are
     * missing. Example: no out images, exterior [a] and interior [b] give false; out images with
     * no interior images give true.
     */
    private boolean isEmpty() {
        if (mModel == null) {
            return true;
        }
        if (!EmptyUtil.isEmpty(mModel.mOutImgList) && !EmptyUtil.isEmpty(mModel.mInteriorImages)) {
            return false;
        }
        return EmptyUtil.isEmpty(mModel.mExteriorImages) || EmptyUtil.isEmpty(mModel.mInteriorImages);
    }

    /**
     * Reveals the top bar and vrView and hides the error layout. The report button appears only
     * when hasReport is true.
     */
    private void showContent() {
        mBinding.layoutTop.setVisibility(View.VISIBLE);
        mBinding.btnCheck.setVisibility(hasReport() ? View.VISIBLE : View.GONE);
        mBinding.vrView.setVisibility(View.VISIBLE);
        mBinding.layoutError.getRoot().setVisibility(View.GONE);
    }

    private boolean hasReport() {
        return mModel != null && !TextUtils.isEmpty(mModel.mReportUrl);
    }

    /**
     * The helper switches among the flaw, error and loading layouts by id. Its retry command
     * repeats the request with the same clue id.
     */
    private void initError() {
        mLayoutLoadingHelper = new LayoutLoadingHelper(mBinding.getRoot(), R.id.layout_vr_flaw, R.id.error_layout, R.id.loading_layout);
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
     * Needs mModel and mViewModel. It builds the full photo model, then loads exterior photos into
     * vrView. If toPhotoModel yields exterior images, those load first and loadHdPhotos later
     * loads the full model; otherwise the full model loads at once. Interior images load
     * separately through their own VrPhotoLoader, and flaw pictures are flattened at the end.
     */
    private void setData() {
        if (mModel == null || mViewModel == null) {
            return;
        }
        mBinding.tvTitle.setText(mModel.mTitle);
        // 车况相关
        setFlawTabInfo();
        mVrPhotoModel = mViewModel.buildPhotoModel(mModel);
        // Both stamps mark the start of the first pass; loadtime durations are measured from
        // mStartLoadTime.
        mStartLoadTime = System.currentTimeMillis();
        mLoadTimeMap.put(TRACK_KEY_DOWNLOAD_START, System.currentTimeMillis());
        VrPhotoModel photoModel = mViewModel.toPhotoModel(mModel);
        // The callbacks capture photoModel and test it again to tell the two-pass case from the
        // single pass.
        mBinding.vrView.loadPhotos(photoModel != null && photoModel.existExteriorImages() ? photoModel : mVrPhotoModel, true, new LoadCallback() {
            @Override
            public void onProgress(int index, int total, int type) {

            }

            @Override
            public void onFileLoaded(VrLocalFileModel file) {
                mLoadTimeMap.put(TRACK_KEY_FIRST_IMG_TIME, System.currentTimeMillis());
                // The flaw bars show only when out images exist: layoutFlaw if a flaw tab model
                // exists, layoutNoFlaw otherwise, and neither bar without out images.
                if (mModel == null || EmptyUtil.isEmpty(mModel.mOutImgList)) {
                    mBinding.layoutFlaw.setVisibility(View.GONE);
                    mBinding.layoutNoFlaw.setVisibility(View.GONE);
                } else if (mModel.mFlawTabModel != null) {
                    // 有缺陷
                    mBinding.layoutFlaw.setVisibility(View.VISIBLE);
                    mBinding.layoutNoFlaw.setVisibility(View.GONE);
                } else {
                    // 无缺陷
                    mBinding.layoutFlaw.setVisibility(View.GONE);
                    mBinding.layoutNoFlaw.setVisibility(View.VISIBLE);
                }
                mBinding.layoutChangeInner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFilesLoaded(List<VrLocalFileModel> files) {
                // In the two-pass case this pass ends at the thumbnail stamp, and file info and
                // tracking wait for loadHdPhotos. In the single pass this is the final result, so
                // file info is gathered and tracked here.
                String trackKey = TRACK_KEY_DOWNLOAD_HD_END;
                if (photoModel != null && photoModel.existExteriorImages()) {
                    trackKey = TRACK_KEY_DOWNLOAD_THUMBNAIL_END;
                } else {
                    handleFileInfo(files);
                }
                mImgCount = EmptyUtil.isEmpty(files) ? 0 : files.size();
                mLoadTimeMap.put(trackKey, System.currentTimeMillis());
                mEndLoadTime = System.currentTimeMillis();
                mLoadTimeMap.put(TRACK_KEY_LOAD_ALL_TIME, mEndLoadTime - mStartLoadTime);
                mLoadSuccess = true;
                mBinding.loadingView.setVisibility(View.GONE);
                // The high-definition pass starts only after the first pass succeeds; a failed
                // first pass never reaches it.
                if (photoModel != null && photoModel.existExteriorImages()) {
                    loadHdPhotos(photoModel);
                } else {
                    trackLoadTime();
                }
            }

            @Override
            public void onLoadFailed(int type, String msg, String solution, String... detail) {
                mBinding.loadingView.setVisibility(View.GONE);
                mLoadSuccess = false;
                mEndLoadTime = System.currentTimeMillis();
                mLoadTimeMap.put(TRACK_KEY_LOAD_ALL_TIME, mEndLoadTime - mStartLoadTime);
                String errorDetail = "";
                if (!EmptyUtil.isEmpty(detail)) {
                    errorDetail = detail[0];
                }
                trackLoadError(photoModel != null && photoModel.existExteriorImages() ? TYPE_EXTERIOR_BLUR : TYPE_EXTERIOR_HD, msg, errorDetail, solution);
            }
        });
        // Interior images use their own loader with the application context. When they arrive,
        // their files are posted as a PanoFileFinishEvent and the vrImage stamp is taken. An empty
        // list posts nothing.
        VrPhotoLoader loader = new VrPhotoLoader();
        loader.loadInteriorImages(getApplicationContext(), mVrPhotoModel, new LoadCallback() {
            @Override
            public void onFilesLoaded(List<VrLocalFileModel> files) {
                if (EmptyUtil.isEmpty(files)) {
                    return;
                }
                List<File> fileList = new ArrayList<>(files.size());
                for (VrLocalFileModel file : files) {
                    fileList.add(file.file);
                }
                EventBusService.getInstance().post(new PanoFileFinishEvent(fileList));
                mLoadTimeMap.put(TRACK_KEY_VR_IMG_TIME, System.currentTimeMillis());
            }

            @Override
            public void onProgress(int index, int total, int type) {

            }

            @Override
            public void onFileLoaded(VrLocalFileModel file) {

            }

            @Override
            public void onLoadFailed(int type, String msg, String solution, String... detail) {
                String errorDetail = "";
                if (!EmptyUtil.isEmpty(detail)) {
                    errorDetail = detail[0];
                }
                trackLoadError(TYPE_INNER, msg, errorDetail, solution);
            }
        });
        handleFlawImg();
        // The binding receives the IM button model, which may be null.
        mBinding.setImButton(mModel.mImButtonModel);
    }

    /**
     * Second exterior pass with the full model, started only from the first pass's success. On
     * success it overwrites mImgCount, the HD end stamp and loadtime, gathers file info, and sends
     * trackLoadTime. On failure it reports TYPE_EXTERIOR_HD and leaves mEndLoadTime unchanged.
     */
    private void loadHdPhotos(VrPhotoModel photoModel) {
        if (photoModel == null || !photoModel.existExteriorImages()) {
            return;
        }
        mBinding.vrView.loadPhotos(mVrPhotoModel, false, new LoadCallback() {
            @Override
            public void onFilesLoaded(List<VrLocalFileModel> files) {
                mImgCount = EmptyUtil.isEmpty(files) ? 0 : files.size();
                mLoadTimeMap.put(TRACK_KEY_DOWNLOAD_HD_END, System.currentTimeMillis());
                mEndLoadTime = System.currentTimeMillis();
                mLoadTimeMap.put(TRACK_KEY_LOAD_ALL_TIME, mEndLoadTime - mStartLoadTime);
                mLoadSuccess = true;

                handleFileInfo(files);
                trackLoadTime();
            }

            @Override
            public void onProgress(int index, int total, int type) {

            }

            @Override
            public void onFileLoaded(VrLocalFileModel file) {

            }

            @Override
            public void onLoadFailed(int type, String msg, String solution, String... detail) {
                mLoadSuccess = false;
                mLoadTimeMap.put(TRACK_KEY_LOAD_ALL_TIME, System.currentTimeMillis() - mStartLoadTime);
                String errorDetail = "";
                if (!EmptyUtil.isEmpty(detail)) {
                    errorDetail = detail[0];
                }
                trackLoadError(TYPE_EXTERIOR_HD, msg, errorDetail, solution);
            }
        });
    }

    /**
     * Example: files of 100, 200 and 300 bytes, where the first decodes to 4000x2000, give
     * totalSize 600, width 4000 and height 2000 after a single decode.
     */
    private void handleFileInfo(List<VrLocalFileModel> files) {
        if (EmptyUtil.isEmpty(files)) {
            return;
        }
        long totalSize = 0;
        long width = 0;
        long height = 0;
        for (VrLocalFileModel fileModel : files) {
            if (fileModel == null) {
                continue;
            }
            File file = fileModel.file;
            if (file == null) {
                continue;
            }
            // Size is added for every non-null file, even after the dimensions are known.
            totalSize += file.length();

            // 已经获取到了长宽
            if (width != 0 && height != 0) {
                continue;
            }
            // Full bitmaps are decoded only until a nonzero width and height are found; later
            // files only add their size.
            final Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
            // 判断是否获取到了bitmap
            if (bm != null && !bm.isRecycled()) {
                width = bm.getWidth();
                height = bm.getHeight();
            }
        }
        // If no file decodes, the keys are still written, with 0 for width and height.
        mImageInfoMap.put(TRACK_KEY_TOTAL_SIZE, totalSize);
        mImageInfoMap.put(TRACK_KEY_WIDTH, width);
        mImageInfoMap.put(TRACK_KEY_HEIGHT, height);
    }

    /**
     * Sends one monitor event with every entry of mLoadTimeMap and mImageInfoMap as a string, plus
     * car id, success, flaw status and image count. It is called after the final exterior pass and
     * again from onDestroy. The maps are never cleared, so later calls resend earlier values.
     */
    private void trackLoadTime() {
        CommonClickTrack track = new CommonClickTrack(StatisticTrack.StatisticTrackType.MONITOR,
                PageType.PANORAMA, getClass());
        track.setParentMtiByKey(mMtiPageKey).setEventId("901577071045");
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
        track.putParams("carid", mClueId)
                .putParams(TRACK_KEY_LOAD_SUCCESS, mLoadSuccess ? "1" : "0")
                .putParams(TRACK_KEY_SHOW_FLAW, String.valueOf(mFlawStatus))
                .putParams(TRACK_KEY_COUNT, String.valueOf(mImgCount));
        track.asyncCommit();
    }

    /**
     * type 1: 模糊图
     * 2: 高清图
     * 3: 内饰图
     */
    private void trackLoadError(int type, String msg, String detail, String url) {
        CommonClickTrack track = new CommonClickTrack(StatisticTrack.StatisticTrackType.MONITOR,
                PageType.PANORAMA, getClass());
        track.putParams("type", String.valueOf(type));
        if (!TextUtils.isEmpty(msg)) {
            track.putParams("load_error_msg", msg);
        }
        if (!TextUtils.isEmpty(detail)) {
            track.putParams("load_error_detail", detail);
        }
        if (!TextUtils.isEmpty(url)) {
            track.putParams("load_error_url", url);
        }
        track.putParams("carid", mClueId);
        track.asyncCommit();
    }

    /**
     * Runs only when both the flaw tab model and the out images exist. It sets the total tab on
     * the binding and resolves each tab's imgServerInd to an index in mOutImgList. It then creates
     * the adapter and its click handler once, or refreshes the existing adapter with the new list.
     */
    private void setFlawTabInfo() {
        if (mModel == null) {
            return;
        }
        FlawTabModel flawTabModel = mModel.mFlawTabModel;
        List<OutImgModel> outImgList = mModel.mOutImgList;
        if (flawTabModel == null || EmptyUtil.isEmpty(outImgList)) {
            return;
        }
        // total
        ItemFlawTabModel totalFlawTabModel = flawTabModel.totalFlawTabModel;
        mBinding.setTotalFlawTab(totalFlawTabModel);

        mFlawTabList = flawTabModel.flawTabs;
        if (EmptyUtil.isEmpty(mFlawTabList)) {
            return;
        }
        for (ItemFlawTabModel item : mFlawTabList) {
            if (item == null) {
                continue;
            }
            // Example: out images with server indexes ["a", "b"] and a tab with imgServerInd "b"
            // give imgPosition 1; an unknown or empty index gives -1.
            item.imgPosition = getOutImgIndex(item.imgServerInd);
        }

        if (mFlawTabAdapter == null) {
            mFlawTabAdapter = new FlawTabAdapter(this);
            mFlawTabAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, ViewHolder holder, int position) {
                    // The clicked position is part of the track key. The tab's title and flaw
                    // count go into anls_info only when the position is in range.
                    String trackKey = MtiTrackCarExchangeConfig.buildTrackKey(PageType.PANORAMA.getPageType(),
                            "bottom", "fuc", String.valueOf(position));
                    Map<String, Object> anls_info = new HashMap<>();
                    if (!EmptyUtil.isEmpty(mFlawTabList) && position >= 0 && position < mFlawTabList.size()) {
                        ItemFlawTabModel item = mFlawTabList.get(position);
                        if (item != null) {
                            anls_info.put("name", item.title);
                            anls_info.put("cnt", item.flawCount);
                        }
                    }
                    CommonClickTrack track = new CommonClickTrack(PageType.PANORAMA, getClass());
                    track.setParentMtiByKey(mMtiPageKey)
                            .setMti(trackKey)
                            .putParams("carid", mClueId)
                            .putParams("anls_info", anls_info.toString())
                            .asyncCommit();
                    // Clicking the already selected tab does nothing. Any other tab moves to its
                    // image, with point index -1, as a tab change.
                    if (!EmptyUtil.isEmpty(mFlawTabList) && position >= 0 && position <= mFlawTabList.size() - 1) {
                        ItemFlawTabModel itemFlawTabModel = mFlawTabList.get(position);
                        // 已经选中则不操作
                        if (itemFlawTabModel != null && !itemFlawTabModel.selected) {
                            changeToFlawPoint(itemFlawTabModel.imgPosition, -1, SOURCE_TAB_CHANGE);
                        }
                    }
                }

                @Override
                public boolean onItemLongClick(View v, ViewHolder holder, int position) {
                    return false;
                }
            });
            mFlawTabAdapter.setItems(mFlawTabList);
            mBinding.rvFlawTab.setAdapter(mFlawTabAdapter);
        } else {
            mFlawTabAdapter.setItems(mFlawTabList);
            mFlawTabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear search that returns the first index whose non-empty imgServerIndex equals
     * serverIndex. Null entries and entries with an empty index are skipped but still count toward
     * the index.
     */
    private int getOutImgIndex(String serverIndex) {
        if (mModel == null) {
            return DEFAULT_INDEX;
        }
        if (TextUtils.isEmpty(serverIndex)) {
            return DEFAULT_INDEX;
        }
        List<OutImgModel> infoList = mModel.mOutImgList;
        if (!EmptyUtil.isEmpty(infoList)) {
            for (int i = 0; i < infoList.size(); i++) {
                OutImgModel outImgModel = infoList.get(i);
                if (outImgModel == null) {
                    continue;
                }
                String imgServerIndex = outImgModel.imgServerIndex;
                if (TextUtils.isEmpty(imgServerIndex)) {
                    continue;
                }
                if (imgServerIndex.equals(serverIndex)) {
                    return i;
                }
            }
        }
        return DEFAULT_INDEX;
    }

    /**
     * Builds mFlawImgList in image, then point, then picture order, tagging each entry with its
     * out image index, point index and position in the list. Example: image 0 point 0 with two
     * pictures and image 1 point 0 with one picture give three entries, the last with outImgIndex
     * 1, flawPointIndex 0 and flawImgIndex 2. With no out images, any list from an earlier call is
     * kept.
     */
    private void handleFlawImg() {
        if (mModel == null) {
            return;
        }
        List<OutImgModel> outImgModelList = mModel.mOutImgList;
        if (EmptyUtil.isEmpty(outImgModelList)) {
            return;
        }
        mFlawImgList = new ArrayList<>();
        for (int i = 0; i < outImgModelList.size(); i++) {
            OutImgModel outImgModel = outImgModelList.get(i);
            if (outImgModel == null) {
                continue;
            }
            ArrayList<PointModel> pointModelList = outImgModel.pointModelList;
            if (EmptyUtil.isEmpty(pointModelList)) {
                continue;
            }
            for (int j = 0; j < pointModelList.size(); j++) {
                PointModel pointModel = pointModelList.get(j);
                if (pointModel == null) {
                    continue;
                }
                List<PointImgModel> pointImgList = pointModel.pointImgList;
                if (EmptyUtil.isEmpty(pointImgList)) {
                    continue;
                }
                for (int k = 0; k < pointImgList.size(); k++) {
                    PointImgModel pointImgModel = pointImgList.get(k);
                    if (pointImgModel == null) {
                        return;
                    }

                    pointImgModel.outImgIndex = i;
                    pointImgModel.flawPointIndex = j;
                    pointImgModel.flawImgIndex = mFlawImgList.size();
                    mFlawImgList.add(pointImgModel);
                }
            }
        }
    }

    /**
     * Dispatches by view id. Back, consult, report and the interior switch each send a click
     * track.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (R.id.tv_flaw_total == vId || R.id.iv_flaw_no == vId) {
        } else if (R.id.btn_back == vId) {
            String trackKey = MtiTrackCarExchangeConfig.buildTrackKey(PageType.PANORAMA.getPageType(),
                    "top", "return", "");
            CommonClickTrack track = new CommonClickTrack(PageType.PANORAMA, getClass());
            track.setParentMtiByKey(mMtiPageKey)
                    .setMti(trackKey)
                    .putParams(TRACK_KEY_SHOW_FLAW, String.valueOf(mFlawStatus))
                    .putParams(TRACK_KEY_COUNT, String.valueOf(mImgCount))
                    .putParams("carid", mClueId)
                    .asyncCommit();
            // The track is queued before the activity finishes.
            finish();
        } else if (R.id.btn_consult == vId) {
            // A logged-out user is sent to login tagged VR_DETAIL_IM, and the LoginEvent handler
            // opens IM for that source. The consult track is sent in both cases.
            if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                openImPage();
            } else {
                Common.getInstance().getService(UserService.class).login(VrDetailActivity.this,
                        UserService.LoginSourceConfig.VR_DETAIL_IM);
            }
            String trackKey = MtiTrackCarExchangeConfig.buildTrackKey(PageType.PANORAMA.getPageType(),
                    "car", "im", "");
            CommonClickTrack track = new CommonClickTrack(PageType.PANORAMA, VrDetailActivity.class);
            track.setMti(trackKey)
                    .putParams("carid", mClueId)
                    .asyncCommit();
        } else if (R.id.btn_check == vId) {
            // The report track is sent even without a report URL. The dialog opens only if
            // hasReport is true, and it receives the same track key as tk_p_mti.
            String trackKey = MtiTrackCarExchangeConfig.buildTrackKey(PageType.PANORAMA.getPageType(),
                    "car", "report", "");
            CommonClickTrack track = new CommonClickTrack(PageType.PANORAMA, getClass());
            track.setParentMtiByKey(mMtiPageKey)
                    .setMti(trackKey)
                    .putParams("carid", mClueId)
                    .putParams(TRACK_KEY_SHOW_FLAW, String.valueOf(mFlawStatus))
                    .putParams(TRACK_KEY_COUNT, String.valueOf(mImgCount))
                    .setEventId("901577070917")
                    .asyncCommit();

            if (hasReport()) {
                Bundle bundle = new Bundle();
                bundle.putString("tk_p_mti", trackKey);
                Html5Manager.showVrReportDialog(this, mModel.mReportUrl, bundle);
            }
        } else if (R.id.refresh_button == v.getId()) {
            if (mViewModel != null) {
                mViewModel.loadVrInfo(mClueId);
            }
        } else if (R.id.ll_change_inner == vId) {
            // Stops any running vrView animation and tracks the switch. It opens the pano web page
            // only when interior images were built, passing the interior photo model's toString
            // form as interior_json.
            mBinding.vrView.clearAnimation();
            String trackKey = MtiTrackCarExchangeConfig.buildTrackKey(PageType.PANORAMA.getPageType(),
                    "bottom", "switch", "");
            CommonClickTrack track = new CommonClickTrack(PageType.PANORAMA, getClass());
            track.setParentMtiByKey(mMtiPageKey)
                    .setMti(trackKey)
                    .putParams(TRACK_KEY_SHOW_FLAW, String.valueOf(mFlawStatus))
                    .putParams(TRACK_KEY_COUNT, String.valueOf(mImgCount))
                    .putParams("carid", mClueId)
                    .setEventId("92597857")
                    .asyncCommit();
            if (mModel == null || mVrPhotoModel == null || EmptyUtil.isEmpty(mVrPhotoModel.mInteriorImages)) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("clue_id", mClueId);
            bundle.putString("pano_title", mModel.mTitle);
            bundle.putString("report_url", mModel.mReportUrl);
            // IM extras are added only when the model has an IM button; the button text is fixed.
            if (mModel.mImButtonModel != null) {
                VrImButtonModel model = mModel.mImButtonModel;
                bundle.putString("im_button_text", "在线咨询");
                bundle.putString("im_pos", mModel.mImButtonModel.mPosInternal);
                bundle.putString("im_message", mModel.mImButtonModel.mMessage);
            }
            bundle.putString("interior_json", mVrPhotoModel.toString());
            ARouterManager.navigate("/vr/pano_web", bundle);
        }
    }

    /**
     * Opens IM only when the IM button has a non-empty mPosExport, which is used as the source;
     * the clue id and the button message go along. Otherwise it does nothing.
     */
    private void openImPage() {
        if (mModel != null && mModel.mImButtonModel != null &&
                !TextUtils.isEmpty(mModel.mImButtonModel.mPosExport)) {
            String urlFrom = mModel.mImButtonModel.mPosExport;
            NativeImInterceptor interceptor = new NativeImInterceptor(VrDetailActivity.this, null,
                    "", urlFrom, "");
            interceptor.requestUriWithSourceAndExtra(urlFrom,
                    "", mClueId, mModel.mImButtonModel.mMessage);
        }
    }

    /**
     * After the super call, sends a show event with showtime since onResume, the download, HTTP
     * and browse durations, the load flags and the image info. Example: resumed at 10000 and
     * paused at 25000 give showtime 15000.
     */
    static final void onPause_aroundBody2(VrDetailActivity activity, JoinPoint point) {
        TraceActivity.cflowCounter.inc();
        try {
            activity.super$onPause();
            long endTime = System.currentTimeMillis();
            long showtime = endTime - activity.mStartTime;
            CommonShowTrack track = new CommonShowTrack(StatisticTrack.StatisticTrackType.SHOW,
                    PageType.PANORAMA, activity.getClass());
            track.setParentMtiByKey(activity.mMtiPageKey)
                    .setEventId("901577070922")
                    .putParams("showtime", String.valueOf(showtime))
                    .putParams("tag", "420")
                    .putParams("carid", activity.mClueId)
                    .putParams(TRACK_KEY_LOAD_TIME, String.valueOf(activity.mEndLoadTime - activity.mStartLoadTime))
                    .putParams(TRACK_KEY_HTTP_TIME, String.valueOf(activity.mHttpEnd - activity.mHttpStart))
                    .putParams(TRACK_KEY_BROWSE_TIME, String.valueOf(System.currentTimeMillis() - activity.mEndLoadTime));
            track.putParams(TRACK_KEY_LOAD_SUCCESS, activity.mLoadSuccess ? "1" : "0");
            track.putParams(TRACK_KEY_SHOW_FLAW, String.valueOf(activity.mFlawStatus));
            track.putParams(TRACK_KEY_COUNT, String.valueOf(activity.mImgCount));
            if (!EmptyUtil.isEmpty(activity.mImageInfoMap)) {
                for (Map.Entry<String, Long> entry : activity.mImageInfoMap.entrySet()) {
                    track.putParams(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            track.asyncCommit();
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    /**
     * Same routing as onConfigurationChanged, with closure 3 and ajc$tjp_1.
     */
    @Override
    protected void onPause() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] args = {this, point};
                aspect.aroundLifecycle(new VrDetailActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onPause_aroundBody2(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Requests landscape on every start; onDestroy requests portrait on API level 27 and above.
     */
    static final void onStart_aroundBody4(VrDetailActivity activity, JoinPoint point) {
        TraceActivity.cflowCounter.inc();
        try {
            activity.super$onStart();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    /**
     * Same routing as onConfigurationChanged, with closure 5 and ajc$tjp_2.
     */
    @Override
    protected void onStart() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] args = {this, point};
                aspect.aroundLifecycle(new VrDetailActivity$AjcClosure5(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onStart_aroundBody4(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * On every resume it hides the status bar, sends the page-load track, starts the showtime
     * clock that onPause reads, and sets the window to immersive.
     */
    static final void onResume_aroundBody6(VrDetailActivity activity, JoinPoint point) {
        TraceActivity.cflowCounter.inc();
        try {
            activity.super$onResume();
            activity.hideStatusBar();
            String trackKey = MtiTrackCarExchangeConfig.buildTrackKey(PageType.PANORAMA.getPageType(), "", "", "");
            DefaultPageLoadTrack track = new DefaultPageLoadTrack(PageType.PANORAMA, activity);
            track.setParentMtiByKey(activity.mMtiPageKey)
                    .setMti(trackKey)
                    .putParams("carid", activity.mClueId)
                    .putParams(TRACK_KEY_SHOW_FLAW, String.valueOf(activity.mFlawStatus))
                    .putParams(TRACK_KEY_COUNT, String.valueOf(activity.mImgCount))
                    .asyncCommit();
            activity.mStartTime = System.currentTimeMillis();
            ScreenUtil.setImmersive(activity.getWindow());
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    /**
     * Same routing as onConfigurationChanged, with closure 7 and ajc$tjp_3.
     */
    @Override
    protected void onResume() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] args = {this, point};
                aspect.aroundLifecycle(new VrDetailActivity$AjcClosure7(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onResume_aroundBody6(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Drops the tk_p_mti record stored under mMtiPageKey in initViews. A later start does not put
     * it back, because initViews is not called again.
     */
    static final void onStop_aroundBody8(VrDetailActivity activity, JoinPoint point) {
        TraceActivity.cflowCounter.inc();
        try {
            activity.super$onStop();
            TkPMtiRecordInstance.getInstance().remove(activity.mMtiPageKey);
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    /**
     * Same routing as onConfigurationChanged, with closure 9 and ajc$tjp_4.
     */
    @Override
    protected void onStop() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] args = {this, point};
                aspect.aroundLifecycle(new VrDetailActivity$AjcClosure9(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onStop_aroundBody8(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Unregisters the EventBus subscription made in initViews, destroys vrView if the binding
     * exists, and requests portrait on API level 27 or higher. It then stamps viewWillDisappear
     * and sends trackLoadTime, so a load event goes out even when loading failed or never started.
     */
    static final void onDestroy_aroundBody10(VrDetailActivity activity, JoinPoint point) {
        TraceActivity.cflowCounter.inc();
        try {
            activity.super$onDestroy();
            EventBusService.getInstance().unregister(activity);
            if (activity.mBinding != null) {
                activity.mBinding.vrView.destroy();
            }
            if (Build.VERSION.SDK_INT >= 27) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            activity.mLoadTimeMap.put(TRACK_KEY_VIEW_DESTORY_TIME, System.currentTimeMillis());
            activity.trackLoadTime();
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    /**
     * Same routing as onConfigurationChanged, with closure 11 and ajc$tjp_5.
     */
    @Override
    protected void onDestroy() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] args = {this, point};
                aspect.aroundLifecycle(new VrDetailActivity$AjcClosure11(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onDestroy_aroundBody10(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Requests landscape again when a web page finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebFinishEvent event) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Reapplies immersive mode after a dialog activity is dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DialogActivityDismissEvent event) {
        ScreenUtil.setImmersive(getWindow());
    }

    /**
     * Only logins started from the consult button open IM, and openImPage runs 1000 ms after the
     * event through ThreadManager.postDelayed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (event == null) {
            return;
        }
        if (event.mLoginFrom == UserService.LoginSourceConfig.VR_DETAIL_IM) {
            ThreadManager.postDelayed(() -> openImPage(), 1000);
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.PANORAMA;
    }

    /**
     * Configures vrView: center-crop images, no long click, point markers 50 dp square with no
     * padding, and a horizontal tab strip. Experiment mode is on in debug builds or when the
     * manual A/B test is on.
     */
    private void initRotateView() {
        mBinding.vrView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        mBinding.vrView.setLongClickable(false);
        mBinding.vrView.setFrameChange(false);
        mBinding.vrView.setPointStyle(1);
        mBinding.vrView.setPointWidth(ScreenUtil.dip2px(50.0f));
        mBinding.vrView.setPointHeight(ScreenUtil.dip2px(50.0f));
        mBinding.vrView.setPointPadding(ScreenUtil.dip2px(0.0f));
        mBinding.rvFlawTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        boolean abTestOn = Common.getInstance().getService(AbTestService.class).isManualAbTestOn("1525");
        mBinding.vrView.setExperimentEnabled(GlobalConfig.isDebug || abTestOn);
        handleGesture();
    }

    /**
     * Sets four listeners on vrView. Image gestures toggle the function layout and keep tab
     * selection in step with the image. Point taps go through changeToFlawPoint. Point selection
     * zooms and opens the dialog. Touch events track scale changes.
     */
    private void handleGesture() {
        if (mBinding == null) {
            return;
        }
        mBinding.vrView.setImgGestureListener(new ImgGestureListener() {
            @Override
            public void onGestureTransform(int index, float x1, float x2, float y1, float y2) {
                displayFunc();
            }

            @Override
            public void onGestureStart(int position) {
                // Starting a gesture on a non-flaw image clears the tab selection at once.
                if (!isTabImg(position)) {
                    resetTabStatus();
                }
            }

            @Override
            public void onGestureEnd(int position) {
                // Every gesture end clears mIsAnimating, which also lets changeToFlawPoint run
                // again.
                stopScroll(position);
                changeTabFromImg(position);
                mIsAnimating = false;
            }

            @Override
            public void onRectUpdate(RectF rectF) {

            }
        });

        mBinding.vrView.setPointGestureListener(new PointGestureListener() {
            @Override
            public void onPointTap(int imgIndex, int pointIndex) {
                String trackKey = MtiTrackCarExchangeConfig.buildTrackKey(PageType.PANORAMA.getPageType(),
                        "car", "flaw", "");
                Map<String, String> anls_info = new HashMap<>();
                anls_info.put("flaw_name", getFlawName(imgIndex, pointIndex));
                CommonClickTrack track = new CommonClickTrack(PageType.PANORAMA, getClass());
                track.setParentMtiByKey(mMtiPageKey)
                        .setMti(trackKey)
                        .putParams("carid", mClueId)
                        .putParams("anls_info", anls_info.toString())
                        .asyncCommit();
                changeToFlawPoint(imgIndex, pointIndex, SOURCE_POINT_CLICK);
            }

            @Override
            public void onPointDrag(int imgIndex, int pointIndex) {

            }
        });

        // After a tab change only the tabs are synced. Otherwise it zooms to the point and opens
        // the flaw dialog when the zoom ends, clearing mIsAnimating there.
        mBinding.vrView.setOnPointSelectListener((imgIndex, pointIndex) -> {
            if (mOnlyRotate) {
                mIsAnimating = false;
                changeTabFromImg(imgIndex);
                return;
            }
            mBinding.vrView.zoomToPoint(imgIndex, pointIndex, new PhotoViewAttacher.OnViewZoomAnimationListener() {
                @Override
                public void onAnimationEnd() {
                    showFlawDetail(imgIndex, pointIndex);
                    mIsAnimating = false;
                }

                @Override
                public void onAnimationUpdate(float scale) {

                }
            });
        });

        mBinding.vrView.setOnViewTouchListener(new PhotoViewAttacher.OnViewTouchListener() {
            // Scale at touch down, compared at touch up to detect a pinch zoom.
            private float lastScale;
            @Override
            public void onTouchDown(View view, MotionEvent ev) {
                lastScale = mBinding.vrView.getScale();
            }

            @Override
            public void onTouchUp(View view, MotionEvent ev) {
                if (lastScale != mBinding.vrView.getScale()){
                    String trackKey = MtiTrackCarExchangeConfig.buildTrackKey(PageType.PANORAMA.getPageType(),
                            "car", "enlarge", "");
                    CommonClickTrack enlargeTrack = new CommonClickTrack(PageType.PANORAMA, VrDetailActivity.this.getClass());
                    enlargeTrack.setParentMtiByKey(mMtiPageKey)
                            .setMti(trackKey)
                            .putParams("carid", mClueId)
                            .asyncCommit();
                    // When zoomed past 1, hides the function layout at once, without the hide
                    // animation, unless isEmpty is true.
                    if (mBinding.vrView.getScale() > 1 && !isEmpty())
                        mBinding.layoutFunc.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTouchMove(View view, MotionEvent ev) {

            }
        });
    }

    /**
     * Walks to mOutImgList[imgIndex].pointModelList[pointIndex] and returns the desc of its first
     * picture. It returns "" when any step is missing, and the loops only stop at matching
     * indexes, so out-of-range indexes also yield "".
     */
    private String getFlawName(int imgIndex, int pointIndex) {
        if (mModel == null) {
            return "";
        }
        List<OutImgModel> outImgModelList = mModel.mOutImgList;
        if (EmptyUtil.isEmpty(outImgModelList)) {
            return "";
        }
        for (int i = 0; i < outImgModelList.size(); i++) {
            if (i != imgIndex) {
                continue;
            }
            OutImgModel outImgModel = outImgModelList.get(i);
            if (outImgModel == null) {
                continue;
            }
            ArrayList<PointModel> pointModelList = outImgModel.pointModelList;
            if (EmptyUtil.isEmpty(pointModelList)) {
                continue;
            }
            for (int j = 0; j < pointModelList.size(); j++) {
                if (j != pointIndex) {
                    continue;
                }
                PointModel pointModel = pointModelList.get(j);
                if (pointModel == null) {
                    continue;
                }
                List<PointImgModel> pointImgList = pointModel.pointImgList;
                if (EmptyUtil.isEmpty(pointImgList)) {
                    continue;
                }
                PointImgModel pointImgModel = pointImgList.get(0);
                if (pointImgModel == null) {
                    return "";
                }
                return pointImgModel.desc;
            }
        }
        return "";
    }

    /**
     * Selects the tab mapped to imgIndex, or clears every tab if none matches. Each matching tab
     * calls changeTabStatus, so when several share the image the last one ends up selected.
     * Example: tabs with imgPosition [2, 5, 2] and imgIndex 2 leave only tab 2 selected.
     */
    private void changeTabFromImg(int imgIndex) {
        if (!isTabImg(imgIndex)) {
            resetTabStatus();
        } else {
            if (!EmptyUtil.isEmpty(mFlawTabList)) {
                for (int i = 0; i < mFlawTabList.size(); i++) {
                    ItemFlawTabModel flawTabModel = mFlawTabList.get(i);
                    if (flawTabModel == null) {
                        continue;
                    }
                    if (flawTabModel.imgPosition == imgIndex) {
                        changeTabStatus(i);
                    }
                }
            }
        }
    }

    /**
     * 是否是tab图片，比如是有缺陷图片
     *
     * @param imgIndex 图片绝对position
     */
    private boolean isTabImg(int imgIndex) {
        // A null or empty tab list means no image is a tab image; null tabs are skipped.
        if (!EmptyUtil.isEmpty(mFlawTabList)) {
            for (int i = 0; i < mFlawTabList.size(); i++) {
                ItemFlawTabModel flawTabModel = mFlawTabList.get(i);
                if (flawTabModel == null) {
                    continue;
                }
                if (flawTabModel.imgPosition == imgIndex) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sizes the dialog from the screen. The width ratio depends on vrView's point gravity, and the
     * height is 0.028 of the screen height. Example: a 2400 px wide screen with gravity 1 gives
     * (int)(2400 × 0.4497751) = 1079. The dialog and its listener are created once, and every call
     * refreshes the car id, position, points and current index before showing it.
     */
    final void showFlawDetail(int imgIndex, int pointIndex) {
        if (mBinding == null) {
            return;
        }
        float widthRatio = mBinding.vrView.getPointGravity() == 1 ? 0.4497751f : 0.15742129f;
        int dialogWidth = (int) (ScreenUtil.getScreenWidth() * widthRatio);
        int dialogHeight = (int) (DisplayUtil.getScreenHeight() * 0.028f);
        if (mFlawDetailDialog == null) {
            mFlawDetailDialog = new FlawDetailDialog(this, dialogWidth, dialogHeight);
            mFlawDetailDialog.setStatusListener(new FlawDetailDialog.FlawDialogStatusListener() {
                @Override
                public void onFlawShow(PointImgModel model) {
                    String trackKey = MtiTrackCarExchangeConfig.buildTrackKey(PageType.PANORAMA.getPageType(),
                            "flaw_pop", "", "");
                    new CommonBeseenTrack(PageType.PANORAMA, getClass())
                            .setParentMtiByKey(mMtiPageKey)
                            .setMti(trackKey)
                            .putParams("carid", mClueId)
                            .asyncCommit();
                    String index = model != null ? String.valueOf(model.flawImgIndex) : "";
                    String picTrackKey = MtiTrackCarExchangeConfig.buildTrackKey(PageType.PANORAMA.getPageType(),
                            "flaw_pop", "pic", index);
                    Map<String, String> anls_info = new HashMap<>();
                    if (model != null) {
                        anls_info.put("flaw_name", model.desc);
                    }
                    new CommonBeseenTrack(PageType.PANORAMA, getClass())
                            .setParentMtiByKey(mMtiPageKey)
                            .setMti(picTrackKey)
                            .putParams("carid", mClueId)
                            .putParams("anls_info", anls_info.toString())
                            .asyncCommit();

                    mBinding.vrView.setPhotoViewEnable(false);
                    hideFunc();
                    if (model != null) {
                        changeTabFromImg(model.outImgIndex);
                    }
                    // 点击空白处
                    mBinding.vrView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mFlawDetailDialog != null) {
                                mFlawDetailDialog.dismissManually(false);
                            }
                        }
                    });
                }

                @Override
                public void onFlawDismiss(PointImgModel model, boolean isAnimate) {
                    if (model == null) {
                        return;
                    }
                    int currentImgIndex = model.outImgIndex;
                    int currentFlawIndex = model.flawPointIndex;
                    mBinding.vrView.cancelSelect();
                    mBinding.vrView.refreshImage(currentImgIndex);
                    mBinding.vrView.setOnClickListener(null);
                    mBinding.vrView.setPhotoViewEnable(true);
                    if (isAnimate) {
                        return;
                    }
                    mBinding.vrView.scrollToPoint(currentImgIndex, currentFlawIndex,
                            !isAnimate, new PhotoViewAttacher.OnViewZoomAnimationListener() {
                                @Override
                                public void onAnimationEnd() {
                                    mBinding.vrView.showPoints(currentImgIndex);
                                    showFunc();
                                }

                                @Override
                                public void onAnimationUpdate(float scale) {

                                }
                            });
                }

                @Override
                public void onFlawSelected(PointImgModel model) {
                    if (model == null) {
                        return;
                    }
                    changeToFlawPoint(model.outImgIndex, model.flawPointIndex, SOURCE_FLAW_SWITCH);
                }
            });
        }
        mFlawDetailDialog.setCarId(mClueId);
        mFlawDetailDialog.setPosition(dialogWidth, dialogHeight);
        mFlawDetailDialog.setPoints(mFlawImgList);
        // If no entry matches the point, the dialog keeps whatever index it had.
        if (!EmptyUtil.isEmpty(mFlawImgList)) {
            for (PointImgModel model : mFlawImgList) {
                if (model == null) {
                    continue;
                }
                if (model.outImgIndex == imgIndex && model.flawPointIndex == pointIndex) {
                    mFlawDetailDialog.setCurrentIndex(model.flawImgIndex);
                }
            }
        }
        mFlawDetailDialog.show();
    }


    /**
     * 滑动结束对外回调
     *
     * @param position 位置
     */
    private void stopScroll(int position) {
        // Sends a be-seen event when a gesture ends on an exterior image that has points. vrPage
        // is 1-based, so position 0 is sent as "1", and number is the point count.
        if (mModel == null) {
            return;
        }
        List<OutImgModel> outImgModelList = mModel.mOutImgList;
        if (EmptyUtil.isEmpty(outImgModelList)) {
            return;
        }
        if (position < 0 || position > outImgModelList.size() - 1) {
            return;
        }
        OutImgModel imgModel = mModel.mOutImgList.get(position);
        if (imgModel == null) {
            return;
        }
        ArrayList<PointModel> pointModelList = imgModel.pointModelList;
        int flawCount = 0;
        if (!EmptyUtil.isEmpty(pointModelList)) {
            flawCount = pointModelList.size();
        }
        if (flawCount <= 0) {
            return;
        }
        new CommonBeseenTrack(PageType.PANORAMA, VrDetailActivity.class.getClass())
                .setParentMtiByKey(mMtiPageKey)
                .putParams("vrPage", String.valueOf(position + 1))
                .putParams("number", String.valueOf(flawCount))
                .putParams("carid", mClueId)
                .setEventId("901577075697")
                .asyncCommit();
    }

    /**
     * Toggles the function layout on gesture transforms, and does nothing while isEmpty is true.
     */
    private void displayFunc() {
        if (isEmpty()) {
            return;
        }
        if (mBinding.layoutFunc.getVisibility() == View.VISIBLE) {
            hideFunc();
        } else {
            showFunc();
        }
    }

    /**
     * The layout becomes visible at once. The top bar, the report button (if a report exists) and
     * the consult button (if the IM model exists) then animate in.
     */
    private void showFunc() {
        // 显示
        mBinding.layoutFunc.setVisibility(View.VISIBLE);
        Animation inTop = AnimationUtils.loadAnimation(VrDetailActivity.this,
                R.anim.anim_top_in);
        mBinding.layoutTop.startAnimation(inTop);
        if (hasReport()) {
            Animation inRight = AnimationUtils.loadAnimation(VrDetailActivity.this,
                    R.anim.anim_right_in);
            mBinding.btnCheck.startAnimation(inRight);
        }
        if (mModel != null && mModel.mImButtonModel != null) {
            Animation inRight = AnimationUtils.loadAnimation(VrDetailActivity.this,
                    R.anim.anim_right_in);
            mBinding.btnConsult.startAnimation(inRight);
        }
    }

    /**
     * Does nothing unless the layout is visible. Only the top bar's animation listener sets the
     * layout to GONE, so it stays visible until that animation ends.
     */
    private void hideFunc() {
        if (mBinding.layoutFunc.getVisibility() != View.VISIBLE) {
            return;
        }
        Animation outTop = AnimationUtils.loadAnimation(VrDetailActivity.this, R.anim.anim_top_out);
        mBinding.layoutTop.startAnimation(outTop);
        if (hasReport()) {
            Animation outRight = AnimationUtils.loadAnimation(VrDetailActivity.this, R.anim.anim_right_out);
            mBinding.btnCheck.startAnimation(outRight);
        }
        if (mModel != null && mModel.mImButtonModel != null) {
            Animation outRight = AnimationUtils.loadAnimation(VrDetailActivity.this, R.anim.anim_right_out);
            mBinding.btnConsult.startAnimation(outRight);
        }
        outTop.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.layoutFunc.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Shared path for tab clicks, point taps and dialog switches, and mOnlyRotate is set first
     * even when the call is then dropped. It does nothing when the same valid point is already
     * selected with the dialog showing, or while mIsAnimating is true. Otherwise it locks
     * mIsAnimating, dismisses a showing dialog with the animate flag and clears the selection. A
     * point tap while zoomed in then resets zoom and selects at once; every other case scrolls
     * first and selects when the scroll ends.
     */
    private void changeToFlawPoint(final int imgIndex, final int pointIndex, final int source) {
        mOnlyRotate = source == SOURCE_TAB_CHANGE;
        int selectImgInd = mBinding.vrView.getSelectImgInd();
        int selectPointInd = mBinding.vrView.getSelectPointInd();
        // -1 means nothing is selected, so a tab change with point -1 never matches here.
        if (selectImgInd == imgIndex && selectPointInd == pointIndex && selectImgInd != -1 && selectPointInd != -1) {
            if (mFlawDetailDialog != null && mFlawDetailDialog.isShowing()) {
                return;
            }
        }
        // 右边条动画未完全执行完
        if (mIsAnimating) {
            return;
        }
        mIsAnimating = true;
        // 处于显示状态，则dismiss不做动画
        if (mFlawDetailDialog != null && mFlawDetailDialog.isShowing()) {
            mFlawDetailDialog.dismissManually(true);
        }
        mBinding.vrView.cancelSelect();
        if (mBinding.vrView.getScale() > 1 && source == SOURCE_POINT_CLICK) {
            mBinding.vrView.resetZoom();
            mBinding.vrView.selectPoint(imgIndex, pointIndex);
        } else {
            mBinding.vrView.scrollToPoint(imgIndex, pointIndex, false, new PhotoViewAttacher.OnViewZoomAnimationListener() {
                @Override
                public void onAnimationEnd() {
                    // 点击点位，滑动动画结束再进行放大
                    // 右边条不做滑动动画，直接请求放大
                    if (source != SOURCE_FLAW_SWITCH) {
                        // A dialog switch skips showPoints; tab changes and unzoomed taps show the
                        // image's points before selecting.
                        mBinding.vrView.showPoints(imgIndex);
                    }
                    mBinding.vrView.resetZoom();
                    mBinding.vrView.selectPoint(imgIndex, pointIndex);
                }

                @Override
                public void onAnimationUpdate(float scale) {

                }
            });
        }
    }

    /**
     * Clears every selected tab, notifying the adapter once per tab cleared.
     */
    private void resetTabStatus() {
        if (EmptyUtil.isEmpty(mFlawTabList)) {
            return;
        }
        for (ItemFlawTabModel model : mFlawTabList) {
            if (model == null) {
                continue;
            }

            if (model.selected) {
                model.selected = false;
                if (mFlawTabAdapter != null) {
                    mFlawTabAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Marks only the tab at selectedIndex as selected and every other tab as not; an out-of-range
     * index changes nothing.
     */
    private void changeTabStatus(int selectedIndex) {
        if (EmptyUtil.isEmpty(mFlawTabList)) {
            return;
        }
        if (selectedIndex < 0 || selectedIndex > mFlawTabList.size() - 1) {
            return;
        }
        for (int index = 0; index < mFlawTabList.size(); index++) {
            ItemFlawTabModel model = mFlawTabList.get(index);
            model.selected = selectedIndex == index;
        }
        if (mFlawTabAdapter != null) {
            mFlawTabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sizes both safe-area overlays to vrView's safe area and places them by margin at its left
     * and right x minimums, with the same top margin.
     */
    private void initSafeView() {
        if (mBinding == null) {
            return;
        }
        FrameLayout.LayoutParams leftLayoutParams = new FrameLayout.LayoutParams((int) mBinding.vrView.getSafeAreaWidth(),
                (int) mBinding.vrView.getSafeAreaHeight());
        leftLayoutParams.leftMargin = (int) mBinding.vrView.getSafeAreaLeftXMin();
        leftLayoutParams.topMargin = (int) mBinding.vrView.getSafeAreaYMin();
        mBinding.viewSafeAreaLeft.setLayoutParams(leftLayoutParams);
        FrameLayout.LayoutParams rightLayoutParams = new FrameLayout.LayoutParams((int) mBinding.vrView.getSafeAreaWidth(),
                (int) mBinding.vrView.getSafeAreaHeight());
        rightLayoutParams.leftMargin = (int) mBinding.vrView.getSafeAreaRightXMin();
        rightLayoutParams.topMargin = (int) mBinding.vrView.getSafeAreaYMin();
        mBinding.viewSafeAreaRight.setLayoutParams(rightLayoutParams);
    }

    /**
     * Throws any Throwable unchanged. The cast to T is unchecked and erased, so checked exceptions
     * leave the overrides without being declared or wrapped, and the return type lets callers
     * write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Private bridges that let the static bodies call the superclass lifecycle methods on the
     * activity.
     */
    private void super$onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void super$onPause() {
        super.onPause();
    }

    private void super$onStart() {
        super.onStart();
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onStop() {
        super.onStop();
    }

    private void super$onDestroy() {
        super.onDestroy();
    }
}
