/*
 * Handles the "callPhone" open-API command. It runs only when the request carries a non-empty
 * "type" parameter. Type "0" shows the default dynamic hotline UI and type "1" dials the given
 * "phone_number", both through Dynamic400Service and only when an Activity is available.
 */
package com.torsavex.cylavik.bls.common;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.OpenAPIService;

/**
 * 拨打电话
 */
@AutoRegister
@Target
public class CallPhoneCommand extends OpenAPIService.BaseCommand {

    @Override
    public boolean canExecute() {
        // A missing or empty "type" blocks execution, so run never sees a null type.
        return !TextUtils.isEmpty(request.getParams().getString("type"));
    }

    @Override
    public void run(Context context) {
        String type = request.getParams().getString("type");
        String phoneNumber = request.getParams().getString("phone_number");
        // A non-Activity context, such as an application context, is replaced by the current
        // Activity from Common; if that is not an Activity either, neither branch does anything.
        if(!(context instanceof Activity)){
            context = Common.getInstance().getCurrentActivity();
        }
        if("0".equals(type)){
            // The result is observed with the Activity as its LifecycleOwner, so the Activity must
            // be both; any type other than "0" or "1" is ignored.
            if(context instanceof Activity && context instanceof LifecycleOwner) {
                Dynamic400Service.getInstance().requestWithDefaults().observe((LifecycleOwner) context, new Dynamic400Service.DefaultUiLayer((Activity)context));
            }
        }else if("1".equals(type)){
            if(context instanceof Activity) {
                Dynamic400Service.getInstance().dialPhone((Activity)context, phoneNumber);
            }
        }
    }

    @Override
    public String getCommandName() {
        return "callPhone";
    }
}
