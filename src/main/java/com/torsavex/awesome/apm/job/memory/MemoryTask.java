/*
 * Samples this process's memory on a background timer and reports each sample as a memory track.
 * start reads the batch size and first delay from the cloud config, then schedules the runnable.
 * Each run that passes the isMemoryTaskRunning check reads PSS through Debug and tags it with the
 * current activity name. It then adds a MemoryTrack to APMManager and schedules itself again.
 * mCount and max are shared between start and the runnable, and they decide which interval the
 * next run waits.
 */
package com.torsavex.awesome.apm.job.memory;

import android.os.Debug;

import com.torsavex.awesome.apm.APMManager;
import com.torsavex.awesome.apm.Manager;
import com.torsavex.awesome.apm.cloudconfig.CylavikApmConfigManager;
import com.torsavex.awesome.apm.tasks.BaseTask;
import com.torsavex.awesome.apm.track.MemoryTrack;
import com.torsavex.awesome.apm.util.AsyncThreadTask;
import com.torsavex.awesome.apm.util.CommonUtils;
import com.torsavex.awesome.apm.util.ProcessUtils;

/**
 * desc   : apm内存检测
 */
public class MemoryTask extends BaseTask {

    private static final String SUB_TAG = "MemoryTask";

    /**
     * 记录当前的采集点的个数
     */
    private int mCount = 0;

    /**
     * Samples per batch, taken from onceMaxCount in start; with the default of 1, every sample
     * ends a batch.
     */
    private int max = 1;

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // When the check fails, the runnable returns without scheduling itself again, so
            // sampling stays stopped until start runs.
            if (!isMemoryTaskRunning()) {
                return;
            }
            mCount += 1;
            MemoryInfo info = getMemoryInfo();
            String currentPage = CommonUtils.getCurrentActivityName(Manager.getInstance().getConfig().appContext);
            // Only total PSS is reported; the Dalvik, native and other figures in MemoryInfo are
            // not passed on.
            MemoryTrack track = new MemoryTrack(info.totalPss, currentPage);
            APMManager.getInstance().addTrack(track);

            // After max runs in a row the counter resets and the next run waits sectionInterval,
            // otherwise pointInterval; with max 3, runs 1 and 2 wait pointInterval and run 3 waits
            // sectionInterval.
            if (mCount >= max) {
                mCount = 0;
                AsyncThreadTask.getInstance().executeDelayed(runnable, CylavikApmConfigManager.getInstance().getCylavikApmConfigData().collection.memory.sectionInterval);
            } else {
                AsyncThreadTask.getInstance().executeDelayed(runnable, CylavikApmConfigManager.getInstance().getCylavikApmConfigData().collection.memory.pointInterval);
            }
        }
    };

    private MemoryInfo getMemoryInfo() {
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);
        MemoryInfo memoryInfoResult = new MemoryInfo(ProcessUtils.getProcessName(), memoryInfo.getTotalPss(), memoryInfo.dalvikPss, memoryInfo.nativePss, memoryInfo.otherPss);
        return memoryInfoResult;
    }

    @Override
    public void start() {
        super.start();
        max = CylavikApmConfigManager.getInstance().getCylavikApmConfigData().collection.memory.onceMaxCount;
        // Adds 0 to 1000 ms of random jitter to delayTime before the first sample.
        AsyncThreadTask.getInstance().executeDelayed(runnable, CylavikApmConfigManager.getInstance().getCylavikApmConfigData().collection.memory.delayTime + (int)Math.round(Math.random() * 1000));
    }

    @Override
    public String getTaskName() {
        return "memory";
    }

    public static boolean isMemoryTaskRunning() {
        return false;
    }
}
