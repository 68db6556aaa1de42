/*
 * MediaPlayer error listener for one SoundManager key: it logs the codes, passes them to the error
 * callback, reports STATE_PLAY_FAIL, then releases that key's player through SoundManager. Its
 * fields are filled in by the code that attaches it; either callback may be null.
 */
package com.torsavex.beetle.mp.bsl.utils;

import android.media.MediaPlayer;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    String key;
    SoundManager manager;
    SoundManager.ErrorCallback errorCallback;
    SoundManager.PlayStateCallback stateCallback;

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        android.util.Log.e("SoundManager", "MediaPlayer error: " + what + ", extra: " + extra + ", key: " + key);
        if (errorCallback != null) {
            errorCallback.onError("MediaPlayer error: " + what + ", extra: " + extra);
        }
        if (stateCallback != null) {
            stateCallback.onPlayStateChanged(key, SoundManager.PlayStateCallback.STATE_PLAY_FAIL);
        }
        SoundManager.releasePlayerByKey(manager, key);
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }
}
