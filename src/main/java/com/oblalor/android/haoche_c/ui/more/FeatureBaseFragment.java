/*
 * Times its own startup and reports page visibility to AnalyticsHelper. onCreate stamps uptime,
 * the first onResume logs the elapsed time, and each resume/pause pair reports page start and end
 * under getPageName. The resource and context getters fall back to the global Common context when
 * detached. The list hooks at the end are no-op defaults for subclasses.
 */
package com.oblalor.android.haoche_c.ui.more;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.oblalor.android.statistic.umeng.AnalyticsHelper;
import com.oblalor.android.utils.DLog;

import common.base.Common;

public class FeatureBaseFragment extends Fragment {
    public Activity mActivity;
    private long mStartTime;
    /**
     * Set after the first log so that later resumes do not log again. Example: created at 1000 ms
     * uptime and first resumed at 1350 ms, it logs cost 350.
     */
    private boolean mIsRecorded;

    public static boolean isFromSetting;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStartTime = SystemClock.uptimeMillis();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    //未附加到Activity时使用全局Context的资源
    public Resources getResource() {
        if (isAdded()) {
            return getResources();
        } else {
            return Common.getInstance().getContext().getResources();
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        return super.getContext() == null ? Common.getInstance().getContext() : super.getContext();
    }


    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.onPageStart(getPageName());
        logLaunchFragmentTime();
    }

    private void logLaunchFragmentTime(){
        if (!mIsRecorded) {
            DLog.a(getPageName(), " cost " + (SystemClock.uptimeMillis() - mStartTime));
            mIsRecorded = !mIsRecorded;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.onPageEnd(getPageName());
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public JSONArray getSelectIds() {
        return null;
    }

    public boolean isListEdit() {
        return false;
    }

    public boolean isListEmpty() {
        return false;
    }

    public void refresh() {
    }

    public void editListInfo(boolean edit) {
    }
}
