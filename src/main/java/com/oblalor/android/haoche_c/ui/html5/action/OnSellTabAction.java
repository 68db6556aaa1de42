/*
 * Answers the page's checkIsSellTab call with {"isCurrent": flag}. The flag starts false and
 * changes only through setIsCurrent, and each execute reads its value at that moment.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.app.Activity;

import com.oblalor.android.utils.DLog;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public class OnSellTabAction extends BaseJsAction {

    private boolean isCurrent = false;

    @Override
    public String getActionName() {
        return "checkIsSellTab";
    }

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public Object execute(Activity activity) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isCurrent", isCurrent);
        } catch (JSONException e) {
            // On a put failure the message is logged and an empty object is returned.
            DLog.logMessage(e.getMessage());
        }
        return jsonObject;
    }

    public void setIsCurrent(boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

}
