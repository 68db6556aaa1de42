/*
 * Builds the "mine" tab: a list whose header holds the user name and a container of server-driven
 * blocks, with recommended cars listed below. Loads are split into request and render: getData and
 * getHaoCheTuiJian ask repositories to post into LiveData, and the observers bound in
 * onViewCreatedImpl turn each result into views. Block data is grouped into coopList by category
 * and template type, and processList rebuilds the container from it. Each successful block load is
 * cached, and the cache is shown first when it qualifies. EventBus login, logout, tab and city
 * events and MessageCenter counts trigger reloads, badge updates and tracking.
 */
package com.oblalor.android.haoche_c.ui.more;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.FrescoControllerListener;
import com.oblalor.android.component.message.MessageCenter;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.MainTabChangeEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.adapter.RecommendAdapter;
import com.oblalor.android.haoche_c.ui.detail.CarDetailsActivity;
import com.oblalor.android.haoche_c.ui.html5.action.JSActionHelper;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.haoche_c.ui.message_center.MessageGroupActivity;
import com.oblalor.android.haoche_c.ui.more.model.GetRecommendCarRepository;
import com.oblalor.android.haoche_c.ui.more.model.PersonalCenterRepository;
import com.oblalor.android.haoche_c.ui.more.viewmodel.MineViewModel;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.CheckNewNumberModel;
import com.oblalor.android.network.model.CoopListModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.exposure.MineCarExposureTrack;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.statistic.track.my_center_page.MyCenterBannerShowTrack;
import com.oblalor.android.statistic.track.my_center_page.MyCenterFinanceItemShowTrack;
import com.oblalor.android.statistic.track.my_center_page.MyCenterRecommendClickTrack;
import com.oblalor.android.statistic.track.my_center_page.MyCenterRecommendShowTrack;
import com.oblalor.android.statistic.track.my_center_page.MyMessageClickTrack;
import com.oblalor.android.utils.DataCache;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.PersonCenterUtil;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.SuperTitleBar;
import com.oblalor.android.view.exposure.CarExposureTrackHelper;
import com.oblalor.android.view.exposure.ExposureDataCallback;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to clicks on the personal header row and to unread-message counts. It holds the shared
 * state that the request, render and tracking paths read and write.
 */
public class NativeMoreFragment extends BaseUiFragment implements
        View.OnClickListener, MessageCenter.MessageObserver {

    /**
     * Stays null until onViewCreatedImpl, so getData skips the cache when it runs earlier.
     */
    private DataCache mDataCache;
    /**
     * The outer key is the category. Each inner map holds exactly one template_type to model
     * entry, because fillItemCoopData makes a new map per item. Re-putting an existing category
     * replaces its value but keeps its first position. For example, cat 5/type 1 then cat 5/type 2
     * leaves type 2 in type 1's slot.
     */
    private LinkedHashMap<Integer, LinkedHashMap<Integer, CoopListModel>> coopList = new LinkedHashMap<>();

    /**
     * Shared by reference with mRecommendAdapter and read by the exposure callback, so it is
     * cleared and refilled in place, never replaced.
     */
    private final ArrayList<CarModel> mRecommendList = new ArrayList<>();
    private RecommendAdapter mRecommendAdapter;

    /**
     * A reusable batch of formatted car ids. It is cleared on each exposure callback and sent
     * again as is on a tab-change event.
     */
    private final List<String> mCarIds = new ArrayList<>();

    private LinearLayout mLlPersonal;
    private TextView mTvRecommend;
    private ListView recommendView;
    private ImageView mIvError;
    private TextView mTvRefresh;
    private TextView userNameText;

    private View mErrorView;
    private TextView msgCountView;

    /**
     * Each repository writes into the matching LiveData below; nothing reads its return value
     * here.
     */
    private final GetRecommendCarRepository mMoreRepository = new GetRecommendCarRepository();
    private final PersonalCenterRepository mPersonalCenterRepository = new PersonalCenterRepository();

    /**
     * Observed in bindCoopListLiveData and bindHaocheTuiJianData, which must run before any
     * request so no posted result is missed.
     */
    private final MutableLiveData<Resource<Model<List<CoopListModel>>>> mCoopListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<List<CarModel>>>> mRecommendLiveData = new MutableLiveData<>();



    private LinearLayout llFuture;
    /**
     * Zero until the first successful recommend load. While it is zero, onVisibilityImpl never
     * runs the expiry refresh.
     */
    private long mLastModified;
    private View headerView;


    private MineViewModel mMineViewModel;
    private LinearLayout mLlAdBanner;
    private SimpleDraweeView mBannerView;
    private View mLineView;
    /**
     * Set by getData when cached blocks were rendered; the loading status then skips the spinner
     * over them.
     */
    private boolean isUseCache;
    /**
     * Lets the first visible pass skip the new-number check, which the first successful block load
     * already makes.
     */
    private boolean isFirstVisibility = true;
    /**
     * Event id of the banner that was last shown, so each return to visibility can report the show
     * again.
     */
    private String mBannerEventId;
    /**
     * Becomes true once a "loan" item is seen and stays true, so every later visibility reports
     * the finance item.
     */
    private boolean showFinanceItemTrack;


    /**
     * The EventBus registration here is paired with the unregister in onDestroyImpl. The ViewModel
     * is scoped to this fragment.
     */
    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        addFlags(256);
        mMineViewModel = ViewModelProviders.of(this).get(MineViewModel.class);
        EventBusService.getInstance().register(this);
        PersonalCenter.trimPostHistory();
    }

    @Nullable
    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_layout, container, false);
    }

    /**
     * The views are looked up first, then the cache is created, then the observers are bound. The
     * observers touch llFuture, mErrorView and mTvRecommend, and the lazy load that follows needs
     * the cache.
     */
    @Override
    public void onViewCreatedImpl(View v, Bundle savedInstanceState) {
        super.onViewCreatedImpl(v, savedInstanceState);
        initTitleBar(v);

        initErrorView(v);
        initRecommend(v);

        // 初始化数据缓存
        mDataCache = new DataCache<>(getContext(), NativeMoreFragment.class.getSimpleName());

        bindCoopListLiveData();
        bindHaocheTuiJianData();

        bindAdBanner();
        bindCheckNewNumber();
    }

    /**
     * The first lazy load requests both the block list and the recommendations.
     */
    @Override
    protected void onLazyLoadImpl() {
        refreshData();
    }

    private void refreshData() {
        getData();
        getHaoCheTuiJian();
    }

    /**
     * The header is added before setAdapter, so list positions include it. The click handler reads
     * a tag instead of a position, and the exposure callback subtracts the header count.
     */
    private void initRecommend(final View v) {

        headerView = View.inflate(getActivity(), R.layout.layout_more_header, null);
        mLlPersonal = headerView.findViewById(R.id.ll_personal);
        mLlPersonal.setOnClickListener(this);
        userNameText = headerView.findViewById(R.id.tv_user_info);
        // Logged-out users keep the layout's default text until a LoginEvent arrives.
        if (UserHelper.getInstance().isLoggedIn()) {
            userNameText.setText(UserHelper.getInstance().getUserName());
        }

        llFuture = headerView.findViewById(R.id.layout_future);

        mTvRecommend = headerView.findViewById(R.id.tv_recommend);
        recommendView = v.findViewById(R.id.listView);

        recommendView.addHeaderView(headerView);

        mRecommendAdapter = new RecommendAdapter(getActivity(), mRecommendList,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the ItemClickModel tag the adapter puts on each row; a missing tag
                        // or car makes the click do nothing.
                        RecommendAdapter.ItemClickModel itemClickModel = (RecommendAdapter.ItemClickModel) v.getTag();
                        if (itemClickModel != null && itemClickModel.carModel != null) {
                            new MyCenterRecommendClickTrack(NativeMoreFragment.this)
                                    .setClueId(itemClickModel.carModel.clueId)
                                    .setType(0)
                                    .setPosition(itemClickModel.position)
                                    .setSaleType(itemClickModel.carModel.mSaleType)
                                    .send();
                            CarDetailsActivity.start(getActivity(), itemClickModel.carModel.getPuid());
                        }
                    }
                });
        recommendView.setAdapter(mRecommendAdapter);
    }

    /**
     * The title bar's menu button opens messages. Its badge view is kept so onMessageCount can
     * update it.
     */
    private void initTitleBar(View v) {
        ((SuperTitleBar) getTitleBar()).setTitle("我的");
        ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setImageResource(R.drawable.common_news);
        ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setOnClickListener(v1 -> {
            onMessageClick();
        });
        msgCountView = ((SuperTitleBar) getTitleBar()).getSimpleMenuBtnPoint();
    }

    private void initErrorView(final View v) {
        mErrorView = v.findViewById(R.id.error_layout);
        mIvError = (ImageView) mErrorView.findViewById(R.id.iv_load_failed);
        mTvRefresh = (TextView) mErrorView.findViewById(R.id.refresh_button);
        // Retry always reloads the blocks, but reloads recommendations only when none are held.
        mTvRefresh.setOnClickListener(v1 -> {
            getData();
            if (NativeMoreFragment.this.mRecommendList == null ||
                    NativeMoreFragment.this.mRecommendList.size() == 0) {
                getHaoCheTuiJian();
            }
        });
    }

    /**
     * First renders cached blocks synchronously when isUseCache accepts them, then requests fresh
     * ones. The observer replaces the cached view on success.
     */
    private void getData() {
        if (mDataCache != null) {
            List<CoopListModel> dataList = mDataCache.getList(CoopListModel.class, CoopListModel.class.getSimpleName());
            isUseCache = isUseCache(dataList);
            if (isUseCache) {
                fillCoopList(dataList);
            }
        }
        // The check runs on the converted text, so only an empty city id stops the request.
        final String cityId = String.valueOf(CityInfoHelper.getInstance().getCityId());
        if (TextUtils.isEmpty(cityId)) {
            return;
        }
        mPersonalCenterRepository.requestCoopList(mCoopListLiveData, cityId);
    }
    
    /**
     * Returns true only when at least one cached item has template_type 4. For example, cached
     * types {1,3} give false, {2,4} give true, and null or empty give false.
     */
    private boolean isUseCache(List<CoopListModel> dataList) {
        if (dataList != null && dataList.size() > 0) {
            for (CoopListModel model : dataList) {
                if (model.template_type == 4) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Status 1 is loading and 2 is success; any other status is handled as a failure.
     */
    private void bindCoopListLiveData() {
        mCoopListLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object resource) {
                handleCoopList((Resource) resource);
            }

            public void handleCoopList(@Nullable Resource<Model<List<CoopListModel>>> resource) {
                if (resource == null) {
                    return;
                }
                switch (resource.status) {
                    // 加载中
                    case 1:
                        // When cached blocks are already on screen, the spinner is not shown over
                        // them.
                        if (!isUseCache) {
                            getLoadingView().show();
                        }
                        break;
                    // 成功
                    case 2:
                        // An empty success keeps the previous blocks and cache, but still shows
                        // the container and hides the error view.
                        getLoadingView().hide();
                            if(resource.data != null && resource.data.data != null && resource.data.data.size() > 0) {
                                fillCoopList(resource.data.data);
                                // 我的页面 有数据，上报
                                postFinanceTrack(resource.data.data);
                                // 存入缓存
                                if (mDataCache != null) {
                                    mDataCache.putList(resource.data.data, CoopListModel.class.getSimpleName());
                                }
                            }

                            llFuture.setVisibility(View.VISIBLE);
                            mErrorView.setVisibility(View.GONE);

                            // Logged-in users get their number badges refreshed after each
                            // successful load; the result arrives in bindCheckNewNumber.
                            if (UserHelper.getInstance().isLoggedIn()) {
                               getCheckNewNumber();
                            }
                        break;
                    // The error view replaces the blocks only when nothing is rendered, so a
                    // failure after a cache hit or an earlier success keeps the old content.
                    default:
                        getLoadingView().hide();
                        if (coopList == null || coopList.size() == 0) {
                            llFuture.setVisibility(View.GONE);
                            mErrorView.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Rebuilds coopList in the fixed template order 4, 1, 3, 2, then redraws. Items of other
     * template types are dropped.
     */
    private void fillCoopList(List<CoopListModel> dataList) {
        coopList.clear();
        fillItemCoopData(dataList, 4);
        fillItemCoopData(dataList, 1);
        fillItemCoopData(dataList, 3);
        fillItemCoopData(dataList, 2);
        processList();
    }

    /**
     * Adds every item of one template type in list order. A later item of an already-used category
     * overwrites it in place.
     */
    private void fillItemCoopData(List<CoopListModel> dataList, int templateType) {
        for (CoopListModel data : dataList) {
            if (templateType == data.template_type) {
                LinkedHashMap<Integer, CoopListModel> innerList = new LinkedHashMap<>();
                innerList.put(data.template_type, data);
                coopList.put(data.category, innerList);
            }
        }
    }


    /**
     * Returns when the fragment is detached, because the cache or observer path can call it then
     * and it needs resources and an activity. Each call clears the container and rebuilds one row
     * per held item.
     */
    private void processList() {
        if (!isAdded()) {
            return;
        }
        llFuture.removeAllViews();
        // 分割带
        View divider = new View(getSafeActivity());
        LinearLayout.LayoutParams pDivider = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(6));
        pDivider.bottomMargin = UiUtils.dp2px(14);
        divider.setBackgroundColor(getResource().getColor(R.color.main_background));
        divider.setLayoutParams(pDivider);

        // Applied to every row except the first, which is added with the container's default
        // params.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        Set<Map.Entry<Integer, LinkedHashMap<Integer, CoopListModel>>> set = coopList.entrySet();
        for (Map.Entry<Integer, LinkedHashMap<Integer, CoopListModel>> entry : set) {
            Set<Map.Entry<Integer, CoopListModel>> innerSet = entry.getValue().entrySet();
            for (Map.Entry<Integer, CoopListModel> entryInner : innerSet){
                CoopListModel item = entryInner.getValue();
                if (item != null) {
                    LinearLayout ll = new LinearLayout(getSafeActivity());
                    ll.setBackgroundColor(getResource().getColor(R.color.white));
                    ll.setOrientation(LinearLayout.VERTICAL);
                    if (1 == item.template_type) {
                        ll.setPadding(0, 0, 0, DisplayUtil.dip2px(getActivity(), 20));
                        PersonalCenter.addGridItems(this, ll, item);
                    } else if (2 == item.template_type) {
                        PersonalCenter.addStickyHeaders(NativeMoreFragment.this, ll, item);
                    } else if (3 == item.template_type) {
                        // 运营banner
                        addBanner(ll, item);
                    } else if (4 == item.template_type) {
                        PersonalCenter.addNumberGrid(this,ll, item);
                    }
                    // The branches differ only in the params used; the row is added either way.
                    if(llFuture.getChildCount() > 0) {
                        llFuture.addView(ll, p);
                    } else {
                        llFuture.addView(ll);
                    }
                    // Only number-grid rows get a divider after them.
                    if (4 == item.template_type) {
                        if (divider.getParent() != null) {
                            divider = new View(getSafeActivity());
                            divider.setBackgroundColor(getResource().getColor(R.color.main_background));
                            divider.setLayoutParams(new LinearLayout.LayoutParams(pDivider));
                        }
                        llFuture.addView(divider);
                    }
                }
            }
        }
    }

    /**
     * Builds the banner image and a fallback line, and stores both views in fields so updateBanner
     * can swap them later. Each rebuild of the container replaces those fields with new views.
     */
    public void addBanner(LinearLayout ll, CoopListModel item) {
        AdModel model = item.adModel;
        mLlAdBanner = new LinearLayout(getContext());
        mLlAdBanner.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getContext(), 6));

        mLineView = new View(getContext());
        mLineView.setBackgroundColor(Color.parseColor("#F5F7FA"));
        mLineView.setLayoutParams(lineParams);
        mLineView.setVisibility(View.GONE);
        mBannerView = new SimpleDraweeView(getContext());

        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.setMargins(UiUtils.dp2px(20), 0, UiUtils.dp2px(20), UiUtils.dp2px(8));
        mBannerView.setLayoutParams(p);
        // The corner radius is passed through without dp conversion.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(8);

        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(Common.getInstance().getApplication().getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(roundingParams)
                .build();
        // With an image URL, the banner is shown and its click and show are tracked. Without one,
        // only the thin line is shown.
        if (model != null && !TextUtils.isEmpty(model.imgUrl)) {
            mLineView.setVisibility(View.GONE);
            mBannerView.setVisibility(View.VISIBLE);
            AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(model.imgUrl)
                    .setControllerListener(new FrescoControllerListener(mBannerView, model.imgUrl, 2, "banner@my", ""))
                    .build();
            mBannerView.setController(mDraweeController);
            mBannerView.setHierarchy(hierarchy);
            // The click reports only when an event id exists, but opens the link in every case.
            mBannerView.setOnClickListener((View.OnClickListener) view -> {
                // 点击上报
                if (!TextUtils.isEmpty(model.ge)) {
                    new AdClickTrack(this, PageType.MY).setEventId(model.ge).send();
                }
                OpenPageHelper.open(getContext(), model.link, model.title, "");
            });
            // Remembered so onVisibilityImpl can report the banner show again.
            mBannerEventId = model.ge;
            // Reports only if the banner is already on screen; see postBannerTrack.
            postBannerTrack(model.ge);
        } else {
            mLineView.setVisibility(View.VISIBLE);
            mBannerView.setVisibility(View.GONE);
        }
        mLlAdBanner.addView(mBannerView);
        mLlAdBanner.addView(mLineView);
        ll.addView(mLlAdBanner);
    }

    /**
     * Retargets the banner built by addBanner. Before any type-3 block exists, the fields are null
     * and the ad result is dropped.
     */
    public void updateBanner(AdModel model) {
        // 当未曾初始化找不到View
        if (mBannerView == null || mLineView == null) {
            return;
        }
        if (model != null && !TextUtils.isEmpty(model.imgUrl)) {
            mBannerView.setVisibility(View.VISIBLE);
            mLineView.setVisibility(View.GONE);
            // Only the image URI changes, so the rounded hierarchy set in addBanner stays in
            // place.
            mBannerView.setImageURI(model.imgUrl);
            mBannerView.setOnClickListener((View.OnClickListener) view -> {
                if (!TextUtils.isEmpty(model.ge)) {
                    new AdClickTrack(this, PageType.MY).setEventId(model.ge).send();
                }
                OpenPageHelper.open(getContext(), model.link, model.title, "");
            });
            mBannerEventId = model.ge;
            postBannerTrack(model.ge);
        } else {
            mBannerView.setVisibility(View.GONE);
            mLineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取广告位
     * ad_pos：运营位广告标识
     * city_id：当前城市id
     */
    private void getAdBanner(){
        // In this class it runs only on a city-change event; the result arrives in bindAdBanner.
        Map<String, String> param = new HashMap<>();
        param.put("ad_pos", "app_user_center_banner");
        param.put("city_id", CityInfoHelper.getInstance().getCityId());
        mMineViewModel.loadBannerAds(param);
    }

    private void bindAdBanner() {
        // On success, takes the first ad under the app_user_center_banner key. A missing or empty
        // list leaves the banner unchanged.
        mMineViewModel.observeBannerAds(this, new BaseObserver<Resource<Model<Map<String, List<AdModel>>>>>() {
            @Override
            protected void onResult(@NonNull Resource<Model<Map<String, List<AdModel>>>> mapResource) {
                if (mapResource.status == 2) {
                    // 初始化Banner广告位
                    if (mapResource.data != null && mapResource.data.data != null) {
                        if (!Utils.isEmpty(mapResource.data.data.get("app_user_center_banner"))) {
                            updateBanner(mapResource.data.data.get("app_user_center_banner").get(0));
                        }

                    }
                }
            }
        });
    }

    private void getCheckNewNumber() {
        mMineViewModel.checkNewNumber();
    }

    /**
     * Only successful results with data update the number badges; other statuses are ignored.
     */
    private void bindCheckNewNumber(){
        mMineViewModel.observeCheckNewNumber(this, new BaseObserver<Resource<Model<CheckNewNumberModel>>>() {
            @Override
            protected void onResult(@NonNull Resource<Model<CheckNewNumberModel>> modelResource) {
                if (modelResource.status == 2) {
                    if (modelResource.data != null && modelResource.data.data != null) {
                        CheckNewNumberModel checkNewNumberModel = modelResource.data.data;
                        PersonalCenter.updateNumbers(checkNewNumberModel.items);
                    }
                }
            }
        });
    }

    /**
     * This registration is paired with the unregister in onPauseImpl, and the count refresh
     * updates the badge right away.
     */
    @Override
    public void onResumeImpl() {
        super.onResumeImpl();
        MessageCenter.getInstance().registerObserver(this);
        MessageCenter.getInstance().refreshMessageCount();
    }

    /**
     * Every time the tab becomes visible, it reports the page and refreshes counts. It also
     * resends the banner and finance show tracks.
     */
    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        if (visibility == View.VISIBLE) {
            // 页面上报
            new DefaultPageLoadTrack(PageType.MY, getSafeActivity()).send();
            // Reloads recommendations only after one load has succeeded and the global config says
            // that timestamp has expired.
            if (mLastModified != 0 &&
                    GlobleConfigService.getInstance().isDataExpired(mLastModified)) {
                getHaoCheTuiJian();
            }
            MessageCenter.getInstance().refreshMessageCount();
            postBannerTrack(mBannerEventId);
            postFinanceItemTrack();

            // 非首次进入才刷新
            if (UserHelper.getInstance().isLoggedIn() && !isFirstVisibility) {
                getCheckNewNumber();
            }
            PersonalCenter.refreshHistoryCount();
            isFirstVisibility = false;
        }
    }

    /**
     * 推荐的View的曝光上报
     */
    private void initExposureTrackHelper() {
        // Runs after each non-empty recommend update, and each run makes a new helper on the same
        // list.
        CarExposureTrackHelper carExposureTrackHelper = new CarExposureTrackHelper(recommendView, recommendView);
        carExposureTrackHelper.setExposureDataCallback(new ExposureDataCallback() {
            @Override
            public void onExposure(View container, List<Integer> positions) {
                if (container != recommendView || positions == null
                        || positions.size() == 0
                        || NativeMoreFragment.this.mRecommendList.size() == 0) {
                    return;
                }
                // Adapter positions include header rows. For example, with one header, visible
                // positions [1,2,3] and two cars, indices 0 and 1 are kept and 2 is skipped.
                int headerViewCount = recommendView.getHeaderViewsCount();
                mCarIds.clear();
                for (int i = 0; i < positions.size(); i++) {
                    int position = positions.get(i) - headerViewCount;
                    if (position < 0 || position >= NativeMoreFragment.this.mRecommendList.size()) {
                        continue;
                    }
                    CarModel carModel = NativeMoreFragment.this.mRecommendList.get(position);
                    if (carModel != null) {
                        mCarIds.add(MineCarExposureTrack.formatCarId(carModel.clueId, position, carModel.mSaleType));
                    }
                }
                postExposureTrack();
            }
        });
    }

    /**
     * 集中上报已曝光的车源
     */
    public void postExposureTrack() {
        // Sends nothing when the batch is empty.
        if (mCarIds.size() > 0) {
            new MineCarExposureTrack(this).setCarIds(mCarIds).send();
        }
    }

    /**
     * Only the personal row registers this listener in this class. A logged-in tap on it does
     * nothing, and the method reports the click as handled.
     */
    @Override
    public boolean onClickImpl(View v) {
        final int id = v.getId();
        if (id == R.id.ll_personal) {
            // 个人中心
            if (!UserHelper.getInstance().isLoggedIn()) {
                // Request code 1020 gets no special handling in onActivityResult.
                PersonalCenter.startLogin(getActivity(), 1020);
            }
        } else if (id == R.id.iv_message) {
            new MyMessageClickTrack(this).send();
            if (UserHelper.getInstance().isLoggedIn()) {
                if(getActivity()!=null){
                    final Intent intent = new Intent(getActivity(), MessageGroupActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } else {
                PersonalCenter.startLogin(getActivity(), 1018);
            }
        }
        return true;
    }

    /**
     * Only a successful login with request code 1018 opens messages again; every other result is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1018:
                    onMessageClick();
                default:
                    break;
            }
        }
    }

    /**
     * Logged-in users go straight to the message groups. Others start login with code 1018, which
     * onActivityResult uses to come back here.
     */
    private void onMessageClick() {
        // 消息
        new MyMessageClickTrack(this).send();
        if (UserHelper.getInstance().isLoggedIn()) {
            final Intent intent = new Intent(getSafeActivity(), MessageGroupActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getSafeActivity().startActivity(intent);
        } else {
            LoginActivity.startForResult(getSafeActivity(), 1018);
        }
    }

    /**
     * 接收到消息数量
     *
     * @param count   消息count
     * @param msgType 消息类型
     */
    @Override
    public void onMessageCount(int count, int msgType) {
        // 显示消息未读数量
        PersonCenterUtil.setMessageCount(msgCountView, count);
    }

    /**
     * Reloads blocks whenever none are held. Hide and show pair the message observer like pause
     * and resume.
     */
    @Override
    public void onHiddenChangedImpl(boolean hidden) {
        if (!hidden && coopList == null || coopList.size() <= 0) {
            getData();
        }
        if (hidden) {
            MessageCenter.getInstance().unregisterObserver(this);
        } else {
            MessageCenter.getInstance().registerObserver(this);
            MessageCenter.getInstance().refreshMessageCount();
        }
    }

    @Override
    public void onPauseImpl() {
        super.onPauseImpl();
        MessageCenter.getInstance().unregisterObserver(this);
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();

        EventBusService.getInstance().unregister(this);
    }


    /**
     * Tab index 4 resends the last exposure batch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainTabChangeEvent event) {
        if (4 == event.tabIndex) {
            postExposureTrack();
        }
    }

    // 用户登录成功，重新获取数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // The name is refreshed and blocks are reloaded before the null check, so both happen even
        // without an event payload.
        userNameText.setText(UserHelper.getInstance().getUserName());
        // 刷新主页
        getData();

        if (event == null) {
            return;
        }
        // 来自运营位
        if (event.extra instanceof CoopListModel.ListBean) {
            CoopListModel.ListBean listBean = (CoopListModel.ListBean) event.extra;
            OpenPageHelper.open(getSafeActivity(),listBean.url, listBean.title, "");
        }
    }

    // 用户退出登录，重新获取数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        // Resets the header text, clears user data, and tells the JS helper only while attached.
        // It then reloads blocks and clears badges and numbers.
        userNameText.setText("登录查看更多车辆信息");
        UserHelper.getInstance().clearUserInfo();
        if (getActivity() != null) {
            JSActionHelper.getInstance().onLogout();
        }
        getData();
        PersonalCenter.hideAllDots();
        PersonalCenter.resetNumbers();
    }

    /**
     * A city change refetches only the banner ad here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        getAdBanner();
    }

    /////////// 以下是推荐车源逻辑 ////////////////////////////////////////////////////////////////

    private void getHaoCheTuiJian() {
        final String cityId = String.valueOf(CityInfoHelper.getInstance().getCityId());
        if (TextUtils.isEmpty(cityId)) {
            return;
        }
        mMoreRepository.requestRecommendCars(mRecommendLiveData, cityId);
    }

    /**
     * Any status other than success, loading included, hides the recommend title. Success stamps
     * mLastModified for the expiry check.
     */
    private void bindHaocheTuiJianData() {
        mRecommendLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object resource) {
                handleRecommend((Resource) resource);
            }

            public void handleRecommend(@Nullable Resource<Model<List<CarModel>>> resource) {
                if (resource == null) {
                    return;
                }
                if (resource.status != 2) {
                    NativeMoreFragment.this.mTvRecommend.setVisibility(View.GONE);
                } else {
                    NativeMoreFragment.this.mLastModified = System.currentTimeMillis();
                    updateRecommend(resource.data.data);
                }
            }
        });
    }

    // 更新推荐车源列表
    private void updateRecommend(List<CarModel> data) {
        if (data != null && data.size() > 0) {
            mTvRecommend.setVisibility(View.VISIBLE);
            mRecommendList.clear();
            mRecommendList.addAll(data);
            mRecommendAdapter.notifyDataSetChanged();

            // 猜你喜欢曝光上报
            ArrayList<String> clueIds = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                clueIds.add(data.get(i).clueId);
            }
            new MyCenterRecommendShowTrack(this)
                    .setClueIds(clueIds)
                    .send();
            initExposureTrackHelper();
        }
    }

 

    /**
     * Reads the list of the first category-2 model and reports once for each "loan" alias. For
     * example, two such items send two tracks, and the flag then stays set.
     */
    public void postFinanceTrack(List<CoopListModel> model) {
        List<CoopListModel.ListBean> item = new ArrayList<>();
        for (int i = 0; i < model.size(); i++) {
            if (model.get(i).category == 2) {
                item = model.get(i).list;
                break;
            }
        }
        for (int i = 0; i < item.size(); i++) {
            if ("loan".equals(item.get(i).alias)) {
                showFinanceItemTrack = true;
                postFinanceItemTrack();
            }
        }
    }

    /**
     * Reports only when the banner view and all its ancestors are visible and an event id exists.
     */
    public void postBannerTrack(String geId) {
        if (mBannerView == null || !mBannerView.isShown() || TextUtils.isEmpty(geId)) {
            return;
        }
        new MyCenterBannerShowTrack(this)
                .setEventId(geId)
                .send();
    }

    /**
     * Reports only after postFinanceTrack has seen a "loan" item.
     */
    public void postFinanceItemTrack() {
        if (showFinanceItemTrack) {
            new MyCenterFinanceItemShowTrack(this)
                    .send();
        }
    }

    /**
     * Page name used by this fragment's tracking.
     */
    @Override
    public String getPageName() {
        return "首页-我的-tab";
    }
}
