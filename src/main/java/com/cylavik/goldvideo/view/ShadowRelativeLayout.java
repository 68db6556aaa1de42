/*
 * Draws a soft, blurred rounded-rectangle shadow behind the layout's background and children. The
 * constructor creates the paint, reads the shadow attributes into the fields and then applies them
 * to the paint. On every draw, the background is wrapped once in an inset equal to the padding, so
 * the padding strip stays free for the shadow. The shadow is painted into the padded rectangle,
 * shifted by dx/dy, before the normal drawing runs on top of it.
 */
package com.cylavik.goldvideo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.cylavik.videocall.R;

/**
 * 自定义的可以实现阴影效果的RelativeLayout
 */
public class ShadowRelativeLayout extends RelativeLayout {

    // 阴影颜色
    private int shadowColor = Color.argb(90, 0, 0, 0);

    // 阴影模糊半径
    private float shadowBlur = 30.0F;

    // 图形边界的圆角
    private float shadowRadius = 0.0F;

    // 阴影的x偏移，也就是水平偏移;
    private float shadowDx = 0.0F;

    // 同dx
    private float shadowDy = 0.0F;

    // 画刷
    private Paint shadowPaint;

    public ShadowRelativeLayout(Context context) {
        this(context, null);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initPaint reads the colour and blur fields, so it must run after readAttributes or the XML
     * values would be ignored.
     */
    public ShadowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        readAttributes(context, attrs);
        initPaint();
    }

    @Override
    public void draw(Canvas canvas) {
        // Only the first draw with a plain background wraps it. Afterwards the background is
        // already an InsetDrawable and the call does nothing, so later padding changes do not move
        // the background.
        applyInsetBackground();
        RectF rectF = getRectF();
        // The shadow is drawn before super.draw, so the background and children paint over it and
        // only the blurred edge and offset stay visible.
        canvas.drawRoundRect(rectF, shadowRadius, shadowRadius, shadowPaint);
        super.draw(canvas);
    }

    private boolean applyInsetBackground() {
        Drawable background = getBackground();
        if (background == null || background instanceof InsetDrawable) {
            return false;
        } else {
            setBackground(new InsetDrawable(background, getPaddingLeft(), getPaddingTop(),
                    getPaddingRight(), getPaddingBottom()));
            return true;
        }
    }

    /**
     * Padded content area shifted by the offsets, in pixels. For example, a 200x100 view with 10px
     * padding on all sides, dx 4 and dy 6 gives the rectangle (14, 16, 194, 96).
     */
    private RectF getRectF() {
        return new RectF(
                getPaddingLeft() + shadowDx,
                getPaddingTop() + shadowDy,
                getWidth() - getPaddingRight() + shadowDx,
                getHeight() - getPaddingBottom() + shadowDy);
    }

    /**
     * 读取自定义的阴影属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // Each attribute falls back to the current field value when it is not set in XML;
        // dimensions come back in pixels.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowRelativeLayout);
        if (ta != null) {
            shadowColor = ta.getColor(R.styleable.ShadowRelativeLayout_shadow_color, shadowColor);
            shadowRadius = ta.getDimension(R.styleable.ShadowRelativeLayout_shadow_radius, shadowRadius);
            shadowBlur = ta.getDimension(R.styleable.ShadowRelativeLayout_shadow_blur, shadowBlur);
            shadowDx = ta.getDimension(R.styleable.ShadowRelativeLayout_shadow_dx, shadowDx);
            shadowDy = ta.getDimension(R.styleable.ShadowRelativeLayout_shadow_dy, shadowDy);
            ta.recycle();
        }
    }

    /**
     * Colour and blur are copied into the paint once, so changing the fields later does not change
     * the shadow.
     */
    private void initPaint() {
        // 禁用硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(shadowColor);
        BlurMaskFilter blurFilter = new BlurMaskFilter(shadowBlur, BlurMaskFilter.Blur.NORMAL);
        shadowPaint.setMaskFilter(blurFilter);
    }

    /**
     * Reporting non-opaque keeps the system from assuming the view fully covers its bounds, since
     * the blurred shadow is partly transparent.
     */
    @Override
    public boolean isOpaque() {
        return false;
    }
}
