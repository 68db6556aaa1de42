/*
 * Bridge action "hasAppInstalled" that tells the page whether an app with a given package name is
 * installed. checkParams only stores the JSON params. execute reads "packageName" and replies with
 * code 0 and data 1 or 0, or with code 1 when the name is empty.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

/**
 * des 校验是否安装app
 */
@AutoRegister
@Target
public class CheckAppIsInstallAction extends BaseJsAction {

    private String packageName;
    private JSONObject params;

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package. That exception is caught
     * and logged, leaving info null, so the method returns false.
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null;
    }

    @Override
    public String getActionName() {
        return "hasAppInstalled";
    }

    /**
     * Unlike some other actions, code here is put as an int, and data is the int flag itself.
     */
    private JSONObject buildResult(int code, String message, int isHas) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("message", message);
            jsonObject.put("data", isHas);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public boolean checkParams(Object params) {
        if (params != null && params instanceof JSONObject) {
            this.params = (JSONObject) params;
        }
        // Validation never rejects the call. A missing or non-JSON params is handled in execute
        // instead.
        return true;
    }

    @Override
    public Object execute(Activity activity) {
        // The name is read at execute time, so null params gives "". That case returns
        // {"code":1,"message":...,"data":0}.
        packageName = params == null ? "" : params.optString("packageName");
        if (!TextUtils.isEmpty(packageName)) {
            return buildResult(0, "成功", isAppInstalled(activity, packageName) ? 1 : 0);
        } else {
            return buildResult(1, "参数异常", 0);
        }
    }
}
