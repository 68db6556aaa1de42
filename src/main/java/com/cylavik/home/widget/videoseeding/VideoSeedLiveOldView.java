/*
 * Shows a video seed card with a cover area whose aspect ratio adapts to configuration, plus a
 * muted CDN live player driven by on-screen visibility. setData binds the VideoInfo and, when it
 * asks for CDN, installs a player listener. onVisibilityChanged records visibility, then
 * updateCdnPlayback plays the stream when on screen and takes a snapshot when off. A play error
 * while visible calls refreshFunc with false at once; off screen it sets pendingRefresh, and the
 * next on-screen call invokes refreshFunc with true and clears the flag.
 */
package com.cylavik.home.widget.videoseeding;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.cylavik.bls.common.ui.video.view.GzCDNBaseView;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewVideoSeedLiveOldLayoutBinding;
import com.cylavik.home.entry.ToFuData;
import com.cylavik.home.utils.HomeUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VideoSeedLiveOldView extends FrameLayout {

    protected WeakReference<Context> contextRef;
    private ViewVideoSeedLiveOldLayoutBinding binding;
    /**
     * Last on-screen state from onVisibilityChanged; the player listener reads it to choose
     * between snapshot, immediate refresh and deferred refresh.
     */
    private boolean visible;
    @Nullable
    private ToFuData.VideoInfo videoInfo;
    /**
     * Cover aspect ratio, 0.74 until the adaptLayoutRatio callback stores a new value.
     */
    private Float ratio = 0.74f;
    private Function1<Boolean, Unit> refreshFunc;

    /**
     * Set when playback failed off screen; consumed on the next on-screen visibility call that has
     * non-null data.
     */
    boolean pendingRefresh =false;

    public VideoSeedLiveOldView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VideoSeedLiveOldView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoSeedLiveOldView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only configures the player; playback starts later in updateCdnPlayback once the view is on
     * screen.
     */
    private void bindData(ViewVideoSeedLiveOldLayoutBinding binding) {
        if (binding == null) {
            return;
        }
        if (videoInfo == null) {
            binding.setData(null);
        } else {
            binding.setData(videoInfo);
            if (videoInfo.showCDN()) {
                setupCdnPlayer("video_seed_live");
            }
        }
    }

    private void updateCdnPlayback(boolean isOnScreen) {
        LogHelper.d("GzCDNPlayerWrapper VideoSeedLiveView " + this.hashCode() + "onVisibleChangeByThreshold: " + isOnScreen + " , showCDNView: " + canShowCdn());
        // 仅直播样式才控制CDN播放
        if (canShowCdn() && videoInfo.showCDN()) {
            if (isOnScreen) {
                binding.viewCdnVideo.play(videoInfo.getVideoUrl(), true);
                String liveFitType = videoInfo.getLiveFitType();
                // "widthFit" turns render fill mode on; any other value, null included, turns it
                // off.
                if ("widthFit".equals(liveFitType)) {
                    binding.viewCdnVideo.setRenderFillMode(true);
                } else {
                    binding.viewCdnVideo.setRenderFillMode(false);
                }
            } else {
                // Off screen, the stream is replaced by a snapshot frame.
                binding.viewCdnVideo.takeSnapShot();
            }
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the cover ratio after rotation or another configuration change.
        updateRatio();
    }

    /**
     * CDN playback applies only to items that are neither static nor dynamic images.
     */
    private boolean canShowCdn() {
        return videoInfo != null && !videoInfo.isStaticImage() && !videoInfo.isDynamicImage();
    }

    public void onVisibilityChanged(@androidx.annotation.Nullable View item, int position, @androidx.annotation.Nullable Map<String, Object> extra, boolean isOnScreen, long playDuration) {
        // Stored before updateCdnPlayback so listener callbacks fired during play see the new
        // state.
        this.visible = isOnScreen;
        LogHelper.d("GzCDNPlayerWrapper VideoSeedLiveView " + this.hashCode() + " onVisibleChangeByThreshold: " + isOnScreen);
        updateCdnPlayback(isOnScreen);
        if (isOnScreen) {
            if (videoInfo == null) {
                return;
            }
            // 执行刷新
            if (pendingRefresh && refreshFunc !=null) {
                LogHelper.e("VideoSeedLiveView onPlayError: 直播间结束执行刷新");
                refreshFunc.invoke(Boolean.TRUE);
                pendingRefresh =false;
            }
        }
    }

    public void setData(@androidx.annotation.Nullable ToFuData.VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
        bindData(binding);
    }

    public void setRefreshFunc(@NotNull Function1<Boolean, Unit> refreshFunc) {
        this.refreshFunc = refreshFunc;
    }

    private void setupCdnPlayer(String scene) {
        if (binding == null) {
            return;
        }
        // A newly bound item starts with no deferred refresh left over from the previous one.
        pendingRefresh =false;
        binding.viewCdnVideo.setMute(true);
        binding.viewCdnVideo.setCDNPlayListener(new GzCDNBaseView.CDNPlayViewListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onRendered() {
                // If a frame renders while off screen, a snapshot is taken, matching what
                // updateCdnPlayback does on leaving the screen.
                if (!visible) {
                    binding.viewCdnVideo.takeSnapShot();
                }
            }

            @Override
            public void onDisconnected() {
                LogHelper.e("VideoSeedLiveView onDisconnected: ");
            }

            @Override
            public void onPlayError() {
                LogHelper.e("VideoSeedLiveView onPlayError: 直播间结束需要刷新");
                if(visible){
                    if (refreshFunc != null) {
                        refreshFunc.invoke(Boolean.FALSE);
                    }
                }else{
                    pendingRefresh =true;
                }
            }
        });
    }

    private void initView(Context context) {
        contextRef = new WeakReference<>(context);
        // Inflated with attachToParent true, so the layout becomes this FrameLayout's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_video_seed_live_old_layout, this, true);
        // Seeds the cover with the default 0.74 before adaptLayoutRatio may replace it.
        binding.layoutPic.setRatio(ratio);
        updateRatio();
    }

    private void updateRatio() {
        HomeUtils.INSTANCE.adaptLayoutRatio(
                binding.layoutPic,
                1.375f,
                ratio,
                value -> applyRatio(value)
        );
    }

    /**
     * Kotlin callback target: stores the ratio handed back by adaptLayoutRatio; the returned value
     * is not used.
     */
    private Unit applyRatio(Float ratioOld) {
        ratio = ratioOld;
        return null;
    }
}
