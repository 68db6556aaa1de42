/*
 * Wraps a TXVodPlayer that renders into a TXCloudVideoView, and adds a bottom control bar (start
 * button, time labels, seek bar, fullscreen button), a centre start button, a loading spinner and
 * a back button. Callers start playback through play. From then on the player drives the UI
 * through onPlayEvent: progress events move the seek bar and time labels, loading events toggle
 * the spinner, and every event is then passed to notifyError. Play time and failures are reported
 * through VideoPlayTrack, using startTimeMillis as an open span that startPlay opens only for
 * autoplay. Most state changes are forwarded to an optional SuperVideoPlayerListener, and clicks
 * on the start buttons only reach that listener, so the host must call togglePlay to pause or
 * resume.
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
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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

public class LiveVideoPlayerView extends RelativeLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, ITXVodPlayListener {

    /**
     * Created once by initPlayer during construction and stopped by release.
     */
    private TXVodPlayer vodPlayer;
    private TXVodPlayConfig vodConfig;
    private TXCloudVideoView cloudVideoView;
    private LinearLayout bottomLayout;
    private ImageView startButton;
    private TextView currentTimeText;
    private SeekBar seekBar;
    private TextView totalTimeText;
    private ImageView fullScreenButton;
    private ProgressBar loadingProgress;
    private ImageView startCenterButton;
    private ImageView backButton;
    private Context context;
    private SuperVideoPlayerListener playerListener;

    /**
     * Last values read from progress events, in milliseconds; -1 means no event yet, so the first
     * reported value always differs and is applied.
     */
    private int playableDurationMs = -1;
    private int playProgressMs = -1;
    private int durationMs = -1;
    /**
     * Set by startPlay and cleared by play-begin or loading-end events; while it is true,
     * pausePlay stops the player instead of pausing it.
     */
    private boolean isPlayStarted;
    private boolean isFullScreen;
    /**
     * Comes from the fullScreen XML attribute and only decides whether the fullscreen button is
     * shown.
     */
    private boolean fullScreenAttr;
    /**
     * When false, toggleBottomView does nothing, so taps on the video never show or hide the bar.
     */
    private boolean canShowBottomView = true;
    /**
     * Length in milliseconds of both bar slide animations.
     */
    private int animationDuration = 250;
    /**
     * Kept so that a running slide can be cancelled before a new one starts.
     */
    private TranslateAnimation hideBottomAnimation;
    private TranslateAnimation showBottomAnimation;
    /**
     * Set when pausePlay fully stopped the player; togglePlay then restarts currentUrl instead of
     * resuming.
     */
    private boolean isStoppedByUser;
    /**
     * Last URL given to startPlay; resumeAfterStop reuses it and it is sent with every tracking
     * report.
     */
    private String currentUrl;
    /**
     * Wall-clock time at which an autoplay started; 0 means no span is open, and then nothing is
     * reported.
     */
    private long startTimeMillis;
    private long endTimeMillis;
    /**
     * Set by setTrackInfo and passed unchanged to VideoPlayTrack; they stay null if setTrackInfo
     * is never called.
     */
    private String trackReferer;
    private String trackCategory;
    private String trackName;

    /**
     * With no attribute set, fullScreenAttr stays false, so the fullscreen button starts hidden.
     */
    public LiveVideoPlayerView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public LiveVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The attribute is read before initView because initView uses it to set the button's
        // visibility; the finally block recycles the TypedArray even if reading fails.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StandardGZSuperVideoView);
        try {
            fullScreenAttr = typedArray.getBoolean(R.styleable.StandardGZSuperVideoView_fullScreen, false);
        } finally {
            typedArray.recycle();
        }
        initView(context);
    }

    /**
     * Same steps as the two-argument constructor, also passing defStyleAttr to the superclass.
     */
    public LiveVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StandardGZSuperVideoView);
        try {
            fullScreenAttr = typedArray.getBoolean(R.styleable.StandardGZSuperVideoView_fullScreen, false);
        } finally {
            typedArray.recycle();
        }
        initView(context);
    }

    /**
     * Inflates the layout into this view and makes this object the listener for every click and
     * seek bar change. The layout must contain every id looked up here, since the results are used
     * without null checks.
     */
    private void initView(Context ctx) {
        LayoutInflater.from(ctx).inflate(R.layout.layout_live_video_player_view, this, true);
        cloudVideoView = (TXCloudVideoView) findViewById(R.id.superVideoView);
        bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
        startButton = (ImageView) findViewById(R.id.start);
        currentTimeText = (TextView) findViewById(R.id.current);
        seekBar = (SeekBar) findViewById(R.id.progress);
        totalTimeText = (TextView) findViewById(R.id.total);
        fullScreenButton = (ImageView) findViewById(R.id.fullscreen);
        loadingProgress = (ProgressBar) findViewById(R.id.loading);
        startCenterButton = (ImageView) findViewById(R.id.start_center);
        backButton = (ImageView) findViewById(R.id.go_back_iv);

        startCenterButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        cloudVideoView.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        backButton.setOnClickListener(this);
        // The back icon and its container both get this listener, but onClick only acts on the
        // container id go_back_rl.
        findViewById(R.id.go_back_rl).setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);

        initPlayer(getContext());
        if (fullScreenAttr == true) {
            fullScreenButton.setVisibility(VISIBLE);
        } else {
            fullScreenButton.setVisibility(GONE);
        }
    }

    public void setVideoPlayListener(SuperVideoPlayerListener listener) {
        this.playerListener = listener;
    }

    public void play(String videoUrl,boolean autoPlay) {
        startPlay(videoUrl,autoPlay);
    }

    /**
     * If no play-begin or loading-end event has come since startPlay, the player is stopped and
     * isStoppedByUser is set, so the next togglePlay restarts the URL. Otherwise the player is
     * paused in place. In both cases the stopped icon and the centre button are shown, and the
     * listener gets isManual.
     */
    public void pausePlay(boolean isManual) {
        if (null == vodPlayer)
            return;
        if (isPlayStarted) {
            vodPlayer.stopPlay(false);
            if (playerListener != null) {
                playerListener.onPause(isManual);
            }
            hideLoading();
            isStoppedByUser = true;
        } else {
            vodPlayer.pause();
        }
        if (playerListener != null)
            playerListener.onPause(isManual);
        startButton.setImageDrawable(getResources().getDrawable(R.drawable.video_player_stop));
        showStartCenter();
    }

    /**
     * Resumes paused playback and shows the playing icon. It leaves isStoppedByUser unchanged,
     * which is why togglePlay uses resumeAfterStop after a full stop.
     */
    public void resumePlay() {
        if (null == vodPlayer) {
            return;
        }
        vodPlayer.resume();
        startButton.setImageDrawable(getResources().getDrawable(R.drawable.video_player_start));
        hideStartCenter();
    }

    /**
     * Passes the position straight to the player, in the same unit onStopTrackingTouch computes
     * from getDuration.
     */
    public void setSeek(float time) {
        vodPlayer.seek(time);
    }

    public boolean isPlaying() {
        if (null == vodPlayer) {
            return false;
        } else {
            return vodPlayer.isPlaying();
        }
    }

    /**
     * Stops playback with the flag true and then destroys the render view; each step is
     * null-guarded.
     */
    public void release() {
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
        }
        if (cloudVideoView != null) {
            cloudVideoView.onDestroy();
        }
    }

    public void setTrackInfo(String referer, String category, String name) {
        trackReferer = referer;
        trackCategory = category;
        trackName = name;
    }

    /**
     * Hides the spinner, the centre button and the bar without touching the player; the bar
     * becomes INVISIBLE, so it keeps its space in the layout.
     */
    public void resetUi() {
        hideLoading();
        hideBottomLayout();
        hideStartCenter();
    }

    /**
     * When isBlack is true, shape_video_bg is applied only below Android N; passing false clears
     * the background on every version.
     */
    public void setVideoViewBackground(boolean isBlack){
       if(cloudVideoView!=null&&cloudVideoView.getVideoView()!=null){
           if(isBlack){
               if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                   cloudVideoView.getVideoView().setBackground(getResources().getDrawable(R.drawable.shape_video_bg));
               }
           }else{
               cloudVideoView.getVideoView().setBackground(null);
           }
       }
    }

    public void setBackImage(Drawable drawable){
        backButton.setImageDrawable(drawable);
    }
    public void setCanShowBottomView(boolean canShowBottomView) {
        this.canShowBottomView = canShowBottomView;
    }

    /**
     * The early return stops a second call from replacing the player. The cache lives in txcache
     * under external storage, is created if missing and holds at most 5 items, and the config is
     * set before any playback starts.
     */
    private void initPlayer(Context ctx) {
        if(vodPlayer!=null){
           return;
        }
        vodPlayer =  new TXVodPlayer(ctx);
        vodConfig = new TXVodPlayConfig();
        // 设置缓存路径
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/txcache";
        vodConfig.setCacheFolderPath(filePath);
        VideoUtils.ensureDirectory(filePath);
        vodConfig.setMaxCacheItems(5);
        vodPlayer.setConfig(vodConfig);
        // fill the whole view
        vodPlayer.setRenderMode(0);
    }

    /**
     * The spinner, currentUrl and isPlayStarted change before the null check, so they are updated
     * even if no player exists. With autoPlay false the stream is prepared but the UI shows the
     * paused state; with autoPlay true the spinner stays until an event hides it.
     */
    private void startPlay(String videoUrl,boolean autoPlay) {
        showLoading();
        currentUrl = videoUrl;
        isPlayStarted = true;
        if (null == vodPlayer) {
            return;
        }
        // The listener and render view are bound again on every start.
        vodPlayer.setVodListener(this);
        vodPlayer.setPlayerView(cloudVideoView);
        vodPlayer.setAutoPlay(autoPlay);
        vodPlayer.startPlay(videoUrl); // 播放地址
        if(!autoPlay){
            startButton.setImageDrawable(getResources().getDrawable(R.drawable.video_player_stop));
            showStartCenter();
            showBottomLayout();
            hideLoading();
        }else{
            // Opens the play-time span that reportPlayEnd closes when the play-begin event
            // arrives.
            startTimeMillis = System.currentTimeMillis();
            startButton.setImageDrawable(getResources().getDrawable(R.drawable.video_player_start));
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        switch (event) {
            case 2004: // play begin
                hideLoading();
                // Clearing this flag makes later pausePlay calls pause rather than stop.
                isPlayStarted = false;
                isStoppedByUser = false;
                if (playerListener != null) {
                    playerListener.onPlayBegin();
                    // Runs only when a listener is set. For example, a start at 1000 ms and a
                    // begin event at 3500 ms report 2500 ms as the play time.
                    reportPlayEnd();
                }
                break;
            case 2007: // loading
                showLoading();
                if (playerListener != null) {
                    playerListener.onLoading();
                }
                break;
            case 2014: // loading end
                hideLoading();
                isPlayStarted = false;
                isStoppedByUser = false;
                if (playerListener != null) {
                    playerListener.onLoadingEnd();
                }
                break;

            case 2005: // progress
                // The listener hears about the total duration only when it changes.
                int duration = param.getInt("EVT_PLAY_DURATION_MS");//总时长ms
                if (durationMs != duration) {
                    durationMs = duration;
                    if (playerListener != null) {
                        playerListener.onDuration(durationMs);
                    }
                }
                int playable=param.getInt("EVT_PLAYABLE_DURATION_MS"); //缓冲时长ms
                if (playableDurationMs != playable) {
                    if (playable > 0) {
                        playableDurationMs = playable;
                        // Secondary progress is a percentage of the total duration, e.g. 30000 ms
                        // buffered of 120000 ms gives 25. durationMs is still -1 until the first
                        // progress event, and a reported duration of 0 leaves it unchanged.
                        if (durationMs != 0) {
                            seekBar.setSecondaryProgress(playableDurationMs*100/durationMs);
                        }
                        if(playerListener!=null){
                            playerListener.onPlayableDuration(playableDurationMs);
                        }
                    }
                }
                // A position of zero or less is ignored, so the UI is not updated for a position
                // of 0.
                int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                if (playProgressMs != progress) {
                    if (progress > 0) {
                        // Compares whole seconds using integer division. After 4200 ms, a new
                        // value of 6100 gives 6 - 4 = 2 and hides the spinner, while 5300 gives 1
                        // and leaves it. On the first event, -1/1000 is 0, so 2500 gives 2.
                        if(progress/1000-playProgressMs/1000>1){
                            hideLoading();
                       }
                        playProgressMs = progress;
                        updateProgress(playProgressMs);
                        if (playerListener != null) {
                            playerListener.onProgress(playProgressMs);
                        }
                    }
                }
                break;
            case 2006: // play end
                // If the player still reports playing, the end event is ignored, and the return
                // also skips notifyError.
                if (isPlaying()) {
                    return;
                }

                showStopState();

                if (playerListener != null) {
                    playerListener.onPlayEnd();
                }

                break;
            case -2301: // network disconnected
                if(playerListener!=null){
                    playerListener.onNetDisconnect();
                }
                break;
        }

        notifyError(event);
    }

    /**
     * Reports only while a span is open and not negative, and always resets startTimeMillis to 0
     * so that a later begin event does not report the same span again.
     */
    private void reportPlayEnd() {
        endTimeMillis = System.currentTimeMillis();
        if (startTimeMillis != 0) {
            if ((endTimeMillis - startTimeMillis) >= 0) {
                VideoPlayTrack.reportPlayTime(trackCategory, trackName, currentUrl, "1", getNetDes(), trackReferer, endTimeMillis - startTimeMillis);
            }
        }
        startTimeMillis = 0;
    }

    /**
     * Unlike reportPlayEnd, this leaves startTimeMillis set. Each error event in the same span
     * sends another failure report, and a later begin event still reports the elapsed time.
     */
    private void reportPlayError() {
        endTimeMillis = System.currentTimeMillis();
        if (startTimeMillis != 0) {
            // As in reportPlayEnd, negative spans, for example after a clock change, are skipped.
            if ((endTimeMillis - startTimeMillis) >= 0) {
                if (!TextUtils.isEmpty(currentUrl)) {
                    VideoPlayTrack.reportPlayFailure(trackCategory, trackName, currentUrl, "0", getNetDes(), trackReferer);
                }
            }
        }
    }

    /**
     * Returns "none" when the network is unavailable or not connected. Mobile is checked before
     * wifi, and any other connected type gives an empty string.
     */
    private String getNetDes() {
        if (NetworkUtils.isNetworkAvailable(context) && NetworkUtils.isNetworkConnected(context)) {
            if (NetworkUtils.isMobileConnected(context)) {
                return "4g/3G";
            } else if (NetworkUtils.isNetworkAvailable(context) && NetworkUtils.isNetworkConnected(context) && NetworkUtils.isWifi(context)) {
                return "wifi";
            } else {
                return "";
            }
        } else {
            return "none";
        }
    }

    /**
     * Without a listener this returns before reportPlayError, so failures are tracked only when a
     * listener is set. Each listed code sends its own fixed message along with currentUrl,
     * followed by a failure report.
     */
    private void notifyError(int event) {
        if (playerListener == null) return;

        if (event == -2301) {
            playerListener.onError(event, "网络断连,且经多次重连亦不能恢复,更多重试请自行重启播放", currentUrl);
            reportPlayError();
        } else if (event == -2305) {
            playerListener.onError(event, "HLS 解密 key 获取失败", currentUrl);
            reportPlayError();
        } else if (event == 2101) {
            playerListener.onError(event, "当前视频帧解码失败", currentUrl);
            reportPlayError();
        } else if (event == 2102) {
            playerListener.onError(event, "当前音频帧解码失败", currentUrl);
            reportPlayError();
        } else if (event == 2103) {
            playerListener.onError(event, "网络断连, 已启动自动重连", currentUrl);
            reportPlayError();
        } else if (event == 2106) {
            playerListener.onError(event, "硬解启动失败，采用软解", currentUrl);
            reportPlayError();
        }
    }

    /**
     * Network status updates are ignored.
     */
    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    /**
     * The video area toggles the bar, and the back container always leaves fullscreen.
     * isFullScreen is tracked here instead of being read from the screen orientation, so calling
     * switchOrientation directly does not update it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start_center) {
            notifyStartClick();
        } else if (id == R.id.start) {
            notifyStartClick();
        } else if (id == R.id.superVideoView) {
            toggleBottomView();
        } else if (id == R.id.go_back_rl) {
            switchOrientation(false);
            isFullScreen = false;
        } else if (id == R.id.fullscreen) {
            if (isFullScreen == true) {
                switchOrientation(false);
                isFullScreen = false;
            } else {
                switchOrientation(true);
                isFullScreen = true;
            }
        }
    }

    /**
     * The labels are updated even when the duration is 0; the return only guards the division. For
     * example, 45000 of 180000 ms sets the bar to 25.
     */
    private void updateProgress(int progress) {
        currentTimeText.setText(FormatUtil.formatTime(progress));
        totalTimeText.setText(FormatUtil.formatTime(durationMs));
        if (durationMs == 0) return;
        seekBar.setProgress(progress * 100 / durationMs);
    }

    /**
     * vodPlayer is used without a null check. The choice is restart after a full stop, otherwise
     * pause if playing, otherwise resume.
     */
    public void togglePlay() {
        if(isStoppedByUser){
            resumeAfterStop();
        }else {
            if (vodPlayer.isPlaying()) {
                pausePlay(true);
            } else {
                resumePlay();
            }
        }
    }

    /**
     * play sets isPlayStarted to true again, so the next pausePlay before a begin event stops the
     * player once more.
     */
    private void resumeAfterStop() {
        play(currentUrl,true);
        isStoppedByUser = false;
        startButton.setImageDrawable(getResources().getDrawable(R.drawable.video_player_start));
        hideStartCenter();
    }

    private void notifyStartClick() {
        if (playerListener != null) {
            playerListener.onStartClick(this);
        }
    }

    /**
     * The listener gets the visibility the bar is about to have, before the animation starts.
     */
    public void toggleBottomView() {
        if (!canShowBottomView) {
            return;
        }
        if (playerListener != null) {
            playerListener.onBottomViewToggle(!bottomLayout.isShown());
        }
        if (bottomLayout.isShown()) {
            hideBottomView();
        } else {
            showBottomView();
        }
    }

    /**
     * The bar slides up from below by the gap between its top edge on screen and the screen
     * height; for example, a 1920 px screen with the bar top at 1800 starts it 120 px lower. It
     * becomes visible at once.
     */
    public void showBottomView() {
        int[] location = new int[2];
        bottomLayout.getLocationOnScreen(location);
        if (showBottomAnimation != null) showBottomAnimation.cancel();
        showBottomAnimation = new TranslateAnimation(0, 0, Math.abs(DisplayUtil.getScreenHeight() - location[1]), 0);
        showBottomAnimation.setDuration(animationDuration);
        bottomLayout.startAnimation(showBottomAnimation);
        bottomLayout.setVisibility(VISIBLE);
    }

    /**
     * The bar slides down by the same gap and only becomes GONE when the animation ends, so it
     * stays visible while it moves.
     */
    private void hideBottomView() {
        int[] location = new int[2];
        bottomLayout.getLocationOnScreen(location);
        if (hideBottomAnimation != null) hideBottomAnimation.cancel();
        hideBottomAnimation = new TranslateAnimation(0, 0, 0, Math.abs(DisplayUtil.getScreenHeight() - location[1]));
        hideBottomAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomLayout.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        hideBottomAnimation.setDuration(animationDuration);
        bottomLayout.startAnimation(hideBottomAnimation);
    }

    public void hideStartCenter() {
        startCenterButton.setVisibility(GONE);
    }

    public void showStartCenter() {
        startCenterButton.setVisibility(VISIBLE);
    }

    private void showBottomLayout() {
        bottomLayout.setVisibility(VISIBLE);
    }

    /**
     * Unlike hideBottomView, this hides at once and uses INVISIBLE, not GONE.
     */
    private void hideBottomLayout() {
        bottomLayout.setVisibility(INVISIBLE);
    }

    private void showLoading() {
        loadingProgress.setVisibility(VISIBLE);
    }

    private void hideLoading() {
        loadingProgress.setVisibility(GONE);
    }

    /**
     * Shows the paused look once playback ends: the stopped icon, the centre button and the bar.
     */
    private void showStopState() {
        startButton.setImageDrawable(getResources().getDrawable(R.drawable.video_player_stop));

        showStartCenter();

        showBottomLayout();
    }

    /**
     * Returns -1 until the first progress event.
     */
    public int getPlayDuration() {
        return durationMs;
    }

    /**
     * Also runs when updateProgress calls setProgress. Setting the secondary progress to the same
     * value replaces the buffer indicator. For example, 40 of a 150000 ms duration shows 60000 ms.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar.setProgress(progress);
        this.seekBar.setSecondaryProgress(progress);
        currentTimeText.setText(FormatUtil.formatTime(progress * durationMs / 100));
    }

    /**
     * Pausing during a drag keeps progress events from moving the thumb under the finger.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        vodPlayer.pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The target is the percentage times the player's own duration divided by 100; for
        // example, 50 with a duration of 120 gives 60.
        float duration = (seekBar.getProgress() * vodPlayer.getDuration()) / 100;
        vodPlayer.seek(duration);
        vodPlayer.resume();
        startButton.setImageDrawable(getResources().getDrawable(R.drawable.video_player_start));
        hideStartCenter();
    }

    /**
     * Orientation is requested only when the context is an Activity, but the icon, back button,
     * margins and listener update either way. The margins are 24 dp in fullscreen and 18 dp
     * otherwise, and the casts require both buttons to sit in a LinearLayout.
     */
    public void switchOrientation(boolean fullscreen) {
        if (fullscreen) {
            if (context instanceof Activity) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.video_player_small_screen));
            backButton.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams fullScreenLayoutParams = (LinearLayout.LayoutParams) fullScreenButton.getLayoutParams();
            fullScreenLayoutParams.rightMargin = DisplayUtil.dpToPx(24);
            fullScreenButton.setLayoutParams(fullScreenLayoutParams);
            LinearLayout.LayoutParams startButtonLayoutParams = (LinearLayout.LayoutParams) startButton.getLayoutParams();
            startButtonLayoutParams.leftMargin = DisplayUtil.dpToPx(24);
            startButton.setLayoutParams(startButtonLayoutParams);
            if (playerListener != null) {
                playerListener.onFullScreenChanged(true);
            }
        } else {
            if (context instanceof Activity) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.video_player_full_screen));
            backButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams fullScreenLayoutParams = (LinearLayout.LayoutParams) fullScreenButton.getLayoutParams();
            fullScreenLayoutParams.rightMargin = DisplayUtil.dpToPx(18);
            fullScreenButton.setLayoutParams(fullScreenLayoutParams);
            LinearLayout.LayoutParams startButtonLayoutParams = (LinearLayout.LayoutParams) startButton.getLayoutParams();
            startButtonLayoutParams.leftMargin = DisplayUtil.dpToPx(18);
            startButton.setLayoutParams(startButtonLayoutParams);
            if (playerListener != null) {
                playerListener.onFullScreenChanged(false);
            }
        }
    }

}
