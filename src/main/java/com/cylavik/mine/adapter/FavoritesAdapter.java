/*
 * Backs a ListView-style list of favorited cars, with one data-binding row per DataBean showing
 * car info, a column of rating rows, an appointment button and a horizontal strip of similar cars.
 * getView binds each row through the private bind helpers in a fixed order. Tapping a row's
 * content either collapses its strip or fills it, from the cached similarityList or from a
 * FavoritesViewModel request, and then calls notifyDataSetChanged so every row rebinds. Per-car
 * state (isSelected, isOpen, scollX) lives in the DataBean itself, so it survives row recycling,
 * and the strip's scroll listener writes its offset back into scollX. The context must be an
 * Activity that is also a LifecycleOwner, because click handlers and the observer cast it.
 */
package com.cylavik.mine.adapter;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.network.model.FavoritesModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.ImService;
import com.oblalor.android.statistic.track.collection.FavoritesAppointClickTrack;
import com.oblalor.android.statistic.track.collection.FavoritesFindSameClickTrack;
import com.oblalor.android.statistic.track.collection.NewFavoritesAppointClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.oblalor.android.view.HSpacesItemDecoration;
import com.cylavik.android.network.Model;
import com.cylavik.framework.core.service.AppointmentService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.ItemCompareInfoLayoutBinding;
import com.cylavik.mine.databinding.ItemFavoritesLayoutBinding;
import com.cylavik.mine.viewmodel.FavoritesViewModel;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class FavoritesAdapter extends BaseAdapter {

    private Context context;
    /**
     * The adapter's own list of rows. setData replaces its contents rather than keeping the
     * caller's list, so later changes to that list do not reach the adapter until setData is
     * called again.
     */
    private final List<FavoritesModel.DataBean> dataList;
    private LayoutInflater inflater;
    /**
     * Whether rows show batch-selection state. Every bound row receives it, and turning it on
     * closes all open similar strips.
     */
    private boolean selectMode;
    /**
     * Parent mti for the new appointment click track. It stays empty until setSourcePage is
     * called.
     */
    private String sourcePage = "";

    /**
     * One pool shared by every row's similar-car RecyclerView, so item views that leave one row's
     * strip can be reused by another.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    public FavoritesAdapter(Context context) {
        dataList = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * Requires a non-null list. The beans themselves are kept by reference, so flags set later,
     * such as isOpen and scollX, are written into the caller's objects.
     */
    public void setData(List<FavoritesModel.DataBean> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Joins, with commas, the clueId of each item whose car is selected and drops the final comma:
     * selected ids 11 and 12 give "11,12". With none selected the builder stays empty and "" is
     * returned. Every item must carry a non-null car.
     */
    public String getSelectedClueIds() {
        StringBuilder builder = new StringBuilder();
        for (FavoritesModel.DataBean item : dataList) { //筛选
            if (item.car.isSelected) {
                builder.append(item.car.clueId);
                builder.append(",");
            }
        }
        return builder.length() == 0 ? "" : builder.substring(0, builder.length() - 1);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a bean across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemFavoritesLayoutBinding binding;
        View view;
        // A recycled view already carries its binding in its tag. A new row is inflated only when
        // no view is offered, and its binding is tagged for later reuse.
        if (convertView == null) {
            binding = ItemFavoritesLayoutBinding.inflate(inflater, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            view = convertView;
            binding = (ItemFavoritesLayoutBinding) view.getTag();
        }

        FavoritesModel.DataBean dataBean = dataList.get(position);
        // The bind helpers run only for non-null beans. bindFindSameClick reads dataBean.car
        // without its own check, so it relies on this guard.
        if (dataBean != null) {
            //绑定收藏车源的基本信息
            bindCarInfo(dataBean.car, binding);
            //绑定车源各项评级信息
            bindRatings(dataBean.ratingList, binding);
            //绑定相似车源列表
            bindSimilarityList(dataBean, binding);
            //绑定预约按钮点击事件
            bindAppointButton(dataBean.car, binding);
            bindFindSameClick(dataBean, binding);
            // Applies the values set above right away, so the row is measured with the current
            // bean's data.
            binding.executePendingBindings();
        }
        // This runs after binding and even for a null bean, so while the adviser experiment is on,
        // the price view text is replaced on every row.
        if (AbTestServiceImpl.getInstance().isAppointAdviserEnabled()) {
            binding.priceView.setText("预约顾问");
        }
        return view;
    }

    /**
     * 绑定收藏车源的基本信息
     */
    private void bindCarInfo(FavoritesModel.DataBean.Car car, ItemFavoritesLayoutBinding binding) {
        // isSelected and isOpen are read from the car rather than from the row. This keeps check
        // state and expanded strips correct after a row is recycled for another bean.
        if (car != null && binding != null) {
            binding.setCar(car);
            //批量操作的check状态绑定
            binding.setSelected(this.selectMode);
            //车源状态展示绑定
            binding.setChecked(FavoritesModel.showFavoriteStatus(car.status, binding.deleteIcon, binding.arrowIcon));
            //单个车源的选中状态绑定
            binding.setOnSale(car.isSelected);
            //相似车源展开状态绑定
            binding.setShowDelete(car.isOpen);
        }
    }

    /**
     * 绑定各项评级信息
     */
    private void bindRatings(List<FavoritesModel.DataBean.ItemRating> ratingList, ItemFavoritesLayoutBinding binding) {
        // Clears the rating rows left by the previous bean before adding new ones. Without this, a
        // recycled row would pile up rows from every bean it had shown.
        if (binding != null) {
            binding.containerLayout.removeAllViews();
        }
        if (!Utils.isEmpty(ratingList) && binding != null) {
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Null ratings are skipped. Each remaining rating inflates its own
            // item_compare_info_layout binding with no parent, and the result is appended to
            // containerLayout.
            for (int i = 0; i < ratingList.size(); i++) {
                FavoritesModel.DataBean.ItemRating rating = ratingList.get(i);
                if (rating != null) {
                    ItemCompareInfoLayoutBinding itemBinding = DataBindingUtil.bind(
                            inflater.inflate(R.layout.item_compare_info_layout, null));
                    itemBinding.setItemRating(rating);
                    itemBinding.executePendingBindings();
                    itemBinding.ratingBar.setRating(rating.level);
                    // The top margin is chosen by index, 16dp when i is 0 and 7dp otherwise, and
                    // is written into the one params object passed to every addView.
                    if (i == 0) {
                        params.topMargin = UiUtils.dp2px(16);
                    } else {
                        params.topMargin = UiUtils.dp2px(7);
                    }
                    binding.containerLayout.addView(itemBinding.getRoot(), params);
                }
            }
        }
    }

    /**
     * 绑定相似车源列表
     */
    private void bindSimilarityList(FavoritesModel.DataBean dataBean, ItemFavoritesLayoutBinding binding) {
        // Does nothing unless the bean has a non-empty similarityList and the row has a
        // recyclerView. Each bind creates a fresh SimilarityCarAdapter and
        // FullyLinearLayoutManager for the strip.
        if (dataBean != null && !Utils.isEmpty(dataBean.similarityList) && binding != null && binding.recyclerView != null) {
            SimilarityCarAdapter adapter = new SimilarityCarAdapter(context, dataBean.similarityList,
                    R.layout.item_similar_vehicle_layout);
            LinearLayoutManager layoutManager = new FullyLinearLayoutManager(context);
            layoutManager.setInitialPrefetchItemCount(3);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setRecycledViewPool(recycledViewPool);
            binding.recyclerView.setHasFixedSize(true);
            // The spacing decoration is added only once per RecyclerView, because a recycled row
            // already has it and adding it again would stack the gaps.
            if (binding.recyclerView.getItemDecorationCount() == 0) {
                binding.recyclerView.addItemDecoration(new HSpacesItemDecoration(
                        UiUtils.dp2px(16), UiUtils.dp2px(16), UiUtils.dp2px(5)));
            }

            binding.recyclerView.setAdapter(adapter);
            // Replaces the listeners left by the row's previous bean, so later scroll and layout
            // events update this bean only.
            bindScrollListener(dataBean, binding);

            // Restores the saved horizontal offset by scrolling the difference between scollX and
            // what computeScrollOffset measures now. A saved 600 with a measured 0 (no first
            // visible view yet) scrolls the full 600. A scollX of 0, as set on expand, leaves the
            // strip at its start.
            int offset = dataBean.car.scollX - computeScrollOffset(binding);
            binding.recyclerView.scrollBy(offset, 0);
        }
    }

    /**
     * 绑定预约按钮点击事件
     */
    private void bindAppointButton(FavoritesModel.DataBean.Car car, ItemFavoritesLayoutBinding binding) {
        // The click handler casts context to Activity, so the adapter needs an Activity context.
        if (car != null && binding != null) {
            // Each tap sends both the old and the new appointment click track, the new one
            // carrying the fixed mti and sourcePage as parent, before deciding what to open.
            binding.priceView.setOnClickListener(v -> {
                FavoritesAppointClickTrack track = new FavoritesAppointClickTrack((Activity) context);
                track.setClueId(car.clueId);
                track.asyncCommit();
                NewFavoritesAppointClickTrack mNewFavoritesAppointClickTrack = new NewFavoritesAppointClickTrack((Activity) context);
                mNewFavoritesAppointClickTrack.setClueId(car.clueId);
                mNewFavoritesAppointClickTrack.setMti("5.5.39.collection_list.91");
                mNewFavoritesAppointClickTrack.setParentMti(sourcePage);
                mNewFavoritesAppointClickTrack.asyncCommit();
                String status = car.status;
                // Only status "0" may book. If context is an Activity and the adviser experiment
                // is on, the appointment service opens; otherwise an IM chat starts with the
                // logged-in phone. Any other status shows a toast built from car_appoint_tips and
                // that status's message.
                if ("0".equals(status)) {
                    // 预约流程AB实验判断
                    if ((context instanceof Activity) && AbTestServiceImpl.getInstance().isAppointAdviserEnabled()) {
                        final AppointmentService mAppointmentService = Common.getInstance().getService(AppointmentService.class);
                        mAppointmentService.openAppointmentWithParams((Activity) context, car.clueId, "901577071413", "");
                    } else {
                        ImService.getInstance().startChat((Activity) context, UserHelper.getInstance().getLoginPhone(),
                                car.clueId, "collection_package", "", "5.5.39.collection_list.91");
                    }
                } else {
                    ToastUtil.showActionToast(String.format(context.getString(R.string.car_appoint_tips),
                            FavoritesModel.getCarStatusMsg(status)));
                }
            });
        }
    }

    /**
     * 绑定单个车源查找相似的点击事件
     * 若已展开相似车源，此时点击仅收起相似车源
     */
    private void bindFindSameClick(FavoritesModel.DataBean dataBean, ItemFavoritesLayoutBinding binding) {
        // dataBean itself is not checked here, so callers pass only non-null beans, as getView
        // does.
        if (dataBean.car != null && binding != null) {
            binding.contentLayout.setOnClickListener(v -> {
                FavoritesModel.DataBean.Car item = dataBean.car;
                // Tapping an open row only collapses it, without tracking. notifyDataSetChanged
                // then rebinds all rows.
                if (item.isOpen) {
                    item.isOpen = !item.isOpen;
                    binding.setShowDelete(item.isOpen);
                    notifyDataSetChanged();
                    return;
                }
                FavoritesFindSameClickTrack trace = new FavoritesFindSameClickTrack((Activity) context);
                trace.setClueId(dataBean.car.clueId);
                trace.asyncCommit();
                //如果已有相似车源，直接展示
                if (!Utils.isEmpty(dataBean.similarityList)) {
                    dataBean.car.isOpen = !dataBean.car.isOpen;
                    dataBean.car.scollX = 0;
                    binding.setShowDelete(dataBean.car.isOpen);
                    bindSimilarityList(dataBean, binding);
                    notifyDataSetChanged();
                    refreshSimilarVisibleItems(binding);
                } else {
                    // With no cached list, a new view model is made for each tap. The observer is
                    // attached before loadSimilarity runs so the reply is not missed. The loading
                    // image and edit mode set to true mark the request as in progress until the
                    // observer clears edit mode.
                    FavoritesViewModel viewModel = new FavoritesViewModel();
                    loadSimilarityCars(viewModel, binding, dataBean);
                    Uri uri = new Uri.Builder().scheme("res")
                            .path(String.valueOf(R.drawable.find_same_loading)).build();
                    DraweeViewBindingAdapter.setImageUri(binding.logoImage, uri);
                    binding.setEditMode(true);
                    viewModel.loadSimilarity(dataBean.car.clueId);
                }
            });
        }
    }

    /**
     * The context must be a LifecycleOwner. Status 2 is treated as success: a non-empty item list
     * replaces similarityList, rebinds the strip, flips isOpen and resets scollX to 0, while an
     * empty list shows a toast instead. Edit mode is cleared on every delivered value, whatever
     * its status.
     */
    private void loadSimilarityCars(FavoritesViewModel viewModel, ItemFavoritesLayoutBinding binding, FavoritesModel.DataBean dataBean) {
        viewModel.observeSimilarity((LifecycleOwner) context, new BaseObserver<Resource<Model<FavoritesModel.DataBean.Similarity>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<FavoritesModel.DataBean.Similarity>> similarityModelResource) {
                final int status = similarityModelResource.status;
                // 请求成功
                if (status == 2) {
                    if (!Utils.isEmpty(similarityModelResource.data.data.items)) {
                        dataBean.similarityList.clear();
                        dataBean.similarityList.addAll(similarityModelResource.data.data.items);
                        bindSimilarityList(dataBean, binding);
                        dataBean.car.isOpen = !dataBean.car.isOpen;
                        dataBean.car.scollX = 0;
                        binding.setShowDelete(dataBean.car.isOpen);
                        notifyDataSetChanged();
                        refreshSimilarVisibleItems(binding);
                    } else {
                        ToastUtil.showActionToast("这辆车暂无相似车源哦");
                    }
                }
                binding.setEditMode(false);
            }
        });
    }

    //监听列表滑动曝光
    private void bindScrollListener(final FavoritesModel.DataBean dataBean, final ItemFavoritesLayoutBinding binding) {
        // 布局完成后，展开状态下刷新曝光
        Object oldListener = binding.recyclerView.getTag();
        // The layout listener is stored in the recyclerView's tag so that the one added for the
        // row's previous bean can be found and removed. Otherwise each rebind would add another
        // listener holding an old bean.
        if (oldListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(
                    (ViewTreeObserver.OnGlobalLayoutListener) oldListener);
        }
        ViewTreeObserver.OnGlobalLayoutListener layoutListener =
                () -> {
                    // After any layout pass, an open strip reports its completely visible cars
                    // again.
                    if (dataBean.car != null && dataBean.car.isOpen) {
                        refreshSimilarVisibleItems(binding);
                    }
                };
        binding.recyclerView.setTag(layoutListener);
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // Drops the scroll listeners from earlier binds so that only this bean's offset is
        // updated.
        binding.recyclerView.clearOnScrollListeners();
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops, the new offset is saved into the bean and the visible cars
                // are reported. While the strip is dragging or settling, pending exposure tracking
                // is cancelled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateScrollOffset(dataBean, binding);
                    refreshSimilarVisibleItems(binding);
                } else {
                    SimilarityCarAdapter adapter = (SimilarityCarAdapter) binding.recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.cancelBeseenTrack();
                    }
                }
            }
        });
    }

    /**
     * Reports the strip's completely visible range to its SimilarityCarAdapter, skipping hidden
     * strips and strips with no adapter or layout manager. The casts require a LinearLayoutManager
     * and a SimilarityCarAdapter. If no item is fully visible, RecyclerView gives NO_POSITION (-1)
     * for both ends, and those values are passed on unchanged.
     */
    public void refreshSimilarVisibleItems(ItemFavoritesLayoutBinding binding) {
        if (binding != null && binding.recyclerView != null
                && binding.recyclerView.getVisibility() == View.VISIBLE) {
            if (binding.recyclerView.getAdapter() == null) return;
            if (binding.recyclerView.getLayoutManager() == null) return;
            final int first = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            final int lastVisibleItemPosition = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            ((SimilarityCarAdapter) binding.recyclerView.getAdapter()).trackBeseenRange(first, lastVisibleItemPosition);
        }
    }

    /**
     * Stores in item.car.scollX the same distance that computeScrollOffset returns, measured once
     * scrolling goes idle. It returns without a change if the recyclerView, its layout manager or
     * the first visible view is missing.
     */
    private void updateScrollOffset(FavoritesModel.DataBean item, ItemFavoritesLayoutBinding binding) {
        if (binding == null || binding.recyclerView == null) {
            return;
        }

        // 根据第一个可见条目计算已滑动距离：列表起始间隔16dp，条目之间间隔5dp
        if (binding.recyclerView.getLayoutManager() == null) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        final int position = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager.findViewByPosition(position);
        if (view == null) {
            return;
        }
        // left holds the first visible view's right edge and right holds its width.
        int left = view.getRight();
        int right = view.getWidth();

        int padding = UiUtils.dp2px(16);

        int spacing = position * UiUtils.dp2px(5);
        item.car.scollX = position * right - left + right + padding + spacing;
    }

    /**
     * Estimates the scrolled distance from the first visible item, using one width for all items,
     * a 16dp leading gap and 5dp between items: position * width - rightEdge + width + 16dp +
     * position * 5dp. With dp2px(16)=48 and dp2px(5)=15, position 2, width 300 and right edge 100
     * give 600 - 100 + 300 + 48 + 30 = 878. It returns 0 when no view can be measured.
     */
    public int computeScrollOffset(ItemFavoritesLayoutBinding binding) {
        //手动滚动后，计算已经滚动的距离
        if (binding == null || binding.recyclerView == null) {
            return 0;
        }
        if (binding.recyclerView.getLayoutManager() == null) return 0;

        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        final int position = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager.findViewByPosition(position);
        if (view == null) {
            return 0;
        }
        int left = view.getRight();

        int right = view.getWidth();
        int padding = UiUtils.dp2px(16);

        int spacing = position * UiUtils.dp2px(5);
        return position * right - left + right + padding + spacing;
    }

    /**
     * Entering select mode closes every open similar strip, and leaving it reopens nothing. Every
     * item must carry a non-null car.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (this.selectMode) {
            for (FavoritesModel.DataBean item : dataList) {
                if (item.car.isOpen) {
                    item.car.isOpen = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The value becomes the parent mti of later new appointment click tracks.
     */
    public void setSourcePage(String mti) {
        this.sourcePage = mti;
    }
}
