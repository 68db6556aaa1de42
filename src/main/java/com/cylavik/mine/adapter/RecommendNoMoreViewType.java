/*
 * Renders the fixed end-of-recommendations row for favorites entries whose viewType is
 * TYPE_RECOMMEND_NO_MORE. The layout has no per-item fields, so binding only sets the holder's
 * item and flushes pending bindings.
 */
package com.cylavik.mine.adapter;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FavoriteRecommendNoMoreBinding;

/**
 * 暂无更多
 */

public class RecommendNoMoreViewType implements ItemViewType<NewFavoritesModel.DataBean> {
    @Override
    public int getLayoutId() {
        return R.layout.favorite_recommend_no_more;
    }

    @Override
    public boolean isForViewType(NewFavoritesModel.DataBean bean, int position) {
        return bean != null && bean.viewType == NewFavoritesModel.TYPE_RECOMMEND_NO_MORE;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, NewFavoritesModel.DataBean bean, int position) {
        // A null holder or bean leaves the row untouched.
        if (holder == null || bean == null) {
            return;
        }
        holder.setItem(bean);
        FavoriteRecommendNoMoreBinding binding = (FavoriteRecommendNoMoreBinding) holder.getBinding();

        binding.executePendingBindings();
    }
}
