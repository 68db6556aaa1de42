/*
 * Per-utterance voice settings, passed to start along with the text.
 */
package com.torsavex.awesome.tts.model;

import java.io.Serializable;

public class VoiceConfigModel implements Serializable{

    //音量
    public float volume;

    //语速
    public float speed;


    public int voiceType;

    //情感强度
    public int emotionIntensity;
}
