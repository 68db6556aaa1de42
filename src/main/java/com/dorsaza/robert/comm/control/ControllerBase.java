/*
 * Base controller state shared with SendHandler: the audio manager, play and decode threads,
 * settings, the notify queue and the send handler. It forces the music stream to full volume
 * before sending, reports device presence as the wired-headset state, and can abort pending sends
 * by dropping queued send messages and posting an exit notice to the notify queue.
 */
package com.dorsaza.robert.comm.control;

import android.media.AudioManager;
import android.os.Handler;

import com.dorsaza.robert.comm.link.DecodeThread;
import com.dorsaza.robert.comm.link.Packet;
import com.dorsaza.robert.comm.link.PlayThread;
import com.dorsaza.robert.comm.link.SampleQueue;
import com.dorsaza.robert.comm.setting.AudioSetting;

public class ControllerBase
{
	protected boolean enabled;
	protected Handler eventHandler;
	protected PlayThread modem;
	protected DecodeThread link;
	protected SampleQueue notifyQueue;
	protected SendHandler sendHandler;
	protected AudioSetting settings;
	protected AudioManager audioManager;

	/**
	 * Sets the music stream to the given level, first directly and then, if the read-back differs,
	 * by stepping one notch per unit of difference; for example, a target of 15 read back as 12
	 * gives three raise steps. A mismatch left after that is only logged.
	 */
	private void setMediaVolume(int volume)
	{
		if (this.audioManager == null)
		{
			return;
		}
		int preVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (volume == preVolume)
		{
			return;
		}
		this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		int postVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (postVolume != volume)
		{
			// step the volume one notch at a time when setting it directly did not take
			int adjustTimes = Math.abs(postVolume - volume);
			int adjustDirection;
			if (postVolume < volume)
			{
				adjustDirection = AudioManager.ADJUST_RAISE;
			} else
			{
				adjustDirection = AudioManager.ADJUST_LOWER;
			}

			for (int i = 0; i < adjustTimes; i++)
			{
				this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, adjustDirection, 0);
			}
		}
		
		int finalVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (finalVolume != volume)
		{
			Logger.getInstance().log("I-CCommController.txt", "setMediaStreamVolumn fail." + volume);
		}
	}

	protected void initSysMediaVolume()
	{
		if (this.audioManager == null)
		{
			return;
		}
		int maxMediaVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		setMediaVolume(maxMediaVolume);
		Logger.getInstance().log("I-CCommController.txt", "initSysMediaVolumn complete.");
	}

	/**
	 * Presence means a wired headset is on; with no audio manager the device always counts as
	 * absent.
	 */
	protected boolean isDevicePresent()
	{
		Logger.getInstance().log("I-CCommController.txt", "checkDeviceExist");
		if (this.audioManager != null)
		{
			return this.audioManager.isWiredHeadsetOn();
		}
		return false;
	}

	/**
	 * Does nothing unless enabled. Removes queued send requests for every packet signature except
	 * 'A' and 'N', then posts a type 3 notice, which SendHandler treats as a request to stop
	 * waiting and return.
	 */
	protected void clearNotifyQueue()
	{
		if (!this.enabled)
		{
			return;
		}

		for (byte signature : Packet.signature)
		{
			if ((signature != 'A') && (signature != 'N') && (this.sendHandler != null))
			{
				this.sendHandler.removeMessages(signature);
			}
		}
		if (this.notifyQueue != null)
		{
			NotifyMessage message = new NotifyMessage(this, 3, -1, -1, null);
			this.notifyQueue.offer(message);
		}
	}
}
