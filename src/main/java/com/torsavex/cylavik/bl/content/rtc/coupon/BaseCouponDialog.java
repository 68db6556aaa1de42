/*
 * Base for the live-room coupon dialogs. It builds a centered, untitled dialog with a transparent
 * background over an Activity that it holds only weakly, then hands layout and content to
 * subclasses. onCreate calls setupWindow before setupViews, so a subclass can inflate its binding
 * in the first and fill it in the second. The coupon car id given to setTrackParams is sent with
 * each click and exposure event, together with the room-wide parameters from RtcRoomManager. Every
 * dismissal also hands a dismiss event to EventBusService.
 */
package com.torsavex.cylavik.bl.content.rtc.coupon;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.lang.ref.WeakReference;

public abstract class BaseCouponDialog extends Dialog {

    /**
     * 弹窗所属Activity弱引用
     */
    protected WeakReference<Activity> activityRef;

    /**
     * Sent as "couponcarid" in click and exposure events; it stays null until setTrackParams is
     * called.
     */
    private String couponCarId;

    private String dealerId;

    private String sceneId;


    public BaseCouponDialog(@NonNull final Activity activity) {
        super(activity, R.style.CityActivityDialogStyle);
        activityRef = new WeakReference<>(activity);
    }

    /**
     * 设置埋点参数
     *
     * @param couponCarId 票券车id
     * @param dealerId    车商id
     * @param sceneId     直播间id
     */
    public void setTrackParams(String couponCarId, String dealerId, String sceneId) {
        // Only stores the values, so call it before show; the subclasses send their exposure event
        // from show.
        this.couponCarId = couponCarId;
        this.dealerId = dealerId;
        this.sceneId = sceneId;
    }

    /**
     * 埋点点击
     */
    public void trackCouponClick(String mti, long couponAmount) {
        // The amount is always added here, so a null model reports "0". trackCouponExposure
        // instead leaves the amount out when it is not positive.
        TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                .setMti(mti)
                .put("couponcarid", couponCarId)
                .putAll(RtcRoomManager.getInstance().getTrackParams())
                .put("amount", String.valueOf(couponAmount))
                .getParams());
    }

    /**
     * 弹窗消失
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss, so every close path, including the subclass buttons, hands a
        // new RtcRoomDialogDismissEvent to EventBusService.
        EventBusService.getInstance().register(new LiveWatchService.RtcRoomDialogDismissEvent());
    }

    /**
     * 埋点曝光
     */
    public void trackCouponExposure(String mti, long couponAmount) {
        ITrackingService.ParamsBuilder b = new ITrackingService.ParamsBuilder();
        b.setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName());
        b.setMti(mti);

        b.put("couponcarid", couponCarId);
        b.putAll(RtcRoomManager.getInstance().getTrackParams());
        // Only positive amounts are sent: an amount of 0 adds no "amount" key, and 500 adds "500".
        if (couponAmount > 0) {
            b.put("amount", String.valueOf(couponAmount));
        }

        TrackingHelper.reportStats(b.getParams());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before any content view is set, and setupWindow
        // sets the content view later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (activityRef == null) {
            return;
        }
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        StatusBarUtil.setStatusBarTransparent(window);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable());
        // If the Activity has been collected, the method returns before setupWindow, so no content
        // view is set and a subclass binding stays null.
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // setupWindow runs first because the subclasses create their binding there and setupViews
        // reads it.
        setupWindow(window);
        setupViews();
    }

    /**
     * 布局设置
     */
    public abstract void setupWindow(Window window);

    /**
     * 控件初始化
     */
    public abstract void setupViews();
}
