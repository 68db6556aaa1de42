/*
 * Shows the coupon rule popup with two rule rows, one for time spent in a call and one for time
 * spent in the room. setupWindow inflates the binding and sizes the window, and setupViews then
 * fills the rows from the model and builds a one-second CountDownTimer. show starts that timer and
 * records an exposure. Each tick advances the model's counters up to their rule limits and
 * refreshes the labels. dismiss cancels the timer, which also stops the counting.
 */
package com.torsavex.cylavik.bl.content.rtc.coupon;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.coupon.model.RtcCollectCouponModel;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCollectCouponRuleDialogBinding;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

/**
 * 领券规则弹窗
 */
public class CollectCouponRuleDialog extends BaseCouponDialog {

    private RtcCollectCouponRuleDialogBinding binding;
    /**
     * The counters on this model are increased in place by the timer, so the caller's model object
     * keeps the updated times.
     */
    private RtcCollectCouponModel.RulePopModel rulePopModel;
    private CountDownTimer countDownTimer;

    public CollectCouponRuleDialog(Activity activity, RtcCollectCouponModel.RulePopModel rulePopModel) {
        super(activity);
        this.rulePopModel = rulePopModel;
    }

    @Override
    public void setupWindow(Window window) {
        // The binding is created here, so setupViews depends on setupWindow having run first.
        binding = RtcCollectCouponRuleDialogBinding.inflate(LayoutInflater.from(activityRef.get()));
        setContentView(binding.getRoot());
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // The height is fixed at 322dp, and the width follows the content.
        layoutParams.height = ScreenUtil.dp2px(322.0F);
        window.setAttributes(layoutParams);
    }

    @Override
    public void setupViews() {
        setCanceledOnTouchOutside(true);
        binding.buttonView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        if (rulePopModel == null) {
            // Without a model no timer is created, so show starts nothing and only the close
            // button works.
            return;
        }
        binding.setRulePopModel(rulePopModel);
        binding.ruleItemSecond.titleView.setText(rulePopModel.inRoomRuleTitle);
        binding.ruleItemSecond.setRuleDesc(rulePopModel.inRoomRuleDesc);
        binding.ruleItemSecond.markView.setText(rulePopModel.inRoomMark);
        // The starting labels show raw seconds plus "秒"; once ticking starts, they switch to the
        // formatTime layout.
        binding.ruleItemSecond.timeView.setText(rulePopModel.inRoomTime + "秒");

        binding.ruleItemFirst.titleView.setText(rulePopModel.inCallRuleTitle);
        binding.ruleItemFirst.setRuleDesc(rulePopModel.inCallRuleDesc);
        binding.ruleItemFirst.markView.setText(rulePopModel.inCallMark);
        binding.ruleItemFirst.timeView.setText(rulePopModel.inCallTime + "秒");


        // The timer runs for as long as the longer of the two rules, for example 300 seconds when
        // the rule times are 120 and 300.
        int ruleMaxTime = Integer.max(rulePopModel.inCallRuleTime, rulePopModel.inRoomRuleTime);
        countDownTimer = new CountDownTimer(ruleMaxTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The call counter advances only while a call is active, so it can stop short of
                // its limit when the timer ends.
                if (RtcRoomManager.getInstance().isCalling()) {
                    if (rulePopModel.inCallTime < rulePopModel.inCallRuleTime) {
                        rulePopModel.inCallTime++;
                        binding.ruleItemFirst.timeView.setText(formatTime(rulePopModel.inCallTime));
                    }
                }

                // The room counter goes up by one each tick until it reaches inRoomRuleTime, and
                // then stays there.
                if (rulePopModel.inRoomTime < rulePopModel.inRoomRuleTime) {
                    rulePopModel.inRoomTime++;
                    binding.ruleItemSecond.timeView.setText(formatTime(rulePopModel.inRoomTime));
                }
            }

            @Override
            public void onFinish() {

            }
        };

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // The timer is set to null so a later show on this dialog has no timer to start.
            countDownTimer = null;
        }
    }

    @Override
    public void show() {
        super.show();
        if (countDownTimer != null) {
            countDownTimer.start();
        }

        // The exposure is sent on every show, with the same page name and element ids each time.
        trackCouponExposure(MtiTrackCarExchangeConfig.buildPageMti(PageType.LIVE_ROOM.getName()
                , "hongbaorule", "hongbaorule", ""), 0L);

    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, each padded by %2d and dropping
     * leading zero units. For example, 3725 gives " 1时 2分 5秒" and 125 gives " 2分 5秒".
     */
    private String formatTime(long recLen) {
        long hour = recLen / 3600;
        long minute = recLen % 3600 / 60;
        long second = recLen % 60;
        String mStrHour = String.format("%2d时", hour);
        String mStrMinute = String.format("%2d分", minute);
        String mStrSecond = String.format("%2d秒", second);
        if (hour > 0) {
            return mStrHour + mStrMinute + mStrSecond;
        }
        if (minute > 0) {
            return mStrMinute + mStrSecond;
        }
        return mStrSecond;
    }
}
