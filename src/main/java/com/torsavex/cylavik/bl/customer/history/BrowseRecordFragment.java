/*
 * Shows the user's locally stored car browse history as a list grouped by date, with a horizontal
 * strip of frequently viewed cars above it. Stored records are read from BrowseService into
 * allBrowseCars and paged on the client 20 at a time. Each page's ids go to BrowseRecordViewModel,
 * and the response is merged with the stored view times and counts into displayItems, with date
 * rows and a closing total card. loadedCount, pageIndex and hasMore carry the paging position
 * across loadPage, handleLoadResult and deletions. Edit mode allows multi-select deletion, a swipe
 * deletes a single row, and EventBus events keep collection flags current.
 */
package com.torsavex.cylavik.bl.customer.history;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.swipe.recyclerview.SwipeMenu;
import com.torsavex.awesome.swipe.recyclerview.SwipeMenuBridge;
import com.torsavex.awesome.swipe.recyclerview.SwipeMenuItem;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.customer.history.adapter.BrowseCarViewType;
import com.torsavex.cylavik.bl.customer.history.adapter.BrowseDateViewType;
import com.torsavex.cylavik.bl.customer.history.adapter.BrowseTipViewType;
import com.torsavex.cylavik.bl.customer.history.databinding.BrowseCarHeaderLayoutBinding;
import com.torsavex.cylavik.bl.customer.history.databinding.BrowseHeaderCarItemBinding;
import com.torsavex.cylavik.bl.customer.history.databinding.BrowseTitleLayoutBinding;
import com.torsavex.cylavik.bl.customer.history.databinding.BrwoseRecordFragmentBinding;
import com.torsavex.cylavik.bl.customer.history.model.BrowseRecordModel;
import com.torsavex.cylavik.bl.customer.history.viewmodel.BrowseRecordViewModel;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.TimeUtil;
import com.torsavex.cylavik.bls.common.event.BatchCollectionEvent;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.CollectViewModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 浏览记录
 */
@Route(path = "/history/browse/detail")
public class BrowseRecordFragment extends GBaseUiFragment {
    /**
     * Root binding, set in createContentView; the show*View methods and the init helpers return
     * early while it is null.
     */
    BrwoseRecordFragmentBinding binding;
    BrowseTitleLayoutBinding titleBinding;
    BrowseRecordViewModel browseViewModel;
    CollectViewModel collectViewModel;
    /**
     * Edit-mode flag handed to BrowseCarViewType through setSelectMode and to the root layout
     * through setSelectAllState, so both read the same value that toggleEditMode flips.
     */
    ObservableBoolean editMode = new ObservableBoolean(false);

    /**
     * 当前页展示的汽车
     */
    List<BrowseService.BrowseCarModel> pageCars = new ArrayList<>();
    /**
     * 高频浏览车源数据
     */
    List<BrowseService.BrowseCarModel> frequentCars = new ArrayList<>();
    /**
     * 列表展示项（含日期、提示卡片）
     */
    List<BrowseService.BrowseCarModel> displayItems = new ArrayList<>();
    /**
     * 全部车源(等待分页处理)
     */
    List<BrowseService.BrowseCarModel> allBrowseCars;
    /**
     * 已经分页的全部车源
     */
    List<BrowseService.BrowseCarModel> browseCars = new ArrayList<>();
    /**
     * 已处理过的浏览源数量
     */
    int loadedCount;
    /**
     * 日期分组
     */
    Map<String, List<BrowseService.BrowseCarModel>> dateGroups = new HashMap<>();
    /**
     * Multi-type adapter created in initAdapter with displayItems. The code adds and removes items
     * on displayItems and on the adapter side by side, and uses displayItems indices as adapter
     * positions.
     */
    MultiTypeAdapter<BrowseService.BrowseCarModel> adapter;

    /**
     * 当前页码
     */
    int pageIndex = 1;
    /**
     * 是否有更多数据
     */
    boolean hasMore;
    /**
     * 是否全选
     */
    boolean allSelected = false;

    /**
     * 首次加载
     */
    boolean firstLoad = true;

    CarModel pendingCollectCar; // 等待登录后收藏的车源
    /**
     * Supplies the visible positions of the main list for exposure tracking; built in
     * initRecyclerView.
     */
    RecyclerExpUtils exposureUtils;
    /**
     * 上次曝光位置
     */
    int[] exposedPositions;
    /**
     * Source mti read from the p_mti argument in initData and passed as the parent mti on this
     * page's tracking events.
     */
    String mtiSource;

    /**
     * Header strip adapter, created lazily by getHeaderAdapter. While it is null, the hot-car
     * observer builds the header through showHeaderList instead of refreshing it.
     */
    SingleTypeAdapter headerAdapter;
    /**
     * Header layout inflated in showHeaderList; it stays null until the first hot-car result, so
     * header add and remove calls check it first.
     */
    BrowseCarHeaderLayoutBinding headerBinding;
    /**
     * Cars behind the header strip, which the header click handler uses to map a clicked position
     * to its car; replaced whenever a new hot-car result arrives.
     */
    List<BrowseService.BrowseCarModel> headerCars = new ArrayList<>();

    /**
     * Shows the no-record layout and hides content, error, loading and the edit action. It also
     * turns off load-more, so an empty list cannot trigger further paging.
     */
    private void showEmptyView() {
        if (binding == null) {
            return;
        }
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingLayout.dismiss();
        binding.layoutError.getRoot().setVisibility(View.GONE);
        binding.layoutNoRecod.getRoot().setVisibility(View.VISIBLE);
        binding.llContent.setVisibility(View.GONE);

        binding.titleBar.tvAction.setVisibility(View.GONE);

        binding.layoutRefresh.setEnableLoadMore(false);
    }

    /**
     * Shows the error layout; unlike showEmptyView it leaves load-more as it was.
     */
    private void showErrorView() {
        if (binding == null) {
            return;
        }
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingLayout.dismiss();
        binding.layoutError.getRoot().setVisibility(View.VISIBLE);
        binding.layoutNoRecod.getRoot().setVisibility(View.GONE);
        binding.llContent.setVisibility(View.GONE);

        binding.titleBar.tvAction.setVisibility(View.GONE);
    }

    /**
     * Shows the loading layout alone; initViews2 calls it before the first loadData.
     */
    private void showLoadingView() {
        if (binding == null) {
            return;
        }
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.loadingLayout.show(1);
        binding.layoutError.getRoot().setVisibility(View.GONE);
        binding.layoutNoRecod.getRoot().setVisibility(View.GONE);
        binding.llContent.setVisibility(View.GONE);

        binding.titleBar.tvAction.setVisibility(View.GONE);
    }

    /**
     * Asks for confirmation before deleting the single row at a displayItems position, and ignores
     * out-of-range positions and null rows. The model is captured before the dialog shows, so the
     * dialog always deletes the car that was swiped.
     */
    private void showDeleteDialog(int position) {
        if (EmptyUtil.isEmpty(displayItems) || displayItems.size() <= position || position < 0) {
            return;
        }
        BrowseService.BrowseCarModel browseCarModel = displayItems.get(position);
        if (browseCarModel == null) {
            return;
        }
        android.app.Dialog dialog = new SimpleDialog.Builder(getHostActivity())
                .setType(2)
                .setMessage("确认要删除该车源吗？")
                .setConfirmButton("确认", new OnInterceptMultiClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        List<BrowseService.BrowseCarModel> browseCarModels = new ArrayList<>();
                        browseCarModels.add(browseCarModel);
                        deleteBrowseCars(browseCarModels);
                        // Deleting may leave few rows, so checkLoadMore can pull in the next
                        // stored page. If no cars are left and no page remains, the empty view
                        // replaces the list.
                        checkLoadMore();

                        // 需要判断是否数据删除完了
                        if (!hasMore && EmptyUtil.isEmpty(browseCars)) {
                            showEmptyView();
                        }

                        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.BUY_BROWSE_HISTORY.getName(), "", BrowseRecordFragment.class.getSimpleName())
                                .setPMti(mtiSource)
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti("buy_browse-history", "pop", "delete_pop", ""))
                                .put("carid", browseCarModel.clueId)
                                .put("button_name", "确定")
                                .getParams());
                    }
                })
                .setCancelButton("取消", new OnInterceptMultiClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.BUY_BROWSE_HISTORY.getName(), "", BrowseRecordFragment.class.getSimpleName())
                                .setPMti(mtiSource)
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti("buy_browse-history", "pop", "delete_pop", ""))
                                .put("carid", browseCarModel.clueId)
                                .put("button_name", "取消")
                                .getParams());
                    }
                }).create();

        dialog.show();

        // Records the swipe-delete click with the row position, then reports that the confirmation
        // dialog was shown.
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPMti(mtiSource)
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("buy_browse-history", "slide_delete", "delete", String.valueOf(position)))
                .put("carid", browseCarModel.clueId)
                .getParams());

        TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.BUY_BROWSE_HISTORY.getName(), "", BrowseRecordFragment.class.getSimpleName())
                .setPMti(mtiSource)
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("buy_browse-history", "pop", "delete_pop", ""))
                .getParams());
    }

    /**
     * Flips edit mode and updates the UI to match: the action label, load-more (on only outside
     * edit mode and while hasMore holds), swipe menus (off in edit mode), and cleared selections,
     * so each edit session starts with nothing checked.
     */
    private void toggleEditMode() {
        editMode.set(!editMode.get());

        String editName = editMode.get() ? getAppResources().getString(R.string.browse_edit_cancel) : getAppResources().getString(R.string.browse_edit);
        titleBinding.setActionName(editName);

        binding.layoutRefresh.setEnableLoadMore(!editMode.get() && hasMore);
        binding.recyclerView.setSwipeItemMenuEnabled(!editMode.get());

        // clearSelectState resets the flags first, so updateSelectionState then disables the
        // delete button and clears select-all.
        clearSelectState();
        updateSelectionState();

        if (editMode.get()) {
            // 编辑状态下不显示高频浏览
            binding.recyclerView.smoothCloseMenu();
            if (headerBinding != null) {
                binding.recyclerView.removeHeaderView(headerBinding.getRoot());
            }
        } else if (headerAdapter != null && binding.recyclerView.getHeaderCount() == 0 && frequentCars.size() >= 3) {
            binding.recyclerView.addHeaderView(headerBinding.getRoot());
        }

        // Only when the list is scrolled less than 95dp does it jump back to the top, after a
        // 200ms delay, through scrollToTop.
        if (headerBinding != null && binding.recyclerView.computeVerticalScrollOffset() < ScreenUtil.dp2px(95f)) {
            ThreadManager.postOnUiDelayed(() -> scrollToTop(), 200);
        }

        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.BUY_BROWSE_HISTORY.getName(), "", BrowseRecordFragment.class.getSimpleName())
                .setPMti(mtiSource)
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("buy_browse-history", "top", "button", ""))
                .put("button_name", editMode.get() ? "编辑" : "取消")
                .getParams());
    }

    /**
     * Requests the next stored page when five or fewer cars remain loaded and more exist. For
     * example, deleting 16 of 20 loaded cars leaves 4, so pageIndex rises and loadPage runs.
     */
    private void checkLoadMore() {
        // 剩余车源较少且还有更多数据时，主动加载下一页
        if (browseCars.size() <= 5 && hasMore) {
            pageIndex++;
            loadPage();
        }
    }

    /**
     * 订阅数据变化
     */
    private void observeData() {
        if (browseViewModel == null) {
            return;
        }
        // Hot-car details arrive here for the frequent ids sent by loadFrequentHeader.
        browseViewModel.observeHotCars(this, new BaseObserver<Resource<Model<BrowseRecordModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<BrowseRecordModel>> resource) {
                switch (resource.status) {
                    case 1: {
                        // no impl
                        break;
                    }
                    case 2: {
                        if (resource.model != null && resource.model.data != null) {
                            List<BrowseService.BrowseCarModel> hotCars = resource.model.data.list;
                            // Each returned car takes viewTimes and lastTime from the frequent
                            // entry with the same clueId; a car with no match counts as viewed
                            // once.
                            for (int i = 0; i < hotCars.size(); i++) {
                                BrowseService.BrowseCarModel andCar = hotCars.get(i);
                                BrowseService.BrowseCarModel matchedCar = findCarById(andCar.clueId, frequentCars);
                                if (matchedCar != null) {
                                    andCar.viewTimes = matchedCar.viewTimes;
                                    andCar.lastTime = matchedCar.lastTime;
                                } else {
                                    andCar.viewTimes = 1;
                                }
                            }

                            // Sorts by view count, highest first, then by lastTime, newest first.
                            // For example, counts 3, 5 and 3, where the two 3s have times 10 and
                            // 20, are ordered as the 5, then the 3 at time 20, then the 3 at time
                            // 10.
                            Collections.sort(hotCars, new Comparator<BrowseService.BrowseCarModel>() {
                                @Override
                                public int compare(BrowseService.BrowseCarModel o1, BrowseService.BrowseCarModel o2) {
                                    if (o1.viewTimes == o2.viewTimes) {
                                        return o1.lastTime == o2.lastTime ? 0 : (o1.lastTime > o2.lastTime ? -1 : 1);
                                    }
                                    return o1.viewTimes > o2.viewTimes ? -1 : 1;
                                }
                            });

                            // The first result builds and attaches the header. Later results
                            // reattach the header when the list has none, refill the strip
                            // adapter, replace headerCars and pass the cars to the exposure
                            // helper.
                            if (headerAdapter == null) {
                                showHeaderList(hotCars);

                            } else {
                                if (headerBinding != null && binding.recyclerView.getHeaderCount() == 0) {
                                    binding.recyclerView.addHeaderView(headerBinding.getRoot());
                                }
                                headerAdapter.clearData();
                                headerAdapter.addAllData(hotCars);
                                headerCars = hotCars;
                                headerAdapter.notifyDataSetChanged();
                                if (frequencyHelper != null) {
                                    frequencyHelper.setCarModels(hotCars);
                                }
                            }

                        }
                        // Outside edit mode the main list is scrolled to position 0 after 300ms.
                        if (!editMode.get()) {
                            ThreadManager.postOnUiDelayed(() -> binding.recyclerView.scrollToPosition(0), 300);
                        }
                        break;
                    }
                }
            }
        });

        // Details for the current page of browse cars are handled here.
        browseViewModel.observeBrowseCars(this, new BaseObserver<Resource<Model<BrowseRecordModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<BrowseRecordModel>> resource) {
                switch (resource.status) {
                    case 1: {
                        break;
                    }
                    case 2: {
                        binding.loadingLayout.dismiss();
                        handleLoadResult(resource);
                        break;
                    }
                    // On status -1, a failed later page rolls pageIndex back and only ends the
                    // load-more spinner, keeping the rows already shown; a failed first page shows
                    // the error view. loadedCount is not advanced, so the next attempt asks for
                    // the same stored range.
                    case -1: {
                        binding.loadingLayout.dismiss();
                        if (pageIndex > 1) {
                            pageIndex--;
                            binding.layoutRefresh.finishLoadMore();
                        } else {
                            showErrorView();
                        }
                        break;
                    }
                    default: {
                        binding.loadingLayout.dismiss();
                        break;
                    }
                }
            }
        });
    }

    /**
     * 标记每个日期分组的最后一项
     */
    private void updateDateLastFlags() {

        // In every date group, marks only the last car in that group's list as isDataLast and
        // clears the flag on the rest. For example, if group [A,B,C] loses C, B becomes the last.
        if (EmptyUtil.isEmpty(dateGroups)) {
            return;
        }
        for (Map.Entry<String, List<BrowseService.BrowseCarModel>> entry : dateGroups.entrySet()) {
            List<BrowseService.BrowseCarModel> value = entry.getValue();
            if (EmptyUtil.isEmpty(value)) {
                continue;
            }
            // 同一个日期的最后一项标注为isDataLast
            for (int i = 0; i < value.size(); i++) {
                BrowseService.BrowseCarModel model = value.get(i);
                if (model != null) {
                    model.isDataLast = value.size() - 1 == i;
                }
            }
        }
    }

    /**
     * 更新选中状态
     */
    private void updateSelectionState() {
        // Counts selections among browseCars only, skipping entries without a clueId; date and tip
        // rows are never added to browseCars.
        int selectedCount = 0;
        if (!EmptyUtil.isEmpty(browseCars)) {
            for (BrowseService.BrowseCarModel carModel : browseCars) {
                if (carModel == null || TextUtils.isEmpty(carModel.clueId)) {
                    continue;
                }
                if (carModel.isSelected) {
                    selectedCount++;
                }
            }
        }

        // The delete button is enabled and dark only when at least one car is selected. Select-all
        // is on only when every car in browseCars is selected, so an empty list never shows
        // select-all.
        binding.tvDeleteAll.setEnabled(selectedCount > 0);
        binding.tvDeleteAll.setTextColor(getAppResources().getColor(selectedCount > 0
                ? R.color.common_black : R.color.common_black_light3));
        allSelected = selectedCount > 0 && selectedCount == browseCars.size();
        binding.ivSelect.setSelected(allSelected);
    }

    /**
     * 更新收藏状态
     */
    private void updateCollectState(List<String> carIds, boolean isCollect) {
        // Sets isCollected to 1 or 0 on each displayed row whose clueId is in carIds and redraws
        // only those rows; rows with an empty clueId are skipped.
        if (EmptyUtil.isEmpty(carIds) || EmptyUtil.isEmpty(displayItems) || adapter == null) {
            return;
        }
        for (int i = 0; i < displayItems.size(); i++) {
            BrowseService.BrowseCarModel carModel = displayItems.get(i);
            if (carModel == null || TextUtils.isEmpty(carModel.clueId)) {
                continue;
            }
            // 是否有更新的车源
            if (!carIds.contains(carModel.clueId)) {
                continue;
            }

            carModel.isCollected = isCollect ? 1 : 0;
            if (i < adapter.getItemCount()) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 清除收藏状态
     */
    private void clearCollectState() {
        // Resets isCollected to 0 on each row that has a clueId and redraws it; called on logout
        // and kick-out.
        if (EmptyUtil.isEmpty(displayItems)) {
            return;
        }
        for (int i = 0; i < displayItems.size(); i++) {
            BrowseService.BrowseCarModel carModel = displayItems.get(i);
            if (carModel == null || TextUtils.isEmpty(carModel.clueId)) {
                continue;
            }
            carModel.isCollected = 0;
            if (adapter != null) {
                if (i >= 0 && i < adapter.getItemCount()) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * 清除选中状态
     */
    private void clearSelectState() {
        // Clears isSelected on each row with a clueId and redraws it; the caller recomputes the
        // bottom bar afterwards.
        if (EmptyUtil.isEmpty(displayItems)) {
            return;
        }
        for (int i = 0; i < displayItems.size(); i++) {
            BrowseService.BrowseCarModel carModel = displayItems.get(i);
            if (carModel == null || TextUtils.isEmpty(carModel.clueId)) {
                continue;
            }
            carModel.isSelected = false;
            if (adapter != null && i >= 0 && i < adapter.getItemCount()) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * In edit mode a tap toggles the row's selection and refreshes the bottom bar. Otherwise it
     * opens the car's detail page with an mti that carries the row position.
     */
    private void onCarClick(int position, BrowseService.BrowseCarModel model) {
        if (model == null || TextUtils.isEmpty(model.clueId)) {
            return;
        }

        if (editMode.get()) {
            model.isSelected = !model.isSelected;
            if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
                adapter.notifyItemChanged(position);
            }
            updateSelectionState();
        } else {
            Common.getService(OpenAPIService.class).openNativePage(getHostActivity(), model.carDetailUrl, "", "",
                    MtiTrackCarExchangeConfig.buildPageMti("buy_browse-history", "browse_record", "car", String.valueOf(position)));

            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.BUY_BROWSE_HISTORY.getName(), "", BrowseRecordFragment.class.getSimpleName())
                    .setPMti(mtiSource)
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("buy_browse-history", "browse_record", "car", String.valueOf(position)))
                    .put("carid", model.clueId)
                    .getParams());
        }
    }

    /**
     * Builds a CarModel from the row's clueId and its current collected flag as text. The model is
     * stored in pendingCollectCar so the login handler can reuse it, and is passed to
     * CollectViewModel.doCollect.
     */
    private void onCollectClick(int position, BrowseService.BrowseCarModel model) {
        if (collectViewModel == null || model == null || TextUtils.isEmpty(model.clueId)) {
            return;
        }
        CarModel carModel = new CarModel();
        carModel.clueId = model.clueId;
        carModel.mIsCollected = String.valueOf(model.isCollected);
        this.pendingCollectCar = carModel;
        collectViewModel.doCollect(getHostActivity(), carModel, null);

        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.BUY_BROWSE_HISTORY.getName(), "", BrowseRecordFragment.class.getSimpleName())
                .setPMti(mtiSource)
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("buy_browse-history", "browse_record", "collect", ""))
                .put("carid", model.clueId)
                .put("type", carModel.mIsCollected)
                .getParams());
    }

    /**
     * Reports an exposure for each visible displayItems position that was not in the previous idle
     * snapshot and holds a car row. Date, tip and ad rows and positions past the list end are
     * skipped; for example, previous {3,4,5} and current {4,5,6,7} report only 6 and 7. Arrays
     * with fewer than two entries are ignored.
     */
    private void trackExposure(int[] current) {
        if (current == null || current.length < 2) {
            return;
        }
        for (int i = 0; i < current.length; i++) {
            if (current[i] >= displayItems.size()) {
                continue;
            }
            if (exposedPositions != null) { // 跳过上次已曝光的位置
                if (isExposed(current[i])) {
                    continue;
                }
            }

            BrowseService.BrowseCarModel carModel = displayItems.get(current[i]);
            int viewType = carModel.viewType;
            if (viewType == BrowseService.BrowseCarModel.TYPE_TIP ||
                    viewType == BrowseService.BrowseCarModel.TYPE_DATE ||
                    viewType == BrowseService.BrowseCarModel.TYPE_AD) {
                continue;
            }
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.BUY_BROWSE_HISTORY.getName(), "", BrowseRecordFragment.class.getSimpleName())
                    .setPMti(mtiSource)
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("buy_browse-history", "browse_record", "car", "" + current[i]))
                    .put("carid", carModel.clueId)
                    .getParams());
        }
    }

    /**
     * 检测是否存在某个日期
     */
    private boolean hasDateHeader(String date) {
        // Scans displayItems for a date row with this browseDate; handleLoadResult uses it to give
        // each date a single header, even across pages.
        if (EmptyUtil.isEmpty(displayItems) || TextUtils.isEmpty(date)) {
            return false;
        }
        for (BrowseService.BrowseCarModel model : displayItems) {
            if (model == null) {
                continue;
            }
            if (model.viewType == BrowseService.BrowseCarModel.TYPE_DATE && date.equals(model.browseDate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 构建删除菜单
     */
    private void buildSwipeMenu(SwipeMenu create, int position) {
        // Adds a single delete item to the right-hand menu, and only for rows with a clueId; other
        // rows get an empty menu.
        if (EmptyUtil.isEmpty(displayItems) || displayItems.size() <= position || position < 0) {
            return;
        }
        BrowseService.BrowseCarModel model = displayItems.get(position);
        if (model == null || TextUtils.isEmpty(model.clueId)) {
            return;
        }
        SwipeMenuItem deleteItem = new SwipeMenuItem(getHostActivity());
        deleteItem.l(-1);
        deleteItem.p(ScreenUtil.dp2px(74f));
        deleteItem.n(getAppResources().getColor(R.color.white));
        deleteItem.k(getAppResources().getColor(R.color.common_red));
        deleteItem.m("删除");
        deleteItem.o(14);
        create.a(deleteItem);
    }

    /**
     * 删除选中车源
     */
    private void deleteSelected() {
        // Collects the selected cars from browseCars and joins their ids with @ for tracking, so
        // ids a, b and c give a@b@c. The dialog message shows the count. On confirm, the handler
        // deletes them, refreshes the bottom bar, may load the next page, and shows the empty view
        // if nothing remains.
        if (EmptyUtil.isEmpty(browseCars)) {
            return;
        }
        List<BrowseService.BrowseCarModel> selectedCars = new ArrayList<>();
        StringBuilder carids = new StringBuilder();
        boolean first = true;
        for (BrowseService.BrowseCarModel carModel : browseCars) {
            if (carModel == null || TextUtils.isEmpty(carModel.clueId)) {
                continue;
            }
            if (carModel.isSelected) {
                selectedCars.add(carModel);
                if (!first) {
                    carids.append("@");
                }
                carids.append(carModel.clueId);
                first = false;
            }
        }

        TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.BUY_BROWSE_HISTORY.getName(), "", BrowseRecordFragment.class.getSimpleName())
                .setPMti(mtiSource)
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("buy_browse-history", "pop", "delete_pop", ""))
                .getParams());
        android.app.Dialog dialog = new SimpleDialog.Builder(getHostActivity())
                .setType(2)
                .setMessage("确认要删除选中的" + selectedCars.size() + "辆车源吗？")
                .setConfirmButton("确认", new OnInterceptMultiClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        deleteBrowseCars(selectedCars);
                        updateSelectionState();
                        checkLoadMore();

                        // 需要判断是否数据删除完了
                        if (!hasMore && EmptyUtil.isEmpty(browseCars)) {
                            showEmptyView();
                        }

                        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.BUY_BROWSE_HISTORY.getName(), "", BrowseRecordFragment.class.getSimpleName())
                                .setPMti(mtiSource)
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti("buy_browse-history", "pop", "delete_pop", ""))
                                .put("carids", carids.toString())
                                .put("button_name", "确定")
                                .getParams());
                    }
                })
                .setCancelButton("取消", new OnInterceptMultiClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.BUY_BROWSE_HISTORY.getName(), "", BrowseRecordFragment.class.getSimpleName())
                                .setPMti(mtiSource)
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti("buy_browse-history", "pop", "delete_pop", ""))
                                .put("carids", carids.toString())
                                .put("button_name", "取消")
                                .getParams());
                    }
                }).create();
        dialog.show();

        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.BUY_BROWSE_HISTORY.getName(), "", BrowseRecordFragment.class.getSimpleName())
                .setPMti(mtiSource)
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("buy_browse-history", "bottom", "delete", ""))
                .put("carids", carids.toString())
                .getParams());
    }

    /**
     * 从缓存移除车源
     */
    private void removeFromFrequent(BrowseService.BrowseCarModel model) {
        // Removes a record from allBrowseCars, matching on both clueId and lastTime because the
        // same car can be stored once per browse; when several records match, the last one found
        // is removed.
        if (model == null || EmptyUtil.isEmpty(allBrowseCars)) {
            return;
        }
        BrowseService.BrowseCarModel needsRemove = null;
        for (BrowseService.BrowseCarModel carModel : allBrowseCars) {
            if (carModel == null) {
                continue;
            }
            if (TextUtils.isEmpty(carModel.clueId)) {
                continue;
            }
            if (carModel.clueId.equals(model.clueId) && carModel.lastTime == model.lastTime) {
                // 浏览日期一样才认为一样
                needsRemove = carModel;
            }
        }
        if (needsRemove != null) {
            // If the removed record lay inside the range already paged, loadedCount drops by one
            // so the next page starts at the right record. For example, with loadedCount 20,
            // removing index 3 gives 19, which is where the record formerly at index 20 now sits.
            if (allBrowseCars.indexOf(needsRemove) < loadedCount) {
                loadedCount--;
            }
            allBrowseCars.remove(needsRemove);
        }
    }

    /**
     * 删除车源
     */
    private void deleteBrowseCars(List<BrowseService.BrowseCarModel> models) {
        // Removes each car from displayItems, browseCars, allBrowseCars and the adapter. When a
        // car's date group becomes empty, the group and its date row are removed too. The records
        // are then deleted from BrowseService storage and the last-in-date flags are recomputed.
        if (EmptyUtil.isEmpty(models)) {
            return;
        }
        for (BrowseService.BrowseCarModel carModel : models) {
            if (carModel == null) {
                continue;
            }
            displayItems.remove(carModel);
            browseCars.remove(carModel);
            removeFromFrequent(carModel);
            if (adapter != null) {
                adapter.removeItem(carModel);
                adapter.notifyDataSetChanged();
            }

            // 删除后，如果当前日期没有了车源，那么应该把日期标题也删除了
            String browseDate = carModel.browseDate;
            if (EmptyUtil.isEmpty(dateGroups) || TextUtils.isEmpty(browseDate)) {
                continue;
            }
            List<BrowseService.BrowseCarModel> dateCars = dateGroups.get(browseDate);
            if (!EmptyUtil.isEmpty(dateCars)) {
                dateCars.remove(carModel);
            }
            if (EmptyUtil.isEmpty(dateCars)) {
                // 同一天的车源没了，应该把日期头也删了
                dateGroups.remove(browseDate);
                removeDateHeader(browseDate);
            }
        }
        // 同步删除本地浏览记录
        Common.getService(BrowseService.class).deleteBrowseCars(models);

        // 重新更新每个日期的最后一项标志
        updateDateLastFlags();

        // Only when no further pages exist can the last row be the tip card. Its total is set to
        // the number of remaining loaded cars, so 12 cars with 2 deleted shows 10.
        if (hasMore || EmptyUtil.isEmpty(displayItems)) {
            return;
        }
        // 最后一项为提示卡片时更新总数
        int pos = displayItems.size() - 1;
        BrowseService.BrowseCarModel tipCarModel = displayItems.get(pos);
        if (tipCarModel != null && tipCarModel.viewType == BrowseService.BrowseCarModel.TYPE_TIP) {
            tipCarModel.browseTotal = browseCars.size();
            if (adapter != null && pos >= 0 && pos < adapter.getItemCount()) {
                adapter.notifyItemChanged(pos);
            }
        }
    }

    /**
     * 删除某个日期的日期头
     */
    private void removeDateHeader(String date) {
        // Removes the date row for this date; if several rows match, only the last one found is
        // removed.
        if (TextUtils.isEmpty(date) || EmptyUtil.isEmpty(displayItems)) {
            return;
        }
        BrowseService.BrowseCarModel foundTitleCar = null;
        for (BrowseService.BrowseCarModel carModel : displayItems) {
            if (carModel == null) {
                continue;
            }
            if (carModel.viewType == BrowseService.BrowseCarModel.TYPE_DATE && date.equals(carModel.browseDate)) {
                foundTitleCar = carModel;
            }
        }
        if (foundTitleCar != null) {
            displayItems.remove(foundTitleCar);
            adapter.removeItem(foundTitleCar);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the first car whose clueId equals id, or null when the id or the list is empty.
     */
    private BrowseService.BrowseCarModel findCarById(String id, List<BrowseService.BrowseCarModel> allCars) {
        if (TextUtils.isEmpty(id) || EmptyUtil.isEmpty(allCars)) {
            return null;
        }
        for (int i = 0; i < allCars.size(); i++) {
            if (TextUtils.equals(id, allCars.get(i).clueId)) {
                return allCars.get(i);
            }
        }
        return null;
    }

    /**
     * 加载接口数据
     */
    private void loadPage() {
        // Closes any open swipe menu, takes the next 20 stored records starting at loadedCount,
        // and requests their details. hasMore is decided here, before any response: with 45
        // records and loadedCount 40, the target of 60 is not below 45, so hasMore becomes false
        // and load-more is turned off.
        binding.recyclerView.smoothCloseMenu();
        if (browseViewModel != null && !EmptyUtil.isEmpty(allBrowseCars)) {
            // 每页20条, 每次前端分页
            int size = loadedCount;
            int pageSize = 20;
            int target = size + pageSize;
            hasMore = target < allBrowseCars.size();
            //是否允许加载更多
            binding.layoutRefresh.setEnableLoadMore(!editMode.get() && hasMore);

            pageCars.clear();
            // Indices past the end and records without a clueId are skipped, so the last page can
            // hold fewer than 20 cars.
            for (int i = size; i < target; i++) {
                if (i < 0 || i >= allBrowseCars.size()) {
                    continue;
                }
                BrowseService.BrowseCarModel carModel = allBrowseCars.get(i);
                if (carModel == null || TextUtils.isEmpty(carModel.clueId)) {
                    continue;
                }
                pageCars.add(carModel);
            }

            // 转换成ID
            String clueIds = Common.getService(BrowseService.class).getBrowseClueIds(pageCars);
            if (TextUtils.isEmpty(clueIds)) {
                return;
            }
            browseViewModel.loadBrowseCars(clueIds);
        } else {
            hasMore = false;
        }
    }

    /**
     * 加载高频车源
     */
    private void loadFrequentHeader() {
        // With fewer than three frequent cars, the header is removed if it is visible and no
        // request is sent; otherwise the frequent ids go to loadHotCars.
        if (browseViewModel == null || EmptyUtil.isEmpty(frequentCars) || frequentCars.size() < 3) {
            // hide
            if (headerBinding != null && headerBinding.getRoot().getVisibility() == View.VISIBLE) {
                binding.recyclerView.removeHeaderView(headerBinding.getRoot());
            }
            return;
        }
        String clueIds = Common.getService(BrowseService.class).getBrowseClueIds(frequentCars);
        if (TextUtils.isEmpty(clueIds)) {
            return;
        }
        browseViewModel.loadHotCars(clueIds);
    }

    /**
     * 查找一个车源，将车源的浏览时间和次数更新（两者数据（缓存和接口两个维度车源要全））
     */
    private BrowseService.BrowseCarModel findMatchedCar(List<BrowseService.BrowseCarModel> listCars, BrowseService.BrowseCarModel localCar) {
        // Finds the first remote car with the local record's clueId and returns copyData's result,
        // given the local lastTime and viewTimes.
        if (EmptyUtil.isEmpty(listCars) || localCar == null || TextUtils.isEmpty(localCar.clueId)) {
            return null;
        }
        BrowseService.BrowseCarModel targetMode = new BrowseService.BrowseCarModel();
        for (BrowseService.BrowseCarModel carModel : listCars) {
            if (carModel == null || TextUtils.isEmpty(carModel.clueId)) {
                continue;
            }
            if (carModel.clueId.equals(localCar.clueId)) {
                return carModel.copyData(carModel, localCar.lastTime, localCar.viewTimes);
            }
        }

        return !TextUtils.isEmpty(targetMode.clueId) ? targetMode : null;
    }

    /**
     * Reads the source mti, gets both view models, and tags collection logins with this page's
     * login source so the login event can be recognised. It then binds the collect results and
     * loads every stored browse record into allBrowseCars before building the frequent list.
     */
    private void initData() {
        mtiSource = getArguments() != null ? getArguments().getString("p_mti") : "";
        browseViewModel = getViewModel().get(BrowseRecordViewModel.class);
        collectViewModel = getViewModel().get(CollectViewModel.class);
        collectViewModel.setLoginSource(UserService.LoginSourceConfig.LOGIN_FROM_BROWSE_RECORD_COLLECT);

        collectViewModel.bindAddLiveData(getHostActivity(), this);
        collectViewModel.bindRemoveLiveData(getHostActivity(), this);

        allBrowseCars = new ArrayList<>();
        List<BrowseService.BrowseCarModel> allModels = Common.getService(BrowseService.class).getAllBrowseCars();
        if (!EmptyUtil.isEmpty(allModels)) {
            allBrowseCars.addAll(allModels);
        }
        buildFrequentList();
    }

    private void initRecyclerView() {
        if (binding == null) {
            return;
        }
        // Sets up a vertical list with a right-hand swipe delete menu and exposure tracking
        // whenever scrolling stops. The adapter must already exist, so initAdapter runs first.
        exposureUtils = new RecyclerExpUtils(binding.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);


        RecyclerView.ItemAnimator itemAnimator = binding.recyclerView.getItemAnimator();
        // With change animations off, notifyItemChanged on selection or collection updates redraws
        // rows without the cross-fade change animation.
        if(itemAnimator instanceof SimpleItemAnimator){
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // 滑动删除，点击删除
        binding.recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> createSwipeMenu(leftMenu, rightMenu, position));
        binding.recyclerView.setOnItemMenuClickListener((bridge, adapterPosition) -> onSwipeMenuClick(bridge, adapterPosition));

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the visible positions are tracked and then saved, so the
                // next stop reports only newly visible rows.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int[] current = exposureUtils.getVisiblePositions();
                    trackExposure(current);
                    exposedPositions = current;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        binding.recyclerView.setAdapter(adapter);
        exposureUtils = new RecyclerExpUtils(binding.recyclerView);
    }

    /**
     * Creates the header strip adapter once and reuses it. Each card shows its view count, shown
     * as 99+次 from 99 upward; for example, 7 gives 7次 and 120 gives 99+次.
     */
    private SingleTypeAdapter getHeaderAdapter() {
        if (headerAdapter == null) {
            headerAdapter = new SingleTypeAdapter<BrowseService.BrowseCarModel>(getHostActivity(), R.layout.browse_header_car_item) {
                @Override
                protected void convert(ViewHolder holder, BrowseService.BrowseCarModel data, int position) {
                    if (holder == null || data == null) return;
                    holder.setData(data);
                    BrowseHeaderCarItemBinding binding = (BrowseHeaderCarItemBinding) holder.getBinding();
                    binding.layoutBottomBanner.setModel(data);
                    binding.setPosition(position);
                    binding.setPicUrl(data.viewTimes >= 99 ? "99+次" : data.viewTimes + "次");
                    binding.setModel(data);
                }
            };
        }
        return headerAdapter;
    }

    /**
     * Builds rows from a page result. loadedCount grows by 20 but never past the stored count, so
     * 45 records give 20, then 40, then 45. On page 1 the list is emptied except for an ad row at
     * position 0, and the date groups and selection state are reset; later pages are appended.
     */
    private void handleLoadResult(Resource<Model<BrowseRecordModel>> resource) {
        // 记录已处理的浏览源数量
        loadedCount = Math.min(loadedCount + 20, allBrowseCars.size());
        if (pageIndex == 1) {
            binding.layoutRefresh.finishRefresh(); // 重置

            if (displayItems.size() > 0) {
                // clear all but ad item
                BrowseService.BrowseCarModel headerModel = displayItems.get(0);
                if (headerModel.viewType != BrowseService.BrowseCarModel.TYPE_AD) {
                    headerModel = null;
                }
                displayItems.clear();
                browseCars.clear();

                adapter.clear();
                if (headerModel != null) {
                    displayItems.add(headerModel);
                    adapter.addItem(headerModel);
                }
            }
            dateGroups.clear();
            updateSelectionState();
        } else {
            binding.layoutRefresh.finishLoadMore();
        }

        // A null data body or an empty list shows the empty view only when no cars are loaded yet,
        // so a bad later page leaves the existing rows in place.
        if (resource != null && resource.model != null) {
            BrowseRecordModel modelList = resource.model.data;
            if (modelList == null) {
                if (EmptyUtil.isEmpty(browseCars)) {
                    showEmptyView();
                }
                return;
            }
            List<BrowseService.BrowseCarModel> remoteCars = modelList.list;
            if (EmptyUtil.isEmpty(remoteCars) || EmptyUtil.isEmpty(pageCars)) {
                if (EmptyUtil.isEmpty(browseCars)) {
                    showEmptyView();
                }
                return;
            }
            // Rows follow the order of the stored page, not the server response, and stored
            // records that the server did not return are skipped.
            for (BrowseService.BrowseCarModel localCar : pageCars) {
                if (localCar == null || TextUtils.isEmpty(localCar.clueId)) {
                    continue;
                }
                // 用本地浏览记录匹配接口返回的车源
                BrowseService.BrowseCarModel remoteCar = findMatchedCar(remoteCars, localCar);
                if (remoteCar == null) {
                    continue;
                }
                // Each car's date label comes from its stored lastTime, and the car joins that
                // date's group, which updateDateLastFlags reads afterwards.
                String browseDate = TimeUtil.formatRelativeDate(remoteCar.lastTime);
                remoteCar.browseDate = browseDate;

                if (!TextUtils.isEmpty(browseDate)) {
                    if (dateGroups.containsKey(browseDate)) {
                        List<BrowseService.BrowseCarModel> browseCars = dateGroups.get(remoteCar.browseDate);
                        if (EmptyUtil.isEmpty(browseCars)) {
                            browseCars = new ArrayList<>();
                        }
                        browseCars.add(remoteCar);
                        dateGroups.put(remoteCar.browseDate, browseCars);
                    } else {
                        List<BrowseService.BrowseCarModel> browseCars = new ArrayList<>();
                        browseCars.add(remoteCar);
                        dateGroups.put(remoteCar.browseDate, browseCars);
                    }
                }
                // 生成日期头
                if (!hasDateHeader(browseDate)) {
                    BrowseService.BrowseCarModel dateCar = new BrowseService.BrowseCarModel();
                    dateCar.viewType = BrowseService.BrowseCarModel.TYPE_DATE;
                    dateCar.browseDate = remoteCar.browseDate;
                    displayItems.add(dateCar);
                    adapter.addItem(dateCar);
                }

                displayItems.add(remoteCar);
                browseCars.add(remoteCar);

                adapter.addItem(remoteCar);
            }
            updateDateLastFlags();
            // 没有更多数据时，在末尾插入提示卡片
            if (!EmptyUtil.isEmpty(browseCars) && !hasMore) {
                BrowseService.BrowseCarModel tipCarModel = new BrowseService.BrowseCarModel();
                tipCarModel.viewType = BrowseService.BrowseCarModel.TYPE_TIP;
                tipCarModel.browseTotal = browseCars.size();
                displayItems.add(tipCarModel);
                adapter.addItem(tipCarModel);
            }

            if (EmptyUtil.isEmpty(browseCars)) {
                showEmptyView();
            } else {
                showContentView();
                adapter.notifyDataSetChanged();
                // Initial exposure is tracked once, 1s after the first filled result, because no
                // scroll has yet happened to trigger it.
                if (firstLoad) {
                    ThreadManager.postOnUiDelayed(() -> trackInitialExposure(), 1000);
                    firstLoad = false;
                }
            }

        } else {
            if (EmptyUtil.isEmpty(browseCars)) {
                showEmptyView();
            }
        }
    }

    /**
     * Registers three row types on the adapter: car rows wired to editMode and the click handlers,
     * date rows, and the total card.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter<>(getContext(), displayItems);
        }

        // 车源
        BrowseCarViewType carViewItem = new BrowseCarViewType();
        carViewItem.setSelectMode(editMode);
        carViewItem.setClickListener(new BrowseCarViewType.BrowseCarClickListener() {
            @Override
            public void onItemClick(int position, BrowseService.BrowseCarModel carModel) {
                BrowseRecordFragment.this.onCarClick(position, carModel);
            }

            @Override
            public void onFavoriteClick(int position, BrowseService.BrowseCarModel carModel) {
                BrowseRecordFragment.this.onCollectClick(position, carModel);
            }
        });
        adapter.addItemViewType(carViewItem);
        // 日期
        adapter.addItemViewType(new BrowseDateViewType());
        // 共计
        adapter.addItemViewType(new BrowseTipViewType(getHostActivity()));
    }

    /**
     * 计算高频车源：合并重复车源的浏览次数，最多保留10个
     */
    private void buildFrequentList() {
        // Merges stored records by clueId, adding the view counts of repeats onto the entry made
        // for the first occurrence. A first occurrence with 0 views is set to 1 on the stored
        // record before copyOne is called.
        frequentCars = new ArrayList<>();
        for (int i = 0; i < allBrowseCars.size(); i++) {
            BrowseService.BrowseCarModel copyModel = allBrowseCars.get(i);

            BrowseService.BrowseCarModel localCar = findCarById(copyModel.clueId, frequentCars);
            if (localCar != null) {
                localCar.viewTimes += copyModel.viewTimes;
            } else {
                if (copyModel.viewTimes == 0) {
                    copyModel.viewTimes = 1;
                }
                BrowseService.BrowseCarModel newCar = copyModel.copyOne(copyModel);
                frequentCars.add(newCar);
            }
        }
        // Only the first ten distinct cars, in stored order, are kept; the hot-car observer sorts
        // the strip by count later.
        if (frequentCars.size() > 10) {
            frequentCars = frequentCars.subList(0, 10);
        }
    }

    /**
     * Inflates the header, wires the exposure helper, and tracks the first three positions
     * immediately. It then sets up the horizontal list and click handling, and attaches the header
     * to the main list.
     */
    private void showHeaderList(List<BrowseService.BrowseCarModel> data) {
        headerCars = data;
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.browse_car_header_layout, null, false);
        frequencyHelper = new FrequencyBrowseBeseenHelper(headerBinding.recyclerView);
        frequencyHelper.attachScrollListener(mtiSource);
        frequencyHelper.setCarModels(data);
        frequencyHelper.trackExposure(new int[]{0, 1, 2});

        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        headerBinding.recyclerView.setLayoutManager(manager);
        MultiTypeAdapter headerAdapterLocal = getHeaderAdapter();
        headerAdapterLocal.addItems(data);
        headerBinding.recyclerView.setAdapter(headerAdapterLocal);
        headerBinding.recyclerView.setNestedScrollingEnabled(false);

        // Cards are spaced 10dp apart through SpacesItemDecoration.
        int leftMargin = ScreenUtil.dp2px(10f);
        headerBinding.recyclerView.addItemDecoration(new SpacesItemDecoration(leftMargin));
        headerAdapterLocal.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // Clicks are resolved against headerCars, which the observer replaces on refresh;
                // positions past its end are ignored.
                if (position >= headerCars.size()) return;

                BrowseService.BrowseCarModel carModel = headerCars.get(position);
                Common.getService(OpenAPIService.class).openNativePage(getHostActivity(), carModel.carDetailUrl, "", "",
                        MtiTrackCarExchangeConfig.buildPageMti("buy_browse-history", "frequent_browse", "car", String.valueOf(position)));
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.BUY_BROWSE_HISTORY.getName(), "", BrowseRecordFragment.class.getSimpleName())
                        .setPMti(mtiSource)
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("buy_browse-history", "frequent_browse", "car", String.valueOf(position)))
                        .put("carid", carModel.clueId)
                        .getParams());
            }
        });

        binding.recyclerView.addHeaderView(headerBinding.getRoot());

    }

    private void initRefresh() {
        if (binding == null) {
            return;
        }
        binding.layoutRefresh.setOnRefreshListener(layout -> onRefresh(layout));
        binding.layoutRefresh.setOnLoadMoreListener(layout -> onLoadMore(layout));
    }

    private void initTitleBar() {
        if (binding == null) {
            return;
        }
        // Binds the title bar, routes root clicks to handleClick, and shows the edit action only
        // when stored records exist. allBrowseCars must already have been set by initData.
        titleBinding = DataBindingUtil.bind(binding.titleBar.getRoot());
        if (titleBinding == null) {
            return;
        }
        binding.setOnClickListener(this);
        binding.setSelectAllState(editMode);

        titleBinding.setShowActionView(allBrowseCars.size() > 0);
        titleBinding.setActionName(getAppResources().getString(R.string.browse_edit));
        titleBinding.tvAction.setTextColor(getAppResources().getColor(R.color.common_black_light1));
        titleBinding.setTitleName(getAppResources().getString(R.string.browse_title));


    }

    /**
     * True only when position is in the last saved snapshot.
     */
    private boolean isExposed(int position) {
        if (this.exposedPositions == null) {
            return false;
        }
        for (int i = 0; i < exposedPositions.length; i++) {
            if (exposedPositions[i] != position) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Works like the idle-scroll path: tracks the visible rows and saves them as the last
     * snapshot.
     */
    private void trackInitialExposure() {
        int[] position = exposureUtils.getVisiblePositions();
        trackExposure(position);
        exposedPositions = position;
    }

    /**
     * The left menu is left empty; only the right one can get the delete item.
     */
    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        // 滑动删除
        buildSwipeMenu(rightMenu, position);
    }

    private void onSwipeMenuClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        if (menuBridge == null) {
            return;
        }
        menuBridge.a();
        // 删除
        if (menuBridge.b() == 0) {
            showDeleteDialog(adapterPosition);
        }
    }

    /**
     * A pull-down restarts paging from page 1 with nothing loaded and re-reads the stored records.
     * displayItems is cleared later, in handleLoadResult, when the page 1 result arrives.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadedCount = 0;
        browseCars.clear();
        allBrowseCars.clear();
        List<BrowseService.BrowseCarModel> allModels = Common.getService(BrowseService.class).getAllBrowseCars();
        if (!EmptyUtil.isEmpty(allModels)) {
            allBrowseCars.addAll(allModels);
        }
        loadData();
    }

    /**
     * Each pull-up moves to the next page. loadPage works out its range from the number of stored
     * records already handled, not from pageIndex.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        loadPage();
    }

    private FrequencyBrowseBeseenHelper frequencyHelper;

    /**
     * Scrolls to the top and redraws every row.
     */
    private void scrollToTop() {
        binding.recyclerView.scrollToPosition(0);
        adapter.notifyDataSetChanged();
    }

    /**
     * Without a network, shows the error view. With stored records, it requests the first page,
     * rebuilds the frequent cars and requests the header; buildFrequentList must run before
     * loadFrequentHeader because the header reads frequentCars. With no records, it ends the
     * refresh and shows the empty view.
     */
    private void loadData() {
        if (!NetworkUtil.isNetworkAvailable()) {
            // 网络不可用
            showErrorView();
            return;
        }

        if (browseViewModel != null && !EmptyUtil.isEmpty(allBrowseCars)) {
            loadPage();
            buildFrequentList();
            loadFrequentHeader();
        } else {
            binding.layoutRefresh.finishRefresh();
            showEmptyView();
        }
    }

    /**
     * Flips allSelected and applies it to each row with a clueId; handleClick then calls
     * updateSelectionState to recompute the bottom bar.
     */
    private void toggleSelectAll() {
        if (EmptyUtil.isEmpty(displayItems)) {
            return;
        }
        allSelected = !allSelected;
        binding.ivSelect.setSelected(allSelected);
        for (int i = 0; i < displayItems.size(); i++) {
            BrowseService.BrowseCarModel carModel = displayItems.get(i);
            if (carModel == null || TextUtils.isEmpty(carModel.clueId)) {
                continue;
            }
            carModel.isSelected = allSelected;
            if (adapter != null && i < adapter.getItemCount()) {
                adapter.notifyItemChanged(i);
            }
        }

        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.BUY_BROWSE_HISTORY.getName(), "", BrowseRecordFragment.class.getSimpleName())
                .setPMti(mtiSource)
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("buy_browse-history", "bottom", "is_all", ""))
                .put("checked", allSelected ? "1" : "0")
                .getParams());
    }

    /**
     * The edit action is shown only when at least one car is loaded.
     */
    private void showContentView() {
        if (binding == null) {
            return;
        }
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingLayout.dismiss();
        binding.layoutError.getRoot().setVisibility(View.GONE);
        binding.layoutNoRecod.getRoot().setVisibility(View.GONE);
        binding.llContent.setVisibility(View.VISIBLE);

        binding.titleBar.tvAction.setVisibility(!EmptyUtil.isEmpty(browseCars) ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean handleClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_title_back) {
            getHostActivity().finish();

        } else if (id == R.id.refresh_button) {
            loadData();

        } else if (id == R.id.tv_action) {
            toggleEditMode();

        } else if (id == R.id.ll_select_all) {
            // updateSelectionState runs next, so the delete button and select-all indicator follow
            // the new flags.
            toggleSelectAll();
            updateSelectionState();

        } else if (id == R.id.tv_delete_all) {
            deleteSelected();

        }
        // super is called after every click, whether or not an id matched.
        return super.handleClick(v);
    }

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        EventBusService.getInstance().registerIfAbsent(this);
        initData();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = BrwoseRecordFragmentBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    protected Animation createSlideInAnimation() {
        // 不使用页面进入动画
        return null;
    }

    /**
     * Order matters: the title bar needs allBrowseCars, the recycler view needs the adapter, and
     * the observers are registered before loadData sends the first request.
     */
    @Override
    public void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
        initTitleBar();
        initRefresh();
        initAdapter();
        initRecyclerView();
        observeData();

        showLoadingView();
        loadData();
    }

    /**
     * Repeats the pending collect only for logins started from this page's collect action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent loginEvent) {
        if (loginEvent == null) {
            return;
        }
        if (loginEvent.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_BROWSE_RECORD_COLLECT) {
            if (pendingCollectCar != null) {
                // 登录成功的话，只有触发登录源为收藏，为该车源添加收藏
                collectViewModel.doCollect(getHostActivity(), pendingCollectCar, null);
            }
        }
    }

    /**
     * Logging out clears every collected flag on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent logoutEvent) {
        clearCollectState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.UserKickoutEvent userKickoutEvent) {
        clearCollectState();
    }

    /**
     * Marks the listed ids as collected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.UpdateCollectionLoginEvent event) {
        if (event == null) {
            return;
        }
        updateCollectState(event.mCarIds, true);
    }

    /**
     * Marks the listed ids as not collected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BatchCollectionEvent event) {
        if (event == null) {
            return;
        }
        updateCollectState(event.mCarIds, false);
    }

    /**
     * Applies a single car's collected state to every displayed row with that clueId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        if (event == null) {
            return;
        }
        String id = event.mCarId;
        if (!TextUtils.isEmpty(id) && !EmptyUtil.isEmpty(displayItems)) {
            for (int i = 0; i < displayItems.size(); i++) {
                BrowseService.BrowseCarModel carModel = displayItems.get(i);
                if (carModel == null || TextUtils.isEmpty(carModel.clueId)) {
                    continue;
                }
                if (id.equals(carModel.clueId)) {
                    carModel.isCollected = event.mIsCollection ? 1 : 0;
                    if (adapter != null) {
                        if (i >= 0 && i < adapter.getItemCount()) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets horizontal spacing for header cards. The first card gets no left gap, the last card
     * gets spacing on the left and double spacing on the right, and the others get spacing on the
     * left; with 10dp, the last card gets 10dp left and 20dp right. A single card counts as the
     * first.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

            if (parent.getChildAdapterPosition(view) == 0) {
                // 第一个item不需要左边距
                outRect.left = 0;
            } else if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = spacing * 2;
                outRect.left = spacing;
            } else {
                outRect.left = spacing;
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
        }
    }
}
