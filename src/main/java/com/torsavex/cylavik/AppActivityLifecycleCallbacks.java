/*
 * Counts started activities to tell when the app moves between foreground and background, and runs
 * app-wide service calls at each move. onActivityStarted and onActivityStopped share
 * startedActivityCount and lastBackgroundTime, and read and write the static GlobalConfig fields
 * EXITED and SAVE_CAB_START_TIME. A start seen while the count is zero or below runs the
 * return-to-foreground work before the count is raised. A stop that takes the count to the
 * background threshold records the time and runs the matching background work. Created and
 * destroyed activities are passed to GzActivityHelper, and each resume may show a new-user login
 * prompt.
 */
package com.torsavex.cylavik;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.growing.StatisticHelper;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;
import com.torsavex.beetle.mp.bsal.api.IFlutterService;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.DefaultActivityLifecycleCallback;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.PrivacyService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.GlobalCache;
import com.torsavex.cylavik.bls.common.GlobalConfig;
import com.torsavex.cylavik.bls.common.NUHandler;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.NotificationUtil;
import com.torsavex.cylavik.bls.common.base.utils.TimeUtil;
import com.torsavex.cylavik.utils.BeetleFlutterHelper;
import com.cylavik.h5.wvcache.WVCacheManager;

/**
 * Activity生命周期管理类
 */
@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class AppActivityLifecycleCallbacks extends DefaultActivityLifecycleCallback {
    /**
     * Activity生命周期变量
     */
    private int startedActivityCount = 0;// 判断是否退回到后台
    private long lastBackgroundTime;// 进入后台的时间
    private boolean launchedOnce = true;


    public AppActivityLifecycleCallbacks() {
        // The count starts at 1 when the stored "sp_key_launch_show_permission" flag is true and
        // at 0 otherwise, so with the flag set the first start skips the return-to-foreground
        // blocks.
        startedActivityCount = SharePreferenceManager.d(Common.y0().x()).c("sp_key_launch_show_permission", false) ? 1 : 0;
    }


    /**
     * Only GZBaseActivity instances that are not H5 pages reach NUHandler, with the new-user
     * auto-pop login source; null and other activities are ignored.
     */
    private void showNewUserLoginIfNeeded(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity instanceof GZBaseActivity) {
            final GZBaseActivity baseActivity = (GZBaseActivity) activity;
            if (!baseActivity.isH5Activity()) {
                NUHandler.a().b(baseActivity, baseActivity.getPageType(),
                        UserService.LoginSourceConfig.LOGIN_FROM_NEW_USER_AUTO_POP);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        GzActivityHelper.e().a(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        GzActivityHelper.e().r(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        super.onActivityResumed(activity);
        showNewUserLoginIfNeeded(activity);
        NotificationUtil.d();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Any activity whose simple class name contains "MainActivity" clears EXITED, so a later
        // background stop writes SAVE_CAB_START_TIME again.
        if (activity.getClass().getSimpleName().contains("MainActivity")) {
            GlobalConfig.EXITED = false;
        }

        // 启动 Flutter 前置环境
        if (Common.getService(IFlutterService.class).a9(activity)) {
            new BeetleFlutterHelper().c(activity);
        }

        // 1800000 ms is 30 minutes since the time saved at the last background stop. When the
        // count is exactly 0, the next block then calls w2(false), so w2(true) stays the last call
        // only when the count is negative.
        if (startedActivityCount <= 0 && System.currentTimeMillis()
                - GlobalConfig.SAVE_CAB_START_TIME > 1800000L) {
            Common.getService(IGService.class).w2(true);
        }

        if (startedActivityCount == 0) {
            Common.getService(IGService.class).w2(false);
            long duration = TimeUtil.e(lastBackgroundTime);

            // lastBackgroundTime stays 0 until the first background stop, so this event is sent
            // only on a later return, and only when TimeUtil.e gives more than 30.
            if (lastBackgroundTime != 0 && duration > 30) {
                TrackingHelper.g(new ITrackingService.ParamsBuilder()
                        .c("92039148")
                        .k("source", "2")
                        .a());
            }

            WVCacheManager.b().g();
        }

        if (startedActivityCount <= 0) {
            // Exceptions from the password service are swallowed so that the rest of the
            // foreground work still runs.
            try {
                LogHelper.b("CopyPasswordContent 后台切前台获取一次口令");
                Common.getService(ICopyPasswordService.class).Z1(activity); // 后台切前台获取一次口令

            } catch (Exception ignore) {}

            Common.getService(IGService.class).d1("switch_foreground");

            Common.getService(HybridService.class).l7();

            GzActivityHelper.e().q();

            Common.getService(ImManagerService.class).r1(false);
        }

        // The increment comes after the checks above so that they see the count from before this
        // start.
        startedActivityCount++;

        GzActivityHelper.e().u(startedActivityCount);

        // The calls from here down run on every start, not only on a return from background.
        Common.getService(UserService.class).i6();

        Common.getService(IGService.class).Q();

        IAppUpdateService.CheckParams params = new IAppUpdateService.CheckParams();
        params.silence = true;
        params.ignoreArmv7a = true;

        Common.getService(IAppUpdateService.class).U0(activity, "auto", params);

        if (Common.getService(PrivacyService.class).E()) {
            StatisticHelper.v().F();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // For example, with GlobalCache.a() false, a count of 1 drops to 0 here and counts as
        // going to background; with it true, the count must fall below 0.
        startedActivityCount--;
        GzActivityHelper.e().u(startedActivityCount);
        boolean isBackground = GlobalCache.a() ? startedActivityCount < 0 : startedActivityCount == 0;
        if (isBackground) {
            lastBackgroundTime = System.currentTimeMillis();

            WVCacheManager.b().f();

            Common.getService(HybridService.class).j0();

            GzActivityHelper.e().p();
            Common.getService(ImManagerService.class).F2();
        }


        // 进入后台且尚未退出应用时，记录退出时间；退出应用时不修改时间
        if (startedActivityCount <= 0 && !GlobalConfig.EXITED) {
            GlobalConfig.SAVE_CAB_START_TIME = System.currentTimeMillis();
        }
        // Called on every stop, whether or not the app went to background.
        Common.getService(ILBSService.class).e0();
    }
}
