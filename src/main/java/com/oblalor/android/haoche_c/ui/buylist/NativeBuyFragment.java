/*
 * Shows a car listing in a ListView inside a pull-to-refresh layout, with title bar, filter bar,
 * holiday banner and ad header bound to observable models. The NativeBuyViewModel comes from the
 * parent fragment's scope. bindData subscribes to its streams and copies each result into those
 * models, the adapter, the footer or the loading and error views. Clicks, popup choices and
 * EventBus events go back into the view model through applyParams, loadCarList and similar calls,
 * and results return through the same streams. Sort, brand, price and filter clicks keep a pending
 * cause in mRegetOptionCause until a list is available. Scrolling times how long each fully
 * visible row stays on screen and uploads batches from a background thread.
 */
package com.oblalor.android.haoche_c.ui.buylist;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.oblalor.android.data.event.CityListEvent;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.HolidayDataEvent;
import com.oblalor.android.data.event.MainTabChangeEvent;
import com.oblalor.android.data.event.OptionResultEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.BuycarPageSearchTitleBarLayoutBinding;
import com.oblalor.android.haoche_c.databinding.FragmentBuyBinding;
import com.oblalor.android.haoche_c.databinding.HolidayBannerLayoutBinding;
import com.oblalor.android.haoche_c.databinding.LayoutFilterBarBinding;
import com.oblalor.android.haoche_c.databinding.LayoutSearchMirrorBinding;
import com.oblalor.android.haoche_c.databinding.OrderLayoutBinding;
import com.oblalor.android.haoche_c.ui.FilterActivity;
import com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel;
import com.oblalor.android.haoche_c.ui.buylist.filter.OrderObservableModel;
import com.oblalor.android.haoche_c.ui.buylist.filter.SearchTitleBarModel;
import com.oblalor.android.haoche_c.ui.buylist.filter.SellInsuranceAdModel;
import com.oblalor.android.haoche_c.ui.buylist.list.BuyCarAdapter;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.BuyCarAdapterItemClickListener;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.ImagePagerAdapterClickListener;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.OtherCityChangedListener;
import com.oblalor.android.haoche_c.ui.buylist.model.BuyCarListBanner;
import com.oblalor.android.haoche_c.ui.buylist.model.CarAdapterListModel;
import com.oblalor.android.haoche_c.ui.buylist.model.CarCountModel;
import com.oblalor.android.haoche_c.ui.buylist.subscription.OneKeySubscribe;
import com.oblalor.android.haoche_c.ui.buylist.viewmodel.NativeBuyViewModel;
import com.oblalor.android.haoche_c.ui.city.CylavikCityActivity;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.detail.CarDetailsActivity;
import com.oblalor.android.haoche_c.ui.holiday.viewmodel.HolidayObservableModel;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.haoche_c.ui.popupwindow.PopupWindowManager;
import com.oblalor.android.haoche_c.ui.search.SearchActivity;
import com.oblalor.android.haoche_c.ui.subscribe.AddSubscribeActivity;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.BuyListViewBannerModel;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.model.options.ListSelectOptionsModel;
import com.oblalor.android.network.model.options.MarketingTagModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.network.model.options.SellInsuranceOptionModel;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.statistic.track.im_hook.ImHookListClickTrack;
import com.oblalor.android.statistic.track.list_page.CarExposureListShowTrack;
import com.oblalor.android.statistic.track.list_page.CarExposureNearListShowTrack;
import com.oblalor.android.statistic.track.list_page.CarListClickTrack;
import com.oblalor.android.statistic.track.list_page.CarNearListClickTrack;
import com.oblalor.android.statistic.track.list_page.ChangeModeClickTrack;
import com.oblalor.android.statistic.track.list_page.ConditionDeleteClickTrack;
import com.oblalor.android.statistic.track.list_page.ConditionResetClickTrack;
import com.oblalor.android.statistic.track.list_page.ListBrandClickTrack;
import com.oblalor.android.statistic.track.list_page.ListCityClickTrack;
import com.oblalor.android.statistic.track.list_page.ListFilterClickTrack;
import com.oblalor.android.statistic.track.list_page.ListNavigationClickTrack;
import com.oblalor.android.statistic.track.list_page.ListPageOneKeySubTrack;
import com.oblalor.android.statistic.track.list_page.ListPriceClickTrack;
import com.oblalor.android.statistic.track.list_page.ListSortClickTrack;
import com.oblalor.android.statistic.track.list_page.ListSubClickTrack;
import com.oblalor.android.statistic.track.list_page.RefreshMoreTrack;
import com.oblalor.android.statistic.track.list_page.SearchBarClickTrack;
import com.oblalor.android.statistic.track.list_page.SellInsuranceClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.ScreenListenerUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.IOnLableRemove;
import com.oblalor.android.view.LableLayout;
import com.oblalor.android.view.imHook.ImHookView;
import com.cylavik.statistic.StatisticTrack;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.base.ThreadManager;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own listener for the adapter, the image pager, other-city changes, popup tab
 * clicks, screen state, label removal and the IM hook view, so each of those objects calls
 * straight back into this instance.
 */
public class NativeBuyFragment extends BaseUiFragment implements View.OnClickListener, BuyCarAdapterItemClickListener, ImagePagerAdapterClickListener, OtherCityChangedListener, Pop.onTabClickedListener, ScreenListenerUtil.ScreenStateListener, IOnLableRemove, ImHookView.ImHookListener {

    /**
     * Footer text top margin and height in dp; both pass through DisplayUtil.dp2px before use.
     */
    private static final int FOOT_TOP_MARGIN = 10;
    private static final int FOOT_HEIGHT = 40;
    /**
     * Passed to TextView.setTextSize, which reads a bare number as scaled pixels.
     */
    private static final int FOOT_TEXT_SIZE = 16;
    /**
     * Alpha on the 0 to 255 scale, set on the car count view's background, so 230 leaves it
     * slightly see-through.
     */
    private static final int CAR_COUNT_ALPHA = 230;

    /**
     * Delay given to ThreadManager.runDelayed between the end of the count fade-in and the start
     * of its fade-out.
     */
    private static final int COUNT_ANIMATION_SHOW_DELAY = 2000;

    /**
     * Which action is waiting for the list. AUTO means none, so doAfterOptionOk does nothing; the
     * other four map to the sort, brand and price popups and the filter screen.
     */
    private static final int REGET_OPTION_CAUSE_AUTO = -1;
    private static final int REGET_OPTION_CAUSE_SORT = 0;
    private static final int REGET_OPTION_CAUSE_BRAND = 1;
    private static final int REGET_OPTION_CAUSE_PRICE = 2;
    private static final int REGET_OPTION_CAUSE_FILTER = 3;
    /**
     * Request code for FilterActivity; onActivityResult matches it to track the filter and reload.
     */
    private static final int FILTER_CODE = 1001;

    /**
     * Exposure durations, measured as differences of System.currentTimeMillis, below this are
     * dropped in the scroll path.
     */
    private static final int CAR_EXPOSURE_STAY_TIME = 500;
    /**
     * While scrolling, the end map is posted only once it holds more than this many entries, so at
     * least four.
     */
    private static final int CAR_EXPOSURE_MAX_SIZE = 3;

    /**
     * Created in onCreateViewImpl only when a parent fragment exists; onScreenOff and onTabClicked
     * check it for null.
     */
    public PopupWindowManager mManager;
    /**
     * Set in onCreateViewImpl, and only when getParentFragment is non-null; the event handlers
     * that may run before then check it for null.
     */
    @NonNull
    private NativeBuyViewModel mNativeBuyViewModel;
    private BuyCarAdapter mBuyCarAdapter;
    private MainActivity mActivity;
    /**
     * Raw ListView index of the first visible row, header rows included, refreshed on every
     * onScroll; togglePicMode scrolls back to it.
     */
    private int mCurrentVisibleItem = 0;

    /**
     * When true, the next successful OptionResultEvent opens the brand popup instead of running
     * regainOptionBack, and the flag is cleared.
     */
    public boolean mIsShowBrand = false;
    private TextView mTvFootTitle;
    /**
     * Header container handed to OneKeySubscribe; hideSubscribeLayout replaces it with a freshly
     * inflated view each time it runs.
     */
    private LinearLayout mSubscribeLayout;
    private View mBackgroundView;
    private View mBgGray;
    /**
     * Pending cause set by the click methods and consumed by doAfterOptionOk; reset to AUTO after
     * the popup opens or inside regainOptionBack.
     */
    private int mRegetOptionCause = REGET_OPTION_CAUSE_AUTO;
    /**
     * Filled with the window's visible display frame in onViewCreatedImpl.
     */
    private Rect mAppArea = new Rect();
    private ScreenListenerUtil mScreenListenerUtil;
    private FragmentBuyBinding mFragmentBuyBinding;

    /**
     * Observable models bound to the layouts in initView; the observers in bindData write into
     * them and the bindings update the views.
     */
    public final SellInsuranceAdModel mSellInsuranceModel = new SellInsuranceAdModel();
    private final SearchTitleBarModel mSearchTitleBarModel = new SearchTitleBarModel();
    private final OrderObservableModel mOrderObservableModel = new OrderObservableModel();
    private final HolidayObservableModel mHolidayObservableModel = new HolidayObservableModel();
    private final FilterBarObservableModel mFilterBarObservableModel = new FilterBarObservableModel();
    /**
     * Timestamp delivered by observeCarListReady. It stays 0 until the first list is ready, and
     * onVisibilityImpl skips the change check while it is 0.
     */
    private long mLastModified;
    /**
     * Created on the first showSubscribeLayout call and reused afterwards.
     */
    private OneKeySubscribe mOneKeySubscribe;
    /**
     * Maps adapter position (ListView position minus header count) to the time the row became
     * fully visible. Both maps are concurrent because the UI thread writes them while
     * postExposureListShowTrack removes entries from mEndExposureMap on a background thread.
     */
    private final ConcurrentHashMap<Integer, Long> mStartExposureMap = new ConcurrentHashMap<>();
    /**
     * Maps adapter position to how long the row stayed fully visible; entries wait here until
     * uploaded.
     */
    private final ConcurrentHashMap<Integer, Long> mEndExposureMap = new ConcurrentHashMap<>();

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        EventBusService.getInstance().register(this);
        // The screen listener calls onScreenOff, which dismisses any open popup; it is released in
        // onDestroyImpl.
        mScreenListenerUtil = new ScreenListenerUtil(getSafeActivity());
        mScreenListenerUtil.setScreenStateListener(this);
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root itself.
        mFragmentBuyBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy, container, false);
        mFragmentBuyBinding.setClickListener(this);
        if (getParentFragment() != null) {
            // Scoping the view model to the parent fragment lets other fragments under the same
            // parent share its state. Without a parent, only the bare root is returned and none of
            // the setup below runs.
            mNativeBuyViewModel = ViewModelProviders.of(getParentFragment()).get(NativeBuyViewModel.class);
            // init must come first, because every later call in this block reads or observes the
            // view model.
            mNativeBuyViewModel.init(this, mFragmentBuyBinding.getRoot());
            // initView adds the order header before initCarListView calls setAdapter, keeping that
            // header above the rows.
            initView();
            initCarListView();
            mManager = new PopupWindowManager(inflater, this);
            mManager.setOnTabClickedListener(this);
            // Found by id in the root and passed with the anchor to every popup shown by showPop.
            mBgGray = mFragmentBuyBinding.getRoot().findViewById(R.id.bg_gray);
            mFragmentBuyBinding.imHookView.setOnImHookClickListener(this);
            // These three calls prime the title bar, the options and the marketing tags from the
            // view model's current state before bindData starts observing its streams.
            resetLoc();
            displaySellInsurance();
            bindNavigationData();
            bindData();
        }
        return mFragmentBuyBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // mActivity is set in onAttachImpl, and only for a MainActivity host.
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(mAppArea);
        // The content stays invisible behind the loading view until observeCarListLoaded reports
        // success or failure.
        initLoading();
    }

    @Override
    protected void onLazyLoadImpl() {
        refreshData();
    }

    private void initView() {
        // holiday_bar
        HolidayBannerLayoutBinding holidayBannerLayout = DataBindingUtil.bind(mFragmentBuyBinding.getRoot().findViewById(R.id.holiday_bar));
        // The holiday bar is found by id and bound here, so its visibility and text follow
        // mHolidayObservableModel.
        holidayBannerLayout.setHolidayModel(mHolidayObservableModel);
        holidayBannerLayout.setClickListener(this);

        // buy_car_page_title_bar_layout
        BuycarPageSearchTitleBarLayoutBinding titleBarLayout = DataBindingUtil.bind(mFragmentBuyBinding.titleBarLayout.getRoot());
        titleBarLayout.setSearchTitleBarModel(mSearchTitleBarModel);
        titleBarLayout.setClickListener(this);

        // The search mirror sits inside the title bar, so it is bound from the title bar binding;
        // its clicks reach onClickImpl as layout_search_mirror.
        LayoutSearchMirrorBinding searchMirrorLayout = DataBindingUtil.bind(titleBarLayout.searchMirrorLayout.getRoot());
        searchMirrorLayout.setClickListener(this);

        // order listview header
        View orderHeaderView = LayoutInflater.from(getSafeActivity()).inflate(R.layout.order_layout, null);
        // Inflated with a null parent and added as the first list header, so it scrolls with the
        // rows.
        mFragmentBuyBinding.listView.addHeaderView(orderHeaderView);

        // The order header binds four objects: sort params, title bar state, the ad pair and the
        // fragment itself.
        final OrderLayoutBinding orderLayout = DataBindingUtil.bind(orderHeaderView);
        orderLayout.setObservableModel(mOrderObservableModel);
        orderLayout.setTitleBarModel(mSearchTitleBarModel);
        orderLayout.setClickListener(this);
        orderLayout.setAdModel(mSellInsuranceModel);
        orderLayout.setFragment(this);

        // Fresco rounds all four corners with radius 8, and FIT_XY stretches the ad image to the
        // view bounds without keeping its aspect ratio.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(8);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(roundingParams)
                .build();
        orderLayout.adImage.setHierarchy(hierarchy);

        // filter bar
        LayoutFilterBarBinding filterBarLayout = DataBindingUtil.bind(mFragmentBuyBinding.filterBarLayout.getRoot());
        // Filter bar clicks also route to onClickImpl.
        filterBarLayout.setModel(mFilterBarObservableModel);
        filterBarLayout.setClickListener(this);
    }

    private void initCarListView() {

        // Pull-to-refresh only clears the car list in the view model; the spinner stops when
        // observeCarRefresh fires and endRefreshAndMore runs.
        mFragmentBuyBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mNativeBuyViewModel.clearCarList();
            }
        });
        mFragmentBuyBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends the track and then asks the view model for more data; the IM
                // hook view is hidden while paging.
                new RefreshMoreTrack(getParentFragment(), PageType.LIST, "1").send();
                mNativeBuyViewModel.hasCarListData();
                if (mFragmentBuyBinding.imHookView.isShowing()) {
                    mFragmentBuyBinding.imHookView.hide();
                }
            }
        });

        mFragmentBuyBinding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //no impl
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires many times per gesture, so exposure bookkeeping runs on each call
                // with the current whole-visible range.
                mCurrentVisibleItem = firstVisibleItem;
                // 结束用户当前浏览的时间并计算时长
                dealExposureListStayTimeData();
            }
        });

        // The footer is built in code as a centered TextView inside a LinearLayout, and it stays
        // hidden until observeCarListEnd reports the end of the list.
        mTvFootTitle = new TextView(mFragmentBuyBinding.getRoot().getContext());
        LinearLayout footLayout = new LinearLayout(getSafeActivity());
        footLayout.addView(mTvFootTitle);
        footLayout.setGravity(Gravity.CENTER);
        footLayout.setBackgroundColor(getResource().getColor(R.color.listview_footer_background));
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                DisplayUtil.dp2px(getSafeActivity(), FOOT_HEIGHT));
        localLayoutParams.gravity = Gravity.CENTER;
        localLayoutParams.topMargin = DisplayUtil.dp2px(getSafeActivity(), FOOT_TOP_MARGIN);
        mTvFootTitle.setLayoutParams(localLayoutParams);
        mTvFootTitle.setTextColor(Color.BLACK);
        mTvFootTitle.setTextSize(FOOT_TEXT_SIZE);
        mTvFootTitle.setText("更多车源敬请期待");
        // Only the text view is toggled later; the wrapper stays in the list as a footer.
        mFragmentBuyBinding.listView.addFooterView(footLayout);
        mTvFootTitle.setVisibility(View.GONE);

        mBackgroundView = mFragmentBuyBinding.getRoot().findViewById(R.id.background_view);
        // Not attached here; hideSubscribeLayout later inserts a replacement as a list header.
        mSubscribeLayout = (LinearLayout) LayoutInflater.from(getSafeActivity()).inflate(R.layout.subs_header_layout,
                mFragmentBuyBinding.listView, false);

        // The alpha applies to the background drawable only, leaving the count text opaque.
        mFragmentBuyBinding.carCountView.getBackground().setAlpha(CAR_COUNT_ALPHA);

        // The fragment is passed for the four listener roles the adapter calls back into.
        mBuyCarAdapter = new BuyCarAdapter(getSafeActivity(), this, this, this, this);
        mFragmentBuyBinding.listView.setAdapter(mBuyCarAdapter);
    }

    private void bindData() {

        // Any car list change jumps the list back to the first position.
        mNativeBuyViewModel.observeCarListChange(this, new BaseObserver<Boolean>() {
            @Override
            protected void a(@NonNull Boolean changed) {
                mFragmentBuyBinding.listView.setSelection(0);
            }
        });

        // At the end of the list, the footer shows and load-more is disabled; otherwise the
        // reverse happens.
        mNativeBuyViewModel.observeCarListEnd(this, new BaseObserver<Boolean>() {
            @Override
            protected void a(@NonNull Boolean end) {
                if (end) {
                    showFoot();
                } else {
                    hideFoot();
                }
            }
        });

        // An error only triggers a redraw of the adapter.
        mNativeBuyViewModel.observeCarListError(this, new BaseObserver<Boolean>() {
            @Override
            protected void a(@NonNull Boolean state) {
                mBuyCarAdapter.notifyDataSetChanged();
            }
        });

        mNativeBuyViewModel.observeCarCount(this, new BaseObserver<CarCountModel>() {
            @Override
            protected void a(@NonNull CarCountModel countModel) {
                // Shown only for a positive count while the fragment is visible. countModel.total
                // is passed as the animation type, and a total of 2 suppresses the banner in
                // startAnimation.
                if (countModel == null) {
                    return;
                }
                if (countModel.count > 0 && getVisibility() == View.VISIBLE) {
                    showCarCount(countModel, countModel.total);
                }
            }
        });

        mNativeBuyViewModel.observeCarBanner(this, new BaseObserver<BuyCarListBanner>() {
            @Override
            protected void a(@NonNull BuyCarListBanner banner) {
                // The show event is tracked from headAd.ge only when headAd is present, and midAd
                // is checked before its image URL is used.
                mSellInsuranceModel.firstAd.set(banner.headAd);
                if (banner.headAd != null) {
                    new AdClickTrack(getParentFragment(), StatisticTrack.StatisticTrackType.SHOW, PageType.LIST)
                            .setAdId(banner.headAd.ge)
                            .send();
                }

                mSellInsuranceModel.secondAd.set(banner.midAd);
                if (banner.midAd != null) {
                    mFragmentBuyBinding.setImageUrl(banner.midAd.imgUrl);
                }

                // The footer ad and the shop list go to the adapter in one call, whether or not
                // they are null.
                mBuyCarAdapter.setAdAndStrictShops(banner.footAd, banner.shops);
            }
        });

        mNativeBuyViewModel.observeCarEmpty(this, new BaseObserver<Boolean>() {
            @Override
            protected void a(@NonNull Boolean empty) {
                // Whatever the value, an empty-list event recreates the subscribe header and
                // leaves it hidden.
                hideSubscribeLayout();
            }
        });

        mNativeBuyViewModel.observeCarRefresh(this, new BaseObserver() {
            @Override
            protected void a(@NonNull Object nothing) {
                endRefreshAndMore();
            }
        });

        mNativeBuyViewModel.observeCarAdapterList(this, new BaseObserver<CarAdapterListModel>() {
            @Override
            protected void a(@NonNull CarAdapterListModel adapterList) {
                // A null list leaves the adapter unchanged, but the subscribe check below still
                // runs on the adapter's current cars.
                if (adapterList != null) {
                    mBuyCarAdapter.updateListModel(adapterList);
                }
                // 筛选不到车源的时候显示一键订阅
                if (mBuyCarAdapter.getCars().size() == 0
                        || (adapterList != null && adapterList.cars != null && adapterList.cars.size() == 1 && adapterList.cars.get(0).isShowSeries())) {
                    // The subscribe block shows when the adapter has no cars, or when the new list
                    // holds exactly one car that is a series card. Without options from
                    // OptionService nothing is shown.
                    ListSelectOptionsModel listSelectOptions = OptionService.getInstance().getListSelectOptions();
                    if (listSelectOptions != null) {
                        showSubscribeLayout(listSelectOptions);
                    }
                }
            }
        });

        mNativeBuyViewModel.observeCarListLoaded(this, new BaseObserver<Boolean>() {
            @Override
            protected void a(@NonNull Boolean loaded) {
                // A failed load hides the content and shows the error view with a retry action.
                if (loaded) {
                    showContent();
                } else {
                    showError();
                }
            }
        });

        mNativeBuyViewModel.observeCarListReady(this, new BaseObserver<Long>() {
            @Override
            protected void a(@NonNull Long modified) {
                mLastModified = modified;
            }
        });

        mNativeBuyViewModel.observeParams(this, new BaseObserver<HashMap<String, NValue>>() {
            @Override
            protected void a(@NonNull HashMap<String, NValue> params) {
                // A non-null map opens AddSubscribeActivity with the parameters under "map"; null
                // shows a toast instead.
                if (params != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("map", params);
                    // The subscribe screen is started with FLAG_ACTIVITY_NEW_TASK, as are the city
                    // picker and search screens below.
                    startActivity(new Intent(mActivity, AddSubscribeActivity.class)
                            .putExtras(bundle)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    ToastUtil.showToast("请选择订阅条件");
                }
            }
        });

        mNativeBuyViewModel.observeTitle(this, new BaseObserver<String>() {
            @Override
            protected void a(@NonNull String keyword) {
                mSearchTitleBarModel.keyword.set(keyword);
            }
        });

        mNativeBuyViewModel.observeOrder(this, new BaseObserver<HashMap<String, NValue>>() {
            @Override
            protected void a(@NonNull HashMap<String, NValue> sortParams) {
                // Clearing before putAll stops sort keys that were removed in the view model from
                // lingering in the header.
                mOrderObservableModel.params.clear();
                mOrderObservableModel.params.putAll(sortParams);
            }
        });

        // This observer and the ones after it copy holiday banner text, holiday visibility, filter
        // text, strict mode and sell insurance values straight into the bound models.
        mNativeBuyViewModel.observeHolidayBanner(this, new BaseObserver<BuyListViewBannerModel>() {
            @Override
            protected void a(@NonNull BuyListViewBannerModel bannerModel) {
                mHolidayObservableModel.bannerText.set(bannerModel.mBannerText);
            }
        });
        mNativeBuyViewModel.observeHolidayVisible(this, new BaseObserver<Boolean>() {
            @Override
            protected void a(@NonNull Boolean visible) {
                mHolidayObservableModel.visible.set(visible);
            }
        });
        mNativeBuyViewModel.observeFilterKeyWord(this, new BaseObserver<String>() {
            @Override
            protected void a(@NonNull String filterKeyWord) {
                mFilterBarObservableModel.filterText.set(filterKeyWord);
            }
        });
        mNativeBuyViewModel.observeFilterFlag(this, new BaseObserver<Boolean>() {
            @Override
            protected void a(@NonNull Boolean filterFlag) {
                mFilterBarObservableModel.strictMode.set(filterFlag);
            }
        });
        mNativeBuyViewModel.observeSellInsurance(this, new BaseObserver<SellInsuranceOptionModel>() {
            @Override
            protected void a(@NonNull SellInsuranceOptionModel model) {
                mFilterBarObservableModel.sellInsurance.set(model);
            }
        });
    }

    /**
     * Applies a new search keyword: it is stored first, options and marketing tags are refreshed,
     * and applySearch runs last.
     */
    public void update(String keyword) {
        mNativeBuyViewModel.setKeyWord(keyword);
        displaySellInsurance();
        bindNavigationData();
        mNativeBuyViewModel.applySearch(keyword);
    }

    /**
     * Also serves as the retry action on the error view.
     */
    public void refreshData() {
        mNativeBuyViewModel.refreshParams();
        getService(CylavikCityService.class).reload();
    }

    private void initLoading() {
        getLoadingView().show();
        // INVISIBLE rather than GONE keeps the content laid out while the loading view covers it.
        mFragmentBuyBinding.rootLayout.setVisibility(View.INVISIBLE);
    }

    private void showContent() {
        mFragmentBuyBinding.rootLayout.setVisibility(View.VISIBLE);
        getLoadingView().hide();
        getEmptyView().hide();
        // The IM hook view is shown each time content loads successfully.
        mFragmentBuyBinding.imHookView.show();
    }

    private void showError() {
        mFragmentBuyBinding.rootLayout.setVisibility(View.INVISIBLE);
        getLoadingView().hide();
        getEmptyView().show(View.INVISIBLE, getResource().getString(R.string.data_load_error));
        // Retry repeats the same refresh as the first lazy load.
        getEmptyView().setRetryListener(v -> refreshData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        // A filter-city change resets the view model's parameters.
        mNativeBuyViewModel.resetParams(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainTabChangeEvent event) {
        if (mNativeBuyViewModel == null) {
            return;
        }
        int mTabIndex = event.tabIndex;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HolidayDataEvent event) {
        // Handles both external holiday data and the deleted event posted by the iv_delete click,
        // which this fragment receives because it is registered on the same bus.
        if (event == null || mNativeBuyViewModel == null)
            return;
        if (event.deleted) {
            mNativeBuyViewModel.setHolidayVisible(false);
        } else if (!event.deleted && event.banner != null && !TextUtils.isEmpty(event.banner.mBannerText)) {
            // Only a non-deleted event with a banner whose text is non-empty shows the banner;
            // every other case hides it.
            mNativeBuyViewModel.setHolidayBanner(event.banner);
            mNativeBuyViewModel.setHolidayVisible(true);
        } else {
            mNativeBuyViewModel.setHolidayVisible(false);
        }
    }

    public void showPop(PopupWindowManager.PopType mType) {
        // Popups open only once a car list exists; until then the call is dropped.
        if (mNativeBuyViewModel == null || !mNativeBuyViewModel.hasCarList()) {
            return;
        }
        switch (mType) {
            // Sort and price anchor to the filter bar's line view and brand to topLine, each
            // passed mBgGray. Other pop types fall through the switch without effect.
            case SORT:
            case PRICE:
                if (mFilterBarObservableModel != null) {
                    mManager.showPopup(mType, mFragmentBuyBinding.filterBarLayout.lineView, mBgGray, mFilterBarObservableModel);
                }
                break;
            case BRAND:
                mManager.showPopup(mType, mFragmentBuyBinding.topLine, mBgGray, mFilterBarObservableModel);
                break;
        }
    }

    private void bindNavigationData() {
        // Marketing tags are read by position: index 0 drives the time limit tag, 1 the subsidy
        // tag and 2 the car sell tag. A null model clears all three selections, and a model with
        // fewer than three values leaves the bar as it was. Either way the filter model is pushed
        // back to the view model at the end.
        MarketingTagModel marketingTagModel = mNativeBuyViewModel.prepareMarketingTags();

        if (marketingTagModel == null) {
            mFilterBarObservableModel.timeLimitSelected.set(false);
            mFilterBarObservableModel.carSellSelected.set(false);
            mFilterBarObservableModel.subsidySelected.set(false);
        } else if (marketingTagModel.mMarketingTagValues.size() >= 3) {
            MarketingTagModel.MarketingTagValue shengsuanTag = marketingTagModel.mMarketingTagValues.get(0);
            MarketingTagModel.MarketingTagValue butieTag = marketingTagModel.mMarketingTagValues.get(1);
            MarketingTagModel.MarketingTagValue chexiaoTag = marketingTagModel.mMarketingTagValues.get(2);

            mFilterBarObservableModel.timeLimitTag.set(shengsuanTag);
            mFilterBarObservableModel.timeLimitSelected.set(shengsuanTag.mIsSelect);
            mFilterBarObservableModel.subsidyTag.set(butieTag);
            mFilterBarObservableModel.subsidySelected.set(butieTag.mIsSelect);
            mFilterBarObservableModel.carSellSelected.set(chexiaoTag.mIsSelect);
            mFilterBarObservableModel.carSellTag.set(chexiaoTag);
        }
        mNativeBuyViewModel.setFilterModel(mFilterBarObservableModel);
    }

    @Override
    public boolean onClickImpl(View view) {

        int id = view.getId();
        // Each tag toggle below reads the current selection, flips it on the bar, tells the view
        // model, requests data with applyParams and then syncs the filter model.
        if (id == R.id.layout_search_mirror) {//搜索bar
            search();
        } else if (id == R.id.ftv_sort) {//排序
            sortClick();
        } else if (id == R.id.ftv_brand) {  //品牌
            brandClick();
        } else if (id == R.id.ftv_price) { //价格
            priceClick();
        } else if (id == R.id.tv_choose) {//筛选
            chooseClick();
        } else if (id == R.id.timeLimitTv) {
            if (mNativeBuyViewModel != null) {
                boolean selected = mFilterBarObservableModel.timeLimitSelected.get();
                mFilterBarObservableModel.timeLimitTag.get().setSelect(!selected);
                mFilterBarObservableModel.timeLimitSelected.set(!selected);
                mNativeBuyViewModel.updateMarketingTag(mFilterBarObservableModel.timeLimitTag.get(), !selected);
                mNativeBuyViewModel.applyParams();
                mNativeBuyViewModel.setFilterModel(mFilterBarObservableModel);
                // Each navigation tag sends its own event code with the click track.
                new ListNavigationClickTrack(this).setEventCode("92540452").send();
            }
        } else if (id == R.id.subsidyTv) {
            if (mNativeBuyViewModel != null) {
                boolean selected = mFilterBarObservableModel.subsidySelected.get();
                mFilterBarObservableModel.subsidySelected.set(!selected);
                mNativeBuyViewModel.updateMarketingTag(mFilterBarObservableModel.subsidyTag.get(), !selected);
                mNativeBuyViewModel.applyParams();
                mNativeBuyViewModel.setFilterModel(mFilterBarObservableModel);
                new ListNavigationClickTrack(this).setEventCode("92792308").send();
            }
        } else if (id == R.id.carSellTv) {
            if (mNativeBuyViewModel != null) {
                boolean selected = mFilterBarObservableModel.carSellSelected.get();
                mFilterBarObservableModel.carSellSelected.set(!selected);
                mNativeBuyViewModel.updateMarketingTag(mFilterBarObservableModel.carSellTag.get(), !selected);
                mNativeBuyViewModel.applyParams();
                mNativeBuyViewModel.setFilterModel(mFilterBarObservableModel);
                new ListNavigationClickTrack(this).setEventCode("92868483").send();
            }
        } else if (id == R.id.iv_change_mode) {
            if (mNativeBuyViewModel != null) {
                // Strict mode is flipped first, and the new value then drives the refreshing flag,
                // the sell insurance option and the track value "1" or "0".
                mFilterBarObservableModel.strictMode.set(!mFilterBarObservableModel.strictMode.get());
                mNativeBuyViewModel.setCarListRefreshing(mFilterBarObservableModel.strictMode.get());
                mNativeBuyViewModel.updateSellInsurance(mFilterBarObservableModel.strictMode.get());
                mNativeBuyViewModel.applyParams();
                new SellInsuranceClickTrack(this, mFilterBarObservableModel.strictMode.get() ? "1" : "0").send();
            }
        } else if (id == R.id.iv_sell_insurance_banner) {
            // Returns early when there is no first ad. The ad id is tracked only when non-empty,
            // and the link opens either way.
            if (mSellInsuranceModel == null || mSellInsuranceModel.firstAd == null) {
                return true;
            }
            AdModel adModel = mSellInsuranceModel.firstAd.get();
            if (adModel == null) {
                return true;
            }
            if (!TextUtils.isEmpty(adModel.ge)) {
                new AdClickTrack(this, PageType.LIST).setAdId(adModel.ge).send();
            }
            OpenPageHelper.open(mActivity, adModel.link, adModel.title, "");
        } else if (id == R.id.iv_delete) {
            // The banner is not hidden here directly. Posting the event routes through
            // onEventMainThread(HolidayDataEvent), which hides it.
            HolidayDataEvent event = new HolidayDataEvent();
            event.deleted = true;
            EventBusService.getInstance().post(event);
        } else if (id == R.id.ceilingIv) {
            // Opens the second ad's link and then tracks its id; nothing happens while no second
            // ad is set.
            AdModel ad = mSellInsuranceModel.secondAd.get();
            if (ad == null) {
                return true;
            }
            OpenPageHelper.open(mActivity, ad.link, ad.title, "");
            new AdClickTrack(this, PageType.LIST).setAdId(ad.ge).send();
        }
        return true;
    }

    /**
     * With a loaded car list, the cause is set, the popup opens at once, and the cause returns to
     * AUTO. Without a list, the cause is set and the list load is requested; regainOptionBack
     * opens the popup when it arrives and returns the cause to AUTO.
     */
    public void sortClick() {
        new ListSortClickTrack(this).send();
        if (mNativeBuyViewModel.hasCarList()) {
            mRegetOptionCause = REGET_OPTION_CAUSE_SORT;
            doAfterOptionOk(mRegetOptionCause);
            mRegetOptionCause = REGET_OPTION_CAUSE_AUTO;
        } else {
            mRegetOptionCause = REGET_OPTION_CAUSE_SORT;
            regainOption();
        }
    }

    /**
     * Same two-path flow as sortClick, with the brand popup as the pending action.
     */
    public void brandClick() {
        new ListBrandClickTrack(this).send();
        if (mNativeBuyViewModel.hasCarList()) {
            mRegetOptionCause = REGET_OPTION_CAUSE_BRAND;
            doAfterOptionOk(mRegetOptionCause);
            mRegetOptionCause = REGET_OPTION_CAUSE_AUTO;
        } else {
            mRegetOptionCause = REGET_OPTION_CAUSE_BRAND;
            regainOption();
        }
    }

    /**
     * Same two-path flow, with the price popup as the pending action.
     */
    public void priceClick() {
        new ListPriceClickTrack(this).send();
        if (mNativeBuyViewModel.hasCarList()) {
            mRegetOptionCause = REGET_OPTION_CAUSE_PRICE;
            doAfterOptionOk(mRegetOptionCause);
            mRegetOptionCause = REGET_OPTION_CAUSE_AUTO;
        } else {
            mRegetOptionCause = REGET_OPTION_CAUSE_PRICE;
            regainOption();
        }
    }

    /**
     * Same two-path flow, except that the pending action starts FilterActivity for a result.
     */
    public void chooseClick() {
        new ListFilterClickTrack(this).send();
        if (mNativeBuyViewModel.hasCarList()) {
            mRegetOptionCause = REGET_OPTION_CAUSE_FILTER;
            doAfterOptionOk(mRegetOptionCause);
            mRegetOptionCause = REGET_OPTION_CAUSE_AUTO;
        } else {
            mRegetOptionCause = REGET_OPTION_CAUSE_FILTER;
            regainOption();
        }
    }

    /**
     * The result arrives through observeParams, which opens AddSubscribeActivity or shows a toast.
     */
    public void subscriptionClick() {
        new ListSubClickTrack(this).send();
        mNativeBuyViewModel.notifyParams();
    }

    public void clickLocation() {
        new ListCityClickTrack(this).send();
        Intent intent = new Intent(getSafeActivity(), CylavikCityActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(CylavikCityActivity.FROM_KEY, CylavikCityActivity.FROM_TYPE_BUY_LIST);
        startActivity(intent);
        // Passing zero for both animations suppresses the transition into the city picker.
        getSafeActivity().overridePendingTransition(0, 0);
    }

    public void search() {
        new SearchBarClickTrack(this).send();
        Intent intent = new Intent(mActivity, SearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Tells SearchActivity that the search started from this list.
        intent.putExtra("extra_from", "from_buy");
        startActivity(intent);
    }

    private void goChat() {
        // Reached from onActivityResult on request code 1023.
        ImService.getInstance().openChat(mActivity, "", "buy_car_list_right_bottom", null);
    }

    public void togglePicMode() {
        // barVisible doubles as the big-picture flag. The new mode is its negation and is applied
        // to the view model, the adapter and the bar together.
        boolean nextMode = !mSearchTitleBarModel.barVisible.get();
        mNativeBuyViewModel.setCarListVisible(nextMode);
        mBuyCarAdapter.setBigPicEnabled(nextMode);

        // Row heights change with the mode, so the list is put back at the first visible row saved
        // by onScroll.
        mFragmentBuyBinding.listView.setSelection(mCurrentVisibleItem);
        mSearchTitleBarModel.barVisible.set(nextMode);

        new ChangeModeClickTrack(this, nextMode).send();
    }

    public void getListPageDataFromPush(HashMap<String, NValue> pushMap) {
        // Push parameters go to the view model with the flag set to true.
        mNativeBuyViewModel.submitParams(pushMap, true);
    }

    public void resetLoc() {
        mNativeBuyViewModel.refreshTitleBar();
    }

    @Override
    public void onTabClicked(HashMap<String, NValue> pushMap, boolean isClear) {
        if (mManager != null) {
            mManager.dismiss();
        }
        if (mNativeBuyViewModel != null) {
            mNativeBuyViewModel.applyParams();
            if (!mNativeBuyViewModel.hasCarList()) {
                mNativeBuyViewModel.loadCarList();
            }
        }
    }

    public void displaySellInsurance() {
        // Only asks the view model to refresh its options.
        mNativeBuyViewModel.refreshOptions();
    }

    public void updateParams() {
        if (mNativeBuyViewModel != null) {
            // Passes null to saveOrder; this runs after every successful option event.
            mNativeBuyViewModel.saveOrder(null);
        }
    }

    @Override
    public void onUpdateTabState(String selection) {
        // An empty selection keeps the existing filter text.
        if (!TextUtils.isEmpty(selection)) {
            mFilterBarObservableModel.filterText.set(selection);
        }
    }

    @Override
    public void onAttachImpl(Activity activity) {
        super.onAttachImpl(activity);
        // mActivity stays null for any other host activity.
        if (activity instanceof MainActivity) {
            this.mActivity = (MainActivity) activity;
        }
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Releases the screen listener and leaves the event bus, undoing onCreateImpl.
        mScreenListenerUtil.release();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public String getPageName() {
        return PageType.LIST.getName();
    }

    // 透传筛选项数据获取事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OptionResultEvent event) {
        // On success with options ready, either the brand popup opens for mIsShowBrand or the
        // pending click cause runs, and then options, tags and order are refreshed. For example, a
        // price click made before the list existed sets PRICE, and this path opens the price
        // popup. Failure shows a toast and resets the cause.
        if (event.success && OptionService.getInstance().isReady()) {
            if (mIsShowBrand) {
                showPop(PopupWindowManager.PopType.BRAND);
                mIsShowBrand = false;
            } else {
                regainOptionBack(true);
            }
            displaySellInsurance();
            bindNavigationData();
            updateParams();
        } else {
            regainOptionBack(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityListEvent event) {
        // Only type 1 events trigger a refresh; other types are ignored.
        if (1 == event.getType()) {
            refreshRequest();
        }
    }

    private void refreshRequest() {
        // Rebuilds the title bar first, then requests data with the current parameters.
        resetLoc();
        // 申请网络数据
        mNativeBuyViewModel.applyParams();
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        // On becoming visible, a page load is tracked and data is fetched again if the global
        // config changed since mLastModified. When hidden, the exposures still on screen are
        // flushed.
        if (visibility == View.VISIBLE) {
            new DefaultPageLoadTrack(PageType.LIST, getSafeActivity()).send();
            //检查控制缓存的请求是否有改变，有改变需要刷新数据
            if (mLastModified != 0 && GlobleConfigService.getInstance().isChangedSince(mLastModified)) {
                // 申请网络数据
                mNativeBuyViewModel.applyParams();
            }
        } else {
            // 上传列表曝光信息
            postExposureListHideTrack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled: FILTER_CODE tracks and refreshes, 1030 submits the one-key
        // subscription and 1023 opens chat.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == FILTER_CODE) {
                mNativeBuyViewModel.trackFilterClick(this);
                refreshRequest();
            } else if (requestCode == 1030) {
                new ListPageOneKeySubTrack(mActivity).send();
                OneKeySubscribe.submitSubscribe();
            } else if (requestCode == 1023) {
                goChat();
            }
        }
    }

    // 得到统一filter返回值
    public void regainOptionBack(boolean isRegainSuccess) {
        // The cause is reset whether or not the load worked, so a failure leaves no popup waiting;
        // with AUTO pending, success does nothing.
        if (isRegainSuccess) {
            doAfterOptionOk(mRegetOptionCause);
        } else {
            ToastUtil.showFailToast("获取消息失败，请稍后重试");
        }
        mRegetOptionCause = REGET_OPTION_CAUSE_AUTO;
    }

    private void regainOption() {
        // Loads the list; the pending cause is consumed when an OptionResultEvent next arrives.
        mNativeBuyViewModel.loadCarList();
    }

    private void doAfterOptionOk(int regetCause) {
        // Sort, brand and price go through showPop and so still need a car list. Filter starts
        // FilterActivity for FILTER_CODE with the more-list options, passes a null extra when
        // options are missing, and passes no extra when OptionService is not ready.
        switch (regetCause) {
            case REGET_OPTION_CAUSE_AUTO:
                break;
            case REGET_OPTION_CAUSE_SORT:
                showPop(PopupWindowManager.PopType.SORT);
                break;
            case REGET_OPTION_CAUSE_BRAND:
                showPop(PopupWindowManager.PopType.BRAND);
                break;
            case REGET_OPTION_CAUSE_PRICE:
                showPop(PopupWindowManager.PopType.PRICE);
                break;
            case REGET_OPTION_CAUSE_FILTER:
                Intent intent = new Intent(getSafeActivity(), FilterActivity.class);
                if (OptionService.getInstance().isReady()) {
                    intent.putParcelableArrayListExtra("morelist", OptionService.getInstance().getOptions() != null ? OptionService.getInstance().getOptions().getMoreList() : null);
                }
                startActivityForResult(intent, FILTER_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void removeLable(View view) {
        LableLayout lab = (LableLayout) view;
        // 如果是未选择品牌那么直接弹出品牌筛选框
        if (lab.entity.mValue.equals("xuanzechexi")) {
            showPop(PopupWindowManager.PopType.BRAND);
        } else {
            // Any other label is tracked by its text, removed from the view model's filters and
            // followed by a fresh request.
            new ConditionDeleteClickTrack(this).setConditionName(lab.entity.mText).send();
            mNativeBuyViewModel.removeEntityFilter(lab.entity);
            refreshRequest();
        }
    }

    @Override
    public void removeAll(View view) {
        // Clears sort state here and in the view model, then re-sends the current strict mode and
        // each tag's selection so the view model matches the bar. No request is made here.
        new ConditionResetClickTrack(this).send();
        mOrderObservableModel.params.clear();
        mNativeBuyViewModel.clearOrder();
        mNativeBuyViewModel.updateSellInsurance(mFilterBarObservableModel.strictMode.get());
        mNativeBuyViewModel.updateMarketingTag(mFilterBarObservableModel.timeLimitTag.get(), mFilterBarObservableModel.timeLimitSelected.get());
        mNativeBuyViewModel.updateMarketingTag(mFilterBarObservableModel.subsidyTag.get(), mFilterBarObservableModel.subsidySelected.get());
        mNativeBuyViewModel.updateMarketingTag(mFilterBarObservableModel.carSellTag.get(), mFilterBarObservableModel.carSellSelected.get());
    }

    @Override
    public void onScreenOn() {
        //空实现
    }

    @Override
    public void onScreenOff() {
        // Screen-off dismisses any open popup.
        if (mManager == null) {
            return;
        }
        mManager.dismiss();
    }

    @Override
    public void onUserPresent() {
        //空实现
    }

    private void showFoot() {
        // The end of data disables load-more and shows the footer text; hideFoot reverses both.
        mFragmentBuyBinding.refreshLayout.setEnableLoadMore(false);
        mTvFootTitle.setVisibility(View.VISIBLE);
    }

    private void hideFoot() {
        mFragmentBuyBinding.refreshLayout.setEnableLoadMore(true);
        mTvFootTitle.setVisibility(View.GONE);
    }

    private int getFirstWholeVisiblePosition() {
        // Scans children from the top for the first one lying fully inside the list's height, and
        // adds its child index to the first visible position. With no fully visible child the
        // index stays 0. Example: first visible position 5, child 0 with top -30, and child 1
        // spanning 200 to 500 in a 1600-high list gives 6.
        int listViewHeight = mFragmentBuyBinding.listView.getHeight();
        int childCount = mFragmentBuyBinding.listView.getChildCount();
        int index = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = mFragmentBuyBinding.listView.getChildAt(i);
            int top = childView.getTop();
            int bottom = childView.getBottom();
            if (top >= 0 && bottom <= listViewHeight) {
                // 第一个完整展示的itemView
                index = i;
                break;
            }
        }
        return mFragmentBuyBinding.listView.getFirstVisiblePosition() + index;
    }

    /**
     * 获取毫无遮挡的展示的最后一个itemView对应的position
     *
     * @return 最后一个毫无遮挡展示的itemView
     */
    private int getLastWholeVisiblePosition() {
        // Same test scanning from the last child upward; it falls back to the first visible
        // position when no child fits.
        int listViewHeight = mFragmentBuyBinding.listView.getHeight();
        int childCount = mFragmentBuyBinding.listView.getChildCount();
        int index = 0;
        for (int i = childCount - 1; i >= 0; i--) {
            View childView = mFragmentBuyBinding.listView.getChildAt(i);
            int top = childView.getTop();
            int bottom = childView.getBottom();
            if (top >= 0 && bottom <= listViewHeight) {
                // 最后一个完整展示的itemView
                index = i;
                break;
            }
        }
        return mFragmentBuyBinding.listView.getFirstVisiblePosition() + index;
    }

    private void showSubscribeLayout(ListSelectOptionsModel listSelectOptions) {
        // hideSubscribeLayout swaps mSubscribeLayout for a new view, so the existing helper is
        // handed the current container each time.
        if (mOneKeySubscribe == null) {
            mOneKeySubscribe = new OneKeySubscribe(getSafeActivity(),
                    getResource(), mSubscribeLayout,
                    mFragmentBuyBinding.topLine);
        } else {
            mOneKeySubscribe.setContainer(mSubscribeLayout);
        }
        mOneKeySubscribe.setAnchorView(mBackgroundView);
        mOneKeySubscribe.setListView(mFragmentBuyBinding.listView);
        // The value text is enabled only while the fragment is attached.
        mOneKeySubscribe.setValueTextEnabled(isAdded());
        mOneKeySubscribe.renderOptions(listSelectOptions);
    }

    private void showCarCount(CarCountModel mCarCountModel, int type) {
        // The second argument is countModel.total, which startAnimation uses as its type.
        startAnimation(mFragmentBuyBinding.carCountView, mCarCountModel, type);
    }

    private void startAnimation(final TextView countView, final CarCountModel model, final int type) {
        // Type 2 skips the banner entirely.
        if (type == 2) {
            return;
        }
        // A banner already on screen just gets new text, without restarting the animations.
        if (countView.isShown()) {
            // The label is used when non-empty; otherwise the count fills the find_new_car_count
            // string.
            countView.setText(TextUtils.isEmpty(model.label) ?
                    getResource().getString(R.string.find_new_car_count, model.count) : model.label);
        } else {
            // Fades in, sets the view visible with its text when the fade-in starts, and after
            // COUNT_ANIMATION_SHOW_DELAY fades out.
            Animation showAnimation = AnimationUtils.loadAnimation(getSafeActivity(), R.anim.alpha_car_count_show);
            final Animation hideAnimation = AnimationUtils.loadAnimation(getSafeActivity(), R.anim.alpha_car_count_hide);
            countView.startAnimation(showAnimation);
            showAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    countView.setVisibility(View.VISIBLE);
                    countView.setText(TextUtils.isEmpty(model.label) ?
                            getResource().getString(R.string.find_new_car_count, model.count) : model.label);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ThreadManager.runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            countView.startAnimation(hideAnimation);
                            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // GONE after the fade-out makes isShown false, so the next
                                    // count runs the full fade-in again.
                                    countView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }
                    }, COUNT_ANIMATION_SHOW_DELAY);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    private void changeStrictSelection(boolean strictShop) {
        if (mNativeBuyViewModel != null) {
            mFilterBarObservableModel.strictMode.set(strictShop);
            mNativeBuyViewModel.setCarListRefreshing(strictShop);
            mNativeBuyViewModel.updateSellInsurance(strictShop);
        }
    }

    /**
     * Clears the current container and detaches it from the list headers, then adds a fresh hidden
     * container as a header.
     */
    public void hideSubscribeLayout() {
        mSubscribeLayout.removeAllViews();
        if (mSubscribeLayout != null) {
            mFragmentBuyBinding.listView.removeHeaderView(mSubscribeLayout);
        }
        // The new view is added after any existing headers, below the order header.
        mSubscribeLayout = (LinearLayout) getSafeActivity().getLayoutInflater().inflate(R.layout.subs_header_layout, mFragmentBuyBinding.listView, false);
        mFragmentBuyBinding.listView.addHeaderView(mSubscribeLayout);
        mSubscribeLayout.setVisibility(View.GONE);
    }

    private void endRefreshAndMore() {
        // Both are finished because either a refresh or a load-more may be running.
        mFragmentBuyBinding.refreshLayout.finishRefresh();
        mFragmentBuyBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void buyCarAdapterItemClick(int position, CarModel carModel, int seriesPosition, boolean bitPic, HashMap<String, NValue> mParams) {
        // Returns without tracking or navigating when the car or the view model is missing.
        if (carModel == null || mNativeBuyViewModel == null) {
            return;
        }
        // Rows at or after a non-negative seriesPosition are tracked as near-list clicks; all
        // others are tracked as normal list clicks.
        if (position >= seriesPosition && seriesPosition >= 0) {
            // Position is (getCarListCount() - 1) * 20 + position, so a count of 3 and position 4
            // give 44. The same count serves as the page index.
            CarNearListClickTrack carNearListClickTrack = new CarNearListClickTrack(this)
                    .setClueId(carModel.clueId)
                    .setPageIndex(mNativeBuyViewModel.getCarListCount())
                    .setPosition((mNativeBuyViewModel.getCarListCount() - 1) * 20 + position)
                    .setSaleType(carModel.mSaleType)
                    .setTrackTag(carModel.mTrackTag)
                    .setHotParams(carModel.getHotPamars());
            carNearListClickTrack.setParams(mParams);
            if (bitPic) {
                // bitPic chooses picture or list mode on the track; mParams are attached as the
                // adapter sent them.
                carNearListClickTrack.markPicMode();
            } else {
                carNearListClickTrack.markListMode();
            }
            carNearListClickTrack.send();
        } else {
            CarListClickTrack carListClickTrack = new CarListClickTrack(this)
                    .setClueId(carModel.clueId)
                    .setPageIndex(mNativeBuyViewModel.getCarListCount())
                    .setPosition((mNativeBuyViewModel.getCarListCount() - 1) * 20 + position)
                    .setSaleType(carModel.mSaleType)
                    .setTrackTag(carModel.mTrackTag)
                    .setHotParams(carModel.getHotPamars());
            carListClickTrack.setParams(mParams);
            if (bitPic) {
                carListClickTrack.markPicMode();
            } else {
                carListClickTrack.markListMode();
            }
            carListClickTrack.send();
        }

        // Marks the clue as clicked globally before opening the detail page, which also receives
        // the view model's empty-list flag.
        GlobleConfigService.getInstance().markClicked(carModel.clueId);
        CarDetailsActivity.start(getSafeActivity(), carModel.getPuid(), mNativeBuyViewModel.isCarListEmpty());
    }

    @Override
    public void imagePagerAdapterOnClick(CarModel carModel, int pos) {
        if (carModel == null) {
            return;
        }
        // Pager clicks always report picture mode and use the same position formula, without a
        // track tag or a near-list split.
        new CarListClickTrack(this)
                .setClueId(carModel.clueId)
                .setPageIndex(mNativeBuyViewModel.getCarListCount())
                .setPosition((mNativeBuyViewModel.getCarListCount() - 1) * 20 + pos)
                .setSaleType(carModel.mSaleType)
                .setHotParams(carModel.getHotPamars())
                .markPicMode().send();
        CarDetailsActivity.start(getSafeActivity(), carModel.getPuid());
    }

    @Override
    public void onShowImHook() {
        //empty implements
    }

    @Override
    public void onImHookClick(String from) {
        // Tracks the click and opens chat with the origin string supplied by the IM hook view.
        new ImHookListClickTrack(getSafeActivity()).send();
        ImService.getInstance().openChat(getSafeActivity(), "", from, null);
    }

    @Override
    public void onImHookClose() {
        //empty implements
    }

    @Override
    public void cityChanged(List<ListPageModel.City> cityList) {
        // Forwards the other-city selection from the adapter to the view model.
        mNativeBuyViewModel.setCarListCities(cityList);
    }

    /**
     * 计算相关数据
     */
    private void dealExposureListStayTimeData() {
        // Converts whole-visible ListView positions to adapter positions by subtracting the header
        // count and clamping negatives to 0. Example: with two headers and rows 3 to 6 fully
        // visible, the adapter positions are 1 to 4.
        int headerViewsCount = mFragmentBuyBinding.listView.getHeaderViewsCount();
        // 开始曝光的position
        int startPosition = getFirstWholeVisiblePosition() - headerViewsCount <= 0 ? 0 : getFirstWholeVisiblePosition() - headerViewsCount;
        // 终止曝光的position
        int endPosition = getLastWholeVisiblePosition() - headerViewsCount <= 0 ? 0 : getLastWholeVisiblePosition() - headerViewsCount;
        // Runs only while the fragment is visible; otherwise the current exposures are flushed.
        if (getVisibility() == View.VISIBLE) {
            List<Integer> visiblePositions = new ArrayList<>();
            // 得到可曝光车源
            for (int i = 0; i < (endPosition - startPosition + 1); i++) {
                visiblePositions.add(startPosition + i);
            }
            // New positions are recorded only when the start map is empty; otherwise the pass only
            // retires rows that left the range.
            if (mStartExposureMap.isEmpty()) {
                //添加保存
                for (int i = 0; i < visiblePositions.size(); i++) {
                    // Every position in the range gets the same current time.
                    mStartExposureMap.put(visiblePositions.get(i), System.currentTimeMillis());
                }
            } else {
                //移除已经滑出
                for (ConcurrentHashMap.Entry<Integer, Long> iterable_element : mStartExposureMap.entrySet()) {
                    // Removing during iteration works here because ConcurrentHashMap iterators are
                    // weakly consistent.
                    int mPosition = iterable_element.getKey();
                    Long mStartTime = iterable_element.getValue();
                    if (!visiblePositions.contains(mPosition)) {
                        // mEndTime holds the duration on screen. Example: a row recorded at 1000
                        // and leaving at 1800 stayed 800, which meets the 500 threshold and is
                        // queued.
                        long mEndTime = System.currentTimeMillis() - mStartTime;
                        if (mEndTime >= CAR_EXPOSURE_STAY_TIME) {
                            mEndExposureMap.put(mPosition, mEndTime);
                        }
                        // Rows that left are dropped from the start map whether or not they met
                        // the threshold.
                        mStartExposureMap.remove(mPosition);
                    }
                }
            }
            // Uploads once more than three durations are queued.
            if (mEndExposureMap.size() > CAR_EXPOSURE_MAX_SIZE) {
                postExposureListShowTrack(mEndExposureMap);
            }
        } else {
            // 上传列表曝光信息
            postExposureListHideTrack();
        }
    }

    /**
     * 上传列表曝光信息
     */
    private void postExposureListHideTrack() {

        // There is nothing to flush when no row is being timed, and the end map is then left for
        // the next upload.
        if (mStartExposureMap == null || mStartExposureMap.isEmpty()) {
            return;
        }
        // Each row still on screen is timed up to now and queued only if it stayed strictly more
        // than 500.
        for (Integer mPosition : mStartExposureMap.keySet()) {
            //将当前曝光的转添加到待插入map中
            long mEndTime = System.currentTimeMillis() - mStartExposureMap.get(mPosition);
            if (mEndTime > 500) {
                mEndExposureMap.put(mPosition, mEndTime);
            }
        }
        //将未插入的map置空，防止下次插入重复的item
        mStartExposureMap.clear();
        // Posts regardless of how many entries are queued.
        postExposureListShowTrack(mEndExposureMap);
    }

    private void postExposureListShowTrack(final ConcurrentHashMap<Integer, Long> endExposureMap) {
        // Runs off the main thread. Both callers pass mEndExposureMap, so entries removed below
        // leave the shared queue.
        ThreadManager.runOnBackground(() -> {
            int mSeriesPosition = mBuyCarAdapter.getSeriesPosition();
            List<CarModel> carModelList = mBuyCarAdapter.getCars();
            List<String> exposureList = new ArrayList<>();
            List<String> exposureDetailLists = new ArrayList<>();
            List<String> nearExposureList = new ArrayList<>();
            List<String> nearExposureDetailLists = new ArrayList<>();

            for (ConcurrentHashMap.Entry<Integer, Long> iterable_element : endExposureMap.entrySet()) {
                int mPosition = iterable_element.getKey();
                long mEndTime = iterable_element.getValue();
                // Positions past the end of the current car list are skipped, but they are still
                // removed at the bottom of the loop.
                if (carModelList.size() > mPosition) {
                    CarModel mCarModel = carModelList.get(mPosition);
                    // Null cars, strict-shop entries and series cards are skipped without being
                    // counted, but they are still removed from the end map.
                    if (mCarModel == null || mCarModel.isStrictShop() || mCarModel.isShowSeries()) {
                        mEndExposureMap.remove(mPosition);
                        continue;
                    }
                    String mClueId = mCarModel.clueId;
                    // Unless the series position is -2, rows at or after it go to the near-list
                    // track and the rest go to the normal track.
                    if (mSeriesPosition != -2 && mPosition >= mSeriesPosition) {
                        nearExposureList.add(CarExposureListShowTrack.buildExposureItem(mClueId, mPosition, mCarModel.mSaleType, mCarModel.mTrackTag, mEndTime));
                        nearExposureDetailLists.add(CarExposureListShowTrack.buildExposureDetail(mClueId, mCarModel));
                    } else {
                        exposureList.add(CarExposureListShowTrack.buildExposureItem(mClueId, mPosition, mCarModel.mSaleType, mCarModel.mTrackTag, mEndTime));
                        exposureDetailLists.add(CarExposureListShowTrack.buildExposureDetail(mClueId, mCarModel));
                    }
                }
                // Every visited entry is removed from the queue after it is handled.
                mEndExposureMap.remove(mPosition);
            }

            //上传普通列表埋点信息
            if (exposureList.size() > 0) {
                // Each group is sent as one track with the current global option parameters, and
                // only when it is non-empty.
                new CarExposureListShowTrack(getParentFragment())
                        .setNormalExposures(exposureList)
                        .setParams(Options.getInstance().getParams())
                        .setExposureDetails(exposureDetailLists)
                        .send();
            }

            //上传车系引导卡之后车源的埋点信息
            if (nearExposureList.size() > 0) {
                new CarExposureNearListShowTrack(getParentFragment())
                        .setParams(Options.getInstance().getParams())
                        .setExposureDetails(nearExposureDetailLists)
                        .setNearExposures(nearExposureList)
                        .send();
            }
        });
    }
}
