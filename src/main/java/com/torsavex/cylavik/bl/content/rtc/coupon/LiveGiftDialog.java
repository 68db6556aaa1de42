/*
 * Full-screen, undimmed dialog in the live room that shows a gift image with a close button and an
 * action button. onCreate configures the window and then inflates the layout bound to giftPopIcon;
 * both steps do nothing when the gift info is null or the Activity is gone. Close plays a 300 ms
 * fly-out of the info block toward the GiftTipView given through setListeners and then dismisses.
 * The listener gets onCloseClick right away and onAnimationEnd2 200 ms after the animation starts;
 * the action button dismisses first and then calls onButtonClick. show and dismiss are ignored
 * while the Activity is gone, destroyed or finishing.
 */
package com.torsavex.cylavik.bl.content.rtc.coupon;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomGiftDialogLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.GiftInfoModel;
import com.torsavex.cylavik.bl.content.rtc.view.GiftTipView;

import java.lang.ref.WeakReference;

/**
 * 直播间内送礼物弹窗
 */
public class LiveGiftDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional; every callback is null-checked before use.
     */
    private ViewClickListener clickListener;

    private RtcRoomGiftDialogLayoutBinding binding;

    private WeakReference<Activity> activityRef;

    /**
     * Target of the close fly-out, whose screen position animateOut reads. If it is never set,
     * animateOut throws, and onClick falls back to a plain dismiss.
     */
    private GiftTipView tipView;

    private GiftInfoModel giftInfo;

    /**
     * 点击弹窗上button或者close后回调View点击事件
     */
    public interface ViewClickListener {
        /**
         * Called 200 ms after the close animation starts, which is before the 300 ms animation
         * ends.
         */
        void onAnimationEnd2();

        void onCloseClick();

        void onButtonClick();
    }

    /**
     * Call before the user can tap close, since animateOut reads the tip view.
     */
    public void setListeners(ViewClickListener viewClickListener, GiftTipView tipView) {
        this.clickListener = viewClickListener;
        this.tipView = tipView;
    }


    public LiveGiftDialog(@NonNull final Activity context, GiftInfoModel info) {
        super(context, R.style.NormalDialogStyle);
        activityRef = new WeakReference<>(context);
        this.giftInfo = info;
    }

    private void inflateContent() {
        // Without gift info or a live Activity, no content view is set and binding stays null.
        if (activityRef == null || giftInfo == null) {
            return;
        }
        Context context = this.activityRef.get();
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rtc_room_gift_dialog_layout,
                null, false);
        setContentView(binding.getRoot());
        // The layout's click variable is this dialog, so taps on its views reach onClick, which
        // dispatches by view id.
        binding.setOnClickListener(this);
        binding.setImageUrl(giftInfo.giftPopIcon);
    }

    private void setupWindow() {
        if (activityRef == null || giftInfo == null) {
            return;
        }
        Context context = this.activityRef.get();
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        // Must come before the setContentView in inflateContent, which is why onCreate runs
        // setupWindow first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        StatusBarUtil.setStatusBarTransparent(window);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // A dim amount of 0 leaves the screen behind the full-screen window undimmed.
        layoutParams.dimAmount = 0f;
        window.setAttributes(layoutParams);
    }

    @Override
    public void dismiss() {
        if (activityRef == null) {
            return;
        }
        Activity context = this.activityRef.get();
        // Closing after the Activity is destroyed or finishing is a no-op.
        if (context == null || context.isDestroyed()
                || context.isFinishing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }
        Activity context = this.activityRef.get();
        if (context == null || context.isDestroyed()
                || context.isFinishing() || isShowing()) {
            return;
        }
        super.show();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_close) {
            // Any exception from the animation falls back to an immediate dismiss, and
            // onCloseClick is still called afterwards.
            try {
                animateOut();
            } catch (Exception e) {
                dismiss();
                e.printStackTrace();
            }
            if (this.clickListener != null) {
                clickListener.onCloseClick();
            }
        } else if (id == R.id.button_click) {
            // The action button closes at once without the fly-out animation.
            dismiss();
            if (this.clickListener != null) {
                clickListener.onButtonClick();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before inflateContent sets the content view.
        setupWindow();
        inflateContent();
    }

    private void animateOut() {
        View target = binding.llInfo;
        ObjectAnimator animatorX = null;
        ObjectAnimator animatorY = null;
        ObjectAnimator animatorScaleX = null;
        ObjectAnimator animatorScaleY = null;
        ObjectAnimator alpha = null;

        int[] l = new int[2];
        int[] targetl = new int[2];
        // Both positions are in screen coordinates, so their differences give the distance to fly.
        target.getLocationOnScreen(l);
        int left = l[0];
        int top = l[1];


        this.tipView.getLocationOnScreen(targetl);
        int targetLeft = targetl[0];
        int targetTop = targetl[1];
        // A left of 0 from the tip view is replaced by 12 dp, so the block still drifts toward the
        // left edge.
        float xDelta = targetLeft == 0 ? ScreenUtil.dp2px(12f) : targetLeft;
        float yDelta = targetTop;
        // X moves twice the horizontal gap and Y half the vertical gap. Example: block at (100,
        // 800) and tip at (20, 300) give translationX −160 and translationY −250.
        animatorX = ObjectAnimator.ofFloat(target, "translationX", 0, 2 * (xDelta - left));
        animatorY = ObjectAnimator.ofFloat(target, "translationY", 0, (yDelta - top) / 2);
        animatorScaleX = ObjectAnimator.ofFloat(target, "scaleX", 1f, 0f);
        animatorScaleY = ObjectAnimator.ofFloat(target, "scaleY", 1f, 0f);
        alpha = ObjectAnimator.ofFloat(target, "alpha", 1f, 0f);


        AnimatorSet set = new AnimatorSet();
        // All five animators run together over the same 300 ms.
        set.setDuration(300);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the block before dismissing, so it does not reappear at its start
                // position.
                target.setVisibility(View.GONE);
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.play(animatorX).with(animatorY).with(animatorScaleX).with(animatorScaleY).with(alpha);

        set.start();
        // Scheduled on the UI thread regardless of whether the animation ends or is cancelled.
        ThreadManager.postOnUiDelayed(() -> notifyAnimationEnd(), 200);


    }

    private void notifyAnimationEnd() {
        if (this.clickListener != null) {
            clickListener.onAnimationEnd2();
        }
    }

}
