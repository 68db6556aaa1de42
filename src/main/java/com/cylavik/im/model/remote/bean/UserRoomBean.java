/*
 * Describes a user's live room: id, type, dealer details, heat data, counts, call name and status,
 * each read from JSON by key. Its nested CarDealerBean is also used by UserRoomInfoBean, so
 * changing it affects both.
 */
package com.cylavik.im.model.remote.bean;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserRoomBean implements Serializable {

    @SerializedName("roomId")
    public String roomId;

    /**
     * roomType is a string here, not an int.
     */
    @SerializedName("roomType")
    public String roomType;


    @SerializedName("bizData")
    public JsonElement bizData;

    @SerializedName("carDealer")
    public CarDealerBean carDealer;

    @SerializedName("hotSceneMoods")
    public String hotSceneMoods;

    @SerializedName("onlineNum")
    public int onlineNum;

    @SerializedName("clueNum")
    public int clueNum;

    @SerializedName("callName")
    public String callName;

    /**
     * clientUserNum is a string while onlineNum and clueNum are ints.
     */
    @SerializedName("clientUserNum")
    public String clientUserNum;

    @SerializedName("status")
    public int status;

    /**
     * UserRoomInfoBean reuses this class and is itself Serializable, so this class is
     * Serializable as well.
     */
    public static class CarDealerBean implements Serializable {

        @SerializedName("uid")
        public String uid;

        @SerializedName("name")
        public String name;

        @SerializedName("icon")
        public String icon;

        @SerializedName("bizData")
        public JsonElement bizData;

        /**
         * showVoiceIcon is an int flag that reads 0 when the key is absent.
         */
        @SerializedName("showVoiceIcon")
        public int showVoiceIcon;

        @SerializedName("appId")
        public String appId;

    }

}
