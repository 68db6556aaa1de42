/*
 * Starts an external VIEW activity from a scheme URI, a package name, or both, taken from the
 * page's params. It returns a synchronous JSON response with a code, a message and a data.result
 * flag. checkParams only stores the params object and always passes; validation happens in
 * execute.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.utils.TextUtils;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

/**
 * --------------------------------------------------------
 * 处理使用者需求：打开页面
 * --------------------------------------------------------
 */
@AutoRegister
@Target
public class HandlerViewIntentAction extends BaseJsAction {
    /**
     * Starts as an empty object, so execute reads empty strings instead of failing when no JSON
     * params arrived.
     */
    private JSONObject mParams = new JSONObject();

    @Override
    public boolean checkParams(Object params) {
        if (null != params && params instanceof JSONObject) {
            mParams = (JSONObject) params;
        }

        return true;
    }

    @Override
    public Object execute(Activity activity) {
        String scheme = mParams.optString("scheme");
        String packageName = mParams.optString("packageName");

        // Both values empty gives code -1 with data.result 0.
        if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(scheme) && com.alibaba.android.arouter.utils.TextUtils.isEmpty(packageName)) {
            return buildResponse(-1, "参数异常", 0);
        }

        Intent intent;
        if (!TextUtils.isEmpty(scheme)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
            // The intent only reaches activities that accept the BROWSABLE category; component and
            // selector are cleared so resolution goes by action, data and the optional package.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
        } else {
            // With only a package name, an ACTION_VIEW intent without data is sent to that
            // package.
            intent = new Intent(Intent.ACTION_VIEW);
        }
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        try {
            activity.startActivity(intent);
            // Success returns code 0 with result 1. When no activity matches, the code is also 0
            // but result is 0, so the page must read data.result to tell the two apart.
            return buildResponse(0, "启动成功", 1);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return buildResponse(0, "启动失败", 0);
        }
    }

    @Override
    public String getActionName() {
        return "handlerViewIntent";
    }

    private JSONObject buildResponse(int code, String message, int result) {
        JSONObject response = new JSONObject();
        try {
            response.put("code", code);
            response.put("message", message);
            JSONObject data = new JSONObject();
            data.put("result", result);
            response.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }
}
