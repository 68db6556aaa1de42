/*
 * Shows a video card: setData binds the VideoInfo and prepares a looping, muted player, setting
 * its data source only when the network is available. A background cover shows until the player
 * reports prepared, and a click on rlHomeLive opens the item's jump URL. Playback follows the
 * visible flag and playStarted: onVisibleChanged and the attach and detach callbacks pause when
 * hidden and play when shown, but only after onPrepared or onStop has set playStarted. The
 * listener callbacks also pause on progress or stop whenever visible is false.
 */
package com.cylavik.home.widget.videoseeding;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsl.base.log.RLogUtil;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.ui.video.NetworkUtils;
import com.torsavex.cylavik.bls.common.ui.video.view.GzVideoBaseView;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewVideoSeedVideoLayoutBinding;
import com.cylavik.home.entry.ToFuData;
import com.cylavik.home.utils.HomeUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Unit;

public class VideoSeedVideoView extends FrameLayout {

    /**
     * Weakly held construction context, stored in init and not read in this class.
     */
    protected WeakReference<Context> contextRef;
    /**
     * 是否可见
     */
    boolean visible;
    /**
     * 播放正式开始
     */
    boolean playStarted;
    /**
     * 播放进度
     */
    private int progress;
    /**
     * 点位置
     */
    private int position;
    /**
     * 总进度
     */
    private int duration = -1;
    /**
     * Package-visible current data; null makes bindData clear the binding and skip player setup.
     */
    @Nullable
    ToFuData.VideoInfo videoInfo;
    /**
     * Set once in init; the player callbacks use it directly.
     */
    private ViewVideoSeedVideoLayoutBinding binding;
    private Float ratio = 0.74f;
    /**
     * Written by onLoading as the inverse of its loading argument.
     */
    private boolean paused;
    /**
     * Log tag shared by progress, seek and visibility logs.
     */
    private final String tag = "VideoSeedVideoView";

    public VideoSeedVideoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public VideoSeedVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoSeedVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Order matters: data is bound before bindVideo, which reads it, and the click listener is set
     * last.
     */
    private void bindData(ViewVideoSeedVideoLayoutBinding binding, String source) {
        if (binding == null) {
            return;
        }
        if (videoInfo == null) {
            binding.setData(null);
            return;
        }
        binding.setData(videoInfo);
        bindVideo(videoInfo);
        binding.rlHomeLive.setOnClickListener(this::openJumpUrl);
    }

    private void hideLoading() {
        // 隐藏提示控件
        if (binding == null) {
            return;
        }
        // Hides the loading indicator once the player reports prepared.
        binding.viewLoading.hide();
    }

    /**
     * 视频播放监听
     */
    private void setupVideoListener() {
        if (binding == null) {
            return;
        }
        // Each bind installs a new listener, replacing the previous one.
        binding.videoView.setVideoPlayViewListener(new GzVideoBaseView.VideoPlayViewListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int playProgress) {
                RLogUtil.logTagged(tag, "playProgress =" + playProgress);
                // Keeps the largest value reported, so 3000 then 1200 leaves progress at 3000.
                if (progress < playProgress) {
                    progress = playProgress;
                }
                // A card that is no longer visible stops its video.
                if (!isVisible()) {
                    // Progress keeps arriving while hidden, so each tick pauses again until
                    // visible turns true.
                    binding.videoView.pause();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSeekComplete(int totalDuration) {
                RLogUtil.logTagged(tag, "totalDuration =" + totalDuration);
                // Stays -1 until the player reports a seek completion.
                duration = totalDuration;
            }

            @Override
            public void onPrepared() {
                // From here on, visibility changes call play(), and the cover gives way to video
                // frames.
                playStarted = true;
                hideLoading();
                binding.coverImage.setVisibility(View.GONE);
            }

            @Override
            public void onBufferingUpdate(int percent) {
            }

            @Override
            public void onStop() {
                // playStarted is set from onPrepared and onStop; afterwards becoming visible calls play()
                // on the player.
                playStarted = true;
                if (!isVisible()) {
                    binding.videoView.pause();
                }
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onLoading(boolean loading) {
                // Example: onLoading(true) sets paused to false, onLoading(false) sets it to true.
                paused = !loading;
            }

            @Override
            public void onDisconnected() {
                if (binding != null) {
                    // Shows the network-error state and hides the cover.
                    binding.setNetErr(true);
                }
                binding.coverImage.setVisibility(View.GONE);
            }

            @Override
            public void onPlayError() {
                if (binding != null) {
                    // Shows the timeout state and hides the cover.
                    binding.setTimeOut(true);
                }
                binding.coverImage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 绑定视频
     * <p>
     * 网络有效时才设置视频地址
     */
    private void bindVideo(ToFuData.VideoInfo vm) {
        // Every bind resets loop, render mode and mute before the source is set.
        binding.videoView.setLoop(true);
        binding.videoView.setRenderMode(true);
        setMute(true);

        //判断网络是否有效
        boolean isAvailable = NetworkUtils.isNetworkAvailable(getContext());
        // Without network no source is set, netErr is shown, and timeOut is reset to false on
        // every bind.
        if (isAvailable) {
            binding.videoView.setDataSource(videoInfo.getVideoUrl(), true);
        }
        binding.setNetErr(!isAvailable);
        binding.setTimeOut(false);
        // With no background image the cover's visibility is left as the previous bind left it.
        if (!TextUtils.isEmpty(vm.getVideoBgImage())) {
            binding.setImageUrl(vm.getVideoBgImage());
            binding.coverImage.setVisibility(View.VISIBLE);
        }
        // The listener is installed after setDataSource; both use the same videoInfo passed in as
        // vm.
        setupVideoListener();
    }

    private void init(Context context) {
        contextRef = new WeakReference<>(context);
        ViewVideoSeedVideoLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_video_seed_video_layout, this, true);
        this.binding = binding;
        // The starting ratio is applied before adaptLayoutRatio may replace it through
        // onRatioChanged.
        binding.layoutPic.setRatio(ratio);
        updateLayoutRatio();
    }

    private boolean isVisible() {
        return visible;
    }

    /**
     * 直播间  跳转 逻辑
     */
    private void openJumpUrl(View view) {
        // Opens the jump URL in the current activity, passing empty strings for the three
        // remaining arguments.
        if (videoInfo == null) {
            return;
        }
        /* 跳转 */
        Common.getService(OpenAPIService.class).openNativePage(Common.getInstance().getCurrentActivity(),
                videoInfo.getJumpUrl(),
                "",
                "",
                "");
    }

    private kotlin.Unit onRatioChanged(Float ratio) {
        this.ratio = ratio;
        return null;
    }

    /**
     * 重新计算图片区域比例
     */
    private void updateLayoutRatio() {
        // Passes the constant 1.375 and the current ratio; onRatioChanged stores the result.
        HomeUtils.INSTANCE.adaptLayoutRatio(binding.layoutPic, 1.375F, ratio, this::onRatioChanged);
    }

    /**
     * 页面 view 添加 到window
     * <p>
     * 已开始过播放时继续播放
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (binding == null) {
            return;
        }
        GzVideoBaseView videoView = binding.videoView;
        // Attaching sets visible to true and calls play() only once playback has started.
        if (videoView != null) {
            // Attaching marks the view visible and calls play() once playback has started,
            // matching onVisibleChanged for visibleChange being true.
            visible = true;
            if (playStarted) {
                videoView.play();
            }
        }
    }

    /**
     * 旋转屏幕生命周期
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the picture ratio after a configuration change.
        updateLayoutRatio();
    }

    /**
     * 页面 view 脱离 window
     * <p>
     * 暂停视频播放
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (binding == null) {
            return;
        }
        GzVideoBaseView videoView = binding.videoView;
        if (videoView != null) {
            // Detaching marks the view invisible and calls pause(), matching onVisibleChanged for
            // visibleChange being false.
            visible = false;
            videoView.pause();
        }
    }

    /**
     * 拦截所有触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Every touch event, including the first down, is taken from the children and goes to this
        // view's own onTouchEvent.
        return true;
    }

    /**
     * 可见性变化时控制视频播放
     *
     * @param v               当前视图
     * @param threshold
     * @param extraData       可带 position
     * @param visibleChange   是否可见
     * @param changeTimeStamp
     */
    public void onVisibleChanged(@Nullable View v, int threshold, @Nullable Map<String, Object> extraData, boolean visibleChange, long changeTimeStamp) {
        LogHelper.d(tag, "onVisibleChangeByThreshold: isVisible = " + visibleChange);
        if (!EmptyUtil.isEmpty(extraData)) {
            try {
                // The value is cast to Integer and unboxed: a missing key throws
                // NullPointerException and a non-Integer throws ClassCastException, and both are
                // caught, leaving position unchanged.
                position = (int) extraData.get("position");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Set before play or pause so listener callbacks see the new state.
        visible = visibleChange;
        // Visible: play() only after playStarted is set. Invisible: pause() is called whether or
        // not playback has started.
        if (visibleChange) {
            if (playStarted) {
                binding.videoView.play();
            }
        } else {
            binding.videoView.pause();
        }
    }

    public void pausePlayback() {
        // Releases the video view's player instead of only pausing it.
        binding.videoView.release();
    }

    public void setData(@Nullable ToFuData.VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
        // Rebinds the card and its player whenever new data arrives.
        bindData(binding, "video_seed_video");
    }

    public void setMute(boolean mute) {
        if (binding == null) {
            return;
        }
        // bindVideo calls this with true on every bind, so an unmute must be repeated after each
        // setData.
        binding.videoView.setMute(mute);
    }

}
