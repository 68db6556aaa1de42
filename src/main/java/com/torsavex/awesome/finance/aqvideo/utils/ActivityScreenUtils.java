/*
 * Dims or restores an activity's whole window by setting its alpha: 1.0 when light is true, 0.5
 * otherwise; a null activity is ignored.
 */
package com.torsavex.awesome.finance.aqvideo.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对屏幕明暗的处理
 *
 */
public class ActivityScreenUtils {

    public static void setScreenLightDark(Activity activity, boolean light){
        if(activity == null){
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = light ? 1.0f : 0.5f ;
        activity.getWindow().setAttributes(lp);
    }
}
