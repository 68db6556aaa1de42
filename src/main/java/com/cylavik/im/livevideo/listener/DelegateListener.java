package com.cylavik.im.livevideo.listener;

import java.util.Map;

/**
 * Receives a request to invoke an RTC action, where type names the action and i carries its
 * parameters by key.
 */
public interface DelegateListener{
    /**
     * 调起Rtc
     * @param type t 调起方法
     *             i 调起参数
     */
    void onRtcCallback(String type, Map<String, Object> i);
}
