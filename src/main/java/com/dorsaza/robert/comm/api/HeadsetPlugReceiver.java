/*
 * Broadcast receiver that tracks whether a wired audio device with a microphone is plugged in,
 * judged from the intent's state and microphone extras. Each broadcast is mapped to true or false,
 * and updateDetected forwards only real changes to the registered listener.
 */
package com.dorsaza.robert.comm.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class HeadsetPlugReceiver extends BroadcastReceiver
{
    public boolean detected = false;

    private HeadsetPlugReceiver$OnHeadsetDetechedChangeListener listener;

    public void setOnHeadsetDetechedChangeListener(HeadsetPlugReceiver$OnHeadsetDetechedChangeListener listener)
    {
        this.listener = listener;
    }

    private HeadsetPlugReceiver() { }

    public void updateDetected(boolean detected)
    {
        Log.i("HeadsetPlugReceiver", "HeadsetPlugReceiver status change,detected:" + detected + "  ,this.detected:" + this.detected);
        // Repeated broadcasts with the same result are dropped, so the listener fires only on a
        // transition; with no listener set, the field still updates.
        if (this.detected == detected)
            return;
        
        this.detected = detected;
        
        if (this.listener != null)
        {
            Log.i("HeadsetPlugReceiver", "HeadsetPlugReceiver onHeadsetDetectedChangeListener");
            this.listener.onHeadsetDetectedChanged(this.detected);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Missing extras default to -1, which fails both checks below and counts as not detected.
        int microphone = intent.getIntExtra("microphone", -1);
        int state = intent.getIntExtra("state", -1);
        
        Log.d("HeadsetPlugReceiver","STATE:" + state +" microphone:" + microphone);
        // Only state 1 with microphone 1 counts as detected; for example, state 1 with microphone
        // 0 falls to the else branch and reports false.
        if ((state == 1) && (microphone == 1))//有麦音频设备插入
        {
            Log.d("HeadsetPlugReceiver", "Plug!");
            updateDetected(true);
        }
        else {
            String debugMsg = "Not Mic!";
            // This check only picks the log text; every non-detected case still calls
            // updateDetected(false).
            if ((state == 0) && (microphone == 1))//有麦音频设备拔出
            	debugMsg = "UnPlug!";
            Log.d("HeadsetPlugReceiver", debugMsg);
            updateDetected(false);
        }
    }
}
