/*
 * Wraps another RecyclerView adapter and shows fixed extra views before and after its items.
 * Positions run headers first, then the inner items shifted by the header count, then footers.
 * Each extra view is stored under its own view-type key, from 100000 up for headers and from
 * 200000 up for footers. That key is both reported as the item type and used to find the view
 * again when its holder is created. The span callback and the attach hook make headers and footers
 * fill the whole row.
 */
package com.torsavex.awesome.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class HeaderAndFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The inner adapter's view types must not fall in these key ranges, since getItemViewType and
     * onCreateViewHolder tell extra views apart only by key.
     */
    protected static final int BASE_ITEM_TYPE_HEADER = 100000;
    protected static final int BASE_ITEM_TYPE_FOOTER = 200000;

    /**
     * SparseArrayCompat keeps keys sorted, and new keys always go above the largest, so keyAt(i)
     * is the i-th header in display order.
     */
    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();
    private RecyclerView.Adapter innerAdapter;

    public HeaderAndFooterAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 inner items and 1 footer give 8 positions.
        return getHeaderCount() + getFooterCount() + getInnerItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // A header's position is its index among the sorted keys, so with two headers added,
            // position 1 gives 100001.
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            // Footer index is the position minus headers and inner items: with 2 headers and 5
            // items, position 7 is footer 0, type 200000.
            return footerViews.keyAt(position - getHeaderCount() - getInnerItemCount());
        }
        // Inner types pass through unchanged, with the position shifted back by the header count.
        return innerAdapter.getItemViewType(position - getHeaderCount());
    }

    /**
     * 添加头部View
     * @param view 头部View
     */
    public void addHeaderView(View view) {
        // The key is one past the largest key in use, or the base when empty. Nothing notifies the
        // RecyclerView here, so callers refresh it themselves.
        headerViews.put(headerViews.size() == 0 ? BASE_ITEM_TYPE_HEADER : headerViews.keyAt(headerViews.size() - 1) + 1, view);
    }

    /**
     * 添加底部View
     * @param view 底部View
     */
    public void addFooterView(View view) {
        // Footer keys follow the same rule from 200000. Removing the last footer and then adding
        // one gives the new view the removed key again.
        footerViews.put(footerViews.size() == 0 ? BASE_ITEM_TYPE_FOOTER : footerViews.keyAt(footerViews.size() - 1) + 1, view);
    }

    /**
     * 获取底部View数量
     * @return 底部View数量
     */
    public int getFooterCount() {
        return footerViews.size();
    }

    /**
     * 获取头部View数量
     * @return 头部View数量
     */
    public int getHeaderCount() {
        return headerViews.size();
    }

    /**
     * 是否是底部View
     * @param view View
     * @return true 是底部View，false 其他View
     */
    public boolean isFooterView(View view) {
        // SparseArrayCompat.indexOfValue compares with ==, so only the very View object that was
        // added matches.
        return footerViews.indexOfValue(view) >= 0;
    }

    /**
     * 是否是头部View
     * @param view View
     * @return true 是头部View，false 其他View
     */
    public boolean isHeaderView(View view) {
        return headerViews.indexOfValue(view) >= 0;
    }

    /**
     * 是否是底部位置
     * @param position 当前位置
     * @return true 是底部位置，false 不是底部位置
     */
    public boolean isFooterPosition(int position) {
        // Every position at or after the headers plus inner items counts as a footer, so callers
        // must pass positions inside getItemCount.
        return position >= getHeaderCount() + getInnerItemCount();
    }

    /**
     * 是否是头部位置
     * @param position 当前位置
     * @return true 是头部位置，false 不是头部位置
     */
    public boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Hands WrapperUtils a span callback for grid layouts. It resolves the type first, so
        // header and footer keys span the whole row, while inner items keep the old lookup's span,
        // or 1 without one.
        WrapperUtils.onAttachedToRecyclerView(innerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                int viewType = getItemViewType(position);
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders wrap ready views, so there is nothing to bind; inner positions
        // shift back by the header count.
        if (isHeaderPosition(position)) {
            return;
        } else if (isFooterPosition(position)) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isHeaderPosition(position)) {
            return;
        } else if (isFooterPosition(position)) {
            return;
        }
        // Same routing as the plain bind, with the payloads passed on to the inner adapter
        // unchanged.
        innerAdapter.onBindViewHolder(holder, position - getHeaderCount(), payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type key picks the view: a header or footer key builds a holder around its stored
        // view, and any other type goes to the inner adapter.
        if (headerViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(parent.getContext(), headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(parent.getContext(), footerViews.get(viewType));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The inner adapter hears of every attach, header and footer holders included, before the
        // full-span step.
        innerAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            WrapperUtils.setFullSpan(holder);
        }
    }

    /**
     * 删除底部View
     * @param view 需要移除的View
     */
    public void removeFooterView(View view) {
        // Removal drops only that view's key, so the other extra views keep their keys while
        // positions shift. No change notification is sent.
        int index = footerViews.indexOfValue(view);
        if (index >= 0) {
            footerViews.removeAt(index);
        }
    }

    /**
     * 删除头部View
     * @param view 需要移除的View
     */
    public void removeHeaderView(View view) {
        int index = headerViews.indexOfValue(view);
        if (index >= 0) {
            headerViews.removeAt(index);
        }
    }

    private int getInnerItemCount() {
        // Read fresh on each call, so every count and position check follows the inner adapter's
        // current size.
        return innerAdapter.getItemCount();
    }
}
