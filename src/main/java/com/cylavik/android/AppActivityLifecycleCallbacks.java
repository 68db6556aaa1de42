/*
 * Tracks whether the app is in the foreground by counting started activities. The start that takes
 * the count from zero runs the foreground work: the clipboard check, the preference resets, the
 * re-activation statistics, badge clearing and the cache notice. The stop that brings the count
 * back to zero records the stop time and runs the background work. Created and destroyed
 * activities are also added to and removed from ActivityHelper.
 */
package com.cylavik.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.uc.LoginBehaviorTrack;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.service.ClipWindowService;
import com.oblalor.android.statistic.track.StatisticUtil;
import com.oblalor.android.statistic.track.logout_behavior.LogoutBehaviorTrack;
import com.oblalor.android.utils.ActivityHelper;
import com.oblalor.android.utils.AppUtil;
import com.oblalor.android.utils.TimeUtil;
import com.oblalor.android.utils.WVCacheManager;
import com.cylavik.framework.core.preference.SharePreferenceManager;

import me.leolin.shortcutbadger.ShortcutBadger;

public class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities started but not yet stopped; 0 means no activity is visible, so the app
     * counts as being in the background.
     */
    private int startedActivityCount = 0;
    /**
     * Wall-clock time of the last move to the background; it stays 0 until the first one, and that
     * 0 marks a cold start below.
     */
    private long lastStopTimeMillis;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityHelper.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Checked before the increment, so only the start that takes the count from 0 to 1 runs
        // this block.
        if (startedActivityCount == 0) {
            // 用于标记App前后台的状态
            if (activity instanceof MainActivity) {
                AppUtil.setEnabled(false);
            }
            // Any exception from the clipboard check is swallowed so the rest of the foreground
            // work still runs.
            try {
                Common.getInstance().getService(ClipWindowService.class).checkClipboard(activity);
            } catch (Exception e) {

            }
            SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putString("H5_CA_A", "-");
            SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putString("H5_CA_B", "-");
            long timeInterval = TimeUtil.getIntervalSince(lastStopTimeMillis);
            // Counts as a re-activation only after an earlier background stop and when
            // TimeUtil.getIntervalSince reports more than 30.
            if (lastStopTimeMillis != 0 && timeInterval > 30) {
                StatisticUtil.trackAppStartup(2);
                // 再次激活app时 上报登录信息
                if (Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
                    new LoginBehaviorTrack().commit();
                }
            }
            // 0 on a cold start; otherwise the interval since the last stop, e.g. 45 when
            // getIntervalSince returned 45.
            long backgroundRunTime = lastStopTimeMillis == 0 ? lastStopTimeMillis : timeInterval;
            SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putLong("background_run_time", backgroundRunTime);
            ShortcutBadger.removeCount(Common.getInstance().getAppContext());
            WVCacheManager.getInstance().onAppForeground();
        }
        startedActivityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decrement first: only the stop that leaves no started activity marks the move to the
        // background.
        startedActivityCount--;
        if (startedActivityCount == 0) {
            lastStopTimeMillis = System.currentTimeMillis();
            StatisticUtil.reportIfNetworkAvailable();
            // App进入后台
            new LogoutBehaviorTrack().commit();
            AppUtil.setEnabled(true);
            WVCacheManager.getInstance().onAppBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityHelper.getInstance().removeActivity(activity);
    }
}
