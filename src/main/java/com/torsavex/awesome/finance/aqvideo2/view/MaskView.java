/*
 * Darkens the whole view with a translucent overlay, cuts a clear circular hole in it and outlines
 * the hole with a white ring. The hole is centred horizontally, and its centre sits a third of the
 * way down a holeHeight-tall band that is centred vertically. Its radius is a third of holeWidth,
 * and nothing extra is drawn while either hole size is zero.
 */
package com.torsavex.awesome.finance.aqvideo2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public class MaskView extends View {
    private Paint paint;
    private int holeWidth;
    private int holeHeight;

    public MaskView(Context context) {
        super(context);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (holeHeight == 0 || holeWidth == 0) return;
        paint = new Paint();
        paint.setAntiAlias(true);
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        // The overlay and the CLEAR circle go into an offscreen layer, so clearing removes only
        // the overlay and not what super.draw put beneath it.
        int layerId = canvas.saveLayer(0, 0, canvasWidth, canvasHeight, null, Canvas.ALL_SAVE_FLAG);
        int radius = holeWidth / 3;
        paint.setColor(0xffffcc44);
        canvas.drawColor(Color.parseColor("#B3161515"));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setColor(0xff66aaff);
        int cx = canvasWidth / 2;
        // For example, canvas 1000 tall and holeHeight 600: (1000 - 600) / 2 + 600 / 3 = 200 + 200
        // = 400.
        int cy = (canvasHeight - holeHeight) / 2 + holeHeight / 3;
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(layerId);
        // The ring is drawn after the layer is restored, so it lands on the canvas directly and is
        // not cleared.
        paint.setStrokeWidth(10);
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, radius, paint);
    }

}
