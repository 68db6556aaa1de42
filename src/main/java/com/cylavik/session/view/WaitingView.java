/*
 * Draws a row of three 5 dp dots whose transparency pattern cycles every 200 ms, which makes a
 * simple waiting animation. A Handler message loop starts at construction and is cancelled when
 * the view is detached from its window. The Handler is created without an explicit Looper, so the
 * view must be constructed on a thread that has one, normally the UI thread.
 */
package com.cylavik.session.view;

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

    // 初始透明度
    private float[] alphas = new float[]{0.8f, 0.5f, 0.2f};

    private final UpdateHandler handler = new UpdateHandler();

    public WaitingView(Context context) {
        this(context, null);
    }

    public WaitingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaitingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setupDots();
    }

    private void setupDots() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        LayoutParams params = new LayoutParams(ScreenUtil.dip2px(5f),
                ScreenUtil.dip2px(5f));
        params.leftMargin = ScreenUtil.dip2px(3f);
        params.rightMargin = ScreenUtil.dip2px(3f);

        for (int i = 0; i < 3; i++) {
            final ImageView dot = new ImageView(context);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.wait_point_bg);
            dot.getBackground().setAlpha((int) (alphas[i] * 255));
            addView(dot);
        }

        // The animation loop starts here, at construction, rather than when the view is attached.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing every pending message stops the delayed loop so it does not keep running after
        // the view is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }

    // 循环更新3个点的透明度
    class UpdateHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int step = msg.what;
            for (int i = 0; i < 3; i++) {
                final ImageView dot = (ImageView) getChildAt(i);
                // At step 1, dots 0, 1 and 2 take alphas 0.5, 0.2 and 0.8, so the brightest dot
                // moves from the first position to the last and then steps leftward.
                int index = (i + step) % 3;
                if (dot != null) {
                    dot.getBackground().setAlpha((int) (alphas[index] * 255));
                }
            }
            // The message's what field carries the step and wraps 0, 1, 2 and back to 0, so the
            // index stays inside the array.
            sendEmptyMessageDelayed(++step == 3 ? 0 : step, 200);
        }
    }

}
