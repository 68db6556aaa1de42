/*
 * Response to a mic application. type is a String, so compare it to the TYPE_MIC_OPTION constants
 * with equals, not ==, and isNeedUpMic() reads only voiceOnlineFlag.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 申请连麦返回Model
 *
 */

public class RtcApplyVoiceModel implements Serializable {


    //提示类型 0:上麦成功（取推流地址 => 主动上麦）;1:排麦提示
    @JSONField(name = "type")
    public String type;

    //排队序列 //等待时间（秒），预留字段
    @JSONField(name = "waitTime")
    public String waitTime;

    //排麦提示
    @JSONField(name = "waitTimeOverMsg")
    public String timeOutMsg;

    //判断上麦返回的字段: 1->排麦成功
    @JSONField(name = "voiceOnlineFlag")
    public int voiceOnlineFlag;

    /**
     * The only value isNeedUpMic() accepts; an absent key reads as 0 and gives false.
     */
    private static final int FLAG_MIC_UP = 1;

    //提示框方式(暂时-1,2有效),-1:无弹窗，2：toast
    public static final String TYPE_MIC_OPTION_TOAST = "2";
    //4:先不操作
    public static final String TYPE_MIC_OPTION_WAIT = "4";

    public boolean isNeedUpMic() {
        return voiceOnlineFlag == FLAG_MIC_UP;
    }

}
