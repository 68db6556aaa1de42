/*
 * Room connection data for joining a stream: room and stream ids, play url, RTC signature, IM uid,
 * stream type, a status where 1 means success, and an autoConnection int. All ints default to 0
 * when their keys are missing, and for status 0 reads as failure.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RtcRoomInfo implements Serializable {

    /**
     * 'token',
     */
    @JSONField(name = "roomId")
    public String roomId;

    @JSONField(name = "streamId")
    public String streamId;

    /**
     * 'rtc推流对应的播流地址',
     */
    @JSONField(name = "rtmpUrl")
    public String rtmpUrl;

    /**
     * 'rtc鉴权签名信息',
     */
    @JSONField(name = "signature")
    public String signature;

    /**
     * 用户在im 上的id
     */
    @JSONField(name = "imUid")
    public String imUid;

    /**
     * 直播流类型  1：rtc   2：网易云直播
     */
    @JSONField(name = "streamType")
    public int streamType;

    /**
     * 当前状态   0: 失败  1：请求成功
     */
    @JSONField(name = "status")
    public int status;


    @JSONField(name = "autoConnection")
    public int autoConnection;
}
