/*
 * Holds what is needed to start watching a live stream: stream and room ids, int type codes, an
 * RTMP URL, dealer credentials and UI flags, each read from JSON by key.
 */
package com.cylavik.im.model.remote.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *  请求看房
 */
public class RequestLookBean implements Serializable {

    // 流 ID

    @SerializedName("streamId")
    public String streamId;
    // 直播房间 ID
    @SerializedName("roomId")
    public String roomId;

    // 直播房间类型
    @SerializedName("roomType")
    public int roomType;
    //流类型
    @SerializedName("streamType")
    public int streamType;

    //供应商种类
    @SerializedName("supplierType")
    public int supplierType;

    /**
     * rtmpUrl is kept as a raw string and is not checked here.
     */
    @SerializedName("rtmpUrl")
    public String rtmpUrl;

        // 经销商账号鉴权
        @SerializedName("signature")
        public String signature;
        // 经销商账号
        @SerializedName("imUid")
        public String imUid;

        @SerializedName("rtcSdkAppId")
        public String rtcSdkAppId;

        @SerializedName("status")
        public int status;

        @SerializedName("gzUIType")
        public int gzUIType;

        @SerializedName("carDealer")
        public String carDealer;

        /**
         * When the key is missing Gson leaves this at 0, so per the note CallIn is not shown.
         */
        @SerializedName("autoConnection")
        public int autoConnection;//1 show CallIn , 0 dont show

}
