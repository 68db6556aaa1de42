/*
 * Counts activities between onActivityStarted and onActivityStopped. When a stop brings the count
 * to zero or below, the count is reset to zero, and StatisticHelper's upload runs if
 * isUploadBackground allows it. The other callbacks do nothing.
 */
package com.torsavex.awesome.growing2.upload;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.torsavex.awesome.growing2.StatisticHelper;

/**
 * Uploads the stored tracks when the app goes to the background (its last started activity
 * stops), if the config allows background uploads.
 */
public class UploadLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities started and not yet stopped.
     */
    private int startedCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // Example: A starts (1), B starts (2), A stops (1), B stops (0), so the upload runs. A
        // stop with no counted start would push the count negative, so it is pinned back to zero.
        if (startedCount <= 0) {
            startedCount = 0;
            if (StatisticHelper.getInstance().isUploadBackground()) {
                StatisticHelper.getInstance().upload();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
