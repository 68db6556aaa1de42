/*
 * Runs a filterable, paged car listing that works as a main tab, as a search result page or as a
 * copy of the list. readArguments parses the arguments and fixes brandName, the scope key that the
 * Options selection, the market option service, the popup manager, the view models and most item
 * view types are keyed by; createContentView later reads it, then builds the RecyclerView inside a
 * header/footer adapter and registers LiveData observers on NativeBuyViewModel. Filter bar taps,
 * market tags, popups and event-bus messages all feed the view model's option map, and
 * syncMarketTagSelection then brings tag highlights back in step. Scrolling moves the filter,
 * market, order and suggest bars between their header slots and a pinned top group, and drives
 * exposure tracking. Actions that need a login store their target in fields, and onLoginResult
 * resumes them.
 */
package com.torsavex.cylavik.bl.wares;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.databinding.IntegrationSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.LayoutListEventBrowsePopBinding;
import com.torsavex.cylavik.bl.wares.databinding.LayoutSearchResultBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineBuycarPageSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyHeaderBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyNewBinding;
import com.torsavex.cylavik.bl.wares.filter.SearchTitleBarModel;
import com.torsavex.cylavik.bl.wares.list.adapter.AddBuyCarListRankingsViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListGradeWithCarViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListLiveAdItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListMoreCarTypeViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListMoreCarViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListRankingsViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.FinanceCarListViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.GzHeaderAndFooterAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.NewEnergyCardItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.OperationCarItemViewType;
import com.torsavex.cylavik.bl.wares.list.listener.ListCardExposureService;
import com.torsavex.cylavik.bl.wares.list.listener.OnCarListItemClickListener;
import com.torsavex.cylavik.bl.wares.list.listener.OnLiveAdAppointmentClickListener;
import com.torsavex.cylavik.bl.wares.model.ContrastModel;
import com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel;
import com.torsavex.cylavik.bl.wares.model.ListRecommendPopModel;
import com.torsavex.cylavik.bl.wares.model.MainViewModel;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bl.wares.model.OrderObservableModel;
import com.torsavex.cylavik.bl.wares.popupwindow.Pop;
import com.torsavex.cylavik.bl.wares.popupwindow.PopupWindowManager;
import com.torsavex.cylavik.bl.wares.view.GzCityTipDialog;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListBrandView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListFilterView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListMarketFilterView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListOrderView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListSuggestFilterView;
import com.torsavex.cylavik.bl.wares.view.RecommendTabView;
import com.torsavex.cylavik.bl.wares.viewmodel.AddSubscribeViewModel;
import com.torsavex.cylavik.bl.wares.viewmodel.HotCarTypeViewModel;
import com.torsavex.cylavik.bl.wares.viewmodel.NativeBuyViewModel;
import com.torsavex.cylavik.bls.common.FooterViewApril;
import com.torsavex.cylavik.bls.common.base.utils.ScreenListenerUtil;
import com.torsavex.cylavik.bls.common.model.AdModel;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.CollectViewModel;
import com.torsavex.cylavik.bls.common.model.ListPageModel;
import com.torsavex.cylavik.bls.common.model.OperationItemModel;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.PlateCityPopupGuide;
import com.torsavex.cylavik.bls.common.ui.SelectCityTipsDialog;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import android.view.LayoutInflater;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bl.wares.list.adapter.AdviserCardItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarExperienceViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListMiddleAdItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListPickViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyNewCarListItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.LookedSubscribeCardItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.NewBuyCarListItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.NewBuyCarListUnAuthNoCarViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.NewBuyCarListUnAuthNoCarViewType2;
import com.torsavex.cylavik.bl.wares.list.adapter.NewBuyCarListUnAuthWithCarViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.SubscribeCardItemViewType;
import com.torsavex.cylavik.bl.wares.list.listener.SeenCardClickListener;
import com.torsavex.cylavik.bl.wares.model.BuyCarAdGroupModel;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ViewExposureUtils;
import com.torsavex.cylavik.bls.common.event.CommonEvent;
import com.torsavex.cylavik.bls.common.model.SeenModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.BaseExperienceView;
import com.torsavex.cylavik.bls.common.ui.LoginGuideBottomView;
import java.util.HashMap;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.cylavik.bl.wares.model.CarCountModel;
import com.torsavex.cylavik.bl.wares.model.SubmitScribeModel;
import com.torsavex.cylavik.bl.wares.track.CarExposureListShowTrack;
import com.torsavex.cylavik.bl.wares.track.CarListClickTrack;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.FeedBackService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.event.MainTabStatusEvent;
import com.torsavex.cylavik.bls.common.model.KeywordModel;
import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.utils.TrackUtil;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import com.torsavex.cylavik.bl.wares.browse.DetailUtil;
import com.torsavex.cylavik.bl.wares.model.SearchCarSeriesModel;
import com.torsavex.cylavik.bl.wares.view.BuyCarListLiveAdView;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.GlobalCache;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.CarListBrandChangeBusModel;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.common.ui.PopupWindowType;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;
import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import java.util.ArrayList;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.common.NotifyPermissionInstance;
import android.net.Uri;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.cylavik.bl.wares.view.anim.CurveAnimation;
import com.torsavex.cylavik.bls.api.ImService;
import android.os.BaseBundle;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.cylavik.bl.wares.model.LicenseRoadHaulOptionModel;
import com.torsavex.cylavik.bl.wares.model.ListSelectOptionsModel;
import com.torsavex.cylavik.bl.wares.model.ListTopModel;
import com.torsavex.cylavik.bl.wares.model.ModelCounselUrl;
import com.torsavex.cylavik.bl.wares.model.PriceOptionModel;
import com.torsavex.cylavik.bl.wares.model.RecommendTabModel;
import com.torsavex.cylavik.bl.wares.model.SelfBrandMindModel;
import com.torsavex.cylavik.bls.common.event.SubscribeEvent;
import java.util.Iterator;
import java.util.Set;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.cylavik.bl.wares.view.LableLayout;
import com.torsavex.cylavik.bl.wares.view.anim.FadeInAnimator;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.common.SeenInfoService;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.BrowserBackModel;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.utils.BrowserBackHelper;
import java.util.UUID;
import org.jetbrains.annotations.NotNull;
import android.content.res.Configuration;
import com.torsavex.cylavik.bls.common.ui.TabFragmentHelper;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.cylavik.bl.wares.model.FilterPageOptionChangeBusModel;
import com.torsavex.cylavik.bls.api.NewBrandService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.OptionResultEvent;
import com.torsavex.cylavik.bls.common.event.GlobalConfigEvent;
import com.torsavex.cylavik.bls.common.event.MainBannerEvent;
import com.torsavex.cylavik.bls.common.event.RefreshListPageEvent;
import com.torsavex.cylavik.bls.common.ui.smartrefresh.CustomClassicsHeader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.torsavex.cylavik.bl.wares.model.More;
import com.torsavex.cylavik.bls.common.event.BatchCollectionEvent;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;
import com.torsavex.cylavik.bls.common.event.RouterSubscribeEvent;
import com.torsavex.cylavik.bls.common.event.SubscribeQueryEvent;
import com.torsavex.cylavik.bls.common.ui.PopWindowEvent;

/**
 * Registered with ARouter under this path so other pages can open the list by route. The
 * interfaces it implements make the fragment the callback target for tab popups, label removal,
 * screen on/off, the city tips dialog, car item clicks, live ad appointment clicks and market
 * option results, so most entry points into this class come from those collaborators rather than
 * from its own code.
 */
@Route(path = "/online_buy/index")
public class OnlineNativeBuyFragment extends GBaseUiFragment implements TabFragmentInterface, Pop.onTabClickedListener, IOnLableRemove, ScreenListenerUtil.ScreenStateListener, SelectCityTipsDialog.OnSelectCityListener, OnCarListItemClickListener, OnLiveAdAppointmentClickListener, ListMarketOptionService.ListMarketOptionResultListener {
    /**
     * 浏览卡片最大数量
     */
    public static final int CAR_EXPOSURE_MAX_SIZE = 3;
    /**
     * 浏览卡片停留的时间
     */
    public static final int CAR_EXPOSURE_STAY_TIME = 500;
    /**
     * Argument and bundle keys. parseArguments reads the same keys as string literals instead of
     * through these constants, so a change to one of these values does not change what is read.
     */
    public static final String KEY_FROM_SOURCE = "from_source";
    public static final String KEY_IS_NEW_TITLE_BAR = "isTabContainer";
    public static final String KEY_RECALL_SCENE = "recallScene";
    public static final String KEY_SEARCH_BG_IMAGE = "searchBgImage";
    public static final String KEY_SHOW_BACK = "key_show_back";
    public static final String KEY_SHOW_MARKET_FILTER = "key_show_market_filter";
    /**
     * When the from_source argument equals this value, isSearchResultPage becomes true.
     * getListSource also returns this exact string while firstPageShown is set, and that string
     * goes into tracking and into the source tag sent to the filter page.
     */
    public static final String SOURCE_SEARCH_RESULT_LIST = "searchResultList";
    public static final String TAG = "OnlineNativeBuyFragment";

    /**
     * 广告入口位Model.
     */
    private AdModel adModel;
    /**
     * Page tag passed on as the view model's sort key, as the market option request tag, as the
     * search view tracking tag and as recallScene through getSourceFrom; the value
     * "mainCarParkCarList" makes isMainCarParkList true and changes getListSource.
     */
    private String pageTag;

    /**
     * Routes clicks from the fragment layout, the recommend pop and the back-to-browser button by
     * view id. The return value is true for every id, including ids no branch handles.
     */
    @Override
    public boolean handleClick(View v) {
        if (R.id.ftv_sort == v.getId()) {
            onSortTabClick();
        } else if (R.id.ftv_brand == v.getId()) {
            onBrandTabClick();
        } else if (R.id.ftv_price == v.getId()) {
            onPriceSortClicked();
        } else if (R.id.ftv_license_roadHaul == v.getId()) {
            onRoadHaulClick();
        } else if (R.id.back_to_browser_btn == v.getId()) {
            // mBrowserBackUrl is filled in onVisibilityChanged from the browser-back model, only
            // while going back is enabled and the model carries a URL.
            BrowserBackHelper.openUrl(getContext(), mBrowserBackUrl);
        } else if (R.id.layout_img_container == v.getId() || R.id.tv_pop_title == v.getId()) {
            // 前往tag对应的推荐页面
            if (recommendPopModel != null) {
                // Tapping the pop image or its title tracks the retention "tag" click with the
                // current selection and tag name, opens the tag's page under the same mti code,
                // and then slides the pop out.
                String mtiCode = MtiTrackCarExchangeConfig.buildPageMti("list", "retention", "tag", "");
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
                hideRecommendPop();
            }
        } else if (R.id.layout_pop_close == v.getId()) {
            // The close click is tracked only while a pop model exists, but hideRecommendPop runs
            // in either case; it does nothing on its own when the pop is already gone.
            if (recommendPopModel != null) {
                String mtiCode = MtiTrackCarExchangeConfig.buildPageMti("list", "retention", "close", "");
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
            hideRecommendPop();
        }
        return true;
    }

    @Override
    public void readArguments(Bundle bundle) {
        // Runs before the content view is built. Registration uses registerIfAbsent, so a repeated
        // call does not subscribe the fragment twice to the event bus.
        super.readArguments(bundle);
        EventBusService.getInstance().registerIfAbsent(this);
        // parseArguments writes into orderModel, searchTitleBarModel and filterBarModel; those are
        // created by field initializers, so they already exist at this point.
        parseArguments();
        // The bundle passed in is treated as saved state, so a recreated fragment finds its
        // previous scope key before falling back to the arguments.
        resolveListScope(bundle);
        // The screen listener reports screen off to onScreenOff, which closes any open filter
        // popup; releaseResources unregisters its receiver.
        screenListener = new ScreenListenerUtil(getHostActivity());
        screenListener.setScreenStateListener(this);

        ListGuideService.getInstance().initialize();
    }
    // Guide popup for switching cities
    private PlateCityPopupGuide plateCityPopupGuide;
    /**
     * Adapter position, headers included, of the car whose detail page was last opened. On return,
     * cars that the view model queues for insertion are placed right after this row.
     */
    private int listScrollOffset;
    private ListRecommendPopModel recommendPopModel;
    /**
     * Selects the search-result layout: it picks searchBarView over the old title bar, makes
     * getListSource return "searchResultList", and gates filter bar label text and config item
     * handling in the observers.
     */
    private boolean firstPageShown;
    /**
     * View whose operation icon was tapped last; the compare curve animation plays only while this
     * is non-null.
     */
    private View clickedView;

    // 排序View
    private OnlineCarListOrderView orderView;
    /**
     * Search-page origin flag; no shown code reads or writes it.
     */
    private boolean fromSearchPage;

    // 筛选View
    private OnlineCarListFilterView filterView;
    /**
     * 是否是融合搜索结果页面.
     */
    private boolean isIntegrationSearch;
    private OnlineCarListMarketFilterView marketFilterView;

    /**
     * 是否是搜索结果页，true表示结果页
     */
    private boolean isSearchResultPage;

    /**
     * When true, parseArguments forces the market tag row visible even if a back button is shown.
     */
    private boolean showMarketFilter;
    private OnlineCarListSuggestFilterView suggestFilterView;
    /**
     * Set once lazy loading starts; while it is true, hiding the page turns browser back
     * navigation off.
     */
    private boolean isListRefreshing;
    private OnlineCarListBrandView brandView;
    private String clueId;
    private ScreenListenerUtil screenListener;
    /**
     * Screen y of the tapped operation icon, handed to the curve animation as its start offset.
     */
    private int compareAnimOffset;
    /**
     * Read through isListLoaded; the suggest bar is pinned to the top group only while this is
     * true.
     */
    private boolean mLoaded;

    private boolean showBack;

    private String operationAction;

    /**
     * Re-checks subscribe state on every row through notifyAdapterChanged(false); the tab argument
     * does not affect the result.
     */
    private void resetTabState(String tab) {
        notifyAdapterChanged(false);
    }

    private void trackCarExposure(int cell, CarModel carModel, boolean isRecommend) {
        // anls_info mixes list state into the click event. Cars from the recommend tab report
        // popQpres and brandId, feed cars report the list view model's mQpres and recommendId.
        HashMap<String, String> map = new HashMap<>();
        map.put("car_num", String.valueOf(carNum));
        map.put("qpres", carModel.isRecommend() ? popQpres : nativeBuyViewModel.getBuyCarListViewModel().mQpres);
        map.put("recommend_id", carModel.isRecommend() ? brandId : recommendId);
        map.put("car_status", String.valueOf(carModel.carStatus));
        map.put("cpc_ad_tracking", carModel.cpcAdTracking);
        map.put("select_info", getOptions().toMapString());

        // The mti block is "recommendation" for recommend-tab cars and "feed" otherwise, with the
        // position as the last part; a feed car at index 4 gives buildPageMti("list", "feed",
        // "car", "4").
        String mti = isRecommend ? MtiTrackCarExchangeConfig.buildPageMti("list", "recommendation", "car", String.valueOf(cell))
                : MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "car", String.valueOf(cell));
        TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                .setMti(mti)
                .put("vehicle_condition", carModel.complexScore)
                .put("label_id", CarListClickTrack.buildClickTrackerIds(carModel))
                .put("label_text", CarListClickTrack.buildClickTrackerKeys(carModel))
                .put("service_tracking_info", carModel.serviceTrackingInfo)
                .put("filter_info", CarExposureListShowTrack.formatThreeParts(carModel.clueId, carModel.serviceTrackingInfo, carModel.userFilterInfo))
                .put("anls_info", map.toString())
                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .put("carid", carModel.clueId)
                .put("tab", carModel.tabTypeName)
                .put("pageSource", getListSource())
                .getParams());
    }

    private void addFeedbackModule(String module) {
        // FeedBackService decides where the question card belongs in the list; insertFeedbackItem
        // handles positions that are not yet loaded.
        int position = Common.getService(FeedBackService.class).getQuestionIndex(module);
        insertFeedbackItem(module, position);
    }

    private void insertFeedbackItem(final String module, final int position) {
        // Wraps a feedback question in an otherwise empty CarModel so it can sit among car rows.
        // Nothing happens when the service has no question for the module or the index is
        // negative. An index equal to the list size appends at the end. A larger index is stored
        // only for "feed_feedback" (with 12 rows loaded, index 20 goes into feedbackPosition and
        // firstCarModel), and bindListPage inserts it once a later page makes the list longer than
        // 20.
        CarModel carModel = new CarModel();
        FeedBackService.FeedBackModel.QuestionModel questionDetailData = Common.getService(FeedBackService.class).getQuestionModel(module);
        carModel.questionDetailData = questionDetailData;
        if (questionDetailData != null && position >= 0) {
            questionDetailData.mtiModule = module;

            // Position beyond the loaded list: remember the feed feedback item for later insertion
            if (position > buyCarListAdapter.getCarModels().size()) {
                if (position > 0 && "feed_feedback".equals(module)) {
                    firstCarModel = carModel;
                    feedbackPosition = position;
                }
                return;
            }

            // The item goes into the adapter's own list; setData is called again with that same
            // list so the adapter refreshes its state, and the wrapper is notified in full because
            // every following row shifts by one.
            buyCarListAdapter.getCarModels().add(position, carModel);
            buyCarListAdapter.setData(buyCarListAdapter.getCarModels());
            headerFooterAdapter.notifyDataSetChanged();
        }
    }

    private boolean isConfigItemComplete() {
        // True only on the search-result layout and only when the current config item carries a
        // field name, name, value and id. buildFilterModel reads those fields, so
        // onBrandEntryClick goes to the plain brand page whenever this fails.
        if (firstPageShown && configItemData != null && !TextUtils.isEmpty(configItemData.fieldName)
                && !TextUtils.isEmpty(configItemData.name) && !TextUtils.isEmpty(configItemData.value)
                && !TextUtils.isEmpty(configItemData.id)) {
            return true;
        }

        return false;
    }

    private void clearSearchKeyword() {
        // fromSource holds the keyword currently shown. Clearing it first means the options
        // observer will not treat a remaining keyword option as the active search, and only the
        // title bar that matches the integration flag is cleared.
        fromSource = "";
        if (isIntegrationSearch) {
            integrationSearchTitleBarBinding.onlineCarListSearchView.resetSearchWord();
        } else {
            searchTitleBarBinding.onlineCarListSearchView.clearSearchText();
        }
    }

    private void showContent() {
        // Counterpart of showLoadingView and showLoadError: the content area becomes visible and
        // both the loading and the empty placeholders are hidden.
        mFragmentBuyBinding.rlContent.setVisibility(View.VISIBLE);
        getLoadingView().hide();
        getEmptyView().hide();
    }

    private void collectCar(CarModel carModel, int position) {
        // Nothing happens without a collect view model or a car. The click is tracked only when
        // the car's collected state is known; collect_type is "1" when mIsCollected is "0", so a
        // currently uncollected car reports "1" and any other value reports "2".
        if (mCollectViewModel == null || carModel == null) return;

        if (!TextUtils.isEmpty(carModel.mIsCollected)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("car_num", String.valueOf(carNum));
            map.put("qpres", carModel.isRecommend() ? popQpres : nativeBuyViewModel.getBuyCarListViewModel().mQpres);
            map.put("recommend_id", carModel.isRecommend() ? brandId : recommendId);
            map.put("collect_type", "0".equals(carModel.mIsCollected) ? "1" : "2");
            map.put("car_status", String.valueOf(carModel.carStatus));
            map.put("cpc_ad_tracking", carModel.cpcAdTracking);
            map.put("service_tracking_info", carModel.serviceTrackingInfo);
            map.put("select_info", getOptions().toMapString());
            String mti = carModel.isRecommend() ? MtiTrackCarExchangeConfig.buildPageMti("list", "recommendation", "collect", String.valueOf(position))
                    : MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "collect", String.valueOf(position));
            TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                    .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                    .setMti(mti)
                    .put("service_tracking_info", carModel.serviceTrackingInfo)
                    .put("filter_info", CarExposureListShowTrack.formatThreeParts(carModel.clueId, carModel.serviceTrackingInfo, carModel.userFilterInfo))
                    .put("anls_info", map.toString())
                    .put("vehicle_condition", carModel.complexScore)
                    .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .put("carid", carModel.clueId).put("tab", carModel.tabTypeName)
                    .getParams());
        }
        // The car and position are kept so that, when doCollect sends the user to log in (the view
        // model's login source is LOGIN_FROM_LIST_COLLECT), onLoginResult can call collectCar
        // again with the same arguments.
        this.carModel = carModel;
        this.collectPosition = position;
        mCollectViewModel.doCollect(getHostActivity(), carModel, null);
    }

    private void showLoadError() {
        // The content stays INVISIBLE rather than GONE, so the layout keeps its size behind the
        // error placeholder. Retry goes through refreshGuessLike, which clears options, reloads
        // market options and refetches guess-like data.
        mFragmentBuyBinding.rlContent.setVisibility(View.INVISIBLE);
        getLoadingView().hide();
        getEmptyView().showTips(View.INVISIBLE, getAppResources().getString(R.string.data_load_error));
        getEmptyView().setRetryListener(v -> refreshGuessLike(v));
    }

    private void openFilterPage(boolean bJumpAnimate) {
        // The filter page receives the current selection as JSON. The source value is the list
        // source followed by this instance's hashCode; onEventFromNewBrand accepts a
        // KEY_FILTER_OPTION_UPDATE event only when its source equals that same string, so with
        // several list instances open only the one that opened the filter page takes the result.
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", JSON.toJSONString(orderModel.mParams));
        Log.e("buylist", "showFilterActivity--" + JSON.toJSONString(orderModel.mParams));
        bundle.putString("filterSource", getListSource());
        bundle.putString("source", getListSource() + hashCode());
        bundle.putString("recallScene", getSourceFrom());
        bundle.putSerializable("listMarketOptionData", getMarketOptionService().getOptionsJson());
        bundle.putSerializable("incidentId", MtiIncidentIdInstance.getInstance().getIncidentId());
        bundle.putString("searchLinkAgeAb", "1");
        Common.getService(OpenAPIService.class).openScheme(getHostActivity(), "cylavik://router/wares/filter", bundle);
    }

    private boolean isBrandPageShown() {
        // Brand page and more-filter requests can also arrive through the shared MainViewModel
        // instead of the intent; onVisibilityChanged checks both sources.
        return getViewModelProvider().get(MainViewModel.class).isShowBrandPage();
    }

    private boolean isMoreFilterShown() {
        return getViewModelProvider().get(MainViewModel.class).isShowMoreFilter();
    }

    private boolean isNoPendingFilterUpdate() {
        // With fewer than two activities, or none, the answer is true. Otherwise the stack is
        // walked from top to bottom, skipping null and finishing activities, and the first live
        // CarListActivity whose isSynUpdateFilter returns false makes the answer false.
        // applySearchEntity and RefreshListPageEvent apply filter changes only when this returns
        // true or the fragment is in copy mode.
        List<Activity> activities = GzActivityHelper.getInstance().getActivityStack();
        if (!EmptyUtil.isEmpty(activities) && activities.size() >= 2) {
            for (int i = activities.size() - 1; i >= 0 ; i--) {
                Activity activity = activities.get(i);
                if (activity == null || activity.isFinishing()) {
                    continue;
                }
                if (activity instanceof CarListActivity) {
                    boolean isSynUpdateFilter = ((CarListActivity) activity).isSynUpdateFilter();
                    if (!isSynUpdateFilter) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private void openSubscribeDialog(SubmitScribeModel.ReplaceDialogModel model) {
        // Opens a bottom flex dialog through the app router; the model is passed as JSON in the
        // data parameter with the "dialog_subscribe_ok" template.
        if (model == null) {
            return;
        }
        String url = String.format("cylavik://router/app/openFlexDialog?data=%s&templateKey=%s&isBottom=1", JsonUtil.toJson(model), "dialog_subscribe_ok");
        Common.getService(OpenAPIService.class).openPageWithParams(getHostActivity(), url, "", "", "", null);
    }

    private void showCarCountView(final CarCountModel carCountModel, final int firstVisiblePos) {
        // Only a visible page with a non-negative total shows the count tip. The work waits 500 ms
        // so the order view has been laid out, then puts the tip 40 dp below the order view's
        // screen y; an order view at y = 600 puts the tip's top margin at 600 plus 40 dp in
        // pixels.
        if (getVisibility2() != View.VISIBLE) {
            return;
        }

        if (carCountModel == null || carCountModel.mTotal < 0) {
            return;
        }

        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                getOrderView(OnlineNativeBuyFragment.this).getLocationOnScreen(location);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFragmentBuyBinding.tvCarCount.getLayoutParams();
                layoutParams.topMargin = location[1] + ScreenUtil.dip2px(40f);
                mFragmentBuyBinding.tvCarCount.setLayoutParams(layoutParams);
                // The last argument arrives in showCarCountTip as its type; the count observer
                // passes mRefreshType there, and type 2 shows nothing.
                bindCarCount(OnlineNativeBuyFragment.this, mFragmentBuyBinding.tvCarCount, carCountModel, firstVisiblePos);
            }
        }, 500);
    }

    private void onSuggestFilterClick(int position, ListSuggestFilterItemModel suggestFilterItemModel) {
        // A suggest chip adds one option with the chip's own select type, so the selection is
        // changed in place instead of replaced. The list is refreshed only when isCarListReady
        // reports false.
        if (nativeBuyViewModel == null || suggestFilterItemModel == null) {
            return;
        }

        nativeBuyViewModel.addOption(suggestFilterItemModel.fieldName, suggestFilterItemModel.nValue, suggestFilterItemModel.selectType);
        syncMarketTagSelection();
        if (!nativeBuyViewModel.isCarListReady()) {
            nativeBuyViewModel.refreshCarList();
        }
    }

    private void onOperationFilterClick(int position, int listPosition, KeywordModel.OperationFilterModel model, String type, String serviceTrackingInfo) {
        if (nativeBuyViewModel == null || model == null) {
            return;
        }

        // position is an adapter position that includes headers, so the header count is subtracted
        // for the mti; position 7 with two headers reports "5". The pos field carries the chip
        // index inside the card.
        String mti = MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "search", String.valueOf(position - headerFooterAdapter.getHeaderCount()));
        TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", BuyCarListPickViewType.class.getSimpleName())
                .setMti(mti)
                .put("select_info", getOptions().toMapString())
                .put("recommend_id", recommendId)
                .put("pos", listPosition + "")
                .put("query", model.title)
                .put("type", type)
                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .put("service_tracking_info", TextUtils.isEmpty(serviceTrackingInfo) ? "" : serviceTrackingInfo).getParams());

        // A chip with its own URL opens that page under the same mti and leaves the filters alone.
        if (!TextUtils.isEmpty(model.url)) {
            Common.getService(OpenAPIService.class).openNativePage(getHostActivity(), model.url, "", "", mti);
            return;
        }

        // Without a URL the chip becomes a fresh keyword search: every selected option is cleared
        // and only key_word remains, with the chip title as both name and value.
        getOptions().clearSelectedOptions();
        nativeBuyViewModel.addOption("key_word", new NValue(model.title, model.title), "single");
        syncMarketTagSelection();
        if (!nativeBuyViewModel.isCarListReady()) {
            nativeBuyViewModel.refreshCarList();
        }
    }

    /**
     * 订阅点击
     * @param type 0添加订阅；1取消订阅
     */
    private void onSubscribeClick(final int type) {
        // Handles the subscribe button on a car row; type 0 subscribes and type 1 cancels, and
        // other values only track. Tracking needs bookCar, which onCarTagClick sets; the event
        // reports type "1" for subscribe and "2" otherwise. The car id comes from clickedClueId,
        // which onCarTagClick or a RouterSubscribeEvent sets.
        if (bookCar != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("car_num", String.valueOf(carNum));
            map.put("qpres", bookCar.isRecommend() ? popQpres : nativeBuyViewModel.getBuyCarListViewModel().mQpres);
            map.put("recommend_id", bookCar.isRecommend() ? brandId : recommendId);
            map.put("collect_type", "0".equals(bookCar.mIsCollected) ? "1" : "2");
            map.put("car_status", String.valueOf(bookCar.carStatus));
            map.put("cpc_ad_tracking", bookCar.cpcAdTracking);
            map.put("service_tracking_info", bookCar.serviceTrackingInfo);
            map.put("select_info", getOptions().toMapString());

            String mti = bookCar.isRecommend() ? MtiTrackCarExchangeConfig.buildPageMti("list", "recommendation", "book", String.valueOf(bookPosition))
                    : MtiTrackCarExchangeConfig.buildPageMti("list", "sold", "book", String.valueOf(bookPosition));
            TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                    .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                    .setMti(mti)
                    .put("service_tracking_info", bookCar.serviceTrackingInfo)
                    .put("filter_info", CarExposureListShowTrack.formatThreeParts(bookCar.clueId, bookCar.serviceTrackingInfo, bookCar.userFilterInfo))
                    .put("anls_info", map.toString())
                    .put("vehicle_condition", bookCar.complexScore)
                    .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .put("carid", bookCar.clueId)
                    .put("tab", bookCar.tabTypeName)
                    .put("type", type != 0 ? "2" : "1")
                    .getParams());
        }

        // A logged-in user acts at once. Otherwise the login page opens with a source that tells
        // onLoginResult to repeat the same subscribe or cancel for clickedClueId once the login
        // completes.
        if (Common.getService(UserService.class).getUserData().isLogin()) {
            if (type == 0) {
                updateSubscribeStatus(clickedClueId, false);
            } else if (type == 1) {
                clearSubscribeInfo(clickedClueId);
            }

        } else {
            //登录来源
            if (type == 0) {
                //登录来源
                Common.getInstance().getService(UserService.class).startLoginActivity(getHostActivity(),
                        UserService.LoginSourceConfig.LOGIN_FROM_CAR_ITEM_SUBSCRIBE, "buy_itemSubscrbeClick");
            } else if (type == 1) {
                Common.getInstance().getService(UserService.class).startLoginActivity(getHostActivity(),
                        UserService.LoginSourceConfig.LOGIN_FROM_CAR_ITEM_UNSUBSCRIBE, "buy_itemUnSubscrbeClick");
            }
        }
    }

    private void finishFlutterActivities() {
        ActivityHelper.getInstance().getTopActivity();
        // Only the bottom activity of the stack is checked, and it is matched by simple class name
        // against the two Flutter host activities; a Flutter page placed anywhere else in the
        // stack is left open.
        Activity activity = GzActivityHelper.getInstance().getBottomActivity();
        if (null == activity) {
            return;
        }

        if (activity.getClass().getSimpleName().equals("TransFlutterActivity") || activity.getClass().getSimpleName().equals("NewFlutterActivity")) {
            activity.finish();
        }
    }

    private void refreshSelectedItems() {
        // The adapter reports list indexes of rows that currently show the operation overlay, and
        // the header count is added to get wrapper positions; index 3 with two headers notifies
        // row 5. Recommend tab rows are refreshed by the tab itself.
        List<Integer> refreshPositionList = buyCarListAdapter.getShowOperationPositions();
        if (!EmptyUtil.isEmpty(refreshPositionList)) {
            int headerCount = headerFooterAdapter.getHeaderCount();
            for (int i : refreshPositionList) {
                headerFooterAdapter.notifyItemChanged(i + headerCount);
            }
        }
        if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
            recommendTabView.refreshChangedItems();
        }
    }

    private void updateFooterVisibility(boolean score) {
        // The flag comes from updateBottomTips and is true when the view model reports the list
        // finished. The "no more" footer is then added once at footer index 1, load-more is turned
        // off, and outside copy mode the placeholder under the list is hidden. When the list is
        // not finished, the footer is removed and load-more is enabled again.
        if (score) {
            if (footerView != null && headerFooterAdapter != null && !headerFooterAdapter.isFooterView(footerView)) {
                headerFooterAdapter.addFooterView(1, footerView);
                headerFooterAdapter.notifyDataSetChanged();
            }
            if (!isCopyMode()) {
                EventBusService.getInstance().register(new MainTabStatusEvent("tab_show_status", true));
                mFragmentBuyBinding.zhanweiHook.setVisibility(View.GONE);
            }
        } else {
            if (footerView != null && headerFooterAdapter != null && headerFooterAdapter.isFooterView(footerView)) {
                headerFooterAdapter.removeFooterView(footerView);
                headerFooterAdapter.notifyDataSetChanged();
            }
        }
        mFragmentBuyBinding.recycleRefresh.setEnableLoadMore(!score);
    }

    private boolean updateOrderViewVisibility(int dy) {
        // Acts only while the order view sits in the pinned top group and returns whether it does.
        // A ±5 px dead band stops jitter: dy = -8 shows a hidden order bar, dy = 8 hides a shown
        // one, and dy = 3 changes nothing.
        boolean flag = false;
        for (int i = 0; i < mFragmentBuyBinding.topHeaderGroupLl.getChildCount(); i++) {
            if (mFragmentBuyBinding.topHeaderGroupLl.getChildAt(i) instanceof OnlineCarListOrderView) {
                flag = true;
                break;
            }
        }

        if (orderView.getVisibility() == View.GONE && dy < - 5 && flag) {
            orderView.setVisibility(View.VISIBLE);
        } else if (orderView.getVisibility() == View.VISIBLE && dy > 5 && flag) {
            orderView.setVisibility(View.GONE);
        }
        return flag;
    }

    private boolean updateMarketFilterVisibility(int dy) {
        // Same rule as updateOrderViewVisibility for the market tag row. The return value tells
        // the scroll listener whether the row is pinned, which decides whether the order branch
        // also moves the market row.
        boolean flag = false;
        for (int i = 0; i < mFragmentBuyBinding.topHeaderGroupLl.getChildCount(); i++) {
            if (mFragmentBuyBinding.topHeaderGroupLl.getChildAt(i) instanceof OnlineCarListMarketFilterView) {
                flag = true;
                break;
            }
        }

        if (marketFilterView.getVisibility() == View.GONE && dy < - 5 && flag) {
            marketFilterView.setVisibility(View.VISIBLE);
        } else if (marketFilterView.getVisibility() == View.VISIBLE && dy > 5 && flag) {
            marketFilterView.setVisibility(View.GONE);
        }
        return flag;
    }

    private void showCityTipDialog(CityService.PlateCityPopupModel model, String city) {
        // Nothing happens in copy mode, without a template, or while the dialog is already up. The
        // dialog attaches to the current foreground activity, and the exposure is tracked even
        // when there is no activity to show it on. Errors are printed and swallowed.
        if (model == null || model.popupTemplate == null) {
            return;
        }
        if (isCopyMode()) {
            return;
        }
        try {
            if (cityTipDialog != null && cityTipDialog.isShowing()) {
                return;
            }
            Activity activity = Common.getInstance().getCurrentActivity();
            if (activity != null) {
                cityTipDialog = new GzCityTipDialog(activity, model, city);
                cityTipDialog.show();
            }
            TrackUtil.trackFlowVideoExposure(model.popupTemplate.tracking);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Created in createContentView, but only when the fragment has an activity there; many callers
     * still null-check it for that reason.
     */
    @NonNull
    private NativeBuyViewModel nativeBuyViewModel;
    /**
     * Copied from MainBannerEvent.isShowMainBanner.
     */
    private boolean isHotCarTypeShown;
    private HotCarTypeViewModel hotCarTypeViewModel;
    /**
     * "1" asks onVisibilityChanged to open the brand chooser once on the next show; resetBrandPage
     * and clearShowMoreFilter set it to "0".
     */
    private String mShowBrandPage;
    /**
     * 处理预约失败或保存预约信息
     */
    private AddSubscribeViewModel addSubscribeViewModel;

    /**
     * Filled with the window's visible display frame in initViews2.
     */
    private Rect mVisibleRect = new Rect();
    private String mShowMoreFilter;

    private void observeViewModels() {
        // The contrast observers are registered first; every later observer uses the static
        // accessors to reach the fragment's state.
        initViewModels();

        nativeBuyViewModel.observeCarListFlag(this, new BaseObserver<Boolean>() {
            @Override
            protected void onChangedImpl(@NonNull Boolean b) {
                // While the flag is true the main tabs are shown and the bottom placeholder is
                // hidden, outside copy mode; while false the end footer is taken off.
                // Pull-to-refresh is disabled while the flag is true.
                if (b) {
                    if (!isCopyMode()) {
                        EventBusService.getInstance().post(new MainTabStatusEvent("tab_show_status", true));
                        mFragmentBuyBinding.zhanweiHook.setVisibility(View.GONE);
                    }
                } else {
                    if (getFooterView(OnlineNativeBuyFragment.this) != null && getHeaderFooterAdapter(OnlineNativeBuyFragment.this).isFooterView(getFooterView(OnlineNativeBuyFragment.this))) {
                        getHeaderFooterAdapter(OnlineNativeBuyFragment.this).removeFooterView(getFooterView(OnlineNativeBuyFragment.this));
                        getHeaderFooterAdapter(OnlineNativeBuyFragment.this).notifyDataSetChanged();
                    }
                }
                mFragmentBuyBinding.recycleRefresh.setEnableRefresh(!b);
            }
        });

        nativeBuyViewModel.observeCarList(this, new BaseObserver<Boolean>() {
            @Override
            protected void onChangedImpl(@NonNull Boolean b) {
                // A true value drops the recommend tab header and clears its content, so the next
                // recommendation starts from an empty tab.
                if (b && getRecommendTabView(OnlineNativeBuyFragment.this) != null && getHeaderFooterAdapter(OnlineNativeBuyFragment.this).containsHeaderView(getRecommendTabView(OnlineNativeBuyFragment.this))) {
                    getRecommendTabView(OnlineNativeBuyFragment.this).clearAll();
                    getHeaderFooterAdapter(OnlineNativeBuyFragment.this).removeHeaderView(getRecommendTabView(OnlineNativeBuyFragment.this));
                    getHeaderFooterAdapter(OnlineNativeBuyFragment.this).notifyDataSetChanged();
                }
            }
        });

        nativeBuyViewModel.observeRecommendTab(this, new BaseObserver<RecommendTabModel>() {
            @Override
            protected void onChangedImpl(@NonNull RecommendTabModel recommendTabModel) {
                // The incident id is stored before the null check, so it is updated even when no
                // model arrives.
                String incidentId = MtiIncidentIdInstance.getInstance().getIncidentId();
                updateIncidentId(OnlineNativeBuyFragment.this, incidentId);
                if (recommendTabModel == null) return;
                // The recommend tab is inserted as header index 2, after the list header and the
                // search result header that initRecyclerView adds, and only once.
                if (getRecommendTabView(OnlineNativeBuyFragment.this) != null && !getHeaderFooterAdapter(OnlineNativeBuyFragment.this).containsHeaderView(getRecommendTabView(OnlineNativeBuyFragment.this))) {
                    getHeaderFooterAdapter(OnlineNativeBuyFragment.this).addHeaderView(2, getRecommendTabView(OnlineNativeBuyFragment.this));
                }
                setRecommendId(OnlineNativeBuyFragment.this, recommendTabModel.recommendId);
                setRecommendQpres(OnlineNativeBuyFragment.this, recommendTabModel.mSearchTrackModel == null || recommendTabModel.mSearchTrackModel == null ? "" : recommendTabModel.mSearchTrackModel.mQpres);
                // The tab receives the feed's current row count, which it uses as the starting
                // point for its own item numbering.
                getRecommendTabView(OnlineNativeBuyFragment.this).bindTabModel(true, recommendTabModel, getBuyCarListAdapter(OnlineNativeBuyFragment.this).getCarModels().size());
                getHeaderFooterAdapter(OnlineNativeBuyFragment.this).notifyDataSetChanged();
                if (getVisibility2() == 0) {
                    accessReportRecommendTabExposure(OnlineNativeBuyFragment.this);
                }
            }
        });

        addSubscribeViewModel.observeSubmitResult(new BaseObserver<Resource<Model<SubmitScribeModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<SubmitScribeModel>> modelResource) {
                // Status -1 shows the error text and status 2 is success; other statuses are
                // ignored. isNormalState turns false only when a replace dialog is shown, which
                // keeps the SubscribeEvent broadcast back until the user confirms in that dialog.
                boolean isNormalState = true;
                switch (modelResource.status) {
                    case -1:
                        ToastUtil.showHint(modelResource.message);
                        break;
                    case 2:
                        if (modelResource.model == null || modelResource.model.data == null) {
                            showSubscribeSuccess(OnlineNativeBuyFragment.this, modelResource.model == null ? "" : modelResource.model.message);
                        } else {
                            SubmitScribeModel submitScribeModel = modelResource.model.data;
                            int actionType = submitScribeModel.actionType;
                            // actionType 1 with a dialog model asks the user to replace an
                            // existing subscription. actionType 2 with a dialog model opens the
                            // flex confirmation and also shows the success toast. Any other case
                            // shows the success toast only.
                            if (actionType == 1 && submitScribeModel.replaceDialogModel != null) {
                                showReplaceDialog(OnlineNativeBuyFragment.this, submitScribeModel.replaceDialogModel);
                                isNormalState = false;
                            } else if (actionType == 2 && submitScribeModel.replaceDialogModel != null) {
                                accessOpenSubscribeDialog(OnlineNativeBuyFragment.this, submitScribeModel.replaceDialogModel);
                                showSubscribeSuccess(OnlineNativeBuyFragment.this, modelResource.model == null ? "" : modelResource.model.message);
                            } else {
                                showSubscribeSuccess(OnlineNativeBuyFragment.this, modelResource.model == null ? "" : modelResource.model.message);
                            }
                        }
                        // The broadcast carries the list source, and it is sent only when that
                        // source is non-empty.
                        if (isNormalState && !TextUtils.isEmpty(getPageSource2(OnlineNativeBuyFragment.this))) {
                            EventBusService.getInstance().post(new SubscribeEvent(getPageSource2(OnlineNativeBuyFragment.this), true));
                        }
                        break;
                }
            }
        });

        addSubscribeViewModel.observeDeleteResult(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> modelNoDataResource) {
                // A deleted subscription toasts and broadcasts a false SubscribeEvent; failures
                // show the server message.
                switch (modelNoDataResource.status) {
                    case -1:
                        ToastUtil.showHint(modelNoDataResource.message);
                        break;
                    case 2:
                        ToastUtil.showHint(Common.getInstance().getApplication().getString(R.string.cancel_subscribe));
                        if (!TextUtils.isEmpty(getPageSource2(OnlineNativeBuyFragment.this))) {
                            EventBusService.getInstance().post(new SubscribeEvent(getPageSource2(OnlineNativeBuyFragment.this), false));
                        }
                        break;
                }
            }
        });
        addSubscribeViewModel.observeCancelResult(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> modelNoDataResource) {
                // A cancelled subscription toasts and only redraws rows whose subscribe state
                // changed; nothing is broadcast here.
                switch (modelNoDataResource.status) {
                    case -1:
                        ToastUtil.showHint(modelNoDataResource.message);
                        break;
                    case 2:
                        ToastUtil.showHint(Common.getInstance().getApplication().getString(R.string.cancel_subscribe));
                        notifyAdapterChanged(true);
                        break;
                }
            }
        });

        addSubscribeViewModel.observeSubscribeCardResult(new BaseObserver<Resource<Model<ListCarCardModel.SubscribeCard>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ListCarCardModel.SubscribeCard>> listCarCardModelResource) {
                // Only success with data is handled; subscribeStatus 1 shows the success flow, and
                // any other status redraws the rows.
                switch (listCarCardModelResource.status) {
                    case 2:
                        if (listCarCardModelResource.model != null && listCarCardModelResource.model.data != null) {
                            if (listCarCardModelResource.model.data.subscribeStatus == 1) {
                                showSubscribeSuccess(OnlineNativeBuyFragment.this, "");
                            } else {
                                notifyAdapterChanged(true);
                            }
                        }
                        break;
                }
            }
        });

        nativeBuyViewModel.observeSearchSeries(this, new BaseObserver<Resource<Model<SearchCarSeriesModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<SearchCarSeriesModel>> resource) {
                // The series card is tracked and bound with the returned data, which may itself be
                // null; any other status, or a missing model, empties the card.
                if (2 == resource.status && resource.model != null) {
                    SearchCarSeriesModel searchCarsModel = resource.model.data;
                    HashMap<String, Object> logParams = new HashMap<>();
                    logParams.put("reco_tag", searchCarsModel != null ? searchCarsModel.mTagName : "");
                    logParams.put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).toMapString());
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName()).setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "audi_strategy", "", "")).put("anls_info", logParams.toString()).put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId()).getParams());
                    getSearchResultBinding(OnlineNativeBuyFragment.this).searchSeriesCardView.setData(searchCarsModel);
                } else {
                    getSearchResultBinding(OnlineNativeBuyFragment.this).searchSeriesCardView.setData(null);
                }
            }
        });

        nativeBuyViewModel.observeCarListState(this, new BaseObserver<Boolean>() {
            @Override
            protected void onChangedImpl(@NonNull Boolean aBoolean) {
                // A list state change resets every pinned bar. The scroll stops, the order bar is
                // shown, and 100 ms later, after the new content has settled, each bar that had
                // been pinned goes back into its header slot.
                mFragmentBuyBinding.recyclerView.stopScroll();
                getOrderView(OnlineNativeBuyFragment.this).setVisibility(View.VISIBLE);
                ThreadManager.postOnUiDelayed(this::ensureFilterBarsAttached, 100);
            }

            private void ensureFilterBarsAttached() {
                // An empty slot means its view sits in the top group. The view is removed there,
                // the slot's fixed placeholder height is reset to WRAP_CONTENT, and the view is
                // added back; the matching flag is set to true first so the scroll listener sees
                // the restored state.
                if (getHeaderBinding(OnlineNativeBuyFragment.this).carListFilterViewLl.getChildCount() == 0) {
                    setListVisible(OnlineNativeBuyFragment.this, true);
                    mFragmentBuyBinding.topHeaderGroupLl.removeView(getFilterView(OnlineNativeBuyFragment.this));
                    ViewGroup.LayoutParams layoutParams = getHeaderBinding(OnlineNativeBuyFragment.this).carListFilterViewLl.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    getHeaderBinding(OnlineNativeBuyFragment.this).carListFilterViewLl.setLayoutParams(layoutParams);
                    getHeaderBinding(OnlineNativeBuyFragment.this).carListFilterViewLl.addView(getFilterView(OnlineNativeBuyFragment.this));
                }

                if (getHeaderBinding(OnlineNativeBuyFragment.this).marketFilterLl.getChildCount() == 0) {
                    setFilterShown(OnlineNativeBuyFragment.this, true);
                    mFragmentBuyBinding.topHeaderGroupLl.removeView(getMarketFilterView(OnlineNativeBuyFragment.this));
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getHeaderBinding(OnlineNativeBuyFragment.this).marketFilterLl.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    getHeaderBinding(OnlineNativeBuyFragment.this).marketFilterLl.setLayoutParams(layoutParams);
                    getMarketFilterView(OnlineNativeBuyFragment.this).setVisibility(View.VISIBLE);
                    getHeaderBinding(OnlineNativeBuyFragment.this).marketFilterLl.addView(getMarketFilterView(OnlineNativeBuyFragment.this));
                }

                if (getHeaderBinding(OnlineNativeBuyFragment.this).orderFloatControl.getChildCount() == 0) {
                    setFeedLoaded(OnlineNativeBuyFragment.this, true);
                    mFragmentBuyBinding.topHeaderGroupLl.removeView(getOrderView(OnlineNativeBuyFragment.this));
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getHeaderBinding(OnlineNativeBuyFragment.this).orderFloatControl.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    getHeaderBinding(OnlineNativeBuyFragment.this).orderFloatControl.setLayoutParams(layoutParams);
                    getFilterView(OnlineNativeBuyFragment.this).setVisibility(View.VISIBLE);
                    getHeaderBinding(OnlineNativeBuyFragment.this).orderFloatControl.addView(getOrderView(OnlineNativeBuyFragment.this));
                }

                // The recommend tab is attached to the root only once. removeAllViews clears
                // whatever is still left in the top header group, and the suggest bar leaves the
                // list header it was inflated in, before attaching.
                if (getRecommendTabView(OnlineNativeBuyFragment.this) != null && !getRecommendTabView(OnlineNativeBuyFragment.this).hasTabLlChild()) {
                    setRefreshEnabled(OnlineNativeBuyFragment.this, true);
                    mFragmentBuyBinding.topHeaderGroupLl.removeAllViews();
                    getHeaderBinding(OnlineNativeBuyFragment.this).suggestFilterLl.removeView(getRootView(OnlineNativeBuyFragment.this));
                    getRecommendTabView(OnlineNativeBuyFragment.this).addTabLlView(getRootView(OnlineNativeBuyFragment.this));
                }
                // The login guide is made visible again together with the restored bars.
                mFragmentBuyBinding.layoutLoginGuide.updateVisibility(true);
                setLoginGuideShown(OnlineNativeBuyFragment.this, true);

                // The scroll to top is posted on the RecyclerView, so it runs after the view moves
                // above have been handled, and it ends with a full notify.
                mFragmentBuyBinding.recyclerView.post(this::scrollToTopAndRefresh);
            }

            private void scrollToTopAndRefresh() {
                OnlineNativeBuyFragment.this.mFragmentBuyBinding.recyclerView.scrollToPosition(0);
                getHeaderFooterAdapter(OnlineNativeBuyFragment.this).notifyDataSetChanged();
            }
        });

        nativeBuyViewModel.observeCarListReady(this, new BaseObserver<Boolean>() {
            @Override
            protected void onChangedImpl(@NonNull Boolean aBoolean) {
                // The order bar is shown only when the value is TRUE; null or false hides it.
                toggleOrderFixed(OnlineNativeBuyFragment.this, aBoolean);
            }
        });

        nativeBuyViewModel.observeCarCount(this, new BaseObserver<CarCountModel>() {
            @Override
            protected void onChangedImpl(@NonNull CarCountModel carCountModel) {
                // carNum feeds the car_num field of every tracking event. The count tip appears
                // only when the list is not "available" and the network is up.
                setCarNum(OnlineNativeBuyFragment.this, carCountModel.mTotal);
                if (!getNativeBuyViewModel(OnlineNativeBuyFragment.this).isCarListAvailable() && NetworkUtil.isNetworkAvailable()) {
                    accessShowCarCountView(OnlineNativeBuyFragment.this, carCountModel, carCountModel.mRefreshType);
                }
            }
        });

        nativeBuyViewModel.observeListTop(this, new BaseObserver<ListTopModel>() {
            @Override
            protected void onChangedImpl(ListTopModel listTopModel) {
                // The brand header and the brand-mind view are bound together; a null model clears
                // both.
                if (getHeaderBinding(OnlineNativeBuyFragment.this) != null && getBrandView(OnlineNativeBuyFragment.this) != null) {
                    if (listTopModel == null) {
                        getBrandView(OnlineNativeBuyFragment.this).setData(null);
                        getHeaderBinding(OnlineNativeBuyFragment.this).selfBrandMindView.setData(null);
                        return;
                    }

                    getBrandView(OnlineNativeBuyFragment.this).setData(listTopModel.topBrandModel);
                    SelfBrandMindModel selfBrandMindModel = listTopModel.selfBrandMindModel;
                    if (selfBrandMindModel != null) {
                        getHeaderBinding(OnlineNativeBuyFragment.this).selfBrandMindView.setData(selfBrandMindModel);
                        mFragmentBuyBinding.setTitleText(selfBrandMindModel.bgImg);
                    } else {
                        getHeaderBinding(OnlineNativeBuyFragment.this).selfBrandMindView.setData(null);
                        mFragmentBuyBinding.setTitleText(null);
                    }

                    // The filter bar's top corner follows the brand-mind gradient when there is
                    // one. It is hidden when the brand view has data or in integration mode. In
                    // every other case it shows its default style.
                    boolean hasDescBgGradient = !EmptyUtil.isEmpty(getHeaderBinding(OnlineNativeBuyFragment.this).selfBrandMindView.getDescBgGradient());
                    List<String> descBgGradient = getHeaderBinding(OnlineNativeBuyFragment.this).selfBrandMindView.getDescBgGradient();
                    if (hasDescBgGradient) {
                        getHeaderBinding(OnlineNativeBuyFragment.this).onlineFilterView.updateTopCorner(true, descBgGradient);
                        getHeaderBinding(OnlineNativeBuyFragment.this).onlineFilterView.getTopCornerView().setVisibility(View.VISIBLE);
                    } else if (getBrandView(OnlineNativeBuyFragment.this).hasData() || isIntegrationMode(OnlineNativeBuyFragment.this)) {
                        getHeaderBinding(OnlineNativeBuyFragment.this).onlineFilterView.getTopCornerView().setVisibility(View.GONE);
                    } else {
                        getHeaderBinding(OnlineNativeBuyFragment.this).onlineFilterView.updateTopCorner(false, descBgGradient);
                        getHeaderBinding(OnlineNativeBuyFragment.this).onlineFilterView.getTopCornerView().setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        nativeBuyViewModel.observeCarListData(this, new BaseObserver() {
            @Override
            protected void onChangedImpl(@NonNull Object o) {
                // Any data change redraws the whole list; no finer notification is used.
                onCarListDataChanged(OnlineNativeBuyFragment.this);
            }
        });

        nativeBuyViewModel.observeCarListTitle(this, new BaseObserver<String>() {
            @Override
            protected void onChangedImpl(@NonNull String s) {
                // The emitted string serves as the incident id; pending exposure durations are
                // flushed under it before it replaces the stored id.
                accessFlushExposureDurations(OnlineNativeBuyFragment.this, s);
                updateIncidentId(OnlineNativeBuyFragment.this, s);
            }
        });

        nativeBuyViewModel.observeListPage(this, new BaseObserver<ListPageModel>() {
            @Override
            protected void onChangedImpl(@NonNull ListPageModel listPageModel) {
                // Pending durations are flushed before the page is bound, because they are keyed
                // by list position and the new page may change which car sits at a position.
                String incidentId = MtiIncidentIdInstance.getInstance().getIncidentId();
                accessFlushExposureDurations(OnlineNativeBuyFragment.this, incidentId);
                updateIncidentId(OnlineNativeBuyFragment.this, incidentId);
                accessBindListPage(OnlineNativeBuyFragment.this, listPageModel);
                if (isCopyMode()) {
                    onCopyModeListLoaded(OnlineNativeBuyFragment.this);
                }

                // Every page delivery also runs refreshFilterViews, which recomputes collect and
                // subscribe marks and reloads option data and market options for the selected
                // city, then updates the city guide and the end footer.
                updateHeaderViews(OnlineNativeBuyFragment.this);
                updateTopTips(OnlineNativeBuyFragment.this);
                updateBottomTips(OnlineNativeBuyFragment.this);
                if (mManager != null) mManager.dismissPopup();
                // Config items are handled only on the first page of a load and only on the
                // search-result layout.
                if (!listPageModel.mIsRefresh || !isFirstPageShown(OnlineNativeBuyFragment.this)) {
                    return;
                }

                // A non-empty config list sets the brand tab text from the config item. Otherwise
                // only the filter ids are kept and the brand tab shows the view model's display
                // name for "品牌".
                if (listPageModel.listConFigInfo != null && !EmptyUtil.isEmpty(listPageModel.listConFigInfo.list)) {
                    accessUpdateConfigItems(OnlineNativeBuyFragment.this, listPageModel.listConFigInfo.list, listPageModel.listConFigInfo.filterIds);
                } else {
                    if (listPageModel.listConFigInfo != null && !TextUtils.isEmpty(listPageModel.listConFigInfo.filterIds)) {
                        setLastSourceName(OnlineNativeBuyFragment.this, listPageModel.listConFigInfo.filterIds);
                    }
                    getFilterBarModel(OnlineNativeBuyFragment.this).mBrandSelText.set(getNativeBuyViewModel(OnlineNativeBuyFragment.this).getDisplayName("品牌"));
                }
            }
        });

        nativeBuyViewModel.observeLiveAppointmentShown(this, new BaseObserver<Boolean>() {
            @Override
            protected void onChangedImpl(@NonNull Boolean aBoolean) {
                // Both paths update the live ad rows in the list header only; the fixed-top row in
                // the search result header is left as is.
                if (aBoolean) {
                    showLiveAppointment(OnlineNativeBuyFragment.this);
                } else {
                    hideLiveAppointment(OnlineNativeBuyFragment.this);
                }
            }
        });

        nativeBuyViewModel.observeSearchTitleBar(this, new BaseObserver<String>() {
            @Override
            protected void onChangedImpl(@NonNull String s) {
                getSearchTitleBarModel(OnlineNativeBuyFragment.this).mLocation.set(s);
            }
        });

        nativeBuyViewModel.observeOptions(this, new BaseObserver<HashMap<String, NValue>>() {
            @Override
            protected void onChangedImpl(@NonNull HashMap<String, NValue> options) {
                // orderModel.mParams is cleared and refilled, so it mirrors the view model's
                // options exactly; updateSelectedOptions then copies the same options into the
                // shared Options scope.
                getOrderObservable(OnlineNativeBuyFragment.this).mParams.clear();
                getOrderObservable(OnlineNativeBuyFragment.this).mParams.putAll(options);
                updateSelectedOptions(OnlineNativeBuyFragment.this, options);

                ListSelectOptionsModel selectOptionsModel = OptionService.getInstance().getSelectOptions();
                if (selectOptionsModel == null) return;
                PriceOptionModel priceOption = selectOptionsModel.getPriceModel();
                LicenseRoadHaulOptionModel licenseRoadHaulOption = selectOptionsModel.getLicenseRoadHaul();
                // Each filter tab highlights when one of its fields is selected. Brand: minor, tag
                // or car_id. Price: the price field, the initial or monthly range field, or
                // finance_types. Sort: order. Age/mileage: either the license date or the road
                // haul field. Fields missing from the option model count as not selected.
                boolean isBrandSelect = getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey("minor") || getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey("tag") || getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey("car_id");
                getFilterBarModel(OnlineNativeBuyFragment.this).mIsBrandSelectPopup.set(isBrandSelect);
                boolean isPriceSelect = (priceOption != null && (getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey(priceOption.mFieldName) || (priceOption.mInitialPriceRange != null && getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey(priceOption.mInitialPriceRange.mFieldName)) || (priceOption.mMonthlyPriceRange != null && getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey(priceOption.mMonthlyPriceRange.mFieldName)))) || getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey("finance_types");
                getFilterBarModel(OnlineNativeBuyFragment.this).mIsPriceSelectPopup.set(isPriceSelect);
                final boolean isOrderSelect = getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey("order");
                getFilterBarModel(OnlineNativeBuyFragment.this).mIsSortSelectPopup.set(isOrderSelect);
                getFilterBarModel(OnlineNativeBuyFragment.this).mIsSortArrowUp.set(false);
                boolean isLicenseRoadHaulSelect = licenseRoadHaulOption != null && ((licenseRoadHaulOption.licenseDate != null && getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey(licenseRoadHaulOption.licenseDate.mFieldName)) || (licenseRoadHaulOption.roadHaul != null && getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey(licenseRoadHaulOption.roadHaul.mFieldName)));
                getFilterBarModel(OnlineNativeBuyFragment.this).mIsLicenseRoadHaulPopup.set(isLicenseRoadHaulSelect);

                boolean hasBrandStoryTab = false;
                HashMap<String, List<String>> filterMap;
                if (OptionService.getInstance().getAdvanceOption() != null) {
                    filterMap = OptionService.getInstance().getAdvanceOption().getFilterMap();
                } else {
                    filterMap = null;
                }

                // The loop decides mIsFilterPopup: it stays true once any key is an advanced
                // filter key or one of intention_options, tag and finance_types, and it ends at
                // that key. Keys visited after that break are never checked for a keyword or a
                // fromSource match, so the order of the HashMap affects hasBrandStoryTab.
                if (options != null && options.size() > 0) {
                    Set<String> keys = options.keySet();
                    Iterator<String> it = keys.iterator();
                    String key;
                    NValue value;
                    while (it.hasNext()) {
                        key = it.next();
                        value = options.get(key);
                        // A keyword or intention option becomes the shown search text;
                        // setSearchText also stores it as fromSource, so the check on the next
                        // line then matches.
                        if (("key_word".equals(key) || "intention_options".equals(key)) && value != null) {
                            setSearchKeyword(OnlineNativeBuyFragment.this, value.name);
                            updateSearchText(OnlineNativeBuyFragment.this, getPageSource(OnlineNativeBuyFragment.this));
                        }
                        if (!TextUtils.isEmpty(getPageSource(OnlineNativeBuyFragment.this)) && value != null && getPageSource(OnlineNativeBuyFragment.this).equals(value.name)) {
                            hasBrandStoryTab = true;
                        }
                        if (filterMap == null || !filterMap.containsKey(key)) {
                            if (!"intention_options".equals(key) && !"tag".equals(key) && !"finance_types".equals(key)) {
                                getFilterBarModel(OnlineNativeBuyFragment.this).mIsFilterPopup.set(false);
                            } else {
                                getFilterBarModel(OnlineNativeBuyFragment.this).mIsFilterPopup.set(true);
                                break;
                            }
                        } else {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mIsFilterPopup.set(true);
                            break;
                        }
                    }
                } else {
                    getFilterBarModel(OnlineNativeBuyFragment.this).mIsFilterPopup.set(false);
                }

                // When no selected option's name equals fromSource, the shown keyword no longer
                // matches the selection and is cleared.
                if (!hasBrandStoryTab) {
                    clearSearchKeyword(OnlineNativeBuyFragment.this);
                }

                if (isFirstPageShown(OnlineNativeBuyFragment.this)) {
                    // 价格
                    if (isPriceSelect) {
                        // The price label uses the first of the main, initial and monthly fields
                        // whose option has both a name and a value; with none of them, or no price
                        // selection, the label is "价格".
                        if (priceOption != null && getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey(priceOption.mFieldName) && getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mFieldName) != null && !TextUtils.isEmpty(getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mFieldName).name) && !TextUtils.isEmpty(getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mFieldName).value)) {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mPriceSelText.set(getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mFieldName).name);
                        } else if (priceOption != null && priceOption.mInitialPriceRange != null && getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey(priceOption.mInitialPriceRange.mFieldName) && getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mInitialPriceRange.mFieldName) != null && !TextUtils.isEmpty(getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mInitialPriceRange.mFieldName).name) && !TextUtils.isEmpty(getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mInitialPriceRange.mFieldName).value)) {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mPriceSelText.set(getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mInitialPriceRange.mFieldName).name);
                        } else if (priceOption != null && priceOption.mMonthlyPriceRange != null && getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey(priceOption.mMonthlyPriceRange.mFieldName) && getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mMonthlyPriceRange.mFieldName) != null && !TextUtils.isEmpty(getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mMonthlyPriceRange.mFieldName).name) && !TextUtils.isEmpty(getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mMonthlyPriceRange.mFieldName).value)) {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mPriceSelText.set(getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mMonthlyPriceRange.mFieldName).name);
                        } else {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mPriceSelText.set("价格");
                        }
                    } else {
                        getFilterBarModel(OnlineNativeBuyFragment.this).mPriceSelText.set("价格");
                    }
                    // 品牌
                    boolean isExist = getConfigItemData(OnlineNativeBuyFragment.this) != null && "tag".equals(getConfigItemData(OnlineNativeBuyFragment.this).fieldName);
                    // Brand label priority is minor, then tag, then car_id; car_year counts only
                    // when the config item's field is "tag". If none qualifies, the label keeps
                    // its previous text.
                    if (isBrandSelect || isExist) {
                        NValue nMinor = getOrderObservable(OnlineNativeBuyFragment.this).mParams.get("minor");
                        NValue nTag = getOrderObservable(OnlineNativeBuyFragment.this).mParams.get("tag");
                        NValue nCar = getOrderObservable(OnlineNativeBuyFragment.this).mParams.get("car_id");
                        NValue nAsapCar = getOrderObservable(OnlineNativeBuyFragment.this).mParams.get("car_year");
                        if (nMinor != null && !TextUtils.isEmpty(nMinor.name) && !TextUtils.isEmpty(nMinor.value)) {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mBrandSelText.set(nMinor.name);
                        } else if (nTag != null && !TextUtils.isEmpty(nTag.name) && !TextUtils.isEmpty(nTag.value)) {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mBrandSelText.set(nTag.name);
                        } else if (nCar != null && !TextUtils.isEmpty(nCar.name) && !TextUtils.isEmpty(nCar.value)) {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mBrandSelText.set(nCar.name);
                        } else if (isExist && nAsapCar != null && !TextUtils.isEmpty(nAsapCar.name) && !TextUtils.isEmpty(nAsapCar.value)) {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mBrandSelText.set(nAsapCar.name);
                        }
                    }
                    if (isLicenseRoadHaulSelect) {
                        NValue nLicenseDate = getOrderObservable(OnlineNativeBuyFragment.this).mParams.get("license_date");
                        NValue nRoadHaul = getOrderObservable(OnlineNativeBuyFragment.this).mParams.get("road_haul");
                        // License date is shown before road haul; with neither, the label returns
                        // to "车龄/里程".
                        if (nLicenseDate != null && !TextUtils.isEmpty(nLicenseDate.name) && !TextUtils.isEmpty(nLicenseDate.value)) {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mLicenseRoadHaul.set(nLicenseDate.name);
                        } else if (nRoadHaul != null && !TextUtils.isEmpty(nRoadHaul.name) && !TextUtils.isEmpty(nRoadHaul.value)) {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mLicenseRoadHaul.set(nRoadHaul.name);
                        } else {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mLicenseRoadHaul.set("车龄/里程");
                        }
                    } else {
                        getFilterBarModel(OnlineNativeBuyFragment.this).mLicenseRoadHaul.set("车龄/里程");
                    }
                } else {
                    // Outside the search-result layout the price and age labels are reset, but the
                    // brand label is not touched.
                    getFilterBarModel(OnlineNativeBuyFragment.this).mPriceSelText.set("价格");
                    getFilterBarModel(OnlineNativeBuyFragment.this).mLicenseRoadHaul.set("车龄/里程");
                }
            }
        });

        nativeBuyViewModel.observeFilterBar(this, new BaseObserver<String>() {
            @Override
            protected void onChangedImpl(@NonNull String s) {
                // The sort tab's highlight follows isOrderDefault, and its arrow points down after
                // every update.
                getFilterBarModel(OnlineNativeBuyFragment.this).mSortTip.set(s);
                getFilterBarModel(OnlineNativeBuyFragment.this).mIsSortSelectPopup.set(getNativeBuyViewModel(OnlineNativeBuyFragment.this).isOrderDefault());
                getFilterBarModel(OnlineNativeBuyFragment.this).mIsSortArrowUp.set(false);
            }
        });

        this.nativeBuyViewModel.observeLiveAppointment(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> modelNoDataResource) {
                // Success marks the stored adModel as booked in the list, with a full notify only
                // when a row changed, and then updates the fixed-top live ad rows in both headers.
                switch (modelNoDataResource.status) {
                    case -1:
                        ToastUtil.showHint(getString(R.string.reservation_fail));
                        break;
                    case 2:
                        if (getBuyCarListAdapter(OnlineNativeBuyFragment.this) != null && getBuyCarListAdapter(OnlineNativeBuyFragment.this).updateLiveAdAppointment(getAdModel(OnlineNativeBuyFragment.this), true)) {
                            getHeaderFooterAdapter(OnlineNativeBuyFragment.this).notifyDataSetChanged();
                        }

                        accessUpdateLiveAdViews(OnlineNativeBuyFragment.this, getSearchResultBinding(OnlineNativeBuyFragment.this).llAdFixtop, true);
                        accessUpdateLiveAdViews(OnlineNativeBuyFragment.this, getHeaderBinding(OnlineNativeBuyFragment.this).llAdFixtop, true);
                        break;
                }
            }
        });

        this.nativeBuyViewModel.observeRecommendPop(this, new BaseObserver<Resource<Model<ListRecommendPopModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ListRecommendPopModel>> modelResource) {
                // A pop model is kept even when it is not shown. It is shown only when the browse
                // count is positive and the pop was not already shown for that count;
                // showRecommendPop records the count as shown.
                if (modelResource != null && modelResource.model != null) {
                    switch (modelResource.status) {
                        case 2:
                            setRecommendPopModel(OnlineNativeBuyFragment.this, modelResource.model.data);
                            if (getRecommendPopModel(OnlineNativeBuyFragment.this) != null) {
                                int detailfit = DetailUtil.getBrowseCount();
                                if (detailfit > 0 && !DetailUtil.isPopShown(detailfit)) {
                                    showRecommendPop(OnlineNativeBuyFragment.this, getRecommendPopModel(OnlineNativeBuyFragment.this), detailfit);
                                }
                            }
                            break;
                    }
                }
            }
        });

        nativeBuyViewModel.observeCounselUrl(this, new BaseObserver<Resource<Model<ModelCounselUrl>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ModelCounselUrl>> modelResource) {
                // Status 1 means loading and shows the progress dialog; status 2 closes it and
                // opens the returned URL; any other status just closes it.
                switch (modelResource.status) {
                    case 2:
                        dismissProgressDialog();
                        Common.getService(OpenAPIService.class).openPage(getContext(), modelResource.model.data.url);
                        break;
                    case 1:
                        showProgressDialog();
                        break;
                    default:
                        dismissProgressDialog();
                        break;
                }
            }
        });
    }

    private String showMoreFilter;
    private String showBrandPage;
    private String recallScene;
    private OnlineFragmentBuyHeaderBinding headerBinding;
    //车系车型相关信息
    private String filterIds;
    /**
     * Qpres that comes with the recommend tab, reported for recommended cars.
     */
    private String popQpres;
    /**
     * Incident id last stored through updateIncidentId.
     */
    private String incidentId;
    private boolean loginGuideShown;
    /**
     * Compare or collection entry config from the contrast observer; null hides the entry badges.
     */
    private ContrastModel contrastModel;
    private View contrastView;
    /**
     * Thumbnail of the car whose operation icon was tapped, passed to the curve animation through
     * setUrl.
     */
    private String compareAnimTag;

    private void handleOperationClick(String sa) {
        // Runs the operation item stored by onCarOperationClick. "compare" adds the stored clueId
        // to the compare list; any other alias opens the item URL with clueId appended as a query
        // parameter and sa as the mti.
        if (operationItem == null) {
            return;
        }
        if ("compare".equals(operationItem.alias)) {
            if (nativeBuyViewModel != null) {
                nativeBuyViewModel.addContrast(clueId);
            }
        } else if ("similar".equals(operationItem.alias)) {
            Common.getInstance().getService(OpenAPIService.class).openNativePage(getHostActivity(),
                    appendClueId(operationItem.url), "", "", sa);
        } else {
            Common.getInstance().getService(OpenAPIService.class).openNativePage(getHostActivity(),
                    appendClueId(operationItem.url), "", "", sa);
        }
    }

    private void notifyTabVisibility(boolean showTabs) {
        // Acts only while the page is visible and not a copy; the bottom placeholder is shown
        // while the main tabs are hidden and hidden while they show.
        if (!isCopyMode() && getVisibility2() == View.VISIBLE) {
            MainTabStatusEvent tabStatusEvent = new MainTabStatusEvent("tab_show_status", showTabs);
            EventBusService.getInstance().register(tabStatusEvent);
            mFragmentBuyBinding.zhanweiHook.setVisibility(showTabs ? View.GONE : View.VISIBLE);
        }
    }

    static void setPopupAnchorView(OnlineNativeBuyFragment fragment, View view) {
        fragment.popupAnchorView = view;
    }

    private void hideRecommendPop() {
        // isCityTipShown is used here as a one-shot guard. It is set before the animation starts,
        // so the close click and the 5-second auto-hide animate only once; showRecommendPop sets
        // it back to false. The model is dropped only when the slide-out ends.
        if (!isCityTipShown && mFragmentBuyBinding.layoutRecommendPopContainer.getRoot().getVisibility() != View.GONE) {
            Animation leftOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.view_from_left_to_right);
            leftOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mFragmentBuyBinding.layoutRecommendPopContainer.getRoot().setVisibility(View.GONE);
                    setRecommendPopModel(OnlineNativeBuyFragment.this, null);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            isCityTipShown = true;
            mFragmentBuyBinding.layoutRecommendPopContainer.getRoot().startAnimation(leftOutAnim);
        }
    }

    private void refreshChangedItems() {
        // Turns the long-press hint off on every row and redraws only the rows that changed,
        // offset by the header count.
        List<Integer> changedIndexList = buyCarListAdapter.updateTipEnable(false);
        if (!EmptyUtil.isEmpty(changedIndexList)) {
            int positionOffset = headerFooterAdapter.getHeaderCount();
            for (int itemPosition : changedIndexList) {
                headerFooterAdapter.notifyItemChanged(itemPosition + positionOffset);
            }
        }
    }

    static void accessRefreshPageState(OnlineNativeBuyFragment fragment) {
        // Static accessors such as this one and those below let the anonymous observers and
        // listeners reach private members through a single named entry point.
        fragment.refresh();
    }

    static void accessResetPageState(OnlineNativeBuyFragment fragment) {
        fragment.resetViewModel();
    }

    private CarModel buildSubscribeCarModel(ListCarCardModel.SubscribeCard cardModel, String showType) {
        // The card is deep-copied so that two rows built from one SubscribeCard (addReason 1 adds
        // a "try" row and a "look" row) can carry different listShowType values without sharing
        // state.
        CarModel carModel = new CarModel();
        ListCarCardModel.SubscribeCard subscribeCard = cardModel.deepCopy();
        subscribeCard.listShowType = showType;
        carModel.subscribeCard = subscribeCard;
        return carModel;
    }

    private void updateTabTypeOnRefresh(RefreshLayout refreshLayout) {
        // Installed as the load-more listener; it only sets the car list source to the active
        // recommend tab type, or "" when the tab is not attached.
        nativeBuyViewModel.setCarListSource(recommendTabView != null
                && headerFooterAdapter.containsHeaderView(recommendTabView) ? recommendTabView.getTabType() : "");
    }

    private void showReplaceDialog(SubmitScribeModel.ReplaceDialogModel replaceDialogModel) {
        if (replaceDialogModel == null) {
            return;
        }
        // The dialog cannot be dismissed by back or an outside tap. Confirm re-submits the
        // subscription using fromSource as the id; both buttons track their label, and the
        // dialog's exposure is reported once when it is built.
        new SimpleDialog.Builder(getHostActivity())
                .setCancelable(false)
                .setType(2)
                .setTitle(replaceDialogModel.title)
                .setMessage(replaceDialogModel.msg)
                .setConfirmButton(replaceDialogModel.sureBtn, new OnInterceptMultiClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        accessUpdateSubscribeStatus(OnlineNativeBuyFragment.this, getPageSource(OnlineNativeBuyFragment.this), true);
                        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "change_popup", "button", ""))
                                .put("button_name", replaceDialogModel.sureBtn)
                                .getParams());
                    }
                })
                .setCancelButton(replaceDialogModel.cancelBtn, new OnInterceptMultiClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "change_popup", "button", ""))
                                .put("button_name", replaceDialogModel.cancelBtn)
                                .getParams());
                    }
                }).show();
        TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "change_popup", "", ""))
                .getParams());
    }

    static void accessHideRecommendPop(OnlineNativeBuyFragment fragment) {
        fragment.hideRecommendPop();
    }

    private void updateSubscribeStatus(String newSetId, boolean isAsync) {
        // isAsync is passed straight to the view model; the result comes back through
        // observeSubmitResult.
        addSubscribeViewModel.submitSubscribe(newSetId, isAsync);
    }

    private CarListBrandChangeBusModel buildBrandChangeModel() {
        // The brand pages get the current selection plus a source of "list-" and this instance's
        // hashCode, which is how onEventFromNewBrand recognizes replies meant for this fragment.
        Options options = getOptions();
        CarListBrandChangeBusModel model = CarListBrandChangeBusModel.mapNValueMapToObject(options.getSelectedOptions());
        model.source = "list-" + hashCode();
        return model;
    }

    private Bundle buildFilterBundle(CarListBrandChangeBusModel busModel) {
        Bundle args = new Bundle();
        args.putString("params", JsonUtil.toJson(busModel));
        args.putString("filterIds", this.filterIds);
        return args;
    }

    private CarListBrandChangeBusModel.FilterModel buildFilterModel() {
        // Reads configItemData without a null check; the only callers go through
        // dispatchBrandChoose after isConfigItemComplete has passed. The display name and filter
        // names both take the config name.
        CarListBrandChangeBusModel.FilterModel filterModel = new CarListBrandChangeBusModel.FilterModel();
        filterModel.filterId = configItemData.id;
        filterModel.filterNames = filterModel.displayName = configItemData.name;
        filterModel.filterValue = configItemData.value;
        return filterModel;
    }

    static int getListScrollOffset(OnlineNativeBuyFragment fragment) {
        return fragment.listScrollOffset;
    }

    static void accessReportItemExposure(OnlineNativeBuyFragment fragment) {
        fragment.reportItemExposure();
    }

    private static void resetFilterVersionFlag(SharePreferenceManager instance) {
        // Once the price prefix has been stripped, the flag is cleared on a background thread so
        // the strip runs only once per flag set.
        instance.putBoolean("isNewFilterVersion", false);
    }

    private static void markNewPriceVersion(SharePreferenceManager instance) {
        instance.putBoolean("isNewPriceVersion", true);
    }

    private void showCarCountTip(TextView view, CarCountModel model, int type) {
        // Type 2 never shows the tip. If the tip is already showing, only its text changes and the
        // running 2-second hide keeps its time. Otherwise the tip appears and hides 2000 ms later.
        // mTotalDes, read as HTML, is used when present; otherwise the formatted count is shown.
        if (type == 2) {
            return;
        }
        if (view.isShown()) {
            TextViewBindingAdapter.setHtmlText(view,
                    TextUtils.isEmpty(model.mTotalDes)
                    ? getContext().getString(R.string.find_new_car_count, Integer.valueOf(model.mTotal)) : model.mTotalDes);
            return;
        }
        view.setVisibility(View.VISIBLE);
        TextViewBindingAdapter.setHtmlText(view,
                TextUtils.isEmpty(model.mTotalDes)
                ? getContext().getString(R.string.find_new_car_count, Integer.valueOf(model.mTotal)) : model.mTotalDes);
        ThreadManager.postOnUiDelayed(() -> hideCountTip(view), 2000);
    }

    static boolean isEventPopShown(OnlineNativeBuyFragment fragment) {
        return fragment.isEventPopShown;
    }

    static void accessReportRecommendTabExposure(OnlineNativeBuyFragment fragment) {
        fragment.reportRecommendTabExposure();
    }

    /**
     * Tracks how long the list items stay visible and reports the collected durations.
     */
    private void reportItemExposure() {
        // Measures how long each list row stays on screen. Rows are converted to list indexes by
        // subtracting the header count, and negatives clamp to 0; with two headers, a first fully
        // visible row of 3 and a last visible row of 6 give indexes 1 to 4. The start is the first
        // completely visible row, while the end includes a partly visible row.
        String incidentId = MtiIncidentIdInstance.getInstance().getIncidentId();
        int headerCount = headerFooterAdapter.getHeaderCount();
        LinearLayoutManager layoutManager = (LinearLayoutManager) mFragmentBuyBinding.recyclerView.getLayoutManager();
        int first = layoutManager.findFirstCompletelyVisibleItemPosition() - headerCount;
        int index = 0;
        if (first < 0) {
            first = 0;
        }
        int last = layoutManager.findLastVisibleItemPosition() - headerCount;
        if (last < 0) {
            last = 0;
        }
        if (getVisibility2() == View.VISIBLE) {
            List<Integer> visiblePositions = new ArrayList<>();
            for (int i = 0; i < last - first + 1; i++) {
                visiblePositions.add(Integer.valueOf(first + i));
            }
            // Rows that have left the visible range get their time computed; a stay of at least
            // 500 ms is kept, and the start time is removed either way. Iterating while removing
            // works because the map is a ConcurrentHashMap.
            if (!visibleStartTimes.isEmpty()) {
                for (Map.Entry<Integer, Long> entry : visibleStartTimes.entrySet()) {
                    int position = entry.getKey().intValue();
                    if (!visiblePositions.contains(position)) {
                        long duration = System.currentTimeMillis() - entry.getValue().longValue();
                        if (duration >= 500L) {
                            exposureDurations.put(position, duration);
                        }
                        visibleStartTimes.remove(Integer.valueOf(position));
                    }
                }
            } else {
                // New start times are written only when no row is being timed, so rows that enter
                // while others are still timed are not added in this pass.
                for (; index < visiblePositions.size(); index++) {
                    visibleStartTimes.put(visiblePositions.get(index), System.currentTimeMillis());
                }
            }
            // More than three stored durations are sent on a pool thread through
            // reportExposureDurations, which clears them as it reports. A hidden page flushes them
            // instead.
            if (exposureDurations.size() > 3) {
                reportExposureDurations(exposureDurations, incidentId);
            }
        } else {
            flushExposureDurations(incidentId);
        }
    }

    static boolean isIntegrationSearch(OnlineNativeBuyFragment fragment) {
        return fragment.isIntegrationSearch;
    }

    static void accessFinishRefreshing(OnlineNativeBuyFragment fragment) {
        fragment.finishRefreshing();
    }

    private void reportRecommendTabExposure() {
        // The 200 ms delay lets the tab lay out before its visibility is measured; exposure is
        // reported only when the tab is attached and on screen.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
                    if (ViewExposureUtils.isViewVisible(recommendTabView)) {
                        recommendTabView.reportVisibleExposure(buyCarListAdapter.getCarModels().size(),
                                nativeBuyViewModel.getBuyCarListViewModel().mQpres, getExtraParams(OnlineNativeBuyFragment.this), getListSource());
                    }
                }
            }
        }, 200);
    }

    private void onScrollTopClick(View view) {
        scrollToTop();
    }

    static BuyListAdsDispatcher getAdsDispatcher(OnlineNativeBuyFragment fragment) {
        return fragment.adsDispatcher;
    }

    static Options accessGetOptions(OnlineNativeBuyFragment fragment) {
        return fragment.getOptions();
    }

    private void onSearchCarSeriesClick(SearchCarSeriesModel model) {
        // Needs a link URL. It opens the series page and tracks the click with the same mti.
        if (model != null && !TextUtils.isEmpty(model.mLinkUrl)) {
            Common.getService(OpenAPIService.class)
                    .openNativePage(getHostActivity(), model.mLinkUrl, "", "",
                            MtiTrackCarExchangeConfig.buildPageMti("list", "audi_strategy", "clk", ""));
            HashMap<String, String> analysisMap = new HashMap<>();
            analysisMap.put("reco_tag", model.mTagName);
            analysisMap.put("select_info", getOptions().toMapString());
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "audi_strategy", "clk", ""))
                    .put("anls_info", analysisMap.toString())
                    .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .getParams());
        }
    }

    private void syncMarketTagSelection() {
        // Brings the tag highlight map in line with the view model. Tags of type "list" are keyed
        // "list_" plus their index: their selection comes from isListFilterSelected, their group
        // text is refreshed when showGroupFilter is 1, and their child popup flag is reset to
        // false. Other tags are keyed by mValue and are written only when the stored value
        // differs, which avoids needless observable callbacks.
        List<NewMarketingTagModel.NewMarketingTagValue> tagValues = nativeBuyViewModel.getMarketingTags();
        if (!EmptyUtil.isEmpty(tagValues)) {
            for (int i = 0; i < tagValues.size(); i++) {
                NewMarketingTagModel.NewMarketingTagValue value = tagValues.get(i);
                String mValue = value.mValue;
                boolean mIsSelect = value.mIsSelect;
                if ("list".equals(value.type) && filterBarModel.mAugNavigationSelectMap.containsKey("list_" + i)) {
                    filterBarModel.mAugNavigationSelectMap.get("list_" + i).set(nativeBuyViewModel.isListFilterSelected(i));
                    if (value.showGroupFilter == 1) {
                        filterBarModel.mAugNavigationChildShowMsgMap.get("list_" + i).set(nativeBuyViewModel.getSelectedTagTypeNames(i));
                    }
                    filterBarModel.mAugNavigationChildShowMap.get("list_" + i).set(Boolean.FALSE);
                } else if (!TextUtils.isEmpty(mValue) && filterBarModel.mAugNavigationSelectMap.containsKey(mValue)
                        && filterBarModel.mAugNavigationSelectMap.get(mValue).get().booleanValue() != mIsSelect) {
                    filterBarModel.mAugNavigationSelectMap.get(mValue).set(mIsSelect);
                }
            }
        }
        // The market row redraws its chips from the updated map.
        if (marketFilterView != null) {
            marketFilterView.refreshTags();
        }
    }

    static FilterBarObservableModel getFilterBarModel(OnlineNativeBuyFragment fragment) {
        // Accessors from here on that take the fragment as an argument return or forward to the
        // field or method they name unless a comment says otherwise.
        return fragment.filterBarModel;
    }

    static void accessInitListData(OnlineNativeBuyFragment fragment) {
        // Forwards to refreshData, which rebuilds the navigation tabs and republishes the current
        // options.
        fragment.refreshData();
    }

    private void dispatchPopType(int type) {
        // Tab index mapping shared with mPendingTabIndex: 0 sort, 1 brand, 2 price, 3 the full
        // filter page, 4 age and mileage; any other value, including the idle -1, does nothing.
        switch (type) {
            case 0:
                showPopupWindow(PopupWindowType.PopType.SORT);
                break;
            case 1:
                showPopupWindow(PopupWindowType.PopType.BRAND);
                break;
            case 2:
                showPopupWindow(PopupWindowType.PopType.PRICE);
                break;
            case 3:
                openFilterPage(false);
                break;
            case 4:
                showPopupWindow(PopupWindowType.PopType.LICENSE_ROAD_HAUL);
                break;
            default:
                break;
        }
    }

    static FooterViewApril getFooterView(OnlineNativeBuyFragment fragment) {
        return fragment.footerView;
    }

    static void accessUpdateConfigItems(OnlineNativeBuyFragment fragment, List<ListPageModel.ConfigItemData> list, String filterIds) {
        fragment.updateConfigItems(list, filterIds);
    }

    static GzHeaderAndFooterAdapter getHeaderFooterAdapter(OnlineNativeBuyFragment fragment) {
        return fragment.headerFooterAdapter;
    }

    /**
     * 显示推荐框
     */
    private void showRecommendPop(ListRecommendPopModel model, int position) {
        // Needs a title and a URL. The browse count passed in is saved as shown so the same count
        // will not trigger the pop again. isCityTipShown is set back to false so hideRecommendPop
        // can run. The pop sits 40 dp below the order bar's screen y. When the slide-in ends, a
        // 5-second timer hides it again, and the exposure is reported at once.
        if (model != null && !TextUtils.isEmpty(model.mTitle) && !TextUtils.isEmpty(model.mUrl)) {
            DetailUtil.savePopShow(position);
            isCityTipShown = false;
            if (orderView != null) {
                RelativeLayout.LayoutParams llp;
                llp = (RelativeLayout.LayoutParams) mFragmentBuyBinding.layoutRecommendPopContainer.getRoot().getLayoutParams();
                int[] location = new int[2];
                orderView.getLocationOnScreen(location);
                int y = location[1];
                llp.topMargin = y + ScreenUtil.dip2px(40.0F);
                mFragmentBuyBinding.layoutRecommendPopContainer.getRoot().setLayoutParams(llp);
            }
            eventPopBinding.setRecommendPopModel(model);
            Animation rightInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.view_from_right_to_left);
            rightInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ThreadManager.postOnUiDelayed(() -> hidePopAction(), 5000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                private void hidePopAction() {
                    hideRecommendPop();
                }
            });
            mFragmentBuyBinding.layoutRecommendPopContainer.getRoot().startAnimation(rightInAnimation);
            mFragmentBuyBinding.layoutRecommendPopContainer.getRoot().setVisibility(View.VISIBLE);
            String mti = MtiTrackCarExchangeConfig.buildPageMti("list", "retention", "", "");
            Map<String, String> analysisMap = new HashMap<>();
            analysisMap.put("select_info", getOptions().toMapString());
            analysisMap.put("reco_tag", model.mTagName);
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName()).setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list")).setMti(mti).put("anls_info", analysisMap.toString()).getParams());
        }
    }

    private void finishRefreshing() {
        // Ends both the refresh and the load-more spinners; bindListPage ends only the one that
        // matches the page type.
        mFragmentBuyBinding.recycleRefresh.finishRefresh();
        mFragmentBuyBinding.recycleRefresh.finishLoadMore();
    }

    private void clearSubscribeInfo(String clueId) {
        // The second argument is passed empty; the result comes back through observeDeleteResult.
        addSubscribeViewModel.deleteSubscribe(clueId, "");
    }

    private void applySubscribeState(boolean isDefault) {
        addSubscribeViewModel.submitDefaultSubscribe(isDefault);
    }

    private void applySuggestFilter(int filterIndex, ListSuggestFilterItemModel item) {
        onSuggestFilterClick(filterIndex, item);
    }

    private void updatePlateCityGuide() {
        // The guide is marked as showing in copy mode; it is enabled only while the page is
        // visible, not a copy, and the selected main tab is 1.
        plateCityPopupGuide.setShowing(isCopyMode());
        boolean guide = getVisibility2() == View.VISIBLE && !isCopyMode();
        plateCityPopupGuide.setEnabled(guide && cityGuideType == 1);
    }

    private void onRefreshData(RefreshLayout refreshLayout) {
        // Pull-to-refresh listener.
        nativeBuyViewModel.refreshCarList();
    }

    private void reportPageLoading() {
        // Records this page as loaded with the city service, together with whether the cached
        // version status is "1".
        Common.getService(CityService.class).saveCityChoice("pageLoading",
                getPageKey(), "1".equals(GlobalCache.getVersionStatus()));
    }

    private void updateLiveAdViews(LinearLayout linearLayout, boolean isExpanded) {
        // Only BuyCarListLiveAdView children are updated, each with the current adModel.
        int childCount = linearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = linearLayout.getChildAt(i);
            if (view instanceof BuyCarListLiveAdView) {
                ((BuyCarListLiveAdView) view).updateAppointmentStatus(adModel, isExpanded);
            }
        }
    }

    private void onBrandEntryClick() {
        // Without a complete config item the general brand page opens; otherwise the chooser
        // depends on the config field.
        if (!isConfigItemComplete()) {
            openNewBrandPage();
            return;
        }
        dispatchBrandChoose();
    }

    static OrderObservableModel accessOrderModel(OnlineNativeBuyFragment fragment) {
        return fragment.orderModel;
    }

    static void accessApplySearchKeyword(OnlineNativeBuyFragment fragment, String keyword) {
        fragment.setSearchText(keyword);
    }

    private String appendClueId(String url) {
        // An empty URL gives "" and nothing opens; otherwise clueId is appended as the "clueId"
        // query parameter.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("clueId", clueId);
        return builder.toString();
    }

    private void dispatchBrandChoose() {
        // "minor" opens the series chooser and "tag" the vehicle type chooser, both preset to the
        // config item; any other field opens the general brand page.
        CarListBrandChangeBusModel model = buildBrandChangeModel();
        String fieldName = configItemData.fieldName;
        if ("minor".equals(fieldName)) {
            openCarSeriesChooser(model);
        } else if ("tag".equals(fieldName)) {
            openVehicleTypeChooser(model);
        } else {
            openNewBrandPage();
        }
    }

    static PlateCityPopupGuide accessPlateCityPopupGuide(OnlineNativeBuyFragment fragment) {
        return fragment.plateCityPopupGuide;
    }

    static void accessHandleTitleAction(OnlineNativeBuyFragment fragment, String s) {
        fragment.handleOperationClick(s);
    }

    private void openImConsult() {
        // Opened after a successful login whose request code is LOGIN_FROM_MY_SERVICE.
        Common.getService(ImService.class).openImConsult(getHostActivity(), "", "buy_car_list_right_bottom");
    }

    private void openVehicleTypeChooser(CarListBrandChangeBusModel model) {
        // The tag value is replaced by the config item, and tagId tells the chooser which vehicle
        // type to preselect.
        ensureTagValue(model);
        model.tagValue = buildFilterModel();
        Bundle bundle = buildFilterBundle(model);
        bundle.putString("tagId", configItemData.id);
        bundle.putInt("selectType", 1);
        bundle.putBoolean("selectOnSale", false);
        bundle.putString("filterSource", getListSource());
        bundle.putString("recallScene", getSourceFrom());
        Common.getService(OpenAPIService.class).openScheme(getHostActivity(), "cylavik://router/brand/vehicleType", bundle);
    }

    static String accessRecommendId(OnlineNativeBuyFragment fragment) {
        return fragment.recommendId;
    }

    static void accessShowCarCountView(OnlineNativeBuyFragment fragment, CarCountModel model, int firstVisiblePos) {
        fragment.showCarCountView(model, firstVisiblePos);
    }

    private void playCompareAnimation() {
        // A thumbnail flies on a curve from the tapped icon to the compare entry; when it lands,
        // the entry icon scales up and then back down. It plays only when an icon was tapped and
        // the compare entry is visible. In integration mode with a bound title bar the method
        // returns here whether or not the animation played.
        if (isIntegrationSearch) {
            IntegrationSearchTitleBarLayoutBinding binding = this.integrationSearchTitleBarBinding;
            if (binding != null) {
                // The curve animation plays only when the compare entry is shown and a source view
                // was clicked.
                if (clickedView != null && binding.compareRl.getVisibility() == View.VISIBLE) {
                    new CurveAnimation.CurveAnimBuilder(getHostActivity(), compareAnimOffset, this.integrationSearchTitleBarBinding.compareIv, mFragmentBuyBinding.superTitleBar)
                            .setListener(new CurveAnimation.CurveAnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            Animation scaleAnimation = AnimationUtils.loadAnimation(OnlineNativeBuyFragment.this.getHostActivity(),
                                    R.anim.view_scale);
                            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    Animation smallAnimation = AnimationUtils.loadAnimation(OnlineNativeBuyFragment.this.getHostActivity(),
                                            R.anim.view_scale_small);
                                    OnlineNativeBuyFragment.getIntegrationBinding(OnlineNativeBuyFragment.this).compareIv
                                            .startAnimation(smallAnimation);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {}

                                @Override
                                public void onAnimationStart(Animation animation) {}
                            });
                            OnlineNativeBuyFragment.getIntegrationBinding(OnlineNativeBuyFragment.this).compareIv
                                    .startAnimation(scaleAnimation);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {}

                        @Override
                        public void onAnimationStart(Animation animation) {}
                    }).setUrl(compareAnimTag).build().start();
                }
                return;
            }
        }
        // The old title bar gets the same animation when the integration binding is missing or
        // integration mode is off.
        OnlineBuycarPageSearchTitleBarLayoutBinding binding = this.searchTitleBarBinding;
        if (binding != null && clickedView != null && binding.compareRl.getVisibility() == View.VISIBLE) {
            new CurveAnimation.CurveAnimBuilder(getHostActivity(), compareAnimOffset, this.searchTitleBarBinding.compareIv, mFragmentBuyBinding.superTitleBar)
                    .setListener(new CurveAnimation.CurveAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    Animation scaleAnimation = AnimationUtils.loadAnimation(OnlineNativeBuyFragment.this.getHostActivity(),
                            R.anim.view_scale);
                    scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            Animation smallAnimation = AnimationUtils.loadAnimation(OnlineNativeBuyFragment.this.getHostActivity(),
                                    R.anim.view_scale_small);
                            OnlineNativeBuyFragment.getBuycarTitleBarBinding(OnlineNativeBuyFragment.this).compareIv
                                    .startAnimation(smallAnimation);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {}

                        @Override
                        public void onAnimationStart(Animation animation) {}
                    });
                    OnlineNativeBuyFragment.getBuycarTitleBarBinding(OnlineNativeBuyFragment.this).compareIv.startAnimation(scaleAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationStart(Animation animation) {}
            }).setUrl(compareAnimTag).build().start();
        }
    }

    /**
     * 列表可见卡片曝光埋点
     */
    private void trackVisibleCards() {
        // Tracks special cards on screen by carType: 3, 4 and 5 are pre-credit cards with
        // card_type "0", "1" and "2"; 203 is a rank card; 207 new energy; 208 the VIP card; 209
        // finance; 211 operation; 210 search chips. Plain car rows are left to the duration-based
        // exposure.
        GzHeaderAndFooterAdapter adapter = this.headerFooterAdapter;
        if (adapter != null && mFragmentBuyBinding != null && buyCarListAdapter != null) {
            int headerCount = adapter.getHeaderCount();
            LinearLayoutManager layoutManager = (LinearLayoutManager) mFragmentBuyBinding.recyclerView.getLayoutManager();
            int i = layoutManager.findFirstVisibleItemPosition() - headerCount;
            int last = layoutManager.findLastVisibleItemPosition() - headerCount;
            int itemCount = buyCarListAdapter.getItemCount();
            for (; i <= last; i++) {
                // Visible positions can fall on header rows, which give negative indexes, or on
                // footer rows past the end; both are skipped.
                if (i >= 0 && i < itemCount) {
                    CarModel item = buyCarListAdapter.getItem(i);
                    if (item != null) {
                        int carType = item.carType;
                        String serviceTrackingInfo = "";
                        if (carType != 3 && carType != 4 && carType != 5) {
                            if (carType == 203) {
                                Map map = new HashMap<>();
                                String trackingInfo = item.trackingInfo;
                                map.put("rank_list", item.mTitle);
                                map.putAll(Common.getService(ITrackingService.class).getParamsFromJson(trackingInfo));
                                map.put("p_mti", TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"));
                                PageType type = PageType.LIST;
                                map.put("mti",
                                        MtiTrackCarExchangeConfig.buildPageMti(type.getName(), "feed", "rank_card",
                                        String.valueOf(i)));
                                map.put("feed_index", String.valueOf(i));
                                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                        .setPageInfo(type.getName(), "", OnlineNativeBuyFragment.class.getName()).putAll(map)
                                        .put("recommend_id", recommendId).put("select_info", getOptions().toMapString())
                                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId()).getParams());
                                // Besides the card event, rank cards let both rankings view types
                                // re-report the cars they show.
                                BuyCarListRankingsViewType rankingsType = this.rankingsViewType;
                                if (rankingsType != null) {
                                    rankingsType.reportLastVisible();
                                }
                                AddBuyCarListRankingsViewType addRankingsType = this.addRankingsViewType;
                                if (addRankingsType != null) {
                                    addRankingsType.retrackRankingCar();
                                }
                            } else if (carType == 207) {
                                newEnergyCardItemViewType.trackCardShow();
                            } else if (carType == 208) {
                                Map map = new HashMap<>();
                                String trackingInfo = item.trackingInfo;
                                map.put("rank_list", item.mTitle);
                                map.put("card", "vip");
                                map.putAll(Common.getService(ITrackingService.class).getParamsFromJson(trackingInfo));
                                map.put("p_mti", TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"));
                                PageType type = PageType.LIST;
                                map.put("mti",
                                        MtiTrackCarExchangeConfig.buildPageMti(type.getName(), "feed", "vip_card",
                                        String.valueOf(i)));
                                map.put("feed_index", String.valueOf(i));
                                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                        .setPageInfo(type.getName(), "", OnlineNativeBuyFragment.class.getName()).putAll(map)
                                        .put("recommend_id", recommendId).put("select_info", getOptions().toMapString())
                                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId()).getParams());
                                gradeWithCarViewType.trackExposure();
                            } else if (carType == 209) {
                                FinanceCarListViewType financeType = this.financeCarViewType;
                                if (financeType != null) {
                                    financeType.refreshVisibleTracking();
                                }
                            } else if (carType == 211) {
                                OperationCarItemViewType operationType = this.operationCarItemViewType;
                                if (operationType != null) {
                                    operationType.trackCardExposure(i, recommendId, item.serviceTrackingInfo);
                                }
                            } else if (carType == 210) {
                                // Chip titles are joined with a trailing comma; titles "A" and "B"
                                // give the query "A,B,". Empty titles are skipped.
                                KeywordModel keywordModel = item.keywordModel;
                                StringBuilder builder = new StringBuilder();
                                if (!EmptyUtil.isEmpty(keywordModel.filterModels)) {
                                    for (KeywordModel.OperationFilterModel model : keywordModel.filterModels) {
                                        if (model != null && !TextUtils.isEmpty(model.title)) {
                                            builder.append(model.title);
                                            builder.append(",");
                                        }
                                    }
                                }
                                String mti = MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "search", String.valueOf(i));
                                ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder()
                                        .setPageInfo(PageType.LIST.getName(), "", BuyCarListPickViewType.class.getSimpleName())
                                        .setMti(mti).put("select_info", getOptions().toMapString()).put("recommend_id", recommendId)
                                        .put("type", keywordModel.type).put("query", builder.toString());
                                if (!TextUtils.isEmpty(item.serviceTrackingInfo)) {
                                    serviceTrackingInfo = item.serviceTrackingInfo;
                                }
                                TrackingHelper.track(paramsBuilder.put("service_tracking_info", serviceTrackingInfo)
                                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId()).getParams());
                            }
                        } else {
                            // carType 3 keeps "0", 4 gives "1" and 5 gives "2".
                            String cardType = "0";
                            if (carType != 3) {
                                if (carType == 4) {
                                    cardType = "1";
                                } else if (carType == 5) {
                                    cardType = "2";
                                }
                            }
                            ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                                    .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "pre_credit", "" + i))
                                    .put("card_type", cardType).put("select_info", getOptions().toMapString());
                            if (!TextUtils.isEmpty(item.serviceTrackingInfo)) {
                                serviceTrackingInfo = item.serviceTrackingInfo;
                            }
                            TrackingHelper.track(builder.put("service_tracking_info", serviceTrackingInfo).getParams());
                        }
                    }
                }
            }
        }
    }

    static String accessFromSource(OnlineNativeBuyFragment fragment) {
        return fragment.fromSource;
    }

    static void accessUpdateCompareEntry(OnlineNativeBuyFragment fragment) {
        fragment.updateContrastView();
    }

    /**
     * 去掉价格筛选项展示名前的“车价”
     */
    private void clearFilterPrefix() {
        // Selected price names that contain the escaped two-character prefix lose their first two
        // characters, so the check expects that prefix at the start of the name. Any exception is
        // swallowed and the selection stays as it was. The caller runs this only while the
        // isNewFilterVersion preference is set.
        HashMap map = getOptions().getSelectedOptions();
        try {
            if (!EmptyUtil.isEmptyMap(map) && map.containsKey("priceRange")) {
                NValue value = (NValue) map.get("priceRange");
                if (value != null && !TextUtils.isEmpty(value.name) && value.name.contains("\u8f66\u4ef7")) {
                    value.name = value.name.substring(2);
                    map.put("priceRange", value);
                }
            }
        } catch (Exception e) {}
    }

    private void trackSalesFeedbackCards() {
        // mPendingTabIndex 8 turns this tracking off. Each visible card of carType 206 is tracked
        // with a 1-based position (index 4 reports 5), and the card exposure service is told its
        // type.
        if (mPendingTabIndex == 8) {
            return;
        }
        GzHeaderAndFooterAdapter adapter = this.headerFooterAdapter;
        if (adapter != null && mFragmentBuyBinding != null && buyCarListAdapter != null) {
            int headerCount = adapter.getHeaderCount();
            LinearLayoutManager layoutManager = (LinearLayoutManager) mFragmentBuyBinding.recyclerView.getLayoutManager();
            int i = layoutManager.findFirstVisibleItemPosition() - headerCount;
            int last = layoutManager.findLastVisibleItemPosition() - headerCount;
            int itemCount = buyCarListAdapter.getItemCount();
            for (; i <= last; i++) {
                if (i >= 0 && i < itemCount) {
                    CarModel item = buyCarListAdapter.getItem(i);
                    if (item != null && item.carType == 206) {
                        trackCardExposure("sales_feedback", i + 1);
                        this.cardExposureService.notifyExposure(item.carType);
                    }
                }
            }
        }
    }

    static SearchTitleBarModel accessSearchTitleBarModel(OnlineNativeBuyFragment fragment) {
        return fragment.searchTitleBarModel;
    }

    static void accessResetFilterState(OnlineNativeBuyFragment fragment) {
        fragment.resetFilterState();
    }

    private void restoreBrowsePosition() {
        // Copy mode never restores the position. Otherwise the list scrolls to the last browsed
        // position when it is above zero and not yet consumed.
        if (shouldSkipBrowseRestore()) {
            return;
        }
        int position = DetailUtil.getBrowsedCarPosition();
        if (position > 0 && !DetailUtil.isPositionConsumed(position)) {
            mFragmentBuyBinding.recyclerView.scrollToPosition(position);
        }
    }

    /**
     * 记录曝光超过 500ms 的卡片时长并上报
     */
    private void flushExposureDurations(String s) {
        // Reports every row still being timed. This counts stays strictly over 500 ms, while
        // reportItemExposure counts 500 ms exactly. Start times are cleared before the combined
        // durations, including ones collected earlier, are sent under the given incident id.
        if (!exposureStartTimes.isEmpty()) {
            for (Map.Entry<Integer, Long> entry : exposureStartTimes.entrySet()) {
                long duration = System.currentTimeMillis() - entry.getValue().longValue();
                if (duration > 500L) {
                    exposureDurations.put(entry.getKey(), duration);
                }
            }
            exposureStartTimes.clear();
            reportExposureDurations(exposureDurations, s);
        }
    }

    static Map accessExtraParams(OnlineNativeBuyFragment fragment) {
        return fragment.extraParams;
    }

    static void accessOpenSubscribeDialog(OnlineNativeBuyFragment fragment, SubmitScribeModel.ReplaceDialogModel model) {
        fragment.openSubscribeDialog(model);
    }

    private void onLoginResult(IUserService.LoginEvent event) {
        // Resumes whatever action sent the user to log in, chosen by login source; the target was
        // stored in a field when the login started. The operation retry waits 1500 ms. Compare
        // opens its URL with the p_mti carried in the login extra. The live appointment uses the
        // stored adModel. Subscribe and cancel reuse clickedClueId. The subscription query is
        // refreshed for every source.
        int mLoginFrom = event.mLoginFrom;
        if (mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_LIST_COLLECT) {
            collectCar(carModel, collectPosition);
        } else if (mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_LIST_OPERATION) {
            postOperationClickDelayed(1500, operationAction);
        } else if (mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_LIST_FAVORITE) {
            Common.getService(OpenAPIService.class).getService("/collect/favorites");
        } else if (mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_LIST_COMPARE) {
            ContrastModel model = contrastModel;
            if (model != null) {
                String url = model.url;
                Map<String, Object> extra = event.extra;
                String pMti = extra != null ? (String) extra.get("p_mti") : "";
                Common.getInstance();
                Common.getService(OpenAPIService.class).openNativePage(getHostActivity(), url, "", "", pMti);
            }
        } else if (mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_BUY_CAR_LIST_IM_HOOK) {
            mFragmentBuyBinding.bubbleListView.trackExposure();
        } else if (mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_LIST_LIVE_APPOINTMENT_STATUS) {
            AdModel model = adModel;
            if (model != null) {
                nativeBuyViewModel.postLiveAppointment(model.mSceneId);
            }
        } else if (mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_DETAIL_SUBSCRIBE) {
            applySubscribeState(false);
        } else if (mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_CAR_ITEM_SUBSCRIBE) {
            updateSubscribeStatus(clickedClueId, false);
        } else if (mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_CAR_ITEM_UNSUBSCRIBE) {
            clearSubscribeInfo(clickedClueId);
        } else if (mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_BUY_LIST_COUNSEL) {
            Map<String, Object> extra = event.extra;
            if (extra != null) {
                extra.get("agentId");
                event.extra.get("scene");
                event.extra.get("pos");
                nativeBuyViewModel.openImChat(event.extra.get("agentId"), event.extra.get("scene"), event.extra.get("pos"));
            }
        }
        refreshSubscribe();
    }

    private void refreshFilterViews() {
        // Each adapter check runs unconditionally and returns whether it changed rows, so one full
        // notify covers them all. Compare badges are hidden, and option data plus market options
        // are reloaded. This runs after logout and kick-out, and on every page delivery through
        // updateHeaderViews.
        boolean result = buyCarListAdapter.updateCollectedState(null, false);
        boolean result2 = buyCarListAdapter.updateSubscribedState(null, false);
        boolean result1 = buyCarListAdapter.updateSubscribeStatus(true);
        boolean result3 = buyCarListAdapter.updateLiveAdAppointment(adModel, false);
        if (result || result1 || result3 || result2) {
            headerFooterAdapter.notifyDataSetChanged();
        }
        if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
            recommendTabView.updateCarStatuses(null, false);
        }
        updateLiveAdViews(searchResultBinding.llAdFixtop, false);
        updateLiveAdViews(headerBinding.llAdFixtop, false);
        if (isIntegrationSearch) {
            if (integrationSearchTitleBarBinding != null && integrationSearchTitleBarBinding.tvPoint.getVisibility() == View.VISIBLE) {
                integrationSearchTitleBarBinding.tvPoint.setVisibility(View.GONE);
            }
            if (integrationSearchTitleBarBinding != null && integrationSearchTitleBarBinding.tvEllip.getVisibility() == View.VISIBLE) {
                integrationSearchTitleBarBinding.tvEllip.setVisibility(View.GONE);
            }
        } else {
            if (searchTitleBarBinding != null && searchTitleBarBinding.tvPoint.getVisibility() == View.VISIBLE) {
                searchTitleBarBinding.tvPoint.setVisibility(View.GONE);
            }
            if (searchTitleBarBinding != null && searchTitleBarBinding.tvEllip.getVisibility() == View.VISIBLE) {
                searchTitleBarBinding.tvEllip.setVisibility(View.GONE);
            }
        }
        OptionService.getInstance().loadOptions(Common.getService(CityService.class).getSelectedCityId(), true);
        loadMarketOptions();
    }

    private void loadHotCarTypes() {
        hotCarTypeViewModel.requestHotCarType();
    }

    static String getPageTag(OnlineNativeBuyFragment fragment) {
        return fragment.pageTag;
    }

    private void initViewModels() {
        // Returns early when no view model exists. A contrast failure (-1) drops the model and
        // hides both badges; success (2) stores the model and redraws the entry. Adding a contrast
        // item toasts the server message on -1 or -2; on success it re-requests contrast info,
        // toasts, and plays the compare animation.
        if (nativeBuyViewModel == null) {
            return;
        }
        nativeBuyViewModel.observeContrast(OnlineNativeBuyFragment.this, new BaseObserver<Resource<Model<ContrastModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ContrastModel>> value) {
                int status = value.status;
                if (status == -1) {
                    OnlineNativeBuyFragment.setContrastModel(OnlineNativeBuyFragment.this, null);
                    if (OnlineNativeBuyFragment.isIntegrationMode(OnlineNativeBuyFragment.this)) {
                        if (OnlineNativeBuyFragment.getIntegrationBinding(OnlineNativeBuyFragment.this) != null) {
                            OnlineNativeBuyFragment.getIntegrationBinding(OnlineNativeBuyFragment.this).tvPoint.setVisibility(View.GONE);
                            OnlineNativeBuyFragment.getIntegrationBinding(OnlineNativeBuyFragment.this).tvEllip.setVisibility(View.GONE);
                        }
                    } else if (OnlineNativeBuyFragment.getBuycarTitleBarBinding(OnlineNativeBuyFragment.this) != null) {
                        OnlineNativeBuyFragment.getBuycarTitleBarBinding(OnlineNativeBuyFragment.this).tvPoint.setVisibility(View.GONE);
                        OnlineNativeBuyFragment.getBuycarTitleBarBinding(OnlineNativeBuyFragment.this).tvEllip.setVisibility(View.GONE);
                    }
                } else if (status == 2) {
                    OnlineNativeBuyFragment.setContrastModel(OnlineNativeBuyFragment.this, value.model.data);
                    OnlineNativeBuyFragment.accessUpdateContrastView(OnlineNativeBuyFragment.this);
                }
            }
        });
        nativeBuyViewModel.observeAddContrast(OnlineNativeBuyFragment.this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> value) {
                int status = value.status;
                if (status == -2 || status == -1) {
                    if (value.message != null && value.model != null && !TextUtils.isEmpty(value.model.message)) {
                        ToastUtil.showHint(value.model.message);
                    }
                } else if (status == 2) {
                    OnlineNativeBuyFragment.getNativeBuyViewModel(OnlineNativeBuyFragment.this).requestContrastInfo();
                    ToastUtil.showSuccess(value.model != null ? value.model.message : "");
                    OnlineNativeBuyFragment.accessOnContrastAdded(OnlineNativeBuyFragment.this);
                }
            }
        });
    }

    private void parseArguments() {
        // No arguments leaves every flag at its default. The tag row is forced visible with
        // key_show_market_filter; otherwise it is hidden exactly when a back button is shown.
        // isTabContainer "1" switches to the integration title bar.
        BaseBundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        searchBgImage = arguments.getString("searchBgImage");
        showBack = arguments.getBoolean("key_show_back", false);
        isSearchResultPage = "searchResultList".equals(arguments.getString("from_source"));
        orderModel.setFieldNames(isSearchResultPage);
        showMarketFilter = arguments.getBoolean("key_show_market_filter", false);
        isIntegrationSearch = "1".equals(arguments.getString("isTabContainer", "0"));
        searchTitleBarModel.mShowBack.set(showBack);
        if (showMarketFilter) {
            filterBarModel.mHideTags.set(false);
        } else {
            filterBarModel.mHideTags.set(showBack);
        }
        showBrandPage = arguments.getString("show_brand_page", "");
        showMoreFilter = arguments.getString("show_more_filter", "");
        recallScene = arguments.getString("recallScene", "");
    }

    static OnlineCarListSuggestFilterView getSuggestFilterView(OnlineNativeBuyFragment fragment) {
        return fragment.suggestFilterView;
    }
    /**
     * 运营入口位Model
     */
    private OperationItemModel operationItem;

    /**
     * 老集成搜索 titleBar Bean
     */
    private OnlineBuycarPageSearchTitleBarLayoutBinding searchTitleBarBinding;
    /**
     * Clue of the car whose detail was opened last. On return, its row is redrawn once and the id
     * is cleared.
     */
    private String mHighlightClueId;

    /**
     * Back target shown by the back-to-browser button.
     */
    private String mBrowserBackUrl;


    @Override
    protected void onLazyLoadHook() {
        // Marks that the lazy load has started; onVisibilityChanged then turns browser back off
        // when the page is hidden.
        super.onLazyLoadHook();
        isListRefreshing = true;
    }

    private void resolveListScope(Bundle savedInstanceState) {
        // brandName holds the list scope key. Saved state wins over the arguments; otherwise a new
        // "online_list_" plus a random UUID is made. It is written back into the arguments so a
        // recreated fragment joins the same Options, market option and view model scopes.
        String listScope = null;
        if (savedInstanceState != null) {
            listScope = savedInstanceState.getString("key_list_scope");
        }
        if (TextUtils.isEmpty(listScope) && getArguments() != null) {
            listScope = getArguments().getString("key_list_scope");
        }
        brandName = TextUtils.isEmpty(listScope)
                ? "online_list_" + UUID.randomUUID()
                : listScope;
        if (getArguments() != null) {
            getArguments().putString("key_list_scope", brandName);
        }
    }

    private void resetBrandPage() {
        // Clears both the shared request and the local flag so the brand chooser opens once.
        getViewModelProvider().get(MainViewModel.class).setShowBrandPage("");
        mShowBrandPage = "0";
    }

    @Override
    @NotNull
    public String getPageName() {
        return PageType.LIST.getName();
    }

    public void onBrandTabClick() {
        // Every tab click is tracked first. When the list is ready, the pending index is set
        // around the dispatch and reset to -1 right after, so a later handleOptionResult(true)
        // dispatches -1, which does nothing. Otherwise the tabs and options are rebuilt instead.
        nativeBuyViewModel.trackButtonClick(filterBarModel.mBrandSelText.get(),
                MtiTrackCarExchangeConfig.buildPageMti("list", "select", "select", ""));
        if (nativeBuyViewModel.isCarListReady()) {
            mPendingTabIndex = 1;
            showFilterTab(1);
            mPendingTabIndex = -1;
        } else {
            onListNotReady();
        }
    }

    public void applySearchBarGradient() {
        // Colors come from the global config, with built-in gradients when it has none. The top
        // strip is as tall as the status bar. The search gradient goes to searchBarView on the
        // search-result layout and to the title bar otherwise. Any error is printed and the page
        // keeps its default look.
        try {
            ConfigureModel model = GlobleConfigService.getInstance().getConfigureModel();
            int[] topColors = model == null ? new int[]{Color.parseColor("#BAFBE2"), Color.parseColor("#CAFAE1")}
                    : model.getSearchTitleBackgroundRgbAsInts();
            GradientDrawable topDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, topColors);
            mFragmentBuyBinding.viewTopGradient.setVisibility(View.VISIBLE);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFragmentBuyBinding.viewTopGradient.getLayoutParams();
            layoutParams.height = statusBarHeight;
            mFragmentBuyBinding.viewTopGradient.setLayoutParams(layoutParams);
            mFragmentBuyBinding.viewTopGradient.setBackground(topDrawable);
            int[] searchColors = model == null ? new int[]{Color.parseColor("#CAFAE1"), Color.parseColor("#E3F9E0")}
                    : model.getSearchBackgroundRgbAsInts();
            GradientDrawable searchDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, searchColors);
            if (firstPageShown) {
                mFragmentBuyBinding.searchBarView.setBackground(searchDrawable);
            } else {
                mFragmentBuyBinding.titleBar.viewGradient.setBackground(searchDrawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onMoreFilterTabClick() {
        // Index 3 opens the full filter page instead of a popup.
        nativeBuyViewModel.trackButtonClick("\u7b5b\u9009",
                MtiTrackCarExchangeConfig.buildPageMti("list", "select", "select", ""));
        if (nativeBuyViewModel.isCarListReady()) {
            mPendingTabIndex = 3;
            showFilterTab(3);
            mPendingTabIndex = -1;
        } else {
            onListNotReady();
        }
    }

    public String getExpId() {
        // Fixed experiment id for the buy tab.
        return TabInfoService.REAL_EXPID_BUY;
    }

    @Override
    public int getTabIconRes() {
        return R.drawable.tab_buy_bg;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A tab filter parameter replaces the whole selection. If the view model does not exist
        // yet, a key_update event with no content is posted instead. A plain filter parameter
        // travels as key_update content to applySearchEntity; with neither, an empty key_update is
        // posted.
        String filterParam = intent.getStringExtra("extra_from_filter_param");
        String tabFilterParam = intent.getStringExtra("extra_from_tab_filter_param");
        if (!TextUtils.isEmpty(tabFilterParam)) {
            HashMap<String, NValue> tabParams = getOptions().parseOptionsJson(tabFilterParam);
            // 清除上一次的状态
            getOptions().clearSelectedOptions();
            // Filter state is reset and the new selection applied before the tag highlights are
            // synced.
            getOptions().putSelectedOptions(tabParams);
            if (nativeBuyViewModel != null) {
                resetFilterState();
                nativeBuyViewModel.applyOptionsMap(getOptions().getSelectedOptions());
                // 同步 tab 选中状态
                syncMarketTagSelection();
            } else {// 如果此时不存在，则要传递给首页
                EventBusService.getInstance().post(new CommonEvent<>("key_update", null));
            }
        } else if (!TextUtils.isEmpty(filterParam)) {
            EventBusService.getInstance().post(new CommonEvent<>("key_update", filterParam));
        } else {
            EventBusService.getInstance().post(new CommonEvent<>("key_update", null));
        }

        // 处理从二方页跳转过来时候的返回
        BrowserBackModel model = new BrowserBackModel();
        // The back model is read from the host activity's intent, not from the intent argument,
        // and only while going back is enabled; otherwise an empty model replaces the old one,
        // which hides the button on the next show.
        if (BrowserBackHelper.getInstance().isGoBackEnabled()) {
            model.browserBackUrl = getActivity().getIntent().getStringExtra("back_url");
            model.backBtnName = getActivity().getIntent().getStringExtra("back_btn_name");
        }
        BrowserBackHelper.getInstance().setModel(model);

        String pMti = intent.getStringExtra("p_mti");
        // Every tracking call reads p_mti from this record; onVisibilityChanged clears it when
        // hiding unless it was updated recently.
        TkPMtiRecordInstance.getInstance().putRecord("native_buy_list", pMti);

        // 外部传值 用于定位 更多筛选弹窗定位
        mShowMoreFilter = intent.getStringExtra("show_more_filter");
        // 外部传值 用于定位 品牌筛选弹窗定位
        mShowBrandPage = intent.getStringExtra("show_brand_page");
    }

    @Override
    public void onTabClicked(HashMap<String, NValue> selectMap, boolean isPaging, boolean updateTitleBar) {
        // A popup selection closes the popup first. Paging selections mark the list's filter as
        // dirty. The map is applied and tags synced. The list is refreshed only when
        // isCarListReady reports false, and the guide is requested only when the title bar must
        // update.
        PopupWindowManager manager = this.mManager;
        if (manager != null) {
            manager.dismissPopup();
        }
        if (isPaging) {
            nativeBuyViewModel.getBuyCarListViewModel().setFilterDirty(true);
        }
        NativeBuyViewModel viewModel = nativeBuyViewModel;
        if (viewModel != null) {
            viewModel.applyOptionsMap(selectMap);
            // 同步 tab 选中状态
            syncMarketTagSelection();
            if (!nativeBuyViewModel.isCarListReady()) {
                nativeBuyViewModel.refreshCarList();
            }
        }
        if (updateTitleBar) {
            showGuideIfNeeded();
        }
        marketFilterView.setTagsWithDelay(nativeBuyViewModel.getMarketingTags());
    }

    public void updateFilterParam(String searchParams) {
        if (nativeBuyViewModel == null) {
            return;
        }
        // The JSON is kept as pending, the navigation tabs are rebuilt to preselect the chips it
        // names, and only then is it applied, so the tab models already carry the right selection
        // when the options arrive.
        nativeBuyViewModel.setPendingSearchJson(searchParams);
        refreshNavigationTabs(searchParams);
        nativeBuyViewModel.applySearchJson(searchParams);
        syncMarketTagSelection();
    }

    @Override
    public void removeLabel(View view) {

        if (firstPageShown) {
            orderModel.mParams.clear();
            nativeBuyViewModel.clearOptions(true);
        } else {
            clearSearchKeyword();
            orderModel.mParams.clear();
            nativeBuyViewModel.clearOptions(false);
        }
        nativeBuyViewModel.trackResetFilter();
    }

    @Override
    public void onOptionsLoaded() {
        // Called when the market option request finishes; it rebuilds the tabs from the new market
        // data.
        refreshData();
    }

    /**
     * 点击对比
     */
    public void onCompareClick() {
        // The entry can act as collection or compare, depending on the alias the contrast config
        // last set, and the flag read from the matching title bar picks the tracking mti. When the
        // entry needs a login and the user is logged out, login runs with source LIST_COMPARE and
        // p_mti in the extras, and onLoginResult opens the compare URL afterwards.
        boolean isWeChat = false;
        if (isIntegrationSearch) {
            if (integrationSearchTitleBarBinding != null) {
                isWeChat = integrationSearchTitleBarBinding.getPlateCityShown();
            }
        } else if (searchTitleBarBinding != null) {
            isWeChat = searchTitleBarBinding.getIsCollection();
        }

        if (isWeChat) {
            String mti = MtiTrackCarExchangeConfig.buildPageMti("list", "top", "collect", "");
            ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder();
            builder.setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                    .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list")).setMti(mti);
            TrackingHelper.track(builder.getParams());
        } else {
            String mti = MtiTrackCarExchangeConfig.buildPageMti("list", "top", "compare", "");
            ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder();
            builder.setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                    .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list")).setMti(mti);
            TrackingHelper.track(builder.getParams());
        }
        // 对比跳转
        if (contrastModel != null) {
            boolean needLogin = contrastModel.needLogin == 1;
            if (!Common.getInstance().getService(UserService.class).getUserData().isLogin() && needLogin) {
                Intent intent = new Intent();
                HashMap<String, String> extras = new HashMap<>();// 扩展字段
                extras.put("p_mti", mPMti);
                intent.putExtra("LOGIN_SOURCE_KEY", UserService.LoginSourceConfig.LOGIN_FROM_LIST_COMPARE);
                intent.putExtra("login_extra", extras);
                Common.getInstance().getService(UserService.class).handleLoginResult(getHostActivity(), intent);
            } else {
                Common.getInstance()
                        .getService(OpenAPIService.class)
                        .openNativePage(getHostActivity(), contrastModel.url, "", "", mPMti);
            }

        }
    }

    public boolean shouldShowSearchBar(int visibility) {
        // True only for VISIBLE (0), and then only when there is no parent fragment or the page is
        // not a copy.
        return visibility == 0
                && (getParentFragment() == null || !isCopyMode());
    }

    public void onCityClick() {
        // Opens the city picker, with "list" as the start page and the tracked mti.
        String mti = MtiTrackCarExchangeConfig.buildPageMti("list", "top", "city", "");
        ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder();
        builder.setPageInfo(PageType.LIST.getName(), "", this.getClass().getName())
                .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list")).setMti(mti);
        TrackingHelper.track(builder.getParams());

        Bundle bundle = new Bundle();
        bundle.putString("start_from", getPageKey());
        Common.getService(OpenAPIService.class).callMethod("/lbs/city/index", bundle, mti);

    }

    public void showPopupWindow(PopupWindowType.PopType type) {
        // Operation overlays are redrawn before anything opens. Nothing opens until the list is
        // ready; sort, price and age popups hang under the filter bar's title line, while brand
        // goes through the chooser logic.
        refreshSelectedItems();
        if (nativeBuyViewModel != null && nativeBuyViewModel.isCarListReady()) {
            switch (type) {
                case SORT:
                case PRICE:
                case LICENSE_ROAD_HAUL:
                    mManager.showPopup(type, filterView.getTitleLineView(), filterBarModel);
                    break;
                case BRAND:
                    onBrandEntryClick();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void clearLabels(View view) {
        // The label with mValue "xuanzechexi" opens the brand chooser instead of being removed.
        // Any other label loses its parameter and reloads; when its text equals the shown keyword,
        // the keyword is cleared too.
        LableLayout lableLayout = (LableLayout) view;
        if ("xuanzechexi".equals(lableLayout.mCarEntity.mValue)) {
            showPopupWindow(PopupWindowType.PopType.BRAND);
        } else {
            nativeBuyViewModel.removeParams(getOptions().getSelectedOptions(), lableLayout.mCarEntity);
            reloadPage();
            String searchWord = lableLayout.mCarEntity.mText;
            if (!TextUtils.isEmpty(fromSource) && fromSource.equals(searchWord)) {
                clearSearchKeyword();
            }
            nativeBuyViewModel.trackCancelItem(searchWord);
        }
    }

    @Override
    public void onSortChanged(String optionName) {

    }

    @Override
    public void onScreenOff() {
        if (null == mManager) {
            return;
        }
        mManager.dismissPopup();
    }

    public void onSortTabClick() {
        // Same ready check and pending index handling as onBrandTabClick, with index 0.
        nativeBuyViewModel.trackButtonClick(filterBarModel.mSortTip.get(),
                MtiTrackCarExchangeConfig.buildPageMti("list", "select", "select", ""));
        if (nativeBuyViewModel.isCarListReady()) {
            mPendingTabIndex = 0;
            showFilterTab(0);
            mPendingTabIndex = -1;
        } else {
            onListNotReady();
        }
    }

    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);

        LogHelper.e("main tab %s visibility %d", getTabName(), visibility);

        // The search view learns whether the page counts as shown. Every other branch below
        // depends on the same flag.
        boolean isShowSearchStatus = shouldShowSearchBar(visibility);
        if (isIntegrationSearch) {
            integrationSearchTitleBarBinding.onlineCarListSearchView.setShowStatus(isShowSearchStatus);
        } else {
            searchTitleBarBinding.onlineCarListSearchView.setShowStatus(isShowSearchStatus);
        }

        if (isShowSearchStatus) {
            // On show: the feedback card is inserted, seen data is loaded and then clears the
            // search input, and hint text is refreshed when there is no browse history.
            addFeedbackModule("feed_feedback");
            SeenInfoService.getInstance().loadSeenData(this::clearSearchInput);

            List<BrowseService.BrowseCarModel> carModels = Common.getService(BrowseService.class).getDistinctBrowseCars();
            if (EmptyUtil.isEmpty(carModels)) {
                if (isIntegrationSearch) {
                    integrationSearchTitleBarBinding.onlineCarListSearchView.refreshHotKeywords();
                } else {
                    searchTitleBarBinding.onlineCarListSearchView.refreshHintText();
                }
            }
            if (!isCopyMode()) {
                // Market options reload when none were loaded (the stored time defaults to -1) or
                // when the stored time plus the configured interval has passed, both compared in
                // System.currentTimeMillis units; with a 600000 interval and a stored time of
                // 1000, the reload happens once the clock passes 601000.
                long interval = GlobleConfigService.getInstance().getQuickFilterUpdateTime();
                long lastUpdateTime = Bra.getInstance("CylavikOptions").getLong("quick_filter_update_time", -1L);
                if (lastUpdateTime < 0 || lastUpdateTime + interval < System.currentTimeMillis()) {
                    loadMarketOptions();
                }
            }
            refreshRecentCar();
            if (!isCopyMode() && !isCityTipShown) {
                // The city selection tip opens only when both the plate city name and the city
                // show type are "www", outside copy mode and while the city tip flag is off.
                String city = Common.getService(CityService.class).getPlateCityName();
                if ("www".equals(city) && "www".equals(Common.getService(CityService.class).getCityShowType())) {
                    SelectCityTipsDialog dialog = new SelectCityTipsDialog(getHostActivity());
                    dialog.setListener(this);
                    dialog.showTips(101);
                }
            }
            if (BrowserBackHelper.getInstance().isGoBackEnabled()) {
                BrowserBackModel model = BrowserBackHelper.getInstance().getModel();
                if (!TextUtils.isEmpty(model.browserBackUrl)) {
                    mBrowserBackUrl = model.browserBackUrl;
                    BrowserBackHelper.getInstance().showBackView(mFragmentBuyBinding.backToBrowserBtn, model.backBtnName);
                } else {
                    BrowserBackHelper.getInstance().hideBackView(mFragmentBuyBinding.backToBrowserBtn);
                }
            } else {
                BrowserBackHelper.getInstance().hideBackView(mFragmentBuyBinding.backToBrowserBtn);
            }

            // A hidden market filter bar triggers a full refreshData when the page shows.
            if (!isCopyMode() && marketFilterView != null && marketFilterView.isFilterBarHidden()) {
                refreshData();
            }
            checkSuggestExposure();
            if (nativeBuyViewModel != null) {
                nativeBuyViewModel.onPageVisible();
            }
            if (!isCopyMode()) {
                showLongClickTip();
            }
            if (mFragmentBuyBinding != null && mFragmentBuyBinding.bubbleListView != null) {
                mFragmentBuyBinding.bubbleListView.trackExposure();
            }
            trackVisibleCards();
        } else {
            if (isListRefreshing) {
                BrowserBackHelper.getInstance().setGoBackEnabled(false);
            }
        }
        if (isShowSearchStatus) {
            boolean isHighLightReady = false;
            // The highlighted car may sit in the feed or in the recommend tab; the id is cleared
            // only when one of them redrew it, so a later show can try again.
            if (headerFooterAdapter != null && buyCarListAdapter != null
                    && !EmptyUtil.isEmpty(buyCarListAdapter.getCarModels())) {
                List<CarModel> carModels = buyCarListAdapter.getCarModels();
                if (!TextUtils.isEmpty(mHighlightClueId)) {
                    for (int i = 0; i < carModels.size(); i++) {
                        if (mHighlightClueId.equals(carModels.get(i).clueId)) {
                            int modelLastIndex = headerFooterAdapter.getHeaderCount() + i;
                            headerFooterAdapter.notifyItemChanged(modelLastIndex);
                            isHighLightReady = true;
                        }
                    }
                }
            }
            if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)
                    && recommendTabView.refreshItemByClueId(mHighlightClueId)) {
                isHighLightReady = true;
            }

            if (isHighLightReady) {
                mHighlightClueId = "";
            }
            // Runs 800 ms later and inserts cars the view model queued after the clicked row. When
            // that row is at or past the last visible row, the list scrolls to just after it
            // first. With listScrollOffset 10, two headers and three queued cars, the adapter is
            // asked to insert at list index 8, the wrapper is told of three rows starting at 11,
            // and 600 ms later rows from 13 to the end are rebound with animations off. Any
            // failure is swallowed.
            Runnable r = new Runnable() {
                private void notifyRangeChanged(List<CarModel> modelList) {
                    try {
                        mFragmentBuyBinding.recyclerView.setItemAnimator(null);
                        getHeaderFooterAdapter(OnlineNativeBuyFragment.this).notifyItemRangeChanged(
                                getListScrollOffset(OnlineNativeBuyFragment.this) + modelList.size(),
                                getHeaderFooterAdapter(OnlineNativeBuyFragment.this).getItemCount()
                                        - getListScrollOffset(OnlineNativeBuyFragment.this) - modelList.size());
                    } catch (Exception ignore) {
                    }
                }

                @Override
                public void run() {
                    try {
                        List<CarModel> modelList = getNativeBuyViewModel(OnlineNativeBuyFragment.this).getPendingInsertCars();
                        // 判断不为空，更新状态
                        if (!EmptyUtil.isEmpty(modelList)) {
                            // The fade-in animator is used only for this insertion;
                            // notifyRangeChanged removes it again before rebinding the rows that
                            // moved.
                            mFragmentBuyBinding.recyclerView.setItemAnimator(new FadeInAnimator());
                            LinearLayoutManager linearLayoutManager =
                                    (LinearLayoutManager) mFragmentBuyBinding.recyclerView.getLayoutManager();
                            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                            if (getListScrollOffset(OnlineNativeBuyFragment.this) >= 0 && lastVisibleItem >= 0) {
                                if (getListScrollOffset(OnlineNativeBuyFragment.this) >= lastVisibleItem) {
                                    // 需要向上滚动一下
                                    mFragmentBuyBinding.recyclerView.scrollToPosition(getListScrollOffset(OnlineNativeBuyFragment.this) + 1);
                                }
                                if (getBuyCarListAdapter(OnlineNativeBuyFragment.this)
                                        .insertCarModels(getListScrollOffset(OnlineNativeBuyFragment.this)
                                                - getHeaderFooterAdapter(OnlineNativeBuyFragment.this).getHeaderCount(), modelList)) {
                                    getHeaderFooterAdapter(OnlineNativeBuyFragment.this)
                                            .notifyItemRangeInserted(getListScrollOffset(OnlineNativeBuyFragment.this) + 1, modelList.size());
                                    getNativeBuyViewModel(OnlineNativeBuyFragment.this).clearPendingInsertCars();
                                    ThreadManager.postOnUiDelayed(() -> notifyRangeChanged(modelList), 600);
                                }
                            }
                        }
                    } catch (Exception ignore) {
                    }
                }
            };
            ThreadManager.postOnUiDelayed(r, 800);
            trackVisibleCards();
            reportRecommendTabExposure();
            // Page loading is recorded 50 ms later, and the sales-feedback and selected-tag
            // tracking 100 ms later, after the list has settled.
            ThreadManager.postOnUiDelayed(() -> reportPageLoading(), 50);
            loadHotCarTypes();
            ThreadManager.postOnUiDelayed(() -> resetMarketFilter(), 100);
        } else {
            // On hide: the city guide is hidden if IM is connected, pending durations are flushed,
            // the recommend tab reports exposure, p_mti is dropped unless it was recently updated,
            // and overlays are redrawn.
            ThreadManager.postOnUiDelayed(() -> hidePlateCityGuideIfImConnected(), 100);
            String incidentId = MtiIncidentIdInstance.getInstance().getIncidentId();
            flushExposureDurations(incidentId);
            reportRecommendTabExposure(incidentId);
            if (!TkPMtiRecordInstance.getInstance().isRecentlyUpdated()) {
                TkPMtiRecordInstance.getInstance().clearRecord("native_buy_list");
            }
            refreshSelectedItems();
        }
        // 外部传值 更多筛选弹窗定位
        if (isShowSearchStatus && (isMoreFilterShown() || "1".equals(mShowMoreFilter))) {
            // A request for the more-filter page wins over a brand page request;
            // clearShowMoreFilter resets both flags, so a deep link that carries both opens only
            // the filter page.
            openFilterPage(true);
            clearShowMoreFilter();
        } else if (isShowSearchStatus && (isBrandPageShown() || "1".equals(mShowBrandPage))) {
            onBrandEntryClick();
            resetBrandPage();
        }
    }

    /**
     * 新集成搜索 titleBar Bean
     */
    private IntegrationSearchTitleBarLayoutBinding integrationSearchTitleBarBinding;
    /**
     * 城市选择加挂条件弹窗 0 不显示 1 展示
     */
    private int cityGuideType;
    /**
     * Header binding of the search result area, which holds the series card, the discount card and
     * a fixed-top ad row.
     */
    private LayoutSearchResultBinding searchResultBinding;
    private String categoryId;

    private boolean enableAdExposure = true;
    private boolean enableFilterExposure = true;
    private boolean enableOrderExposure = true;
    /**
     * Keyword currently shown in the search bar; options whose name matches it keep the keyword on
     * screen.
     */
    private String fromSource;
    private String brandId;
    /**
     * True when the latest refreshed page had recommendLabelTop equal to 1.
     */
    private boolean isEventPopShown;
    /**
     * List scope key from resolveListScope; it names the Options and market option instances and
     * the view model scope.
     */
    private String brandName;

    // 埋点使用参数
    private Map<String, String> extraParams;
    //城市提示弹窗
    private GzCityTipDialog cityTipDialog;
    /**
     * Binding of the recommend pop; its clicks go to handleClick through the fragment's click
     * listener.
     */
    private LayoutListEventBrowsePopBinding eventPopBinding;
    /**
     * Set after the city tip and by hideRecommendPop, cleared by showRecommendPop; it blocks both
     * the city selection tip and a second slide-out of the pop.
     */
    private boolean isCityTipShown;
    /**
     * Anchor view recorded when the suggest bar is pinned.
     */
    private View popupAnchorView;
    /**
     * adapter.
     */
    private BuyCarListAdapter buyCarListAdapter;
    /**
     * Wraps buyCarListAdapter with header and footer views. List indexes differ from adapter
     * positions by getHeaderCount(), which is why most callbacks subtract or add it.
     */
    private GzHeaderAndFooterAdapter headerFooterAdapter;
    /**
     * 车源列表总数
     */
    private int carNum;
    /**
     * 上拉加载时显示的 footerView
     */
    private FooterViewApril footerView;
    /**
     * 预约的车源Model
     */
    private CarModel bookCar;
    /**
     * Tab strip shown as header index 2 when recommendations arrive; the suggest bar docks in it
     * or in the top group.
     */
    private RecommendTabView recommendTabView;
    /**
     * Position of the car behind the subscribe button, already reduced by the header count for
     * feed cars.
     */
    private int bookPosition;
    /**
     * 点击收藏的汽车实体
     */
    private CarModel carModel;
    /**
     * Used as a background image URI on the new title bar when non-empty.
     */
    private String regionId;
    public CollectViewModel mCollectViewModel;
    /**
     * Refresh button flag; no shown code reads it.
     */
    private boolean showRefreshBtn;

    /**
     * Argument value stored by parseArguments.
     */
    private String searchBgImage;
    public OnlineFragmentBuyNewBinding mFragmentBuyBinding;
    // 列表筛选pop管理类
    public PopupWindowManager mManager;
    /**
     * Notify位置.
     */
    private int feedbackPosition;
    /**
     * 当前的配置.
     */
    private ListPageModel.ConfigItemData configItemData;
    /**
     * 第一页第一个汽车对象，记录车源对象
     */
    private CarModel firstCarModel;

    /**
     * Filter ids that arrive with the config item that was stored last.
     */
    private String configItemValue;

    private void resetMarketFilter() {
        // Despite its name this only tracks visible sales-feedback cards and the market row's
        // selected tags.
        trackSalesFeedbackCards();
        if (marketFilterView != null) {
            marketFilterView.trackSelectedTags();
        }
    }

    private void applySearchEntity(Object target) {
        // Applied only in copy mode or when no CarListActivity is holding a filter update. The
        // content is JSON of a search CarEntity; after it is applied, its text, or failing that
        // its keyword, becomes the shown search word.
        if (isCopyMode() || isNoPendingFilterUpdate()) {
            clearSearchKeyword();
            updateFilterParam((String) target);
            marketFilterView.setTagsWithDelay(nativeBuyViewModel.getMarketingTags());
            if (target != null && target instanceof String) {
                SearchService.CarEntity mCarEntity = JSON.parseObject((String) target, SearchService.CarEntity.class);
                if (mCarEntity != null && !TextUtils.isEmpty(mCarEntity.mText)) {
                    setSearchText(mCarEntity.mText);
                } else if (mCarEntity != null && !TextUtils.isEmpty(mCarEntity.mKeyWord)) {
                    setSearchText(mCarEntity.mKeyWord);
                }
            }
        }
    }

    private void ensureBrandValue(CarListBrandChangeBusModel busModel) {
        if (busModel.brandValue == null) {
            busModel.brandValue = new CarListBrandChangeBusModel.FilterModel();
        }
    }

    private void ensureTagValue(CarListBrandChangeBusModel busModel) {
        if (busModel.tagValue == null) {
            busModel.tagValue = new CarListBrandChangeBusModel.FilterModel();
        }
    }

    private void loadMarketOptions() {
        // The service is keyed by the list scope; it reports back to onOptionsLoaded on this
        // fragment.
        ListMarketOptionService service = getMarketOptionService();
        service.requestOptions(getListSource(), pageTag, this);
    }

    private void hidePlateCityGuideIfImConnected() {
        // The city guide is hidden only when IM reports a connection.
        if (plateCityPopupGuide != null && Common.getService(ImManagerService.class).isConnected()) {
            plateCityPopupGuide.hidePopup();
        }
    }

    private void bindListPage(ListPageModel listPageModel) {
        // A refreshed page resets the deferred feedback item, the event pop flag, the
        // scroll-to-top and refresh flags of the card view types, and the bubbles. A page that is
        // not "available" is built from cars plus ads and subscribe cards; an available page skips
        // ads, ends both spinners, shows the end footer and replaces the data.
        ArrayList<CarModel> carModels = new ArrayList<>();
        if (listPageModel != null) {
            if (listPageModel.mIsRefresh) {
                feedbackPosition = -1;
                firstCarModel = null;
                isEventPopShown = listPageModel.recommendLabelTop == 1;
                moreCarViewType.setNeedScrollToTop(true);
                moreCarTypeViewType.setScrollToTop(true);
                rankingsViewType.setNeedRefresh(true);
                addRankingsViewType.setNeedRefresh(true);
                financeCarViewType.setScrollToTopPending(true);
                mFragmentBuyBinding.bubbleListView.loadBubbles(this, pageTag);
            }
            if (!EmptyUtil.isEmpty(listPageModel.mCarModels)) {
                carModels.addAll(listPageModel.mCarModels);
            }
            extraParams = listPageModel.mSearchTrack;
            recommendId = listPageModel.mRecommendId;
            if (nativeBuyViewModel == null || !nativeBuyViewModel.isCarListAvailable()) {
                if (listPageModel.mIsRefresh) {
                    // An empty first page is tracked as a feed "empty" event with car_num "0".
                    if (EmptyUtil.isEmpty(carModels)) {
                        Map<String, String> params = new HashMap<>();
                        params.put("car_num", "0");
                        params.put("qpres", nativeBuyViewModel.getBuyCarListViewModel().mQpres);
                        params.put("recommend_id", recommendId);
                        params.put("select_info", getOptions().toMapString());
                        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "empty", ""))
                                .put("anls_info", params.toString())
                                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                                .getParams());
                    }
                    // On a refresh, ads are refreshed and mixed into the new cars. A next page
                    // instead gets fixed ads placed relative to the current row count, so ad slots
                    // continue across pages.
                    if (adsDispatcher != null) {
                        adsDispatcher.refreshAds();
                        carModels = adsDispatcher.insertAds(carModels);
                    }
                    if (listPageModel.subscribeCard != null) {
                        ListCarCardModel.SubscribeCard subscribeCard = listPageModel.subscribeCard;
                        // addReason 1 adds two subscribe rows, "try_search_car_type" then
                        // "look_car_type"; other reasons add only the "look" row, after all the
                        // cars.
                        if (subscribeCard.addReason == 1) {
                            carModels.add(buildSubscribeCarModel(subscribeCard, "try_search_car_type"));
                            carModels.add(buildSubscribeCarModel(listPageModel.subscribeCard, "look_car_type"));
                        } else {
                            carModels.add(buildSubscribeCarModel(subscribeCard, "look_car_type"));
                        }
                    }
                    mFragmentBuyBinding.recycleRefresh.finishRefresh();
                    buyCarListAdapter.setData(carModels);
                    if (suggestFilterView != null) {
                        suggestFilterView.setData(listPageModel.suggestFilterItemModels);
                    }
                    searchResultBinding.discountCardView.bindDiscount(listPageModel.discountMode);
                } else {
                    if (adsDispatcher != null) {
                        carModels = adsDispatcher.insertFixedAds(buyCarListAdapter.getCarModels().size(), carModels);
                    }
                    if (listPageModel.subscribeCard != null) {
                        CarModel item = new CarModel();
                        item.subscribeCard = listPageModel.subscribeCard;
                        // On later pages the page's own card is changed in place; no copy is made
                        // here.
                        item.subscribeCard.listShowType = "look_car_type";
                        carModels.add(item);
                    }
                    mFragmentBuyBinding.recycleRefresh.finishLoadMore();
                    buyCarListAdapter.appendData(carModels, false);
                    // The deferred feedback card goes in once the list has grown past its index;
                    // the index and item are then cleared so it is inserted once.
                    if (buyCarListAdapter.getCarModels().size() > feedbackPosition && feedbackPosition > 0 && firstCarModel != null) {
                        buyCarListAdapter.getCarModels().add(feedbackPosition, firstCarModel);
                        buyCarListAdapter.setData(buyCarListAdapter.getCarModels());
                        headerFooterAdapter.notifyDataSetChanged();
                        feedbackPosition = -1;
                        firstCarModel = null;
                    }
                }
            } else {
                finishRefreshing();
                updateFooterVisibility(true);
                buyCarListAdapter.setData(carModels);
            }
        }
        headerFooterAdapter.notifyDataSetChanged();
    }

    private void showGuideIfNeeded() {
        // In copy mode with a pending tab index above 0 no guide is requested.
        if (isCopyMode() && mPendingTabIndex > 0) {
            return;
        }
        ListGuideService.getInstance().requestGuide(getOptions().getSelectedOptions(), brandName);
    }

    private void clearSearchInput() {
        // Passed to the seen data loader as its completion callback.
        if (isIntegrationSearch) {
            integrationSearchTitleBarBinding.onlineCarListSearchView.resetSearchWord();
        } else {
            searchTitleBarBinding.onlineCarListSearchView.clearSearchText();
        }
    }

    private void onMarketTagClick(ObservableField<NewMarketingTagModel.NewMarketingTagValue> tagValueObservableField, int index) {
        // A "list" tag opens its child popup and is marked selected; if it was already selected,
        // its state is recomputed from whether any child type is still chosen. Any other tag
        // toggles, applies the filters and requests the guide. The tracked select_type reads the
        // value after the change.
        if (tagValueObservableField == null) {
            return;
        }
        NewMarketingTagModel.NewMarketingTagValue value = tagValueObservableField.get();
        if (value == null) {
            return;
        }
        if ("list".equals(value.type)) {
            mManager.showMarketChildPop(value.marketChildTagList, marketFilterView, index, value.mName);
            if (filterBarModel.mAugNavigationSelectMap.get("list_" + index).get()) {
                boolean isSelected = nativeBuyViewModel.isTagTypeSelected(index);
                value.setSelect(isSelected);
                filterBarModel.mAugNavigationSelectMap.get("list_" + index).set(isSelected);
            } else {
                value.setSelect(true);
                filterBarModel.mAugNavigationSelectMap.get("list_" + index).set(true);
            }
            filterBarModel.mAugNavigationChildShowMap.get("list_" + index).set(true);
        } else {
            // Plain tags are keyed by mValue; the toggle reads the old highlight from that key
            // before writing the inverse.
            boolean oldStatus = filterBarModel.mAugNavigationSelectMap.get(value.mValue).get();
            value.setSelect(!oldStatus);
            if (!TextUtils.isEmpty(value.mValue)) {
                filterBarModel.mAugNavigationSelectMap.get(value.mValue).set(!oldStatus);
            }
            nativeBuyViewModel.selectMarketingTag(value, !oldStatus);
            nativeBuyViewModel.applyFilters();
            syncMarketTagSelection();
            showGuideIfNeeded();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("select_info", getOptions().toMapString());
        params.put("button_name", value.mName);
        params.put("select_type", value.mIsSelect ? "1" : "0");
        TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "select", "fast_select", ""))
                .put("anls_info", params.toString())
                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .getParams());
    }

    private void setSearchText(String fromSource) {
        // Stores the keyword as fromSource and shows it in whichever search view is active: the
        // integration bar, the search-result bar, or the old title bar.
        this.fromSource = fromSource;
        if (isIntegrationSearch) {
            integrationSearchTitleBarBinding.onlineCarListSearchView.showSearchWord(fromSource);
        } else {
            if (firstPageShown) {
                mFragmentBuyBinding.searchBarView.setKeyword(fromSource);
            } else {
                searchTitleBarBinding.onlineCarListSearchView.setSearchText(fromSource);
            }
        }
    }

    private static void hideCountTip(TextView view) {
        view.setVisibility(View.GONE);
    }

    private void refreshGuessLike(View view) {
        // Retry from the error placeholder: options are cleared, market options reloaded, and the
        // guess-like data refetched.
        resetViewModel();
        loadMarketOptions();
        if (isIntegrationSearch) {
            integrationSearchTitleBarBinding.onlineCarListSearchView.getGuessLikeData();
        } else {
            searchTitleBarBinding.onlineCarListSearchView.getGuessLikeData();
        }
    }

    private void trackCarClick(CarModel model, String vars) {
        // Nothing is tracked without a car and a non-empty mti string.
        if (model != null && !TextUtils.isEmpty(vars)) {
            Map<String, String> params = new HashMap<>();
            params.put("car_num", "" + carNum);
            params.put("qpres", model.isRecommend() ? popQpres : nativeBuyViewModel.getBuyCarListViewModel().mQpres);
            params.put("recommend_id", model.isRecommend() ? brandId : recommendId);
            params.put("collect_type", "0".equals(model.mIsCollected) ? "1" : "2");
            params.put("car_status", "" + model.carStatus);
            params.put("cpc_ad_tracking", model.cpcAdTracking);
            params.put("select_info", getOptions().toMapString());
            String label_id = CarListClickTrack.buildClickTrackerIds(model);
            String label_text = CarListClickTrack.buildClickTrackerKeys(model);
            TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                    .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                    .setMti(vars)
                    .put("vehicle_condition", model.complexScore)
                    .put("label_id", label_id)
                    .put("label_text", label_text)
                    .put("service_tracking_info", model.serviceTrackingInfo)
                    .put("filter_info", CarExposureListShowTrack.formatThreeParts(model.clueId, model.serviceTrackingInfo, model.userFilterInfo))
                    .put("anls_info", params.toString())
                    .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .put("carid", model.clueId)
                    .getParams());
        }
    }

    private void trackExposure(ConcurrentHashMap<Integer, Long> map, String mti) {
        // Runs on a pool thread, reading the adapter list and consuming entries of the durations
        // map. Rows past the end of the list, banner rows, subscribe cards and the special card
        // types are skipped but still removed from the durations. The rest become parallel lists
        // joined with "_" (filter info with "##"), so two reported cars yield two entries per
        // field. Any exception drops the whole batch.
        try {
            List<CarModel> models = buyCarListAdapter.getCarModels();
            List<String> carId = new ArrayList<>();
            List<String> carTags = new ArrayList<>();
            List<String> labelId = new ArrayList<>();
            List<String> labelText = new ArrayList<>();
            List<String> collectStatus = new ArrayList<>();
            List<String> serviceTrackingList = new ArrayList<>();
            List<String> cpcTrackingList = new ArrayList<>();
            List<String> vehicleConditionList = new ArrayList<>();
            List<String> filterInfoList = new ArrayList<>();
            for (Map.Entry<Integer, Long> entry : map.entrySet()) {
                int position = entry.getKey();
                if (models.size() > position) {
                    CarModel item = models.get(position);
                    if (item == null) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(item.mBannerStyleType) || item.subscribeCard != null) {
                        continue;
                    }
                    if (item.carType == 210 || item.carType == 211 || item.carType == 209 ||
                            item.carType == 207 || item.carType == 206 || item.carType == 203 ||
                            item.carType == 201 || item.carType == 202 || item.carType == 3
                            || item.carType == 4 || item.carType == 5) {
                        continue;
                    }
                    carId.add(CarExposureListShowTrack.formatWithInts(item.clueId, item.carStatus, position));
                    filterInfoList.add(CarExposureListShowTrack.formatThreeParts(item.clueId, item.serviceTrackingInfo, item.userFilterInfo));
                    carTags.add(CarExposureListShowTrack.buildHotParamTexts(item.clueId, item));
                    labelId.add(CarExposureListShowTrack.buildTrackerIds(item.clueId, item));
                    labelText.add(CarExposureListShowTrack.buildTrackerKeys(item.clueId, item));
                    cpcTrackingList.add(TextUtils.isEmpty(item.cpcAdTracking) ? "" : item.cpcAdTracking);
                    collectStatus.add(CarExposureListShowTrack.formatWithDefaultSuffix(item.clueId));
                    serviceTrackingList.add(item.serviceTrackingInfo);
                    vehicleConditionList.add(CarExposureListShowTrack.formatPair(item.clueId, item.complexScore));
                }
                // Removal happens for every key, including skipped ones, so a skipped row is not
                // sent again on the next flush.
                exposureDurations.remove(position);
            }

            HashMap<String, NValue> optionsMap = new HashMap<>();
            optionsMap.putAll(getOptions().getSelectedOptions());
            // Nothing is sent when no plain car row was in the batch. The mti parameter is what
            // goes out as incident_id.
            if (carId.size() > 0) {
                Map<String, String> params = new HashMap<>();
                params.put("car_num", "" + carNum);
                params.put("qpres", nativeBuyViewModel.getBuyCarListViewModel().mQpres);
                params.put("cpc_ad_tracking", TextUtils.join("_", cpcTrackingList));
                params.put("recommend_id", recommendId);
                params.put("select_info", getOptions().toMapString());
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", getClass().getName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "car", ""))
                        .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                        .putAll(CarDataUtils.toNameMap(optionsMap))
                        .put("anls_info", params.toString())
                        .put("incident_id", mti)
                        .putAll(extraParams)
                        .put("recommend_id", recommendId)
                        .put("filter_info", CommonUtil.join("##", filterInfoList))
                        .put("carids", CommonUtil.join("_", carId))
                        .put("cars_tag", CommonUtil.join("_", carTags))
                        .put("label_id", CommonUtil.join("_", labelId))
                        .put("label_text", CommonUtil.join("_", labelText))
                        .put("cpc_ad_tracking", CommonUtil.join("_", cpcTrackingList))
                        .put("service_tracking_info", CommonUtil.join("_", serviceTrackingList))
                        .put("collection_status", CommonUtil.join("_", collectStatus))
                        .put("vehicle_condition", CommonUtil.join("_", vehicleConditionList))
                        .put("pageSource", getListSource())
                        .getParams());
            }
        } catch (Exception e) {
            // ignore
        }
    }

    private ListMarketOptionService getMarketOptionService() {
        // Both lookups are keyed by the list scope, so each list instance keeps its own selection
        // and market options; releaseResources removes them.
        return ListMarketOptionService.getInstanceFor(brandName);
    }

    private Options getOptions() {
        return Options.getInstance(brandName);
    }

    private void onSubscribeSuccess(String message) {
        // A toast and its tracking appear only for a non-empty message, but the notification
        // permission tip is offered after every successful subscribe.
        dismissProgressDialog();
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(message);
            TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "toast", "success", ""))
                    .getParams());
        }
        NotifyPermissionInstance.getInstance().showNotifyTip(Common.getInstance().getCurrentActivity(), 1, null);
    }
    /**
     * Recommend id of the current feed page, reported with feed events.
     */
    private String recommendId;
    /**
     * 增加收藏时的所在的item位置
     */
    private int collectPosition;
    /**
     * mti of the last operation icon tap; it doubles as p_mti when compare opens.
     */
    private String mPMti;
    private BuyCarListLiveAdItemViewType liveAdItemViewType;
    /**
     * Clue id that subscribe and cancel act on, including after a login.
     */
    private String clickedClueId;
    private NewEnergyCardItemViewType newEnergyCardItemViewType;
    /**
     * 查看更多类型.
     */
    private BuyCarListMoreCarViewType moreCarViewType;
    /**
     * 热销级别.
     */
    private BuyCarListGradeWithCarViewType gradeWithCarViewType;
    /**
     * 查看更多车源类型.
     */
    private BuyCarListMoreCarTypeViewType moreCarTypeViewType;
    /**
     * 热销数卡片.
     */
    private BuyCarListRankingsViewType rankingsViewType;

    // 新榜单车源Viewtype
    private AddBuyCarListRankingsViewType addRankingsViewType;
    /**
     * 金融车源入口.
     */
    private FinanceCarListViewType financeCarViewType;

    /**
     * -1 while idle; set to a tab index only for the length of a dispatch.
     */
    private int mPendingTabIndex = -1;
    private boolean copyMode;
    /**
     * 运营车源入口.
     */
    private OperationCarItemViewType operationCarItemViewType;
    /**
     * Mixes ads into pages, tracks fixed-top ads and refreshes ad exposure while scrolling;
     * created in createContentView.
     */
    private BuyListAdsDispatcher adsDispatcher;
    //是否显示品牌列表和底部tabhost
    public boolean mIsShowBrand = false;
    /**
     * Selected position field; no shown code reads it.
     */
    private int selectedPosition = -1;
    private Rect visibleRect = new Rect();
    private final SearchTitleBarModel mSearchTitleBarModel = new SearchTitleBarModel();
    private final OrderObservableModel mOrderObservableModel = new OrderObservableModel();
    /**
     * Observable model that refreshNavigationTabs fills and hands to the market filter view; it is
     * a separate object from filterBarModel.
     */
    private final FilterBarObservableModel mFilterBarObservableModel = new FilterBarObservableModel();
    private final ConcurrentHashMap<Integer, Long> mExposureStartTimes = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, Long> mExposureDurations = new ConcurrentHashMap<>();
    private boolean firstResume = true;
    private boolean firstRequest = true;
    private boolean firstExposure = true;
    private boolean firstShowTip = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFromNewBrand(ICHDBusService.CHDBusEvent event) {
        // Handles brand chooser results. A "filter" source only closes Flutter hosts. A source of
        // "list-" plus this hashCode updates this list: on the search-result layout a jump URL
        // opens instead of applying the choice, while elsewhere the choice is applied first and
        // the URL opened afterwards. A chosen brand value is saved to the brand history.
        String evName = event.eventName;
        if (CarListBrandChangeBusModel.key.equals(evName)) {
            CarListBrandChangeBusModel model = JSON.parseObject(event.eventData, CarListBrandChangeBusModel.class);
            if ("filter".equals(model.source)) {
                finishFlutterActivities();
            } else if (("list-" + hashCode()).equals(model.source)) {
                String jumpUrl = model.jumpUrl;
                if (firstPageShown){
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        Common.getService(OpenAPIService.class).openPage(getHostActivity(), jumpUrl);
                        finishFlutterActivities();
                    } else {
                        LinkedHashMap<String, NValue> optionsMap = getOptions().getSelectedOptions();
                        model.mapToNValueMap2(getOptions().getSelectedOptions());
                        if (model.brandValue != null && !TextUtils.isEmpty(model.brandValue.filterValue)) {
                            Common.getService(NewBrandService.class).saveHistoryBrand(model.brandValue.filterValue);
                        }
                        if (nativeBuyViewModel != null) {
                            nativeBuyViewModel.applyOptionsMap(optionsMap);
                            syncMarketTagSelection();
                            if (!nativeBuyViewModel.isCarListReady()) {
                                nativeBuyViewModel.refreshCarList();
                            }
                        }
                        marketFilterView.setTagsWithDelay(nativeBuyViewModel.getMarketingTags());
                        finishFlutterActivities();
                    }
                }else {
                    LinkedHashMap<String, NValue> optionsMap = getOptions().getSelectedOptions();
                    model.mapToNValueMap2(getOptions().getSelectedOptions());
                    if (model.brandValue != null && !TextUtils.isEmpty(model.brandValue.filterValue)) {
                        Common.getService(NewBrandService.class).saveHistoryBrand(model.brandValue.filterValue);
                    }
                    if (nativeBuyViewModel != null) {
                        nativeBuyViewModel.applyOptionsMap(optionsMap);
                        syncMarketTagSelection();
                        if (!nativeBuyViewModel.isCarListReady()) {
                            nativeBuyViewModel.refreshCarList();
                        }
                    }
                    marketFilterView.setTagsWithDelay(nativeBuyViewModel.getMarketingTags());
                    finishFlutterActivities();
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        Common.getService(OpenAPIService.class).openPage(getHostActivity(), jumpUrl);
                    }
                }
            }
        } else if (FilterPageOptionChangeBusModel.KEY_FILTER_OPTION_UPDATE.equals(evName)) {
            // A reply from the filter page, accepted only when its source equals the list source
            // plus this hashCode that openFilterPage sent; the selection is replaced wholesale and
            // the page reloaded.
            JSONObject object = JSON.parseObject(event.eventData);
            String jsonParams = object.getString("params");
            String source = object.getString("source");
            if ((getListSource() + hashCode()).equals(source)) {
                LinkedHashMap<String, NValue> optionsMap = JSON.parseObject(jsonParams, new TypeReference<LinkedHashMap<String, NValue>>() {});
                getOptions().clearSelectedOptions();
                getOptions().putSelectedOptions(optionsMap);
                /***需要刷新到列表**/
                reloadPage();
            }
        } else if ("UpdateNativeFilterEvent".equals(evName)) {
            String filterObject = event.eventData;
            // An empty payload is ignored. Otherwise the selection is cleared before decoding, so
            // a payload that decodes to nothing or "null" leaves it empty. The view model is
            // updated only when the active search view reports a non-empty source.
            if (TextUtils.isEmpty(filterObject)) {
                return;
            }
            try {
                getOptions().clearSelectedOptions();
                String decode = URLDecoder.decode(filterObject, "UTF-8");
                if (!TextUtils.isEmpty(decode)) {
                    if (!TextUtils.isEmpty(decode) && !"null".equals(decode)) {
                        HashMap<String, NValue> optionsMap = getOptions().parseOptionsJson(decode);
                        String mSourceFrom = "";
                        getOptions().putSelectedOptions(optionsMap);
                        if (isIntegrationSearch) {
                            mSourceFrom = integrationSearchTitleBarBinding.onlineCarListSearchView.getSourceFrom();
                        } else if (firstPageShown) {
                            mSourceFrom = mFragmentBuyBinding.searchBarView.getSourceFrom();
                        } else {
                            mSourceFrom = searchTitleBarBinding.onlineCarListSearchView.getSourceFrom();
                        }
                        if (!TextUtils.isEmpty(mSourceFrom)) {
                            resetFilterState();
                            nativeBuyViewModel.applyOptionsMap(getOptions().getSelectedOptions());
                            syncMarketTagSelection();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("searchEvent".equals(evName)) {
            /*** 搜索过来 **/
            String filterObject = event.eventData;
            // A search result arrives URL-encoded. When it carries a filterObject, its options are
            // applied only if the active search view's source equals the event's sourceFrom, and
            // handling ends. Otherwise a CarEntity is built with fallbacks: type from paramName or
            // fieldName, value from value or filterValue, text from name or displayName, and a
            // keyword only for key_word. It then goes through applySearchEntity.
            try {
                getOptions().clearSelectedOptions();
                String decode = URLDecoder.decode(filterObject, "UTF-8");
                org.json.JSONObject jsonObject = new org.json.JSONObject(decode);
                SearchService.CarEntity entity = new SearchService.CarEntity();
                String sourceFrom = jsonObject.optString("sourceFrom");
                if (!jsonObject.isNull("filterObject")) {
                    String filterObjectValue = jsonObject.optString("filterObject");
                    if (!TextUtils.isEmpty(filterObjectValue) && !"null".equals(filterObjectValue)) {
                        decode = URLDecoder.decode(filterObjectValue, "UTF-8");

                        HashMap<String, NValue> optionsMap = getOptions().parseOptionsJson(decode);
                        getOptions().putSelectedOptions(optionsMap);
                        String mSourceFrom = "";
                        if (isIntegrationSearch) {
                            mSourceFrom = integrationSearchTitleBarBinding.onlineCarListSearchView.getSourceFrom();
                        } else if (firstPageShown) {
                            mSourceFrom = mFragmentBuyBinding.searchBarView.getSourceFrom();
                        } else {
                            mSourceFrom = searchTitleBarBinding.onlineCarListSearchView.getSourceFrom();
                        }
                        if (!TextUtils.isEmpty(mSourceFrom) && mSourceFrom.equals(sourceFrom)) {
                            resetFilterState();
                            nativeBuyViewModel.applyOptionsMap(getOptions().getSelectedOptions());
                            syncMarketTagSelection();
                        }
                        return;
                    }
                }
                entity.mIntentionOptions = jsonObject.optString("intention_options");
                String paramName = jsonObject.optString("paramName");
                if ("key_word".equals(paramName)) {
                    entity.mKeyWord = jsonObject.optString("name");
                }
                entity.mType = paramName;
                if (TextUtils.isEmpty(entity.mType)) {
                    entity.mType = jsonObject.optString("fieldName");
                }
                entity.mValue = jsonObject.optString("value");
                if (TextUtils.isEmpty(entity.mValue)) {
                    entity.mValue = jsonObject.optString("filterValue");
                }
                entity.mText = jsonObject.optString("name");
                if (TextUtils.isEmpty(entity.mText)) {
                    entity.mText = jsonObject.optString("displayName");
                }
                applySearchEntity(JsonUtil.toJson(entity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.ShowBottomCityDialogEvent event) {
        // Shows the bottom city tip with the event's template and page.
        showCityTipDialog(event.plateCityPopupModel, event.page);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the scope key for recreation; resolveListScope reads it first.
        outState.putString("key_list_scope", brandName);
    }

    @Override
    public void refresh() {
        TabFragmentHelper.refresh(this);
    }

    public void onPriceSortClicked() {
        // Index 2 when ready; otherwise refreshData runs directly.
        nativeBuyViewModel.trackButtonClick(filterBarModel.mPriceSelText.get(),
                MtiTrackCarExchangeConfig.buildPageMti(
                        "list", "select", "select", ""));
        if (nativeBuyViewModel.isCarListReady()) {
            mPendingTabIndex = 2;
            dispatchPopType(mPendingTabIndex);
            mPendingTabIndex = -1;
        } else {
            refreshData();
        }
    }

    @Override
    public void onCarTagClick(CarModel data, int adapterRawPosition, int position) {

        if (data == null) {
            return;
        }

        refreshSelectedItems();

        if (!data.isRecommend()) {
            adapterRawPosition = adapterRawPosition - headerFooterAdapter.getHeaderCount();
        }

        this.clickedClueId = data.clueId;
        this.bookCar = data;
        this.bookPosition = adapterRawPosition;

        CarModel.SubscribeModel subscribeModel = data.subscribeModel;
        if (subscribeModel != null) {
            CarModel.SubscribeStatus subscribeStatus = subscribeModel.getSubscribeStatus();
            if (subscribeStatus != null) {
                Common.getService(OpenAPIService.class)
                        .openWebPage(getHostActivity(), subscribeStatus.url, null, null);
            }
        }
    }

    public void resetViewModel() {
        // Clears every option in the scope through the view model, passing false.
        if (nativeBuyViewModel != null) {
            nativeBuyViewModel.clearOptions(false);
        }
    }

    @Override
    public boolean isCached() {
        return shouldShowSearchBar(getVisibility2());
    }

    @Override
    public void onCarFilterClick(CarModel data, int adapterRawPosition, String filterScheme) {
        if (data != null && nativeBuyViewModel != null) {
            if (TextUtils.isEmpty(filterScheme)) {
                return;
            }
            trackCarClick(data, MtiTrackCarExchangeConfig.buildPageMti(
                    "list",
                    "feed",
                    "rank_item",
                    "" + (data.isRecommend() ?
                            adapterRawPosition :
                            adapterRawPosition -
                                    headerFooterAdapter.getHeaderCount())));
            Common.getService(OpenAPIService.class).openWebPage(getHostActivity(), filterScheme, null, null);
        }
    }

    public void setSortTip(String onlineFilterBar) {
        // An empty text keeps the current tip.
        if (!TextUtils.isEmpty(onlineFilterBar)) {
            filterBarModel.mSortTip.set(onlineFilterBar);
        }
    }

    @Override
    public String getTabTitle() {
        return "买车";
    }

    public boolean checkTabState() {
        return TabFragmentHelper.checkTabState(this);
    }

    @NonNull
    @Override
    public HashMap<String, String> getPageParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSource", getListSource());
        return params;
    }

    public void handleOptionResult(boolean result) {
        // Called with the pending index; when options failed to load, a failure toast appears
        // instead.
        if (result) {
            dispatchPopType(mPendingTabIndex);
        } else {
            ToastUtil.showFailed("获取消息失败，请稍后重试");
        }
    }

    @Override
    public void onScreenOn() {
    }

    @Override
    @NotNull
    public String getPageKey() {
        return "list";
    }

    @Override
    @NotNull
    public String getPageFrom() {
        return MtiTrackCarExchangeConfig.buildPageMti("list", "",
                "", "");
    }

    public void resetFilterState() {
        // Despite its name this only asks the view model to refresh the search title bar.
        nativeBuyViewModel.refreshSearchTitleBar();
    }

    @Override
    public void onCarItemFavorite(CarModel data, int adapterRawPosition) {
        if (data == null || headerFooterAdapter == null || buyCarListAdapter == null) {
            return;
        }
        refreshSelectedItems();

        List<Integer> setShowOperationPositionList = null;
        if (!TextUtils.isEmpty(data.clueId)) {
            setShowOperationPositionList = buyCarListAdapter.setShowOperationByClueId(data.clueId, true);
        }

        if (!EmptyUtil.isEmpty(setShowOperationPositionList)) {
            int j = headerFooterAdapter.getHeaderCount();
            for (int pos : setShowOperationPositionList) {
                headerFooterAdapter.notifyItemChanged(pos + j);
            }
        }

        if (data.isRecommend()) {
            if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
                recommendTabView.refreshItemsByLabel(data.clueId, true);
            }
        } else {
            adapterRawPosition = adapterRawPosition - headerFooterAdapter.getHeaderCount();
        }

        trackCarClick(data, MtiTrackCarExchangeConfig.buildPageMti(
                "list",
                "feed",
                "car_longpress",
                "" + adapterRawPosition));
    }

    @Override
    public String getPmti() {
        return TkPMtiRecordInstance.getInstance().getRecord("native_buy_list");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    // 是否展示城市选择的气泡
    public void onEventMainThread(final CityService.ShowPopCityEvent showPopCityEvent) {
        // After 500 ms, the cached city guide popup shows only for this page's key while the
        // search bar counts as shown; it hangs 20 dp above the bottom of the floating search area
        // and is enabled only when main tab 1 is selected.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                if (shouldShowSearchBar(getVisibility2()) && showPopCityEvent != null && getPageKey().equals(showPopCityEvent.page)
                        && getPlateCityGuide(OnlineNativeBuyFragment.this) != null) {
                    getPlateCityGuide(OnlineNativeBuyFragment.this).setEnabled(getVisibility2() == 0 && !OnlineNativeBuyFragment.this.isCopyMode() && getListPosition(OnlineNativeBuyFragment.this) == 1);
                    getPlateCityGuide(OnlineNativeBuyFragment.this).setup(OnlineNativeBuyFragment.this, mFragmentBuyBinding.searchFloatControl.getHeight() - ScreenUtil.dp2px(20.0f), mFragmentBuyBinding.containerTitleGuide);
                    getPlateCityGuide(OnlineNativeBuyFragment.this).showCachedPopup();
                }
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.CylavikFilterCityChangeEvent event) {
        // A city change resets the city filter, hides and re-enables the guide, reloads market
        // options and the search title bar, and refreshes the open city dialog's name before
        // closing it when the event asks for a plate city update.
        nativeBuyViewModel.resetCityFilter(this);
        if (plateCityPopupGuide != null) {
            plateCityPopupGuide.hidePopup();
            plateCityPopupGuide.setEnabled(getVisibility2() == 0 && !OnlineNativeBuyFragment.this.isCopyMode() && cityGuideType == 1);
        }
        loadMarketOptions();
        if (event != null && event.updatePlateCity && cityTipDialog != null && cityTipDialog.isShowing()) {
            cityTipDialog.refreshCityName();
            cityTipDialog.dismiss();
        }
        resetFilterState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.UpdateCollectionLoginEvent event) {
        // Rows for the given car ids are marked collected, with one full notify when anything
        // changed; recommend tab rows follow.
        if (event == null) {
            return;
        }
        if (buyCarListAdapter.updateCollectedState(event.mCarIds, true)) {
            headerFooterAdapter.notifyDataSetChanged();
        }
        if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
            recommendTabView.updateCarTags(event.mCarIds, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.UpdateSubscribeLoginEvent event) {
        // Same as the collection update, for subscribed state.
        if (event == null) {
            return;
        }
        if (buyCarListAdapter.updateSubscribedState(event.mCarIds, true)) {
            headerFooterAdapter.notifyDataSetChanged();
        }
        if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
            recommendTabView.refreshSubscribedItems(event.mCarIds, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        // Every login reloads option data for the city and market options. When only one activity
        // is open, favorites, compare and IM hook logins are not resumed. Otherwise only the
        // top-most live GZBaseActivity counts: the action resumes only when it is this fragment's
        // host and came from the list or main page, and the walk ends at that activity either way.
        if (event == null) {
            return;
        }
        String cityId = Common.getService(CityService.class).getCityId();
        OptionService.getInstance().loadOptions(cityId, true);
        loadMarketOptions();
        List<Activity> activities = GzActivityHelper.getInstance().getActivityStack();
        if (!EmptyUtil.isEmpty(activities)) {
            if (activities.size() < 2) {
                int loginFrom = event.mLoginFrom;
                if (loginFrom == UserService.LoginSourceConfig.LOGIN_FROM_LIST_FAVORITE
                        || loginFrom == UserService.LoginSourceConfig.LOGIN_FROM_LIST_COMPARE
                        || loginFrom == UserService.LoginSourceConfig.LOGIN_FROM_BUY_CAR_LIST_IM_HOOK) {
                    return;
                }
            }
            // only the top-most live GZBaseActivity is considered
            for (int index = activities.size() - 1; index >= 0; index--) {
                Activity activity = activities.get(index);
                if (activity != null && !activity.isFinishing() && activity instanceof GZBaseActivity) {
                    GZBaseActivity baseActivity = (GZBaseActivity) activity;
                    if ((baseActivity.isSourceFromList() || baseActivity.isSourceFromMain())
                            && getHostActivity().hashCode() == activity.hashCode()) {
                        onLoginResult(event);
                    }
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GlobalConfigEvent event) {
        // Reloads the refresh header image and the footer image from the new global config.
        if (mFragmentBuyBinding != null) {
            RefreshHeader header = mFragmentBuyBinding.recycleRefresh.getRefreshHeader();
            if (header instanceof CustomClassicsHeader) {
                ((CustomClassicsHeader) header).loadRefreshImage();
            }
        }
        if (footerView != null) {
            footerView.loadMindImage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.UserKickoutEvent event) {
        // A kick-out re-evaluates row marks and reloads option data.
        refreshFilterViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent event) {
        // Logout also drops the deferred feedback card.
        feedbackPosition = -1;
        firstCarModel = null;
        refreshFilterViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        // key_hide_pop closes popups. key_update carries a JSON search entity. key_transfer
        // carries a Boolean, which must be a Boolean for the cast, and when true opens the brand
        // chooser after the filters are reset and synced.
        if (TextUtils.equals("key_hide_pop", event.key)) {
            if (mManager != null) {
                mManager.dismissPopup();
            }
        } else if (TextUtils.equals("key_update", event.key)) {
            applySearchEntity(event.content);
        } else if (TextUtils.equals("key_transfer", event.key)) {
            resetFilterState();
            onTabClicked(null, false, false);
            setSortTip(OptionService.getInstance().getSortName());
            syncMarketTagSelection();
            boolean goBrand = (boolean) event.content;
            if (goBrand) {
                mIsShowBrand = true;
                showPopupWindow(PopupWindowType.PopType.BRAND);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshListPageEvent event) {
        // Re-applies the scope's current options as JSON, under the same condition as
        // applySearchEntity.
        if (isCopyMode() || isNoPendingFilterUpdate()) {
            updateFilterParam(getOptions().toJsonString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainBannerEvent event) {
        if (event == null) {
            return;
        }
        isHotCarTypeShown = event.isShowMainBanner;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OptionResultEvent event) {

        // When options loaded, the brand chooser opens if key_transfer asked for it; otherwise the
        // pending tab is dispatched. The stored options callback is then cleared and the order
        // synced. A failure shows a failure toast.
        if (event.mSuccess && OptionService.getInstance().hasSelectOptions()) {
            if (mIsShowBrand){
                showPopupWindow(PopupWindowType.PopType.BRAND);
                mIsShowBrand = false;
            }else {
                handleOptionResult(true);
            }
            clearModelCallback();
            if (nativeBuyViewModel != null) {
                nativeBuyViewModel.syncOrder();
            }
        } else {
            handleOptionResult(false);
        }
    }

    private void initRecyclerView() {
        // The bottom placeholder is 70 dp on full-screen devices with SDK 30 or higher and 49 dp
        // otherwise; an unparsable SDK string falls back to 49 dp.
        LinearLayout.LayoutParams hookParams = (LinearLayout.LayoutParams) mFragmentBuyBinding.zhanweiHook.getLayoutParams();
        try {
            int sdkVersion = Integer.parseInt(DeviceInfoManager.getInstance().getSdkVersion());
            if (DeviceUtil.isFullScreenDevice() && sdkVersion >= 30) {
                hookParams.height = ScreenUtil.dip2px(70.0F);
            } else {
                hookParams.height = ScreenUtil.dip2px(49.0F);
            }
        } catch (Exception ignored) {
            hookParams.height = ScreenUtil.dip2px(49.0F);
        }

        mFragmentBuyBinding.zhanweiHook.setLayoutParams(hookParams);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mFragmentBuyBinding.recyclerView.setLayoutManager(layoutManager);
        mFragmentBuyBinding.recyclerView.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) mFragmentBuyBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(true);
        // One adapter holds all row kinds, each registered as an item view type; several receive
        // the scope key so they read the same selection.
        buyCarListAdapter = new BuyCarListAdapter(getHostActivity(), new BuyCarListAdapter.OnRefreshFinish() {
            @Override
            public void onRefreshFinished() {
            }
        });
        buyCarListAdapter.addItemViewType(new NewBuyCarListItemViewType(getContext(), this));
        AdviserCardItemViewType adviserCardItemViewType = new AdviserCardItemViewType(cardExposureService, this);
        adviserCardItemViewType.setSelectInfo(brandName);
        buyCarListAdapter.addItemViewType(adviserCardItemViewType);
        liveAdItemViewType = new BuyCarListLiveAdItemViewType(this);
        newEnergyCardItemViewType = new NewEnergyCardItemViewType();
        newEnergyCardItemViewType.setListScopeKey(brandName);
        liveAdItemViewType.setLiveAdListener(this);
        buyCarListAdapter.addItemViewType(liveAdItemViewType);
        // The experience card reports an adapter position, and the header count is subtracted
        // before the row is removed.
        buyCarListAdapter.addItemViewType(new BuyCarExperienceViewType(getContext(), new BaseExperienceView.BaseExperienceListener() {
            @Override
            public void onResult(int result) {
                int offset = getHeaderFooterAdapter(OnlineNativeBuyFragment.this).getHeaderCount();
                getBuyCarListAdapter(OnlineNativeBuyFragment.this).removeItem(result - offset);
                getHeaderFooterAdapter(OnlineNativeBuyFragment.this).notifyDataSetChanged();
            }
        }));
        BuyCarListMiddleAdItemViewType buyCarListMiddleAdItemViewType = new BuyCarListMiddleAdItemViewType();
        buyCarListMiddleAdItemViewType.setListScopeKey(brandName);
        buyCarListAdapter.addItemViewType(buyCarListMiddleAdItemViewType);
        buyCarListAdapter.addItemViewType(new BuyNewCarListItemViewType(this));
        buyCarListAdapter.addItemViewType(new BuyCarListPickViewType(getContext(), (position, childPosition, model, key, value) -> {
            onOperationFilterClick(position, childPosition, model, key, value);
        }));

        NewBuyCarListUnAuthNoCarViewType unAuthNoCarViewType = new NewBuyCarListUnAuthNoCarViewType(getContext());
        unAuthNoCarViewType.setSelectKey(brandName);
        buyCarListAdapter.addItemViewType(unAuthNoCarViewType);

        NewBuyCarListUnAuthNoCarViewType2 unAuthNoCarViewType2 = new NewBuyCarListUnAuthNoCarViewType2(getContext());
        unAuthNoCarViewType2.setListScopeKey(brandName);
        buyCarListAdapter.addItemViewType(unAuthNoCarViewType2);

        NewBuyCarListUnAuthWithCarViewType unAuthWithCarViewType = new NewBuyCarListUnAuthWithCarViewType(getContext());
        unAuthWithCarViewType.setListScopeKey(brandName);
        buyCarListAdapter.addItemViewType(unAuthWithCarViewType);

        buyCarListAdapter.addItemViewType(newEnergyCardItemViewType);
        operationCarItemViewType = new OperationCarItemViewType(getContext(), new OperationCarItemViewType.OnTrackListener() {
            @Override
            public void onTrack(Map<String, String> params) {
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                        .putAll(params)
                        .put("recommend_id", getRecommendId(OnlineNativeBuyFragment.this))
                        .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).toMapString())
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
            }
        });
        operationCarItemViewType.setListScopeKey(brandName);
        buyCarListAdapter.addItemViewType(operationCarItemViewType);
        moreCarViewType = new BuyCarListMoreCarViewType(getContext(), new BuyCarListMoreCarViewType.OnTrackListener() {
            @Override
            public void onExposure(Map<String, String> pageInfo, String cpcAdTracking) {
                Map<String, String> anLs_info = new HashMap<>();
                anLs_info.put("car_num", "" + getCarNum(OnlineNativeBuyFragment.this));
                anLs_info.put("qpres", getNativeBuyViewModel(OnlineNativeBuyFragment.this).getBuyCarListViewModel().mQpres);
                anLs_info.put("recommend_id", getRecommendId(OnlineNativeBuyFragment.this));
                anLs_info.put("cpc_ad_tracking", cpcAdTracking);
                anLs_info.put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).toMapString());
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                        .putAll(pageInfo)
                        .put("anls_info", anLs_info.toString())
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
            }

            @Override
            public void onClick(Map<String, String> pageInfo, String cpcAdTracking) {
                Map<String, String> anLs_info = new HashMap<>();
                anLs_info.put("car_num", "" + getCarNum(OnlineNativeBuyFragment.this));
                anLs_info.put("qpres", getNativeBuyViewModel(OnlineNativeBuyFragment.this).getBuyCarListViewModel().mQpres);
                anLs_info.put("recommend_id", getRecommendId(OnlineNativeBuyFragment.this));
                anLs_info.put("cpc_ad_tracking", cpcAdTracking);
                anLs_info.put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).toMapString());
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                        .putAll(pageInfo)
                        .put("anls_info", anLs_info.toString())
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
            }
        });
        buyCarListAdapter.addItemViewType(moreCarViewType);
        moreCarTypeViewType = new BuyCarListMoreCarTypeViewType(getContext(), new BuyCarListMoreCarTypeViewType.OnTrackListener() {
            @Override
            public void onSeriesClick(Map<String, String> params) {
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                        .putAll(params)
                        .put("recommend_id", getRecommendId(OnlineNativeBuyFragment.this))
                        .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).toMapString())
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
            }

            @Override
            public void onSeriesExpose(Map<String, String> params) {
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                        .putAll(params)
                        .put("recommend_id", getRecommendId(OnlineNativeBuyFragment.this))
                        .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).toMapString())
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
            }
        });
        buyCarListAdapter.addItemViewType(moreCarTypeViewType);
        addRankingsViewType = new AddBuyCarListRankingsViewType(getContext(), new AddBuyCarListRankingsViewType.OnTrackListener() {
            @Override
            public void onClickTrack(Map<String, String> params, int position) {
                int offset = getHeaderFooterAdapter(OnlineNativeBuyFragment.this).getHeaderCount();
                params.put("feed_index", String.valueOf(position - offset));
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                        .putAll(params)
                        .put("recommend_id", getRecommendId(OnlineNativeBuyFragment.this))
                        .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).toMapString())
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
            }

            @Override
            public void onExposeTrack(Map<String, String> params, int position) {
                int offset = getHeaderFooterAdapter(OnlineNativeBuyFragment.this).getHeaderCount();
                params.put("feed_index", String.valueOf(position - offset));
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                        .putAll(params)
                        .put("recommend_id", getRecommendId(OnlineNativeBuyFragment.this))
                        .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).toMapString())
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
            }
        });
        rankingsViewType = new BuyCarListRankingsViewType(getContext(), new BuyCarListRankingsViewType.OnTrackListener() {
            @Override
            public void onExposure(Map<String, String> params, int position) {
                int offset = getHeaderFooterAdapter(OnlineNativeBuyFragment.this).getHeaderCount();
                params.put("feed_index", String.valueOf(position - offset));
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                        .putAll(params)
                        .put("recommend_id", getRecommendId(OnlineNativeBuyFragment.this))
                        .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).toMapString())
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
            }

            @Override
            public void onClick2(Map<String, String> params, int position) {
                int offset = getHeaderFooterAdapter(OnlineNativeBuyFragment.this).getHeaderCount();
                params.put("feed_index", String.valueOf(position - offset));
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                        .putAll(params)
                        .put("recommend_id", getRecommendId(OnlineNativeBuyFragment.this))
                        .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).toMapString())
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
            }
        });
        gradeWithCarViewType = new BuyCarListGradeWithCarViewType(getContext(), new BuyCarListGradeWithCarViewType.OnTrackListener() {
            @Override
            public void onVipCardTrack(Map<String, String> params, int position) {
                int offset = getHeaderFooterAdapter(OnlineNativeBuyFragment.this).getHeaderCount();
                params.put("feed_index", String.valueOf(position - offset));
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                        .putAll(params)
                        .put("recommend_id", getRecommendId(OnlineNativeBuyFragment.this))
                        .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).toMapString())
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
            }

            @Override
            public void onVipCarTrack(Map<String, String> params, int position) {
                int offset = getHeaderFooterAdapter(OnlineNativeBuyFragment.this).getHeaderCount();
                params.put("feed_index", String.valueOf(position - offset));
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                        .putAll(params)
                        .put("recommend_id", getRecommendId(OnlineNativeBuyFragment.this))
                        .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).toMapString())
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
            }
        });
        financeCarViewType = new FinanceCarListViewType(getContext());
        financeCarViewType.setSelectInfoSource(brandName);
        buyCarListAdapter.addItemViewType(gradeWithCarViewType);
        buyCarListAdapter.addItemViewType(rankingsViewType);
        buyCarListAdapter.addItemViewType(addRankingsViewType);

        LookedSubscribeCardItemViewType cardItemViewType = new LookedSubscribeCardItemViewType(new SeenCardClickListener() {
            @Override
            public void onSeenCardClick(SeenModel.Seen model) {
                if (!TextUtils.isEmpty(model.link)) {
                    Common.getService(OpenAPIService.class).openNativePage(getHostActivity(), model.link, "", "", "");
                } else {
                    getSelectOptions(OnlineNativeBuyFragment.this).clearSelectedOptions();
                    SearchService.CarEntity carEntity = new SearchService.CarEntity();
                    carEntity.mKeyWord = model.seenName;
                    EventBusService.getInstance().register(new CommonEvent<>("key_update", JSON.toJSONString(carEntity)));
                }
            }
        });
        cardItemViewType.setListScopeKey(brandName);
        buyCarListAdapter.addItemViewType(cardItemViewType);
        buyCarListAdapter.addItemViewType(new SubscribeCardItemViewType());
        buyCarListAdapter.addItemViewType(financeCarViewType);
        // Header order follows the addHeaderView calls: the list header first, the search result
        // header second, and the recommend tab later at index 2.
        headerFooterAdapter = new GzHeaderAndFooterAdapter(buyCarListAdapter);
        // Animations stay off by default; onVisibilityChanged turns the fade animator on only
        // while it inserts cars.
        mFragmentBuyBinding.recyclerView.setItemAnimator(null);
        mFragmentBuyBinding.recyclerView.setAdapter(headerFooterAdapter);

        // Pull-to-refresh reloads the car list; load-more only updates the list source through
        // updateTabTypeOnRefresh.
        mFragmentBuyBinding.recycleRefresh.setOnRefreshListener(refreshLayout -> onRefreshData(refreshLayout));
        mFragmentBuyBinding.recycleRefresh.setOnLoadMoreListener(refreshLayout -> updateTabTypeOnRefresh(refreshLayout));
        // Outside copy mode the login guide follows the list's scroll and shows its placeholder
        // only once the bubble list is ready; copy mode removes it.
        if (!isCopyMode()) {
            mFragmentBuyBinding.layoutLoginGuide.attachToRecyclerView(mFragmentBuyBinding.recyclerView);
            mFragmentBuyBinding.layoutLoginGuide.bindZhanwei(new LoginGuideBottomView.IShowZhanweiCondition() {
                @Override
                public boolean shouldShow() {
                    return mFragmentBuyBinding.bubbleListView.isReady();
                }

            }, mFragmentBuyBinding.zhanweiLoginGuide);
        } else {
            mFragmentBuyBinding.layoutLoginGuide.dismiss();
        }

        //获取RecyclerView滚动事件
        mFragmentBuyBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // When scrolling stops: fixed-top ads are tracked if the first child's ad row is
            // visible, feed ads in the visible range are tracked with their own position, then row
            // durations, sales-feedback cards and the suggest bar are handled. Errors are printed
            // and swallowed.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        //置顶广告入场埋点上报
                        View view = mFragmentBuyBinding.recyclerView.getChildAt(0);
                        if (view != null) {
                            ViewGroup adLayout = (LinearLayout) view.findViewById(R.id.ll_ad_fixtop);
                            if (adLayout != null && ViewExposureUtils.isViewLocallyVisible(adLayout) && adLayout.getChildCount() > 0
                                    && getAdsDispatcher(OnlineNativeBuyFragment.this) != null) {
                                for (BuyCarAdGroupModel.AdModelWithExtra item : getAdsDispatcher(OnlineNativeBuyFragment.this).getAdHeaderData()) {
                                    if (item != null && item.adModel != null) {
                                        Map<String, String> anLsMap = new HashMap<>();
                                        anLsMap.put("ad_id", item.adModel.id);
                                        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                                                .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                                                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "ceiling", "show", ""))
                                                .put("anls_info", anLsMap.toString())
                                                .getParams());
                                    }
                                }
                            }
                        }

                        //信息流广告入场埋点上报
                        final int adapterOffset = getHeaderFooterAdapter(OnlineNativeBuyFragment.this).getHeaderCount();
                        // Feed ad positions are list indexes, so the visible range is shifted by
                        // the header count.
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mFragmentBuyBinding.recyclerView.getLayoutManager();
                        final int startPosition = layoutManager.findFirstVisibleItemPosition() - adapterOffset;
                        final int endPosition = layoutManager.findLastVisibleItemPosition() - adapterOffset;
                        if (getAdsDispatcher(OnlineNativeBuyFragment.this) != null) {
                            List<AdModel> adModelCollection = getAdsDispatcher(OnlineNativeBuyFragment.this).getAdModelsInRange(startPosition, endPosition);
                            if (!EmptyUtil.isEmpty(adModelCollection)) {
                                for (AdModel item : adModelCollection) {
                                    if (item != null) {
                                        Map<String, String> anLsMap = new HashMap<>();
                                        anLsMap.put("ad_id", item.id);
                                        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                                                .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                                                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "banner", "" + item.mPosition))
                                                .put("anls_info", anLsMap.toString())
                                                .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).toMapString())
                                                .getParams());
                                    }
                                }
                            }
                        }
                        accessReportItemExposure(OnlineNativeBuyFragment.this);
                        triggerRefresh(OnlineNativeBuyFragment.this);
                        afterScrollIdle(OnlineNativeBuyFragment.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // Moves smaller than the touch slop leave the main tabs alone. Upward finger
                    // moves hide them only past 50 px; downward moves show them at once.
                    int mTouchSlop = ViewConfiguration.get(getHostActivity()).getScaledTouchSlop();
                    if (Math.abs(dy) >= mTouchSlop) {
                        //如果Y轴移动距离大于某个值(这样来屏蔽掉一些细微的移动)，则自动隐藏
                        if (dy > 0) {// 向上滚动
                            if (dy > 50) {
                                onScrollDirectionChanged(OnlineNativeBuyFragment.this, false);
                            }
                        } else {// 向下滚动
                            onScrollDirectionChanged(OnlineNativeBuyFragment.this, true);
                        }
                    }
                    // Screen y values of each header slot decide pinning. The top group's height
                    // and the status bar, which counts as 0 in integration mode, mark the line.
                    // With a top group of 120, a status bar of 80 and the filter slot at y = 300
                    // the value is 100 and nothing moves; at y = 200 it reaches 0 and the filter
                    // bar pins.
                    int[] filterLocation = new int[2];
                    getHeaderBinding(OnlineNativeBuyFragment.this).carListFilterViewLl.getLocationOnScreen(filterLocation);
                    int[] marketLocation = new int[2];
                    getHeaderBinding(OnlineNativeBuyFragment.this).marketFilterLl.getLocationOnScreen(marketLocation);
                    int[] orderLocation = new int[2];
                    getHeaderBinding(OnlineNativeBuyFragment.this).orderFloatControl.getLocationOnScreen(orderLocation);
                    int[] suggestFilterLocation = new int[2];
                    getRecommendTabView(OnlineNativeBuyFragment.this).getTabLl().getLocationOnScreen(suggestFilterLocation);
                    int statusBarHeight = StatusBarUtil.getStatusBarHeight();
                    statusBarHeight = isIntegrationMode(OnlineNativeBuyFragment.this) ? 0 : statusBarHeight;
                    if (dy > 0) {
                        if ((filterLocation[1] - mFragmentBuyBinding.topHeaderGroupLl.getHeight() - statusBarHeight) <= 0
                                && isCarListFilterFixed(OnlineNativeBuyFragment.this) && dy > 0) {
                            setListVisible(OnlineNativeBuyFragment.this, false);
                            moveToTopHeader(OnlineNativeBuyFragment.this, getHeaderBinding(OnlineNativeBuyFragment.this).carListFilterViewLl,
                                    mFragmentBuyBinding.topHeaderGroupLl, getFilterView(OnlineNativeBuyFragment.this), true);
                        }
                        // The market row pins 5 px after its bottom passes the line, and only
                        // after the filter bar is already pinned.
                        if ((marketLocation[1] + getMarketFilterView(OnlineNativeBuyFragment.this).getHeight() - mFragmentBuyBinding.topHeaderGroupLl.getHeight() - statusBarHeight) <= -5
                                && isMarketFilterFixed(OnlineNativeBuyFragment.this) && !isCarListFilterFixed(OnlineNativeBuyFragment.this) && dy > 0) {
                            setFilterShown(OnlineNativeBuyFragment.this, false);
                            moveToTopHeader(OnlineNativeBuyFragment.this, getHeaderBinding(OnlineNativeBuyFragment.this).marketFilterLl,
                                    mFragmentBuyBinding.topHeaderGroupLl, getMarketFilterView(OnlineNativeBuyFragment.this), false);
                        }

                        boolean scrollHandled = checkScrollDistance(OnlineNativeBuyFragment.this, dy);
                        // The order bar pins once its bottom passes the line while the market row
                        // is pinned. If the market visibility check found the market row outside
                        // the top group, it is pinned here too first, outside copy mode.
                        if (orderLocation[1] + getOrderView(OnlineNativeBuyFragment.this).getHeight() - mFragmentBuyBinding.topHeaderGroupLl.getHeight() - statusBarHeight <= 0
                                && isOrderFixed(OnlineNativeBuyFragment.this) && !isMarketFilterFixed(OnlineNativeBuyFragment.this) && dy > 0) {
                            if (!scrollHandled && !isCopyMode()) {
                                setFilterShown(OnlineNativeBuyFragment.this, false);
                                moveToTopHeader(OnlineNativeBuyFragment.this, getHeaderBinding(OnlineNativeBuyFragment.this).marketFilterLl,
                                        mFragmentBuyBinding.topHeaderGroupLl, getMarketFilterView(OnlineNativeBuyFragment.this), false);
                            }
                            setFeedLoaded(OnlineNativeBuyFragment.this, false);
                            moveToTopHeader(OnlineNativeBuyFragment.this, getHeaderBinding(OnlineNativeBuyFragment.this).orderFloatControl,
                                    mFragmentBuyBinding.topHeaderGroupLl, getOrderView(OnlineNativeBuyFragment.this), false);
                        }
                        applyScrollDistance(OnlineNativeBuyFragment.this, dy);
                        // The suggest bar pins only when the list is loaded, the recommend tab is
                        // attached with tabs, and the order bar is pinned; a slot y of 0 means no
                        // layout yet and is ignored.
                        if (isListLoaded(OnlineNativeBuyFragment.this) && getRecommendTabView(OnlineNativeBuyFragment.this) != null
                                && getHeaderFooterAdapter(OnlineNativeBuyFragment.this).containsHeaderView(getRecommendTabView(OnlineNativeBuyFragment.this))
                                && getRecommendTabView(OnlineNativeBuyFragment.this).hasTabs()) {
                            if (suggestFilterLocation[1] != 0
                                    && (suggestFilterLocation[1] - mFragmentBuyBinding.topHeaderGroupLl.getHeight() - statusBarHeight) <= 0
                                    && isSuggestFilterFixed(OnlineNativeBuyFragment.this) && !isOrderFixed(OnlineNativeBuyFragment.this)) {
                                getRecommendTabView(OnlineNativeBuyFragment.this).setTabState(false);
                                setRefreshEnabled(OnlineNativeBuyFragment.this, false);
                                setPopupAnchorView(OnlineNativeBuyFragment.this, getRecommendTabView(OnlineNativeBuyFragment.this).getTabView());
                                getRecommendTabView(OnlineNativeBuyFragment.this).detachTabView();
                                mFragmentBuyBinding.topHeaderGroupLl.addView(getRootView(OnlineNativeBuyFragment.this));
                            } else {
                                getRecommendTabView(OnlineNativeBuyFragment.this).setTabState(getRecommendTabView(OnlineNativeBuyFragment.this).getTabState());
                            }
                        }
                    } else if (dy < 0) {
                        // Scrolling back down unpins the suggest bar when the tab strip's bottom
                        // comes back below the line, then lets updateStickyHeaders restore the
                        // other bars. The title bar view in use supplies the height offset.
                        checkScrollDistance(OnlineNativeBuyFragment.this, dy);
                        applyScrollDistance(OnlineNativeBuyFragment.this, dy);
                        if (getRecommendTabView(OnlineNativeBuyFragment.this) != null
                                && getHeaderFooterAdapter(OnlineNativeBuyFragment.this).containsHeaderView(getRecommendTabView(OnlineNativeBuyFragment.this))) {
                            if ((suggestFilterLocation[1] + getRecommendTabView(OnlineNativeBuyFragment.this).getTabLlHeight() - mFragmentBuyBinding.topHeaderGroupLl.getHeight() - statusBarHeight) >= 0
                                    && !isSuggestFilterFixed(OnlineNativeBuyFragment.this)) {//向下滑 悬浮筛选消失
                                setRefreshEnabled(OnlineNativeBuyFragment.this, true);
                                mFragmentBuyBinding.topHeaderGroupLl.removeView(getRootView(OnlineNativeBuyFragment.this));
                                getRecommendTabView(OnlineNativeBuyFragment.this).addTabLlView(getRootView(OnlineNativeBuyFragment.this));
                            }
                            getRecommendTabView(OnlineNativeBuyFragment.this).setTabState(getRecommendTabView(OnlineNativeBuyFragment.this).getTabState());
                        }
                        if (isIntegrationMode(OnlineNativeBuyFragment.this)) {
                            restoreFloatingViews(OnlineNativeBuyFragment.this, dy, getIntegrationBinding(OnlineNativeBuyFragment.this).getRoot(),
                                    orderLocation[1], marketLocation[1], filterLocation[1]);
                        } else if (isFirstPageShown(OnlineNativeBuyFragment.this)) {
                            restoreFloatingViews(OnlineNativeBuyFragment.this, dy, mFragmentBuyBinding.searchBarView,
                                    orderLocation[1], marketLocation[1], filterLocation[1]);
                        } else {
                            restoreFloatingViews(OnlineNativeBuyFragment.this, dy, getBuycarTitleBarBinding(OnlineNativeBuyFragment.this).getRoot(),
                                    orderLocation[1], marketLocation[1], filterLocation[1]);
                        }
                    }
                    //控制置顶布局显隐
                    boolean showTopHeader = false;
                    // The top group is shown only while it holds a pinned view.
                    if (mFragmentBuyBinding.topHeaderGroupLl.getChildCount() > 0) {
                        showTopHeader = true;
                    }
                    mFragmentBuyBinding.topHeaderGroupLl.setVisibility(showTopHeader ? View.VISIBLE : View.GONE);

                    // Any move over 5 px hides the city guide and closes popups. Ads refresh on
                    // every scroll, and visible cards are tracked only while the page is visible.
                    if (dy > 5 || dy < -5) {
                        if (getPlateCityGuide(OnlineNativeBuyFragment.this) != null) {
                            if (mFragmentBuyBinding.containerTitleGuide.getVisibility() == View.VISIBLE) {
                                getPlateCityGuide(OnlineNativeBuyFragment.this).hidePopup();
                            }
                        }
                        dismissPopups(OnlineNativeBuyFragment.this);
                    }
                    checkAdsOnScroll(OnlineNativeBuyFragment.this);
                    if (getVisibility2() == View.VISIBLE) {
                        checkCarsOnScroll(OnlineNativeBuyFragment.this);
                    } else {
                        updateIncidentId(OnlineNativeBuyFragment.this, MtiIncidentIdInstance.getInstance().getIncidentId());
                    }
                } catch (Exception ignored) {
                }

            }
        });
        // 230 of 255 leaves the count tip slightly see-through.
        mFragmentBuyBinding.tvCarCount.getBackground().setAlpha(230);
        // The header is inflated against the RecyclerView for layout params but not attached; the
        // wrapper adapter adds it.
        View headerView = LayoutInflater.from(getHostActivity()).inflate(R.layout.online_fragment_buy_header, mFragmentBuyBinding.recyclerView, false);
        headerBinding = DataBindingUtil.bind(headerView);
        if (!TextUtils.isEmpty(regionId)) {
            mFragmentBuyBinding.newTitleBar.bgSdv.setImageURI(regionId);
            mFragmentBuyBinding.newTitleBar.bgSdv.setVisibility(View.VISIBLE);
        } else {
            mFragmentBuyBinding.newTitleBar.bgSdv.setVisibility(View.GONE);
        }
        if (mFragmentBuyBinding != null && mFragmentBuyBinding.newTitleBar != null) {
            // One title bar is shown: the integration bar, the search-result search bar, or the
            // old title bar.
            if (isIntegrationSearch) {
                mFragmentBuyBinding.newTitleBar.buyCarNativeTitleBarLayout.setVisibility(View.VISIBLE);
                mFragmentBuyBinding.titleBar.buyCarNativeTitleBarLayout.setVisibility(View.GONE);
                mFragmentBuyBinding.searchBarView.setVisibility(View.GONE);
            } else if (isSearchResultPage) {
                mFragmentBuyBinding.newTitleBar.buyCarNativeTitleBarLayout.setVisibility(View.GONE);
                mFragmentBuyBinding.titleBar.buyCarNativeTitleBarLayout.setVisibility(View.GONE);
                mFragmentBuyBinding.searchBarView.setVisibility(View.VISIBLE);
            } else {
                mFragmentBuyBinding.newTitleBar.buyCarNativeTitleBarLayout.setVisibility(View.GONE);
                mFragmentBuyBinding.titleBar.buyCarNativeTitleBarLayout.setVisibility(View.VISIBLE);
                mFragmentBuyBinding.searchBarView.setVisibility(View.GONE);
            }

        }

        suggestFilterView = headerBinding.suggestFilterView;
        suggestFilterView.setListScopeKey(brandName);
        marketFilterView = headerBinding.marketFilterView;
        marketFilterView.setListScopeKey(brandName);
        brandView = headerBinding.onlineBrandView;
        // The "all" button closes other popups and opens every child tag under the filter bar; a
        // tag tap goes to onMarketTagClick.
        marketFilterView.setOnListener(new OnlineCarListMarketFilterView.NavigationTabClickListener() {
            @Override
            public void onAllFilter(List<NewMarketingTagModel.MarketChildTag> allTagList) {
                dismissPopups(OnlineNativeBuyFragment.this);
                mManager.showMarketAllChildPop(allTagList, getFilterView(OnlineNativeBuyFragment.this));

                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "select", "fast_select_all", ""))
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
            }

            @Override
            public void onTagClick(ObservableField<NewMarketingTagModel.NewMarketingTagValue> item, int position) {
                onMarketTagClick(OnlineNativeBuyFragment.this, item, position);
            }
        });
        marketFilterView.setData(filterBarModel);
        suggestFilterView.setClickItemListener((position, model) -> applySuggestFilter(position, model));
        headerFooterAdapter.addHeaderView(headerView);
        // Exactly one title bar binding is created, which is why most title bar code branches on
        // isIntegrationSearch.
        if (isIntegrationSearch) {
            integrationSearchTitleBarBinding = DataBindingUtil.bind(mFragmentBuyBinding.newTitleBar.getRoot());
            integrationSearchTitleBarBinding.setSearchTitleBarModel(searchTitleBarModel);
            integrationSearchTitleBarBinding.setFragment(this);
            integrationSearchTitleBarBinding.onlineCarListSearchView.setSource(searchTitleBarModel);
            integrationSearchTitleBarBinding.onlineCarListSearchView.setCopyList(isCopyMode());
            integrationSearchTitleBarBinding.onlineCarListSearchView.setTrackParams(getListSource(), pageTag);
        } else {
            searchTitleBarBinding = DataBindingUtil.bind(mFragmentBuyBinding.titleBar.getRoot());
            searchTitleBarBinding.setSearchTitleBarModel(searchTitleBarModel);
            searchTitleBarBinding.setBuyFragment(this);
            searchTitleBarBinding.onlineCarListSearchView.setSource(searchTitleBarModel);
            searchTitleBarBinding.onlineCarListSearchView.setCopyList(isCopyMode());
            searchTitleBarBinding.onlineCarListSearchView.setTrackingParams(getListSource(), pageTag);
        }
        mFragmentBuyBinding.searchBarView.setBuyFragment(this);
        // Clicks on the pop reach handleClick through the fragment.
        eventPopBinding = DataBindingUtil.bind(mFragmentBuyBinding.getRoot().findViewById(R.id.layout_recommend_pop_container));
        eventPopBinding.setClickListener(this);
        eventPopBinding.tvPopTitle.setOnClickListener(this);
        eventPopBinding.layoutPopClose.setOnClickListener(this);
        eventPopBinding.layoutImgContainer.setOnClickListener(this);

        SharePreferenceManager manager = SharePreferenceManager.getInstance(getContext());
        // The price prefix is stripped once per isNewFilterVersion flag; isNewPriceVersion is set
        // on every build of the view.
        if (manager.getBoolean("isNewFilterVersion")) {
            clearFilterPrefix();
            ThreadManager.runOnBackground(() -> resetFilterVersionFlag(manager));
        }
        ThreadManager.runOnBackground(() -> markNewPriceVersion(manager));

        // Order, filter and market bars start in the list header; the scroll listener moves them
        // to the top group.
        orderView = headerBinding.onlineOrderView;
        orderView.bindData(orderModel, this);
        View searchResultView = LayoutInflater.from(getHostActivity()).inflate(R.layout.layout_search_result, mFragmentBuyBinding.recyclerView, false);
        searchResultBinding = DataBindingUtil.bind(searchResultView);
        headerFooterAdapter.addHeaderView(searchResultView);
        // The end footer is created here but added only when the list reports it is finished.
        footerView = new FooterViewApril(getHostActivity());
        ViewGroup.LayoutParams tlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(tlp);
        //设置tab
        recommendTabView = new RecommendTabView(getHostActivity());
        // The tab re-docks the suggest bar when its scroll returns to the original offset, and
        // switching tabs changes the list source, and also the list scope when the tab asks for a
        // scroll reset.
        recommendTabView.setListScopeKey(brandName);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recommendTabView.setLayoutParams(layoutParams);
        recommendTabView.bindListeners(mFragmentBuyBinding.recyclerView, this, new RecommendTabView.RecommendTabListener() {
            @Override
            public void onScrollOffsetRestored() {
                //修复tabview回到原位置后的状态
                int[] suggestFilterLocation = new int[2];
                getRecommendTabView(OnlineNativeBuyFragment.this).getTabLl().getLocationOnScreen(suggestFilterLocation);
                int statusBarHeight = StatusBarUtil.getStatusBarHeight();
                if ((suggestFilterLocation[1] + getRecommendTabView(OnlineNativeBuyFragment.this).getTabLlHeight() - mFragmentBuyBinding.topHeaderGroupLl.getHeight() - statusBarHeight) >= 0
                        && !isSuggestFilterFixed(OnlineNativeBuyFragment.this)) {//向下滑 悬浮筛选消失
                    setRefreshEnabled(OnlineNativeBuyFragment.this, true);
                    mFragmentBuyBinding.topHeaderGroupLl.removeView(getRootView(OnlineNativeBuyFragment.this));
                    getRecommendTabView(OnlineNativeBuyFragment.this).addTabLlView(getRootView(OnlineNativeBuyFragment.this));
                    getRecommendTabView(OnlineNativeBuyFragment.this).setTabState(true);
                }

            }

            @Override
            public void onTabChanged(String id, boolean resetScroll) {
                updateIncidentId(OnlineNativeBuyFragment.this, MtiIncidentIdInstance.getInstance().getIncidentId());
                getNativeBuyViewModel(OnlineNativeBuyFragment.this).setCarListSource(id);
                if (resetScroll) {
                    getNativeBuyViewModel(OnlineNativeBuyFragment.this).setCarListScope(id);
                }
            }
        });

        filterView = headerBinding.onlineFilterView;
        // The filter bar's top corner starts with the brand-mind gradient when there is one; the
        // arrow opens the full filter page.
        filterView.bindFilterBar(!EmptyUtil.isEmpty(headerBinding.selfBrandMindView.getDescBgGradient()), headerBinding.selfBrandMindView.getDescBgGradient(), filterBarModel, this);
        filterView.setListener(view -> onMoreFilterTabClick());
        searchResultBinding.searchSeriesCardView.setListener(model -> {
            onSearchCarSeriesClick(model);
        });

        if (isIntegrationSearch) {
            // The integration bar removes the padding of the super title bar; otherwise the config
            // gradient is painted.
            mFragmentBuyBinding.superTitleBar.setPadding(0, 0, 0, 0);
        } else {
            applySearchBarGradient();
        }
    }

    /**
     * 统一后的 titleBar 模型
     */
    private final SearchTitleBarModel searchTitleBarModel = new SearchTitleBarModel();
    /**
     * Mirrors the view model's options; the order view, filter page and popups read mParams from
     * it.
     */
    private final OrderObservableModel orderModel = new OrderObservableModel();
    /**
     * Holds the filter bar's labels and highlight flags and the tag selection maps that
     * syncMarketTagSelection updates.
     */
    private final FilterBarObservableModel filterBarModel =
            new FilterBarObservableModel();

    /**
     * Collection state changed
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        // One car's collected state changes: matching rows are redrawn at their wrapper positions
        // and recommend tab rows follow. Contrast info is requested again only when a compare
        // entry is visible, so its badge can update.
        if (event == null) {
            return;
        }
        List<Integer> changeCollcetionList = null;
        if (!TextUtils.isEmpty(event.mCarId)) {
            changeCollcetionList = buyCarListAdapter.setCollectedByClueId(event.mCarId, event.mIsCollection);
        }

        // Refresh the changed list items, offset by the header count
        if (!EmptyUtil.isEmpty(changeCollcetionList)) {
            int offset = headerFooterAdapter.getHeaderCount();
            for (Integer position : changeCollcetionList) {
                headerFooterAdapter.notifyItemChanged(position + offset);
            }
        }
        if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
            recommendTabView.refreshItemsByFlag(event.mCarId, event.mIsCollection);
        }

        boolean isCanShowPlateComparePopup = false;
        boolean canFoldComparePop = false;
        if (!isIntegrationSearch && searchTitleBarBinding != null && searchTitleBarBinding.compareRl.getVisibility() == View.VISIBLE) {
            isCanShowPlateComparePopup = true;
        }

        if (isIntegrationSearch && integrationSearchTitleBarBinding != null && integrationSearchTitleBarBinding.compareRl.getVisibility() == View.VISIBLE) {
            canFoldComparePop = true;
        }
        if (isCanShowPlateComparePopup || canFoldComparePop) {
            if (nativeBuyViewModel != null) {
                nativeBuyViewModel.requestContrastInfo();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabInfoService.RefreshEntryEvent event) {
        // Re-requests contrast info when the tab entries are refreshed.
        if (nativeBuyViewModel != null) {
            nativeBuyViewModel.requestContrastInfo();
        }
    }

    /**
     * Subscribe
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubscribeEvent event) {
        // Matching rows change subscribe state and are redrawn at their wrapper positions;
        // recommend tab rows follow.
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty(event.mCarId)) {
            List<Integer> changeStatusList = null;
            if (!TextUtils.isEmpty(event.mCarId)) {
                changeStatusList = buyCarListAdapter.setSubscribeStatusByClueId(event.mCarId, event.mIsSubscribe);
            }
            // Refresh the changed list items, offset by the header count
            if (!EmptyUtil.isEmpty(changeStatusList)) {
                int offset = headerFooterAdapter.getHeaderCount();
                for (Integer position : changeStatusList) {
                    headerFooterAdapter.notifyItemChanged(position + offset);
                }
            }
            if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
                recommendTabView.refreshItemsByStatus(event.mCarId, event.mIsSubscribe);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubscribeQueryEvent event) {
        // Refreshes the subscription query on request.
        refreshSubscribe();
    }

    /**
     * jump subscribe
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RouterSubscribeEvent event) {
        // A routed subscribe event may carry a new clue id; true subscribes (type 0) and false
        // cancels (type 1).
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty(event.mCarId)) {
            clickedClueId = event.mCarId;
        }
        onSubscribeClick(event.mIsSubscribe ? 0 : 1);
    }

    /**
     * Batch collection state changed: mark the cars as not collected
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BatchCollectionEvent event) {
        // Every listed car is marked not collected, with one full notify when anything changed.
        if (event == null) {
            return;
        }
        boolean isSetBatchCollection = false;
        if (!EmptyUtil.isEmpty(event.mCarIds)) {
            isSetBatchCollection = buyCarListAdapter.setCollectedByClueIds(event.mCarIds, false);
        }

        if (isSetBatchCollection) {
            headerFooterAdapter.notifyDataSetChanged();
        }

        // Synchronize recommend content module interface
        if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
            recommendTabView.updateCarTags(event.mCarIds, false);
        }
    }

    /**
     * Main tab changed
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainTabStatusEvent event) {
        // Only "tab_change" is handled: the selected main tab is stored, and the city guide is
        // enabled only for tab 1 while visible and not a copy.
        if (event == null) {
            return;
        }
        if ("tab_change".equals(event.type)) {
            cityGuideType = event.tab;
            if (plateCityPopupGuide != null) {
                plateCityPopupGuide.setEnabled(getVisibility2() == View.VISIBLE && !isCopyMode() && cityGuideType == 1);
            }
        }
    }
    /**
     * Filter popup window shown or hidden
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PopWindowEvent event) {
        // Price and age popup visibility drive their tab arrows. While a popup shows and the
        // search bar counts as shown, the dim layer starts at the event's top margin, plus the
        // market row height for a market child popup. On close, the highlight of that popup's tab
        // is recomputed from orderModel, the same rules as the options observer.
        if (event == null) {
            return;
        }
        if (event.popType == PopupWindowType.PopType.PRICE) {
            filterBarModel.mPricePopupShow.set(event.isShow);
        } else if (event.popType == PopupWindowType.PopType.LICENSE_ROAD_HAUL) {
            filterBarModel.mLicenseRoadHaulShow.set(event.isShow);
        }
        if (event.isShow) {
            if (shouldShowSearchBar(getVisibility2())) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFragmentBuyBinding.bgLl.getLayoutParams();
                if (event.popType == PopupWindowType.PopType.MARKET_CHILD_FILTER) {
                    // Adjust Offset Location
                    params.topMargin = event.topMargin + marketFilterView.getHeight();
                } else {
                    params.topMargin = event.topMargin;
                }
                mFragmentBuyBinding.bgLl.setLayoutParams(params);
                mFragmentBuyBinding.bgLl.setVisibility(View.VISIBLE);
            }
        } else {
            mFragmentBuyBinding.bgLl.setVisibility(View.GONE);
            // Update the filter bar selection state from the chosen options
            ListSelectOptionsModel model = OptionService.getInstance().getSelectOptions();
            if (model == null) {
                return;
            }
            if (event.popType == PopupWindowType.PopType.PRICE) {
                PriceOptionModel priceModel = model.getPriceModel();
                boolean isExist = false;
                if (priceModel != null) {
                    if (orderModel.mParams.containsKey(priceModel.mFieldName)) {
                        isExist = true;
                    } else if (priceModel.mInitialPriceRange != null && orderModel.mParams.containsKey(priceModel.mInitialPriceRange.mFieldName)) {
                        isExist = true;
                    } else if (priceModel.mMonthlyPriceRange != null && orderModel.mParams.containsKey(priceModel.mMonthlyPriceRange.mFieldName)) {
                        isExist = true;
                    }
                }
                // finance_types also counts as a price selection
                if (isExist || orderModel.mParams.containsKey("finance_types")) {
                    // finance_types counts as a price selection even without a price field.
                    isExist = true;
                }

                filterBarModel.mIsPriceSelectPopup.set(isExist);
            } else if (event.popType == PopupWindowType.PopType.LICENSE_ROAD_HAUL) {
                LicenseRoadHaulOptionModel licenseRoadHaulModel = model.getLicenseRoadHaul();
                boolean isLicenseRoadHaulExist = false;
                if (licenseRoadHaulModel != null) {
                    More licenseDate = licenseRoadHaulModel.licenseDate;
                    More roadHaul = licenseRoadHaulModel.roadHaul;
                    if (licenseDate != null && orderModel.mParams.containsKey(licenseDate.mFieldName)) {
                        isLicenseRoadHaulExist = true;
                    }
                    if (roadHaul != null && orderModel.mParams.containsKey(roadHaul.mFieldName)) {
                        isLicenseRoadHaulExist = true;
                    }
                }
                filterBarModel.mIsLicenseRoadHaulPopup.set(isLicenseRoadHaulExist);
            } else if (event.popType == PopupWindowType.PopType.SORT) {
                boolean containsKey = orderModel.mParams.containsKey("order");
                filterBarModel.mIsSortSelectPopup.set(containsKey);
                filterBarModel.mIsSortArrowUp.set(false);
            }
        }
        syncMarketTagSelection();
    }

    // true while the view sits in its own header slot instead of the pinned top group
    private boolean filterViewInHeader = true;
    /**
     * The flags change together with the view moves in the scroll listener and
     * ensureFilterBarsAttached.
     */
    private boolean orderViewInHeader = true;
    private boolean marketFilterInHeader = true;
    private boolean suggestFilterInHeader = true;

    private void reportExposureDurations(ConcurrentHashMap<Integer, Long> map, String s) {
        // The live map is passed in, and trackExposure removes entries as it reports them on the
        // pool thread.
        ThreadManager.runOnPool(() -> trackExposure(map, s));
    }

    static OnlineBuycarPageSearchTitleBarLayoutBinding getBuycarTitleBarBinding(OnlineNativeBuyFragment fragment) {
        return fragment.searchTitleBarBinding;
    }

    static void accessRefreshTopBar(OnlineNativeBuyFragment fragment, boolean show) {
        fragment.refreshTopBar(show);
    }

    private void updateConfigItems(List<ListPageModel.ConfigItemData> list, String value) {
        // Only "tag" and "minor" items matter; the last one in the list wins. The brand label
        // comes from the view model with a fallback name for each field.
        for (ListPageModel.ConfigItemData data : list) {
            if (data == null) {
                continue;
            }
            switch (data.fieldName) {
                case "tag":
                    configItemData = data;
                    configItemValue = value;
                    filterBarModel.mBrandSelText.set(nativeBuyViewModel.getTagDisplayName("car_id", "\u8f66\u578b"));
                    break;
                case "minor":
                    configItemData = data;
                    configItemValue = value;
                    filterBarModel.mBrandSelText.set(nativeBuyViewModel.getTagDisplayName("tag", "\u8f66\u7cfb"));
                    break;
                default:
                    break;
            }
        }
    }

    private void checkSuggestExposure() {
        // Skipped unless the first adapter row is on screen. 800 ms later, the suggest chips are
        // tracked only when the bar is fully visible and the page is visible.
        if (((LinearLayoutManager) mFragmentBuyBinding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0) {
            return;
        }
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                if (suggestFilterView != null && ViewExposureUtils.isViewFullyVisible(suggestFilterView) && suggestFilterView.getVisibility() == View.VISIBLE) {
                    if (getVisibility2() == View.VISIBLE) {
                        suggestFilterView.trackVisibleItems();
                    }
                }
            }
        }, 800);
    }

    static int getCarNum(OnlineNativeBuyFragment fragment) {
        return fragment.carNum;
    }

    static void accessShowEmptyView(OnlineNativeBuyFragment fragment, boolean show) {
        fragment.showEmptyView(show);
    }

    private void postOperationClickDelayed(int duration, String lfResult) {
        // A delay of 0 still posts, so the operation runs after the current click handling ends;
        // the login path waits 1500 ms.
        ThreadManager.postOnUiDelayed(() -> handleOperationClick(lfResult), duration);
    }

    private void reportRecommendTabExposure(String s) {
        // Reports the tab's visible cards immediately, passing the given string where the delayed
        // version passes the list qpres.
        if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
            recommendTabView.reportVisibleExposure(buyCarListAdapter.getCarModels().size(), s,
                    extraParams, getListSource());
        }
    }

    static BuyCarListAdapter getBuyCarListAdapter(OnlineNativeBuyFragment fragment) {
        return fragment.buyCarListAdapter;
    }

    static void accessShowRecommendPop(OnlineNativeBuyFragment fragment, ListRecommendPopModel model, int position) {
        fragment.showRecommendPop(model, position);
    }

    private void updateStickyHeaders(int dy, View marketView, int orderTop, int filterTop2, int filterTop1) {
        // Restores pinned bars in reverse order, only while scrolling down. The order bar returns
        // when its slot bottom clears the line (slot at 400, bar height 44, group 132, status 80
        // gives 188, so it returns). The market row follows only after the order bar is back, and
        // the filter bar only after the market row.
        int statusHeight = StatusBarUtil.getStatusBarHeight();

        int orderLoc = orderTop + orderView.getHeight() - mFragmentBuyBinding.topHeaderGroupLl.getHeight() - statusHeight;
        if (orderLoc >= 0 && !orderViewInHeader && dy < 0) {
            orderViewInHeader = true;
            moveViewToLayout(headerBinding.orderFloatControl, mFragmentBuyBinding.topHeaderGroupLl, orderView, true);
        }

        int suggestLoc = filterTop2 - filterView.getHeight() - marketView.getHeight() - statusHeight;
        if (suggestLoc >= 0 && !marketFilterInHeader && orderViewInHeader && dy < 0) {
            marketFilterInHeader = true;
            moveViewToLayout(headerBinding.marketFilterLl, mFragmentBuyBinding.topHeaderGroupLl, marketFilterView, true);
        }

        int filterLoc = filterTop1 - marketView.getHeight() - statusHeight;
        if (filterLoc >= 0 && !filterViewInHeader && marketFilterInHeader && dy < 0) {
            filterViewInHeader = true;
            moveViewToLayout(headerBinding.carListFilterViewLl, mFragmentBuyBinding.topHeaderGroupLl, filterView, true);
        }
    }

    static RecommendTabView getRecommendTabView(OnlineNativeBuyFragment fragment) {
        return fragment.recommendTabView;
    }

    static void accessShowReplaceSubscribeDialog(OnlineNativeBuyFragment fragment, SubmitScribeModel.ReplaceDialogModel model) {
        fragment.showReplaceDialog(model);
    }

    private void moveViewToLayout(LinearLayout destParent, LinearLayout originalParent, View view, boolean visible) {
        // Moves a view from the top group back into its header slot. When the brand-mind view has
        // data, the filter bar's top corner takes the gradient style.
        if (headerBinding != null) {
            boolean descViewVisible = headerBinding.selfBrandMindView.hasData();
            List<String> gradient = headerBinding.selfBrandMindView.getDescBgGradient();
            if (descViewVisible) {
                headerBinding.onlineFilterView.updateTopCorner(true, gradient);
            }

        }
        // The slot's fixed placeholder height is replaced by WRAP_CONTENT so it fits the returned
        // view again.
        originalParent.removeView(view);
        ViewGroup.LayoutParams params = destParent.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        destParent.setLayoutParams(params);
        destParent.addView(view);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void refreshSubscribe() {
        // Results come back through the subscribe card observer.
        addSubscribeViewModel.querySubscribe();
    }

    static ListPageModel.ConfigItemData getConfigItemData(OnlineNativeBuyFragment fragment) {
        return fragment.configItemData;
    }

    static void accessShowCarCount(OnlineNativeBuyFragment fragment, TextView view, CarCountModel model, int type) {
        fragment.showCarCountTip(view, model, type);
    }

    private void pinViewToLayout(LinearLayout placeholder, LinearLayout target, View view, boolean visible) {
        // Moves a view into the top group. When the brand-mind view has data, the filter bar
        // switches to its non-gradient corner.
        if (headerBinding != null) {
            boolean descViewVisible = headerBinding.selfBrandMindView.hasData();
            List<String> gradient = headerBinding.selfBrandMindView.getDescBgGradient();
            if (descViewVisible) {
                headerBinding.onlineFilterView.updateTopCorner(false, gradient);
            }
        }
        // keep the emptied slot at its old height so the list does not jump
        int height = placeholder.getHeight();
        placeholder.removeAllViews();
        ViewGroup.LayoutParams params = placeholder.getLayoutParams();
        params.height = height;
        placeholder.setLayoutParams(params);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        target.addView(view);
    }

    static boolean isFilterViewInHeader(OnlineNativeBuyFragment fragment) {
        return fragment.filterViewInHeader;
    }

    static void accessUpdateSubscribeStatus(OnlineNativeBuyFragment fragment, String newSetId, boolean isAsync) {
        fragment.updateSubscribeStatus(newSetId, isAsync);
    }

    private void applySearchParams(HashMap<String, NValue> params) {
        // Flattens selected options to their value strings and requests a series card; with no
        // options the card is emptied.
        HashMap<String, String> result = new HashMap<>();
        if (!EmptyUtil.isMapEmpty(params)) {
            for (Map.Entry<String, NValue> entry : params.entrySet()) {
                String key = entry.getKey();
                NValue value = entry.getValue();
                if (value != null) {
                    result.put(key, value.value);
                }
            }
        }
        if (!EmptyUtil.isMapEmpty(params)) {
            nativeBuyViewModel.requestSearchSeriesCard(result);
        } else {
            // 没有搜索参数时清空车系卡片
            if (searchResultBinding != null) {
                searchResultBinding.searchSeriesCardView.setData(null);
            }
        }
    }

    private void reloadPage() {
        // Refreshes the title bar, applies the current options and resyncs the tag highlights.
        resetFilterState();
        nativeBuyViewModel.applyFilters();
        syncMarketTagSelection();
    }

    static boolean isMarketFilterInHeader(OnlineNativeBuyFragment fragment) {
        return fragment.marketFilterInHeader;
    }

    static void accessUpdateLiveAdViews(OnlineNativeBuyFragment fragment, LinearLayout layout, boolean isExpanded) {
        fragment.updateLiveAdViews(layout, isExpanded);
    }

    private void showLongClickTip() {
        // The hint is offered only while the stored flag is still false; rows that turned the hint
        // on have it turned off again 3 seconds later.
        boolean tipShown = SharePreferenceManager.getInstance(getHostActivity()).getBooleanWithDefault("sp_key_list_long_click_tip", false);
        if (buyCarListAdapter != null && !tipShown) {
            if (!EmptyUtil.isEmpty(buyCarListAdapter.updateTipEnable(true)) && headerFooterAdapter != null) {
                ThreadManager.postOnUiDelayed(() -> refreshChangedItems(), 3000);
            }
        }
    }

    public void refreshData() {
        // Rebuilds the navigation tabs with no jump data, drops tag types the tags no longer
        // offer, publishes the current options and resyncs the highlights.
        refreshNavigationTabs("");
        nativeBuyViewModel.pruneTagTypes();
        nativeBuyViewModel.publishCurrentOptions();
        syncMarketTagSelection();
    }

    static boolean isOrderViewInHeader(OnlineNativeBuyFragment fragment) {
        return fragment.orderViewInHeader;
    }

    static void accessBindListPage(OnlineNativeBuyFragment fragment, ListPageModel model) {
        fragment.bindListPage(model);
    }

    private void updateContrastView() {
        // A badge of two or more characters uses the wide tvEllip, a single character the round
        // tvPoint; "3" fills tvPoint and "10" fills tvEllip. An empty icon hides the entry. The
        // alias "collection" switches the entry to collection mode.
        String text = "";
        if (isIntegrationSearch) {
            if (integrationSearchTitleBarBinding != null) {
                if (contrastModel != null && "collection".equals(contrastModel.alias)) {
                    integrationSearchTitleBarBinding.setPlateCityShown(true);
                } else {
                    integrationSearchTitleBarBinding.setPlateCityShown(false);
                }
                if (contrastModel != null && !TextUtils.isEmpty(contrastModel.text)) {
                    if (contrastModel.text.length() >= 2) {
                        integrationSearchTitleBarBinding.tvPoint.setVisibility(View.GONE);
                        integrationSearchTitleBarBinding.tvEllip.setVisibility(View.VISIBLE);
                        integrationSearchTitleBarBinding.tvPoint.setText("");
                        integrationSearchTitleBarBinding.tvEllip.setText(contrastModel.text);
                    } else {
                        integrationSearchTitleBarBinding.tvPoint.setVisibility(View.VISIBLE);
                        integrationSearchTitleBarBinding.tvEllip.setVisibility(View.GONE);
                        integrationSearchTitleBarBinding.tvPoint.setText(contrastModel.text);
                        integrationSearchTitleBarBinding.tvEllip.setText("");
                    }
                } else {
                    integrationSearchTitleBarBinding.tvPoint.setVisibility(View.GONE);
                    integrationSearchTitleBarBinding.tvEllip.setVisibility(View.GONE);
                }
                integrationSearchTitleBarBinding.compareRl.setVisibility(contrastModel != null && !TextUtils.isEmpty(contrastModel.icon) ? View.VISIBLE : View.GONE);
                integrationSearchTitleBarBinding.compareIv.setImageURI(contrastModel != null && !TextUtils.isEmpty(contrastModel.icon) ? contrastModel.icon : text);
            }
            return;
        }
        if (searchTitleBarBinding != null) {
            if (contrastModel != null && "collection".equals(contrastModel.alias)) {
                searchTitleBarBinding.setIsCollection(true);
            } else {
                searchTitleBarBinding.setIsCollection(false);
            }
            if (contrastModel != null && !TextUtils.isEmpty(contrastModel.text)) {
                if (contrastModel.text.length() >= 2) {
                    searchTitleBarBinding.tvPoint.setVisibility(View.GONE);
                    searchTitleBarBinding.tvEllip.setVisibility(View.VISIBLE);
                    searchTitleBarBinding.tvPoint.setText("");
                    searchTitleBarBinding.tvEllip.setText(contrastModel.text);
                } else {
                    searchTitleBarBinding.tvPoint.setVisibility(View.VISIBLE);
                    searchTitleBarBinding.tvEllip.setVisibility(View.GONE);
                    searchTitleBarBinding.tvPoint.setText(contrastModel.text);
                    searchTitleBarBinding.tvEllip.setText("");
                }
            } else {
                searchTitleBarBinding.tvPoint.setVisibility(View.GONE);
                searchTitleBarBinding.tvEllip.setVisibility(View.GONE);
            }
            searchTitleBarBinding.compareRl.setVisibility(contrastModel != null && !TextUtils.isEmpty(contrastModel.icon) ? View.VISIBLE : View.GONE);
            searchTitleBarBinding.compareIv.setImageURI(contrastModel != null && !TextUtils.isEmpty(contrastModel.icon) ? contrastModel.icon : text);
        }
    }

    static boolean isSuggestFilterInHeader(OnlineNativeBuyFragment fragment) {
        return fragment.suggestFilterInHeader;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an activity the bare layout is returned and no view model, adapter or popup
        // manager is created.
        mFragmentBuyBinding = DataBindingUtil.inflate(inflater, R.layout.online_fragment_buy_new, container, false);
        mFragmentBuyBinding.setOnClickListener(this);
        if (getActivity() == null) {
            return mFragmentBuyBinding.getRoot();
        }
        // The view model is scoped by brandName, so readArguments must already have run
        // resolveListScope.
        nativeBuyViewModel = new NativeBuyViewModel(Common.getInstance().getApplication());
        nativeBuyViewModel.setScopeKey(brandName);
        nativeBuyViewModel.init(this, mFragmentBuyBinding.getRoot());
        nativeBuyViewModel.setCarListKeyword(getListSource());
        nativeBuyViewModel.setSortKey(pageTag);

        hotCarTypeViewModel = new HotCarTypeViewModel(Common.getInstance().getApplication());
        mCollectViewModel = new CollectViewModel(Common.getInstance().getApplication());
        mCollectViewModel.setLoginSource(UserService.LoginSourceConfig.LOGIN_FROM_LIST_COLLECT);
        addSubscribeViewModel = new AddSubscribeViewModel(Common.getInstance().getApplication());
        addSubscribeViewModel.setOptionsKey(brandName);

        mCollectViewModel.bindAddLiveData(getHostActivity(), this);
        mCollectViewModel.bindRemoveLiveData(getHostActivity(), this);
        // initRecyclerView must run before the ads dispatcher, which renders into headerBinding's
        // fixed-top row created there.
        initRecyclerView();
        loadMarketOptions();

        mManager = new PopupWindowManager(inflater, this);
        mManager.setPageKey(brandName);
        mManager.setTabListener(this);

        plateCityPopupGuide = new PlateCityPopupGuide();
        // The city guide state is applied 2 seconds later, after the first layout.
        ThreadManager.postOnUiDelayed(OnlineNativeBuyFragment.this::updatePlateCityGuide, 2000);

        mFragmentBuyBinding.backToBrowserBtn.setOnClickListener(this);
        adsDispatcher = new BuyListAdsDispatcher(this);
        adsDispatcher.initRenders(headerBinding.llAdFixtop);
        adsDispatcher.setLiveAdAppointmentListener(this);
        // Observers are registered last, once every view they touch exists.
        resetFilterState();
        observeViewModels();
        if (nativeBuyViewModel.getBuyCarListViewModel() != null) {
            nativeBuyViewModel.getBuyCarListViewModel().setAdsDispatcher(adsDispatcher);
        }
        return mFragmentBuyBinding.getRoot();
    }

    public boolean isCopyMode() {
        return copyMode;
    }

    public void clearModelCallback() {
        if (nativeBuyViewModel != null) {
            // Publishing null clears the view model's pending options callback.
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
        clickedView = view;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        compareAnimOffset = location[1];
        compareAnimTag = model.mThumbImg;
        clueId = model.clueId;
        operationItem = entity;
        // Hides the operation overlay on every row showing this clue before the operation runs.
        onCarItemLongClick(model);
        // 行为埋点
        String pos = model.isRecommend() ? position + "" : (position - headerFooterAdapter.getHeaderCount()) + "";
        mPMti = MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "longpress_icon", pos);
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                .setMti(mPMti)
                .put("icon_name", entity.text)
                // 0为没满 1为满了
                .put("is_full", "" + ((contrastModel != null && contrastModel.num >= 5) ? 1 : 0))
                .getParams());
        if (entity.needLogin == 1) {
            if (!Common.getService(UserService.class).getUserData().isLogin()) {
                Common.getService(UserService.class).startLoginActivity(getHostActivity(),
                        UserService.LoginSourceConfig.LOGIN_FROM_LIST_OPERATION, "");
                return;
            }
        }
        postOperationClickDelayed(0, mPMti);
    }

    @Override
    public void releaseResources() {
        // Besides listeners and the event bus, the scope's market option service and Options
        // instance are released so they do not outlive the page.
        super.releaseResources();

        screenListener.unregisterReceiver();

        if (searchTitleBarBinding != null && searchTitleBarBinding.onlineCarListSearchView != null) {
            searchTitleBarBinding.onlineCarListSearchView.unregisterListeners();
        }

        if (integrationSearchTitleBarBinding != null && integrationSearchTitleBarBinding.onlineCarListSearchView != null) {
            integrationSearchTitleBarBinding.onlineCarListSearchView.releaseResources();
        }
        EventBusService.getInstance().unregister(this);

        if (mFragmentBuyBinding != null) {
            mFragmentBuyBinding.layoutLoginGuide.unregisterEventBus();
        }

        ListMarketOptionService.release(brandName);
        Options.removeInstance(brandName);
    }

    public boolean isMainCarParkList() {
        // The main car park list reports its source as "officialSelectTool".
        return "mainCarParkCarList".equals(pageTag);
    }

    public LayoutSearchResultBinding getSearchResultBinding() {
        return searchResultBinding;
    }

    public void notifyAdapterChanged(boolean needNotify) {
        // One full notify, only when a row's subscribe state changed.
        if (buyCarListAdapter == null) {
            return;
        }
        if (buyCarListAdapter.updateSubscribeStatus(needNotify)) {
            headerFooterAdapter.notifyDataSetChanged();
        }
    }

    public void onRoadHaulClick() {
        // Index 4 when ready; otherwise refreshData runs directly.
        nativeBuyViewModel.trackButtonClick(filterBarModel.mLicenseRoadHaul.get(),
                MtiTrackCarExchangeConfig.buildPageMti("list", "select", "select", ""));
        if (nativeBuyViewModel.isCarListReady()) {
            mPendingTabIndex = 4;
            dispatchPopType(mPendingTabIndex);
            mPendingTabIndex = -1;
        } else {
            refreshData();
        }
    }

    public void closePage() {
        // Goes back only when the host is a list or list result activity.
        if (getHostActivity() instanceof CarListActivity || getHostActivity() instanceof CarListResultActivity) {
            getHostActivity().onBackPressed();
        }
    }

    @Override
    public void onUserPresent() {
    }

    @Override
    public void onLiveAdAppointmentClick(AdModel data) {
        // The ad is stored for the appointment result and for resuming after login; logged-out
        // users go to login.
        adModel = data;
        if (Common.getService(UserService.class).getUserData().isLogin()) {
            if (data != null) {
                nativeBuyViewModel.postLiveAppointment(data.mSceneId);
            }
        } else {
            Common.getService(UserService.class).startLoginActivity(getHostActivity(),
                    UserService.LoginSourceConfig.LOGIN_FROM_LIST_LIVE_APPOINTMENT_STATUS, "buy_onAppointmentClick");
        }
    }

    public String getPageId() {
        // Returns the scope key.
        return brandName;
    }

    @Override
    public void onCarItemExpose(CarModel model, int position) {
        if (model == null) {
            return;
        }
        refreshSelectedItems();
        collectCar(model, !model.isRecommend() ? position - headerFooterAdapter.getHeaderCount() : position);
    }

    public String getListSource() {
        // Priority: the search-result layout, then copy mode, then the car park list, then "list".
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
        DetailUtil.setBrowsedCarPosition(position);
        mHighlightClueId = model.clueId;
        // 车辆项埋点
        int pos = model.isRecommend() ? position : position - headerFooterAdapter.getHeaderCount();
        trackCarExposure(pos, model, model.isRecommend());
        GlobleConfigService.getInstance().setLastBrowseCarId(model.clueId);

        if (model.carType == 0 && !isCopyMode()) {
            DetailUtil.recordBrowse(model.clueId);
        }
        // 有rn地址时跳转rn页面
        if (!TextUtils.isEmpty(model.rnUrl)) {
            // A car with an RN URL opens it and passes the web URL as defaultUrl; any other car
            // opens its web URL.
            Bundle bundle = new Bundle();
            bundle.putString("defaultUrl", model.mUrl);
            String mtiCode;
            if (model.isRecommend()) {
                mtiCode = MtiTrackCarExchangeConfig.buildPageMti("list", "recommendation", "car", pos + "");
            } else {
                mtiCode = MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "car", pos + "");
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
            loc = buyCarListAdapter.setShowOperationByClueId(model.clueId, false);
        }
        if (!EmptyUtil.isEmpty(loc)) {
            int headerCnt = headerFooterAdapter.getHeaderCount();
            for (int l : loc) {
                headerFooterAdapter.notifyItemChanged(headerCnt + l);
            }
        }
        if (model.isRecommend()) {
            if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
                recommendTabView.refreshItemsByLabel(model.clueId, false);
            }
        }
    }

    public String getCurrentFilter() {
        // An empty string when no view model exists.
        return nativeBuyViewModel != null ? nativeBuyViewModel.getOptions().toJsonString() : "";
    }

    @Override
    protected Animation createSlideInAnimation() {
        return null;
    }

    public String getCurrentCondition() {
        return nativeBuyViewModel != null ? nativeBuyViewModel.getOptions().toMapString() : "";
    }

    @Override
    public void onTabReselected() {
        TabFragmentHelper.handle(this);
    }

    @Override
    public void stopFragment() {
        super.stopFragment();
        if (mFragmentBuyBinding != null) {
            View mView = mFragmentBuyBinding.backToBrowserBtn;
            if (mView != null && mView.getVisibility() == View.VISIBLE) {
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
        // Records the window's visible frame, shows loading, and clears the option scope before
        // data arrives.
        if (getHostActivity() != null) {
            getHostActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(mVisibleRect);
        }
        showLoadingView();
        resetViewModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login for the service entry opens IM consult; resultCode 1002 for
        // requestCode 1001 reloads the list.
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
        // Popups are closed because their anchors move on a configuration change.
        if (mManager != null) {
            mManager.dismissPopup();
        }
    }

    /**
     * Start times that flushExposureDurations reports and then clears.
     */
    private final ConcurrentHashMap<Integer, Long> exposureStartTimes = new ConcurrentHashMap<>();
    // list position -> time the item became visible
    private final ConcurrentHashMap<Integer, Long> visibleStartTimes = new ConcurrentHashMap<>();
    // list position -> how long the item stayed visible
    private final ConcurrentHashMap<Integer, Long> exposureDurations = new ConcurrentHashMap<>();
    /**
     * Shared with the adviser card view type and told about sales-feedback card exposures.
     */
    private final ListCardExposureService cardExposureService =
            new ListCardExposureService();

    static View getClickedView(OnlineNativeBuyFragment fragment) {
        return fragment.clickedView;
    }

    private void refreshNavigationTabs(String stJumpType) {
        // 获取底Tab意向简述
        String summaryStr = nativeBuyViewModel.parseIntentionValue(stJumpType);
        // 获取搜索标签值
        String tagValue = nativeBuyViewModel.parseSearchTagTypes(stJumpType);
        // Preselects tags whose value equals the intention summary or the tag type from the jump
        // data; matches are only set, never unset. Tags are then listed again and keyed: "list"
        // tags as "list_" plus index, others by mValue, so [a, list, c] gives "a", "list_1" and
        // "c". Without tags, the old navigation is used.
        List<NewMarketingTagModel.NewMarketingTagValue> marketingTagValues = nativeBuyViewModel.getMarketingTags();
        // 走新导航分支
        if (!EmptyUtil.isEmpty(marketingTagValues)) {
            mFilterBarObservableModel.navigationAllFilter = nativeBuyViewModel.getMarketingTagValue();
            mFilterBarObservableModel.navigationTabList2.clear();
            for (int j = 0; j < marketingTagValues.size(); j++) {
                final NewMarketingTagModel.NewMarketingTagValue item = marketingTagValues.get(j);
                if (!TextUtils.isEmpty(summaryStr) && summaryStr.equals(item.mValue)) {
                    item.mIsSelect = true;
                } else if (!TextUtils.isEmpty(tagValue) && tagValue.equals(item.mValue)) {
                    item.mIsSelect = true;
                }
            }
            mFilterBarObservableModel.useNewNavigationItems.set(true);
            mFilterBarObservableModel.navigationTabList2.clear();
            mFilterBarObservableModel.mAugNavigationSelectMap.clear();
            mFilterBarObservableModel.mAugNavigationChildShowMap.clear();
            mFilterBarObservableModel.mAugNavigationChildShowMsgMap.clear();
            for (int i = 0; i < marketingTagValues.size(); i++) {
                NewMarketingTagModel.NewMarketingTagValue value = marketingTagValues.get(i);
                mFilterBarObservableModel.navigationTabList2.add(new ObservableField<>(value));
                if ("list".equals(value.type)) {
                    mFilterBarObservableModel.mAugNavigationSelectMap.put(value.type + "_" + i, new ObservableField<>(value.mIsSelect));
                    mFilterBarObservableModel.mAugNavigationChildShowMap.put(value.type + "_" + i, new ObservableField<>(false));
                    if (value.showGroupFilter == 1) {
                        mFilterBarObservableModel.mAugNavigationChildShowMsgMap.put(value.type + "_" + i, new ObservableField<>(nativeBuyViewModel.getSelectedTagTypeNames(i)));
                    }
                } else {
                    mFilterBarObservableModel.mAugNavigationSelectMap.put(value.mValue, new ObservableField<>(value.mIsSelect));
                }
            }
            marketFilterView.refreshTags();
            // Copy mode hides the horizontal quick filters outside the search result page.
            if (filterView != null && isCopyMode() && headerBinding != null && !isSearchResultPage) {
                marketFilterView.setLayoutHorizontalQFiltersShow(View.GONE);
            }
        } else {
            mFilterBarObservableModel.useNewNavigationItems.set(false);
        }

        if (isSearchResultPage) {
            // 搜索结果页重新设置数据
            marketFilterView.setData(mFilterBarObservableModel);
            // The search result page resets both data and tags; other non-copy pages only reset
            // data.
            marketFilterView.setTagsWithDelay(nativeBuyViewModel.getMarketingTags());
        } else if (!isCopyMode()) {
            marketFilterView.setData(mFilterBarObservableModel);
        }
    }

    private void showLoadingView() {
        // Content stays INVISIBLE while loading so its layout remains measured.
        getLoadingView().setVisibility(View.VISIBLE);
        mFragmentBuyBinding.rlContent.setVisibility(View.INVISIBLE);
    }

    /**
     * 清空更多筛选并重置品牌页标识
     */
    private void clearShowMoreFilter() {
        // Clears the shared request and both local flags.
        getViewModelProvider().get(MainViewModel.class).setShowMoreFilter("");
        mShowMoreFilter = "0";
        mShowBrandPage = "0";
    }

    static void setContrastModel(OnlineNativeBuyFragment fragment, ContrastModel model) {
        fragment.contrastModel = model;
    }

    private void openCarSeriesChooser(CarListBrandChangeBusModel model) {
        // Presets the chooser to the config item's series, passes minorId, and opens the series
        // chooser.
        ensureBrandValue(model);
        model.brandValue = buildFilterModel();
        Bundle bundle = buildFilterBundle(model);
        bundle.putString("minorId", configItemData.id);
        bundle.putInt("selectType", 1);
        bundle.putBoolean("selectOnSale", false);
        bundle.putString("filterSource", getListSource());
        bundle.putString("recallScene", getSourceFrom());
        Common.getService(OpenAPIService.class).openScheme(getHostActivity(), "cylavik://router/brand/choose/carSeries", bundle);
    }

    static OnlineCarListFilterView accessFilterView(OnlineNativeBuyFragment fragment) {
        return fragment.filterView;
    }

    static void accessFlushExposureDurations(OnlineNativeBuyFragment fragment, String s) {
        fragment.flushExposureDurations(s);
    }

    private void openNewBrandPage() {
        // The general brand page gets the selection and source tags; requireActivity throws when
        // the fragment is detached.
        Bundle bundle = buildFilterBundle(buildBrandChangeModel());
        bundle.putString("pageFrom", getListSource());
        bundle.putString("filterSource", getListSource());
        bundle.putString("recallScene", getSourceFrom());
        Common.getService(OpenAPIService.class).openScheme(requireActivity(), "cylavik://router/brand/newBrand", bundle);
    }

    static OnlineCarListOrderView accessOrderView(OnlineNativeBuyFragment fragment) {
        return fragment.orderView;
    }

    static AdModel getAdModel(OnlineNativeBuyFragment fragment) {
        return fragment.adModel;
    }

    static OnlineCarListBrandView getBrandView(OnlineNativeBuyFragment fragment) {
        return fragment.brandView;
    }

    static Map<String, String> getExtraParams(OnlineNativeBuyFragment fragment) {
        return fragment.extraParams;
    }

    static OnlineCarListFilterView getFilterView(OnlineNativeBuyFragment fragment) {
        return fragment.filterView;
    }

    static OnlineFragmentBuyHeaderBinding getHeaderBinding(OnlineNativeBuyFragment fragment) {
        return fragment.headerBinding;
    }

    static OnlineCarListMarketFilterView getMarketFilterView(OnlineNativeBuyFragment fragment) {
        return fragment.marketFilterView;
    }

    static NativeBuyViewModel getNativeBuyViewModel(OnlineNativeBuyFragment fragment) {
        return fragment.nativeBuyViewModel;
    }

    static OrderObservableModel getOrderObservable(OnlineNativeBuyFragment fragment) {
        return fragment.orderModel;
    }

    static OnlineCarListOrderView getOrderView(OnlineNativeBuyFragment fragment) {
        return fragment.orderView;
    }

    static PlateCityPopupGuide getPlateCityGuide(OnlineNativeBuyFragment fragment) {
        return fragment.plateCityPopupGuide;
    }

    static String getRecommendId(OnlineNativeBuyFragment fragment) {
        return fragment.recommendId;
    }

    static void setRecommendId(OnlineNativeBuyFragment fragment, String recommendId) {
        fragment.recommendId = recommendId;
    }

    static ListRecommendPopModel getRecommendPopModel(OnlineNativeBuyFragment fragment) {
        return fragment.recommendPopModel;
    }

    static void setRecommendPopModel(OnlineNativeBuyFragment fragment, ListRecommendPopModel model) {
        fragment.recommendPopModel = model;
    }

    static SearchTitleBarModel getSearchTitleBarModel(OnlineNativeBuyFragment fragment) {
        return fragment.searchTitleBarModel;
    }

    static Options getSelectOptions(OnlineNativeBuyFragment fragment) {
        return fragment.getOptions();
    }

    /**
     * Reads filterViewInHeader.
     */
    static boolean isCarListFilterFixed(OnlineNativeBuyFragment fragment) {
        return fragment.filterViewInHeader;
    }

    static boolean isFirstPageShown(OnlineNativeBuyFragment fragment) {
        return fragment.firstPageShown;
    }

    static void setCarNum(OnlineNativeBuyFragment fragment, int carNum) {
        fragment.carNum = carNum;
    }

    static IntegrationSearchTitleBarLayoutBinding getIntegrationBinding(OnlineNativeBuyFragment fragment) {
        return fragment.integrationSearchTitleBarBinding;
    }

    static boolean isIntegrationMode(OnlineNativeBuyFragment fragment) {
        return fragment.isIntegrationSearch;
    }

    static LayoutSearchResultBinding getSearchResultBinding(OnlineNativeBuyFragment fragment) {
        return fragment.searchResultBinding;
    }

    static void clearSearchKeyword(OnlineNativeBuyFragment fragment) {
        fragment.clearSearchKeyword();
    }

    static void accessUpdateContrastView(OnlineNativeBuyFragment fragment) {
        fragment.updateContrastView();
    }

    static void accessOnContrastAdded(OnlineNativeBuyFragment fragment) {
        fragment.playCompareAnimation();
    }

    static void moveToTopHeader(OnlineNativeBuyFragment fragment, LinearLayout placeholder, LinearLayout target, View view, boolean visible) {
        fragment.pinViewToLayout(placeholder, target, view, visible);
    }

    static void restoreFloatingViews(OnlineNativeBuyFragment fragment, int dy, View marketView, int orderTop, int filterTop2, int filterTop1) {
        fragment.updateStickyHeaders(dy, marketView, orderTop, filterTop2, filterTop1);
    }

    static void showSubscribeSuccess(OnlineNativeBuyFragment fragment, String message) {
        fragment.onSubscribeSuccess(message);
    }

    static void showReplaceDialog(OnlineNativeBuyFragment fragment, SubmitScribeModel.ReplaceDialogModel model) {
        fragment.showReplaceDialog(model);
    }

    static void showRecommendPop(OnlineNativeBuyFragment fragment, ListRecommendPopModel model, int position) {
        fragment.showRecommendPop(model, position);
    }

    static void onMarketTagClick(OnlineNativeBuyFragment fragment, ObservableField<NewMarketingTagModel.NewMarketingTagValue> item, int index) {
        fragment.onMarketTagClick(item, index);
    }

    static void bindCarCount(OnlineNativeBuyFragment fragment, TextView view, CarCountModel model, int type) {
        fragment.showCarCountTip(view, model, type);
    }

    static void updateIncidentId(OnlineNativeBuyFragment fragment, String incidentId) {
        fragment.incidentId = incidentId;
    }

    static void setRecommendQpres(OnlineNativeBuyFragment fragment, String qpres) {
        fragment.popQpres = qpres;
    }

    /**
     * Returns the shown search keyword.
     */
    static String getPageSource(OnlineNativeBuyFragment fragment) {
        return fragment.fromSource;
    }

    static void setSearchKeyword(OnlineNativeBuyFragment fragment, String keyword) {
        fragment.fromSource = keyword;
    }

    static void updateSearchText(OnlineNativeBuyFragment fragment, String text) {
        fragment.setSearchText(text);
    }

    /**
     * Returns the list source, not the keyword.
     */
    static String getPageSource2(OnlineNativeBuyFragment fragment) {
        return fragment.getListSource();
    }

    /**
     * Writes filterViewInHeader.
     */
    static void setListVisible(OnlineNativeBuyFragment fragment, boolean fixed) {
        fragment.filterViewInHeader = fixed;
    }

    static boolean isMarketFilterFixed(OnlineNativeBuyFragment fragment) {
        return fragment.marketFilterInHeader;
    }

    /**
     * Writes marketFilterInHeader.
     */
    static void setFilterShown(OnlineNativeBuyFragment fragment, boolean fixed) {
        fragment.marketFilterInHeader = fixed;
    }

    static boolean isOrderFixed(OnlineNativeBuyFragment fragment) {
        return fragment.orderViewInHeader;
    }

    /**
     * Writes orderViewInHeader.
     */
    static void setFeedLoaded(OnlineNativeBuyFragment fragment, boolean fixed) {
        fragment.orderViewInHeader = fixed;
    }

    static boolean isSuggestFilterFixed(OnlineNativeBuyFragment fragment) {
        return fragment.suggestFilterInHeader;
    }

    /**
     * Writes suggestFilterInHeader; it does not touch pull-to-refresh.
     */
    static void setRefreshEnabled(OnlineNativeBuyFragment fragment, boolean fixed) {
        fragment.suggestFilterInHeader = fixed;
    }

    /**
     * The suggest filter bar is the view that moves between the recommend tab and the top header
     * group.
     */
    static View getRootView(OnlineNativeBuyFragment fragment) {
        return fragment.suggestFilterView;
    }

    static void setLoginGuideShown(OnlineNativeBuyFragment fragment, boolean shown) {
        fragment.loginGuideShown = shown;
    }

    static void toggleOrderFixed(OnlineNativeBuyFragment fragment, Boolean ready) {
        // Boolean.TRUE.equals makes null hide the order bar.
        if (fragment.orderView != null) {
            fragment.orderView.setVisibility(Boolean.TRUE.equals(ready) ? View.VISIBLE : View.GONE);
        }
    }

    static void onCarListDataChanged(OnlineNativeBuyFragment fragment) {
        fragment.headerFooterAdapter.notifyDataSetChanged();
    }

    static void onCopyModeListLoaded(OnlineNativeBuyFragment fragment) {
        fragment.showContent();
    }

    /**
     * Runs refreshFilterViews.
     */
    static void updateHeaderViews(OnlineNativeBuyFragment fragment) {
        fragment.refreshFilterViews();
    }

    /**
     * Runs updatePlateCityGuide.
     */
    static void updateTopTips(OnlineNativeBuyFragment fragment) {
        fragment.updatePlateCityGuide();
    }

    static void updateBottomTips(OnlineNativeBuyFragment fragment) {
        // Shows or removes the end footer from the view model's finished flag.
        fragment.updateFooterVisibility(fragment.nativeBuyViewModel.isCarListFinished());
    }

    static void setLastSourceName(OnlineNativeBuyFragment fragment, String filterIds) {
        fragment.filterIds = filterIds;
    }

    static void showLiveAppointment(OnlineNativeBuyFragment fragment) {
        fragment.updateLiveAdViews(fragment.headerBinding.llAdFixtop, true);
    }

    static void hideLiveAppointment(OnlineNativeBuyFragment fragment) {
        fragment.updateLiveAdViews(fragment.headerBinding.llAdFixtop, false);
    }

    static void updateSelectedOptions(OnlineNativeBuyFragment fragment, HashMap<String, NValue> options) {
        // The emitted options may be the scope's own selection map, so they are copied before the clear.
        HashMap<String, NValue> selected = new LinkedHashMap<>(options);
        // Clears and refills the scope's selection from the copy, keeping the emitted order.
        fragment.getOptions().clearSelectedOptions();
        fragment.getOptions().putSelectedOptions(selected);
    }

    /**
     * Returns cityGuideType, the selected main tab.
     */
    static int getListPosition(OnlineNativeBuyFragment fragment) {
        return fragment.cityGuideType;
    }

    /**
     * Tracks visible sales-feedback cards.
     */
    static void triggerRefresh(OnlineNativeBuyFragment fragment) {
        fragment.trackSalesFeedbackCards();
    }

    /**
     * Schedules the suggest chip exposure check.
     */
    static void afterScrollIdle(OnlineNativeBuyFragment fragment) {
        fragment.checkSuggestExposure();
    }

    static void onScrollDirectionChanged(OnlineNativeBuyFragment fragment, boolean showTabs) {
        fragment.notifyTabVisibility(showTabs);
    }

    /**
     * Runs the market row visibility check and returns whether that row is pinned.
     */
    static boolean checkScrollDistance(OnlineNativeBuyFragment fragment, int dy) {
        return fragment.updateMarketFilterVisibility(dy);
    }

    /**
     * Runs the order bar visibility check and returns whether that bar is pinned.
     */
    static boolean applyScrollDistance(OnlineNativeBuyFragment fragment, int dy) {
        return fragment.updateOrderViewVisibility(dy);
    }

    static boolean isListLoaded(OnlineNativeBuyFragment fragment) {
        return fragment.mLoaded;
    }

    static void dismissPopups(OnlineNativeBuyFragment fragment) {
        if (fragment.mManager != null) {
            fragment.mManager.dismissPopup();
        }
    }

    static void checkAdsOnScroll(OnlineNativeBuyFragment fragment) {
        if (fragment.adsDispatcher != null) {
            fragment.adsDispatcher.refreshAds();
        }
    }

    static void checkCarsOnScroll(OnlineNativeBuyFragment fragment) {
        fragment.trackVisibleCards();
    }

    private void scrollToTop() {
        mFragmentBuyBinding.recyclerView.scrollToPosition(0);
    }

    private void showFilterTab(int type) {
        dispatchPopType(type);
    }

    /**
     * A filter tab clicked before the list is ready reloads the list instead of opening a popup.
     */
    private void onListNotReady() {
        // Rebuilds tabs and republishes options so the list can become ready.
        refreshData();
    }

    private boolean shouldSkipBrowseRestore() {
        return isCopyMode();
    }

    private void refreshRecentCar() {
        // Refetches guess-like data in the active search view.
        if (isIntegrationSearch) {
            integrationSearchTitleBarBinding.onlineCarListSearchView.getGuessLikeData();
        } else {
            searchTitleBarBinding.onlineCarListSearchView.getGuessLikeData();
        }
    }

    private void refreshTopBar(boolean show) {
        notifyTabVisibility(show);
    }

    private void showEmptyView(boolean show) {
        // true shows the error placeholder, false the content.
        if (show) {
            showLoadError();
        } else {
            showContent();
        }
    }

    private void trackCardExposure(String cardType, int position) {
        // Tracks a card exposure with its position as the mti's last part.
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "feed", cardType, String.valueOf(position)))
                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .getParams());
    }

    /**
     * A popup changed only the selection shown on the tab bar; the list is not requested again.
     */
    @Override
    public void updateTab(HashMap<String, NValue> params, boolean isPaging, boolean updateTitleBar) {
        syncMarketTagSelection();
    }
}
