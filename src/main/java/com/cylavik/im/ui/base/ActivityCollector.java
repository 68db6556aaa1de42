/*
 * Keeps a static, thread-safe registry of live activities; BaseActivity adds itself in onCreate
 * and removes itself in onDestroy.
 */
package com.cylavik.im.ui.base;

import android.app.Activity;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ActivityCollector {

	private static Collection<Activity> activities = new ConcurrentLinkedQueue<Activity>();

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static void removeActivity(Activity activity) {
		// Matches by identity, and the queue's weakly consistent iterator lets entries be removed
		// mid-loop, so every duplicate entry goes.
		for (Activity temp : activities) {
			if(temp ==activity){
				activities.remove(temp);
			}
		}
	}

	
}
