/*
 * Holds audio send and receive parameters as protected fields, with read-only getters for some of
 * them. No code here assigns the fields, so they keep Java defaults (zero or null) unless a
 * subclass or code in the same package sets them.
 */
package com.dorsaza.robert.comm.setting;

import android.os.Handler;

/** 音频参数设定 */
public class AudioSetting {
//采样率
	protected int sendSampleRate;
	protected int recvSampleRate;

//波特率
	protected int sendBaudrate;
	protected int recvBaudrate;
//帧长度
	protected int frameLength;
//音频设备
	protected int audioSource;
	
//音频接收缓冲区大小
	protected int recvBufferSize;

//发送音量
	protected float sendVolume;

	protected int wave;
	protected int voltage;

	protected Handler handler;

	public int getRecvSampleRate() {
		return recvSampleRate;
	}

	public int getRecvBufferSize() {
		return recvBufferSize;
	}

	public int getAudioSource() {
		return audioSource;
	}

	public int getFrameLength() {
		return frameLength;
	}

	public Handler getHandler() {
		return handler;
	}
	
	@Override
	public String toString() {
		// Lists every field except recvBufferSize and handler; super.toString() puts the class
		// name and hash code in front.
		String str = " setting: wave = "+wave+"; sendBaudrate = "+sendBaudrate+"; sendVolume = "+sendVolume+"; recvBaudrate = "
					+recvBaudrate+"; ; voltage = "+voltage+"; AudioSource = "+audioSource+"; FrameLength = "+frameLength+"; sendSampleRate = "
					+sendSampleRate+"; recvSampleRate = "+recvSampleRate;
		return super.toString()+str;
	}
	
}
