/*
 * Event object that carries the int id of the page being switched to.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * 页面切换事件
 */
public class PageChangeEvent {


    public PageChangeEvent(int pageId) {
        this.pageId = pageId;
    }

    public int pageId;
}
