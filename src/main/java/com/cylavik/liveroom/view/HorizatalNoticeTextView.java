/*
 * A single-line ticker that scrolls queued notices from the right screen edge until they leave the
 * left side. addNotice queues a string and starts it only if nothing is animating and more than
 * two seconds have passed since the last start. When a scroll ends and notices remain, the next
 * one is tried one second later under the same cooldown. onMeasure fixes the width to the measured
 * text width, so the whole string renders while the view is translated.
 */
package com.cylavik.liveroom.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.oblalor.android.utils.DisplayUtil;

import java.util.concurrent.LinkedBlockingQueue;

public class HorizatalNoticeTextView extends AppCompatTextView {

    /**
     * Unbounded FIFO of notices waiting to scroll.
     */
    LinkedBlockingQueue<String> pendingNotices = new LinkedBlockingQueue<>();

    /**
     * Set in showNext and read by startScroll for distance and duration and by onMeasure for
     * width.
     */
    float textWidth;

    /**
     * True from startScroll until the scroll animation ends.
     */
    private boolean animating;

    private long lastStartTime = 0;

    private Handler handler = new Handler(Looper.getMainLooper());

    public HorizatalNoticeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addNotice(String content) {
        // Forcing a single line makes the rendered text match the one-line width from measureText.
        this.setSingleLine();
        pendingNotices.offer(content);

        if (animating) {
            return;
        }

        if (isCooldownOver()) {
            showNext();
        }
    }

    private boolean isCooldownOver() {
        // The abs keeps the check working if the clock moves backwards.
        return Math.abs(System.currentTimeMillis() - lastStartTime) > 2 * 1000;
    }

    private void showNext() {
        String content = pendingNotices.poll();
        // An empty entry is skipped without starting a cooldown, and the next entry is shown
        // instead.
        if (TextUtils.isEmpty(content)) {
            if (!pendingNotices.isEmpty()) {
                showNext();
            }
            return;
        }
        // Only a notice that is actually shown starts the cooldown.
        lastStartTime = System.currentTimeMillis();

        setVisibility(View.VISIBLE);
        // Measured before setText and requestLayout, so the next onMeasure uses the new width.
        textWidth = measureTextWidth(content);

        setText(content);
        requestLayout();

        startScroll(content);
    }

    private float measureTextWidth(String text) {
        float width = getPaint().measureText(text);
        width = width + DisplayUtil.dip2px(20);
        return width;
    }


    public void startScroll(String content) {

        this.animating = true;

        // The scroll starts at the screen width and ends at -textWidth, so the text enters from
        // the right edge and leaves completely on the left.
        int startX = DisplayUtil.getScreenWidth();

        //动画时长不小于3秒，每像素18毫秒。
        int duration = (int) (textWidth * 18);
        // For example, 300px of text gives 5400ms, while 100px gives 1800ms, which is raised to
        // 3000.
        duration = duration < 3000 ? 3000 : duration;

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "X", startX, -textWidth)
                .setDuration(duration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                // The next notice is retried after one second; because every scroll lasts at least
                // three seconds, the two-second cooldown has already passed by then.
                if (!pendingNotices.isEmpty()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isCooldownOver()) {
                                showNext();
                            }
                        }
                    }, 1000);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.start();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is forced to the text width and the height to 30dp, whatever height the parent
        // offers.
        if (textWidth > 0) {
            int width = (int) textWidth;
            int height = DisplayUtil.dip2px(30);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

}
