/*
 * Event that carries the index of the tab it refers to.
 */
package com.oblalor.android.haoche_c.ui.event;

public class RefreshTabEvent {
    public int tabIndex;

    public RefreshTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
