package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

/**
 * 弹幕相关
 */

public class LiveBarrageModel {
    //弹幕列表
    @JSONField(name = "barrages")
    public List<LiveBarrage> barrageList = Collections.emptyList();

    /**
     * This is not annotated, so it keeps its default 0 unless the caller sets it.
     */
    public long mLastOneTime = 0;

    /**
     * This is static so it can be created without an outer instance during parsing.
     */
    public static class LiveBarrage {
        // 弹幕消息id long
        public long msgId;
        // 弹幕内容 String
        public String msgContent;
        // 弹幕发送者 String
        public String msgFrom;
        // 对应直播间号 long
        public long sceneId;
        // 类型定义 int
        public int contentType;
        // 消息样式类型 int
        public int styleType;
        // 发送时间 long
        public long sendTime;
    }
}
