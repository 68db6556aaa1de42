/*
 * Routes a request for floating-window permission to the caller's listener. When
 * SettingsCompat.a(activity) returns true, onAlreadyGranted is called at once. Otherwise a
 * SimpleDialog is shown whose confirm and cancel buttons call onConfirm and onCancel. Confirm also
 * schedules IPermissionService.dismissPermissionDialog on the UI thread 300 ms later.
 */
package com.torsavex.cylavik.bl.content.rtc.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;

import ezy.assist.compat.SettingsCompat;

public class FloatPermissionUtils {

    /**
     * Holds the most recently created dialog; each request that takes the dialog path replaces it.
     */
    private static Dialog floatPermissionDialog;

    public static void requestFloatPermission(final Activity activity, final FloatPmisClickListener listener) {
        if (SettingsCompat.a(activity)) {
            if (listener != null) {
                listener.onAlreadyGranted();
            }
        } else {
            showFloatPermissionDialog(activity, listener);
        }
    }

    private static void showFloatPermissionDialog(final Activity activity, final FloatPmisClickListener listener) {
        floatPermissionDialog = new SimpleDialog.Builder(activity)
                .setType(2)
                .setMessage("请打开悬浮窗权限")
                .setConfirmButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null listener is allowed; the confirm button then only schedules the
                        // dismissal below.
                        if (listener != null) {
                            listener.onConfirm();
                        }
                        // Runs 300 ms after the click, whether or not a listener was given.
                        ThreadManager.postOnUiDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Common.getService(IPermissionService.class).dismissPermissionDialog();
                            }
                        }, 300);
                    }
                })
                .setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                }).create();
        floatPermissionDialog.show();
    }

    /**
     * One user action yields one callback: onAlreadyGranted when no dialog is needed, otherwise
     * onConfirm or onCancel from the button pressed.
     */
    public interface FloatPmisClickListener {
        void onConfirm();

        void onCancel();

        void onAlreadyGranted();
    }
}
