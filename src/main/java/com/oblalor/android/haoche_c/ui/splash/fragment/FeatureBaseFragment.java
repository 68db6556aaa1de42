/*
 * Base fragment for splash feature screens: it reports page start and end to analytics on resume
 * and pause, logs once how long the fragment took from creation to its first resume, and falls
 * back to the application context and resources while detached. Subclasses may override the page
 * name and the list and refresh hooks, which default to doing nothing or returning false or null.
 */
package com.oblalor.android.haoche_c.ui.splash.fragment;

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

public class FeatureBaseFragment extends Fragment
{
    /**
     * Becomes true after the first resume, so the startup cost is logged at most once per
     * instance.
     */
    private boolean mIsRecorded;
    private long    mStartTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Uptime is a monotonic clock. For example, created at 1000 and first resumed at 1350, the
        // log reads " cost 350".
        mStartTime = SystemClock.uptimeMillis();
    }

    public Activity mActivity;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * 当Fragment未被添加、与容器Activity分离时，使用此方法能在一定程度上避免空指针
     *
     * @return Fragment已添加则返回Fragment的资源，否则返回Application资源
     */
    public Resources getResource()
    {
        return isAdded() ? getResources() : Common.getInstance().getContext().getResources();
    }

    /**
     * 当Fragment未被添加、与容器Activity分离时，使用此方法能在一定程度上避免空指针
     *
     * @return 宿主Context，不可用时返回Application Context
     */
    @Override
    public Context getContext()
    {
        return super.getContext() == null ? Common.getInstance().getContext() : super.getContext();
    }

    public boolean isListEmpty()
    {
        return false;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AnalyticsHelper.onPageStart(getPageName());
        logLaunchFragmentTime();
    }

    private void logLaunchFragmentTime()
    {
        if (!mIsRecorded)
        {
            DLog.a(getPageName(), " cost " + (SystemClock.uptimeMillis() - mStartTime));
            // Only runs while false, so this always sets it to true.
            mIsRecorded = !mIsRecorded;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pairs with onPageStart in onResume under the same name, so getPageName must stay stable
        // between the two calls.
        AnalyticsHelper.onPageEnd(getPageName());
    }

    public String getPageName()
    {
        // Uses the runtime subclass's simple name, so each subclass reports separately without
        // overriding.
        return getClass().getSimpleName();
    }

    /**
     * 一旦子Fragment有自己的刷新数据的方法，需要重写此方法
     */
    public void refresh()
    {
    }
    public void editListInfo(boolean isEdit)
    {
    }
    public boolean isListEdit()
    {
        return false;
    }
    public  JSONArray getSelectIds(){
        return null;
    }

    /**
     * Static, so one value is shared by every instance in the process.
     */
    public static boolean isFromSetting = false;


}
