package com.cylavik.im.model.remote.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The nested SignDataBean is also Serializable, so this object can be Java-serialized whenever
 * signData is non-null.
 */
public class PlaybackDirectionModel implements Serializable {

    @SerializedName("signData")
    public SignDataBean signData;

    public  static  class SignDataBean implements Serializable {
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
