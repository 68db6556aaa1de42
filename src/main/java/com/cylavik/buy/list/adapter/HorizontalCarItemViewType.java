/*
 * Binds one car inside a dealer multi-car card. The car and its position go into the row's data
 * binding, and its function tags go into the tag layout. Taps on the card layout are passed
 * through the multi-click intercepting listener to the HorizontalItemClickListener given at
 * construction.
 */
package com.cylavik.buy.list.adapter;

import android.view.View;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ListDealCarInfoItemBinding;

/**
 * 多车卡片中的单车条目
 */
public class HorizontalCarItemViewType implements ItemViewType<ListCarCardModel.HorizontalCar> {

    /**
     * May be null. Taps are then ignored.
     */
    private HorizontalItemClickListener itemClickListener;

    public HorizontalCarItemViewType(HorizontalItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_deal_car_info_item;
    }

    @Override
    public void convert(ViewHolder viewHolder, final ListCarCardModel.HorizontalCar car, final int position) {
        if (viewHolder == null || car == null) {
            return;
        }
        viewHolder.setItem(car);
        ListDealCarInfoItemBinding binding = (ListDealCarInfoItemBinding) viewHolder.getBinding();
        binding.setCar(car);
        binding.setPosition(position);
        // Tags come from the car's functionTags and are set directly on the tag layout rather than
        // through the binding variables.
        binding.tagsLayout.setTagList(car.functionTags);

        // A new click listener is attached on each bind and captures the final car and position
        // from that bind. A row bound again at another position therefore reports the new values.
        binding.dealCardLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(car, position);
                }
            }
        });
        binding.executePendingBindings();
    }

    @Override
    public boolean isForViewType(ListCarCardModel.HorizontalCar item, int position) {
        // Accepts any non-null car and makes no card-type check.
        return item != null;
    }

    /**
     * This interface has the same signature as the discount and rank item listeners, but it is a
     * separate type, so one handler has to implement each interface it serves.
     */
    public interface HorizontalItemClickListener {

        void onItemClick(final ListCarCardModel.HorizontalCar car, final int position);
    }
}
