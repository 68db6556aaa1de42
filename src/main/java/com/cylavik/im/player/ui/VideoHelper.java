/*
 * Builds a FrameLayout that stacks the thumbnail ImageView over a VideoView and hands it out
 * through getView(). The caller sets the path and thumbnail first, then calls play(); pause() and
 * isPlaying() only act on the playing VideoView. Once release() has run, the shared released flag
 * makes play, pause and isPlaying do nothing or return false for the rest of the helper's life.
 */
package com.cylavik.im.player.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.cylavik.im.image.ImageManager;

/**
 * One video page of the image/video preview: a VideoView over the video path (local file or url)
 * with the thumbnail shown until playback starts. Taps, long presses and the start of playback
 * are reported to the listeners.
 */
public class VideoHelper {

    private final Context context;
    private final FrameLayout rootView;
    private final VideoView videoView;
    private final ImageView thumbView;
    private String videoPath;
    private long videoLength;
    /**
     * Set only by release() and never cleared, so a released helper cannot be played again; a new
     * one has to be made.
     */
    private boolean released;
    private VideoClickListener videoClickListener;
    private VideoLongClickListener videoLongClickListener;
    private VideoStartListener videoStartListener;

    public VideoHelper(Context context) {
        this.context = context;
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoView = new VideoView(context);
        // Full width with wrapped height, centered by gravity, so the video sits vertically
        // centered in the page.
        rootView.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Added after the VideoView so it is drawn on top and covers the video until it is hidden.
        rootView.addView(thumbView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoClickListener != null) {
                    videoClickListener.onVideoClick();
                }
            }
        });
        rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (videoLongClickListener != null) {
                    videoLongClickListener.onVideoLongClick();
                    // The press is consumed only when a listener is set; returning false otherwise
                    // leaves the press unhandled.
                    return true;
                }
                return false;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The thumbnail is hidden here, once the player is prepared, not in play(), so it
                // stays in place while the video loads; release() shows it again.
                thumbView.setVisibility(View.GONE);
            }
        });
    }

    public View getView() {
        return rootView;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Length of the video as the message gives it.
     */
    public void setVideoLength(long videoLength) {
        this.videoLength = videoLength;
    }

    public long getVideoLength() {
        return videoLength;
    }

    public void setThumbUrl(String thumbUrl) {
        ImageManager.loadImage(context, thumbUrl, thumbView);
    }

    public void play() {
        if (released || videoPath == null) {
            return;
        }
        // Only http and https strings go through setVideoURI; any other string is passed as a
        // path, e.g. "/sdcard/a.mp4".
        if (videoPath.startsWith("http://") || videoPath.startsWith("https://")) {
            videoView.setVideoURI(Uri.parse(videoPath));
        } else {
            videoView.setVideoPath(videoPath);
        }
        videoView.start();
        // Fires as soon as start is requested, before onPrepared, so it does not mean that frames
        // are showing yet.
        if (videoStartListener != null) {
            videoStartListener.onVideoStart();
        }
    }

    public boolean isPlaying() {
        return !released && videoView.isPlaying();
    }

    public void pause() {
        // canPause guards against pausing a player that cannot be paused, such as one that is not
        // yet prepared.
        if (!released && videoView.canPause()) {
            videoView.pause();
        }
    }

    public void release() {
        if (!released) {
            // Playback is stopped and the thumbnail restored before the flag is set, so calling
            // release() a second time is a no-op.
            videoView.stopPlayback();
            thumbView.setVisibility(View.VISIBLE);
            released = true;
        }
    }

    public void setVideoClickListener(VideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    public void setVideoLongClickListener(VideoLongClickListener videoLongClickListener) {
        this.videoLongClickListener = videoLongClickListener;
    }

    public void setVideoStartListener(VideoStartListener videoStartListener) {
        this.videoStartListener = videoStartListener;
    }

    public interface VideoClickListener {
        void onVideoClick();
    }

    public interface VideoLongClickListener {
        void onVideoLongClick();
    }

    public interface VideoStartListener {
        void onVideoStart();
    }
}
