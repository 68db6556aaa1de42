/*
 * Reports whether the app may draw overlays and asks the user to turn the permission on when it is
 * off. invokeApi takes the Activity from contextRef and passes it to checkFloatPermission. That
 * method replies status 1 at once if the permission is granted, and otherwise shows a dialog whose
 * two buttons both reply status 0. Replies are JSON strings sent through callback.
 */
package com.torsavex.beetle.mp.brl.flutter.router;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.webview.expend.SimpleDialog;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.util.Map;

@Route(path = "/nativeApi/checkFloatPermission")
public class RouterCheckFloatPermission extends IRouterService.APIServiceImpl {
    /**
     * Holds the dialog that was shown most recently; each check that finds the permission missing
     * replaces it with a new one.
     */
    private Dialog dialog;

    /**
     * Shows a non-cancelable prompt; both buttons answer the callback with status 0.
     */
    private void showFloatPermissionDialog(Activity activity, IRouterService.APIResult callback){
        dialog = new SimpleDialog.Builder(activity, false).setMessage("请打开悬浮窗权限").setPositiveText("确认").setPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm dismisses the permission dialog, opens the overlay settings and answers
                // the callback with status 0, since the permission is not granted yet.
                Common.getService(IPermissionService.class).dismissPermissionDialog();
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())));
                if(callback != null){
                    callback.onComplete("{\"status\":\"0\"}");
                }
            }
        }).setNegativeText("取消").setNegativeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel also reports status 0, so the caller gets the same reply whether the user
                // declined or was sent to settings.
                callback.onComplete("{\"status\":\"0\"}");
            }
        }).create();
        dialog.show();
    }


    @Override
    public void invokeApi(String api, String action, Map<String, String> parms, IRouterService.APIResult callback) {
        super.invokeApi(api, action, parms, callback);
        // contextRef is read after the base call runs. The cast requires the stored context to be
        // an Activity, and any other Context type throws ClassCastException.
        Activity activity = (Activity)contextRef.get();
        checkFloatPermission(activity, callback);
    }

    public boolean hasFloatPermission(Context context) {
        // Settings.canDrawOverlays is available from API level 23.
        return Settings.canDrawOverlays(context);
    }

    public void checkFloatPermission(Activity activity, IRouterService.APIResult callback) {
        boolean result = hasFloatPermission(activity);
        if(result){
            if(callback != null){
                callback.onComplete("{\"status\":\"1\"}");
            }
        }else{
            showFloatPermissionDialog(activity, callback);
        }

    }


}
