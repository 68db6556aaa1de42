/*
 * Carries one int, nowVoiceNum, which stays 0 if the JSON omits it.
 */
package com.cylavik.im.model.remote.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MicCountBean implements Serializable {
    @SerializedName("nowVoiceNum")
    public int  nowVoiceNum;

}
