/*
 * Keeps an ordered, synchronized list of live activities so other code can find the top and
 * previous screens, check for an activity whose class is RtcActivity, and close login screens.
 * Activities are appended by addActivity and dropped by removeActivity, so list order is the order
 * in which they were added. When an added activity's intent extras hold isImPage as true, every IM
 * page already tracked is finished before the new one is appended. Front and back changes go to
 * one optional listener, and the IM page count is a plain value set from outside.
 */
package com.torsavex.cylavik.mp.base;

import android.app.Activity;
import android.os.BaseBundle;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ActivityHelper {
    /**
     * Shared instance that getInstance returns, built through create.
     */
    private static final Singleton<ActivityHelper> singleton = new Singleton<ActivityHelper>() {
        @Override
        protected ActivityHelper create() {
            return new ActivityHelper();
        }
    };

    /**
     * Oldest first by add order, so the last element is the top activity.
     */
    private List<Activity> activities = Collections.synchronizedList(new LinkedList<Activity>());

    private OnAppStatusListener statusListener;

    /**
     * Changed only through setImPageCount and read only by hasImPage.
     */
    private int imPageCount;

    public static ActivityHelper getInstance() {
        return singleton.get();
    }

    /**
     * True only when the intent has extras and the boolean isImPage is true; a missing key reads
     * as false.
     */
    private boolean isImPage(Activity activity) {
        if (activity == null) {
            return false;
        }
        BaseBundle bundle = activity.getIntent().getExtras();
        return bundle != null && bundle.getBoolean("isImPage");
    }

    /**
     * Finishing does not drop an activity from the list; that happens when removeActivity is
     * called for it.
     */
    private void finishImPages(boolean finish) {
        if (finish) {
            for (Activity activity : activities) {
                if (isImPage(activity)) {
                    activity.finish();
                }
            }
        }
    }

    public void addActivity(Activity activity) {
        if (activity != null && activities != null) {
            // The check runs before the add, so the new IM page is not finished itself: with [A,
            // Im1], adding Im2 finishes Im1 and gives [A, Im1, Im2] until Im1 is removed.
            finishImPages(isImPage(activity));
            activities.add(activity);
        }
    }

    public void setStatusListener(OnAppStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public List<Activity> getActivities() {
        return activities;
    }

    public Activity getPreviousActivity() {
        // With one activity the index is -1 and null is returned; with three it is 1.
        int index = activities.size() - 2;
        if (index >= 0) {
            return activities.get(index);
        }
        return null;
    }

    public Activity getTopActivity() {
        int index = activities.size() - 1;
        if (index >= 0) {
            return activities.get(index);
        }
        return null;
    }

    public boolean hasRtcActivity() {
        if (EmptyUtil.b(activities)) {
            return false;
        }
        for (Activity activity : activities) {
            // Matches on the simple class name only, so a class named RtcActivity in any package
            // counts.
            if (activity != null && "RtcActivity".equals(activity.getClass().getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasImPage() {
        return imPageCount > 0;
    }

    public void notifyBack() {
        if (statusListener != null) {
            statusListener.onBack();
        }
    }

    public void notifyFront() {
        if (statusListener != null) {
            statusListener.onFront();
        }
    }

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }

    public void removeActivity(Activity activity) {
        if (activity != null && activities != null) {
            activities.remove(activity);
        }
    }

    /**
     * 关闭 登录和快速登录页面
     */
    public void finishLoginActivities() {
        if (EmptyUtil.b(activities)) {
            return;
        }
        for (Activity activity: activities) {
            if (activity != null) {
                String className = activity.getClass().getSimpleName();
                if ("QuickLoginActivity".equals(className) || "LoginActivity".equals(className)) {
                    activity.finish();
                    // Runs once for each matching activity, so with both login screens tracked it
                    // is called twice.
                    Common.getService(UserService.class).closeLoginPage();
                }
            }
        }
    }

    public void setImPageCount(int count) {
        imPageCount = count;
    }
}
