/*
 * Binds the discount list item used when the car model is not flagged: each Temai item gets its
 * data, a click handler into the shared onItemClick, a 120dp-wide cover and its image. Rows
 * recycle through the holder, and the click lambda is rebound on each bind.
 */
package com.oblalor.android.haoche_c.ui.video.discount;

import android.content.Context;
import android.view.View;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemNormalCarDiscountBinding;
import com.oblalor.android.network.model.video.VideoDiscountCarModel;

import common.adapter.recyclerview.ViewHolder;

public class NormalCarDiscountItemViewType extends AbsVideoDiscountItemViewType {

    public NormalCarDiscountItemViewType(Context context, VideoDiscountCarViewModel viewModel) {
        super(context, viewModel);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_normal_car_discount;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Chosen only when the view model's car flag is off and the item is a Temai, so every item
        // on the screen switches layout with that one flag.
        return !(viewModel.getCarModel().flag) && item instanceof VideoDiscountCarModel.Temai;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, Object item, int position) {
        // Null holders or items are skipped without binding.
        if (holder == null || item == null) {
            return;
        }
        ItemNormalCarDiscountBinding binding = (ItemNormalCarDiscountBinding) holder.getBinding();
        if (item instanceof VideoDiscountCarModel.Temai) {
            VideoDiscountCarModel.Temai temai = (VideoDiscountCarModel.Temai) item;
            // The click lambda captures this temai, so a recycled row reports the item it was last
            // bound to.
            holder.setItem(temai);
            //设置点击事件
            binding.setClickListener((view) -> onTemaiClick(temai, view));
            //设置绑定数据
            binding.setTemaiItem(temai);
            //设置宽高--适配屏幕
            adjustImageSize(binding.coverImage, false);
            //设置加载图片
            loadImage(binding.coverImage, temai.image);
            //刷新binding
            binding.executePendingBindings();
        }
    }

    /**
     * Passes the tapped view on so onItemClick can tell the detail layout from the ticket button
     * by id.
     */
    private void onTemaiClick(VideoDiscountCarModel.Temai temai, View view) {
        onItemClick(view, temai);
    }
}
