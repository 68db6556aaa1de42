/*
 * Binds ranking rows: a tappable card for the ranking plus a horizontal list of its cars from
 * carModel.carList. As in the other list rows, the inner adapter and scroll listener are made on
 * the first bind of a row view, and later binds refresh the items and may scroll back to the
 * start. Every report goes to OnTrackListener with params from buildTrackParams. These merge the
 * ranking title, the params parsed from trackingInfo, and p_mti. The inner listeners outlive
 * rebinds, so they look up the current card through the holder and the current row position
 * through boundPositions. The last row view that was set up is kept so reportLastVisible can
 * report its visible cars again later.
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
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListRankingCarBinding;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;
import com.torsavex.cylavik.bls.flexbox.GZFlexBoxRecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 排行榜
 */
public class BuyCarListRankingsViewType implements ItemViewType<CarModel> {
    private WeakReference<Context> contextRef;
    private OnTrackListener trackListener;
    /**
     * Cleared on the first adapter creation, so the delayed nudges and first exposure run once per
     * instance.
     */
    private boolean needInitialScroll = true;
    /**
     * Set through setNeedRefresh and consumed by the next bind that reuses an existing adapter.
     */
    private boolean needRefresh = false;
    /**
     * This field and the next three are written only when a new inner adapter is created. They
     * point at the last row view set up, which is not always the last row bound.
     */
    private GZFlexBoxRecyclerView flexBoxRecyclerView;
    private RankingCarItemAdapter rankingAdapter;
    private CarModel lastModel;
    private int lastPosition;
    /**
     * Latest list position bound to each inner RecyclerView, keyed weakly by the view.
     */
    private final Map<View, Integer> boundPositions = new WeakHashMap<>();

    public BuyCarListRankingsViewType(Context context, OnTrackListener trackListener) {
        contextRef = new WeakReference(context);
        this.trackListener = trackListener;
    }

    /**
     * Returns an empty map for a null model. The JSON params are merged after rank_list, so a
     * rank_list key in the JSON replaces the title. p_mti is put last, so it always wins.
     */
    private Map<String, String> buildTrackParams(CarModel model) {
        Map<String, String> trackParams = new HashMap<>();
        if (model != null) {
            String serviceTrackingInfo = model.trackingInfo;
            trackParams.put("rank_list", model.mTitle);
            trackParams.putAll(Common.getService(ITrackingService.class).getParamsFromJson(serviceTrackingInfo));
            trackParams.put("p_mti", TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"));
        }
        return trackParams;
    }

    public boolean hasItemView() {
        return ItemViewTypeHelper.hasItemView(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_ranking_car;
    }


    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getItemView(this);
    }

    /**
     * Does nothing until the first inner adapter has been created.
     */
    public void reportLastVisible() {
        if (flexBoxRecyclerView != null && rankingAdapter != null && lastModel != null) {
            trackVisibleRankCars(flexBoxRecyclerView, rankingAdapter, lastModel, lastPosition);
        }
    }

    @Override
    public void bindViewHolder(ViewHolder holder, final CarModel carModel, final int position) {
        if (holder == null || carModel == null) {
            return;
        }
        holder.setModel(carModel);


        final ItemBuyCarListRankingCarBinding binding = (ItemBuyCarListRankingCarBinding) holder.getBinding();
        binding.setCarModel(carModel);
        // Only the row at position 2 is marked as top.
        binding.setIsTop(position == 2);
        final ViewHolder cardHolder = holder;
        // Recorded before the Context check, so the inner listeners see the latest position even
        // when the rest of the bind is skipped.
        boundPositions.put(binding.recyclerView, position);
        final Context context = contextRef.get();
        if (context == null) return;

        // Replaced on every bind, so the card tap always uses this bind's model and position. A
        // null subTitleUrl is passed on as the string "null".
        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击排行榜卡片
                trackRankCardClick(carModel, position);
                Common.getService(OpenAPIService.class).openPage(context, String.valueOf(carModel.subTitleUrl));
            }
        });


        if (binding.recyclerView.getAdapter() == null) {
            System.out.println("devuser getAdapter() == null");
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            if (binding.recyclerView.getItemDecorationCount() == 0) {
                binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dp2px(8), 0));
            }
            final RankingCarItemAdapter adapter = new RankingCarItemAdapter(context, R.layout.more_car_item);
            adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public boolean onItemLongClick(View view, ViewHolder holder, int i) {
                    return false;
                }

                @Override
                public void onItemClick(View view, ViewHolder holder, int pos) {
                    Object networkModel = holder.getModel();
                    if (networkModel instanceof CarModel.MoreCarItemModel) {
                        CarModel.MoreCarItemModel model = (CarModel.MoreCarItemModel) networkModel;
                        if (EmptyUtil.isEmptyMap(model.bizData) || model.bizData.get("url") == null) {
                            return;
                        }
                        Common.getService(OpenAPIService.class).openPage(context, String.valueOf(model.bizData.get("url")));
                        // cardHolder.getModel() gives the model of the holder's latest bind, and
                        // the map gives that row's latest position.
                        trackRankCarClick(cardHolder.getModel(), model, boundPositions.get(binding.recyclerView), pos);
                    }
                }
            });
            adapter.setModels(carModel.carList);
            binding.recyclerView.setAdapter(adapter);

            // The listener reads the card and position of the latest bind from the holder and the
            // position map.
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        return;
                    }
                    try {
                        trackVisibleRankCars(binding.recyclerView, adapter, cardHolder.getModel(), boundPositions.get(binding.recyclerView));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            this.flexBoxRecyclerView = binding.recyclerView;
            this.rankingAdapter = adapter;
            lastModel = carModel;
            lastPosition = position;
            // Two nudges of 1 px follow, at 300 ms and at 1 s. Only the second reports exposures,
            // using the carModel and position captured here.
            if (needInitialScroll) {
                needInitialScroll = false;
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
                        trackVisibleRankCars(binding.recyclerView, adapter, carModel, position);
                    }
                }, 1 * 1000);

            }
        } else {
            boolean dataChanged = false;
            RankingCarItemAdapter adapter = (RankingCarItemAdapter) binding.recyclerView.getAdapter();
            // dataChanged is true only when CollectionUtil finds the adapter's list differs from
            // the new carList.
            if (!CollectionUtil.isEqual(adapter.getModels(), carModel.carList)) {
                dataChanged = true;
                adapter.setModels(carModel.carList);
                adapter.notifyDataSetChanged();
            }

            LogHelper.d("RankingCarItem needRefresh =" + needRefresh + "dataChanged =" + dataChanged);
            // The list scrolls to the first car, and again 300 ms later. When only needRefresh
            // caused this, the delayed task also redraws the items, since no data change has done
            // so. The final copy lets the runnable capture dataChanged, which is reassigned above.
            if (needRefresh || dataChanged) {
                needRefresh = false;
                binding.recyclerView.smoothScrollToPosition(0);
                boolean finalDataChanged = dataChanged;
                ThreadManager.postOnUiDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.recyclerView.smoothScrollToPosition(0);
                        if (!finalDataChanged) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, 300);
            }
        }

        binding.executePendingBindings();
    }

    @Override
    public boolean isForViewType(CarModel carModel, int i) {
        // Claims carType 203 rows only when rankCardInfo is null.
        return carModel != null && 203 == carModel.carType && carModel.rankCardInfo == null;
    }

    public static interface OnTrackListener {
        /**
         * In both callbacks, position is the outer row position, or the rank position for a car
         * tap.
         */
        void onExposure(Map<String, String> params, int position);

        void onClick2(Map<String, String> params, int position);
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * 排行榜卡片点击
     */
    public void trackRankCardClick(CarModel carModel, int position) {
        // The card tap is sent through onExposure, with a "rank_card" mti and an empty index.
        if (trackListener == null || carModel == null) {
            return;
        }
        try {
            Map<String, String> map = buildTrackParams(carModel);
            map.put("mti", MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "feed", "rank_card", ""));
            trackListener.onExposure(map, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 排行榜车源点击
     */
    public void trackRankCarClick(CarModel carModel, CarModel.MoreCarItemModel model, int rankPosition, int position) {
        // The car id is read from the carId key. rankPosition goes to the listener, while the
        // inner index goes into the mti.
        HashMap<Object, Object> modelBizData = model.bizData;
        if (EmptyUtil.isEmptyMap(modelBizData)) return;
        try {
            String carId = String.valueOf(modelBizData.get("carId"));
            if (trackListener != null) {
                Map<String, String> exposureParams = buildTrackParams(carModel);
                exposureParams.put("carid", carId);
                exposureParams.put("mti", MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "feed", "rank_car", String.valueOf(position)));
                trackListener.onExposure(exposureParams, rankPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 排行榜车源浏览
     */
    public void trackVisibleRankCars(RecyclerView recyclerView, RankingCarItemAdapter adapter, CarModel carModel, int position) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        if (adapter == null) {
            return;
        }
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            if (i < 0 || i >= adapter.getItemCount()) {
                continue;
            }
            CarModel.MoreCarItemModel moreCarItemModel = adapter.getItem(i);
            if (moreCarItemModel == null) {
                return;
            }
            HashMap<Object, Object> bizData = moreCarItemModel.bizData;
            if (EmptyUtil.isEmptyMap(bizData)) {
                continue;
            }
            try {
                String carId = String.valueOf(bizData.get("carId"));
                if (trackListener != null) {
                    Map<String, String> qualitySourceParams = buildTrackParams(carModel);
                    qualitySourceParams.put("carid", carId);
                    qualitySourceParams.put("mti", MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "feed", "rank_car", String.valueOf(i)));
                    trackListener.onClick2(qualitySourceParams, position);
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
