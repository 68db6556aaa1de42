/*
 * Declares a text-to-speech service: startPlaying receives an array of strings, a supplement flag
 * and a listener, cancel is its counterpart, and the serializable TTSModel carries app credentials
 * and an int voiceId.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;

/**
 * ITTSService.java
 **/
public interface ITTSService extends Service {

    String KEY_TTS_MODEL = "key_tts_model";

    interface TTSPlayListener {

    }
    void startPlaying(String[] data, boolean isSupplement, TTSPlayListener listener);
    void cancel();

    class TTSModel implements Serializable {
        public String ttsAppId;
        public String ttsSecretId;
        public String ttsSecretKey;
        public int voiceId;
    }
}
