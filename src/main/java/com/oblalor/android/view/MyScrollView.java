/*
 * A ScrollView that passes each change of its vertical scroll offset to one listener, so a page
 * can react to scrolling. It also holds a header view for others to fetch; the header is only
 * stored, and nothing here moves or draws it.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll position and remembers a header view the page
 * scrolls under.
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    /**
     * Only one listener is held: setting a new one replaces the old, and null turns reporting off.
     */
    private OnScrollListener onScrollListener;
    private View header;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeader(View header) {
        this.header = header;
    }

    public View getHeader() {
        return header;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    /**
     * The framework calls this after the scroll position changes; super runs first, and only t,
     * the new top offset in pixels, is passed on.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }
}
