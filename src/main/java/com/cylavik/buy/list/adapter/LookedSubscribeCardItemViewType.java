/*
 * Chooses and binds the seen-cars variant of the subscribe card. An item with a subscribe card
 * uses this layout when the listRecommendWord AB switch is on and the card's addReason is 1. The
 * card view gets the card and its position, then both the subscribe and the seen click listeners
 * supplied at construction.
 */
package com.cylavik.buy.list.adapter;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.mp.api.ABService;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ItemBuyCarListLookedSubscribeCardBinding;
import com.cylavik.buy.list.listener.SeenCardClickListener;
import com.cylavik.buy.list.listener.SubscribeCardClickListener;

/**
 * 已看卡片
 */
public class LookedSubscribeCardItemViewType implements ItemViewType<CarModel> {

    private SubscribeCardClickListener subscribeClickListener;

    private SeenCardClickListener seenClickListener;

    public LookedSubscribeCardItemViewType(
            SubscribeCardClickListener subscribeClickListener,
            SeenCardClickListener seenClickListener) {
        this.subscribeClickListener = subscribeClickListener;
        this.seenClickListener = seenClickListener;
    }

    @Override
    public boolean isForViewType(CarModel carInfoModel, int position) {
        // This test mirrors SubscribeCardItemViewType. With the switch on, addReason 1 comes here
        // and addReason 2 or more goes there, while addReason 0 matches neither. With the switch
        // off, every subscribe card goes there.
        return carInfoModel != null
                && carInfoModel.subscribeCard != null
                && Common.getInstance().getService(ABService.class).isEnabled("listRecommendWord")
                && carInfoModel.subscribeCard.addReason == 1;
    }

    @Override
    public void convert(ViewHolder viewHolder, CarModel carInfoModel, int position) {
        if (viewHolder == null || carInfoModel == null) {
            return;
        }
        viewHolder.setItem(carInfoModel);
        ItemBuyCarListLookedSubscribeCardBinding binding = (ItemBuyCarListLookedSubscribeCardBinding) viewHolder.getBinding();
        // Uses bindCard rather than setData, and unlike the ordinary subscribe card it sets no
        // subscribe state.
        binding.cardView.bindCard(carInfoModel.subscribeCard, position);
        binding.cardView.setSubscribeCardClickListener(subscribeClickListener);
        binding.cardView.setSeenCardClickListener(seenClickListener);
        binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_looked_subscribe_card;
    }

}
