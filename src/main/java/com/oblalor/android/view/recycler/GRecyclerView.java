/*
 * Lets callers show a list through RecyclerAdapter by giving only the items and an OnItemLoading.
 * configureLayout sets a linear layout manager, and setItems builds the adapter. The click
 * listener is kept on the view, so it reaches the adapter whether it is set before or after
 * setItems. setOnDataChanged, getCount and updateItem check for a missing adapter.
 */
package com.oblalor.android.view.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalor.android.view.FullyLinearLayoutManager;

import java.util.List;

public class GRecyclerView<T> extends RecyclerView {

    private RecyclerAdapter<T> adapter;
    private RecyclerAdapter.OnItemClickListener<T> itemClickListener;

    public GRecyclerView(Context context) {
        super(context);
        initView();
    }

    public GRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Gives item changes the stock add, remove and change animations.
        final RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        setItemAnimator(animator);
    }

    public void configureLayout(int orientation, boolean full) {
        // Both choices lay items out without reversing.
        final RecyclerView.LayoutManager layoutManager = full ? new FullyLinearLayoutManager(getContext(), orientation, false) : new LinearLayoutManager(getContext(), orientation, false);
        setLayoutManager(layoutManager);
    }

    public void setItems(List<T> items, RecyclerAdapter.OnItemLoading<T> itemLoading) {
        // Each call builds a new adapter and drops the old one along with its data-changed
        // listener; only the stored click listener is applied again.
        adapter = new RecyclerAdapter<>(items, itemLoading);
        adapter.setOnItemClickListener(itemClickListener);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(RecyclerAdapter.OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
        // The listener is stored even with no adapter, so a later setItems can pass it on.
        if (adapter != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
    }

    public void replaceItems(List<T> items) {
        adapter.replaceItems(items);
    }

    public void setOnDataChanged(RecyclerAdapter.OnDataChanged dataChanged) {
        // This listener is not stored, so it must be set again after every setItems.
        if (adapter != null) {
            adapter.setOnDataChangedListener(dataChanged);
        }
    }

    public int getCount() {
        // Reports 0 before setItems.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Redraws the item at pos when refresh is set; does nothing before setItems.
     */
    public void updateItem(int pos, boolean refresh) {
        if (adapter != null && refresh) {
            adapter.notifyItemChanged(pos);
        }
    }

}
