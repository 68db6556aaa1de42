/*
 * Holds one noticeMsg string, with a toString that quotes it, for example
 * LiveStopNoticeBean{noticeMsg='x'}.
 */
package com.cylavik.im.model.remote.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveStopNoticeBean implements Serializable {

    @SerializedName("noticeMsg")
    public String noticeMsg;

    @Override
    public String toString() {
        return "LiveStopNoticeBean{" +
                "noticeMsg='" + noticeMsg + '\'' +
                '}';
    }
}
