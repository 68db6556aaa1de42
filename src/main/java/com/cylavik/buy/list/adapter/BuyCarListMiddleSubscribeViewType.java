/*
 * Supplies the mid-list subscribe row of the buy-car list. It claims any CarModel whose
 * isShowMiddleSubscribe flag is set, binds the subscribe state into the row's binding, and
 * forwards button clicks to the OnCarSubscribeClickListener given at construction.
 */
package com.cylavik.buy.list.adapter;

import android.view.View;

import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ItemBuyCarListMiddleSubscribeBinding;
import com.cylavik.buy.list.listener.OnCarSubscribeClickListener;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;

/**
 * Description: 买车列表中部订阅ViewType
 */
public class BuyCarListMiddleSubscribeViewType implements ItemViewType<CarModel> {

    private OnCarSubscribeClickListener listener;

    public BuyCarListMiddleSubscribeViewType(OnCarSubscribeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isVisibleFor(CarModel carModel, int position) {
        return carModel != null && carModel.isShowMiddleSubscribe;
    }

    @Override
    public void bindViewHolder(final ViewHolder holder, CarModel carModel, int position) {
        if (holder == null ||  carModel == null) {
            return;
        }
        holder.setModel(carModel);
        ItemBuyCarListMiddleSubscribeBinding binding = (ItemBuyCarListMiddleSubscribeBinding) holder.getBinding();
        // A middleSubscribeState of 0 binds subscribed as true; any other value, such as 1, binds
        // false.
        binding.setSubscribed(carModel.middleSubscribeState == 0);
        // A new click listener is set on every bind; a null listener field makes clicks do
        // nothing.
        binding.subscribeButton.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (listener != null) {
                    listener.onCarListSubscribeClick();
                }
            }
        });

        // Applies the pending text and background immediately instead of on a later frame, so a
        // recycled row does not briefly show the previous car's state.
        binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_middle_subscribe;
    }
}
