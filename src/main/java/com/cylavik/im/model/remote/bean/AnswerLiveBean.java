/*
 * Carries the data for answering a live session; Gson reads the JSON key imUid into the userId
 * field.
 */
package com.cylavik.im.model.remote.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 接听直播
 */
public class AnswerLiveBean implements Serializable {
    @SerializedName("imUid")
    public String userId;

    @SerializedName("signature")
    public String signature;

    @SerializedName("roomId")
    public String roomId;

}
