/*
 * For the popSelectCity call, opens the city page at the ARouter path /lbs/city/index tagged
 * start_from_main_tab and answers with an empty JSON object.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public class PopSelectCityAction extends BaseJsAction {

    @Override
    public Object execute(Activity activity) {
        String startFrom = "start_from_main_tab";

        ARouter.getInstance()
                .build("/lbs/city/index")
                .withString("start_from", startFrom)
                .navigation();
        // overridePendingTransition(0, 0) suppresses the transition animation for the navigation
        // just started.
        activity.overridePendingTransition(0, 0);
        return new JSONObject();
    }

    @Override
    public boolean checkParams(Object args) {
        return true;
    }

    @Override
    public String getActionName() {
        return "popSelectCity";
    }
}
