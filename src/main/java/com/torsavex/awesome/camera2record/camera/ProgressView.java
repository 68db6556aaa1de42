/*
 * A horizontal bar that fills from the left in step with elapsed wall-clock time. While started,
 * each onDraw adds the time since the previous frame times pixelsPerMillis to the width, then
 * calls invalidate to request the next frame. At full width it resets and stops. setIsStart pauses
 * or resumes, and reset clears the bar.
 */
package com.torsavex.awesome.camera2record.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.torsavex.awesome.camera2record.Camera2Config;
import com.torsavex.awesome.camera2record.R;

public class ProgressView extends View {

    private Context context;
    private int unitMillis = 1000; // 1秒的毫秒数
    /**
     * Read once per instance: 20 seconds gives 20000 ms, computed in int before it is stored as
     * float.
     */
    private float totalDurationMillis = Camera2Config.maxRecordSeconds * unitMillis;
    private float pixelsPerMillis = 0;

    private Paint paint;

    private boolean isStart = false;

    private long startTimeMillis = -1;

    private float currentWidth = 0F;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // For a 1080-pixel-wide screen and 20000 ms, the rate is 0.054 px/ms, so each second
            // adds 54 px. Without a WindowManager the rate stays 0 and the bar never grows unless
            // setEachProgressWidth is called.
            wm.getDefaultDisplay().getMetrics(dm);
            // 屏幕像素点/总时间
            pixelsPerMillis = dm.widthPixels / (totalDurationMillis * 1F);
        }
        setBackgroundColor(getResources().getColor(R.color.transparent)); // 没录制的时候为背景

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, Camera2Config.progressColor));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When paused, the frozen width is redrawn and no further frame is requested, so the
        // animation loop ends.
        if (!isStart) { // 录制暂停了或者没开始
            canvas.drawRect(0F, 0F, currentWidth, getMeasuredHeight(), paint);
            return;
        }

        // The first frame after a start only records the time. This keeps the time spent paused
        // out of the width.
        if (startTimeMillis == -1) {
            startTimeMillis = System.currentTimeMillis();
            canvas.drawRect(0F, 0F, currentWidth, getMeasuredHeight(), paint);
            invalidate(); // 记下起始时间后请求下一帧重画
            return;
        }

        // Only the time since the last frame is added, because startTimeMillis is reset on each
        // pass. A 16 ms frame at 0.054 px/ms adds about 0.86 px.
        long duration = System.currentTimeMillis() - startTimeMillis;
        currentWidth += pixelsPerMillis * duration * 1F;
        if (currentWidth > getMeasuredWidth()) {
            currentWidth = getMeasuredWidth();
        }

        canvas.drawRect(0F, 0F, currentWidth, getMeasuredHeight(), paint);

        if (currentWidth < getMeasuredWidth() && isStart) {
            startTimeMillis = System.currentTimeMillis();
            invalidate(); // 通知android重画
        } else { // 录制完成了
            currentWidth = 0F;
            startTimeMillis = -1L;
            isStart = false; // 后续不再申请重画
        }
    }

    /**
     * A repeated call with the same value is ignored, so a second start does not restart timing.
     * Pausing only clears the flag.
     */
    public void setIsStart(boolean newIsStart) {
        if (newIsStart == isStart) {
            return;
        }

        isStart = newIsStart;
        if (isStart) {
            startTimeMillis = -1L;
            invalidate();
        }
    }

    public void reset() {
        currentWidth = 0F;
        startTimeMillis = -1;
        isStart = false;
        invalidate();
    }

    /**
     * This sets the width covered over the whole duration: 540 over 20000 ms gives 0.027 px/ms.
     * The bar still completes only at the view's measured width.
     */
    public void setEachProgressWidth(int width) {
        pixelsPerMillis = width / (totalDurationMillis * 1F);
    }

}
