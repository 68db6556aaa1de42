/*
 * Shows a live-room card whose content depends on the bound VideoInfo: a static cover loaded with
 * Glide, a GIF cover, or a muted CDN live stream, plus a bottom text carousel, a looping Lottie
 * animation and description margins. setData stores the data and rebinds everything. The host then
 * reports visibility through onVisibleChanged, which plays the stream or snapshots it. A play
 * error while hidden is deferred in pendingRefresh until the next visible event calls refreshFunc
 * with true. GIF playback is held back while HomePreloadService reports preloading, and onAction
 * events retry it.
 */
package com.cylavik.home.widget.videoseeding;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.beetle.mp.bsl.utils.ScreenUtils;
import com.torsavex.cylavik.bls.api.HomePreloadService;
import com.torsavex.cylavik.bls.common.ui.video.view.GzCDNBaseView;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewVideoSeedLiveLayoutBinding;
import com.cylavik.home.entry.ToFuData;
import com.cylavik.home.utils.GlideGifMemoryLoader;
import com.cylavik.home.utils.HomeUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VideoSeedLiveView extends FrameLayout {

    /**
     * Holds the construction context weakly; only loadStaticCover reads it, as the Glide request
     * owner.
     */
    protected WeakReference<Context> contextRef;
    /**
     * Set only when a GIF load succeeds and reset by every bindData, so continuePlayGif never
     * restarts the previous card's GIF.
     */
    private GifDrawable gifDrawable;
    /**
     * Supplied by the caller; it is invoked with false for an immediate refresh after a visible
     * play error, and with true when a deferred refresh runs on becoming visible.
     */
    private Function1<Boolean, Unit> refreshFunc;
    /**
     * Last value passed to onVisibleChanged; the CDN listener callbacks read it to choose between
     * snapshot and refresh.
     */
    private boolean visible;
    /**
     * 待刷新 标识
     */
    boolean pendingRefresh = false;

    /**
     * When null, bindData clears the binding and returns before any helper runs, because
     * showLottieAnimation and updateDescMargins dereference it without a check.
     */
    @Nullable
    private ToFuData.VideoInfo videoInfo;

    private ViewVideoSeedLiveLayoutBinding binding;

    /**
     * Starting aspect ratio; HomeUtils.adaptLayoutRatio replaces it through onRatioChanged.
     */
    private Float ratio = 0.74f;

    /**
     * Every constructor ends in init, so the binding is inflated before any other method can run.
     */
    public VideoSeedLiveView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public VideoSeedLiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoSeedLiveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Rebinds the whole card from videoInfo: the cover or player is chosen first, then carousel,
     * Lottie and margins are applied for every non-null videoInfo.
     */
    private void bindData(ViewVideoSeedLiveLayoutBinding binding) {
        if (binding == null) {
            return;
        }

        // Cleared before the type check so a stale drawable cannot be started while a new GIF is
        // still loading.
        gifDrawable = null;
        if (videoInfo == null) {
            binding.setData(null);
            return;
        }

        binding.setData(videoInfo);

        // The checks are ordered: a static image wins over a dynamic one, which wins over CDN; if
        // none match, the cover and player are left untouched.
        if (videoInfo.isStaticImage()) {
            loadStaticCover();
        } else if (videoInfo.isDynamicImage()) {
            loadGifCover();
        } else if (videoInfo.showCDN()) {
            setupCdnPlayer("video_seed_live");
        }
        updateBottomCarousel();
        showLottieAnimation();
        updateDescMargins();
    }

    /**
     * 处理直播间 播放
     *
     * @param visible 当前是否可见
     */
    private void updateCdnPlayback(boolean visible) {
        // hashCode in the log separates instances when several cards share the same log tag.
        LogHelper.d("GzCDNPlayerWrapper VideoSeedLiveView " + this.hashCode() + "onVisibleChangeByThreshold: " +
                visible + " , showCDNView: " + isShowingCdnView());

        // isShowingCdnView also guarantees videoInfo is non-null before showCDN is read; a
        // non-image item whose showCDN is false is ignored here.
        if (isShowingCdnView() && videoInfo.showCDN()) {
            if (visible) {
                // Every visible event calls play with the URL again, then sets fill mode: exactly
                // "widthFit" gives true, any other value, including null, gives false.
                binding.viewCdnVideo.play(videoInfo.getVideoUrl(), true);
                String fitType = videoInfo.getLiveFitType();
                if ("widthFit".equals(fitType)) {
                    binding.viewCdnVideo.setRenderFillMode(true);
                } else {
                    binding.viewCdnVideo.setRenderFillMode(false);
                }
            } else {
                // When hidden, only a snapshot is taken; no stop call is made here.
                binding.viewCdnVideo.takeSnapShot();
            }
        }
    }

    /**
     * 设置CDN直播视频播放器，静音播放
     */
    private void setupCdnPlayer(String source) {
        if (binding == null) {
            return;
        }
        // A fresh bind drops any refresh deferred for the previous data.
        this.pendingRefresh = false;
        binding.viewCdnVideo.setMute(true);
        binding.viewCdnVideo.setCDNPlayListener(new GzCDNBaseView.CDNPlayViewListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }

            // Rendering can finish after the card was hidden, so the snapshot is taken here as
            // well as in updateCdnPlayback.
            @Override
            public void onRendered() {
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
                // 播放失败时需要刷新流，不可见时等再次可见再刷新
                LogHelper.e("VideoSeedLiveView onPlayError: " +
                        "直播间结束需要刷新");
                // Visible: the caller refreshes at once with false. Hidden: the flag is set and
                // onVisibleChanged later invokes refreshFunc(true).
                if (visible) {
                    if (refreshFunc != null) {
                        refreshFunc.invoke(false);
                    }
                } else {
                    pendingRefresh = true;
                }
            }
        });
    }

    /**
     * 初始化view
     */
    private void init(Context context) {
        contextRef = new WeakReference<>(context);
        // Inflated with attachToRoot true, so the layout becomes this FrameLayout's child.
        ViewVideoSeedLiveLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_video_seed_live_layout, this, true);
        this.binding = binding;
        // The starting ratio is applied before adaptLayoutRatio may replace it.
        binding.layoutPic.setRatio(ratio);
        updateLayoutRatio();
    }

    /**
     * Callback handed to adaptLayoutRatio; storing the value makes the next updateLayoutRatio,
     * after a configuration change, start from it.
     */
    private kotlin.Unit onRatioChanged(Float ratio) {
        this.ratio = ratio;
        return null;
    }

    /**
     * 显示Lottie动画
     */
    private void showLottieAnimation() {
        // Expects a non-null videoInfo, which bindData guarantees; the animation repeats forever
        // until a bind without Lottie hides it.
        if (videoInfo.showLottie()) {
            binding.lottieAnimationView.setVisibility(VISIBLE);
            binding.lottieAnimationView.setAnimation("like_anim.json");
            binding.lottieAnimationView.setImageAssetsFolder("images/");
            binding.lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
            binding.lottieAnimationView.playAnimation();
        } else {
            binding.lottieAnimationView.setVisibility(GONE);
        }
    }

    /**
     * 底部切换文案初始化
     */
    private void updateBottomCarousel() {
        if (videoInfo == null) {
            return;
        }
        // An empty carousel text hides the switch view.
        if (TextUtils.isEmpty(videoInfo.getBottomCarouselText())) {
            // Empty or null text hides the switch view and skips the margin setup.
            binding.liveTitleSwitchView.setVisibility(GONE);
            return;
        }

        // 底部标题区域margin设置
        if (videoInfo.showLottie()) {
            ((RelativeLayout.LayoutParams) binding.liveTitleSwitchView.getLayoutParams()).setMargins(ScreenUtils.dpToPx(6), 0, ScreenUtils.dpToPx(14), ScreenUtils.dpToPx(5));
        } else {
            ((ViewGroup.MarginLayoutParams) binding.liveTitleSwitchView.getLayoutParams()).setMargins(ScreenUtils.dpToPx(6), 0, ScreenUtils.dpToPx(6), ScreenUtils.dpToPx(5));
        }

        // 底部文字轮播
        String titles = videoInfo.getBottomCarouselText();
        // Example: "A,B" gives ["A","B"], "A," gives ["A"] since trailing empty parts are dropped,
        // and "," gives an empty array, which fails the length check and leaves the view's
        // visibility as it was.
        String[] titleSplit = titles.split(",");
        if (titleSplit.length > 0 && !TextUtils.isEmpty(titles)) {
            binding.liveTitleSwitchView.setVisibility(VISIBLE);
            // Arrays.asList returns a fixed-size list backed by the split array.
            List<String> data = Arrays.asList(titleSplit);
            binding.liveTitleSwitchView.setData(data);
        }
    }

    /**
     * 重新计算图片区域比例
     */
    private void updateLayoutRatio() {
        // Passes the constant 1.375 and the current ratio; the result comes back through
        // onRatioChanged.
        HomeUtils.INSTANCE.adaptLayoutRatio(binding.layoutPic, 1.375F, ratio, this::onRatioChanged);
    }

    private boolean isShowingCdnView() {
        // True for any non-null item that is neither static nor dynamic image, even when showCDN
        // is false, so callers also check showCDN.
        return videoInfo != null && !videoInfo.isStaticImage() && !videoInfo.isDynamicImage();
    }

    /**
     * gif布局播放
     */
    public void continuePlayGif() {
        // The GIF starts only when both isPreloadEnabled() and isPreloading() return false.
        boolean splashPageShow = Common.getService(HomePreloadService.class).isPreloadEnabled();
        boolean homeDialogShow = Common.getService(HomePreloadService.class).isPreloading();

        LogHelper.d("VideoSeedLiveView continuePlayGif splashPageShow: " +
                splashPageShow + " , homeDialogShow: " + homeDialogShow);

        if (!splashPageShow && !homeDialogShow) {
            if (gifDrawable != null) {
                gifDrawable.start();
            }
        }
    }

    /**
     * gif 图片加载
     */
    void loadGifCover() {
        // Loads through the application context; onFail does nothing, leaving coverImage as it
        // was.
        GlideGifMemoryLoader.loadGif(getContext().getApplicationContext(), videoInfo.getLiveCoverImageUrl(),
                binding.coverImage, new GlideGifMemoryLoader.OnGifLoadListener() {
                    @Override
                    public void onSuccess(GifDrawable drawable) {
                        // Stopped on arrival so it does not animate while continuePlayGif's
                        // preload conditions hold; -1 is passed as the loop count before
                        // continuePlayGif decides whether to start it.
                        drawable.stop();
                        gifDrawable = drawable;
                        drawable.setLoopCount(-1);
                        continuePlayGif();
                    }

                    @Override
                    public void onFail(String errorMessage) {
                    }
                });
    }

    /**
     * 加载封面图
     */
    void loadStaticCover() {
        Glide.with(contextRef.get())
                .load(videoInfo.getLiveCoverImageUrl())
                .centerCrop()
                .into(binding.coverImage);
    }

    /**
     * 旋转屏幕生命周期
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the picture ratio for the new configuration, starting from the last stored
        // ratio.
        updateLayoutRatio();
    }

    /**
     * 收到全屏弹窗或全屏广告展示事件时，尝试继续播放gif
     */
    public void onAction(@NotNull String eventName, @NotNull Map<String, Object> eventData) {
        LogHelper.d("VideoSeedLiveView onAction eventName: " + eventName + " , eventData: " + eventData);

        // An empty eventData map returns even for a matching event name.
        if (TextUtils.isEmpty(eventName) || eventData.isEmpty()) {
            return;
        }

        // Both events trigger the same GIF retry, still gated by the preload checks in
        // continuePlayGif.
        if (eventName.equals("gzFullscreenPopupShow")) {
            continuePlayGif();
        } else if (eventName.equals("gzFullscreenAdShow")) {
            continuePlayGif();
        }
    }


    /**
     * 可见性变化时处理cdn直播播放，必要时刷新数据
     *
     * @param v               当前视图
     * @param threshold
     * @param extraData
     * @param visibleChange   是否可见
     * @param changeTimeStamp
     */
    public void onVisibleChanged(@Nullable View v, int threshold, @Nullable Map<String, Object> extraData, boolean visibleChange, long changeTimeStamp) {
        // Stored before updateCdnPlayback so listener callbacks fired during play or snapshot see
        // the new state.
        this.visible = visibleChange;

        LogHelper.d("GzCDNPlayerWrapper VideoSeedLiveView " + this.hashCode() + " onVisibleChangeByThreshold: " +
                visibleChange);
        updateCdnPlayback(visibleChange);

        if (visibleChange) {
            if (videoInfo == null) {
                return;
            }
            // If refreshFunc is still null the flag stays set and is retried on the next visible
            // event.
            if (pendingRefresh && refreshFunc != null) {
                LogHelper.e("VideoSeedLiveView onPlayError: " +
                        "直播间结束执行刷新");
                refreshFunc.invoke(true);
                pendingRefresh = false;
            }
        }
    }

    /**
     * 根据是否有Lottie动画，来设置描述文字的左右间隙
     */
    void updateDescMargins() {
        // 底部标题区域margin设置
        if (videoInfo.showLottie()) {
            ((RelativeLayout.LayoutParams) binding.tvDesc.getLayoutParams()).setMargins(ScreenUtils.dpToPx(6), 0, ScreenUtils.dpToPx(14), ScreenUtils.dpToPx(5));
        } else {
            ((ViewGroup.MarginLayoutParams) binding.tvDesc.getLayoutParams()).setMargins(ScreenUtils.dpToPx(6), 0, ScreenUtils.dpToPx(6), ScreenUtils.dpToPx(5));
        }
    }

    /**
     * 设置直播间数据
     * <p>
     * 数据变化时，调用即可
     *
     * @param videoInfo 直播间数据
     */
    public void setData(@Nullable ToFuData.VideoInfo videoInfo) {
        // Call again whenever the data changes; each call rebinds the whole card and reinstalls
        // the CDN listener when needed.
        this.videoInfo = videoInfo;
        bindData(binding);
    }

    /**
     * 设置刷新回调
     * <p>
     * 当cdn播放有问题时，需要调用方重新刷新数据
     *
     * @param refreshFunc 传递的 refresh
     */
    public void setRefreshFunc(@NotNull Function1<Boolean, Unit> refreshFunc) {
        // Replaces any earlier callback; a play error before this is set is only logged.
        this.refreshFunc = refreshFunc;
    }
}
