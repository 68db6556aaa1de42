/*
 * Shows a full-width appointment prompt that drops in from the top of the screen without blocking
 * it: the window is not touch-modal, so touches outside it reach the activity underneath. onClick
 * forwards the talk-now tap to the owner's TopAppointClickListener as appointClick. The close tip,
 * the back key and an upward swipe go through dismiss, which reports dismissReason to
 * appointDismiss before closing. dismissReason is shared state set just before each path: 0 for
 * back or swipe, 1 for the close tip, 2 for talk-now, with setClue resetting it to 0. The host
 * activity is held weakly, and show, dismiss and the key handler do nothing once it is gone.
 */
package com.cylavik.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.detail.TopClueModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.car_detail_page.TopAppointClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.TopAppointRefuseClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.TopAppointShowTrack;
import com.cylavik.detail.CarDetailsActivity;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogTopAppointBinding;

import common.utils.SystemBarUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopAppointDialog extends Dialog implements View.OnClickListener {

    /**
     * Weak, so a dialog its owner keeps does not keep a finished activity alive; every use reads
     * it again and gives up on null.
     */
    private WeakReference<Activity> activityRef;
    private TopClueModel clue;
    private String source;
    /**
     * Read by dismiss; it holds whatever the last path or setDismissReason set until setClue
     * resets it to 0.
     */
    private int dismissReason = 0;
    private TopAppointClickListener clickListener;
    /**
     * Null until onCreate inflates it.
     */
    public DialogTopAppointBinding binding;
    private int windowHeight;


    /**
     * Like any Dialog, onCreate runs on the first show, so binding stays null until then and
     * setClue before that only updates the field.
     */
    public TopAppointDialog(Activity context, TopClueModel clue, String source) {
        super(context, R.style.AppTheme);
        this.activityRef = new WeakReference<>(context);
        this.clue = clue;
        this.source = source;
    }


    private void bindData() {
        // Read after setupWindow, which sets WRAP_CONTENT, so this is a negative constant. The
        // swipe check uses the laid-out height, read again on touch down.
        windowHeight = this.getWindow().getAttributes().height;
        binding.setTopClue(clue);
        binding.setClickListener(this);
        if (Build.VERSION.SDK_INT <= 19) {
            binding.titleBar.setBackgroundResource(R.color.transparent);
            binding.wholeGroup.setBackgroundResource(R.drawable.bg_detail_top_recommend);
        }
    }


    /**
     * Called after setContentView in onCreate. FLAG_NOT_TOUCH_MODAL passes touches outside the
     * window to the activity, FLAG_WATCH_OUTSIDE_TOUCH still sends this dialog an ACTION_OUTSIDE
     * for them, and FLAG_NOT_FOCUSABLE leaves focus and the soft keyboard with the activity.
     */
    private void setupWindow() {
        Window window = getWindow();

        if (window == null) {
            return;
        }

        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.AnimTop);
        window.setBackgroundDrawable(new ColorDrawable());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        SystemBarUtils.setTransparentStatusBar(window);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Per-gesture state for the swipe check in onTouchEvent; both are reset on ACTION_DOWN.
     */
    float lastY;
    float dragOffset = 0;

    /**
     * The back key dismisses with reason 0, and when the host is a CarDetailsActivity it also
     * finishes that activity, consuming the event. Other keys, and any key after the activity is
     * gone, are not consumed.
     */
    private DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> {
        if (activityRef == null) {
            return false;
        }

        Activity activity = activityRef.get();

        if (activity == null) {
            return false;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissReason = 0;
            dismiss();

            if (activity instanceof CarDetailsActivity) {
                activity.finish();
            }

            return true;
        }
        return false;
    };

    /**
     * The listener is told before super.dismiss(), and only when every guard passes, so a dismiss
     * on a destroyed or finishing activity neither closes the window nor reports a reason.
     */
    @Override
    public void dismiss() {
        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();

        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }

        if (clickListener != null) {
            clickListener.appointDismiss(dismissReason);
        }

        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // appointClick is sent only when a listener is set and both the activity and the clue
        // exist; this branch does not dismiss, but reason 2 is set so that a later dismiss reports
        // it.
        if (id == R.id.tv_talk_right_now) {
            if (clickListener != null) {
                if (activityRef == null || clue == null) {
                    return;
                }

                Activity activity = activityRef.get();

                if (activity == null) {
                    return;
                }
                //点击弹窗 立即倾听统计
                dismissReason = 2;
                new TopAppointClickTrack(activity, source).asyncCommit();
                clickListener.appointClick();
            }
        } else if (id == R.id.tv_close_tip) {
            Activity activity = activityRef.get();

            if (activity == null) {
                return;
            }

            //弹窗内点x 按钮，统计
            new TopAppointRefuseClickTrack(activity, source).asyncCommit();
            // Set before dismiss so that appointDismiss receives 1.
            dismissReason = 1;
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registered before the early returns below, so the subscription exists even when no
        // content gets inflated; onDetachedFromWindow removes it.
        EventBusService.getInstance().safeRegister(this);

        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();

        // A finishing activity leaves the dialog with no content and no window setup.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        binding = DialogTopAppointBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setupWindow();
        // Outside taps do not cancel the dialog; with the non-modal flag they go to the activity
        // instead.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(keyListener);
        bindData();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusService.getInstance().safeUnregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event != null && event.mLoginFrom == LoginSourceConfig.TOP_APPOINT) {

        }
    }


    /**
     * Example: with a laid-out height of 400 px, more than 100 px of net upward drag (dragOffset
     * below -100) between down and up dismisses the dialog. A downward drag never dismisses.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragOffset = 0;
                windowHeight = getWindow().getDecorView().getHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds up every move step, so the swipe check on ACTION_UP sees the total drag.
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                //上滑距离超过窗口高度的四分之一 可以消失
                if (Math.abs(dragOffset) > windowHeight / 4f && dragOffset < 0) {
                    dismissReason = 0;
                    dismiss();
                }
                break;
            default:
                super.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }


    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();

        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (isShowing()) {
            return;
        }

        //弹出弹窗
        new TopAppointShowTrack(activity, source).asyncCommit();
        super.show();
    }

    /**
     * Rebinds at once when the view exists; otherwise bindData binds the new clue in onCreate.
     */
    public void setClue(TopClueModel clue) {
        this.clue = clue;

        if (binding != null) {
            binding.setTopClue(clue);
        }

        dismissReason = 0;
    }

    public void setClickListener(TopAppointClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Overrides the reason that the next successful dismiss reports.
     */
    public void setDismissReason(int dismissReason) {
        this.dismissReason = dismissReason;
    }

    /**
     * appointClick fires on talk-now, and appointDismiss fires once for each dismiss that passes
     * the guards, carrying the reason code.
     */
    public interface TopAppointClickListener {
        void appointClick();

        //带上dismiss 原因
        void appointDismiss(int dismissReason);
    }
}
