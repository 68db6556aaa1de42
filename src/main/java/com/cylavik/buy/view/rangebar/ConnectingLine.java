/*
 * Draws the range-bar segment between two thumbs as a horizontal line with round ends, spanning
 * the thumbs' x positions inset by half the stroke width.
 */
package com.cylavik.buy.view.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

class ConnectingLine {
    private final float lineWidth;
    private final Paint paint;
    private float lineY;

    ConnectingLine(Context context, float y, float lineWidth, int color) {
        context.getResources();
        this.lineWidth = lineWidth;

        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(this.lineWidth);
        paint.setAntiAlias(true);

        lineY = y;
    }

    void draw(Canvas canvas, Thumb left, Thumb right) {
        canvas.drawLine(left.getX() + lineWidth / 2, lineY, right.getX()
                - lineWidth / 2, lineY, paint);
        // A filled circle of radius half the width at each inset end rounds the caps: with width 4
        // and the left thumb at x 10, the line starts at 12 and the circle reaches back to 10.
        canvas.drawCircle(left.getX() + lineWidth / 2, lineY, lineWidth / 2, paint);
        canvas.drawCircle(right.getX() - lineWidth / 2, lineY, lineWidth / 2, paint);
    }

    /**
     * The next draw call uses the new vertical position.
     */
    public void setLineY(float y) {
        lineY = y;
    }
}
