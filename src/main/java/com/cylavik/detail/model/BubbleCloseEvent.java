/*
 * Empty serializable event whose type alone signals that the bubble overlay has closed.
 */
package com.cylavik.detail.model;

import java.io.Serializable;

/**
 * 气泡浮层关闭事件
 */

public class BubbleCloseEvent implements Serializable {
    public BubbleCloseEvent() {
    }
}
