package com.cylavik.h5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.common.event.BroadcastVolumeEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for system volume changes ("android.media.VOLUME_CHANGED_ACTION") and posts the music
 * stream's volume as {volume, maxVolume} to the H5 containers, which pass it to the page
 * (watchSysVol).
 */
class VolumeReceiver extends BroadcastReceiver {

    private static final String EXTRA_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
            return;
        }
        // Only the music stream is reported; ring and alarm changes are ignored.
        if (intent.getIntExtra(EXTRA_STREAM_TYPE, -1) != AudioManager.STREAM_MUSIC) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        JSONObject info = new JSONObject();
        try {
            info.put("volume", audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            info.put("maxVolume", audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        } catch (JSONException e) {
            return;
        }
        EventBusService.getInstance().post(new BroadcastVolumeEvent(info));
    }
}
