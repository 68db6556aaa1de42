/*
 * RecyclerView whose scroll offsets move each attached child through GZFlexBoxUtils instead of the
 * default child offsetting, so that helper decides how flexbox-rendered children are shifted.
 */
package com.torsavex.cylavik.mp.gzflexbox;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.gzflexbox.common.GZFlexBoxUtils;

public class GZFlexBoxRecyclerView extends RecyclerView {

    public GZFlexBoxRecyclerView(@NonNull Context context) {
        super(context);
    }

    public GZFlexBoxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GZFlexBoxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void offsetChildrenHorizontal(@Px int dx) {
        // The child count is read once before the loop, and dx in pixels is passed unchanged to
        // each child.
        for (int i = 0, len = getChildCount(); i < len; i++) {
            GZFlexBoxUtils.offsetChildrenHorizontal(getChildAt(i), dx);
        }
    }

    @Override
    public void offsetChildrenVertical(@Px int dy) {
        // Same per-child delegation as the horizontal case, using dy.
        for (int i = 0, len = getChildCount(); i < len; i++) {
            GZFlexBoxUtils.offsetChildrenVertical(getChildAt(i), dy);
        }
    }
}
