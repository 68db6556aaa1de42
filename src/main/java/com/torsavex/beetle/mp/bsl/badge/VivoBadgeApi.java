/*
 * Sets the app icon's unread count by sending a launcher broadcast that names this package, its
 * launcher activity and the count. Any exception along the way marks the badge as unsupported
 * instead of reaching the caller.
 */
package com.torsavex.beetle.mp.bsl.badge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;

/**
 * vivo角标api：通过桌面广播设置未读数
 */
public class VivoBadgeApi extends BadgeApi {

    @Override
    public void setBadgeNumber(int number) {
        try {
            // Without a launcher activity the badge call is skipped.
            String className = getLauncherClassName();
            if (TextUtils.isEmpty(className)) {
                return;
            }
            Context context = Common.getInstance().getContext();
            Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", context.getPackageName());
            intent.putExtra("className", className);
            intent.putExtra("notificationNum", number);
            // sendBroadcast gets no reply, so a launcher that ignores this action causes no
            // exception and supported stays true.
            context.sendBroadcast(intent);
        } catch (Exception e) {
            // This class does not check the flag before sending, so later calls still try the
            // broadcast.
            supported = false;
        }
    }

    @Override
    public void clearBadge() {
        // Clearing is the same as setting the count to 0.
        setBadgeNumber(0);
    }

    /**
     * Starts true and is set to false only in the catch above.
     */
    boolean supported = true;
}
