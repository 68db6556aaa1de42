/*
 * Shows three small dots whose opacities rotate every 200ms, giving a moving fade. The dots are
 * built in the constructor, which also starts a Handler message loop right away. Each message's
 * what field carries the current rotation offset; the handler applies it to every dot and
 * schedules the next message. Detaching the view removes all pending messages, which stops the
 * loop.
 */
package com.cylavik.goldvideo.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.cylavik.videocall.R;

public class WaitingView extends LinearLayout {

    private Context context;

    /**
     * One dot is created per entry, and the order sets the fade pattern that is rotated across the
     * dots.
     */
    private float[] alphas = {0.8f, 0.5f, 0.2f};

    /**
     * A plain Handler binds to the constructing thread's Looper, so the view must be built on a
     * thread that has one, normally the UI thread.
     */
    private final UpdateHandler updateHandler = new UpdateHandler();

    public WaitingView(Context context) {
        this(context, null);
    }

    public WaitingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaitingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDots();
    }

    private void initDots() {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        // One LayoutParams object is shared by all dots: 5dp square with 3dp on each side.
        LayoutParams layoutParams = new LayoutParams(ScreenUtil.dip2px(5.0f), ScreenUtil.dip2px(5.0f));
        layoutParams.leftMargin = ScreenUtil.dip2px(3.0f);
        layoutParams.rightMargin = ScreenUtil.dip2px(3.0f);
        for (int i = 0; i < alphas.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(layoutParams);
            imageView.setBackgroundResource(R.drawable.wait_point_bg);
            // Scales to the 0-255 range, so the initial alphas are 204, 127 and 51.
            imageView.getBackground().setAlpha((int) (alphas[i] * 255));
            addView(imageView);
        }
        // The loop starts at offset 0 as soon as the view is constructed, before it is attached.
        updateHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (updateHandler != null) {
            // Removes every pending message, so no further rescheduling happens after detach.
            updateHandler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }

    class UpdateHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int flashAlphaIndex = msg.what;
            for (int i = 0; i < alphas.length; i++) {
                ImageView imageView = (ImageView) getChildAt(i);
                // Dot i takes alpha (offset + i) mod 3. At offset 1, dots 0, 1 and 2 get 0.5, 0.2
                // and 0.8, so the brightest dot moves from dot 0 to dot 2, then to dot 1.
                int tmpIndex = (flashAlphaIndex + i) % alphas.length;
                if (imageView != null) {
                    imageView.getBackground().setAlpha((int) (alphas[tmpIndex] * 255));
                }
            }
            flashAlphaIndex++;
            // Wraps the offset from 3 back to 0, so what always stays a valid index.
            flashAlphaIndex = flashAlphaIndex == alphas.length ? 0 : flashAlphaIndex;
            // The next offset travels in the message's what field, so the handler keeps no state
            // of its own.
            sendEmptyMessageDelayed(flashAlphaIndex, 200);
        }
    }
}
