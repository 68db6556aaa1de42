/*
 * Has the same fields and JSON keys as UserRoomBean and reuses its CarDealerBean, so both can be
 * filled from the same room JSON.
 */
package com.cylavik.im.model.remote.bean;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserRoomInfoBean implements Serializable{
    // 直播房间 ID
    @SerializedName("roomId")
    public String roomId;

    // 直播房间类型 1 pc直播 2手机直播
    @SerializedName("roomType")
    public String roomType;

    //车商相关信息
    @SerializedName("carDealer")
    public UserRoomBean.CarDealerBean carDealer;

    // 新热场数据
    @SerializedName("hotSceneMoods")
    public String hotSceneMoods;

    /**
     * bizData stays a raw JsonElement for callers to read.
     */
    @SerializedName("bizData")
    public JsonElement bizData;

    //在线人数;
    @SerializedName("onlineNum")
    public int onlineNum;

    //面板显示的线索数
    @SerializedName("clueNum")
    public int clueNum;

    @SerializedName("callName")
    public String callName;

    @SerializedName("clientUserNum")
    public String clientUserNum;

    /**
     * status is an int code, 0 when the JSON omits it.
     */
    @SerializedName("status")
    public int status;
}
