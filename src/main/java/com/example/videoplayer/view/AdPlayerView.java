/*
 * Ad view that shows either a video, played by a TXVodPlayer, or an image whose display is driven
 * by a countdown timer. isVideoAd decides which one pauseAd, resumeAd and the close click act on.
 * The player is created once at construction, with a cache folder on external storage. Player
 * events and view clicks are passed on to an optional AdPlayerListener.
 */
package com.example.videoplayer.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.videoplayer.R;
import com.example.videoplayer.listener.AdPlayerListener;
import com.example.videoplayer.utils.CustomCountDownTimer;
import com.example.videoplayer.utils.VideoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class AdPlayerView extends RelativeLayout implements View.OnClickListener,ITXVodPlayListener {

    /**
     * May be null; every callback site checks it first.
     */
    private AdPlayerListener listener;
    private TXCloudVideoView videoView;
    private TXVodPlayer player;
    private LinearLayout videoContainer;
    private TXVodPlayConfig playConfig;
    public SimpleDraweeView adImage;
    private TextView closeView;
    /**
     * Chooses whether pause, resume and close act on the player or on the countdown timer.
     */
    public boolean isVideoAd;
    private CustomCountDownTimer countDownTimer;
    /**
     * Passed to the listener when the video or image is clicked.
     */
    public String clickUrl;


    public AdPlayerView(Context context) {
        super(context);
        initView(context);
    }

    public AdPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AdPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated views become children of this view.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_ad_player_view, this, true);
        videoView = root.findViewById(R.id.ad_player_video_view);
        videoContainer = root.findViewById(R.id.ad_play_video_ll);
        closeView = root.findViewById(R.id.close_tv);
        adImage = root.findViewById(R.id.ad_iv);
        // Clicks on the video and the image report clickUrl; a click on the container closes the
        // ad.
        videoView.setOnClickListener(this);
        adImage.setOnClickListener(this);
        videoContainer.setOnClickListener(this);

        initPlayer(getContext());
    }

    private void initPlayer(Context context) {
        // Guard so the player and its config are only built once.
        if (player != null) {
            return;
        }
        player = new TXVodPlayer(context);
        player.setVodListener(this);
        //配置下载路径
        playConfig = new TXVodPlayConfig();
        playConfig.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/txcache");
        String path= Environment.getExternalStorageDirectory().getPath() + "/txcache";
        VideoUtils.prepareCacheFolder(path);
        // Caps the cache at 5 items in the folder that VideoUtils.prepareCacheFolder sets up
        // first.
        playConfig.setMaxCacheItems(5);
        player.setConfig(playConfig);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
    }

    public void setAdPlayListener(AdPlayerListener listener) {
        this.listener = listener;
    }


    public void pauseAd() {
        if (isVideoAd) {
            if (player == null) {
                return;
            }
            // Video ads pause the player and report onPause; image ads only pause the timer.
            player.pause();
            if (listener != null) {
                listener.onPause();
            }
        } else {
            // For image ads the countdown is paused only when a timer exists.
            if (countDownTimer != null) {
                countDownTimer.pause();
            }
        }
    }

    public void resumeAd() {
        if (isVideoAd) {
            if (player == null) {
                return;
            }
            // Resuming does not call any listener method.
            player.resume();
        } else {
            if (countDownTimer != null) {
                countDownTimer.resume();
            }
        }
    }


    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        return player.isPlaying();
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // Only play begin and play end reach the listener; the loading and progress events are not
        // handled.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            if (listener != null) {
                listener.onPlayStart();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {

        } else if (event == TXLiveConstants.PLAY_EVT_VOD_LOADING_END) {

        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {

        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // An end event that arrives while the player still reports playing is ignored.
            if (isPlaying()) {
                return;
            }
            if (listener != null) {
                // true is sent when playback has ended.
                listener.onPlayingChanged(true);
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ad_play_video_ll) {
            // Closing hides the whole view before the player or timer is stopped.
            setVisibility(GONE);
            if (isVideoAd) {
                // Seeking to 0, resuming, then pausing leaves the player paused at the start, and
                // pauseAd also sends onPause.
                player.seek(0);
                resumeAd();
                pauseAd();
            } else {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
            if (listener != null) {
                // false is sent when the user closes the ad, as opposed to true when playback
                // ends.
                listener.onPlayingChanged(false);
            }
        } else if (id == R.id.ad_player_video_view || id == R.id.ad_iv) {
            if(listener!=null){
                // The click is sent with clickUrl through the listener's onError method.
                listener.onError(clickUrl);
            }
        }
    }

}
