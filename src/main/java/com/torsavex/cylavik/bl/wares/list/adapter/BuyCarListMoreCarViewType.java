/*
 * Binds a feed row that shows the cars in carModel.carList as a horizontal list. The inner
 * adapter, layout manager and scroll listener are created on the first bind of a row view; later
 * binds of that view only swap the items when they differ. Tapping a car opens the url in its
 * bizData through OpenAPIService and reports a click. Scroll stops and one delayed nudge report
 * each visible car as an exposure. Both reports go to OnTrackListener with smrz_title, carid,
 * p_mti and mti params. needInitialScroll and needScrollToTop are held by this view type, not by a
 * row, so every row bound through one instance shares them.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListMoreCarBinding;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 「更多车源列表」展示
 */
public class BuyCarListMoreCarViewType implements ItemViewType<CarModel> {
    /**
     * Held weakly so the view type does not keep the Context alive. Once it is collected,
     * bindViewHolder stops after setting the model and skips the inner list setup.
     */
    private WeakReference<Context> contextRef;
    /**
     * Cleared when the first inner adapter is created, so the delayed nudge and first exposure run
     * only once per instance, for whichever row is set up first.
     */
    private boolean needInitialScroll = true;
    /**
     * One-shot flag set through setNeedScrollToTop. It is consumed only by a bind that reuses an
     * existing inner adapter, and then it is cleared.
     */
    private boolean needScrollToTop = false;
    /**
     * May be null, in which case the tracking methods build no params and report nothing.
     */
    private OnTrackListener trackListener;

    public BuyCarListMoreCarViewType(Context context, OnTrackListener trackListener) {
        contextRef = new WeakReference<>(context);
        this.trackListener = trackListener;
    }

    public boolean hasItemView() {
        return ItemViewTypeHelper.hasItemView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_more_car;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getItemView(this);
    }

    /**
     * Stores the model on the holder and binding, then either sets up the inner list for a fresh
     * view or refreshes the adapter of a recycled one. It returns quietly on a null holder or
     * model. If the Context is gone, the row keeps the new binding model but its inner list still
     * shows the old cars.
     */
    @Override
    public void bindViewHolder(ViewHolder holder, CarModel carModel, int position) {
        if (holder == null || carModel == null) {
            return;
        }
        holder.setModel(carModel);
        ItemBuyCarListMoreCarBinding binding = (ItemBuyCarListMoreCarBinding) holder.getBinding();
        binding.setCarModel(carModel);
        Context context = contextRef.get();
        if (context == null) return;
        // A null adapter means this row view has never been set up, so this branch runs once per
        // view. Recycled views take the else branch.
        if (binding.recyclerView.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            // The guard keeps a recycled view from stacking a second spacing decoration.
            if (binding.recyclerView.getItemDecorationCount() == 0) {
                binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dp2px(8), 0));
            }
            MoreCarItemAdapter adapter = new MoreCarItemAdapter(context, R.layout.more_car_item);
            adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public boolean onItemLongClick(View view, ViewHolder holder, int i) {
                    return false;
                }

                @Override
                public void onItemClick(View view, ViewHolder holder, int pos) {
                    // The model comes from the tapped item's holder, not from carModel of the
                    // outer bind.
                    Object networkModel = holder.getModel();
                    if (networkModel instanceof CarModel.MoreCarItemModel) {
                        CarModel.MoreCarItemModel model = (CarModel.MoreCarItemModel) networkModel;
                        // With no bizData or no url key, nothing opens and no click is reported.
                        if (EmptyUtil.isEmptyMap(model.bizData) || model.bizData.get("url") == null) {
                            return;
                        }
                        // The title is read from binding.getCarModel(), not from the captured
                        // carModel, so a listener made on the first bind reports the row's latest
                        // title.
                        Common.getService(OpenAPIService.class).openPage(context, String.valueOf(model.bizData.get("url")));
                        //点击卖三化主打车
                        trackMoreCarClick(model, binding.getCarModel().getTitle(), pos);
                    }
                }
            });
            // Seeds the adapter with the first bind's list. Later binds replace it in the else
            // branch.
            adapter.setItems(carModel.carList);
            binding.recyclerView.setAdapter(adapter);

            // Added only in the set-up branch, so a recycled view never collects duplicate
            // listeners and duplicate exposure reports.
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Later binds reuse this listener, so the reported title is read from the
                    // model the binding currently holds.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        return;
                    }
                    // Tracking errors are printed instead of thrown, so a bad bizData value cannot
                    // break scrolling.
                    try {
                        //卖三化主打车浏览
                        trackVisibleItems(binding.recyclerView, adapter, binding.getCarModel().getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (needInitialScroll) {
                needInitialScroll = false;
                delayScrollRecyclerView(binding.recyclerView, adapter, carModel);
            }
        } else {
            MoreCarItemAdapter adapter = (MoreCarItemAdapter) binding.recyclerView.getAdapter();
            // The items are replaced and the list redrawn only when CollectionUtil reports the
            // lists differ. An equal list keeps the current scroll position.
            if (!CollectionUtil.isEqual(adapter.getItems(), carModel.carList)) {
                adapter.setItems(carModel.carList);
                adapter.notifyDataSetChanged();
            }
            if (needScrollToTop) {
                needScrollToTop = false;
                binding.recyclerView.smoothScrollToPosition(0);
                // The scroll to the first item is issued again 100 ms later on the UI thread.
                ThreadManager.postOnUiDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.recyclerView.smoothScrollToPosition(0);
                    }
                }, 100);
            }
        }

        // Applies the pending data-binding changes now instead of on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public boolean isForViewType(CarModel carModel, int i) {
        // Claims only models whose carType is 202.
        return carModel != null && 202 == carModel.carType;
    }

    public static interface OnTrackListener {
        /**
         * cpcAdTracking travels beside the params map rather than inside it.
         */
        void onExposure(Map<String, String> params, String cpcAdTracking);

        void onClick(Map<String, String> params, String cpcAdTracking);
    }

    public void setNeedScrollToTop(boolean needScrollToTop) {
        this.needScrollToTop = needScrollToTop;
    }

    /**
     * After 300 ms, scrolls the list by 1 px horizontally and then reports the visible cars. It
     * uses the title of the carModel captured when the task was scheduled.
     */
    private void delayScrollRecyclerView(final RecyclerView recyclerView, final MoreCarItemAdapter adapter, CarModel carModel) {
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollBy(1, 0);
                trackVisibleItems(recyclerView, adapter, carModel.getTitle());
            }
        }, 300);
    }


    /**
     * 点击卖三化主打车
     */
    public void trackMoreCarClick(CarModel.MoreCarItemModel model, String smrzTitle, int index) {
        // The click is dropped when bizData is empty. Missing clueId or cpcAdTracking keys become
        // the string "null" through String.valueOf.
        HashMap<Object, Object> modelBizData = model.bizData;
        if (EmptyUtil.isEmptyMap(modelBizData)) return;
        try {
            String carId = String.valueOf(modelBizData.get("clueId"));
            String cpcAdTracking = String.valueOf(modelBizData.get("cpcAdTracking"));
            if (trackListener != null) {
                Map<String, String> moreCarExposureParams = new HashMap<>();
                moreCarExposureParams.put("smrz_title", smrzTitle);
                moreCarExposureParams.put("carid", carId);
                moreCarExposureParams.put("p_mti", TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"));
                // The mti ends in the tapped index, so a tap on the fourth car (pos 3) gives an
                // index part of "3".
                moreCarExposureParams.put("mti", MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "feed", "summarize_car", String.valueOf(index)));
                trackListener.onClick(moreCarExposureParams, cpcAdTracking);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 卖三化主打车浏览
     */
    public void trackVisibleItems(RecyclerView recyclerView, MoreCarItemAdapter adapter, String itemTitle) {
        // The cast relies on bindViewHolder having installed a LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }
        // With nothing laid out both positions are NO_POSITION (-1). The loop then runs once with
        // i = -1, and the bounds check skips it.
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        if (adapter == null) {
            return;
        }
        // Every visible index is reported on each call, so a car that stays on screen is reported
        // again at every scroll stop.
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            if (i < 0 || i >= adapter.getItemCount()) {
                continue;
            }
            CarModel.MoreCarItemModel moreCarItemModel = adapter.getItem(i);
            if (moreCarItemModel == null) {
                return;
            }
            // Items without bizData are skipped, and the remaining visible items are still
            // reported.
            HashMap<Object, Object> bizData = moreCarItemModel.bizData;
            if (EmptyUtil.isEmptyMap(bizData)) {
                continue;
            }
            try {
                String carId = String.valueOf(bizData.get("clueId"));
                String cpcAdTracking = String.valueOf(bizData.get("cpcAdTracking"));
                if (trackListener != null) {
                    Map<String, String> commercialParams = new HashMap<>();
                    commercialParams.put("smrz_title", itemTitle);
                    commercialParams.put("carid", carId);
                    commercialParams.put("p_mti", TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"));
                    // Here the mti index is the car's adapter position i. For example, cars 2 to 4
                    // on screen give three reports with "2", "3" and "4".
                    commercialParams.put("mti", MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "feed", "summarize_car", String.valueOf(i)));
                    trackListener.onExposure(commercialParams, cpcAdTracking);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }
}
