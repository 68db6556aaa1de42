/*
 * Singleton that APM start-up goes through. setConfig stores the Config, init registers the CPU,
 * native API and off-cache tasks with the shared TaskManager, and startWork hands over to that
 * TaskManager, so init must run before startWork or no task is registered.
 */
package com.cylavik.apm;

import com.cylavik.apm.core.Config;
import com.cylavik.apm.job.cpu.CPUTask;
import com.cylavik.apm.job.nativeapi.NativeApiTask;
import com.cylavik.apm.job.offcache.OffCacheTask;
import com.cylavik.apm.tasks.TaskManager;

/**
 * Holds the APM config and the task registry; init registers the monitoring tasks and
 * startWork starts those that may work.
 */
public class Manager {

    private static final Manager INSTANCE = new Manager();

    /**
     * Null until setConfig is called; getConfig returns it unchecked.
     */
    private Config mConfig;
    private final TaskManager mTaskManager = new TaskManager();

    private Manager() {
    }

    public static Manager getInstance() {
        return INSTANCE;
    }

    public void setConfig(Config config) {
        mConfig = config;
    }

    public Config getConfig() {
        return mConfig;
    }

    public TaskManager getTaskManager() {
        return mTaskManager;
    }

    public void init() {
        mTaskManager.registerTask(new CPUTask());
        mTaskManager.registerTask(new NativeApiTask());
        mTaskManager.registerTask(new OffCacheTask());
    }

    public void startWork() {
        mTaskManager.startWorkTasks();
    }
}
