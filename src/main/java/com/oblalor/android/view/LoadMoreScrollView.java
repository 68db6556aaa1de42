/*
 * A ScrollView that calls its listener whenever a scroll leaves the bottom of its first child in
 * view.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

public class LoadMoreScrollView extends ScrollView {

    private OnLoadMoreListener listener;
    private View contentView;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        if (listener != null && contentView == null) {
            // The child is cached once; if the view has no child yet, this stays null and a later
            // call with a non-null listener tries again.
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Log.e("Sell", "onScrollChanged");
        // Fires when the measured content height is at most the bottom of the viewport. For
        // example, content 2000, height 800 and scrollY 1200 give 2000 <= 2000. It fires again on
        // each further scroll change while that holds.
        if (contentView != null && contentView.getMeasuredHeight() <= getScrollY() + getHeight()) {
            if (listener != null) {
                listener.onLoadMore();
            }
        }
    }

    protected LoadMoreScrollView() {
        super(null);
    }

    public LoadMoreScrollView(Context context) {
        super(context);
    }

    public LoadMoreScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
