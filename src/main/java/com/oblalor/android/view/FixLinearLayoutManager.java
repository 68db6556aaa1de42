package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalor.android.utils.DLog;

/**
 * LinearLayoutManager that survives the RecyclerView "Inconsistency detected" crash: when the
 * adapter's data changed without a matching notify, the layout pass throws an
 * IndexOutOfBoundsException; it is caught and the pass skipped, and the next layout catches up.
 */
public class FixLinearLayoutManager extends LinearLayoutManager {

    public FixLinearLayoutManager(Context context) {
        super(context);
    }

    public FixLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FixLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            DLog.e("FixLinearLayoutManager", "onLayoutChildren: " + e.getMessage());
        }
    }
}
