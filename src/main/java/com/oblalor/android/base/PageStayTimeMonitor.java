/*
 * Measures how long each activity stays resumed and reports it as a page-stay event.
 * onActivityResumed records the current time under the activity's hash code. onActivityPaused
 * takes the page type and name from BaseActivity or GZBaseActivity. When both a page type and a
 * stored time exist, it computes the stay, removes the entry and commits a PageStayTrack. The
 * remaining lifecycle callbacks do nothing.
 */
package com.oblalor.android.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.SparseArray;

import com.torsavex.cylavik.mp.utils.Utils;
import com.oblalor.android.statistic.track.app.PageStayTrack;
import com.cylavik.framework.core.base.BaseActivity;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;

public class PageStayTimeMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds resume timestamps keyed by activity hashCode. For a tracked page, an entry lasts from
     * resume until the matching pause.
     */
    private final SparseArray<Long> resumeTimes = new SparseArray<>();

    public PageStayTimeMonitor() {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Every resume stores a time, whether or not the activity has a tracked page type. A
        // second resume before a pause overwrites the earlier time.
        resumeTimes.put(activity.hashCode(), System.currentTimeMillis());
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        PageType pageType = null;
        // Any other activity type keeps pageType null and pageName empty, so the check below skips
        // it.
        String pageName = "";
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            pageType = baseActivity.getTrackingPageType();
            pageName = baseActivity.getPageName();
        } else if (activity instanceof GZBaseActivity) {
            GZBaseActivity gzBaseActivity = (GZBaseActivity) activity;
            pageType = gzBaseActivity.getTrackingPageType();
            pageName = gzBaseActivity.getPageName();
        }

        // Both a page type and a stored resume time are needed. Without either, nothing is
        // computed and any stored time is left in place.
        if (pageType != null && resumeTimes.get(activity.hashCode()) != null) {
            long stayTime = System.currentTimeMillis() - resumeTimes.get(activity.hashCode());
            resumeTimes.remove(activity.hashCode());
            // Keeps only stays above 0 and under 43,200,000 ms (twelve hours). For example,
            // resumed at 1,000 and paused at 6,000 gives 5,000 ms, which is reported.
            if (stayTime < 12 * 60 * 60 * 1000 && stayTime > 0) {
                new PageStayTrack(
                        pageType,
                        pageName,
                        stayTime,
                        Utils.generateId()
                ).commit();
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }
}
