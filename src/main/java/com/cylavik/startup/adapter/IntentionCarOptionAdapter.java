/*
 * Draws one option detail inside a row's nested grid. It binds the detail and styles its
 * description view as selected or normal from detail.isSelect(). Selection changes reach it when
 * the row adapter calls notifyDataSetChanged after a toggle.
 */
package com.cylavik.startup.adapter;

import android.content.Context;

import com.oblalor.android.network.model.intention.IntentionCarsModel;
import com.cylavik.startup.R;
import com.cylavik.startup.databinding.ItemIntentionCarOptionBinding;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;

/**
 * B端定制图标中具体选项的适配器
 *
 */

public class IntentionCarOptionAdapter extends SingleTypeAdapter<IntentionCarsModel.CarOptionModel
        .OptionDetailModel> {

    /**
     * Used to load the drawables and colors for the two styles.
     */
    private Context context;

    public IntentionCarOptionAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    protected void onBindItem(ViewHolder holder, IntentionCarsModel.CarOptionModel
            .OptionDetailModel detail, int position) {
        if (holder == null || detail == null) {
            return;
        }
        ItemIntentionCarOptionBinding binding = (ItemIntentionCarOptionBinding) holder.getBinding();
        if (binding == null ||context == null) {
            return;
        }
        // The detail is bound even when resources are unavailable, but then the styling and
        // executePendingBindings are skipped.
        binding.setOptionDetail(detail);
        if (context.getResources() == null) {
            return;
        }
        // Both branches set both background and text color, because a recycled cell otherwise
        // keeps the style of the detail it showed before.
        if (detail.isSelect()) {
            binding.desc.setBackground(context.getResources().getDrawable(R.drawable
                    .shape_intention_car_selected));
            binding.desc.setTextColor(context.getResources().getColor(R.color
                    .common_green_light));
        } else {
            binding.desc.setBackground(context.getResources().getDrawable(R.drawable
                    .shape_intention_car_normal));
            binding.desc.setTextColor(context.getResources().getColor(R.color
                    .common_black));
        }
        // Applies the bound detail right away so the text and the new style appear together.
        binding.executePendingBindings();
    }
}
