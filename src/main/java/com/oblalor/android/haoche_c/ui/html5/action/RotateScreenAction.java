/*
 * Lets a web page set the screen orientation through the "rotateScreenOrientation" bridge action.
 * checkParams stores the screen_orientation number from the payload, and execute maps 1 to
 * landscape and 2 to portrait on the activity. Any other value leaves the orientation as it is,
 * and execute returns null.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public class RotateScreenAction extends BaseJsAction {
    /**
     * 横屏
     */
    private final int landscapeCode = 1;
    /**
     * 竖屏
     */
    private final int portraitCode = 2;
    /**
     * Keeps the value from the last checkParams call; with null data it is left unchanged, so a
     * fresh instance holds 0.
     */
    private int screenOrientation;

    @Override
    public boolean checkParams(Object data) {
        if (data != null) {
            //noinspection ConstantConditions
            screenOrientation = ((JSONObject) data).optInt("screen_orientation");
        }
        return true;
    }

    @Override
    public Object execute(Activity activity) {

        if (activity != null) {
            if (landscapeCode == screenOrientation) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (portraitCode == screenOrientation) {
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
