/*
 * Server action command with executeInCleanMode; MODE_EXECUTE_IN_CLEAN (1) runs it directly, while
 * 0 waits for the user to confirm on back.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 接收rect返回的action等操作（各自防御不需要返回给客户端）
 *
 */

public class RtcMsgControlModel {

    //客户端action指令
    @JSONField(name = "action")
    public String action;

    //0: 弹窗不会直接执行，需要点击返回时用户主动确认才执行；1: 弹窗直接执行
    @JSONField(name = "executeInCleanMode")
    public int executeInCleanMode;

    public static final int MODE_EXECUTE_IN_CLEAN = 1;
}
