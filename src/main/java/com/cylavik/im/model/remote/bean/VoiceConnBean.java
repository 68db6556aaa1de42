/*
 * Holds the result of applying for a voice connection: status code, message, queue id, wait time
 * and names.
 */
package com.cylavik.im.model.remote.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoiceConnBean implements Serializable {

    @SerializedName("resultStatus")
    public int resultStatus;//申请连麦结果的状态代码 200-等待排队，5-申请成功，八大提示码

    @SerializedName("toastMessage")
    public String toastMessage;//申请结果的提示语

    /**
     * voiceId is a long, so ids beyond int range survive parsing.
     */
    @SerializedName("voiceId")
    public long voiceId;//申请排队成功返回的排队id，用在hotvoice

    @SerializedName("waitTime")
    public int waitTime;//连麦排队等待时间  秒/s

    @SerializedName("userNickName")
    public String userNickName;//申请连麦的销售的姓名

    @SerializedName("voiceStatusDes")
    public String voiceStatusDes;//申请连麦的提示语
}
