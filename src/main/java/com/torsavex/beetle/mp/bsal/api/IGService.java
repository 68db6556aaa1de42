/*
 * Declares a channel and device-identifier contract. Callers read, set, refresh, validate and
 * match a channel string, save or clear the channel state, and read OAID, udid and device id. Two
 * callback types report a flag and a string through register and unregister pairs.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

public interface IGService extends Service {
    /**
     * The separator is "@@"; String.split treats it literally, since @ is not a regex
     * metacharacter.
     */
    String CHANNEL_SEPARATOR = "@@";
    String CHANNEL_CA_S = "ca_s";
    String CHANNEL_CA_N = "ca_n";

    String PUSH_CA_B = "ca_b";

     /**
      * Pass the same instance to unregisterSZLMCallback that was given to registerSZLMCallback.
      */
     interface OnSZLMCallback {
        void onResult(boolean isPersonalized, String caPush);
    }

     interface OnMSACallback {
        void onResult(boolean isByopenudid, String caPush);
    }

     /**
      * Public mutable pair of strings with no constructor, so both start null.
      */
     class CaInfo {
        public String caA;
        public String caB;
    }

    String getChannel();

    void refreshChannel();

    boolean isChannelMatch(String channel);

    boolean isChannelValid(String channel);

    CaInfo getCaInfo();

    void clearCache();

    void saveChannelState(boolean isOaidSwitch, String channels);

    void setChannel(String cacheChannel);

    void registerSZLMCallback(OnSZLMCallback callback);

    void unregisterSZLMCallback(OnSZLMCallback callback);

    void registerMSACallback(OnMSACallback callback);

    void unregisterMSACallback(OnMSACallback callback);

    String getOAID();

    String getUdid();

    String getDeviceId();

    void clearChannelState(boolean caB);
}
