/*
 * Binds one top-level step row of the check-car progress: a line before it, a Fresco icon and a
 * label. The row is styled by the step's status, with line colors taken from the config set
 * through setConfig. convert first gives the icon a placeholder and failure image for the status
 * through setStatusIcon, then sets the icon URL, size, line color and label style. The current
 * step (status 1) gets a 20dp icon and a 16sp bold label. Statuses 0 and 2 get a 14dp icon and a
 * 14sp plain label.
 */
package com.torsavex.cylavik.bl.content.rtc.checkCarProgress.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarProgressItemLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

public class CarProgressViewType implements ItemViewType<CheckCarProgressModel.ProgressModel> {
    /**
     * Supplies both line colors. Until setConfig gives a non-null value, convert draws nothing.
     */
    private CheckCarProgressModel config;
    private Context context;

    public CarProgressViewType(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rtc_car_progress_item_layout;
    }

    @Override
    public boolean isForViewType(CheckCarProgressModel.ProgressModel item, int position) {
        return item != null;
    }

    @Override
    public void convert(ViewHolder holder, CheckCarProgressModel.ProgressModel item, int position) {
        // Returning early leaves a recycled row showing the step it held before.
        if(holder == null || item == null || config == null){
            return;
        }
        RtcCarProgressItemLayoutBinding binding = (RtcCarProgressItemLayoutBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setPos(position);
        binding.setProgressItemModel(item);
        // No line comes before the first step. Visibility is set both ways because rows are
        // recycled.
        if (position == 0) {
            binding.lineView.setVisibility(View.GONE);
        } else {
            binding.lineView.setVisibility(View.VISIBLE);
        }
        // Both strings are parsed with Color.parseColor on every bind, before the status is looked
        // at.
        int unselectColor = Color.parseColor(config.unselectColor);
        int selectColor = Color.parseColor(config.selectColor);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.sdv.getLayoutParams();
        // Runs before the switch so that the status drawable shows while the URL loads and stays
        // if loading fails.
        setStatusIcon(item.status, binding.sdv);
        // A line leading to a step in status 1 or 2 takes selectColor; one leading to status 0
        // takes unselectColor. Other values leave the recycled row's size, image and style
        // unchanged.
        switch (item.status) {
            case 0:
                layoutParams.height = ScreenUtil.dpToPx(14.0F);
                layoutParams.width = ScreenUtil.dpToPx(14.0F);
                AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                        .setUri(item.nodeIcon).build();
                binding.sdv.setController(draweeController);
                binding.lineView.setBackgroundColor(unselectColor);
                binding.tv.setTextColor(context.getColor(R.color.common_black_light4));
                binding.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                binding.tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                layoutParams.height = ScreenUtil.dpToPx(20.0F);
                layoutParams.width = ScreenUtil.dpToPx(20.0F);
                binding.lineView.setBackgroundColor(selectColor);
                AbstractDraweeController draweeController2 = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                        .setUri(item.actionIcon).build();
                binding.sdv.setController(draweeController2);
                binding.tv.setTextColor(context.getColor(R.color.white));
                binding.tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
            case 2:
                layoutParams.height = ScreenUtil.dpToPx(14.0F);
                layoutParams.width = ScreenUtil.dpToPx(14.0F);
                binding.lineView.setBackgroundColor(selectColor);
                AbstractDraweeController draweeController3 = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                        .setUri(item.completeIcon).build();
                binding.sdv.setController(draweeController3);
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

    public void setConfig(CheckCarProgressModel config) {
        this.config = config;
    }

    // Sets the placeholder and failure image matching the step status.
    public void setStatusIcon(int status, SimpleDraweeView sdv) {
        // Without a context no resources can be read, so the icon keeps its current hierarchy.
        if (context == null) {
            return;
        }
        int placehoderRdrawable;
        // Status 0 and any value outside 0 to 2 share the same drawable; statuses 1 and 2 each
        // have their own.
        if (status == 0) {
            placehoderRdrawable = R.drawable.un_talking_action_icon;
        } else if (status == 1) {
            placehoderRdrawable = R.drawable.talking_action_icon;
        } else if (status == 2) {
            placehoderRdrawable = R.drawable.complete_action_icon;
        } else {
            placehoderRdrawable = R.drawable.un_talking_action_icon;
        }
        Resources res = context.getResources();
        // A new hierarchy is built on each call, replacing the one the recycled view had. The same
        // drawable serves as both placeholder and failure image.
        sdv.setHierarchy(new GenericDraweeHierarchyBuilder(res).setPlaceholderImage(placehoderRdrawable).setFailureImage(placehoderRdrawable).build());
    }
}
