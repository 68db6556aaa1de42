/*
 * Binds one sub-step row: a line before it, an icon drawn through Fresco and a label, each styled
 * by the step's status. Status 0 draws the node icon, uses the color given to setUnselectColor for
 * the line and gives a dark label. Status 1 draws the action icon with a white line and a bold
 * white label. Status 2 draws the complete icon with a white line and a plain white label. Every
 * status keeps the icon at 14dp, and statuses 0 to 2 hide it when the chosen URL is empty.
 */
package com.torsavex.cylavik.bl.content.rtc.checkCarProgress.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarChildProgressItemLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;

public class CarChildProgressViewType implements ItemViewType<CheckCarProgressModel.ProgressModel> {
    private Context context;
    /**
     * This color string is parsed with Color.parseColor on every bind, before the status is
     * checked; it is kept as a string, not cached as an int.
     */
    private String unselectColor;

    public CarChildProgressViewType(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rtc_car_child_progress_item_layout;
    }

    @Override
    public boolean isForViewType(CheckCarProgressModel.ProgressModel item, int position) {
        // Null items are not claimed by this row type.
        return item != null;
    }

    @Override
    public void convert(ViewHolder holder, CheckCarProgressModel.ProgressModel item, int position) {
        if(holder == null || item == null){
            return;
        }
        RtcCarChildProgressItemLayoutBinding binding = (RtcCarChildProgressItemLayoutBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        // Feeds the position and the step to the layout's binding variables. The
        // executePendingBindings call at the end applies them during this call rather than on the
        // next frame.
        binding.setPos(position);
        binding.setProgressItemModel(item);
        // The first row has no step before it, so its connecting line is hidden. Visibility is set
        // both ways because rows are recycled.
        if (position == 0) {
            binding.lineView.setVisibility(View.GONE);
        } else {
            binding.lineView.setVisibility(View.VISIBLE);
        }
        int unselectColor = Color.parseColor(this.unselectColor);
        // The icon's params are cast to LinearLayout.LayoutParams, so the layout must keep the
        // icon inside a LinearLayout. The params are changed in place and written back after the
        // switch.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.sdv.getLayoutParams();
        // A status other than 0, 1 or 2 changes nothing here, so a recycled row keeps the line
        // color, icon and text style it was last given.
        switch (item.status) {
            case 0:
                binding.lineView.setBackgroundColor(unselectColor);
                layoutParams.height = ScreenUtil.dpToPx(14.0F);
                layoutParams.width = ScreenUtil.dpToPx(14.0F);
                // setAutoPlayAnimations(true) lets an animated image at the URL start playing as
                // soon as it loads.
                AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                        .setUri(item.nodeIcon).build();
                binding.sdv.setVisibility(TextUtils.isEmpty(item.nodeIcon) ? View.GONE : View.VISIBLE);
                binding.sdv.setController(draweeController);
                binding.tv.setTextColor(context.getColor(R.color.common_black_light4));
                binding.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                binding.tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                binding.lineView.setBackgroundColor(context.getColor(R.color.white));
                layoutParams.height = ScreenUtil.dpToPx(14.0F);
                layoutParams.width = ScreenUtil.dpToPx(14.0F);
                AbstractDraweeController draweeController2 = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                        .setUri(item.actionIcon).build();
                binding.sdv.setController(draweeController2);
                binding.sdv.setVisibility(TextUtils.isEmpty(item.actionIcon) ? View.GONE : View.VISIBLE);
                binding.tv.setTextColor(context.getColor(R.color.white));
                binding.tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 2:
                binding.lineView.setBackgroundColor(context.getColor(R.color.white));
                layoutParams.height = ScreenUtil.dpToPx(14.0F);
                layoutParams.width = ScreenUtil.dpToPx(14.0F);
                AbstractDraweeController draweeController3 = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                        .setUri(item.completeIcon).build();
                binding.sdv.setController(draweeController3);
                binding.sdv.setVisibility(TextUtils.isEmpty(item.completeIcon) ? View.GONE : View.VISIBLE);
                binding.tv.setTextColor(context.getColor(R.color.white));
                binding.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                binding.tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            default:
                break;
        }
        binding.sdv.setLayoutParams(layoutParams);
        binding.executePendingBindings();
    }

    public void setUnselectColor(String unselectColor) {
        this.unselectColor = unselectColor;
    }
}
