/*
 * Custom frame layout that shows a VR background image with tappable, pulsing pin markers laid
 * over it. setData decodes the background from a file and layoutPoints scales the image to cover
 * the screen, sizes the background and pin layer, and places each pin at its scaled coordinates. A
 * GestureDetector turns touches into left or right scroll callbacks, pin clicks or blank taps for
 * the registered listener, and onTouchEvent reports the end of a reported scroll when the finger
 * lifts. The scale and offsets worked out during layout are shared with findPointAt for hit
 * testing, so taps only match pins after data has been laid out.
 */
package com.cylavik.framework.service.vr;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.oblalor.android.network.model.vr.OutImgModel;
import com.oblalor.android.network.model.vr.PointModel;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.framework.service.R;

import common.base.LogHelper;
import common.utils.UiUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * vr图片展示自定义View
 *
 */
public class VrImageLayout extends FrameLayout {

    //滑动阈值
    private static final float SCROLL_THRESHOLD = UiUtils.dp2px(3f);

    //点pin图尺寸
    private static final int POINT_SIZE = UiUtils.dp2px(30f);

    /**
     * Kept for inflating pin views in layoutPoints.
     */
    Context context;

    //背景图
    ImageView bgImage;

    //点包裹View
    FrameLayout pointsLayout;

    //点集
    ArrayList<PointModel> pointModels;

    //手势
    GestureDetector gestureDetector;

    /**
     * May be null; every callback call checks it first.
     */
    private OnImgScrollListener listener;

    //缩放比例
    float scale;

    /**
     * Half of how far the scaled image exceeds the scene on each axis, subtracted from pin
     * positions in findPointAt.
     */
    float offsetX;
    float offsetY;

    //正在滑动
    boolean scrolling;

    public VrImageLayout(Context context) {
        this(context, null);
    }

    public VrImageLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Both shorter constructors end here, so initView runs once for every instance.
     */
    public VrImageLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        this.context = context;
        // With this layout as root the content is attached to it, and the returned view is this
        // layout.
        View v = FrameLayout.inflate(context, R.layout.layout_imgview_point, this);
        bgImage = (ImageView) v.findViewById(R.id.bg_img);
        pointsLayout = (FrameLayout) v.findViewById(R.id.layout_points);
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops the parent from taking over the gesture, and returning true is needed for
                // the detector to go on to scroll and tap callbacks.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                    float distanceY) {
                // Example: distanceX -20 and distanceY 2 give an angle near 174 degrees, so once
                // 20px exceeds the 3dp threshold onScrollLeft fires; between 30 and 150 degrees in
                // magnitude, mostly vertical, neither branch fires.
                double angle = calcAngle(distanceX, distanceY);
                if (distanceX < 0 && Math.abs(distanceX) > SCROLL_THRESHOLD && Math.abs(angle) > 150) {
                    //左滑
                    if (listener != null) {
                        scrolling = true;
                        listener.onScrollLeft(e1, e2, distanceX, distanceY);
                    }
                } else if (distanceX > 0 && Math.abs(distanceX) > SCROLL_THRESHOLD && Math.abs(angle) < 30) {
                    //右滑
                    if (listener != null) {
                        scrolling = true;
                        listener.onScrollRight(e1, e2, distanceX, distanceY);
                    }
                }
                // Scrolls are always consumed, even those that trigger no callback.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Each tap reports either a pin hit or a blank tap, never both.
                PointModel model = findPointAt(e.getX(), e.getY());
                if (model == null) {
                    if (listener != null) {
                        listener.onBlankTap();
                    }
                } else {
                    //执行点击命中
                    if (listener != null) {
                        listener.onPointClick(model);
                    }
                }

                return super.onSingleTapUp(e);
            }
        });
        // With long press off, a held press that stays in place still ends in onSingleTapUp.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setData(OutImgModel model, String outImagePath) {
        if (model == null) {
            return;
        }
        // BitmapFactory.decodeFile returns null for a missing or unreadable file, which leaves the
        // image empty while pins are still laid out.
        bgImage.setImageBitmap(BitmapFactory.decodeFile(outImagePath));
        pointModels = model.pointModelList;
        // pointModels must be set before this call, because layoutPoints reads it.
        layoutPoints(model.imgWidth, model.imgHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 计算点的中心位置并且摆放在其对应的位置
     */
    private void layoutPoints(int imgWidth, int imgHeight) {
        if (pointsLayout == null) {
            return;
        }
        // Old pins are removed first, so repeated setData calls do not stack markers; empty data
        // or a zero image size then leaves the layer empty.
        pointsLayout.clearAnimation();
        pointsLayout.removeAllViews();
        if (Utils.isListEmpty(pointModels)) {
            return;
        }
        if (imgWidth == 0 || imgHeight == 0) {
            return;
        }
        float vrSceneHeight = DisplayUtil.getScreenWidth();
        float vrSceneWidth = DisplayUtil.getScreenHeight();

        scale = roundDivide(vrSceneWidth * 1f, imgWidth, 2);
        float scale1 = roundDivide(vrSceneHeight * 1f, imgHeight, 2);

        // Taking the larger ratio makes the image cover the scene on both axes: a 1920x1080 scene
        // and a 1000x800 image give 1.92 and 1.35, so scale 1.92, shown at 1920x1536, with offsetX
        // 0 and offsetY 228.
        scale = Math.max(scale, scale1);

        float displayImageWidth = imgWidth * scale;
        float displayImageHeight = imgHeight * scale;

        //偏移量
        offsetX = (displayImageWidth - vrSceneWidth) / 2f;
        offsetY = (displayImageHeight - vrSceneHeight) / 2f;

        //设置原背景尺寸
        ViewGroup.LayoutParams bgViewLp = bgImage.getLayoutParams();
        if (bgViewLp != null) {
            bgViewLp.height = (int) displayImageHeight;
            bgViewLp.width = (int) displayImageWidth;
        }
        bgImage.setLayoutParams(bgViewLp);

        ViewGroup.LayoutParams svLp = pointsLayout.getLayoutParams();
        if (bgViewLp != null) {
            // The pin layer gets the same size as the background so pin coordinates line up with
            // the image.
            svLp.height = (int) displayImageHeight;
            svLp.width = (int) displayImageWidth;
        }

        pointsLayout.setLayoutParams(svLp);

        for (int i = 0; i < pointModels.size(); i++) {
            PointModel model = pointModels.get(i);
            if (model == null) {
                continue;
            }
            String xAxis = model.axisX;
            String yAxis = model.axisY;
            // Double.parseDouble throws on null or bad text; coordinates not parsed by then stay 0
            // and the pin sits at that edge.
            double xPos = 0, yPos = 0;
            try {
                xPos = Double.parseDouble(xAxis);
                yPos = Double.parseDouble(yAxis);
            } catch (Exception e) {
                LogHelper.tag("VrImageLayout").e("axis parase error");
            }
            //点的锚点坐标受图片缩放影响
            ImageView point = (ImageView) LayoutInflater.from(context)
                    .inflate(R.layout.layout_img_point, this, false);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(POINT_SIZE, POINT_SIZE);
            int offset = UiUtils.dp2px(10.5f);
            // 10.5dp of padding on each side inside the 30dp box leaves 9dp for the marker image.
            point.setPadding(offset, offset, offset, offset);
            point.setLayoutParams(layoutParams);
            // The model is kept on the view as its tag.
            point.setTag(model);

            //动画
            AnimatorSet animatorSet = new AnimatorSet();

            ObjectAnimator oa1 = ObjectAnimator.ofFloat(point, "scaleX",
                    new float[]{1.0f, 1.5f, 1.0f});
            ObjectAnimator oa2 = ObjectAnimator.ofFloat(point, "scaleY",
                    new float[]{1.0f, 1.5f, 1.0f});
            oa1.setRepeatCount(ValueAnimator.INFINITE);
            oa2.setRepeatCount(ValueAnimator.INFINITE);

            // Each pin pulses 1.0 to 1.5 to 1.0 on both axes in 1200ms cycles, repeating without
            // end.
            animatorSet.setDuration(1200);
            animatorSet.play(oa1).with(oa2);
            animatorSet.start();

            FrameLayout.LayoutParams lp = (LayoutParams) point.getLayoutParams();
            // The margin centres the pin on the scaled point: at density 3, POINT_SIZE is 90px, so
            // x 100 at scale 1.92 gives 192 - 45 = 147.
            lp.leftMargin = (int) (xPos * scale) - POINT_SIZE / 2;
            lp.topMargin = (int) (yPos * scale) - POINT_SIZE / 2;
            pointsLayout.addView(point, lp);
        }
    }

    /**
     * Passing null silences every callback.
     */
    public void setmOnViewScrollListener(OnImgScrollListener scrollListener) {
        this.listener = scrollListener;
    }

    /**
     * onScrollEnd follows only a gesture that produced onScrollLeft or onScrollRight.
     */
    public interface OnImgScrollListener {
        void onPointClick(PointModel model);

        void onBlankTap();

        void onScrollLeft(MotionEvent e1, MotionEvent e2, float distanceX,
                float distanceY);

        void onScrollRight(MotionEvent e1, MotionEvent e2, float distanceX,
                float distanceY);

        void onScrollEnd();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //监听
        if (scrolling && event != null && event.getAction() == MotionEvent.ACTION_UP) {
            if (listener != null) {
                listener.onScrollEnd();
            }
            scrolling = false;
        }
        // The detector's result decides consumption: true for a press and scrolls, false from
        // onSingleTapUp.
        return gestureDetector.onTouchEvent(event);
    }


    /**
     * Converts atan2 radians to degrees, which onScroll compares with 30 and 150.
     */
    private static double calcAngle(float distanceX, float distanceY) {
        // x轴正方向为0，顺时针增加，范围【-180，180】
        return Math.atan2(distanceY, distanceX) * (180 / Math.PI);
    }


    /**
     * Tests the tap against a pin-sized square around each scaled point minus the offsets; when
     * boxes overlap, the last matching model in the list wins.
     */
    private PointModel findPointAt(float x, float y) {
        if (Utils.isListEmpty(pointModels))
            return null;
        PointModel result = null;
        for (PointModel model : pointModels) {
            if (model != null) {
                String xAxis = model.axisX;
                String yAxis = model.axisY;
                float xPos = 0, yPos = 0;
                try {
                    xPos = Float.parseFloat(xAxis);
                    yPos = Float.parseFloat(yAxis);
                } catch (Exception e) {
                    LogHelper.tag("VrImageLayout").e("axis parase error");
                }
                // The single & binds tighter than &&, so this reads as x inside the box and y
                // inside the box; at scale 1.92, xPos 100, POINT_SIZE 90 and offsetX 0, x must lie
                // between 147 and 237.
                if (x > scale * xPos - POINT_SIZE / 2f - offsetX & x < scale * xPos + POINT_SIZE / 2f - offsetX
                        && y > scale * yPos - POINT_SIZE / 2f - offsetY & y < scale * yPos + POINT_SIZE / 2f - offsetY) {
                    result = model;
                }
            }
        }
        return result;
    }


    /**
     * Divides with BigDecimal, rounding away from zero to the given decimal places: 1920/1000
     * gives 1.92 and 1000/3 gives 333.34. Double.toString keeps float noise out of the operands, a
     * negative scale throws, and a zero divisor throws ArithmeticException, which layoutPoints
     * avoids by returning on a zero image size.
     */
    public static float roundDivide(float v1, float v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_UP).floatValue();
    }
}
