/*
 * Shows a coupon card that counts down to the end of the discount's couponTime, as days, hours,
 * minutes and seconds. bindDiscount binds the model, restarts the countdown and reports a display
 * stat. The timer is cancelled when the view detaches. countDownEndTime, kept on the
 * elapsedRealtime clock, lets onAttachedToWindow resume with the time left or show zeros if it ran
 * out while detached.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.LayoutDiscountCardBinding;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.DiscountMode;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.countdown.CustomCountDownTimer;

import java.text.DecimalFormat;

public class BuyListDiscountCardView extends LinearLayout {

    private LayoutDiscountCardBinding binding;
    private CustomCountDownTimer countDownTimer;
    // elapsedRealtime at which the current countdown ends; 0 when none is set.
    private long countDownEndTime;

    public BuyListDiscountCardView(Context context) {
        super(context);
        initBinding(context);
    }

    public BuyListDiscountCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public BuyListDiscountCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    private void initBinding(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_discount_card, this, true);
    }

    /**
     * Splits milliseconds into units. For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and
     * 1 second, shown as "1天", "01", "01", "01". The day views are hidden when the day count is 0.
     */
    private void updateTime(long time) {
        int mDay = (int) (time / (1000 * 60 * 60 * 24));
        int mHour = (int) (time % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
        int mMinute = (int) (time % (1000 * 60 * 60) / (1000 * 60));
        int mSecond = (int) (time % (1000 * 60) / 1000);
        DecimalFormat df = new DecimalFormat("00");
        binding.dayTv.setVisibility(mDay == 0 ? GONE : VISIBLE);
        binding.dayDes.setVisibility(mDay == 0 ? GONE : VISIBLE);
        binding.dayTv.setText(mDay + "天");
        binding.hourTv.setText(df.format(mHour) + "");
        binding.minuteTv.setText(df.format(mMinute) + "");
        binding.secondTv.setText(df.format(mSecond) + "");
    }

    private void startCountDown(long time) {
        // Any running timer is cancelled first, so two timers never write to the same views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // elapsedRealtime is monotonic, so changes to the wall clock do not shift the stored end.
        // A time of zero or less clears the end and starts no timer, leaving the digits as they
        // were.
        countDownEndTime = time > 0 ? SystemClock.elapsedRealtime() + time : 0;
        if (time <= 0) {
            return;
        }
        // Ticks every 1000 ms; on finish every field shows 00 and the day views are hidden.
        countDownTimer = new CustomCountDownTimer(time, 1000) {

            @Override
            public void onFinish() {
                showZeroTime();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                updateTime(millisUntilFinished);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only when no timer is running and an end was recorded. For example, an end of
        // 100,000 with an elapsed time of 40,000 restarts at 60,000 ms; a past end is cleared and
        // zeros are shown.
        if (countDownTimer == null && countDownEndTime > 0) {
            long remaining = countDownEndTime - SystemClock.elapsedRealtime();
            if (remaining > 0) {
                startCountDown(remaining);
            } else {
                countDownEndTime = 0;
                showZeroTime();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // countDownEndTime is kept on purpose, so the next attach can work out the time left.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void showZeroTime() {
        binding.dayTv.setVisibility(GONE);
        binding.dayDes.setVisibility(GONE);
        binding.hourTv.setText("00");
        binding.minuteTv.setText("00");
        binding.secondTv.setText("00");
    }

    public void trackCardShow(DiscountMode discountMode) {
        // A null discount or a blank serviceTrackingInfo sends "".
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", BuyListDiscountCardView.class.getName())
                .put("service_tracking_info", discountMode != null && !TextUtils.isEmpty(discountMode.serviceTrackingInfo) ? discountMode.serviceTrackingInfo : "")
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "coupon", "coupon", ""))
                .getParams());
    }

    public void bindDiscount(DiscountMode discount) {
        binding.setDiscountMode(discount);
        // A null discount counts as 0, which stops the countdown without starting a new one.
        startCountDown((discount == null ? 0 : discount.couponTime));
        trackCardShow(discount);
    }

}
