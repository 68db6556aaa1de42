/*
 * Shows search history as a flow of items and, while the list is folded, inserts one extra
 * "unfold" view at the end of the last visible line. The fold-changed listener set in the
 * constructor calls updateFoldView, which finds an index from the free width of that line and adds
 * the view there. Clicking that view clears the inherited folded flag, refreshes the adapter and
 * sends a click track.
 */
package com.cylavik.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.cylavik.flow_view.FlowListView;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.search.R;

/**
 * @description 搜索历史记录fold的view
 */
public class SearchHistoryFoldLayout extends FlowListView {
    /**
     * One view reused on every fold change; it is inflated with no parent and is attached only by
     * updateFoldView.
     */
    private View foldUpView;

    public SearchHistoryFoldLayout(Context context) {
        this(context, null);
    }

    public SearchHistoryFoldLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHistoryFoldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A null root means no layout params come from the XML root, so addView gives the view the
        // parent's default params.
        foldUpView = LayoutInflater.from(context).inflate(R.layout.view_item_fold_up, null);
        foldUpView.setOnClickListener(v -> onUnfoldClick(v));
        setOnFoldChangedListener((mFolded, isFoldable, lastLineIndex, lastLineWidth) -> updateFoldView(mFolded, isFoldable, lastLineIndex, lastLineWidth));
    }

    private void onUnfoldClick(View v) {
        // updateFoldView adds the view only while folded, so after this refresh the unfold view is
        // not added again.
        folded = false;
        adapter.notifyDataChanged();
        new CommonClickTrack(PageType.SEARCH, SearchHistoryFoldLayout.class)
                .setMti(MtiTrackCarExchangeConfig.build("search", "search", "history_unfold", "")).asyncCommit();
    }

    private void updateFoldView(boolean mFolded, boolean isFoldable, int lastLineIndex, int lastLineWidth) {
        if (mFolded && isFoldable) {
            // A view may have only one parent and addView throws if it is already attached, so it
            // is detached before every re-add.
            if (foldUpView.getParent() != null) {
                ((ViewGroup) foldUpView.getParent()).removeView(foldUpView);
            }
            addView(foldUpView, calculateFoldPosition(lastLineIndex, lastLineWidth));
        }
    }


    private int calculateFoldPosition(int lastLineIndex, int lastLineWidth) {
        int foldUpViewWidth = measureWidth(foldUpView);

        // lastLineWidth is treated as the free width on the last line; if the unfold view fits, it
        // simply follows the last shown child.
        if (lastLineWidth < foldUpViewWidth) {
            //step back through the views of this line until the fold view fits
            int index = lastLineIndex;
            // Subtracts child widths from the last child backwards and stops when the sum covers
            // the unfold view; for example, a width of 120 with children 40 (index 7) and 90
            // (index 6) gives 80 and then -10, so it returns 6. If the sum never covers the width,
            // lastLineIndex is returned.
            for (int i = lastLineIndex; i >= 0; i--) {
                View view = getChildAt(i);
                int width = measureWidth(view);
                foldUpViewWidth -= width;
                if (foldUpViewWidth <= 0) {
                    index = i;
                    break;
                }
            }
            return index;
        } else {
            return lastLineIndex + 1;
        }
    }

    private int measureWidth(View view) {
        // measure(0, 0) is an UNSPECIFIED spec of size 0, so the view reports the width it wants,
        // whatever the parent's limits.
        view.measure(0, 0);
        return view.getMeasuredWidth();
    }
}
