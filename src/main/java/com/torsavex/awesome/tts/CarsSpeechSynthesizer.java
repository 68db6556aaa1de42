/*
 * Front end over a SpeechSynthesizerWrapper: init picks and configures the engine, and the other
 * calls forward to it. Until init creates an engine, every call is a no-op because synthesizer is
 * null, so init must come before setListener, start or speak. append is an alias for speak, and
 * finishInput does nothing.
 */
package com.torsavex.awesome.tts;

import android.content.Context;

import com.torsavex.awesome.tts.base.SpeechSynthesizerWrapper;
import com.torsavex.awesome.tts.constant.CarsSynthesizerConstants;
import com.torsavex.awesome.tts.listener.CarsSynthesizerListener;
import com.torsavex.awesome.tts.model.SynthesizerConfigModel;
import com.torsavex.awesome.tts.model.VoiceConfigModel;
import com.torsavex.awesome.tts.tencent.TencentSpeechSynthesizer;

/**
 * 腾讯tts服务
 */
public class CarsSpeechSynthesizer {

    /**
     * Null until init sees engine type 0 or 1.
     */
    SpeechSynthesizerWrapper synthesizer;

    public void speak(String[] ssml) {
        if (null == synthesizer) {
            return;
        }
        synthesizer.speak(ssml);
    }

    public void stop() {
        if (null == synthesizer) {
            return;
        }
        synthesizer.stop();
    }

    public void release() {
        if (null == synthesizer) {
            return;
        }
        // Playback is paused before the engine is released.
        synthesizer.pause();
        synthesizer.release();
    }

    public void init(SynthesizerConfigModel configModel) {
        if (null == configModel) {
            return;
        }
        // Engine types 0 and 1 both build a new Tencent engine, replacing any earlier instance
        // without releasing it. Any other value leaves the field unchanged, so an engine from an
        // earlier init is re-initialised with the new config.
        if (CarsSynthesizerConstants.TTS_ENGINE_TYPE_DEFAULT == configModel.engineType || CarsSynthesizerConstants.TTS_ENGINE_TYPE_TENCENT ==configModel.engineType) {
            synthesizer = new TencentSpeechSynthesizer();
        }
        if (null != synthesizer) {
            synthesizer.init(configModel);
        }

    }

    public void setListener(CarsSynthesizerListener listener) {
        if (null == synthesizer) {
            return;
        }
        synthesizer.setListener(listener);
    }

    public void start(Context context, VoiceConfigModel voiceConfigModel, String[] ssml, boolean isSupportBackend) {
        if (null == synthesizer) {
            return;
        }
        synthesizer.start(context, voiceConfigModel, ssml, isSupportBackend);
    }

    public void cancel() {
        if (null == synthesizer) {
            return;
        }
        synthesizer.cancel();
    }

    /**
     * Streams more text into the running synthesis; the engine queues it after what it is saying.
     */
    public void append(String[] ssml) {
        // Same path as speak, so it is also a no-op before init.
        speak(ssml);
    }

    /**
     * Marks the end of streamed text. The engine speaks its queue to the end on its own, so there
     * is nothing to flush.
     */
    public void finishInput() {
    }
}
