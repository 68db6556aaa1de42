/*
 * Event type representing a request to sell a car; it is built with a boolean status flag.
 */
package com.oblalor.android.haoche_c.ui.event;

/**
 * 请求卖车事件
 */

public class RequestSellingCarEvent {

    public RequestSellingCarEvent(final boolean status) {
    }
}
