/*
 * Wraps a TXVodPlayer that renders into a TXCloudVideoView, inside an inflated layout with play,
 * pause, seek, sound, full-screen and back controls. play starts a source, and the player then
 * calls onPlayEvent. That callback drives the loading spinner, the time labels and seek bar, the
 * playing, stopped and hasSource flags, and the SuperVideoPlayerListener callbacks. Clicks and
 * seek-bar drags route back into the player through onClick and the SeekBar callbacks, and several
 * of them also send tracking events tagged with carId. The bottom control bar auto-hides through
 * mainHandler, whose pending tasks are cleared on hide, on the pause click and on release.
 */
package com.cylavik.videoplayer.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.videoplayer.R;
import com.cylavik.videoplayer.listener.SuperVideoPlayerListener;
import com.cylavik.videoplayer.track.VideoPlayTrack;
import com.cylavik.videoplayer.utils.FormatUtil;
import com.cylavik.videoplayer.utils.NetworkUtils;
import com.cylavik.videoplayer.utils.VideoUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * @desc 播放器
 */
public class StandardGZSuperVideoView extends RelativeLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ITXVodPlayListener {
    private Context context;

    /**
     * Read from the fullScreen XML attribute and only decides whether the full-screen button is
     * shown; isFullScreen holds the current mode.
     */
    private boolean fullScreen;
    private SuperVideoPlayerListener listener;
    private TXCloudVideoView videoView;
    private FrameLayout videoContainer;
    private ImageView startButton;
    private TextView currentTimeView;
    private SeekBar seekBar;
    private TextView totalTimeView;
    private ImageView fullScreenButton;
    private ImageView soundButton;
    private ProgressBar loadingBar;
    private ImageView centerStartButton;
    private ImageView centerPauseButton;
    private ImageView backButton;
    private LinearLayout bottomLayout;

    /**
     * This view's own flag, set by its calls and player events; it can differ from
     * player.isPlaying(), which asks the SDK.
     */
    private boolean playing;
    // 是否已停止播放
    private boolean stopped;
    // 是否设置源
    private boolean hasSource;
    /**
     * Last URL passed to startPlay; retryPlay restarts from it, and error callbacks and track
     * reports include it.
     */
    private String videoUrl;
    /**
     * Stays -1 until the first positive playable value arrives, since non-positive values are
     * skipped.
     */
    private int playableDuration = -1;
    /**
     * Last positive playback position from progress events, or -1 before any; getPlayProgress
     * returns it.
     */
    private int playProgress = -1;
    /**
     * Taken from progress events, -1 before the first one; updateProgress and the seek bar
     * callbacks divide or scale by it.
     */
    private int duration = -1;
    /**
     * Mute state shown by the sound button; onPlayEvent reapplies it on each start event, so a
     * choice made before playback still holds.
     */
    private boolean soundOn = true;
    private boolean isFullScreen;
    /**
     * When false, taps on the video no longer toggle the bottom bar, but pause, resume and seek
     * still show it.
     */
    private boolean canShowBottomView = true;
    private TXVodPlayer player;
    private TXVodPlayConfig playConfig;
    /**
     * Makes onFirstPlay fire once, on the first start event that arrives while a listener is set.
     */
    private boolean firstPlay = true;

    private String carId;
    /**
     * Set when an autoplay starts and zeroed once reported; non-zero means a start is still
     * unreported, which reportPlayExit checks before sending a failure.
     */
    private long playStartTime;
    private long playEndTime;

    // track info
    private String trackSource;
    private String trackPage;
    private String trackTag;

    // ui thread handler
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // region Constructor

    public StandardGZSuperVideoView(Context context) {
        super(context);
        this.context = context;
        // With no attributes, fullScreen stays false, so initView hides the full-screen button.
        initView(context);
    }

    public StandardGZSuperVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StandardGZSuperVideoView);
        // The attribute array is recycled in finally, so it is returned even if reading the
        // attribute throws.
        try {
            fullScreen = ta.getBoolean(R.styleable.StandardGZSuperVideoView_fullScreen, false);
        } finally {
            ta.recycle();
        }
        initView(context);
    }

    public StandardGZSuperVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StandardGZSuperVideoView);
        try {
            fullScreen = ta.getBoolean(R.styleable.StandardGZSuperVideoView_fullScreen, false);
        } finally {
            ta.recycle();
        }
        initView(context);
    }

    // endregion

    // region Init

    private void initView(Context context) {
        // Inflates into this view as root, so every findViewById below finds children of that
        // layout.
        LayoutInflater.from(context).inflate(R.layout.layout_gz_super_video_view, this, true);
        videoView = (TXCloudVideoView) findViewById(R.id.superVideoView);
        bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
        videoContainer = (FrameLayout) findViewById(R.id.super_video_fl);
        startButton = (ImageView) findViewById(R.id.start);
        currentTimeView = (TextView) findViewById(R.id.current);
        seekBar = (SeekBar) findViewById(R.id.progress);
        totalTimeView = (TextView) findViewById(R.id.total);
        fullScreenButton = (ImageView) findViewById(R.id.fullscreen);
        soundButton = (ImageView) findViewById(R.id.sound);
        loadingBar = (ProgressBar) findViewById(R.id.loading);
        centerStartButton = (ImageView) findViewById(R.id.start_center);
        centerPauseButton = (ImageView) findViewById(R.id.pause_center);
        backButton = (ImageView) findViewById(R.id.go_back_iv);

        centerStartButton.setOnClickListener(this);
        centerPauseButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        videoContainer.setOnClickListener(this);
        videoView.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        backButton.setOnClickListener(this);
        findViewById(R.id.go_back_rl).setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);

        // Creates the player during construction; initPlayer returns early if one already exists.
        initPlayer(getContext());

        if (fullScreen) {
            fullScreenButton.setVisibility(VISIBLE);
        } else {
            fullScreenButton.setVisibility(GONE);
        }
    }

    // endregion

    // region Public

    /**
     * 设置底部视图边距
     *
     * @param marginBottom
     */
    public void setBottomLayoutParams(int marginBottom) {
        if (bottomLayout == null) {
            return;
        }
        // -1 is MATCH_PARENT width and the height is fixed at 19 dp; a margin of 0 falls back to
        // 15 dp, so a zero margin cannot be set.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, ScreenUtil.dip2px(19));
        layoutParams.bottomMargin = marginBottom == 0 ? ScreenUtil.dip2px(15) : marginBottom;
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(layoutParams);
    }

    // 播放视频时调用播放器监听
    public void setVideoPlayListener(SuperVideoPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * 播放视频
     *
     * @param url      视频URL
     * @param autoPlay 视频是否自动播放
     */
    public void play(String url, boolean autoPlay) {
        startPlay(url, autoPlay);
    }

    public void pausePlay(boolean isAll) {
        if (player == null) {
            return;
        }
        // hasSource still set means no start or loading-end event came since the last play. The
        // load is then stopped, not paused, and stopped is set, so togglePlay restarts from
        // videoUrl instead of resuming.
        if (hasSource) {
            player.stopPlay(false);
            if (listener != null) {
                listener.onPause(isAll);
            }
            hideLoading();
            stopped = true;
        } else {
            player.pause();
        }
        if (listener != null) {
            listener.onPause(isAll);
        }
        // playing is cleared before showBottomView, so the bar shows without the pause button and
        // schedules no auto-hide.
        startButton.setImageDrawable(getResources().getDrawable(R.drawable.video_player_stop));
        playing = false;
        showCenterStart();
        showBottomView();
    }

    public void resumePlay() {
        if (player == null) {
            return;
        }
        player.resume();
        startButton.setImageDrawable(getResources().getDrawable(R.drawable.video_player_start));
        // playing is set before showBottomView, so the bar shows the pause button and schedules
        // its 3 s auto-hide, unless the spinner is visible.
        playing = true;
        hideCenterStart();
        showBottomView();
    }

    /**
     * Position is passed straight to the player, in the same units onStopTrackingTouch derives
     * from player.getDuration().
     */
    public void setSeek(float curPos) {
        player.seek(curPos);
    }

    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        return player.isPlaying();
    }

    public void setMutePlay(boolean mute) {
        if (player == null) {
            return;
        }
        if (mute) {
            soundOn = false;
            soundButton.setImageResource(R.drawable.video_player_sound_close);
            player.setMute(true);
        } else {
            soundOn = true;
            soundButton.setImageResource(R.drawable.video_player_sound_open);
            player.setMute(false);
        }
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    public int getPlayProgress() {
        return playProgress;
    }

    /**
     * Same test showBottomView uses to decide whether to show the pause button.
     */
    public boolean isPlayingAndNotLoading() {
        return playing && loadingBar.getVisibility() == View.GONE;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    /**
     * Also drops queued auto-hide tasks, so none of them touch the views after release.
     */
    public void release() {
        if (player != null) {
            player.stopPlay(true);
        }
        if (videoView != null) {
            videoView.onDestroy();
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    // endregion

    /**
     * 设置埋点信息
     */
    public void setTrackInfo(String track_source, String track_page, String track_tag) {
        trackSource = track_source;
        trackPage = track_page;
        trackTag = track_tag;
    }

    /**
     * 刷新控件
     */
    public void reset() {
        // Only hides views; the player and the playing and stopped flags are left as they are.
        hideLoading();
        hideBottomView();
        hideCenterStart();
    }

    // 设置视频背景
    public void setVideoViewBackground(boolean hasBackground) {
        if (videoView != null && videoView.getVideoView() != null) {
            if (hasBackground) {
                // The drawable is only applied below Android N, so on newer versions true leaves
                // the current background; false clears it on any version.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    videoView.getVideoView().setBackground(getResources().getDrawable(R.drawable.shape_video_bg));
                }
            } else {
                videoView.getVideoView().setBackground(null);
            }
        }
    }

    // main back
    public void setBackImage(Drawable drawable) {
        backButton.setImageDrawable(drawable);
    }

    // 是否显示视频播放控制区域
    public void setCanShowBottomView(boolean is) {
        canShowBottomView = is;
    }

    // region Private

    private void initPlayer(Context context) {
        if (player != null) {
            return;
        }
        player = new TXVodPlayer(context);
        playConfig = new TXVodPlayConfig();
        // 设置下载地址为 SDCard 上
        String pathString = Environment.getExternalStorageDirectory().getPath() + "/txcache";
        playConfig.setCacheFolderPath(pathString);

        // The cache path sits under external storage and is set on the config before the config
        // reaches the player.
        VideoUtils.ensureDirectory(pathString);

        // 设置缓存最多为 5 个
        playConfig.setMaxCacheItems(5);
        player.setConfig(playConfig);

        player.setRenderMode(1);
    }

    private void startPlay(String url, boolean autoPlay) {
        showLoading();
        videoUrl = url;
        // hasSource stays true until a start or loading-end event clears it; pausePlay reads it.
        hasSource = true;

        if (player == null) {
            return;
        }
        // Listener and render view are bound again on every call, before startPlay.
        player.setVodListener(this);

        player.setPlayerView(videoView);
        player.setAutoPlay(autoPlay);
        player.startPlay(url);

        // Without autoplay, the paused UI is shown at once and the spinner hidden. playStartTime
        // is not set here, so this load produces no timing report.
        if (!autoPlay) {
            startButton.setImageDrawable(getResources().getDrawable(R.drawable.video_player_stop));
            playing = false;
            showCenterStart();
            showBottomView();
            hideLoading();
        } else {
            // Start time that reportPlayDuration measures against on the next start event.
            playStartTime = System.currentTimeMillis();
            startButton.setImageDrawable(getResources().getDrawable(R.drawable.video_player_start));
            playing = true;
        }
    }

    @Override
    public void onPlayEvent(final TXVodPlayer player, int playState, Bundle bundle) {
        // 开始播放
        if (playState == 2004) {
            hideLoading();
            // Clearing hasSource and stopped makes later pauses use pause instead of stopPlay.
            hasSource = false;
            stopped = false;
            playing = true;
            if (listener != null) {
                listener.onPrepared();
                if (firstPlay) {
                    listener.onFirstPlay();
                    firstPlay = false;
                }
                // The timing report runs only when a listener is set. Without one, playStartTime
                // stays non-zero, so a later error sends a failure report instead.
                reportPlayDuration();
            }
            // Uses the field player, because the parameter of the same name shadows it.
            this.player.setMute(!soundOn);
        } else if (playState == 2007) {
            // 加载中
            showLoading();
            if (listener != null) {
                listener.onLoading();
            }
        } else if (playState == 2014) {
            // 加载结束
            hideLoading();
            hasSource = false;
            stopped = false;
            if (listener != null) {
                listener.onLoadingEnd();
            }
        } else if (playState == 2005) {
            // 播放进度
            int progress = bundle.getInt("EVT_PLAY_DURATION_MS");
            if (duration != progress) {
                duration = progress;
                if (listener != null) {
                    listener.onDurationChanged(duration);
                }
            }

            progress = bundle.getInt("EVT_PLAYABLE_DURATION_MS");
            if (playableDuration != progress && progress > 0) {
                playableDuration = progress;
                if (listener != null) {
                    listener.onPlayableDurationChanged(playableDuration);
                }
            }

            progress = bundle.getInt("EVT_PLAY_PROGRESS_MS");
            if (playProgress != progress && progress > 0) {
                // 进度跳过一秒以上时隐藏加载框
                if (progress / 1000 - playProgress / 1000 > 1) {
                    hideLoading();
                }
                playProgress = progress;
                updateProgress(playProgress);
                if (listener != null) {
                    listener.onProgressChanged(playProgress);
                }
            }
        } else if (playState == 2006) {
            // 播放结束
            if (isPlaying()) {
                return;
            }
            showStopState();
            if (listener != null) {
                listener.onPlayEnd();
            }

            // After 500 ms the labels and bar are redrawn with the full duration as the position,
            // so they show the end even if the last progress event fell short.
            ThreadManager.postDelayed(this::refreshProgress, 500);
        } else if (playState == -2301) {
            if (listener != null) {
                listener.onNetDisconnected();
            }
        }

        // Every event code goes through notifyError, which reacts only to its listed codes; -2301
        // therefore triggers both onNetDisconnected and onError.
        notifyError(playState);
    }

    // 播放结束时，刷新 播放进度
    private void refreshProgress() {
        updateProgress(duration);
    }

    private void reportPlayDuration() {
        // Elapsed time runs from the autoplay start to this start event. A zero start or a clock
        // that went backwards skips the report, and the start time is cleared either way, so only
        // the first start event after a play reports.
        playEndTime = System.currentTimeMillis();
        if (playStartTime != 0 && (playEndTime - playStartTime >= 0)) {
            VideoPlayTrack.trackPlaySuccess(trackPage, videoUrl, "1", getNetDes(), trackSource, playEndTime - playStartTime);
        }
        playStartTime = 0;
    }

    private void reportPlayExit() {
        // Reports only while an autoplay start is unreported and the URL is known.
        if (playStartTime != 0 && !TextUtils.isEmpty(videoUrl)) {
            VideoPlayTrack.trackPlayFailure(trackPage, videoUrl, "0", getNetDes(), trackSource);
        }
    }

    private String getNetDes() {
        // 检测当前的网络状态
        if (!NetworkUtils.isNetworkAvailable(context) || !NetworkUtils.isNetworkConnected(context)) {
            return "none";
        }
        if (NetworkUtils.isMobileNetwork(context)) {
            return "4g/3G";
        }
        if (NetworkUtils.isNetworkAvailable(context) && NetworkUtils.isNetworkConnected(context) && NetworkUtils.isWifiNetwork(context)) {
            return "wifi";
        }
        return "";
    }

    @Override
    public void onNetStatus(TXVodPlayer tXVodPlayer, Bundle bundle) {

    }

    private void notifyError(int code) {
        // Without a listener nothing happens, so failure reports are skipped too. Each listed code
        // sends a message and a failure report, and every other code passes through silently.
        if (listener == null) {
            return;
        }
        // 播放出错
        if (code == -2301) {
            listener.onError(code, "网络断连,且经多次重连亦不能恢复,更多重试请自行重启播放", videoUrl);
            reportPlayExit();
        }
        // 播放过程出错
        else if (code == -2305) {
            listener.onError(code, "HLS 解密 key 获取失败", videoUrl);
            reportPlayExit();
        }
        // 视频帧解码失败（2101) 音频帧解码失败(2102)
        if (code == 2101) {
            listener.onError(code, "当前视频帧解码失败", videoUrl);
            reportPlayExit();
        }
        if (code == 2102) {
            listener.onError(code, "当前音频帧解码失败", videoUrl);
            reportPlayExit();
        }

        // 断网断连事件(2103)
        if (code == 2103) {
            listener.onError(code, "网络断连, 已启动自动重连", videoUrl);
            reportPlayExit();
        }

        // 硬解启动失败采用软解(2106)
        if (code == 2106) {
            listener.onError(code, "硬解启动失败，采用软解", videoUrl);
            reportPlayExit();
        }
    }

    @Override
    public void onClick(View view) {
        // Branches on the clicked view's id. start_center and start both hand the decision to the
        // listener through onStartClick instead of playing here.
        int viewId = view.getId();
        if (viewId == R.id.start_center) {
            new CommonClickTrack(PageType.VIDEO, StandardGZSuperVideoView.class)
                    .setEventId(MtiTrackCarExchangeConfig.build("video", "video", "pause", ""))
                    .putParams("carid", carId)
                    .asyncCommit();
            onStartClick();
        } else if (viewId == R.id.pause_center) {
            // Acts only while playing; pending auto-hide tasks are dropped so the bar stays up
            // while paused.
            if (playing) {
                new CommonClickTrack(PageType.VIDEO, StandardGZSuperVideoView.class)
                        .setEventId(MtiTrackCarExchangeConfig.build("video", "video", "play", ""))
                        .putParams("carid", carId)
                        .asyncCommit();
                pausePlay(true);
                mainHandler.removeCallbacksAndMessages(null);
            }
        } else if (viewId == R.id.start) {
            onStartClick();
        } else if (viewId == R.id.superVideoView) {
            toggleBottomView();
        } else if (viewId == R.id.go_back_rl || viewId == R.id.go_back_iv) {
            // setFullScreen does not touch isFullScreen, so each branch here updates it
            // afterwards; the full-screen toggle and dispatchTouchEvent read it.
            setFullScreen(false);
            isFullScreen = false;
        } else if (viewId == R.id.fullscreen) {
            if (isFullScreen) {
                setFullScreen(false);
                isFullScreen = false;
            } else {
                new CommonClickTrack(PageType.VIDEO, StandardGZSuperVideoView.class)
                        .setEventId(MtiTrackCarExchangeConfig.build("video", "video", "full", ""))
                        .putParams("carid", carId)
                        .asyncCommit();
                setFullScreen(true);
                isFullScreen = true;
            }
        } else if (viewId == R.id.sound) {
            // Same state change as setMutePlay, plus a tracking event that carries the new state
            // as 1 or 0.
            if (soundOn) {
                soundOn = false;
                soundButton.setImageResource(R.drawable.video_player_sound_close);
                player.setMute(true);
            } else {
                soundOn = true;
                soundButton.setImageResource(R.drawable.video_player_sound_open);
                player.setMute(false);
            }
            new CommonClickTrack(PageType.VIDEO, StandardGZSuperVideoView.class)
                    .setEventId(MtiTrackCarExchangeConfig.build("video", "video", "voice", ""))
                    .putParams("carid", carId)
                    .putParams("status", soundOn ? "1" : "0")
                    .asyncCommit();
        }
    }

    private void updateProgress(final int progress) {
        // The seek bar uses a 0 to 100 scale: progress 30000 with duration 120000 gives 30000 *
        // 100 / 120000 = 25. The multiply happens first in int, and a zero duration leaves the bar
        // unchanged while the labels still update.
        currentTimeView.setText(FormatUtil.formatDuration(progress));
        totalTimeView.setText(FormatUtil.formatDuration(duration));

        if (duration != 0) {
            seekBar.setProgress(progress * 100 / duration);
            seekBar.setSecondaryProgress(progress * 100 / duration);
        }
    }

    public void togglePlay() {
        // stopped is set by pausePlay while hasSource was set, and in that case playback restarts
        // from videoUrl; otherwise the SDK's isPlaying picks pause or resume.
        if (stopped) {
            retryPlay();
            return;
        }
        if (player.isPlaying()) {
            pausePlay(true);
        } else {
            resumePlay();
        }
    }

    private void retryPlay() {
        // Starts with autoplay, then clears stopped here, since startPlay does not touch it, and
        // shows the playing UI with the bar hidden.
        play(videoUrl, true);
        stopped = false;
        startButton.setImageDrawable(getResources().getDrawable(R.drawable.video_player_start));
        playing = true;
        hideCenterStart();
        hideBottomView();
    }

    private void onStartClick() {
        if (listener != null) {
            listener.onStartClick(this);
        }
    }

    private void toggleBottomView() {
        if (!canShowBottomView) {
            return;
        }
        // isShown also needs every ancestor visible, so a hidden parent leads to the show branch.
        if (bottomLayout.isShown()) {
            hideBottomView();
        } else {
            showBottomView();
        }
    }

    private void hideCenterStart() {
        centerStartButton.setVisibility(GONE);
    }

    private void showCenterStart() {
        // Each call sends an exposure event, so repeated shows log repeatedly.
        new CommonBeseenTrack(PageType.VIDEO, StandardGZSuperVideoView.class)
                .setEventId(MtiTrackCarExchangeConfig.build("video", "video", "pause", ""))
                .putParams("carid", carId)
                .asyncCommit();
        centerStartButton.setVisibility(VISIBLE);
    }

    private void showBottomView() {
        bottomLayout.setVisibility(VISIBLE);
        // The pause button and the 3 s auto-hide appear only while playing with the spinner gone.
        // Older pending tasks are removed first, so only the latest schedule counts. The task
        // checks playing again because a pause may come first.
        if (playing && loadingBar.getVisibility() == View.GONE) {
            centerPauseButton.setVisibility(VISIBLE);
            new CommonBeseenTrack(PageType.VIDEO, StandardGZSuperVideoView.class)
                    .setEventId(MtiTrackCarExchangeConfig.build("video", "video", "play", ""))
                    .putParams("carid", carId)
                    .asyncCommit();
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (playing) {
                        hideBottomView();
                    }
                }
            }, 3000);
        } else {
            centerPauseButton.setVisibility(GONE);
        }
        if (listener != null) {
            listener.onBottomViewVisibilityChanged(true);
        }
    }

    private void hideBottomView() {
        // INVISIBLE keeps the bar's space in the layout, and removing callbacks cancels any
        // pending auto-hide.
        bottomLayout.setVisibility(INVISIBLE);
        mainHandler.removeCallbacksAndMessages(null);
        centerPauseButton.setVisibility(GONE);
        if (listener != null) {
            listener.onBottomViewVisibilityChanged(false);
        }
    }

    private void showLoading() {
        loadingBar.setVisibility(VISIBLE);
    }

    private void hideLoading() {
        loadingBar.setVisibility(GONE);
    }

    private void showStopState() {
        startButton.setImageDrawable(getResources().getDrawable(R.drawable.video_player_stop));
        playing = false;
        showCenterStart();
        showBottomView();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar.setProgress(progress);
        this.seekBar.setSecondaryProgress(progress);
        // Maps the bar value back to time: 50 with duration 90000 gives 50 * 90000 / 100 = 45000
        // for the label.
        int curTime = progress * duration / 100;
        currentTimeView.setText(FormatUtil.formatDuration(curTime));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pauses during the drag so the position does not move under the thumb;
        // onStopTrackingTouch resumes.
        player.pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the 0 to 100 value with the SDK's duration in float: 40 with duration 90 gives
        // 36. The listener hears the position before the player seeks and resumes.
        float curPos = seekBar.getProgress() * player.getDuration() / 100.0F;
        if (listener != null) {
            listener.onSeek(curPos);
        }
        player.seek(curPos);
        player.resume();
        startButton.setImageDrawable(getResources().getDrawable(R.drawable.video_player_start));
        playing = true;
        hideCenterStart();
        showBottomView();
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            // Orientation changes only when the context is an Activity. The icon, back button and
            // button margins change either way, to 24 dp in full screen and 18 dp otherwise.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.video_player_small_screen));
            backButton.setVisibility(VISIBLE);
            // The casts need both buttons to sit in a LinearLayout within the inflated layout.
            LinearLayout.LayoutParams fullScreenBtnLayoutParams = (LinearLayout.LayoutParams) fullScreenButton.getLayoutParams();
            fullScreenBtnLayoutParams.rightMargin = ScreenUtil.dip2px(24);
            fullScreenButton.setLayoutParams(fullScreenBtnLayoutParams);
            LinearLayout.LayoutParams startButtonLayoutParams = (LinearLayout.LayoutParams) startButton.getLayoutParams();
            startButtonLayoutParams.leftMargin = ScreenUtil.dip2px(24);
            startButton.setLayoutParams(startButtonLayoutParams);
            if (listener != null) {
                listener.onFullScreenChanged(true);
            }
        } else {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.video_player_full_screen));
            backButton.setVisibility(GONE);
            LinearLayout.LayoutParams fullScreenBtnLayoutParams = (LinearLayout.LayoutParams) fullScreenButton.getLayoutParams();
            fullScreenBtnLayoutParams.rightMargin = ScreenUtil.dip2px(18);
            fullScreenButton.setLayoutParams(fullScreenBtnLayoutParams);
            LinearLayout.LayoutParams startButtonLayoutParams = (LinearLayout.LayoutParams) startButton.getLayoutParams();
            startButtonLayoutParams.leftMargin = ScreenUtil.dip2px(18);
            startButton.setLayoutParams(startButtonLayoutParams);
            if (listener != null) {
                listener.onFullScreenChanged(false);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // In full screen, ancestors are asked not to intercept this gesture, so drags such as on
        // the seek bar stay with this view.
        if (isFullScreen) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    // endregion
}
