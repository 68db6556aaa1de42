/*
 * Models the payload of a group call signal: trace and channel ids, an action, the sender, the ids
 * of users the action affects, and the channel members with their tokens and join status. Gson
 * fills the public fields and maps the wire codes onto the nested ActionType and ChannelUserStatus
 * enums. ChannelUser is nested and Serializable, so the whole object, lists included, can go
 * through Java serialization.
 */
package com.cylavik.im.model.remote.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class C2GCallContent implements Serializable {
    /**
     * As in the one-to-one payload, each field is written under its underscored key and read from
     * either key form.
     */
    @SerializedName(value = "callTraceId_", alternate = "callTraceId")
    public String callTraceId;
    @SerializedName(value = "callChannelId_", alternate = "callChannelId")
    public String callChannelId;
    @SerializedName(value = "action_", alternate = "action")
    public ActionType action;
    @SerializedName(value = "callFrom_", alternate = "callFrom")
    public String callFrom;
    /**
     * Plain user-id strings, separate from channelUsers, which holds the fuller per-member
     * entries.
     */
    @SerializedName(value = "affectUsers_", alternate = "affectUsers")
    public ArrayList<String> affectUsers;
    @SerializedName(value = "channelUsers_", alternate = "channelUsers")
    public ArrayList<ChannelUser> channelUsers;

    public C2GCallContent() {
    }

    public String getCallTraceId() {
        return callTraceId;
    }

    public ActionType getAction() {
        return action;
    }

    public String getCallFrom() {
        return callFrom;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public ArrayList<String> getAffectUsers() {
        return affectUsers;
    }

    public ArrayList<ChannelUser> getChannelUsers() {
        return channelUsers;
    }

    public String getCallChannelId() {
        return callChannelId;
    }

    @Override
    public String toString() {
        return "C2GCallContent{" +
                "callTraceId='" + callTraceId + '\'' +
                ", callChannelId='" + callChannelId + '\'' +
                ", action=" + action +
                ", callFrom='" + callFrom + '\'' +
                ", affectUsers=" + affectUsers +
                ", channelUsers=" + channelUsers +
                '}';
    }

    /**
     * Two join states, each tagged with its wire string and holding the same number in value;
     * getValue returns that int, for example 1 for SHOW_IN_CHANNEL.
     */
    public enum ChannelUserStatus {
        @SerializedName(value = "0")
        SHOW_WAIT_JOIN(0),
        @SerializedName(value = "1")
        SHOW_IN_CHANNEL(1);

        private final int value;

        public int getValue() {
            return value;
        }

        ChannelUserStatus(int i) {
            value = i;
        }
    }

    public enum ActionType {
        @SerializedName(value = "0")
        CALL(0),
        @SerializedName(value = "1")
        CANCEL(1),
        @SerializedName(value = "2")
        TIMEOUT_CANCEL(2),
        @SerializedName(value = "3")
        REJECT(3),
        @SerializedName(value = "4")
        ANSWER(4),
        @SerializedName(value = "5")
        HANG_UP(5),
        @SerializedName(value = "6")
        BUSY(6),
        @SerializedName(value = "7")
        INVITE(7),
        @SerializedName(value = "8")
        JOIN(8),
        @SerializedName(value = "9")
        NO_ANSWER(9),
        @SerializedName(value = "10")
        SYNC(10),
        @SerializedName(value = "11")
        END(11);

        private final int value;

        public int getValue() {
            return value;
        }

        ActionType(int i) {
            value = i;
        }
    }

    /**
     * One member of the call channel: id, token and status, read from underscored or plain keys
     * like the outer fields; it stays Serializable because the outer object serializes its
     * channelUsers list.
     */
    public static class ChannelUser implements Serializable {
        @SerializedName(value = "userId_", alternate = "userId")
        public String userId;
        @SerializedName(value = "token_", alternate = "token")
        public String token;
        @SerializedName(value = "status_", alternate = "status")
        public ChannelUserStatus status;

        public ChannelUser() {
        }

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public ChannelUserStatus getStatus() {
            return status;
        }
    }
}
