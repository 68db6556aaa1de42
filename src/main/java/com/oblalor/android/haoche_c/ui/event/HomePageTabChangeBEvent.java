/*
 * Event carrying a home tab index, kept in a package-visible field set by the constructor.
 */
package com.oblalor.android.haoche_c.ui.event;

/**
 * 首页TAB切换到B TAB的通知
 */
public class HomePageTabChangeBEvent {
    int tabIndex = 0;

    public HomePageTabChangeBEvent(int index) {
        tabIndex = index;
    }
}
