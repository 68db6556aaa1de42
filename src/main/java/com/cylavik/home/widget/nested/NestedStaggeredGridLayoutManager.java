package com.cylavik.home.widget.nested;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid layout manager of a feed page that sits inside a {@link GZNestedRecyclerView}
 * (the page list is a {@link GZNestedChildRecyclerView}). Its callers only create it with a span
 * count and an orientation, as with {@link StaggeredGridLayoutManager}.
 */
public class NestedStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public NestedStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
