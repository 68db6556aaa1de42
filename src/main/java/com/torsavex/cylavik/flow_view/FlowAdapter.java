/*
 * Supplies a FlowListView with items and the views that show them. Subclasses create and bind each
 * item's view. setData or notifyDataChanged tells the single registered listener to rebuild.
 */
package com.torsavex.cylavik.flow_view;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class FlowAdapter<T> {
    private List<T> dataList;
    private OnDataChangedListener listener;

    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * The list is held by reference, so changes made to it in place show only after
     * notifyDataChanged.
     */
    public void setData(List<T> data) {
        dataList = data;
        notifyDataChanged();
    }

    /**
     * An out-of-range index or a null list gives null instead of throwing.
     */
    public T getItem(int index) {
        if (dataList == null || index < 0 || index >= dataList.size()) {
            return null;
        }
        return dataList.get(index);
    }

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    /**
     * Holds one listener; setting another replaces the previous one.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public abstract View createView(ViewGroup parent, T item, int index);

    public abstract void bindView(View itemView, T item, int index);

    interface OnDataChangedListener {
        void onDataChanged();
    }
}
