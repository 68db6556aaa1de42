/*
 * Wraps another RecyclerView adapter and puts header views before its items and footer views after
 * them. Positions below the header count are headers, the next getItemCount positions belong to
 * the inner adapter shifted down by the header count, and the rest are footers. Each header or
 * footer's view type is its key in a sparse array, and onCreateViewHolder uses that key to find
 * the stored View to wrap. All other types, binds and attach events go to the inner adapter. In a
 * GridLayoutManager, headers and footers take the full span count.
 */
package common.adapter.recyclerview;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class HeaderAndFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The inner adapter must not use a view type equal to any header or footer key in use, or
     * onCreateViewHolder would return a header or footer holder for it.
     */
    private static final int BASE_HEADER_TYPE = 100000;
    private static final int BASE_FOOTER_TYPE = 200000;

    /**
     * SparseArrayCompat keeps keys sorted, and new keys always exceed the current largest, so
     * index order matches the order views were added.
     */
    private SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> mFooterViews = new SparseArrayCompat<>();
    private RecyclerView.Adapter mInnerAdapter = null;
    public HeaderAndFooterAdapter(RecyclerView.Adapter adapter)
    {
        this.mInnerAdapter = adapter;
    }

    /**
     * The inner count is read on every call, so footer positions move whenever the inner adapter's
     * size changes.
     */
    private int getInnerItemCount() {
      return mInnerAdapter.getItemCount();
    }

    public void addHeaderView(View view) {
        // The key is one past the largest key in use, or the base when empty, so the third header
        // added gets 100002.
        mHeaderViews.put(mHeaderViews.size() == 0 ? BASE_HEADER_TYPE : mHeaderViews.keyAt(mHeaderViews.size() - 1) + 1, view);
    }

    /**
     * A view that is not registered as a header is ignored.
     */
    public void removeHeaderView(View view) {
        int index = mHeaderViews.indexOfValue(view);
        if(index >= 0) {
          mHeaderViews.removeAt(index);
        }
    }

    public void addFooterView(View view) {
        // The key is one past the largest key in use, or the base when empty, so the first footer
        // gets 200000.
        mFooterViews.put(mFooterViews.size() == 0 ? BASE_FOOTER_TYPE : mFooterViews.keyAt(mFooterViews.size() - 1) + 1, view);
    }

    public void removeFooterView(View view) {
        int index = mFooterViews.indexOfValue(view);
        if(index >= 0) {
          mFooterViews.removeAt(index);
        }
    }

    public int getFootersCount() {
        return mFooterViews.size();
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public boolean isHeader(View view) {
        int index = mHeaderViews.indexOfValue(view);
        return index >= 0;
    }

    public boolean isFooter(View view) {
        int index = mFooterViews.indexOfValue(view);
        return index >= 0;
    }

    public boolean isFooterPosition(int position) {
        // With 2 headers and 5 inner items, positions 7 and up are footers.
        return position >= getHeadersCount() + getInnerItemCount();
    }

    public boolean isHeaderPosition(int position) {
        return position < getHeadersCount();
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + getInnerItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if(isHeaderPosition(position)) {
            // Because header keys are sorted in add order, the key at index position is the type
            // of the header at that position.
            return mHeaderViews.keyAt(position);
        } else if(isFooterPosition(position)) {
            // With 2 headers and 5 inner items, position 8 maps to footer index 8 - 2 - 5 = 1.
            return mFooterViews.keyAt(position - getHeadersCount() - getInnerItemCount());
        } else {
            // The inner adapter sees its own positions, so position 3 with 2 headers is inner item
            // 1.
            return mInnerAdapter.getItemViewType(position - getHeadersCount());
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      // Header and footer types fill a whole grid row, while inner types keep the span size from
      // the grid's earlier lookup, or 1 when it had none.
      WrapperUtils.attachSpanSizeCallback(mInnerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
        @Override
        public int getSpanSize2(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
          int viewType = getItemViewType(position);
          if (mHeaderViews.get(viewType) != null) {
            return layoutManager.getSpanCount();
          } else if (mFooterViews.get(viewType) != null) {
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(isHeaderPosition(position)) {
          // Header and footer holders already wrap their finished views, so there is nothing to
          // bind.
          return;
        } else if(isFooterPosition(position)) {
          return;
        } else {
          // Only inner positions reach this call, shifted down by the header count.
          mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
        }
    }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
    if(isHeaderPosition(position)) {
      return;
    } else if(isFooterPosition(position)) {
      return;
    } else {
      mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount(), payloads);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(mHeaderViews.get(viewType) != null) {
            return ViewHolder.create(parent.getContext(), mHeaderViews.get(viewType));
        } else if(mFooterViews.get(viewType) != null) {
            return ViewHolder.create(parent.getContext(), mFooterViews.get(viewType));
        } else {
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The inner adapter is told about every attached holder, including header and footer
        // holders it did not create.
        mInnerAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if(isHeaderPosition(position) || isFooterPosition(position)) {
          WrapperUtils.makeFullSpan(holder);
        }
    }

}
