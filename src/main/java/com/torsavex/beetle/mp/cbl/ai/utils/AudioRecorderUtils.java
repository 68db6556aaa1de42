package com.torsavex.beetle.mp.cbl.ai.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * Plays the voice messages of the AI chat, one at a time; starting a message stops the one
 * playing. Each message reports its state through its PlayStateCallback.
 */
public class AudioRecorderUtils {

    /** The message started playing. */
    public static final int STATE_PLAYING = 1;
    /** The message played to its end. */
    public static final int STATE_COMPLETED = 2;
    /** The message was stopped before its end. */
    public static final int STATE_STOPPED = 3;
    /** The message could not be played. */
    public static final int STATE_ERROR = -1;

    public interface PlayStateCallback {
        /**
         * filePath is the played url, or the error text for STATE_ERROR.
         */
        void onPlayState(String messageId, int state, String filePath);
    }

    private static volatile AudioRecorderUtils instance;

    private MediaPlayer mediaPlayer;
    private String playingMessageId;
    private String playingUrl;
    private PlayStateCallback playingCallback;

    private AudioRecorderUtils() {
    }

    public static AudioRecorderUtils getInstance() {
        if (instance == null) {
            synchronized (AudioRecorderUtils.class) {
                if (instance == null) {
                    instance = new AudioRecorderUtils();
                }
            }
        }
        return instance;
    }

    public synchronized void startPlay(final String messageId, final String url, final PlayStateCallback callback) {
        stopPlay();
        playingMessageId = messageId;
        playingUrl = url;
        playingCallback = callback;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            player.setDataSource(url);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    notifyState(messageId, STATE_PLAYING, url, callback);
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    release(mp);
                    notifyState(messageId, STATE_COMPLETED, url, callback);
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    release(mp);
                    notifyState(messageId, STATE_ERROR, "what=" + what + ", extra=" + extra, callback);
                    return true;
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            release(player);
            notifyState(messageId, STATE_ERROR, String.valueOf(e.getMessage()), callback);
        }
    }

    /**
     * Stops the message playing, if any, and reports it as stopped.
     */
    public synchronized void stopPlay() {
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        String messageId = playingMessageId;
        String url = playingUrl;
        PlayStateCallback callback = playingCallback;
        release(player);
        notifyState(messageId, STATE_STOPPED, url, callback);
    }

    /**
     * Stops all playback (the page is left).
     */
    public void stopAll() {
        stopPlay();
    }

    private synchronized void release(MediaPlayer player) {
        try {
            player.reset();
            player.release();
        } catch (Exception ignored) {
            // already released
        }
        if (player == mediaPlayer) {
            mediaPlayer = null;
            playingMessageId = null;
            playingUrl = null;
            playingCallback = null;
        }
    }

    private static void notifyState(String messageId, int state, String filePath, PlayStateCallback callback) {
        if (callback != null) {
            callback.onPlayState(messageId, state, filePath);
        }
    }
}
