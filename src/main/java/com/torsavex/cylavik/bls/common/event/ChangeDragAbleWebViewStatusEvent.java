/*
 * Event object that carries a status for a draggable web view, plus an int that the sender
 * provides.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description 可拖动的webview
 */
public class ChangeDragAbleWebViewStatusEvent {

    public static final int STATUS_CLOSE = 1; // 关闭

    public static final int STATUS_EXPAND = 2; // 展开状态

    /**
     * 增加的展开状态
     */
    public static final int STATUS_EXPAND_PLUS = 3;

    public int status;

    /**
     * This public field is separate from Object.hashCode(); it holds whatever the constructor
     * receives.
     */
    public int hashCode;

    public ChangeDragAbleWebViewStatusEvent(int status, int hashCode) {
        this.status = status;
        this.hashCode = hashCode;
    }
}
