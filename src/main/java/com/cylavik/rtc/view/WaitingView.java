/*
 * Shows three small dots in a row whose background alpha shifts one place every 200 ms. The
 * constructor builds the dots and posts the first message; UpdateHandler then reposts itself with
 * the next offset, and onDetachedFromWindow clears its queue to end the loop.
 */
package com.cylavik.rtc.view;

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
    /**
     * Alpha per dot at offset 0, brightest first; the handler reads it by (offset + dot) % 3, so
     * its length must stay 3.
     */
    private float[] alphas = {0.8f, 0.5f, 0.2f};
    /**
     * Built with the constructing thread's Looper, so every message runs on that thread.
     */
    private final UpdateHandler updateHandler = new UpdateHandler();
    private Context context;

    public WaitingView(Context context) {
        this(context, null);
    }

    public WaitingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaitingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        // One params object is shared by all three dots: a 5 dp square with 3 dp of margin on each
        // side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dp2px(5), ScreenUtil.dp2px(5));
        params.leftMargin = ScreenUtil.dp2px(3);
        params.rightMargin = ScreenUtil.dp2px(3);

        for (int i = 0; i < 3; i++) {
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(params);
            iv.setBackgroundResource(R.drawable.wait_point_bg);
            float alpha = alphas[i];
            // Drawable alpha runs from 0 to 255, so 0.8 becomes 204.
            iv.getBackground().setAlpha((int) (alpha * 255));
            this.addView(iv);
        }
        updateHandler.sendEmptyMessage(0);
    }

    // Rotates the dot alphas by one step every 200 ms; msg.what holds the current offset.
    class UpdateHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int id = msg.what;

            for (int i = 0; i < 3; i++) {
                ImageView iv = (ImageView)getChildAt(i);
                // With offset 1, dots 0, 1 and 2 take alphas 0.5, 0.2 and 0.8, so the bright dot
                // moves to the right end.
                int index = (id + i) % 3;
                if (iv != null) {
                    iv.getBackground().setAlpha((int) (alphas[index] * 255));
                }
            }
            id = (++id == 3) ? 0 : id;
            sendEmptyMessageDelayed(id, 200);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (updateHandler != null) {
            // Drops every pending message, so the 200 ms loop stops once the view leaves the
            // window.
            updateHandler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }
}
