package com.torsavex.cylavik.bl.wares;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.wares.browse.DetailUtil;
import com.torsavex.cylavik.bl.wares.databinding.IntegrationSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.LayoutSearchResultBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineBuycarPageSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyHeaderBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyNewBinding;
import com.torsavex.cylavik.bl.wares.list.adapter.AddBuyCarListRankingsViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.GzHeaderAndFooterAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.OperationCarItemViewType;
import com.torsavex.cylavik.bl.wares.list.listener.OnCarListItemClickListener;
import com.torsavex.cylavik.bl.wares.list.listener.OnLiveAdAppointmentClickListener;
import com.torsavex.cylavik.bl.wares.model.ContrastModel;
import com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel;
import com.torsavex.cylavik.bl.wares.model.ListRecommendPopModel;
import com.torsavex.cylavik.bl.wares.popupwindow.Pop;
import com.torsavex.cylavik.bl.wares.popupwindow.PopupWindowManager;
import com.torsavex.cylavik.bl.wares.view.RecommendTabView;
import com.torsavex.cylavik.bl.wares.viewmodel.AddSubscribeViewModel;
import com.torsavex.cylavik.bl.wares.viewmodel.HotCarTypeViewModel;
import com.torsavex.cylavik.bl.wares.viewmodel.NativeBuyViewModel;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ScreenListenerUtil;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.AdModel;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.CollectViewModel;
import com.torsavex.cylavik.bls.common.model.OperationItemModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.PlateCityPopupGuide;
import com.torsavex.cylavik.bls.common.ui.SelectCityTipsDialog;
import com.torsavex.cylavik.bls.common.ui.TabFragmentHelper;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import com.torsavex.cylavik.bls.common.utils.BrowserBackHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/online_buy/index")
public class OnlineNativeBuyFragment extends GBaseUiFragment implements TabFragmentInterface,
        Pop.onTabClickedListener, IOnLableRemove, ScreenListenerUtil.ScreenStateListener,
        SelectCityTipsDialog.OnSelectCityListener, OnCarListItemClickListener, OnLiveAdAppointmentClickListener, ListMarketOptionService.ListMarketOptionResultListener {
    private Rect mVisibleRect = new Rect();

    private ListRecommendPopModel recommendPopModel;
    private String categoryId;
    public OnlineFragmentBuyNewBinding mFragmentBuyBinding;
    private boolean firstPageShown;
    private ScreenListenerUtil screenListener;
    @NonNull
    private NativeBuyViewModel nativeBuyViewModel;
    private HotCarTypeViewModel hotCarTypeViewModel;
    private AddSubscribeViewModel addSubscribeViewModel;
    public CollectViewModel mCollectViewModel;
    private BuyCarListAdapter buyCarListAdapter;
    public PopupWindowManager mManager;
    private GzHeaderAndFooterAdapter headerFooterAdapter;
    private OnlineFragmentBuyHeaderBinding headerBinding;
    private RecommendTabView recommendTabView;
    private AddBuyCarListRankingsViewType rankingsViewType;
    private OperationCarItemViewType operationCarItemViewType;
    private final FilterBarObservableModel filterBarModel = new FilterBarObservableModel();
    private AdModel adModel;
    private PlateCityPopupGuide plateCityPopupGuide;
    private IntegrationSearchTitleBarLayoutBinding integrationSearchTitleBarBinding;
    private OnlineBuycarPageSearchTitleBarLayoutBinding searchTitleBarBinding;
    private LayoutSearchResultBinding searchResultBinding;

    private BuyListAdsDispatcher adsDispatcher;
    private ContrastModel contrastModel;

    // operation item click
    private OperationItemModel operationItem;
    private CarModel carModel;
    private View clickedView;
    private String compareAnimTag;
    private int compareAnimOffset;
    private String clueId;
    private int listScrollOffset;
    private String mHighlightClueId;
    private int mPendingTabIndex = -1;
    private boolean copyMode;
    private String mPMti;

    private String brandName;
    private String pageTag;

    @Override
    public boolean handleClick(View v) {
        if (R.id.ftv_sort == v.getId()) {
            onSortClick();
        } else if (R.id.ftv_brand == v.getId()) {
            onBrandSelectClick();
        } else if (R.id.ftv_price == v.getId()) {
            onPriceSortClicked();
        } else if (R.id.ftv_license_roadHaul == v.getId()) {
            onRoadHaulClick();
        } else if (R.id.back_to_browser_btn == v.getId()) {
            BrowserBackHelper.backToBrowser(getContext(), categoryId);
        } else if (R.id.layout_img_container == v.getId() || R.id.tv_pop_title == v.getId()) {
            // 前往tag对应的推荐页面
            if (recommendPopModel != null) {
                String mtiCode = MtiTrackCarExchangeConfig.buildMti("list", "retention", "tag", "");
                Map<String, String> params = new HashMap<>();
                params.put("select_info", getOptions().toMapString());
                params.put("reco_tag", recommendPopModel.mTagName);
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                        .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                        .setMti(mtiCode)
                        .put("anls_info", params.toString())
                        .getParams());

                Common.getService(OpenAPIService.class).openNativePage(getHostActivity(),
                        recommendPopModel.mUrl, "", "", mtiCode);
                // The pop is hidden only after the recommended page has been opened.
                hideRecommendPop();
            }
        } else if (R.id.layout_pop_close == v.getId()) {
            if (recommendPopModel != null) {
                String mtiCode = MtiTrackCarExchangeConfig.buildMti("list", "retention", "close", "");
                Map<String, String> params = new HashMap<>();
                params.put("select_info", getOptions().toMapString());
                params.put("reco_tag", recommendPopModel.mTagName);
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                        .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                        .setMti(mtiCode)
                        .put("anls_info", params.toString())
                        .getParams());
            }
            // The close button hides the pop even when no recommendation model is set; tracking is
            // sent only when one exists.
            hideRecommendPop();
        }
        return true;
    }

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // registerIfAbsent lets this run again on re-read arguments without registering twice.
        EventBusService.getInstance().registerIfAbsent(this);
        parseArguments();
        resolveListScope(bundle);
        // The screen listener is created here and unregistered in releaseResources without a null
        // check, so readArguments has to run before releaseResources.
        screenListener = new ScreenListenerUtil(getHostActivity());
        screenListener.setScreenStateListener(this);

        ListGuideService.getInstance().initialize();
    }

    public void refreshData() {
        refreshNavigationTabs("");
        nativeBuyViewModel.pruneTagTypes();
        nativeBuyViewModel.publishCurrentOptions();
        syncMarketTagSelection();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentBuyBinding = DataBindingUtil.inflate(inflater, R.layout.online_fragment_buy_new, container, false);
        mFragmentBuyBinding.setOnClickListener(this);
        if (getActivity() == null) {
            return mFragmentBuyBinding.getRoot();
        }
        // The view model is only created when an activity is attached; on the early return above
        // it stays unset even though it is marked NonNull, and later calls that use it without a
        // null check would fail.
        nativeBuyViewModel = new NativeBuyViewModel(Common.getInstance().getApplication());
        // brandName is the per-page key shared by the view model, subscribe options, popup manager
        // and the Options instance released in releaseResources, so all of them must use the same
        // value.
        nativeBuyViewModel.setScopeKey(brandName);
        nativeBuyViewModel.bindView(this, mFragmentBuyBinding.getRoot());
        nativeBuyViewModel.setCarListKeyword(getListSource());
        nativeBuyViewModel.setSortKey(pageTag);

        hotCarTypeViewModel = new HotCarTypeViewModel(Common.getInstance().getApplication());
        mCollectViewModel = new CollectViewModel(Common.getInstance().getApplication());
        mCollectViewModel.setLoginSource(UserService.LoginSourceConfig.LOGIN_FROM_LIST_COLLECT);
        addSubscribeViewModel = new AddSubscribeViewModel(Common.getInstance().getApplication());
        addSubscribeViewModel.setOptionsKey(brandName);

        mCollectViewModel.bindAddLiveData(getHostActivity(), this);
        mCollectViewModel.bindRemoveLiveData(getHostActivity(), this);
        initRecyclerView();
        loadMarketOptions();

        mManager = new PopupWindowManager(inflater, this);
        mManager.setPageKey(brandName);
        mManager.setTabListener(this);

        plateCityPopupGuide = new PlateCityPopupGuide();
        // The plate city guide is shown 2 seconds after the view is created, not straight away.
        ThreadManager.postOnUiDelayed(OnlineNativeBuyFragment.this::updatePlateCityGuide, 2000);

        mFragmentBuyBinding.backToBrowserBtn.setOnClickListener(this);
        adsDispatcher = new BuyListAdsDispatcher(this);
        // headerBinding must already be inflated here, which initRecyclerView above is expected to
        // do; calling this first would dereference a null header.
        adsDispatcher.initRenders(headerBinding.llAdFixtop);
        adsDispatcher.setLiveAdAppointmentListener(this);
        resetFilterState();
        // Observers are registered before the ads dispatcher is handed to the list view model, and
        // that handoff is skipped when the list view model is absent.
        observeViewModels2();
        if (nativeBuyViewModel.getBuyCarListViewModel() != null) {
            nativeBuyViewModel.getBuyCarListViewModel().bindAdsDispatcher(adsDispatcher);
        }
        return mFragmentBuyBinding.getRoot();
    }

    public boolean isCopyMode() {
        return copyMode;
    }

    public void clearModelCallback() {
        if (nativeBuyViewModel != null) {
            // Publishing null options clears the callback target; the call is skipped when the
            // view model was never created.
            nativeBuyViewModel.publishOptions(null);
        }
    }

    @Override
    public void onCarOperationClick(CarModel model, OperationItemModel entity, View view, int position) {
        if (model == null) {
            return;
        }
        if (entity == null) {
            return;
        }
        // The clicked view, its on-screen Y, the thumbnail and clue id are stored before any early
        // return, because the compare animation and the delayed operation read them later.
        clickedView = view;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        compareAnimOffset = location[1];
        compareAnimTag = model.mThumbImg;
        clueId = model.clueId;
        operationItem = entity;
        // Reuses the long-press path with the model to hide the operation overlay on every row
        // showing this clue before the operation runs.
        onCarItemLongClick(model);
        // 行为埋点
        String pos = model.isRecommend() ? position + "" : (position - headerFooterAdapter.getHeaderCount()) + "";
        mPMti = MtiTrackCarExchangeConfig.buildMti("list", "feed", "longpress_icon", pos);
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                .setMti(mPMti)
                .put("icon_name", entity.text)
                // 0为没满 1为满了
                .put("is_full", "" + ((contrastModel != null && contrastModel.num >= 5) ? 1 : 0))
                .getParams());
        // Operations flagged needLogin == 1 stop here for a logged-out user and open login
        // instead; the click state saved above is kept so the action can continue after login.
        if (entity.needLogin == 1) {
            if (!Common.getService(UserService.class).getUserData().isLogin()) {
                Common.getService(UserService.class).startLoginActivity(getHostActivity(),
                        UserService.LoginSourceConfig.LOGIN_FROM_LIST_OPERATION, "");
                return;
            }
        }
        // The same mti code is kept in mPMti so later tracking for this operation links back to
        // the long-press click.
        postLfDelayed(0, mPMti);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();

        screenListener.unregisterReceiver();

        if (searchTitleBarBinding != null && searchTitleBarBinding.onlineCarListSearchView != null) {
            searchTitleBarBinding.onlineCarListSearchView.unregisterListeners();
        }

        if (integrationSearchTitleBarBinding != null && integrationSearchTitleBarBinding.onlineCarListSearchView != null) {
            integrationSearchTitleBarBinding.onlineCarListSearchView.unregisterListeners();
        }
        EventBusService.getInstance().unregister(this);

        if (mFragmentBuyBinding != null) {
            mFragmentBuyBinding.layoutLoginGuide.release();
        }

        // Frees the market options and the Options instance stored under this page's key, which
        // must still equal the key used when they were created.
        ListMarketOptionService.release(brandName);
        Options.removeInstance(brandName);
    }

    public boolean isMainCarParkList() {
        return "mainCarParkCarList".equals(pageTag);
    }

    public LayoutSearchResultBinding getSearchResultBinding() {
        return searchResultBinding;
    }

    public void notifyAdapterChanged(boolean needNotify) {
        if (buyCarListAdapter == null) {
            return;
        }
        if (buyCarListAdapter.updateSubscribeStatus(needNotify)) {
            headerFooterAdapter.notifyDataSetChanged();
        }
    }

    public void onRoadHaulClick() {
        nativeBuyViewModel.trackButtonClick(filterBarModel.mLicenseRoadHaul.get(),
                MtiTrackCarExchangeConfig.buildMti("list", "select", "select", ""));
        if (nativeBuyViewModel.isCarListReady()) {
            // Tab index 4 is the license and mileage popup; the pending index is set only for the
            // dispatch and reset to -1 right after, so no stale tab is replayed later.
            mPendingTabIndex = 4;
            dispatchPopType(mPendingTabIndex);
            mPendingTabIndex = -1;
        } else {
            // When the car list is not ready, the popup is not opened; data is requested instead
            // and the user has to tap again.
            requestData();
        }
    }

    public void closePage() {
        if (getHostActivity() instanceof CarListActivity || getHostActivity() instanceof CarListResultActivity) {
            getHostActivity().onBackPressed();
        }
    }

    @Override
    public void onUserPresent() {
    }

    @Override
    public void onLiveAdAppointmentClick(AdModel data) {
        adModel = data;
        if (Common.getService(UserService.class).getUserData().isLogin()) {
            // The clicked ad is stored before the login check, so after a login started here it is
            // still available; an appointment is made only for a logged-in user with a non-null
            // ad.
            if (data != null) {
                nativeBuyViewModel.appointLive(data.mSceneId);
            }
        } else {
            Common.getService(UserService.class).startLoginActivity(getHostActivity(),
                    UserService.LoginSourceConfig.LOGIN_FROM_LIST_LIVE_APPOINTMENT_STATUS, "buy_onAppointmentClick");
        }
    }

    public String getPageId() {
        return brandName;
    }

    @Override
    public void onCarItemExpose(CarModel model, int position) {
        if (model == null) {
            return;
        }
        refreshSelectedItems();
        // The exposure index is header-adjusted only for non-recommended cars, matching the click
        // and long-press tracking so the same car reports the same index.
        collectCar(model, !model.isRecommend() ? position - headerFooterAdapter.getHeaderCount() : position);
    }

    public String getListSource() {
        // Order matters: firstPageShown wins over copy mode, which wins over the main car park
        // tag, so a page matching several of these reports the first one.
        if (firstPageShown) {
            return "searchResultList";
        }
        if (isCopyMode()) {
            return "copyList";
        }
        if (isMainCarParkList()) {
            return "officialSelectTool";
        }

        return "list";
    }

    public String getSourceFrom() {
        return pageTag;
    }

    @Override
    public void onCarItemDetailClick(CarModel model, int position) {
        if (model == null || nativeBuyViewModel == null) {
            return;
        }
        listScrollOffset = position;
        mHighlightClueId = model.clueId;
        // 车辆项埋点
        int pos = model.isRecommend() ? position : position - headerFooterAdapter.getHeaderCount();
        trackCarExposure(pos, model, model.isRecommend());
        GlobleConfigService.getInstance().recordViewedClue(model.clueId);

        if (model.carType == 0 && !isCopyMode()) {
            DetailUtil.prefetchDetail(model.clueId);
        }
        // 有rn地址时跳转rn页面
        if (!TextUtils.isEmpty(model.rnUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("defaultUrl", model.mUrl);
            String mtiCode;
            if (model.isRecommend()) {
                mtiCode = MtiTrackCarExchangeConfig.buildMti("list", "recommendation", "car", pos + "");
            } else {
                mtiCode = MtiTrackCarExchangeConfig.buildMti("list", "feed", "car", pos + "");
            }
            Common.getService(OpenAPIService.class).openPageWithParams(getHostActivity(),
                    model.rnUrl, null, null, mtiCode, bundle);
        } else {
            Common.getService(OpenAPIService.class).openWebPage(getHostActivity(), model.mUrl, null, null);
        }
    }

    @Override
    public void onCarItemLongClick(CarModel model) {
        if (model == null || headerFooterAdapter == null) {
            return;
        }
        List<Integer> loc = null;
        if (!TextUtils.isEmpty(model.clueId)) {
            // Hides the operation overlay for every row matching this clue id; the returned
            // indexes are data positions, so the header count is added below before notifying the
            // wrapping adapter.
            loc = buyCarListAdapter.setShowOperationByClueId(model.clueId, false);
        }
        if (!EmptyUtil.isEmpty(loc)) {
            int headerCnt = headerFooterAdapter.getHeaderCount();
            for (int l : loc) {
                headerFooterAdapter.notifyItemChanged(headerCnt + l);
            }
        }
        if (model.isRecommend()) {
            // Recommended cars live in the header tab view, so it is only refreshed while that
            // view is still attached as a header.
            if (recommendTabView != null && headerFooterAdapter.hasHeaderView(recommendTabView)) {
                recommendTabView.refreshItemsByLabel(model.clueId, false);
            }
        }
    }

    public String getCurrentFilter() {
        return nativeBuyViewModel != null ? nativeBuyViewModel.getFilter() : "";
    }

    @Override
    protected Animation createSlideInAnimation() {
        return null;
    }

    public String getCurrentCondition() {
        return nativeBuyViewModel != null ? nativeBuyViewModel.getCondition() : "";
    }

    @Override
    public void onTabAction() {
        TabFragmentHelper.handle(this);
    }

    @Override
    public void stopFragment() {
        super.stopFragment();
        if (mFragmentBuyBinding != null) {
            View mView = mFragmentBuyBinding.backToBrowserBtn;
            if (mView != null && mView.getVisibility() == View.VISIBLE) {
                // Marks the page as left only when the back-to-browser button is visible, so the
                // browser return flow knows the user moved away from this page.
                if (!BrowserBackHelper.getInstance().isPageLeft()) {
                    BrowserBackHelper.getInstance().setPageLeft(true);
                }

            }
        }
    }

    @Override
    protected Animation createSlideOutAnimation() {
        return null;
    }

    @Override
    public void onSelected() {
        Bundle bundle = new Bundle();
        bundle.putString("start_from", getPageKey());
        Common.getService(OpenAPIService.class).callMethod("/lbs/city/index", bundle, "");
    }

    @Override
    public void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
        if (getHostActivity() != null) {
            // The visible window frame is captured once, when the views are first built.
            getHostActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(mVisibleRect);
        }
        showLoadingView();
        resetViewModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UserService.LoginSourceConfig.LOGIN_FROM_MY_SERVICE) {
                openImConsult();
            }
        } else if (resultCode == 1002 && requestCode == 1001) {
            reloadPage();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mManager != null) {
            // Open filter popups are dismissed on configuration changes, because their size and
            // position were measured for the old configuration.
            mManager.dismissPopup();
        }
    }
}
