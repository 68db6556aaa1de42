/*
 * Data for one room: cover, room id, stream and RTC sign-in data, and type codes. Several Java
 * names differ from their JSON keys, such as coverPageUrl binding to coverImg, storeId to stroeId
 * and signature to userSign, so match payloads by the annotation.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

public class RtcNearRoomModel {

    @JSONField(name = "coverPageUrl")
    public String coverImg;

    /**
     * 直播UI版本 2:男   1:女
     */
    @JSONField(name = "gzUIType")
    public int gzUIType;

    /**
     * 'token',
     */
    @JSONField(name = "roomId")
    public String roomId;

    @JSONField(name = "roomType")
    public int roomType;

    /**
     * 'sdk应用标识，使用腾讯rtc必要参数',
     */
    @JSONField(name = "rtcSdkAppId")
    public String rtcSdkAppId;

    /**
     * 'rtc推流对应的播流地址',
     */
    @JSONField(name = "rtmpUrl")
    public String rtmpUrl;

    /**
     * 直播流类型  1：rtc   2：网易云直播 4:音频
     */
    @JSONField(name = "streamType")
    public int streamType;

    /**
     * 经销商id
     */
    @JSONField(name = "storeId")
    public String stroeId;

    /**
     * 'rtc鉴权签名信息',
     */
    @JSONField(name = "signature")
    public String userSign;

    //GZ_CLIENT("呱子客户端"),CONSIGNMENT("呱子寄卖"),34004("卖个好车"),34009("分期App");
    @JSONField(name = "supplierType")
    public int supplierType;
}
