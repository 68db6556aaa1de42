/*
 * Route path constants for push features: notifications, the push dialog, audio start and stop,
 * and tab opening. All are plain strings with no behaviour, and the private constructor throws, so
 * the class cannot be instantiated.
 */
package com.torsavex.beetle.mp.bsal.api.router;

public class BSLPushRouter implements IRouter {
    public static final String PUSH_SHOW_NOTIFICATION = "/bls_push/showNotification"; // 显示推送
    public static final String PUSH_SHOW_PUSH_DIALOG = "/bls_push/showPushDialog"; // 显示推送
    /**
     * These two routes use the /sunflower prefix, unlike the other push routes here, which use
     * /bls_push.
     */
    public static final String PUSH_MESSAGE_POP = "/sunflower/messagePop"; // 打开推送拉起中心
    public static final String PUSH_MESSAGE_POP_STANDARD = "/sunflower/messagePop/standard"; // 打开推送拉起中心
    public static final String PUSH_START_AUDIO = "/bls_push/startAudio"; // 语音播放
    public static final String PUSH_FINISH_AUDIO = "/bls_push/finishAudio"; // 停止语音播放
    public static final String PUSH_OPEN_TAB = "/bls_push/openTab"; // 跳转二级页

    private BSLPushRouter() {
        throw new IllegalStateException("Utility class");
    }
}
