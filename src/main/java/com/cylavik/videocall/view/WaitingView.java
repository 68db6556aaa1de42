/*
 * Shows three small dots whose transparency rotates every 200 ms, giving a looping wait animation.
 * A Handler drives the animation by posting a message to itself until the view is detached.
 */
package com.cylavik.videocall.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.cylavik.videocall.R;

/**
 * 自定义等待动画
 */

public class WaitingView extends LinearLayout {
    /**
     * Alpha levels for the three dots; times 255 they become 204, 127 and 51.
     */
    private float[] alphas = new float[]{0.8f, 0.5f, 0.2f};
    private Context context;

    public WaitingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaitingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPoints();
    }

    public WaitingView(Context context) {
        this(context, null);
    }

    /* 初始化三个点，设置背景透明度
     */
    private void initPoints() {
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        // All three dots share one LayoutParams: 5 dp square with a 3 dp margin on each side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dp2px(5),ScreenUtil.dp2px(5));
        layoutParams.leftMargin = ScreenUtil.dp2px(3);
        layoutParams.rightMargin = ScreenUtil.dp2px(3);
        for (int i = 0 ; i < 3 ; i ++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(layoutParams);
            imageView.setBackgroundResource(R.drawable.wait_point_bg);
            imageView.getBackground().setAlpha((int)(alphas[i] * 255));
            addView(imageView);
        }

        // Starts the cycle at state 0; handler is already set here because field initializers run
        // before the constructor body.
        handler.sendEmptyMessage(0);
    }

    class UpdateHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int state = msg.what;
            ImageView imageView;
            int alphaIndex;

            /* 取模轮换三个点的透明度 */
            for (int i = 0 ; i < 3; i ++) {
                imageView = (ImageView) getChildAt(i);
                // Each dot takes alpha index (state + i) % 3; at state 1 the dots get 0.5, 0.2 and
                // 0.8, so the brightest dot moves one place left each step, wrapping from the
                // first dot to the last.
                alphaIndex = (state + i) % 3;
                if (imageView != null) {
                    imageView.getBackground().setAlpha((int)(alphas[alphaIndex] * 255));
                }
            }


            // The next state travels in the message's what field, so no field holds the animation
            // position.
            state = state + 1 == 3 ? 0 : state + 1;
            sendEmptyMessageDelayed(state, 200);
        }
    }


    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates the view.
     */
    private final UpdateHandler handler = new UpdateHandler();

    @Override
    protected void onDetachedFromWindow() {
        if (handler != null) {
            // Removing every pending message stops the loop; only the constructor starts the
            // animation, so it does not resume if the view is attached again.
            handler.removeCallbacksAndMessages(null);
        }

        super.onDetachedFromWindow();
    }
}
