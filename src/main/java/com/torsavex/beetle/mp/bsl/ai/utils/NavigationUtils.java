/*
 * Reports two facts about the system navigation bar, each worked out on its own. One reads the
 * platform integer resource config_navBarInteractionMode. The other scans the activity's decor
 * view children for a view whose id resolves to the entry name navigationBarBackground.
 */
package com.torsavex.beetle.mp.bsl.ai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class NavigationUtils {

    public static boolean isGestureNavigationEnabled(Context context) {
        try {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("config_navBarInteractionMode", "integer", "android");
            // getIdentifier returns 0 when the platform has no such resource, so that case falls
            // through to false.
            if (resourceId > 0) {
                int result = resources.getInteger(resourceId);
                // 2: 手势导航模式
                return result == 2;
            }
        } catch (Exception e) {
            // Any lookup failure is swallowed, and the result is the same as "not gesture mode".
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 检查是否有导航栏背景
     * "有导航栏背景"，这个定义要窄很多。它专指在屏幕底部明确绘制了一个背景区域或导航按钮。
     */
    public static boolean hasNavigationBarBackground(@NonNull Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView != null) {
            for (int i = 0; i < decorView.getChildCount(); i++) {
                int id = decorView.getChildAt(i).getId();
                // Children without an id are skipped, since NO_ID has no resource entry name to
                // look up.
                if (id != View.NO_ID) {
                    String idName = activity.getResources().getResourceEntryName(decorView.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(idName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
