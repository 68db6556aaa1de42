/*
 * Event value telling whether a popup of a given PopType is shown, plus its top margin.
 */
package com.torsavex.cylavik.bls.common.ui;

public class PopWindowEvent {

    public boolean isShow;
    public PopupWindowType.PopType popType;
    public int topMargin;

    public PopWindowEvent(boolean iShow, PopupWindowType.PopType popType, int topMargin) {
        this.isShow = iShow;
        this.popType = popType;
        this.topMargin = topMargin;
    }

    /**
     * Leaves topMargin at 0.
     */
    public PopWindowEvent(boolean iShow, PopupWindowType.PopType popType) {
        this.isShow = iShow;
        this.popType = popType;
        this.topMargin = 0;
    }
}
