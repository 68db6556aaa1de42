/*
 * Android service that keeps a repeating RTC_WAKEUP alarm aimed at WVCacheLoopPackageReciver, so
 * the cache parse work runs on a fixed interval. onStartCommand starts the loop only when the
 * isServiceRuning flag is false. startLoop first cancels any earlier alarm through quitLoop and
 * then schedules a new one that fires at once. onDestroy cancels the alarm. Scheduling and
 * cancelling each build a PendingIntent with the same receiver class and request code, because
 * AlarmManager.cancel only removes an alarm whose PendingIntent matches the one that was set.
 */
package tech.cylavik.component.wvcache.poll;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import tech.cylavik.component.wvcache.WVCache;

public class WVCacheLoopService extends Service {
    public static final String ACTION = "com.cylavik.Service.WVCacheLoopService";
    /**
     * Set to true by startLoop and to false by quitLoop. It is an instance field, so a service
     * instance that the system recreates after START_STICKY starts at false and schedules the
     * alarm again.
     */
    private Boolean isServiceRuning = false;

    @Override
    public void onCreate() {
        Log.d("wvcache", "WVCacheLoopService ONCREATE");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        quitLoop(this.getApplicationContext());
        Log.d("wvcache", "WVCacheLoopService onDestroy");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only driven through start
        // commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("wvcache", "WVCacheLoopService onStartCommand");
        // Further start commands to a running instance return early, so repeated startService
        // calls never stack up duplicate alarms.
        if (isServiceRuning) {
            Log.d("wvcache", "WVCacheLoopService onStartCommand isServiceRuning");
            return START_STICKY;
        }
        Log.d("wvcache", "WVCacheLoopService onStartCommand startLoop()");
        startLoop();

        return START_STICKY;
    }

    /**
     * 开始循环调度
     */
    private void startLoop() {

        // quitLoop also resets the flag to false, so the flag must be set to true after this call
        // and not before it.
        quitLoop(this.getApplicationContext());
        Log.d("wvcache", "WVCacheLoopService startLoop");
        isServiceRuning = true;
        AlarmManager alarmManager = (AlarmManager) this.getApplicationContext().getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this.getApplicationContext(), WVCacheLoopPackageReciver.class);
        // Request code 598 and the intent target must stay identical to the ones in quitLoop, or
        // cancel will not find this alarm. FLAG_UPDATE_CURRENT reuses any existing matching
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(),
                598, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The first trigger is the current time, so the receiver fires immediately. The interval
        // is converted from seconds to milliseconds; for example, 300 seconds gives 300000 ms
        // between broadcasts.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), WVCache.getLoopIntervalSecs() * 1000, pendingIntent);
    }

    /**
     * Rebuilds the same PendingIntent used in startLoop and cancels it. Calling it when no alarm
     * is set only clears the flag.
     */
    private void quitLoop(Context context) {
        Log.d("wvcache", "WVCacheLoopService quitLoop");
        AlarmManager alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(context.getApplicationContext(), WVCacheLoopPackageReciver.class);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(),
                598, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
        isServiceRuning = false;
    }
}
