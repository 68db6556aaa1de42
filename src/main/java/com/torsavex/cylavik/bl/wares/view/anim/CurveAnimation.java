/*
 * Flies an image from a fixed point near the bottom left of the screen toward a target view while
 * shrinking it. The builder collects the activity, screen height, target view, container, image
 * url and listener. start inflates the image layout into the container, positions it, and runs a
 * translation set on the root plus a scale on the inner image. The set's callbacks go to the
 * listener, and when the set ends the inflated view is hidden and then removed from the container.
 */
package com.torsavex.cylavik.bl.wares.view.anim;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.android.NotchScreenUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.LayoutOperationAnimationImageBinding;

/**
 * 图片沿曲线移向目标视图并缩小的动画
 */
public class CurveAnimation {
    private int screenHeight;
    private View targetView;
    /**
     * The constructor replaces this with the builder's value, so start uses 600 ms.
     */
    private int duration = 300;
    private Activity activity;
    private String url; // 动画图片
    private CurveAnimationListener listener;
    private ViewGroup container;

    /**
     * Uses FrameLayout margins, so the container must honor FrameLayout layout parameters for the
     * left and top offsets to apply.
     */
    private View placeView(View view, int left, int top) {
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.leftMargin = left;
        params1.topMargin = top;
        view.setLayoutParams(params1);
        return view;
    }

    public void start() {
        final LayoutOperationAnimationImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.layout_operation_animation_image, null, false);
        binding.setUrl(url);
        binding.getRoot().setVisibility(View.GONE);
        // Added hidden, so nothing shows at the default position before placeView sets the
        // margins.
        container.addView(binding.getRoot());
        int buyCarX =  ScreenUtil.dpToPx(32);
        // Start point: 32 dp from the left and 61 dp (72 dp with a notch) above the bottom of the
        // given height.
        int buyCarY =  screenHeight - (ScreenUtil.dpToPx(NotchScreenUtil.hasNotch(activity) ? 60 : 49) + ScreenUtil.dpToPx(12));

        int[] buyCar = new int[2];
        targetView.getLocationInWindow(buyCar);
        final View placedView = placeView(binding.getRoot(), buyCarX, buyCarY);
        // Offsets from the start point to the target's window position; the vertical one adds 24
        // dp. For screenHeight 2000, density 3, no notch and a target at (600, 400): the start is
        // (96, 1817), startLeft = 600 - 96 = 504 and startTop = 400 - 2000 + 72 = -1528.
        int startLeft = buyCar[0] - buyCarX;
        int startTop = buyCar[1] - screenHeight + ScreenUtil.dpToPx(24);
        // Horizontal motion accelerates while the vertical motion below decelerates, so the
        // combined path bends into a curve instead of a straight line.
        Animation translateAnimation = new TranslateAnimation(0, startLeft, 0, 0);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setRepeatCount(0);
        translateAnimation.setFillAfter(true);
        Animation translateAnimation2 = new TranslateAnimation(0, 0, 0, startTop);
        translateAnimation2.setInterpolator(new DecelerateInterpolator());
        translateAnimation2.setRepeatCount(0);
        translateAnimation.setFillAfter(true);


        // Shrinks the inner image toward its top-left corner on its own 1000 ms clock, separate
        // from the set's duration.
        Animation animation11 = new ScaleAnimation(1f, 0.0f,
                1f, 0f);
        animation11.setRepeatCount(0);
        animation11.setFillAfter(true);
        animation11.setDuration(1000);
        // false lets each translation keep its own interpolator instead of sharing the set's.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillAfter(false);
        animationSet.addAnimation(translateAnimation2);
        animationSet.addAnimation(translateAnimation);

        // AnimationSet passes this duration down to both translations.
        animationSet.setDuration(duration);
        binding.getRoot().setVisibility(View.VISIBLE);
        placedView.startAnimation(animationSet);
        binding.viewImage.startAnimation(animation11);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(listener!=null){
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
                binding.getRoot().setVisibility(View.GONE);
                placedView.setVisibility(View.GONE);
                ThreadManager.postOnUiDelayed(() -> removeFromParent(placedView), 10);// 动画回调结束后再移除视图
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }
        });

    }

    /**
     * Requires the view to still have a ViewGroup parent when the delayed task runs.
     */
    private static void removeFromParent(View view) {
        ((ViewGroup) view.getParent()).removeView(view);
    }

    /**
     * Activity, screen height, target and container are required in the constructor; url and
     * listener are optional, and duration has no setter.
     */
    public static class CurveAnimBuilder {
        private Activity activity;
        private int duration = 600;
        private View targetView;
        private CurveAnimationListener listener;
        private String url;
        private int screenHeight;
        private ViewGroup container;

        public CurveAnimBuilder(Activity activity, int screenHeight, View targetView, ViewGroup container) {
            this.activity = activity;
            this.screenHeight = screenHeight;
            this.targetView = targetView;
            this.container = container;
        }

        public CurveAnimation build() {
            return new CurveAnimation(this);
        }

        public CurveAnimBuilder setListener(CurveAnimationListener listener) {
            this.listener = listener;
            return this;
        }

        public CurveAnimBuilder setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    private CurveAnimation(CurveAnimBuilder builder) {
        this.targetView = builder.targetView;
        this.activity = builder.activity;
        this.duration = builder.duration;
        this.url = builder.url;
        this.listener = builder.listener;
        this.container = builder.container;
        this.screenHeight = builder.screenHeight;
    }

    /**
     * Receives the start, end and repeat callbacks of the translation set, not those of the image
     * scale.
     */
    public interface CurveAnimationListener extends Animation.AnimationListener {
    }
}
