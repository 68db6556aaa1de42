/*
 * Placeholder row for the favorites list. It claims DataBean items whose viewType is
 * TYPE_FAVORITE_EMPTY and inflates favorite_empty_half_layout. No binding variables are set, so
 * the row's content comes from the layout alone.
 */
package com.cylavik.mine.adapter;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FavoriteEmptyHalfLayoutBinding;

public class FavoriteEmptyViewType implements ItemViewType<NewFavoritesModel.DataBean> {

    public FavoriteEmptyViewType() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.favorite_empty_half_layout;
    }

    @Override
    public boolean isForViewType(NewFavoritesModel.DataBean item, int position) {
        return item != null && item.viewType == NewFavoritesModel.TYPE_FAVORITE_EMPTY;
    }

    @Override
    public void convert(ViewHolder holder, NewFavoritesModel.DataBean item, int position) {
        if (holder == null || item == null) {
            return;
        }
        holder.setModel(item);

        FavoriteEmptyHalfLayoutBinding binding = (FavoriteEmptyHalfLayoutBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        // Only flushes pending bindings; nothing item-specific is bound here.
        binding.executePendingBindings();
    }
}
