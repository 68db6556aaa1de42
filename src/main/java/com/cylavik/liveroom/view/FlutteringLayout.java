/*
 * A RelativeLayout that hosts short-lived floating icons. addFlutter adds an ImageView and plays
 * an entrance scale and fade together with a path animation. SineEvaluator moves the icon up from
 * the bottom centre along a sine-shaped x while it fades out, and the view is removed when the set
 * ends. width, height and maxXOffset are set in onSizeChanged and feed the path's start and end
 * points and its amplitude, so icons added before the first layout see zeros. Values read from XML
 * attributes override the defaults, and setPosition places the layout at the right screen edge
 * just above an anchor view.
 */
package com.cylavik.liveroom.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.liveroom.R;

import java.util.Random;

public class FlutteringLayout extends RelativeLayout {

    /**
     * A single instance is shared by every icon: icon-sized, horizontally centred and aligned to
     * the parent bottom.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private Random random;

    /**
     * Caches the last left margin so repeated setPosition calls can return early.
     */
    private int lastMarginX = 0;

    private int width;
    private int height;
    /**
     * 飘动图案的基本宽度.
     */
    private int flutterWidth = 108;
    /**
     * 飘动图案的基本高度.
     */
    private int flutterHeight = 108;

    /**
     * Base duration in ms; randomDuration varies it by up to 99.
     */
    private int flutterDuration = 1500;


    /**
     * 飞行路径中波峰的个数.
     */
    private int flutterCycle = 3;


    /**
     * Upper bound of the random amount subtracted from maxXOffset to get the amplitude; it must be
     * positive, because Random.nextInt rejects zero.
     */
    private int sinaRandomRange = 50;

    public FlutteringLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.readAttributes(context, attrs);

        initLayout();
    }


    private void initLayout() {
        layoutParams = new RelativeLayout.LayoutParams(flutterWidth, flutterHeight);
        layoutParams.addRule(CENTER_HORIZONTAL);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);

        random = new Random();
    }


    private void readAttributes(Context context, AttributeSet attrs) {
        // Dimensions are read in pixels, and the integers fall back to the same defaults as the
        // fields.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.nc_core_FlutteringLayout);
        flutterWidth = (int) attributes.getDimension(R.styleable.nc_core_FlutteringLayout_nc_core_flutter_width, 108);
        flutterHeight = (int) attributes.getDimension(R.styleable.nc_core_FlutteringLayout_nc_core_flutter_height, 108);
        flutterDuration = attributes.getInt(R.styleable.nc_core_FlutteringLayout_nc_core_flutter_duration, 1500);
        flutterCycle = attributes.getInt(R.styleable.nc_core_FlutteringLayout_nc_core_flutter_cycle, 3);
        sinaRandomRange = attributes.getInt(R.styleable.nc_core_FlutteringLayout_nc_core_flutter_random_sina, 50);
        attributes.recycle();
    }

    private int maxXOffset;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();
        // For example, a width of 600 with a 108 icon gives 192.
        maxXOffset = (width / 2 - this.flutterWidth) ;
    }

    /**
     * Despite its name, the parameter is a Drawable.
     */
    private ImageView createImageView(Drawable resId) {
        ImageView icon = new ImageView(getContext());
        icon.setImageDrawable(resId);
        icon.setLayoutParams(layoutParams);
        return icon;
    }


    public void addFlutter(Drawable resId, boolean mirrored) {

        ImageView view = createImageView(resId);

        //绘制
        addView(view);

        //开始动画
        animateFlutter(view, mirrored);
    }


    /**
     * 配置动画
     */
    private void animateFlutter(final ImageView target, boolean mirrored) {
        // 底部出现的属性动画
        AnimatorSet animator1 = createEntranceAnimator(target);
        // 属性动画（设置正弦曲线）
        ValueAnimator animator2 = createPathAnimator(target, mirrored);

        AnimatorSet set = new AnimatorSet();

        // The 500ms entrance overlaps the start of the longer path animation.
        set.playTogether(animator1,animator2);
        set.addListener(new AnimationEndListener(target));
        set.setTarget(target);

        set.start();
    }

    /**
     * 配置动画
     */
    private ValueAnimator createPathAnimator(final View target, boolean mirrored) {

        SineEvaluator evaluator = new SineEvaluator(mirrored, this.randomStartX(), this.randomCycle());
        // The path starts horizontally centred, with the icon's top 0.8 of its height above the
        // bottom, and ends 50 to 199px from the top. The end x is never read by SineEvaluator.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(evaluator, new PointF(width / 2 - flutterWidth / 2, height - (int) (flutterHeight * 0.8)),
                new PointF(width / 2 + (random.nextBoolean() ? 1 : -1) * random.nextInt(100), random.nextInt(150) + 50));

        valueAnimator.setDuration(this.randomDuration());
        // The listener writes x, y and alpha on every frame.
        valueAnimator.addUpdateListener(new SineUpdateLister(target));

        valueAnimator.setTarget(target);

        return valueAnimator;
    }

    /**
     * 动画
     */
    private AnimatorSet createEntranceAnimator(final View target) {

        ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(target, "scaleX", 0.6f, 1f);
        ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(target, "scaleY", 0.6f, 1f);
        ObjectAnimator alphaAnimatorY = ObjectAnimator.ofFloat(target, "alpha", 0.2f, 1f);

        //播放的动画集合
        AnimatorSet beforeSet = new AnimatorSet();

        beforeSet.playTogether(scaleAnimatorX, scaleAnimatorY, alphaAnimatorY);

        beforeSet.setDuration(500);

        return beforeSet;
    }

    /**
     * 随机生成正弦振幅
     *
     * @return 随机振幅
     */
    private int randomStartX() {
        // For example, 192 minus a random 37 gives an amplitude of 155.
        return this.maxXOffset - random.nextInt(this.sinaRandomRange);
    }


    /**
     * 随机生成飞行曲线
     */
    private int randomCycle() {
        // Returns the base cycle plus or minus 0 or 1, so a base of 3 yields 2, 3 or 4.
        int value = random.nextInt(2);
        if (random.nextBoolean()) {
            return flutterCycle + value;
        } else {
            return flutterCycle - value;
        }
    }

    /**
     * 随机生成动画时间
     */
    private int randomDuration() {
        // With the default base of 1500, the result falls between 1401 and 1599 ms.
        int value = random.nextInt(100);
        if (random.nextBoolean()) {
            return flutterDuration + value;
        } else {
            return flutterDuration - value;
        }
    }

    public void setPosition(View anchor) {
        if (anchor == null) {
            return;
        }
        // Posting defers the read until the anchor has been laid out, so its screen location is
        // valid.
        anchor.post(() -> {
            updateLayoutPosition(anchor);
        });
    }

    private void updateLayoutPosition(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorTopMargin = location[1];
        // The layout becomes 60dp wide and 180dp tall and sits flush with the right edge.
        int anchorWidth = DisplayUtil.dip2px(60);
        int leftMargin = DisplayUtil.getScreenWidth() - anchorWidth;

        // Only x is compared, so a later vertical move of the anchor is not applied once this
        // margin has been set.
        if(lastMarginX == leftMargin) {
            return;
        }

        // The parent must use RelativeLayout.LayoutParams, or the cast throws ClassCastException.
        RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();

        params.width = anchorWidth;
        params.height = DisplayUtil.dip2px(180);
        lastMarginX = DisplayUtil.getScreenWidth() - params.width;
        // The top margin is the absolute value of (anchor top minus height minus 20); for example,
        // an anchor top of 1800 and a height of 540 give 1240.
        params.setMargins(lastMarginX, Math.abs(anchorTopMargin - params.height - 20)  /* 20是像素确定的padding，定值 */, 0, 0);
        setLayoutParams(params);
    }

    /**
     * 自定义动画监听
     */
    private class SineUpdateLister implements ValueAnimator.AnimatorUpdateListener {

        private View target;

        public SineUpdateLister(View target) {
            this.target = target;

        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (null != target) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                target.setX(pointF.x);
                target.setY(pointF.y);
                // Alpha falls linearly to zero over the path.
                target.setAlpha(1 - animation.getAnimatedFraction());

            }
        }
    }

    /**
     * 自定义动画完成监听
     */
    private class AnimationEndListener extends AnimatorListenerAdapter {

        private ImageView imageView;

        public AnimationEndListener(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (null != this.imageView) {
                // Removing each icon when its set ends keeps the child count bounded.
                removeView(this.imageView);
            }
        }
    }


    /**
     * 属性动画的核心（正弦曲线）
     */
    private class SineEvaluator implements TypeEvaluator {

        /**
         * 振幅.
         */
        private int amplitude;
        /**
         * 波的频率.
         */
        private int frequency;

        private boolean mirrored;


        /**
         * Both values must be PointF, or the casts throw ClassCastException.
         */
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            PointF startP = (PointF) startValue;
            PointF endP = (PointF) endValue;
            return interpolate(fraction, startP, endP);
        }


        public SineEvaluator(boolean mirrored, int amplitude, int frequency) {
            this.mirrored = mirrored;
            this.amplitude = amplitude;
            this.frequency = frequency;
        }

        /**
         * y moves linearly, while x is startX plus or minus amplitude times
         * sin(frequency·π·fraction). With an integer frequency, sin ends at zero, so the icon
         * finishes at startX. For example, a frequency of 3 gives one and a half sine periods.
         */
        public PointF interpolate(float fraction, PointF startP, PointF endP) {
            PointF point = new PointF();
            // y随fraction匀速变化
            point.y = startP.y + (endP.y - startP.y) * fraction;
            // x随fraction按正弦规律变化
            if (mirrored) {
                // mirrored flips the sign of the offset, so the first swing goes the other way.
                point.x = (float) (amplitude * Math.sin(frequency * Math.PI * fraction) + startP.x);
            } else {
                point.x = (float) (-amplitude * Math.sin(frequency * Math.PI * fraction) + startP.x);
            }

            return point;
        }
    }

}
