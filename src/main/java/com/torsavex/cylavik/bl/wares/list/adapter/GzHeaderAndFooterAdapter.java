/*
 * Wraps another RecyclerView adapter and places header views before its items and footer views
 * after them, translating positions and view types between the two. Headers occupy positions 0 to
 * headerCount-1, the wrapped items follow, and footers fill the rest. Header and footer views sit
 * in sparse arrays keyed by view type, so the same key finds the view and is returned from
 * getItemViewType. Those views get holders from ViewHolder.createViewHolder and are never bound,
 * while other calls go to the wrapped adapter with the header count subtracted.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.adapter.WrapperUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 仅用于头部+底部的普通 Adapter 包装
 */
public class GzHeaderAndFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 放置在卡片之上的头部
    private SparseArrayCompat<View> headerViews;
    // 放置在卡片之下的底部
    private SparseArrayCompat<View> footerViews;
    // 原始的 adapter
    private RecyclerView.Adapter wrappedAdapter;


    /**
     * Header keys are 100000 plus the header index, and footer keys are 200000 plus the caller's
     * footer position. A wrapped view type equal to one of these keys would be handled as that
     * header or footer in onCreateViewHolder.
     */
    private final static int ITEM_TYPE_HEADER = 100000;
    private final static int ITEM_TYPE_FOOTER = 200000;

    public GzHeaderAndFooterAdapter(RecyclerView.Adapter originAdapter) {
        headerViews = new SparseArrayCompat<>();
        footerViews = new SparseArrayCompat<>();
        wrappedAdapter = originAdapter;
    }

    /**
     * Appends a header; with two headers already present, the new key is 100002.
     */
    public void addHeaderView(View view) {
        headerViews.put(headerViews.size() + ITEM_TYPE_HEADER, view);
    }

    /**
     * Inserts a header at the given header index; later headers move down one place. The keys
     * are rebuilt so they stay in position order.
     */
    public void addHeaderView(int position, View view) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < headerViews.size(); i++) {
            views.add(headerViews.valueAt(i));
        }
        // The index is clamped to 0..size: position 7 with two headers appends, and -1 inserts
        // first.
        views.add(Math.max(0, Math.min(position, views.size())), view);
        resetHeaderViews(views);
    }

    public boolean containsHeaderView(View view) {
        return headerViews.indexOfValue(view) >= 0;
    }

    public void removeHeaderView(View view) {
        int index = headerViews.indexOfValue(view);
        if (index < 0) {
            return;
        }
        List<View> views = new ArrayList<>();
        for (int i = 0; i < headerViews.size(); i++) {
            if (i != index) {
                views.add(headerViews.valueAt(i));
            }
        }
        resetHeaderViews(views);
    }

    /**
     * Rebuilds the keys from 100000 in list order, so after an insert or removal the header at
     * index i has key 100000+i, which getItemViewType reads through keyAt.
     */
    private void resetHeaderViews(List<View> views) {
        headerViews.clear();
        for (View header : views) {
            headerViews.put(headerViews.size() + ITEM_TYPE_HEADER, header);
        }
    }

    /**
     * Footers keep the key built from the given position and are not renumbered. The sparse array
     * keeps its keys sorted, so footers appear in ascending position order, and reusing a position
     * replaces that footer.
     */
    public void addFooterView(int position,View view) {
        footerViews.put(position + ITEM_TYPE_FOOTER, view);
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    private int getWrappedItemCount() {
        return wrappedAdapter.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // For a GridLayoutManager, headers and footers span the whole row; other positions keep
        // the previous lookup's span size, or 1 when there was none.
        WrapperUtils.onAttachedToRecyclerView(wrappedAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                int viewType = getItemViewType(position);
                //这里可以实现只要是head，foot就占满
                if (headerViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                } else if (footerViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                } else if (oldLookup != null) {
                    return oldLookup.getSpanSize(position);
                }
                return 1;
            }
        });

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewAttachedToWindow(holder);
        // Header and footer holders are marked full-span through WrapperUtils.setFullSpan.
        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            WrapperUtils.setFullSpan(holder);
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getWrappedItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headerViews.keyAt(position);
        }
        if (isFooterPosition(position)) {
            // Example: with 2 headers and 5 wrapped items, position 7 is footer index 0 and
            // returns the smallest footer key.
            return footerViews.keyAt(position - getHeaderCount() - getWrappedItemCount());
        }
        // Wrapped positions shift down by the header count, so position 2 with 2 headers asks the
        // wrapped adapter for its item 0.
        return wrappedAdapter.getItemViewType(position - getHeaderCount());
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(parent.getContext(), headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(parent.getContext(), footerViews.get(viewType));
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Headers and footers are shown as added and get no bind call.
        if (isHeaderPosition(position)) {
            return;
        }
        if (isFooterPosition(position)) {
            return;
        }
        wrappedAdapter.onBindViewHolder(holder, position - getHeaderCount());
    }

    /**
     * Uses the same position mapping as the two-argument bind and passes the payloads through
     * unchanged.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (isHeaderPosition(position)) {
            return;
        }
        if (isFooterPosition(position)) {
            return;
        }
        wrappedAdapter.onBindViewHolder(holder, position - getHeaderCount(), payloads);
    }


    /**
     * 获取当前position位置是否是header类型
     */
    public boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    /**
     * 获取当前position位置是否是Footer类型
     */
    public boolean isFooterPosition(int position) {
        // A position equal to headerCount plus the wrapped count is the first footer.
        return position >= getHeaderCount() + getWrappedItemCount();
    }


    public boolean isFooterView(View view) {
        return footerViews.indexOfValue(view) >= 0;
    }

    /**
     * Removes only that footer entry; the remaining footer keys are not renumbered.
     */
    public void removeFooterView(View view) {
        int index = footerViews.indexOfValue(view);
        if (index >= 0) {
            footerViews.removeAt(index);
        }
    }
}
