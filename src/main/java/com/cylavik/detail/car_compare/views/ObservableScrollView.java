/*
 * Extends ScrollView by hooking onScrollChanged: the base class handles the change first, then the
 * single listener given to setScrollViewListener receives the new and old offsets; with no
 * listener set, the view behaves as a plain ScrollView.
 */
package com.cylavik.detail.car_compare.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to one listener, so other views can follow its
 * position.
 */
public class ObservableScrollView extends ScrollView {

    public interface ScrollViewListener {
        /**
         * x and y are the new scroll offsets, oldX and oldY the previous ones, as ScrollView
         * reports them.
         */
        void onScrolled(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    /**
     * Only one listener is held; each set replaces the previous one.
     */
    private ScrollViewListener scrollListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The base call runs first, so the view's own scroll handling is done before the listener
        // hears of it.
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, x, y, oldX, oldY);
        }
    }

    /**
     * Passing null stops the reports.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

}
