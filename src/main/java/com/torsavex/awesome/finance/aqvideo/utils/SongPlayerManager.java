/*
 * Plays back a recording from a path or URL through one MediaPlayer created in the constructor,
 * and reports start, completion and errors to one optional listener. play resets the player and
 * prepares it asynchronously, and the prepared callback notifies onStart before starting. After
 * release the player is null, and isPlaying then returns false.
 */
package com.torsavex.awesome.finance.aqvideo.utils;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

/**
 * @Desc 录音回放
 */
public class SongPlayerManager {

    private MediaPlayer mediaPlayer;
    private SongPlayerListener listener;

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                if (listener != null) listener.onStart();
                // Playback starts automatically after onStart returns.
                player.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (listener != null) listener.onError();
                // Returning false makes MediaPlayer call the completion listener as well, so a
                // listener can get onError followed by onComplete.
                return false;
            }
        });
    }

    public SongPlayerManager() {
        initPlayer();
    }


    public boolean isPlaying() {
        return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
    }

    public void play(String url) {
        if (TextUtils.isEmpty(url)) {
            Log.e("SongPlayerManager", "播放的url为空");
        }
        try {
            // A play request during playback is ignored; an empty URL is only logged and then
            // fails in setDataSource, which triggers onError.
            if (mediaPlayer.isPlaying()) {
                return;
            }
            // reset returns the player to the idle state, which setDataSource needs when an
            // earlier clip was loaded. prepareAsync returns at once, and playback begins later in
            // onPrepared.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("SongPlayerManager", e.toString());
            if (listener != null) {
                listener.onError();
            }
        }
    }

    public void setListener(SongPlayerListener listener) {
        this.listener = listener;
    }

    public void release() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        // Set to null so isPlaying reports false for a released player.
        mediaPlayer = null;
    }

    public interface SongPlayerListener {
        void onStart();
        void onError();
        void onComplete();
    }

}
