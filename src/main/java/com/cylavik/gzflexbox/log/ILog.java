package com.cylavik.gzflexbox.log;

/**
 * Logger of the flexbox library; {@link DefaultLog} prints to logcat, and an app may set its own
 * through GZFlexBox.
 */
public interface ILog {

    /**
     * Turns printing on or off.
     */
    void showLog(boolean isShowLog);

    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
