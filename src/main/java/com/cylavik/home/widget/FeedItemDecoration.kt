/*
 * Item offsets for a grid RecyclerView with spanCount columns. Spacing is read from a map keyed by
 * the companion constants, and a missing key counts as 0. With includeEdge, the outer edges get
 * space and only the first row gets top space. Without it, top space separates the rows and skips
 * the first row, or skips only item 0 when firstIsFilterFunc returns true.
 */
package com.cylavik.home.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FeedItemDecoration(
    private val spanCount: Int,
    private val spaceValue: HashMap<String, Int>,
    private val includeEdge: Boolean,
    private val firstIsFilterFunc: () -> Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        val column = pos % spanCount
        if (includeEdge) {
            // Example: a left space of 30 with 3 columns gives left offsets of 30, 20 and 10 for
            // columns 0, 1 and 2.
            outRect.left = (spaceValue[LEFT_SPACE] ?: 0) - (spaceValue[LEFT_SPACE] ?: 0) * column / spanCount
            outRect.right = (spaceValue[RIGHT_SPACE] ?: 0) * (column + 1) / spanCount
            if (pos < spanCount) {
                outRect.top = spaceValue[TOP_SPACE] ?: 0
            }
            outRect.bottom = spaceValue[BOTTOM_SPACE] ?: 0
        } else {
            outRect.left = (spaceValue[LEFT_SPACE] ?: 0) * column / spanCount
            // Example: a right space of 30 with 3 columns gives right offsets of 20, 10 and 0.
            outRect.right = (spaceValue[RIGHT_SPACE] ?: 0) - (spaceValue[RIGHT_SPACE] ?: 0) * (column + 1) / spanCount
            if (firstIsFilterFunc()) {
                // When firstIsFilterFunc is true, only item 0 gets no top space, even if the first
                // row has other items.
                if (pos > 0) {
                    outRect.top = spaceValue[TOP_SPACE] ?: 0
                }
            } else {
                if (pos >= spanCount) {
                    outRect.top = spaceValue[TOP_SPACE] ?: 0
                }
            }
        }
    }

    /**
     * 间距表中各方向间距的键
     */
    companion object {
        const val TOP_SPACE = "top_space"
        const val LEFT_SPACE = "left_space"
        const val RIGHT_SPACE = "right_space"
        const val BOTTOM_SPACE = "bottom_space"
    }

}
