// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): events of one room, written
// from its caller VolcCustomRoomListener, which extends it and calls each super method. Every event
// does nothing by default; the stand-in room raises none.
package com.ss.evrilix.engine.handler;

import com.ss.evrilix.engine.type.LocalStreamStats;
import com.ss.evrilix.engine.type.NetworkQualityStats;
import com.ss.evrilix.engine.type.RTCRoomStats;
import com.ss.evrilix.engine.type.RemoteStreamStats;
import com.ss.evrilix.engine.type.UserVisibilityChangeError;

public abstract class IRTCRoomEventHandler {

    public void onLeaveRoom(RTCRoomStats stats) {
    }

    public void onLocalStreamStats(LocalStreamStats stats) {
    }

    public void onNetworkQuality(NetworkQualityStats localQuality, NetworkQualityStats[] remoteQualities) {
    }

    public void onRemoteStreamStats(RemoteStreamStats stats) {
    }

    public void onRoomStateChanged(String roomId, String uid, int state, String extraInfo) {
    }

    public void onRoomStats(RTCRoomStats stats) {
    }

    public void onUserPublishStreamAudio(String roomId, String uid, boolean isPublish) {
    }

    public void onUserPublishStreamVideo(String roomId, String uid, boolean isPublish) {
    }

    public void onUserVisibilityChanged(boolean currentUserVisibility, UserVisibilityChangeError errorCode) {
    }
}
