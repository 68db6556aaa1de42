/*
 * Describes a live room as returned by a query: room id, dealer, the current voice connections,
 * counters and int status codes. The nested dealer and connection types are static, and bizData
 * stays raw JSON for callers to interpret.
 */
package com.cylavik.im.model.remote.bean;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QueryLiveInfoBean implements Serializable {

    @SerializedName("roomId")
    public String roomId;

    @SerializedName("carDealer")
    public CarDealerBean carDealer;

    /**
     * Gson leaves this null when the JSON has no voiceConningList key, so check it before
     * iterating.
     */
    @SerializedName("voiceConningList")
    public List<VoiceConningList> voiceConningList;

    @SerializedName("bizData")
    public JsonElement bizData;

    //在线人数
    @SerializedName("onlineNum")
    public int onlineNum;

    //最初在线销售人数
    @SerializedName("onlineSalesNum")
    public int onlineSalesNum;

    //面板显示的线索数
    @SerializedName("clueNum")
    public int clueNum;

    //直播类型（来电直播，非来电直播）
    @SerializedName("startType")
    public int startType;

    //直播当前状态 (未关播，已暂停 已关播)
    @SerializedName("status")
    public int status;

    @SerializedName("callName")
    public String callName;


    /**
     * Distinct from UserRoomBean.CarDealerBean, which also has bizData, showVoiceIcon and appId.
     */
    public static class CarDealerBean implements Serializable {

        @SerializedName("uid")
        public String uid;

        @SerializedName("name")
        public String name;

        @SerializedName("icon")
        public String icon;
    }

    /**
     * One entry per party on a voice connection; businessLine and connType are strings passed
     * through unparsed, not int codes.
     */
    public static class VoiceConningList implements Serializable {

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("uid")
        public String uid;

        //是否是销售
        @SerializedName("businessLine")
        public String businessLine;

        @SerializedName("connType")
        public String connType;
    }

}
