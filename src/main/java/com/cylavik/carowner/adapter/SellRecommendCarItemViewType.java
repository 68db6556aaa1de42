/*
 * Shows a list of car models as one row of up to two cards in item_sell_recommend_line, with
 * element 0 on the left and element 1 on the right. The type claims non-empty lists whose first
 * element is a SellRecommendCarModel. For each card, convert sets the model on the nested card
 * binding, applies the tag background, loads the image through DraweeViewBindingAdapter and
 * installs a click listener. That listener passes the card's own model to OnItemClickListener.
 */
package com.cylavik.carowner.adapter;

import android.view.View;
import android.widget.TextView;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.owner.SellRecommendCarModel;
import com.cylavik.carowner.R;
import com.cylavik.carowner.databinding.ItemSellRecommendCarBinding;
import com.cylavik.carowner.databinding.ItemSellRecommendLineBinding;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;

import java.util.List;

/**
 * @Description 卖车推荐车辆展示类型
 */

public class SellRecommendCarItemViewType implements ItemViewType {

    public interface OnItemClickListener {
        void onClick(SellRecommendCarModel model);
    }

    /**
     * May be null, in which case card clicks do nothing.
     */
    private OnItemClickListener listener;

    public SellRecommendCarItemViewType(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        // This row layout holds two nested ItemSellRecommendCarBinding cards, leftCarBinding and
        // rightCarBinding, which convert fills separately.
        return R.layout.item_sell_recommend_line;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof List && !Utils.isListEmpty((List<?>) item)
                && ((List<?>) item).get(0) instanceof SellRecommendCarModel;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // Repeats the isForViewType test and adds a null-holder check, so an item that does not
        // match is skipped silently instead of failing on a cast.
        if (holder != null && item instanceof List && !Utils.isListEmpty((List<?>) item)
                && ((List<?>) item).get(0) instanceof SellRecommendCarModel) {

            // Only elements 0 and 1 are used; for a list of three cars, the third is never shown.
            final SellRecommendCarModel car = (SellRecommendCarModel) ((List<?>) item).get(0);
            ((ItemSellRecommendLineBinding) holder.getBinding()).setLeftCar(car);
            applyTagBackground(((ItemSellRecommendLineBinding) holder.getBinding()).leftCarBinding, car);
            DraweeViewBindingAdapter.loadImage(((ItemSellRecommendLineBinding) holder.getBinding()).leftCarBinding.carImage, car.imageUrl,
                    0, "big@list", car.clueId, 1);
            ((ItemSellRecommendLineBinding) holder.getBinding()).leftCarBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // car is captured as a final local, so each card reports its own model even
                    // after the holder is bound to another item.
                    if (listener != null) {
                        listener.onClick(car);
                    }
                }
            });

            // A second card is shown only when the list has two or more cars. The right card is
            // set VISIBLE explicitly because a reused holder may have been made INVISIBLE by an
            // earlier one-car list. INVISIBLE rather than GONE keeps the right card's space, so
            // the left card keeps its width.
            if (((List<?>) item).size() > 1) {
                ((ItemSellRecommendLineBinding)holder.getBinding())
                        .rightCarBinding.getRoot().setVisibility(View.VISIBLE);
                // Cast without a check, so element 1 must also be a SellRecommendCarModel or a
                // ClassCastException is thrown.
                final SellRecommendCarModel car2 = (SellRecommendCarModel) ((List<?>) item).get(1);
                ((ItemSellRecommendLineBinding) holder.getBinding()).setRightCar(car2);
                applyTagBackground(((ItemSellRecommendLineBinding) holder.getBinding()).rightCarBinding, car2);

                DraweeViewBindingAdapter.loadImage(((ItemSellRecommendLineBinding) holder.getBinding()).rightCarBinding.carImage, car2.imageUrl,
                        0, "big@list", car2.clueId, 1);
                ((ItemSellRecommendLineBinding) holder.getBinding()).rightCarBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(car2);
                        }
                    }
                });

            } else {
                ((ItemSellRecommendLineBinding)holder.getBinding())
                        .rightCarBinding
                        .getRoot()
                        .setVisibility(View.INVISIBLE);
            }
            ((ItemSellRecommendLineBinding) holder.getBinding()).executePendingBindings();

        }
    }

    /**
     * 设置标签背景样式
     */
    private void applyTagBackground(ItemSellRecommendCarBinding sellRecommendCarBinding, SellRecommendCarModel carModel) {
        // Sets the tag background only when the car has a non-null tag; otherwise the text view
        // keeps whatever background it already had.
        TextView textView = sellRecommendCarBinding.tagText;
        if (carModel == null || carModel.getTag() == null) {
            return;
        }
        textView.setBackgroundResource(R.drawable.sell_recommend_car_tag);
    }

    /**
     * The row is inflated from getLayoutId, so no ready-made view is supplied.
     */
    @Override
    public View getItemView() {
        return null;
    }

    /**
     * Each car card sets its own click listener, so the adapter attaches no row click.
     */
    @Override
    public boolean isClickable() {
        return false;
    }
}
