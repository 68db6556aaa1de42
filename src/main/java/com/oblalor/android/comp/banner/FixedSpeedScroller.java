/*
 * Replaces the duration of every scroll it starts with scrollDuration, so both the caller's
 * duration and the framework default are ignored.
 */
package com.oblalor.android.comp.banner;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller that runs every page scroll of the banner pager for one fixed duration.
 */
public class FixedSpeedScroller extends Scroller {

    /**
     * In milliseconds; it stays 800 until setScrollDuration changes it, and the change affects
     * only scrolls started after that.
     */
    private int scrollDuration = 800;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    public void setScrollDuration(int duration) {
        scrollDuration = duration;
    }

    public int getScrollDuration() {
        return scrollDuration;
    }
}
