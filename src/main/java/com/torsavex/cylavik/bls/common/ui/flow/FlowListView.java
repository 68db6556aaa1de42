/*
 * Fills a flow layout with views made by a FlowAdapter. setAdapter registers this view as the
 * adapter's data listener, so every setItems or notifyDataChanged call rebuilds the children. Each
 * rebuild removes all children and then creates, tags, binds and adds one view per item, in index
 * order.
 */
package com.torsavex.cylavik.bls.common.ui.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 此类负责绑定FlowAdapter以及实现一些callback回调
 */
public class FlowListView extends FlowLayout implements FlowAdapter.OnDataChangedListener {

    protected FlowAdapter adapter;

    public FlowListView(Context context) {
        super(context);
    }

    public FlowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Runs in full on every data change, with no reuse of old views. A missing adapter throws
     * after the old children are already removed.
     */
    private void rebuildViews() {
        removeAllViews();
        if (adapter == null) {
            throw new RuntimeException("adapter cannot be empty");
        }

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View v = adapter.createView(this, adapter.getItem(i), i);
            // Tags each child with its item so code holding only the view can recover the data.
            v.setTag(adapter.getItem(i));
            adapter.bindView(v, adapter.getItem(i), i);
            addView(v);
        }
    }

    @Override
    public void onDataChanged() {
        rebuildViews();
    }

    /**
     * 获取FlowAdapter
     * @return FlowAdapter
     */
    public FlowAdapter getFlowAdapter() {
        return this.adapter;
    }

    /**
     * 给FlowListView设置适配器
     * @param adapter 适配器
     */
    public void setAdapter(FlowAdapter adapter) {
        this.adapter = adapter;
        // The listener is registered before the first rebuild, so later data changes on this
        // adapter reach this view.
        adapter.setDataChangedListener(this);
        rebuildViews();
    }
}
