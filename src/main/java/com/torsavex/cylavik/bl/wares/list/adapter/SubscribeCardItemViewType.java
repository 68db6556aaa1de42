/*
 * Item view type for CarModel rows that carry a subscription card whose listShowType is
 * "look_car_type". It binds the card to subscribeCardView along with its position, then applies
 * the card's subscription status.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.view.View;
import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListSubscribeCardBinding;
import com.torsavex.cylavik.bls.common.model.CarModel;

/**
 * 列表订阅车型卡片
 *
 */
public class SubscribeCardItemViewType implements ItemViewType<CarModel> {

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_subscribe_card;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, CarModel model, int position) {
        if (holder == null || model == null) {
            return;
        }

        holder.setItem(model);
        ItemBuyCarListSubscribeCardBinding binding = (ItemBuyCarListSubscribeCardBinding) holder.getBinding();
        // bindCard is called even when subscribeCard is null. The status update below runs only
        // when a card exists.
        binding.subscribeCardView.bindCard(model.subscribeCard, position);
        if (model.subscribeCard != null) {
            binding.subscribeCardView.updateSubscribeStatus(model.subscribeCard.subscribeStatus);
        }
        binding.executePendingBindings();
    }

    @Override
    public boolean isForViewType(CarModel carModel, int position) {
        // Only rows with a card showing as "look_car_type" match. Other CarModel rows are left for
        // other view types.
        return carModel != null
                && carModel.subscribeCard != null
                && "look_car_type".equals(carModel.subscribeCard.listShowType);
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
