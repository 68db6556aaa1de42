/*
 * Plays a repeating pulse on two child views inflated from float_animation_view_layout.
 * playAnimations starts one two-second AnimatorSet, then posts autoHideTask on a main-thread
 * Handler to call playAnimations again two seconds later. The cycle repeats until stopAnimations
 * removes the pending task. The looping flag records whether a cycle is scheduled. Detaching from
 * the window stops the cycle but keeps the flag, so re-attaching restarts playback when it was
 * set.
 */
package com.cylavik.home.view;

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

import com.cylavik.home.R;
import com.cylavik.home.databinding.FloatAnimationViewLayoutBinding;

public class FloatAnimationView extends FrameLayout {

    private Context context;

    private FloatAnimationViewLayoutBinding binding;
    /**
     * Created lazily on the main looper by scheduleAutoHide, so it stays null until the first
     * playAnimations call; stopAnimations checks for that.
     */
    private Handler handler;
    /**
     * Set to true once a cycle is scheduled and to false by stopAnimations; it survives a detach
     * so onAttachedToWindow can resume the loop.
     */
    private boolean looping;
    /**
     * Runs playAnimations, which posts this same task again, so each run starts the next cycle.
     */
    private Runnable autoHideTask = new Runnable() {
        @Override
        public void run() {
            playAnimations();
        }
    };

    public FloatAnimationView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FloatAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FloatAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflates the layout and attaches it to this FrameLayout; playAnimations and
        // stopAnimations return early while binding is null.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.float_animation_view_layout, this, true);
    }

    private void scheduleAutoHide() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        // Removing first keeps at most one pending task, so repeated playAnimations calls don't
        // stack timers.
        handler.removeCallbacks(autoHideTask);
        // The 2000 ms delay equals the set's total length: the last animators start at 1500 ms and
        // run for 500 ms, so the next cycle begins as this one ends.
        handler.postDelayed(autoHideTask, 2000);
        looping = true;
    }

    public void playAnimations() {
        if (binding == null) {
            return;
        }

        final AnimatorSet animatorSet = new AnimatorSet();
        // The interpolator is set on the set, so every child animator runs at a constant speed.
        animatorSet.setInterpolator(new LinearInterpolator());

        final View smallView = binding.viewSmall;
        ObjectAnimator smallScaleXUpAnimator = ObjectAnimator.ofFloat(smallView, "scaleX", 1f, 1.25f);
        ObjectAnimator smallScaleYUpAnimator = ObjectAnimator.ofFloat(smallView, "scaleY", 1f, 1.25f);
        smallScaleXUpAnimator.setDuration(500);
        smallScaleYUpAnimator.setDuration(500);
        // Forces the small view visible when its first scale-up starts, overriding whatever
        // visibility it had before.
        smallScaleXUpAnimator.addListener(new Animator.AnimatorListener() {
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

        // With the start delays below, the small view pulses twice: up from 0 to 500 ms, down to
        // 1000, up to 1500 and down to 2000.
        ObjectAnimator smallScaleXDownAnimator = ObjectAnimator.ofFloat(smallView, "scaleX", 1.25f, 1f);
        ObjectAnimator smallScaleYDownAnimator = ObjectAnimator.ofFloat(smallView, "scaleY", 1.25f, 1f);
        smallScaleXDownAnimator.setDuration(500);
        smallScaleYDownAnimator.setDuration(500);
        smallScaleXDownAnimator.setStartDelay(500);
        smallScaleYDownAnimator.setStartDelay(500);

        ObjectAnimator smallScaleXUpAnimator2 = ObjectAnimator.ofFloat(smallView, "scaleX", 1f, 1.25f);
        ObjectAnimator smallScaleYUpAnimator2 = ObjectAnimator.ofFloat(smallView, "scaleY", 1f, 1.25f);
        smallScaleXUpAnimator2.setDuration(500);
        smallScaleYUpAnimator2.setDuration(500);
        smallScaleXUpAnimator2.setStartDelay(1000);
        smallScaleYUpAnimator2.setStartDelay(1000);

        ObjectAnimator smallScaleXDownAnimator2 = ObjectAnimator.ofFloat(smallView, "scaleX", 1.25f, 1f);
        ObjectAnimator smallScaleYDownAnimator2 = ObjectAnimator.ofFloat(smallView, "scaleY", 1.25f, 1f);
        smallScaleXDownAnimator2.setDuration(500);
        smallScaleYDownAnimator2.setDuration(500);
        smallScaleXDownAnimator2.setStartDelay(1500);
        smallScaleYDownAnimator2.setStartDelay(1500);

        final View bigView = binding.viewBig;
        // The big view pulses once, scaling up from 0 to 500 ms and back down from 500 to 1000 ms.
        ObjectAnimator bigScaleXUpAnimator = ObjectAnimator.ofFloat(bigView, "scaleX", 1f, 1.25f);
        ObjectAnimator bigScaleYUpAnimator = ObjectAnimator.ofFloat(bigView, "scaleY", 1f, 1.25f);
        bigScaleXUpAnimator.setDuration(500);
        bigScaleYUpAnimator.setDuration(500);
        bigScaleXUpAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                bigView.setVisibility(VISIBLE);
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

        // Fades the big view to half opacity over the first 500 ms and never fades it back; the
        // explicit start value makes each new cycle jump it back to 1.
        ObjectAnimator bigColorAnimator = ObjectAnimator.ofFloat(bigView, "alpha", 1f, 0.5f);
        bigColorAnimator.setDuration(500);
        bigColorAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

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
        ObjectAnimator bigScaleXDownAnimator = ObjectAnimator.ofFloat(bigView, "scaleX", 1.25f, 1f);
        ObjectAnimator bigScaleYDownAnimator = ObjectAnimator.ofFloat(bigView, "scaleY", 1.25f, 1f);
        bigScaleXDownAnimator.setDuration(500);
        bigScaleYDownAnimator.setDuration(500);
        bigScaleXDownAnimator.setStartDelay(500);
        bigScaleYDownAnimator.setStartDelay(500);

        // All animators start together through with(), so the order comes only from each
        // animator's start delay; changing a delay reorders the timeline.
        animatorSet.play(smallScaleXUpAnimator)
                .with(smallScaleYUpAnimator)
                .with(smallScaleXDownAnimator)
                .with(smallScaleYDownAnimator)
                .with(smallScaleXUpAnimator2)
                .with(smallScaleYUpAnimator2)
                .with(smallScaleXDownAnimator2)
                .with(smallScaleYDownAnimator2)
                .with(bigScaleXUpAnimator)
                .with(bigScaleYUpAnimator)
                .with(bigScaleXDownAnimator)
                .with(bigScaleYDownAnimator)
                .with(bigColorAnimator);

        animatorSet.start();

        // Posts the task that starts the next cycle when this one ends.
        scheduleAutoHide();
    }

    public void stopAnimations() {
        if (binding == null) {
            return;
        }

        binding.viewBig.clearAnimation();
        binding.viewSmall.clearAnimation();

        // handler is still null if playAnimations never ran.
        if (handler != null) {
            handler.removeCallbacks(autoHideTask);
        }
        looping = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the loop after a detach that happened while it was running.
        if (looping) {
            playAnimations();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // stopAnimations clears looping, so the flag is restored afterwards to let
        // onAttachedToWindow restart the loop when the view returns.
        boolean wasLooping = looping;
        stopAnimations();
        looping = wasLooping;
    }
}
