/*
 * Binds carType 201 entries to a horizontal nested RecyclerView of series items. A holder's first
 * bind creates the layout manager, decoration, MoreCarTypeItemAdapter, click listener and
 * idle-scroll exposure listener. Later binds reuse that adapter, swap items only when the list
 * differs, and may scroll back to the start. Series clicks and exposures become tracking maps
 * passed to OnTrackListener. firstLoad and scrollToTop are fields of this view type, so every
 * holder it binds shares them.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.adapter.ItemViewType;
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
 * 更全车型类统一处理类型
 */
public class BuyCarListMoreCarTypeViewType implements ItemViewType<CarModel> {
    /**
     * Held weakly; binding stops before touching the nested list once the context is gone.
     */
    private WeakReference<Context> contextRef;
    /**
     * Shared by all holders, so only the first holder set up by this instance gets the delayed
     * nudge and exposure report.
     */
    private boolean firstLoad = true;
    /**
     * Set by setScrollToTop. It is consumed only by a bind that reuses an existing adapter; a
     * first-time setup leaves it pending.
     */
    private boolean scrollToTop = false; //下次绑定时列表是否滚回顶部
    private OnTrackListener trackListener;

    public BuyCarListMoreCarTypeViewType(Context context, OnTrackListener listener) {
        contextRef = new WeakReference<>(context);
        trackListener = listener;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, CarModel carModel, int position) {
        if (holder == null || carModel == null) {
            return;
        }
        holder.setData(carModel);
        ItemBuyCarListMoreCarBinding mBinding = (ItemBuyCarListMoreCarBinding) holder.getBinding();
        mBinding.setCarModel(carModel);

        final Context context = contextRef.get();
        if (context == null) {
            return;
        }

        // A null adapter means this holder's nested list has never been set up. All one-time
        // wiring happens in this branch so listeners are not stacked on rebinds.
        if (mBinding.recyclerView.getAdapter() == null) {

            final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mBinding.recyclerView.setLayoutManager(layoutManager);

            // Guards against adding a second decoration to the same RecyclerView.
            if (mBinding.recyclerView.getItemDecorationCount() == 0) {
                mBinding.recyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dip2px(8), 0));
            }

            final MoreCarTypeItemAdapter adapter = new MoreCarTypeItemAdapter(context, R.layout.more_car_item);
            adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                    return false;
                }

                @Override
                public void onItemClick(View view, ViewHolder holder, int position) {
                    // A click counts only when the item carries non-empty bizData with a url. The
                    // url is opened first, then the click is tracked.
                    Object o = holder.getData();
                    if (o instanceof CarModel.MoreCarItemModel) {
                        CarModel.MoreCarItemModel moreCarItemModel = (CarModel.MoreCarItemModel) o;
                        if (!EmptyUtil.isMapEmpty(moreCarItemModel.bizData) && null != moreCarItemModel.bizData.get("url")) {
                            // This listener is created once per holder, while the title is read
                            // from the model the binding holds at click time.
                            Common.getService(OpenAPIService.class).openPage(context, String.valueOf(moreCarItemModel.bizData.get("url")));
                            // The click listener is created once, so the title is read from the
                            // model the binding currently holds.
                            trackSeriesClick(moreCarItemModel, mBinding.getCarModel().getTitle(), position);
                        }
                    }
                }
            });

            // Items are set before the adapter is attached, so the first layout already has data.
            adapter.setItems(carModel.carList);
            mBinding.recyclerView.setAdapter(adapter);

            // Exposure is reported each time a scroll comes to rest. The title is read from the
            // binding because the listener outlives any single bind.
            mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        try {
                            trackVisibleSeries(mBinding.recyclerView, adapter, mBinding.getCarModel().getTitle());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            if (firstLoad) {
                firstLoad = false;
                //首次加载延迟滚动并上报曝光
                ThreadManager.postOnUiDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Moves the list one pixel sideways, then reports the items visible after
                        // the 300ms delay. The title comes from the model captured at this bind.
                        mBinding.recyclerView.scrollBy(1, 0);
                        trackVisibleSeries(mBinding.recyclerView, adapter, carModel.getTitle());
                    }
                }, 300);
            }
        } else {
            // The cast relies on this RecyclerView only ever receiving a MoreCarTypeItemAdapter,
            // as set in the setup branch.
            MoreCarTypeItemAdapter adapter = (MoreCarTypeItemAdapter) mBinding.recyclerView.getAdapter();
            // Items are replaced and the adapter notified only when CollectionUtil.isEqual reports
            // a difference.
            if (!CollectionUtil.isEqual(adapter.getItems(), carModel.carList)) {
                adapter.setItems(carModel.carList);
                adapter.notifyDataSetChanged();
            }
            // The flag is cleared at once so only one bind acts on it. The smooth scroll to
            // position 0 runs now and again 100ms later.
            if (scrollToTop) {
                scrollToTop = false;
                mBinding.recyclerView.smoothScrollToPosition(0);
                //延迟后再次滚动到顶部
                ThreadManager.postOnUiDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.recyclerView.smoothScrollToPosition(0);
                    }
                }, 100);
            }
        }

        mBinding.executePendingBindings();
    }

    public void setScrollToTop(boolean scrollToTop) {
        this.scrollToTop = scrollToTop;
    }

    @Override
    public boolean isForViewType(CarModel carModel, int position) {
        // Only carType 201 entries use this item type.
        return carModel != null && 201 == carModel.carType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_more_car;
    }

    /**
     * index is the position inside the nested list and goes into the mti. A missing tagId becomes
     * the string "null" through String.valueOf.
     */
    public void trackSeriesClick(CarModel.MoreCarItemModel moreCarItemModel, String title, int index) {
        HashMap<Object, Object> map = moreCarItemModel.bizData;
        if (EmptyUtil.isMapEmpty(map)) {
            return;
        }
        try {
            String seriesId = String.valueOf(map.get("tagId"));
            if (trackListener != null) {
                Map<String, String> track = new HashMap<>();
                track.put("smrz_title", title);
                track.put("series_id", seriesId);
                track.put("p_mti", TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"));
                track.put("mti", MtiTrackCarExchangeConfig.buildPageMti(
                        PageType.LIST.getName(), "feed", "summarize_series", String.valueOf(index)));
                trackListener.onSeriesClick(track);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports each visible nested item once per call; first 1 and last 3 report positions 1, 2 and
     * 3 with those numbers in the mti.
     */
    public void trackVisibleSeries(RecyclerView recyclerView, MoreCarTypeItemAdapter adapter, String title) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (layoutManager == null) {
            return;
        }
        //上报可视item曝光
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if (adapter == null) {
            return;
        }
        for (int index = firstVisibleItemPosition; index <= lastVisibleItemPosition; index++) {

            // With no visible items both positions are -1, so the single pass is skipped here and
            // nothing is reported.
            if (index < 0 || index >= adapter.getItemCount()) {
                continue;
            }
            CarModel.MoreCarItemModel carItemModel = adapter.getItem(index);
            // A null item ends the whole call, so visible items after it are not reported.
            if (carItemModel == null) {
                return;
            }
            HashMap<Object, Object> map = carItemModel.bizData;
            // Items without bizData are skipped and the remaining ones are still reported.
            if (EmptyUtil.isMapEmpty(map)) {
                continue;
            }
            try {
                String seriesId = String.valueOf(map.get("tagId"));
                if (trackListener != null) {
                    Map<String, String> track = new HashMap<>();
                    track.put("smrz_title", title);
                    track.put("series_id", seriesId);
                    track.put("p_mti", TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"));
                    track.put("mti", MtiTrackCarExchangeConfig.buildPageMti(
                            PageType.LIST.getName(), "feed", "summarize_series", String.valueOf(index)));
                    trackListener.onSeriesExpose(track);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onSeriesClick receives one map per click; onSeriesExpose receives one map per visible item
     * per report.
     */
    public interface OnTrackListener {
        void onSeriesClick(Map<String, String> map);

        void onSeriesExpose(Map<String, String> track);
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }

    @Override
    public View getItemView() {
        return null;
    }
}
