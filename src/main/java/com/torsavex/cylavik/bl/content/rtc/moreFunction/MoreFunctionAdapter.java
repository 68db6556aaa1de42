/*
 * Binds each option item into a grid cell, sizing the icon from the item's image size before data
 * binding fills in the rest.
 */
package com.torsavex.cylavik.bl.content.rtc.moreFunction;

import android.content.Context;
import android.widget.LinearLayout;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcMoreFunctionListItemBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;

public class MoreFunctionAdapter extends SingleTypeAdapter<RtcOptionItemModel> {

    private Context context;

    public MoreFunctionAdapter(Context context) {
        super(context, R.layout.rtc_more_function_list_item);
        this.context = context;
    }

    /**
     * Returns silently on a null holder, item or context, so the recycled cell keeps its old
     * content.
     */
    @Override
    protected void convert(ViewHolder holder, RtcOptionItemModel item, int position) {
        if (holder == null) {
            return;
        }
        if (item == null) {
            return;
        }
        if (context == null) {
            return;
        }
        // Storing the item on the holder lets the click listener in MoreFunctionView read it back
        // with getItem.
        holder.setItem(item);
        RtcMoreFunctionListItemBinding binding = (RtcMoreFunctionListItemBinding) holder.getBinding();
        if (binding == null) return;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.sdv.getLayoutParams();
        // Halves the image size and reads it as dp, so an imgHeight of 88 becomes 44 dp before
        // conversion to pixels.
        layoutParams.height = ScreenUtil.dp2px((float) item.imgHeight / 2);
        layoutParams.width = ScreenUtil.dp2px((float) item.imgWidth / 2);
        binding.sdv.setLayoutParams(layoutParams);
        // executePendingBindings applies the model at once instead of on the next frame.
        binding.setModel(item);
        binding.executePendingBindings();
    }
}
