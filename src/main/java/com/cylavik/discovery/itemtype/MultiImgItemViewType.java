/*
 * Renders an article row with three images; it is chosen only when imageType is "3" and the image
 * mode is not zero. isForViewType decides whether an item uses this layout. convert then gives
 * each of the three image views its own rounded hierarchy with a placeholder from createHierarchy,
 * binds the article and flushes the binding.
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
import com.cylavik.discovery.databinding.ItemMultiImgViewTypeBinding;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ItemViewTypeDefaults;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;

/**
 * 多图样式
 */
public class MultiImgItemViewType implements ItemViewType<ArticleModel.ArticleItemModel> {
    /**
     * Set only in the constructor; zero makes isForViewType reject every item.
     */
    private int imageMode;

    public MultiImgItemViewType(int imageMode) {
        this.imageMode = imageMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_multi_img_view_type;
    }

    @Override
    public boolean isForViewType(ArticleModel.ArticleItemModel item, int position) {
        if (item == null) return false;
        if (imageMode == 0) return false;
        // The value is compared as a string, so a null or empty imageType fails here and is picked
        // up by the text row type instead.
        return "3".equals(item.imageType);
    }

    @Override
    public void convert(ViewHolder holder, ArticleModel.ArticleItemModel bean, int position) {
        if (holder == null || bean == null) return;
        // The hierarchies go on before setArticleItem so images the binding loads land in rounded
        // views. executePendingBindings then applies the binding at once, so a recycled row does
        // not show the previous article for a frame.
        holder.setTag(bean);
        ((ItemMultiImgViewTypeBinding) holder.getBinding()).imageFirst.setHierarchy(createHierarchy());
        ((ItemMultiImgViewTypeBinding) holder.getBinding()).imageThird.setHierarchy(createHierarchy());
        ((ItemMultiImgViewTypeBinding) holder.getBinding()).imageSecond.setHierarchy(createHierarchy());
        ((ItemMultiImgViewTypeBinding) holder.getBinding()).setArticleItem(bean);
        ((ItemMultiImgViewTypeBinding) holder.getBinding()).executePendingBindings();
    }

    /**
     * Returns a new hierarchy on each call because convert needs one for each image view, and
     * Fresco views cannot share one. Resources come from the app-wide Common context, not from the
     * row's view.
     */
    private GenericDraweeHierarchy createHierarchy() {
        //圆角
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(6.0F);
        return new GenericDraweeHierarchyBuilder(Common.getInstance().getContext().getResources())
                .setPlaceholderImage(new PlaceholderDrawable(Common.getInstance().getContext()))
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(roundingParams)
                .build();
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
