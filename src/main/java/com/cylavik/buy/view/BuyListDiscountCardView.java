/*
 * Shows a discount coupon card whose countdown is driven by a CustomCountDownTimer ticking once a
 * second. setData binds the model, restarts the countdown from its couponTime and sends an
 * exposure track. The end moment is kept as an elapsedRealtime value, so the timer can be
 * cancelled when the view leaves the window and restarted with the time still left when it comes
 * back. If that time has already run out, the digits are set to 00 instead.
 */
package com.cylavik.buy.view;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.cylavik.bls.common.model.DiscountMode;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.torsavex.cylavik.bls.common.ui.countdown.CustomCountDownTimer;
import com.torsavex.cylavik.bls.common.utils.ViewExposureUtils;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.LayoutDiscountCardBinding;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.text.DecimalFormat;

public class BuyListDiscountCardView extends LinearLayout {
    private LayoutDiscountCardBinding binding;

    /**
     * The running timer, or null; it is cancelled before a replacement starts and on detach, so an
     * old timer does not keep writing into the text views.
     */
    private CustomCountDownTimer countDownTimer;

    // elapsedRealtime at which the current countdown ends; 0 when none is set.
    private long countdownEndTime;

    public BuyListDiscountCardView(Context context) {
        super(context);
        inflateBinding(context);
    }

    public BuyListDiscountCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public BuyListDiscountCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    /**
     * 初始化布局
     */
    private void inflateBinding(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_discount_card, this, true);
    }

    /**
     * A null model is treated as a zero time, which cancels any timer and clears countdownEndTime;
     * the exposure track is sent on every call.
     */
    public void setData(DiscountMode data) {
        binding.setDiscountMode(data);
        startCountdown(data == null ? 0 : data.couponTime);
        trackExposure();
    }

    /**
     * Each call sends one list-page coupon exposure whose last mti segment is empty.
     */
    public void trackExposure() {
        new CommonBeseenTrack(PageType.LIST, BuyListDiscountCardView.class)
                .setMti(MtiTrackCarExchangeConfig.getMti("list",
                        "coupon", 
                        "coupon",
                        ""))
                .asyncCommit();
    }

    /**
     * True only when the root layout is VISIBLE and ViewExposureUtils reports it fully displayed,
     * so a card partly scrolled off screen gives false.
     */
    public boolean isExposed() {
        return binding.rootLayout.getVisibility() == VISIBLE && ViewExposureUtils.isViewFullyDisplayed(binding.rootLayout);
    }

    /**
     * 开启倒计时
     */
    private void startCountdown(long time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Example: time 90,000 ms at elapsedRealtime 1,000,000 gives an end of 1,090,000;
        // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes.
        countdownEndTime = time > 0 ? SystemClock.elapsedRealtime() + time : 0;
        // A zero or negative time leaves no timer running and leaves the shown digits as they
        // were.
        if (time <= 0) {
            return;
        }

        // Ticks every 1000 ms; each tick redraws day, hour, minute and second, and finishing
        // zeroes them.
        countDownTimer = new CustomCountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountdown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                resetCountdown();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only when no timer is running but an end time is recorded, as after a detach.
        // Example: detached with 60,000 ms left and attached 20,000 ms later gives remaining
        // 40,000.
        if (countDownTimer == null && countdownEndTime > 0) {
            long remaining = countdownEndTime - SystemClock.elapsedRealtime();
            if (remaining > 0) {
                startCountdown(remaining);
            } else {
                // Already past the end: the end time is cleared so later attaches skip this, and
                // 00:00:00 is shown.
                countdownEndTime = 0;
                resetCountdown();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the timer is cancelled; countdownEndTime is kept so onAttachedToWindow can resume
        // from it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 倒计时结束，重置倒计时
     */
    private void resetCountdown() {
        // The day views are hidden and hour, minute and second forced to 00; the day text itself
        // is left unchanged.
        binding.dayTv.setVisibility(View.GONE);
        binding.dayDes.setVisibility(View.GONE);
        binding.hourTv.setText("00");
        binding.minuteTv.setText("00");
        binding.secondTv.setText("00");
    }

    /**
     * 更新倒计时数据
     */
    private void updateCountdown(long time) {
        // Example: 90,061,000 ms gives 1 day (86,400,000), then the 3,661,000 ms remainder gives 1
        // hour, 1 minute and 1 second, shown as "1天" and 01, 01, 01.
        int day = (int) (time / DateUtils.DAY_IN_MILLIS);
        int hour = (int) (time % DateUtils.DAY_IN_MILLIS / DateUtils.HOUR_IN_MILLIS);
        int minute = (int) (time % DateUtils.HOUR_IN_MILLIS / DateUtils.MINUTE_IN_MILLIS);
        int second = (int) (time % DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS);
        // The "00" pattern pads single digits to two places, so 5 becomes "05".
        DecimalFormat decimalFormat = new DecimalFormat("00");
        binding.dayTv.setVisibility(day == 0 ? View.GONE : View.VISIBLE);
        binding.dayDes.setVisibility(day != 0 ? View.VISIBLE : View.GONE);
        // The day text is set even when day is 0 and its view is hidden.
        binding.dayTv.setText(day + "天");
        binding.hourTv.setText(decimalFormat.format(hour) + "");
        binding.minuteTv.setText(decimalFormat.format(minute) + "");
        binding.secondTv.setText(decimalFormat.format(second) + "");
    }
}
