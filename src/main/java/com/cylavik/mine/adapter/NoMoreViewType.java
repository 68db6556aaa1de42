/*
 * Supplies the end-of-list footer row for the favorites RecyclerView. isForViewType matches any
 * bean flagged isNoMoreData, and convert sets a fixed text and a transparent background.
 */
package com.cylavik.mine.adapter;

import com.oblalor.android.network.model.NewFavoritesModel;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.LayoutNoMoreBinding;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;

public class NoMoreViewType implements ItemViewType<NewFavoritesModel.DataBean> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_no_more;
    }

    @Override
    public boolean isForViewType(NewFavoritesModel.DataBean item, int position) {
        // Matches on the flag alone, whatever the status. Both car row types exclude such beans,
        // so only this type takes them.
        return item!= null && item.isNoMoreData;
    }

    @Override
    public void convert(ViewHolder holder, NewFavoritesModel.DataBean item, int position) {
        if (holder == null || item == null) {
            return;
        }
        holder.setTag(item);
        LayoutNoMoreBinding binding=(LayoutNoMoreBinding)holder.getBinding();
        binding.setText("到底了～");
        binding.getRoot().setBackgroundResource(R.color.transparent);
        binding.executePendingBindings();
    }
}
