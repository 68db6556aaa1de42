/*
 * Result codes passed to DialogActionListener.onDialogAction: -1 means not shown, 0 closed, 1 go
 * enable.
 */
package com.torsavex.cylavik.bls.api;

/**
 * 引导开启推送的弹层相关定义。
 */

public interface GuildPushService {

    /** 不展示 */
    int RESULT_NO_SHOW = -1;
    /** 关闭 */
    int RESULT_CLOSE = 0;
    /** 去开启 */
    int RESULT_OPEN = 1;

    interface DialogActionListener {
        void onDialogAction(int res);
    }
}
