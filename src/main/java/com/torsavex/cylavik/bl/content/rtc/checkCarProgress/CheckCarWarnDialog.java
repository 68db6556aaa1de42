/*
 * Shows a PopDescModel in a centered dialog that closes itself 1.5 seconds after it appears. The
 * owning Activity is held only through a weak reference, and onCreate, show and dismiss each check
 * it first. They do their work only while the Activity is still reachable and not finishing; show
 * and dismiss also require that it is not destroyed. onCreate inflates the layout, sets up the
 * window and binds the model, in that order.
 */
package com.torsavex.cylavik.bl.content.rtc.checkCarProgress;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCheckCarWarnDialogBinding;
import com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel;

import java.lang.ref.WeakReference;

public class CheckCarWarnDialog extends Dialog {

    private RtcCheckCarWarnDialogBinding binding;
    private CheckCarProgressModel.PopDescModel popDescModel;
    /**
     * Weak, so a pending auto-dismiss or a retained dialog does not keep the Activity reachable.
     */
    private WeakReference<Activity> activityRef;

    public CheckCarWarnDialog(@NonNull Activity context, CheckCarProgressModel.PopDescModel popDescModel) {
        super(context, R.style.NormalDialogStyle);
        this.popDescModel = popDescModel;
        this.activityRef = new WeakReference<>(context);
    }

    private void bindPopDesc() {
        // With a null model, the layout is shown without bound data.
        if (popDescModel == null) {
            return;
        }
        binding.setPopDescModel(popDescModel);
    }

    private void setupWindow() {
        Window window = getWindow();
        if (null == window) {
            return;
        }
        // No dimming, a plain ColorDrawable background and a translucent navigation bar. The
        // attributes set afterwards override the width from setLayout.
        StatusBarUtil.setupStatusBar(window);
        window.setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable());
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setLayout(-1, -2);
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog's width leaves 45dp on each side. At 3px per dp on a 1080px screen: 1080 -
        // 135 * 2 = 810px.
        p.width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(45) * 2;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        // Only the timer in show or an explicit dismiss closes it, not a tap outside.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        if (null == activityRef) {
            return;
        }
        Activity activity = activityRef.get();
        // Dismissing is skipped once the Activity is gone, destroyed or finishing, and also when
        // the dialog is not showing.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            if (isShowing()) {
                super.dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (null == activityRef) {
            return;
        }
        Activity activity = activityRef.get();
        // When the Activity is gone or finishing, no content is set, so binding stays null and
        // bindPopDesc is never reached.
        if (activity != null && !activity.isFinishing()) {
            binding = RtcCheckCarWarnDialogBinding.inflate(LayoutInflater.from(activity));
            setContentView(binding.getRoot());
            setupWindow();
            bindPopDesc();
        }
    }

    @Override
    public void show() {
        if (null == activityRef) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            // A second show while visible neither re-shows the dialog nor schedules another timer.
            if (!isShowing()) {
                super.show();

                // 自动关闭
                ThreadManager.postOnUiDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 防止永远展示
                        if (isShowing()) {
                            CheckCarWarnDialog.this.dismiss();
                        }
                    }
                }, 1500);
            }
        }
    }
}
