/*
 * Flies a temporary image from one view's window position to another's along a curve. start() adds
 * an ImageView to the activity's decor view at the start view's spot. It then runs a horizontal
 * translation that speeds up and a vertical one that slows down over the same duration, and the
 * different easing on each axis bends the path. When the set ends, the listener is notified, the
 * image is hidden and its removal is posted 10 ms later. Instances come only from
 * CurveAnimBuilder.
 */
package com.oblalor.android.view.anim;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.oblalor.android.haoche_c.R;

import common.base.ThreadManager;

/**
 * 曲线飞行动画效果
 */
public class CurveAnimation {
    /**
     * 动画执行时间
     */
    private int duration = 600;

    /**
     * Copied from the builder; the activity supplies the window the image is drawn in, and the two
     * views give the start and end positions.
     */
    private Activity activity;
    private View fromView;
    private View toView;
    private int imageResId;

    private CurveAnimationListener listener;

    private CurveAnimation(CurveAnimBuilder builder) {
        this.imageResId = builder.imageResId;
        this.fromView = builder.fromView;
        this.toView = builder.toView;
        this.activity = builder.activity;
        this.duration = builder.duration;
        this.listener = builder.listener;
    }

    public void start() {
        // Both positions are read when this runs, so both views should already be laid out.
        final ImageView imageView = new ImageView(activity);
        imageView.setImageResource(imageResId);
        imageView.setVisibility(View.GONE);
        // The decor view is the parent, so window coordinates line up directly with the image's
        // left and top margins.
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        viewGroup.addView(imageView);

        final int[] fromLocations = new int[2];
        final int[] toLocations = new int[2];
        fromView.getLocationInWindow(fromLocations);
        toView.getLocationInWindow(toLocations);

        //把图片设置到开始动画view当前位置
        placeAt(imageView, fromLocations);

        // 计算位移
        int startX = fromLocations[0];
        int startY = fromLocations[1];
        int endX = toLocations[0];
        int endY = toLocations[1];
        // Example: from (100, 800) to (900, 60) gives dX 800 and dY -740, so the image moves right
        // and up from where it was placed.
        int dX = endX - startX;
        int dY = endY - startY;

        //x轴方向加速运动
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, dX, 0, 0);
        translateAnimationX.setInterpolator(new AccelerateInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);
        //y轴方向减速运动
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, dY);
        translateAnimationY.setInterpolator(new DecelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);

        // With shareInterpolator false each child keeps its own easing; a shared interpolator
        // would apply the same curve to both axes and straighten the path.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillAfter(false);
        animationSet.addAnimation(translateAnimationY);
        animationSet.addAnimation(translateAnimationX);
        // The set's duration is applied to both translations, so they start and finish together.
        animationSet.setDuration(duration);

        imageView.setVisibility(View.VISIBLE);
        imageView.startAnimation(animationSet);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (CurveAnimation.this.listener != null) {
                    CurveAnimation.this.listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (CurveAnimation.this.listener != null) {
                    CurveAnimation.this.listener.onAnimationRepeat(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (CurveAnimation.this.listener != null) {
                    CurveAnimation.this.listener.onAnimationEnd(animation);
                }
                imageView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                // The image is hidden at once, and its removal from the parent is posted 10 ms
                // later instead of being done inside the end callback.
                ThreadManager.postDelayed(() -> ((ViewGroup) imageView.getParent()).removeView(imageView), 10);
            }
        });

    }

    /**
     * 把当前需要执行动画的View放在动画开始的位置
     */
    private View placeAt(View v, int[] location) {
        // Turns a window location into left and top margins for a wrap-content FrameLayout slot
        // and returns the same view.
        int left = location[0];
        int top = location[1];
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        v.setLayoutParams(layoutParams);
        return v;
    }

    /**
     * Defaults are 600 ms and the pressed star icon; the activity and both views are required in
     * the constructor.
     */
    public static class CurveAnimBuilder {
        private Activity activity;
        private View fromView;
        private View toView;

        private int duration = 600;
        private int imageResId = R.drawable.icon_star_press;
        private CurveAnimationListener listener;

        /**
         * 传入Activity、动画起点View和终点View
         */
        public CurveAnimBuilder(Activity activity, View fromView, View toView) {
            this.activity = activity;
            this.fromView = fromView;
            this.toView = toView;
        }

        public CurveAnimBuilder setDuration(int duration) {
            // Zero or negative durations are ignored, so the previous value, 600 ms by default,
            // stays.
            if (duration > 0) {
                this.duration = duration;
            }
            return this;
        }

        public CurveAnimBuilder setImageResource(int resId) {
            this.imageResId = resId;
            return this;
        }

        public CurveAnimBuilder setListener(CurveAnimationListener listener) {
            this.listener = listener;
            return this;
        }

        public CurveAnimation build() {
            return new CurveAnimation(this);
        }
    }

}
