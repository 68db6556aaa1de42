/*
 * Bridge action "abChange" that only validates its input. checkParams reads abKey and abValue from
 * a JSON object and accepts the call only when both are non-empty. execute returns null and makes
 * no use of either value.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

@AutoRegister
@Target
public class AbChangedAction extends BaseJsAction {

    private String abKey;
    private String abValue;

    @Override
    public String getActionName() {
        return "abChange";
    }

    @Override
    public boolean checkParams(Object params) {
        if (params instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) params;
            abKey = jsonObject.optString("abKey");
            abValue = jsonObject.optString("abValue");
        }
        return !(TextUtils.isEmpty(abKey) || TextUtils.isEmpty(abValue));
    }

    @Override
    public Object execute(Activity activity) {
        return null;
    }
}
