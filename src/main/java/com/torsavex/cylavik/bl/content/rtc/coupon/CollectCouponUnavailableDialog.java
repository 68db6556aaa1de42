/*
 * Shown when CouponServiceManager receives a collect result of type 2; its exposure is tracked
 * under the "fail" mti. If the model has a positive countDownTime, the action button starts
 * disabled with the unavailable background and shows a countdown each second, formatted by
 * CouponServiceManager.formatCountDown. When the countdown finishes, the button switches to the
 * normal text and icon and is enabled. Tapping the enabled button runs the caller's
 * OnSaveCouponListener and then dismisses; the close button tracks a click. Unlike the success
 * dialog, a touch outside cancels it.
 */
package com.torsavex.cylavik.bl.content.rtc.coupon;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.torsavex.cylavik.bl.content.rtc.coupon.model.RtcCollectCouponModel;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCollectCouponUnavailableDialogBinding;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

public class CollectCouponUnavailableDialog extends BaseCouponDialog {
    /**
     * 领取票券弹窗
     */
    private RtcCollectCouponUnavailableDialogBinding binding;
    /**
     * 弹窗数据
     */
    private RtcCollectCouponModel couponModel;

    /**
     * Drives the button countdown for this dialog; setupViews cancels any earlier one before
     * creating another.
     */
    private CountDownTimer countDownTimer;

    private OnSaveCouponListener saveListener;

    public CollectCouponUnavailableDialog(@NonNull Activity context, RtcCollectCouponModel
            model, OnSaveCouponListener listener) {
        super(context);
        couponModel = model;
        saveListener = listener;
    }

    @Override
    public void setupViews() {
        // Overrides the false set by the base onCreate, which runs before setupViews.
        setCanceledOnTouchOutside(true);
        binding.setModel(couponModel);
        // countDownTime is in seconds. With 65000 ms left, for example, the label reads "01:05"
        // followed by unavailableText.
        if (couponModel.countDownTime > 0) {
            // Cancels an earlier timer if setupViews runs again, so two timers never write the
            // button text.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            binding.setBtnBg(couponModel.unAvailableButtonBg);
            // Disabled so the save listener cannot fire while the countdown runs.
            binding.btnFl.setEnabled(false);
            countDownTimer = new CountDownTimer(couponModel.countDownTime * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = CouponServiceManager.getInstance().formatCountDown(millisUntilFinished,
                            couponModel.unavailableText);
                    binding.setBtnText(time);
                }

                @Override
                public void onFinish() {
                    // On finish the button gets the same text, icon and enabled state as the
                    // no-countdown branch below.
                    binding.setBtnText(couponModel.buttonText);
                    binding.setBtnBg(couponModel.buttonIcon);
                    binding.btnFl.setEnabled(true);
                }
            }.start();
        } else {
            binding.setBtnText(couponModel.buttonText);
            binding.setBtnBg(couponModel.buttonIcon);
            binding.btnFl.setEnabled(true);
        }
        binding.cloesIv.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View view) {
                trackCouponClick(MtiTrackCarExchangeConfig.buildPageMti(PageType.LIVE_ROOM.getName(),
                        "coupon", "click", ""),
                        couponModel != null ? couponModel.couponAmount : 0L);
                dismiss();
            }
        });
        binding.btnFl.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The listener is optional, and the dialog is dismissed whether or not one was
                // given.
                if (saveListener != null) {
                    saveListener.onSave();
                }
                dismiss();
            }
        });
    }

    @Override
    public void setupWindow(Window window) {
        // Created here because the base onCreate calls setupWindow before setupViews, which uses
        // the binding.
        binding = RtcCollectCouponUnavailableDialogBinding
                .inflate(LayoutInflater.from(activityRef.get()));
        setContentView(binding.getRoot());
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Fixed 276×265 dp window, smaller than the success dialog's.
        layoutParams.width = com.torsavex.awesome.utils.android.ScreenUtil.dp2px(276f);
        layoutParams.height = com.torsavex.awesome.utils.android.ScreenUtil.dp2px(265f);
        window.setAttributes(layoutParams);
    }

    @Override
    public void show() {
        // Does nothing when the Activity is gone, so neither the dialog nor its exposure event
        // appears.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        super.show();
        trackCouponExposure(MtiTrackCarExchangeConfig.buildPageMti(PageType.LIVE_ROOM.getName(),
                "coupon", "fail", ""),
                couponModel != null ? couponModel.couponAmount : 0L);
    }

    /**
     * Supplied by the creator and run on an action-button tap just before the dialog dismisses.
     */
    public interface OnSaveCouponListener {
        void onSave();
    }
}
