/*
 * Hosts a video player in a RelativeLayout with a start button, forwards player callbacks to a
 * VideoPlayViewListener, and mirrors them into the layout's start-button and loading state. A
 * source is handed over through setDataSource, and play, pause, stopPlayback and the click handler
 * then drive the same wrapper. Internal start and stop notices map to the listener's onStart and
 * onPause. Loading is shown when playback is requested and cleared on prepare, pause or
 * completion. Errors and disconnects stop playback before the listener hears of them.
 */
package com.torsavex.cylavik.bls.common.ui.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.cylavik.bls.common.ui.R;
import com.torsavex.cylavik.bls.common.ui.databinding.SuperVideoLayoutBinding;
import com.torsavex.cylavik.bls.common.ui.video.core.GzVideoPlayerWrapper;
import com.torsavex.cylavik.bls.common.ui.video.listener.GzVideoPlayListener;

/**
 The video player extends RelativeLayout

 usage：
 set video source         -------setDataSource(String url,boolean isLooping)
 play video               -------play()
 pause playing video      -------pause()
 set video speed          -------setSpeed(float speed)
 stop playing video       -------stopPlayback()
 release player           -------release()
 set loop play            -------setLoop(boolean isloop)
 */
public class GzVideoBaseView extends RelativeLayout implements View.OnClickListener {
    private SuperVideoLayoutBinding binding;
    private Context context;
    private GzVideoPlayerWrapper playerWrapper;
    private VideoPlayViewListener playViewListener;

    public GzVideoBaseView(Context context) {
        super(context);
        init(context);
    }

    public GzVideoBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GzVideoBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public GzVideoBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void createPlayer() {
        if (context == null || binding == null) {
            return;
        }
        playerWrapper = new GzVideoPlayerWrapper(context);
        // Render mode is set before the player is attached to the view, and setRenderMode can
        // change it later.
        playerWrapper.setRenderMode(false);
        playerWrapper.setPlayerView(binding.videoView);
    }

    private void init(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.super_video_layout, this, true);
        // Clicks from the layout come back to onClick, which tells the video and the start icon
        // apart by id.
        binding.setOnClickListener(this);
        createPlayer();
        bindPlayerListener();
    }

    private void bindPlayerListener() {
        if (playerWrapper == null) {
            return;
        }
        playerWrapper.setListener(new GzVideoPlayListener() {
            @Override
            public void onStart() {
                notifyStart();
            }

            @Override
            public void onProgress(int progress) {
                if (playViewListener != null) {
                    playViewListener.onProgress(progress);
                }
            }

            @Override
            public void onComplete() {
                notifyStop();
                // On completion the start button is shown and loading is cleared.
                applyBindingState(true);
                notifyLoading(false);
                if (playViewListener != null) {
                    playViewListener.onComplete();
                }
            }

            @Override
            public void onSeekComplete(int progress) {
                if (playViewListener != null) {
                    playViewListener.onSeekComplete(progress);
                }
            }

            @Override
            public void onPrepared() {
                // Once the player is prepared, the start button is hidden and loading is cleared,
                // in looping mode as well.
                applyBindingState(false);
                notifyLoading(false);
                // In looping mode the listener never gets onPrepared.
                if (!playerWrapper.isLooping()) {
                    if (playViewListener != null) {
                        playViewListener.onPrepared();
                    }
                }

            }

            @Override
            public void onBufferingUpdate(int progress) {
                if (playViewListener != null) {
                    playViewListener.onBufferingUpdate(progress);
                }
            }

            @Override
            public void onStop() {
                // A stop from the player reaches the listener twice: first onPause through
                // notifyStop, then onStop.
                notifyStop();
                if (playViewListener != null) {
                    playViewListener.onStop();
                }
            }

            @Override
            public void onPause() {
                notifyStop();
            }

            @Override
            public void onResume() {
                notifyStart();
            }

            @Override
            public void onDisconnected() {
                // stopPlayback sends onPause first, so the listener hears onPause before
                // onDisconnected.
                stopPlayback();
                if (playViewListener != null) {
                    playViewListener.onDisconnected();
                }
            }

            @Override
            public void playError() {
                // The order matches a disconnect: playback stops, the listener gets onPause, then
                // onPlayError.
                stopPlayback();
                if (playViewListener != null) {
                    playViewListener.onPlayError();
                }
            }
        });
    }

    public boolean isPlaying() {
        if (playerWrapper == null) {
            return false;
        }
        return playerWrapper.isPlaying();
    }

    private void notifyStart() {
        if (playViewListener != null) {
            playViewListener.onStart();
        }
    }

    /**
     * The view's stop notice becomes the listener's onPause. onStop is sent only when the player
     * itself reports a stop.
     */
    private void notifyStop() {
        if (playViewListener != null) {
            playViewListener.onPause();
        }
    }

    private void notifyLoading(boolean isLoading) {
        if (playViewListener != null) {
            playViewListener.onLoading(isLoading);
        }
    }

    public void play() {
        if (playerWrapper == null || binding == null) {
            return;
        }
        // play only resumes the wrapper; the source and looping flag come from an earlier
        // setDataSource. Loading stays on until onPrepared, pause or completion clears it.
        playerWrapper.resume();
        notifyLoading(true);
    }

    public void release() {
        if (playerWrapper != null) {
            // release stops the wrapper and destroys the video view, but it keeps the listener.
            playerWrapper.stop();
        }
        if (binding != null) {
            binding.videoView.onDestroy();
        }
    }

    public void setDataSource(String url, boolean isLooping) {
        if (playerWrapper == null) {
            return;
        }
        // The wrapper gets the URL and the looping flag together. Loading is not notified here,
        // only when play is called.
        playerWrapper.startPlay(url, isLooping);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        // Tapping the video while it plays calls pause; tapping while it does not play calls
        // startPlayback. The start icon always starts playback.
        if (id == R.id.video_view) {
            if (isPlaying()) {
                pausePlayback();
            } else {
                startPlayback();
            }
        } else if (id == R.id.iv_start) {
            startPlayback();
        }
    }

    private void pausePlayback() {
        pause();
    }

    public void pause() {
        if (playerWrapper == null || binding == null) {
            return;
        }
        playerWrapper.pause();
        // Pausing hides the start button and clears loading.
        applyBindingState(false);
        notifyLoading(false);
    }

    private void startPlayback() {
        // The start button is hidden and loading is shown before play, which sends onLoading(true)
        // again.
        applyBindingState(false);
        notifyLoading(true);
        play();
    }

    public void setSpeed(float speed) {
        if (playerWrapper == null) {
            return;
        }
        // The value goes to the wrapper's seekTo, and the listener then gets onPause.
        playerWrapper.seekTo(speed);
        notifyStop();
    }

    public void setLoop(boolean loop) {
        if (playerWrapper == null) {
            return;
        }
        playerWrapper.setLooping(loop);
    }

    public void setMute(boolean mute) {
        if (playerWrapper == null) {
            return;
        }
        playerWrapper.setMuted(mute);
    }

    public void setRenderMode(boolean isFullScreen) {
        if (playerWrapper == null) {
            return;
        }
        // isFullScreen is passed straight to the wrapper, which createPlayer first sets to false.
        playerWrapper.setRenderMode(isFullScreen);
    }

    /**
     * Moves playback to the given second.
     */
    public void seekTo(float seconds) {
        playerWrapper.seekTo(seconds);
    }

    public void setVideoPlayViewListener(VideoPlayViewListener listener) {
        // There is one listener at a time: a new call replaces the old one, and null stops all
        // notices, since every notify step checks for it.
        playViewListener = listener;
    }

    public void stopPlayback() {
        notifyStop();
        if (playerWrapper == null) {
            return;
        }
        // The listener's onPause is sent even when no player exists.
        playerWrapper.stop();
    }

    private void applyBindingState(boolean showStart) {
        if (binding == null) {
            return;
        }
        // showStart is a data binding variable of the layout. Completion sets it to true; prepare,
        // pause and a tap set it to false.
        binding.setShowStartBtn(showStart);
    }

    /**
     * Callbacks for the view. onComplete, onPrepared and several others have defaults, so
     * implementers need supply only the abstract ones.
     */
    public interface VideoPlayViewListener {

        void onStart();

        void onProgress(int progress);

        /**
         * The video ended; by default the listener moves on to the next one.
         */
        default void onComplete() {
            // Overriding onComplete without calling this default drops the onAutoNext call.
            onAutoNext();
        }

        default void onSeekComplete(int progress) {
        }

        /**
         * The video is ready; by default this is the start of playback.
         */
        default void onPrepared() {
            // Likewise, overriding onPrepared skips onPlayStart. In looping mode the view calls
            // neither.
            onPlayStart();
        }

        default void onPlayStart() {
        }

        /**
         * The total length of the video, in the unit of onProgress.
         */
        default void onPositionChanged(int position) {
        }

        default void onAutoNext() {
        }

        void onBufferingUpdate(int progress);

        /**
         * 播放停止
         */
        void onStop();

        void onPause();

        /**
         * 视频加载中
         */
        void onLoading(boolean isLoading);

        /**
         * 播放断网
         */
        void onDisconnected();

        /**
         * 播放出错
         */
        void onPlayError();
    }
}
