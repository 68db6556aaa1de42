/*
 * Shows a single live-room coupon in a centred DialogPlus popup sized from the screen width,
 * binding its data through a generated layout binding. Closing through the cancel path or the
 * close views sends a click event and lets the owning LiveVideoFragment know the coupon was
 * dismissed. Tapping the coupon image first asks for the floating-window permission; once it is
 * granted the dialog closes, and the user is either sent to login with the coupon URL saved for
 * later or taken straight to the URL with click reporting.
 */
package com.cylavik.liveroom.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.torsavex.crm.tech.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.network.model.video.LivePopCouponInfo;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.liveroom.LiveLoginTransferInfo;
import com.cylavik.liveroom.LiveVideoActivity;
import com.cylavik.liveroom.LiveVideoFragment;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.LayoutLivePopCouponBinding;
import com.cylavik.liveroom.uitl.FloatPermissionHelper;
import com.cylavik.liveroom.viewmodel.LiveRelatedCarsViewModel;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class LiveCouponDialog implements View.OnClickListener {
    /**
     * Built once in initView and reused by every showCoupon call.
     */
    private DialogPlus dialog;
    public LiveVideoActivity activity;
    private LayoutLivePopCouponBinding binding;
    public String sceneId, groupId;
    /**
     * The coupon currently shown; showCoupon replaces it, and both the dismiss callback and the
     * image click read it.
     */
    LivePopCouponInfo couponInfo;


    public LivePopCouponInfo getCouponInfo() {
        return couponInfo;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Read by onDialogDismiss to decide whether the fragment hears about the dismissal;
     * dismissDialog sets it just before dismissing.
     */
    boolean notifyOnDismiss = true;

    LiveRelateCarDialog.RelateItemClickListener relateItemListener;
    public LiveRelatedCarsViewModel relatedCarsViewModel;

    /**
     * The listener must not be null: its view model is read here, and its fragment is read later
     * in the dismiss and click paths.
     */
    public LiveCouponDialog(LiveVideoActivity activity, String groupId, String sceneId, LiveRelateCarDialog.RelateItemClickListener listener) {
        this.activity = activity;
        this.groupId = groupId;
        this.sceneId = sceneId;
        this.relateItemListener = listener;
        initView();
        relatedCarsViewModel = listener.getViewModel();
    }

    /**
     * The flag is stored before dismiss() so the dismiss listener this triggers sees the current
     * value.
     */
    public void dismissDialog(boolean notify) {
        notifyOnDismiss = notify;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Inflates the coupon layout, builds the centred dialog with the cancel and dismiss handlers,
     * sizes the coupon frame and routes binding clicks to onClick.
     */
    private void initView() {
        final View view = activity.getLayoutInflater().inflate(R.layout.layout_live_pop_coupon, null);
        binding = LayoutLivePopCouponBinding.bind(view);
        //优惠券高度为屏幕宽度的0.6 高宽比4:3
        int couponHeight = (int) (ScreenUtil.getScreenWidth(activity) * 0.6);
        dialog = DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(binding.getRoot()))
                .setGravity(Gravity.CENTER)
                .b(false)
                .a(R.color.transparent)
                .setOnCancelListener(this::onDialogCancel)
                .setOnDismissListener(this::onDialogDismiss)
                .create();
        binding.containerFrame.setLayoutParams(new LinearLayout.LayoutParams((int) (couponHeight * 0.75), couponHeight));
        binding.setClickListener(this);
    }

    /**
     * Cancelling goes through dismissDialog(true), so the fragment is notified, and is reported
     * with the same event as the close button.
     */
    private void onDialogCancel(DialogPlus dialog) {
        dismissDialog(true);
        //弹层关闭按钮点击
        new CommonClickTrack(PageType.LIVE, LiveVideoFragment.class)
                .setEventId("901545643884")
                .putParam("sceneId", sceneId)
                .putParam("groupId", groupId)
                .commit();
    }

    /**
     * Forwards the current coupon, which may be null, to the fragment only when notifying is on
     * and the fragment is a LiveVideoFragment.
     */
    private void onDialogDismiss(DialogPlus dialog) {
        if (notifyOnDismiss && relateItemListener.getFragment() instanceof LiveVideoFragment) {
            ((LiveVideoFragment) relateItemListener.getFragment()).onCouponDialogDismiss(couponInfo);
        }
    }

    /**
     * 优惠券弹层,一次只展示一张
     */
    public void showCoupon(LivePopCouponInfo coupon) {
        // The coupon is bound before show() so the popup opens with the new data, and each call
        // sends both show events.
        this.couponInfo = coupon;
        bindCoupon();
        dialog.show();
        //弹层展示埋点
        new CommonShowTrack(PageType.LIVE, LiveVideoFragment.class)
                .setEventId("901545643880")
                .putParam("sceneId", sceneId)
                .putParam("groupId", groupId)
                .commit();
        //弹层关闭按钮展示埋点
        new CommonShowTrack(PageType.LIVE, LiveVideoFragment.class)
                .setEventId("901545643884")
                .putParam("sceneId", sceneId)
                .putParam("groupId", groupId)
                .commit();

    }

    /**
     * A null coupon leaves the previous binding data in place.
     */
    public void bindCoupon() {
        if (couponInfo == null) {
            return;
        }
        binding.setInfo(couponInfo);
    }


    /**
     * Both close views share one path: dismiss with notification, then the close click event.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        //关闭icon点击、关闭按钮
        if (viewId == R.id.layout_coupon_dialog_close || viewId == R.id.btn_coupon_dialog_close) {
            dismissDialog(true);
            //弹层关闭按钮点击
            new CommonClickTrack(PageType.LIVE, LiveVideoFragment.class)
                    .setEventId("901545643884")
                    .putParam("sceneId", sceneId)
                    .putParam("groupId", groupId)
                    .commit();
        } else if (viewId == R.id.iv_video_image) {
            // The navigation below runs only from the permission callback, while the image click
            // event after this call is sent right away whether or not permission is granted.
            FloatPermissionHelper.requestFloatPermission(activity, new FloatPermissionHelper.FloatPmisClickListener() {
                @Override
                public void doAction() {
                    // The dialog closes before the URL check, so a coupon without a buy URL still
                    // closes the popup.
                    dismissDialog(true);
                    if (couponInfo != null && couponInfo.moduleInfo != null) {
                        String url = couponInfo.moduleInfo.buy_url;
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        //判断是否登录
                        if (!Common.getInstance().getService(UserService.class).getLoginInfo().isLoggedIn()) {//需要登录
                            Common.getInstance().getService(UserService.class).login(activity, UserService.LoginSourceConfig.LIVE_POPUP_COUPON);
                            if (relateItemListener != null) {
                                relateItemListener.setLoginTransferInfo(new LiveLoginTransferInfo(url, "", "app_live_detail_popup_coupon"));
                            }
                        } else {//跳转url
                            //透传券信息
                            if (relateItemListener.getFragment() instanceof LiveVideoFragment) {
                                ((LiveVideoFragment) relateItemListener.getFragment()).onCouponClick(couponInfo.moduleInfo.buy_msg, couponInfo.moduleInfo.buy_url);
                            }
                            // Logged-in path: the fragment receives the buy message and URL first,
                            // then the URL is opened and the click is reported with the same
                            // source name used for login.
                            Common.getInstance().getService(OpenAPIService.class).openUrl(activity, url, null, null);
                            //埋点
                            relatedCarsViewModel.reportClick("app_live_detail_popup_coupon", "", groupId, sceneId);
                        }
                    }
                }
            });
            //优惠券详情图片点击
            new CommonClickTrack(PageType.LIVE, LiveVideoFragment.class)
                    .setEventId("901545643880")
                    .putParam("sceneId", sceneId)
                    .putParam("groupId", groupId)
                    .commit();
        }
    }
}
