/*
 * Shows each IntentionCollection as a text choice. Its name goes into the binding and its border
 * and text color come from isSelect(), so a selected choice is drawn green and the others gray.
 */
package com.cylavik.startup.adapter;

import android.content.Context;

import com.oblalor.android.network.model.IntentionCollectionModel;
import com.cylavik.startup.R;
import com.cylavik.startup.databinding.ItemIntentionCollectionBinding;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;

/**
 * 单选按钮适配器
 *
 */
public class SingleAnswerAdapter extends SingleTypeAdapter<IntentionCollectionModel.IntentionCollection> {

    /**
     * Source of the drawables and colors used for the two styles.
     */
    private Context mContext;

    public SingleAnswerAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.mContext = context;
    }

    @Override
    protected void onBindItem(ViewHolder holder, IntentionCollectionModel.IntentionCollection data, int position) {
        if (holder == null || data == null) {
            return;
        }
        ItemIntentionCollectionBinding binding = (ItemIntentionCollectionBinding) holder.getBinding();
        // The text is set through the binding variable, while the colors are set directly on the
        // view.
        binding.setText(data.mName);
        // Both branches set the background and the text color, so a recycled view never keeps the
        // look of its previous item.
        if (data.isSelect()) {
            binding.textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green_stroke_green));
            binding.textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else {
            binding.textView.setTextColor(mContext.getResources().getColor(R.color.color_home_strict_shop_addr));
            binding.textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_stroke_gray));
        }
        // Applies the text binding now so it shows together with the new colors.
        binding.executePendingBindings();
    }
}
