/*
 * Renders type-2 content items as one image row. convert tags the holder with the item, gives the
 * image a new hierarchy with a placeholder and FIT_XY scaling, and binds the item to the layout,
 * which then shows it.
 */
package com.cylavik.discovery.detail.itemtype;

import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.oblalor.android.network.model.ArticleContentItemModel;
import com.oblalor.android.view.PlaceholderDrawable;
import com.cylavik.discovery.R;
import com.cylavik.discovery.databinding.ItemContentImageViewTypeBinding;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;

public class ImageItemViewType implements ItemViewType<ArticleContentItemModel> {

    @Override
    public int getLayoutId() {
        return R.layout.item_content_image_view_type;
    }

    @Override
    public boolean isForViewType(ArticleContentItemModel item, int position) {
        if (item == null) {
            return false;
        }
        // Type 2 is the only value this row type claims.
        return item.type == 2;
    }

    @Override
    public void convert(ViewHolder holder, ArticleContentItemModel model, int position) {
        if (holder == null || model == null) {
            return;
        }
        // Stores the item on the holder so click handling can read it back from there.
        holder.setTag(model);

        // A new hierarchy is built on every bind; FIT_XY stretches the image to the view bounds
        // and does not keep its aspect ratio.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(
                Common.getInstance().getContext().getResources()).setPlaceholderImage(new PlaceholderDrawable(
                Common.getInstance().getContext())).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build();
        ((ItemContentImageViewTypeBinding) holder.getBinding()).imageView.setHierarchy(hierarchy);
        ((ItemContentImageViewTypeBinding) holder.getBinding()).setContentItem(model);
        ((ItemContentImageViewTypeBinding) holder.getBinding()).executePendingBindings();
    }

    /**
     * The row is inflated from getLayoutId, so no ready-made view is supplied.
     */
    @Override
    public View getItemView() {
        return null;
    }

    /**
     * Image rows take the adapter's item click, which opens their link.
     */
    @Override
    public boolean isClickable() {
        return true;
    }
}
