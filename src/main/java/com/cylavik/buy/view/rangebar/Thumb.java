/*
 * Holds the position and pressed state of one RangeBar thumb and draws it. RangeBar sets x and y
 * from the tick positions before each draw, and the touch events set the pressed flag, which
 * selects the fill paint.
 */
package com.cylavik.buy.view.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * A round, draggable thumb of the RangeBar: drawn as a filled circle with a thin ring, a little
 * darker while pressed.
 */
class Thumb {
    private float x;
    private float y;
    private final float radius;
    private final Paint normalPaint;
    private final Paint pressedPaint;
    private final Paint strokePaint;
    private boolean pressed = false;

    Thumb(Context context, float y, float radiusDp, int normalColor, int pressedColor, int strokeColor) {
        // The radius arrives in dp and becomes pixels here, using the same display metrics
        // RangeBar uses for its own thumbRadius.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp,
                context.getResources().getDisplayMetrics());
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setColor(normalColor);
        normalPaint.setStyle(Paint.Style.FILL);
        pressedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pressedPaint.setColor(pressedColor);
        pressedPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        // A 1dp ring; draw paints it over the fill with the second drawCircle.
        strokePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()));
        this.y = y;
        // Starts one radius from the left edge until RangeBar sets a tick position.
        this.x = radius;
    }

    float getX() {
        return x;
    }

    void setX(float x) {
        this.x = x;
    }

    void setY(float y) {
        this.y = y;
    }

    boolean isPressed() {
        return pressed;
    }

    void press() {
        pressed = true;
    }

    void release() {
        pressed = false;
    }

    void draw(Canvas canvas) {
        // The fill is drawn first and the ring over it, so the edge stays visible with either fill
        // color.
        canvas.drawCircle(x, y, radius, pressed ? pressedPaint : normalPaint);
        canvas.drawCircle(x, y, radius, strokePaint);
    }
}
