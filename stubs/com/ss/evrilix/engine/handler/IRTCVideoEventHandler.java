// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): engine-wide events, written
// from its caller VolcCustomVideoListener, which extends it and calls each super method. Every
// event does nothing by default; the stand-in engine raises none.
package com.ss.evrilix.engine.handler;

import com.ss.evrilix.engine.data.LocalAudioPropertiesInfo;
import com.ss.evrilix.engine.data.RemoteAudioPropertiesInfo;
import com.ss.evrilix.engine.data.RemoteStreamKey;
import com.ss.evrilix.engine.data.StreamIndex;
import com.ss.evrilix.engine.data.VideoFrameInfo;

public abstract class IRTCVideoEventHandler {

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onError(int err) {
    }

    public void onFirstLocalVideoFrameCaptured(StreamIndex streamIndex, VideoFrameInfo frameInfo) {
    }

    public void onFirstRemoteAudioFrame(RemoteStreamKey remoteStreamKey) {
    }

    public void onFirstRemoteVideoFrameRendered(RemoteStreamKey remoteStreamKey, VideoFrameInfo frameInfo) {
    }

    public void onLocalAudioPropertiesReport(LocalAudioPropertiesInfo[] audioPropertiesInfos) {
    }

    public void onRemoteAudioPropertiesReport(RemoteAudioPropertiesInfo[] audioPropertiesInfos,
            int totalRemoteVolume) {
    }

    public void onUserStartAudioCapture(String roomId, String uid) {
    }

    public void onUserStartVideoCapture(String roomId, String uid) {
    }

    public void onUserStopAudioCapture(String roomId, String uid) {
    }

    public void onUserStopVideoCapture(String roomId, String uid) {
    }
}
