/*
 * Fades out the right edge of what is drawn in its layer. onSizeChanged builds a horizontal
 * gradient over the last 24dp of the width and installs it on the paint with DST_IN blending.
 * onDraw then paints a full-size rect into an offscreen layer, so pixels in that layer keep their
 * alpha scaled by the gradient.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class GradientMaskView extends View {
    private Paint paint;
    private LinearGradient gradient;

    public GradientMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);


        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int fadeOutPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24,
                getResources().getDisplayMetrics()
        );

        // The band is opaque white for its first 10 percent and transparent at the right edge, and
        // CLAMP keeps everything left of the band opaque. At density 3, 24dp is 72px, so with w =
        // 1080 the fade spans 1008 to 1080 and starts dropping after about 1015.
        gradient = new LinearGradient(
                w - fadeOutPadding, 0,
                w, 0,
                new int[]{Color.WHITE, Color.WHITE, Color.TRANSPARENT},
                new float[]{0f, 0.1f, 1f},
                Shader.TileMode.CLAMP
        );

        paint.setShader(gradient);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }
}
