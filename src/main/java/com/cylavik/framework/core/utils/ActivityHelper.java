/*
 * Lazily created singleton that keeps open Activities in the order they were added. Callers add an
 * Activity when it starts and remove it when it ends. Adding a page whose intent extras set
 * "isImPage" first finishes any IM pages already tracked. The list also provides the page below
 * the top one.
 */
package com.cylavik.framework.core.utils;

import android.app.Activity;
import android.os.Bundle;

import com.torsavex.awesome.utils.Singleton;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * activity栈
 */
public class ActivityHelper {
    /**
     * The Singleton helper builds the instance on the first getInstance call.
     */
    private static final Singleton<ActivityHelper> instanceHolder = new Singleton<ActivityHelper>() {
        @Override
        protected ActivityHelper create() {
            return new ActivityHelper();
        }
    };

    /**
     * Synchronized LinkedList, so individual add, remove and get calls are thread-safe; the last
     * element is the most recently added Activity.
     */
    private List<Activity> activities = Collections.synchronizedList(new LinkedList<Activity>());

    public static ActivityHelper getInstance() {
        return instanceHolder.get();
    }

    public void addActivity(Activity activity) {
        if (activity == null || activities == null) {
            return;
        }

        // finish() only asks an Activity to close, so finished IM pages stay in the list until
        // removeActivity is called for them.
        finishImActivities(isImPage(activity));
        activities.add(activity);
    }

    private void finishImActivities(boolean isImPage) {
        if (!isImPage) {
            return;
        }

        for (Activity activity : activities) {
            if (isImPage(activity)) {
                activity.finish();
            }
        }
    }

    private boolean isImPage(Activity activity) {
        if (activity == null) {
            return false;
        }

        // An intent without extras, or without the flag, counts as a non-IM page.
        Bundle bundle = activity.getIntent().getExtras();
        return bundle != null && bundle.getBoolean("isImPage");
    }

    public void removeActivity(Activity activity) {
        if (activity == null || activities == null) {
            return;
        }

        activities.remove(activity);
    }

    /**
     * Returns the live list itself, so changes a caller makes affect this helper.
     */
    public List<Activity> getActivities() {
        return activities;
    }

    //获取上一个页面
    public Activity getPreviousActivity() {
        int index = activities.size() - 2;
        if (index >= 0) {
            return activities.get(index);
        }
        return null;
    }
}
