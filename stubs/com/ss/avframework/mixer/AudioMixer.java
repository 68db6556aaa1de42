// Stand-in for the AVFramework SDK's native audio mixer: only the per-stream mix description
// (volume coefficient) that callers fill in.
package com.ss.avframework.mixer;

public class AudioMixer extends Mixer {

    public void addAudioSink(com.ss.avframework.engine.AudioSink sink) {
    }

    public void removeAudioSink(com.ss.avframework.engine.AudioSink sink) {
    }

    public static class AudioMixerDescription {
        public float volumeCoeff = 1.0f;
    }
}
