/*
 * Binds the "shouye" home slide: convert sets the background and header images, chooses the title
 * texts, and wires four option bars. The useDefaultText flag picks either title/subTitle with the
 * status animation running, or titleAfter/subTitleAfter with the animation views hidden;
 * setUseDefaultText only takes effect on the next convert. A click on any bar goes through
 * dispatchClick to the single OnClickOptionalListener, if one is set. The instance keeps the
 * binding and position from the most recent convert call.
 */
package com.cylavik.rtc.itemtype;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.cylavik.videocall.R;
import com.cylavik.videocall.databinding.ItemCallHomeLayoutBinding;
import com.cylavik.videocall.databinding.LayoutCallHomeOptionalBinding;

public class CallHomeItemViewType implements ItemViewType<RtcDetailModel.Ppt.PptItemModel>{

    /**
     * Overwritten on every convert, so it refers to the last holder bound.
     */
    private ItemCallHomeLayoutBinding binding;
    private OnClickOptionalListener clickListener;
    /**
     * 如果此参数为true，表示显示默认文字(title/subTitle)，
     * 如果此参数为false,表示显示titleAfter/subTitleAfter
     */
    private boolean useDefaultText = true;

    /**
     * Position from the latest convert call, as returned by getPosition.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.item_call_home_layout;
    }

    @Override
    public boolean isForViewType(RtcDetailModel.Ppt.PptItemModel item, int position) {
        return item != null && "shouye".equals(item.pageType);
    }

    @Override
    public void convert(ViewHolder holder, final RtcDetailModel.Ppt.PptItemModel data, int
            position) {
        if (holder == null || data == null) {
            return;
        }
        this.position = position;

        holder.setModel(data);

        binding = (ItemCallHomeLayoutBinding)holder.getBinding();
        binding.setImageUrl(data.bgUrl);
        binding.setHeaderUrl(data.headerUrl);

        if (useDefaultText) {
            binding.tvTitle.setText(data.title);
            binding.tvSubTitle.setText(data.subTitle);
            binding.animView.setVisibility(View.VISIBLE);
            binding.statusView.setVisibility(View.VISIBLE);
            // The animation starts only when the background is an AnimationDrawable. The other
            // branch hides the views without stopping it.
            if (binding.animView.getBackground() instanceof AnimationDrawable) {
                ((AnimationDrawable)binding.animView.getBackground()).start();
            }
        } else {
            binding.tvTitle.setText(data.titleAfter);
            binding.tvSubTitle.setText(data.subTitleAfter);
            binding.animView.setVisibility(View.GONE);
            binding.statusView.setVisibility(View.GONE);
        }

        // Bars are bound only when there are at least four, and any beyond the fourth are ignored.
        // With fewer than four, the option views keep whatever they showed before.
        if (data.bars != null && data.bars.size() >= 4) {
            RtcDetailModel.Ppt.PptItemModel.Bar bar = data.bars.get(0);
            bindBar(binding.optionFirst, bar);

            bar = data.bars.get(1);
            bindBar(binding.optionSecond, bar);

            bar = data.bars.get(2);
            bindBar(binding.optionThird, bar);

            bar = data.bars.get(3);
            bindBar(binding.optionFourth, bar);
        }

        binding.executePendingBindings();

    }

    public int getPosition() {
        return position;
    }

    public void setUseDefaultText(boolean useDefaultText) {
        this.useDefaultText = useDefaultText;
    }

    private void bindBar(LayoutCallHomeOptionalBinding subBinding, RtcDetailModel.Ppt.PptItemModel.Bar bar) {
        // The bar index is shown as decimal text; for example, 2 shows as "2".
        subBinding.tvIndex.setText(String.valueOf(bar.index));
        subBinding.tvText.setText(bar.text);
        final CallHomeItemViewType type = CallHomeItemViewType.this;
        // Each lambda captures its own bar, so every option view reports the bar it was bound
        // with; binding again replaces the listener.
        subBinding.getRoot().setOnClickListener(v -> type.dispatchClick(bar, v));
    }

    private void dispatchClick(RtcDetailModel.Ppt.PptItemModel.Bar bar, View v) {
        if (clickListener != null) {
            // The bar's index, toIndex and toPageType are passed as the option index, target slide
            // index and target page type. A click with no listener set does nothing.
            clickListener.onOptionalClick(v, bar.index, bar.toIndex, bar.toPageType);
        }
    }

    public void setClickListener(OnClickOptionalListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickOptionalListener {

        void onOptionalClick(View view, int optionIndex, int pptIndex, String targetPageType);

    }
}
