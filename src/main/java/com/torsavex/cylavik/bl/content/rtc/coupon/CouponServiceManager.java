/*
 * Process-wide singleton holding the live room's coupon state: the coupon currently shown on the
 * room screen, the coupon id awaiting a collect result, and the success and unavailable dialogs.
 * showCoupon updates the room binding from a CouponInfo (icons, expand animation, countdown text)
 * and reports an exposure. The collect flow stores the pending id, enters waiting through
 * setCollectCouponModel, checks a returned id once with matchesPendingCoupon, and opens a dialog
 * with showCollectDialog. reset clears all of this and stops the room countdown.
 */
package com.torsavex.cylavik.bl.content.rtc.coupon;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarItemModel;
import com.torsavex.cylavik.bl.content.rtc.coupon.model.RtcCollectCouponModel;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomFragmentBinding;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.utils.CouponAnimationUtils;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

public class CouponServiceManager {

    public static CouponServiceManager getInstance() {
        // The instance is created through Singleton.create on first access.
        return instanceHolder.get();
    }

    private static final Singleton<CouponServiceManager> instanceHolder = new Singleton<CouponServiceManager>() {
        @Override
        protected CouponServiceManager create() {
            return new CouponServiceManager();
        }
    };

    /**
     * 票券id
     */
    private String couponId;
    /**
     * 待领取的票券id
     */
    private String pendingCouponId;
    /**
     * 是否在等待领券结果
     */
    private boolean waitingForCollect;
    /**
     * 领券结果
     */
    private RtcCollectCouponModel collectCouponModel;
    /**
     * 领取成功弹窗
     */
    private CollectCouponSucceedDialog succeedDialog;
    /**
     * 领取失败弹窗
     */
    private CollectCouponUnavailableDialog unavailableDialog;
    /**
     * 领券重置流程需要停止掉计时器
     */
    private CountDownTimer countDownTimer;

    /**
     * 更新票券状态
     */
    private void updateCountDown(RtcRoomFragmentBinding roomFragmentBinding, RtcCarItemModel.CouponInfo info) {
        // A null binding leaves everything untouched, including any running timer.
        if (roomFragmentBinding == null) {
            return;
        }
        // Stops the previous room countdown, so an older coupon cannot keep writing text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // No coupon info means the coupon text is cleared and no timer runs.
        if (info == null) {
            roomFragmentBinding.setCouponText("");
            return;
        }
        if (info.countDownTime > 0) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // countDownTime is in seconds and the timer ticks each second. Its text uses
            // formatCountDown with info.unavailableText as the suffix.
            countDownTimer = new CountDownTimer(info.countDownTime * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = formatCountDown(millisUntilFinished,
                            info.unavailableText);
                    roomFragmentBinding.setCouponText(time);
                }

                @Override
                public void onFinish() {
                    // Once the countdown ends, the text becomes availableText, the same as when
                    // there is no countdown.
                    roomFragmentBinding.setCouponText(info.availableText);
                }
            }.start();
        } else {
            roomFragmentBinding.setCouponText(info.availableText);
        }
    }

    /**
     * 20:00:00 这种格式。小时、分、秒都是两位数。
     */
    public String formatCountDown(long millisUntilFinished, String couponText) {
        // 秒数
        long second = millisUntilFinished / 1000;
        // 小时
        long hour = second / 3600;
        // 分钟
        long minute = second % 3600 / 60;
        // Example: 3725000 ms gives 3725 s, which is hour 1, minute 2, second 5, shown as
        // "01:02:05"; 65000 ms gives "01:05", since the hour part is dropped when it is zero.
        second = second % 60;
        StringBuilder stringBuilder = new StringBuilder();
        // 0 + String.valueOf is string concatenation that pads a single digit with a leading zero.
        // Values above 9 keep all their digits, so 100 hours gives "100".
        String hourStr = hour > 9 ? String.valueOf(hour) : 0 + String.valueOf(hour);
        String minuteStr = minute > 9 ? String.valueOf(minute) : 0 + String.valueOf(minute);
        String secondStr = second > 9 ? String.valueOf(second) : 0 + String.valueOf(second);
        if (hour > 0) {
            stringBuilder.append(String.format("%s:%s:%s", hourStr, minuteStr, secondStr));
        } else {
            stringBuilder.append(String.format("%s:%s", minuteStr, secondStr));
        }
        // The text is appended with no separator, for example "01:05" followed directly by
        // couponText.
        if (!TextUtils.isEmpty(couponText)) {
            stringBuilder.append(couponText);
        }

        return stringBuilder.toString();
    }

    /**
     * 更新票券（非团车票券）
     */
    public boolean showCoupon(Activity activity, RtcCarItemModel.CouponInfo info,
                       RtcRoomFragmentBinding roomFragmentBinding, String dealerId, String liveId, String couponCarId) {
        // Any open unavailable dialog is closed whenever the displayed coupon changes.
        if (unavailableDialog != null && unavailableDialog.isShowing()) {
            unavailableDialog.dismiss();
        }
        // Runs before the binding null check; updateCountDown handles a null binding itself.
        updateCountDown(roomFragmentBinding, info);
        if (roomFragmentBinding == null) {
            return false;
        }
        // Three cases: both icons set gives the expanded coupon and possibly the animation; only
        // the small icon gives just that icon; anything else clears the coupon. true is returned
        // only when the animation starts or the small icon alone is set.
        if (info != null && !TextUtils.isEmpty(info.bigIcon) && !TextUtils.isEmpty(info.icon)) {
            couponId = info.couponId;
            roomFragmentBinding.setShowCouponIcon(false);
            roomFragmentBinding.couponAnimationSdv.setVisibility(View.VISIBLE);
            roomFragmentBinding.setCouponBigIcon(info.bigIcon);
            roomFragmentBinding.setCouponIcon(info.icon);
            // 领取成功弹窗状态中改变icon图和动画结束后显示的小icon图
            if (succeedDialog != null && succeedDialog.isShowing()) {
                // While the success dialog is up, the small icon is shown at once and no animation
                // plays. The exposure is still reported, yet false is returned.
                roomFragmentBinding.setShowCouponIcon(true);
                trackCouponExposure(couponCarId, dealerId, liveId);
                return false;
            }
            // 清屏层可见时不播放动画
            if (roomFragmentBinding.rlClearScreen.getVisibility() == View.VISIBLE) {
                // With the clear-screen layer visible, the small icon is shown without animation
                // and no exposure is reported.
                roomFragmentBinding.setShowCouponIcon(true);
                return false;
            }
            // The animation itself is left to CouponAnimationUtils, which receives the same
            // binding and info.
            CouponAnimationUtils.showCouponAnimation(activity, roomFragmentBinding, info);
            trackCouponExposure(couponCarId, dealerId, liveId);
            return true;
        }
        // 没有优惠券展开形态图但有缩略图
        if (info != null && TextUtils.isEmpty(info.bigIcon) && !TextUtils.isEmpty(info.icon)) {
            couponId = info.couponId;
            roomFragmentBinding.setCouponIcon(info.icon);
            trackCouponExposure(couponCarId, dealerId, liveId);
            return true;
        }
        // Fallback for null info or a missing small icon: every coupon field on the binding is
        // cleared, and couponId becomes empty.
        couponId = "";
        roomFragmentBinding.setCouponIcon("");
        roomFragmentBinding.setCouponBigIcon("");
        roomFragmentBinding.setCouponText("");
        roomFragmentBinding.setShowCouponIcon(false);
        return false;
    }

    /**
     * Unlike the dialogs' events, this one sends dealer_id and sceneid directly instead of the
     * RtcRoomManager parameters.
     */
    private void trackCouponExposure(String carId, String dealerId, String liveId) {
        ITrackingService.ParamsBuilder b = new ITrackingService.ParamsBuilder();
        b.setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName());
        b.setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.LIVE_ROOM.getName(),
                "live", "coupon", ""));
        b.put("couponcarid", carId);
        b.put("dealer_id", dealerId);
        b.put("sceneid", liveId);
        TrackingHelper.reportStats(b.getParams());
    }

    /**
     * 重置业务管理类
     */
    public void reset() {
        // Clears the pending id, closes both dialogs and clears the collect state, then stops the
        // room countdown. The unavailable dialog's own timer is a separate object.
        clearPendingCouponId();
        dismissSucceedDialog();
        dismissUnavailableDialog();
        clearCollectState();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void clearPendingCouponId() {
        pendingCouponId = "";
    }

    /**
     * 重置团车收券状态
     */
    public void clearCollectState() {
        collectCouponModel = null;
        waitingForCollect = false;
    }

    /**
     * 是否展示成功弹窗
     */
    public boolean isSucceedDialogShowing() {
        return succeedDialog != null && succeedDialog.isShowing();
    }

    /**
     * 关闭成功弹窗
     */
    public void dismissSucceedDialog() {
        if (succeedDialog != null) {
            succeedDialog.dismiss();
        }
    }

    /**
     * 关闭失败弹窗
     */
    public void dismissUnavailableDialog() {
        if (unavailableDialog != null) {
            unavailableDialog.dismiss();
        }
    }

    /**
     * 获取当前显示的优惠券id
     */
    public String getCouponId() {
        return couponId;
    }

    /**
     * 判断是否是待领取的优惠券
     */
    public boolean matchesPendingCoupon(String couponId) {
        // Needs both ids non-empty and a pending wait. The wait ends on the first such check,
        // match or not. For example, with pending "a", matchesPendingCoupon("b") returns false,
        // and a following matchesPendingCoupon("a") also returns false until setCollectCouponModel
        // is called again.
        if (!TextUtils.isEmpty(couponId) && !TextUtils.isEmpty(pendingCouponId)
                && waitingForCollect) {
            waitingForCollect = false;
            // 接口请求返回的id和接口请求传入的id匹配
            return pendingCouponId.equals(couponId);
        }
        return false;
    }

    /**
     * 记录领券结果并进入等待状态
     */
    public void setCollectCouponModel(RtcCollectCouponModel model) {
        // Both branches just store the argument, so a null model is kept as null. Waiting is
        // switched on even for a null model.
        if (model != null) {
            this.collectCouponModel = model;
        } else {
            this.collectCouponModel = null;
        }
        waitingForCollect = true;
    }

    public void setPendingCouponId(String couponId) {
        this.pendingCouponId = couponId;
    }

    public void showCollectDialog(RtcCollectCouponModel couponModel, Activity context, String dealerId,
                                  String liveId, CollectCouponUnavailableDialog.OnSaveCouponListener saveListener) {
        if (couponModel == null) {
            return;
        }
        // Type 2 opens the unavailable dialog, and any other type opens the success dialog. A new
        // dialog replaces the field each time, so the dismiss methods reach only the latest one.
        if (couponModel.type == 2) {
            unavailableDialog = new CollectCouponUnavailableDialog(context,
                    couponModel, saveListener);
            // The pending coupon id is what the dialog later sends as "couponcarid".
            unavailableDialog.setTrackParams(pendingCouponId, dealerId, liveId);
            unavailableDialog.show();
        } else {
            succeedDialog = new CollectCouponSucceedDialog(context, couponModel);
            succeedDialog.setTrackParams(pendingCouponId, dealerId, liveId);
            succeedDialog.show();
        }
    }
}
