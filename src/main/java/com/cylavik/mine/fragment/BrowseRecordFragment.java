/*
 * Shows the browse history kept by BrowseService as a paged list grouped by date, with an optional
 * ad row at the top, a tip row at the end, swipe or multi-select deletion and a collect toggle on
 * each car. initData copies the stored records into allCars; loadNextPage sends the next slice of
 * up to 20 as JSON to BrowseRecordViewModel, and handleRecordResult merges the reply with the
 * local browse times into displayItems, browsedCars and carsByDate. saveRecords sends all stored
 * records for an ad, and handleAdResult keeps adCarModel at index 0 except in edit mode. Each
 * change to displayItems is applied to the adapter as well, and deletions also shrink allCars,
 * carsByDate and loadedCount so later pages start at the right record. EventBus events, registered
 * in safeCreate and unregistered in safeDestroy, keep the collected flags in step with login,
 * logout and collection changes made elsewhere.
 */
package com.cylavik.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.awesome.swipe.recyclerview.OnItemMenuClickListener;
import com.torsavex.awesome.swipe.recyclerview.SwipeMenu;
import com.torsavex.awesome.swipe.recyclerview.SwipeMenuBridge;
import com.torsavex.awesome.swipe.recyclerview.SwipeMenuCreator;
import com.torsavex.awesome.swipe.recyclerview.SwipeMenuItem;
import com.torsavex.cylavik.bl.customer.history.databinding.BrowseTitleLayoutBinding;
import com.torsavex.cylavik.bl.customer.history.databinding.BrwoseRecordFragmentBinding;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.data.event.BatchCollectionEvent;
import com.oblalor.android.data.event.CollectionEvent;
import com.oblalor.android.data.event.im.UserKickoutEvent;
import com.oblalor.android.haoche_c.ui.buylist.viewmodel.CollectViewModel;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.owner.BrowseRecordModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.TimeUtil;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.BrowseService;
import com.cylavik.framework.core.service.BrowseService.BrowseCarModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.mine.R;
import com.cylavik.mine.RecyclerExpUtils;
import com.cylavik.mine.adapter.BrowseAdViewType;
import com.cylavik.mine.adapter.BrowseCarViewType;
import com.cylavik.mine.adapter.BrowseDateViewType;
import com.cylavik.mine.adapter.BrowseTipViewType;
import com.cylavik.mine.viewmodel.BrowseRecordViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The ARouter path under which other screens open this fragment; the optional "p_mti" argument
 * read in initData comes in with that navigation.
 */
@Route(path = "/mine/browse/history/detail")
public class BrowseRecordFragment extends BaseUiFragment {

    /*选中的模式*/
    ObservableBoolean editMode = new ObservableBoolean(false);

    /**
     * title 组件
     */
    BrowseTitleLayoutBinding titleBinding;
    /**
     * 内容界面
     */
    BrwoseRecordFragmentBinding contentBinding;

    /**
     * 页面数量
     */
    int pageNumber = 1;

    /**
     * 当前页的浏览源
     */
    List<BrowseService.BrowseCarModel> pageCars = new ArrayList<>();
    /**
     * 浏览源
     */
    List<BrowseService.BrowseCarModel> allCars;
    /**
     * 展示的数据
     */
    List<BrowseService.BrowseCarModel> displayItems = new ArrayList<>();
    /**
     * 已浏览的车
     */
    List<BrowseService.BrowseCarModel> browsedCars = new ArrayList<>();
    /**
     * 已处理过的浏览源数量
     */
    int loadedCount;
    /**
     * 按日期分组，用于给每组最后一辆车加上 lastFlag 的标记
     */
    Map<String, List<BrowseService.BrowseCarModel>> carsByDate = new HashMap<>();
    /**
     * 是否可以加载更多
     */
    boolean hasMore;
    /**
     * 是否全部选中了
     */
    boolean allSelected = false;
    /**
     * 首次加载的标记
     */
    boolean firstLoad = true;

    /**
     * Supplies the positions currently visible in the recycler view, which feed exposure tracking
     * both after scrolling stops and once after the first load.
     */
    RecyclerExpUtils expUtils;

    /**
     * Taken from the "p_mti" argument and passed to setPMti on every track in this class; it is an
     * empty string when the fragment has no arguments.
     */
    String mtiParam;

    /**
     * 等待添加收藏的车
     */
    CarModel pendingCollectCar;

    /**
     * Created once in initAdapter over displayItems; every insert, removal and clear in this class
     * is applied to the adapter as well as to displayItems, so both hold the same rows in the same
     * order.
     */
    MultiTypeAdapter<BrowseCarModel> adapter;

    /**
     * 已曝光的位置
     */
    int[] exposedPositions;

    /**
     * The one ad row, kept here even while edit mode has taken it out of the list so that
     * restoreAdItem can put it back at index 0; null once an ad load fails or returns no showText.
     */
    BrowseService.BrowseCarModel adCarModel;

    /**
     * 收藏
     */
    CollectViewModel collectViewModel;

    /**
     * Sends record and ad requests and publishes their results to the observers set up in
     * observeViewModel.
     */
    BrowseRecordViewModel browseViewModel;

    /**
     * EventBus registration comes before initData and is undone in safeDestroy, so the collection
     * and login subscribers below are only live between those two calls.
     */
    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        // 注册event
        EventBusService.getInstance().register(this);
        initData();
    }

    /**
     * The container is not passed to the inflater; the binding root is returned as the fragment's
     * whole content view.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 绑定所有 View
        contentBinding = BrwoseRecordFragmentBinding.inflate(LayoutInflater.from(getContext()));
        return contentBinding.getRoot();
    }

    /**
     * Runs after safeCreate, so allCars and both view models already exist when the title reads
     * allCars and the observers are attached.
     */
    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);

        initTitle();
        initRefresh();
        // initAdapter must come before initRecyclerView, which calls setAdapter with the adapter
        // built here.
        initAdapter();
        initRecyclerView();

        // Observers are attached before loadData so the first record and ad results are not
        // missed.
        observeViewModel();
        showLoadingState();
        loadData();
    }

    /**
     * Fills allCars once from the stored browse list; an empty or missing list leaves allCars
     * empty, which later makes loadData show the empty page.
     */
    private void initData() {
        Bundle bundle = getArguments();
        mtiParam = bundle != null ? getArguments().getString("p_mti") : "";
        browseViewModel = ViewModelProviders.of(this).get(BrowseRecordViewModel.class);
        collectViewModel = ViewModelProviders.of(this).get(CollectViewModel.class);
        // The page source is what LoginEvent.mLoginFrom is compared against, so only a login
        // started from this page retries the pending collect.
        collectViewModel.setPageSource(UserService.LoginSourceConfig.BROWSE_HISTORY);
        collectViewModel.bindAddCollectResult(getCurrentActivity(), this);
        collectViewModel.bindRemoveCollectResult(getCurrentActivity(), this);
        // 用来保存所有的数据
        allCars = new ArrayList<>();
        List<BrowseService.BrowseCarModel> browseList = Common.getInstance().getService(BrowseService.class).getBrowseList();
        if (!EmptyUtil.isEmpty(browseList)) {
            allCars.addAll(browseList);
        }
    }

    /**
     * Sets up the title bar; the edit action is only offered when stored records exist, and both
     * guards skip the setup if either binding is missing.
     */
    private void initTitle() {
        if (null == contentBinding) {
            return;
        }
        titleBinding = DataBindingUtil.bind(contentBinding.titleBar.getRoot());
        if (null == titleBinding) {
            return;
        }
        // The fragment itself is handed to the binding as its click listener; the view ids it
        // reacts to are handled in onSafeClick.
        contentBinding.setOnClickListener(this);
        // Binding the same ObservableBoolean used by the row view types makes the select-all bar
        // appear and disappear with edit mode.
        contentBinding.setSelectAllState(editMode);
        titleBinding.setShowActionView(allCars.size() > 0);
        titleBinding.setActionName(getResources2().getString(R.string.browse_edit));
        titleBinding.tvAction.setTextColor(getResources2().getColor(R.color.common_black_light1));
        titleBinding.setTitleName(getResources2().getString(R.string.browse_title));
    }

    private void initRefresh() {
        if (null == contentBinding) {
            return;
        }
        // The casts pick the single listener interface each method reference should implement.
        contentBinding.layoutRefresh.setOnRefreshListener((OnRefreshListener) this::onRefresh);
        contentBinding.layoutRefresh.setOnLoadMoreListener((OnLoadMoreListener) this::onLoadMore);
    }

    /**
     * 刷新操作
     *
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // 页面置为 1，保持当前编辑状态
        pageNumber = 1;
        loadedCount = 0;
        // 重新从本地获取浏览源
        browsedCars.clear();
        allCars.clear();
        List<BrowseService.BrowseCarModel> browseList = Common.getInstance().getService(BrowseService.class).getBrowseList();
        if (!EmptyUtil.isEmpty(browseList)) {
            allCars.addAll(browseList);
        }
        loadData();
    }

    /**
     * 加载更多操作
     *
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // 页面自增
        pageNumber += 1;
        // 处理分页逻辑
        loadNextPage();
    }

    /**
     * 是否已经曝光
     *
     */
    private boolean isExposed(int position) {
        if (null == exposedPositions) {
            return false;
        }
        // 将position 和 当前的进行比对，如果有相同的，则表明已经曝光
        boolean isContainPosition = false;
        for (int i = 0; i < exposedPositions.length; i ++) {
            if (exposedPositions[i] == position) {
                isContainPosition = true;
                break;
            }
        }
        return isContainPosition;
    }

    /**
     * 曝光埋点的处理逻辑
     *
     */
    private void trackExposure(int[] visiblePositions) {
        if (null == visiblePositions || visiblePositions.length < 2) {
            return;
        }
        for(int i = 0; i < visiblePositions.length; i ++) {
            int position = visiblePositions[i];
            // 只有没有曝光且在范围之类才触发
            if (position >= displayItems.size()) {
                continue;
            }
            if (null != exposedPositions && isExposed(position)) {
                continue;
            }
            BrowseService.BrowseCarModel car = displayItems.get(position);
            // Tip, date and ad rows are never tracked, only car rows, and the row's list position
            // becomes the last segment of the track key.
            if (car.viewType == BrowseService.BrowseCarModel.TYPE_TIP
                || car.viewType == BrowseService.BrowseCarModel.TYPE_DATE
                || car.viewType == BrowseService.BrowseCarModel.TYPE_AD) {
                continue;
            }

            new CommonBeseenTrack(PageType.BUY_BROWSE_HISTORY, BrowseRecordFragment.class)
                    .setPMti(mtiParam)
                    .setMti(
                            MtiTrackCarExchangeConfig.buildTrackKey(
                                    "buy_browse-history",
                                    "browse_record",
                                    "car",
                                    "" + position
                            )
                    )
                    .putParams("carid", car.clueId)
                    .asyncCommit();
        }
    }

    private void initRecyclerView() {
        if (contentBinding == null) {
            return;
        }
        // The exposure helper is tied to this recycler view; it is built again after setAdapter,
        // and the later instance is the one used.
        expUtils = new RecyclerExpUtils(contentBinding.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentBinding.recyclerView.setLayoutManager(layoutManager);
        // 解决判断 item view 变化时闪烁的问题
        RecyclerView.ItemAnimator itemAnimator = contentBinding.recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // 添加右边删除按钮
        contentBinding.recyclerView.setSwipeMenuCreator(new SwipeMenuCreator(){

            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // The right menu is filled per position; createSwipeMenu leaves it empty for rows
                // it rejects.
                createSwipeMenu(rightMenu, position);
            }
        });
        // 设置点击事件
        contentBinding.recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener(){
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // A null bridge is ignored; otherwise the adapter position is passed to
                // showDeleteDialog, which checks it against displayItems.
                if (null == menuBridge) {
                    return;
                }
                menuBridge.a();// 立即关闭菜单
                // 第一个菜单项为删除
                if (menuBridge.b() == 0) {
                    showDeleteDialog(adapterPosition);
                }
            }
        });
        // 设置滚动事件
        contentBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is only measured once scrolling stops; the snapshot is saved after
                // tracking, so the next idle only tracks positions missing from this one.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    // 获取当前EXPOSURE SHOW的车源信息。
                    int[] visiblePositions = expUtils.getVisiblePositions();
                    trackExposure(visiblePositions);
                    exposedPositions = visiblePositions;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        contentBinding.recyclerView.setAdapter(adapter);
        expUtils = new RecyclerExpUtils(contentBinding.recyclerView);
    }

    /**
     * 初始化 adapter
     *
     */
    private void initAdapter() {
        // 根据不同的ViewType显示不同的界面
        if (adapter == null) {
            adapter = new MultiTypeAdapter<>(getContext(), displayItems);
        }
        BrowseCarViewType browse = new BrowseCarViewType();
        browse.setSelectMode(editMode);
        browse.setClickListener(new BrowseCarViewType.BrowseCarClickListener() {
            @Override
            public void onItemClick(int position, BrowseCarModel car) {
                onCarClick(position, car);
            }

            @Override
            public void onDeleteClick(int position, BrowseCarModel car) {
                // The row's onDeleteClick callback is routed to onCollectClick, so that tap
                // toggles the collected state rather than deleting the record.
                onCollectClick(position, car);
            }
        });
        adapter.addItemViewType(browse);
        adapter.addItemViewType(new BrowseAdViewType(getCurrentActivity(), editMode));
        adapter.addItemViewType(new BrowseDateViewType());
        adapter.addItemViewType(new BrowseTipViewType(getCurrentActivity()));
    }

    /**
     * 点击车的逻辑
     *
     */
    private void onCarClick(int position, BrowseCarModel car) {
        // Rows without a clueId, such as the date, tip and ad rows built in this class, do nothing
        // when tapped.
        if (car == null || TextUtils.isEmpty(car.clueId)) {
            return;
        }
        if (editMode.get()) {
            // 编辑模式下则为选中
            car.isSelected = !car.isSelected;
            // 局部刷新某一项。
            if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
                adapter.notifyItemChanged(position);
            }
            // Recomputes the delete button and select-all state from browsedCars after every
            // single toggle.
            updateSelectionState();
        } else {
            // 打开车源详情页
            Common.getInstance().getService(OpenAPIService.class).
                    openPageWithParams(getCurrentActivity(), car.carDetailUrl, "", "");
            new CommonClickTrack(PageType.BUY_BROWSE_HISTORY, BrowseRecordFragment.class)
                    .setPMti(mtiParam)
                    .setMti(
                            MtiTrackCarExchangeConfig.buildTrackKey(
                                    "buy_browse-history",
                                    "browse_record",
                                    "car",
                                    position + ""
                            )
                    )
                    .putParams( "carid", car.clueId)
                    .asyncCommit();
        }
    }

    /**
     * Builds a minimal CarModel carrying only the clueId and the current collected flag as a
     * string, for example 1 becomes "1", and hands it to CollectViewModel to toggle.
     */
    private void onCollectClick(int position, BrowseCarModel car) {
        if (collectViewModel == null || car == null || TextUtils.isEmpty(car.clueId)) {
            return;
        }
        CarModel currentCar = new CarModel();
        currentCar.clueId = car.clueId;
        currentCar.mIsCollected = String.valueOf(car.isCollected);
        // Kept so that a LoginEvent from this page can repeat the same toggle if it needs the user
        // to log in first.
        pendingCollectCar = currentCar;
        collectViewModel.toggleCollect(getCurrentActivity(), currentCar);
        new CommonClickTrack(PageType.BUY_BROWSE_HISTORY, BrowseRecordFragment.class)
                .setPMti(mtiParam)
                .setMti(
                        MtiTrackCarExchangeConfig.buildTrackKey(
                                "buy_browse-history",
                                "browse_record",
                                "collect",
                                ""
                        )
                )
                .putParams( "carid", car.clueId)
                .putParams("type", currentCar.mIsCollected)
                .asyncCommit();
    }

    /**
     * 打开或关闭编辑模式
     *
     */
    private void toggleEditMode() {
        editMode.set(!editMode.get());
        titleBinding.setActionName(getResources2().getString(editMode.get() ? R.string.browse_edit_cancel : R.string.browse_edit));
        // 编辑模式下，关闭 load more
        contentBinding.layoutRefresh.setEnableLoadMore(!editMode.get() && hasMore);
        // 非编辑模式下才可滑动
        contentBinding.recyclerView.setSwipeItemMenuEnabled(!editMode.get());
        // Clearing every selection before updateSelectionState leaves the delete button disabled
        // and select-all off in both directions.
        clearSelection();
        updateSelectionState();
        // 如果是正常模式的话，需要广告位
        if (editMode.get()) {
            // 移除广告位
            removeAdItem();
            contentBinding.recyclerView.smoothCloseMenu();
        } else {
            restoreAdItem();
        }
        new CommonClickTrack(PageType.BUY_BROWSE_HISTORY, BrowseRecordFragment.class)
                .setPMti(mtiParam)
                .setMti(
                        MtiTrackCarExchangeConfig.buildTrackKey(
                                "buy_browse-history",
                                "top",
                                "button",
                                ""
                        )
                )
                .putParams("button_name", editMode.get() ? "编辑" : "取消")
                .asyncCommit();
    }

    /**
     * 创建滑动菜单
     *
     */
    private void createSwipeMenu(SwipeMenu swipeLeftRightMenu, int position) {
        if (EmptyUtil.isEmpty(displayItems) || displayItems.size() <= position || position < 0) {
            return;
        }
        BrowseCarModel carModel = displayItems.get(position);
        if (carModel == null || TextUtils.isEmpty(carModel.clueId)) {
            return;
        }
        // 创建“删除”按钮
        SwipeMenuItem deleteItem = new SwipeMenuItem(getCurrentActivity());
        deleteItem.l(ViewGroup.LayoutParams.MATCH_PARENT);
        deleteItem.p(DisplayUtil.dip2px(74.0f));
        deleteItem.n(getResources2().getColor(R.color.white));
        deleteItem.k(getResources2().getColor(R.color.common_red));
        deleteItem.m("删除");
        deleteItem.o(14);
        swipeLeftRightMenu.a(deleteItem);
    }

    /**
     * 点击删除按钮，出现弹窗
     *
     */
    private void showDeleteDialog(int position) {
        if (EmptyUtil.isEmpty(displayItems) || displayItems.size() <= position || position < 0) {
            return;
        }
        BrowseCarModel carModel = displayItems.get(position);
        if (carModel == null) {
            return;
        }
        // 出现弹窗
        android.app.Dialog dialog = new SimpleDialog.Builder(getCurrentActivity())
                .setType(2)
                .setMessage("确认要删除该车源吗？")
                .setPositiveButton("确认", new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {
                        // 执行删除。
                        List<BrowseCarModel> cars = new ArrayList<>();
                        cars.add(carModel);
                        removeCars(cars);
                        // 用剩余的浏览源重新请求广告位
                        saveRecords();
                        // 剩余较少时加载下一页
                        loadMoreIfNeeded();
                        // The empty page is shown only when no car rows are left and no further
                        // page can be loaded.
                        if (!hasMore && EmptyUtil.isEmpty(browsedCars)) {
                            showEmptyState();
                        }
                        new CommonClickTrack(PageType.BUY_BROWSE_HISTORY, BrowseRecordFragment.class)
                                .setPMti(mtiParam)
                                .setMti(
                                        MtiTrackCarExchangeConfig.buildTrackKey(
                                                "buy_browse-history",
                                                "pop",
                                                "delete_pop",
                                                ""
                                        )
                                )
                                .putParams("carid", carModel.clueId)
                                .putParams("button_name", "确定")
                                .asyncCommit();
                    }
                })
                .setNegativeButton("取消", new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {
                        // 埋点
                        new CommonClickTrack(PageType.BUY_BROWSE_HISTORY, BrowseRecordFragment.class)
                                .setPMti(mtiParam)
                                .setMti(MtiTrackCarExchangeConfig.buildTrackKey(
                                        "buy_browse-history",
                                        "pop",
                                        "delete_pop",
                                        "")
                                )
                                .putParams("carid", carModel.clueId)
                                .putParams("button_name", "取消")
                                .asyncCommit();

                    }
                }).create();
        // The swipe delete click and the dialog exposure are tracked as soon as the dialog opens,
        // whatever button is pressed later.
        dialog.show();
        // 滑动删除的埋点
        new CommonClickTrack(PageType.BUY_BROWSE_HISTORY, BrowseRecordFragment.class)
                .setPMti(mtiParam)
                .setMti(
                        MtiTrackCarExchangeConfig.buildTrackKey(
                                "buy_browse-history",
                                "slide_delete",
                                "delete",
                                position + ""
                        )
                )
                .putParams("carid", carModel.clueId)
                .asyncCommit();
        // 弹窗曝光
        new CommonShowTrack(PageType.BUY_BROWSE_HISTORY, BrowseRecordFragment.class)
                .setPMti(mtiParam)
                .setMti(MtiTrackCarExchangeConfig.buildTrackKey(
                        "buy_browse-history",
                        "pop",
                        "delete_pop",
                        ""
                ))
                .asyncCommit();
    }

    /**
     * 观察浏览记录和广告位的数据
     *
     */
    private void observeViewModel() {
        if (null == browseViewModel) {
            return;
        }
        // 观察车辆的变化
        browseViewModel.observeRecords(this, new BaseObserver<Resource<Model<BrowseRecordModel>>>() {
            @Override
            protected void onValue(Resource<Model<BrowseRecordModel>> resource) {
                // Status -1 shows the error page, 2 hands the result to handleRecordResult, 1
                // leaves the loading view up, and any other value only hides loading.
                int status = resource.status;
                if (status == -1) {
                    contentBinding.loadingLayout.hideLoading();
                    showErrorState();
                } else if (status == 2) {
                    contentBinding.loadingLayout.hideLoading();
                    handleRecordResult(resource);
                } else if (status != 1) {
                    contentBinding.loadingLayout.hideLoading();
                }
            }
        });
        // 观察广告的变化
        browseViewModel.observeAds(this, new BaseObserver<Resource<Model<BrowseService.BrowseAdModel>>>() {
            @Override
            protected void onValue(Resource<Model<BrowseService.BrowseAdModel>> resource) {
                // Ad status -1 drops the ad row and forgets it, 2 hands the result to
                // handleAdResult; other statuses leave the current ad untouched.
                int status = resource.status;
                if (status == -1) {
                    removeAdItem();
                    adCarModel = null;
                } else if (status == 2) {
                    handleAdResult(resource);
                }
            }
        });
    }

    /**
     * 加载数据
     *
     */
    private void loadData() {
        // 首先判断网络类型
        if (!NetworkUtil.isNetworkAvailable()) {
            showErrorState();
            return;
        }
        // finishRefresh is needed here because no record result will arrive to call it for this
        // pull to refresh.
        if (browseViewModel == null || EmptyUtil.isEmpty(allCars)) {
            contentBinding.layoutRefresh.finishRefresh();
            showEmptyState();
            return;
        }
        // 进行下一页操作
        loadNextPage();
        // 请求广告位
        saveRecords();
    }

    /**
     * Sends every stored record, not just the current page, as JSON to loadAds; nothing is
     * requested when the JSON comes back empty.
     */
    private void saveRecords() {
        // 首先取出 json
        String strRecords = Common.getInstance().getService(BrowseService.class).toJson(allCars);
        if (!TextUtils.isEmpty(strRecords)) {
            browseViewModel.loadAds(strRecords);
        }
    }

    /**
     * Requests the next slice of stored records and sets hasMore; the observed result is then
     * handled by handleRecordResult.
     */
    private void loadNextPage() {
        // Any open swipe menu is closed before new rows arrive.
        contentBinding.recyclerView.smoothCloseMenu();
        if (null == browseViewModel || EmptyUtil.isEmpty(allCars)) {
            hasMore = false;
            return;
        }
        // The next page starts at the count of stored records already handled, not at pageNumber
        // times 20. For example, with 40 handled and 55 stored, start is 40, end is 60 and hasMore
        // is false. Deleting shown cars shrinks both loadedCount and allCars, so the window shifts
        // with them.
        int start = loadedCount;
        int end = start + 20;
        hasMore = end < allCars.size();
        contentBinding.layoutRefresh.setEnableLoadMore(!editMode.get() && hasMore);
        // pageCars must hold exactly the slice just requested, because handleRecordResult matches
        // the reply against it and uses its order for display.
        pageCars.clear();
        // 每一次拿 20 条
        for(int i = start; i < end; i ++) {
            if (i < 0 || i >= allCars.size()) {
                continue;
            }
            BrowseCarModel car = allCars.get(i);
            // Records without a clueId are left out, so a request can carry fewer than 20 records
            // while loadedCount still advances by 20.
            if (null == car || TextUtils.isEmpty(car.clueId)) {
                continue;
            }
            pageCars.add(car);
        }
        String strRecords = Common.getInstance().getService(BrowseService.class).toJson(pageCars);
        if (!TextUtils.isEmpty(strRecords)) {
            browseViewModel.loadRecords(strRecords);
        }
    }

    /**
     * 处理广告位
     *
     */
    private void handleAdResult(Resource<Model<BrowseService.BrowseAdModel>> resource) {
        if (resource == null) {
            removeAdItem();
            adCarModel = null;
            return;
        }
        Model<BrowseService.BrowseAdModel> modelData = resource.data;
        if (modelData == null) {
            removeAdItem();
            adCarModel = null;
            return;
        }
        BrowseService.BrowseAdModel adModel = modelData.data;
        if (adModel == null || TextUtils.isEmpty(adModel.showText)) {
            removeAdItem();
            adCarModel = null;
            return;
        }
        // With the loading view gone, as on the empty page, the content container is made visible
        // so the ad can be seen above the empty state.
        if (contentBinding.loadingLayout.getVisibility() == View.GONE) {
            contentBinding.llContent.setVisibility(View.VISIBLE);
        }
        BrowseService.BrowseCarModel adItem = new BrowseService.BrowseCarModel();
        adItem.viewType = BrowseCarModel.TYPE_AD;
        adItem.browseAdModel = adModel;
        // An existing ad row is updated in place at index 0, and the freshly built adItem is
        // discarded.
        if (adCarModel != null) {
            // 说明已经存在了
            // 局部刷新
            adCarModel.browseAdModel = adModel;
            if (!editMode.get()) {
                // 通知 adapter
                if (adapter != null && adapter.getItemCount() > 0) {
                    adapter.notifyItemChanged(0);
                }
            }
        } else {
            // 刚才没有广告位，需要添加广告位
            adCarModel = adItem;
            // In edit mode the new ad is only stored; restoreAdItem inserts it when edit mode
            // ends.
            if (!editMode.get()) {
                // 添加在第一条
                displayItems.add(0, adCarModel);
                adapter.insertItem(0, adCarModel);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 删除广告位
     *
     */
    private void removeAdItem() {
        if (adCarModel != null) {
            displayItems.remove(adCarModel);
            adapter.removeItem(adCarModel);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 恢复广告位
     *
     */
    private void restoreAdItem() {
        if (adCarModel != null) {
            displayItems.add(0, adCarModel);
            adapter.insertItem(0, adCarModel);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 处理返回结果
     * 1. 首次的时候记得切换到内容结果
     *
     */
    private void handleRecordResult(Resource<Model<BrowseRecordModel>> resource) {
        // 记录已处理的浏览源数量
        loadedCount = Math.min(loadedCount + 20, allCars.size());
        // 当为第一页的时候，需要清空之前的，不需要清空广告位
        if (pageNumber == 1) {
            // Page one stops the refresh indicator and replaces the list, keeping only an ad row
            // found at index 0; later pages stop the load-more indicator and append.
            contentBinding.layoutRefresh.finishRefresh();
            // 清空之前的数据，保留广告位
            if (displayItems.size() > 0) {
                BrowseCarModel firstAdCarModel = null;
                BrowseCarModel firstItem = displayItems.get(0);
                if (firstItem.viewType == BrowseCarModel.TYPE_AD) {
                    // 说明第一个是广告位
                    firstAdCarModel = firstItem;
                }
                displayItems.clear();
                browsedCars.clear();
                adapter.clearItems();
                if (firstAdCarModel != null) {
                    // 添加广告位
                    displayItems.add(firstAdCarModel);
                    adapter.addItem(firstAdCarModel);
                }
            }
            // 处理 lastFlag 标志位
            carsByDate.clear();
            updateSelectionState();
        } else {
            contentBinding.layoutRefresh.finishLoadMore();
        }
        // Each empty reply shows the empty page only when no cars are shown yet, so an empty later
        // page keeps the cars already listed.
        if (resource == null || resource.data == null) {
            if (EmptyUtil.isEmpty(browsedCars)) {
                showEmptyState();
            }
            return;
        }
        BrowseRecordModel model = resource.data.data;
        if (model == null) {
            // 没有数据，且还没有展示过车源时显示缺省页
            if (EmptyUtil.isEmpty(browsedCars)) {
                showEmptyState();
            }
            return;
        }
        List<BrowseService.BrowseCarModel> displayCars = model.list;
        if (EmptyUtil.isEmpty(displayCars) || EmptyUtil.isEmpty(pageCars)) {
            // 没有数据，且还没有展示过车源时显示缺省页
            if (EmptyUtil.isEmpty(browsedCars)) {
                showEmptyState();
            }
            return;
        }
        // 处理分组问题, 排查出没有浏览过的车
        for (BrowseCarModel car : pageCars) {
            if (car == null || TextUtils.isEmpty(car.clueId)) {
                continue;
            }
            // 根据浏览的时间返回数据
            BrowseCarModel results = findMatchingCar(displayCars, car);
            if (results == null) {
                continue;
            }
            // 时间分组
            results.browseDate = TimeUtil.formatDate(results.lastTime);
            String dateTag = results.browseDate;
            if (!TextUtils.isEmpty(dateTag)) {
                if (carsByDate.containsKey(dateTag)) {
                    List<BrowseService.BrowseCarModel> carsList = carsByDate.get(dateTag);
                    // A key present with an empty list gets a fresh list, which replaces the old
                    // one through put.
                    if (EmptyUtil.isEmpty(carsList)) {
                        carsList = new ArrayList<>();

                    }
                    carsList.add(results);
                    carsByDate.put(dateTag, carsList);
                } else {
                    List<BrowseService.BrowseCarModel> carsList = new ArrayList<>();
                    carsList.add(results);
                    carsByDate.put(dateTag, carsList);
                }
            }
            // 判断当前日期是否显示过，如果没有显示过，则显示当天文案
            if (!hasDateHeader(dateTag)) {
                // 说明需要显示日期的头部
                BrowseCarModel dateItem = new BrowseCarModel();
                dateItem.viewType = BrowseCarModel.TYPE_DATE;
                dateItem.browseDate = dateTag;
                displayItems.add(dateItem);
                adapter.addItem(dateItem);
            }
            displayItems.add(results);
            browsedCars.add(results);
            adapter.addItem(results);
        }
        // 更新当前的 lastFlag 标志
        updateDateLastFlags();
        // 没有更多时添加封底
        if (!EmptyUtil.isEmpty(browsedCars) && !hasMore) {
            BrowseCarModel tip = new BrowseCarModel();
            tip.viewType = BrowseCarModel.TYPE_TIP;
            tip.browseTotal = browsedCars.size();
            // 添加封底
            displayItems.add(tip);
            adapter.addItem(tip);
        }
        if (EmptyUtil.isEmpty(browsedCars)) {
            showEmptyState();
        } else {
            showContentState();
            adapter.notifyDataSetChanged();
            // 首次加载完成后触发一次曝光
            if (firstLoad) {
                // 延迟一秒钟进行曝光
                ThreadManager.postDelayed(() -> refreshExposure(), 1000);
                firstLoad = false;
            }
        }
    }

    /**
     * 执行一次曝光
     *
     */
    private void refreshExposure() {
        // 获取首位 itemIndex
        int[] visiblePositions = expUtils.getVisiblePositions();
        // 更新 exposePositions
        trackExposure(visiblePositions);
        exposedPositions = visiblePositions;
    }

    /**
     * Linear scan for a date row with the same label; an empty list or an empty label counts as no
     * header.
     */
    private boolean hasDateHeader(String dateTag) {
        if (EmptyUtil.isEmpty(displayItems)) {
            return false;
        }
        if (TextUtils.isEmpty(dateTag)) {
            return false;
        }
        boolean flag = false;
        // 判断当前日期是否已经显示过
        for (BrowseCarModel car : displayItems) {
            if (car == null) {
                continue;
            }
            if (car.viewType == BrowseCarModel.TYPE_DATE && dateTag.equals(car.browseDate)) {
                // 说明已经显示过了
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Matches by clueId only; the first match returns copyData's result built from the reply entry
     * and the local lastTime, and callers skip a null result.
     */
    private BrowseService.BrowseCarModel findMatchingCar(List<BrowseService.BrowseCarModel> displayCars, BrowseService.BrowseCarModel car) {
        if (EmptyUtil.isEmpty(displayCars) || car == null || TextUtils.isEmpty(car.clueId)) {
            return null;
        }
        BrowseService.BrowseCarModel found = new BrowseService.BrowseCarModel();
        for (BrowseCarModel displayCar : displayCars) {
            if (displayCar == null || TextUtils.isEmpty(displayCar.clueId)) {
                continue;
            }
            String clueId = displayCar.clueId;
            if (!clueId.equals(car.clueId)) {
                // 两次数据进行匹配
                continue;
            }
            // 找到了，复制数据并带上本地的浏览时间
            return displayCar.copyData(displayCar, car.lastTime);
        }
        return TextUtils.isEmpty(found.clueId) ? null : found;
    }

    /**
     * 清空收藏信息
     *
     */
    private void clearCollectedState() {
        if (EmptyUtil.isEmpty(displayItems)) {
            return;
        }
        int size = displayItems.size();
        for (int i = 0; i < size; i ++) {
            BrowseCarModel car = displayItems.get(i);
            if (car == null || TextUtils.isEmpty(car.clueId)) {
                continue;
            }
            // 需要局部刷新
            car.isCollected = 0;
            if (adapter != null && i >= 0 && i < adapter.getItemCount()) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 清空选中的
     *
     */
    private void clearSelection() {
        if (EmptyUtil.isEmpty(displayItems)) {
            return;
        }
        for (int i = 0; i < displayItems.size(); i++) {
            BrowseCarModel car = displayItems.get(i);
            if (car == null || TextUtils.isEmpty(car.clueId)) {
                continue;
            }
            car.isSelected = false;
            // 触发内容局部刷新
            if (adapter != null && i >= 0 && i < adapter.getItemCount()) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 更新收藏的信息
     *
     */
    private void updateCollectionState(List<String> ids, boolean isCollected) {
        if (EmptyUtil.isEmpty(ids) || EmptyUtil.isEmpty(displayItems) || adapter == null) {
            return;
        }

        for (int i = 0; i < displayItems.size(); i++) {
            BrowseCarModel car = displayItems.get(i);
            if (car == null || TextUtils.isEmpty(car.clueId)) {
                continue;
            }
            if (ids.contains(car.clueId)) {
                car.isCollected = isCollected ? 1 : 0;
                if (i < adapter.getItemCount()) {
                    // 触发内容局部刷新
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Only a login started from this page retries the stored collect toggle; pendingCollectCar is
     * not cleared here, so it stays set for later logins from this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (event == null) {
            return;
        }
        if (event.mLoginFrom == UserService.LoginSourceConfig.BROWSE_HISTORY) {
            if (pendingCollectCar != null) {
                // 执行添加收藏
                collectViewModel.toggleCollect(getCurrentActivity(), pendingCollectCar);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        // 清除收藏的信息
        clearCollectedState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserKickoutEvent event) {
        // 清除收藏的信息
        clearCollectedState();
    }

    /**
     * 手动登录
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final UserService.UpdateCollectionLoginEvent event) {
        if (event == null) {
            return;
        }
        // 更新选中的收藏状态
        updateCollectionState(event.clueIds, true);
    }

    /**
     * Marks the cars in the event's ids as not collected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final BatchCollectionEvent event) {
        if (event == null) {
            return;
        }
        // 批量取消收藏
        updateCollectionState(event.ids, false);
    }

    /**
     * 车源详情页收藏的事件
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        if (event == null) {
            return;
        }
        String clueId = event.clueId;
        if (!TextUtils.isEmpty(clueId) && !EmptyUtil.isEmpty(displayItems)) {
            for (int i = 0; i < displayItems.size(); i ++) {
                BrowseCarModel car = displayItems.get(i);
                if (car == null || TextUtils.isEmpty(car.clueId)) {
                    continue;
                }
                if (clueId.equals(car.clueId)) {
                    // 更新收藏
                    car.isCollected = event.collected ? 1 : 0;
                    // 需要更新最新的数据源
                    if (adapter != null && i >= 0 && i < adapter.getItemCount()) {
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * 选中／非选中 所有
     *
     */
    private void toggleSelectAll() {
        if (EmptyUtil.isEmpty(displayItems)) {
            return;
        }
        allSelected = !allSelected;
        contentBinding.ivSelect.setSelected(allSelected);
        for (int i = 0; i < displayItems.size(); i++) {
            BrowseCarModel car = displayItems.get(i);
            if (car == null || TextUtils.isEmpty(car.clueId)) {
                continue;
            }
            car.isSelected = allSelected;
            // 触发局部刷新
            if (adapter != null && i < adapter.getItemCount()) {
                adapter.notifyItemChanged(i);
            }
        }
        // 全选的埋点
        new CommonClickTrack(PageType.BUY_BROWSE_HISTORY, BrowseRecordFragment.class)
                .setPMti(mtiParam)
                .setMti(
                        MtiTrackCarExchangeConfig.buildTrackKey(
                                "buy_browse-history",
                                "bottom",
                                "is_all",
                                ""
                        )
                )
                .putParams("checked", allSelected ? "1" : "0")
                .asyncCommit();
    }

    /**
     * 删除选中的车
     *
     */
    private void deleteSelected() {
        if (EmptyUtil.isEmpty(browsedCars)) {
            return;
        }
        List<BrowseCarModel> selectedCars = new ArrayList<>();
        // The selected ids are joined with "@" for the tracks, for example c1 and c2 give "c1@c2".
        StringBuilder carids = new StringBuilder();
        boolean isFirst = true;
        for (BrowseCarModel car : browsedCars) {
            if (car == null || TextUtils.isEmpty(car.clueId)) {
                continue;
            }
            if (car.isSelected) {
                selectedCars.add(car);
            } else {
                continue;
            }
            if (!isFirst) {
                carids.append("@");
            }
            carids.append(car.clueId);
            isFirst = false;
        }
        // 弹窗曝光
        new CommonShowTrack(PageType.BUY_BROWSE_HISTORY, BrowseRecordFragment.class)
                .setPMti(mtiParam)
                .setMti(
                        MtiTrackCarExchangeConfig.buildTrackKey(
                                "buy_browse-history",
                                "pop",
                                "delete_pop",
                                ""
                        )
                )
                .asyncCommit();
        // 执行删除操作。
        android.app.Dialog simpleDialog = new SimpleDialog.Builder(getCurrentActivity())
                .setType(2)
                .setMessage("确认要删除选中的" + selectedCars.size() + "辆车源吗？")
                .setPositiveButton("确认", new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {
                        // 执行删除
                        removeCars(selectedCars);
                        updateSelectionState();
                        // 用剩余的浏览源重新请求广告位
                        saveRecords();
                        // 载入更多
                        loadMoreIfNeeded();
                        if (!hasMore && EmptyUtil.isEmpty(browsedCars)) {
                            // 当最大一页也没有数据的情况下，显示缺省页
                            showEmptyState();
                        }
                        // 确认点击
                        new CommonClickTrack(PageType.BUY_BROWSE_HISTORY, BrowseRecordFragment.class)
                                .setPMti(mtiParam)
                                .setMti(
                                        MtiTrackCarExchangeConfig.buildTrackKey(
                                                "buy_browse-history",
                                                "pop",
                                                "delete_pop",
                                                ""
                                        )
                                )
                                .putParams("carids", carids.toString())
                                .putParams("button_name", "确定")
                                .asyncCommit();
                    }
                })
                .setNegativeButton("取消", new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {
                        // 取消点击
                        new CommonClickTrack(PageType.BUY_BROWSE_HISTORY, BrowseRecordFragment.class)
                                .setPMti(mtiParam)
                                .setMti(
                                        MtiTrackCarExchangeConfig.buildTrackKey(
                                                "buy_browse-history",
                                                "pop",
                                                "delete_pop",
                                                ""
                                        )
                                )
                                .putParams("carids", carids.toString())
                                .putParams("button_name", "取消")
                                .asyncCommit();
                    }
                }).create();
        simpleDialog.show();
        new CommonClickTrack(PageType.BUY_BROWSE_HISTORY, BrowseRecordFragment.class)
                .setPMti(mtiParam)
                .setMti(
                        MtiTrackCarExchangeConfig.buildTrackKey(
                                "buy_browse-history",
                                "bottom",
                                "delete",
                                ""
                        )
                )
                .putParams( "carids", carids.toString())
                .asyncCommit();
    }

    /**
     * 更新选中状态
     *
     */
    private void updateSelectionState() {
        int count = 0;

        if (!EmptyUtil.isEmpty(browsedCars)) {
            for (BrowseCarModel car : browsedCars) {
                if (car == null || TextUtils.isEmpty(car.clueId)) {
                    continue;
                }
                if (car.isSelected) {
                    count++;
                }
            }
        }
        contentBinding.tvDeleteAll.setEnabled(count > 0);
        contentBinding.tvDeleteAll.setTextColor(
                getResources2().getColor(count > 0 ? R.color.common_black : R.color.common_black_light3)
        );
        // 当选中的个数与都浏览过车的个数相同时，全选。
        allSelected = count > 0 && count == browsedCars.size();
        contentBinding.ivSelect.setSelected(allSelected);
    }

    /**
     * 移除所选车
     *
     */
    private void removeCars(List<BrowseCarModel> removedCars) {
        if (EmptyUtil.isEmpty(removedCars)) {
            return;
        }
        for (BrowseCarModel car : removedCars) {
            if (car == null) {
                continue;
            }
            displayItems.remove(car);
            browsedCars.remove(car);
            removeFromAllCars(car);
            if (adapter != null) {
                adapter.removeItem(car);
                adapter.notifyDataSetChanged();
            }
            String dateTag = car.browseDate;
            // 从 map 中移除
            if (EmptyUtil.isEmpty(carsByDate) || TextUtils.isEmpty(dateTag)) {
                continue;
            }
            List<BrowseCarModel> carList = carsByDate.get(dateTag);
            if (!EmptyUtil.isEmpty(carList)) {
                // 移除当前值
                carList.remove(car);
            }
            if (EmptyUtil.isEmpty(carList)) {
                // 从 map 中移除
                carsByDate.remove(dateTag);
                // 说明当前没有数据了
                removeDateHeader(dateTag);
            }
        }
        // 同步删除本地的浏览记录
        Common.getInstance().getService(BrowseService.class).setBrowseList(removedCars);
        // Once a group shrinks, another car may become its last one, so the flags are recomputed
        // after all removals.
        updateDateLastFlags();
        // 更新封底总数
        if (!hasMore && !EmptyUtil.isEmpty(displayItems)) {
            int lastIndex = displayItems.size() - 1;
            BrowseCarModel tip = displayItems.get(lastIndex);
            if (tip != null && tip.viewType == BrowseCarModel.TYPE_TIP) {
                tip.browseTotal = browsedCars.size();
                if (adapter != null && lastIndex >= 0 && lastIndex < adapter.getItemCount()) {
                    adapter.notifyItemChanged(lastIndex);
                }
            }
        }
    }

    /**
     * 移除时间头部
     *
     */
    private void removeDateHeader(String dateTag) {
        if (TextUtils.isEmpty(dateTag) || EmptyUtil.isEmpty(displayItems)) {
            return;
        }
        BrowseCarModel dateCar = null;
        // 查找当前日期的头部
        for (BrowseCarModel car : displayItems) {
            if (car == null) {
                continue;
            }
            if (car.viewType == BrowseCarModel.TYPE_DATE && dateTag.equals(car.browseDate)) {
                // 说明已经显示过了
                dateCar = car;
            }
        }
        if (dateCar != null) {
            displayItems.remove(dateCar);
            adapter.removeItem(dateCar);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 从浏览源里删除
     *
     */
    private void removeFromAllCars(BrowseCarModel car) {
        if (car == null || EmptyUtil.isEmpty(allCars)) {
            return;
        }
        BrowseCarModel carDelete = null;
        for (BrowseCarModel carModel : allCars) {
            if (carModel == null || TextUtils.isEmpty(carModel.clueId)) {
                continue;
            }
            if (carModel.clueId.equals(car.clueId) && carModel.lastTime == car.lastTime) {
                carDelete = carModel;
            }
        }
        if (carDelete != null) {
            // Keeps paging aligned: for example, removing index 10 while loadedCount is 20 lowers
            // it to 19, so the record that moved from 20 to 19 is the next one loaded.
            if (allCars.indexOf(carDelete) < loadedCount) {
                loadedCount--;
            }
            allCars.remove(carDelete);
        }
    }

    /**
     * 加载更多数据
     *
     */
    private void loadMoreIfNeeded() {
        if (browsedCars.size() <= 5 && hasMore) {
            // 加载更多
            pageNumber += 1;
            loadNextPage();
        }
    }

    /**
     * 新增或者删除之后，需要更新一下 last flag 的值
     *
     */
    private void updateDateLastFlags() {
        if (EmptyUtil.isEmpty(carsByDate)) {
            return;
        }
        for(Map.Entry<String, List<BrowseCarModel>> entry : carsByDate.entrySet()) {
            List<BrowseCarModel> carList = entry.getValue();
            if (EmptyUtil.isEmpty(carList)) {
                continue;
            }
            for(int i = 0; i < carList.size(); i ++) {
                BrowseCarModel car = carList.get(i);
                if (car != null) {
                    car.isDataLast = carList.size() - 1 == i;
                }
            }
        }
    }

    /**
     * 展示加载状态
     *
     */
    private void showLoadingState() {
        if (contentBinding == null) {
            return;
        }
        contentBinding.loadingLayout.setVisibility(View.VISIBLE);
        contentBinding.loadingLayout.showLoading(1);
        contentBinding.layoutError.getRoot().setVisibility(View.GONE);
        contentBinding.layoutNoRecod.getRoot().setVisibility(View.GONE);
        contentBinding.llContent.setVisibility(View.GONE);
        contentBinding.titleBar.tvAction.setVisibility(View.GONE);
    }

    /**
     * 展示加载内容
     *
     */
    private void showContentState() {
        if (contentBinding == null) {
            return;
        }
        contentBinding.loadingLayout.setVisibility(View.GONE);
        contentBinding.loadingLayout.hideLoading();
        contentBinding.layoutError.getRoot().setVisibility(View.GONE);
        contentBinding.layoutNoRecod.getRoot().setVisibility(View.GONE);
        contentBinding.llContent.setVisibility(View.VISIBLE);
        contentBinding.titleBar.tvAction.setVisibility(EmptyUtil.isEmpty(browsedCars) ? View.GONE : View.VISIBLE);
    }

    /**
     * 展示加载错误
     *
     */
    private void showErrorState() {
        if (contentBinding == null) {
            return;
        }
        contentBinding.loadingLayout.setVisibility(View.GONE);
        contentBinding.loadingLayout.hideLoading();
        contentBinding.layoutError.getRoot().setVisibility(View.VISIBLE);
        contentBinding.layoutNoRecod.getRoot().setVisibility(View.GONE);
        contentBinding.llContent.setVisibility(View.GONE);
        contentBinding.titleBar.tvAction.setVisibility(View.GONE);
    }

    /**
     * 展示没有数据缺省页
     */
    private void showEmptyState() {
        if (contentBinding == null) {
            return;
        }
        contentBinding.loadingLayout.setVisibility(View.GONE);
        contentBinding.loadingLayout.hideLoading();
        contentBinding.layoutError.getRoot().setVisibility(View.GONE);
        contentBinding.layoutNoRecod.getRoot().setVisibility(View.VISIBLE);
        contentBinding.llContent.setVisibility(adCarModel == null ? View.GONE : View.VISIBLE);
        contentBinding.titleBar.tvAction.setVisibility(View.GONE);

        // 关闭加载更多
        contentBinding.layoutRefresh.setEnableLoadMore(false);
    }

    /**
     * Unregisters the EventBus subscriber registered in safeCreate.
     */
    @Override
    public void safeDestroy() {
        super.safeDestroy();
        EventBusService.getInstance().unregister(this);
    }


    /**
     * Dispatches by view id: back closes the activity, the error page retry reloads, the title
     * action toggles edit mode, and the bottom bar selects all or deletes.
     */
    @Override
    public boolean onSafeClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_title_back) {
            getCurrentActivity().finish();
        } else if (id == R.id.refresh_button) {
            loadData();
        }
        else if (id == R.id.tv_action) {
            toggleEditMode();
        } else if (id == R.id.ll_select_all) {
            //选中全部
            toggleSelectAll();
            // Recomputes allSelected and the delete button from browsedCars right after the
            // select-all toggle.
            updateSelectionState();
        } else if (id == R.id.tv_delete_all) {
            // 删除所选车
            deleteSelected();
        }
        return super.onSafeClick(v);
    }

    @Override
    protected Animation createEnterAnimation() {
        return null;
    }
}
