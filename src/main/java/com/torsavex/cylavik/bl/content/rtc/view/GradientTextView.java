/*
 * Draws a rounded rectangle fill and an optional rounded outline behind the text, then lets
 * AppCompatTextView draw the text on top. The setters only store style values, and onDraw reads
 * them on every pass. Changes therefore appear at the next redraw, which the setters do not
 * request themselves. For the fill, a bgColor string wins over bgGradient. For the outline, a
 * gradient wins over strokeColor, and the outline is drawn only while strokeFlag is set.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 *
 * 能同时设置背景和描边的TextView
 *
 */
public class GradientTextView extends AppCompatTextView {

    /**
     * Colour string for Color.parseColor, such as "#RRGGBB" or "#AARRGGBB"; a value it cannot
     * parse makes onDraw throw IllegalArgumentException.
     */
    private String bgColor;

    private LinearGradient bgGradient;

    private String strokeColor;

    private LinearGradient strokeGradient;

    /**
     * Corner radius in pixels, used as both the x and the y radius for the fill and the outline.
     */
    private int roundRadius;

    private int strokeWidth;

    private boolean strokeFlag;

    private Paint strokePaint;

    private Paint fillPaint;

    private RectF rect;

    public GradientTextView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        // 描边画笔
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // strokeWidth is still zero here; later values from setStrokWidth update the paint
        // width as well as the rect inset.
        strokePaint.setStrokeWidth(strokeWidth);

        // 填充的画笔
        fillPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        rect = new RectF();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect is inset by strokeWidth on every side: a 100 x 40 view with strokeWidth 2 gives
        // (2, 2, 98, 38), so a stroke centred on that edge stays inside the view.
        rect.set(strokeWidth, strokeWidth, getWidth() - strokeWidth,  getHeight() - strokeWidth);
        // 先绘制填充
        if (!TextUtils.isEmpty(bgColor)) {
            fillPaint.setColor(Color.parseColor(bgColor));
            canvas.drawRoundRect(rect, roundRadius, roundRadius, fillPaint);
        } else if (bgGradient != null) {
            fillPaint.setShader(bgGradient);
            canvas.drawRoundRect(rect, roundRadius, roundRadius, fillPaint);
        }

        if (strokeFlag) {
            if (strokeGradient != null) {
                strokePaint.setShader(strokeGradient);
            } else {
                strokePaint.setColor(Color.parseColor(strokeColor));
            }
            canvas.drawRoundRect(rect, roundRadius, roundRadius, strokePaint);
        }
        // The text is drawn last so it sits above both the fill and the outline.
        super.onDraw(canvas);
    }


    /**
     * 设置背景 LinearGradient (可以设置渐变色)
     *
     * @param bgGradient
     */
    public void setBgGradientColor(LinearGradient bgGradient) {
        this.bgGradient = bgGradient;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }


    /**

     * 设置背景圆角半径大小
     *
     * @param roundRadius
     */
    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    /**
     * 设置描边颜色
     *
     * @param strokeColor
     */
    public void setStrokColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    /**
     * 设置描边 LinearGradient (可以设置渐变色)
     *
     * @param strokeGradient
     */
    public void setStrokGradientColor(LinearGradient strokeGradient) {
        this.strokeGradient = strokeGradient;
    }

    /**
     * 设置描边宽度
     *
     * @param strokeWidth
     */
    public void setStrokWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        strokePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * 是否需要描边
     *
     * @param strokeFlag
     */
    public void setStrokeFlag(boolean strokeFlag) {
        // Without this flag the outline is skipped even when a stroke colour or gradient is set.
        this.strokeFlag = strokeFlag;
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }
}
