/*
 * Contract for a screen-living module: a callback listener is set, start takes a URL, stop and
 * release end it, video and audio capture toggle separately, and an int selects the audio mode.
 * The listener receives JSON logs plus data, info and error events.
 */
package com.ss.avframework.livestreamv2.modularization;

import org.json.JSONObject;

public interface IScreenLivingModule {
    void setCallbackListener(ICallbackListener callback);

    void start(String url);

    void stop();

    void release();

    void startVideoCapture();

    void stopVideoCapture();

    void startAudioCapture();

    void stopAudioCapture();

    void switchAudioMode(int mode);

    interface ICallbackListener {
        void uploadLog(JSONObject log);

        void onData(int type, int status, int message);

        void onInfo(int event, int int1, int int2);

        void onError(int error, int int1, Exception e);
    }

}
