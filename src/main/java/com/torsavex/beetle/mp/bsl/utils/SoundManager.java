/*
 * Keeps one MediaPlayer per string key and tracks the key that is playing now. Package listeners
 * reach the private releasePlayer and startPlayback through the static bridges: a prepared player
 * is started and stored, while an error releases and removes it. When a sound ends, its completion
 * listener clears currentKey and reports STATE_PLAY_FINISH, but the player stays in the map until
 * releasePlayer is called for that key.
 */
package com.torsavex.beetle.mp.bsl.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;

import java.util.HashMap;
import java.util.Map;

public class SoundManager {
    private static final Singleton<SoundManager> INSTANCE = new Singleton<SoundManager>() {
        @Override
        protected SoundManager create() {
            return new SoundManager();
        }
    };

    /**
     * Holds a player only after start succeeded; releasePlayer removes it.
     */
    private Map<String, MediaPlayer> players = new HashMap<>();
    private Map<String, PlayStateCallback> callbacks = new HashMap<>();
    /**
     * Key of the last started player; cleared when any player completes or when this key is
     * released.
     */
    private String currentKey = null;
    private Context context;

    private SoundManager() {
        // The context is taken once, when the single instance is built.
        context = Common.getInstance().getContext();
    }

    // 供播放器监听器调用
    static void releasePlayerByKey(SoundManager manager, String key) {
        manager.releasePlayer(key);
    }

    // 供播放器监听器调用
    static void startPreparedPlayback(SoundManager manager, String key, MediaPlayer player, CompletionCallback completionCallback, ErrorCallback errorCallback, PlayStateCallback stateCallback) {
        manager.startPlayback(key, player, completionCallback, errorCallback, stateCallback);
    }

    public interface PlayStateCallback {
        /**
         * A normal run reports these in order: LOAD_START, LOAD_FINISH, PLAY_START, then
         * PLAY_FINISH or PLAY_FAIL.
         */
        int STATE_LOAD_START = 0x01;
        int STATE_LOAD_FINISH = 0x02;
        int STATE_PLAY_START = 0x03;
        int STATE_PLAY_FINISH = 0x04;
        int STATE_PLAY_FAIL = 0x05;

        void onPlayStateChanged(String key, int state);
    }

    public interface CompletionCallback {
        void onCompletion2(String key);
    }

    public interface ErrorCallback {
        void onError(String errorMessage);
    }

    private void releasePlayer(String key) {
        // A key with no stored player still clears currentKey and the callback entry below; key
        // must not be null, as equals is called on it.
        MediaPlayer player = players.get(key);
        if (player != null) {
            try {
                // Errors from release are ignored so the map cleanup still happens.
                player.release();
            } catch (Exception e) {
                // Ignore
            }
            players.remove(key);
        }

        if (key.equals(currentKey)) {
            currentKey = null;
        }
        callbacks.remove(key);
    }

    /**
     * 开始播放已准备好的MediaPlayer
     *
     * @param key 播放器唯一标识
     * @param player 已准备好的MediaPlayer实例
     * @param completionCallback 播放完成回调
     * @param errorCallback 错误回调
     * @param stateCallback 播放状态回调，用于通知UI播放已开始
     */
    private void startPlayback(String key, MediaPlayer player, CompletionCallback completionCallback, ErrorCallback errorCallback, PlayStateCallback stateCallback) {
        // 添加播放完成监听器
        try {
            player.setVolume(1.0f, 1.0f); // 确保音量正常
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Cleared without checking the key, so a finishing sound also clears
                    // currentKey when another key started later.
                    currentKey = null;

                    if (stateCallback != null) {
                        stateCallback.onPlayStateChanged(key, PlayStateCallback.STATE_PLAY_FINISH);
                    }

                    if (completionCallback != null) {
                        completionCallback.onCompletion2(key);
                    }
                }
            });
            player.start();
            android.util.Log.d("SoundManager", "MediaPlayer started for key: " + key);

            // Reached only if start did not throw, so a player that failed to start is neither
            // stored nor made current.
            currentKey = key;
            players.put(key, player);

            if (stateCallback != null) {
                stateCallback.onPlayStateChanged(key, PlayStateCallback.STATE_PLAY_START);
            }

        } catch (Exception e) {
            // Both callbacks are optional; the error message carries the exception's own message.
            if (errorCallback != null) {
                errorCallback.onError("Failed to start playback: " + e.getMessage());
            }
            if (stateCallback != null) {
                stateCallback.onPlayStateChanged(key, PlayStateCallback.STATE_PLAY_FAIL);
            }
        }
    }
}
