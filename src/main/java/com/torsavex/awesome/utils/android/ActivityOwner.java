/*
 * Keeps a static list of the simple class names of every activity declared in this app's package,
 * so a name can later be tested for membership. initOwnActivitys must run first; until then
 * isActivityOwner returns false for every name.
 */
package com.torsavex.awesome.utils.android;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class ActivityOwner {
    private static final String TAG = ActivityOwner.class.getSimpleName();

    private static ArrayList<String> list = new ArrayList<>();

    public static void initOwnActivitys(Context context) {
        // 记录本应用声明的所有Activity的简单类名
        if (list.size() > 0) {
            // Clearing first stops repeated initialisation from adding duplicate names.
            list.clear();
        }
        PackageManager pckManager = context.getPackageManager();
        try {
            PackageInfo pckInfo = pckManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            ActivityInfo[] activities = pckInfo.activities;
            for (ActivityInfo info : activities) {
                String activityFullName = info.name;
                // "com.example.ui.MainActivity" becomes "MainActivity", so activities in different
                // packages with the same simple name cannot be told apart.
                String activityName = activityFullName.substring(activityFullName.lastIndexOf(".") + 1, activityFullName.length());
                list.add(activityName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matching is exact and case-sensitive against simple names, so a fully qualified name never
     * matches.
     */
    public static boolean isActivityOwner(String className) {
        if (list.contains(className)) {
            return true;
        } else {
            return false;
        }
    }
}
