/*
 * Item view type that binds any non-null RtcOptionItemModel to the top-button layout. It gives the
 * image a size taken from the model's halved image dimensions and a right margin of
 * TopBtnsView.MARGIN_RIGHT_BTN. Whether a custom view replaces the inflated layout, and which view
 * it is, is left to ItemViewTypeHelper.
 */
package com.torsavex.cylavik.bl.content.rtc.room.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomTopDefaultLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.view.TopBtnsView;

import java.lang.ref.WeakReference;

public class TopBtnDefaultViewType implements ItemViewType<RtcOptionItemModel> {

    /**
     * Held weakly; convert binds nothing once the context has been collected.
     */
    private WeakReference<Context> contextRef;

    public TopBtnDefaultViewType(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rtc_room_top_default_layout;
    }

    @Override
    public boolean isForViewType(RtcOptionItemModel item, int position) {
        // Matches every non-null item, whatever its content.
        return item != null;
    }

    @Override
    public void convert(ViewHolder holder, final RtcOptionItemModel model, int position) {
        if (holder == null || model == null) {
            return;
        }
        if (contextRef == null) {
            return;
        }
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        holder.setItem(model);
        final RtcRoomTopDefaultLayoutBinding binding = (RtcRoomTopDefaultLayoutBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        // 处理数据
        int width = ScreenUtil.dip2px(model.imgWidth / 2f);
        // Same halving as the banner: imgHeight 80 becomes dip2px(40f).
        int height = ScreenUtil.dip2px(model.imgHeight / 2f);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // The right margin is the shared TopBtnsView constant, not a value from the model.
        params.rightMargin = TopBtnsView.MARGIN_RIGHT_BTN;
        binding.draweeViewBtn.setLayoutParams(params);
        binding.setModel(model);
        binding.executePendingBindings();
    }

    @Override
    public boolean hasItemView() {
        // Both this method and getItemView delegate to ItemViewTypeHelper with this instance, so
        // the custom-view decision is made outside this class.
        return ItemViewTypeHelper.useCustomView(this);
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getCustomView(this);
    }
}
