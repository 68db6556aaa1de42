package com.torsavex.cylavik.bl.wares;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bl.wares.databinding.IntegrationSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.LayoutListEventBrowsePopBinding;
import com.torsavex.cylavik.bl.wares.databinding.LayoutSearchResultBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineBuycarPageSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyHeaderBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyNewBinding;
import com.torsavex.cylavik.bl.wares.filter.SearchTitleBarModel;
import com.torsavex.cylavik.bl.wares.list.adapter.AddBuyCarListRankingsViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.AdviserCardItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarExperienceViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListGradeWithCarViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListLiveAdItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListMiddleAdItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListMoreCarTypeViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListMoreCarViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListPickViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListRankingsViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyNewCarListItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.FinanceCarListViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.GzHeaderAndFooterAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.LookedSubscribeCardItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.NewBuyCarListItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.NewBuyCarListUnAuthNoCarViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.NewBuyCarListUnAuthNoCarViewType2;
import com.torsavex.cylavik.bl.wares.list.adapter.NewBuyCarListUnAuthWithCarViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.NewEnergyCardItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.OperationCarItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.SubscribeCardItemViewType;
import com.torsavex.cylavik.bl.wares.list.listener.ListCardExposureService;
import com.torsavex.cylavik.bl.wares.list.listener.OnCarListItemClickListener;
import com.torsavex.cylavik.bl.wares.list.listener.OnLiveAdAppointmentClickListener;
import com.torsavex.cylavik.bl.wares.list.listener.SeenCardClickListener;
import com.torsavex.cylavik.bl.wares.model.BuyCarAdGroupModel;
import com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bl.wares.model.OrderObservableModel;
import com.torsavex.cylavik.bl.wares.popupwindow.Pop;
import com.torsavex.cylavik.bl.wares.popupwindow.PopupWindowManager;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListBrandView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListFilterView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListMarketFilterView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListOrderView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListSuggestFilterView;
import com.torsavex.cylavik.bl.wares.view.RecommendTabView;
import com.torsavex.cylavik.bl.wares.viewmodel.AddSubscribeViewModel;
import com.torsavex.cylavik.bl.wares.viewmodel.HotCarTypeViewModel;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.common.FooterViewApril;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ScreenListenerUtil;
import com.torsavex.cylavik.bls.common.base.utils.ViewExposureUtils;
import com.torsavex.cylavik.bls.common.event.CommonEvent;
import com.torsavex.cylavik.bls.common.model.AdModel;
import com.torsavex.cylavik.bls.common.model.SeenModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.BaseExperienceView;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.LoginGuideBottomView;
import com.torsavex.cylavik.bls.common.ui.SelectCityTipsDialog;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/online_buy/index")
public class OnlineNativeBuyFragment extends GBaseUiFragment implements TabFragmentInterface, Pop.onTabClickedListener,
        IOnLableRemove, ScreenListenerUtil.ScreenStateListener, SelectCityTipsDialog.OnSelectCityListener,
        OnCarListItemClickListener, OnLiveAdAppointmentClickListener, ListMarketOptionService.ListMarketOptionResultListener {
    private final SearchTitleBarModel searchTitleBarModel = new SearchTitleBarModel();
    private final OrderObservableModel orderModel = new OrderObservableModel();
    private final FilterBarObservableModel filterBarModel = new FilterBarObservableModel();
    private final ListCardExposureService cardExposureService = new ListCardExposureService();
    private OnlineCarListOrderView orderView;
    private OnlineCarListFilterView filterView;
    private OnlineCarListMarketFilterView marketFilterView;
    private OnlineCarListSuggestFilterView suggestFilterView;
    private OnlineCarListBrandView brandView;
    private HotCarTypeViewModel hotCarTypeViewModel;
    private AddSubscribeViewModel addSubscribeViewModel;
    private OnlineFragmentBuyHeaderBinding headerBinding;
    private String pageTag;
    private OnlineBuycarPageSearchTitleBarLayoutBinding searchTitleBarBinding;
    private IntegrationSearchTitleBarLayoutBinding integrationSearchTitleBarBinding;
    private LayoutSearchResultBinding searchResultBinding;
    private boolean isListRefreshing;
    private LayoutListEventBrowsePopBinding eventPopBinding;
    private BuyCarListAdapter buyCarListAdapter;
    private GzHeaderAndFooterAdapter headerFooterAdapter;
    private FooterViewApril footerView;
    private RecommendTabView recommendTabView;
    private String regionId;
    public OnlineFragmentBuyNewBinding mFragmentBuyBinding;
    public PopupWindowManager mManager;
    private String brandName;
    private boolean isSearchResultPage;
    private BuyCarListLiveAdItemViewType liveAdItemViewType;
    private NewEnergyCardItemViewType newEnergyCardItemViewType;
    private BuyCarListMoreCarViewType moreCarViewType;
    private BuyCarListGradeWithCarViewType gradeWithCarViewType;
    private BuyCarListMoreCarTypeViewType moreCarTypeViewType;
    private BuyCarListRankingsViewType rankingsViewType;
    private AddBuyCarListRankingsViewType addRankingsViewType;
    private FinanceCarListViewType financeCarViewType;
    private OperationCarItemViewType operationCarItemViewType;
    private boolean firstPageShown;
    private boolean isIntegrationSearch;
    private BuyListAdsDispatcher adsDispatcher;

    /**
     * Builds the car list: fixes the bottom spacer height, registers every card view type on one
     * adapter, wraps it in the header/footer adapter, and wires refresh, scrolling, headers and
     * title bars. The header/footer adapter must exist before any header view is added to it.
     */
    private void initRecyclerView() {
        LinearLayout.LayoutParams hookParams = (LinearLayout.LayoutParams) mFragmentBuyBinding.zhanweiHook.getLayoutParams();
        try {
            // The SDK version string is parsed as an integer, so a missing or non-numeric value
            // throws and falls through to the 49dp height in the catch block.
            int sdkVersion = Integer.parseInt(DeviceInfoManager.getInstance().getSdkVersion());
            // The 70dp spacer is used only when the device needs a tall bottom bar and reports an
            // SDK version of 30 or higher. Every other case, including a failed lookup, gets 49dp.
            if (DeviceUtil.needsTallBottomBar() && sdkVersion >= 30) {
                hookParams.height = ScreenUtil.dip2px(70.0F);
            } else {
                hookParams.height = ScreenUtil.dip2px(49.0F);
            }
        } catch (Exception ignored) {
            // This matches the normal branch, so a parse failure never leaves the spacer at its
            // layout default.
            hookParams.height = ScreenUtil.dip2px(49.0F);
        }

        mFragmentBuyBinding.zhanweiHook.setLayoutParams(hookParams);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mFragmentBuyBinding.recyclerView.setLayoutManager(layoutManager);
        mFragmentBuyBinding.recyclerView.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) mFragmentBuyBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(true);
        buyCarListAdapter = new BuyCarListAdapter(getHostActivity(), new BuyCarListAdapter.OnRefreshFinish() {
            @Override
            public void onRefreshFinished() {
            }
        });
        buyCarListAdapter.addViewType(new NewBuyCarListItemViewType(getContext(), this));
        AdviserCardItemViewType adviserCardItemViewType = new AdviserCardItemViewType(cardExposureService, this);
        adviserCardItemViewType.setBrandName(brandName);
        buyCarListAdapter.addViewType(adviserCardItemViewType);
        liveAdItemViewType = new BuyCarListLiveAdItemViewType(this);
        newEnergyCardItemViewType = new NewEnergyCardItemViewType();
        newEnergyCardItemViewType.setBrandName(brandName);
        liveAdItemViewType.setAppointmentListener(this);
        buyCarListAdapter.addViewType(liveAdItemViewType);
        buyCarListAdapter.addViewType(new BuyCarExperienceViewType(getContext(), new BaseExperienceView.BaseExperienceListener() {
            @Override
            public void onResult(int result) {
                // The callback position counts the header views, so the header count is subtracted
                // to get the index in the data adapter. For example, with 2 headers, a result of 5
                // removes data item 3.
                int offset = getHeaderFooterAdapter(OnlineNativeBuyFragment.this).getHeaderCount();
                getBuyCarListAdapter(OnlineNativeBuyFragment.this).removeItem(result - offset);
                // The change is announced on the wrapping adapter, because that is the one
                // attached to the RecyclerView.
                getHeaderFooterAdapter(OnlineNativeBuyFragment.this).notifyDataSetChanged();
            }
        }));
        BuyCarListMiddleAdItemViewType buyCarListMiddleAdItemViewType = new BuyCarListMiddleAdItemViewType();
        buyCarListMiddleAdItemViewType.setBrandName(brandName);
        buyCarListAdapter.addViewType(buyCarListMiddleAdItemViewType);
        buyCarListAdapter.addViewType(new BuyNewCarListItemViewType(this));
        // Operation filter picks from this card are forwarded unchanged to the fragment's filter
        // handler.
        buyCarListAdapter.addViewType(new BuyCarListPickViewType(getContext(), (position, childPosition, model, key, value) -> {
            onOperationFilterClick(position, childPosition, model, key, value);
        }));

        NewBuyCarListUnAuthNoCarViewType unAuthNoCarViewType = new NewBuyCarListUnAuthNoCarViewType(getContext());
        unAuthNoCarViewType.setBrandName(brandName);
        buyCarListAdapter.addViewType(unAuthNoCarViewType);

        NewBuyCarListUnAuthNoCarViewType2 unAuthNoCarViewType2 = new NewBuyCarListUnAuthNoCarViewType2(getContext());
        unAuthNoCarViewType2.setBrandName(brandName);
        buyCarListAdapter.addViewType(unAuthNoCarViewType2);

        NewBuyCarListUnAuthWithCarViewType unAuthWithCarViewType = new NewBuyCarListUnAuthWithCarViewType(getContext());
        unAuthWithCarViewType.setBrandName(brandName);
        buyCarListAdapter.addViewType(unAuthWithCarViewType);

        buyCarListAdapter.addViewType(newEnergyCardItemViewType);
        // Clicks on operation cards are tracked on the list page together with the current
        // recommend id, selected filters and incident id.
        operationCarItemViewType = new OperationCarItemViewType(getContext(), new OperationCarItemViewType.OnTrackListener() {
            @Override
            public void onTrack(Map<String, String> params) {
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                        .putAll(params)
                        .put("recommend_id", getRecommendId(OnlineNativeBuyFragment.this))
                        .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).getSelectInfo())
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
            }
        });
        operationCarItemViewType.setBrandName(brandName);
        buyCarListAdapter.addViewType(operationCarItemViewType);
        moreCarViewType = new BuyCarListMoreCarViewType(getContext(), new BuyCarListMoreCarViewType.OnTrackListener() {
            @Override
            public void onExposure(Map<String, String> pageInfo, String cpcAdTracking) {
                // The analysis fields are flattened with Map.toString, so the "anls_info" value
                // has the form "{key=value, ...}" rather than JSON.
                Map<String, String> anLs_info = new HashMap<>();
                anLs_info.put("car_num", "" + getPageNum(OnlineNativeBuyFragment.this));
                anLs_info.put("qpres", getNativeBuyViewModel(OnlineNativeBuyFragment.this).getListModel().mQpres);
                anLs_info.put("recommend_id", getRecommendId(OnlineNativeBuyFragment.this));
                anLs_info.put("cpc_ad_tracking", cpcAdTracking);
                anLs_info.put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).getSelectInfo());
                // Exposure is sent through reportStats and clicks through track. The two methods
                // otherwise build identical parameters.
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
                anLs_info.put("car_num", "" + getPageNum(OnlineNativeBuyFragment.this));
                anLs_info.put("qpres", getNativeBuyViewModel(OnlineNativeBuyFragment.this).getListModel().mQpres);
                anLs_info.put("recommend_id", getRecommendId(OnlineNativeBuyFragment.this));
                anLs_info.put("cpc_ad_tracking", cpcAdTracking);
                anLs_info.put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).getSelectInfo());
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                        .putAll(pageInfo)
                        .put("anls_info", anLs_info.toString())
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
            }
        });
        buyCarListAdapter.addViewType(moreCarViewType);
        moreCarTypeViewType = new BuyCarListMoreCarTypeViewType(getContext(), new BuyCarListMoreCarTypeViewType.OnTrackListener() {
            @Override
            public void onSeriesClick(Map<String, String> params) {
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                        .putAll(params)
                        .put("recommend_id", getRecommendId(OnlineNativeBuyFragment.this))
                        .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).getSelectInfo())
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
            }

            @Override
            public void onSeriesExpose(Map<String, String> params) {
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                        .putAll(params)
                        .put("recommend_id", getRecommendId(OnlineNativeBuyFragment.this))
                        .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).getSelectInfo())
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
            }
        });
        buyCarListAdapter.addViewType(moreCarTypeViewType);
        addRankingsViewType = new AddBuyCarListRankingsViewType(getContext(), new AddBuyCarListRankingsViewType.OnTrackListener() {
            @Override
            public void onClickTrack(Map<String, String> params, int position) {
                // Positions from these cards include the header views. Subtracting the header
                // count makes "feed_index" zero-based within the feed; for example, position 4
                // with 2 headers gives feed_index 2.
                int offset = getHeaderFooterAdapter(OnlineNativeBuyFragment.this).getHeaderCount();
                params.put("feed_index", String.valueOf(position - offset));
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                        .putAll(params)
                        .put("recommend_id", getRecommendId(OnlineNativeBuyFragment.this))
                        .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).getSelectInfo())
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
                        .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).getSelectInfo())
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
            }
        });
        rankingsViewType = new BuyCarListRankingsViewType(getContext(), new BuyCarListRankingsViewType.OnTrackListener() {
            @Override
            public void onExposure(Map<String, String> params, int position) {
                int offset = getHeaderFooterAdapter(OnlineNativeBuyFragment.this).getHeaderCount();
                params.put("feed_index", String.valueOf(position - offset));
                // In this listener the exposure callback sends through track and onClick2 through
                // reportStats, which is the reverse of the other listeners.
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                        .putAll(params)
                        .put("recommend_id", getRecommendId(OnlineNativeBuyFragment.this))
                        .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).getSelectInfo())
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
                        .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).getSelectInfo())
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
                        .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).getSelectInfo())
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
                        .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).getSelectInfo())
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
            }
        });
        financeCarViewType = new FinanceCarListViewType(getContext());
        financeCarViewType.setBrandName(brandName);
        // These three view types are created above but are registered only here, after the finance
        // type has been built.
        buyCarListAdapter.addViewType(gradeWithCarViewType);
        buyCarListAdapter.addViewType(rankingsViewType);
        buyCarListAdapter.addViewType(addRankingsViewType);

        LookedSubscribeCardItemViewType cardItemViewType = new LookedSubscribeCardItemViewType(new SeenCardClickListener() {
            @Override
            public void onSeenCardClick(SeenModel.Seen model) {
                // A seen card with a link opens that page. Without a link, the current filter
                // selections are cleared and the card name is posted as the new search keyword
                // through the "key_update" event.
                if (!TextUtils.isEmpty(model.link)) {
                    Common.getService(OpenAPIService.class).openNativePage(getHostActivity(), model.link, "", "", "");
                } else {
                    getSelectOptions(OnlineNativeBuyFragment.this).clear();
                    SearchService.CarEntity carEntity = new SearchService.CarEntity();
                    carEntity.mKeyWord = model.seenName;
                    EventBusService.getInstance().register(new CommonEvent<>("key_update", JSON.toJSONString(carEntity)));
                }
            }
        });
        cardItemViewType.setBrandName(brandName);
        buyCarListAdapter.addViewType(cardItemViewType);
        buyCarListAdapter.addViewType(new SubscribeCardItemViewType());
        buyCarListAdapter.addViewType(financeCarViewType);
        // Every view type must be added to the data adapter before this point, because the wrapper
        // and the RecyclerView are bound right after.
        headerFooterAdapter = new GzHeaderAndFooterAdapter(buyCarListAdapter);
        // This removes the item animator entirely, so the change-animation setting made earlier
        // has no visible effect.
        mFragmentBuyBinding.recyclerView.setItemAnimator(null);
        mFragmentBuyBinding.recyclerView.setAdapter(headerFooterAdapter);

        mFragmentBuyBinding.recycleRefresh.U(refreshLayout -> onRefreshData(refreshLayout));
        mFragmentBuyBinding.recycleRefresh.T(refreshLayout -> updateTabTypeOnRefresh(refreshLayout));
        // Copy mode has no login guide, so the guide is dismissed instead of being attached to the
        // list.
        if (!isCopyMode()) {
            mFragmentBuyBinding.layoutLoginGuide.attachToRecyclerView(mFragmentBuyBinding.recyclerView);
            mFragmentBuyBinding.layoutLoginGuide.bindZhanwei(new LoginGuideBottomView.IShowZhanweiCondition() {
                @Override
                public boolean shouldShow() {
                    return mFragmentBuyBinding.bubbleListView.isBubbleShown();
                }

            }, mFragmentBuyBinding.zhanweiLoginGuide);
        } else {
            mFragmentBuyBinding.layoutLoginGuide.dismiss();
        }

        //获取RecyclerView滚动事件
        mFragmentBuyBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                // Exposure of the pinned ad and the feed ads is reported only when scrolling
                // stops, not on every scroll frame.
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        //置顶广告入场埋点上报
                        View view = mFragmentBuyBinding.recyclerView.getChildAt(0);
                        if (view != null) {
                            ViewGroup adLayout = (LinearLayout) view.findViewById(R.id.ll_ad_fixtop);
                            if (adLayout != null && ViewExposureUtils.isViewLocallyVisible(adLayout) && adLayout.getChildCount() > 0
                                    && getAdsDispatcher(OnlineNativeBuyFragment.this) != null) {
                                // Each pinned ad with a non-null model is reported once for every
                                // idle scroll in which its layout is visible.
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
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mFragmentBuyBinding.recyclerView.getLayoutManager();
                        // The visible range is converted to data-adapter indices by subtracting
                        // the header count. While headers are still visible, startPosition can be
                        // negative.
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
                                                .put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).getSelectInfo())
                                                .getParams());
                                    }
                                }
                            }
                        }
                        // These three calls run in this order only after the ad reporting has
                        // finished. An exception thrown anywhere above them skips all three.
                        onScrollIdle(OnlineNativeBuyFragment.this);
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
                    // Movements smaller than the system touch slop are ignored when deciding
                    // scroll direction.
                    int mTouchSlop = ViewConfiguration.get(getHostActivity()).getScaledTouchSlop();
                    if (Math.abs(dy) >= mTouchSlop) {
                        //如果Y轴移动距离大于某个值(这样来屏蔽掉一些细微的移动)，则自动隐藏
                        if (dy > 0) {// 向上滚动
                            // Scrolling up changes the direction state only after more than 50px,
                            // while scrolling down changes it for any movement past the slop.
                            if (dy > 50) {
                                onScrollDirectionChanged(OnlineNativeBuyFragment.this, false);
                            }
                        } else {// 向下滚动
                            onScrollDirectionChanged(OnlineNativeBuyFragment.this, true);
                        }
                    }
                    int[] filterLocation = new int[2];
                    getHeaderBinding(OnlineNativeBuyFragment.this).carListFilterViewLl.getLocationOnScreen(filterLocation);
                    int[] marketLocation = new int[2];
                    getHeaderBinding(OnlineNativeBuyFragment.this).marketFilterLl.getLocationOnScreen(marketLocation);
                    int[] orderLocation = new int[2];
                    getHeaderBinding(OnlineNativeBuyFragment.this).orderFloatControl.getLocationOnScreen(orderLocation);
                    int[] suggestFilterLocation = new int[2];
                    getRecommendTabView(OnlineNativeBuyFragment.this).getTabLl().getLocationOnScreen(suggestFilterLocation);
                    int statusBarHeight = StatusBarUtil.getStatusBarHeight();
                    // In integration mode the status bar is not part of the top offset, so the
                    // threshold comparisons below use zero for it.
                    statusBarHeight = isIntegrationMode(OnlineNativeBuyFragment.this) ? 0 : statusBarHeight;
                    if (dy > 0) {
                        // A header block counts as pinned once its on-screen top reaches the
                        // bottom of the top header group plus the status bar. At that point it is
                        // moved into the top header group.
                        if ((filterLocation[1] - mFragmentBuyBinding.topHeaderGroupLl.getHeight() - statusBarHeight) <= 0
                                && isCarListFilterFixed(OnlineNativeBuyFragment.this) && dy > 0) {
                            setListVisible(OnlineNativeBuyFragment.this, false);
                            moveToTopHeader(OnlineNativeBuyFragment.this, getHeaderBinding(OnlineNativeBuyFragment.this).carListFilterViewLl,
                                    mFragmentBuyBinding.topHeaderGroupLl, getFilterView(OnlineNativeBuyFragment.this), true);
                        }
                        // The market filter moves when its bottom edge is at least 5px above the
                        // pinning line, and only if the car filter is not the one fixed.
                        if ((marketLocation[1] + getMarketFilterView(OnlineNativeBuyFragment.this).getHeight() - mFragmentBuyBinding.topHeaderGroupLl.getHeight() - statusBarHeight) <= -5
                                && isMarketFilterFixed(OnlineNativeBuyFragment.this) && !isCarListFilterFixed(OnlineNativeBuyFragment.this) && dy > 0) {
                            setFilterShown(OnlineNativeBuyFragment.this, false);
                            moveToTopHeader(OnlineNativeBuyFragment.this, getHeaderBinding(OnlineNativeBuyFragment.this).marketFilterLl,
                                    mFragmentBuyBinding.topHeaderGroupLl, getMarketFilterView(OnlineNativeBuyFragment.this), false);
                        }

                        boolean scrollHandled = checkScrollDistance(OnlineNativeBuyFragment.this, dy);
                        if (orderLocation[1] + getOrderView(OnlineNativeBuyFragment.this).getHeight() - mFragmentBuyBinding.topHeaderGroupLl.getHeight() - statusBarHeight <= 0
                                && isOrderFixed(OnlineNativeBuyFragment.this) && !isMarketFilterFixed(OnlineNativeBuyFragment.this) && dy > 0) {
                            // This extra move of the market filter happens only when
                            // checkScrollDistance did not handle the scroll and the page is not in
                            // copy mode.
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
                        if (isListLoaded(OnlineNativeBuyFragment.this) && getRecommendTabView(OnlineNativeBuyFragment.this) != null
                                && getHeaderFooterAdapter(OnlineNativeBuyFragment.this).containsHeader(getRecommendTabView(OnlineNativeBuyFragment.this))
                                && getRecommendTabView(OnlineNativeBuyFragment.this).canFloat()) {
                            // A Y location of 0 is treated as "not laid out yet", so the tab is
                            // not floated in that case.
                            if (suggestFilterLocation[1] != 0
                                    && (suggestFilterLocation[1] - mFragmentBuyBinding.topHeaderGroupLl.getHeight() - statusBarHeight) <= 0
                                    && isSuggestFilterFixed(OnlineNativeBuyFragment.this) && !isOrderFixed(OnlineNativeBuyFragment.this)) {
                                getRecommendTabView(OnlineNativeBuyFragment.this).setTabState(false);
                                // While the recommend tab floats, pull-to-refresh is turned off.
                                // It is turned back on when the tab is restored.
                                setRefreshEnabled(OnlineNativeBuyFragment.this, false);
                                setPopupAnchorView(OnlineNativeBuyFragment.this, getRecommendTabView(OnlineNativeBuyFragment.this).getTabView());
                                getRecommendTabView(OnlineNativeBuyFragment.this).detachTabView();
                                // The tab view is detached from the list before its root is added
                                // to the top group. This keeps one view from having two parents.
                                mFragmentBuyBinding.topHeaderGroupLl.addView(getRootView(OnlineNativeBuyFragment.this));
                            } else {
                                getRecommendTabView(OnlineNativeBuyFragment.this).setTabState(getRecommendTabView(OnlineNativeBuyFragment.this).getTabState());
                            }
                        }
                    } else if (dy < 0) {
                        checkScrollDistance(OnlineNativeBuyFragment.this, dy);
                        applyScrollDistance(OnlineNativeBuyFragment.this, dy);
                        if (getRecommendTabView(OnlineNativeBuyFragment.this) != null
                                && getHeaderFooterAdapter(OnlineNativeBuyFragment.this).containsHeader(getRecommendTabView(OnlineNativeBuyFragment.this))) {
                            // When scrolling down, the tab returns to the list once its bottom
                            // edge clears the pinning line again.
                            if ((suggestFilterLocation[1] + getRecommendTabView(OnlineNativeBuyFragment.this).getTabLlHeight() - mFragmentBuyBinding.topHeaderGroupLl.getHeight() - statusBarHeight) >= 0
                                    && !isSuggestFilterFixed(OnlineNativeBuyFragment.this)) {//向下滑 悬浮筛选消失
                                setRefreshEnabled(OnlineNativeBuyFragment.this, true);
                                mFragmentBuyBinding.topHeaderGroupLl.removeView(getRootView(OnlineNativeBuyFragment.this));
                                getRecommendTabView(OnlineNativeBuyFragment.this).restoreTabView(getRootView(OnlineNativeBuyFragment.this));
                            }
                            getRecommendTabView(OnlineNativeBuyFragment.this).setTabState(getRecommendTabView(OnlineNativeBuyFragment.this).getTabState());
                        }
                        // The floating views are restored against whichever title bar is active:
                        // the integration bar, the search bar on the first page, or the normal
                        // title bar.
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
                    // The top header group is shown only while it holds at least one pinned child.
                    if (mFragmentBuyBinding.topHeaderGroupLl.getChildCount() > 0) {
                        showTopHeader = true;
                    }
                    mFragmentBuyBinding.topHeaderGroupLl.setVisibility(showTopHeader ? View.VISIBLE : View.GONE);

                    // Scrolls of more than 5px in either direction close the city guide and any
                    // open popups.
                    if (dy > 5 || dy < -5) {
                        if (getPlateCityGuide(OnlineNativeBuyFragment.this) != null) {
                            if (mFragmentBuyBinding.containerTitleGuide.getVisibility() == View.VISIBLE) {
                                getPlateCityGuide(OnlineNativeBuyFragment.this).dismiss();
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
        // 230 out of 255 keeps the car-count background slightly translucent.
        mFragmentBuyBinding.tvCarCount.getBackground().setAlpha(230);
        View headerView = LayoutInflater.from(getHostActivity()).inflate(R.layout.online_fragment_buy_header, mFragmentBuyBinding.recyclerView, false);
        headerBinding = DataBindingUtil.bind(headerView);
        // Despite its name, regionId is used as an image URI for the title bar background. When it
        // is empty, the background is hidden.
        if (!TextUtils.isEmpty(regionId)) {
            mFragmentBuyBinding.newTitleBar.bgSdv.setImageURI(regionId);
            mFragmentBuyBinding.newTitleBar.bgSdv.setVisibility(View.VISIBLE);
        } else {
            mFragmentBuyBinding.newTitleBar.bgSdv.setVisibility(View.GONE);
        }
        // Exactly one title area is visible: the integration bar, the search bar on search result
        // pages, or the normal title bar.
        if (mFragmentBuyBinding != null && mFragmentBuyBinding.newTitleBar != null) {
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
        marketFilterView.setOnListener(new OnlineCarListMarketFilterView.NavigationTabClickListener() {
            @Override
            public void onAllTagsClick(List<NewMarketingTagModel.MarketChildTag> allTagList) {
                dismissPopups(OnlineNativeBuyFragment.this);
                mManager.showMarketTagPop(allTagList, getFilterView(OnlineNativeBuyFragment.this));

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
        // Header order matters for every offset calculation above: the main header is added first
        // and the search result header second.
        headerFooterAdapter.addHeaderView(headerView);
        if (isIntegrationSearch) {
            integrationSearchTitleBarBinding = DataBindingUtil.bind(mFragmentBuyBinding.newTitleBar.getRoot());
            integrationSearchTitleBarBinding.setSearchTitleBarModel(searchTitleBarModel);
            integrationSearchTitleBarBinding.setFragment(this);
            integrationSearchTitleBarBinding.onlineCarListSearchView.setSource(searchTitleBarModel);
            integrationSearchTitleBarBinding.onlineCarListSearchView.setCopyList(isCopyMode());
            integrationSearchTitleBarBinding.onlineCarListSearchView.setListSource(getListSource(), pageTag);
        } else {
            searchTitleBarBinding = DataBindingUtil.bind(mFragmentBuyBinding.titleBar.getRoot());
            searchTitleBarBinding.setSearchTitleBarModel(searchTitleBarModel);
            searchTitleBarBinding.setFragment(this);
            searchTitleBarBinding.onlineCarListSearchView.setSource(searchTitleBarModel);
            searchTitleBarBinding.onlineCarListSearchView.setCopyList(isCopyMode());
            searchTitleBarBinding.onlineCarListSearchView.setListSource(getListSource(), pageTag);
        }
        mFragmentBuyBinding.searchBarView.setBuyFragment(this);
        eventPopBinding = DataBindingUtil.bind(mFragmentBuyBinding.getRoot().findViewById(R.id.layout_recommend_pop_container));
        eventPopBinding.setFragment(this);
        eventPopBinding.tvPopTitle.setOnClickListener(this);
        eventPopBinding.layoutPopClose.setOnClickListener(this);
        eventPopBinding.layoutImgContainer.setOnClickListener(this);

        SharePreferenceManager manager = SharePreferenceManager.getInstance(getContext());
        // When the "isNewFilterVersion" flag is set, the filter prefix is cleared on this thread
        // and the flag is reset in the background.
        if (manager.getBoolean("isNewFilterVersion")) {
            clearFilterPrefix();
            ThreadManager.runOnBackground(() -> resetFilterVersionFlag(manager));
        }
        ThreadManager.runOnBackground(() -> markNewPriceVersion(manager));

        orderView = headerBinding.onlineOrderView;
        orderView.bindData(orderModel, this);
        View searchResultView = LayoutInflater.from(getHostActivity()).inflate(R.layout.layout_search_result, mFragmentBuyBinding.recyclerView, false);
        searchResultBinding = DataBindingUtil.bind(searchResultView);
        headerFooterAdapter.addHeaderView(searchResultView);
        footerView = new FooterViewApril(getHostActivity());
        ViewGroup.LayoutParams tlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(tlp);
        //设置tab
        recommendTabView = new RecommendTabView(getHostActivity());
        recommendTabView.setListScopeKey(brandName);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recommendTabView.setLayoutParams(layoutParams);
        // The recommend tab is attached to the list so it can float and then restore itself.
        // onLayoutRestored repeats the scroll-down restore check after a relayout.
        recommendTabView.attach(mFragmentBuyBinding.recyclerView, this, new RecommendTabView.RecommendTabListener() {
            @Override
            public void onLayoutRestored() {
                //修复tabview回到原位置后的状态
                int[] suggestFilterLocation = new int[2];
                getRecommendTabView(OnlineNativeBuyFragment.this).getTabLl().getLocationOnScreen(suggestFilterLocation);
                int statusBarHeight = StatusBarUtil.getStatusBarHeight();
                if ((suggestFilterLocation[1] + getRecommendTabView(OnlineNativeBuyFragment.this).getTabLlHeight() - mFragmentBuyBinding.topHeaderGroupLl.getHeight() - statusBarHeight) >= 0
                        && !isSuggestFilterFixed(OnlineNativeBuyFragment.this)) {//向下滑 悬浮筛选消失
                    setRefreshEnabled(OnlineNativeBuyFragment.this, true);
                    mFragmentBuyBinding.topHeaderGroupLl.removeView(getRootView(OnlineNativeBuyFragment.this));
                    getRecommendTabView(OnlineNativeBuyFragment.this).restoreTabView(getRootView(OnlineNativeBuyFragment.this));
                    getRecommendTabView(OnlineNativeBuyFragment.this).setTabState(true);
                }

            }

            @Override
            public void loadTab(String id, boolean resetScroll) {
                updateIncidentId(OnlineNativeBuyFragment.this, MtiIncidentIdInstance.getInstance().getIncidentId());
                getNativeBuyViewModel(OnlineNativeBuyFragment.this).setRecommendTabId(id);
                // The tab id is always stored, but a tab refresh is requested only when
                // resetScroll is true.
                if (resetScroll) {
                    getNativeBuyViewModel(OnlineNativeBuyFragment.this).refreshTab(id);
                }
            }
        });

        filterView = headerBinding.onlineFilterView;
        filterView.init(headerBinding.selfBrandMindView.getDescColor(), headerBinding.selfBrandMindView.getDescBgGradient(), filterBarModel, this);
        filterView.setListener(view -> onRetryClick(view));
        searchResultBinding.searchSeriesCardView.setListener(model -> {
            trackAndOpenSeriesLink(model);
        });

        // The integration search bar gets no padding, and the title gradient is applied only to
        // the other modes.
        if (isIntegrationSearch) {
            mFragmentBuyBinding.superTitleBar.setPadding(0, 0, 0, 0);
        } else {
            updateTitleGradient();
        }
    }
}
