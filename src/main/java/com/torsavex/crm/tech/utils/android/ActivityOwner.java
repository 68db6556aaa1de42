/*
 * Keeps an in-memory list of the short class names of every activity declared in the app's own
 * package, so other code can check whether a name belongs to this app. initOwnActivitys must run
 * before isActivityOwner, because the lookup only reads the static list that it fills.
 */
package com.torsavex.crm.tech.utils.android;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class ActivityOwner {
    private static final String TAG = ActivityOwner.class.getSimpleName();
    /*获取自己声明的Activity*/
    private static ArrayList<String> list = new ArrayList<>();

    /**
     * Re-running clears the old entries first, so the list never holds duplicates from an earlier
     * call; a package lookup failure is only printed and leaves the list empty.
     */
    public static void initOwnActivitys(Context context) {
        if(list.size() > 0){
            list.clear();
        }

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = null;
            packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            ActivityInfo[] activityInfos= packageInfo.activities;
            for (ActivityInfo info : activityInfos) {
                String name = info.name;
                // Keeps only the text after the last dot, e.g. "com.app.ui.MainActivity" becomes
                // "MainActivity"; a name with no dot gives lastIndexOf -1, so the whole name is
                // kept.
                name = name.substring(name.lastIndexOf(".")+1, name.length());
                list.add(name);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares short names only, so callers must pass "MainActivity", not the full class name; it
     * returns false until the list has been filled.
     */
    public static boolean isActivityOwner(String name){
        if(list.contains(name)){
            return true;
        }else{
            return false;
        }
    }
}
