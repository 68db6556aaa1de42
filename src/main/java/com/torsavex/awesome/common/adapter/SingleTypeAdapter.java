/*
 * Registers one anonymous item type that claims every item and position, so each row inflates
 * layoutId and its binding enters bindItem. The list operations below change rows through the base
 * adapter's clear and addItems, then refresh the whole list with notifyDataSetChanged rather than
 * by position.
 */
package com.torsavex.awesome.common.adapter;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * An adapter whose rows all use one layout; subclasses fill a row in bindItem, convert,
 * bindViewHolder or C (each calls the next by default).
 */
public abstract class SingleTypeAdapter<T> extends MultiTypeAdapter<T> {

    public SingleTypeAdapter(Context context, int layoutId) {
        // Starts with an empty list, so rows come only from later setData or addAllData calls.
        this(context, Collections.<T>emptyList(), layoutId);
    }

    public SingleTypeAdapter(Context context, List<T> data, final int layoutId) {
        // A null list is swapped for an empty one before the base constructor sees it.
        super(context, data == null ? Collections.<T>emptyList() : data);
        addItemViewType(new ItemViewType<T>() {
            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public View getItemView() {
                return null;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Matching every item and position makes this the only type ever picked, whatever
                // T holds.
                return true;
            }

            @Override
            public void bindViewHolder(ViewHolder vh, T item, int position) {
                // Delegates to the adapter's own hook chain instead of binding here, so a subclass
                // that overrides bindItem replaces the whole chain.
                bindItem(vh, item, position);
            }

            @Override
            public boolean isClickEnabled() {
                return true;
            }
        });
    }

    protected void bindItem(ViewHolder holder, T item, int position) {
        convert(holder, item, position);
    }

    protected void convert(ViewHolder holder, T item, int position) {
        bindViewHolder(holder, item, position);
    }

    protected void bindViewHolder(ViewHolder holder, T item, int position) {
        C(holder, item, position);
    }

    protected void C(ViewHolder holder, T item, int position) {
    }

    /** Replaces all rows and refreshes the list. */
    public void setData(List<T> data) {
        // Clearing comes before the null check, so a null list leaves the adapter empty rather
        // than unchanged.
        clear();
        if (data != null) {
            addItems(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows; a null list still triggers a full refresh.
     */
    public void addAllData(List<T> data) {
        if (data != null) {
            addItems(data);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        clear();
        notifyDataSetChanged();
    }
}
