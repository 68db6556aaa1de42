/*
 * String keys and values for system messages.
 */
package com.cylavik.im.livechat.utils;

public interface SystemConstants {
    String SYSTEM_CONTENT = "text";
    String EVALUATE_TEXT = "click";
    String SYSTEM_SUB_TYPE = "SYSTEM_MSG_TYPE";
}
