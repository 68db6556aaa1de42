/*
 * Measures this process's share of total CPU time for APM tracks. start reads the batch size from
 * cloud config and schedules the runnable after the configured delay plus up to one second of
 * jitter. When its running check passes, the runnable samples getCPUInfo, records a CPUTrack for
 * values in (0, 100], and reschedules itself. getCPUInfo keeps /proc/stat and /proc/<pid>/stat
 * open between calls and compares each reading with the previous one kept in lastCpuTime and
 * lastAppCpuTime.
 */
package com.torsavex.awesome.apm.job.cpu;

import com.torsavex.awesome.apm.APMManager;
import com.torsavex.awesome.apm.Manager;
import com.torsavex.awesome.apm.cloudconfig.CylavikApmConfigManager;
import com.torsavex.awesome.apm.tasks.BaseTask;
import com.torsavex.awesome.apm.track.CPUTrack;
import com.torsavex.awesome.apm.util.AsyncThreadTask;
import com.torsavex.awesome.apm.util.CommonUtils;

import java.io.RandomAccessFile;

public class CPUTask extends BaseTask {

    private static final String SUB_TAG = "CPUTask";

    /**
     * Counters from the previous sample; when both are zero there is no baseline yet, so the first
     * call only stores them.
     */
    private long lastCpuTime = 0;
    private long lastAppCpuTime = 0;
    private RandomAccessFile procStatFile;
    private RandomAccessFile appStatFile;

    private int mCount = 0;
    private int max = 1;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if (!isCPUTaskRunning()) {
                return;
            }

            mCount++;

            double cpuInfo = getCPUInfo();
            // Rejects 0, which comes from the first sample or a caught exception, and also NaN or
            // Infinity when no system time has passed between reads.
            if (cpuInfo > 0d && cpuInfo <= 100d) {
                // 此处返回为正常数据
                String currentActivity= CommonUtils.getCurrentActivityName(Manager.getInstance().getConfig().appContext);
                // Already a percentage; truncated toward zero when cast to int.
                CPUTrack track = new CPUTrack((int) cpuInfo, currentActivity);
                APMManager.getInstance().addTrack(track);
            }

            // After max samples the count resets and the next run waits sectionInterval instead of
            // pointInterval; with max 1, every wait is sectionInterval.
            if (mCount >= max) {

                mCount = 0;
                AsyncThreadTask.getInstance();
                AsyncThreadTask.executeDelayed(this, CylavikApmConfigManager.getInstance().getCylavikApmConfigData().collection.cpu.sectionInterval);

            } else {
                AsyncThreadTask.getInstance();
                AsyncThreadTask.executeDelayed(this, CylavikApmConfigManager.getInstance().getCylavikApmConfigData().collection.cpu.pointInterval);
            }
        }
    };

    @Override
    public void start() {

        super.start();

        max = CylavikApmConfigManager.getInstance().getCylavikApmConfigData().collection.cpu.onceMaxCount;

        AsyncThreadTask.getInstance();
        AsyncThreadTask.executeDelayed(runnable, CylavikApmConfigManager.getInstance().getCylavikApmConfigData().collection.cpu.delayTime+ (int) Math.round(Math.random() * 1000D));
    }

    @Override
    public String getTaskName() {
        return "cpu";
    }

    public static boolean isCPUTaskRunning() {
        return false;
    }

    private double getCPUInfo() {
        double cpuData = 0;
        try {
            // The files are opened once and rewound on later calls, so each read sees fresh
            // counters from the start.
            if (procStatFile != null && appStatFile != null) {
                procStatFile.seek(0L);
                appStatFile.seek(0L);
            } else {
                procStatFile = new RandomAccessFile("/proc/stat", "r");
                appStatFile = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r");
            }
            String procStatString = procStatFile.readLine();
            String appStatString = appStatFile.readLine();
            // In /proc/stat the cpu label is followed by two spaces, so index 1 is empty and
            // indices 2 to 8 are the user, nice, system, idle, iowait, irq and softirq counters.
            String[] procStats = procStatString.split(" ");
            String[] appStats = appStatString.split(" ");
            long cpuTime = Long.parseLong(procStats[2])
                    + Long.parseLong(procStats[3]) + Long.parseLong(procStats[4])
                    + Long.parseLong(procStats[5]) + Long.parseLong(procStats[6])
                    + Long.parseLong(procStats[7]) + Long.parseLong(procStats[8]);
            // Zero-based indices 13 and 14 of the process stat line are its user and system time.
            long appTime = Long.parseLong(appStats[13])
                    + Long.parseLong(appStats[14]);

            // 首次采样只记录基准值
            if (lastCpuTime == 0 && lastAppCpuTime == 0) {
                lastCpuTime = cpuTime;
                lastAppCpuTime = appTime;
                return cpuData;
            }

            long cpuTimeDifference = (cpuTime - lastCpuTime);
            long appTimeDifference = (appTime - lastAppCpuTime);
            // 以百分比形式取到CPU占用情况
            cpuData = 100 * (appTimeDifference) * 1.0d / cpuTimeDifference;

            lastCpuTime = cpuTime;
            lastAppCpuTime = appTime;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cpuData;
    }

}
