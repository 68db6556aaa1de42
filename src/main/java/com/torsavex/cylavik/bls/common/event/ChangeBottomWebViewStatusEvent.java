/*
 * Event object that carries an int status for the bottom web view. The constants list the known
 * states, from 1 to 5.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description 状态变化  用于底部webview的状态变化
 */
public class ChangeBottomWebViewStatusEvent {

    public static final int STATUS_COLLAPSE = 1; // 折叠状态

    public static final int STATUS_EXPAND = 2; // 展开状态

    /**
     * 增加的展开状态
     */
    public static final int STATUS_EXPAND_PLUS = 3;

    /**
     * The constructor does not check status against these constants, so any int can be sent.
     */
    public static final int STATUS_TOUCH_BOTTOM_VIEW = 4;//总的判断 可以上下滑动

    public static final int STATUS_TOUCH_UP_BOTTOM_VIEW = 5;//改变状态 向上

    public ChangeBottomWebViewStatusEvent(int status) {
        this.status = status;
    }

    public int status;
}
