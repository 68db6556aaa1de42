/*
 * Draws a notice as white text that enters from the right edge and scrolls left. A notice either
 * loops or, for queued messages, plays once and then fades out. setNotice computes the positions,
 * fadeIn starts scrolling after a short delay, and onDraw advances the text by scrollSpeed each
 * frame and requests another frame. Queued messages are polled one after another, at least two
 * seconds apart.
 */
package com.cylavik.liveroom.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.oblalor.android.utils.DisplayUtil;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 横向滚动展示公告的View
 */
public class TranslateNoticeTextView extends AppCompatTextView {

    // 文本宽度
    private float textWidth = 0;
    // 当前显示框的宽度
    private float viewWidth = 0;

    // 滚动的位置
    private float scrollX = 0;
    // 基线坐标Y轴偏移量
    private float baselineY = 0;

    //开始滚动的起点位置X轴
    private float startX = 0;
    // 循环滚动结束的X轴位置
    private float loopEndX = 15f;

    //滚动开关
    private boolean isScrolling = false;

    // 文本的滚动速度，设置为每帧移动多少个像素
    private float scrollSpeed;

    private Paint paint = null;
    private String text = "";
    private boolean loop = true;

    //待展示的消息
    LinkedBlockingQueue<String> messageQueue = new LinkedBlockingQueue<>();
    /**
     * Posts the delayed scroll start and the queue checks on the main thread, where drawing
     * happens.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This starts at zero, so the first interval check passes.
     */
    private long lastPollTime = 0;

    public TranslateNoticeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before scrolling starts, since onDraw uses paint, which stays null until this is
     * called.
     */
    public void setNotice(String text, float scrollSpeed, boolean loop) {
        paint = getPaint();
        this.text = text;
        this.scrollSpeed = scrollSpeed;

        textWidth = paint.measureText(text);  // 文本宽度

        viewWidth = getWidth();
        if (viewWidth == 0) {
            viewWidth = DisplayUtil.getScreenWidth();
        }

        float textHeight = this.getTextSize();

        // Example: viewWidth 1000 and textWidth 200 give a first x of startX - scrollX = 1000,
        // just past the right edge. Scrolling ends once scrollX passes loopEndX 1400, where x is
        // below -200 and the text is fully off the left edge. At 4 px per frame that takes 300
        // frames.
        scrollX = textWidth;
        startX = viewWidth + textWidth;
        loopEndX = startX + textWidth;
        baselineY = textHeight + getPaddingTop();

        this.loop = loop;

    }

    private boolean isIntervalElapsed() {
        long current = System.currentTimeMillis();

        long duration = Math.abs(current - lastPollTime);

        return duration > 2000;
    }

    private void showNextNotice() {
        String msg = messageQueue.poll();
        // The poll time is updated even when the queue is empty.
        lastPollTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // 设置为不循环，动画播放完毕后，取队列的下个元素展示
        setNotice(msg, 4f, false);
        fadeIn();

    }

    public void fadeIn() {
        setVisibility(View.VISIBLE);
        // Scrolling starts once the 500 ms fade-in has finished. Until then onDraw only runs the
        // normal text view drawing.
        handler.postDelayed(this::startScrolling, 500);
        isScrolling = false;
        invalidate();  // 通知 View 重绘
        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
                .setDuration(500)
                .start();
    }

    private void startScrolling() {
        isScrolling = true;
        invalidate();  // 通知 View 重绘
    }

    public void fadeOut() {
        isScrolling = false;
        invalidate();  // 通知 View 重绘
        ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
                .setDuration(300)
                .start();

    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (isScrolling) {

            paint.setARGB(255, 255, 255, 255);

            canvas.drawText(text, startX - scrollX, baselineY, paint);

            scrollX += scrollSpeed;

            // 重置
            if (scrollX > loopEndX) {
                if (loop) {
                    // Looping restarts the text from the right edge.
                    scrollX = textWidth;
                } else {
                    fadeOut();
                    super.onDraw(canvas);
                    // The next message is checked one second after the fade-out starts, and it is
                    // shown only if the last poll was more than two seconds ago.
                    if (!messageQueue.isEmpty()) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isIntervalElapsed()) {
                                    showNextNotice();
                                }
                            }
                        }, 1000);
                    }
                }
            }

            // Keeps frames coming. Once fadeOut has cleared isScrolling, the next frame stops
            // advancing.
            invalidate();
        }

        super.onDraw(canvas);
    }

}
