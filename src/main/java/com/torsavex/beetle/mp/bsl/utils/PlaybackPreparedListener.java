/*
 * When a MediaPlayer finishes preparing, reports STATE_LOAD_FINISH for its key and hands the
 * player with all callbacks to SoundManager to start it. The fields are set by the attaching code;
 * manager must not be null, since the playback bridge calls a method on it.
 */
package com.torsavex.beetle.mp.bsl.utils;

import android.media.MediaPlayer;

class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    String key;
    SoundManager manager;
    SoundManager.PlayStateCallback stateCallback;
    SoundManager.CompletionCallback completionCallback;
    SoundManager.ErrorCallback errorCallback;

    @Override
    public void onPrepared(MediaPlayer player) {
        android.util.Log.d("SoundManager", "MediaPlayer prepared for key: " + key);
        if (stateCallback != null) {
            stateCallback.onPlayStateChanged(key, SoundManager.PlayStateCallback.STATE_LOAD_FINISH);
        }
        // 准备完成后开始播放
        SoundManager.startPreparedPlayback(manager, key, player, completionCallback, errorCallback, stateCallback);
    }
}
