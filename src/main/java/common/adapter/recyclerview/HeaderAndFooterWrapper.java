/*
 * Wraps another RecyclerView adapter so that header views come before its items and footer views
 * after them, all in one adapter. Positions run headers first, then inner items, then footers.
 * getItemViewType maps each range to a key of headerViews or footerViews, or to the inner
 * adapter's own type. onCreateViewHolder then turns those keys back into the stored View. Every
 * call to the inner adapter gets the position minus the header count, and in grids header and
 * footer rows span the full width.
 */
package common.adapter.recyclerview;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

@SuppressWarnings("unused")
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header view types start at this bound and footer types start at 200000; each new one takes
     * one more than the largest key in use. With two headers already added, the next header gets 100002.
     * Inner view types must stay outside these ranges.
     */
    private final static int ITEM_TYPE_HEADER_LOWER_BOUND = 100000;
    private final static int ITEM_TYPE_FOOTER_LOWER_BOUND = 200000;

    private RecyclerView.Adapter innerAdapter;
    /**
     * Keys are view types and values are the views. New keys always exceed existing ones and
     * SparseArrayCompat keeps keys sorted, so keyAt(i) is the i-th header still present, in the
     * order it was added.
     */
    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A header or footer type yields a holder around the stored View itself, with nothing
        // inflated; any other type goes to the inner adapter.
        if (headerViews.get(viewType) != null) {
            return ViewHolder.create(parent.getContext(), headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return ViewHolder.create(parent.getContext(), footerViews.get(viewType));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            // With 2 headers and 5 inner items, position 8 becomes footer index 8 - 2 - 5 = 1.
            return footerViews.keyAt(position - getHeaderCount() - getInnerItemCount());
        } else {
            return innerAdapter.getItemViewType(position - getHeaderCount());
        }
    }

    private int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows have nothing to bind. Inner rows are forwarded with the header
        // offset removed, so position 3 with 2 headers binds inner item 1.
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
        innerAdapter.onBindViewHolder(holder, position - getHeaderCount(), payloads);
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getInnerItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // In a grid, header and footer rows take the whole span count; other rows keep the span
        // from any lookup WrapperUtils passes in, or 1.
        WrapperUtils.attachSpanSizeCallback(innerAdapter, recyclerView,
            (gridLayoutManager, spanSizeLookup, position) -> {
                int viewType = getItemViewType(position);
                if (headerViews.get(viewType) != null) {
                    return gridLayoutManager.getSpanCount();
                } else if (footerViews.get(viewType) != null) {
                    return gridLayoutManager.getSpanCount();
                }
                if (spanSizeLookup != null) {
                    return spanSizeLookup.getSpanSize(position);
                }
                return 1;
            });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        innerAdapter.onViewAttachedToWindow(holder);
        // The layout position decides the range, and header or footer holders are passed to
        // WrapperUtils.makeFullSpan.
        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position)
            || isFooterPosition(position)) {
            WrapperUtils.makeFullSpan(holder);
        }
    }

    public boolean isHeaderPosition(int pos) {
        return pos < getHeaderCount();
    }

    public boolean isFooterPosition(int pos) {
        // Any position at or past headers plus inner items counts as a footer; it is not compared
        // with the total count.
        return pos >= getHeaderCount() + getInnerItemCount();
    }

    public void addHeaderView(View headerView) {
        // Adding does not notify the RecyclerView, so callers refresh the adapter afterwards.
        headerViews.put(headerViews.size() == 0 ? ITEM_TYPE_HEADER_LOWER_BOUND : headerViews.keyAt(headerViews.size() - 1) + 1, headerView);
    }

    public void removeHeaderView(View headerView) {
        // indexOfValue matches by reference, and an absent view changes nothing. The remaining
        // keys keep their values.
        int position = headerViews.indexOfValue(headerView);
        if (position >= 0) {
            headerViews.removeAt(position);
        }
    }

    public boolean containsHeaderView(View headerView) {
        return headerViews.indexOfValue(headerView) >= 0;
    }

    public void addFooterView(View footerView) {
        footerViews.put(footerViews.size() == 0 ? ITEM_TYPE_FOOTER_LOWER_BOUND : footerViews.keyAt(footerViews.size() - 1) + 1, footerView);
    }

    public void removeFooterView(View footerView) {
        int position = footerViews.indexOfValue(footerView);
        if (position >= 0) {
            footerViews.removeAt(position);
        }
    }

    public boolean containsFooterView(View footerView) {
        return footerViews.indexOfValue(footerView) >= 0;
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

}
