/*
 * The contract a TTS engine implements so CarsSpeechSynthesizer can drive it without knowing the
 * vendor. init receives the config model first, and release is called right after pause.
 */
package com.torsavex.awesome.tts.base;

import android.content.Context;

import com.torsavex.awesome.tts.listener.CarsSynthesizerListener;
import com.torsavex.awesome.tts.model.SynthesizerConfigModel;
import com.torsavex.awesome.tts.model.VoiceConfigModel;

public abstract class SpeechSynthesizerWrapper {

    public abstract void speak(String[] ssml);

    public abstract void stop();

    public abstract void pause();

    public abstract void init(SynthesizerConfigModel synthesizerConfigModel);

    public abstract void setListener(CarsSynthesizerListener listener);

    public abstract void start(Context context, VoiceConfigModel voiceConfigModel, String[] ssml, boolean isSupportBackend);

    public abstract void cancel();

    public abstract void release();
}
