/*
 * Tells whether a named task is active, by looking it up in the task manager that Manager holds.
 */
package com.cylavik.apm.capture.manage;

import com.cylavik.apm.Manager;
import com.cylavik.apm.cloudconfig.CylavikApmConfigManager;
import com.cylavik.apm.tasks.ITask;
import com.cylavik.apm.tasks.TaskManager;

public class TaskUtils {

    public static boolean isTaskRunning(String taskName) {
        TaskManager taskManager = Manager.getInstance().getTaskManager();
        if (taskManager == null) {
            return false;
        }

        ITask task = taskManager.getTask(taskName);
        // True only when the task exists, reports isCanWork, and the global config has isApmEnable
        // set; any missing piece gives false.
        if (task != null && task.isCanWork() && CylavikApmConfigManager.getInstance().getCylavikApmConfigData().isApmEnable) {
            return true;
        } else {
            return false;
        }
    }
}
