/*
 * Drives a home-page tab: layouts are bound to one shared HomePageModel, and five repository
 * requests fill it through MutableLiveData fields observed with this fragment as lifecycle owner.
 * onViewCreatedImpl builds bindings, view holders and observers and fires the secondary requests.
 * onActivityCreatedImpl then calls refreshData, which adds the main home-page request. EventBus
 * events, some posted by this fragment itself, arrive in onEventMainThread overloads between
 * onCreateImpl and onDestroyImpl. When the tab becomes visible, a cached splash ad for the current
 * city is shown as a dialog if its counters and timing allow it.
 */
package com.oblalor.android.haoche_c.ui.main.fragment;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.c.CarSyncManager;
import com.oblalor.android.component.d.ConnectivityMonitor;
import com.oblalor.android.d.a.h.SellClickTracker;
import com.oblalor.android.d.a.h.SubscribeClickTracker;
import com.oblalor.android.d.a.h.SearchClickTracker;
import com.oblalor.android.d.a.h.EvaluateClickTracker;
import com.oblalor.android.d.a.h.LocationTracker;
import com.oblalor.android.d.a.h.MessageClickTracker;
import com.oblalor.android.d.a.h.AdClickTracker;
import com.oblalor.android.d.a.ListStartStat;
import com.oblalor.android.d.a.PageType;
import com.oblalor.android.d.b.AnalyticsHelper;
import com.oblalor.android.data.a.LoadAnimEvent;
import com.oblalor.android.data.a.TabBuyEvent;
import com.oblalor.android.data.a.HolidayHideEvent;
import com.oblalor.android.data.a.a.LoginChangeEvent;
import com.oblalor.android.data.a.a.LogoutEvent;
import com.oblalor.android.data.a.c.SubscribeStateEvent;
import com.oblalor.android.data.b.CityManager;
import com.oblalor.android.data.b.LoginManager;
import com.oblalor.android.e.ListUtils;
import com.oblalor.android.e.ActivityUtils;
import com.oblalor.android.e.BadgeUtils;
import com.oblalor.android.e.DataPreloader;
import com.oblalor.android.e.TimeUtils;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.a.RedPointerBinding;
import com.oblalor.android.haoche_c.a.SearchMirrorBinding;
import com.oblalor.android.haoche_c.a.HolidayBarBinding;
import com.oblalor.android.haoche_c.a.AnimationBinding;
import com.oblalor.android.haoche_c.a.HomepageLayoutBinding;
import com.oblalor.android.haoche_c.a.TitleBarBinding2;
import com.oblalor.android.haoche_c.a.SubscriptionBinding;
import com.oblalor.android.haoche_c.ui.LoginActivity;
import com.oblalor.android.haoche_c.ui.LoadingLayoutHelper;
import com.oblalor.android.haoche_c.ui.SelectCityActivity;
import com.oblalor.android.haoche_c.ui.dialog.SplashAdDialog;
import com.oblalor.android.haoche_c.ui.html5.a.SplashAdHandler;
import com.oblalor.android.haoche_c.ui.html5.Html5Activity;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.haoche_c.ui.main.fragment.home_page_module.HomePageBannerViewHolder;
import com.oblalor.android.haoche_c.ui.main.fragment.home_page_module.HomePageChannelViewHolder;
import com.oblalor.android.haoche_c.ui.main.fragment.home_page_module.HomePageFilterViewHolder;
import com.oblalor.android.haoche_c.ui.main.fragment.home_page_module.HomePageSchoolViewHelper;
import com.oblalor.android.haoche_c.ui.main.fragment.home_page_module.HomePageTabViewHolder;
import com.oblalor.android.haoche_c.ui.main.fragment.home_page_module.TopLineViewHelper;
import com.oblalor.android.haoche_c.ui.main.fragment.home_page_module.HomePageChannelFragment;
import com.oblalor.android.haoche_c.ui.main.fragment.home_page_module.a.HolidayRepository;
import com.oblalor.android.haoche_c.ui.main.fragment.home_page_module.a.HomePageRepository;
import com.oblalor.android.haoche_c.ui.main.fragment.home_page_module.a.SplashAdRepository;
import com.oblalor.android.haoche_c.ui.main.fragment.home_page_module.a.SubscribeRepository;
import com.oblalor.android.haoche_c.ui.main.fragment.home_page_module.a.TopLineAndSchoolRepository;
import com.oblalor.android.haoche_c.ui.main.fragment.home_page_module.b.HomeLoadAnimator;
import com.oblalor.android.haoche_c.ui.main.fragment.home_page_module.b.HomePageModel;
import com.oblalor.android.haoche_c.ui.main.fragment.home_page_module.b.SplashTriggerEvent;
import com.oblalor.android.haoche_c.ui.message_center.MessageGroupActivity;
import com.oblalor.android.haoche_c.ui.more.ActivityNavigator;
import com.oblalor.android.haoche_c.ui.search.SearchActivity;
import com.oblalor.android.haoche_c.ui.subscribe.MySubscriptionActivity;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.BuyListViewBannerModel;
import com.oblalor.android.network.model.FilterItemModel;
import com.oblalor.android.network.model.SubscribeUpdateModel;
import com.oblalor.android.network.model.TopLineAndSchoolModel;
import com.oblalor.android.network.model.indexad.SplashAdDao;
import com.oblalor.android.network.model.indexad.SplashAdModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.openapi.OpenApiRequest;
import com.oblalor.android.openapi.OpenApiLauncher;
import com.oblalor.android.view.ExposureScrollView;

import common.mvvm.b.Resource;
import common.mvvm.view.BaseUiFragment;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

/**
 * Also receives message counts while resumed and new-subscription results from MainActivity, and
 * handles clicks from the bound layouts in onClickImpl.
 */
public class NativeHomePageFragment extends BaseUiFragment implements View.OnClickListener,
        ConnectivityMonitor.MessageCountListener, MainActivity.NewSubscribeObserver {

    /**
     * Ad position key. It is passed to the splash-ad fetch and reused to pick that position's list
     * out of the returned map, so both sides depend on the same value.
     */
    public static final String SPLASH_BANNER_POS = "APP_INDEX_ACTIVE";

    /**
     * Single view-model shared by all bindings and observers. The observers write into its
     * sub-models (title bar, holiday, subscribe, banner, filter), and the bound layouts render
     * them.
     */
    private final HomePageModel mHomePageModel = new HomePageModel();
    /**
     * Stays null when the host is not a MainActivity. Several click, splash and callback paths
     * check it before use.
     */
    private MainActivity mActivity;
    /**
     * Set in the home-page status-2 branch and read by the LoadAnimEvent handler as one condition
     * for the delayed entry animation. Nothing here resets it.
     */
    private boolean mIsFilterLoaded;
    private LoadingLayoutHelper mLayoutLoadingHelper;
    private HomepageLayoutBinding mHomepageLayoutBinding;
    private AnimationBinding mAnimationBinding;
    private RedPointerBinding mRedPointerBinding;

    private HomePageSchoolViewHelper mHomePageSchoolViewHelper;
    private TopLineViewHelper mHomePageTopLineViewHelper;


    // MVVM
    private final HomePageRepository mHomePageRepository = new HomePageRepository();
    /**
     * Each repository fills its paired LiveData, and the observers attached in onViewCreatedImpl
     * switch on each Resource's status.
     */
    private final MutableLiveData<Resource<Model<FilterItemModel>>> mHomePageLiveData = new MutableLiveData<>();

    private final HolidayRepository mHolidayRepository = new HolidayRepository();
    private final MutableLiveData<Resource<Model<BuyListViewBannerModel>>> mHolidayLiveData = new MutableLiveData<>();

    private final SubscribeRepository mSubscirbeRepository = new SubscribeRepository();
    private final MutableLiveData<Resource<Model<SubscribeUpdateModel>>> mSubscirbeLiveData = new MutableLiveData<>();

    private final TopLineAndSchoolRepository mTopLineAndSchoolRepository = new TopLineAndSchoolRepository();
    private final MutableLiveData<Resource<Model<TopLineAndSchoolModel>>> mTopLineAndSchoolLiveData = new MutableLiveData<>();


    // 闪屏广告
    private final SplashAdRepository mSplashAdRepository = new SplashAdRepository();
    /**
     * Splash-ad results are keyed by ad position, and each key maps to a list of candidate ads.
     */
    private final MutableLiveData<Resource<Model<Map<String, List<SplashAdModel>>>>> mSplashAdLiveData = new MutableLiveData<>();


    private HomePageChannelViewHolder mHomePageChannelViewHolder;
    private CarHotViewHolder mHomeCarHotViewHolder;

    private HomePageBannerViewHolder mHomePageBannerViewHolder;
    private HomePageFilterViewHolder mHomePageFilterViewHolder;
    private HomePageTabViewHolder mHomePageTabViewHolder;

    /**
     * Keeps a typed reference to the host only when it is a MainActivity.
     */
    @Override
    public void onAttachImpl(Activity activity) {
        super.onAttachImpl(activity);
        if (activity instanceof MainActivity) {
            mActivity = (MainActivity) activity;
        }
    }

    @Override
    public String getPageName() {
        return "首页-首页-tab";
    }

    /**
     * Registers for EventBus events and new-subscription callbacks. The cast assumes a
     * MainActivity host and throws ClassCastException otherwise. The EventBus registration is
     * paired with the unregister in onDestroyImpl.
     */
    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        EventBus.getDefault().register(this);
        ((MainActivity) getActivity()).addNewSubscribeObserver(this);
        mIsTopFragment = true;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homepage_fragment_layout, container, false);
        return view;
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }

    /**
     * Order matters here. Bindings exist before the view holders and loading helper touch the
     * views, and observers are attached before sendRequest starts the fetches. refreshData, run
     * later from onActivityCreatedImpl, relies on the view holders built here.
     */
    @Override
    public void onViewCreatedImpl(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);

        initAndBindViewModel(view);
        initViewHolders(view);
        initLoading(view);

        bindHomePageLiveData();
        bindHolidayLiveData();
        bindSubscribeLiveData();
        bindTopLineAndSchoolLiveData();
        bindSplashAdLiveData();

        sendRequest();
    }

    /**
     * Maps the subscribe response to the subscribed flag. Status 2 copies mHasSubscribe, -1 clears
     * it, and any other status leaves it alone.
     */
    private void bindSubscribeLiveData() {
        mSubscirbeLiveData.observe(this, new Observer<Resource<Model<SubscribeUpdateModel>>>() {
            @Override
            public void onChanged(@Nullable Resource<Model<SubscribeUpdateModel>> setResource) {
                if (setResource == null) {
                    return;
                }

                switch (setResource.status) {
                    case 2:
                        // 更新订阅相关信息
                        if (setResource.model.data.mHasSubscribe) {
                            updateSubscribe(true);
                        } else {
                            updateSubscribe(false);
                        }
                        break;
                    case -1:
                        updateSubscribe(false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void updateSubscribe(boolean isSubscribed) {
        if (mHomePageModel != null && mHomePageModel.subscribeModel != null) {
            mHomePageModel.subscribeModel.hasSubscribe.a(isSubscribed);
        }
    }

    /**
     * On status 2 with non-empty banner text, the banner is stored in the application, where the
     * HolidayHideEvent handler later flags it, and is then rendered. Empty text leaves the bar as
     * it was. On -1 the bar is hidden.
     */
    private void bindHolidayLiveData() {
        mHolidayLiveData.observe(this, new Observer<Resource<Model<BuyListViewBannerModel>>>() {
            @Override
            public void onChanged(@Nullable Resource<Model<BuyListViewBannerModel>> bannerModelResource) {
                if (bannerModelResource == null) {
                    return;
                }

                switch (bannerModelResource.status) {
                    case 2:
                        if (!TextUtils.isEmpty(bannerModelResource.model.data.mBannerText)) {
                            HaoCheApplication.getInstance().setHolidayBanner(bannerModelResource.model.data);
                            displayHolidayView(bannerModelResource.model.data);
                        }
                        break;
                    case -1:
                        // 如果请求失败,就隐藏节日栏
                        mHomePageModel.holidayModel.visible.a(false);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Public so other code can re-render a stored banner. Colors are written only when the
     * response carries them, so an empty mBgColor or mColor keeps whatever color the model already
     * held.
     */
    public void displayHolidayView(BuyListViewBannerModel buyListViewBannerModel) {
        if (mHomePageModel == null || mHomePageModel.holidayModel == null) {
            return;
        }

        if (TextUtils.isEmpty(buyListViewBannerModel.mBannerText)) {
            mHomePageModel.holidayModel.visible.a(false);
        } else {
            // 恢复UI
            mHomePageModel.holidayModel.visible.a(true);
            mHomePageModel.holidayModel.bannerText.a(buyListViewBannerModel.mBannerText);

            if (!TextUtils.isEmpty(buyListViewBannerModel.mBgColor)) {
                mHomePageModel.holidayModel.bgColor.a(buyListViewBannerModel.mBgColor);
            }

            if (!TextUtils.isEmpty(buyListViewBannerModel.mColor)) {
                mHomePageModel.holidayModel.textColor.a(buyListViewBannerModel.mColor);
            }
        }
    }

    /**
     * Main content observer. The null guards run before the status switch, so if the banner or
     * filter sub-model is missing, neither content nor the error view is shown and the loading
     * view stays.
     */
    private void bindHomePageLiveData() {
        mHomePageLiveData.observe(this, new Observer<Resource<Model<FilterItemModel>>>() {
            @Override
            public void onChanged(@Nullable Resource<Model<FilterItemModel>> homePageResource) {
                if (homePageResource == null) {
                    return;
                }

                if (mHomePageModel == null || mHomePageModel.bannerModel == null || mHomePageModel.filterModel == null) {
                    return;
                }

                switch (homePageResource.status) {
                    case 2:
                        FilterItemModel filterItemModel = homePageResource.model.data;

                        // 显示首页内容
                        mLayoutLoadingHelper.showContent();

                        // 更新UI-过滤器
                        mHomePageFilterViewHolder.bindData(filterItemModel);

                        // 评估测试url
                        mHomePageModel.filterModel.assessUrl.a(filterItemModel.mAssessUrl);

                        // 猜你喜欢
                        mHomeCarHotViewHolder.bindData(filterItemModel.mLike.mCarLikeModels);

                        // 显示服务保障
                        mHomePageChannelViewHolder.bindData(filterItemModel.mServiceGuarantee);

                        // banner
                        if (!ListUtils.isEmpty(filterItemModel.mMiddleBanners)) {
                            mHomePageModel.bannerModel.banners.clear();
                            mHomePageModel.bannerModel.banners.addAll(filterItemModel.mMiddleBanners);
                        }

                        // Set before the LoadAnimEvent(0) post below, so the animation handler's
                        // readiness check sees the filter as loaded.
                        mIsFilterLoaded = true;

                        // The channel child fragment is created only when channels exist. Each
                        // status-2 result builds a new instance for the same container.
                        if (!filterItemModel.mChannel.mChannels.isEmpty()) {
                            // 频道
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("channels", filterItemModel.mChannel.mChannels);
                            Fragment fragment = Fragment.instantiate(getContext(), HomePageChannelFragment.class.getName(), bundle);
                            showChildFragment(fragment, R.id.layout_home_page_channel);
                        }

                        // 数据加载完成后通知播放加载动画
                        EventBus.getDefault().post(new LoadAnimEvent(0));

                        break;
                    case -1:
                        // The -1 branch switches to the error view, whose retry listener reruns
                        // refreshData.
                        showError();
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Caches only the first ad for SPLASH_BANNER_POS and stamps it with the current city id, so
     * that showSplashAd, which looks ads up by city id, can find it. Expired entries are purged
     * after every status-2 result, even when the list is empty.
     */
    private void bindSplashAdLiveData() {
        mSplashAdLiveData.observe(this, new Observer<Resource<Model<Map<String, List<SplashAdModel>>>>>() {
            @Override
            public void onChanged(@Nullable Resource<Model<Map<String, List<SplashAdModel>>>> modelResource) {
                if (modelResource == null) {
                    return;
                }

                switch (modelResource.status) {
                    case 2:
                        Map<String, List<SplashAdModel>> dataMap = modelResource.model.data;
                        List<SplashAdModel> models = dataMap.get(SPLASH_BANNER_POS);

                        if (!ListUtils.isEmpty(models)) {
                            // Later entries in the list are ignored.
                            SplashAdModel dbModel = models.get(0);
                            dbModel.city = String.valueOf(CityManager.getInstance().getCityId());
                            SplashAdHandler.save(dbModel);
                        }
                        SplashAdDao.getInstance().deleteExpire();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Shows the cached ad for the current city as a dialog. Fresco decodes the image from
     * localPath and delivers the result on the UI thread. The dialog opens only if the fragment is
     * still visible and the bitmap is usable when decoding finishes. When checkAd rejects the ad,
     * nothing is shown and the record is kept.
     */
    private void showSplashAd() {
        if (!ActivityUtils.isAlive(mActivity)) {
            return;
        }
        final SplashAdModel splashAdModel = SplashAdDao.getInstance().loadModelByCityId(CityManager.getInstance().getCityId());
        Uri uri = null;
        if (splashAdModel != null && !TextUtils.isEmpty(splashAdModel.imgUrl)) {
            if (checkAd(splashAdModel)) {
                // A parse exception abandons the display without any feedback.
                try {
                    uri = Uri.parse("file://" + splashAdModel.localPath);
                } catch (Exception e) {
                    return;
                }

                ImageRequest imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(uri)
                        .setProgressiveRenderingEnabled(true)
                        .build();

                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(
                        imageRequest, mActivity);

                dataSource.subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(@Nullable Bitmap bitmap) {
                        if (getVisibility() == View.VISIBLE && mActivity != null && bitmap != null && !bitmap.isRecycled()) {
                            new SplashAdDialog(mActivity, splashAdModel, bitmap).show();
                        }
                    }

                    // Decode failures are ignored, so no dialog appears.
                    @Override
                    public void onFailureImpl(DataSource dataSource) {

                    }

                }, UiThreadImmediateExecutorService.getInstance());
            }
        } else {
            // Reached when there is no cached model for the city or it has no imgUrl.
            SplashAdDao.getInstance().delete(splashAdModel);
        }
    }

    private void fetchSplashAd() {
        mSplashAdRepository.fetch(mSplashAdLiveData, SPLASH_BANNER_POS);
    }

    /**
     * All four conditions must hold: the ad has been shown fewer times than allowed, is not past
     * end_time, enough time has passed since show_time (both times are scaled by 1000 first), and
     * there is a local file. Example: has_show 2 with show_count 3 passes the first test, while
     * has_show 3 fails it because 3 < 3 is false.
     */
    private boolean checkAd(SplashAdModel model) {
        return model.has_show < model.show_count
                && !isExpire(model.end_time)
                && TimeUtils.elapsedSince(model.show_time * 1000L) >= model.show_frequency
                && !TextUtils.isEmpty(model.localPath);
    }

    /**
     * Scales the value by 1000 and treats any positive result from TimeUtils.elapsedSince as
     * expired. For example, an end_time of 1500 becomes 1500000 before the call.
     */
    private boolean isExpire(long dateInMillis) {
        return TimeUtils.elapsedSince(dateInMillis * 1000) > 0;
    }

    /**
     * Binds the root and each included sub-layout found by id to its slice of mHomePageModel. The
     * red-pointer and animation bindings are kept in fields because onMessageCount and the
     * LoadAnimEvent handler use them later. The others are only configured here.
     */
    private void initAndBindViewModel(View view) {

        // init binding
        mHomepageLayoutBinding = DataBindingUtil.bind(getRealContentView());

        final TitleBarBinding2 titleBarBinding = DataBindingUtil.bind(view.findViewById(R.id.title_bar));
        titleBarBinding.setModel(mHomePageModel.titleBarModel);
        titleBarBinding.setFragment(this);

        mRedPointerBinding = DataBindingUtil.bind(view.findViewById(R.id.layout_red_pointer));
        mRedPointerBinding.setFragment(this);

        final SearchMirrorBinding searchMirrorBinding = DataBindingUtil.bind(
                view.findViewById(R.id.layout_search_mirror));
        searchMirrorBinding.setFragment(this);

        final HolidayBarBinding holidayBarBinding = DataBindingUtil.bind(view.findViewById(R.id.holiday_bar));
        holidayBarBinding.setModel(mHomePageModel.holidayModel);
        holidayBarBinding.setFragment(this);


        final SubscriptionBinding subscriptionBinding = DataBindingUtil.bind(
                view.findViewById(R.id.mysubscription_layout));
        subscriptionBinding.setFragment(this);
        subscriptionBinding.setModel(mHomePageModel.subscribeModel);

        // 加载动画
        mAnimationBinding = DataBindingUtil.bind(view.findViewById(
                R.id.layout_animation));
        mAnimationBinding.setFragment(this);


        mHomepageLayoutBinding.setFragment(this);
        mHomepageLayoutBinding.setModel(mHomePageModel.bannerModel);
    }

    /**
     * Starts in the loading state. The retry listener shows loading again and reruns refreshData,
     * which resends every request.
     */
    private void initLoading(View view) {
        mLayoutLoadingHelper = new LoadingLayoutHelper(view, R.id.myScrollView, R.id.error_layout, R.id.loading_layout);
        mLayoutLoadingHelper.setRetryListener(new LoadingLayoutHelper.LoadingRetryListener() {
            @Override
            public void onRetry() {
                mLayoutLoadingHelper.showLoading();
                refreshData();
            }
        });
        mLayoutLoadingHelper.showLoading();
    }

    /**
     * Passes mActivity, which is null when the host is not a MainActivity. Each holder gets this
     * fragment and finds its views in the same root, except the car-hot holder, which takes both
     * through one init call.
     */
    private void initViewHolders(View view) {
        mHomePageBannerViewHolder = new HomePageBannerViewHolder();
        mHomePageBannerViewHolder.setFragment(this);
        mHomePageBannerViewHolder.initView(mActivity, view);

        mHomePageFilterViewHolder = new HomePageFilterViewHolder();
        mHomePageFilterViewHolder.setFragment(this);
        mHomePageFilterViewHolder.initView(mActivity, view);

        mHomePageChannelViewHolder = new HomePageChannelViewHolder();
        mHomePageChannelViewHolder.setFragment(this);
        mHomePageChannelViewHolder.initView(mActivity, view);

        mHomeCarHotViewHolder = new CarHotViewHolder();
        mHomeCarHotViewHolder.init(this, view);

        mHomePageSchoolViewHelper = new HomePageSchoolViewHelper();
        mHomePageSchoolViewHelper.setFragment(this);
        mHomePageSchoolViewHelper.initView(mActivity, view);

        mHomePageTopLineViewHelper = new TopLineViewHelper();
        mHomePageTopLineViewHelper.setFragment(this);
        mHomePageTopLineViewHelper.initView(mActivity, view);

        mHomePageTabViewHolder = new HomePageTabViewHolder();
        mHomePageTabViewHolder.setFragment(this);
        mHomePageTabViewHolder.initView(mActivity, view);

    }

    /**
     * Binds either school or topline, never both. School wins when present and the topline helper
     * gets null; otherwise topline is bound and the school helper gets null. The casts select the
     * bindData overload. If both are null, nothing is rebound.
     */
    private void bindTopLineAndSchoolLiveData() {
        mTopLineAndSchoolLiveData.observe(this, new Observer<Resource<Model<TopLineAndSchoolModel>>>() {
            @Override
            public void onChanged(@Nullable Resource<Model<TopLineAndSchoolModel>> modelResource) {
                if (modelResource == null) {
                    return;
                }

                switch (modelResource.status) {
                    case 2:
                        if (modelResource.model == null || modelResource.model.data == null) {
                            break;
                        }

                        if (modelResource.model.data.school != null) {
                            mHomePageSchoolViewHelper.bindData(modelResource.model.data.school);
                            mHomePageTopLineViewHelper.bindData((TopLineAndSchoolModel.ToplineBean) null);
                        } else if (modelResource.model.data.topline != null) {
                            mHomePageSchoolViewHelper.bindData((TopLineAndSchoolModel.SchoolBean) null);
                            mHomePageTopLineViewHelper.bindData(modelResource.model.data.topline);
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Starts the secondary requests: preloading, car sync, subscription, the holiday banner for
     * the current city id, topline/school and splash ads. It runs from onViewCreatedImpl and again
     * inside every refreshData, including the first one from onActivityCreatedImpl.
     */
    private void sendRequest() {
        DataPreloader.getInstance().preload();
        CarSyncManager.getInstance().sync();

        // 开启订阅请求
        mSubscirbeRepository.fetch(mSubscirbeLiveData);

        // 开启节日接口请求
        mHolidayRepository.fetch(mHolidayLiveData, String.valueOf(CityManager.getInstance().getCityId()));

        // 头条和学堂数据
        mTopLineAndSchoolRepository.fetch(mTopLineAndSchoolLiveData);

        fetchSplashAd();
    }

    @Override
    public void onStartImpl() {
        super.onStartImpl();
        // 首页列表-曝光数据统计
        new ListStartStat(PageType.INDEX, getActivity()).send();
    }

    /**
     * First main-content load. It has to come after onViewCreatedImpl because refreshData uses the
     * view holders created there.
     */
    @Override
    public void onActivityCreatedImpl(Bundle savedInstanceState) {
        super.onActivityCreatedImpl(savedInstanceState);
        refreshData();
    }


    private void showError() {
        mLayoutLoadingHelper.showError();
    }

    /**
     * Reads the city id once and passes the same string to the home-page request and to the banner
     * and tab holders, then restarts the secondary requests. Called on first creation, on retry
     * and on a city change.
     */
    private void refreshData() {
        String cityId = String.valueOf(CityManager.getInstance().getCityId());
        // 请求首页数据
        mHomePageRepository.fetch(mHomePageLiveData, cityId);
        mHomePageBannerViewHolder.update(cityId);
        mHomePageTabViewHolder.update(cityId);

        sendRequest();
    }


    /**
     * Public entry for a city change. It records the location event with the new id, writes the
     * city name into the title bar model, then reloads everything for that city.
     */
    public void updateCityInfo() {
        // 定位统计
        new LocationTracker(this, String.valueOf(CityManager.getInstance().getCityId())).send();

        // 设置 标题栏 定位城市名称
        mHomePageModel.titleBarModel.cityName.a(CityManager.getInstance().getCityName());
        refreshData();

    }

    /**
     * Registering here and unregistering in onPauseImpl limits badge callbacks to the resumed
     * state. The refresh asks for a current count right away.
     */
    @Override
    public void onResumeImpl() {
        super.onResumeImpl();

        // 角标
        ConnectivityMonitor.getInstance().register(this);
        ConnectivityMonitor.getInstance().refresh();
    }

    @Override
    public void onPauseImpl() {
        super.onPauseImpl();
        ConnectivityMonitor.getInstance().unregister(this);
        // The analytics pause is reported only while an activity is attached.
        if (getActivity() != null) {
            AnalyticsHelper.onPause(getActivity());
        }
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each time the tab becomes visible the splash ad is checked again, and checkAd's counters and
     * timing decide whether it shows.
     */
    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);

        if (visibility == View.VISIBLE) {
            showSplashAd();
        }
    }

    // 切Tab
    public void onEventMainThread(TabBuyEvent event) {
        mHomePageTabViewHolder.selectTab(event.tab);
    }

    /**
     * Empty marker event posted by onMessageClick and handled by this fragment. As a non-static
     * inner class, it can only be created through a fragment instance.
     */
    public class TabResetEvent {

    }

    /**
     * Uses the same visibility gate as onVisibilityImpl, so a trigger while the tab is hidden does
     * nothing.
     */
    public void onEventMainThread(SplashTriggerEvent event) {
        if (getVisibility() == View.VISIBLE) {
            showSplashAd();
        }
    }

    public void onEventMainThread(SubscribeStateEvent event) {
        if (mHomePageModel != null && mHomePageModel.subscribeModel != null) {
            mHomePageModel.subscribeModel.hasSubscribe.a(event.isSubscribed());
        }
    }

    /**
     * Refetches subscription state. The result flows through the subscribe observer, which updates
     * the subscribed flag.
     */
    public void onEventMainThread(LoginChangeEvent event) {
        if (mSubscirbeRepository != null && mSubscirbeLiveData != null) {
            mSubscirbeRepository.fetch(mSubscirbeLiveData);
        }
    }

    public void onEventMainThread(LogoutEvent event) {
        if (mHomePageModel != null && mHomePageModel.subscribeModel != null) {
            mHomePageModel.subscribeModel.hasSubscribe.a(false);
        }
    }


    /**
     * Posted by the delete button in onClickImpl. Besides hiding the bar, it flags the
     * application's stored banner as gone. That stored banner is dereferenced directly, and it is
     * set by a status-2 holiday result with non-empty text.
     */
    public void onEventMainThread(HolidayHideEvent event) {
        if (mHomePageModel != null && mHomePageModel.holidayModel != null) {
            if (mActivity != null) {
                ((HaoCheApplication) mActivity.getApplication()).getHolidayBanner().mIsGone = true;
            }
            mHomePageModel.holidayModel.visible.a(false);
        }
    }

    // 点击消息后重置回 -1
    public void onEventMainThread(NativeHomePageFragment.TabResetEvent event) {
        // Passes "-1" to the same update method that refreshData calls with the city id.
        if (mHomePageTabViewHolder != null) {
            mHomePageTabViewHolder.update(String.valueOf(-1));
        }
    }

    /**
     * Both paths mark animLoaded before starting the animator, and the outer check on animLoaded
     * gates the whole handler. With mIsSkipLoadAnim set, only a type-1 event plays it, with no
     * delay. Otherwise only a type-0 event plays it, and only after the filter, banner and tab
     * have all loaded, delayed by R.integer.delay_time_in_millisecond. A type-0 event that arrives
     * too early is dropped.
     */
    public void onEventMainThread(LoadAnimEvent event) {

        if (mHomePageModel != null && mHomePageModel.filterModel != null
                && !mHomePageModel.filterModel.animLoaded.b()) {
            // 1、跳过splash动画的情况
            if (mActivity.mIsSkipLoadAnim && event.getType() == 1) {
                mHomePageModel.filterModel.animLoaded.a(true);
                new HomeLoadAnimator().start(mAnimationBinding.animTitleBar,
                        mAnimationBinding.animSearchBar,
                        mAnimationBinding.animBanner,
                        mAnimationBinding.animFilter,
                        mAnimationBinding.animTab,
                        0L // 无延迟时间
                );
            } else // 2、正常情况 显示loadAnim
            {
                // 只在第一次时加载动画
                if (!((MainActivity) getActivity()).mIsSkipLoadAnim
                        && event.getType() == 0
                        && mIsFilterLoaded
                        && mHomePageBannerViewHolder.isLoaded()
                        && mHomePageTabViewHolder.isLoaded()
                        ) {
                    mHomePageModel.filterModel.animLoaded.a(true);

                    // 加载动画
                    new HomeLoadAnimator().start(mAnimationBinding.animTitleBar,
                            mAnimationBinding.animSearchBar,
                            mAnimationBinding.animBanner,
                            mAnimationBinding.animFilter,
                            mAnimationBinding.animTab,
                            getResource().getInteger(R.integer.delay_time_in_millisecond));
                }
            }
        }

    }

    // 消息by ConnectivityMonitor 回调
    @Override
    public void onMessageCount(int messageCount) {
        // 角标
        if (mRedPointerBinding != null) {
            // Updates the badge only once the binding exists; counts arrive only between
            // onResumeImpl and onPauseImpl.
            BadgeUtils.showBadge(mRedPointerBinding.redPointer, messageCount);
        }
    }


    // 新订阅回调部分
    @Override
    public void onNewSubSuccess(String resultStr) {
        displaySub(resultStr);
    }

    @Override
    public void onNewSubFail() {
        displaySub("0");
    }

    /**
     * Only the exact string "1" sets hasNewSub. "0", null or any other text clears it.
     */
    public void displaySub(String resultStr) {
        if (mHomePageModel != null && mHomePageModel.subscribeModel != null) {
            mHomePageModel.subscribeModel.hasNewSub.a("1".equals(resultStr));
        }
    }


    /**
     * Forwards to the host unless it is absent or finishing, so callers need not check the
     * activity themselves.
     */
    public void transferInfo(int offerID) {
        // Activity 已结束时不处理
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.transferInfo(offerID);
        }
    }


    /**
     * Dispatches by view id and returns true for every view, handled or not. The delete button
     * posts HolidayHideEvent instead of hiding the bar directly, so the application flag is set in
     * one place. The evaluate button opens the assess URL saved from the last home-page response.
     */
    @Override
    public boolean onClickImpl(View v) {
        switch (v.getId()) {
            case R.id.title_bar_location_text:
                onLocationClick();
                break;
            case R.id.iv_message:
                onMessageClick();
                break;
            case R.id.layout_search_mirror:
                onSearchClick();
                break;
            case R.id.iv_delete:
                EventBus.getDefault().post(new HolidayHideEvent());
                break;
            case R.id.mysubscription_layout:
                onSubscribeClick();
                break;
            case R.id.ll_sell_btn:
                new SellClickTracker(this).send();
                mActivity.setTab(2);
                break;
            case R.id.ll_evaluate_btn:
                new EvaluateClickTracker(this).send();
                Html5Activity.start(mActivity, "爱车估价",
                        mHomePageModel.filterModel.assessUrl.b());
                break;
            case R.id.sdv_home_ad:
                onMiddleAdClick(v);
                break;

            default:
                break;
        }
        return true;
    }

    private void onSearchClick() {
        new SearchClickTracker(this).send();
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, SearchActivity.class);
            mActivity.startActivity(intent);
        }
    }

    private void onLocationClick() {
        new LocationTracker(this, "").send();
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, SelectCityActivity.class);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Opens messages or login depending on login state, then always posts TabResetEvent, which
     * makes the tab holder update with "-1".
     */
    private void onMessageClick() {
        new MessageClickTracker(this).send();
        if (LoginManager.getInstance().isLogin()) {
            // 已经登录，直接跳转至信息界面
            Intent intent = new Intent(mActivity, MessageGroupActivity.class);
            mActivity.startActivity(intent);
        } else {
            // 没有登录，跳转至登录界面
            ActivityNavigator.start(mActivity, LoginActivity.class);
        }
        EventBus.getDefault().post(new TabResetEvent());
    }

    /**
     * Starts activities through the fragment's own startActivity, while the other handlers go
     * through mActivity.
     */
    private void onSubscribeClick() {
        // 订阅统计-点击量
        new SubscribeClickTracker(this).send();
        if (LoginManager.getInstance().isLogin()) {
            startActivity(new Intent(mActivity, MySubscriptionActivity.class));
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
    }

    /**
     * The clicked view carries its AdModel as a tag. Ads without a link are ignored, and the click
     * tracker fires only when the ad has a ge value. Links recognised by OpenApiRequest go to
     * OpenApiLauncher; all others open in Html5Activity with the ad title.
     */
    private void onMiddleAdClick(View v) {
        AdModel adModel = (AdModel) v.getTag();

        if (adModel == null || TextUtils.isEmpty(adModel.link)) {
            return;
        }

        String adClickStatUrl = adModel.ge;
        // 首页 -- 广告点击统计
        if (!TextUtils.isEmpty(adClickStatUrl)) {
            new AdClickTracker(this, PageType.INDEX)
                    .setGe(adClickStatUrl)
                    .send();
        }

        if (OpenApiRequest.isOpenApi(adModel.link)) {
            // 直接跳转open api
            new OpenApiLauncher().launch(mActivity, adModel.link);
        } else {
            Html5Activity.start(mActivity, adModel.title, adModel.link);
        }
    }

    /**
     * Skips the transaction when the host is missing, finishing, or destroyed (checked only on API
     * 17 and later, where isDestroyed exists). The fragment is returned either way, so callers
     * cannot tell whether it was attached.
     */
    public Fragment showChildFragment(Fragment fragment, int layoutId) {
        if (getActivity() == null ||
                (Build.VERSION.SDK_INT >= 17 && getActivity().isDestroyed()) ||
                getActivity().isFinishing()) {
            return fragment;
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.b(layoutId, fragment);
        transaction.d();

        return fragment;
    }


    /**
     * Returns null until initAndBindViewModel has bound the root.
     */
    public ExposureScrollView getExposureScrollView() {
        return mHomepageLayoutBinding != null ? mHomepageLayoutBinding.myScrollView : null;
    }

}
