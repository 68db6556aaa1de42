/*
 * Wraps RecyclerAdapter data with optional header, footer and empty-state rows. The header takes
 * position 0, the footer the last position, and the empty view takes one slot while the data is
 * empty; getDataPosition maps a row back to a data index. The view keeps a reference to any
 * GloriousAdapter it is given, so that addFooterView and setEmptyView can update it. Before an
 * adapter is set, these two calls do nothing.
 */
package com.oblalor.android.view.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class GloriousRecyclerView extends GRecyclerView {

    private GloriousAdapter gloriousAdapter;

    public GloriousRecyclerView(Context context) {
        super(context);
    }

    public GloriousRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GloriousRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addFooterView(View footerView) {
        if (gloriousAdapter != null) {
            gloriousAdapter.setFooterView(footerView);
            // The footer is always the last row, so the insert is reported at count-1 after it is
            // set. For example, 3 items with no header give a count of 4, and the insert is
            // reported at 3.
            gloriousAdapter.notifyItemInserted(gloriousAdapter.getItemCount() - 1);
        }
    }

    public void setEmptyView(View emptyView) {
        if (gloriousAdapter != null) {
            gloriousAdapter.setEmptyView2(emptyView);
            // A full refresh is needed because the empty row can appear, or move before the
            // footer.
            gloriousAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Only a GloriousAdapter is remembered; any other adapter is passed through, and the
        // stored reference stays as it was.
        if (adapter instanceof GloriousAdapter)
            setGloriousAdapter((GloriousAdapter) adapter);
        super.setAdapter(adapter);
    }

    public void setGloriousAdapter(GloriousAdapter gloriousAdapter) {
        this.gloriousAdapter = gloriousAdapter;
        super.setAdapter(this.gloriousAdapter);
    }


    public static class GloriousAdapter extends RecyclerAdapter {

        private View headerView;
        private View footerView;
        private View emptyView;

        /**
         * Data rows take their types from OnItemLoading, so those types should avoid 1 to 3.
         * createItemViewHolder and bindViewHolder test for the special types first.
         */
        private int normalViewType = 0x0000;
        private int headerViewType = 0x0001;
        private int footerViewType = 0x0002;
        private int emptyViewType = 0x0003;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        public GloriousAdapter(List items, OnItemLoading itemLoading) {
            super(items, itemLoading);
        }

        @Override
        public RecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

            // A special row wraps the one stored view, with the adapter as its click listener.
            if (viewType == headerViewType) {
                return new RecyclerViewHolder(headerView, this);
            }

            if (viewType == emptyViewType) {
                return new RecyclerViewHolder(emptyView, this);
            }

            if (viewType == footerViewType) {
                return new RecyclerViewHolder(footerView, this);
            }

            return super.createItemViewHolder(parent, viewType);
        }

        @Override
        public void bindViewHolder(RecyclerViewHolder holder, int position) {
            final int itemViewType = getItemViewType(position);
            if (itemViewType != headerViewType
                    && itemViewType != footerViewType
                    && itemViewType != emptyViewType) {
                // Data rows are bound at their data index, so the stored tag and the item skip the
                // header row.
                super.bindViewHolder(holder, getDataPosition(position));
            }
        }

        @Override
        public int getItemCount() {
            int needAddCount = 0;
            // super.getItemCount can be a fixed count, in which case the empty row never shows.
            // For example, no data with an empty view and a footer gives 0+1+1=2.
            if (emptyView != null && super.getItemCount() == 0) {
                needAddCount++;
            }
            if (null != headerView) {
                needAddCount += 1;
            }
            if (null != footerView) {
                needAddCount += 1;
            }
            return super.getItemCount() + needAddCount;
        }

        @Override
        public int getItemViewType(int position) {
            // The order of the checks matters. With no data, an empty view and a footer, position
            // 0 is the empty row and 1 is the footer; adding a header shifts these to 1 and 2.
            if ((null != headerView && position == 0)) {
                return headerViewType;
            }
            if ((null != footerView && position == getItemCount() - 1)) {
                return footerViewType;
            }
            if (emptyView != null && super.getItemCount() == 0) {
                return emptyViewType;
            }
            return super.getItemViewType(getDataPosition(position));
        }

        private int getDataPosition(int position) {
            if (headerView != null) {
                // A header takes position 0, so data index = position - 1.
                position--;
            }
            return position;
        }


        public void setFooterView(View footerView) {
            this.footerView = footerView;
        }

        public void setEmptyView2(View emptyView) {
            this.emptyView = emptyView;
        }
    }

}
