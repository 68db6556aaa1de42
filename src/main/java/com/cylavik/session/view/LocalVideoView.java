/*
 * Hosts an on-demand TXVodPlayer inside a RelativeLayout. The layout also holds a seek bar that
 * shows percentage progress, a loading spinner and a center start icon. Callers drive it through
 * startPlay or startPlayAt, pausePlay, resumePlay and release. The player reports back through
 * onPlayEvent, which updates the spinner and bar, forwards state to the SuperVideoPlayerListener
 * and passes every event on to handleError. The playing flag is raised when a URL is started and
 * lowered by events 2004 or 2014, and pausePlay defers its pause while it is up. Stored timestamps
 * feed two reports: load-to-start time through VideoPlayTrack and watch time through TrackHelper.
 */
package com.cylavik.session.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.example.videoplayer.listener.SuperVideoPlayerListener;
import com.example.videoplayer.track.VideoPlayTrack;
import com.example.videoplayer.utils.NetworkUtils;
import com.example.videoplayer.utils.VideoUtils;
import com.cylavik.session.util.TrackHelper;
import com.cylavik.videocall.R;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LocalVideoView extends RelativeLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, ITXVodPlayListener {

    private TXCloudVideoView videoView;
    private SeekBar progressBar;
    private ProgressBar loadingBar;

    private String url;
    /**
     * Millisecond values taken from event 2005; they stay -1 until the first such event, so the
     * first positive reading counts as a change.
     */
    private int playableDurationMs = -1;
    private int playProgressMs = -1;
    private int durationMs = -1;
    /**
     * Cleared on the first 2004 that arrives while a listener is set and never raised again, so
     * onFirstPlayBegin fires once per view rather than once per startPlay.
     */
    private boolean firstPlay = true;
    /**
     * True from startPlay until event 2004 or 2014; isActive returns it, and pausePlay reads it to
     * choose the deferred path.
     */
    private boolean playing;
    private boolean resumePending;
    /**
     * Generation counter: a deferred pause runs only if resumePlay has not incremented this since
     * the pause was scheduled.
     */
    private int pauseRequestId;
    private TXVodPlayer player;
    private TXVodPlayConfig playConfig;
    private SuperVideoPlayerListener playListener;
    private Context context;
    // 记录开始加载的时间
    private long startTimeMs;
    // 用于统计的Id
    private String trackId;
    // 用于统计的场景值
    private String trackScene;
    // 开始播放的时间点
    private long playEndTimeMs;
    // 开始播放的时间点，上报时换算为观看时长
    private long stateChangeTimeMs;
    private ImageView centerStartIcon;
    private boolean centerBgSmall;
    private boolean videoFirstPlayEnd;
    private boolean talking;

    public LocalVideoView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public LocalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public LocalVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }

    /**
     * Inflates into this view before creating the player; createPlayer binds the player to
     * videoView, so the view lookups must come first.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_local_video_view, this, true);
        videoView = findViewById(R.id.superVideoView);
        progressBar = findViewById(R.id.progress);
        loadingBar = findViewById(R.id.loading);
        centerStartIcon = findViewById(R.id.start_center);
        centerStartIcon.setOnClickListener(this);
        videoView.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
        createPlayer(getContext());
    }

    public void setVideoPlayListener(SuperVideoPlayerListener listener) {
        this.playListener = listener;
    }

    /**
     * time is in seconds, as setSeek hands it to player.seek. The seek and resumePlay run 500 ms
     * after startPlay, and resumePlay is called even when autoPlay is false.
     */
    public void startPlayAt(String url, boolean autoPlay, final float time) {
        startPlay(url, autoPlay);
        ThreadManager.postDelayed(() -> seekAndPlay(time), 500);
    }

    /**
     * 跳转到指定位置后继续播放
     */
    private void seekAndPlay(float time) {
        setSeek(time);
        resumePlay();
    }

    /**
     * 暂停播放
     */
    public void pausePlay(boolean notify) {
        if (player == null) {
            return;
        }
        // While a start is still loading, the pause is deferred 200 ms and dropped if resumePlay
        // runs first. Example: pausePlay captures id 3, resumePlay makes it 4 within 200 ms, and
        // the callback sees 3 != 4 and does nothing.
        if (playing) {
            // 仍在加载中，延迟暂停
            if (playListener != null) {
                playListener.onPlayPause(notify);
            }
            hideLoading();
            resumePending = true;
            final int requestId = pauseRequestId;
            ThreadManager.postDelayed(() -> {
                if (requestId == pauseRequestId) {
                    pauseAndNotify(notify);
                }
            }, 200);
        } else {
            player.pause();
        }
        // Runs on both paths; on the deferred path pauseAndNotify calls onPlayPause again when it
        // fires.
        if (playListener != null) {
            playListener.onPlayPause(notify);
        }
        showCenterButton();
        // Flushes the span begun at the last 2004 and clears its start, so a later 2006 or release
        // reports nothing until another 2004.
        reportWatchTime();
    }

    private void pauseAndNotify(boolean notify) {
        player.pause();
        if (playListener != null) {
            playListener.onPlayPause(notify);
        }
    }

    public void resumePlay() {
        if (player == null) {
            return;
        }
        // Incrementing the id cancels any deferred pause from pausePlay that has not run yet.
        pauseRequestId++;
        player.resume();
        hideCenterButton();
    }

    public void setSeek(float time) {
        player.seek(time);
        // player.seek takes seconds while updateProgress takes ms, so 12.5 s becomes 12500.
        updateProgress((int) (time * 1000));  // 视频播放seek值是秒
    }

    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        return player.isPlaying();
    }

    public void setMutePlay(boolean isMute) {
        if (player == null) {
            return;
        }
        player.setMute(isMute);
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stops playback, tears down the render view, then flushes any pending watch time.
     */
    public void release() {
        if (player != null) {
            player.stopPlay(true);
        }
        if (videoView != null) {
            videoView.onDestroy();
        }
        reportWatchTime();
    }

    public void onPlayStarted() {
        hideLoading();
        hideCenterButton();
    }

    /**
     * Because of the null guard, only the first call builds a player. Cache files go to a txcache
     * folder under external storage, capped at 5 items. The player renders into videoView and uses
     * this view as its event listener.
     */
    private void createPlayer(Context context) {
        if (player != null) {
            return;
        }
        player = new TXVodPlayer(context);
        // 点播播放配置
        playConfig = new TXVodPlayConfig();
        String path = Environment.getExternalStorageDirectory().getPath() + "/txcache";
        playConfig.setCacheFolderPath(path);
        VideoUtils.ensureDirectory(path);
        // 最大缓存文件个数
        playConfig.setMaxCacheItems(5);
        player.setConfig(playConfig);
        // 设置播放器画面比例
        player.setRenderMode(1);
        player.setVodListener(this);
        player.setPlayerView(videoView);
    }

    public void startPlay(String url, boolean autoPlay) {
        showLoading();
        // url and playing are set before the null check, so getUrl and isActive reflect the
        // request even when there is no player.
        this.url = url;
        playing = true;
        if (player == null) {
            return;
        }
        // 重置进度
        updateProgress(0);
        player.setAutoPlay(autoPlay);
        player.startPlay(url);
        // 非自动播放时显示中心播放按钮
        if (!autoPlay) {
            showCenterButton();
            hideLoading();
        } else {
            // 自动播放时记录开始时间，用于统计播放质量
            startTimeMs = System.currentTimeMillis();
        }
    }

    public boolean isActive() {
        return playing;
    }

    /**
     * 监听播放器的状态
     */
    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        if (event == 2004) {       // 开始播放
            hideLoading();
            playing = false;
            resumePending = false;
            // Marks the start of the watch span that reportWatchTime measures.
            stateChangeTimeMs = System.currentTimeMillis();
            if (playListener != null) {
                playListener.onPlayBegin();
                if (firstPlay) {
                    playListener.onFirstPlayBegin();
                    firstPlay = false;
                }
                // Called only when a listener is set, so without one no load-time report is made.
                reportPlayEnd();
            }
        } else if (event == 2007) {       // 缓冲中
            showLoading();
            if (playListener != null) {
                playListener.onPlayLoading();
            }
        } else if (event == 2014) {       // 缓冲结束
            hideLoading();
            playing = false;
            resumePending = false;
            if (playListener != null) {
                playListener.onLoadingEnd();
            }
        } else if (event == 2005) {       // 播放进度
            int progressTime = bundle.getInt("EVT_PLAY_DURATION_MS");
            if (durationMs != progressTime) {
                durationMs = progressTime;
                if (playListener != null) {
                    playListener.onDurationChanged(durationMs);
                }
            }
            // duration 和 progress 的单位是毫秒
            int playableDuration = bundle.getInt("EVT_PLAYABLE_DURATION_MS");
            // Non-positive readings are ignored, so a 0 never overwrites the last known value.
            if (playableDurationMs != playableDuration && playableDuration > 0) {
                playableDurationMs = playableDuration;
                if (playListener != null) {
                    // 下载进度
                    playListener.onPlayableDurationChanged(playableDurationMs);
                }
            }
            int progress = bundle.getInt("EVT_PLAY_PROGRESS_MS");
            if (playProgressMs != progress && progress > 0) {
                // 进度跳动超过1s时隐藏loading
                if (progress / 1000 - playProgressMs / 1000 > 1) {
                    hideLoading();
                }
                playProgressMs = progress;
                updateProgress(playProgressMs);
                if (playListener != null) {
                    playListener.onProgressChanged(playProgressMs);
                }
            }
        } else if (event == 2006) {       // 播放结束
            // This return also skips the listener, the watch-time report and the handleError call
            // at the end.
            if (isPlaying()) {
                return;
            }
            if (playListener != null) {
                playListener.onPlayEnd();
            }
            reportWatchTime();
        } else if (event == -2301) {       // 网络断连
            if (playListener != null) {
                if (playListener != null) {
                    playListener.onNetDisconnect();
                }
            }
        } else if (event == 2013) {       // 准备完成
            progressBar.setVisibility(VISIBLE);
            if (playListener != null) {
                playListener.onPrepared();
            }
        }
        // 处理失败结果
        handleError(event);
    }

    /**
     * Reports the time since the start recorded on 2004 and clears that start, so a second call
     * with no new 2004 between them reports nothing. Spans under one second report 0.
     */
    private void reportWatchTime() {
        if (stateChangeTimeMs == 0) {
            return;
        }
        long watchMs = System.currentTimeMillis() - stateChangeTimeMs;
        stateChangeTimeMs = 0;
        if (watchMs > 0) {
            TrackHelper.userVideoShowTrack((int) (watchMs / 1000));
        }
    }

    /**
     * Measures from the startTimeMs set by an autoplay startPlay to this 2004 and sends it with
     * status "1". Clearing startTimeMs afterwards limits this to the first 2004 of each start and
     * stops reportPlayFailed from reporting after a successful start.
     */
    private void reportPlayEnd() {
        playEndTimeMs = System.currentTimeMillis();
        if (startTimeMs != 0 && playEndTimeMs - startTimeMs >= 0) {
            VideoPlayTrack.reportVideoPlayWithDuration(trackScene, url, "1", getNetDes(), trackId, playEndTimeMs - startTimeMs);
        }
        startTimeMs = 0;
    }

    /**
     * 播放失败后单独上报失败事件
     */
    private void reportPlayFailed() {
        // Reports only while startTimeMs is still set, that is after an autoplay start that no
        // reported 2004 has cleared, and only for a non-empty url.
        if (startTimeMs != 0 && !TextUtils.isEmpty(url)) {
            VideoPlayTrack.reportVideoPlay(trackScene, url, "0", getNetDes(), trackId);
        }
    }

    /**
     * Checks in order: no usable network gives "none", 4G gives "4g/3G", Wi-Fi gives "wifi", and
     * any other connected type gives an empty string.
     */
    private String getNetDes() {
        String net_des;
        if (NetworkUtils.isNetworkAvailable(context) && NetworkUtils.isNetworkConnected(context)) {
            if (NetworkUtils.is4G(context)) {
                net_des = "4g/3G";
            } else if (NetworkUtils.isNetworkAvailable(context) && NetworkUtils.isNetworkConnected(context) && NetworkUtils.isWifi(context)) {
                net_des = "wifi";
            } else {
                net_des = "";
            }
        } else {
            net_des = "none";
        }
        return net_des;
    }

    // 错误处理
    private void handleError(int event) {
        // Without a listener nothing is sent, not even the failure track. Each matched code gets a
        // fixed message, the url and a failure report; unmatched codes pass through with no
        // effect.
        if (playListener == null) {
            return;
        }
        if (event == -2301) {
            playListener.onPlayError(event, "\u7f51\u7edc\u65ad\u8fde,\u4e14\u7ecf\u591a\u6b21\u91cd\u8fde\u4ea6\u4e0d\u80fd\u6062\u590d,\u66f4\u591a\u91cd\u8bd5\u8bf7\u81ea\u884c\u91cd\u542f\u64ad\u653e", url);
            reportPlayFailed();
        } else if (event == -2305) {
            playListener.onPlayError(event, "HLS \u89e3\u5bc6 key \u83b7\u53d6\u5931\u8d25", url);
            reportPlayFailed();
        } else if (event == 2101) {
            playListener.onPlayError(event, "\u5f53\u524d\u89c6\u9891\u5e27\u89e3\u7801\u5931\u8d25", url);
            reportPlayFailed();
        } else if (event == 2102) {
            playListener.onPlayError(event, "\u5f53\u524d\u97f3\u9891\u5e27\u89e3\u7801\u5931\u8d25", url);
            reportPlayFailed();
        } else if (event == 2103) {
            playListener.onPlayError(event, "\u7f51\u7edc\u65ad\u8fde, \u5df2\u542f\u52a8\u81ea\u52a8\u91cd\u8fde", url);
            reportPlayFailed();
        } else if (event == 2106) {
            playListener.onPlayError(event, "\u786c\u89e3\u542f\u52a8\u5931\u8d25\uff0c\u91c7\u7528\u8f6f\u89e3", url);
            reportPlayFailed();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        progressBar.setProgress(progress);
        progressBar.setSecondaryProgress(progress);
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * A tap on the video area acts only when the small icon is in use, muting first during a call.
     * A tap on the icon itself goes straight to onCenterClicked.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.superVideoView) {
            // 视频窗口
            if (centerBgSmall) {
                if (talking) {
                    // 通话中
                    setMutePlay(true);
                }
                onCenterClicked();
            }
            //center_start:中间按钮
        } else if (i == R.id.start_center) {
            onCenterClicked();
        }
    }


    /**
     * time and durationMs are both in ms and the result is a percentage: 30000 of 120000 gives 25.
     * A durationMs of 0 gives 0; 100 * time overflows int when time is over about 21.4 million
     * ms.
     */
    private void updateProgress(int time) {
        int percent = durationMs == 0 ? 0 : (100 * time) / durationMs;
        progressBar.setProgress(percent);
        progressBar.setSecondaryProgress(percent);
    }

    /**
     * Notifies the listener, then sends one of two click-track ids chosen by videoFirstPlayEnd;
     * showCenterButton picks its show-track id the same way.
     */
    private void onCenterClicked() {
        if (playListener != null) {
            playListener.onCenterClick(this);
        }
        if (videoFirstPlayEnd) {
            TrackHelper.clickTrack("901577071482");
        } else {
            TrackHelper.clickTrack("901577071483");
        }
    }

    private void hideCenterButton() {
        centerStartIcon.setVisibility(GONE);
    }


    public void showCenterButton() {
        centerStartIcon.setVisibility(VISIBLE);
        if (videoFirstPlayEnd) {
            TrackHelper.showTrack("901577071482");
        } else {
            TrackHelper.showTrack("901577071483");
        }
    }

    private void showLoading() {
        loadingBar.setVisibility(VISIBLE);
    }

    private void hideLoading() {
        loadingBar.setVisibility(GONE);
    }

    // 设置通话状态
    public void setTalking(boolean talking) {
        this.talking = talking;
    }

    // 首个视频是否播放完成
    public void setVideoFirstPlayEnd(boolean videoFirstPlayEnd) {
        this.videoFirstPlayEnd = videoFirstPlayEnd;
    }

    public int getPlayProgress() {
        return playProgressMs;
    }

    /**
     * Switches the icon between 24 dp and 48 dp squares with a matching background; centerBgSmall
     * also decides whether taps on the video view act in onClick.
     */
    public void setCenterBg(boolean small) {
        this.centerBgSmall = small;
        ViewGroup.LayoutParams params = centerStartIcon.getLayoutParams();
        if (params != null) {
            params.height = small ? ScreenUtil.dp2px(24f) : ScreenUtil.dp2px(48f);
            params.width = small ? ScreenUtil.dp2px(24f) : ScreenUtil.dp2px(48f);
        }
        centerStartIcon.setLayoutParams(params);
        centerStartIcon.setBackgroundResource(small ? R.drawable.session_video_start_small
                : R.drawable.session_video_start_big);
    }

}
