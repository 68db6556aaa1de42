/*
 * Binds rows whose CarModel has carType 4 to ItemBuyCarListUnauthNoCarBinding, feeds the switch
 * view its scroll labels, and starts the switch. A tap on the row opens the model's URL through
 * OpenAPIService and then records a click event with the row position. The context is held weakly
 * and read only when the tap happens.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.view.View;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ItemViewTypeDefaults;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R$layout;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListUnauthNoCarBinding;
import com.torsavex.cylavik.bl.wares.service.ListCardAbInstance;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.TrackingService;

import java.lang.ref.WeakReference;

/**
 * 无车源
 */
public class BuyCarListUnAuthNoCarViewType implements ItemViewType<CarModel> {
    /**
     * Weak so that pending row clicks do not keep the context alive. A click after collection does
     * nothing.
     */
    private WeakReference<Context> contextRef;

    public BuyCarListUnAuthNoCarViewType(Context context){
        contextRef = new WeakReference<>(context);
    }

    public boolean useItemView() {
        return ItemViewTypeDefaults.useItemView(this);
    }

    @Override
    public int getLayoutId() {
        return R$layout.s;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeDefaults.getItemView(this);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, final CarModel carModel, final int position) {
        // Unlike the main list type, the context is not checked here. It is only needed later, at
        // click time.
        if(holder == null || carModel == null){
            return;
        }
        holder.setItem(carModel);
        final ItemBuyCarListUnauthNoCarBinding binding = (ItemBuyCarListUnauthNoCarBinding) holder.getBinding();
        binding.setCarModel(carModel);
        // Data is reset and the switch restarted on every bind, so a recycled row shows this
        // model's labels.
        binding.switchView.setData(carModel.mScrollLabel);
        binding.switchView.startSwitch();
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = contextRef.get();
                if(context == null){
                    return;
                }
                // Opens the model's URL first, then tracks the click. The position is sent as a
                // string, for example position 3 becomes "3".
                Common.getService(OpenAPIService.class).openUrl(context, carModel.mUrl);
                TrackingHelper.trackClick(
                        new TrackingService.ParamsBuilder()
                                .setPageType(PageType.LIST.getName(),"",OnlineNativeBuyFragment.class.getSimpleName()) //设置页面类型
                                .setPageMti(TkPMtiRecordInstance.getInstance().getMti("native_buy_list"))  //列表类型埋点
                                .setMti(MtiTrackCarExchangeConfig.build("list", "feed", "pre_credit", position + "")) //整个模块的点击埋点
                                .putParam("card_type","1")
                                .build()
                );
            }
        });
        binding.executePendingBindings();
    }

    @Override
    public boolean isForViewType(CarModel item, int position) {
        // carType 4 does not overlap the carType 0 and 1 rows taken by BuyCarListItemViewType, and
        // both types defer to the same AB flag.
        return item != null && 4 == item.carType && !ListCardAbInstance.getInstance().isAbEnabled();
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }
}
