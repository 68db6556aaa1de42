package com.torsavex.galaxy.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * An adapter whose rows all use one layout; subclasses fill a row in convert.
 */
public abstract class SingleTypeAdapter<T> extends MultiTypeAdapter<T> {

    private final int layoutId;

    public SingleTypeAdapter(Context context, int layoutId) {
        this(context, layoutId, Collections.<T>emptyList());
    }

    public SingleTypeAdapter(Context context, int layoutId, List<T> data) {
        super(context, data);
        this.layoutId = layoutId;
    }

    /**
     * Same as {@link #SingleTypeAdapter(Context, int, List)}, with the items given before the layout.
     */
    public SingleTypeAdapter(Context context, List<T> data, int layoutId) {
        this(context, layoutId, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = ViewHolder.inflate(context, parent, layoutId, false);
        onItemViewBound(holder, holder.getConvertView());
        holder.getConvertView().setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
        holder.getConvertView().setOnLongClickListener(v ->
                itemClickListener != null && itemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    protected void bindItem(ViewHolder holder, T item) {
        bindItem(holder, item, holder.getAdapterPosition());
    }

    /**
     * Fills one row; position may be RecyclerView.NO_POSITION while the row is being removed.
     * Subclasses override one of bindItem, convert and onBindData.
     */
    protected void bindItem(ViewHolder holder, T item, int position) {
        convert(holder, item, position);
    }

    protected void convert(ViewHolder holder, T item, int position) {
        onBindData(holder, item, position);
    }

    protected void onBindData(ViewHolder holder, T item, int position) {
    }
}
