/*
 * Shows an icon, a description and an HH:mm:ss countdown to a CountDownBean's end time, ticking
 * once per second on the main thread. setData chooses the ongoing or expired text and calls
 * startCountDown, which stores both the remaining milliseconds and the absolute end time. A
 * main-looper Handler posts message 1 to itself: each tick shows the remainder, subtracts 1000 and
 * reschedules, and once the remainder is no longer positive it hides the time. Detaching removes
 * pending ticks. Reattaching restarts from the stored end time, so the display catches up with the
 * time spent off-window.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.LayoutListCarCountDownBinding;
import com.torsavex.cylavik.bls.common.model.CountDownBean;

import java.util.Locale;

public class ListCarPriceCountDownView extends LinearLayout {

    private Context context;

    private LayoutListCarCountDownBinding binding;

    private Handler handler;

    /**
     * Decremented by the handler on each tick rather than recomputed from the clock.
     */
    private long remainingMillis;

    /**
     * Absolute wall-clock end time, used by onAttachedToWindow to recompute the remainder; it
     * stays zero until a countdown has been started.
     */
    private long endTimeMillis;

    public ListCarPriceCountDownView(Context context) {
        super(context);
        initView(context);
    }

    public ListCarPriceCountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ListCarPriceCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_list_car_count_down, this, true);

        // The cast requires sdv's parent in the layout to be a LinearLayout; the icon is fixed at
        // 12dp tall and its width follows its content.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.sdv.getLayoutParams();
        layoutParams.height = ScreenUtil.dpToPx(12.0F);
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.sdv.setLayoutParams(layoutParams);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A tick shows the value before subtracting: 3500 shows 00:00:03, then 2500, 1500
                // and 500 show 00:00:02, 00:00:01 and 00:00:00, and at -500 the next tick hides
                // the time.
                if (msg.what == 1) {
                    if (remainingMillis > 0) {
                        binding.tvTime.setText(formatTime(remainingMillis)); // Display HH:mm:ss
                        remainingMillis -= 1000;
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }else {
                        binding.tvTime.setVisibility(GONE);
                    }
                }
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A countdown is restarted only if one was started and the time has not yet been hidden.
        // stopCountDown runs first so that two tick chains never run at once. If the end has
        // already passed, the negative remainder hides the time on the first tick.
        if (endTimeMillis > 0 && binding.tvTime.getVisibility() == VISIBLE) {
            stopCountDown();
            startCountDown(endTimeMillis - System.currentTimeMillis());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //onDetachedFromWindow stopCountDown
        stopCountDown();
    }

    public void setData(CountDownBean countDownBean){
        if(countDownBean == null){
            setVisibility(GONE);
            return;
        }
        // Now is read once and used both for the expiry check and for the duration handed to
        // startCountDown.
        long time = System.currentTimeMillis();
        long endTime = countDownBean.endTime;
        setVisibility(VISIBLE);
        binding.setImageUrl(countDownBean.icon);
        // Any running countdown is cleared before the new bean may start another.
        stopCountDown();
        if(!TextUtils.isEmpty(countDownBean.textColor)){
            // An unparseable color string is ignored, and both text views keep their previous
            // colors.
            try{
                int color = Color.parseColor(countDownBean.textColor);
                binding.tvText.setTextColor(color);
                binding.tvTime.setTextColor(color);
            }catch (Exception e){

            }
        }
        // An end time at or before now counts as expired.
        if(time >= endTime){
            binding.setDes(countDownBean.textInvalid);
            binding.tvTime.setVisibility(GONE);
        }else{
            binding.setDes(countDownBean.ongoingText);
            binding.tvTime.setVisibility(VISIBLE);
            startCountDown(endTime - time);
        }
    }

    private void startCountDown(long millis) {
        remainingMillis = millis;
        // Now plus the duration, which equals the bean's end time give or take the milliseconds
        // between the two clock reads.
        endTimeMillis = System.currentTimeMillis() + millis;
        handler.sendEmptyMessage(1); // 开始倒计时
    }

    private void stopCountDown() {
        if(handler != null){
            handler.removeMessages(1);
        }
    }

    private String formatTime(long millis) {
        // For example, 3725000 ms is 3725 s, which gives 1 h, 2 min and 5 s, so "01:02:05". Hours
        // do not wrap at 24, so 90000 s shows "25:00:00".
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
    }
}
