/*
 * Binds one car inside a ranking multi-car card. It sets the car, its position and its function
 * tags on the row binding. It then routes taps on the card layout, through the multi-click
 * intercepting listener, to the HorizontalItemClickListener passed in at construction.
 */
package com.cylavik.buy.list.adapter;

import android.view.View;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ListHorRankCarInfoItemBinding;

/**
 * 排行车卡片中的单车条目
 */
public class HorizontalRankCarItemViewType implements ItemViewType<ListCarCardModel.HorizontalCar> {

    /**
     * May be null. Taps are then dropped.
     */
    private HorizontalItemClickListener itemClickListener;

    public HorizontalRankCarItemViewType(HorizontalItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_hor_rank_car_info_item;
    }

    @Override
    public void convert(ViewHolder viewHolder, final ListCarCardModel.HorizontalCar car, final int position) {
        if (viewHolder == null || car == null) {
            return;
        }
        viewHolder.setItem(car);
        ListHorRankCarInfoItemBinding binding = (ListHorRankCarInfoItemBinding) viewHolder.getBinding();
        binding.setCar(car);
        // The position is bound as well, so the layout can use it.
        binding.setPosition(position);
        binding.tagsLayout.setTagList(car.functionTags);
        // Each bind installs a new listener that holds that bind's final car and position.
        // Rebinding the row replaces both values.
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
        // Matches every non-null car with no further check.
        return item != null;
    }

    /**
     * This interface has the same shape as the other item listeners but is its own nested type.
     */
    public interface HorizontalItemClickListener {

        void onItemClick(final ListCarCardModel.HorizontalCar car, final int position);
    }
}
