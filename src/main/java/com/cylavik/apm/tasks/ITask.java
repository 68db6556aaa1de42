/*
 * Contract TaskManager uses to register tasks by name and to switch, start and stop them.
 */
package com.cylavik.apm.tasks;

/**
 * 监测任务的接口
 */
public interface ITask {

    /**
     * 任务名，TaskManager按此名查找
     */
    String getTaskName();

    boolean isCanWork();

    void setCanWork(boolean canWork);

    void start();

    void stop();
}
