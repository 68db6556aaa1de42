/*
 * Image view that draws a bitmap spinning about its centre while rolling is true, and schedules
 * its own redraw every rollInterval milliseconds. Each constructor decodes the default loading
 * drawable. setImageRes swaps in another resource, and setRollSpeed changes the degrees added per
 * frame.
 */
package com.cylavik.im.paysdk.paybase.baseui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.cylavik.im.paysdk.paybase.R;

public class LoadingImageView extends AppCompatImageView{

    private Bitmap bitmap;
    private RectF rect;
    private long rollInterval = 100;
    private int rotation = 0;
    private int rollSpeed = 45;
    private boolean rolling = true;

    public LoadingImageView(Context context) {
        super(context);
        loadBitmap();
    }

    private void loadBitmap() {
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
        setImageBitmap(bitmap);
    }

    public LoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBitmap();
    }

    public LoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rolling) {
            canvas.save();
            canvas.rotate(rotation, canvas.getWidth() / 2, canvas.getHeight() / 2);
            // The destination rect is sized from the canvas on the first draw and then reused, so
            // later size changes do not resize the drawn bitmap.
            if (rect == null) {
                rect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
            }
            canvas.drawBitmap(bitmap, null, rect, null);
            canvas.restore();
            rotation += rollSpeed;
            // With the default step of 45, rotation runs 0, 45 … 315, and then 360 resets to 0. A
            // step that does not divide 360 is cut short at the wrap: with 100, rotation goes 300,
            // then 400, which resets to 0.
            if (rotation >= 360) {
                rotation = 0;
            }
            postInvalidateDelayed(rollInterval);
        }
    }

    public void setImageRes(int resId){
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        setImageBitmap(bitmap);
    }

    public void setRollSpeed(int rollSpeed){
        this.rollSpeed = rollSpeed;
    }
}
