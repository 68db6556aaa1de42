/*
 * Renders an article row with one small image; it is chosen only when imageType is "1" and the
 * image mode is not zero. convert builds a rounded hierarchy with a placeholder and sets it on the
 * image view. It then binds the article and flushes the binding at once.
 */
package com.cylavik.discovery.itemtype;

import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.oblalor.android.network.model.ArticleModel;
import com.oblalor.android.view.PlaceholderDrawable;
import com.cylavik.discovery.R;
import com.cylavik.discovery.databinding.ItemSingleImgSmallViewTypeBinding;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ItemViewTypeDefaults;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;

/**
 * 单张小图样式
 */
public class SingleImgSmallItemViewType implements ItemViewType<ArticleModel.ArticleItemModel> {
    private int imageMode;

    public SingleImgSmallItemViewType(int imageMode) {
        this.imageMode = imageMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_single_img_small_view_type;
    }

    @Override
    public boolean isForViewType(ArticleModel.ArticleItemModel item, int position) {
        if (item == null) return false;
        // With mode zero this type matches nothing, and the text row type takes every item
        // instead.
        if (imageMode == 0) return false;
        return "1".equals(item.imageType);
    }

    @Override
    public void convert(ViewHolder holder, ArticleModel.ArticleItemModel bean, int position) {
        if (holder == null || bean == null) return;
        holder.setTag(bean);
        //圆角
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(6.0F);
        // Each bind, recycled rows included, gets a fresh hierarchy. It is set ahead of
        // setArticleItem so the image the binding loads is shown rounded. executePendingBindings
        // runs the binding immediately rather than on the next frame, so the old article never
        // flashes.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(Common.getInstance().getContext().getResources())
                .setPlaceholderImage(new PlaceholderDrawable(Common.getInstance().getContext()))
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(roundingParams)
                .build();
        ((ItemSingleImgSmallViewTypeBinding) holder.getBinding()).imageView.setHierarchy(hierarchy);
        ((ItemSingleImgSmallViewTypeBinding) holder.getBinding()).setArticleItem(bean);
        ((ItemSingleImgSmallViewTypeBinding) holder.getBinding()).executePendingBindings();
    }

    /**
     * Rows take the adapter's item click, which the list fragments handle.
     */
    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeDefaults.getItemView(this);
    }
}
