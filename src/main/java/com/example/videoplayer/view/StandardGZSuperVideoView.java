/*
 * Wraps a TXVodPlayer in a RelativeLayout that adds play buttons, a seek bar, time labels, a
 * loading spinner and fullscreen and back controls. The constructors read the fullScreen
 * attribute, then initView inflates the layout, wires the click and seek listeners and creates the
 * player. playUrl starts playback and binds this view as the player's listener, so player events
 * come back through onPlayEvent. onPlayEvent updates the controls, forwards events to the
 * SuperVideoPlayerListener and reports start timing through VideoPlayTrack. The hasSource,
 * stoppedByUser and playStartedAtMs flags decide whether pausing stops the stream, whether
 * togglePlay restarts it and whether a timing report is sent.
 */
package com.example.videoplayer.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

import com.example.videoplayer.R;
import com.example.videoplayer.listener.SuperVideoPlayerListener;
import com.example.videoplayer.track.VideoPlayTrack;
import com.example.videoplayer.utils.DisplayUtil;
import com.example.videoplayer.utils.FormatUtil;
import com.example.videoplayer.utils.NetworkUtils;
import com.example.videoplayer.utils.VideoUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 自定义视频播放器
 */

public class StandardGZSuperVideoView extends RelativeLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ITXVodPlayListener {

    private FrameLayout superVideoFrame;
    private LinearLayout bottomLayout;
    private ImageView startImage;
    private TextView currentTimeText;
    private SeekBar progressBar;
    private TextView totalTimeText;
    private ImageView fullscreenImage;
    private ProgressBar loadingBar;
    private ImageView startCenterImage;
    private TXCloudVideoView videoView;
    private ImageView backImage;
    private SuperVideoPlayerListener listener;
    private Context context;
    private String videoUrl;

    private TXVodPlayer player;
    private TXVodPlayConfig playerConfig;

    /**
     * Read from the fullScreen XML attribute, default false, before initView runs; it only decides
     * whether the fullscreen button is shown.
     */
    private boolean fullScreenAttr;
    /**
     * Each of these three starts at -1, meaning no progress event yet, and holds the last value
     * seen so the listener hears only changes.
     */
    private int playableDurationMs = -1;
    private int playProgressMs = -1;
    private int totalDurationMs = -1;
    /**
     * When false, taps on the video no longer toggle the bottom bar, though other code paths still
     * show or hide it.
     */
    private boolean canShowBottomView = true;
    /**
     * Cleared after the first start event that arrives with a listener set, so onFirstPlayStart
     * fires once per view instance.
     */
    private boolean isFirstPlay = true;//是否是第一次播放
    private boolean isFullScreen;
    /**
     * Wall-clock time when an auto-playing start was requested; 0 means nothing is waiting to be
     * reported, and reportPlayDuration resets it to 0.
     */
    private long playStartedAtMs;
    private long playStartTimeMs;

    /**
     * 是否已停止播放，停止后需重新开始播放
     */
    private boolean stoppedByUser;
    private String trackTitle;
    private String trackSource;
    private String trackCategory;
    /**
     * Set by startPlay and cleared by the start event, event 2014 and stopPlay; while true,
     * pausePlay stops the stream instead of pausing it.
     */
    private boolean hasSource;

    /**
     * With no attributes, fullScreenAttr stays false, so the fullscreen button is hidden.
     */
    public StandardGZSuperVideoView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }


    public StandardGZSuperVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The attribute must be read before initView, which uses fullScreenAttr; the finally block
        // recycles the TypedArray even if reading throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StandardGZSuperVideoView);
        try {
            fullScreenAttr = ta.getBoolean(R.styleable.StandardGZSuperVideoView_fullScreen, false);
        } finally {
            ta.recycle();
        }
        initView(context);
    }

    public StandardGZSuperVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StandardGZSuperVideoView);
        try {
            fullScreenAttr = ta.getBoolean(R.styleable.StandardGZSuperVideoView_fullScreen, false);
        } finally {
            ta.recycle();
        }
        initView(context);
    }

    /**
     * Every view lookup and listener binding must finish before initPlayer and before any public
     * method runs, since most methods use these fields without null checks.
     */
    private void initView(Context context) {
        //初始化视频view
        LayoutInflater.from(context).inflate(R.layout.layout_gz_super_video_view, this, true);
        videoView = (TXCloudVideoView) findViewById(R.id.superVideoView);
        bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
        superVideoFrame = (FrameLayout) findViewById(R.id.super_video_fl);
        startImage = (ImageView) findViewById(R.id.start);
        currentTimeText = (TextView) findViewById(R.id.current);
        progressBar = (SeekBar) findViewById(R.id.progress);
        totalTimeText = (TextView) findViewById(R.id.total);
        fullscreenImage = (ImageView) findViewById(R.id.fullscreen);
        loadingBar = (ProgressBar) findViewById(R.id.loading);
        startCenterImage = (ImageView) findViewById(R.id.start_center);
        backImage = (ImageView) findViewById(R.id.go_back_iv);

        //设置监听
        startCenterImage.setOnClickListener(this);
        startImage.setOnClickListener(this);
        superVideoFrame.setOnClickListener(this);
        videoView.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
        backImage.setOnClickListener(this);
        findViewById(R.id.go_back_rl).setOnClickListener(this);
        fullscreenImage.setOnClickListener(this);

        // initPlayer returns early if a player exists, so the player is built only once per view.
        initPlayer(getContext());

        if (fullScreenAttr) {
            fullscreenImage.setVisibility(VISIBLE);
        } else {
            fullscreenImage.setVisibility(GONE);
        }
    }

    /**
     * 更改底部bottomLayout位置
     */
    public void setBottomLayoutParams(int margin) {
        // A margin of 0 selects the 15dp default; any other value is used as raw pixels.
        if (bottomLayout == null) return;
        // Replaces the bar's layout params outright: height is fixed at 19dp and the bar is
        // aligned to the parent's bottom, so any rules from the XML layout are dropped.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(19.0F));
        int margins = 0;
        if (margin == 0) {
            margins = DisplayUtil.dpToPx(15.0F);
        } else {
            margins = margin;
        }
        layoutParams.bottomMargin = margins;
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(layoutParams);
    }

    public void setVideoPlayListener(SuperVideoPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * 播放视频
     *
     * @param videoUrl 视频路径
     */
    public void playUrl(String videoUrl, boolean autoPlay) {
        // Whether the player waits for a user tap is decided by autoPlay, which startPlay hands to
        // the player.
        startPlay(videoUrl, autoPlay);
    }

    /**
     * 暂停播放
     */
    public void pausePlay(boolean isByUser) {
        if (player == null) return;
        // hasSource still true means startPlay ran but no start event has arrived, so the stream
        // is stopped rather than paused.
        if (hasSource) {
            player.stopPlay(false);
            if (listener != null) {
                listener.onPlayPause(isByUser);
            }
            hideLoading();
            // Marks the stream as stopped so the next togglePlay calls replay instead of resume.
            stoppedByUser = true;
        } else {
            // Once playback has started, a normal pause keeps the position for resumePlay.
            player.pause();
        }
        if (listener != null) {
            listener.onPlayPause(isByUser);
        }
        // Both branches end by showing the paused controls: stop icon, centre play button and
        // bottom bar.
        startImage.setImageDrawable(getResources().getDrawable(R.drawable.video_player_stop));
        showStartCenter();
        showBottomView();
    }

    /**
     * 继续播放
     */
    public void resumePlay() {
        if (player == null) return;
        // Only meaningful after a pause; a stream stopped through pausePlay needs replay via
        // togglePlay instead.
        player.resume();
        startImage.setImageDrawable(getResources().getDrawable(R.drawable.video_player_start));
        hideStartCenter();
        hideBottomView();
    }

    /**
     * 调整进度条
     *
     * @param seekTime 单位 s
     */
    public void setSeek(float seekTime) {
        // The value goes straight to the player in seconds.
        player.seek(seekTime);
    }

    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        return player.isPlaying();
    }

    /**
     * 设置声音
     *
     * @param isMutePlay true 是无声音
     */
    public void setMutePlay(boolean isMutePlay) {
        if (player == null) return;
        player.setMute(isMutePlay);
    }

    public void release() {
        if (player != null) {
            // Stops the stream and destroys the video view; stopPlay, by contrast, keeps the view
            // for a later playUrl.
            player.stopPlay(true);
        }
        if (videoView != null) {
            videoView.onDestroy();
        }
    }

    /**
     * 停止播放：停掉当前视频并清掉最后一帧。与 release 不同，播放器视图不销毁，之后仍可 playUrl。
     */
    public void stopPlay() {
        if (player == null) return;
        player.stopPlay(true);
        // With hasSource cleared, a later pausePlay takes the plain pause branch.
        hasSource = false;
        hideLoading();
    }

    public void setTrackInfo(String trackTitle, String trackSource, String trackCategory) {
        this.trackTitle = trackTitle;
        this.trackSource = trackSource;
        this.trackCategory = trackCategory;
    }

    /**
     * 隐藏所有控件
     */
    public void hideAllControls() {
        hideLoading();
        hideBottomView();
        hideStartCenter();
    }

    /**
     * 显示默认背景
     */
    public void setVideoViewBackground(boolean isBackground) {
        if (videoView == null || videoView.getVideoView() == null) return;
        if (isBackground) {
            // The default background drawable is set only below API 24; on newer versions the true
            // branch changes nothing.
            if (Build.VERSION.SDK_INT < 24) {
                videoView.getVideoView().setBackground(getResources().getDrawable(R.drawable.shape_video_bg));
            }
        } else {
            // Passing false always clears the background, whatever the API level.
            videoView.getVideoView().setBackground(null);
        }
    }

    //设置返回 按钮
    public void setBackImage(Drawable backDrawable) {
        backImage.setImageDrawable(backDrawable);
    }

    /**
     * 是否可以显示底部控件，默认true
     *
     * @param canShowBottomView
     */
    public void setCanShowBottomView(boolean canShowBottomView) {
        this.canShowBottomView = canShowBottomView;
    }

    private void initPlayer(Context context) {
        //初始化TX视频播放器
        if (player != null) return;
        player = new TXVodPlayer(context);
        playerConfig = new TXVodPlayConfig();
        //设置视频缓存路径
        String tempPath = Environment.getExternalStorageDirectory().getPath() + "/txcache";
        playerConfig.setCacheFolderPath(tempPath);
        VideoUtils.prepareCacheFolder(tempPath);
        //设置缓存文件最大个数
        playerConfig.setMaxCacheItems(5);
        player.setConfig(playerConfig);
        // The render mode value is passed to the player unchanged.
        player.setRenderMode(1);
    }

    private void startPlay(String videoUrl, boolean autoPlay) {
        // The spinner, videoUrl and hasSource are set before the null check, so they change even
        // when no player exists.
        showLoading();
        this.videoUrl = videoUrl;
        this.hasSource = true;
        if (player == null) return;
        // The listener and render view are rebound on every call, so replay can reuse this same
        // path.
        player.setVodListener(this);
        player.setPlayerView(videoView);
        //设置自动播放
        player.setAutoPlay(autoPlay);
        //设置播放路径
        player.startPlay(videoUrl);
        //不自动播放时，显示播放按钮
        if (!autoPlay) {
            // Without autoplay, the paused controls are shown and the spinner hidden, leaving the
            // user to press play; playStartedAtMs is not set, so no timing report follows.
            startImage.setImageDrawable(getResources().getDrawable(R.drawable.video_player_stop));
            showStartCenter();
            showBottomView();
            hideLoading();
        } else {
            // Records when the auto-playing start was requested, for reportPlayDuration to
            // measure.
            playStartedAtMs = System.currentTimeMillis();
            startImage.setImageDrawable(getResources().getDrawable(R.drawable.video_player_start));
        }

    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        // Each branch handles one event code; notifyPlayError then runs for every event, whichever
        // branch matched.
        if (event == 2004) {
            //开始播放
            hideLoading();
            // Playback has begun, so pausePlay may now pause normally and togglePlay no longer
            // needs to replay.
            hasSource = false;
            stoppedByUser = false;
            if (listener != null) {
                listener.onPlayStart();
                if (isFirstPlay) {
                    listener.onFirstPlayStart();
                    isFirstPlay = false;
                }
                // This call sits inside the listener check, so with no listener set the start is
                // never reported and playStartedAtMs is not reset here.
                reportPlayDuration();
            }
        } else if (event == 2014) {
            hideLoading();
            hasSource = false;
            stoppedByUser = false;
            if (listener != null) {
                listener.onPlayStop();
            }
        } else if (event == 2005) {
            //视频播放进度通知
            //通知播放时间
            int duration = bundle.getInt("EVT_PLAY_DURATION_MS");//播放时长
            // Compares against the last total so onDurationChanged fires only when the length
            // changes.
            if (totalDurationMs != duration) {
                totalDurationMs = duration;
                if (listener != null) {
                    listener.onDurationChanged(totalDurationMs);
                }
            }
            //通知视频缓存进度
            int playable = bundle.getInt("EVT_PLAYABLE_DURATION_MS");//缓存进度
            if (playableDurationMs != playable) {
                // Non-positive buffered values are skipped and leave the last good value in place.
                if (playable > 0) {//过滤非正数值
                    playableDurationMs = playable;
                    if (listener != null) {
                        listener.onPlayableDurationChanged(playableDurationMs);
                    }
                }
            }
            //通知播放进度
            int progress = bundle.getInt("EVT_PLAY_PROGRESS_MS");//播放进度
            if (playProgressMs != progress) {
                //进度前进超过一秒时隐藏loading
                if (progress > 0) {
                    // Whole seconds are compared; from 1500 to 3200 ms the result is 3 - 1 = 2,
                    // which hides the spinner. From the initial -1, integer division gives 0, so a
                    // first value of 2500 also hides it.
                    if ((progress / 1000 - playProgressMs / 1000) > 1) {
                        hideLoading();
                    }
                    // Progress of 0 or less is ignored, so the seek bar never moves backward to
                    // zero on this path.
                    playProgressMs = progress;
                    //通知播放进度
                    updateProgress(playProgressMs);
                    if (listener != null) {
                        listener.onProgressChanged(playProgressMs);
                    }
                }
            }
        } else if (event == 2007) {
            //视频加载中
            showLoading();
            if (listener != null) {
                listener.onLoading();
            }
        } else if (event == 2006) {
            // Event 2006 is ignored while the player still reports that it is playing; otherwise
            // the paused controls are shown and onBuffering is sent.
            if (isPlaying()) return;
            showStopState();
            if (listener != null) {
                listener.onBuffering();
            }
        } else if (event == -2301) {
            if (listener != null) {
                listener.onNetDisconnected();//网络断开
            }
        }
        // Because this runs after the branches, -2301 reaches the listener twice: once through
        // onNetDisconnected and once through onError.
        notifyPlayError(event);
    }

    private void reportPlayDuration() {
        playStartTimeMs = System.currentTimeMillis();
        //视频开始播放
        if (playStartedAtMs != 0) {
            // For example, a request at 1000 ms and a start event at 1800 ms give 800 ms, reported
            // with status "1"; a clock that went backwards gives a negative gap, which is skipped.
            long mills = playStartTimeMs - playStartedAtMs;
            if (mills >= 0) {
                VideoPlayTrack.reportVideoPlayWithDuration(trackSource, videoUrl, "1", getNetDes(), trackTitle, mills);
            }
        }
        // Reset so the same start is never reported twice, and so reportPlayStart treats the
        // request as done.
        playStartedAtMs = 0;
    }


    private void reportPlayStart() {
        // A non-zero playStartedAtMs means a start was requested but never reached the start
        // event, so an error at this point is reported with status "0".
        if (playStartedAtMs != 0 && !TextUtils.isEmpty(videoUrl)) {//在开始播放过程中，遇到异常情况
            VideoPlayTrack.reportVideoPlay(trackSource, videoUrl, "0", getNetDes(), trackTitle);
        }
    }

    private String getNetDes() {
        String netDes = "";
        // Returns "4g/3G" or "wifi" when connected, "none" when offline, and an empty string when
        // connected by neither kind.
        if (NetworkUtils.isNetworkAvailable(context)
                && NetworkUtils.isNetworkConnected(context)) {
            if (NetworkUtils.is4G(context)) {
                netDes = "4g/3G";
            } else if (NetworkUtils.isNetworkAvailable(context)
                    && NetworkUtils.isNetworkConnected(context)
                    && NetworkUtils.isWifi(context)) {
                netDes = "wifi";
            }
        } else {
            netDes = "none";
        }
        return netDes;
    }

    /**
     * Each listed code maps to a message plus a status-"0" report; other codes do nothing, and
     * with no listener set nothing is reported either.
     */
    private void notifyPlayError(int event) {
        if (listener == null) return;
        if (event == -2301) {
            listener.onError(event, "网络断连,且经多次重连亦不能恢复,更多重试请自行重启播放", videoUrl);
            reportPlayStart();
        } else if (event == -2305) {
            listener.onError(event, "HLS 解密 key 获取失败", videoUrl);
            reportPlayStart();
        } else if (event == 2101) {
            listener.onError(event, "当前视频帧解码失败", videoUrl);
            reportPlayStart();
        } else if (event == 2102) {
            listener.onError(event, "当前音频帧解码失败", videoUrl);
            reportPlayStart();
        } else if (event == 2103) {
            listener.onError(event, "网络断连, 已启动自动重连", videoUrl);
            reportPlayStart();
        } else if (event == 2106) {
            listener.onError(event, "硬解启动失败，采用软解", videoUrl);
            reportPlayStart();
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
    }

    @Override
    public void onClick(View v) {
        // Both play buttons only notify the listener; starting or pausing is left to it, for
        // example through togglePlay.
        if (v.getId() == R.id.start_center) {
            onPlayClicked();
        } else if (v.getId() == R.id.start) {
            onPlayClicked();
        } else if (v.getId() == R.id.superVideoView) {
            // Only a tap on the video view toggles the bottom bar; the frame's listener has no
            // branch here.
            toggleBottomView();
        } else if (v.getId() == R.id.go_back_rl || v.getId() == R.id.go_back_iv) {
            // Back always leaves fullscreen, and the isFullScreen field is updated here because
            // setFullScreen does not set it.
            setFullScreen(false);
            isFullScreen = false;
        } else if (v.getId() == R.id.fullscreen) {
            if (isFullScreen) {
                setFullScreen(false);
                isFullScreen = false;
            } else {
                setFullScreen(true);
                isFullScreen = true;
            }
        }
    }

    /**
     * The labels always update; the bar moves only when the total is non-zero. For example, 30000
     * ms of 120000 gives 30000 * 100 / 120000 = 25 percent.
     */
    private void updateProgress(int playProgress) {
        currentTimeText.setText(FormatUtil.formatTime(playProgress));
        totalTimeText.setText(FormatUtil.formatTime(totalDurationMs));
        if (totalDurationMs == 0) return;
        progressBar.setProgress(playProgress * 100 / totalDurationMs);
        // The secondary progress is given the same percentage, not the buffered amount.
        progressBar.setSecondaryProgress(playProgress * 100 / totalDurationMs);
    }

    public void togglePlay() {
        // A stream stopped by pausePlay must be started again from videoUrl; otherwise the
        // player's own state picks pause or resume.
        if (stoppedByUser) {
            replay();
        } else {
            if (player.isPlaying()) {
                pausePlay(true);
            } else {
                resumePlay();
            }
        }
    }

    private void replay() {
        // Restarts through playUrl with autoplay, which sets hasSource and a new playStartedAtMs;
        // the flag is cleared after that call.
        playUrl(videoUrl, true);
        stoppedByUser = false;
        startImage.setImageDrawable(getResources().getDrawable(R.drawable.video_player_start));
        hideStartCenter();
        hideBottomView();
    }

    /**
     * 开始继续暂停点击事件
     */
    private void onPlayClicked() {
        if (listener != null) {
            listener.onStartClick(this);
        }
    }

    /**
     * 控制底部view隐藏显示
     */
    private void toggleBottomView() {
        if (!canShowBottomView) return;
        // isShown also checks ancestors, so a bar whose parent is hidden counts as hidden and is
        // shown.
        if (bottomLayout.isShown()) {
            hideBottomView();
        } else {
            showBottomView();
        }
    }

    /**
     * 开始按钮隐藏控制
     */
    private void hideStartCenter() {
        startCenterImage.setVisibility(GONE);
    }

    private void showStartCenter() {
        startCenterImage.setVisibility(VISIBLE);
    }

    private void showBottomView() {
        bottomLayout.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onBottomViewVisibilityChanged(true);
        }
    }

    private void hideBottomView() {
        // INVISIBLE keeps the bar's space in the layout, unlike the GONE used for the spinner and
        // centre button.
        bottomLayout.setVisibility(INVISIBLE);
        if (listener != null) {
            listener.onBottomViewVisibilityChanged(false);
        }
    }

    /**
     * loading显示隐藏
     */
    private void showLoading() {
        loadingBar.setVisibility(VISIBLE);
    }

    private void hideLoading() {
        loadingBar.setVisibility(GONE);
    }

    /**
     * 显示停止界面
     */
    private void showStopState() {
        //显示暂停中
        startImage.setImageDrawable(getResources().getDrawable(R.drawable.video_player_stop));
        //显示中间播放
        showStartCenter();
        //显示底部
        showBottomView();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also runs for the setProgress calls from updateProgress; at 25 percent of 120000 ms the
        // label shows 25 * 120000 / 100 = 30000 ms.
        progressBar.setProgress(progress);
        progressBar.setSecondaryProgress(progress);
        currentTimeText.setText(FormatUtil.formatTime(progress * totalDurationMs / 100));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Playback pauses while the thumb is dragged and resumes in onStopTrackingTouch.
        player.pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The percentage is turned into a time in the player's duration unit; for example, 25
        // percent of a 120.0 duration gives 30.0, which goes to both the listener and seek.
        float time = seekBar.getProgress() * player.getDuration() / 100.0F;
        if (listener != null) {
            listener.onSeek(time);
        }
        player.seek(time);
        //滑动停止后，继续播放停止的视频
        player.resume();
        //更改控件
        startImage.setImageDrawable(getResources().getDrawable(R.drawable.video_player_start));
        // After a drag, playback always resumes, whatever the state before the drag.
        hideStartCenter();
    }


    /**
     * 全屏显示
     */
    public void setFullScreen(boolean isFullScreen) {
        // Asks a host Activity for landscape or portrait, swaps the icon, shows or hides back, and
        // sets 24dp or 18dp button margins; callers must update isFullScreen themselves.
        if (isFullScreen) {
            if (context instanceof Activity) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            fullscreenImage.setImageDrawable(getResources().getDrawable(R.drawable.video_player_small_screen));
            backImage.setVisibility(VISIBLE);
            // The cast assumes both buttons sit inside a LinearLayout in the inflated layout.
            LinearLayout.LayoutParams fullParams = (LinearLayout.LayoutParams) fullscreenImage.getLayoutParams();
            fullParams.rightMargin = DisplayUtil.dpToPx(24.0F);
            fullscreenImage.setLayoutParams(fullParams);
            LinearLayout.LayoutParams startParams = (LinearLayout.LayoutParams) startImage.getLayoutParams();
            startParams.leftMargin = DisplayUtil.dpToPx(24.0F);
            startImage.setLayoutParams(startParams);

            if (listener != null) {
                listener.onFullScreenChanged(true);
            }
        } else {
            if (context instanceof Activity) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            fullscreenImage.setImageDrawable(getResources().getDrawable(R.drawable.video_player_full_screen));
            backImage.setVisibility(GONE);
            LinearLayout.LayoutParams fullParams = (LinearLayout.LayoutParams) fullscreenImage.getLayoutParams();
            fullParams.rightMargin = DisplayUtil.dpToPx(18.0F);
            fullscreenImage.setLayoutParams(fullParams);
            LinearLayout.LayoutParams startParams = (LinearLayout.LayoutParams) startImage.getLayoutParams();
            startParams.leftMargin = DisplayUtil.dpToPx(18.0F);
            startImage.setLayoutParams(startParams);
            if (listener != null) {
                listener.onFullScreenChanged(false);
            }
        }


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // In fullscreen, the parent is told not to intercept this gesture, so a scrolling
        // container cannot take the seek bar drags.
        if (isFullScreen) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }
}
