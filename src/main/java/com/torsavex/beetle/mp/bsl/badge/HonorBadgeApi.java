/*
 * Sets the app icon badge count on Honor launchers through the launcher's content provider,
 * sending the package, launcher class and count. Any exception sets supported to false, which
 * nothing here sets back; clearBadge sends a count of 0.
 */
package com.torsavex.beetle.mp.bsl.badge;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;

/**
 * com.hihonor角标api
 */
public class HonorBadgeApi extends BadgeApi {

    @Override
    public void setBadgeNumber(int number) {
        try {
            Bundle bundle = new Bundle();

            // Without a launcher activity the badge call is skipped.
            String className = getLauncherClassName();
            if (TextUtils.isEmpty(className)) {
                return;
            }
            bundle.putString("package", Common.getInstance().getContext().getPackageName());
            bundle.putString("class", className);
            bundle.putInt("badgenumber", number);
            Common.getInstance().getContext().getContentResolver().call(Uri.parse("content://com.hihonor.android.launcher.settings/badge/"), "change_badge", null, bundle);
        } catch (Exception e) {
            // The failure is not rethrown, and this method never reads supported, so later calls
            // still try the provider.
            supported = false;
        }
    }

    @Override
    public void clearBadge() {
        // Clearing is the same as setting the count to 0.
        setBadgeNumber(0);
    }

    boolean supported = true;
}
