/*
 * Wraps another RecyclerView adapter and lays out rows as headers first, then the wrapped
 * adapter's items, then footers. Each header or footer view is stored under an integer key that is
 * also its view type, so onCreateViewHolder finds the view from the type alone. Every other type
 * goes to the wrapped adapter, with positions shifted back by the header count. Adding or removing
 * headers and footers does not notify the RecyclerView, so callers must refresh it themselves.
 */
package com.torsavex.galaxy.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.adapter.WrapperUtils;

import java.util.List;

/**
 * 可添加头部和尾部的Adapter封装
 */
public class HeaderAndFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives every position minus the header count; its own view types must not equal any header
     * or footer key, or its rows would be built from those views.
     */
    private RecyclerView.Adapter wrappedAdapter;
    /** header集合 **/
    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    /** footer集合 **/
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();

    /**
     * 初始化
     * @param wrappedAdapter: 被包装的Adapter
     */
    public HeaderAndFooterAdapter(RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerViews.get(viewType) != null) {
            return ViewHolder.createFromView(parent.getContext(), headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return ViewHolder.createFromView(parent.getContext(), footerViews.get(viewType));
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // Keys rise in the order headers were added and SparseArrayCompat keeps keys sorted,
            // so the key index equals the position.
            return headerViews.keyAt(position);
        }

        if (isFooterPosition(position)) {
            // The footer index is what remains after headers and items: with 2 headers and 5
            // items, position 7 is footer 0.
            return footerViews.keyAt(position - getHeaderCount() - getInnerItemCount());
        }

        return wrappedAdapter.getItemViewType(position - getHeaderCount());
    }

    private int getInnerItemCount() {
        return wrappedAdapter.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows show their fixed views and have nothing to bind.
        if (isHeaderPosition(position)) {
            return;
        }

        if (isFooterPosition(position)) {
            return;
        }

        wrappedAdapter.onBindViewHolder(holder, position - getHeaderCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isHeaderPosition(position)) {
            return;
        }

        if (isFooterPosition(position)) {
            return;
        }

        wrappedAdapter.onBindViewHolder(holder, position - getHeaderCount(), payloads);
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getInnerItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // In a grid, header and footer rows span every column (3 of 3 with span count 3), while
        // item rows keep the earlier lookup's size, or 1 when there is none.
        WrapperUtils.onAttachedToRecyclerView(wrappedAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                int viewType = getItemViewType(position);
                if (headerViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                } else if (footerViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                } else if (oldLookup != null) {
                    return oldLookup.getSpanSize(position);
                } else {
                    return 1;
                }
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewAttachedToWindow(holder);

        int position = holder.getLayoutPosition();
        //将会占用一行的情况：HeaderView、FooterView
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            WrapperUtils.setFullSpan(holder);
        }
    }

    public boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    public boolean isFooterPosition(int position) {
        // There is no upper bound, so any position past the items counts as a footer.
        return position >= getHeaderCount() + getInnerItemCount();
    }

    public void addHeader(View header) {
        // Key is one past the largest key in use, or 100000 when empty, so the third header gets
        // 100002.
        headerViews.put(headerViews.size() == 0 ? 100000 : headerViews.keyAt(headerViews.size() - 1) + 1, header);
    }

    public void addFooter(View footer) {
        // Footer keys start at 200000 and step by one, kept apart from the header keys that start
        // at 100000.
        footerViews.put(footerViews.size() == 0 ? 200000 : footerViews.keyAt(footerViews.size() - 1) + 1, footer);
    }

    public void removeFooter(View footer) {
        // indexOfValue matches by reference; a view that was never added is ignored.
        int index = footerViews.indexOfValue(footer);
        if (index >= 0) {
            footerViews.removeAt(index);
        }
    }

    public boolean isFooterView(View view) {
        int index = footerViews.indexOfValue(view);
        return index >= 0;
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    /**
     * The same as addHeader.
     */
    public void addHeaderView(View header) {
        addHeader(header);
    }

    /**
     * Removes the header view if it was added; other headers keep their keys.
     */
    public void removeHeaderView(View header) {
        int index = headerViews.indexOfValue(header);
        if (index >= 0) {
            headerViews.removeAt(index);
        }
    }

    /**
     * Whether the view was added as a header.
     */
    public boolean hasHeaderView(View header) {
        return headerViews.indexOfValue(header) >= 0;
    }

    /**
     * The same as hasHeaderView.
     */
    public boolean containsHeaderView(View header) {
        return hasHeaderView(header);
    }

    /**
     * The same as addFooter.
     */
    public void addFooterView(View footer) {
        addFooter(footer);
    }

    /**
     * The same as removeFooter.
     */
    public void removeFooterView(View footer) {
        removeFooter(footer);
    }

    /**
     * The same as isFooterView.
     */
    public boolean hasFooterView(View footer) {
        return isFooterView(footer);
    }

    /**
     * The same as getHeaderCount.
     */
    public int getHeadersCount() {
        return getHeaderCount();
    }

    /**
     * The same as getHeaderCount.
     */
    public int getHeaderSize() {
        return getHeaderCount();
    }

}
