/*
 * Helpers for adapters shown in grids. attachSpanSizeCallback forwards the attach to the adapter
 * and then swaps a GridLayoutManager's span lookup for one that asks a callback for each
 * position's span. The callback also receives the previous lookup, so it can fall back on it.
 * makeFullSpan makes a holder stretch across every column of a staggered grid.
 */
package common.adapter.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

public class WrapperUtils {

    public static void attachSpanSizeCallback(RecyclerView.Adapter adapter ,RecyclerView recyclerView, final SpanSizeCallback callback) {
        // The adapter's own attach handling runs first, before the span lookup is replaced.
        adapter.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Captured before replacement so the callback can delegate positions it does not
            // handle to the old lookup.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize2(gridLayoutManager, spanSizeLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    public static void makeFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Any other kind of layout params is left untouched, so under a linear or plain grid
        // manager this call does nothing.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    public interface SpanSizeCallback {

        int getSpanSize2(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);

    }

}
