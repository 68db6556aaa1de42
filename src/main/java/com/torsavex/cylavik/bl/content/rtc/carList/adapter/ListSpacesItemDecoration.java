/*
 * Spaces items in a horizontal LinearLayoutManager list by putting a 10 dp gap to the left of each
 * item except the last. Vertical lists get no offsets.
 */
package com.torsavex.cylavik.bl.content.rtc.carList.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.android.ScreenUtil;

public class ListSpacesItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast throws if the RecyclerView uses any layout manager that is not a
        // LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // With three buttons, the first two get a 10 dp left offset and the third gets 0.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.left = 0;
            } else {
                outRect.left = ScreenUtil.dip2px(10f);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // This only delegates to the base class, so the decoration draws nothing and only changes
        // offsets.
        super.onDraw(c, parent, state);
    }
}
