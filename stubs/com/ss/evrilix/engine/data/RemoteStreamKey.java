// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): names one remote stream (room,
// user, main or screen), written from its callers VolcRtcRoom and VolcCustomVideoListener; kept as
// given.
package com.ss.evrilix.engine.data;

public class RemoteStreamKey {

    private final String roomId;
    private final String userId;
    private final StreamIndex streamIndex;

    public RemoteStreamKey(String roomId, String userId, StreamIndex streamIndex) {
        this.roomId = roomId;
        this.userId = userId;
        this.streamIndex = streamIndex;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public StreamIndex getStreamIndex() {
        return streamIndex;
    }
}
