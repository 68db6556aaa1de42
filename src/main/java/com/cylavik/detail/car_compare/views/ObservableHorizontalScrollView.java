/*
 * A horizontal scroll view that reports every change of scroll position to one registered
 * listener, passing itself along with the new and old offsets so that a single listener can serve
 * several such views.
 */
package com.cylavik.detail.car_compare.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ObservableHorizontalScrollView extends HorizontalScrollView {

    public interface HorizontalScrollViewListener {
        void onScrolled(ObservableHorizontalScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    private HorizontalScrollViewListener scrollListener = null;

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The superclass runs first, so the view finishes its own scroll handling before the
        // listener is told.
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, x, y, oldX, oldY);
        }
    }

    /**
     * Holds only one listener: a new one replaces the old, and null stops the callbacks.
     */
    public void setScrollViewListener(HorizontalScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

}
