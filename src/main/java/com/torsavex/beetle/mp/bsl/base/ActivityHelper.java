package com.torsavex.beetle.mp.bsl.base;

import android.app.Activity;

import com.torsavex.awesome.utils.Singleton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the app's open activities in the order they were added, oldest first.
 */
public class ActivityHelper {

    private static final Singleton<ActivityHelper> singleton = new Singleton<ActivityHelper>() {
        @Override
        protected ActivityHelper create() {
            return new ActivityHelper();
        }
    };

    /**
     * Synchronized list so add and remove from different callers don't corrupt it.
     */
    private final List<Activity> activities = Collections.synchronizedList(new LinkedList<Activity>());

    private OnAppStatusListener statusListener;

    /**
     * Whether the app is in the foreground; it starts there and follows notifyBack/notifyForeground.
     */
    private volatile boolean foreground = true;

    private ActivityHelper() {
    }

    public static ActivityHelper getInstance() {
        return singleton.get();
    }

    public void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    public List<Activity> getActivities() {
        return activities;
    }

    /**
     * The activity below the top one, or null when fewer than two are open.
     */
    public Activity getPreviousActivity() {
        synchronized (activities) {
            int index = activities.size() - 2;
            return index >= 0 ? activities.get(index) : null;
        }
    }

    public Activity getTopActivity() {
        synchronized (activities) {
            int index = activities.size() - 1;
            return index >= 0 ? activities.get(index) : null;
        }
    }

    /**
     * The top-most open activity that is a LifecycleOwner, or null when none is.
     */
    public Activity getLifecycleActivity() {
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (activity instanceof androidx.lifecycle.LifecycleOwner) {
                    return activity;
                }
            }
            return null;
        }
    }

    /**
     * Finishes every open activity and empties the list.
     */
    public void finishAll() {
        List<Activity> copy;
        synchronized (activities) {
            copy = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : copy) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Keeps at most count activities open: the oldest ones beyond that are finished.
     */
    public void setStartCount(int count) {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (activities) {
            while (count >= 0 && activities.size() > count) {
                toFinish.add(activities.remove(0));
            }
        }
        for (Activity activity : toFinish) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void setStatusListener(OnAppStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void notifyBack() {
        foreground = false;
        if (statusListener != null) {
            statusListener.onBack();
        }
    }

    public void notifyForeground() {
        foreground = true;
        if (statusListener != null) {
            statusListener.onFront();
        }
    }

    public boolean isForeground() {
        return foreground;
    }

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }
}
