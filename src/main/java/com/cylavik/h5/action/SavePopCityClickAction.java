/*
 * Records a click on the city popup. checkParams accepts the call only when both "type" and
 * "clickBtn" are non-empty. execute then reports them to CityService, refreshes the popup city for
 * the "switch" button, and returns no result to the page.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.CityService;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

/**
 * {
 * "type": 弹窗类型
 * "clickBtn": 按钮点击来源，switch：切换城市
 * }
 */
public class SavePopCityClickAction extends BaseJsAction {

    private String type;
    private String clickButton;

    @Override
    public boolean checkParams(Object param) {
        if (param instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) param;
            this.type = jsonObject.optString("type");
            this.clickButton = jsonObject.optString("clickBtn");
        }
        // Rejects the call if either key is missing or blank, since optString turns absent keys
        // into "".
        return !TextUtils.isEmpty(type) && !TextUtils.isEmpty(clickButton);
    }

    @Override
    public Object execute(Activity activity) {
        try {
            // type must parse as an integer: "2" passes 2, while "abc" throws
            // NumberFormatException, which is caught below, so the refresh is skipped too.
            Common.getService(CityService.class).onLocationFailed(Integer.valueOf(type), clickButton);
            if ("switch".equals(clickButton)) {
                Common.getService(CityService.class).refreshPopCity();
            }
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public String getActionName() {
        return "savePopCityClick";
    }
}
