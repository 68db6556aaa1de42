/*
 * Anchor's mic-agree response; isNeedUpMic() is true only when voiceOnlineFlag is 1, so a missing
 * flag, read as 0, gives false.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 主播同意上麦
 *
 */
public class RtcAnthorAgreeMicModel {

    //判断上麦返回的字段: 1->排麦成功
    @JSONField(name = "voiceOnlineFlag")
    public int voiceOnlineFlag;

    private static final int FLAG_MIC_UP = 1;

    public boolean isNeedUpMic() {
        return voiceOnlineFlag == FLAG_MIC_UP;
    }
}
