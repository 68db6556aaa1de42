package com.torsavex.cylavik.bl.wares;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.cylavik.bl.wares.browse.DetailUtil;
import com.torsavex.cylavik.bl.wares.databinding.IntegrationSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineBuycarPageSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyNewBinding;
import com.torsavex.cylavik.bl.wares.filter.SearchTitleBarModel;
import com.torsavex.cylavik.bl.wares.list.adapter.AddBuyCarListRankingsViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListGradeWithCarViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListPickViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListRankingsViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.FinanceCarListViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.GzHeaderAndFooterAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.NewEnergyCardItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.OperationCarItemViewType;
import com.torsavex.cylavik.bl.wares.list.listener.ListCardExposureService;
import com.torsavex.cylavik.bl.wares.list.listener.OnCarListItemClickListener;
import com.torsavex.cylavik.bl.wares.list.listener.OnLiveAdAppointmentClickListener;
import com.torsavex.cylavik.bl.wares.model.CarCountModel;
import com.torsavex.cylavik.bl.wares.model.ContrastModel;
import com.torsavex.cylavik.bl.wares.model.OrderObservableModel;
import com.torsavex.cylavik.bl.wares.model.SubmitScribeModel;
import com.torsavex.cylavik.bl.wares.popupwindow.Pop;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListFilterView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListOrderView;
import com.torsavex.cylavik.bl.wares.view.anim.CurveAnimation;
import com.torsavex.cylavik.bl.wares.viewmodel.NativeBuyViewModel;
import com.torsavex.cylavik.bls.api.ImService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ScreenListenerUtil;
import com.torsavex.cylavik.bls.common.model.AdModel;
import com.torsavex.cylavik.bls.common.model.CarListBrandChangeBusModel;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.KeywordModel;
import com.torsavex.cylavik.bls.common.model.ListPageModel;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.PlateCityPopupGuide;
import com.torsavex.cylavik.bls.common.ui.SelectCityTipsDialog;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Route(path = "/online_buy/index")
public class OnlineNativeBuyFragment extends GBaseUiFragment implements TabFragmentInterface, Pop.onTabClickedListener, IOnLableRemove, ScreenListenerUtil.ScreenStateListener, SelectCityTipsDialog.OnSelectCityListener, OnCarListItemClickListener, OnLiveAdAppointmentClickListener, ListMarketOptionService.ListMarketOptionResultListener {
    private AdModel adModel;

    private String recommendId;

    private PlateCityPopupGuide plateCityPopupGuide;

    // 排序View
    private OnlineCarListOrderView orderView;

    // 筛选View
    private OnlineCarListFilterView filterView;

    private boolean isIntegrationSearch;

    private String fromSource;

    @NonNull
    private NativeBuyViewModel nativeBuyViewModel;

    private ContrastModel contrastModel;

    private View clickedView;

    private String compareAnimTag;

    /**
     * 老集成搜索 titleBar Bean
     */
    private OnlineBuycarPageSearchTitleBarLayoutBinding searchTitleBarBinding;

    private String clueId;

    /**
     * 新集成搜索 titleBar Bean
     */
    private IntegrationSearchTitleBarLayoutBinding integrationSearchTitleBarBinding;

    private int compareAnimOffset;

    private String operationAction;

    // 埋点使用参数
    private Map<String, String> extraParams;

    // 车源列表
    private BuyCarListAdapter buyCarListAdapter;

    private GzHeaderAndFooterAdapter headerFooterAdapter;

    // 收藏操作车源
    private CarModel carModel;

    public OnlineFragmentBuyNewBinding mFragmentBuyBinding;

    // 收藏使用位置
    private int collectPosition;

    private ListPageModel.ConfigItemData configItemData;

    private String clickedClueId;

    private NewEnergyCardItemViewType newEnergyCardItemViewType;

    private BuyCarListGradeWithCarViewType gradeWithCarViewType;

    // 榜单车源Viewtype
    private BuyCarListRankingsViewType rankingsViewType;

    // 新榜单车源Viewtype
    private AddBuyCarListRankingsViewType addRankingsViewType;

    // 金融车源Viewtype
    private FinanceCarListViewType financeCarViewType;

    // 运营位车源Viewtype
    private OperationCarItemViewType operationCarItemViewType;

    /**
     * 统一后的 titleBar 模型
     */
    private final SearchTitleBarModel searchTitleBarModel = new SearchTitleBarModel();

    private final OrderObservableModel orderModel = new OrderObservableModel();

    private final ConcurrentHashMap<Integer, Long> exposureStartTimes = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, Long> exposureDurations = new ConcurrentHashMap<>();

    private final ListCardExposureService cardExposureService = new ListCardExposureService();

    private void openCarSeriesChooser(CarListBrandChangeBusModel model) {
        ensureBrandValue(model);
        // The model's brand value is filled by ensureBrandValue and then replaced here with the
        // current filter model.
        model.brandValue = buildFilterModel();
        Bundle bundle = buildFilterBundle(model);
        bundle.putString("minorId", configItemData.id);
        bundle.putInt("selectType", 1);
        bundle.putBoolean("selectOnSale", false);
        bundle.putString("filterSource", getListSource());
        bundle.putString("recallScene", getSourceFrom());
        Common.getService(OpenAPIService.class).openScheme(getHostActivity(), "cylavik://router/brand/choose/carSeries", bundle);
    }

    /**
     * The static access methods let code outside this class reach private members.
     */
    static OnlineCarListFilterView accessFilterView(OnlineNativeBuyFragment fragment) {
        return fragment.filterView;
    }

    static void accessFlushExposureDurations(OnlineNativeBuyFragment fragment, String s) {
        fragment.flushExposureDurations(s);
    }

    private void openNewBrandPage() {
        Bundle bundle = buildFilterBundle(buildBrandChangeModel());
        bundle.putString("pageFrom", getListSource());
        bundle.putString("filterSource", getListSource());
        bundle.putString("recallScene", getSourceFrom());
        Common.getService(OpenAPIService.class).openScheme(requireActivity(), "cylavik://router/brand/newBrand", bundle);
    }

    static OnlineCarListOrderView accessOrderView(OnlineNativeBuyFragment fragment) {
        return fragment.orderView;
    }

    static void accessRefreshPageState(OnlineNativeBuyFragment fragment) {
        fragment.refreshPageState();
    }

    private void onBrandEntryClick() {
        // An incomplete config item always falls back to the generic brand page instead of the
        // typed choosers.
        if (!isConfigItemComplete()) {
            openNewBrandPage();
            return;
        }
        dispatchBrandChoose();
    }

    static OrderObservableModel accessOrderModel(OnlineNativeBuyFragment fragment) {
        return fragment.orderModel;
    }

    static void accessApplySearchKeyword(OnlineNativeBuyFragment fragment, String s) {
        fragment.applySearchKeyword(s);
    }

    private String appendClueIdToUrl(String s) {
        // Empty or null input gives an empty string rather than a URL with only a clueId.
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        Uri.Builder builder = Uri.parse(s).buildUpon();
        // The clueId is appended as it is; a URL that already has a clueId ends up with a second
        // one.
        builder.appendQueryParameter("clueId", clueId);
        return builder.toString();
    }

    private void dispatchBrandChoose() {
        CarListBrandChangeBusModel model = buildBrandChangeModel();
        String fieldName = configItemData.fieldName;
        // fieldName picks the chooser: "minor" opens the car-series page, "tag" opens the
        // vehicle-type page, anything else opens the generic brand page.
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
        fragment.handleTitleAction(s);
    }

    private void openImConsult() {
        Common.getService(ImService.class).openImConsult(getHostActivity(), "", "buy_car_list_right_bottom");
    }

    private void openVehicleTypeChooser(CarListBrandChangeBusModel model) {
        ensureTagValue(model);
        // Like the series chooser, the tag value is overwritten right after it is ensured.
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

    static void accessShowCarCountView(OnlineNativeBuyFragment fragment, CarCountModel model, int i) {
        fragment.showCarCountView(model, i);
    }

    private void playCompareAnimation() {
        if (isIntegrationSearch) {
            IntegrationSearchTitleBarLayoutBinding binding = this.integrationSearchTitleBarBinding;
            if (binding != null) {
                // Visibility 0 is View.VISIBLE; the curve animation plays only when the compare
                // entry is shown and a source view was clicked.
                if (clickedView != null && binding.compareRl.getVisibility() == 0) {
                    new CurveAnimation.CurveAnimBuilder(getHostActivity(), compareAnimOffset, this.integrationSearchTitleBarBinding.compareIv, mFragmentBuyBinding.superTitleBar)
                            .setListener(new CurveAnimation.CurveAnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // After the curve lands, the compare icon scales up and then, in the
                            // nested listener, back down.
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
                    }).setTag(compareAnimTag).build().start();
                }
                // In integration search the old title bar is never animated, even if this binding
                // exists but the condition above did not hold.
                return;
            }
        }
        // Reached when integration search is off, or when it is on but its title bar binding is
        // still null.
        OnlineBuycarPageSearchTitleBarLayoutBinding binding = this.searchTitleBarBinding;
        if (binding != null && clickedView != null && binding.compareRl.getVisibility() == 0) {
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
            }).setTag(compareAnimTag).build().start();
        }
    }

    /**
     * 列表可见卡片曝光埋点
     */
    private void trackVisibleCardExposure() {
        GzHeaderAndFooterAdapter adapter = this.headerFooterAdapter;
        if (adapter != null && mFragmentBuyBinding != null && buyCarListAdapter != null) {
            int headerCount = adapter.getHeadersCount();
            // Assumes the list uses a LinearLayoutManager; another manager type would fail this
            // cast.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mFragmentBuyBinding.recyclerView.getLayoutManager();
            // Layout positions include header rows; subtracting the header count maps them to
            // adapter item indices, e.g. first visible 3 with 2 headers gives item 1.
            int i = layoutManager.findFirstVisibleItemPosition() - headerCount;
            int last = layoutManager.findLastVisibleItemPosition() - headerCount;
            int itemCount = buyCarListAdapter.getItemCount();
            for (; i <= last; i++) {
                // Header and footer rows map to indices below 0 or at or past the item count and
                // are skipped.
                if (i >= 0 && i < itemCount) {
                    CarModel item = buyCarListAdapter.getItem(i);
                    if (item != null) {
                        int carType = item.carType;
                        String s = "";
                        // Types 3, 4 and 5 are pre-credit cards and share one exposure event that
                        // differs only in card_type.
                        if (carType != 3 && carType != 4 && carType != 5) {
                            if (carType == 203) {
                                Map map = new HashMap<>();
                                String trackingInfo = item.trackingInfo;
                                map.put("rank_list", item.mTitle);
                                map.putAll(Common.getService(ITrackingService.class).parseTrackingInfo(trackingInfo));
                                map.put("p_mti", TkPMtiRecordInstance.getInstance().getPMti("native_buy_list"));
                                PageType type = PageType.LIST;
                                // The mti and feed_index use the item index after headers are
                                // removed, not the raw layout position.
                                map.put("mti",
                                        MtiTrackCarExchangeConfig.buildMti(type.getName(), "feed", "rank_card",
                                        String.valueOf(i)));
                                map.put("feed_index", String.valueOf(i));
                                TrackingHelper.trackExposure(new ITrackingService.ParamsBuilder()
                                        .setPageInfo(type.getName(), "", OnlineNativeBuyFragment.class.getName()).putParams(map)
                                        .put("recommend_id", recommendId).put("select_info", getOptions().getSelectInfo())
                                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId()).getParams());
                                BuyCarListRankingsViewType rankingsType = this.rankingsViewType;
                                if (rankingsType != null) {
                                    rankingsType.trackExposure();
                                }
                                AddBuyCarListRankingsViewType addRankingsType = this.addRankingsViewType;
                                if (addRankingsType != null) {
                                    addRankingsType.trackExposure();
                                }
                            } else if (carType == 207) {
                                // This view type is used without a null check, so it must be set
                                // before any item of type 207 becomes visible.
                                newEnergyCardItemViewType.trackExposure();
                            } else if (carType == 208) {
                                Map map = new HashMap<>();
                                String trackingInfo = item.trackingInfo;
                                map.put("rank_list", item.mTitle);
                                map.put("card", "vip");
                                map.putAll(Common.getService(ITrackingService.class).parseTrackingInfo(trackingInfo));
                                map.put("p_mti", TkPMtiRecordInstance.getInstance().getPMti("native_buy_list"));
                                PageType type = PageType.LIST;
                                map.put("mti",
                                        MtiTrackCarExchangeConfig.buildMti(type.getName(), "feed", "vip_card",
                                        String.valueOf(i)));
                                map.put("feed_index", String.valueOf(i));
                                TrackingHelper.trackExposure(new ITrackingService.ParamsBuilder()
                                        .setPageInfo(type.getName(), "", OnlineNativeBuyFragment.class.getName()).putParams(map)
                                        .put("recommend_id", recommendId).put("select_info", getOptions().getSelectInfo())
                                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId()).getParams());
                                // Same as type 207: this view type must exist once a type 208 item
                                // is on screen.
                                gradeWithCarViewType.trackExposure();
                            } else if (carType == 209) {
                                FinanceCarListViewType financeType = this.financeCarViewType;
                                if (financeType != null) {
                                    financeType.trackExposure();
                                }
                            } else if (carType == 211) {
                                OperationCarItemViewType operationType = this.operationCarItemViewType;
                                if (operationType != null) {
                                    operationType.trackExposure(i, recommendId, item.serviceTrackingInfo);
                                }
                            } else if (carType == 210) {
                                KeywordModel keywordModel = item.keywordModel;
                                StringBuilder builder = new StringBuilder();
                                // keywordModel itself is dereferenced without a check, so every
                                // type 210 item must carry one.
                                if (!EmptyUtil.isEmptyCollection(keywordModel.filterModels)) {
                                    for (KeywordModel.OperationFilterModel model : keywordModel.filterModels) {
                                        if (model != null && !TextUtils.isEmpty(model.title)) {
                                            builder.append(model.title);
                                            // Each title is followed by a comma, so the query ends
                                            // with a trailing comma, e.g. "A,B,".
                                            builder.append(",");
                                        }
                                    }
                                }
                                String mti = MtiTrackCarExchangeConfig.buildMti("list", "feed", "search", String.valueOf(i));
                                ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder()
                                        .setPageInfo(PageType.LIST.getName(), "", BuyCarListPickViewType.class.getSimpleName())
                                        .setMti(mti).put("select_info", getOptions().getSelectInfo()).put("recommend_id", recommendId)
                                        .put("type", keywordModel.type).put("query", builder.toString());
                                // service_tracking_info is always sent, as an empty string when
                                // the item has none.
                                if (!TextUtils.isEmpty(item.serviceTrackingInfo)) {
                                    s = item.serviceTrackingInfo;
                                }
                                TrackingHelper.trackExposure(paramsBuilder.put("service_tracking_info", s)
                                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId()).getParams());
                            }
                        } else {
                            // card_type follows the carType: 3 gives "0", 4 gives "1", 5 gives
                            // "2".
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
                                    .setMti(MtiTrackCarExchangeConfig.buildMti("list", "feed", "pre_credit", "" + i))
                                    .put("card_type", cardType).put("select_info", getOptions().getSelectInfo());
                            if (!TextUtils.isEmpty(item.serviceTrackingInfo)) {
                                s = item.serviceTrackingInfo;
                            }
                            TrackingHelper.trackExposure(builder.put("service_tracking_info", s).getParams());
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
        fragment.updateCompareEntry();
    }

    /**
     * 去掉价格筛选项展示名前的“车价”
     */
    private void stripPriceRangePrefix() {
        HashMap map = getOptions().getSelectedValues();
        try {
            // Any cast or lookup failure is swallowed by the catch below, so a non-NValue stored
            // under "priceRange" leaves the selection unchanged rather than crashing.
            if (!EmptyUtil.isEmptyMap(map) && map.containsKey("priceRange")) {
                NValue value = (NValue) map.get("priceRange");
                if (value != null && !TextUtils.isEmpty(value.name) && value.name.contains("\u8f66\u4ef7")) {
                    // The name is assumed to start with a two-character prefix; substring(2) drops
                    // exactly those two chars, so a name that contains the prefix elsewhere loses
                    // its first two characters instead.
                    value.name = value.name.substring(2);
                    map.put("priceRange", value);
                }
            }
        } catch (Exception e) {}
    }

    private void trackFeedbackCardExposure() {
        // No feedback-card exposure is tracked while tab 8 is current.
        if (getCurrentTab() == 8) {
            return;
        }
        GzHeaderAndFooterAdapter adapter = this.headerFooterAdapter;
        if (adapter != null && mFragmentBuyBinding != null && buyCarListAdapter != null) {
            int headerCount = adapter.getHeadersCount();
            LinearLayoutManager layoutManager = (LinearLayoutManager) mFragmentBuyBinding.recyclerView.getLayoutManager();
            int i = layoutManager.findFirstVisibleItemPosition() - headerCount;
            int last = layoutManager.findLastVisibleItemPosition() - headerCount;
            int itemCount = buyCarListAdapter.getItemCount();
            for (; i <= last; i++) {
                if (i >= 0 && i < itemCount) {
                    CarModel item = buyCarListAdapter.getItem(i);
                    if (item != null && item.carType == 206) {
                        // The reported position is 1-based, while the item index is 0-based.
                        trackCardExposure("sales_feedback", i + 1);
                        // The card type is marked exposed only after the event is sent.
                        this.cardExposureService.markExposed(item.carType);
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
        // Restoring is skipped entirely when the skip check holds, before the stored position is
        // read.
        if (shouldSkipBrowseRestore()) {
            return;
        }
        int position = DetailUtil.getBrowsedCarPosition();
        // Position 0 is never restored, and a position is restored only once, while it is not yet
        // marked consumed.
        if (position > 0 && !DetailUtil.isPositionConsumed(position)) {
            nativeBuyViewModel.scrollToBrowsedPosition(position);
        }
    }

    /**
     * 记录曝光超过 500ms 的卡片时长并上报
     */
    private void flushExposureDurations(String s) {
        // With no open exposures nothing is reported, not even an empty map.
        if (!exposureStartTimes.isEmpty()) {
            for (Map.Entry<Integer, Long> entry : exposureStartTimes.entrySet()) {
                // Duration is measured against wall-clock time at flush, so a card visible from
                // 1000 ms and flushed at 1700 ms records 700 ms, while one flushed at 1400 ms
                // records nothing.
                long duration = System.currentTimeMillis() - entry.getValue().longValue();
                // Only cards seen for more than 500 ms are kept; shorter views are dropped, but
                // their start times are still cleared below.
                if (duration > 500L) {
                    exposureDurations.put(entry.getKey(), duration);
                }
            }
            // Start times are cleared even for cards that stayed visible, so each flush closes
            // every open exposure window and the next one must be reopened by the caller.
            exposureStartTimes.clear();
            // The accumulated durations map is not cleared here, so entries from earlier flushes
            // are passed along again unless the reporter clears them.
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
        int mLoginFrom = event.mLoginFrom;
        if (mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_LIST_COLLECT) {
            // Each login source resumes the action that asked for login, using the state saved
            // before login: the car and position for collecting, the action string for operations,
            // the clicked clue id for subscriptions.
            collectCar(carModel, collectPosition);
        } else if (mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_LIST_OPERATION) {
            handleOperationClick(1500, operationAction);
        } else if (mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_LIST_FAVORITE) {
            Common.getService(OpenAPIService.class).getService("/collect/favorites");
        } else if (mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_LIST_COMPARE) {
            ContrastModel model = contrastModel;
            if (model != null) {
                String url = model.url;
                Map<String, Object> extra = event.extra;
                // p_mti defaults to an empty string when the login event has no extras.
                String s = extra != null ? (String) extra.get("p_mti") : "";
                Common.instance();
                Common.getService(OpenAPIService.class).openNativePage(getHostActivity(), url, "", "", s);
            }
        } else if (mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_BUY_CAR_LIST_IM_HOOK) {
            mFragmentBuyBinding.bubbleListView.refresh();
        } else if (mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_LIST_LIVE_APPOINTMENT_STATUS) {
            AdModel model = adModel;
            if (model != null) {
                nativeBuyViewModel.requestLiveAppointment(model.mSceneId);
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
                // The counsel request gets the raw extras; missing keys are passed as null.
                nativeBuyViewModel.requestCounsel(event.extra.get("agentId"), event.extra.get("scene"), event.extra.get("pos"));
            }
        }
        // The subscription state is refreshed after every login event, including sources not
        // matched above.
        refreshSubscribe();
    }
}
