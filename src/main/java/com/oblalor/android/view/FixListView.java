/*
 * ListView whose layout pass catches any Exception from the standard onLayout and drops it, so the
 * caller of layout never sees it.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FixListView extends ListView {

    public FixListView(Context context) {
        super(context);
    }

    public FixListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only Exception is caught; Errors thrown during layout still propagate.
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Exception e) {
        }
    }
}
