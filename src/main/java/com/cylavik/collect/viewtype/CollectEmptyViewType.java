package com.cylavik.collect.viewtype;

import android.view.View;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.cylavik.collect.R;
import com.cylavik.collect.databinding.CollectEmptyHalfLayoutBinding;
import com.cylavik.collect.model.CollectCarItemModel;

/**
 * 收藏空状态布局
 */
public class CollectEmptyViewType implements ItemViewType<CollectCarItemModel> {

    @Override
    public int getLayoutRes() {
        return R.layout.collect_empty_half_layout;
    }

    @Override
    public boolean isForItem(CollectCarItemModel bean, int position) {
        // Matches only the marker row of the empty type, so an empty state needs a model with that
        // viewType to appear in the list.
        return bean != null
                && bean.viewType == CollectCarItemModel.TYPE_FAVORITE_EMPTY;
    }

    @Override
    public void bind(ViewHolder holder, CollectCarItemModel bean, int position) {
        if (holder == null || bean == null) {
            return;
        }

        // The item is set on the holder before the binding is cast, and nothing else is bound
        // after that. A null binding ends the bind quietly.
        holder.setItem(bean);
        CollectEmptyHalfLayoutBinding binding = (CollectEmptyHalfLayoutBinding) holder.getBinding();

        if (binding == null) {
            return;
        }
        binding.executePendingBindings();
    }

    /**
     * Rows of this type handle their own clicks, so the adapter attaches no item click listener.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * The row is inflated from getLayoutRes, so no ready-made view is supplied.
     */
    @Override
    public View createView() {
        return null;
    }
}
