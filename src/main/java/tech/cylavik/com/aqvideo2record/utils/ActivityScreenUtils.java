/*
 * Dims an activity's whole window by setting its alpha to 0.5, or restores it to 1.0 when isLight
 * is true; a null activity is ignored.
 */
package tech.cylavik.com.aqvideo2record.utils;

import android.app.Activity;
import android.view.WindowManager;

public class ActivityScreenUtils {
	public static void setScreenLightDark(Activity activity,boolean isLight) {
		if(activity != null) {
			WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
			float alpha = isLight ? 1.0f : 0.5f ;
			lp.alpha = alpha; // 0.0-1.0
			activity.getWindow().setAttributes(lp);
		}
	}
}
