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

/**
 * Buy-car list page reachable through the route "/online_buy/index". It is registered for tab,
 * popup, label removal, screen state, city selection, list item click, live ad appointment and
 * market option callbacks.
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
    public static final String KEY_FROM_SOURCE = "from_source";
    public static final String KEY_IS_NEW_TITLE_BAR = "isTabContainer";
    public static final String KEY_RECALL_SCENE = "recallScene";
    public static final String KEY_SEARCH_BG_IMAGE = "searchBgImage";
    public static final String KEY_SHOW_BACK = "key_show_back";
    public static final String KEY_SHOW_MARKET_FILTER = "key_show_market_filter";
    public static final String SOURCE_SEARCH_RESULT_LIST = "searchResultList";
    public static final String TAG = "OnlineNativeBuyFragment";

    /**
     * 广告入口位Model.
     */
    private AdModel adModel;
    private String pageTag;
    private PlateCityPopupGuide plateCityPopupGuide;
    private int listScrollOffset;
    private ListRecommendPopModel recommendPopModel;
    private boolean firstPageShown;
    private View clickedView;
    private OnlineCarListOrderView orderView;
    private boolean fromSearchPage;
    private OnlineCarListFilterView filterView;
    /**
     * 是否是融合搜索结果页面.
     */
    private boolean isIntegrationSearch;
    private OnlineCarListMarketFilterView marketFilterView;
    /**
     * 是否是搜索页面.
     */
    private boolean isSearchResultPage;
    private OnlineCarListSuggestFilterView suggestFilterView;
    private boolean isListRefreshing;
    private OnlineCarListBrandView brandView;
    private String clueId;
    private ScreenListenerUtil screenListener;
    private int compareAnimOffset;
    @NonNull
    private NativeBuyViewModel nativeBuyViewModel;
    private boolean isHotCarTypeShown;
    private HotCarTypeViewModel hotCarTypeViewModel;
    private String mShowBrandPage;
    /**
     * 处理预约失败或保存预约信息
     */
    private AddSubscribeViewModel addSubscribeViewModel;
    private String mShowMoreFilter;
    private OnlineFragmentBuyHeaderBinding headerBinding;
    //车系车型相关信息
    private String filterIds;
    private String popQpres;
    private ContrastModel contrastModel;
    private View contrastView;
    private String compareAnimTag;
    /**
     * 运营入口位Model
     */
    private OperationItemModel operationItem;
    private OnlineBuycarPageSearchTitleBarLayoutBinding searchTitleBarBinding;
    private String mHighlightClueId;
    private IntegrationSearchTitleBarLayoutBinding integrationSearchTitleBarBinding;
    /**
     * 城市数据标识
     */
    private int cityGuideType;
    private LayoutSearchResultBinding searchResultBinding;
    private String categoryId;
    private String fromSource;
    private String brandId;
    private boolean isEventPopShown;
    private String brandName;
    private Map<String, String> extraParams;
    //城市提示弹窗
    private GzCityTipDialog cityTipDialog;
    private LayoutListEventBrowsePopBinding eventPopBinding;
    private boolean isCityTipShown;
    /**
     * adapter.
     */
    private BuyCarListAdapter buyCarListAdapter;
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
    private RecommendTabView recommendTabView;
    private int bookPosition;
    /**
     * 点击收藏的汽车实体
     */
    private CarModel carModel;
    private String regionId;
    public CollectViewModel mCollectViewModel;
    public OnlineFragmentBuyNewBinding mFragmentBuyBinding;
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
    private String recommendId;
    /**
     * 增加收藏时的所在的item位置
     */
    private int collectPosition;
    private String mPMti;
    private BuyCarListLiveAdItemViewType liveAdItemViewType;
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
    private AddBuyCarListRankingsViewType addRankingsViewType;
    /**
     * 金融车源入口.
     */
    private FinanceCarListViewType financeCarViewType;
    /**
     * 运营车源入口.
     */
    private OperationCarItemViewType operationCarItemViewType;
    private BuyListAdsDispatcher adsDispatcher;
    //是否显示品牌列表和底部tabhost
    public boolean mIsShowBrand = false;
    /**
     * A value of -1 means no position is selected.
     */
    private int selectedPosition = -1;
    private Rect visibleRect = new Rect();
    private final SearchTitleBarModel mSearchTitleBarModel = new SearchTitleBarModel();
    private final OrderObservableModel mOrderObservableModel = new OrderObservableModel();
    private final FilterBarObservableModel mFilterBarObservableModel = new FilterBarObservableModel();
    /**
     * Both maps are keyed by the same Integer key. Start times and accumulated durations are kept
     * apart so that a card's stay time can be summed over several visible periods.
     */
    private final ConcurrentHashMap<Integer, Long> mExposureStartTimes = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, Long> mExposureDurations = new ConcurrentHashMap<>();
    /**
     * These flags start true so that the first resume, request, exposure and tip can each be told
     * apart from later ones.
     */
    private boolean firstResume = true;
    private boolean firstRequest = true;
    private boolean firstExposure = true;
    private boolean firstShowTip = true;
    private final ListCardExposureService cardExposureService = new ListCardExposureService();

    /**
     * Static accessor for the last clicked view; it may be null before any click.
     */
    static View getClickedView(OnlineNativeBuyFragment fragment) {
        return fragment.clickedView;
    }

    /**
     * Rebuilds the bottom navigation tabs from the marketing tags held by the view model. A
     * non-empty tag list switches the filter bar to the new navigation items; an empty or null
     * list only clears useNewNavigationItems, leaving the previous tab list and maps in place.
     */
    private void refreshNavigationTabs(String stJumpType) {
        // 获取底Tab意向简述
        String summaryStr = nativeBuyViewModel.parseIntentionValue(stJumpType);
        // 获取搜索标签值
        String tagValue = nativeBuyViewModel.parseSearchTagTypes(stJumpType);
        List<NewMarketingTagModel.NewMarketingTagValue> marketingTagValues = nativeBuyViewModel.getMarketingTags();
        // 走新导航分支
        if (!EmptyUtil.isEmpty(marketingTagValues)) {
            mFilterBarObservableModel.navigationAllFilter = nativeBuyViewModel.getMarketingTagValue();
            mFilterBarObservableModel.navigationTabList2.clear();
            // A tag is marked selected when its value equals either the intention summary or the
            // search tag value parsed from stJumpType. Selection is only ever set here, never
            // cleared, so a tag selected on an earlier call stays selected.
            for (int j = 0; j < marketingTagValues.size(); j++) {
                final NewMarketingTagModel.NewMarketingTagValue item = marketingTagValues.get(j);
                if (!TextUtils.isEmpty(summaryStr) && summaryStr.equals(item.mValue)) {
                    item.mIsSelect = true;
                } else if (!TextUtils.isEmpty(tagValue) && tagValue.equals(item.mValue)) {
                    item.mIsSelect = true;
                }
            }
            mFilterBarObservableModel.useNewNavigationItems.set(true);
            // The tab list and all three navigation maps are cleared before refilling. Without
            // this, entries keyed by an index from a longer earlier tag list would survive and
            // still be bound.
            mFilterBarObservableModel.navigationTabList2.clear();
            mFilterBarObservableModel.mAugNavigationSelectMap.clear();
            mFilterBarObservableModel.mAugNavigationChildShowMap.clear();
            mFilterBarObservableModel.mAugNavigationChildShowMsgMap.clear();
            for (int i = 0; i < marketingTagValues.size(); i++) {
                NewMarketingTagModel.NewMarketingTagValue value = marketingTagValues.get(i);
                mFilterBarObservableModel.navigationTabList2.add(new ObservableField<>(value));
                // Tags of type "list" are keyed by type plus position, because several of them can
                // share the type "list"; for example, the third tag gives the key "list_2". All
                // other tags are keyed by their own value, so two such tags with the same value
                // overwrite one another in the select map.
                if ("list".equals(value.type)) {
                    mFilterBarObservableModel.mAugNavigationSelectMap.put(value.type + "_" + i, new ObservableField<>(value.mIsSelect));
                    // A child group always starts collapsed whenever the tabs are rebuilt.
                    mFilterBarObservableModel.mAugNavigationChildShowMap.put(value.type + "_" + i, new ObservableField<>(false));
                    // A child message is stored only when showGroupFilter is 1, so lookups for
                    // other list tags find no entry.
                    if (value.showGroupFilter == 1) {
                        mFilterBarObservableModel.mAugNavigationChildShowMsgMap.put(value.type + "_" + i, new ObservableField<>(nativeBuyViewModel.getTagTypeNames(i)));
                    }
                } else {
                    mFilterBarObservableModel.mAugNavigationSelectMap.put(value.mValue, new ObservableField<>(value.mIsSelect));
                }
            }
            // marketFilterView is dereferenced without a null check, so this must only run after
            // the view exists.
            marketFilterView.refreshTags();
            // In copy mode outside the search result page, the horizontal quick filters are hidden
            // once the header and filter views exist.
            if (filterView != null && isCopyMode() && headerBinding != null && !isSearchResultPage) {
                marketFilterView.setLayoutHorizontalQFiltersShow(View.GONE);
            }
        } else {
            mFilterBarObservableModel.useNewNavigationItems.set(false);
        }

        // The search result page always rebinds the data and also pushes the tags with a delay.
        // The normal page rebinds only when not in copy mode; in copy mode the view keeps whatever
        // data it already had.
        if (isSearchResultPage) {
            // 搜索结果页重新设置数据
            marketFilterView.setData(mFilterBarObservableModel);
            marketFilterView.setTagsWithDelay(nativeBuyViewModel.getMarketingTags());
        } else if (!isCopyMode()) {
            marketFilterView.setData(mFilterBarObservableModel);
        }
    }

    /**
     * Shows status 1 and hides the content as INVISIBLE rather than GONE, so the layout keeps its
     * size while loading.
     */
    private void showLoadingStatus() {
        getStatusViewHelper().showStatus(1);
        mFragmentBuyBinding.rlContent.setVisibility(View.INVISIBLE);
    }

    /**
     * 清空更多筛选并重置品牌页标识
     */
    private void resetShowMoreFilter() {
        // Clears the shared value in MainViewModel as well as the local flag; setting
        // mShowBrandPage to "0" marks the brand page as not shown.
        getViewModelProvider().get(MainViewModel.class).setShowMoreFilter("");
        mShowBrandPage = "0";
    }

    /**
     * Static setter that replaces the fragment's contrast model; passing null clears it.
     */
    static void setContrastModel(OnlineNativeBuyFragment fragment, ContrastModel model) {
        fragment.contrastModel = model;
    }
}
