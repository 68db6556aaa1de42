/*
 * A FlowLayout that takes its child views from a FlowAdapter. It registers itself as the adapter's
 * listener and rebuilds all children whenever the data changes. Each child gets its item as its
 * tag.
 */
package com.torsavex.cylavik.flow_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FlowListView extends FlowLayout implements FlowAdapter.OnDataChangedListener {
    protected FlowAdapter adapter;

    public FlowListView(Context context) {
        super(context);
    }

    public FlowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(FlowAdapter adapter) {
        this.adapter = adapter;
        // Registers this view as the listener and builds the children at once, so the adapter's
        // data shows without a separate notify.
        this.adapter.setOnDataChangedListener(this);
        refreshViews();
    }

    @Override
    public void onDataChanged() {
        refreshViews();
    }

    private void refreshViews() {
        // Existing children are cleared first, so a rebuild never duplicates them.
        removeAllViews();
        if (adapter == null) {
            throw new RuntimeException("adapter cannot be empty");
        }
        int itemCount = adapter.getCount();
        for (int i = 0; i < itemCount; i++) {
            View itemView = adapter.createView(this, adapter.getItem(i), i);
            // The tag is set before bindView, so bindView can read the item back from the view.
            itemView.setTag(adapter.getItem(i));
            adapter.bindView(itemView, adapter.getItem(i), i);
            addView(itemView);
        }
    }
}
