package com.oblalor.android.view.block;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter of BlockListView: holds the data and lets an ItemBinder build each row.
 */
public class BlockListAdapter<T> extends BaseAdapter {

    private final List<T> data;
    private final ItemBinder<T> binder;

    public BlockListAdapter(List<T> data, ItemBinder<T> binder) {
        this.data = data;
        this.binder = binder;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return binder.bindView(position, getItem(position), convertView, parent);
    }

    /**
     * Builds or refills the row view of one item; convertView is a recycled row or null.
     */
    public interface ItemBinder<T> {
        View bindView(int position, T item, View convertView, ViewGroup parent);
    }
}
