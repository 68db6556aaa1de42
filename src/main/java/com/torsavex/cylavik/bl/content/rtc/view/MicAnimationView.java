/*
 * Plays a looping ripple on two views from the inflated layout. Each call to playPulseAnimation
 * starts a four-second scale sequence and posts itself on a main-looper Handler to run again. The
 * loop continues until stopPulseAnimation removes the pending task. The small view pulses out and
 * back twice, and the big view swells, shrinks and fades in the second half. Each view is shown
 * when its first animator starts and hidden when its last one ends.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveBottomMicAnimationViewLayoutBinding;

public class MicAnimationView extends FrameLayout {

    private LiveBottomMicAnimationViewLayoutBinding binding;
    private Context context;
    private Handler handler;
    /**
     * One shared instance lets removeCallbacks in both schedulePulseAnimation and
     * stopPulseAnimation drop the exact pending post; running it calls playPulseAnimation, which
     * reschedules, closing the loop.
     */
    private Runnable animationTask = new Runnable() {
        @Override
        public void run() {
            playPulseAnimation();
        }
    };

    public MicAnimationView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MicAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MicAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_bottom_mic_animation_view_layout, this, true);
    }

    /**
     * 水波循环播放，每9s播放一次；
     */
    private void schedulePulseAnimation() {
        // Created lazily on the main looper so every rerun of the posted task executes on the UI
        // thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Dropping any queued post first keeps a single loop: calling playPulseAnimation again
        // restarts the wait instead of adding a second chain.
        handler.removeCallbacks(animationTask);
        // The delay counts from the start of the previous run, which lasts 4000 ms, so each cycle
        // is four seconds of motion then five of rest.
        handler.postDelayed(animationTask, 9 * 1000);
    }

    /**
     * 水波动画
     */
    public void playPulseAnimation() {
        if (binding == null) {
            return;
        }
        // The set starts every animator below together, so the timeline comes only from each one's
        // start delay; the set's linear interpolator is applied to all of them.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        View smallView = binding.viewSmall;
        //第一组
        ObjectAnimator X1 = ObjectAnimator.ofFloat(smallView, "scaleX", 1f, 1.4f);
        ObjectAnimator Y1 = ObjectAnimator.ofFloat(smallView, "scaleY", 1f, 1.4f);
        X1.setDuration(1000);
        Y1.setDuration(1000);
        X1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                smallView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        //第二组
        ObjectAnimator X2 = ObjectAnimator.ofFloat(smallView, "scaleX", 1.4f, 1f);
        ObjectAnimator Y2 = ObjectAnimator.ofFloat(smallView, "scaleY", 1.4f, 1f);
        X2.setDuration(1000);
        Y2.setDuration(1000);
        // Small view timeline: grow 0–1000 ms, shrink 1000–2000, grow 2000–3000, shrink 3000–4000,
        // always between scale 1 and 1.4.
        X2.setStartDelay(1000);
        Y2.setStartDelay(1000);

        //第三组
        ObjectAnimator X3 = ObjectAnimator.ofFloat(smallView, "scaleX", 1f, 1.4f);
        ObjectAnimator Y3 = ObjectAnimator.ofFloat(smallView, "scaleY", 1f, 1.4f);
        X3.setDuration(1000);
        Y3.setDuration(1000);
        X3.setStartDelay(2000);
        Y3.setStartDelay(2000);
        //第四组
        ObjectAnimator X4 = ObjectAnimator.ofFloat(smallView, "scaleX", 1.4f, 1f);
        ObjectAnimator Y4 = ObjectAnimator.ofFloat(smallView, "scaleY", 1.4f, 1f);
        X4.setDuration(1000);
        Y4.setDuration(1000);
        X4.setStartDelay(3000);
        Y4.setStartDelay(3000);
        // Y4 ends at 4000 ms together with X4, so the small view is hidden once its second pulse
        // is back at scale 1.
        Y4.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                smallView.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        //第五组
        View viewBig = binding.viewBig;
        ObjectAnimator X5 = ObjectAnimator.ofFloat(viewBig, "scaleX", 1f, 1.4f);
        ObjectAnimator Y5 = ObjectAnimator.ofFloat(viewBig, "scaleY", 1f, 1.4f);
        X5.setDuration(800);
        Y5.setDuration(800);
        // The big view starts 200 ms into the small view's second grow and reaches 1.4 at 3000 ms,
        // just as the small view turns back.
        X5.setStartDelay(2200);
        Y5.setStartDelay(2200);
        X5.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Alpha must be reset here because the seventh group's fade leaves it at 0 after
                // every cycle.
                viewBig.setAlpha(1f);
                viewBig.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        //第六组
        ObjectAnimator X6 = ObjectAnimator.ofFloat(viewBig, "scaleX", 1.4f, 0.8f);
        ObjectAnimator Y6 = ObjectAnimator.ofFloat(viewBig, "scaleY", 1.4f, 0.8f);
        X6.setDuration(1000);
        Y6.setDuration(1000);
        // Shrinks to 0.8, below the starting size, over 3000–4000 ms; the next cycle's fifth group
        // scales from 1 again.
        X6.setStartDelay(3000);
        Y6.setStartDelay(3000);
        //第七组
        ObjectAnimator X7 = ObjectAnimator.ofFloat(viewBig, "alpha", 1.0f, 0.0f);
        X7.setDuration(300);
        // The fade covers 3700–4000 ms, overlapping the end of the shrink, and hides the big view
        // at the same 4000 ms mark as the small one.
        X7.setStartDelay(3700);
        X7.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                viewBig.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.play(X1).with(Y1).with(X2).with(Y2).with(X3).with(Y3).with(X4).with(Y4).with(X5).with(Y5).with(X6).with(Y6).with(X7);
        animatorSet.start();
        schedulePulseAnimation();
    }

    public void stopPulseAnimation() {
        if (binding == null) {
            return;
        }
        binding.viewBig.clearAnimation();
        binding.viewSmall.clearAnimation();
        // handler is only created in schedulePulseAnimation, so it is still null if
        // playPulseAnimation has never run.
        if (handler != null) {
            handler.removeCallbacks(animationTask);
        }
    }
}
