// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): the engine, written from its
// caller VolcRtcRoom. There is no RTC service to talk to here: the engine captures, sends and renders
// nothing, and its rooms join nothing, so no engine event is ever raised.
package com.ss.evrilix.engine;

import android.content.Context;

import com.ss.evrilix.engine.data.AudioPropertiesConfig;
import com.ss.evrilix.engine.data.EngineConfig;
import com.ss.evrilix.engine.data.RemoteMirrorType;
import com.ss.evrilix.engine.data.RemoteStreamKey;
import com.ss.evrilix.engine.handler.IRTCVideoEventHandler;
import com.ss.evrilix.engine.type.AudioProfileType;
import com.ss.evrilix.engine.video.IVideoProcessor;

public class RTCVideo {

    private static RTCVideo instance;

    private final IRTCVideoEventHandler handler;
    private final EngineConfig config;

    private RTCVideo(IRTCVideoEventHandler handler, EngineConfig config) {
        this.handler = handler;
        this.config = config;
    }

    /**
     * Creates the one engine; the handler is kept but never called.
     */
    public static synchronized RTCVideo createRTCVideo(Context context, IRTCVideoEventHandler handler,
            EngineConfig config) {
        instance = new RTCVideo(handler, config);
        return instance;
    }

    public static synchronized void destroyRTCVideo() {
        instance = null;
    }

    /**
     * A room that joins nothing.
     */
    public RTCRoom createRTCRoom(String roomId) {
        return new RTCRoom(roomId);
    }

    public void enableAudioPropertiesReport(AudioPropertiesConfig config) {
    }

    public void setAudioProfile(AudioProfileType profile) {
    }

    public void startAudioCapture() {
    }

    public void stopAudioCapture() {
    }

    public void stopVideoCapture() {
    }

    public void setVideoEncoderConfig(VideoEncoderConfig config) {
    }

    public void setRemoteVideoMirrorType(RemoteStreamKey streamKey, RemoteMirrorType mirrorType) {
    }

    /**
     * The caller passes null for both to unbind every remote canvas.
     */
    public void setRemoteVideoCanvas(RemoteStreamKey streamKey, VideoCanvas canvas) {
    }

    /**
     * The caller only passes null for both to clear the processor, so the second parameter's type
     * is not shown by it.
     */
    public void registerLocalVideoProcessor(IVideoProcessor processor, Object config) {
    }
}
