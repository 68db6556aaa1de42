/*
 * Renders a CarModel of carType 203 that has rankCardInfo as a ranking card holding a horizontal
 * inner RecyclerView of sub-cars, and reports click and exposure tracking to an OnTrackListener.
 * The first bind of each inner RecyclerView builds its adapter, item click listener and scroll
 * listener. Later binds reuse that adapter and reload models only when the list differs. Listeners
 * created once read the current outer position from boundPositions and the current model from the
 * holder. The adapter, view, model and position from the latest first-time setup are kept in
 * fields for retrackRankingCar and trackCardClick.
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
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemAddBuyCarListRankingCarBinding;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.RankCardInfo;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;
import com.torsavex.cylavik.bls.flexbox.GZFlexBoxRecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class AddBuyCarListRankingsViewType implements ItemViewType<CarModel> {

    /**
     * Cleared after the first inner list set up by this instance, so the delayed nudge and
     * exposure run once per instance rather than once per inner list.
     */
    private boolean needInitScroll = true;
    /**
     * Set through setNeedRefresh and consumed on the next rebind of an already set-up inner list,
     * which then scrolls back to the start.
     */
    private boolean needRefresh = false;
    /**
     * These four fields are written only in the first-time setup branch, so they describe the
     * latest new inner list and not the latest bind.
     */
    private RankingCarItemAdapter rankingAdapter;
    private GZFlexBoxRecyclerView flexBoxRecyclerView;
    private CarModel carModel;
    private int position;
    private WeakReference<Context> contextRef;
    private OnTrackListener trackListener;
    /**
     * Latest list position bound to each inner RecyclerView, keyed weakly by the view.
     */
    private final Map<View, Integer> boundPositions = new WeakHashMap<>();

    public AddBuyCarListRankingsViewType(Context context, OnTrackListener listener) {
        this.contextRef = new WeakReference<>(context);
        trackListener = listener;
    }

    /**
     * A null card yields an empty map. Otherwise rank_list is put first, the keys parsed from
     * trackingInfo are added over it (so a rank_list key in that JSON replaces the title), and
     * p_mti is put last.
     */
    private Map<String, String> buildTrackParams(RankCardInfo rankCardInfo) {
        Map<String, String> params = new HashMap<>();
        if (rankCardInfo != null) {
            String trackingInfo = rankCardInfo.trackingInfo;
            params.put("rank_list", rankCardInfo.title);
            params.putAll(Common.getService(ITrackingService.class).getParamsFromJson(trackingInfo));
            params.put("p_mti", TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"));
        }
        return params;
    }

    public boolean hasItemView() {
        return ItemViewTypeHelper.hasItemView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_buy_car_list_ranking_car;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getItemView(this);
    }

    /**
     * Does nothing until some inner list has been set up; it reports the visible cars using the
     * saved snapshot.
     */
    public void retrackRankingCar() {
        if (flexBoxRecyclerView != null && rankingAdapter != null && carModel != null && carModel.rankCardInfo != null) {
            trackVisibleCars(flexBoxRecyclerView, rankingAdapter, carModel, position);
        }
    }

    @Override
    public void bindViewHolder(ViewHolder holder, CarModel model, int position) {
        if (holder == null || model == null || model.rankCardInfo == null) {
            return;
        }
        holder.setItem(model);
        ItemAddBuyCarListRankingCarBinding binding = (ItemAddBuyCarListRankingCarBinding) holder.getBinding();
        binding.setRankCardInfo(model.rankCardInfo);
        // Only the row at outer position 2 is flagged as top.
        binding.setIsTop(position == 2);
        // Listeners built on the first bind outlive it, so they read the model from this holder to
        // get whatever model is bound now.
        final ViewHolder cardHolder = holder;
        // Written on every bind so that the scroll and item listeners, created only once, report
        // the current outer position.
        boundPositions.put(binding.recyclerView, position);

        Context context = contextRef.get();
        // When the context is gone the method returns before listeners are attached and before
        // executePendingBindings runs.
        if (context == null) return;

        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackCardClick(model.rankCardInfo, position);
                Common.getService(OpenAPIService.class).openPage(context, String.valueOf(model.rankCardInfo.subTitleUrl));
            }
        });

        // A null adapter marks the first bind of this inner RecyclerView.
        if (binding.recyclerView.getAdapter() == null) {
            System.out.println("sampleuser getAdapter() == null");
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            // The count check keeps a rebuilt setup from stacking a second spacing decoration.
            if (binding.recyclerView.getItemDecorationCount() == 0) {
                binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dip2px(8.0F), 0));
            }
            RankingCarItemAdapter rankingAdapter = new RankingCarItemAdapter(context, R.layout.more_car_item);
            rankingAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public boolean onItemLongClick(View view, ViewHolder holder, int itemPosition) {
                    return false;
                }

                @Override
                public void onItemClick(View view, ViewHolder holder, int itemPosition) {
                    // A sub-car opens its page and is tracked only if its bizData is non-empty and
                    // holds a non-null url, and the click event uses the inner item index.
                    if (holder.getItem() instanceof CarModel.MoreCarItemModel) {
                        CarModel.MoreCarItemModel moreCarItemModel = (CarModel.MoreCarItemModel) holder.getItem();
                        // 判空
                        if (!EmptyUtil.isEmpty(moreCarItemModel.bizData) && moreCarItemModel.bizData.get("url") != null) {
                            Common.getService(OpenAPIService.class).openPage(context, String.valueOf(moreCarItemModel.bizData.get("url")));
                            trackCarItemClick(((CarModel) cardHolder.getItem()).rankCardInfo, moreCarItemModel, boundPositions.get(binding.recyclerView), itemPosition);
                        }
                    }
                }
            });
            rankingAdapter.setModels(model.rankCardInfo.subItemList);
            binding.recyclerView.setAdapter(rankingAdapter);
            // Exposure is reported each time scrolling settles to idle, and errors are caught so
            // tracking cannot break scrolling.
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        try {
                            trackVisibleCars(binding.recyclerView, rankingAdapter, (CarModel) cardHolder.getItem(), boundPositions.get(binding.recyclerView));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            flexBoxRecyclerView = binding.recyclerView;
            this.rankingAdapter = rankingAdapter;
            carModel = model;
            this.position = position;

            // Nudge the list once after first bind, then report the visible cars
            if (needInitScroll) {
                needInitScroll = false;
                // Two delayed posts each shift the list by 1px. The second post, at 1000ms, also
                // reports the visible cars with the model and position captured at this bind.
                ThreadManager.postOnUiDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.recyclerView.scrollBy(1, 0);
                    }
                }, 300);

                ThreadManager.postOnUiDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.recyclerView.scrollBy(1, 0);
                        trackVisibleCars(binding.recyclerView, rankingAdapter, model, position);
                    }
                }, 1000);
            }
        } else {
            RankingCarItemAdapter rankingAdapter = (RankingCarItemAdapter) binding.recyclerView.getAdapter();
            // CollectionUtil.isEqual decides whether the inner list needs new models, so an
            // identical list keeps its adapter state untouched.
            final boolean changed = !CollectionUtil.isEqual(rankingAdapter.getModels(), model.rankCardInfo.subItemList);
            if (changed) {
                rankingAdapter.setModels(model.rankCardInfo.subItemList);
                rankingAdapter.notifyDataSetChanged();
            }
            LogHelper.d("RankingCarItem needRefresh =" + needRefresh + "dataChanged =" +changed);
            // A refresh request or a data change scrolls to the first car twice, once now and once
            // 300ms later, and in the delayed step the adapter is notified again only if the data
            // had not changed.
            if (needRefresh || changed) {
                needRefresh = false;
                binding.recyclerView.smoothScrollToPosition(0);
                ThreadManager.postOnUiDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.recyclerView.smoothScrollToPosition(0);
                        if (!changed) {
                            rankingAdapter.notifyDataSetChanged();
                        }
                    }
                }, 300);
            }
        }
        // Applies the binding variables set above at once, so the row shows this model before it
        // is drawn.
        binding.executePendingBindings();
    }

    @Override
    public boolean isForViewType(CarModel item, int position) {
        // Matches only carType 203 with a non-null rankCardInfo; this is the same condition
        // bindViewHolder checks before binding.
        return item != null && 203 == item.carType && item.rankCardInfo != null;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * Sends nothing until an inner list has been set up and carModel is known; the mti uses
     * "rank_card" with an empty index.
     */
    public void trackCardClick(RankCardInfo rankCardInfo, int position) {
        if (trackListener == null || carModel == null) return;

        try {
            Map<String, String> params = buildTrackParams(rankCardInfo);
            params.put("mti", MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "feed", "rank_card", ""));
            trackListener.onClickTrack(params, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * index is the sub-car's place in the inner list and position is the outer row; a missing
     * carId is sent as the string "null" through String.valueOf.
     */
    public void trackCarItemClick(RankCardInfo rankCardInfo, CarModel.MoreCarItemModel singleCarModel, int position, int index) {
        HashMap<Object, Object> bizData = singleCarModel.bizData;

        if (!EmptyUtil.isEmpty(bizData)) {
            try {
                String carId = String.valueOf(bizData.get("carId"));
                if (trackListener != null) {
                    Map<String, String> params = buildTrackParams(rankCardInfo);
                    params.put("carid", carId);
                    params.put("mti", MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "feed", "rank_car", String.valueOf(index)));
                    trackListener.onClickTrack(params, position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Walks from the first to the last visible index and sends one exposure event per sub-car with
     * bizData. For example, visible items 2 to 4 send mti indexes 2, 3 and 4. An index of -1,
     * reported when nothing is visible, is skipped by the bounds check, and a null item stops the
     * walk.
     */
    public void trackVisibleCars(RecyclerView recyclerView, RankingCarItemAdapter adapter, CarModel model, int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (adapter == null) return;
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            if (i < 0 || i >= adapter.getItemCount())
                continue;

            CarModel.MoreCarItemModel singleCarModel = adapter.getItem(i);
            if (singleCarModel == null) break;
            HashMap<Object, Object> bizData = singleCarModel.bizData;
            if (!EmptyUtil.isEmpty(bizData)) {
                try {
                    String carId = String.valueOf(bizData.get("carId"));
                    if (trackListener != null) {
                        Map<String, String> params = buildTrackParams(model.rankCardInfo);
                        params.put("carid", carId);
                        params.put("mti", MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "feed", "rank_car", String.valueOf(i)));
                        trackListener.onExposeTrack(params, position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * position is always the outer list position of the ranking card, never the index of the
     * sub-car.
     */
    public interface OnTrackListener {
        void onClickTrack(Map<String, String> params, int position);

        void onExposeTrack(Map<String, String> params, int position);
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }
}
