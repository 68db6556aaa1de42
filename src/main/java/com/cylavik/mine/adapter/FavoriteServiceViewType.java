/*
 * Service entry row in the favorites list. It claims TYPE_FAVORITE_SERVICE items, shows the
 * serviceModel title and makes the whole row clickable with the constructor's listener. An item
 * with no serviceModel is hidden rather than removed from the list.
 */
package com.cylavik.mine.adapter;

import android.view.View;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FavoriteServiceLayoutBinding;

public class FavoriteServiceViewType implements ItemViewType<NewFavoritesModel.DataBean> {
    private OnInterceptMultiClickListener clickListener;

    public FavoriteServiceViewType(OnInterceptMultiClickListener listener) {
        clickListener = listener;
    }

    @Override
    public boolean isForViewType(NewFavoritesModel.DataBean item, int position) {
        return item != null && item.viewType == NewFavoritesModel.TYPE_FAVORITE_SERVICE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.favorite_service_layout;
    }

    @Override
    public void convert(ViewHolder holder, NewFavoritesModel.DataBean item, int position) {
        if (holder == null || item == null) {
            return;
        }
        NewFavoritesModel.ServiceModel serviceModel = item.serviceModel;

        FavoriteServiceLayoutBinding binding = (FavoriteServiceLayoutBinding) holder.getBinding();

        // GONE removes the row's space. The next bind with a model sets VISIBLE again, because a
        // recycled view keeps the visibility it last had.
        if (serviceModel == null){
            binding.getRoot().setVisibility(View.GONE);
            return;
        }

        binding.getRoot().setVisibility(View.VISIBLE);
        binding.setText(serviceModel.title);
        if (clickListener != null) {
            binding.getRoot().setOnClickListener(clickListener);
        }
        binding.executePendingBindings();
    }
}
