/*
 * Header row for the invalid-car section, chosen for models whose viewType is
 * TYPE_FAVORITE_INVALID_TITLE. It shows two text fields from the row model and forwards taps on
 * its title to an InvalidCarDeleteClickListener.
 */
package com.cylavik.collect.viewtype;

import android.view.View;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.cylavik.collect.R;
import com.cylavik.collect.databinding.CollectInvalidCarTitleBinding;
import com.cylavik.collect.model.CollectCarItemModel;

public class InvalidCarTitleViewType implements ItemViewType<CollectCarItemModel> {

    private InvalidCarDeleteClickListener deleteListener;

    public InvalidCarTitleViewType(InvalidCarDeleteClickListener deleteListener, boolean isSelected) {
        this.deleteListener = deleteListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.collect_invalid_car_title;
    }

    @Override
    public boolean isForItem(CollectCarItemModel bean, int position) {
        return bean != null
                && bean.viewType == CollectCarItemModel.TYPE_FAVORITE_INVALID_TITLE;
    }

    @Override
    public void bind(ViewHolder holder, CollectCarItemModel bean, int position) {
        if (holder == null || bean == null) {
            return;
        }
        holder.setItem(bean);
        CollectInvalidCarTitleBinding binding = (CollectInvalidCarTitleBinding) holder.getBinding();
        // The layout's title takes invalidCarButton and its subtitle takes invalidCarTitle.
        binding.setTitle(bean.invalidCarButton);
        binding.setSubtitle(bean.invalidCarTitle);
        // The listener receives the raw adapter position captured when the row was bound, not one
        // reduced by a header count.
        binding.titleView.setOnClickListener(v -> {
            onDeleteClick(position, v);
        });
        binding.executePendingBindings();
    }

    private void onDeleteClick(int pos, View v) {
        // Without a listener a tap does nothing.
        if (deleteListener != null) {
            deleteListener.onInvalidCarDelete(pos);
        }
    }

    public interface InvalidCarDeleteClickListener {
        /**
         * pos is the adapter position of the title row that was tapped.
         */
        void onInvalidCarDelete(int pos);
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
