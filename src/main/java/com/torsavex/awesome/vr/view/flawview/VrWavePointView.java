/*
 * A point marker built from two ovals in layout_vr_waves_point, each growing from nothing to full
 * size while fading out, on an 1800 ms loop. startAnimation starts the big oval at once and the
 * small one 900 ms later on the main thread, which keeps the two waves half a cycle apart.
 */
package com.torsavex.awesome.vr.view.flawview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.torsavex.awesome.vr.R;

public class VrWavePointView extends BasePointView {


    /**
     * No field initializers, so the views found in initView during the superclass constructor are
     * kept.
     */
    private View bigOval;
    private View smallOval;

    public VrWavePointView(Context context) {
        super(context);
    }

    public VrWavePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VrWavePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {
        if (context == null) {
            return;
        }

        // attachToRoot true adds the inflated views under this FrameLayout, so the findViewById
        // calls below can find them.
        LayoutInflater
                .from(context)
                .inflate(R.layout.layout_vr_waves_point, this,true);

        bigOval = findViewById(R.id.iv_big_oval);
        smallOval = findViewById(R.id.iv_small_oval);
    }

    @Override
    public void startAnimation() {
        // Both ovals are needed, and initView leaves them null when the context is null.
        if (bigOval == null || smallOval == null) {
            return;
        }
        // 第一个卫星大动画
        AnimatorSet bigAnimatorSet = createWaveAnimator(bigOval);
        bigAnimatorSet.start();

        // 第二个卫星小动画
        AnimatorSet smallAnimatorSet = createWaveAnimator(smallOval);
        // 900 ms is half of the 1800 ms cycle, and the small oval is made visible only when its
        // animation starts.
        ThreadManager.postToMainThreadDelayed(() -> showSmallOval(smallAnimatorSet), 900L);
    }

    private void showSmallOval(AnimatorSet animatorSet) {
        smallOval.setVisibility(VISIBLE);
        animatorSet.start();
    }

    private AnimatorSet createWaveAnimator(View target) {
        // Returns null for a missing view, but startAnimation checks both views first, so this
        // branch is not reached from there.
        if (target == null) {
            return null;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", 0.0f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", 0.0f, 1.0f);
        // Alpha falls as scale grows, so at 900 ms the oval is half size and half transparent.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f);
        scaleXAnimator.setRepeatCount(-1);
        scaleYAnimator.setRepeatCount(-1);
        alphaAnimator.setRepeatCount(-1);
        // All three animators share this duration and the linear interpolator, so they stay in
        // step.
        animatorSet.setDuration(1800L);
        animatorSet.play(scaleXAnimator)
                .with(scaleYAnimator)
                .with(alphaAnimator);

        return animatorSet;
    }

}
