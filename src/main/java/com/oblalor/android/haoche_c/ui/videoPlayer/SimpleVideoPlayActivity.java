/*
 * Plays one video full screen from the URL passed in the intent and records page-load and
 * playback-error tracking. initViews reads the extras and stores the tracking id under a fixed key
 * for the page-load track; onStop removes that entry. It then attaches the player listener, starts
 * playback and sizes the player to the screen. The listener switches between portrait and
 * full-screen layouts and keeps mIsFullScreen current; the back key uses that flag to leave full
 * screen before closing the page. Playback is paused in onPause and the player is released in
 * onDestroy.
 */
package com.oblalor.android.haoche_c.ui.videoPlayer;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torsavex.awesome.utils.android.NotchScreenUtil;
import com.example.videoplayer.listener.SuperVideoPlayerListener;
import com.example.videoplayer.view.StandardGZSuperVideoView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.framework.core.track.TkPMtiRecordInstance;
import com.cylavik.framework.core.views.SimpleDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频播放页
 */
public class SimpleVideoPlayActivity extends GZBaseActivity implements View.OnClickListener {
    private StandardGZSuperVideoView mStandardGZSuperVideoView;
    private LinearLayout mBackLl;
    /**
     * The screen size is read once in initViews and reused for each layout change.
     */
    private int height;
    private int width;
    /**
     * Set only by onFullScreenChanged and read by onBackPressedImpl.
     */
    private boolean mIsFullScreen;
    private String url;
    private String mTkPmti;
    /**
     * The same key links the put in initViews, the page-load track's parent lookup and the remove
     * in onStop.
     */
    private final String mMtiPageKey = "native_video";

    @Override
    protected void preHandle() {
        super.preHandle();
        // 全屏设置
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature only works before content is set, and setContentView is called
        // later, in initViews.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_simple_video_player);
        mStandardGZSuperVideoView = findViewById(R.id.cylavikVideoPlayer);
        mStandardGZSuperVideoView.setBackImage(getResources().getDrawable(R.drawable.video_player_close));
        mBackLl = findViewById(R.id.layout_back);
        mBackLl.setOnClickListener(this);
        url = getIntent().getStringExtra("videoUrl");
        mTkPmti = getIntent().getStringExtra("tk_p_mti");
        // Stored before the page-load track is built, so setParentMtiByKey can find the id under
        // this key.
        TkPMtiRecordInstance.getInstance().put(mMtiPageKey, mTkPmti);
        new DefaultPageLoadTrack(PageType.VIDEO, this).setParentMtiByKey(mMtiPageKey).asyncCommit();
        // The listener is attached before playUrl, so the start and error callbacks of this
        // playback reach it.
        initPlayVideo();
        //设置打点信息
        mStandardGZSuperVideoView.setTrackInfo(getClass().getName(), "", mTkPmti);
        mStandardGZSuperVideoView.playUrl(url, true);
        height = DisplayUtil.getScreenHeight();
        width = DisplayUtil.getScreenWidth();
        // With a screen of 1080 by 1920, the player gets 1080 wide and 1920 high here.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, height);
        mStandardGZSuperVideoView.setLayoutParams(param);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the entry put in initViews. The entry is only put there, so coming back to the
        // page does not add it again.
        TkPMtiRecordInstance.getInstance().remove(mMtiPageKey);
    }

    private void showNetDialog() {
        // A dialog of type 2: the positive button resumes playback, and the negative button's
        // listener does nothing.
        new SimpleDialog.Builder(this)
                .setType(2)
                .setTitle("正在用流量播放")
                .setPositiveButton("继续播放", new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {
                        mStandardGZSuperVideoView.resumePlay();
                    }
                })
                .setNegativeButton("取消", new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {

                    }
                }).create().show();
    }

    private void initPlayVideo() {
        mStandardGZSuperVideoView.setVideoPlayListener(new SuperVideoPlayerListener() {
            @Override
            public void onProgressUpdate(int percent) {
            }

            @Override
            public void onPlayStart() {
                // Runs the interface's default handling before the page's own step.
                SuperVideoPlayerListener.super.onPlayStart();
                mStandardGZSuperVideoView.setVideoViewBackground(false);
            }

            @Override
            public void onPlayFinish() {
                SuperVideoPlayerListener.super.onPlayFinish();
                mStandardGZSuperVideoView.hideAllControls();
            }

            @Override
            public void onFullScreenChanged(boolean isFullScreen) {
                if (isFullScreen) { // 全屏
                    mIsFullScreen = true;
                    // Width and height are swapped, so the 1080 by 1920 example becomes 1920 wide
                    // and 1080 high. The back row is hidden while in full screen.
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(height, width);
                    mStandardGZSuperVideoView.setLayoutParams(param);
                    mBackLl.setVisibility(View.GONE);
                } else { //竖屏
                    mIsFullScreen = false;
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, height);
                    // On screens with a notch, the portrait layout keeps a 25dp bottom margin;
                    // otherwise the margins are reset to zero, so a margin set earlier does not
                    // remain.
                    if (NotchScreenUtil.hasNotch(SimpleVideoPlayActivity.this)) {
                        param.setMargins(0, 0, 0, DisplayUtil.dip2px(25f));
                    } else {
                        param.setMargins(0, 0, 0, 0);
                    }
                    mStandardGZSuperVideoView.setLayoutParams(param);
                    mBackLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayError(int errorCode, String errorMessage, String url) { // 播放失败统计
                SuperVideoPlayerListener.super.onPlayError(errorCode, errorMessage, url);
                // The error code is turned into a string because the map only holds strings; the
                // URL reported is the one passed to the callback.
                Map<String, String> map = new HashMap<>();
                map.put("videoUrl", url);
                map.put("errorMessage", errorMessage);
                map.put("errorCode", errorCode + "");
                SentryTrack.trackEvent("视频播放失败", "h5_video", map);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The null checks here and in onDestroy cover the case where the activity pauses or is
        // destroyed before initViews has set the player.
        if (mStandardGZSuperVideoView != null) {
            mStandardGZSuperVideoView.pausePlay(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mStandardGZSuperVideoView != null) {
            mStandardGZSuperVideoView.release();
        }
    }

    @Override
    public boolean onBackPressedImpl() {
        // In full screen, back only leaves full screen and consumes the event; a second press
        // closes the page through the base handling.
        if (mIsFullScreen) {
            mStandardGZSuperVideoView.setFullScreen(false);
            return true;
        }
        return super.onBackPressedImpl();
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.VIDEO;
    }

    @Override
    public void onClick(View v) {
        // Only the back row is handled here; it closes the page.
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;
        }
    }
}
