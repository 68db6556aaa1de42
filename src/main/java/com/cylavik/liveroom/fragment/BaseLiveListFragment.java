/*
 * Runs a paged list of live and playback entries. It asks LiveListViewModel for pages of 10 and
 * observes the results, then swaps between loading, content, empty and error views. Lifecycle
 * order matters: the view and adapter come first, the view model and its observers next, and the
 * first request last. Paging state (currentPage, totalPages, isRefresh, isRecommendMode) is shared
 * between the request methods and the result handlers. A reminder tap stores the item as pending,
 * and that item is booked either at once or after a login event has reloaded the reminder list.
 * Subclasses supply getListType and onLiveListLoaded, and may override onExtraListLoaded.
 */
package com.cylavik.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.exposure.view.ExpRecyclerView;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.network.model.liveroom.LiveAnchorModel;
import com.oblalor.android.network.model.liveroom.LiveListItemModel;
import com.oblalor.android.network.model.liveroom.LiveListModel;
import com.oblalor.android.network.model.liveroom.LiveReminderListModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.statistic.track.live_list.LiveListAnchorTrack;
import com.oblalor.android.statistic.track.live_list.LiveListItemReminderTrack;
import com.oblalor.android.statistic.track.live_list.LiveListItemTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.AbTestService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.liveroom.adapter.LiveListAnchorViewType;
import com.cylavik.liveroom.adapter.LiveListItemViewType;
import com.cylavik.liveroom.adapter.LiveListNoMoreViewType;
import com.cylavik.liveroom.adapter.LiveListRecommedTipViewType;
import com.cylavik.liveroom.databinding.FragmentLiveListBaseBinding;
import com.cylavik.liveroom.viewmodel.LiveListViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Core UI handler class for live room list fragment
 * 1. Drop refresh
 * 2. Load more
 * 3. Retry if error occurs
 * 4. View state change
 */
public abstract class BaseLiveListFragment extends BaseUiFragment implements LiveListItemViewType.AddReminderClickListener {
    /**
     * Stays null until safeViewCreated, and stays null for good if the fragment is unavailable at
     * that point; each observe method returns early on null.
     */
    protected LiveListViewModel viewModel;

    //Base view bindings
    protected FragmentLiveListBaseBinding binding;

    /**
     * Created once by initAdapter. Its rows are mixed: item models, an anchor row whose data is a
     * List, a no-more row and a tip row, so a row index can differ from the index in items (see
     * getAdjustedPosition).
     */
    protected MultiTypeAdapter adapter;

    // Item view type for live items
    protected LiveListItemViewType itemViewType;

    //Current page
    protected int currentPage = 1;

    // Determine whether is refresh handle or load more handle
    protected boolean isRefresh = true;

    // Total pages
    protected int totalPages = 1;

    // Video list
    protected List<LiveListItemModel> items = new ArrayList<>();
    // Anchor list
    protected List<LiveAnchorModel> anchors = new ArrayList<>();

    //anchor list link
    private String anchorLink;

    /**
     * Insertion-ordered map that is sent with the request only when getListType() returns 5; it is
     * public so callers can fill it before a refresh.
     */
    public final HashMap<String, NValue> filters = new LinkedHashMap<>();

    // whether show recommended list
    private boolean isRecommendMode;

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        // Registering before super means the LoginEvent subscriber is active for the fragment's
        // whole life; safeDestroy unregisters it.
        EventBusService.getInstance().register(this);
        super.safeCreate(savedInstanceState);

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must exist before initViews, because the listeners and the RecyclerView setup
        // both go through it.
        binding = FragmentLiveListBaseBinding.inflate(inflater, container, false);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        bindRefreshListeners();
        initRecyclerView();
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        // The view model has to be created before the four observe calls, since each of them
        // silently does nothing when viewModel is null.
        initViewModel();
        observeReminderResult();
        observeReminderList();
        observeLiveList();
        observeRecommendList();
    }

    private void initViewModel() {
        if (viewModel == null && !isUnavailable()) {
            viewModel = ViewModelProviders.of(this).get(LiveListViewModel.class);
        }
    }

    /**
     * The first page is requested lazily; the loading view shown here is dismissed by the live
     * list observer whatever the result.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        getLoadingView().show();
        requestList();
    }

    /**
     * Input click actions to refreshLayout
     * 1. Drop refresh
     * 2. Load more
     */
    private void bindRefreshListeners() {

        // The casts fix each lambda's listener type: the pull lambda becomes an OnRefreshListener
        // and the load lambda an OnLoadMoreListener.
        binding.refreshLayout.a((OnRefreshListener) refreshLayout -> {
            onPullRefresh(refreshLayout);
        });
        binding.refreshLayout.a((OnLoadMoreListener) refreshLayout -> {
            loadNextPage(refreshLayout);
        });
    }

    private void onPullRefresh(RefreshLayout refreshLayout) {
        // A pull restarts from page 1 in normal mode, which also leaves recommend mode.
        canGoBack();
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // Loads only while pages remain. For example, totalPages 3 and currentPage 2 gives a
        // request for page 3 with isRefresh false, so finishRefreshOrLoad keeps the rows already
        // shown. When totalPages is 1, or currentPage has reached it, nothing is requested.
        if (totalPages > 1 && currentPage < totalPages) {
            isRefresh = false;
            currentPage = currentPage + 1;
            if (isRecommendMode) {
                requestRecommendList();
            } else {
                requestList();
            }

        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setFocusableInTouchMode(false);
        binding.recyclerView.setFocusable(false);
        // initAdapter both creates the adapter and registers its view types, so it runs once per
        // view creation.
        binding.recyclerView.setAdapter(initAdapter());
        disableItemAnimations(binding.recyclerView);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // ========================= 【直播曝光】 =========================
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Resets to page 1 in normal mode and requests again; it serves pull-to-refresh and the
     * error-state retry alike.
     */
    public void canGoBack() {
        if (binding.refreshLayout.j()) {
            binding.refreshLayout.h();
        }
        isRecommendMode = false;
        isRefresh = true;
        currentPage = 1;
        requestList();
    }

    /**
     * show recommended list with a tip when nothing was found
     */
    public void showRecommendedList() {
        // Resets paging to page 1 in recommend mode before the adapter check, so these flags
        // change even when no request follows.
        if (binding.refreshLayout.j()) {
            binding.refreshLayout.h();
        }
        isRefresh = true;
        isRecommendMode = true;
        currentPage = 1;
        if (adapter == null) {
            return;
        }
        if (adapter.getItemCount() > 0) {
            adapter.clearData();
        }
        showContentState();
        // The tip goes in first, so recommended items sit one row below their data index;
        // getAdjustedPosition adds 1 in recommend mode for this reason.
        adapter.addTip("没找到相关的回放内容，为您推荐热门回放");
        adapter.notifyDataSetChanged();
        // Results arrive in observeRecommendList and go on to onExtraListLoaded.
        requestRecommendList();
    }

    /**
     * Meant to run before a subclass appends a page: on refresh it empties items and the adapter,
     * so page 1 replaces the old rows; on load-more it keeps them. It returns early once binding
     * is null.
     */
    protected void finishRefreshOrLoad() {
        if (binding == null) {
            return;
        }
        if (isRefresh) {
            //If refresh , then clear all old items
            if (!EmptyUtil.isEmpty(items)) {
                items.clear();
            }
            if (adapter != null) {
                adapter.clearData();
            }
            binding.refreshLayout.g();
        } else {
            binding.refreshLayout.h();
        }
    }

    /**
     * Observe live list results
     */
    private void observeLiveList() {
        if (viewModel == null) {
            return;
        }
        viewModel.bindLiveList(this, new BaseObserver<Resource<Model<LiveListModel>>>() {
            @Override
            protected void onDataChanged(Resource<Model<LiveListModel>> resource) {
                getLoadingView().dismiss();
                // Only status 2 counts as loaded; any other status goes to showLoadError.
                // anchorLink is cached here for clicks on the anchor row.
                if (resource.status == 2) {
                    if (resource.data != null && resource.data.data != null) {
                        anchorLink = resource.data.data.anchorListLink;
                    }
                    onLiveListLoaded(resource.data);
                } else {
                    showLoadError();
                }
            }
        });
    }

    /**
     * Handles the result of bookLive. On status 2 the pending item gets noticeState 1 and its row
     * is redrawn. The pending fields are not cleared, so a later reminder-list result can still
     * refer to them.
     */
    private void observeReminderResult() {
        if (viewModel == null) {
            return;
        }

        viewModel.bindBookLive(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onDataChanged(Resource<ModelNoData> resource) {
                if (resource.status == 2) {
                    if (pendingReminderModel != null) {
                        pendingReminderModel.noticeState = 1;
                        // The bounds check skips the redraw when the stored row index no longer
                        // exists, for example after a refresh has cleared the list.
                        if (adapter != null && pendingReminderPosition >= 0 && pendingReminderPosition < adapter.getItemCount()) {
                            adapter.notifyItemChanged(pendingReminderPosition);
                        }
                    }
                    ToastUtil.showSuccess("订阅提醒成功");
                } else {
                    ToastUtil.showFailure("预约失败");
                }
            }
        });
    }

    /**
     * Acts only on status 2, non-null data and a non-empty items list. An empty reminder list
     * means nothing is booked yet, so the pending item is submitted; otherwise each item's state
     * is synced.
     */
    private void observeReminderList() {
        if (viewModel == null) {
            return;
        }
        viewModel.bindReminderList(this, new BaseObserver<Resource<Model<LiveReminderListModel>>>() {
            @Override
            protected void onDataChanged(Resource<Model<LiveReminderListModel>> resource) {
                if (resource.status == 2) {
                    if (resource.data != null && resource.data.data != null && !EmptyUtil.isEmpty(items)) {
                        List<String> mReminderlist = resource.data.data.mReminderlist;
                        if (EmptyUtil.isEmpty(mReminderlist)) {
                            submitPendingReminder();
                        } else {
                            updateReminderStates(mReminderlist);
                        }
                    }
                }
            }
        });
    }


    /**
     * Items whose sceneId is in the list get noticeState 1 and a row redraw. An item missing from
     * the list whose row equals pendingReminderPosition triggers the pending booking. Example:
     * with anchors present in normal mode, index 0 maps to row 0 and index 2 to row 3.
     */
    private void updateReminderStates(List<String> mReminderlist) {
        for (int i = 0; i < items.size(); i++) {
            LiveListItemModel itemModel = items.get(i);
            if (itemModel != null && !TextUtils.isEmpty(itemModel.sceneId)) {
                if (mReminderlist.contains(itemModel.sceneId)) {
                    itemModel.noticeState = 1;
                    int adjustedPosition = getAdjustedPosition(i);
                    if (adapter != null && adjustedPosition >= 0 && adapter.getItemCount() > adjustedPosition) {
                        adapter.notifyItemChanged(adjustedPosition);
                    }
                } else if (getAdjustedPosition(i) == pendingReminderPosition) {
                    submitPendingReminder();
                }
            }
        }
    }

    private void observeRecommendList() {
        if (viewModel == null) {
            return;
        }
        viewModel.bindRecommendList(this, new BaseObserver<Resource<Model<LiveListModel>>>() {
            @Override
            protected void onDataChanged(Resource<Model<LiveListModel>> resource) {
                if (resource.status == 2) {
                    // Recommended pages go to the subclass hook; a failure shares the same error
                    // handling as the main list.
                    onExtraListLoaded(resource.data);
                } else {
                    showLoadError();
                }
            }
        });
    }

    /**
     * Default does nothing, so recommended results are dropped unless a subclass overrides this.
     */
    protected void onExtraListLoaded(Model<LiveListModel> resource) {

    }

    /**
     * Network exception handling
     */
    private void showLoadError() {
        // Existing rows are removed only when items is non-empty; isRefresh then picks which
        // refresh-layout call ends the pending gesture.
        showNetworkErrorState();
        if (!EmptyUtil.isEmpty(items)) {
            items.clear();
            adapter.clearData();
            adapter.notifyDataSetChanged();
        }
        if (isRefresh) {
            binding.refreshLayout.g();
        } else {
            binding.refreshLayout.h();
        }
    }

    /**
     * Request viewmodel methods
     */
    private void requestList() {
        // Both branches use a page size of 10 and the current page; only list type 5 also sends
        // filters.
        if (getListType() == 5) {
            viewModel.loadLiveListWithFilters(10, currentPage, getListType(), filters);
        } else {
            viewModel.loadLiveList(10, currentPage, getListType());
        }
    }

    private void requestRecommendList() {
        // Uses the same currentPage as the main list; showRecommendedList resets it to 1 before
        // the first call.
        viewModel.loadRecommendList(10, currentPage, getListType());
    }

    /**
     * Used for changing states of default layout View
     */
    protected void showEmptyState() {
        // Hides the refresh layout as well, so no pull gesture is available while the empty view
        // is shown.
        binding.layoutNoData.setVisibility(View.VISIBLE);
        binding.refreshLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.llError.setVisibility(View.GONE);
    }

    protected void showContentState() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.layoutNoData.setVisibility(View.GONE);
        binding.llError.setVisibility(View.GONE);
        // Also dismisses the loading view, so callers need not do it themselves.
        getLoadingView().dismiss();
    }

    /**
     * Network error state
     */
    private void showNetworkErrorState() {
        binding.layoutNoData.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        getLoadingView().dismiss();
        // The retry listener is set again on each call; it reads isRecommendMode only when tapped.
        binding.llError.setVisibility(View.VISIBLE);
        // Retry reloads page 1 of the list shown in the current mode. The multi-click
        // listener guards against repeated taps.
        binding.refreshButton.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (isRecommendMode) {
                    showRecommendedList();
                } else {
                    canGoBack();
                }
            }
        });
    }

    /**
     * 初始化Adapter
     */
    private MultiTypeAdapter initAdapter() {
        // An existing adapter is reused, but the four view types and the click listener are added
        // on every call.
        if (adapter == null) {
            adapter = new MultiTypeAdapter(getContext());
        }
        // Kept in a field so safeDestroy can reach its liveState; this fragment is both its second
        // argument and its reminder listener.
        itemViewType = new LiveListItemViewType(getCurrentActivity(), this);
        itemViewType.setReminderClickListener(this);
        adapter.addItemViewType(itemViewType);
        adapter.addItemViewType(new LiveListAnchorViewType(getContext(), getLayoutInflater(), this));
        adapter.addItemViewType(new LiveListNoMoreViewType());
        adapter.addItemViewType(new LiveListRecommedTipViewType());
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, ViewHolder viewHolder, int position) {
                // Rows are told apart by their data: an item model opens its link, and a List
                // whose first element is a LiveAnchorModel opens anchorLink, but only when that
                // link is non-empty. Tip and no-more rows do nothing.
                Object item = viewHolder.getData();
                if (item instanceof LiveListItemModel) {
                    // Open the detail page of the clicked item
                    openItemLink((LiveListItemModel) item);
                } else if (item instanceof List) {
                    List anchorList = (List) item;
                    if (!EmptyUtil.isEmpty(anchorList) && anchorList.get(0) instanceof LiveAnchorModel && !TextUtils.isEmpty(anchorLink)) {
                        new LiveListAnchorTrack(BaseLiveListFragment.this, StatisticTrack.StatisticTrackType.CLICK).commit();
                        // Open anchor list page
                        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), anchorLink, "", "");
                    }
                }
            }
        });
        return adapter;
    }

    /**
     * Open playback or presaling detail page with item
     *
     * @param item data of playback or presaling
     */
    private void openItemLink(LiveListItemModel item) {
        // Logs the click with the item's ids and position before opening its linkUrl.
        if (item == null) {
            return;
        }

        new LiveListItemTrack(BaseLiveListFragment.this, StatisticTrack.StatisticTrackType.CLICK, item.sceneId, item.groupId, item.playStatus, item.position).commit();
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), item.linkUrl, "", null);
    }

    @Override
    public String getTagName() {
        return PageType.LIVE_LIST.getPageType();
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        // itemViewType is still null here if the view was never created, hence the check.
        EventBusService.getInstance().unregister(this);
        if (itemViewType != null) {
            itemViewType.liveState.setValue(true);
        }
    }

    // ***************************** ABTest ******************************

    public boolean isTechAbTestEnabled() {
        // The boolean for key "573" is turned into "1" or "0", logged, then compared back, so the
        // result equals the service's answer.
        String tech_ab = Common.getInstance().getService(AbTestService.class).isManualAbTestOn("573") ? "1" : "0";
        LogHelper.withTag("TECH_AB_TEST_PRINT").error("tech ab is " + tech_ab);
        if (TextUtils.equals("1", tech_ab)) {
            return true;
        }
        return false;
    }


    /**
     * 获取列表类型
     */
    protected abstract int getListType();


    /**
     * 统一进行曝光上报
     */
    protected void reportExposure() {

        // Under the experiment, a LiveListLivingFragment reports nothing here; any other subclass
        // reports as usual.
        if (isTechAbTestEnabled() && this instanceof LiveListLivingFragment) {
            //命中技术试验，且当前是直播列表，此处不上报曝光
            //当命中技术实验，且当前是回放列表，这里照常上报曝光
            DLog.debug(ExpRecyclerView.TAG, "isNewExposure() return,current is living fragment");
            return;
        }

        if (adapter == null
                || binding.recyclerView == null
                || !(binding.recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();

        // Only completely visible rows count. If no row is completely visible, both calls return
        // RecyclerView.NO_POSITION (-1) and nothing is reported; if rows 2 to 5 are visible, four
        // rows are checked.
        int fromPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int toPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i >= fromPosition && i <= toPosition) {
                Object item = adapter.getItem(i);
                if (item instanceof LiveListItemModel) {
                    LiveListItemModel model = (LiveListItemModel) item;
                    new LiveListItemTrack(this, StatisticTrack.StatisticTrackType.BESEEN, model.sceneId, model.groupId, model.playStatus, model.position).commit();
                    reportReminderExposure(model);
                } else if (item instanceof List) {
                    List anchorList = (List) item;
                    if (!EmptyUtil.isEmpty(anchorList) && anchorList.get(0) instanceof LiveAnchorModel) {
                        new LiveListAnchorTrack(this, StatisticTrack.StatisticTrackType.BESEEN).commit();
                    }
                }
            }
        }
    }

    private void reportReminderExposure(LiveListItemModel item) {
        // A reminder exposure needs both mNoticeShow 1 and playStatus 2; convertLiveList sets
        // mNoticeShow only for playStatus 2 items.
        if (item != null && item.mNoticeShow == 1 && item.playStatus == 2) {
            new LiveListItemReminderTrack(this, StatisticTrack.StatisticTrackType.BESEEN, item.sceneId, item.groupId, item.noticeState, item.position).commit();
        }
    }

    /**
     * 禁用RecyclerView中的动画
     */
    public void disableItemAnimations(RecyclerView recyclerView) {
        // Zero durations and no change animations make notifyItemChanged redraw a row in place;
        // the cast relies on the default animator being a SimpleItemAnimator.
        if (recyclerView != null) {
            recyclerView.getItemAnimator().setAddDuration(0);
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.getItemAnimator().setMoveDuration(0);
            recyclerView.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Maps an index in items to an adapter row. With no anchors or index 0, it adds 1 only in
     * recommend mode (0 becomes 1); otherwise it adds 1 (index 2 becomes row 3).
     */
    private int getAdjustedPosition(int dataPosition) {
        if (EmptyUtil.isEmpty(anchors) || dataPosition == 0) {
            return isRecommendMode ? dataPosition + 1 : dataPosition;
        }
        return dataPosition + 1;
    }

    //region========================LiveListItem订阅提醒=========================

    //第几条直播被点击了提醒
    private int pendingReminderPosition = -1;

    //被点击的直播Model
    private LiveListItemModel pendingReminderModel;

    /**
     * Source of the last LoginEvent; a pending reminder is booked only when this equals
     * LIVE_LIST_REMINDER, so logins started elsewhere book nothing.
     */
    private int loginFrom = 0;

    /**
     * 提交点击订阅评线直播
     */
    private void submitPendingReminder() {
        // Both a view model and a matching login source are required, plus a pending item with a
        // sceneId.
        if (viewModel != null && UserService.LoginSourceConfig.LIVE_LIST_REMINDER == loginFrom) {
            if (pendingReminderModel != null && !TextUtils.isEmpty(pendingReminderModel.sceneId)) {
                viewModel.bookLive(pendingReminderModel.sceneId);
            }
        }
    }

    /**
     * 获取所有 playStatus 为 2 的sceneIds
     */
    private List<String> getLivingSceneIds() {
        // Collects, in list order, the sceneIds of items with playStatus 2; null items and empty
        // ids are skipped.
        List<String> liveIds = new ArrayList<>();
        if (!EmptyUtil.isEmpty(items)) {
            for (LiveListItemModel item : items) {
                if (item != null && item.playStatus == 2 && !TextUtils.isEmpty(item.sceneId)) {
                    liveIds.add(item.sceneId);
                }
            }
        }
        return liveIds;
    }

    /**
     * 获取所有 playStatus 为 2 的sceneIds 逗号拼接
     */
    private String getLivingSceneIdsString() {
        // Returns "" when nothing matches, which the login handler treats as no request; ids "a"
        // and "b" give "a,b".
        List<String> liveIds = getLivingSceneIds();
        if (EmptyUtil.isEmpty(liveIds)) {
            return "";
        }
        return TextUtils.join(",", liveIds);
    }

    /**
     * Copies liveList in order, null entries included. Items with playStatus 2 take mNoticeShow
     * from noticeOpen. A null model or an empty list gives an empty list.
     */
    protected List<LiveListItemModel> convertLiveList(LiveListModel listBaseModel) {
        List<LiveListItemModel> resultList = new ArrayList<>();
        if (listBaseModel != null && !EmptyUtil.isEmpty(listBaseModel.liveList)) {
            LiveListItemModel model;
            for (int i = 0; i < listBaseModel.liveList.size(); i++) {
                model = listBaseModel.liveList.get(i);
                if (model != null && model.playStatus == 2) {
                    model.mNoticeShow = listBaseModel.noticeOpen;
                }
                resultList.add(model);
            }
        }
        return resultList;
    }

    /**
     * 点击订阅提醒
     */
    @Override
    public void onAddReminderClick(LiveListItemModel item, int position) {
        // 需要在此判断，是否已经订阅；如果已经订阅过，这里是没有开放权限可以取消订阅
        if (viewModel != null && item != null && item.noticeState == 0 && !TextUtils.isEmpty(item.sceneId)) {
            // Only items not yet booked (noticeState 0) with a sceneId go further. The click is
            // logged and the item and row are saved as pending before any login, so they can be
            // booked once login completes.
            new LiveListItemReminderTrack(this, StatisticTrack.StatisticTrackType.CLICK, item.sceneId, item.groupId, item.noticeState, item.position).commit();
            pendingReminderModel = item;
            pendingReminderPosition = position;
            // When logged in, the booking goes out at once and its result reaches
            // observeReminderResult; otherwise the login event later drives the reload and the
            // booking.
            if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                viewModel.bookLive(item.sceneId);
            } else {
                // 订阅操作需要用户登录后操作
                Common.getInstance().getService(UserService.class).login(getCurrentActivity(), UserService.LoginSourceConfig.LIVE_LIST_REMINDER);
            }
        }
    }

    /**
     * Runs on the main thread because the path it starts ends in adapter updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (event == null) {
            return;
        }
        loginFrom = event.mLoginFrom;
        // The reminder list is reloaded only while the view model reports page number 1, and only
        // when some items have playStatus 2.
        if (viewModel != null && viewModel.getPageNumber() == 1) {
            String liveIds = getLivingSceneIdsString();
            if (!TextUtils.isEmpty(liveIds)) {
                viewModel.loadReminderList(liveIds);
            }
        }
    }
    //endregion

    protected abstract void onLiveListLoaded(Model<LiveListModel> resource);
}
