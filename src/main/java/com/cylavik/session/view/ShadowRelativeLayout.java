/*
 * Draws a blurred rounded-rectangle shadow beneath a RelativeLayout's content. The constructor
 * reads color, radius, blur and offsets from XML, builds the blur paint on a software layer, and
 * enables drawing so draw runs even without a background. Each draw wraps the background in an
 * InsetDrawable sized by the padding. It then paints the shadow inside the padding, shifted by dx
 * and dy, and draws the background and children over it, so the padding is the room the blur
 * spreads into.
 */
package com.cylavik.session.view;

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
import android.widget.RelativeLayout;

import com.cylavik.videocall.R;

public class ShadowRelativeLayout extends RelativeLayout {

    /**
     * Defaults apply when the XML leaves an attribute unset; getDimension returns the dimensions
     * in pixels.
     */
    private int shadowColor = Color.argb(90, 0, 0, 0);
    private float shadowBlur = 30f;
    private float shadowRadius = 0f;
    private float shadowDx = 0f;
    private float shadowDy = 0f;
    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowRelativeLayout(Context context) {
        this(context, null);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // readAttributes must run before initPaint, because the paint copies color and blur only
        // once, at that point.
        readAttributes(context, attrs);
        initPaint();
        // Without this, a ViewGroup with no background can skip its own draw, and the shadow would
        // not appear.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // The instanceof check makes the wrap happen only once; after that the background is
        // already an InsetDrawable and is left alone.
        insetBackground();
        RectF rectF = getRectF();
        // Drawn before super.draw so the background and children paint over the shadow.
        canvas.drawRoundRect(rectF, shadowRadius, shadowRadius, shadowPaint);
        super.draw(canvas);
    }

    private boolean insetBackground() {
        Drawable background = getBackground();
        if (background != null && !(background instanceof InsetDrawable)) {
            InsetDrawable insetDrawable = new InsetDrawable(background,
                    getPaddingLeft(), getPaddingTop(),
                    getPaddingRight(), getPaddingBottom());
            setBackground(insetDrawable);
            return true;
        }
        return false;
    }

    @Override
    public boolean isOpaque() {
        return false;
    }

    /**
     * Example: a 200x100 view with padding 10 on every side and dy 4 gives (10, 14, 190, 94).
     */
    private RectF getRectF() {
        return new RectF(
                getPaddingLeft() + shadowDx,
                getPaddingTop() + shadowDy,
                getWidth() - getPaddingRight() + shadowDx,
                getHeight() - getPaddingBottom() + shadowDy);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ShadowRelativeLayout);
        if (typedArray != null) {
            shadowColor = typedArray.getColor(R.styleable.ShadowRelativeLayout_shadow_color, shadowColor);
            shadowRadius = typedArray.getDimension(R.styleable.ShadowRelativeLayout_shadow_radius, shadowRadius);
            shadowBlur = typedArray.getDimension(R.styleable.ShadowRelativeLayout_shadow_blur, shadowBlur);
            shadowDx = typedArray.getDimension(R.styleable.ShadowRelativeLayout_shadow_dx, shadowDx);
            shadowDy = typedArray.getDimension(R.styleable.ShadowRelativeLayout_shadow_dy, shadowDy);
            // Recycled only after all five values are read; the TypedArray must not be used
            // afterwards.
            typedArray.recycle();
        }
    }

    private void initPaint() {
        // 使用软件绘制层
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(shadowColor);
        // The blur radius comes from shadowBlur and is applied on the software layer set above.
        shadowPaint.setMaskFilter(new BlurMaskFilter(shadowBlur, BlurMaskFilter.Blur.NORMAL));
    }

}
