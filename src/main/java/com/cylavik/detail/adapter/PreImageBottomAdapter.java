/*
 * Binds the row of bottom buttons on the preview screen. Each cell gets an equal share of the
 * screen width, and clicks are forwarded with the button model and its position to an optional
 * listener.
 */
package com.cylavik.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.PrePicModel;
import com.cylavik.detail.databinding.ItemImagePreviewBottomForH5Binding;

public class PreImageBottomAdapter extends SingleTypeAdapter<PrePicModel.BtnModel> {

    /**
     * Stays 0 until setColumnCount is called; while it is 0, each item keeps the width from its
     * layout.
     */
    private int columnCount;
    private Context context;
    private OnBottomClickListener clickListener;

    public PreImageBottomAdapter(Context context, int resId) {
        super(context, resId);
        this.context = context;
    }

    public void setClickListener(OnBottomClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    protected void convert(ViewHolder holder, PrePicModel.BtnModel model, int position) {
        if (holder == null || model == null) {
            return;
        }
        holder.setModel(model);
        ItemImagePreviewBottomForH5Binding binding = (ItemImagePreviewBottomForH5Binding) (holder.getBinding());
        if (binding == null) {
            return;
        }
        // With 4 columns on a 1080px-wide screen, each button cell becomes 270px wide.
        if (columnCount > 0) {
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            layoutParams.width = ScreenUtil.getScreenWidth() / columnCount;
            binding.getRoot().setLayoutParams(layoutParams);
        }

        binding.button.setText(model.text);
        // Odd positions are shown selected, so the buttons alternate: 0 plain, 1 selected, 2
        // plain.
        binding.setSelected(position % 2 != 0);
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after items are bound.
                if (clickListener != null) {
                    clickListener.clickBtn(model, position);
                }
            }
        });
        binding.executePendingBindings();
    }

    // item点击事件回调
    public interface OnBottomClickListener {
        void clickBtn(PrePicModel.BtnModel model, int position);
    }
}
