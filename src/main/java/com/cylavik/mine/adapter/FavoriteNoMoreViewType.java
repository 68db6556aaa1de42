/*
 * End-of-list row for the favorites list. It claims TYPE_FAVORITE_NO_MORE items and shows the
 * feedbackModel title as its message. It attaches the listener given at construction to the
 * content area, so every row bound by one instance shares that listener.
 */
package com.cylavik.mine.adapter;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FavoriteNoMoreLayoutBinding;

public class FavoriteNoMoreViewType implements ItemViewType<NewFavoritesModel.DataBean> {
    private OnInterceptMultiClickListener clickListener;

    public FavoriteNoMoreViewType(OnInterceptMultiClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.favorite_no_more_layout;
    }

    @Override
    public boolean isForViewType(NewFavoritesModel.DataBean item, int position) {
        return item != null && item.viewType == NewFavoritesModel.TYPE_FAVORITE_NO_MORE;
    }

    @Override
    public void convert(ViewHolder holder, NewFavoritesModel.DataBean item, int position) {
        if (holder == null || item == null) {
            return;
        }
        holder.setModel(item);

        FavoriteNoMoreLayoutBinding binding = (FavoriteNoMoreLayoutBinding) holder.getBinding();

        // Without a feedbackModel, neither the message nor the click listener is set on this bind.
        NewFavoritesModel.FeedbackModel feedbackModel = item.feedbackModel;
        if (feedbackModel != null) {
            binding.setMessage(feedbackModel.title);
            if (clickListener != null) {
                binding.contentLayout.setOnClickListener(clickListener);
            }
        }
        binding.executePendingBindings();
    }
}
