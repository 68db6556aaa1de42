/*
 * Shows a tip that prompts the user to call the host, once a countdown runs out, and hides it
 * again after three seconds. showTip stores the text and tracking ids, then starts a one-second
 * main-looper tick that decrements remainingSeconds. When the count reaches 0, the tick hands off
 * to the listener, or calls displayTip(false) itself. displayTip shows the tip only if a mic
 * service is present, the tip is not already shown, the countdown is over or skipped, and text
 * exists. It then reports a stat, plays a scale-up animation and schedules the animated dismiss.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcUserCallTipViewBinding;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

/**
 * 用户后链路呼唤主播提示view
 */
public class UserCallTipView extends LinearLayout {
    private UserCallTipListener listener;
    private RtcUserCallTipViewBinding binding;
    private Context context;

    /**
     * Seconds left before the tip may show; displayTip treats any value above 0 as still counting
     * unless told to skip it.
     */
    private int remainingSeconds;// 消失倒计时
    private Handler handler;//消失倒计时 定时器
    private boolean hasMicBtn;//是否有麦位服务
    /**
     * True while the tip is on screen. It blocks repeat displays until startCountdown or
     * setShowStatus resets it.
     */
    private boolean showStatus;//是否显示

    private String tipContent;
    private String carId;
    private String dealerId;
    private String sceneId;

    /**
     * Runs once per second on the main looper. With countdownSecond 3, the ticks at 1s and 2s
     * leave 2 and 1 and re-post; the tick at 3s reaches 0 and finishes.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            remainingSeconds--;
            if (remainingSeconds == 0) {
                // 执行需要在倒计时结束后执行的操作
                if (listener != null) {
                    listener.onCountdownFinished();
                } else {
                    displayTip(false);
                }
            } else {
                // 继续倒计时
                handler.postDelayed(this, 1000);
            }
        }
    };

    public UserCallTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserCallTipView(Context context) {
        super(context);
        initView(context);
    }

    public UserCallTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rtc_user_call_tip_view, this, true);
    }

    private void dismissTip() {
        hideWithAnimation();
    }

    /**
     * Clears showStatus so the new tip may display. It also removes any pending tick, so only one
     * countdown runs at a time.
     */
    private void startCountdown() {
        showStatus = false;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            // 取消之前的倒计时
            handler.removeCallbacks(countdownRunnable);
        }
        // The first tick comes a full second later. That is why showTip can assign
        // remainingSeconds after this call when it runs on the main thread.
        handler.postDelayed(countdownRunnable, 1000);
    }

    public void setListener(UserCallTipListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the tip at once and cancels any running animation, unlike hideWithAnimation, which
     * lets the scale-down finish first.
     */
    public void hideTip() {
        if (binding != null && binding.tipRl != null) {
            binding.tipRl.setVisibility(GONE);
            binding.tipRl.clearAnimation();
        }
    }

    /**
     * The tip stays visible until the scale-down animation ends, then its visibility is set to
     * GONE.
     */
    public void hideWithAnimation() {
        // 加载动画
        Animation scaleDownAnimation = AnimationUtils.loadAnimation(context, R.anim.user_call_tip_view_scale_gone);
        // 设置动画结束监听
        scaleDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 设置控件不可见
                binding.tipRl.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.tipRl.startAnimation(scaleDownAnimation);
    }

    /**
     * Returns early when the binding is missing or the text is empty, leaving the previous state
     * and countdown untouched.
     */
    public void showTip(String text, int countdownSecond, String carId, String dealerId, String sceneId) {
        if (binding == null || TextUtils.isEmpty(text)) {
            return;
        }
        this.carId = carId;
        this.dealerId = dealerId;
        this.sceneId = sceneId;
        this.tipContent = text;
        startCountdown();
        remainingSeconds = countdownSecond;
        binding.setTipText(text);
    }

    /**
     * Passing true shows the tip even while remainingSeconds is above 0. The other guards still
     * apply in order: mic service present, not already shown, and non-empty text.
     */
    public void displayTip(boolean withoutCountdown) {
        if (!hasMicBtn) {
            return;
        }
        if (showStatus) {
            return;
        }
        if (remainingSeconds > 0 && !withoutCountdown) {
            return;
        }
        if (TextUtils.isEmpty(tipContent)) {
            return;
        }
        binding.tipRl.setVisibility(VISIBLE);
        // 用户呼唤主播MTI埋点
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIVE_ROOM.getName(), PageType.LIVE_ROOM.getName(), UserCallTipView.class.getName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti(
                        PageType.LIVE_ROOM.getName(),
                        "live",
                        "connectmic",
                        ""))
                .put("carid", carId)
                .put("sceneid", sceneId)
                .put("dealer_id", dealerId)
                .getParams());
        Animation scaleUpAnimation = AnimationUtils.loadAnimation(context, R.anim.user_call_tip_view_scale_visible);
        binding.tipRl.startAnimation(scaleUpAnimation);
        // Stops the countdown so a pending tick cannot call displayTip again while the tip is
        // shown.
        if (handler != null) {
            handler.removeCallbacks(countdownRunnable);
        }
        // The tip dismisses itself with the scale-down animation after 3000 ms.
        ThreadManager.postOnUiDelayed(this::dismissTip, 3000);
        showStatus = true;
    }

    public void setHasMicBtn(boolean hasMicBtn) {
        this.hasMicBtn = hasMicBtn;
    }

    public interface UserCallTipListener {
        void onCountdownFinished();
    }

    /**
     * Lets callers clear or set the shown flag directly, without restarting the countdown.
     */
    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }
}
