/*
 * Draws a low-opacity filled rounded rectangle behind the normal text rendering. setBgColor
 * supplies the color as a string, and onDraw parses it again on every frame.
 */
package com.cylavik.discovery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import common.utils.UiUtils;

public class BorderTextView extends TextView {
    private Paint paint;
    private RectF borderRect;
    private String bgColor;

    public BorderTextView(Context context) {
        super(context);
        initBorder();
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBorder();
    }

    public BorderTextView(Context context, AttributeSet attrs, int floatBorderViewStyle) {
        super(context, attrs, floatBorderViewStyle);
        initBorder();
    }

    private void initBorder() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        borderRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is inset by 0.5dp on every side so the rounded shape stays inside the view
        // bounds.
        borderRect.set(UiUtils.dp2px(0.5f), UiUtils.dp2px(0.5f), getWidth() - UiUtils.dp2px(0.5f),
                getHeight() - UiUtils.dp2px(0.5f));

        paint.setColor(Color.parseColor(bgColor));
        // setAlpha after setColor overrides any alpha in the parsed color, giving 22 out of 255,
        // about 9% opacity.
        paint.setAlpha(22);

        canvas.drawRoundRect(borderRect, UiUtils.dp2px(1.0f), UiUtils.dp2px(1.0f), paint);
        // The background is painted before super.onDraw so the text is drawn on top of it.
        super.onDraw(canvas);
    }

    public void setBgColor(String bgColor) {
        // Null or empty strings are ignored, so the previously set color stays in effect.
        if (!TextUtils.isEmpty(bgColor)) {
            this.bgColor = bgColor;
        }
    }
}
