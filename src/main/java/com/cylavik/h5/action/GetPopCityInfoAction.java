/*
 * Bridge action getPopCityInfo accepts any parameters and returns the city service's
 * getPopCityJson result directly, with no conversion or error handling.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.CityService;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public class GetPopCityInfoAction extends BaseJsAction {
    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public Object execute(Activity activity) {
        return Common.getService(CityService.class).getPopCityJson();
    }

    @Override
    public String getActionName() {
        return "getPopCityInfo";
    }
}
