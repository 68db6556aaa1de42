/*
 * Shows each IntentionCollectionQuestion as a text choice. Its mName goes into the binding and the
 * styling comes from isSelect(): a green border with the main color when selected, a gray border
 * otherwise.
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
public class SingleUserAdapter extends SingleTypeAdapter<IntentionCollectionModel.IntentionCollectionQuestion> {

    /**
     * Source of the drawables and colors used for the two styles.
     */
    private Context mContext;

    public SingleUserAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.mContext = context;
    }

    @Override
    protected void onBindItem(ViewHolder holder, IntentionCollectionModel.IntentionCollectionQuestion data, int position) {
        if (holder == null || data == null) {
            return;
        }
        ItemIntentionCollectionBinding binding = (ItemIntentionCollectionBinding) holder.getBinding();
        // The name goes through the binding variable. Background and color are set directly on
        // textView in the branches below.
        binding.setText(data.mName);
        // Each branch sets both properties, so reused views never carry over the previous
        // question's selection style.
        if (data.isSelect()) {
            binding.textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green_stroke_green));
            binding.textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else {
            binding.textView.setTextColor(mContext.getResources().getColor(R.color.color_home_strict_shop_addr));
            binding.textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_stroke_gray));
        }
        // Runs the pending text binding now rather than on the next frame, keeping the text and
        // style in step.
        binding.executePendingBindings();
    }
}
