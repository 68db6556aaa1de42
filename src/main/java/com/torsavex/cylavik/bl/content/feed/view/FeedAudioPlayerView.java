package com.torsavex.cylavik.bl.content.feed.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class FeedAudioPlayerView extends LinearLayout {

    private Context playerContext;
    private MediaPlayer mediaPlayer;

    public FeedAudioPlayerView(Context context) {
        super(context);
        initContext(context);
    }

    private void initContext(Context context) {
        this.playerContext = context;
    }

    /**
     * 暂停播放
     */
    public void pausePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * 释放播放器资源
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            // Reset before release returns the player to idle; nulling lets a later play() build a
            // new player.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 开始播放
     */
    public void startPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public void play(Uri dataUri, boolean repeat) {
        if (dataUri != null) {
            if (mediaPlayer == null) {
                // Create() returns an already prepared player for the Uri, or null on failure.
                mediaPlayer = MediaPlayer.create(playerContext, dataUri);
                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(repeat);
                }
                return;
            }
            try {
                // An existing player is reset to idle before it takes the new data source, and is
                // prepared at once, as create() does, so a start right after play() finds it ready.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(playerContext, dataUri);
                mediaPlayer.setLooping(repeat);
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置是否循环播放
     */
    public void setLooping(boolean isLoop) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(isLoop);
        }
    }

    public FeedAudioPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public FeedAudioPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }
}
