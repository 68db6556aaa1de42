/*
 * Renders the recommendation heading row for favorites entries whose viewType is
 * TYPE_RECOMMEND_TITLE, writing the bean's recommendTitle into the title view.
 */
package com.cylavik.mine.adapter;

import android.text.TextUtils;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FavoriteRecommendTitleLayoutBinding;

/**
 * 推荐标题
 */

public class RecommendTitleViewType implements ItemViewType<NewFavoritesModel.DataBean> {

    @Override
    public int getLayoutId() {
        return R.layout.favorite_recommend_title_layout;
    }

    @Override
    public boolean isForViewType(NewFavoritesModel.DataBean bean, int position) {
        // Matching is by viewType alone; a title text is not required.
        return bean != null && bean.viewType == NewFavoritesModel.TYPE_RECOMMEND_TITLE;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, NewFavoritesModel.DataBean bean, int position) {
        // A null holder or bean leaves the row untouched.
        if (holder == null || bean == null) {
            return;
        }
        holder.setItem(bean);
        FavoriteRecommendTitleLayoutBinding binding = (FavoriteRecommendTitleLayoutBinding) holder.getBinding();
        // A null or empty recommendTitle falls back to a fixed default heading.
        binding.titleView.setText(TextUtils.isEmpty(bean.recommendTitle) ? "为您推荐" : bean.recommendTitle);

        binding.executePendingBindings();
    }
}
