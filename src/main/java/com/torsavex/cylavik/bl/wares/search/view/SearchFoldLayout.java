/*
 * Extends a flow list view so that, when the flow reports a collapse, a "fold up" button view is
 * inserted among the children where it fits. The constructor inflates that button once and
 * registers updateFoldView as the fold-change callback. On a collapse, computeFoldIndex measures
 * the button and steps back over children until enough width is free; the button and a screen-wide
 * spacer are then inserted at that position. Clicking the button clears the inherited fold flag,
 * asks the adapter to rebind, then calls the optional FoldClickListener.
 */
package com.torsavex.cylavik.bl.wares.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.wares.search.R;
import com.torsavex.cylavik.bls.common.ui.flow.FlowListView;

public class SearchFoldLayout extends FlowListView {
    /**
     * Optional; onFoldViewClick checks it for null before calling it.
     */
    private FoldClickListener foldClickListener;
    /**
     * Inflated once and reused across collapses, so it must be detached before each re-insert.
     */
    private View mFold;

    public void setFoldClickListener(FoldClickListener foldClickListener) {
        this.foldClickListener = foldClickListener;
    }

    public SearchFoldLayout(Context context) {
        this(context, null);
    }


    public SearchFoldLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchFoldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a root, so the button gets default layout params when addView attaches
        // it.
        mFold = LayoutInflater.from(context).inflate(R.layout.view_item_fold_up, null);
        mFold.setOnClickListener(this::onFoldViewClick);
        setOnFoldChangedListener(this::updateFoldView);
    }

    private int measureWidth(View view) {
        // Passing 0 for both specs means UNSPECIFIED with size 0, so the view reports its natural,
        // unconstrained width.
        view.measure(0, 0);
        return view.getMeasuredWidth();
    }

    private int computeFoldIndex(int begin, int width) {
        int foldWidth = measureWidth(mFold);
        // If the free width already covers the button, no children are displaced and the button
        // goes right after begin.
        if (width < foldWidth) {
            int foldIndex = begin;
            foldWidth -= width;
            // 向前逐个扣除子view宽度，直到腾出足够放下折叠按钮的位置
            for (int index = foldIndex; index >= 0; index--) {
                // Steps back from begin, freeing each child's width until the button fits.
                // Example: button 120, free width 40, children 50 and 60 wide: 120-40=80, then
                // 80-50=30, then 30-60=-30, at or below zero, so the button takes the 60-wide child's place.
                foldWidth -= measureWidth(getChildAt(index));
                if (foldWidth <= 0) {
                    return index;
                }
            }
            // Reached when even removing every child from begin down to 0 leaves too little room;
            // the button then replaces the child at begin.
            return foldIndex;
        }
        return begin + 1;
    }

    private void onFoldViewClick(View v) {
        // fold is inherited from the flow list; clearing it before the rebind lets the adapter lay
        // out all items unfolded.
        fold = false;
        adapter.notifyDataChanged();
        if (foldClickListener != null) {
            foldClickListener.onClick();
        }
    }

    private void updateFoldView(boolean hasCollapse, boolean isFoldCollapse, int index, int width) {
        if (hasCollapse && isFoldCollapse) {
            // A view can have only one parent, so a leftover attachment from an earlier collapse
            // must be removed before addView.
            if (mFold.getParent() != null) {
                ((ViewGroup) (mFold.getParent())).removeView(mFold);
            }
            int position = computeFoldIndex(index, width);
            addView(mFold, position);
            // The blank spacer is as wide as the screen, with height -1 (MATCH_PARENT), and sits
            // directly after the button.
            addView(new View(getContext()),
                    position + 1,
                    new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth(), -1));
        }
    }

    public interface FoldClickListener {
        void onClick();
    }
}
