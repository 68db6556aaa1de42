/*
 * Returns the default display's height in pixels, using the app context held by Common, or 0 when
 * there is no context.
 */
package com.cylavik.videoplayer.utils;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.torsavex.galaxy.common.base.Common;

public class DisplayUtil {

    public static int getScreenHeight(){
        Context context = Common.getInstance().getContext();
        if(null != context){
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            // This deprecated call may leave out areas used by system decorations.
            return display.getHeight();
        }
        return 0;
    }

}
