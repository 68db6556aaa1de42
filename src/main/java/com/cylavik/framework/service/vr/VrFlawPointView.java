/*
 * Shows a pulsing marker built from two oval views inflated from a layout. After inflation in the
 * constructor, startAnimation grows each oval from zero to full size while fading it out,
 * repeating forever with an 1800 ms period. The small oval starts 900 ms later, half a period, so
 * the two pulses alternate. The oval fields are set only during inflation, and the animation
 * method checks them before use.
 */
package com.cylavik.framework.service.vr;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.cylavik.framework.service.R;

import common.base.ThreadManager;

/**
 * vr缺陷点
 */
public class VrFlawPointView extends FrameLayout {

    /**
     * Both oval fields stay null when the view is built with a null context, because inflation is
     * then skipped.
     */
    private View bigOval;
    private View smallOval;

    public VrFlawPointView(Context context) {
        this(context, null);
    }

    public VrFlawPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VrFlawPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        if (context == null) {
            return;
        }
        // Passing this view with true attaches the layout's children to this FrameLayout, which is
        // why findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_vr_flaw_point, this, true);
        bigOval = findViewById(R.id.iv_big_oval);
        smallOval = findViewById(R.id.iv_small_oval);
    }

    public void startAnimation() {
        // If inflation was skipped, nothing is started.
        if (bigOval != null && smallOval != null) {
            // 大椭圆动画
            AnimatorSet bigAnimatorSet = new AnimatorSet();
            bigAnimatorSet.setInterpolator(new LinearInterpolator());
            ObjectAnimator bigScaleX = ObjectAnimator.ofFloat(bigOval, "scaleX", 0f, 1f);
            ObjectAnimator bigScaleY = ObjectAnimator.ofFloat(bigOval, "scaleY", 0f, 1f);
            ObjectAnimator bigAlpha = ObjectAnimator.ofFloat(bigOval, "alpha", 1f, 0f);
            // Repeats are set on each animator because AnimatorSet has no repeat count of its own.
            // The set's 1800 ms duration applies to every child animator.
            bigScaleX.setRepeatCount(ValueAnimator.INFINITE);
            bigScaleY.setRepeatCount(ValueAnimator.INFINITE);
            bigAlpha.setRepeatCount(ValueAnimator.INFINITE);
            bigAnimatorSet.setDuration(1800L);
            bigAnimatorSet.play(bigScaleX).with(bigScaleY).with(bigAlpha);
            bigAnimatorSet.start();

            // 小椭圆动画
            AnimatorSet smallAnimatorSet = new AnimatorSet();
            smallAnimatorSet.setInterpolator(new LinearInterpolator());
            ObjectAnimator smallScaleX = ObjectAnimator.ofFloat(smallOval, "scaleX", 0f, 1f);
            ObjectAnimator smallScaleY = ObjectAnimator.ofFloat(smallOval, "scaleY", 0f, 1f);
            ObjectAnimator smallAlpha = ObjectAnimator.ofFloat(smallOval, "alpha", 1f, 0f);
            smallScaleX.setRepeatCount(ValueAnimator.INFINITE);
            smallScaleY.setRepeatCount(ValueAnimator.INFINITE);
            smallAlpha.setRepeatCount(ValueAnimator.INFINITE);
            smallAnimatorSet.setDuration(1800L);
            smallAnimatorSet.play(smallScaleX).with(smallScaleY).with(smallAlpha);
            // 小椭圆延迟900ms后开始
            ThreadManager.postDelayed(() -> showSmallOval(smallAnimatorSet), 900);
        }
    }

    private void showSmallOval(AnimatorSet smallAnimatorSet) {
        // Visibility is forced to VISIBLE just before the delayed start, whatever the layout set.
        smallOval.setVisibility(VISIBLE);
        smallAnimatorSet.start();
    }

}
