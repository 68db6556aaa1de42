/*
 * Binds the row for carType 4 models: it sets the model on the layout, feeds mScrollLabel to a
 * scrolling view and starts its switching. A tap opens the model's mUrl through OpenAPIService and
 * then sends a tracking event. The key given to setSelectKey picks the Options instance used for
 * the select_info field, and it is read at click time, so changing it also affects rows that are
 * already bound.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListUnauthNoCarNewBinding;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.lang.ref.WeakReference;

public class NewBuyCarListUnAuthNoCarViewType implements ItemViewType<CarModel> {

    private WeakReference<Context> contextRef;

    /**
     * Null until setSelectKey is called.
     */
    private String selectKey;

    public void setSelectKey(String key) {
        this.selectKey = key;
    }

    public NewBuyCarListUnAuthNoCarViewType(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public boolean isForViewType(CarModel data, int position) {
        // Only carType 4 is handled; no other field of the model is checked.
        return data != null && 4 == data.carType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_unauth_no_car_new;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, final CarModel data, final int position) {
        if (holder == null || data == null) {
            return;
        }
        holder.setItem(data);
        ItemBuyCarListUnauthNoCarNewBinding binding = (ItemBuyCarListUnauthNoCarNewBinding) holder.getBinding();
        binding.setCarModel(data);
        // 设置滚动数据并自动滚动
        binding.viewPeoples.setData(data.mScrollLabel);
        // Switching is started again on every bind of the row.
        binding.viewPeoples.startSwitch();
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the context has been collected, the tap does nothing: no page opens and
                // nothing is tracked.
                Context context = contextRef.get();
                if (context == null) {
                    return;
                }
                Common.getService(OpenAPIService.class).openPage(
                        context,
                        data.mUrl);
                // Tracking runs after the page opens. Its mti is built from the list, feed and
                // pre_credit parts plus the bind-time position as a string, card_type is always
                // "1", and a missing serviceTrackingInfo is sent as an empty string.
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                        .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("list",
                                "feed",
                                "pre_credit",
                                "" + position))
                        .put("card_type", "1")
                        .put("select_info", Options.getInstance(selectKey).toMapString())
                        .put("service_tracking_info", !TextUtils.isEmpty(data.serviceTrackingInfo) ?
                                data.serviceTrackingInfo : "").getParams());
            }
        });
        // Applies the bound model at once, so the row shows it before it is next drawn.
        binding.executePendingBindings();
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
