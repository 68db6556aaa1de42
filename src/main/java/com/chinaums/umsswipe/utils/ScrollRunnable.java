/*
 * When run, scrolls the held ScrollView to its bottom; scroll must be set first.
 */
package com.chinaums.umsswipe.utils;

import android.widget.ScrollView;

final class ScrollRunnable implements Runnable {

    ScrollView scroll;

    @Override
    public void run() {
        scroll.fullScroll(ScrollView.FOCUS_DOWN);
    }

};
