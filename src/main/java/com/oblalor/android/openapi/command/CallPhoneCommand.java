/*
 * Starts a phone call from an open-API request whose type selects the number: 0 calls the default
 * number through Dynamic400Service, and 1 calls the phone_number passed in the bundle. A
 * non-Activity context is replaced by the resumed Activity from Common. Both branches do nothing
 * unless that context is both an Activity and a LifecycleOwner.
 */
package com.oblalor.android.openapi.command;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import android.text.TextUtils;

import com.oblalor.android.openapi.BaseCommand;
import com.oblalor.android.service.Dynamic400Service;

import common.base.Common;

/**
 * 调起拨打电话
 *
 */
public class CallPhoneCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {
        String type = request.getBundle().getString("type");
        String phoneNumber = request.getBundle().getString("phone_number");

        // 当前不是Activity时, 改取栈顶的Activity
        if (!(context instanceof Activity)) {
            // The resumed Activity may be null; in that case the instanceof checks below skip the
            // call.
            context = Common.getInstance().getResumedActivity();
        }

        if ("0".equals(type)) {
            // 拨打400电话
            if (context instanceof Activity && context instanceof LifecycleOwner) {
                LifecycleOwner owner = (LifecycleOwner) context;
                Activity activity = (Activity) context;
                // The default call's LiveData result is observed with the Activity's lifecycle and
                // handled by DefaultUiLayer.
                Dynamic400Service.getInstance().callDefaultPhone().observe(owner, new Dynamic400Service.DefaultUiLayer(activity));
            }
        } else if ("1".equals(type)) {
            // 拨打外部电话
            if (context instanceof Activity && context instanceof LifecycleOwner) {
                Activity activity = (Activity) context;
                Dynamic400Service.getInstance().callPhone(activity, phoneNumber);
            }
        }
    }

    @Override
    public boolean checkParams() {
        // Only type must be non-empty; phone_number is not checked here.
        return !TextUtils.isEmpty(request.getBundle().getString("type"));
    }
}
