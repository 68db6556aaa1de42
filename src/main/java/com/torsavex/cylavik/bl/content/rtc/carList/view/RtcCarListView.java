/*
 * Shows a paged list of cars for a live room inside a pull-to-refresh RecyclerView, with collect,
 * price-drop reminder, explain and link buttons on each row. Pages load through loadCarList, and
 * the server results come back through MutableLiveData fields that the constructors observe with
 * observeForever. The observers show a toast, finish the refresh or load-more spinner, and merge
 * each page into carInfoList. Collect and reminder requests first store the target clue id in
 * selectedClueId or pendingClueId, and the observers later read that id to flip the matching row's
 * flag. Exposure tracking runs when the scroll state changes and one second after a refresh, and
 * click tracking runs for each user action.
 */
package com.torsavex.cylavik.bl.content.rtc.carList.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.adapter.HeaderAndFooterAdapter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.NavigationBar;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.rtc.RepositoryAddReduceRemind;
import com.torsavex.cylavik.bl.content.rtc.RepositoryDeleteReduceRemind;
import com.torsavex.cylavik.bl.content.rtc.RepositoryGetLiveRoomCarList;
import com.torsavex.cylavik.bl.content.rtc.carList.adapter.RtcCarListAdapter;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarListLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveUserActionUtils;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.FooterViewApril;
import com.torsavex.cylavik.bls.common.R;
import com.torsavex.cylavik.bls.common.RepositoryAddCollect;
import com.torsavex.cylavik.bls.common.RepositoryRemoveCollect;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.event.ApiSubscribeCarEvent;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout;
import com.torsavex.cylavik.bls.common.ui.smartrefresh.CustomClassicsFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A LinearLayout that inflates its own data-bound layout and registers itself on the event bus
 * while it is being built. It must be created with an Activity context, and configure must be
 * called before row clicks can reach this view.
 */
public class RtcCarListView extends LinearLayout implements View.OnClickListener {

    /**
     * 来源:列表
     */
    public static final String SOURCE_TYPE_LIST = "5";
    private RtcCarListLayoutBinding binding;

    private Context context;

    private String roomId;

    private String storeId;

    private String sceneId;

    private String channelId;

    private String liveClueId;

    private String explainTemplate;

    /**
     * One repository instance is reused for every page request, while the collect and reminder
     * repositories are created fresh for each call.
     */
    private RepositoryGetLiveRoomCarList carListRepository = new RepositoryGetLiveRoomCarList();

    /**
     * 加载车源列表
     */
    private MutableLiveData<Resource<Model<RtcCarInfo>>> carListLiveData = new MutableLiveData<>();

    /**
     * 收藏车
     */
    private final MutableLiveData<Resource<ModelNoData>> addCollectLiveData = new MutableLiveData<>();

    /**
     * 取消收藏
     */
    private final MutableLiveData<Resource<ModelNoData>> removeCollectLiveData = new MutableLiveData<>();

    /**
     * add reduce remind
     */
    private MutableLiveData<Resource<ModelNoData>> addReduceRemindLiveData = new MutableLiveData<>();

    /**
     * delete reduce remind
     */
    private MutableLiveData<Resource<ModelNoData>> deleteReduceRemindLiveData = new MutableLiveData<>();

    /**
     * The 1-based page that was last requested. loadNextPage increments it before a load-more
     * request, and the observer decrements it again if that request fails.
     */
    private int pageNum = 1;

    /**
     * Holds the page count from the last successful response, or 0 before any response. At 0,
     * loadNextPage only closes the load-more spinner.
     */
    private int totalPage = 0;

    /**
     * Holds the search id returned by the server. loadCarList sends it back for pages after the
     * first so that all pages belong to one search; 0 means no id has been received yet.
     */
    private long searchId;

    /**
     * 是否是刷新
     */
    private boolean isRefreshing = true;

    /**
     * Clue id of the latest reminder add or delete request. The reminder observers read it only
     * when a result arrives, so they always update the most recent id.
     */
    private String pendingClueId;

    /**
     * Clue id of the latest collect or uncollect request, read by the collect observers when they
     * apply a result or post a CollectionEvent.
     */
    private String selectedClueId;

    private RtcCarListAdapter adapter;

    private HeaderAndFooterAdapter headerFooterAdapter;

    /**
     * Created once in initView; updateFooter attaches it only after the last page has loaded.
     */
    private FooterViewApril footerView;

    /**
     * Rows from all pages loaded so far, passed to the adapter after each page. updateItemState
     * uses indexes in this list as adapter positions for notifyItemChanged.
     */
    private final List<RtcCarInfo.CarInfoModel> carInfoList = new ArrayList<>();

    /**
     * Each constructor runs initView before observeLiveData. The observers use the context field
     * and binding, and initView is where both are set.
     */
    public RtcCarListView(Context context) {
        super(context);
        initView(context);
        observeLiveData();
    }

    public RtcCarListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        observeLiveData();
    }

    public RtcCarListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        observeLiveData();
    }

    /**
     * Casts context to Activity to read the navigation bar height, so a non-Activity context fails
     * here with a ClassCastException.
     */
    private void initView(Context context) {
        this.context = context;
        // Registered once per instance; onDetachedFromWindow unregisters it.
        EventBusService.getInstance().registerIfAbsent(this);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                com.torsavex.cylavik.bl.content.rtc.R.layout.rtc_car_list_layout, this, true);
        binding.setOnClickListener(this);

        FixSmartRefreshLayout refreshLayout = binding.blRefresh;
        // This is a static setter on SmartRefreshLayout, so it changes the default footer for the
        // whole library, not just for blRefresh.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                CustomClassicsFooter footer = new CustomClassicsFooter(context);
                return footer.setProgressResource(com.torsavex.cylavik.bl.content.rtc.R.drawable.progressbar_pic).setDrawableMarginRightPx(0)
                        .setTitleTextSize(2, 13.0F).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        // Pull-to-refresh restarts at page 1, and pulling up requests the next page or ends the
        // load-more animation.
        binding.blRefresh.setOnRefreshListener(layout -> RtcCarListView.this.reloadFirstPage(layout));
        binding.blRefresh.setOnLoadMoreListener(layout -> RtcCarListView.this.loadNextPage(layout));

        // The list's bottom margin is set to the navigation bar height so the last rows are not
        // hidden under it. Nothing changes when the height is 0 or less.
        int height = NavigationBar.getNavigationBarHeight((Activity) context);
        if (height > 0) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.carListView.getLayoutParams();
            lp.bottomMargin = height;
            binding.carListView.setLayoutParams(lp);
        }

        // The end-of-list footer is built here. It is only attached and detached by updateFooter.
        footerView = new FooterViewApril(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(params);
        footerView.setBackgroundColor(getResources().getColor(com.torsavex.cylavik.bl.content.rtc.R.color.white));
        footerView.setMargins(20, 30);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The RecyclerView is bound to the header/footer wrapper and not directly to the car
        // adapter. Because of this, row changes are also notified on the wrapper, and layout
        // positions must be shifted by the header count.
        adapter = new RtcCarListAdapter(context, com.torsavex.cylavik.bl.content.rtc.R.layout.rtc_car_list_item_layout);
        headerFooterAdapter = new HeaderAndFooterAdapter(adapter);
        binding.recyclerView.setAdapter(headerFooterAdapter);
        // Exposure events for the visible rows are sent on every scroll-state change, which covers
        // both the start of a drag and the moment scrolling settles.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                trackVisibleItems();
            }
        });
    }

    /**
     * Stores the ids that later requests and tracking calls read, and hands the row callbacks to
     * the adapter. This is the only place where the listener and the adapter callbacks are set.
     */
    public void configure(String roomId,
                          String storeId,
                          String sceneId,
                          String channelId,
                          String liveClueId,
                          String explainTemplate,
                          RtcCarListListener listener) {
        this.listener = listener;
        this.roomId = roomId;
        this.storeId = storeId;
        this.sceneId = sceneId;
        this.channelId = channelId;
        this.liveClueId = liveClueId;
        this.explainTemplate = explainTemplate;
        if (adapter != null) {
            adapter.configure(roomId, storeId, sceneId, channelId, listener, new RtcCarListItemClickListener() {
                @Override
                public void onItemClick(RtcCarInfo.CarInfoModel item, int position) {
                    // Toggles the row's current state: a collected car is uncollected, and any
                    // other car is collected with source type "5".
                    if (item.isCollect()) {
                        removeCollect(item.clueId);
                    } else {
                        addCollect(item.clueId, SOURCE_TYPE_LIST);
                    }
                    trackCollectClick(item.isCollect(), item.clueId, position);
                    int collected = item.isCollect() ? 1 : 0;
                    JSONObject extData = new JSONObject();
                    // XOR with 1 inverts the flag read above: a collected item (1) gives 1^1=0,
                    // and an uncollected item (0) gives 0^1=1.
                    extData.put("collected", collected ^ 1);
                    LiveUserActionUtils.sendUserAction(roomId,
                            "2",
                            null,
                            item.clueId,
                            item.mTitle,
                            extData);
                }

                @Override
                public void onExplainChanged(int position, boolean explain) {
                    // The boolean is passed on unchanged to markExplained.
                    markExplained(position, explain);
                }

                @Override
                public void onButtonClick(RtcCarInfo.BtnInfoModel btnInfo, int position) {
                    RtcCarListView.this.onButtonClicked(btnInfo, position);
                }
            });
        }
    }

    /**
     * Sets isExplain on the row and redraws it, then shows a success toast whatever the flag's
     * value. If explainTemplate is not empty, it also sends a chat message and a user action. It
     * always ends by reporting a click event for the row.
     */
    private void markExplained(int position, boolean explained) {
        if (adapter == null) {
            return;
        }
        adapter.getItem(position).isExplain = explained;
        String carDesc = adapter.getItem(position).mTitle;
        String carTags = adapter.getItem(position).clueTag;
        String clueId = adapter.getItem(position).clueId;
        String explainStatusDesc = adapter.getItem(position).carStatusDes;
        String groomClueId = adapter.getItem(position).mTitle;
        // The inner adapter is notified for the row, and the wrapper is notified too because it is
        // the adapter the RecyclerView is bound to.
        adapter.notifyItemChanged(position);
        headerFooterAdapter.notifyDataSetChanged();

        ToastUtil.showSuccess("预约成功，等待车商讲解吧");
        if (!TextUtils.isEmpty(explainTemplate)) {
            // Any exception from formatting, sending the message or sending the user action is
            // swallowed, so the tracking call below still runs.
            try {
                carDesc = "【" + carDesc + "】";
                // The template receives two arguments, the bracketed title and the tags. For
                // example, a template of "%s %s" with title A and tags B gives "【A】 B".
                String textMessage = String.format(explainTemplate, carDesc, carTags);
                RtcRoomManager.getInstance().sendUserMsg(textMessage, true);
                LiveUserActionUtils.sendUserAction(roomId, "explain", explainStatusDesc, clueId,
                        groomClueId, null);
            } catch (Exception e) {

            }
        }

        PageType pageType = PageType.LIVE_ROOM;
        // The position here is the adapter position, without the header offset.
        String mtiBtn = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "car_card", "explain", String.valueOf(position));
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName(), "", BaseRoomFragment.class.getName())
                .setMti(mtiBtn)
                .putAll(RtcRoomManager.getInstance().getTrackingParams())
                .put("roomcarid", clueId)
                .getParams());
    }

    /**
     * onClose is called when the close button is tapped. onActionTriggered is called after a link
     * button opens a page, unless that button's holdDialog is 1.
     */
    public interface RtcCarListListener {
        void onClose();

        void onActionTriggered();
    }

    /**
     * Callbacks from adapter rows back into this view, wired up in configure.
     */
    public interface RtcCarListItemClickListener {
        void onItemClick(RtcCarInfo.CarInfoModel item, int position);

        void onExplainChanged(int position, boolean explained);

        void onButtonClick(RtcCarInfo.BtnInfoModel btnInfo, int position);
    }

    /**
     * Null until configure runs, and every use checks for null first.
     */
    private RtcCarListView.RtcCarListListener listener;

    @Override
    public void onClick(View v) {
        // Only the close button is handled, and any other clicked view is ignored.
        if (v.getId() == com.torsavex.cylavik.bl.content.rtc.R.id.close) {
            if (listener != null) {
                listener.onClose();
            }
        }
    }

    /**
     * isRefreshing is set before the request so the observer knows to clear old rows and finish
     * the refresh animation, not the load-more one.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        isRefreshing = true;
        pageNum = 1;
        loadCarList(pageNum);
    }

    /**
     * With totalPage 3: at pageNum 2 this requests page 3, and at pageNum 3 it only stops the
     * spinner.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        if (pageNum < totalPage) {
            isRefreshing = false;
            pageNum++;
            loadCarList(pageNum);
        } else {
            // Without this call, the load-more indicator would stay visible when there is no page
            // left to fetch.
            binding.blRefresh.finishLoadMore();
        }
    }

    /**
     * Shows the shared load-error toast when the device is offline. Only the collect actions check
     * this before sending a request.
     */
    private boolean isNetworkAvailable() {
        if (NetworkUtil.isNetworkAvailable()) {
            return true;
        }
        ToastUtil.showFailed(Common.getInstance().getContext().getString(R.string.data_load_error));
        return false;
    }

    /**
     * Turns visible layout positions into adapter indexes by subtracting the header count. With
     * one header and layout rows 0 to 4 visible, the indexes are -1 to 3, and -1 is skipped. Any
     * index past the adapter size, such as the footer's, is also skipped.
     */
    private void trackVisibleItems() {
        LinearLayoutManager manager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        if (adapter == null) {
            return;
        }

        int first = manager.findFirstVisibleItemPosition() - headerFooterAdapter.getHeaderCount();
        int last = manager.findLastVisibleItemPosition() - headerFooterAdapter.getHeaderCount();
        int size = adapter.getItemCount();
        for (int i = first; i <= last; i++) {
            if (i < 0 || i >= size) {
                continue;
            }
            RtcCarInfo.CarInfoModel model = adapter.getItem(i);
            trackCarItemVisible(model, i);
        }
    }

    /**
     * For one row, reports a car exposure, a collect exposure carrying the current collected
     * state, and one exposure for each non-null button. Each exposure carries the row position and
     * the room tracking params.
     */
    private void trackCarItemVisible(RtcCarInfo.CarInfoModel carInfoModel, int position) {
        if (carInfoModel == null) {
            return;
        }
        boolean isSubCameraOpen = RtcRoomManager.getInstance().isUpMic();
        PageType pageType = PageType.LIVE_ROOM;
        String mtiBtn = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "car_card", "car", String.valueOf(position));
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName(), "", RtcCarListAdapter.class.getName())
                .setMti(mtiBtn)
                .putAll(RtcRoomManager.getInstance().getTrackingParams())
                .put("micstatus", isSubCameraOpen ? "1" : "0")
                .put("roomcarid", carInfoModel.clueId)
                .getParams());

        mtiBtn = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "car_card", "collect", String.valueOf(position));
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName(), "", RtcCarListAdapter.class.getName())
                .setMti(mtiBtn)
                .putAll(RtcRoomManager.getInstance().getTrackingParams())
                .put("roomcarid", carInfoModel.clueId)
                .put("state", carInfoModel.isCollect() ? "1" : "0")
                .getParams());

        // Returning here skips only the button exposures, because the car and collect exposures
        // have already been sent.
        if (EmptyUtil.isEmpty(carInfoModel.btnInfoModelList)) {
            return;
        }
        for (RtcCarInfo.BtnInfoModel btnItem : carInfoModel.btnInfoModelList) {
            if (btnItem == null) {
                continue;
            }
            // Every button on a row shares the same mti, and the buttons are told apart only by
            // name and by each button's own tracking map.
            mtiBtn = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "car_card", "bottom", String.valueOf(position));
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(pageType.getName(), "", RtcCarListAdapter.class.getName())
                    .setMti(mtiBtn)
                    .putAll(RtcRoomManager.getInstance().getTrackingParams())
                    .put("micstatus", isSubCameraOpen ? "1" : "0")
                    .put("roomcarid", carInfoModel.clueId)
                    .put("name", btnItem.getShowName())
                    .putAll(btnItem.getTrackingMap())
                    .getParams());
        }
    }

    /**
     * Sends the collected state as it was read before the click. This click event uses
     * TrackingHelper.track, while the exposures use reportStats.
     */
    private void trackCollectClick(boolean isCollected, String clueId, int position) {
        PageType pageType = PageType.LIVE_ROOM;
        String mtiBtn = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "car_card", "collect", String.valueOf(position));
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName(), "", RtcCarListAdapter.class.getName())
                .setMti(mtiBtn)
                .putAll(RtcRoomManager.getInstance().getTrackingParams())
                .put("roomcarid", clueId)
                .put("state", isCollected ? "1" : "0")
                .getParams());
    }

    /**
     * Attaches the footer on the last page and detaches it otherwise, with isFooterView preventing
     * a duplicate add or remove. Load-more is turned off on the last page. For example, pageNum 1
     * with totalPage 0 or 1 counts as the last page.
     */
    private void updateFooter(boolean isLast) {
        if (isLast) {
            if (footerView != null && headerFooterAdapter != null && !headerFooterAdapter.isFooterView(footerView)) {
                headerFooterAdapter.addFooterView(footerView);
            }
        } else {
            if (footerView != null && headerFooterAdapter != null && headerFooterAdapter.isFooterView(footerView)) {
                headerFooterAdapter.removeFooterView(footerView);
            }
        }
        binding.blRefresh.setEnableLoadMore(!isLast);
    }

    /**
     * All five observers handle the same three status values: 2 runs the success path, -1 shows
     * the server message or a fallback string, and -2 shows the load-error string. Any other
     * status is ignored.
     */
    private void observeLiveData() {
        addReduceRemindLiveData.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> modelResource) {
                switch (modelResource.status) {
                    case -2:
                        ToastUtil.showFailed(context.getResources().getString(com.torsavex.cylavik.bl.content.rtc.R.string.data_load_error));
                        break;
                    case -1:
                        ToastUtil.showFailed(TextUtils.isEmpty(modelResource.message) ?
                                getResources().getString(com.torsavex.cylavik.bl.content.rtc.R.string.rtc_reduce_remind_failed) : modelResource.message);
                        break;
                    case 2:
                        ToastUtil.showSuccessOptional(getResources().getString(com.torsavex.cylavik.bl.content.rtc.R.string.rtc_reduce_remind_success), false);
                        // Type 1 sets isSubscribed on the row whose clue id was stored when the
                        // reminder request was sent.
                        updateItemState(true, pendingClueId, 1);
                        break;
                }
            }
        });

        deleteReduceRemindLiveData.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> modelResource) {
                switch (modelResource.status) {
                    case -2:
                        ToastUtil.showFailed(context.getResources().getString(com.torsavex.cylavik.bl.content.rtc.R.string.data_load_error));
                        break;
                    case -1:
                        ToastUtil.showFailed(TextUtils.isEmpty(modelResource.message) ?
                                getResources().getString(com.torsavex.cylavik.bl.content.rtc.R.string.rtc_cancel_reduce_remind_failed) : modelResource.message);
                        break;
                    case 2:
                        ToastUtil.showSuccessOptional(getResources().getString(com.torsavex.cylavik.bl.content.rtc.R.string.rtc_cancel_reduce_remind_success), false);
                        // Clears isSubscribed for the pending clue id when a reminder deletion
                        // succeeds.
                        updateItemState(false, pendingClueId, 1);
                        break;
                }
            }
        });
        addCollectLiveData.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<com.torsavex.awesome.network.ext.ModelNoData> modelResource) {
                switch (modelResource.status) {
                    case -2:
                        ToastUtil.showFailed(context.getResources().getString(com.torsavex.cylavik.bl.content.rtc.R.string.data_load_error));
                        break;
                    case -1:
                        ToastUtil.showFailed(TextUtils.isEmpty(modelResource.message) ?
                                getResources().getString(com.torsavex.cylavik.bl.content.rtc.R.string.rtc_collect_failed) : modelResource.message);
                        break;
                    case 2:
                        // The success toast prefers the message in the response model and falls
                        // back to a local string when the model or its message is empty.
                        ToastUtil.showSuccessOptional(modelResource.model == null || TextUtils.isEmpty(modelResource.model.message) ?
                                getResources().getString(com.torsavex.cylavik.bl.content.rtc.R.string.rtc_collect_success) : modelResource.model.message, false);
                        // Type 2 sets isCollected, and the change is then broadcast on the event
                        // bus together with the clue id.
                        updateItemState(true, selectedClueId, 2);
                        EventBusService.getInstance().post(new CollectionEvent(selectedClueId, true, false, 1));
                        break;
                }
            }
        });
        removeCollectLiveData.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<com.torsavex.awesome.network.ext.ModelNoData> modelResource) {
                switch (modelResource.status) {
                    case -2:
                        ToastUtil.showFailed(context.getResources().getString(R.string.data_load_error));
                        break;
                    case -1:
                        ToastUtil.showFailed(TextUtils.isEmpty(modelResource.message) ?
                                getResources().getString(com.torsavex.cylavik.bl.content.rtc.R.string.rtc_cancel_collect_failed) : modelResource.message);
                        break;
                    case 2:
                        ToastUtil.showSuccessOptional(modelResource.model == null || TextUtils.isEmpty(modelResource.model.message) ?
                                getResources().getString(com.torsavex.cylavik.bl.content.rtc.R.string.rtc_cancel_collect_success) : modelResource.model.message, false);
                        // Clears isCollected on the row and posts a CollectionEvent with collected
                        // set to false.
                        updateItemState(false, selectedClueId, 2);
                        EventBusService.getInstance().post(new CollectionEvent(selectedClueId, false, false, 0));
                        break;
                }
            }
        });
        carListLiveData.observeForever(new BaseObserver<Resource<Model<RtcCarInfo>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<RtcCarInfo>> modelResource) {
                switch (modelResource.status) {
                    case 2:
                        // Only the animation that started this load is finished, chosen by
                        // isRefreshing.
                        if (isRefreshing) {
                            binding.blRefresh.finishRefresh();
                        } else {
                            binding.blRefresh.finishLoadMore();
                        }
                        // Assumes that a status-2 resource always carries a non-null model. A null
                        // data payload skips the list update but still hides the loading view
                        // below.
                        final RtcCarInfo model = modelResource.model.data;
                        if (model != null) {
                            totalPage = model.totalPage;
                            searchId = model.searchId;
                            final List<RtcCarInfo.CarInfoModel> carInfoModelList = model.carInfoModelList;
                            // A refresh replaces all rows, while a load-more appends its page to
                            // the rows already held.
                            if (isRefreshing) {
                                adapter.clearData();
                                carInfoList.clear();
                            }
                            // An empty page adds nothing. After a refresh this leaves the list
                            // empty.
                            if (!EmptyUtil.isEmpty(carInfoModelList)) {
                                carInfoList.addAll(carInfoModelList);
                                adapter.setData(carInfoList);
                            }
                            binding.setTitle(model.title);
                            // Compares the page just loaded with the new totalPage, so loading
                            // page 3 of 3 shows the footer and turns load-more off.
                            updateFooter(pageNum >= totalPage);
                            adapter.notifyDataSetChanged();
                            headerFooterAdapter.notifyDataSetChanged();
                        }
                        binding.loadingLayout.setVisibility(GONE);
                        binding.loadingLayout.hide();
                        binding.layoutNoData.getRoot().setVisibility(GONE);
                        if (isRefreshing) {
                            // Exposure is delayed by 1000 ms after a refresh so the new rows are
                            // laid out first. Rows added by load-more are reported by the scroll
                            // listener instead.
                            ThreadManager.postOnUiDelayed(() -> RtcCarListView.this.trackVisibleItems(), 1000);
                        }
                        break;
                    case -2:
                    case -1:
                        // Finishes the animation that matches the failed request.
                        if (isRefreshing) {
                            binding.blRefresh.finishRefresh();
                        } else {
                            binding.blRefresh.finishLoadMore();
                            pageNum--;
                        }
                        binding.loadingLayout.setVisibility(GONE);
                        binding.loadingLayout.hide();
                        // On failure the no-data view is shown over whatever rows are still in the
                        // list. pageNum is rolled back after a failed load-more so the page is retried.
                        binding.layoutNoData.getRoot().setVisibility(VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Registration only happens in initView, so once this view is detached it stops receiving
     * events for the rest of its life.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusService.getInstance().unregister(this);
    }

    /**
     * Marks the matching row as subscribed (type 1). Events with no clue id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiSubscribeCarEvent event) {
        if (event == null || TextUtils.isEmpty(event.clueId)) {
            return;
        }
        updateItemState(true, event.clueId, 1);
    }

    /**
     * Builds the request from the configured ids and leaves out any that are empty, then shows the
     * loading view. The page size is fixed at 20.
     */
    public void loadCarList(int pageNum) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(storeId)) {
            params.put("storeId", storeId);
        }
        if (!TextUtils.isEmpty(roomId)) {
            params.put("roomId", roomId);
        }
        if (!TextUtils.isEmpty(liveClueId)) {
            params.put("liveClueId", liveClueId);
        }
        // Page 1, or any page requested before a search id has been received, gets a fresh id from
        // the current time in milliseconds. For example, page 1 sends the current time, the
        // response returns searchId S, and page 2 then sends S.
        long id = (pageNum == 1 || searchId == 0) ? System.currentTimeMillis() : searchId;
        params.put("searchId", String.valueOf(id));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(20));
        // The clue id from LiveWatchService is attached as extra when it is not empty. The collect
        // and reminder requests do the same.
        String extra = Common.getInstance().getService(LiveWatchService.class).getClueId();
        if (!TextUtils.isEmpty(extra)) {
            params.put("extra", extra);
        }
        carListRepository.requestLiveRoomCarList(carListLiveData, params);
        binding.loadingLayout.setVisibility(VISIBLE);
        binding.loadingLayout.showMessage(0, "");
    }

    /**
     * Requests page 1 without resetting pageNum or isRefreshing, so it relies on those fields
     * still holding their initial values of 1 and true.
     */
    public void loadData() {
        loadCarList(1);
    }

    /**
     * Fixes reduceRemindType to "2" and allowNotice to "1". sourceType and remindPrice are sent
     * only when they are not empty.
     */
    public void addReduceRemind(String clueId, String remindPrice, String sourceType) {
        pendingClueId = clueId;
        Map<String, String> params = new HashMap<>();
        params.put("reduceRemindType", "2");
        params.put("allowNotice", "1");
        if (!TextUtils.isEmpty(sourceType)) {
            params.put("sourceType", sourceType);
        }
        params.put("clueId", clueId);
        if (!TextUtils.isEmpty(remindPrice)) {
            params.put("remindPrice", remindPrice);
        }
        String extra = Common.getInstance().getService(LiveWatchService.class).getClueId();
        if (!TextUtils.isEmpty(extra)) {
            params.put("extra", extra);
        }
        new RepositoryAddReduceRemind().requestAddReduceRemind(addReduceRemindLiveData, params);
    }

    /**
     * Unlike the other requests, this passes extra to the repository even when it is empty.
     */
    public void deleteReduceRemind(String clueId) {
        pendingClueId = clueId;
        String extra = Common.getInstance().getService(LiveWatchService.class).getClueId();
        new RepositoryDeleteReduceRemind().requestDeleteReduceRemind(deleteReduceRemindLiveData, clueId, extra);
    }

    /**
     * selectedClueId is updated before the network check, so it changes even when the device is
     * offline and no request is sent.
     */
    private void addCollect(String clueId, String sourceType) {
        selectedClueId = clueId;
        if (isNetworkAvailable()) {
            Map<String, String> postParams = new HashMap<>();
            postParams.put("clueId", clueId);
            if (!TextUtils.isEmpty(sourceType)) {
                postParams.put("sourceType", sourceType);
            }
            String extra = Common.getInstance().getService(LiveWatchService.class).getClueId();
            if (!TextUtils.isEmpty(extra)) {
                postParams.put("extra", extra);
            }
            RepositoryAddCollect repositoryAddCollect = new RepositoryAddCollect();
            repositoryAddCollect.addCollect(addCollectLiveData, postParams);
        }
    }

    private void removeCollect(String clueId) {
        selectedClueId = clueId;
        if (isNetworkAvailable()) {
            Map<String, String> postParams = new HashMap<>();
            postParams.put("clueId", clueId);
            String extra = Common.getInstance().getService(LiveWatchService.class).getClueId();
            if (!TextUtils.isEmpty(extra)) {
                postParams.put("extra", extra);
            }
            RepositoryRemoveCollect repositoryRemoveCollect = new RepositoryRemoveCollect();
            repositoryRemoveCollect.removeCollect(removeCollectLiveData, postParams);
        }
    }

    /**
     * Finds the first row with this clue id. Type 2 sets isCollected and type 1 sets isSubscribed,
     * while any other type only redraws the row. Nothing happens when the list or clueId is empty,
     * or when no row matches.
     */
    private void updateItemState(boolean subscribed, String clueId, int type) {
        if (EmptyUtil.isEmpty(carInfoList) || TextUtils.isEmpty(clueId)) {
            return;
        }

        int targetIndex = -1;
        for (int i = 0; i < carInfoList.size(); i++) {
            RtcCarInfo.CarInfoModel item = carInfoList.get(i);
            if (item == null || !clueId.equals(item.clueId)) {
                continue;
            }
            targetIndex = i;
            if (2 == type) {
                item.isCollected = subscribed ? 1 : 0;
            } else if (1 == type) {
                item.isSubscribed = subscribed ? 1 : 0;
            }
            break;
        }

        if (targetIndex >= 0) {
            // The list is passed to the adapter again before the single row is notified, and the
            // wrapper is then refreshed as a whole.
            adapter.setData(carInfoList);
            adapter.notifyItemChanged(targetIndex);
            headerFooterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Every button first sends a user action. Reminder and collect buttons then toggle their
     * state, and the name tracked is the label that matches the state before the click. An H5
     * reminder button that is not subscribed, and every other button type, opens linkUrl instead.
     */
    private void onButtonClicked(RtcCarInfo.BtnInfoModel buttonInfo, int position) {
        if (adapter == null) {
            return;
        }
        RtcCarInfo.CarInfoModel item = adapter.getItem(position);
        if (item == null || buttonInfo == null) {
            return;
        }
        LiveUserActionUtils.sendUserAction(roomId, buttonInfo.buttonId, buttonInfo.selectBtnName, item.clueId, item.mTitle, null);
        if (buttonInfo.isSubscribedType()) {
            if (buttonInfo.isSubscribed) {
                deleteReduceRemind(item.clueId);
                trackBtnClick(buttonInfo, buttonInfo.selectBtnName, item.clueId, position);
            } else {
                addReduceRemind(item.clueId, item.mReducePrice + "", SOURCE_TYPE_LIST);
                trackBtnClick(buttonInfo, buttonInfo.unSelectBtnName, item.clueId, position);
            }
            return;
        } else if (buttonInfo.isH5SubscribedType() && buttonInfo.isSubscribed) {
            deleteReduceRemind(item.clueId);
            trackBtnClick(buttonInfo, buttonInfo.selectBtnName, item.clueId, position);
            return;
        } else if (buttonInfo.isCollectType()) {
            if (buttonInfo.isCollected) {
                removeCollect(item.clueId);
                trackBtnClick(buttonInfo, buttonInfo.selectBtnName, item.clueId, position);
            } else {
                addCollect(item.clueId, SOURCE_TYPE_LIST);
                trackBtnClick(buttonInfo, buttonInfo.unSelectBtnName, item.clueId, position);
            }
            return;
        }

        // This is the link path: it opens the page, tracks selectBtnName, and notifies the
        // listener unless holdDialog is 1.
        OpenAPIService openAPIService = Common.getInstance().getService(OpenAPIService.class);
        openAPIService.openNativePage(context, buttonInfo.linkUrl, "", "", "");
        trackBtnClick(buttonInfo, buttonInfo.selectBtnName, item.clueId, position);
        if (listener != null && buttonInfo.holdDialog != 1) {
            listener.onActionTriggered();
        }
    }

    /**
     * Click event for a row's bottom button. It shares its mti with the button exposure and adds
     * the button name and the button's own tracking map.
     */
    private void trackBtnClick(RtcCarInfo.BtnInfoModel buttonInfo, String btnName, String clueId, int position) {
        PageType pageType = PageType.LIVE_ROOM;
        String mtiBtn = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "car_card", "bottom", String.valueOf(position));
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName(), "", RtcCarListAdapter.class.getName())
                .setMti(mtiBtn)
                .putAll(RtcRoomManager.getInstance().getTrackingParams())
                .put("roomcarid", clueId)
                .put("name", btnName)
                .putAll(buttonInfo != null ? buttonInfo.getTrackingMap() : null)
                .getParams());
    }

}
