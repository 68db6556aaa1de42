/*
 * Wraps an IjkVideoView for one Activity: the constructor loads the native ijkplayer libraries and
 * hooks the view's completion, error and info callbacks, which all funnel into setState, and
 * setState turns each state change into a PlayerStateListener call. Playback is driven through
 * pause, resume and the seek methods, which share savedPosition so that resume returns to the
 * point last paused or sought. setVideoPath and playVideo hand the path to the view only if the
 * libraries loaded.
 */
package com.cylavik.im.player.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;

import com.cylavik.im.player.media.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlayerManager {

    private static final String TAG = PlayerManager.class.getSimpleName();

    private final IjkVideoView videoView;
    private final Activity activity;
    private boolean forceLandscape;
    private int screenWidth;
    /**
     * Playback position written by pause and seekWhilePaused and read by resume; a value of 0
     * means resume starts without seeking.
     */
    private int savedPosition;

    private final AudioManager audioManager;
    private final int maxVolume;

    private int STATE_ERROR = -1;
    private int STATE_IDLE = 0;
    private int STATE_BUFFERING = 1;
    private int STATE_PLAYING = 2;
    private int STATE_PREPARING = 3;
    private int STATE_COMPLETED = 4;

    /**
     * 当前播放状态
     */
    private int state = STATE_IDLE;
    private PlayerStateListener stateListener;
    private boolean isLooping = false;
    private String videoPath;
    private boolean libraryLoaded;

    /**
     * Defaults to a no-op, so the error callback can call it without a null check.
     */
    private OnErrorListener errorListener = new OnErrorListener() {
        @Override
        public void onError(int what, int extra) {}
    };

    /**
     * 播放器的状态回调
     */
    public interface PlayerStateListener {

        void onCompleted(); //播放完毕视频

        void onError(); //播放失败

        void onBuffering(); //正在缓冲

        void onPlaying(); //正在播放

    }

    /**
     * 错误监听器
     */
    public interface OnErrorListener {
        /**
         * 播放错误回调
         *
         * @param what
         * @param extra
         */
        void onError(int what, int extra);

    }

    /**
     * 创建播放器
     *
     * @param videoView 播放器
     */
    public PlayerManager(final Activity activity, IjkVideoView videoView) {
        // If loading fails, the Throwable is swallowed and libraryLoaded stays false, so later
        // setVideoPath and playVideo only store the path.
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
            libraryLoaded = true;
        } catch (Throwable ignore) {
        }
        this.activity = activity;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        this.videoView = videoView;
        this.videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {

                setState(STATE_COMPLETED);
            }
        });

        this.videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                setState(STATE_ERROR);
                errorListener.onError(i,i1);
                // Returning true tells the player the error was handled.
                return true;
            }
        });

        this.videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int i1) {
                // Buffering start maps to BUFFERING; buffering end and the first rendered video
                // frame both map to PLAYING, which is the only state in which pause acts.
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        setState(STATE_BUFFERING);
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        setState(STATE_PLAYING);
                        break;
                    case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:

                        setState(STATE_PLAYING);
                        break;
                }
                return false;
            }
        });
        this.videoView.setAspectRatio(0);
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Read once from the music stream and not refreshed later.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        if (forceLandscape) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (libraryLoaded) {
        }
    }

    public void setStateListener(PlayerStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public IMediaPlayer getMediaPlayer() {
        return videoView.getmMediaPlayer();
    }

    /**
     * Records the state even when no listener is set, then fires the matching callback: COMPLETED
     * fires onCompleted only when not looping, while IDLE and PREPARING fire nothing.
     */
    private void setState(int state) {
        this.state = state;
        if (!isLooping && state == STATE_COMPLETED) {
            if (stateListener != null&&isLooping==false) {
                stateListener.onCompleted(); //表示播放完毕了
            }
        }else if(state ==STATE_ERROR){
            if (stateListener != null) {
                stateListener.onError();
            }
        }else if(state ==STATE_BUFFERING){
            if (stateListener != null) {
                stateListener.onBuffering();
            }
        }else if (state ==STATE_PLAYING){
            if (stateListener != null) {
                stateListener.onPlaying();
            }
        }
    }

    //类似暂停
    public void pause() {
        // Acts only in PLAYING, so a pause during buffering or before the first frame renders is
        // ignored; the position is saved for resume only when not looping.
        if (state == STATE_PLAYING) {
            videoView.pause();
            if (!isLooping) {
                savedPosition = videoView.getCurrentPosition();
            }
        }
    }

    public void seekAndPlay(int position) {
        // Unlike seekWhilePaused, this leaves savedPosition unchanged.
        videoView.seekTo(position);
        videoView.start();
    }

    /**
     * 跳转到指定进度并记录该进度，不开始播放
     *
     * @param position
     */
    public void seekWhilePaused(int position) {
        videoView.seekTo(position);
        // Saving the position makes the next resume seek back here.
        setSavedPosition(position);
    }

    //类似播放
    public void resume() {
        // Zero is treated as no saved position, and playback continues from wherever the view
        // currently is.
        if(savedPosition>0){
            videoView.seekTo(savedPosition);
        }
        videoView.start();
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        if (libraryLoaded) {
            videoView.setVideoPath(videoPath);
        }
    }

    public void playVideo(String videoPath){
        this.videoPath = videoPath;
        if (libraryLoaded) {
            videoView.setRender(2);
            // Resets to the start before the new path is set, then starts playback at once.
            videoView.seekTo(0);
            videoView.setVideoPath(videoPath);
            videoView.start();
        }
    }

    public void setAspectRatio(int ratio) {
        videoView.setAspectRatio(ratio);
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void setSavedPosition(int savedPosition) {
        this.savedPosition = savedPosition;
    }

    public int getDuration() {
        return videoView.getDuration();
    }
}
