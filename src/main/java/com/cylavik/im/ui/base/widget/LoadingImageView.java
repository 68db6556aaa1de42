/*
 * Shows a static image and, while rolling, draws that same bitmap rotated about the view's center,
 * redrawing itself every interval milliseconds. startRolling clears the normal image so only the
 * rotated copy drawn in onDraw is visible; stopRolling puts the image back. Both modes share the
 * bitmap field, so setImageRes also changes what spins.
 */
package com.cylavik.im.ui.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.cylavik.im.ui.R;

public class LoadingImageView extends AppCompatImageView {
    private Bitmap bitmap;
    private RectF bounds;
    /**
     * Delay in milliseconds between rotation frames.
     */
    private long interval = 100;
    private int rotation = 0;
    /**
     * Degrees added per frame; at 45 and 100 ms the angle steps 0, 45, ..., 315, and a full turn
     * takes 800 ms.
     */
    private int rollSpeed = 45;
    private boolean running = false;
    private Animation fadeAnimation;

    public LoadingImageView(Context context) {
        super(context);
        loadDefaultBitmap();
    }

    public LoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadDefaultBitmap();
    }

    public LoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadDefaultBitmap();
    }

    private void loadDefaultBitmap() {
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loading);
        this.setImageBitmap(bitmap);
    }

    public void startRolling() {
        running = true;
        this.setImageBitmap(null);
        invalidate();
    }

    public void stopRolling() {
        running = false;
        this.setImageBitmap(bitmap);
        invalidate();
    }

    public void playFadeOut() {
        if (fadeAnimation == null) {
            fadeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        }
        this.startAnimation(fadeAnimation);
    }

    public void setImageRes(int res) {
        bitmap = BitmapFactory.decodeResource(getResources(), res);
        this.setImageBitmap(bitmap);
    }

    public void setRollSpeed(int speed) {
        rollSpeed = speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (running) {
            canvas.save();
            // Rotates about the canvas center; the bitmap is then stretched to fill the canvas.
            canvas.rotate(rotation, canvas.getWidth() / 2, canvas.getHeight() / 2);
            if (bounds == null) {
                // Bounds are taken from the first rolling frame and reused for every later frame.
                bounds = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
            }
            canvas.drawBitmap(bitmap, null, bounds, null);
            canvas.restore();
            rotation += rollSpeed;
            // Wraps to 0 rather than subtracting 360, so a speed that does not divide 360 restarts
            // at 0; for example, 50 goes 300, 350, 0.
            if (rotation >= 360) {
                rotation = 0;
            }
            // Schedules the next frame; once running is false, no new frame is posted and the loop
            // ends.
            postInvalidateDelayed(interval);
        }
    }
}
