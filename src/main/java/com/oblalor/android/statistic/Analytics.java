package com.oblalor.android.statistic;

import android.content.Context;

import com.oblalor.android.statistic.umeng.AnalyticsHelper;

/**
 * Page statistics entry used by the html5 fragments; pages are counted through umeng
 * (AnalyticsHelper), which drops the calls until it has been initialised.
 */
public class Analytics {

    public static void onPageStart(String page) {
        AnalyticsHelper.onPageStart(page);
    }

    public static void onPageEnd(String page) {
        AnalyticsHelper.onPageEnd(page);
    }

    public static void onResume(Context context) {
        AnalyticsHelper.onResume(context);
    }

    public static void onPause(Context context) {
        AnalyticsHelper.onPause(context);
    }
}
