/*
 * Clips everything the children draw to a rounded rectangle that covers the view's current bounds,
 * with one radius for all four corners. setRadius stores the radius and requests a redraw, and
 * dispatchDraw rebuilds the clip from it on every draw.
 */
package com.cylavik.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RadiusFrameLayout extends FrameLayout {
    private float radius = 0;
    private Paint paint;
    private Path path;

    private void init() {
        path = new Path();
        paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        path.reset();
        // The path is rebuilt on each draw from getWidth and getHeight, so a resize needs no extra
        // call. The eight values are the x and y radii of the four corners, and a radius of 0
        // gives a plain rectangle.
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
                Path.Direction.CW);
        // The clip is set before super.dispatchDraw, so the children are confined to it; the
        // background, which View.draw paints earlier, is not clipped.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public RadiusFrameLayout(Context context) {
        super(context);
        init();
    }

    public RadiusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadiusFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
}
