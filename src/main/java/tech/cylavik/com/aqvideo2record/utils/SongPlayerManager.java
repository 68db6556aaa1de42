/*
 * Wraps one MediaPlayer to play a clip from a URL. start resets the player and prepares it
 * asynchronously, the prepared callback reports playStart and begins playback, and completion or
 * errors reach the listener. release frees the player and turns later start calls into no-ops.
 */
package tech.cylavik.com.aqvideo2record.utils;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

/**
 * Plays a question's audio (VideoRecordHomeActivity): start(url) prepares it and plays it when
 * ready; the listener hears playStart, playComplete and playError. Single use after release().
 */
public class SongPlayerManager {

    private static final String TAG = "SongPlayerManager";

    private MediaPlayer mediaPlayer;
    /**
     * The listener may be null, and every callback checks it, so events fired before setListener
     * are dropped.
     */
    private SongPlayerListener listener;

    public SongPlayerManager() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                if (listener != null) {
                    // The listener is told before playback actually begins.
                    listener.playStart();
                }
                player.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.playComplete();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "play error, what=" + what + ", extra=" + extra);
                if (listener != null) {
                    listener.playError();
                }
                // Handled here, so no completion follows an error.
                return true;
            }
        });
    }

    public void setListener(SongPlayerListener listener) {
        this.listener = listener;
    }

    /** Ignored while a clip is playing; an empty URL or a bad source reports playError. */
    public void start(String url) {
        if (mediaPlayer == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "url is empty");
            if (listener != null) {
                listener.playError();
            }
            return;
        }
        try {
            // A call while a clip is playing returns with no error and no callback, so the new URL
            // is lost.
            if (mediaPlayer.isPlaying()) {
                return;
            }
            // reset returns the player to the idle state, which setDataSource needs after an
            // earlier clip or error.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once and playback starts later in onPrepared; a source that
            // fails to load then reaches the error listener, not this catch.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            if (listener != null) {
                listener.playError();
            }
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Nulling the field makes later start and release calls no-ops, since a released
            // MediaPlayer can't be reused.
            mediaPlayer = null;
        }
    }

    public interface SongPlayerListener {
        void playStart();

        void playComplete();

        void playError();
    }
}
