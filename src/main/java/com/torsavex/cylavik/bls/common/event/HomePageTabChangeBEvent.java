/*
 * Event object that carries an int tab index.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * 首页tab切换事件
 */
public class HomePageTabChangeBEvent {
    /**
     * This field is package-private and has no getter, so only code in this package can read it.
     */
    int tab;

    public HomePageTabChangeBEvent(int tab) {
        this.tab = tab;
    }
}
