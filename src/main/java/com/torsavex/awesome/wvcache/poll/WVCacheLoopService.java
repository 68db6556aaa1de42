/*
 * Keeps polling alive with a one-shot exact wake-up alarm that broadcasts to
 * WVCacheLoopPackageReceiver. Starting the service sets running and schedules the alarm;
 * destroying it cancels the alarm and clears running. scheduleAlarm and cancelAlarm are static and
 * build the same PendingIntent, so a new schedule replaces the old alarm and cancel removes it.
 * The static nextTriggerMillis keeps a reschedule from pushing a pending trigger later.
 */
package com.torsavex.awesome.wvcache.poll;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.torsavex.awesome.wvcache.PackageManager;
import com.torsavex.awesome.wvcache.utils.WvCacheLog;

public class WVCacheLoopService extends Service {

    public static Boolean isRunning() {
        return running;
    }

    /**
     * With -1, the next calculation uses the plain interval counted from now.
     */
    public static void resetNextTrigger() {
        nextTriggerMillis = -1L;
    }

    private static Boolean running = false;

    /**
     * -1 means nothing is remembered; otherwise it holds the wall-clock time of the last alarm
     * scheduled.
     */
    private static long nextTriggerMillis = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        WvCacheLog.info("[WVCacheLoopService] onStartCommand isServiceRunning: %s",running);
        running = true;
        scheduleAlarm(getApplicationContext());
        return Service.START_STICKY;//服务杀死后自动重启,且intent是null
    }

    @Override
    public void onDestroy() {
        cancelAlarm(getApplicationContext());
        WvCacheLog.info("[WVCacheLoopService] onDestroy");
        running = false;
        super.onDestroy();
    }

    /**
     * 开启定时器
     */
    public static void scheduleAlarm(Context appContext){
        AlarmManager alarmManager = (AlarmManager) appContext.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = createPendingIntent(appContext);
        if (null != alarmManager && null != pendingIntent) {
            long timeMills = calculateTriggerMillis();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0
                // setExactAndAllowWhileIdle still fires while the device idles. Each branch builds
                // its PendingIntent again, and this matches the one checked above because the
                // target and request code are the same.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeMills, createPendingIntent(appContext));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 4.4
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeMills, createPendingIntent(appContext));
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeMills, createPendingIntent(appContext));
            }
        }
    }

    /**
     * Example with a 300s interval and now = 1,000,000 ms: the default trigger is 1,300,000. A
     * remembered 1,100,000 is earlier, so it wins. A remembered 900,000 is already past, so the
     * alarm fires now. A remembered 2,000,000 is ignored.
     */
    private static long calculateTriggerMillis() {
        long currentMills = System.currentTimeMillis();
        long triggerAtMillis = currentMills + PackageManager.getLoopIntervalSeconds() * 1000L;
        if (nextTriggerMillis != -1) {
            if (nextTriggerMillis <= currentMills) {
                triggerAtMillis = currentMills;
            } else if (nextTriggerMillis <= triggerAtMillis) {
                triggerAtMillis = nextTriggerMillis;
            }
        }
        WvCacheLog.debug("[WVCacheLoopService] calculateTriggerMills sNextTriggerAtMills:%s, currentMills:%s, triggerAtMillis:%s",nextTriggerMillis,currentMills,triggerAtMillis);
        // Storing the chosen time means repeated schedules before it fires keep the same or an
        // earlier trigger, never a later one.
        nextTriggerMillis = triggerAtMillis;
        return triggerAtMillis;
    }

    /**
     * 取消轮询
     */
    public static void cancelAlarm(Context appContext){
        if(null != appContext){
            WvCacheLog.debug("[WVCacheLoopService] quitLoop context:%s",appContext.toString());
            AlarmManager alarmManager = (AlarmManager) appContext.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            if(null != alarmManager){
                alarmManager.cancel(createPendingIntent(appContext));
            }
        }
    }

    private static PendingIntent createPendingIntent(Context appContext) {
        Intent intent = new Intent(appContext.getApplicationContext(), WVCacheLoopPackageReceiver.class);
        // Same receiver class, same request code and FLAG_UPDATE_CURRENT each time, so scheduling
        // and cancelling both address one PendingIntent.
        return PendingIntent.getBroadcast(appContext.getApplicationContext(), 598, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
