/*
 * A generic adapter that keeps its own copy of the items and leaves view creation, binding, item
 * types and an optional fixed count to an OnItemLoading. Every holder sends its clicks to the
 * adapter. The adapter reads the position that bindViewHolder stored in the view's tag and passes
 * the item to the click listener. Each public list change does a full notifyDataSetChanged and
 * then calls the data-changed listener.
 */
package com.oblalor.android.view.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器
 */
public class RecyclerAdapter<T> extends RecyclerView.Adapter implements View.OnClickListener {

    private final int defaultViewType = -1;

    private List<T> items;

    private OnItemLoading<T> itemLoading;
    private OnItemClickListener<T> itemClickListener;
    private OnDataChanged dataChangedListener;

    public RecyclerAdapter(List<T> items, OnItemLoading<T> itemLoading) {
        // The internal list is created before setItems because setItems clears it. The caller's
        // references are copied in, so later changes to the caller's list do not show.
        this.items = new ArrayList<>();
        setItems(items);
        this.itemLoading = itemLoading;
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnDataChangedListener(OnDataChanged dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
        // The new listener is called once right away, as well as after later changes.
        notifyDataChanged();
    }

    public void addItems(List<T> items) {
        // -1 is an invalid position, so the items are appended.
        insertItems(items, -1);
    }

    public void insertItems(List<T> items, int position) {
        insertItemsAt(items, position);
        notifyDataSetChanged();
        notifyDataChanged();
    }

    public void replaceItems(List<T> items) {
        // 替换
        setItems(items);
        notifyDataSetChanged();
        notifyDataChanged();
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener == null) {
            return;
        }
        // The tag is set in bindViewHolder; a view never bound has no position and is ignored.
        final Object tag = view.getTag();
        if (!(tag instanceof Integer)) {
            return;
        }
        final int position = (Integer) tag;
        final T item = getItem(position);
        itemClickListener.onItemClick(view, getItemViewType(position), item, position);
    }

    private void setItems(List<T> items) {
        if (this.items == items) {
            return;
        }
        this.items.clear();
        // A null or empty list leaves the adapter empty.
        if (!EmptyUtil.isEmpty(items)) {
            this.items.addAll(items);
        }
    }

    private boolean insertItemsAt(List<T> items, int position) {
        if (EmptyUtil.isEmpty(items)) {
            return false;
        }
        // An out-of-range position appends. With 3 items, position 3 appends, while position 1
        // inserts before the second item.
        if (isInvalidPosition(position)) {
            return this.items.addAll(items);
        } else {
            return this.items.addAll(position, items);
        }
    }

    private boolean isInvalidPosition(int position) {
        return position == -1 || position < 0 || position >= getItemCount();
    }

    private void notifyDataChanged() {
        if (dataChangedListener != null) {
            dataChangedListener.onDataChanged();
        }
    }

    /**
     * itemViewType由OnItemLoading根据Item决定，默认为0
     *
     * @param position Item在列表中的索引
     * @return itemViewType
     */
    @Override
    public int getItemViewType(int position) {
        // The type depends only on the item. A position past the list passes null to getItemType.
        return itemLoading.getItemType(getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RecyclerViewHolder) holder, position);
    }

    public RecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(itemLoading.createItemView(parent, viewType), this);
    }

    public void bindViewHolder(RecyclerViewHolder holder, int position) {
        final int viewType = holder.getItemViewType();
        // The position stored in the tag is what onClick reads back.
        holder.setPosition(position);
        itemLoading.bindItemView(holder.itemView, viewType, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        // A fixed count above 0 replaces the list size. With a fixed count of 5 and 2 items,
        // positions 2 to 4 are bound with a null item.
        return itemLoading.getFixedCount() > 0 ? itemLoading.getFixedCount() : items.size();
    }

    public T getItem(int position) {
        // Returns null for an empty list or a position past the end.
        if (!EmptyUtil.isEmpty(items) && position <= items.size() - 1) {
            return items.get(position);
        }
        return null;
    }

    public interface OnItemClickListener<E> {
        void onItemClick(View view, int viewType, E item, int position);
    }

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public RecyclerViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            // Every item view uses the adapter as its click listener.
            itemView.setOnClickListener(listener);
        }

        public void setPosition(int position) {
            itemView.setTag(position);
        }

    }

    public static abstract class OnItemLoading<T> {

        public abstract View createItemView(ViewGroup parent, int viewType);

        public abstract void bindItemView(View itemView, int viewType, T item, int position);

        /**
         * Any value of 0 or less makes the adapter use the list size.
         */
        public int getFixedCount() {
            return 0;
        }

        /**
         * By default every item gets type 0.
         */
        public int getItemType(T item) {
            return 0;
        }
    }

    public interface OnDataChanged {
        void onDataChanged();
    }

}
