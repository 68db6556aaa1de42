package com.torsavex.awesome.common.adapter;

import android.view.View;

public interface ItemViewType<T> {
    int getLayoutId();
    /**
     * The ready view used when getLayoutId is 0; null by default.
     */
    default View getItemView() {
        return null;
    }

    /**
     * Whether this type shows the ready view from getItemView instead of a layout.
     */
    default boolean hasItemView() {
        return getItemView() != null;
    }

    boolean isForViewType(T item, int position);
    default void bindViewHolder(ViewHolder vh, T item, int position) {
        convert(vh, item, position);
    }

    /**
     * Other name of bindViewHolder; item types implement one of the two.
     */
    default void convert(ViewHolder vh, T item, int position) {
    }

    default boolean isClickEnabled() {
        return true;
    }
}
