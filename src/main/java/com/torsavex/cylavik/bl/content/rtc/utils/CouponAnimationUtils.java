/*
 * Runs the live-room coupon effect. A large coupon image fades and scales in. After a pause it
 * slides and shrinks toward rlCoupon, which then scales in itself. showCouponAnimation starts the
 * chain; its set's end callback posts collapseCoupon 1000 ms later, which calls
 * slideCouponToCorner, and that posts playCouponScaleIn after another 200 ms. Two static flags are
 * shared by every call: couponVisible, true from the start of a show until rlCoupon's scale-in
 * ends, and animationLocked, which can stop that scale-in from setting the binding's showCoupon
 * flag.
 */
package com.torsavex.cylavik.bl.content.rtc.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarItemModel;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomFragmentBinding;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 优惠券动画工具类
 */

public class CouponAnimationUtils {

    /**
     * Set true when showCouponAnimation begins and false when rlCoupon's scale-in ends; read
     * outside through isCouponVisible.
     */
    private static boolean couponVisible = false;

    /**
     * Checked when rlCoupon's scale-in starts and reset to false both there and at every new show,
     * so a lock only takes effect if set after the current show began, and only for that one
     * sequence.
     */
    private static boolean animationLocked = false;

    static boolean isAnimationLocked() {
        return animationLocked;
    }

    static void setCouponVisible(final boolean visible) {
        couponVisible = visible;
    }

    static void setAnimationLocked(final boolean host) {
        animationLocked = host;
    }

    @SuppressWarnings({"unused"})
    static void collapseCoupon(final Context context, final RtcRoomFragmentBinding rtcRoom, final RtcCarItemModel.CouponInfo couponInfo) {
        slideCouponToCorner(context, rtcRoom, couponInfo);
    }

    public static boolean isCouponVisible() {
        return couponVisible;
    }

    /**
     * The listener is attached after startAnimation; this still works because a view animation
     * starts, and reports its start, on the next draw pass rather than inside startAnimation.
     */
    private static void playCouponScaleIn(final Context context, final RelativeLayout rlCoupon, final RtcRoomFragmentBinding rtc) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.view_scale_visible);
        rlCoupon.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (!isAnimationLocked()) {
                    rtc.setShowCoupon(true);
                }
                // Unlocks right after the check so the lock cannot carry over to a later sequence.
                setAnimationLocked(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setCouponVisible(false);
                EventBusService.getInstance().register(new LiveWatchService.RtcRoomDialogDismissEvent());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public static void lockCouponAnimation() {
        animationLocked = true;
    }

    public static void showCouponAnimation(final Context context, final RtcRoomFragmentBinding rtcRoom, final RtcCarItemModel.CouponInfo couponInfo) {
        // Any missing argument ends the call before the shared flags are touched.
        if (couponInfo == null || context == null || rtcRoom == null) {
            return;
        }
        final SimpleDraweeView couponAnimationSdv = rtcRoom.couponAnimationSdv;
        final View rlCoupon = rtcRoom.rlCoupon;
        // Clears leftovers from an earlier run so a repeated show starts from untransformed views.
        if (couponAnimationSdv != null && rlCoupon != null) {
            couponAnimationSdv.clearAnimation();
            rlCoupon.clearAnimation();
        }
        setAnimationLocked(false);
        setCouponVisible(true);

        // Fades from 10% to full opacity over 300 ms, running alongside the resource scale
        // animation in the set below.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1f);
        alphaAnimation.setDuration(300);

        final Animation couponAnimation = AnimationUtils.loadAnimation(context, R.anim.view_scale);
        // This listener chains view_scale_small and then view_scale_normal on the image, each
        // loaded when the previous one ends.
        couponAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation scaleSmallAnimation = AnimationUtils.loadAnimation(context, R.anim.view_scale_small);
                scaleSmallAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Animation scaleNormalAnimation = AnimationUtils.loadAnimation(context, R.anim.view_scale_normal);
                        couponAnimationSdv.startAnimation(scaleNormalAnimation);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                couponAnimationSdv.startAnimation(scaleSmallAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // showCoupon stays false while the large image animates; only playCouponScaleIn sets it
        // back to true.
        rtcRoom.setShowCoupon(false);
        couponAnimationSdv.setVisibility(View.VISIBLE);

        // Passing false lets each child keep its own interpolator; fillAfter false makes the image
        // drop its transform when the set ends.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(couponAnimation);
        animationSet.setFillAfter(false);
        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                couponAnimationSdv.setVisibility(View.VISIBLE);
                rtcRoom.setShowCoupon(false);
                // Keeps the enlarged coupon on screen for one second before it moves toward
                // rlCoupon.
                ThreadManager.postOnUiDelayed(new Runnable() {
                    @Override
                    public void run() {
                        collapseCoupon(context, rtcRoom, couponInfo);
                    }
                }, 1000);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        couponAnimationSdv.startAnimation(animationSet);
    }

    /**
     * Moves the image from its own screen position to a point left of and above rlCoupon while
     * shrinking it, and hides it when done.
     */
    private static void slideCouponToCorner(final Context context, final RtcRoomFragmentBinding binding, final RtcCarItemModel.CouponInfo couponInfo) {
        if (binding == null) {
            return;
        }
        final SimpleDraweeView couponSdv = binding.couponAnimationSdv;
        final RelativeLayout rlCoupon = binding.rlCoupon;
        int[] couponXy = new int[2];
        int[] rlCouponXy = new int[2];
        // Both positions are screen coordinates, so the offset is valid even when the two views
        // sit in different parents; before layout rlCoupon's width and height read as zero.
        couponSdv.getLocationOnScreen(couponXy);
        int couponX = couponXy[0];
        int couponY = couponXy[1];
        rlCoupon.getLocationOnScreen(rlCouponXy);
        int rlCouponX = rlCouponXy[0];
        int rlCouponY = rlCouponXy[1];

        // Example: image at (500, 800), rlCoupon at (40, 300) sized 120x60, and 12dp = 36 px gives
        // dx = 40 - 500 - 36 - 120 = -616 and dy = 300 - 800 - 60 = -560.
        Animation translateAnimation = new TranslateAnimation(0.0f, rlCouponX - couponX - ScreenUtil.dp2px(12.0f) - rlCoupon.getWidth(), 0.0f, rlCouponY - couponY - rlCoupon.getHeight());
        // Fill settings hold the image at the end point after the motion until the set's end
        // callback makes it GONE.
        translateAnimation.setFillAfter(true);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setRepeatCount(0);
        translateAnimation.setDuration(300);

        Animation scaleSmallAnimation = AnimationUtils.loadAnimation(context, R.anim.view_scale_to_gone);
        scaleSmallAnimation.setFillAfter(true);

        // False keeps the accelerate interpolator on the translation alone.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleSmallAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                couponSdv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        couponSdv.startAnimation(animationSet);
        // Starts rlCoupon's scale-in 200 ms into the 300 ms slide, so the two overlap.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                playCouponScaleIn(context, rlCoupon, binding);
            }
        }, 200);
    }
}
