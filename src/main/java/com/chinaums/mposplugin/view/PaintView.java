/*
 * Signature pad: a finger stroke is built as a Path while the touch lasts and drawn live over an
 * offscreen bitmap, then painted into that bitmap on ACTION_UP, so onDraw shows the committed
 * strokes plus the one in progress. onSizeChanged must run before anything is committed, since it
 * creates the bitmap and its canvas; until then, and after release, strokes show but are not kept.
 * When a handler is given, ACTION_DOWN schedules message 0 on it, and handleMessage clears the
 * bitmap if the touch stayed within the slop.
 */
package com.chinaums.mposplugin.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.chinaums.mposplugin.CrashHandler;

import java.util.ArrayList;
import java.util.List;


public class PaintView extends View implements Handler.Callback {
    private TextView hintView;
    private Bitmap bitmap;
    /**
     * Set on the first ACTION_MOVE and never reset, even by clear, so it tells whether a finger
     * moved at all, not whether ink remains.
     */
    public boolean drawn;
    private Canvas canvas;
    private Paint paint;
    private Path path;

    /**
     * Every bitmap onSizeChanged created, in order; the list only grows, and its last entry is the
     * current bitmap unless release dropped it.
     */
    private List<Bitmap> bitmapList;

    /**
     * Previous touch point, where the next path segment starts.
     */
    private float lastX, lastY;
    /**
     * Where the current touch went down; moves are measured from here against touchSlop.
     */
    private float downX, downY;

    private WeakCallbackHandler handler;

    /**
     * True only when a non-null handler was passed, so the delayed clear is scheduled only then.
     */
    private boolean longPressEnabled;

    /**
     * Cleared once a move leaves the slop; handleMessage clears the drawing only while it is still
     * true.
     */
    private boolean longPressArmed;
    private boolean longPressTriggered;

    /**
     * Distance in pixels a touch may wander before it counts as a move.
     */
    private float touchSlop;

    private static int backgroundColor = 0xFFFFFFFF;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public List<Bitmap> getBitmapList() {
        return bitmapList;
    }

    /**
     * Lets go of the drawing surface once the signature has been taken, so the bitmaps in
     * getBitmapList can be recycled; the view then draws nothing until its size changes again.
     */
    public void release() {
        // With canvas null, clear and ACTION_UP skip drawing, so later strokes vanish when the
        // finger lifts.
        canvas = null;
        bitmap = null;
        path.reset();
        invalidate();
    }

    public void clear() {
        if (canvas != null)
        {
            // Fills with backgroundColor, the same white used on resize.
            canvas.drawColor(backgroundColor);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bitmap is null before the first size change and after release; the live path is
        // still drawn.
        if (bitmap != null)
            canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawPath(path, paint);
    }

    public PaintView(Context context, WeakCallbackHandler callback, TextView hintView) {
        super(context);

        if (callback != null) {
            this.longPressEnabled = true;
            this.handler = callback;
        }
        this.hintView = hintView;
        init();
    }

    private void init() {
        paint = new Paint(Paint.DITHER_FLAG);
        paint.setColor(0xFF000000);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Cap.ROUND);
        paint.setStrokeWidth(5);
        path = new Path();
        bitmapList = new ArrayList<>();
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        Bitmap newBitmap;
        Canvas newCanvas;
        try {
            // Throws for a zero width or height; the catch then keeps the old bitmap and canvas,
            // and nothing is added to the list.
            newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapList.add(newBitmap);
            newCanvas = new Canvas();
            newCanvas.setBitmap(newBitmap);
            newCanvas.drawColor(0xFFFFFFFF);

            if (bitmap != null)
                newCanvas.drawBitmap(bitmap, 0, 0, null);

            bitmap = newBitmap;
            canvas = newCanvas;
        } catch (Exception e) {
            CrashHandler.handleException(e);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // Starts a new sub-path at the touch point; the last ACTION_UP emptied the path.
                path.moveTo(lastX, lastY);
                downX = x;
                downY = y;
                longPressArmed = true;
                if (longPressEnabled)
                    handler.sendEmptyMessageDelayed(0, 3000);
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous point is the control point, so each segment runs from lastX,lastY
                // to x,y.
                path.quadTo(lastX, lastY, x, y);
                lastX = x;
                lastY = y;

                // Moving beyond the slop cancels the pending long-press clear
                if (Math.abs(x - downX) > touchSlop
                        || Math.abs(y - downY) > touchSlop) {
                    longPressArmed = false;
                    // Skipped when long-press is disabled, where handler is null.
                    if (handler != null)
                        handler.removeMessages(0);
                }
                drawn = true;
                // Requires the hintView passed to the constructor to be non-null; any move hides
                // it.
                hintView.setVisibility(View.GONE);
                break;
            case MotionEvent.ACTION_UP:
                if (canvas != null)
                    canvas.drawPath(path, paint);
                path.reset();
                if (handler != null)
                    handler.removeMessages(0);
                longPressTriggered = false;
                break;
        }
        invalidate();

        return true;
    }

    // A press held still long enough clears the drawing
    @Override
    public boolean handleMessage(Message msg) {
        // Example: a finger held for 3 s with every move under the slop keeps this true, so the
        // bitmap is wiped; the path in progress survives and is committed on lift.
        if (longPressArmed) {
            clear();
            longPressTriggered = true;
        }
        return true;
    }
}
