/*
 * For the rotateScreenOrientation call, sets the activity's requested orientation from the
 * screen_orientation argument.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

/**
 * 屏幕旋转类
 */
public class RotateScreenAction extends BaseJsAction {
    //横屏
    private final int landscapeValue = 1;
    //竖屏
    private final int portraitValue = 2;

    /**
     * optInt gives 0 for a missing or non-numeric value; any value other than 1 or 2 leaves the
     * orientation unchanged.
     */
    private int screenOrientation;

    @Override
    public boolean checkParams(Object args) {
        // Null args keep the current value.
        if (args != null) {
            JSONObject jsonObject = (JSONObject) args;
            screenOrientation = jsonObject.optInt("screen_orientation");
        }
        return true;
    }

    @Override
    public Object execute(Activity activity) {
        if (activity != null) {
            if (landscapeValue == screenOrientation) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (portraitValue == screenOrientation) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        return null;
    }

    @Override
    public String getActionName() {
        return "rotateScreenOrientation";
    }
}
