/*
 * Runs a listener's onGranted at once when SettingsCompat.a returns true for the activity;
 * otherwise it shows a two-button dialog asking the user to enable the floating-window permission.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;

import ezy.assist.compat.SettingsCompat;

public class FloatPermissionUtils {

    /**
     * Holds the most recently shown dialog; each call replaces it, and nothing in this class reads
     * it back.
     */
    private static Dialog dialog;

    public static void checkFloatPermission(Activity activity, FloatPmisClickListener listener) {
        if (SettingsCompat.a(activity)) {
            if (listener != null) {
                listener.onGranted();
            }
        } else {
            //没有悬浮窗权限
            showFloatPermissionDialog(activity, listener);
        }
    }

    /**
     * The confirm button only calls IPermissionService.dismissPermissionDialog and reports to
     * neither listener method; only cancel calls onCancel. A null listener is tolerated on both
     * paths.
     */
    private static void showFloatPermissionDialog(Activity activity, FloatPmisClickListener listener) {
        dialog = new SimpleDialog.Builder(activity)
                .setType(2)
                .setMessage("请打开悬浮窗权限")
                .setConfirmButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Common.getService(IPermissionService.class).dismissPermissionDialog();
                    }
                })
                .setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
        dialog.show();
    }

    public interface FloatPmisClickListener {
        void onGranted();
        void onCancel();
    }
}
