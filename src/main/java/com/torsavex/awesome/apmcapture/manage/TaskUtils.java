/*
 * Checks whether a named APM task may run: true only when a task manager exists, the task is
 * registered and ready, and the cloud config has APM enabled.
 */
package com.torsavex.awesome.apmcapture.manage;

import com.torsavex.awesome.apm.Manager;
import com.torsavex.awesome.apm.cloudconfig.CylavikApmConfigManager;
import com.torsavex.awesome.apm.tasks.ITask;
import com.torsavex.awesome.apm.tasks.TaskManager;

public class TaskUtils {
    public static boolean isTaskAvailable(String taskName) {
        TaskManager taskManager = Manager.getInstance().getTaskManager();
        if (taskManager == null) {
            return false;
        }

        ITask task = taskManager.getTask(taskName);
        return task != null && task.isReady() && CylavikApmConfigManager.getInstance().getConfig().enabled;
    }
}
