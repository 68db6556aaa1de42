/*
 * Pairs an incoming call's data with the data used to sign into the live room, and renders both
 * through nested toString calls. Neither nested type has @SerializedName, unlike most beans in
 * this package.
 */
package com.cylavik.im.model.remote.bean;

import java.io.Serializable;

public class LiveCallData implements Serializable {

    /**
     * Both nested types are non-static inner classes, so creating one with new needs an enclosing
     * LiveCallData, as in outer.new CallInData().
     */
    public CallInData callData;
    public LivingData signData;

    @Override
    public String toString() {
        return "LiveCallData{" +
                "callData=" + callData +
                ", signData=" + signData +
                '}';
    }

    /**
     * Room, signature, user and stream identifiers for joining the live stream, all plain strings.
     */
    public class LivingData implements Serializable {

        public String roomId;
        public String userSig;
        public String userUid;
        public String streamId;
        //直播类型，线索场表示来电直播
        public String startType;

        @Override
        public String toString() {
            return "LivingData{" +
                    "roomId='" + roomId + '\'' +
                    ", userSig='" + userSig + '\'' +
                    ", userUid='" + userUid + '\'' +
                    ", streamId='" + streamId + '\'' +
                    ", startType='" + startType + '\'' +
                    '}';
        }
    }

    public class CallInData implements Serializable {

        public String clueId;
        public String callUid;
        public String storeId;
        public String callTime;
        public String roomId;
        public String voiceConnId;
        /**
         * Both counters are primitive longs, so they read 0 rather than null when never set.
         */
        public long nowAlreadyCallSecond;
        public long callTimeOutWaitSecond;

        /**
         * voiceConnId is left out of this string, so it will not appear in printed output.
         */
        @Override
        public String toString() {
            return "CallInData{" +
                    "clueId='" + clueId + '\'' +
                    ", callUid='" + callUid + '\'' +
                    ", storeId='" + storeId + '\'' +
                    ", callTime='" + callTime + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", nowAlreadyCallSecond='" + nowAlreadyCallSecond + '\'' +
                    ", callTimeOutWaitSecond='" + callTimeOutWaitSecond + '}';
        }
    }
}
