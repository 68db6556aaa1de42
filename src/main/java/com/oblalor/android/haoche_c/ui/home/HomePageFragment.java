/*
 * Drives the home screen: it builds a search title bar, observes several result streams from
 * HomeViewModel, and turns each result into a child fragment placed in a fixed module container of
 * the data-bound layout. refreshData fires the home requests, and it is called on the first lazy
 * load, on a city change event and from the error view's retry. The observers registered in
 * onViewCreatedImpl create each module fragment once; on later results they hand that fragment new
 * arguments and call onRefresh. mFragments and mViews, keyed by fragment class name, are the
 * shared state that decides between creating and refreshing. Event bus subscriptions link the
 * screen to city, tab, holiday, splash ad and recommendation events, while scroll listeners drive
 * the title bar, the floating chat hook and exposure tracking.
 */
package com.oblalor.android.haoche_c.ui.home;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.component.message.MessageCenter;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.HolidayDataEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.FragmentHomeBinding;
import com.oblalor.android.haoche_c.databinding.HolidayBannerLayoutBinding;
import com.oblalor.android.haoche_c.databinding.HomepageSearchTitleBarLayoutBinding;
import com.oblalor.android.haoche_c.databinding.LayoutHomePageModuleBinding;
import com.oblalor.android.haoche_c.ui.city.CylavikCityActivity;
import com.oblalor.android.haoche_c.ui.home.event.HomePageTabChangeEvent;
import com.oblalor.android.haoche_c.ui.home.event.HomePageTabRefreshEvent;
import com.oblalor.android.haoche_c.ui.home.event.RecommendDetailsEvent;
import com.oblalor.android.haoche_c.ui.home.event.SplashAdDownloadEvent;
import com.oblalor.android.haoche_c.ui.home.viewmodel.HolidayObservableModel;
import com.oblalor.android.haoche_c.ui.home.viewmodel.HomeViewModel;
import com.oblalor.android.haoche_c.ui.home.viewmodel.ImHookViewModel;
import com.oblalor.android.haoche_c.ui.home.viewmodel.TopbarObservableModel;
import com.oblalor.android.haoche_c.ui.html5.action.FrescoImageLoader;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.haoche_c.ui.main.MainFragment;
import com.oblalor.android.haoche_c.ui.message_center.MessageGroupActivity;
import com.oblalor.android.haoche_c.ui.search.SearchActivity;
import com.oblalor.android.network.model.BuyListViewBannerModel;
import com.oblalor.android.network.model.home.BannerInfo;
import com.oblalor.android.network.model.home.BaseModuleItem;
import com.oblalor.android.network.model.home.HomeCarListModel;
import com.oblalor.android.network.model.home.HomeDataModel;
import com.oblalor.android.network.model.indexad.SplashAdDao;
import com.oblalor.android.network.model.indexad.SplashAdModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.service.DefaultPhoneService;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.ImService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.home_page.HomeChatClickTrack;
import com.oblalor.android.statistic.track.home_page.HomeCityClickTrack;
import com.oblalor.android.statistic.track.home_page.HomeFinanceExposureTrack;
import com.oblalor.android.statistic.track.home_page.HomeMessageClickTrack;
import com.oblalor.android.statistic.track.home_page.SearchBarClickTrack;
import com.oblalor.android.statistic.track.im_hook.ImHookHomeCLickTrack;
import com.oblalor.android.statistic.track.im_hook.ImHookHomeExposureTrack;
import com.oblalor.android.statistic.umeng.AnalyticsHelper;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.PersonCenterUtil;
import com.oblalor.android.utils.PhoneNumHelper;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.utils.ViewExposureUtils;
import com.oblalor.android.view.SuperTitleBar;
import com.oblalor.android.view.exposure.CarExposureTrackHelper;
import com.oblalor.android.view.imHook.ImHookView;
import com.oblalor.android.view.navigation.NavigationBar;

import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.KeyboardUtils;
import common.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the title bar, holiday bar and module bindings, as the
 * message-count observer while resumed, as the exposure listener for the finance module, and as
 * the click and show listener of the floating chat hook view.
 */
public class HomePageFragment extends BaseUiFragment implements
        View.OnClickListener, MessageCenter.MessageObserver,
        ViewExposureUtils.ViewExposureListener, ImHookView.ImHookListener {
    /**
     * Argument key under which every module bundle built in this class stores its main payload.
     */
    public static final String KEY_DATA = "key_data";
    private FragmentHomeBinding mHomeDataBinding;

    /**
     * Created directly with the fragment instance, unlike mImHookViewModel, which is obtained
     * through ViewModelProviders; every request and observe call in this class goes through this
     * one object.
     */
    private final HomeViewModel mHomeViewModel = new HomeViewModel();
    private final HolidayObservableModel mHolidayModel = new HolidayObservableModel();
    private TopbarObservableModel mTopbarModel = new TopbarObservableModel();
    // cache module fragments
    private ArrayMap<String, BaseUiFragment> mFragments = new ArrayMap<>();
    private ArrayMap<String, View> mViews = new ArrayMap<>();
    private HomepageSearchTitleBarLayoutBinding mTitleBarBinding;
    private NavigationBar mNavigationBar;
    private ImHookViewModel mImHookViewModel;
    /**
     * Stays 0 until the first non-empty car list arrives; onVisibilityImpl treats 0 as "never
     * loaded" and skips the expiry check.
     */
    private long mLastModified;
    /**
     * Null until regExposureTrackHelper runs in onViewCreatedImpl, and it also stays null if that
     * method returns early; regScrollingView does nothing while it is null.
     */
    private CarExposureTrackHelper mHelper;

    /**
     * Checks only the finance module's content view: it is checked on each scroll change, reset
     * each time the page becomes visible, and reports back through uploadExposureData.
     */
    private final ViewExposureUtils viewExposureUtils = new ViewExposureUtils();

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        EventBusService.getInstance().register(this);
        addFlags(256);
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Records the click with the newly chosen city id, which differs from onLocationClick, where
     * an empty id is sent. refreshData then reads the city id again, so each request uses the new
     * city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        new HomeCityClickTrack(this, String.valueOf(CityInfoHelper.getInstance().getCityId())).commit();
        mTopbarModel.cityName.a(CityInfoHelper.getInstance().getCityName());
        // 刷新各频道数据
        refreshData();
    }

    // 金刚位切换频道事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomePageTabChangeEvent event) {
        if (mHomeViewModel != null) {
            mHomeViewModel.setTabId(event.tabId);
            mHomeViewModel.setTabName(event.tabName);
            mHomeViewModel.refreshTabData();
        }
    }

    // 首页推荐详情事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecommendDetailsEvent event) {
        // Hands the event straight to the view model; the event's fields are not read.
        mHomeViewModel.handleRecommendDetails();
    }

    /**
     * mHomeDataBinding must be bound first, because the scroll lambdas, regExposureTrackHelper and
     * the module observers all read it. The observers are only registered here; the main home
     * requests are sent later, from onLazyLoadImpl through refreshData. The splash ad request and
     * the chat hook config request are sent here directly.
     */
    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        mHomeDataBinding = DataBindingUtil.bind(getRealContentView());
        mHomeDataBinding.setOnClickListener(this);
        viewExposureUtils.setExposureListener(this);
        mHomeDataBinding.imHookView.setOnImHookClickListener(this);

        // 监听scrollview
        mHomeDataBinding.scrollView.setOnScrollChangeListener((oldScrollX, oldScrollY, scrollX, scrollY) -> {
            // 监听用户滑动操作，触发IM悬浮窗出现
            if (GlobleConfigService.getInstance().isImHookEnabled() && scrollY < oldScrollY
                    && !mHomeDataBinding.imHookView.isHookShowing()) {
                showImHook();
            }
            // 当滑动时，金融板块曝光事件再次检查
            viewExposureUtils.checkExposure(mHomeDataBinding.financeModule.layoutContent);
        });
        // Title的动画Listener
        mHomeDataBinding.scrollView.setOnScrollListener(offset -> {
            if (mNavigationBar != null) {
                mNavigationBar.handleScroll(offset);
            }
        });
        // 首页IM悬浮窗逻辑
        mImHookViewModel = ViewModelProviders.of(this).get(ImHookViewModel.class);
        mImHookViewModel.requestImHookConfig();

        // The splash ad is requested with the city id as a string, read at this moment; a later
        // city change does not send a new request from here.
        String cityId = String.valueOf(CityInfoHelper.getInstance().getCityId());
        mHomeViewModel.requestSplashAd(cityId);
        // 注册曝光跟踪
        regExposureTrackHelper();
        // 监听闪屏广告
        bindSplashLiveData();
        // 初始化节假日等Banner
        initAndBindHolidayView(view);
        // 初始化banner数据
        bindTopBannerLiveData();
        // 请求首页数据
        bindHomeLiveData();
        // 监听节假日banner
        bindHolidayLiveData();
        // 首页"猜你喜欢" - 车源列表数据
        bindHomeCarSourceLiveData();
        // 首页"猜你喜欢" - Feed流数据
        bindRecommendCarListData();
    }

    /**
     * Only status 2 is read. The cast requires the list to really be an ArrayList, because
     * putParcelableArrayList accepts only that type. An empty or null list changes nothing: the
     * previous module stays and mLastModified is not updated. A non-empty list is stored in the
     * view model, stamps the load time used for expiry, and then creates or refreshes the
     * recommended car module with isShow true.
     */
    private void bindHomeCarSourceLiveData() {
        mHomeViewModel.observeHomeCarList(this, new BaseObserver<Resource<Model<List<HomeCarListModel>>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<List<HomeCarListModel>>> stringResource) {
                if (stringResource.status != 2) {
                    return;
                }
                ArrayList<HomeCarListModel> data = (ArrayList<HomeCarListModel>) stringResource.data.data;
                if (!Utils.isEmpty(data)) {
                    mLastModified = System.currentTimeMillis();
                    mHomeViewModel.setHomeCarList(data);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList(KEY_DATA, data);
                    showTargetFragmentWithBundle(bundle, HomeRecommendCarFragment.class, true, (mHomeDataBinding.recommendCarModule));
                }
            }
        });
    }

    /**
     * 监听闪屏广告
     */
    private void bindSplashLiveData() {
        // On status 2, only the first ad under the key APP_INDEX_ACTIVE is used: it is stamped
        // with the current city id and preloaded. Expired stored ads are deleted on every status-2
        // result, even when the list is empty. Any other status is ignored.
        mHomeViewModel.observeSplashAd(this, new BaseObserver<Resource<Model<Map<String, List<SplashAdModel>>>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<Map<String, List<SplashAdModel>>>> booleanResource) {
                if (booleanResource.status != 2) {
                    // nothing
                } else {
                    List<SplashAdModel> list = booleanResource.data.data.get("APP_INDEX_ACTIVE");
                    if (!Utils.isEmpty(list)) {
                        SplashAdModel model = list.get(0);
                        model.city = String.valueOf(CityInfoHelper.getInstance().getCityId());
                        FrescoImageLoader.preloadSplashAd(model);
                    }
                    SplashAdDao.getInstance().deleteExpire();
                }
            }
        });
    }


    /**
     * The holiday bar is a separate included layout, so it gets its own binding; that binding is
     * not kept, and the bar's state is driven only through mHolidayModel. Clicks on it, including
     * its delete button, reach onClickImpl.
     */
    private void initAndBindHolidayView(View view) {
        HolidayBannerLayoutBinding holidayBannerLayoutBinding = DataBindingUtil.bind(view
                .findViewById(R.id.holiday_bar));
        holidayBannerLayoutBinding.setViewModel(mHolidayModel);
        holidayBannerLayoutBinding.setClickListener(this);

    }

    /**
     * Called by the base class to build the title bar, and it assigns mNavigationBar and
     * mTitleBarBinding, which the scroll listener, changeShowWithTopStatus and onMessageCount
     * depend on. The navigation bar's top-status callback switches the colours between the
     * over-content style and the scrolled style.
     */
    @Override
    protected TitleBar generateTitleBar() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.homepage_search_title_bar_layout,
                null);
        mNavigationBar = new NavigationBar.Builder(getActivity())
                .setCustomView(inflate)
                .setTopStatusListener(visible -> changeShowWithTopStatus(visible))
                .build();
        mTitleBarBinding = DataBindingUtil.bind(inflate);
        mTitleBarBinding.searchLayout.getRoot().setBackgroundResource(R.drawable.search_bg);
        mTitleBarBinding.setClickListener(this);
        mTitleBarBinding.messageLayout.setClickListener(this);
        mTitleBarBinding.searchLayout.setClickListener(this);
        mTitleBarBinding.setViewModel(mTopbarModel);
        mTopbarModel.cityName.a(CityInfoHelper.getInstance().getCityName());
        // Built as an overlay with its shadow hidden, so the title bar sits on top of the scroll
        // content; setParent is called afterwards because the bar needs the navigation bar before
        // it can be built.
        SuperTitleBar bar = new SuperTitleBar.Builder(getContext()).setNavigationBar(mNavigationBar)
                .setOverlay(true).setStyle(0)
                .build();
        bar.getShadow().setVisibility(View.GONE);
        mNavigationBar.setParent(bar);
        return bar;
    }

    /**
     * 根据当前Title状态改变状态栏UI布局
     */
    private void changeShowWithTopStatus(boolean isTop) {
        mTitleBarBinding.searchLayout.getRoot().setBackgroundResource(isTop ? R.drawable.search_bg : R.drawable
                .search_bg_no_shadow);
        ((TextView) mTitleBarBinding.getRoot().findViewById(R.id.titlebar_left)).setTextColor(getResource
                ().getColor(isTop ? R.color.white : R.color.common_sub_title));
        ((TextView) mTitleBarBinding.getRoot().findViewById(R.id.titlebar_left)).setCompoundDrawablesWithIntrinsicBounds
                (0, 0, isTop ? R.drawable.ic_arrow_down_white : R.drawable.ic_arrow_down, 0);
        ((ImageView) mTitleBarBinding.getRoot().findViewById(R.id.titlebar_nearRight)).setImageResource
                (isTop ? R.drawable.common_im_white : R.drawable.common_im);
        mTitleBarBinding.messageLayout.messageIcon.setImageResource(isTop ? R.drawable.common_news_white : R.drawable.common_news);
    }

    /**
     * 绑定数据接口
     */
    private void bindHomeLiveData() {
        // Status 2 shows the content, hides the loading and empty views, and lays out the modules.
        // Status 1 only shows the loading view. Statuses -1 and -2 hide the content and show the
        // retry view with the resource message, and any other value does the same with a literal
        // message.
        mHomeViewModel.observeHomeData(this, new BaseObserver<Resource<Model<HomeDataModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<HomeDataModel>> stringResource) {
                switch (stringResource.status) {
                    case 2:
                        mHomeDataBinding.setVisible(true);
                        getLoadingView().hide();
                        getEmptyView().hide();
                        displayModule(stringResource.data.data);
                        break;
                    case 1:
                        getLoadingView().show();
                        break;
                    case -2:
                        getLoadingView().hide();
                        showError(getResource().getString(R.string.data_load_error));
                        mHomeDataBinding.setVisible(false);
                        break;
                    case -1:
                        getLoadingView().hide();
                        showError(getResource().getString(R.string.data_load_error));
                        mHomeDataBinding.setVisible(false);
                        break;
                    default:
                        getLoadingView().hide();
                        showError("加载失败");
                        mHomeDataBinding.setVisible(false);
                        break;
                }
            }
        });
    }

    /**
     * 加载失败，显示重新加载页面
     */
    private void showError(String messgage) {
        getEmptyView().show(4, messgage);
        getEmptyView().setRetryListener(v -> refreshData());
    }

    /**
     * 监听节假日banner
     */
    private void bindHolidayLiveData() {
        // Status 2 with a non-empty banner text shows the bar and posts a HolidayDataEvent with
        // isClose false. This fragment's own HolidayDataEvent handler acts only when isClose is
        // true, so that post does not hide the bar here. Status -1 hides the bar. Any other
        // status, or an empty text, leaves the bar as it was.
        mHomeViewModel.observeHolidayBanner(this, new BaseObserver<Resource<Model<BuyListViewBannerModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<BuyListViewBannerModel>> buyListViewBannerModelResource) {
                if (buyListViewBannerModelResource == null) {
                    return;
                }
                switch (buyListViewBannerModelResource.status) {
                    case 2:
                        if (buyListViewBannerModelResource.data.data != null && !TextUtils.isEmpty(buyListViewBannerModelResource.data.data.mBannerText)) {
                            displayHolidayView(buyListViewBannerModelResource.data.data);
                            HolidayDataEvent holidayDataEvent = new HolidayDataEvent();
                            holidayDataEvent.bannerModel = buyListViewBannerModelResource.data.data;
                            holidayDataEvent.isClose = false;
                            EventBusService.getInstance().post(holidayDataEvent);
                        }
                        break;
                    case -1:
                        // 这里隐藏Banner，防止意外发生
                        if (mHolidayModel != null && mHolidayModel.showBanner != null) {
                            mHolidayModel.showBanner.a(false);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 显示节假日Banner
     */
    public void displayHolidayView(BuyListViewBannerModel buyListViewBannerModel) {
        if (null == buyListViewBannerModel || mHolidayModel == null) {
            return;
        }
        if (!TextUtils.isEmpty(buyListViewBannerModel.mBannerText)) {
            mHolidayModel.showBanner.a(true);
            mHolidayModel.bannerText.a(buyListViewBannerModel.mBannerText);
        } else {
            mHolidayModel.showBanner.a(false);
        }
    }


    /**
     * 显示各分页面
     */
    private void displayModule(HomeDataModel item) {
        if (null == item) {
            return;
        }

        Bundle bundle = new Bundle();
        // The channel list is cast to ArrayList for the bundle, so the model must hold an
        // ArrayList there.
        bundle.putParcelableArrayList(KEY_DATA, (ArrayList<? extends Parcelable>) item
                .mChannels);
        bundle.putParcelable("key_toutiao", item.mHeadline);
        // 显示频道 & 头条
        showTargetFragmentWithBundle(bundle, HomeChannelFragment.class, false, mHomeDataBinding.channelModule);
        Bundle bundle1 = new Bundle();
        bundle1.putParcelable(KEY_DATA, item.mShopModule);
        showTargetFragmentWithBundle(bundle1, HomeBaoMaiShopFragment.class, true, mHomeDataBinding.shopModule);
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable(KEY_DATA, item.mUsedCar);
        bundle2.putParcelableArrayList("key_middle_ad", (ArrayList<? extends Parcelable>)
                item.mMiddleAds);
        showTargetFragmentWithBundle(bundle2, HomeUsedCarFragment.class, true, mHomeDataBinding.usedCarModule);
        // 寄卖 & 保险
        showTargetFragment(item.mSelfSaleCar, HomeSellInsuranceFragment.class, mHomeDataBinding.sellInsuranceModule);
        // 新车猫豆
        showTargetFragment(item.mMaodou, HomeNewCarFragment.class, mHomeDataBinding.newCarModule);
        // 金融 & 文章接口
        showTargetFragment(item.mFinance, HomeFinanceFragment.class, mHomeDataBinding.financeModule);
        showTargetFragment(item.mArticles, HomeArticleFragment.class, mHomeDataBinding.articleModule);
    }

    /**
     * 显示子fragment,且需要传入子Fragment的bundle
     *
     * @param bundle 参数
     * @param clazz  需要被展示的fragment的字节码（class）
     */
    private void showTargetFragmentWithBundle(Bundle bundle, Class clazz, boolean isShow, LayoutHomePageModuleBinding binding) {
        if (!mFragments.containsKey(clazz.getName())) {
            BaseUiFragment baseUiFragment = (BaseUiFragment) ExpandFragment.newFragment(getActivity(),
                    clazz, bundle);
            binding.setVisible(isShow);
            showChildFragment(baseUiFragment, binding.getRoot().getId());
            addFragmentAndView(baseUiFragment, binding.getRoot());
        } else {
            // 1. 如果已经存在对应对象，则重新显示对应的View
            if (mViews.containsKey(clazz.getName())) {
                mViews.get(clazz.getName()).setVisibility(View.VISIBLE);
            }
            // 2. 需要刷新数据
            if (mFragments.containsKey(clazz.getName())) {
                mFragments.get(clazz.getName()).setArguments(bundle);
                mFragments.get(clazz.getName()).onRefresh();
            }
        }
    }

    /**
     * 显示子fragment
     *
     * @param item  参数
     * @param clazz 需要被展示的fragment的class
     */
    private void showTargetFragment(BaseModuleItem item, Class clazz, LayoutHomePageModuleBinding binding) {
        if (item == null) {
            if (mViews.containsKey(clazz.getName())) {
                mViews.get(clazz.getName()).setVisibility(View.GONE);
            }
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DATA, item);
        if (!mFragments.containsKey(clazz.getName())) {
            binding.setVisible(true);
            BaseUiFragment baseUiFragment = (BaseUiFragment) ExpandFragment.newFragment(getActivity(),
                    clazz, bundle);
            showChildFragment(baseUiFragment, binding.getRoot().getId());
            addFragmentAndView(baseUiFragment, binding.getRoot());
        } else {
            // 1. 如果已经存在对应对象，则重新显示对应的View
            if (mViews.containsKey(clazz.getName())) {
                mViews.get(clazz.getName()).setVisibility(View.VISIBLE);
            }
            // 2. 需要刷新数据
            if (mFragments.containsKey(clazz.getName())) {
                mFragments.get(clazz.getName()).setArguments(bundle);
                mFragments.get(clazz.getName()).onRefresh();
            }
        }
    }

    // 显示IMHook
    private void showImHook() {
        Rect rect = new Rect();
        mHomeDataBinding.shopModule.layoutContent.getGlobalVisibleRect(rect);
        if (rect.top < DisplayUtil.getScreenHeight() - DisplayUtil.dip2px(49.0F)) {
            mHomeDataBinding.imHookView.showHook();
        }
    }

    /**
     * 顶部滚动轮播图
     */
    private void showTopBanner(List<BannerInfo> item) {
        if (Utils.isEmpty(item)) {
            if (mViews.containsKey(HomeTopBannerFragment.class.getName())) {
                mViews.get(HomeTopBannerFragment.class.getName()).setVisibility(View.GONE);
            }
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_DATA, (ArrayList<? extends Parcelable>) item);
        if (!mFragments.containsKey(HomeTopBannerFragment.class.getName())) {
            HomeTopBannerFragment fragment = ExpandFragment.newFragment(getActivity(), HomeTopBannerFragment.class, bundle);
            showChildFragment(fragment, mHomeDataBinding.topBannerLayout.getId());
            addFragmentAndView(fragment, mHomeDataBinding.topBannerLayout);
        } else {
            // 1. 如果已经存在对应对象，则重新显示对应的View
            if (mViews.containsKey(HomeTopBannerFragment.class.getName())) {
                mViews.get(HomeTopBannerFragment.class.getName()).setVisibility(View.VISIBLE);
            }
            // 2. 需要刷新数据
            if (mFragments.containsKey(HomeTopBannerFragment.class.getName())) {
                mFragments.get(HomeTopBannerFragment.class.getName()).setArguments(bundle);
                mFragments.get(HomeTopBannerFragment.class.getName()).onRefresh();
            }
        }
    }

    /**
     * 绑定首页banner数据
     */
    private void bindTopBannerLiveData() {
        // Only status 2 results reach showTargetBanner's caller, showTopBanner; loading and error
        // states of the banner do not affect the page.
        mHomeViewModel.observeTopBanner(this, new BaseObserver<Resource<Model<List<BannerInfo>>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<List<BannerInfo>>> model) {
                if (model.status != 2) {
                    return;
                }
                showTopBanner(model.data.data);
            }
        });

    }

    /**
     * 添加&绑定fragment和view
     *
     * @param fragment 待存入的fragment对象
     * @param view     上述fragment所在的View
     */
    private void addFragmentAndView(BaseUiFragment fragment, View view) {
        mFragments.put(fragment.getClass().getName(), fragment);
        mViews.put(fragment.getClass().getName(), view);
    }

    /**
     * This is the only place where refreshData runs automatically; afterwards it runs only on a
     * city change event or a retry.
     */
    @Override
    protected void onLazyLoadImpl() {
        // 初始刷新适用（第一次的刷新）
        refreshData();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // 初始化车贷页面的电话号码
        PhoneNumHelper.getInstance().requestPhoneNum();
        // 请求默认电话
        DefaultPhoneService.getInstance().requestDefaultPhone();
        String cityId = String.valueOf(CityInfoHelper.getInstance().getCityId());
        mHomeViewModel.requestTopBanner();
        mHomeViewModel.requestHomeData();
        mHomeViewModel.requestHomeCarList(cityId);
        mHomeViewModel.requestHolidayBanner();
        mHomeViewModel.resetRecommendTimer();
    }

    /**
     * Forwards the flag only when the parent is a MainFragment; under any other parent the call
     * does nothing.
     */
    public void transferInfo(boolean isVisible) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof MainFragment) {
            ((MainFragment) fragment).transferInfo(isVisible);
        }
    }

    /**
     * Handles the city label, search box, chat icon, message icon and holiday delete button by
     * view id, and always ends by returning the base class's result. The delete button does not
     * hide the bar directly: it posts a close event, which this fragment's HolidayDataEvent
     * handler turns into hiding the bar.
     */
    @Override
    public boolean onClickImpl(View v) {
        int id = v.getId();
        if (id == R.id.titlebar_left) {
            onLocationClick();
        } else if (id == R.id.layout_search_mirror) {
            onSearchClick();
        } else if (id == R.id.titlebar_nearRight) {
            // 埋点收集
            new HomeChatClickTrack(this).commit();
            onChatClick();
        } else if (id == R.id.iv_message) {
            onMessageClick();
        } else if (id == R.id.iv_delete) {
            HolidayDataEvent holidayDataEvent = new HolidayDataEvent();
            holidayDataEvent.isClose = true;
            EventBusService.getInstance().post(holidayDataEvent);
        }
        return super.onClickImpl(v);
    }

    /**
     * 换车聊天
     */
    private void onChatClick() {
        if (!getLoadingView().isShown()) {
            ImService.getInstance().startChat(getSafeActivity(), "", "home_page_right_top", (KeyboardUtils.KeyboardHelper) null);
        }
    }

    /**
     * 点击搜索框
     */
    private void onSearchClick() {
        new SearchBarClickTrack(this).commit();
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * 点击定位
     */
    private void onLocationClick() {
        new HomeCityClickTrack(this, "").commit();
        Intent intent = new Intent(getActivity(), CylavikCityActivity.class);
        intent.putExtra(CylavikCityActivity.FROM_KEY, CylavikCityActivity.FROM_TYPE_MAIN_TAB);
        startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * 消息
     */
    private void onMessageClick() {
        new HomeMessageClickTrack(this).commit();
        if (UserHelper.getInstance().isLoggedIn()) {
            Intent intent = new Intent(getActivity(), MessageGroupActivity.class);
            getActivity().startActivity(intent);
        } else {
            LoginActivity.startForResult(getActivity(), 1029);
        }
    }


    /**
     * The observer is added on resume and removed in onPauseImpl, so onMessageCount is delivered
     * only while resumed; the count is requested right after adding, so the badge updates on
     * return.
     */
    @Override
    public void onResumeImpl() {
        super.onResumeImpl();
        MessageCenter.getInstance().addObserver(this);
        MessageCenter.getInstance().requestMessageCount();
    }

    @Override
    public void onPauseImpl() {
        super.onPauseImpl();
        MessageCenter.getInstance().removeObserver(this);
        if (getActivity() != null) {
            AnalyticsHelper.onPause(getActivity());
        }
    }

    /**
     * Pairs with the register in onCreateViewImpl, so the event handlers stop only when the
     * fragment is destroyed, not when its view goes away.
     */
    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // 销毁事件总线对应的声明
        EventBusService.getInstance().unregister(this);
    }

    /**
     * 获取猜你喜欢的数据
     */
    public void bindRecommendCarListData() {
        mHomeViewModel.observeRecommendCarList(this, new BaseObserver<Resource<Model<List<HomeCarListModel>>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<List<HomeCarListModel>>> homeCarListModelResource) {
                if (homeCarListModelResource.status != 2) {
                    return;
                }
                List<HomeCarListModel> list = homeCarListModelResource.data.data;
                if (list != null) {
                    mHomeViewModel.resetRecommendTimer();
                    // 通知其他Tab页面刷新数据
                    if (list.size() > 0) {
                        HomeCarListModel homeCarListModel = list.get(0);
                        if (homeCarListModel != null) {
                            HomePageTabRefreshEvent event = new HomePageTabRefreshEvent();
                            event.cars = homeCarListModel.mCars;
                            event.eventId = homeCarListModel.mEventId;
                            EventBusService.getInstance().post(event);
                        }
                    }
                }
            }
        });
    }

    /**
     * Both animation hooks return null, so the base class gets no enter or exit animation for this
     * page.
     */
    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }

    /**
     * Zero top margin lets the content start under the overlay title bar built in
     * generateTitleBar.
     */
    @Override
    protected int generateRealContentViewTopMargin() {
        return 0;
    }

    /**
     * Runs only when the page becomes VISIBLE. The car list is reloaded only after a first load
     * (mLastModified not 0) and when the global config says that time has expired. It then tracks
     * the page load, refreshes tab data, tries the splash ad, requests the message count and
     * resets finance exposure so it can be reported again. The channel fragment is refreshed only
     * for logged-in users.
     */
    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        // 页面可见
        if (visibility == View.VISIBLE) {
            if (mLastModified != 0 && GlobleConfigService.getInstance().isRefreshExpired(mLastModified)) {
                mHomeViewModel.refreshHomeCarList(CityInfoHelper.getInstance().getCityId());
            }
            // 页面加载埋点
            new DefaultPageLoadTrack(PageType.INDEX, getSafeActivity()).commit();
            // 闪屏广告逻辑
            if (mHomeViewModel != null) {
                mHomeViewModel.refreshTabData();
                mHomeViewModel.showSplashAd(getActivity());
            }
            // 获取消息数量
            MessageCenter.getInstance().requestMessageCount();
            // 重新检查曝光
            viewExposureUtils.resetExposure(mHomeDataBinding.financeModule.layoutContent);

            // 刷新频道页面
            if (UserHelper.getInstance().isLoggedIn()) {
                if (mFragments.get(HomeChannelFragment.class.getName()) != null) {
                    mFragments.get(HomeChannelFragment.class.getName()).onRefresh();
                }
            }
        }
    }

    /**
     * Resets the recommend timer when the fragment stops, matching the resets done on each refresh
     * and on each recommendation result.
     */
    @Override
    public void onStopImpl() {
        super.onStopImpl();
        mHomeViewModel.resetRecommendTimer();
    }


    /**
     * Results other than RESULT_OK are ignored. 1029 repeats onMessageClick, which now sees a
     * logged-in user, and 1023 repeats onChatClick; other request codes do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1029:
                    // 消息中心跳转
                    onMessageClick();
                    break;
                case 1023:
                    // 首页聊天，登陆后继续跳转
                    onChatClick();
                    break;
                default:
                    break;
            }
        }
    }

    // 闪屏广告事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SplashAdDownloadEvent event) {
        // 处于显示的时候，重新获取数据
        if (getVisibility() == View.VISIBLE && mHomeViewModel != null) {
            mHomeViewModel.showSplashAd(getActivity());
        }
    }

    /**
     * Only close events change state here. Open events, including the one this fragment posts
     * itself, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HolidayDataEvent event) {
        if (event == null) {
            return;
        }

        if (event.isClose) {
            // 这里点击了关闭
            if (mHolidayModel != null && mHolidayModel.showBanner != null) {
                mHolidayModel.showBanner.a(false);
            }
        }
    }

    /**
     * Only the im count is shown on the badge; the sys count is not used. The null check covers
     * counts that arrive before generateTitleBar has created the binding.
     */
    @Override
    public void onMessageCount(int im, int sys) {
        if (mTitleBarBinding != null) {
            PersonCenterUtil.showMessageCount(mTitleBarBinding.messageLayout.messageCount, im);
        }
    }

    /**
     * Returns without creating mHelper when the binding or scroll view is missing. Each exposure
     * callback walks the current child fragments and passes the offset and orientation to the
     * article, recommended car and shop modules; other children are skipped, and nothing is sent
     * once the host is finishing.
     */
    private void regExposureTrackHelper() {
        if (mHomeDataBinding == null || mHomeDataBinding.scrollView == null) {
            return;
        }
        mHelper = new CarExposureTrackHelper(mHomeDataBinding.scrollView);
        mHelper.setExposureListener((offset, orientation) -> {
            if (isFinishing()) {
                return;
            }
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (!Utils.isEmpty(fragments)) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof HomeArticleFragment) {
                        ((HomeArticleFragment) fragment).postExposureListTrack(offset, orientation);
                    } else if (fragment instanceof HomeRecommendCarFragment) {
                        ((HomeRecommendCarFragment) fragment).postExposureListTrack(offset, orientation);
                    } else if (fragment instanceof HomeBaoMaiShopFragment) {
                        ((HomeBaoMaiShopFragment) fragment).postExposureListTrack(offset, orientation);
                    }
                }
            }
        });
    }

    /**
     * 注册可以滚动的界面
     */
    public void regScrollingView(View scrollView) {
        if (mHelper != null) {
            mHelper.addScrollView(scrollView);
        }
    }

    /**
     * The source string comes from the hook view and is passed unchanged to startChat, after the
     * click is tracked.
     */
    @Override
    public void onImHookClick(String source) {
        // 首页ImHook点击跟踪
        new ImHookHomeCLickTrack(getSafeActivity()).commit();
        // 唤起挂件点击事件
        ImService.getInstance().startChat(getSafeActivity(), "", source, (KeyboardUtils.KeyboardHelper) null);
    }

    /**
     * Called when the hook view reports it has appeared; it only records the exposure.
     */
    @Override
    public void onShowImHook() {
        // 首页ImHook显示跟踪，首页进行数据收集
        new ImHookHomeExposureTrack(getSafeActivity()).commit();
    }

    // 本地曝光跟踪
    @Override
    public void uploadExposureData() {
        new HomeFinanceExposureTrack(this).commit();
    }
}
