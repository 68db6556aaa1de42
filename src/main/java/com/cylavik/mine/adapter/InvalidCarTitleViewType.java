/*
 * Binds the header row for invalid favorites in a multi-type list and forwards taps on its tip
 * view to a delete callback with the row's position. Only items whose viewType is the
 * invalid-title constant are claimed. The header shows the item's invalidCarTitle and
 * invalidCarButton texts.
 */
package com.cylavik.mine.adapter;

import android.view.View;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.LayoutInvalidCarBinding;

/**
 * 失效车源title
 */
public class InvalidCarTitleViewType implements ItemViewType<NewFavoritesModel.DataBean> {
    private boolean paddingEnabled;
    private InvalidCarDeleteClickListener deleteListener;

    @Override
    public int getLayoutId() {
        return R.layout.layout_invalid_car;
    }

    public InvalidCarTitleViewType(InvalidCarDeleteClickListener deleteListener, boolean paddingEnabled) {
        this.deleteListener = deleteListener;
        this.paddingEnabled = paddingEnabled;
    }

    @Override
    public boolean isForViewType(NewFavoritesModel.DataBean item, int position) {
        return item != null && item.viewType == NewFavoritesModel.TYPE_FAVORITE_INVALID_TITLE;
    }

    @Override
    public void convert(ViewHolder holder, NewFavoritesModel.DataBean item, int position) {
        if (holder == null || item == null) {
            return;
        }
        holder.setItem(item);
        LayoutInvalidCarBinding binding = (LayoutInvalidCarBinding) holder.getBinding();
        // Extra padding is applied only when it was enabled in the constructor: 20dp on the left
        // and right, 30dp on top and 0 at the bottom. When it is disabled nothing is reset, so the
        // layout's own padding stays.
        if (paddingEnabled) {
            int padding = DisplayUtil.dip2px(20.0F);
            binding.getRoot().setPadding(padding, ScreenUtil.dip2px(30.0F), padding, 0);
        }
        binding.setInvalidDesc(item.invalidCarButton);
        binding.setInvalidTitle(item.invalidCarTitle);
        // The lambda captures the position of this bind. onDeleteClick drops the tap when no
        // listener was given.
        binding.tipView.setOnClickListener((v) -> onDeleteClick(position, v));

        binding.executePendingBindings();
    }

    private void onDeleteClick(int position, View v) {
        if (this.deleteListener != null) {
            this.deleteListener.onDelete(position);
        }
    }

    public interface InvalidCarDeleteClickListener {
        void onDelete(int deleteItemPosition);
    }
}
