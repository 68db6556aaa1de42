/*
 * Base RecyclerView adapter that keeps a list of items and leaves item layout and holder creation
 * to subclasses. onCreateViewHolder builds the view with the shared inflater and hands it to
 * createViewHolder. onBindViewHolder stores the item on the holder before calling bindItem, so the
 * holder's click handler sees the item now shown.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 复用类
 */
public abstract class AbsRecyclerAdapter<T extends AbsViewBinder,V> extends RecyclerView.Adapter<T>{

    protected List<V> items;

    protected Context context;
    private LayoutInflater inflater;

    public AbsRecyclerAdapter(Context context) {

        if (context == null) {
            return;
        }

        this.context = context;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Skips the full refresh when the list is already empty.
     */
    public final void clearItems() {
        if (items.isEmpty()) {
            return;
        }

        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull T holder, int position) {
        V item = items.get(position);
        // Stored first so a click on a recycled holder reports this item rather than the one it
        // showed before.
        holder.setData(item);
        holder.bindItem(item,position);
    }


    protected abstract View createItemView(LayoutInflater inflater, ViewGroup viewGroup, int viewType);

    protected abstract T createViewHolder(View view, int viewType);

    @NonNull
    @Override
    public final T onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = createItemView(inflater,viewGroup,viewType);
        return createViewHolder(view,viewType);
    }
}
