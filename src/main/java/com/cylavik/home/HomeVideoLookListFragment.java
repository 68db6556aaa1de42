/*
 * Shows a paged, filterable list of car videos in a RecyclerView and manages playback, likes,
 * coupons, sharing and a full-screen player hosted by the activity. Lazy loading fetches brands
 * and the city list, and each city value the city view model emits triggers a video page request.
 * processVideoListData then replaces or appends rows and asks for an ad. A page shorter than LIMIT
 * ends paging and loads a recommended list, which is followed by a title row and a footer.
 * Liked-video and coupon lists land in a static count bean shared by every instance, and their
 * flags are merged into rows once both lists have answered. Filter popups write into mParams, and
 * onTabClicked turns those values into request fields and restarts from page one.
 */
package com.cylavik.home;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.torsavex.crm.tech.utils.android.ScreenUtil;
import com.example.videoplayer.utils.NetworkUtils;
import com.example.videoplayer.view.StandardGZSuperVideoView;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.detail.view.GetCouponSuccessDialog;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.haoche_c.ui.login.config.LoginSourceConfig;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.haoche_c.ui.popupwindow.PopupWindowManager;
import com.oblalor.android.haoche_c.ui.popupwindow.model.PopFilterObservableModel;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.CouponModel;
import com.oblalor.android.network.model.DetailVideoUserAddLikeModel;
import com.oblalor.android.network.model.home.VideoAllBean;
import com.oblalor.android.network.model.home.VideoBrandBean;
import com.oblalor.android.network.model.home.VideoGiftTicketBean;
import com.oblalor.android.network.model.home.VideoLikedBean;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.VideoCityOptionViewModel;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.OneKeyLoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.AsyncImageLoader;
import com.oblalor.android.utils.DeviceId;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.ShareHelper;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.FixLinearLayoutManager;
import com.oblalor.android.view.RecyclerViewDivider;
import com.cylavik.android.network.Model;
import com.cylavik.home.databinding.FragmentVideoLookListBinding;
import com.cylavik.home.databinding.ItemVideoLookListBinding;
import com.cylavik.home.databinding.LayoutVideoListFullTopCtrlBinding;
import com.cylavik.home.video_look.VideoDurationHelper;
import com.cylavik.home.video_look.VideoLookListAdItemViewType;
import com.cylavik.home.video_look.VideoLookListFooterItemViewType;
import com.cylavik.home.video_look.VideoLookListItemViewType;
import com.cylavik.home.video_look.VideoLookListNoDataItemViewType;
import com.cylavik.home.video_look.VideoLookListRecommendTitleItemViewType;
import com.cylavik.home.video_look.VideoRelateCarDialog;
import com.cylavik.home.viewmodel.VideoLookListViewModel;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频看车list
 */
public class HomeVideoLookListFragment extends BaseUiFragment implements Pop.onTabClickedListener, VideoLookListItemViewType.IOnClickItemChildViewListener, VideoLookListItemViewType.OnRotateScreenOrientationListener, MultiTypeAdapter.OnItemClickListener {
    public static final String TAG = "HomeVideoLookListFragme";
    /**
     * Built with new rather than through ViewModelProviders, so this view model belongs to this
     * fragment object alone and is not kept by a ViewModelStore across recreation.
     */
    private final VideoLookListViewModel mVideoLookListViewModel = new VideoLookListViewModel();
    /**
     * One observable filter model is shared by the filter bar, the full-screen top bar, the video
     * item view type and every filter popup, so text set here shows in all of them.
     */
    private final PopFilterObservableModel mVideoFilterObservableModel = new PopFilterObservableModel();
    private FragmentVideoLookListBinding mVideoLookListBinding;
    private PopupWindowManager mManager;
    private VideoCityOptionViewModel mVideoCityOptionViewModel;
    private VideoLookListItemViewType mVideoLookListItemViewType;
    private VideoLookListRecommendTitleItemViewType mRecommendTitleItemViewType;
    /**
     * Holds VideoListBean rows of mixed kinds; generateAdapter maps each itemType value (1 video,
     * 2 ad, 3 footer, 7 recommend title, 8 no data) to the view type that draws it.
     */
    private MultiTypeAdapter mAdapter;
    /**
     * Non-null once an ad row has been built for the current result set; onTabClicked resets it to
     * null so the next result requests a fresh ad.
     */
    private VideoAllBean.VideoListBean mAdBean;
    private VideoAllBean.VideoListBean recommendTitleBean;
    /**
     * Reused for every recommend response: cleared first, then refilled from the response list.
     */
    private List<VideoAllBean.VideoListBean> mVideoRecommendList = new ArrayList<>();
    // 筛选条件
    private final HashMap<String, NValue> mParams = new LinkedHashMap<>();
    /**
     * One-based page number sent with each list request; it only advances when a full page of
     * LIMIT rows comes back.
     */
    private int mPage = 1;
    /**
     * Page size sent to the server, and also the threshold below which a page is taken as the last
     * one.
     */
    public static final int LIMIT = 10;
    private String mGuid = "";
    private String mVid = "";
    /**
     * "-1" is the no-city value; clearCityTextParam restores the same value when the city filter
     * is removed.
     */
    private String mCityId = "-1";
    private String mSeriesId = "";
    private String mExceptCarId = "";
    private String mBrand = "";
    private String mCityText = "";
    private String mPriceRange = "";
    private String mCarType = "";
    /**
     * Maps a clicked child view id to its adapter position so the action can be replayed after
     * login, when a LoginEvent arrives whose source equals that id.
     */
    private SparseArray<Integer> mClickPosArray = new SparseArray<>();
    private VideoBrandBean mVideoBrandBean;
    /**
     * While true, the next list response replaces all adapter data and scrolls to the top;
     * processVideoListData clears it and onTabClicked sets it again.
     */
    private boolean isInitData = true;
    /**
     * Once true, pulling to load more no longer requests another page.
     */
    private boolean isLoadFinishVideoData = false;
    private StandardGZSuperVideoView mPlayVideoView;
    /**
     * These full-screen fields are all set by onRotateScreenOrientation and are read by the
     * full-screen click handlers and by onBackPressed.
     */
    private boolean mIsFullScreen;
    private LayoutVideoListFullTopCtrlBinding mFullTopCtrlBinding;
    private VideoAllBean.VideoListBean mVideoFullScreenBean;
    /**
     * Gates megreFavtorAndTicketData and stops requestLikeAndTicketListData from asking again once
     * both lists have been merged.
     */
    private boolean mIsReqFavAndTicketSuccess = false;
    /**
     * Receives the shared count bean each time the liked list or the coupon list loads, so its
     * observer can tell when both have arrived.
     */
    private MutableLiveData<FavtorAndTicketCountBean> mFavAndTicketReqFinishLiveData = new MutableLiveData<>();

    /**
     * Static and volatile, so one instance is shared by every fragment of this class in the
     * process; onDestroyImpl resets only its favorCount.
     */
    private static volatile FavtorAndTicketCountBean sFavtorAndTicketCountBean = new FavtorAndTicketCountBean();
    /**
     * Detail link of a related car tapped while logged out, opened after a LoginEvent with the
     * related-car source arrives.
     */
    private String mRelateUrl;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);

    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mVideoLookListBinding = FragmentVideoLookListBinding.inflate(inflater, container, false);
        mManager = new PopupWindowManager(inflater, this);
        mVideoCityOptionViewModel = ViewModelProviders.of(this).get(VideoCityOptionViewModel.class);
        initView();
        return mVideoLookListBinding.getRoot();
    }

    /**
     * Wires the title and filter bars to this fragment's click handler, builds the list with its
     * adapter and divider, hooks load-more and scrolling, and sends the filter show tracks.
     */
    private void initView() {
        mVideoLookListBinding.titleBar.tvTitle.setText(R.string.lbl_video_look_title);
        mVideoLookListBinding.titleBar.setClickListener(this);
        mVideoLookListBinding.filterBar.setClickListener(this);
        mVideoLookListBinding.filterBar.setPopFilterModel(mVideoFilterObservableModel);
        int orientation = LinearLayoutManager.VERTICAL;
        // Vertical, not reversed.
        FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(getContext(), orientation, false);
        mVideoLookListBinding.recyclerView.setLayoutManager(layoutManager);
        mVideoLookListBinding.recyclerView.setFocusableInTouchMode(false);
        mVideoLookListBinding.recyclerView.setFocusable(false);
        // generateAdapter also creates mAdapter and the item view types, which the scroll listener
        // and every observer read later.
        mVideoLookListBinding.recyclerView.setAdapter(generateAdapter());
        // Must run after the RecyclerView exists; it reads the item animator the view already
        // holds.
        closeDefaultAnimator(mVideoLookListBinding.recyclerView);
        int dividerHeight = ScreenUtil.dip2px(getContext(), 6.0F);
        // The divider height is 6dp converted to pixels by ScreenUtil for this device, drawn in
        // the interval colour between rows.
        mVideoLookListBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), 0, dividerHeight, getResource().getColor(R.color.color_home_view_interval)));

        mVideoLookListBinding.refreshLayout.b(false);
        // While more pages remain, this requests the page held in mPage, which was already
        // advanced by the last full page. After the final page it only calls f(true) on the
        // layout, the same call loadVideoRecommendListFinish makes.
        mVideoLookListBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!isLoadFinishVideoData) {
                requestVideoLookListData();
            } else {
                mVideoLookListBinding.refreshLayout.f(true);
            }
        });

        // 停止滚动时上报曝光，滑出可见范围的视频暂停
        mVideoLookListBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    uploadTrackingData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mVideoLookListBinding.recyclerView != null && mVideoLookListBinding.recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mVideoLookListBinding.recyclerView.getLayoutManager();
                    // These bounds come from o() and q(), while uploadTrackingData takes its
                    // bounds from p() and r().
                    int firstVisibleItemPosition = linearLayoutManager.o();
                    int lastVisibleItemPosition = linearLayoutManager.q();
                    for (int j = 0; j < mAdapter.getItemCount(); j++) {
                        VideoAllBean.VideoListBean itemBean = getVideoItemData(j);
                        // Both bounds are inclusive: with first 2 and last 4, positions 0, 1 and 5
                        // onward are paused and 2 to 4 keep playing.
                        if (j < firstVisibleItemPosition || j > lastVisibleItemPosition) {
                            mVideoLookListItemViewType.pauseVideo(itemBean);
                        }
                    }
                }
            }
        });

        // Sends one show event per filter entry. The four ids match the click events of clickCity,
        // clickBrand, clickPrice and clickCarType, in that order.
        uploadFilterViewTrack();
    }

    private void uploadFilterViewTrack() {
        new CommonShowTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545642916").asyncCommit();
        new CommonShowTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545643246").asyncCommit();
        new CommonShowTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545644309").asyncCommit();
        new CommonShowTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545644310").asyncCommit();
    }

    @Override
    public boolean onBackPressed() {
        if (mIsFullScreen && mPlayVideoView != null) {
            mPlayVideoView.setFullScreen(false);
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Sends one exposure event per VideoListBean inside the visible range each time scrolling
     * stops, with no video id attached. Ad, title, footer and no-data rows are VideoListBean too,
     * so they are counted; three visible rows give three events.
     */
    private void uploadTrackingData() {
        if (mVideoLookListBinding.recyclerView != null && mAdapter != null && mVideoLookListBinding.recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mVideoLookListBinding.recyclerView.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.p();
            int lastVisibleItemPosition = layoutManager.r();
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                if (i >= firstVisibleItemPosition && i <= lastVisibleItemPosition && mAdapter.getItem(i) instanceof VideoAllBean.VideoListBean) {
                    new CommonBeseenTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545642342").asyncCommit();
                }
            }
        }
    }

    /**
     * Sets four animator durations to zero through the single-letter setters. The cast requires
     * the animator to be a SimpleItemAnimator, and turning off change animations makes changed
     * rows rebind in place without a cross-fade.
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.getItemAnimator().b(0L);
            recyclerView.getItemAnimator().d(0L);
            recyclerView.getItemAnimator().a(0L);
            recyclerView.getItemAnimator().c(0L);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String vid = bundle.getString("vid");
            String cityId = bundle.getString("city_id");
            if (!TextUtils.isEmpty(vid)) {
                mVid = vid;
            }
            if (!TextUtils.isEmpty(cityId)) {
                mCityId = cityId;
                mVideoCityOptionViewModel.setLastSelectedCity(mCityId);
            }
        }
        initLoading();
        bindData();
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        EventBusService.getInstance().register(this);
        mGuid = DeviceId.getGuid(getSafeActivity());
        mVideoLookListViewModel.loadBrandList();
        mVideoCityOptionViewModel.getVideoCityList(mCityId);
    }

    @Override
    public void onResumeImpl() {
        super.onResumeImpl();
        if (mVideoLookListItemViewType != null) {
            mVideoLookListItemViewType.refreshPlayingState();
        }
    }

    @Override
    public void onStopImpl() {
        super.onStopImpl();
        if (mVideoLookListItemViewType != null) {
            mVideoLookListItemViewType.pauseAllVideos();
        }
    }

    @Override
    public void onPauseImpl() {
        super.onPauseImpl();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mManager != null) {
            mManager.dismiss();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Registers every LiveData observer; each request elsewhere only triggers a load, and the
     * result comes back through one of these callbacks.
     */
    private void bindData() {
        // Needs status 2 and a non-empty "app_video_list"; only the first ad is used. If the
        // adapter is empty when the ad arrives, it is dropped and mAdBean stays null, so the next
        // page asks again.
        mVideoLookListViewModel.observeAdList(this, new BaseObserver<Resource<Model<Map<String, List<AdModel>>>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<Map<String, List<AdModel>>>> resource) {
                if (resource.status != 2 || resource.data == null || resource.data.data == null || Utils.isEmpty(resource.data.data.get("app_video_list"))) {
                    return;
                }
                List<AdModel> adModelList = resource.data.data.get("app_video_list");
                AdModel adModel = adModelList.get(0);
                // itemCount is taken before the insert. With [A,B,C,…] and 10 items, the ad goes
                // in at 1 and positions 1 through 10, the whole shifted tail, are marked changed.
                int itemCount = mAdapter.getItemCount();
                if (itemCount > 0 && adModel != null) {
                    mAdBean = new VideoAllBean.VideoListBean();
                    mAdBean.itemType = 2;
                    mAdBean.mDisplayImg = adModel.imgUrl;
                    mAdBean.link = adModel.link;
                    mAdBean.ge = adModel.ge;
                    mAdBean.title = adModel.title;
                    for (int i = 0; i < itemCount; i++) {
                        if (mAdapter.getItem(i) instanceof VideoAllBean.VideoListBean) {
                            mAdapter.insertItem(i + 1, mAdBean);
                            mAdapter.notifyItemRangeChanged(i + 1, itemCount);
                            break;
                        }
                    }
                }
            }
        });

        // The liked and coupon observers each add one to favorCount, so a value of at least 2
        // means both have answered since the last reset. The success flag is set before merging
        // because megreFavtorAndTicketData returns at once while it is false.
        mFavAndTicketReqFinishLiveData.observe(this, favtorAndTicketCountBean -> {
            if (favtorAndTicketCountBean != null && favtorAndTicketCountBean.favorCount >= 2) {
                mIsReqFavAndTicketSuccess = true;
                // 请求完数据后，对已加载的视频栏目内的喜欢和有杀手券的数据进行更新
                int count = mAdapter.getItemCount();
                List<VideoAllBean.VideoListBean> memoryList = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    VideoAllBean.VideoListBean item = getVideoItemData(i);
                    if (item != null) {
                        memoryList.add(item);
                    }
                }
                megreFavtorAndTicketData(memoryList);
            }
        });

        // Code 0 adds the page and then asks for like and coupon data. Any other code ends paging
        // and moves on to recommendations, and a non-2 status shows the error view.
        mVideoLookListViewModel.observeVideoList(this, new BaseObserver<Resource<Model<VideoAllBean>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<VideoAllBean>> resource) {
                if (resource.status == 2) {
                    if (resource.data != null && resource.data.code == 0) {
                        processVideoListData(resource.data.data);
                        requestLikeAndTicketListData(); // 请求喜欢和有杀手券的数据
                    } else {
                        // 视频列表 获取到数据失败
                        loadVideoListFinish();
                    }
                } else { // 网络错误或异常
                    showError();
                }
            }
        });

        // Status 2 always finishes the list and adds the footer, even when the code is not 0; -1
        // finishes the same way, -2 shows the error view, and other statuses are ignored.
        mVideoLookListViewModel.observeRecommendList(this, new BaseObserver<Resource<Model<VideoAllBean>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<VideoAllBean>> resource) {
                if (resource.status == 2) {
                    if (resource.data != null && resource.data.code == 0) {
                        processVideoRecommendListData(resource.data.data);
                    }
                    loadVideoRecommendListFinish(); // 导流视频 获取到数据成功
                } else if (resource.status == -1) {
                    loadVideoRecommendListFinish();
                } else if (resource.status == -2) {
                    showError();
                }
            }
        });

        // Each successful response bumps the shared count and replaces likeList, then pushes the
        // bean so the merge check runs; a null payload shows the error view.
        mVideoLookListViewModel.observeLikedList(this, new BaseObserver<Resource<Model<VideoLikedBean>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<VideoLikedBean>> resource) {
                if (resource.status == 2) {
                    if (resource.data != null && resource.data.code == 0) {
                        VideoLikedBean videoLikedBean = resource.data.data;
                        if (videoLikedBean != null) {
                            sFavtorAndTicketCountBean.favorCount++;
                            sFavtorAndTicketCountBean.likeList = videoLikedBean.likeVideoList;
                            mFavAndTicketReqFinishLiveData.setValue(sFavtorAndTicketCountBean);
                        } else {
                            // 视频列表 获取到数据失败
                            showError();
                        }
                    }
                } else if (resource.status == -1) { // 网络错误或异常
                    showError();
                }
            }
        });

        // Same pattern as the liked list: bumps the shared count and replaces ticketList with the
        // clue list.
        mVideoLookListViewModel.observeGiftList(this, new BaseObserver<Resource<Model<VideoGiftTicketBean>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<VideoGiftTicketBean>> resource) {
                if (resource.status == 2) {
                    if (resource.data != null && resource.data.code == 0) {
                        VideoGiftTicketBean videoGiftTicketBean = resource.data.data;
                        if (videoGiftTicketBean != null) {
                            sFavtorAndTicketCountBean.favorCount++;
                            sFavtorAndTicketCountBean.ticketList = videoGiftTicketBean.clueList;
                            mFavAndTicketReqFinishLiveData.setValue(sFavtorAndTicketCountBean);
                        } else {
                            // 视频列表 获取到数据失败
                            showError();
                        }
                    }
                } else if (resource.status == -1) { // 网络错误或异常
                    showError();
                }
            }
        });

        // A coupon payload opens the success dialog; status -1 shows the server message, or a
        // default failure text when it is empty.
        mVideoLookListViewModel.observeCoupon(this, new BaseObserver<Resource<Model<CouponModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<CouponModel>> resource) {
                if (resource.status == 2) {
                    if (resource.data != null && resource.data.data != null) {
                        GetCouponSuccessDialog getCouponSuccessDialog = new GetCouponSuccessDialog(getSafeActivity(), resource.data.data);
                        getCouponSuccessDialog.show();
                    }
                } else if (resource.status == -1) {
                    ToastUtil.showFailure(TextUtils.isEmpty(resource.message) ? "领取失败" : resource.message);
                }
            }
        });
        mVideoLookListViewModel.observeAddLike(this, new BaseObserver<Resource<Model<DetailVideoUserAddLikeModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<DetailVideoUserAddLikeModel>> resource) {
                if (resource.status == 2 && resource.data != null && resource.data.code == 0) {
                    Integer pos = mClickPosArray.get(R.id.tv_favor);
                    if (pos == null) {
                        return;
                    }
                    DetailVideoUserAddLikeModel model = resource.data.data;
                }
            }
        });

        // Nothing is shown while the activity's full-screen container is visible; the cast
        // requires the host to be HomeVideoLookListActivity.
        mVideoLookListViewModel.observeRelatedList(this, new BaseObserver<Resource<Model<VideoAllBean.RelatedListBean>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<VideoAllBean.RelatedListBean>> resource) {
                if (resource.status == 2) {
                    // 全屏状态，不进行显示dialog
                    if (((HomeVideoLookListActivity) getSafeActivity()).mFullScreenFl.getVisibility() == View.VISIBLE) {
                        return;
                    }

                    // Cars come first, then one divider bean, then the other related items. For
                    // example, 2 cars and 3 items give 6 entries with the divider at index 2, and
                    // hasCarCollToDir is true only when cars exist.
                    if (resource.data != null && resource.data.code == 0 && resource.data.data != null) {
                        VideoRelateCarDialog dialog = new VideoRelateCarDialog();
                        List<VideoAllBean.VideoListBean.RelatedBean> relatedList = new ArrayList<>();
                        boolean hasCarCollToDir = false;
                        if (resource.data.data.car != null && resource.data.data.car.size() > 0) {
                            relatedList.addAll(resource.data.data.car);
                            VideoAllBean.VideoListBean.RelatedBean relatedBean = new VideoAllBean.VideoListBean.RelatedBean();
                            relatedBean.isDivider = true;
                            relatedList.add(relatedBean);
                            hasCarCollToDir = true;
                        }
                        relatedList.addAll(resource.data.data.list);
                        dialog.show(getSafeActivity(), relatedList, hasCarCollToDir);
                    }
                }
            }
        });

        // Every status-2 response first clears the loading mark through updateRelateLoaded; a
        // related item is added only when the car list is non-empty.
        mVideoLookListViewModel.observeRelatedRecommend(this, new BaseObserver<Resource<Model<VideoAllBean.RelatedListBean>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<VideoAllBean.RelatedListBean>> resource) {
                if (resource.status == 2) {
                    mVideoLookListItemViewType.updateRelateLoaded("", false);
                    if (resource.data != null && resource.data.code == 0 && resource.data.data != null
                            && resource.data.data.car != null && !resource.data.data.car.isEmpty()) {
                        // Takes the first car when the car list is non-empty.
                        mVideoLookListItemViewType.addRelatedItem(resource.data.data.car.get(0), resource.data.data.list);
                    }
                }
            }
        });

        // Brand data is pre-processed once when it arrives and kept for clickBrand; a missing
        // payload leaves the previous value in place.
        mVideoLookListViewModel.observeBrandList(this, new BaseObserver<Resource<Model<VideoBrandBean>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<VideoBrandBean>> resource) {
                if (resource.status == 2) {
                    if (resource.data != null && resource.data.data != null) {
                        mVideoBrandBean = resource.data.data;
                        mVideoBrandBean.preHandleData();
                    }
                } else if (resource.status == -1) { // 网络错误或异常
                    showError();
                }
            }
        });

        // Each emitted city updates the filter text, mCityId and the "key_city" entry, then
        // requests with the current mPage and isInitData; the first emission after creation
        // therefore loads page 1 and replaces the rows.
        mVideoCityOptionViewModel.bindCityValue(this, new BaseObserver<NValue>() {
            @Override
            protected void onChangedImpl(@NonNull NValue nValue) {
                if (nValue == null) {
                    return;
                }
                mVideoFilterObservableModel.cityText.set(nValue.name);
                mCityId = nValue.id;
                mParams.put("key_city", nValue);
                requestVideoLookListData();
            }
        });
    }

    /**
     * Returns early on a null bean or when either the fragment or its activity is finishing. Both
     * loader branches switch to the UI thread before touching ShareHelper, and a null bitmap falls
     * back to the app icon resource.
     */
    private void showShareDialog(VideoAllBean.VideoListBean bean) {
        if (bean == null || isFinishing() || getSafeActivity() == null || getSafeActivity().isFinishing()) {
            return;
        }
        final ShareHelper.ShareData shareData = new ShareHelper.ShareData();
        shareData.setShareUrl(bean.mShareUrl);
        shareData.setTitle(bean.mShareTitle);
        shareData.setSource(2);
        shareData.setLink(bean.mShareImage);
        shareData.setContent(bean.mShareText);
        AsyncImageLoader.loadImage("", bitmap -> {
            if (bitmap == null) {
                getSafeActivity().runOnUiThread(() -> {
                    Bitmap bit = BitmapFactory.decodeResource(getResources(), R.drawable.cylavik_icon);
                    shareData.setBitmap(bit);
                    ShareHelper.getInstance().show(getSafeActivity(), shareData, null);
                });
            } else {
                getSafeActivity().runOnUiThread(() -> {
                    shareData.setBitmap(bitmap);
                    ShareHelper.getInstance().show(getSafeActivity(), shareData, null);
                });
            }
        });
    }

    /**
     * Share items come before list items, and both count toward LIMIT: 1 share and 9 list items
     * make 10, a full page, so mPage advances; 7 items end paging and start the recommended list.
     * abTestRelate is true only when the response flag is 0.
     */
    private void processVideoListData(@NonNull VideoAllBean videoAllBean) {
        mVideoFilterObservableModel.carButton.set(videoAllBean.mCarButton);
        mVideoFilterObservableModel.consulteButton.set(videoAllBean.mConsulteButton);
        mVideoFilterObservableModel.abTestRelate.set(videoAllBean.mAbTestVideoListRelate == 0);
        // Playback is paused before rows are replaced or appended so no player keeps running for a
        // row whose data moved.
        mVideoLookListItemViewType.pauseAllVideos();
        List<VideoAllBean.VideoListBean> venlendorArgumentList = new ArrayList<>();
        if (videoAllBean.share != null) {
            venlendorArgumentList.addAll(videoAllBean.share);
        }
        if (videoAllBean.list != null) {
            venlendorArgumentList.addAll(videoAllBean.list);
        }
        if (isInitData) {
            mAdapter.setData(venlendorArgumentList);
        } else {
            mAdapter.addData(venlendorArgumentList);
        }
        // This checks the whole adapter, so an empty later page with earlier rows still present
        // takes the branch that ends paging rather than the no-data row.
        if (mAdapter.getItemCount() > 0) {
            if (mAdBean == null) {
                mVideoLookListViewModel.loadAdList(mCityId);
            }
            if (venlendorArgumentList.size() > 0) {
                // 合并已请求到的赞和杀手券数据
                megreFavtorAndTicketData(venlendorArgumentList);

                if (venlendorArgumentList.size() < LIMIT) {
                    // 因为请求的是每页X条数据，当请求的商品数量小于每页X条数据,认为没有数据了，就需要进行推荐视频的数据
                    loadVideoListFinish();
                } else { // 还有下页商品
                    showContent();
                    isLoadFinishVideoData = false;
                    mVideoLookListBinding.refreshLayout.f(false);
                    mPage++;
                    // 刷新Adapter
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                loadVideoListFinish();
            }
        } else {
            // An empty first result gets a single no-data row of type 8 before recommendations are
            // requested.
            VideoAllBean.VideoListBean listBean = new VideoAllBean.VideoListBean();
            listBean.itemType = 8;
            mAdapter.addItem(listBean);
            loadVideoListFinish();
        }
        // Only the first page of a result set scrolls back to the top; clearing the flag makes
        // later pages append.
        if (isInitData) {
            mVideoLookListBinding.recyclerView.a(0);
            mVideoLookListBinding.recyclerView.c(0);
            isInitData = false;
        }
    }

    /**
     * 视频data加载完成，进行推荐视频
     */
    private void loadVideoListFinish() {
        isLoadFinishVideoData = true;
        requestVideoLookRecommendListData();
    }

    /**
     * Appends the footer, stops load-more and rebinds all rows. Content is shown only when at
     * least one row of type 1 exists; a list holding only a no-data row and the footer shows the
     * empty view.
     */
    private void loadVideoRecommendListFinish() {
        addFooterView();
        mVideoLookListBinding.refreshLayout.f(true); // 加载更多完成
        mVideoLookListBinding.refreshLayout.setEnableLoadMore(false); // 关闭加载更多
        mAdapter.notifyDataSetChanged();
        boolean hasVideo = false;
        int totalCnt = mAdapter.getItemCount();
        if (totalCnt > 0) {
            for (int i = 0; i < totalCnt; i++) {
                Object obj = mAdapter.getItem(i);
                if (obj instanceof VideoAllBean.VideoListBean && ((VideoAllBean.VideoListBean) obj).itemType == 1) {
                    hasVideo = true;
                    break;
                }
            }
            if (hasVideo) {
                showContent();
            } else {
                showNoData();
            }
        } else {
            showNoData();
        }
    }

    /**
     * Type 3 maps to the footer view type registered in generateAdapter.
     */
    private void addFooterView() { // 添加底部footer
        VideoAllBean.VideoListBean videoListBean = new VideoAllBean.VideoListBean();
        videoListBean.itemType = 3;
        mAdapter.addItem(videoListBean);
    }

    /**
     * Flags are merged before the rows are added, and the title row (type 7) goes in just before
     * them. An empty response adds nothing, and the title text is set on the single shared title
     * view type.
     */
    private void processVideoRecommendListData(@NonNull VideoAllBean videoAllBean) {
        mVideoLookListItemViewType.pauseAllVideos();
        mVideoRecommendList.clear();
        if (videoAllBean.list != null) {
            mVideoRecommendList.addAll(videoAllBean.list);
        }
        if (mVideoRecommendList.size() > 0) {
            if (mRecommendTitleItemViewType != null) { // 设置导流位的title
                mRecommendTitleItemViewType.setTitle(videoAllBean.recommendText);
            }
            // 添加喜欢数和杀手券信息
            megreFavtorAndTicketData(mVideoRecommendList);

            recommendTitleBean = new VideoAllBean.VideoListBean();
            recommendTitleBean.itemType = 7;
            mAdapter.addItem(recommendTitleBean);
            mAdapter.addData(mVideoRecommendList);
        }
    }

    /**
     * No-op until both like and coupon lists have arrived. It builds sets of liked video ids and
     * coupon clue ids, then flags matching rows. Flags are only ever set to true here, never
     * cleared. With liked ids {v1,v3} and rows v1,v2,v3, rows v1 and v3 become liked. All rows are
     * rebound even when the list is empty.
     */
    private void megreFavtorAndTicketData(@NonNull List<VideoAllBean.VideoListBean> memoryList) {
        if (!mIsReqFavAndTicketSuccess) {
            return;
        }

        int totalCnt = memoryList.size();
        // 收集
        Set ticketSet = new HashSet<>();
        Set likeSet = new HashSet<>();
        if (sFavtorAndTicketCountBean.likeList != null) {
            for (VideoLikedBean.LikeBean likeBean : sFavtorAndTicketCountBean.likeList) {
                likeSet.add(likeBean.vid);
            }
        }
        if (sFavtorAndTicketCountBean.ticketList != null) {
            for (VideoGiftTicketBean.ClueIdBean clueIdBean : sFavtorAndTicketCountBean.ticketList) {
                ticketSet.add(clueIdBean.clueId);
            }
        }

        VideoAllBean.VideoListBean currBean;
        for (int i = 0; i < totalCnt; i++) {
            currBean = memoryList.get(i);
            if (currBean != null) {
                if (likeSet.contains(currBean.videoId)) {
                    currBean.isLike = true;
                }
                if (ticketSet.contains(currBean.clueId)) {
                    currBean.isKillTicket = true;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Page size and page go as strings; on page 3 that is "10" and "3". mVid is sent as well and
     * is cleared by onTabClicked.
     */
    private void requestVideoLookListData() {
        mVideoLookListViewModel.loadVideoList(String.valueOf(LIMIT), String.valueOf(mPage), mGuid,
                mVid, mCityId, mSeriesId, mExceptCarId, mPriceRange, mCarType);
    }

    /**
     * Uses the same city, series, price and car type filters as the list, without paging.
     */
    private void requestVideoLookRecommendListData() {
        mVideoLookListViewModel.loadRecommendList(mGuid, mCityId, mSeriesId, mPriceRange, mCarType);
    }

    /**
     * 请求喜欢和有杀手券的数据
     */
    private void requestLikeAndTicketListData() {
        if (!mIsReqFavAndTicketSuccess && UserHelper.getInstance().isLogin()) {
            mVideoLookListViewModel.loadLikedList();
            mVideoLookListViewModel.loadGiftList();
        }
    }

    /**
     * The list is made INVISIBLE rather than GONE, and the loading frame animation is set to loop
     * until another state hides it.
     */
    private void initLoading() {
        mVideoLookListBinding.refreshLayout.setVisibility(View.INVISIBLE);
        mVideoLookListBinding.noDataLayout.setVisibility(View.GONE);
        mVideoLookListBinding.errorLayout.setVisibility(View.GONE);
        View loadingView = mVideoLookListBinding.loadingLayout;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            ImageView ivLoading = loadingView.findViewById(R.id.iv_loading);
            if (ivLoading != null) {
                ivLoading.setBackgroundResource(com.oblalor.android.haoche_c.R.drawable.anim_loading_animation);
                AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getBackground();
                animationDrawable.setOneShot(false);
                animationDrawable.start();
            }
        }
    }

    /**
     * Only the empty view stays visible.
     */
    private void showNoData() {
        mVideoLookListBinding.noDataLayout.setVisibility(View.VISIBLE);
        mVideoLookListBinding.refreshLayout.setVisibility(View.GONE);
        mVideoLookListBinding.loadingLayout.setVisibility(View.GONE);
        mVideoLookListBinding.errorLayout.setVisibility(View.GONE);
        mVideoLookListBinding.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the list and hides the base class empty view as well.
     */
    private void showContent() {
        mVideoLookListBinding.refreshLayout.setVisibility(View.VISIBLE);
        mVideoLookListBinding.noDataLayout.setVisibility(View.GONE);
        mVideoLookListBinding.loadingLayout.setVisibility(View.GONE);
        mVideoLookListBinding.errorLayout.setVisibility(View.GONE);
        mVideoLookListBinding.loadingLayout.setVisibility(View.GONE);

        getEmptyView().hide();
    }

    /**
     * The retry button is re-bound on every error. Retrying reuses the current mPage and
     * isInitData, so it asks again for the page that failed.
     */
    private void showError() {
        mVideoLookListBinding.noDataLayout.setVisibility(View.GONE);
        mVideoLookListBinding.refreshLayout.setVisibility(View.INVISIBLE);
        mVideoLookListBinding.loadingLayout.setVisibility(View.GONE);
        mVideoLookListBinding.errorLayout.setVisibility(View.VISIBLE);
        mVideoLookListBinding.loadingLayout.setVisibility(View.GONE);

        mVideoLookListBinding.refreshButton.setOnClickListener(v -> {
            initLoading();
            requestVideoLookListData();
        });

        getEmptyView().hide();
    }

    /**
     * The adapter is created only once, but the view types are recreated on every call. The keys
     * passed to addItemViewType are the itemType values set on the beans elsewhere.
     */
    private MultiTypeAdapter<VideoAllBean.VideoListBean> generateAdapter() {
        if (mAdapter == null) {
            mAdapter = new MultiTypeAdapter(getContext()) {
                @Override
                public void onViewHolderCreated(@NonNull ViewHolder holder) {
                }
            };
        }
        mVideoLookListItemViewType = new VideoLookListItemViewType(getSafeActivity(), mVideoLookListViewModel);
        mRecommendTitleItemViewType = new VideoLookListRecommendTitleItemViewType();
        mVideoLookListItemViewType.setFilterModel(mVideoFilterObservableModel);
        mVideoLookListItemViewType.setCityOptionModel(mVideoCityOptionViewModel);
        mVideoLookListItemViewType.setOnClickItemChildViewListener(this);
        mVideoLookListItemViewType.setOnItemClickListener(this);
        mVideoLookListItemViewType.setOnRotateScreenOrientationListener(this);
        mAdapter.addItemViewType(1, mVideoLookListItemViewType);
        mAdapter.addItemViewType(2, new VideoLookListAdItemViewType(getSafeActivity()));
        mAdapter.addItemViewType(3, new VideoLookListFooterItemViewType());
        mAdapter.addItemViewType(7, mRecommendTitleItemViewType);
        mAdapter.addItemViewType(8, new VideoLookListNoDataItemViewType());
        return mAdapter;
    }

    @Override
    public boolean onClickImpl(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            if (getSafeActivity() != null) {
                getSafeActivity().finish();
            }
        } else if (id == R.id.tv_price) { // 价格
            clickPrice();
        } else if (id == R.id.tv_car_type) { // 类型
            clickCarType();
        } else if (id == R.id.tv_brand) { // 品牌
            clickBrand();
        } else if (id == R.id.tv_city) { // 城市
            clickCity();
        } else if (id == R.id.tv_full_consulte_car) { // 点击我要咨询
            new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
                    .putParams("videoId", mVideoFullScreenBean != null ? mVideoFullScreenBean.videoId : "")
                    .setEventId("901545644316").asyncCommit();
            mPlayVideoView.setFullScreen(false);
            if (!NetworkUtils.isNetworkAvailable(getSafeActivity())) {
                ToastUtil.showInfo("网络异常，请检查网络");
                return false;
            }
            goContactCustomerService();
        } else if (id == R.id.tv_full_see_car) { // 点击预约看车
            new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
                    .putParams("videoId", mVideoFullScreenBean != null ? mVideoFullScreenBean.videoId : "")
                    .setEventId("901545644317").asyncCommit();
            mPlayVideoView.setFullScreen(false);
            if (!NetworkUtils.isNetworkAvailable(getSafeActivity())) {
                ToastUtil.showInfo("网络异常，请检查网络");
                return false;
            }
            clickAppointCar();
        } else if (id == R.id.iv_full_share) { // 点击分享
            new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
                    .putParams("videoId", mVideoFullScreenBean != null ? mVideoFullScreenBean.videoId : "")
                    .setEventId("901545644315").asyncCommit();
            mPlayVideoView.setFullScreen(false);
            if (!NetworkUtils.isNetworkAvailable(getSafeActivity())) {
                ToastUtil.showInfo("网络异常，请检查网络");
                return false;
            }
            if (mVideoFullScreenBean != null) {
                showShareDialog(mVideoFullScreenBean);
            }
        } else if (id == R.id.prompt_tip_layout) {
            new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
                    .putParams("videoId", mVideoFullScreenBean != null ? mVideoFullScreenBean.videoId : "")
                    .putParams("isFullScreen", "1")
                    .setEventId("901545644074").asyncCommit();
            if (mPlayVideoView != null) {
                mPlayVideoView.setFullScreen(false);
            }
            if (!NetworkUtils.isNetworkAvailable(getSafeActivity())) {
                ToastUtil.showInfo("网络异常，请检查网络");
                return false;
            }
            // 跳转到提示对应的链接
            if (!TextUtils.isEmpty(mVideoFullScreenBean.mPromptUrl)) {
                OpenPageHelper.open(getSafeActivity(), mVideoFullScreenBean.mPromptUrl, "", "");
            }
        }
        return true;
    }

    /**
     * The login source id goes into the intent under "LOGIN_SOURCE_KEY" before one-key login
     * starts.
     */
    private void login(int loginWayId) {
        Intent intent = new Intent();
        intent.putExtra("LOGIN_SOURCE_KEY", loginWayId);
        OneKeyLoginService.getInstance().startOneKeyLogin(getSafeActivity(), intent, OneKeyLoginService.getInstance().getOneKeyLoginClickListener());
    }

    /**
     * A logged-out user is sent to login with the full-screen consult source; onEventMainThread
     * opens the chat once that login arrives.
     */
    private void goContactCustomerService() {
        if (!UserHelper.getInstance().isLogin()) {
            login(LoginSourceConfig.VIDEO_LIST_FULL_CONSULT);
        } else {
            chatClick();
        }
    }

    /**
     * Opens chat for the full-screen video's clue, with the current user id, and does nothing when
     * no full-screen bean is set.
     */
    public void chatClick() {
        if (mVideoFullScreenBean != null) {
            ImService.getInstance().openChat(getSafeActivity(), UserHelper.getInstance().getUserId(), mVideoFullScreenBean.clueId,
                    "app_video_list_contact_customer_service", "0", "");
        }
    }

    /**
     * After login, loads related cars for the full-screen video; the result is shown by the
     * related list observer.
     */
    private void clickAppointCar() {
        if (!UserHelper.getInstance().isLogin()) {
            login(LoginSourceConfig.VIDEO_LIST_FULL_SEE_CAR);
        } else {
            if (mVideoFullScreenBean != null) {
                mVideoLookListViewModel.loadRelatedList(mVideoFullScreenBean.clueId, mVideoFullScreenBean.cityId);
            }
        }
    }

    /**
     * 点击价格
     */
    private void clickPrice() {
        // The price popup opens only once the city options are ready; otherwise the city list is
        // requested again and this tap shows nothing.
        new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545644309").asyncCommit();
        if (mVideoCityOptionViewModel.isOk()) {
            mManager.showPricePop(mParams, mVideoLookListBinding.filterLayout, this, mVideoFilterObservableModel);
        } else {
            mVideoCityOptionViewModel.getVideoCityList(mCityId);
        }
    }

    /**
     * 点击车类型
     */
    private void clickCarType() {
        new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545644310").asyncCommit();
        // Same readiness check as the price filter.
        if (mVideoCityOptionViewModel.isOk()) {
            mManager.showCarTypePop(mParams, mVideoLookListBinding.filterLayout, this, mVideoFilterObservableModel);
        } else {
            mVideoCityOptionViewModel.getVideoCityList(mCityId);
        }
    }

    /**
     * 点击城市
     */
    private void clickCity() {
        new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545642916").asyncCommit();
        if (mVideoCityOptionViewModel.isOk()) {
            // The popup height is the space below the filter layout: root bottom 1920 minus filter
            // bottom 400 gives 1520 pixels.
            mManager.showCityPop(mParams, mVideoLookListBinding.filterLayout, mVideoCityOptionViewModel, this, mVideoFilterObservableModel,
                    mVideoLookListBinding.getRoot().getBottom() - mVideoLookListBinding.filterLayout.getBottom());
        } else {
            mVideoCityOptionViewModel.getVideoCityList(mCityId);
        }
    }

    /**
     * 点击品牌
     */
    private void clickBrand() {
        new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545643246").asyncCommit();
        // Opens only when brand data has loaded; otherwise brands are requested again and a later
        // tap opens the popup.
        if (mVideoBrandBean != null) {
            mManager.showBrandPop(mVideoBrandBean, mParams, mVideoLookListBinding.filterLayout, this, mVideoFilterObservableModel,
                    mVideoLookListBinding.getRoot().getBottom() - mVideoLookListBinding.filterLayout.getBottom());
        } else {
            mVideoLookListViewModel.loadBrandList();
        }
    }

    @Override
    public void onTabClicked(Map<String, NValue> data, boolean isAppend) {
        if (mManager != null) {
            mManager.dismiss();
        }
        updateFilterBarText();
        mVid = ""; // 条件搜索时清除
        mPage = 1;
        isInitData = true;
        mAdBean = null;
        mVideoLookListBinding.refreshLayout.setEnableLoadMore(true);
        mVideoLookListBinding.recyclerView.a(0);
        mVideoLookListBinding.recyclerView.c(0);
        initLoading();
        requestVideoLookListData();
    }

    /**
     * 更新Filter bar上的文案
     */
    private void updateFilterBarText() {
        NValue brandNValue = mParams.get("key_brand");
        if (brandNValue == null) {
            clearBrandParam();
            mVideoFilterObservableModel.brandText.set("不限品牌");
        } else { // nValue != null
            mBrand = brandNValue.value;
        }
        NValue tagNValue = mParams.get("key_tag");
        if (tagNValue == null) {
            clearSeriesParam();
            if (brandNValue != null) {
                mVideoFilterObservableModel.brandText.set("不限车系");
            }
        } else {
            mSeriesId = tagNValue.id;
            mVideoFilterObservableModel.brandText.set(tagNValue.name);
        }
        NValue cityNValue = mParams.get("key_city");
        if (cityNValue == null) {
            clearCityTextParam();
        } else {
            mVideoFilterObservableModel.cityText.set(cityNValue.name);
            mCityId = cityNValue.id;
        }
        NValue priceNValue = mParams.get("priceRange");
        if (priceNValue == null) {
            clearPriceRangeParam();
        } else {
            mPriceRange = priceNValue.value;
            mVideoFilterObservableModel.priceText.set(priceNValue.name);
        }
        NValue carTypeNValue = mParams.get("key_car_type");
        if (carTypeNValue == null) {
            clearCarTypeParam();
        } else {
            mVideoFilterObservableModel.carTypeText.set(carTypeNValue.name);
            mCarType = carTypeNValue.value;
        }
    }

    private void clearCarTypeParam() {
        mVideoFilterObservableModel.carTypeText.set(null);
        mCarType = "";
    }

    private void clearPriceRangeParam() {
        mVideoFilterObservableModel.priceText.set(null);
        mPriceRange = "";
    }

    private void clearBrandParam() {
        mVideoFilterObservableModel.brandText.set(null);
        mBrand = "";
    }

    private void clearSeriesParam() {
        mSeriesId = "";
    }

    /**
     * Puts the city back to the no-city id "-1", the same default the field starts with.
     */
    private void clearCityTextParam() {
        mVideoFilterObservableModel.cityText.set(null);
        mCityText = "全国";
        mCityId = "-1";
    }

    /**
     * Returns null when the adapter is missing, the position is past the end, or the row is not a
     * VideoListBean.
     */
    private VideoAllBean.VideoListBean getVideoItemData(int position) {
        if (mAdapter != null && position < mAdapter.getItemCount()) {
            if (mAdapter.getItem(position) instanceof VideoAllBean.VideoListBean) {
                return ((VideoAllBean.VideoListBean) mAdapter.getItem(position));
            }
        }
        return null;
    }

    @Override
    public void onClickChildView(View view, int position, boolean isLoginFirst) {
        int id = view.getId();
        mClickPosArray.put(id, position);

        if (isLoginFirst) {
            if (!NetworkUtils.isNetworkAvailable(getSafeActivity())) {
                ToastUtil.showInfo("网络异常，请检查网络");
                return;
            }
            if (!UserHelper.getInstance().isLogin()) {
                LoginActivity.start(getSafeActivity(), id);
                return;
            }
        }

        VideoAllBean.VideoListBean videoListBean = getVideoItemData(position);
        if (videoListBean == null) {
            return;
        }
        doClickViewAction(videoListBean, id, position);
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().unregister(this);
        if (mVideoLookListItemViewType != null) {
            mVideoLookListItemViewType.releaseAllVideos();
        }
        if (sFavtorAndTicketCountBean != null) {
            sFavtorAndTicketCountBean.favorCount = 0;
        }

        if (mClickPosArray != null) {
            mClickPosArray.clear();
        }
        VideoDurationHelper.getInstance().clearVideoInfos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event == null) {
            return;
        }
        if (event.source == LoginSourceConfig.VIDEO_LIST_RELATED_CAR) {
            OpenPageHelper.open(getSafeActivity(), mRelateUrl, "", null);
        } else {
            Integer posation = mClickPosArray.get(event.source);
            if (posation != null) {
                VideoAllBean.VideoListBean videoListBean = getVideoItemData(posation);
                if (videoListBean != null) {
                    // Like and coupon data are requested again now that the user is logged in,
                    // before the pending action is replayed.
                    requestLikeAndTicketListData();
                    doClickViewAction(videoListBean, event.source, posation);
                }
            } else if (event.source == LoginSourceConfig.VIDEO_LIST_FULL_CONSULT) {
                chatClick();
            } else if (event.source == LoginSourceConfig.VIDEO_LIST_FULL_SEE_CAR) {
                if (mVideoFullScreenBean != null) {
                    mVideoLookListViewModel.loadRelatedList(mVideoFullScreenBean.clueId, mVideoFullScreenBean.cityId);
                }
            }
        }
    }

    /**
     * Performs a row action chosen by view id: share, like toggle, chat, related-car lookup or
     * coupon claim.
     */
    private void doClickViewAction(VideoAllBean.VideoListBean videoListBean, int viewId, int position) {
        if (viewId == R.id.tv_share_video) { // 分享
            showShareDialog(videoListBean);
        } else if (viewId == R.id.tv_favor) { // 点赞
            // The like is applied optimistically: 12 likes unliked becomes 13 liked, and the
            // second tap goes back to 12.
            if (videoListBean.isLike) { // 已点赞，再次点赞，取消点赞
                videoListBean.isLike = false;
                videoListBean.likes = videoListBean.likes - 1;
            } else {
                videoListBean.isLike = true;
                videoListBean.likes = videoListBean.likes + 1;
            }

            // Only when e(position) returns a ViewHolder with a binding is the row updated at
            // once; otherwise only the bean changes, to be shown on the next bind.
            RecyclerView.ViewHolder viewHolder = mVideoLookListBinding.recyclerView.e(position);
            if (viewHolder instanceof ViewHolder) {
                ItemVideoLookListBinding itemVideoLookListBinding = (ItemVideoLookListBinding) ((ViewHolder) viewHolder).getBinding();
                if (itemVideoLookListBinding != null) {
                    itemVideoLookListBinding.likesText.setText(String.valueOf(videoListBean.likes));
                    if (videoListBean.isLike) {
                        itemVideoLookListBinding.favorIcon.setImageResource(R.drawable.icon_favor_sel);
                    } else {
                        itemVideoLookListBinding.favorIcon.setImageResource(R.drawable.icon_favor_unsel);
                    }
                }
            }
            // Sends "1" when the row is now liked and "0" when it is not.
            mVideoLookListViewModel.addLike(videoListBean.videoId, videoListBean.isLike ? "1" : "0");
        } else if (viewId == R.id.tv_im) { // 聊天
            ImService.getInstance().openChatWithKeyboard(getSafeActivity(), videoListBean.clueId,
                    "app_video_list_contact_customer_service", getKeyboardHelper(), "");
        } else if (viewId == R.id.tv_look_car) { // 约看车
            mVideoLookListViewModel.loadRelatedList(videoListBean.clueId, videoListBean.cityId);
        } else if (viewId == R.id.tv_gift_ticket) { // 领杀手券
            mVideoLookListViewModel.getCoupon(videoListBean.videoId, videoListBean.ticketId, videoListBean.author, videoListBean.clueId, videoListBean.cityId);
        }
    }


    @Override
    public boolean onItemLongClick(View v, ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onItemClick(View v, ViewHolder holder, int position) {
        VideoAllBean.VideoListBean.RelatedBean bean = (VideoAllBean.VideoListBean.RelatedBean) holder.getData();
        if (bean != null) {
            new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
                    .setEventId("901545642913")
                    .putParams("car_id", String.valueOf(bean.mClueId))
                    .asyncCommit();
            // 跳转详情页
            if (!UserHelper.getInstance().isLogin()) {
                mRelateUrl = bean.mAppDetailUrl;
                // 进入登录界面
                LoginActivity.start(getSafeActivity(), LoginSourceConfig.VIDEO_LIST_RELATED_CAR);
            } else {
                OpenPageHelper.open(getSafeActivity(), bean.mAppDetailUrl, bean.title, null);
            }
        }
    }

    @Override
    public void onPlayVideoEnd() {
        if (mFullTopCtrlBinding != null && mIsFullScreen && ((HomeVideoLookListActivity) getSafeActivity()).mPlayVideoTipLl.getChildCount() > 0) {
            mFullTopCtrlBinding.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayAdClose() {
        if (mFullTopCtrlBinding != null && mIsFullScreen && ((HomeVideoLookListActivity) getSafeActivity()).mPlayVideoTipLl.getChildCount() > 0) {
            mFullTopCtrlBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRotateScreenOrientation(ViewGroup convertLayout, ViewGroup fullscreenLayout,
                                          boolean isFullScreen, VideoAllBean.VideoListBean bean) {
        mIsFullScreen = isFullScreen;
        mPlayVideoView = fullscreenLayout.findViewById(R.id.play_video_view);
        mVideoFullScreenBean = bean;
        if (isFullScreen) {
            // 全屏
            showFullScreen(convertLayout, fullscreenLayout, bean);
            // 设置不受系统影响竖屏翻转,即始终保持横屏
            getSafeActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            WindowManager.LayoutParams attrs = getSafeActivity().getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getSafeActivity().getWindow().setAttributes(attrs);
        } else {
            // 非全屏
            hideFullScreen(convertLayout, fullscreenLayout);
            // 设置不受系统影响竖屏翻转,即始终保持竖屏
            getSafeActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Moves fullscreenLayout from the row's container into the activity's player container. The
     * row container is emptied first, because a view with a parent cannot be added again.
     */
    private void showFullScreen(ViewGroup convertLayout, ViewGroup fullscreenLayout, VideoAllBean.VideoListBean bean) {
        convertLayout.removeAllViews();
        ((HomeVideoLookListActivity) getSafeActivity()).mPlayVideoLl.addView(fullscreenLayout);
        ((HomeVideoLookListActivity) getSafeActivity()).mPlayVideoTipLl.removeAllViews();
        // A new top bar is inflated on every entry, after the tip container has been emptied, so
        // only one is ever attached.
        mFullTopCtrlBinding = LayoutVideoListFullTopCtrlBinding.inflate(getLayoutInflater());
        mFullTopCtrlBinding.setClickListener(this);
        mFullTopCtrlBinding.setFullScreen(true);
        mFullTopCtrlBinding.setPopFilterModel(mVideoFilterObservableModel);
        // The three show events use the same ids as the share, consult and see-car clicks handled
        // in onClickImpl.
        new CommonShowTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
                .putParams("videoId", mVideoFullScreenBean != null ? mVideoFullScreenBean.videoId : "")
                .setEventId("901545644315").asyncCommit();
        new CommonShowTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
                .putParams("videoId", mVideoFullScreenBean != null ? mVideoFullScreenBean.videoId : "")
                .setEventId("901545644316").asyncCommit();
        new CommonShowTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
                .putParams("videoId", mVideoFullScreenBean != null ? mVideoFullScreenBean.videoId : "")
                .setEventId("901545644317").asyncCommit();
        if (!TextUtils.isEmpty(bean.mPromptString)) {
            new CommonShowTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
                    .putParams("videoId", mVideoFullScreenBean != null ? mVideoFullScreenBean.videoId : "")
                    .putParams("isFullScreen", "1")
                    .setEventId("901545644074").asyncCommit();
            mFullTopCtrlBinding.titleText.setText(bean.mPromptString);


            // The title slides linearly from the screen width minus the ds84 dimension to 0 over
            // 9000 ms, and setSelected(true) is called on it when the slide ends.
            TranslateAnimation translateAnimation = new TranslateAnimation(ScreenUtil.getScreenWidth(getSafeActivity()) - getResources().getDimension(com.oblalor.android.haoche_c.R.dimen.ds84), 0f, 0f, 0f);
            translateAnimation.setDuration(9000L);
            translateAnimation.setInterpolator(new LinearInterpolator());
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mFullTopCtrlBinding.titleText.setSelected(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            mFullTopCtrlBinding.actionLayout.setVisibility(View.VISIBLE);
            mFullTopCtrlBinding.titleText.startAnimation(translateAnimation);
            // The share text is shown only when the prompt has a link.
            if (!TextUtils.isEmpty(bean.mPromptUrl)) {
                mFullTopCtrlBinding.shareText.setVisibility(View.VISIBLE);
            } else {
                mFullTopCtrlBinding.shareText.setVisibility(View.GONE);
            }
        } else {
            mFullTopCtrlBinding.actionLayout.setVisibility(View.INVISIBLE);
        }
        ((HomeVideoLookListActivity) getSafeActivity()).mPlayVideoTipLl.addView(mFullTopCtrlBinding.getRoot());
        ((HomeVideoLookListActivity) getSafeActivity()).mFullScreenFl.setVisibility(View.VISIBLE);

    }

    /**
     * Reverses showFullScreen: empties both activity containers, hides the full-screen frame and
     * puts fullscreenLayout back in the row container.
     */
    private void hideFullScreen(ViewGroup convertLayout, ViewGroup fullscreenLayout) {
        ((HomeVideoLookListActivity) getSafeActivity()).mPlayVideoTipLl.removeAllViews();
        ((HomeVideoLookListActivity) getSafeActivity()).mPlayVideoLl.removeAllViews();
        ((HomeVideoLookListActivity) getSafeActivity()).mFullScreenFl.setVisibility(View.GONE);
        convertLayout.removeAllViews();
        convertLayout.addView(fullscreenLayout);
    }

    @Override
    public void onUpdateTabState(String selectTitle) {
        // 不作任何逻辑实现
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }
}
