/*
 * Records Activity lifecycle timings and the app's cold-launch time as tracks handed to
 * APMManager. onCreateInfo tags each creation as cold (1) or warm (2) from isFirst, saves a
 * creation event at once, and posts FirstFrameRunnable to save a second event when the decor view
 * runs it. Every save passes through saveColdStart, whose first call clears isFirst, measures time
 * since appAttachTime and starts the delayed upload loop.
 */
package com.cylavik.apm.job.activity;

import android.app.Activity;

import com.cylavik.apm.APMManager;
import com.cylavik.apm.Manager;
import com.cylavik.apm.cloudconfig.CylavikApmConfigManager;
import com.cylavik.apm.tasks.ITask;
import com.cylavik.apm.tasks.TaskManager;
import com.cylavik.apm.track.LaunchTrack;
import com.cylavik.apm.track.NativeTrack;
import com.cylavik.apm.util.AsyncThreadTask;
import com.cylavik.apm.util.LogX;

/**
 *  Activity的启动信息和Log输出
 */
public class ActivityCore {
    /**
     * Launch reference time in milliseconds; zero or below makes saveColdStart skip both the
     * launch track and the upload schedule.
     */
    public static long appAttachTime = 0;
    //标记App是否是冷启动
    public static boolean isFirst = true;
    //App启动类型
    public static int startType = 0;
    private static final String SUB_TAG = "traceactivity";
    /**
     * 判断Activity的埋点数据任务是否正在运行
     *
     * @return true - 正在运行 false - 没有运行
     */
    public static boolean isActivityTaskRunning() {
        // A missing task manager counts as not running, so callers skip recording rather than
        // fail.
        TaskManager taskManager = Manager.getInstance().getTaskManager();
        if (taskManager == null) {
            return false;
        }
        ITask task = taskManager.getTask("activity");
        return task != null && task.isCanWork() && CylavikApmConfigManager.getInstance().getCylavikApmConfigData().isApmEnable;
    }

    /**
     * 输出Activity的启动信息
     */
    public static void onCreateInfo(Activity activity, long startTime) {
        //输出Activity的启动信息和log
        LogX.e("cylavik_apm", SUB_TAG, "onCreateInfo, " + activity.getClass().getSimpleName() + ", startTime, " + startTime + ", isFirst, " + isFirst + ", isTaskRunning, " + isActivityTaskRunning());
        // isFirst is read before saveActivityInfo clears it, so only the first Activity created in
        // the process is tagged cold (1); later ones get 2.
        if (isFirst) {
            startType = 1;
        } else {
            startType = 2;
        }

        //activity首帧Runnable
        activity.getWindow().getDecorView().post(new FirstFrameRunnable(activity, startType, startTime));
        long currentTimeMillis = System.currentTimeMillis();
        //首次创建界面的信息
        ActivityCore.saveActivityInfo(activity, startType, currentTimeMillis - startTime, 2);
    }

    /**
     * 存储一次Activity生命周期事件
     *
     * @param activity 当前的Activity
     * @param type 打开方式，分为冷启动（1），热启动（2）
     * @param time 当前生命周期事件执行的时间
     * @param event 当前生命周期的类型
     */
    public static void saveActivityInfo(Activity activity, int type, long time, int event) {
        if (activity == null) return;
        LogX.d("cylavik_apm", SUB_TAG, "apm saveActivityInfo activity:" + activity.getClass().getCanonicalName() + " | lifecycle : " + event + ", | time : " + time);

        //首次调用时处理冷启动信息
        saveColdStart();

        //判断任务是否需要启动
        if (!isActivityTaskRunning()) {
            return;
        }

        String pageName = activity.getClass().getCanonicalName();
        // 获取生命周期事件的类型
        int nativeLifecycle = ActivityInfo.getNativeLifecycle(event);
        NativeTrack track = new NativeTrack(pageName, 0, nativeLifecycle, time);
        APMManager.getInstance().addTrack(track);
    }

    /**
     * 冷启动时的额外处理，增加一个任务放入任务队列当中
     */
    private static void saveColdStart() {
        if (!isFirst) {
            return;
        }
        // Cleared first, so this body runs once per process even when later steps return early.
        isFirst = false;
        //如果埋点日志上报策略为每次启动APP时丢弃缓存数据，就从缓存路径中删除数据
        if (CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configReport.dropCacheOnstart) {
            // Cache removal runs on a new thread, so this call returns without waiting for it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    APMManager.getInstance().removeTrackCaches();
                }
            }).start();
        }

        if (appAttachTime <= 0) return;

        long currentTimeMillis = System.currentTimeMillis();
        LogX.e("cylavik_apm", SUB_TAG, "App start current: " + currentTimeMillis + ", appAttachTime, " + appAttachTime);
        // Elapsed launch time in ms, e.g. attach at 1000 and now 3500 give 2500; the launch track
        // is only kept below 20000 ms.
        int startRunTime = (int) (currentTimeMillis - appAttachTime);

        LogX.e("cylavik_apm", SUB_TAG, "App start: " + startRunTime);
        //判断冷启动任务是否还在工作
        ITask task = Manager.getInstance().getTaskManager().getTask("appstart");
        //任务正常且启动耗时小于20秒时，才收集埋点数据
        if (task != null && task.isCanWork() && CylavikApmConfigManager.getInstance().getCylavikApmConfigData().isApmEnable && startRunTime < 20000) {
            //收集冷启动信息，并添加到任务队列当中
            LaunchTrack track = new LaunchTrack(startRunTime);
            APMManager.getInstance().addTrack(track);
        }
        // Scheduled even when the launch track is dropped, so the first upload runs three seconds
        // after the first save.
        AsyncThreadTask.getInstance().executeDelayed(runnable, 3000); //3秒后把整批的日志取出上传
    }

    /**
     * apm日志批量上传，延迟3秒上传
     */
    private static Runnable runnable = new Runnable() {
        // With strategy 2 this reschedules itself every uploadInterval, forming a repeating upload
        // loop; any other strategy uploads once.
        @Override
        public void run() {
            //触发批量上传检测
            APMManager.getInstance().upload();

            //上传策略为2时，按上传间隔继续上传
            if (CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configReport.strategy == 2) {
                //发送延迟的消息，每缓存上传时间后检测一次
                AsyncThreadTask.getInstance().executeDelayed(runnable,
                        CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configReport.uploadInterval);
            }
        }
    };

    /**
     * 在Activity首帧显示后记录耗时
     */
    private static class FirstFrameRunnable implements Runnable {
        private Activity activity;
        private int startType;
        private long startTime;

        public FirstFrameRunnable(Activity activity, int startType, long startTime) {
            this.activity = activity;
            this.startType = startType;
            this.startTime = startTime;
        }

        @Override
        public void run() {
            LogX.e("cylavik_apm", SUB_TAG, "FirstFrameRunnable time:" + (System.currentTimeMillis() - startTime));
            //首帧显示后记录一次生命周期事件
            ActivityCore.saveActivityInfo(activity, startType, System.currentTimeMillis() - startTime, 1);

            LogX.e("cylavik_apm", SUB_TAG, "FirstFrameRunnable time:" + String.format("[%s, %s]", isFirst, appAttachTime));
        }
    }
}
