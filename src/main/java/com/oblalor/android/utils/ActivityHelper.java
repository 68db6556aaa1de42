/*
 * Keeps a process-wide list of live activities through a lazily created singleton. Callers
 * register activities with addActivity and drop them with removeActivity. Adding an IM web page or
 * an IM chat activity first finishes every earlier registered activity of the same kind.
 */
package com.oblalor.android.utils;

import android.app.Activity;

import com.torsavex.galaxy.common.base.Singleton;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.im.GZDealerImChatActivity;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Activity 管理
 * - 可以获取所有的 Activity 引用
 * - 添加 Activity 时，如果存在符合条件的 Activity，则关闭之前的 Activity
 */
public class ActivityHelper {
    //- Attributes

    private static final Singleton<ActivityHelper> sInstance = new Singleton<ActivityHelper>() {
        @Override
        protected ActivityHelper create() {
            return createInstance();
        }

        protected ActivityHelper createInstance() {
            return new ActivityHelper();
        }
    };

    /**
     * A synchronized linked list, so single add and remove calls from different threads don't
     * corrupt it; its order is registration order.
     */
    private List<Activity> activities;

    //- Methods

    /**
     * 获取单例
     */
    public static ActivityHelper getInstance() {
        return sInstance.get();
    }

    /**
     * 缺省构造
     */
    public ActivityHelper() {
        this.activities = Collections.synchronizedList(new LinkedList<Activity>());
    }

    /**
     * 添加 Activity
     *
     * @param activity Activity
     */
    public void addActivity(Activity activity) {
        if (activity == null || this.activities == null) {
            return;
        }
        // Both checks are made on the new activity before it is added, so the loops below never
        // finish the activity being added. Finished activities stay in the list until
        // removeActivity is called for them.
        finishMatchingActivities(
                Html5Manager.isImHtmlActivity2(activity),
                activity instanceof GZDealerImChatActivity
        );
        this.activities.add(activity);
    }

    private void finishMatchingActivities(boolean finishHtml, boolean finishChat) {
        if (finishHtml) {
            for (Activity activity : activities) {
                if (Html5Manager.isImHtmlActivity2(activity)) {
                    activity.finish();
                }
            }
        }
        if (finishChat) {
            for (Activity activity : activities) {
                if (activity instanceof GZDealerImChatActivity) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 移除 Activity
     *
     * @param activity Activity
     */
    public void removeActivity(Activity activity) {
        if (activity == null || this.activities == null) {
            return;
        }
        this.activities.remove(activity);
    }

    /**
     * 获取所有的 Activities
     *
     * @return List<Activity>
     */
    public List<Activity> getActivities() {
        // Returns the live synchronized list, not a copy; callers that iterate it should hold its
        // lock, as Collections.synchronizedList requires.
        return this.activities;
    }
}
