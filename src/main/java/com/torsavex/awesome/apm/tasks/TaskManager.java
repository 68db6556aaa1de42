/*
 * Keeps a registry of monitoring tasks keyed by name and drives them as a group. dispatchTask
 * combines the task's config switch with the caller's readiness flag to enable or disable one
 * task. hasActiveTask and runActiveTasks then check each task's isReady, and stopAllTasks stops
 * every task whatever its state. getInstance returns the shared instance, but the public
 * constructor can also create separate, empty registries.
 */
package com.torsavex.awesome.apm.tasks;

import android.text.TextUtils;

import com.torsavex.awesome.apm.Manager;
import com.torsavex.awesome.apm.core.ApmTask;
import com.torsavex.awesome.apm.util.LogX;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于统一管理每个APM项监测Task
 */
public class TaskManager {

    private static TaskManager instance;
    private final String tag = "TaskManager";
    private Map<String, ITask> taskMap;

    /**
     * Lazily creates the shared instance and checks again inside the class lock, so two threads
     * racing on first use do not both construct one.
     */
    public static TaskManager getInstance() {
        if (instance == null) {
            synchronized (TaskManager.class) {
                if (instance == null) {
                    instance = new TaskManager();
                }
            }
        }
        return instance;
    }

    public TaskManager() {
        taskMap = new HashMap<>();
    }

    /**
     * Returns a new list of the registered tasks in HashMap iteration order, which has no meaning.
     * Changing the list does not change the registry.
     */
    public List<ITask> getTaskList() {
        List<ITask> taskList = new ArrayList<>();
        if (taskMap == null) {
            return taskList;
        }
        for (Map.Entry<String, ITask> entry : taskMap.entrySet()) {
            taskList.add(entry.getValue());
        }
        return taskList;
    }

    public ITask getTask(String taskKey) {
        if (TextUtils.isEmpty(taskKey)) return null;
        return taskMap != null ? taskMap.get(taskKey) : null;
    }

    /**
     * Enables the task only when both its config switch and taskReady are true. Any other
     * combination disables it; for example, config on with taskReady false gives
     * setEnabled(false). Empty or unregistered keys do nothing.
     */
    public void dispatchTask(String taskKey, boolean taskReady) {
        if (TextUtils.isEmpty(taskKey)) return;
        if (taskMap.get(taskKey) == null) return;
        // A key missing from ApmTask.getTaskIdMap() gives a null id, which isTaskEnabled treats as
        // disabled.
        if (Manager.getInstance().getConfig().isTaskEnabled(ApmTask.getTaskIdMap().get(taskKey)) && taskReady) {
            taskMap.get(taskKey).setEnabled(true);
        } else {
            taskMap.get(taskKey).setEnabled(false);
        }
    }

    /**
     * 是否存在可运行的Task
     */
    public boolean hasActiveTask() {
        if (taskMap == null) {
            LogX.logDebugWithProcess("sample_apm", tag, "taskMap is null ");
            return false;
        }
        // Returns on the first ready task, so an empty registry gives false.
        for (ITask tempTask : taskMap.values()) {
            if (tempTask.isReady()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 运行所有可运行的Task
     */
    public void runActiveTasks() {
        if (taskMap == null) {
            LogX.logDebugWithProcess("sample_apm", tag, "taskMap is null ");
            return;
        }
        // Loops over a snapshot list rather than the map itself and skips each task whose isReady
        // is false.
        for (ITask task : getTaskList()) {
            if (!task.isReady()) continue;
            task.run();
        }
    }

    /**
     * Stops every registered task, including tasks that are not ready or are disabled.
     */
    public void stopAllTasks() {
        for (ITask task : getTaskList()) {
            task.stop();
        }
    }
}
