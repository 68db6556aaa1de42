/*
 * Event object for a prepare dialog, whose type holds TYPE_SHOW (1) or TYPE_DISMISS (2); the
 * constructor stores any int without checking it.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.event;

/**
 * prepare 弹窗处理控制
 */
public class ImPreDialogEvent {

    public static final int TYPE_SHOW = 1;

    public static final int TYPE_DISMISS = 2;

    public int type;

    public ImPreDialogEvent(int type) {
        this.type = type;
    }
}
