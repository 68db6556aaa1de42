package com.torsavex.cylavik.mp.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in the order they were created, once the start registers it as
 * the Application's lifecycle callbacks; the last one is the top of the app's stack.
 */
public class ActivityLifecycleUtil implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifecycleUtil INSTANCE = new ActivityLifecycleUtil();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityLifecycleUtil() {
    }

    public static ActivityLifecycleUtil getInstance() {
        return INSTANCE;
    }

    /**
     * A copy of the live activities, oldest first.
     */
    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
