/*
 * Handles an open-API request to place a phone call. It reads "type" and "phone_number" from the
 * request params, makes sure it holds an Activity, and hands the call to Dynamic400Service; any
 * type other than "0" or "1" does nothing.
 */
package com.cylavik.framework.openapi.command;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.service.Dynamic400Service;
import com.cylavik.framework.openapi.BaseCommand;

/**
 * 拨打400电话
 */
public class CallPhoneCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        String type = mOpenApiData.getParams().getString("type");
        String phoneNumber = mOpenApiData.getParams().getString("phone_number");
        // A non-Activity context, such as the application context, is swapped for the current
        // activity from Common; if that is still not an Activity, neither branch below acts.
        if (!(context instanceof Activity)) {
            context = Common.getInstance().getCurrentActivity();
        }
        if ("0".equals(type)) {
            if (context instanceof Activity && context instanceof LifecycleOwner) {
                // Type "0" ignores phone_number and observes the default-phone result against the
                // activity's lifecycle, so the context must also be a LifecycleOwner.
                Dynamic400Service.getInstance().callDefaultPhone().observe((LifecycleOwner) context, new Dynamic400Service.DefaultUiLayer((Activity) context));
            }
        } else if ("1".equals(type)) {
            if (context instanceof Activity) {
                // Type "1" dials the number from params, which neither checkParams nor this branch
                // checks for emptiness.
                Dynamic400Service.getInstance().callPhone((Activity) context, phoneNumber);
            }
        }
    }

    @Override
    public boolean checkParams() {
        return !TextUtils.isEmpty(mOpenApiData.getParams().getString("type"));
    }
}
