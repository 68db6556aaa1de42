// Stand-in for the Megvii MegLive face-verification SDK, written from its callers in the app.
package com.megvii.meglive_sdk.view.color;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Cover of the colour-flash liveness check: three expanding circles and, while coverVisible, the
 * frozen frame (coverBitmap) drawn centred with opacity coverProgress.
 */
public class CoverColorfulView extends View {

    public Context context;
    public float contentWidth;
    public Matrix matrix;
    public Bitmap coverBitmap;
    public boolean coverVisible;
    public float coverProgress = 1f;
    public ValueAnimator coverAnimator;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] circleRadius = new float[3];
    private final int[] circleAlpha = {255, 255, 255};
    private final boolean[] circleStarted = new boolean[3];

    public CoverColorfulView(Context context) {
        this(context, null);
    }

    public CoverColorfulView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        contentWidth = Math.min(w, h);
    }

    public void setOneCircleRadius(float radius) {
        circleRadius[0] = radius;
        invalidate();
    }

    public void setTwoCircleRadius(float radius) {
        circleRadius[1] = radius;
        invalidate();
    }

    public void setThreeCircleRadius(float radius) {
        circleRadius[2] = radius;
        invalidate();
    }

    public void setOneCircleAlpha(int alpha) {
        circleAlpha[0] = alpha;
        invalidate();
    }

    public void setTwoCircleAlpha(int alpha) {
        circleAlpha[1] = alpha;
        invalidate();
    }

    public void setThreeCircleAlpha(int alpha) {
        circleAlpha[2] = alpha;
        invalidate();
    }

    public void setIsOneStart(boolean started) {
        circleStarted[0] = started;
    }

    public void setIsTwoStart(boolean started) {
        circleStarted[1] = started;
    }

    public void setIsThreeStart(boolean started) {
        circleStarted[2] = started;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        for (int i = 0; i < 3; i++) {
            if (circleStarted[i]) {
                paint.setColor(Color.WHITE);
                paint.setAlpha(circleAlpha[i]);
                canvas.drawCircle(cx, cy, circleRadius[i], paint);
            }
        }
        if (coverVisible && coverBitmap != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, coverProgress))));
            canvas.drawBitmap(coverBitmap, cx - coverBitmap.getWidth() / 2f,
                    cy - coverBitmap.getHeight() / 2f, paint);
        }
    }
}
