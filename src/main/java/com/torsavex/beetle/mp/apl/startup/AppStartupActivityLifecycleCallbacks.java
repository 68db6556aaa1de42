package com.torsavex.beetle.mp.apl.startup;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Feeds activity lifecycle events to {@link AppStartupTracer}: the first activity and the
 * component that launched the app, and each move of the app between background and foreground.
 */
class AppStartupActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Activities created and not yet destroyed.
     */
    private int activityCount = 0;

    /**
     * Activities started and not yet stopped; 0 means the app is in the background.
     */
    private int startedCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityCount++;
        AppStartupTracer.getInstance().recordFirstActivity(activity, activityCount);
        if (activityCount == 1) {
            Intent intent = activity.getIntent();
            if (intent != null && intent.getComponent() != null) {
                AppStartupTracer.getInstance().recordLaunchComponent(intent.getComponent());
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            AppStartupTracer.getInstance().onVisibilityChanged(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
        if (startedCount == 0) {
            AppStartupTracer.getInstance().onVisibilityChanged(View.GONE);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activityCount > 0) {
            activityCount--;
        }
    }
}
