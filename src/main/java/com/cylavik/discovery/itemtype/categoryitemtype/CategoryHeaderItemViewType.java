/*
 * Renders the group title row in a category list, matched by item type 1, while child rows use
 * type 2. convert stores the model on the holder, binds it and runs the binding immediately, so
 * recycled rows show the new title at once.
 */
package com.cylavik.discovery.itemtype.categoryitemtype;

import android.view.View;

import com.oblalor.android.network.model.CategoryItemModel;
import com.cylavik.discovery.R;
import com.cylavik.discovery.databinding.ItemCategoryViewTypeBinding;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ItemViewTypeDefaults;
import common.adapter.recyclerview.ViewHolder;

/**
 * 分类分组title
 */
public class CategoryHeaderItemViewType implements ItemViewType<CategoryItemModel> {
    @Override
    public int getLayoutId() {
        return R.layout.item_category_view_type;
    }

    @Override
    public boolean isForViewType(CategoryItemModel item, int position) {
        if (item == null) return false;
        // A null item matches nothing here, and any type other than 1 is rejected.
        return item.type == 1;
    }

    @Override
    public void convert(ViewHolder holder, CategoryItemModel bean, int position) {
        if (holder == null || bean == null) return;
        holder.setTag(bean);
        ((ItemCategoryViewTypeBinding) holder.getBinding()).setModel(bean);
        ((ItemCategoryViewTypeBinding) holder.getBinding()).executePendingBindings();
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
