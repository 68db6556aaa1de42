/*
 * Samples the app's CPU share by reading /proc/stat and the process's own stat file and comparing
 * tick counts between calls. start sets the per-burst sample limit and schedules the runnable
 * after a configured delay plus random jitter. Each run checks isCPUTaskRunning, samples, adds a
 * CPUTrack tagged with the current Activity, then reschedules itself, using a short point interval
 * inside a burst and a section interval between bursts.
 */
package com.cylavik.apm.job.cpu;

import com.cylavik.apm.APMManager;
import com.cylavik.apm.Manager;
import com.cylavik.apm.cloudconfig.CylavikApmConfigManager;
import com.cylavik.apm.tasks.BaseTask;
import com.cylavik.apm.track.CPUTrack;
import com.cylavik.apm.util.AsyncThreadTask;
import com.cylavik.apm.util.CommonUtils;

import java.io.RandomAccessFile;

/**
 * CPU任务采集类
 */
public class CPUTask extends BaseTask {
    private static final String SUB_TAG = "CPUTask";
    /**
     * Proc file for reading CPU information
     */
    private RandomAccessFile procStatFile;
    /**
     * Proc file for reading the App information
     */
    private RandomAccessFile appStatFile;
    private long lastCpuTime = 0;
    private long lastAppCpuTime = 0;

    private int mCount = 0;
    private int max = 1;

    /**
     * Both files are opened on first use and rewound on later calls so the same handles are
     * reused; any IO or parse error is printed and yields 0.
     */
    private double getCPUInfo() {
        double cpuRate = 0.0D;
        try {
            if (procStatFile == null || appStatFile == null) {
                procStatFile = new RandomAccessFile("/proc/stat", "r");
                appStatFile = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r");
            } else {
                procStatFile.seek(0L);
                appStatFile.seek(0L);
            }

            String procStatString = procStatFile.readLine();
            String appStatString = appStatFile.readLine();

            //根据proc stat的文件格式：
            // cpu 130544 15208 53875 5863661 44473 237977 46894 290 0 0
            //解析文件内容，比如得到：[cpu 130544 15208 53875 5863661 44473 237977 46894 290 0 0]
            String[] procStats = procStatString.split(" ");
            String[] appStats = appStatString.split(" ");

            //cpu[2] 表示 cpu中user部分的clock ticks time
            long cpuTime = Long.parseLong(procStats[2]) + Long.parseLong(procStats[3])
                    + Long.parseLong(procStats[4]) + Long.parseLong(procStats[5])
                    + Long.parseLong(procStats[6]) + Long.parseLong(procStats[7])
                    + Long.parseLong(procStats[8]);

            //appCpuTime 表示 当前进程 中user 和 system time 部分的 clock ticks time 之和
            long appCpuTime = Long.parseLong(appStats[13]) + Long.parseLong(appStats[14]);

            // The first call only stores a baseline and returns 0, which the runnable drops as out
            // of range.
            if (lastCpuTime == 0 && lastAppCpuTime == 0) {
                lastCpuTime = cpuTime;
                lastAppCpuTime = appCpuTime;
                return cpuRate;
            }
            //(appCpuTime - lastAppCpuTime)  表示 从上次评估 到 时下这次评估时，当前进程 在 user和 kernel time 的时间之和
            //（cpuTime - lastCpuTime)  表示 从上次评估 到 本次评估时, cpu 的总时间
            cpuRate = 100 * (double) (appCpuTime - lastAppCpuTime)
                    / (double) (cpuTime - lastCpuTime);
            // The rate above is app ticks over all ticks times 100, e.g. 50 of 1000 gives 5.0; an
            // unchanged total gives NaN or infinity, which the runnable's range check drops.
            lastCpuTime = cpuTime;
            lastAppCpuTime = appCpuTime;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return cpuRate;
    }

    //定时每隔一段时间检测cpu使用率，单位百分之一
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isCPUTaskRunning()) {
                return;
            }
            // mCount counts every sample in the current burst, including zero or failed readings.
            mCount++;

            double cpuInfo = getCPUInfo();

            //只记录0到100之间的值（已是百分比）
            if (cpuInfo > 0 && cpuInfo <= 100) {
                String currentActivityName = CommonUtils.getCurrentActivityName(Manager.getInstance().getConfig().appContext);
                //小数部分截断
                int cpuRate = (int) cpuInfo;
                CPUTrack cpuTrack = new CPUTrack(cpuRate, currentActivityName);
                APMManager.getInstance().addTrack(cpuTrack);
            }

            // With max 3, runs one and two wait pointInterval, and the third waits sectionInterval
            // and resets the count.
            if (mCount >= max) {
                //重置计数
                mCount = 0;
                //达到单次最大采样次数后，按时间段间隔再次采样
                AsyncThreadTask.getInstance().executeDelayed(runnable,
                        CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mCpu.sectionInterval);
            } else {
                //按采点间隔继续采点
                AsyncThreadTask.getInstance().executeDelayed(runnable,
                        CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mCpu.pointInterval);
            }
        }
    };


    /**
     * 判断CPU是否正在进行数据采集的任务
     *
     * @return true - 正在工作 false - 不在工作
     */
    public static boolean isCPUTaskRunning() {
        return false;
    }

    @Override
    public String getTaskName() {
        return "cpu";
    }

    @Override
    public void start() {
        super.start();

        // Read once per start, so a changed onceMaxCount only applies at the next start.
        max = CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mCpu.onceMaxCount;

        // Math.round(Math.random() * 1000) adds 0 to 1000 ms of jitter to the configured delay.
        AsyncThreadTask.getInstance().executeDelayed(runnable,
                CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mCpu.delayTime
                        + (int) Math.round(Math.random() * 1000));
    }
}
