package com.cylavik.discovery.itemtype.categoryitemtype;

import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.network.model.CategoryItemModel;
import com.cylavik.discovery.R;
import com.cylavik.discovery.databinding.ItemCategoryChildViewTypeBinding;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ItemViewTypeDefaults;
import common.adapter.recyclerview.ViewHolder;

/**
 * 子分类
 */
public class CategoryChildItemViewType implements ItemViewType<CategoryItemModel> {
    /**
     * Id of the category to select when items are first bound; null or empty selects nothing.
     */
    private String selectedId;
    /**
     * 记录是否是第一次加载
     */
    private boolean firstBind = true;

    public CategoryChildItemViewType(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_category_child_view_type;
    }

    @Override
    public boolean isForViewType(CategoryItemModel item, int position) {
        if (item == null) return false;
        return item.type == 2;
    }

    /**
     * Selection comes from selectedId only until the default row or a selected row is bound; after
     * that, isSelected on each model decides.
     */
    @Override
    public void convert(ViewHolder holder, CategoryItemModel bean, int position) {
        if (holder == null || bean == null) return;
        ItemCategoryChildViewTypeBinding binding = (ItemCategoryChildViewTypeBinding) holder.getBinding();
        // A new observable is created on every bind, so an earlier row's observable is never
        // shared.
        ObservableBoolean ob = new ObservableBoolean(false);
        if (binding == null) return;
        // The flag is per instance, not per item, so rows are compared with selectedId until the
        // default row or a row already selected by a click is bound.
        if (firstBind) {
            //初始时选中默认分类
            if (!TextUtils.isEmpty(selectedId) && selectedId.equals(bean.id)) {
                // Written back to the model so the selection survives later binds, which read
                // isSelected.
                bean.isSelected = true;
                ob.set(true);
            } else {
                ob.set(bean.isSelected);
            }
            firstBind = !bean.isSelected;
        } else {
            //以后看isSelected的状态
            if (bean.isSelected) {
                ob.set(true);
            } else {
                ob.set(false);
            }
        }

        binding.setSelected(ob);
        holder.setTag(bean);
        binding.setModel(bean);
        // Binding is applied at once so a recycled row does not show stale selection.
        holder.getBinding().executePendingBindings();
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
