package com.cylavik.framework.service.login;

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

import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.cylavik.framework.service.R;
import com.cylavik.framework.service.databinding.DialogLoginStayBinding;

import common.utils.UiUtils;

import java.lang.ref.WeakReference;

/**
 * A centered 300dp dialog whose content comes from a data-binding layout filled with the
 * login-stay config. Outside touches don't cancel it, and the back key is consumed while the
 * activity is alive. Its cancel and continue buttons each dismiss it first, then call their
 * listener, then track. show and dismiss do nothing for a collected, destroyed or finishing
 * activity. A real show marks the stay config as shown and tracks with a page type that depends on
 * whether the host is LoginActivity.
 */
class LoginStayDialog extends Dialog implements View.OnClickListener {
    /**
     * Null until onCreate inflates it, and it stays null if the activity was already collected by
     * then.
     */
    public DialogLoginStayBinding binding;
    private WeakReference<Activity> activityRef;
    private LoginStayDialog.OnNextClickListener nextClickListener;
    private LoginStayDialog.OnCancelListener cancelListener;

    public LoginStayDialog(Activity activity) {
        super(activity, R.style.PanoramaTheme);
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Returning true consumes the back key. When the activity has been collected it returns false,
     * so default key handling applies.
     */
    private DialogInterface.OnKeyListener onKeyListener = (dialog, keyCode, event) -> {
        if (activityRef == null) {
            return false;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return false;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    };

    public LoginStayDialog setCancelListener(LoginStayDialog.OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    public LoginStayDialog setNextClickListener(LoginStayDialog.OnNextClickListener listener) {
        nextClickListener = listener;
        return this;
    }

    /**
     * Calls super only while the activity is alive and not finishing and the dialog is showing; in
     * any other case the call returns without dismissing.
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

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }

        if (activity.isFinishing()) {
            return;
        }

        if (!isShowing()) {
            return;
        }

        super.dismiss();
    }

    /**
     * Dismisses before calling the listener, so the callback runs after the close. The track uses
     * LOGIN for a LoginActivity host and DIRECT_LOGIN for any other host, each with its own event
     * id.
     */
    @Override
    public void onClick(View view) {
        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }

            if (activity instanceof LoginActivity) {
                new CommonClickTrack(PageType.LOGIN, activity.getClass())
                        .setEventId("901577071856")
                        .asyncCommit();
            } else {
                new CommonClickTrack(PageType.DIRECT_LOGIN, activity.getClass())
                        .setEventId("901577071859")
                        .asyncCommit();
            }

        } else if (id == R.id.tv_continue) {
            dismiss();
            if (nextClickListener != null) {
                nextClickListener.onNextClick();
            }

            if (activity instanceof LoginActivity) {
                new CommonClickTrack(PageType.LOGIN, activity.getClass())
                        .setEventId("901577071857")
                        .asyncCommit();
            } else {
                new CommonClickTrack(PageType.DIRECT_LOGIN, activity.getClass())
                        .setEventId("901577071860")
                        .asyncCommit();
            }
        }
    }

    /**
     * Runs when setContentView is called in onCreate, and applies again the 300dp width,
     * wrap-content height and centering to the window.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        activityRef.get().getWindowManager().getDefaultDisplay();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = UiUtils.dp2px(300.0F);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER); // 设置窗口显示位于屏幕中间
    }

    /**
     * requestWindowFeature has to come before setContentView. Without an activity it returns
     * early, leaving no content and a null binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        binding = DialogLoginStayBinding.inflate(LayoutInflater.from(activityRef.get()));
        binding.setOnClickListener(this);
        // The content fills the window, whose size the width and height set below control.
        setContentView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setCanceledOnTouchOutside(false);
        setOnKeyListener(onKeyListener);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER); // 设置窗口显示位于屏幕中间
        // A transparent window background, so only the inflated layout is visible.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = UiUtils.dp2px(300.0F);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Binds the login-stay config into the layout, which sets the text the layout shows.
        binding.setConfig(GlobleConfigService.getInstance().getLoginStayConfig());
    }

    /**
     * Uses the same guards as dismiss, plus skipping when the dialog is already visible.
     * markLoginStayShown and the show track run only after super.show, so a skipped call records
     * nothing.
     */
    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }

        if (activity.isFinishing()) {
            return;
        }

        if (isShowing()) {
            return;
        }

        super.show();

        GlobleConfigService.getInstance().markLoginStayShown();

        if (activity instanceof LoginActivity) {
            new CommonShowTrack(PageType.LOGIN, activity.getClass())
                    .setEventId("901577071855")
                    .asyncCommit();
        } else {
            new CommonShowTrack(PageType.DIRECT_LOGIN, activity.getClass())
                    .setEventId("901577071858")
                    .asyncCommit();
        }

    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnNextClickListener {
        void onNextClick();
    }
}
