/*
 * Holds one batch of live-room barrage messages along with a last-time marker.
 */
package com.oblalor.android.network.model.video;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class LiveBarrageModel {

    /**
     * Defaults to the shared immutable empty list, so it is not null when the key is absent but it
     * cannot be appended to.
     */
    @JSONField(name = "barrages")
    public List<LiveBarrage> barrageList = Collections.EMPTY_LIST;

    /**
     * Starts at 0 and has no annotated JSON key.
     */
    public long mLastOneTime = 0;

    /**
     * 弹幕Model
     */
    public static class LiveBarrage {
        public int contentType;
        public long sceneId;
        public long msgId; // id
        public String msgContent; // 消息内容
        public String msgFrom; //消息发送者
        public int styleType;
        public long sendTime; //发送时间
    }
}
