/*
 * Collects startup timing marks into one shared model, saves that model while a cold launch is in
 * progress, and turns copies of it into tracking reports. The mark methods stamp uptime readings,
 * and several also call persistModel. If the process dies before reporting, the next launch
 * reloads the saved model and reports it as break data. reportStartup copies the model, stamps the
 * focus time, labels the copy cold on the first pass and warm afterwards, and either posts its
 * StartupReportTask at once or holds it until flushWarmReport. The coldLaunchPending and
 * launchTrackingEnabled flags decide which calls report at all.
 */
package com.torsavex.beetle.mp.apl.startup;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class AppStartupTracer {


    /**
     * Stays true until the first reportStartup call that has reportEnabled set. While it is true,
     * persistModel saves the model and the next report is labeled cold.
     */
    private boolean coldLaunchPending = true;


    /**
     * Gates warm reports only. reportStartup clears it after each report and
     * onVisibilityChanged(0) sets it again, so at most one warm report follows each such
     * visibility change.
     */
    private boolean launchTrackingEnabled = true;

    /**
     * Uptime reading taken by markProcessStart. A value of 0 means that method has not run yet,
     * which markAppAttachStart checks before deriving the process start time.
     */
    private long processCreateTime = 0;
    private final AppStartupModel startupModel;


    /**
     * Report built by reportStartup while privacy consent is missing or updated, held until
     * flushWarmReport posts it. It may be either a cold or a warm report.
     */
    private StartupReportTask warmReportTask;
    /**
     * Task for break data loaded from storage at attach time. It is posted at most once, by
     * cancelColdReport, which clears this field.
     */
    private StartupReportTask coldReportTask;

    private AppStartupTracer() {
        this.startupModel = new AppStartupModel();
    }

    /**
     * 读取冷启动中断的数据
     */
    private void loadColdBreakData(Context context) {
        AppStartupModel startupModel = AppStartupStorageHelper.loadBreakData(context);
        if (startupModel != null) {
            startupModel.setCold(true);
            // The loaded model is forced to cold and flagged as break data. The task is only
            // stored here, not run.
            this.coldReportTask = StartupReportTask.create(context, startupModel, true);
        }
    }


    /**
     * 取消冷启动上报任务（中断或者启动正常结束）
     */
    private synchronized void cancelColdReport() {
        // Clears the field before handing the stored break-data task to a background thread, so
        // repeated calls post it only once. When nothing is stored, the call does nothing.
        if (coldReportTask != null) {
            StartupReportTask task = coldReportTask;
            coldReportTask = null;
            ThreadManager.postToBackgroundThread(task);
        }
    }

    /**
     * 执行上报任务，同时取消第一次冷启动的上报任务
     *
     * @param reportTask 数据上报任务
     */
    private synchronized void reportTask(StartupReportTask reportTask) {
        // Any stored break-data report is posted before the new one. A null reportTask still
        // triggers that step, so flushWarmReport with nothing deferred still sends the stored
        // break data.
        this.cancelColdReport();
        if (reportTask != null) {
            ThreadManager.postToBackgroundThread(reportTask);
        }
    }

    /**
     * 保存冷启动的启动模型数据
     */
    private void persistModel(Context context) {
        // Saves only during a cold launch. The live model is passed, so the storage worker
        // produces the JSON later, from whatever the model holds at that time.
        if (this.coldLaunchPending) {
            AppStartupStorageHelper.saveBreakDataAsync(context, this.startupModel);
        }
    }

    /**
     * Uptime in milliseconds. Every mark uses this clock, and Process.getStartUptimeMillis uses
     * the same base, so the difference between two marks is a duration.
     */
    public static long now() {
        return SystemClock.uptimeMillis();
    }

    public static AppStartupTracer getInstance() {
        return Inner.getInstance();
    }

    /**
     * 获取进程的开始时间
     */
    private long getProcessStartTime() {
        // From API 24 the platform gives the process start on the uptime clock. On older versions
        // the earlier of the attach-start mark and processCreateTime is used; for example, 120 and
        // 140 give 120.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return android.os.Process.getStartUptimeMillis();
        }
        try {
            //取时间线更小的那个
            return Math.min(startupModel.getAppAttachStartTime(), processCreateTime);
        } catch (Exception e) {
            return 0;
        }
    }


    public void recordFirstActivity(Activity activity, int activityCount) {
        // Only the activity reported with a count of 1 is recorded, so later activities do not
        // replace the name. getCanonicalName returns null for anonymous and local classes.
        if (activityCount == 1) {
            startupModel.setFirstActivityName(activity.getClass().getCanonicalName());
        }
    }


    public void onVisibilityChanged(int visibility) {
        if (visibility == 0) {
            launchTrackingEnabled = true;
        }
    }


    public void markAppAttachEnd() {
        startupModel.setAppAttachEndTime(now());
    }

    public void markAppAttachStart(Context context) {
        startupModel.setAppAttachStartTime(now());

        // markAppAttachStart and markProcessStart each derive the process start only once the
        // other method's mark exists, so whichever of the two runs second sets it.
        if (this.processCreateTime > 0) {
            startupModel.setProcessStartTime(getProcessStartTime());
        }

        // Stored break data has to be loaded before persistModel queues this launch's model under
        // the same preferences key. Otherwise the new model could overwrite the earlier launch's
        // data before it is read.
        loadColdBreakData(context);

        persistModel(context);
    }


    public void markAppClassLoaded() {
        startupModel.setAppClassLoadTime(now());
    }

    public void markAppCreateEnd(Context context, boolean report) {
        startupModel.setAppCreateEndTime(now());

        persistModel(context);

        // When report is set, any stored break-data report is posted now instead of waiting for
        // reportStartup.
        if (report) {
            cancelColdReport();
        }
    }

    /**
     * startTime comes from the caller instead of now(), so it has to be on the uptime clock for
     * the cold report's subtractions to give durations.
     */
    public void installActivityCallbacks(Application application, long startTime) {
        startupModel.setAppCreateStartTime(startTime);

        persistModel(application.getApplicationContext());

        application.registerActivityLifecycleCallbacks(new AppStartupActivityLifecycleCallbacks());

    }

    public void markMainAttachEnd() {
        startupModel.setMainAttachEndTime(now());
    }

    public void markMainAttachStart() {
        startupModel.setMainAttachStartTime(now());
    }

    public void markMainCreateEnd(Context context) {
        startupModel.setMainCreateEndTime(now());

        persistModel(context);
    }

    public void markMainCreateStart(Context context) {
        startupModel.setMainCreateStartTime(now());

        persistModel(context);
    }


    /**
     * Returns without reporting when reportEnabled is false, or when the cold report has already
     * been made and no visibility change has re-enabled tracking. Otherwise it copies the model,
     * stamps the privacy flags and the focus time on the copy only, labels the copy cold on the
     * first pass and warm after that, and clears launchTrackingEnabled in both cases.
     */
    public void reportStartup(Context context, boolean reportEnabled, boolean privacyAgree, boolean privacyUpdate) {
        if (!reportEnabled) {
            return;
        }

        if (!this.coldLaunchPending) {
            //允许热启动 && 未曾禁用热启动
            if (!launchTrackingEnabled) {
                return;
            }
        }

        AppStartupModel startupModel;
        StartupReportTask reportTask;

        synchronized (this.startupModel) {
            // The copy is what gets reported, so later marks on the live model cannot change a
            // report that is already built or queued.
            startupModel = this.startupModel.clone();
        }
        startupModel.setPrivacyAgree(privacyAgree);
        startupModel.setPrivacyUpdate(privacyUpdate);
        startupModel.setMainFocusTime(now());


        if (coldLaunchPending) {
            //冷启动
            this.coldLaunchPending = false;

            //禁用热启动耗时上报
            this.launchTrackingEnabled = false;

            startupModel.setCold(true);
        } else {
            //热启动
            this.launchTrackingEnabled = false;//禁用热启动耗时上报
            startupModel.setCold(false);
        }

        reportTask = StartupReportTask.create(context, startupModel, false);

        //已同意且隐私协议未更新时立即上报，否则暂存待后续上报
        if (privacyAgree && !privacyUpdate) {
            reportTask(reportTask);
        } else {
            // Only one task is held, so a second deferred report made before flushWarmReport
            // replaces the first.
            this.warmReportTask = reportTask;
        }

    }

    public void flushWarmReport() {
        reportTask(this.warmReportTask);
    }

    public void markProcessStart() {
        processCreateTime = now();
        if (startupModel.getAppAttachStartTime() > 0) {
            //Application 已经被创建
            startupModel.setProcessStartTime(getProcessStartTime());
        }
    }

    public void recordLaunchComponent(ComponentName componentName) {
        startupModel.setLaunchComponent(componentName);
    }

    /**
     * 静态内部类单例模式
     * <p>
     * 线程安全
     * 调用时才进行初始化 ，加载效率高
     */
    private static class Inner {
        private static final AppStartupTracer instance = new AppStartupTracer();

        static AppStartupTracer getInstance() {
            return instance;
        }
    }


    public static class StartupReportTask implements Runnable {
        private final Context context;
        private final AppStartupModel startupModel;
        private final boolean isBreakData;

        public StartupReportTask(Context mContext, @NotNull AppStartupModel buildUpModel, boolean isBreakData) {
            this.context = mContext;
            this.startupModel = buildUpModel;
            this.isBreakData = isBreakData;
        }

        public static StartupReportTask create(Context mContext, AppStartupModel buildUpModel, boolean isBreakData) {
            return new StartupReportTask(mContext, buildUpModel, isBreakData);
        }

        private String getAppVersion() {
            // A missing package, any exception, and a null or empty versionName all give an empty
            // string.
            String versionName = "";
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
                if (versionName == null || versionName.length() <= 0) {
                    versionName = "";
                }
            } catch (Exception e) {
            }
            return versionName;
        }

        /**
         * 启动耗时上报
         */
        private void sendReport(Map<String, String> params) {
            // Failures from the service lookup or from the tracking call are swallowed, so a
            // report never throws out of the background task.
            try {
                Common.getService(ITrackingMonitorService.class).trackEvent("250020250930001", "", params);
            } catch (Exception e) {
            }
        }

        @Override
        public void run() {
            //冷启动
            if (startupModel.isCold()) {
                //进程创建 到 首个Activity 可见
                long startupTime = startupModel.getMainFocusTime() - startupModel.getProcessStartTime();
                //进程创建 到 Application 类加载完成
                long processEnd = startupModel.getAppClassLoadTime() - startupModel.getProcessStartTime();

                // Only processEnd is clamped. With a class-load mark of 0 and a process start of
                // 1000, it becomes 0 instead of -1000, while the other offsets may stay negative.
                processEnd = processEnd < 0 ? 0L : processEnd;

                //进程创建到 Application.attachBaseContext() 的耗时
                long appAttachStart = startupModel.getAppAttachStartTime() - startupModel.getProcessStartTime();

                //进程创建到 Application.attachBaseContext() 结束的耗时
                long appAttachEnd = startupModel.getAppAttachEndTime() - startupModel.getProcessStartTime();

                //进程创建到 Application.onCreate() 的耗时
                long appCreateStart = startupModel.getAppCreateStartTime() - startupModel.getProcessStartTime();

                //进程创建到 Application.onCreate() 结束的耗时
                long appCreateEnd = startupModel.getAppCreateEndTime() - startupModel.getProcessStartTime();


                //进程创建到 MainActivity.attachBaseContext() 的耗时
                long mainAttachStart = startupModel.getMainAttachStartTime() - startupModel.getProcessStartTime();


                //进程创建到 MainActivity.attachBaseContext() 结束的耗时
                long mainAttachEnd = startupModel.getMainAttachEndTime() - startupModel.getProcessStartTime();

                //进程创建到 MainActivity.onCreate() 的耗时
                long mainCreateStart = startupModel.getMainCreateStartTime() - startupModel.getProcessStartTime();

                //进程创建到 MainActivity.onCreate() 结束的耗时
                long mainCreateEnd = startupModel.getMainCreateEndTime() - startupModel.getProcessStartTime();

                boolean isFirstCold = AppStartupStorageHelper.isColdFirst(context);
                String launchTag;
                String curAppVersion = getAppVersion();
                // The tag is first launch while the stored flag is true. Otherwise it is normal
                // when no version was saved or the saved version matches the current one, and
                // overlay when they differ, for example a saved B against a current C.
                if (isFirstCold) {
                    launchTag = "tag_first_launch";
                } else {
                    String lastAppVersion = AppStartupStorageHelper.getColdAppVersion(context);
                    if (TextUtils.isEmpty(lastAppVersion) || TextUtils.equals(lastAppVersion, curAppVersion)) {
                        launchTag = "tag_normal_launch";
                    } else {
                        launchTag = "tag_overlay_launch";
                    }
                }

                String privacyTag;
                // Consent takes precedence over the update flag, so a model with both flags set is
                // tagged agree.
                if (startupModel.isPrivacyAgree()) {
                    privacyTag = "tag_privacy_agree";
                } else if (startupModel.isPrivacyUpdate()) {
                    privacyTag = "tag_privacy_update";
                } else {
                    privacyTag = "tag_privacy_not_agree";
                }

                Map<String, String> map = new ITrackingService.ParamsBuilder()
                        //第一个Activty Name
                        .put("firstActivityName", startupModel.getFirstActivityName() == null ? "" : startupModel.getFirstActivityName())
                        //启动的类型
                        .put("launchType", "cold")
                        //首冷启动,正常冷启动
                        .put("launchTag", launchTag)
                        //是否同意隐私协议
                        .put("privacyTag", privacyTag)
                        //数据创建时间
                        .put("dataCreateTime", String.valueOf(startupModel.getDataCreateTime()))
                        //数据创建时间
                        .put("launchPkg", String.valueOf(startupModel.getDataCreateTime()))
                        //数据创建时间
                        .put("launchClazz", String.valueOf(startupModel.getDataCreateTime()))
                        //启动耗时
                        .put("startupTime", String.valueOf(startupTime))
                        //进程创建 到 Application 类加载完成
                        .put("processEnd", String.valueOf(processEnd))
                        //进程创建到 Application.attachBaseContext() 的耗时
                        .put("appAttachStart", String.valueOf(appAttachStart))
                        //进程创建到 Application.attachBaseContext() 结束的耗时
                        .put("appAttachEnd", String.valueOf(appAttachEnd))
                        //进程创建到 Application.onCreate() 的耗时
                        .put("appCreateStart", String.valueOf(appCreateStart))
                        //进程创建到 Application.onCreate() 结束的耗时
                        .put("appCreateEnd", String.valueOf(appCreateEnd))
                        //进程创建到 MainActivity.attachBaseContext() 的耗时
                        .put("mainAttachStart", String.valueOf(mainAttachStart))
                        //进程创建到 MainActivity.attachBaseContext() 结束的耗时
                        .put("mainAttachEnd", String.valueOf(mainAttachEnd))
                        //进程创建到 MainActivity.onCreate() 的耗时
                        .put("mainCreateStart", String.valueOf(mainCreateStart))
                        //进程创建到 MainActivity.onCreate() 结束的耗时
                        .put("mainCreateEnd", String.valueOf(mainCreateEnd))
                        .getParams();

                //上报时判断是否为中断数据
                if (isBreakData) {
                    map.put("isBreakData", "1");
                } else {
                    map.put("isBreakData", "0");
                }

                // When a launch component was recorded, its package and class names replace the
                // launchPkg and launchClazz values put by the builder. With no component, those
                // entries keep the builder's values.
                AppStartupModel.StartupComponentName componentName = startupModel.getLaunchComponent();
                if (componentName != null) {
                    map.put("launchPkg", componentName.getPackageName());
                    map.put("launchClazz", componentName.getClassName());
                }

                //上报数据
                sendReport(map);

                //保存首次冷启动标识
                if (isFirstCold) {
                    // These writes are queued instead of committed here. They run whether or not
                    // sendReport succeeded, because its failures are swallowed.
                    AppStartupStorageHelper.saveColdFirstAsync(context, false);
                }

                AppStartupStorageHelper.saveAppVersionAsync(context, curAppVersion);
                AppStartupStorageHelper.removeBreakDataAsync(context);
            }
            //热启动
            else {
                //从MainActivity.attachBaseContext() 开始到 MainActivity 获得焦点的耗时
                long startupTime = startupModel.getMainFocusTime() - startupModel.getMainAttachStartTime();

                //从MainActivity.attachBaseContext() 开始到 MainActivity.attachBaseContext() 结束的耗时
                long attachEnd = startupModel.getMainAttachEndTime() - startupModel.getMainAttachStartTime();

                //从MainActivity.attachBaseContext() 开始到 MainActivity.onCreate() 开始的耗时
                long mainCreateStart = startupModel.getMainCreateStartTime() - startupModel.getMainAttachStartTime();

                //从MainActivity.attachBaseContext() 开始到 MainActivity.onCreate() 结束的耗时
                long mainCreateEnd = startupModel.getMainCreateEndTime() - startupModel.getMainAttachStartTime();

                //隐私协议状态
                String privacyTag;

                if (startupModel.isPrivacyAgree()) {
                    privacyTag = "tag_privacy_agree";
                } else if (startupModel.isPrivacyUpdate()) {
                    privacyTag = "tag_privacy_update";
                } else {
                    privacyTag = "tag_privacy_not_agree";
                }

                // Warm reports carry no launch component and no Application offsets, and they
                // change none of the stored flags.
                Map<String, String> map = new ITrackingService.ParamsBuilder()
                        //第一个显示的Activty Name
                        .put("firstActivityName", startupModel.getFirstActivityName() == null ? "" : startupModel.getFirstActivityName())
                        //启动的类型
                        .put("launchType", "warm")
                        //热启动的 launchTag 为空
                        .put("launchTag", "")
                        //是否同意隐私协议
                        .put("privacyTag", privacyTag)
                        //数据创建时间
                        .put("dataCreateTime", String.valueOf(startupModel.getDataCreateTime()))
                        //启动耗时
                        .put("startupTime", String.valueOf(startupTime))
                        //从MainActivity.attachBaseContext() 开始到 MainActivity.attachBaseContext() 结束的耗时
                        .put("mainAttachEnd", String.valueOf(attachEnd))
                        //从MainActivity.attachBaseContext() 开始到 MainActivity.onCreate() 开始的耗时
                        .put("mainCreateStart", String.valueOf(mainCreateStart))
                        //从MainActivity.attachBaseContext() 开始到 MainActivity.onCreate() 结束的耗时
                        .put("mainCreateEnd", String.valueOf(mainCreateEnd))
                        .getParams();

                //上报时判断是否为中断数据
                if (isBreakData) {
                    map.put("isBreakData", "1");
                } else {
                    map.put("isBreakData", "0");
                }


                sendReport(map);
            }
        }
    }

}
