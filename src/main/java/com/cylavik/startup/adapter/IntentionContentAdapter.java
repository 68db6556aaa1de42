/*
 * Binds each content option row and shows its selection as a pressed or normal checkbox image
 * chosen from option.isSelect().
 */
package com.cylavik.startup.adapter;

import android.content.Context;

import com.oblalor.android.network.model.intention.IntentionContentModel;
import com.cylavik.startup.R;
import com.cylavik.startup.databinding.ItemIntentionContentBinding;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;

/**
 * 定制内容选项的适配器
 *
 */

public class IntentionContentAdapter extends SingleTypeAdapter<IntentionContentModel.ContentOptionModel> {


    public IntentionContentAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void onBindItem(ViewHolder holder, IntentionContentModel.ContentOptionModel option,
                              int position) {
        if (holder == null || option == null) {
            return;
        }
        ItemIntentionContentBinding binding = (ItemIntentionContentBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        // The image is set on every bind, in both states, so a recycled row never keeps the
        // checkbox of an earlier option.
        if (option.isSelect()) {
            binding.selectImage.setImageResource(R.drawable.intention_b_checkbox_press);
        } else {
            binding.selectImage.setImageResource(R.drawable.intention_b_checkbox_normal);
        }
        // The option is bound after the image is chosen. executePendingBindings then applies it
        // immediately instead of on the next frame.
        binding.setContentOption(option);
        binding.executePendingBindings();
    }

}
