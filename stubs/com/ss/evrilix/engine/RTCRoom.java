// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): a room, written from its caller
// VolcRtcRoom. There is no RTC service here: the room joins nothing, publishes and subscribes to
// nothing, and its event handler is kept but never called.
package com.ss.evrilix.engine;

import com.ss.evrilix.engine.handler.IRTCRoomEventHandler;
import com.ss.evrilix.engine.type.MediaStreamType;

public class RTCRoom {

    private final String roomId;
    private IRTCRoomEventHandler handler;

    RTCRoom(String roomId) {
        this.roomId = roomId;
    }

    public void setRTCRoomEventHandler(IRTCRoomEventHandler handler) {
        this.handler = handler;
    }

    public void joinRoom(String token, UserInfo userInfo, RTCRoomConfig roomConfig) {
    }

    public void leaveRoom() {
    }

    public void destroy() {
        handler = null;
    }

    public void publishStreamAudio(boolean publish) {
    }

    public void subscribeAllStreams(MediaStreamType type) {
    }

    public void unsubscribeAllStreams(MediaStreamType type) {
    }

    public void subscribeStreamVideo(String userId, boolean subscribe) {
    }

    public void setUserVisibility(boolean visible) {
    }
}
