/*
 * Binds operation cards (carType 211 with a non-null cardModel) that show a colored panel, a main
 * picture and up to three car slots, and reports their clicks and exposure. bindViewHolder stores
 * the item's card in the cardModel field, paints the rounded background, shows or hides the slot
 * container, and gives each filled slot and the picture a click listener that first hands tracking
 * params to the OnTrackListener and then opens the matching url. buildTrackParams and
 * trackCardExposure both read the cardModel field, so they describe the card of the most recent
 * bind unless a click reassigns it first. The context is taken once at bind time and captured by
 * every listener.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListOperationCarBinding;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.OperationCardModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class OperationCarItemViewType implements ItemViewType<CarModel> {
    /**
     * Held weakly; if it is gone when a row is bound, the whole bind is skipped.
     */
    private WeakReference<Context> contextRef;
    /**
     * Receives the click-tracking params; a null listener means clicks only navigate.
     */
    private OnTrackListener trackListener;

    /**
     * Card from the most recent bind, shared by every row this view type binds and read by both
     * tracking methods.
     */
    private OperationCardModel cardModel;

    /**
     * 筛选条件数据
     */
    private String listScopeKey;

    public OperationCarItemViewType(Context context, OnTrackListener listener) {
        this.contextRef =  new WeakReference<>(context);
        this.trackListener = listener;
    }

    public boolean hasCustomView() {
        return ItemViewTypeHelper.hasCustomView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_operation_car;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getCustomView(this);
    }

    @Override
    public boolean isForViewType(CarModel model, int position) {
        // A missing cardModel disqualifies the item even when carType is 211.
        return model != null && 211 == model.carType
                && model.cardModel != null;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, final CarModel model, final int position) {
        if (null == holder || null == model) {
            return;
        }
        // Captured here and used by every click listener below, so navigation relies on the
        // context that was alive at bind time.
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        holder.setItem(model);
        final ItemBuyCarListOperationCarBinding binding = (ItemBuyCarListOperationCarBinding) holder.getBinding();
        // Assigns the field and the binding in one step; later tracking reads this field.
        binding.setModel(cardModel = model.cardModel);

        if (null != cardModel) {
            try {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(ScreenUtil.dp2px(6.0F));
                try {
                    // An unparsable or null color falls back to white, keeping the 6dp rounded
                    // corners.
                    drawable.setColor(Color.parseColor(cardModel.backgroundColor));
                } catch (Exception ex) {
                    drawable.setColor(Color.WHITE);
                }
                binding.llContent.setBackground(drawable);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Hidden only for a non-null list with fewer than three cars; a null list leaves the
            // container visible. For example two cars give GONE and three give VISIBLE.
            if (null != cardModel.carList && cardModel.carList.size() < 3) {
                binding.flContainer.setVisibility(View.GONE);
            } else {
                binding.flContainer.setVisibility(View.VISIBLE);
            }

            // Each slot is bound only when the list is long enough; slot 1 needs at least one car,
            // slot 2 two, slot 3 three.
            if (null != cardModel.carList && cardModel.carList.size() >= 1) {
                final OperationCardModel.OperationCarModel car1 = cardModel.carList.get(0);
                binding.setCarModel1(car1);
                binding.llCar1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (car1 != null) {
                            // UT打点
                            if (trackListener != null) {
                                // pos "0" marks the first slot; the item's serviceTrackingInfo is
                                // sent with it.
                                Map<String, String> params = buildTrackParams(car1.clueId, "0", position, model.serviceTrackingInfo);
                                trackListener.onTrack(params);
                            }

                            // Tracking runs before navigation so the event is handed over even if
                            // opening the page leaves the screen.
                            Common.getService(OpenAPIService.class).openPage(context, car1.url);
                        }
                    }
                });
            }

            if (null != cardModel.carList && cardModel.carList.size() >= 2) {
                final OperationCardModel.OperationCarModel car2 = cardModel.carList.get(1);
                binding.setCarModel2(car2);
                binding.llCar2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (car2 != null) {
                            if (trackListener != null) {
                                // pos "1" marks the second slot.
                                Map<String, String> params = buildTrackParams(car2.clueId, "1", position, model.serviceTrackingInfo);
                                trackListener.onTrack(params);
                            }
                            Common.getService(OpenAPIService.class).openPage(context, car2.url);
                        }
                    }
                });
            }

            if (null != cardModel.carList && cardModel.carList.size() >= 3) {
                final OperationCardModel.OperationCarModel car3 = cardModel.carList.get(2);
                binding.setCarModel3(car3);
                binding.llCar3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (car3 != null) {
                            if (trackListener != null) {
                                // pos "2" marks the third slot; here the service tracking info
                                // comes from the car itself rather than from the list item.
                                Map<String, String> params = buildTrackParams(car3.clueId, "2", position, car3.serviceTrackingInfo);
                                trackListener.onTrack(params);
                            }
                            Common.getService(OpenAPIService.class).openPage(context, car3.url);
                        }
                    }
                });
            }

            binding.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reassigns the shared field from this row's model, so the id and title sent
                    // belong to the tapped card and not to whichever row was bound last.
                    cardModel = model.cardModel;
                    if (trackListener != null) {
                        // The picture reports clueid "0" and pos "-1", which keeps it apart from
                        // the three car slots.
                        Map<String, String> params = buildTrackParams("0", "-1", position, (cardModel != null && !TextUtils.isEmpty(cardModel.serviceTrackingInfo)) ? cardModel.serviceTrackingInfo : "");
                        trackListener.onTrack(params);
                    }
                    Common.getService(OpenAPIService.class).openPage(context, cardModel.url);
                }
            });
        }
        // Applies pending binding values now so the row lays out with this card's data.
        binding.executePendingBindings();
    }

    /**
     * Builds an exposure event from the shared cardModel; without a prior bind, id, title, clueid
     * and service_tracking_info are all left out, while p_mti, mti, feed_index, recommend_id,
     * select_info and incident_id are always sent.
     */
    public void trackCardExposure(int position, String recommendId, String serviceTrackingInfo) {
        Map<String, String> params = new HashMap<>();
        if (cardModel != null) {
            params.put("id", cardModel.adId);
            params.put("title", cardModel.title);
            // Reports the ids of all the card's cars through getCarIds rather than a single clue
            // id.
            params.put("clueid", cardModel.getCarIds());
            params.put("service_tracking_info", TextUtils.isEmpty(serviceTrackingInfo) ? "" : serviceTrackingInfo);
        }
        params.put("p_mti", TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"));
        // Position 4 gives an mti built from "list", "feed", "market" and "4", and feed_index "4".
        params.put("mti", MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "feed", "market", String.valueOf(position)));
        params.put("feed_index", String.valueOf(position));

        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                .putAll(params)
                .put("recommend_id", recommendId)
                .put("select_info",//筛选结果
                        Options.getInstance(listScopeKey).toMapString())
                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .getParams());
    }

    /**
     * Returns an empty map when cardModel is null; otherwise it holds id and title from cardModel
     * plus the given clue id, slot pos, service info and the position-based mti. For example the
     * second slot at feed position 4 gives pos "1" and an mti ending in "4".
     */
    public Map<String, String> buildTrackParams(String clueId, String pos, int position, String serviceTrackingInfo) {
        Map<String, String> params = new HashMap<>();
        if (cardModel != null) {
            params.put("id", cardModel.adId);
            params.put("title", cardModel.title);
            params.put("clueid", clueId);
            params.put("pos", pos);
            // An empty or null service tracking info is sent as "" rather than being left out.
            params.put("service_tracking_info", TextUtils.isEmpty(serviceTrackingInfo) ? "" : serviceTrackingInfo);
            params.put("p_mti", TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"));
            params.put("mti", MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "feed", "market", String.valueOf(position)));
        }
        return params;
    }

    /**
     * Sets the scope used for select_info in exposure events.
     */
    public void setListScopeKey(String listScopeKey) {
        this.listScopeKey = listScopeKey;
    }

    /**
     * Callback that receives click-tracking params built by buildTrackParams.
     */
    public interface OnTrackListener {

        void onTrack(Map<String, String> params);

    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }
}
