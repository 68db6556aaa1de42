/*
 * Shows a centred, 300dp-wide dialog over a weakly held Activity, with a cancel button and a
 * continue button. A click on either button dismisses the dialog, calls the matching listener if
 * one is set, and sends a click-track event whose id depends on whether the host is a
 * LoginActivity. show and dismiss do nothing once the activity has been collected, destroyed or is
 * finishing. show also stores the current time in preferences and sends a show-track event. Back
 * presses are consumed and outside touches do not cancel, so the two buttons are the dialog's own
 * way to close it.
 */
package com.torsavex.cylavik.mp.uc;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.uc.databinding.DialogLoginStayBinding;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;

import java.lang.ref.WeakReference;

/**
 * 登录停留弹窗
 */
class LoginStayDialog extends Dialog implements View.OnClickListener {
    private OnCancelListener cancelListener;
    /**
     * Set through setNextClickListener; the continue click only calls it when it is non-null.
     */
    private OnNextClickListener nextClickListener;

    public DialogLoginStayBinding binding;
    private boolean dismissed = false;
    /**
     * Installed by onCreate; delegates to onKeyPressed, which decides whether the key is consumed.
     */
    private DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> onKeyPressed(dialog, keyCode, event);
    /**
     * Held weakly, so the dialog does not by itself keep the Activity reachable; every method that
     * needs it checks get() for null first and returns early if it is gone.
     */
    private WeakReference<Activity> activityRef;

    public LoginStayDialog(Activity context) {
        // The dialog is built with the Activity as its context and the PanoramaTheme style; the
        // Activity is also kept for later lifecycle checks.
        super(context, R.style.PanoramaTheme);
        activityRef = new WeakReference<>(context);
    }

    @Override
    public void onContentChanged() {
        // setContentView in onCreate triggers this callback, so the 300dp width, wrap-content
        // height and centre gravity are applied again once content is attached.
        super.onContentChanged();
        if (activityRef != null && activityRef.get() != null) {

            activityRef.get().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ScreenUtil.dp2px(300f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this has to come before
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (activityRef != null && activityRef.get() != null) {
            binding = DialogLoginStayBinding.inflate(LayoutInflater.from(activityRef.get()));
            binding.setClickListener(this);
            // The binding was given this dialog as its click listener just above, which routes
            // both buttons to onClick.
            setContentView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // With outside touches not cancelling, and back consumed by onKeyPressed, the cancel
            // and continue buttons are what close the dialog.
            setCanceledOnTouchOutside(false);
            setOnKeyListener(keyListener);
            Window window = getWindow();
            window.setGravity(Gravity.CENTER);
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtil.dp2px(300f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // The text comes from the "Config_LoginStayMessage" provider; a missing key would make
            // the provider's get() throw.
            binding.setText(UserServiceImpl.getInstance().getProviders().get("Config_LoginStayMessage").get().toString());
        }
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
        // Activity.isDestroyed exists only from API 17, so on older versions this check is skipped
        // and only isFinishing guards the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed()) {
            return;
        }
        // Showing a dialog on a finishing activity would fail, so show returns without side
        // effects in that case.
        if (activity.isFinishing()) {
            return;
        }
        // Returning when already visible keeps a repeated show() from writing the timestamp and
        // sending the show track a second time.
        if (isShowing()) {
            return;
        }
        super.show();
        dismissed = false;
        // The time is saved as a string of epoch milliseconds on each real show, not on calls
        // rejected by the guards above.
        SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putString4("login_stay_dialog_last_time", String.valueOf(System.currentTimeMillis()));
        // The show event id and page type differ between a LoginActivity host and any other host.
        if (activity instanceof LoginActivity) {
            new CommonShowTrack(PageType.LOGIN, activity.getClass()).setEventId("901577071855").send();
        } else {
            new CommonShowTrack(PageType.DIRECT_LOGIN, activity.getClass()).setEventId("901577071858").send();
        }
    }

    @Override
    public void dismiss() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // Because dismiss returns early when the dialog is not showing, a second call from onClick
        // or elsewhere is harmless.
        if (!isShowing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        int id = v.getId();
        // Both branches dismiss first, then call their listener, and send their click track last;
        // the track id again depends on the host type.
        if (id == R.id.tv_cancel) {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onDialogCancel();
            }
            if (activity instanceof LoginActivity) {
                new CommonClickTrack(PageType.LOGIN, activity.getClass()).setEventId("901577071856").send();
            } else {
                new CommonClickTrack(PageType.DIRECT_LOGIN, activity.getClass()).setEventId("901577071859").send();
            }
        } else if (id == R.id.tv_continue) {
            dismiss();
            if (nextClickListener != null) {
                nextClickListener.onNextClick();
            }
            if (activity instanceof LoginActivity) {
                new CommonClickTrack(PageType.LOGIN, activity.getClass()).setEventId("901577071857").send();
            } else {
                new CommonClickTrack(PageType.DIRECT_LOGIN, activity.getClass()).setEventId("901577071860").send();
            }
        }
    }

    /**
     * 取消登陆时候的回调
     */
    public LoginStayDialog setCancelListener(OnCancelListener listener) {
        // Returns this so the setters can be chained after construction.
        cancelListener = listener;
        return this;
    }

    public LoginStayDialog setNextClickListener(OnNextClickListener listener) {
        nextClickListener = listener;
        return this;
    }

    /**
     * 点击下一步方法
     */
    public interface OnNextClickListener {

        void onNextClick();
    }

    /**
     * 监听点击事件
     */
    public interface OnCancelListener {
        /**
         * 取消登陆监听
         */
        void onDialogCancel();

    }

    /**
     * Returns true, which consumes the event, only for the back key while the Activity is still
     * alive; if the Activity has been collected, false lets default key handling proceed.
     */
    private boolean onKeyPressed(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (activityRef == null) {
            return false;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return false;
        }
        return keyCode == KeyEvent.KEYCODE_BACK;
    }


}
