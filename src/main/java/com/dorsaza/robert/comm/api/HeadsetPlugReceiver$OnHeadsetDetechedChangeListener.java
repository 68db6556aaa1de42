/*
 * Callback told each time headset-with-microphone detection flips between present and absent.
 */
package com.dorsaza.robert.comm.api;

public interface HeadsetPlugReceiver$OnHeadsetDetechedChangeListener
{
	void onHeadsetDetectedChanged(boolean detected);
}
