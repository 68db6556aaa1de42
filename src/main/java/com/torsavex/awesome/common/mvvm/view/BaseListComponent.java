package com.torsavex.awesome.common.mvvm.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives a list screen its RecyclerView parts. Everything except the item decoration may be null,
 * so callers must check those for null before use.
 */
public interface BaseListComponent {
    /**
     * 获取 footer view
     *
     * @return footer view
     */
    @Nullable
    View getFooterView();

    /**
     * 获取 header view
     *
     * @return header view
     */
    @Nullable
    View getHeaderView();

    /**
     * 获取 ItemAnimator
     *
     * @return ItemAnimator
     */
    @Nullable
    RecyclerView.ItemAnimator getItemAnimator();

    /**
     * 获取 ItemDecoration
     *
     * @return ItemDecoration
     */
    @NonNull
    RecyclerView.ItemDecoration getItemDecoration();

    /**
     * 获取 RecyclerView
     *
     * @return RecyclerView
     */
    @Nullable
    RecyclerView getRecyclerView();
}
