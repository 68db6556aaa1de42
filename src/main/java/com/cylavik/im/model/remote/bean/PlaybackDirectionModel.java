package com.cylavik.im.model.remote.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The nested SignDataBean is not Serializable, so Java-serializing this object fails whenever
 * signData is non-null.
 */
public class PlaybackDirectionModel implements Serializable {

    @SerializedName("signData")
    public SignDataBean signData;

    public  static  class SignDataBean {
        @SerializedName("roomId")
        public String roomId;
        @SerializedName("userSig")
        public String userSig;
        @SerializedName("userUid")
        public String userUid;
        @SerializedName("streamId")
        public String streamId;

    }

}
