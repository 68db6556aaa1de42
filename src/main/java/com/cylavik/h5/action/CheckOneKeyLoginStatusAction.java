/*
 * Bridge action "checkOneKeyLoginStatus" that replies {"status":1} when UserService reports
 * one-key login available, and {"status":0} otherwise.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

@AutoRegister
@Target
public class CheckOneKeyLoginStatusAction extends BaseJsAction {

    @Override
    public boolean checkParams(Object object) {
        return true;
    }

    @Override
    public Object execute(Activity activity) {
        JSONObject result = new JSONObject();
        try {
            // If the service call or put throws, the exception is swallowed and an empty JSON
            // object is returned without a status key.
            int status = Common.getService(UserService.class).isOneKeyLoginAvailable() ? 1 : 0;
            result.put("status", status);
        } catch (Exception e) {
            // do nothing
        }
        return result;
    }

    @Override
    public String getActionName() {
        return "checkOneKeyLoginStatus";
    }
}
