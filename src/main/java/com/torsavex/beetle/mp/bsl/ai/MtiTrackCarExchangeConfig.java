/*
 * Holds only string constants in two groups. The MODULE_VALUE_ constants name areas of the voice
 * and input screens, and the ACTION_VALUE_ constants name user steps such as sending, cancelling,
 * speaking and refreshing. No code here reads them.
 */
package com.torsavex.beetle.mp.bsl.ai;

public class MtiTrackCarExchangeConfig {

    public static final String MODULE_VALUE_VOICE_POP = "voice_pop";
    public static final String MODULE_VALUE_VOICE_PAGE = "voice_page";
    /**
     * 键盘输入
     */
    public static final String MODULE_VALUE_INPUT = "input";
    /**
     * 语音模组
     */
    public static final String MODULE_VALUE_VOICE_MODULE = "voice_module";
    public static final String MODULE_VALUE_ERROR_PAGE = "error_page";


    /**
     * Action values for user steps, kept apart from the module values above.
     */
    public static final String ACTION_VALUE_CHANGE_WAY = "change_way";
    public static final String ACTION_VALUE_WORD_LIMIT = "word_limit";
    public static final String ACTION_VALUE_SEND = "send";
    /**
     * 按住说话
     */
    public static final String ACTION_VALUE_SPEAK_HOLD = "speak_hold";
    public static final String ACTION_VALUE_10_SECOND = "10_second";
    /**
     * 取消按钮
     */
    public static final String ACTION_VALUE_CANCEL = "cancel";
    /**
     * 取消中
     */
    public static final String ACTION_VALUE_CANCELING = "cancelling";
    /**
     * 撤销
     */
    public static final String ACTION_VALUE_REVOKE_CANCEL = "revoke_cancel";
    public static final String ACTION_VALUE_CANCELED = "canceled";
    public static final String ACTION_VALUE_REFRESH = "refresh";
    public static final String ACTION_VALUE_RETRACT = "retract";
    public static final String ACTION_VALUE_SPEAKING = "speaking";
    public static final String ACTION_VALUE_SPEAK = "speak";

}
