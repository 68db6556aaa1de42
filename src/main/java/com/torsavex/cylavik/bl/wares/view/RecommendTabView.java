/*
 * Shows a tab strip over a list of recommended cars, with one car list cached per tab type, and
 * reports which cars were seen and for how long. bindTabModel rebuilds the tabs and fills,
 * replaces or appends the cache for the current tab type. Switching tabs either reuses a cached
 * list or tells the RecommendTabListener to fetch one, which later arrives through bindTabModel.
 * Item callbacks from the adapter's view types come back to this view, which marks the car as
 * recommended and forwards the event to the outer OnCarListItemClickListener. Exposure is tracked
 * by item position: reportVisibleExposure turns finished visibility spans into durations, and
 * flushExposure or a batch of more than three sends them from a pool thread. bindListeners must
 * supply the outer RecyclerView and the listeners before scroll offsets are saved or restored or
 * any forwarded callback fires.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.common.adapter.HeaderAndFooterAdapter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.cylavik.bl.wares.CarDataUtils;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.LayoutRecommendTabBinding;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarExperienceViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyNewCarListItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.NewBuyCarListItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.tab.RecommendCarAdapter;
import com.torsavex.cylavik.bl.wares.list.listener.OnCarListItemClickListener;
import com.torsavex.cylavik.bl.wares.model.RecommendTabModel;
import com.torsavex.cylavik.bl.wares.track.CarExposureListShowTrack;
import com.torsavex.cylavik.bls.api.FeedBackService;
import com.torsavex.cylavik.bls.common.FooterViewApril;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ViewExposureUtils;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.model.OperationItemModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.guide.util.ScreenUtils;
import com.torsavex.cylavik.bls.flexbox.GZFlexBoxRecyclerView;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RecommendTabView extends LinearLayout implements OnCarListItemClickListener {
    /**
     * Only setTabState writes this flag and only getTabState reads it; nothing else in the class
     * looks at it.
     */
    private boolean tabInList = true;

    private Context context;
    private LayoutRecommendTabBinding binding;
    private HeaderAndFooterAdapter headerFooterAdapter;
    private FooterViewApril footerView;
    private RecommendCarAdapter carAdapter;
    /**
     * Scope used for carAdapter.setScopeKey and for picking the Options instance whose selected
     * filters go into exposure tracking.
     */
    private String listScopeKey;
    /**
     * Added to positions before forwarding favorite, expose, detail and tag-click events, so the
     * outer listener gets positions in its own list; operation and filter clicks are forwarded
     * unshifted.
     */
    private int positionOffset;
    private OnCarListItemClickListener clickListener;
    /**
     * Last model passed to bindTabModel; only its recommendId is read later, for tracking.
     */
    private RecommendTabModel tabModel;
    /**
     * The outer list supplied by bindListeners, used to save and restore scroll offsets; it is not
     * binding.recommendRecyclerView.
     */
    private GZFlexBoxRecyclerView recyclerView;
    /**
     * Cache of car lists by tab type; a missing or empty entry makes a tab switch ask the listener
     * for a request.
     */
    private final Map<String, List<CarModel>> tabCarListMap = new HashMap<>();
    /**
     * Tab models in the order their buttons were added, so a TabLayout position indexes into this
     * list.
     */
    private final List<RecommendTabModel.TabModel> tabList = new ArrayList<>();
    /**
     * Saved scroll position per tab type, restored when the user switches back to that tab.
     */
    private final Map<String, ScrollOffsetModel> scrollOffsetMap = new HashMap<>();
    /**
     * Tab type currently shown; once it is non-empty, bindTabModel ignores models for any other
     * type.
     */
    private String tabType = "";
    private String tabName = "";
    /**
     * Starts at 0, so selecting position 0 while this is still 0 only restyles the tab and returns
     * early.
     */
    private int selectedTabIndex;
    private RecommendTabListener tabListener;
    /* 当前曝光的子视图在子视图中的位置*/
    private final ConcurrentHashMap<Integer, Long> visibleStartTimes = new ConcurrentHashMap<>();
    /**
     * Position to visible time in milliseconds for spans that have ended and await reporting;
     * trackCarExposure removes entries as it walks them.
     */
    private final ConcurrentHashMap<Integer, Long> exposureDurations = new ConcurrentHashMap<>();
    /**
     * Set by bindTabModel and cleared by insertFeedbackCar; while true, each reportVisibleExposure
     * call tries to insert a feedback card.
     */
    private boolean refreshing;

    /**
     * Each constructor ends in initView, so the binding and both adapters exist as soon as the
     * view is created.
     */
    public RecommendTabView(Context context) {
        super(context);
        initView(context);
    }

    public RecommendTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommendTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The position comes from the header-and-footer adapter, so header rows are subtracted to get
     * the car index; with one header, position 3 removes car 2. Passed to BuyCarExperienceViewType
     * as its removal callback.
     */
    private void removeCarAt(int position) {
        int headCount = headerFooterAdapter.getHeaderCount();
        carAdapter.removeCarAt(position - headCount);
        headerFooterAdapter.notifyDataSetChanged();
    }

    /**
     * FeedBackService decides where in the list the question card for this module goes.
     */
    private void addFeedbackByModule(String moduleType) {
        int position = Common.getService(FeedBackService.class).getQuestionIndex(moduleType);
        insertFeedbackCar(moduleType, position);
    }

    /**
     * Builds a card-only CarModel that carries just the feedback question and inserts it into the
     * adapter's own list.
     */
    private void insertFeedbackCar(String moduleType, int index) {
        CarModel feedbackCar = new CarModel();
        FeedBackService.FeedBackModel.QuestionModel questionModel = Common.getService(FeedBackService.class)
                .getQuestionModel(moduleType);
        feedbackCar.questionDetailData = questionModel;
        // Cleared before the null check, so each refresh gets at most one attempt, whether or not
        // a question exists.
        refreshing = false;
        if (questionModel == null) {
            return;
        }
        // A negative index means no placement and inserts nothing.
        if (index >= 0) {
            questionModel.mtiModule = moduleType;
            // An index equal to the list size appends; with 10 cars, index 10 adds at the end and
            // index 11 is skipped.
            if (index <= carAdapter.getCarModels().size()) {
                carAdapter.getCarModels().add(index, feedbackCar);
                // The mutated list is passed back in so the adapter takes in the new card before
                // the outer adapter redraws.
                carAdapter.setData(carAdapter.getCarModels());
                headerFooterAdapter.notifyDataSetChanged();
            }
        }
    }

    public boolean hasTabs() {
        return !EmptyUtil.isEmpty(tabList);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_recommend_tab, this, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recommendRecyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) binding.recommendRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Footer spans the full width; bindTabModel adds or removes it according to isShowFooter.
        footerView = new FooterViewApril(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(params);
        carAdapter = new RecommendCarAdapter(context);
        // Both car-row view types get this view as their listener, so every item event passes
        // through the overrides below.
        carAdapter.addItemViewType(new NewBuyCarListItemViewType(context, this));
        carAdapter.addItemViewType(new BuyNewCarListItemViewType(this));
        // 增加购车经验
        carAdapter.addItemViewType(new BuyCarExperienceViewType(context, this::removeCarAt));
        // The car adapter is wrapped so header and footer rows can be added; row notifications go
        // to this outer adapter.
        headerFooterAdapter = new HeaderAndFooterAdapter(carAdapter);
        binding.recommendRecyclerView.setAdapter(headerFooterAdapter);
        binding.tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab is built in setTabs with a custom layout holding tab_tv, which this
                // lookup depends on.
                TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_tv);
                boolean isRequest = false;
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tabTextView.setTextColor(getResources().getColor(R.color.common_black));
                // The tab name is stored before the same-index check, so reselecting the current
                // position still updates it.
                tabName = tabTextView.getText().toString();
                // A selection at the index already stored is not a change: no data swap, no scroll
                // restore, no click tracking.
                if (selectedTabIndex == tab.getPosition()) {
                    return;
                }
                selectedTabIndex = tab.getPosition();
                // Without a listener, or for a position past tabList, tabType keeps its old value
                // and the rest of the method runs on the current data.
                if (tabListener != null && selectedTabIndex < tabList.size()) {
                    tabType = tabList.get(selectedTabIndex).tabType;
                    // An empty cache shows the loading background, clears the rows and asks the
                    // listener to request (needRequest true); otherwise the cached list is shown
                    // at once.
                    if (!TextUtils.isEmpty(tabType) && EmptyUtil.isEmpty(tabCarListMap.get(tabType))) {
                        isRequest = true;
                        binding.recommendBg.setVisibility(VISIBLE);
                        tabListener.onTabChanged(tabType, true);
                        carAdapter.setData(new ArrayList<>());
                    } else {
                        tabListener.onTabChanged(tabType, false);
                        carAdapter.setData(tabCarListMap.get(tabType));
                    }
                }
                carAdapter.notifyDataSetChanged();
                headerFooterAdapter.notifyDataSetChanged();
                // isRequest tells restoreScrollOffset this tab starts empty, which selects the
                // branch that adds the title offset.
                restoreScrollOffset(scrollOffsetMap.get(tabType), isRequest);
                // The click event carries the selected index and the tab's text.
                TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", getClass().getName())
                        .setMti(MtiTrackCarExchangeConfig
                                .buildPageMti("list", "recommendation", "tab", "" + selectedTabIndex))
                        .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                        .put("tab", TextUtils.isEmpty(tabName) ? "" : tabName).getParams());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Puts the tab back to the 16sp grey unselected style, undoing the 18sp black from
                // onTabSelected.
                TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_tv);
                tabTextView.setTextColor(getResources().getColor(R.color.argb_ff5f6670));
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Ends every span still running, for example when the page is left. A span longer than 500 ms
     * is kept: one started 700 ms ago records 700, and one of exactly 500 is dropped, unlike the
     * >= 500 rule in reportVisibleExposure.
     */
    public void flushExposure(int startPageIndex, String pageSourceFrom, Map<String, String> pageTrackLinkParams,
                              String incidentId, String listSource) {
        // With no running spans nothing is sent, and durations already waiting stay queued for a
        // later report.
        if (!visibleStartTimes.isEmpty()) {
            // 上报所有仍在曝光中的ItemView
            for (Map.Entry<Integer, Long> entry : visibleStartTimes.entrySet()) {
                long duration = System.currentTimeMillis() - entry.getValue();
                if (duration > 500) {
                    exposureDurations.put(entry.getKey(), duration);
                }
            }
            visibleStartTimes.clear();
            // The shared map itself is handed over; the worker removes each entry as it reads it.
            trackExposureAsync(exposureDurations, startPageIndex, pageSourceFrom, pageTrackLinkParams, incidentId, listSource);
        }
    }

    /**
     * Empties the container that addTabLlView fills, so hasTabLlChild becomes false.
     */
    public void clearTabLayout() {
        if (binding != null && binding.tabLl != null) {
            binding.tabLl.removeAllViews();
        }
    }

    /**
     * Redraws everything only when the adapter reports a change; the return value is true either
     * way.
     */
    public boolean updateCarTags(List<String> clueIds, boolean isUnLike) {
        if (carAdapter.setCollectedByClueIds(clueIds, isUnLike)) {
            headerFooterAdapter.notifyDataSetChanged();
        }
        return true;
    }

    /**
     * Does nothing for an empty id string; otherwise redraws each position the adapter returns
     * after updating the collected flag.
     */
    public void refreshItemsByFlag(String clueIds, boolean flag) {
        List<Integer> positionList = null;
        if (!TextUtils.isEmpty(clueIds)) {
            positionList = carAdapter.setCollectedByClueId(clueIds, flag);
        }
        if (!EmptyUtil.isEmpty(positionList)) {
            for (Integer index : positionList) {
                headerFooterAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Redraws the whole list only when the adapter reports that a collected state changed.
     */
    public void updateCarStatuses(List<String> clueIds, boolean isUnLike) {
        if (carAdapter.updateCollectedState(clueIds, isUnLike)) {
            headerFooterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Entry point for every data delivery: refresh (isRefresh true) or next page. positionOffset
     * and refreshing are stored before the null check, so a null model still updates them.
     */
    public void bindTabModel(boolean isRefresh, RecommendTabModel recommendTabModel, int positionOffset) {
        this.positionOffset = positionOffset;
        refreshing = isRefresh;
        if (recommendTabModel == null) {
            return;
        }
        setVisibility(VISIBLE);
        tabModel = recommendTabModel;
        // Tabs are rebuilt from each model that carries a non-empty tab list, before the tab-type
        // filter below.
        setTabs(recommendTabModel.tabList);
        // Drops data for a tab that is no longer shown: with tabType "A" and a model for "B",
        // nothing is cached. While tabType is still empty, any model is accepted.
        if (!TextUtils.isEmpty(tabType) && !tabType.equals(recommendTabModel.tabType)) {
            return;
        }
        if (carAdapter == null) {
            return;
        }
        tabType = recommendTabModel.tabType;
        if (isRefresh) {
            // On refresh the cache and saved offsets are reset, so other tabs fetch again when
            // selected.
            binding.recommendBg.setVisibility(VISIBLE);
            tabCarListMap.clear();
            // The model's list object itself is cached, so a later page for this tab is appended
            // into it.
            tabCarListMap.put(tabType, recommendTabModel.carModels);
            scrollOffsetMap.clear();
            carAdapter.setData(tabCarListMap.get(tabType));
        } else {
            // An empty page leaves both the cache and the adapter unchanged.
            if (!EmptyUtil.isEmpty(recommendTabModel.carModels)) {
                List<CarModel> list = tabCarListMap.get(tabType);
                // With cached cars the page is appended to the cache and to the adapter; otherwise
                // a copy is cached and the adapter shows the model's list.
                if (!EmptyUtil.isEmpty(list)) {
                    list.addAll(recommendTabModel.carModels);
                    tabCarListMap.put(tabType, list);
                    carAdapter.appendData(recommendTabModel.carModels);
                } else {
                    List<CarModel> carModels = new ArrayList<>();
                    carModels.addAll(recommendTabModel.carModels);
                    tabCarListMap.put(tabType, carModels);
                    carAdapter.setData(recommendTabModel.carModels);
                }
            }
        }
        // Hides the loading background shown on refresh or by a tab switch that needed a request.
        binding.recommendBg.setVisibility(GONE);
        if (recommendTabModel.isShowFooter) {
            // The isFooterView checks keep the footer from being added twice or removed when
            // absent.
            if (footerView != null && headerFooterAdapter != null && !headerFooterAdapter.isFooterView(footerView)) {
                headerFooterAdapter.addFooterView(footerView);
            }
        } else {
            if (footerView != null && headerFooterAdapter != null && headerFooterAdapter.isFooterView(footerView)) {
                headerFooterAdapter.removeFooterView(footerView);
            }
        }
        carAdapter.notifyDataSetChanged();
        headerFooterAdapter.notifyDataSetChanged();
        // After a refresh the new position is saved for every tab when the tab bar sits in this
        // view, or only for the current tab otherwise.
        if (isRefresh) {
            saveScrollOffsets(hasTabLlChild());
        }
    }

    /**
     * Redraws every row whose car has this clue id and returns whether any matched; a null id
     * matches none because equals(null) is false.
     */
    public boolean refreshItemByClueId(String clueId) {
        boolean isChanged = false;
        if (headerFooterAdapter == null || carAdapter == null || EmptyUtil.isEmpty(carAdapter.getCarModels())) {
            return false;
        }
        List<CarModel> carModels = carAdapter.getCarModels();
        for (int index = 0; index < carModels.size(); index++) {
            CarModel car = carModels.get(index);
            if (car != null && !EmptyUtil.isEmpty(car.clueId) && car.clueId.equals(clueId)) {
                headerFooterAdapter.notifyItemChanged(index);
                isChanged = true;
            }
        }
        return isChanged;
    }

    /**
     * Same pattern as refreshItemsByFlag, for the operation-display state of the cars with these
     * ids.
     */
    public void refreshItemsByLabel(String clueIds, boolean flag) {
        List<Integer> positionList = null;
        if (!TextUtils.isEmpty(clueIds)) {
            positionList = carAdapter.setShowOperationByClueId(clueIds, flag);
        }
        if (!EmptyUtil.isEmpty(positionList)) {
            for (Integer index : positionList) {
                headerFooterAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Same pattern, for the subscribe status of the car with this id.
     */
    public void refreshItemsByStatus(String clueId, boolean status) {
        List<Integer> positionList = null;
        if (!TextUtils.isEmpty(clueId)) {
            positionList = carAdapter.setSubscribeStatusByClueId(clueId, status);
        }
        if (!EmptyUtil.isEmpty(positionList)) {
            for (Integer index : positionList) {
                headerFooterAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Redraws the whole list only when the adapter reports a subscribed-state change.
     */
    public void refreshSubscribedItems(List<String> clueIds, boolean isRefresh) {
        if (carAdapter.updateSubscribedState(clueIds, isRefresh)) {
            headerFooterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing while the tab bar sits in this view, and nothing when the tab has no saved
     * offset, in which case the listener is not called either.
     */
    private void restoreScrollOffset(ScrollOffsetModel scrollOffsetModel, boolean isTop) {
        if (hasTabLlChild()) {
            return;
        }
        if (recyclerView.getLayoutManager() != null && scrollOffsetModel != null) {
            // hasTabLlChild is false at this point, so this is isTop || !scrollOffsetModel.isTop:
            // true for a tab that starts empty, or for an offset saved while the tab bar was
            // inside the list.
            boolean containTitle = isTop || !(scrollOffsetModel.isTop || hasTabLlChild());
            if (containTitle) {
                ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(scrollOffsetModel.lastPosition,
                                scrollOffsetModel.lastOffset - (containTitle ? ScreenUtils.dip2px(context, 24) : 0));
                // The title case scrolls 24 dp, converted by ScreenUtils.dip2px, above the saved
                // offset; if that is 72 px, a saved offset of -40 becomes -112. The listener is
                // told 500 ms later on the UI thread.
                ThreadManager.postOnUiDelayed(() -> onScrollRestored(), 500);
            } else {
                ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(scrollOffsetModel.lastPosition, scrollOffsetModel.lastOffset);
            }
        }
    }

    /**
     * Relies on bindListeners having set tabListener.
     */
    private void onScrollRestored() {
        tabListener.onScrollOffsetRestored();
    }

    /**
     * Marks the car as coming from the recommendation list; position 2 with offset 10 reaches the
     * outer listener as 12.
     */
    @Override
    public void onCarItemFavorite(CarModel carModel, int position) {
        carModel.setRecommend(true);
        clickListener.onCarItemFavorite(carModel, position + positionOffset);
    }

    /**
     * Forwards the position unchanged, without positionOffset.
     */
    @Override
    public void onCarOperationClick(CarModel carModel, OperationItemModel tagModel, View clickView, int position) {
        carModel.setRecommend(true);
        clickListener.onCarOperationClick(carModel, tagModel, clickView, position);
    }

    @Override
    public void onCarItemExpose(CarModel carModel, int position) {
        carModel.setRecommend(true);
        clickListener.onCarItemExpose(carModel, position + positionOffset);
    }

    public View getTabLl() {
        return binding.tabLl;
    }

    /**
     * View.getHeight returns 0 until the container has been laid out.
     */
    public int getTabLlHeight() {
        return binding.tabLl.getHeight();
    }

    public String getTabType() {
        return tabType;
    }

    public View getTabView() {
        return binding.tableLayout;
    }

    @Override
    public void onCarItemDetailClick(CarModel carModel, int position) {
        carModel.setRecommend(true);
        clickListener.onCarItemDetailClick(carModel, position + positionOffset);
    }

    @Override
    public void onCarItemLongClick(CarModel carModel) {
        carModel.setRecommend(true);
        clickListener.onCarItemLongClick(carModel);
    }

    /**
     * Must be called before scroll offsets are saved or restored and before any item callback
     * forwards to clickListener.
     */
    public void bindListeners(GZFlexBoxRecyclerView recyclerView, OnCarListItemClickListener listener, RecommendTabListener tabListener) {
        this.recyclerView = recyclerView;
        clickListener = listener;
        this.tabListener = tabListener;
    }

    /**
     * Adds only while the container is empty, so it holds at most one view; a null view is
     * ignored.
     */
    public void addTabLlView(View tabLlView) {
        if (binding != null && binding.tabLl.getChildCount() == 0 && tabLlView != null) {
            binding.tabLl.addView(tabLlView);
        }
    }

    /**
     * Stored for tracking and passed on to the adapter whenever one exists.
     */
    public void setListScopeKey(String key) {
        listScopeKey = key;
        if (carAdapter != null) {
            carAdapter.setScopeKey(key);
        }
    }

    /**
     * Empties tabs, caches and offsets and hides the view. tabType, tabName and selectedTabIndex
     * keep their values.
     */
    public void clearAll() {
        tabList.clear();
        tabCarListMap.clear();
        scrollOffsetMap.clear();
        if (binding.tableLayout != null) {
            binding.tableLayout.removeAllTabs();
        }
        if (carAdapter != null) {
            carAdapter.setData(new ArrayList<>());
            carAdapter.notifyDataSetChanged();
            headerFooterAdapter.notifyDataSetChanged();
        }
        setVisibility(GONE);
    }

    @Override
    public void onCarTagClick(CarModel carModel, int tabNum, int tagPos) {
        if (carModel == null) {
            return;
        }
        clickListener.onCarTagClick(carModel, tabNum + positionOffset, tagPos);
    }

    @Override
    public void onCarFilterClick(CarModel carModel, int position, String filterInfo) {
        carModel.setRecommend(true);
        clickListener.onCarFilterClick(carModel, position, filterInfo);
    }

    /**
     * Redraws the positions the adapter lists as showing an operation.
     */
    public void refreshChangedItems() {
        List<Integer> listShowOpPos = carAdapter.getShowOperationPositions();
        if (!EmptyUtil.isEmpty(listShowOpPos)) {
            for (Integer index : listShowOpPos) {
                headerFooterAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Each call compares what is visible now with the spans being timed. Items that dropped out
     * after at least 500 ms are queued as durations, new ones start timing, and a batch is sent
     * once more than three durations are waiting.
     */
    public void reportVisibleExposure(int startPageIndex, String pageSourceFrom, Map<String, String> pageTrackLinkParams, String listSource) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recommendRecyclerView.getLayoutManager();
        // The loop below checks adapter positions from 0 up to the layout manager's attached child
        // count.
        int lastChildIndex = layoutManager.getChildCount();
        // 计算全部曝光列表
        List<Integer> tempVisibles = new ArrayList<>();
        for (int index = 0; index < lastChildIndex; index++) {
            View child = layoutManager.findViewByPosition(index);
            if (child != null && ViewExposureUtils.isExposed(child)) {
                tempVisibles.add(index);
            }
        }
        // 计算曝光时长
        if (!visibleStartTimes.isEmpty()) {
            for (Map.Entry<Integer, Long> entry : visibleStartTimes.entrySet()) {
                // Example: positions 0 to 2 visible since t=0; at t=800 position 0 is gone, so 800
                // is queued for it and its start time is dropped.
                int index = entry.getKey();
                if (!tempVisibles.contains(index)) {
                    // 排除刚刚划出的ItemView
                    long duration = System.currentTimeMillis() - entry.getValue();
                    if (duration >= 500) {
                        exposureDurations.put(index, duration);
                    }
                    // Removing during iteration is allowed because ConcurrentHashMap iterators are
                    // weakly consistent.
                    visibleStartTimes.remove(index);
                }
            }
        }
        // 记录新开始曝光的ItemView
        for (int index = 0; index < tempVisibles.size(); index++) {
            // putIfAbsent keeps the original start time of items that stayed visible, so a span is
            // measured from when it first appeared.
            visibleStartTimes.putIfAbsent(tempVisibles.get(index), System.currentTimeMillis());
        }
        // 缓存大于3时触发上报
        if (exposureDurations.size() > 3) {
            // The incident id is fetched at send time; flushExposure takes it from its caller
            // instead.
            String incidentId = MtiIncidentIdInstance.getInstance().getIncidentId();
            trackExposureAsync(exposureDurations, startPageIndex, pageSourceFrom, pageTrackLinkParams, incidentId, listSource);
        }
        // The first exposure pass after a bindTabModel refresh triggers the feedback card
        // insertion, which clears the flag.
        if (refreshing) {
            addFeedbackByModule("recommendation_feedback");
        }
    }

    /**
     * Runs the report on a pool thread so building the tracking strings stays off the UI thread.
     */
    private void trackExposureAsync(ConcurrentHashMap<Integer, Long> exposeDurations,
                                    int startPageIndex,
                                    String pageSourceFrom,
                                    Map<String, String> egid,
                                    String incidentId,
            String listSource) {
        ThreadManager.runOnPool(() -> trackCarExposure(exposeDurations, startPageIndex, pageSourceFrom, incidentId, egid, listSource));
    }

    /**
     * For each waiting position it builds one entry in each of several parallel lists, joins them
     * and sends one show event for the batch.
     */
    private void trackCarExposure(ConcurrentHashMap<Integer, Long> exposeDurations,
                                  int startPageIndex,
                                  String pageSourceFrom,
                                  String incidentId,
                                  Map<String, String> egid,
                                  String listSource) {
        // The whole body sits in a try whose catch ignores any exception, so a failure drops this
        // report without reaching the pool thread.
        try {
            List<CarModel> carModels = carAdapter.getCarModels();
            List<String> clueIds = new ArrayList<>();
            List<String> filterInfos = new ArrayList<>();
            List<String> carTags = new ArrayList<>();
            List<String> labels = new ArrayList<>();
            List<String> labelTemps = new ArrayList<>();
            List<String> collectStatus = new ArrayList<>();
            List<String> cpcAdTrackings = new ArrayList<>();
            List<String> serviceTrackingInfos = new ArrayList<>();
            List<String> vehicleConditions = new ArrayList<>();
            String cpcAdTracking;
            for (Map.Entry<Integer, Long> entry : exposeDurations.entrySet()) {
                int index = entry.getKey();
                // A queued position past the end of the current list is not reported, and its
                // entry is still removed below.
                if (carModels.size() > index) {
                    CarModel carModel = carModels.get(index);
                    if (carModel == null) {
                        continue;
                    }
                    // Banner and subscription cards are rows in the list but are not cars, so they
                    // are left out of the car report.
                    if (!TextUtils.isEmpty(carModel.mBannerStyleType) || carModel.subscribeCard != null) {
                        // 跳过banner卡和订阅卡
                        continue;
                    }
                    String clueId = carModel.clueId;
                    // index + startPageIndex gives the position across pages; position 3 with
                    // startPageIndex 20 is reported as 23.
                    clueIds.add(CarExposureListShowTrack.formatWithInts(clueId, carModel.carStatus, index + startPageIndex));
                    filterInfos.add(CarExposureListShowTrack.formatThreeParts(clueId, carModel.serviceTrackingInfo, carModel.userFilterInfo));
                    carTags.add(CarExposureListShowTrack.buildHotParamTexts(clueId, carModel));
                    labels.add(CarExposureListShowTrack.buildTrackerIds(clueId, carModel));
                    labelTemps.add(CarExposureListShowTrack.buildTrackerKeys(clueId, carModel));
                    collectStatus.add(CarExposureListShowTrack.formatWithDefaultSuffix(clueId));
                    // An empty ad-tracking value is sent as "", so the joined string keeps one
                    // slot per car.
                    cpcAdTracking = !TextUtils.isEmpty(carModel.cpcAdTracking) ? carModel.cpcAdTracking : "";
                    cpcAdTrackings.add(cpcAdTracking);
                    serviceTrackingInfos.add(carModel.serviceTrackingInfo);
                    vehicleConditions.add(CarExposureListShowTrack.formatPair(carModel.clueId, carModel.complexScore));
                }
                exposureDurations.remove(index);
            }
            HashMap<String, NValue> nValueMap = new HashMap<>();
            // Copies the currently selected filters for this scope so CarDataUtils.toNameMap can
            // turn them into tracking parameters.
            nValueMap.putAll(Options.getInstance(listScopeKey).getSelectedOptions());

            // An event is sent only when at least one car was collected in this batch.
            if (clueIds.size() > 0) {
                HashMap<String, Object> anlsMap = new HashMap<>();
                // anls_info is sent as this map's toString form.
                anlsMap.put("qpres", pageSourceFrom);
                anlsMap.put("recommend_id", tabModel != null ? tabModel.recommendId : "");
                anlsMap.put("cpc_ad_tracking", TextUtils.join("_", cpcAdTrackings));
                anlsMap.put("select_info", Options.getInstance(listScopeKey).toMapString());
                TrackingHelper.trackShow(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", getClass().getName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "recommendation", "car", ""))
                        .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                        .putAll(CarDataUtils.toNameMap(nValueMap))
                        .put("anls_info", anlsMap.toString())
                        .put("incident_id", incidentId)
                        .putAll(egid)
                        .put("recommend_id", tabModel != null ? tabModel.recommendId : "")
                        .put("carids", CommonUtil.join("_", clueIds))
                        .put("filter_info", CommonUtil.join("##", filterInfos))
                        .put("cars_tag", CommonUtil.join("_", carTags))
                        .put("label_id", CommonUtil.join("_", labels))
                        .put("label_text", CommonUtil.join("_", labelTemps))
                        .put("service_tracking_info", CommonUtil.join("_", serviceTrackingInfos))
                        .put("collection_status", CommonUtil.join("_", collectStatus))
                        .put("vehicle_condition", CommonUtil.join("_", vehicleConditions))
                        .put("tab", tabName)
                        .put("pageSource", listSource).getParams());
            }
        } catch (Exception e) {
        }
    }

    /**
     * True when the tab bar view has been placed inside this view's container instead of floating
     * at the page top.
     */
    public boolean hasTabLlChild() {
        return binding.tabLl.getChildCount() != 0;
    }

    /**
     * Takes the view added with addTabLlView out again, so it can float in the page's top header.
     */
    public void detachTabView() {
        // Same effect as clearTabLayout.
        if (binding != null) {
            binding.tabLl.removeAllViews();
        }
    }

    /**
     * Whether the tab bar sits in the list (true) or floats at the top of the page (false).
     */
    public void setTabState(boolean inList) {
        this.tabInList = inList;
    }

    public boolean getTabState() {
        return tabInList;
    }

    /**
     * Reads the first attached child of the outer list: its top becomes lastOffset and its adapter
     * position lastPosition. With no attached child nothing is saved.
     */
    public void saveScrollOffsets(boolean isForce) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View view = layoutManager.getChildAt(0);
        if (view != null) {
            int top = view.getTop();
            int position = layoutManager.getPosition(view);
            // Forced mode gives every tab with a type the same offset; first child at position 4
            // with top -30 and tabs A and B stores (-30, 4) for both.
            if (isForce) {
                for (RecommendTabModel.TabModel model : tabList) {
                    if (model != null && !TextUtils.isEmpty(model.tabType)) {
                        // isTop records whether the tab bar was outside this view when the offset
                        // was saved, which restoreScrollOffset uses to pick a branch.
                        scrollOffsetMap.put(model.tabType, new ScrollOffsetModel(top, position, !hasTabLlChild()));
                    }
                }
            } else {
                scrollOffsetMap.put(tabType, new ScrollOffsetModel(top, position, !hasTabLlChild()));
            }
        }
    }

    private void setTabs(List<RecommendTabModel.TabModel> list) {
        // A null or empty list keeps the tabs already shown, so page loads without tab data leave
        // the strip alone.
        if (EmptyUtil.isEmpty(list)) {
            return;
        }
        tabList.clear();
        binding.tableLayout.removeAllTabs();
        tabList.addAll(list);
        // The selection indicator is green only when there is more than one tab; a single tab gets
        // a white one.
        binding.tableLayout.setSelectedTabIndicatorColor(tabList.size() > 1
                ? getResources().getColor(R.color.common_green_light2) : getResources().getColor(R.color.white));
        List<String> labels = new ArrayList<>();
        for (RecommendTabModel.TabModel tab : tabList) {
            // Null entries get no button but stay in tabList.
            if (tab == null) {
                continue;
            }
            TabLayout.Tab tabBtn = binding.tableLayout.newTab().setCustomView(R.layout.item_recommend_tab_btn_layout);
            TextView tabTextView = tabBtn.getCustomView().findViewById(R.id.tab_tv);
            tabTextView.setText(tab.title);
            labels.add(tab.title);
            // TabLayout selects the first tab added to an empty strip, which runs onTabSelected
            // for position 0.
            binding.tableLayout.addTab(tabBtn);
        }
        // Each rebuild sends one event listing all tab titles joined by commas.
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", getClass().getName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "recommendation", "tab", ""))
                .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                .put("tab", CommonUtil.join(",", labels)).getParams());
    }

    /**
     * Scroll state saved per tab: lastOffset is the pixel top of the first attached child,
     * lastPosition its adapter position, isTop whether the tab bar was outside this view.
     */
    public class ScrollOffsetModel implements Serializable {

        public int lastOffset;

        public int lastPosition;

        public boolean isTop;

        public ScrollOffsetModel(int lastOffset, int lastPosition, boolean isTop) {
            this.lastOffset = lastOffset;
            this.lastPosition = lastPosition;
            this.isTop = isTop;
        }

    }

    /**
     * Callbacks to the page: onTabChanged says whether the newly selected tab has no cached cars
     * and needs a request, and onScrollOffsetRestored runs 500 ms after a restore that added the
     * title offset.
     */
    public interface RecommendTabListener {

        void onTabChanged(String tabType, boolean needRequest);

        void onScrollOffsetRestored();

    }

}
