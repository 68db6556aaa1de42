/*
 * Builds the personal-center tab: a ListView whose header holds the user row and a container of
 * coop sections, followed by recommended car rows. Section lists are shown from DataCache first,
 * then fetched through mCoopListLiveData, regrouped by template type into coopList and rendered by
 * processList. Recommended cars, the ad banner and new-number counts each arrive through their own
 * observer bound in onViewCreatedImpl, which also creates mDataCache, before lazy loading or
 * visibility changes request data. Event bus handlers are registered in onCreateImpl and
 * unregistered in onDestroyImpl, and they refresh the screen on login, logout, tab, message and
 * city changes.
 */
package com.cylavik.mine;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.oblalor.android.haoche_c.ui.adapter.RecommendAdapter;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.event.MessageNewEvent;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.CheckNewNumberModel;
import com.oblalor.android.network.model.CoopListModel;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.OpenAPIService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.exposure.MineCarExposureTrack;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.statistic.track.login_behavior.NeedLoginBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.MyCenterBannerShowTrack;
import com.oblalor.android.statistic.track.my_center_page.MyCenterFinanceItemShowTrack;
import com.oblalor.android.statistic.track.my_center_page.MyCenterRecommendClickTrack;
import com.oblalor.android.statistic.track.my_center_page.MyCenterRecommendShowTrack;
import com.oblalor.android.utils.DataCache;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.SuperTitleBar;
import com.oblalor.android.view.exposure.CarExposureTrackHelper;
import com.cylavik.android.network.Model;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.mine.model.GetRecommendCarRepository;
import com.cylavik.mine.model.PersonalCenterRepository;
import com.cylavik.mine.viewmodel.MineViewModel;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更多界面
 */
public class NativeMoreFragment extends BaseUiFragment implements View.OnClickListener{
    /**
     * Ad position key sent with the banner request and then used to pick that position's ad list
     * out of the response map.
     */
    private static final String APP_USER_CENTER_BANNER = "app_user_center_banner";
    private TextView userNameText;
    /**
     * Container inside the list header into which processList rebuilds every section view.
     */
    private LinearLayout llFuture;
    private View mErrorView;
    private ListView recommendView;
    private TextView mTvRecommend;
    private RecommendAdapter mRecommendAdapter;
    private SimpleDraweeView mBannerView;
    private View mLineView;
    /**
     * Event id of the banner most recently bound; postBannerTrack replays it each time the page
     * becomes visible.
     */
    private String mBannerEventId;
    /**
     * 分类-视图map
     */
    private final Map<Integer, LinkedHashMap<Integer, CoopListModel>> coopList = new LinkedHashMap<>();
    /**
     * Backing list handed to RecommendAdapter; it is cleared and refilled in place so the adapter
     * keeps reading the same list object.
     */
    private final List<CarModel> mRecommendList = new ArrayList<>();
    /**
     * Exposure keys from the latest CarExposureTrackHelper callback only; rebuilt on each callback
     * and resent by postExposureTrack.
     */
    private final List<String> mCarIds = new ArrayList<>();
    private final GetRecommendCarRepository mMoreRepository = new GetRecommendCarRepository();
    private final PersonalCenterRepository mPersonalCenterRepository = new PersonalCenterRepository();
    /**
     * Both LiveData fields are filled by the repositories and read only by the observers bound in
     * onViewCreatedImpl, which react to each status posted.
     */
    private final MutableLiveData<Resource<Model<List<CoopListModel>>>> mCoopListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<List<CarModel>>>> mRecommendLiveData = new MutableLiveData<>();
    private MineViewModel mMineViewModel;
    private DataCache mDataCache;
    /**
     * Time of the last successful recommendation load; zero means none yet, so onVisibilityImpl
     * skips its expiry check until the first load succeeds.
     */
    private long mLastModified;
    /**
     * True when cached sections were drawn, which keeps the loading view hidden while the network
     * request runs.
     */
    private boolean isUseCache;
    /**
     * Cleared after the first visible pass, so the new-number check in onVisibilityImpl runs only
     * on later passes.
     */
    private boolean isFirstVisibility = true;
    @Override
    public void onCreateImpl(Bundle sis)
    {
        super.onCreateImpl(sis);
        addFlags(256);
        mMineViewModel = ViewModelProviders.of(this)
                .get(MineViewModel.class);
        // Must stay paired with the unregister in onDestroyImpl; the @Subscribe handlers below
        // fire only while registered.
        EventBusService.getInstance().register(this);
        PersonalCenter.trimPostHistory();
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_layout, container, false);
    }

    @Override
    public void onViewCreatedImpl(View rootView, Bundle savedInstanceState) {
        super.onViewCreatedImpl(rootView, savedInstanceState);
        initTitleBar();
        initErrorView(rootView);
        initRecommend(rootView);
        // Created here rather than in onCreateImpl; any getData call before this point finds it
        // null and skips the cache.
        mDataCache = new DataCache(getContext(), NativeMoreFragment.class.getSimpleName());
        // Observers use this fragment as lifecycle owner, so LiveData delivers results to them
        // only while the fragment is started or resumed.
        bindCoopListLiveData();
        bindHaocheTuiJianData();
        bindAdBanner();
        bindCheckNewNumber();
    }


    @Override
    protected void onVisibilityImpl(int status) {
        super.onVisibilityImpl(status);
        // 0: page became visible
        if (status == 0) {
            new DefaultPageLoadTrack(PageType.MY, this).asyncCommit();
            // Zero means no recommendation load has succeeded yet; after one has, the list is
            // refetched once GlobleConfigService reports that load time as expired.
            if(mLastModified != 0) {
                if (GlobleConfigService.getInstance().isExpired(mLastModified)) {
                    getHaoCheTuiJian();
                }
            }
            MessageCenter.getInstance().refresh();
            // Replays the banner show event on every return to the page; postBannerTrack drops it
            // when the banner is not on screen or has no event id.
            postBannerTrack(mBannerEventId);
            postFinanceItemTrack();
            // The first visible pass skips this; later passes re-request counts for logged-in
            // users.
            if(UserHelper.getInstance().isLogin() && !isFirstVisibility){
                getCheckNewNumber();
            }
            PersonalCenter.refreshHistoryCount();
            isFirstVisibility = false;
        }
    }

    @Override
    public boolean onClickImpl(View view) {
        // Only a tap on the personal row while logged out starts login; true is returned for every
        // view.
        if (view.getId() == R.id.ll_personal && !UserHelper.getInstance().isLogin()) {
            new NeedLoginBtnClickTrack(this).asyncCommit();
            PersonalCenter.startLoginService(getSafeActivity(), LoginSourceConfig.MY_CENTER_LOGIN);
        }
        return true;
    }

    @Override
    protected void onLazyLoadImpl() {
        // First load of both sections and recommendations, deferred until the lazy-load hook runs.
        refreshData();
    }

    @Override
    public String getPageName() {
        return PageType.MY.getPageType();
    }

    private void refreshData() {
        getData();
        getHaoCheTuiJian();
    }

    @Override
    public void onHiddenChangedImpl(boolean hidden) {
        if (!hidden && coopList == null || coopList.size() <= 0) {
            getData();
        }
        MessageCenter.getInstance().refresh();

    }

    private void initTitleBar() {
        SuperTitleBar superTitleBar = (SuperTitleBar) getTitleBar();
        superTitleBar.setTitle("我的");
        superTitleBar.getSimpleMenuBtn().setVisibility(View.GONE);

    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().unregister(this);
    }

    private void getData() {
        if (mDataCache != null) {
            // Cached sections are drawn immediately only when they pass isUseCache; otherwise the
            // screen waits for the network result.
            List<CoopListModel> cacheList = mDataCache.loadList(CoopListModel.class, CoopListModel.class.getSimpleName());
            isUseCache = isUseCache(cacheList);
            if (isUseCache) {
                fillCoopList(cacheList);
            }
        }
        String cityId = String.valueOf(CityInfoHelper.getInstance().getCityId());
        if (TextUtils.isEmpty(cityId)) {
            return;
        }

        // The result is posted to mCoopListLiveData and handled by the observer from
        // bindCoopListLiveData.
        mPersonalCenterRepository.loadCoopList(mCoopListLiveData, cityId);
    }

    private void fillCoopList(List<CoopListModel> list) {
        // Cleared first so a redraw never mixes models from an earlier list.
        coopList.clear();
        // template types in display order
        fillItemCoopData(list, 4);
        // coopList is keyed by category, so a category's position is fixed by the pass that first
        // inserts it; a later pass for the same category swaps in its model but keeps the earlier
        // position.
        fillItemCoopData(list, 1);
        fillItemCoopData(list, 3);
        fillItemCoopData(list, 2);
        // Drawn once after all four passes, so the container reflects the final map.
        processList();
    }

    private void fillItemCoopData(List<CoopListModel> modelList, int type) {
        // Each match replaces whatever its category held, so with two items of one category and
        // type the later one wins; every inner map holds a single entry keyed by template type.
        for (CoopListModel item : modelList) {
            if (type == item.template_type) {
                LinkedHashMap<Integer, CoopListModel> itemListModelMap = new LinkedHashMap<>();
                itemListModelMap.put(item.template_type, item);
                coopList.put(item.category, itemListModelMap);
            }
        }
    }

    private void bindCoopListLiveData() {
        mCoopListLiveData.observe(this, new BaseObserver<Resource<Model<List<CoopListModel>>>>() {
            @Override
            protected void onResult(@NonNull Resource<Model<List<CoopListModel>>> resource) {
                // 1: loading, 2: success, other: error
                switch (resource.status) {
                    case 1:
                       // Skipped when cached sections are already on screen, so the cache is not
                       // covered by a spinner.
                       if (!isUseCache) {
                           getLoadingView().show();
                       }
                        break;
                    case 2:
                        handleGetCoopListSuccess(resource);
                        break;
                    // Failure keeps any sections already drawn; the error view replaces the
                    // container only when coopList has nothing.
                    default:
                        getLoadingView().hide();
                        if (Utils.isEmpty(coopList)) {
                            llFuture.setVisibility(View.GONE);
                            mErrorView.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
    }

    private void handleGetCoopListSuccess(Resource<Model<List<CoopListModel>>> resource) {
        getLoadingView().hide();

        // A missing or empty list keeps whatever is drawn, possibly from cache, and leaves the
        // stored cache untouched.
        if (resource.data != null && resource.data.data != null && resource.data.data.size() > 0) {
            fillCoopList(resource.data.data);
            postFinanceTrack(resource.data.data);
            if (mDataCache != null) {
                // Saved after rendering, so the next getData can draw this list before the network
                // answers.
                mDataCache.save(resource.data.data, CoopListModel.class.getSimpleName());
            }
        }
        // The container is shown and the error view hidden on every success, even when the list
        // was empty.
        llFuture.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        // Logged-in users get new-number counts re-requested after each successful section load;
        // the result arrives through bindCheckNewNumber.
        if(UserHelper.getInstance().isLogin()){
            getCheckNewNumber();
        }
    }

    private boolean isUseCache(List<CoopListModel> list) {
        // Example: a cached list holding template types 1, 2 and 3 returns false, so it is neither
        // drawn nor used to hide the loading view.
        if (!Utils.isEmpty(list)) {
            for (CoopListModel coopList : list) {
                if (coopList.template_type == 4) {
                    return true;
                }
            }
        }
        return false;
    }


    private void initErrorView(View root) {
        mErrorView = root.findViewById(R.id.error_layout);
        TextView textView = mErrorView.findViewById(R.id.refresh_button);
        textView.setOnClickListener((v -> {
            // Retry always reloads sections but fetches recommendations only when none are held
            // yet.
            getData();
            if (Utils.isEmpty(mRecommendList)) {
                getHaoCheTuiJian();
            }
        }));
    }

    private void processList() {
        // Returns when the fragment is not added, before any activity or resources are used below.
        if (!isAdded()) {
            return;
        }
        // Every call rebuilds all section views from coopList.
        llFuture.removeAllViews();

        View divider = new View(getSafeActivity());
        // A divider view is created per pass; a view can have only one parent, so each further
        // type-4 section gets a fresh divider.
        LinearLayout.LayoutParams divider_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtils.dp2px(6));
        divider_param.bottomMargin = UiUtils.dp2px(14);
        divider.setBackgroundColor(getResource().getColor(R.color.main_background));
        divider.setLayoutParams(divider_param);

        // Used for every section added after the first; the first section is added without
        // explicit params.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Iteration follows coopList insertion order, the order in which fillCoopList first saw
        // each category.
        for (Map.Entry<Integer, LinkedHashMap<Integer, CoopListModel>> coopListMap : coopList.entrySet()) {
            for (Map.Entry<Integer, CoopListModel> coop : coopListMap.getValue().entrySet()) {
                CoopListModel coopListModel = coop.getValue();

                if (coopListModel != null) {
                    LinearLayout linearLayout = new LinearLayout(getSafeActivity());
                    linearLayout.setBackgroundColor(getResource().getColor(R.color.white));
                    linearLayout.setOrientation(LinearLayout.VERTICAL);

                    // Template type picks the renderer: 1 grid, 2 item list, 3 banner, 4 sticky
                    // headers; any other type still adds an empty white container.
                    if (1 == coopListModel.template_type) {
                        linearLayout.setPadding(0, 0, 0, UiUtils.dp2px(20));
                        PersonalCenter.fillMoreGrid(this, linearLayout, coopListModel);
                    } else if (2 == coopListModel.template_type) {
                        PersonalCenter.fillItemList((Fragment) this, linearLayout, coopListModel);
                    } else if (3 == coopListModel.template_type) {
                        addBanner(linearLayout, coopListModel);
                    } else if (4 == coopListModel.template_type) {
                        PersonalCenter.fillStickyHeaders(this, linearLayout, coopListModel);
                    }
                    if (llFuture.getChildCount() > 0) {
                        llFuture.addView(linearLayout, param);
                    } else {
                        llFuture.addView(linearLayout);
                    }
                    // A divider follows only type-4 sections; the first one reuses the view built
                    // above the loop.
                    if (4 == coopListModel.template_type) {
                        if (divider.getParent() != null) {
                            divider = new View(getSafeActivity());
                            divider.setBackgroundColor(getResource().getColor(R.color.main_background));
                            // The LayoutParams copy constructor carries over the width, height and
                            // margins of divider_param.
                            divider.setLayoutParams(new LinearLayout.LayoutParams(divider_param));
                        }
                        llFuture.addView(divider);
                    }
                }
            }
        }
    }

    private void initRecommend(View view) {
        // The header is attached with addHeaderView, so it scrolls with the car rows and shifts
        // list positions by the header count.
        View header = View.inflate(getSafeActivity(), R.layout.layout_more_header, null);
        LinearLayout linearLayoutPersonal = header.findViewById(R.id.ll_personal);
        linearLayoutPersonal.setOnClickListener(this);
        userNameText = header.findViewById(R.id.tv_user_info);
        // Logged-out users keep the layout's default text until a LoginEvent sets the name.
        if (UserHelper.getInstance().isLogin()) {
            userNameText.setText(UserHelper.getInstance().getUserName());
        }
        llFuture = (LinearLayout) header.findViewById(R.id.layout_future);
        mTvRecommend = header.findViewById(R.id.tv_recommend);
        recommendView = view.findViewById(R.id.listView);
        recommendView.addHeaderView(header);
        // The click handler reads the ItemClickModel tag set on the row view; rows without a tag
        // or car are ignored.
        recommendView.setAdapter(mRecommendAdapter = new RecommendAdapter(getSafeActivity(), mRecommendList, view1 -> {
            RecommendAdapter.ItemClickModel itemClickModel = (RecommendAdapter.ItemClickModel) view1.getTag();
            if (itemClickModel != null && itemClickModel.carModel != null) {
                MyCenterRecommendClickTrack track = new MyCenterRecommendClickTrack(this);
                track.setCarId(itemClickModel.carModel.clueId);
                // Page number is sent as 0 for every click.
                track.setPageNo(0);
                track.setPosition(itemClickModel.position);
                track.setBaomai(itemClickModel.carModel.mSaleType);
                track.asyncCommit();
                DetailUtil.openDetail(getSafeActivity(), itemClickModel.carModel.getPuid());

            }
        }));
    }

    /**
     * 获取好车推荐数据
     */
    private void getHaoCheTuiJian() {
        final String cityId = String.valueOf(CityInfoHelper.getInstance().getCityId());

        if (TextUtils.isEmpty(cityId)) {
            return;
        }
        // The result goes to mRecommendLiveData, observed in bindHaocheTuiJianData.
        mMoreRepository.loadRecommendCars(mRecommendLiveData, cityId);
    }

    /**
     * 绑定好车推荐数据
     */
    private void bindHaocheTuiJianData() {
        mRecommendLiveData.observe(this, new BaseObserver<Resource<Model<List<CarModel>>>>() {
            @Override
            protected void onResult(@NonNull Resource<Model<List<CarModel>>> resource) {
                // 2: success
                if (resource.status == 2) {
                    // Stamped on success only, which arms the expiry check in onVisibilityImpl.
                    mLastModified = System.currentTimeMillis();
                    updateRecommend(resource.data.data);
                } else {
                    // Any status other than success hides the section title; updateRecommend shows
                    // it again on a non-empty result.
                    mTvRecommend.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * 更新推荐列表数据
     */
    private void updateRecommend(List<CarModel> list) {
        // An empty result keeps the previous rows and leaves the title as it was.
        if (Utils.isEmpty(list)) {
            return;
        }
        mTvRecommend.setVisibility(View.VISIBLE);
        mRecommendList.clear();
        mRecommendList.addAll(list);
        mRecommendAdapter.notifyDataSetChanged();

        // The show event lists every received car id in order, not only the rows on screen.
        ArrayList<String> carIds = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            carIds.add(list.get(i).clueId);
        }
        MyCenterRecommendShowTrack showTrack = new MyCenterRecommendShowTrack(this);
        showTrack.setCarIds(carIds);
        showTrack.asyncCommit();
        // Exposure tracking is attached after the rows are in the adapter.
        initExposureTrackHelper();
    }

    private void initExposureTrackHelper() {
        // The same ListView is passed twice; the callback checks container identity before using
        // the positions.
        new CarExposureTrackHelper(recommendView, recommendView).setExposureListener((container, positions) -> {
            if (container != recommendView ||
                    Utils.isEmpty(positions) ||
                    mRecommendList.isEmpty()) {
                return;
            }
            // Reported positions include header views, so they are shifted down; with one header,
            // positions 0, 1, 2 become -1 (skipped), 0 and 1.
            int headerCount = recommendView.getHeaderViewsCount();
            int recommendSize = mRecommendList.size();
            CarModel carModel;
            // Holds only the current exposure batch, replacing the previous one.
            mCarIds.clear();
            for (int i = 0; i < positions.size(); i++) {
                int position = (Integer) positions.get(i) - headerCount;
                if (position < 0 || position >= recommendSize) {
                    continue;
                }
                carModel = mRecommendList.get(position);
                if (carModel != null) {
                    mCarIds.add(MineCarExposureTrack.buildKey(carModel.clueId, position, carModel.mSaleType));
                }
            }
            postExposureTrack();
        });
    }

    /**
     * Also called on a tab change to index 4, resending the latest batch; nothing is sent before a
     * batch exists.
     */
    public void postExposureTrack() {
        if(!mCarIds.isEmpty()) {
            MineCarExposureTrack exposureTrack = new MineCarExposureTrack(this);
            exposureTrack.setCarIds(mCarIds);
            exposureTrack.asyncCommit();
        }
    }

    private void getAdBanner() {
        Map<String, String> map = new HashMap<>();
        map.put("ad_pos", APP_USER_CENTER_BANNER);
        map.put("city_id", CityInfoHelper.getInstance().getCityId());
        // The view model posts the result to the observer bound in bindAdBanner.
        mMineViewModel.loadAdBanner(map);
    }

    private void bindAdBanner() {
        mMineViewModel.bindAdBanner(this, new BaseObserver<Resource<Model<Map<String, List<AdModel>>>>>() {
            @Override
            protected void onResult(@NonNull Resource<Model<Map<String, List<AdModel>>>> resource) {
                if (resource.status == 2) {
                    // Only the first ad of the position's list is used; a missing or empty list
                    // leaves the banner as it is.
                    if (resource.data != null && resource.data.data != null && !Utils.isEmpty(resource.data.data.get(APP_USER_CENTER_BANNER))) {
                        updateBanner(resource.data.data.get(APP_USER_CENTER_BANNER).get(0));
                    }
                }
            }
        });
    }

    public void addBanner(LinearLayout linearLayout, CoopListModel coopListModel) {
        final AdModel adModel = coopListModel.adModel;
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getContext(), 6.0f));
        // These fields are reassigned on every processList pass, so updateBanner and
        // postBannerTrack act on the banner built last.
        mLineView = new View(getContext());
        mLineView.setBackgroundColor(Color.parseColor("#F5F7FA"));
        mLineView.setLayoutParams(lineParams);
        // Banner and line view are alternatives: after either branch below exactly one of them is
        // visible.
        mLineView.setVisibility(View.GONE);

        mBannerView = new SimpleDraweeView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(UiUtils.dp2px(20), 0, UiUtils.dp2px(20), UiUtils.dp2px(8));
        mBannerView.setLayoutParams(params);

        RoundingParams roundingParams = RoundingParams.fromCornersRadius(8);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(Common.getInstance().getApplication().getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(roundingParams)
                .build();
        // The section's own ad is bound here; a later network result through updateBanner can
        // replace its image and click target.
        if (adModel != null && !TextUtils.isEmpty(adModel.imgUrl)) {
            mLineView.setVisibility(View.GONE);
            mBannerView.setVisibility(View.VISIBLE);
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(adModel.imgUrl)
                    .setControllerListener(new FrescoControllerListener(mBannerView, adModel.imgUrl, 2, "banner@my", ""))
                    .build();
            mBannerView.setController(controller);
            mBannerView.setHierarchy(hierarchy);
            mBannerView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(adModel.ge)) {
                    new AdClickTrack(NativeMoreFragment.this, PageType.MY).setEventId(adModel.ge).asyncCommit();
                }
                OpenAPIService openAPIService = Common.getInstance().getService(OpenAPIService.class);
                openAPIService.openLink(getSafeActivity(), adModel.link, adModel.title,"");
            });
            mBannerEventId = adModel.ge;
            postBannerTrack(mBannerEventId);
        } else {
            mBannerView.setVisibility(View.GONE);
            mLineView.setVisibility(View.VISIBLE);
        }
        layout.addView(mBannerView);
        layout.addView(mLineView);
        linearLayout.addView(layout);
    }

    public void updateBanner(AdModel adModel) {
        // Does nothing until addBanner has built the views, that is until a type-3 section has
        // been rendered.
        if (mBannerView == null || mLineView == null) {
            return;
        }
        if (adModel != null && !TextUtils.isEmpty(adModel.imgUrl)) {
            mBannerView.setVisibility(View.VISIBLE);
            mLineView.setVisibility(View.GONE);
            // Swaps the image and click target on the existing views without rebuilding the
            // section.
            mBannerView.setImageURI(adModel.imgUrl);
            mBannerView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(adModel.ge)) {
                    new AdClickTrack(NativeMoreFragment.this, PageType.MY).setEventId(adModel.ge).asyncCommit();
                }
                OpenAPIService openAPIService = Common.getInstance().getService(OpenAPIService.class);
                openAPIService.openLink(getSafeActivity(), adModel.link, adModel.title,"");
            });
            mBannerEventId = adModel.ge;
            postBannerTrack(mBannerEventId);
        } else {
            mBannerView.setVisibility(View.GONE);
            mLineView.setVisibility(View.VISIBLE);
        }
    }

    public void postBannerTrack(String eventId) {
        // Sent only when the banner view is on screen and has an event id, so calls while it is
        // hidden post nothing.
        if (mBannerView == null || !mBannerView.isShown() || TextUtils.isEmpty(eventId)) {
            return;
        }
        new MyCenterBannerShowTrack(this).setEventId(eventId).asyncCommit();
    }

    private void getCheckNewNumber() {
        mMineViewModel.checkNewNumber();
    }

    private void bindCheckNewNumber() {
        mMineViewModel.bindCheckNewNumber(this, new BaseObserver<Resource<Model<CheckNewNumberModel>>>() {
            @Override
            protected void onResult(@NonNull Resource<Model<CheckNewNumberModel>> resource) {
                // Counts go to PersonalCenter only on success with a body; any other result leaves
                // the current counts.
                if (resource.status == 2 && resource.data != null && resource.data.data != null) {
                    PersonalCenter.updateCounts(resource.data.data.items);
                }
            }
        });
    }

    /**
     * Set once a category-2 section holds a "loan" item and never cleared, so every later visible
     * pass repeats the finance show event.
     */
    private boolean showFinanceItemTrack;
    public void postFinanceTrack(List<CoopListModel> list) {
        // Only the first category-2 model is inspected; when there is none, the empty list skips
        // the loop below.
        List<CoopListModel.ListBean> lists = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CoopListModel model = list.get(i);
            if (model.category == 2) {
                lists = model.list;
                break;
            }
        }
        // Each "loan" item posts one event, so two such items post twice.
        for (int j = 0; j < lists.size(); j++) {
            if ("loan".equals(lists.get(j).alias)) {
                showFinanceItemTrack = true;
                postFinanceItemTrack();
            }
        }
    }

    public void postFinanceItemTrack() {
        if(showFinanceItemTrack) {
            new MyCenterFinanceItemShowTrack(this).asyncCommit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainTabChangeEvent event) {
        // Switching to tab index 4 resends the latest exposure batch.
        if (4 == event.tabIndex) {
            postExposureTrack();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageNewEvent event) {
        // Forwards the new-message flag to PersonalCenter's dot.
        PersonalCenter.updateDotVisibility(event.hasNew);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Name and sections refresh for every login event; the null check below guards only the
        // follow-up link.
        userNameText.setText(UserHelper.getInstance().getUserName());
        getData();
        if (event == null) {
            return;
        }
        Object object = event.type;
        // When the event carries a section item, that item's link is opened after the refresh.
        if (object instanceof CoopListModel.ListBean) {
            CoopListModel.ListBean listBean = (CoopListModel.ListBean) object;
            OpenAPIService openAPIService = Common.getInstance().getService(OpenAPIService.class);
            openAPIService.openLink(getSafeActivity(), listBean.url, listBean.title, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        userNameText.setText("登录查看更多车辆信息");
        UserHelper.getInstance().clearUserInfo();
        // Web logout runs only while the fragment is attached to an activity.
        if (getActivity() != null) {
            Html5Manager.onLogout();
        }
        getData();
        PersonalCenter.hideAllDots();
        PersonalCenter.resetBadgeText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        // A city change refetches only the banner; sections and recommendations are not reloaded
        // here.
        getAdBanner();
    }

}
