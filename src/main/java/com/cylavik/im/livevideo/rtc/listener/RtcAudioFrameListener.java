/*
 * Callback contract for audio frames: locally captured frames, the mixed playback frame, and
 * played frames that arrive with an extra string.
 */
package com.cylavik.im.livevideo.rtc.listener;

import com.tencent.trtc.TRTCCloudDef;

/**
 * description: 音频帧监听
 *
 */
public interface RtcAudioFrameListener {
    void onCapturedAudioFrame(TRTCCloudDef.TRTCAudioFrame trtcAudioFrame);

    void onMixedPlayAudioFrame(TRTCCloudDef.TRTCAudioFrame trtcAudioFrame);

    void onPlayAudioFrame(TRTCCloudDef.TRTCAudioFrame trtcAudioFrame, String s);
}
