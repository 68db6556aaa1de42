package com.torsavex.awesome.personmachine.util;

import android.app.Activity;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Logging and the activity on top, for the person-machine check.
 */
public class Util {

    private static final String TAG = "PersonMachine";

    public static void log(String tag, String message) {
        Log.d(TAG, tag + ": " + message);
    }

    /**
     * The resumed activity of this process, read from the ActivityThread's activity records; null
     * when there is none or the records cannot be read.
     */
    public static Activity getTopActivity() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> activities = (Map<?, ?>) activitiesField.get(activityThread);
            if (activities == null) {
                return null;
            }
            for (Object record : activities.values()) {
                Class<?> recordClass = record.getClass();
                Field pausedField = recordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(record)) {
                    Field activityField = recordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(record);
                }
            }
        } catch (Exception e) {
            log("Util", "getTopActivity failed: " + e);
        }
        return null;
    }
}
