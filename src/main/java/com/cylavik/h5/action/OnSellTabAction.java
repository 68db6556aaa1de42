/*
 * Synchronously answers the page's "checkIsSellTab" call with {"isCurrent": current}. current
 * holds whatever setCurrent last stored, and is false until then. Any params are accepted.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import com.oblalor.android.utils.DLog;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public class OnSellTabAction extends BaseJsAction {

    private boolean current;

    @Override
    public Object execute(Activity activity) {
        JSONObject result = new JSONObject();
        try {
            result.put("isCurrent", current);
        } catch (JSONException e) {
            DLog.log(e.getMessage());
        }
        return result;
    }

    public void setCurrent(boolean current){
        this.current = current;
    }

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public String getActionName() {
        return "checkIsSellTab";
    }
}
