/*
 * Event object that carries the int index of a bottom tab to refresh.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * 底部tab事件
 */
public class RefreshTabEvent {
    public int tab;

    public RefreshTabEvent(int tab) {
        this.tab = tab;
    }
}
