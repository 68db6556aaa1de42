/*
 * Holds tasks in a concurrent map keyed by task name, so registering a second task with the same
 * name replaces the first. updateTaskSwitchByTaskName flips a task's switch and stops the task
 * when it is disabled. startWorkTasks then starts only the tasks whose switch is on.
 */
package com.cylavik.apm.tasks;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 统一管理每个APM监测Task，按任务名存取
 */
public class TaskManager {

    private final Map<String, ITask> taskMap = new ConcurrentHashMap<>();

    public void registerTask(ITask task) {
        // A task with a null or empty name is dropped without notice, since getTask could never
        // find it.
        if (task != null && !TextUtils.isEmpty(task.getTaskName())) {
            taskMap.put(task.getTaskName(), task);
        }
    }

    public ITask getTask(String taskName) {
        if (TextUtils.isEmpty(taskName)) {
            return null;
        }
        return taskMap.get(taskName);
    }

    /**
     * 按云端配置打开或关闭任务；关闭时停止任务的工作
     */
    public void updateTaskSwitchByTaskName(String taskName, boolean enable) {
        ITask task = getTask(taskName);
        if (task == null) {
            return;
        }
        task.setCanWork(enable);
        // Enabling does not start the task; it runs only on the next startWorkTasks.
        if (!enable) {
            task.stop();
        }
    }

    /**
     * 启动所有可工作的任务
     */
    public void startWorkTasks() {
        // Iterates over a copy, so tasks registered during the loop are not started in this pass.
        for (ITask task : new ArrayList<>(taskMap.values())) {
            if (task.isCanWork()) {
                task.start();
            }
        }
    }

    public List<ITask> getTaskList() {
        return new ArrayList<>(taskMap.values());
    }
}
