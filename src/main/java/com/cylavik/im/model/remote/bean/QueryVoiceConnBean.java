/*
 * Lists voice connection applications, each with clue id and title, the applicant's IM uid,
 * nickname, avatar, apply time and connection id.
 */
package com.cylavik.im.model.remote.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * ConnListBean is Serializable, so Java serialization works whenever connList has entries.
 */
public class QueryVoiceConnBean implements Serializable {

    @SerializedName("connList")
    public List<ConnListBean> connList;

    public static class ConnListBean implements Serializable {

            @SerializedName("clueId")
            public String clueId;

            @SerializedName("clueTitle")
            public String clueTitle;

            /**
             * Gson reads the JSON key imUid into userId, so Java code uses userId while the wire
             * keeps imUid.
             */
            @SerializedName("imUid")
            public String userId;

            /**
             * applyTime stays a string; no date parsing happens here.
             */
            @SerializedName("applyTime")
            public String applyTime;

            @SerializedName("userNickname")
            public String userNickname;

            @SerializedName("userAvatar")
            public String userAvatar;

            @SerializedName("connId")
            public String connId;

    }

}
