/*
 * Callback contract that receives log output as a level, an int and text.
 */
package com.cylavik.im.livevideo.rtc.listener;

/**
 * description: log日志监听
 *
 */
public interface RtcLogListener {
    void onLog(String logLevel, int logLength, String log);
}
