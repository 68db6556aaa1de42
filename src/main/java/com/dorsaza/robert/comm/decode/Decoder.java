/*
 * Contract for a decoder: configure it with an audio setting, feed it short sample blocks, then
 * take byte arrays out.
 */
package com.dorsaza.robert.comm.decode;

import com.dorsaza.robert.comm.setting.AudioSetting;

public abstract class Decoder {

    public abstract void configure(AudioSetting setting);

    public abstract int decode(short[] samples);

    public abstract byte[] takeOutput();
}
