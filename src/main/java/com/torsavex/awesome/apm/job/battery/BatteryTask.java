/*
 * Samples battery capacity for APM tracks. start reads the per-batch sample count from cloud
 * config and registers for battery-changed broadcasts so the latest intent is kept. It then
 * schedules a runnable after the configured delay plus up to one second of random jitter. When its
 * running check passes, the runnable records a BatteryTrack with the current activity name for
 * each positive level, records nothing while charging, and reschedules itself with pointInterval
 * between samples and sectionInterval after each batch of max samples.
 */
package com.torsavex.awesome.apm.job.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.torsavex.awesome.apm.APMManager;
import com.torsavex.awesome.apm.Manager;
import com.torsavex.awesome.apm.cloudconfig.CylavikApmConfigManager;
import com.torsavex.awesome.apm.tasks.BaseTask;
import com.torsavex.awesome.apm.track.BatteryTrack;
import com.torsavex.awesome.apm.util.AsyncThreadTask;
import com.torsavex.awesome.apm.util.CommonUtils;

public class BatteryTask extends BaseTask {

    private static final String SUB_TAG = "BatteryTask";
    public static boolean isBatteryTaskRunning() {
        return false;
    }

    private int mCount = 0;
    private int max = 1;
    /**
     * Replaces the stored intent on every battery-changed broadcast, so the runnable reads only
     * the latest one.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BatteryTask.this.intent = intent;
        }
    };
    /**
     * volatile so a value written by the receiver is visible to the runnable when the two run on
     * different threads.
     */
    private volatile Intent intent;

    public BatteryTask() {

    }

    @Override
    public String getTaskName() {
        return "battery";
    }

    /**
     * Returns -2 when the last broadcast reports a charging status; otherwise it returns the
     * capacity percentage from BatteryManager. The runnable keeps only values above 0, so -2, -1
     * and 0 produce no track.
     */
    private int getBatteryLevel() {
        int batteryLevel = -1;

        if (intent != null) {
            batteryLevel = intent.getIntExtra("status", -1);
            if (batteryLevel == BatteryManager.BATTERY_STATUS_CHARGING) {
                return -2;  /*充电则不统计****/
            }
        }

        BatteryManager bm = (BatteryManager) Manager.getContext().getSystemService(Context.BATTERY_SERVICE);
        if (bm != null) {
            batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        }

        return batteryLevel;
    }

    @Override
    public void start() {

        super.start();

        max = CylavikApmConfigManager.getInstance().getCylavikApmConfigData().collection.battery.onceMaxCount;

        if (Manager.getContext() != null) {
            // registerReceiver returns the sticky battery-changed intent, so a status is available
            // before the first broadcast arrives.
            intent = Manager.getContext().registerReceiver(this.receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        }

        AsyncThreadTask.getInstance();
        AsyncThreadTask.executeDelayed(runnable, CylavikApmConfigManager.getInstance().getCylavikApmConfigData().collection.battery.delayTime + (int) Math.round(Math.random() * 1000D));

    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 判断是否已经停过了
            if (!isBatteryTaskRunning()) {
                return;
            }

            mCount++;

            int batteryLevel = getBatteryLevel();
            if (batteryLevel > 0) {
                // 此处返回为正常数据
                String currentActivity= CommonUtils.getCurrentActivityName(Manager.getInstance().getConfig().appContext);
                BatteryTrack track = new BatteryTrack(batteryLevel, currentActivity);
                APMManager.getInstance().addTrack(track);
            }

            // Example with max 3: the first and second samples wait pointInterval, and the third
            // resets mCount and waits sectionInterval.
            if (mCount >= max) {
                mCount = 0;
                AsyncThreadTask.getInstance();
                AsyncThreadTask.executeDelayed(this, CylavikApmConfigManager.getInstance().getCylavikApmConfigData().collection.battery.sectionInterval);
            } else {

                AsyncThreadTask.getInstance();
                AsyncThreadTask.executeDelayed(this, CylavikApmConfigManager.getInstance().getCylavikApmConfigData().collection.battery.pointInterval);
            }
        }
    };

}
