/*
 * Carries the payload of a one-to-one call signal: trace and channel ids, a numeric action code, a
 * time value, and the caller and callee with their tokens. Gson fills the public fields directly,
 * and Serializable lets the object go through Java serialization as a whole.
 */
package com.cylavik.im.model.remote.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class C2CCallContent implements Serializable {
    /**
     * Gson writes each field under the underscored name and, when reading, accepts either the
     * underscored or the plain key; if both appear in one object, the one processed last wins.
     */
    @SerializedName(value = "callTraceId_", alternate = "callTraceId")
    public String callTraceId;
    @SerializedName(value = "callChannelId_", alternate = "callChannelId")
    public String callChannelId;
    /**
     * Kept as a raw int, while C2GCallContent maps the same key to its ActionType enum, so callers
     * here compare numeric codes themselves.
     */
    @SerializedName(value = "action_", alternate = "action")
    public int action;
    @SerializedName(value = "time_", alternate = "time")
    public int time;
    @SerializedName(value = "callFrom_", alternate = "callFrom")
    public String callFrom;
    @SerializedName(value = "callTo_", alternate = "callTo")
    public String callTo;
    @SerializedName(value = "callFromToken_", alternate = "callFromToken")
    public String callFromToken;
    @SerializedName(value = "callToToken_", alternate = "callToToken")
    public String callToToken;

    public C2CCallContent() {
    }

    public int getAction() {
        return action;
    }

    public int getTime() {
        return time;
    }

    public String getCallFrom() {
        return callFrom;
    }

    @Override
    public String toString() {
        return "C2CCallContent{" +
                "callTraceId='" + callTraceId + '\'' +
                ", callChannelId='" + callChannelId + '\'' +
                ", action=" + action +
                ", time=" + time +
                ", callFrom='" + callFrom + '\'' +
                ", callTo='" + callTo + '\'' +
                ", callFromToken='" + callFromToken + '\'' +
                ", callToToken='" + callToToken + '\'' +
                '}';
    }
}
