/*
 * Event carrying a page index in a public mutable field.
 */
package com.oblalor.android.haoche_c.ui.event;

public class PageChangeEvent {
    public int pageIndex;

    public PageChangeEvent(int index) {
        pageIndex = index;
    }
}
