/*
 * Keeps a static list of the simple class names of every activity declared in this app's package.
 * initOwnActivitys must run first, typically at startup, to fill the list. isActivityOwner then
 * answers membership against it.
 */
package com.torsavex.galaxy.utils.android;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

/**
 * Activty注册类，通过统计本工程有定义的Activity的简单类名
 */
public class ActivityOwner {

	private static final String TAG = ActivityOwner.class.getSimpleName();
	private static ArrayList<String> list = new ArrayList<String>();

	/**
	 * 获取本工程所有具有的Activity，在项目启动[如Application]中调用即可
	 * @param context
	 */
	public static void initOwnActivitys(Context context) {
		// Clearing first lets the method be called again without duplicating names.
		if(list.size() > 0) {
			list.clear();
		}
		try {
			      PackageManager pm = context.getPackageManager();
			      PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			      for (ActivityInfo ai : pi.activities) {
					    String activityName = ai.name;
					    // Keeps only the text after the last dot, e.g.
					    // "com.example.ui.MainActivity" becomes "MainActivity", so lookups match
					    // simple names only and two activities with the same simple name in
					    // different packages add two equal entries.
					    activityName = activityName.substring(activityName.lastIndexOf(".") + 1, activityName.length());
					    list.add(activityName);
			     }
		} catch (PackageManager.NameNotFoundException e) {
			      e.printStackTrace();
		}
	}
	
	/**
	 * 判断指定的Activity名字是否与本地所有Activity的简单类名相同
	 * @param activityName
	 * @return 返回true代表是本工程的类
	 */
	public static boolean isActivityOwner(String activityName) {
		// Returns false for every name when initOwnActivitys has not been called yet.
		if(list.contains(activityName)) {
			return true;
		}
		return false;
	}
	
}
