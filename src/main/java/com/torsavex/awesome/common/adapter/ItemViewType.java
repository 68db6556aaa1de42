package com.torsavex.awesome.common.adapter;

import android.view.View;

public interface ItemViewType<T> {
    int getLayoutId();
    View getItemView();

    boolean isForViewType(T item, int position);
    void bindViewHolder(ViewHolder vh, T item, int position);
    boolean isClickEnabled();
}
