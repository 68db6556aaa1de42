/*
 * Registers a JavaScript bridge action named getCityInfo that produces nothing: its parameter
 * check rejects every input and execute returns null.
 */
package com.torsavex.cylavik.app.home.action;

import android.app.Activity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

/**
 * 获取城市信息
 */
@AutoRegister
@Target
public class NewCityInfoAction extends BaseJsAction {
    @Override
    public String getActionName() {
        return "getCityInfo";
    }

    @Override
    public boolean checkParams(Object params) {
        // Returns false for any params, null included, so no input ever passes this check.
        return false;
    }

    @Override
    public Object execute(Activity activity) {
        return null;
    }
}
