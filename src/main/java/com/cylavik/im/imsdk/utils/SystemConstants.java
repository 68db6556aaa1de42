/*
 * String constants for system messages: text content, system sub-type and evaluation click.
 */
package com.cylavik.im.imsdk.utils;

public interface SystemConstants {
    /**
     * 收到文本
     */
    String SYSTEM_CONTENT = "text";
    /**
     * 系统消息子类型
     */
    String SYSTEM_SUB_TYPE = "SYSTEM_MSG_TYPE";
    /**
     * 评价点击
     */
    String EVALUATE_TEXT = "click";

}
