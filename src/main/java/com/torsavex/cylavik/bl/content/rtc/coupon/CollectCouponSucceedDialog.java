/*
 * Shown after a collect result that CouponServiceManager does not treat as type 2. setupWindow
 * inflates the binding at a fixed 300×329 dp, and setupViews binds the RtcCollectCouponModel and
 * wires the close and action buttons, both of which dismiss the dialog. show reports an exposure
 * under the "success" mti. The close button tracks "successclick" and the action button tracks
 * "use".
 */
package com.torsavex.cylavik.bl.content.rtc.coupon;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bl.content.rtc.coupon.model.RtcCollectCouponModel;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCollectCouponSucceedDialogBinding;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

public class CollectCouponSucceedDialog extends BaseCouponDialog {


    /**
     * 领取票券弹窗
     */
    private RtcCollectCouponSucceedDialogBinding binding;
    /**
     * 弹窗数据
     */
    private RtcCollectCouponModel couponModel;

    /**
     * The model may be null; each tracking call then passes amount 0, which the exposure event
     * omits.
     */
    public CollectCouponSucceedDialog(@NonNull Activity context, RtcCollectCouponModel model) {
        super(context);
        couponModel = model;
    }

    @Override
    public void setupViews() {
        binding.setModel(couponModel);
        binding.cloesIv.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View view) {
                trackCouponClick(MtiTrackCarExchangeConfig.buildPageMti(PageType.LIVE_ROOM.getName(),
                        "coupon", "successclick", ""),
                        couponModel != null ? couponModel.couponAmount : 0L);
                dismiss();
            }
        });
        binding.btnFl.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Opens the page only when the model has a non-empty buttonLink; without one, the
                // tap is still tracked and still closes the dialog.
                if (couponModel != null && !TextUtils.isEmpty(couponModel.buttonLink)) {
                    Common.getService(OpenAPIService.class).openNativePage(activityRef.get(), couponModel.buttonLink, "", "", "");
                }
                trackCouponClick(MtiTrackCarExchangeConfig.buildPageMti(PageType.LIVE_ROOM.getName(),
                        "coupon", "use", ""),
                        couponModel != null ? couponModel.couponAmount : 0L);
                dismiss();
            }
        });
    }

    @Override
    public void setupWindow(Window window) {
        // The binding is created here rather than in setupViews, because the base onCreate calls
        // this method first.
        binding = RtcCollectCouponSucceedDialogBinding
                .inflate(LayoutInflater.from(activityRef.get()));
        setContentView(binding.getRoot());
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Fixed size in dp, converted to pixels by ScreenUtil before it is written back to the
        // window attributes.
        layoutParams.width = com.torsavex.awesome.utils.android.ScreenUtil.dp2px(300f);
        layoutParams.height = com.torsavex.awesome.utils.android.ScreenUtil.dp2px(329f);
        window.setAttributes(layoutParams);
    }

    @Override
    public void show() {
        // Returns without showing when the Activity is gone, so no exposure is reported for a
        // dialog that never appeared.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        super.show();
        // Reported only after super.show has run; the model's couponAmount becomes the "amount"
        // parameter when it is positive.
        trackCouponExposure(MtiTrackCarExchangeConfig.buildPageMti(PageType.LIVE_ROOM.getName(),
                "coupon", "success", ""),
                couponModel != null ? couponModel.couponAmount : 0L);
    }
}
