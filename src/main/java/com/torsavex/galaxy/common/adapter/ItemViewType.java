package com.torsavex.galaxy.common.adapter;

import android.view.View;

/**
 * One view type in a multi-type list. isForItem picks the type for each item and position.
 */
public interface ItemViewType<T> {
    int getLayoutRes();

    boolean isForItem(T item, int position);

    void bind(ViewHolder holder, T item, int position);

    boolean isEnabled();

    View createView();
}
