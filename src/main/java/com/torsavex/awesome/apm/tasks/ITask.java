/*
 * Declares the contract for a monitoring task: TaskManager turns it on or off through setEnabled,
 * runs it only while isReady returns true, and calls stop on every registered task when stopping
 * them all.
 */
package com.torsavex.awesome.apm.tasks;

/**
 * 指定任务的接口
 */
public interface ITask {

    /**
     * 执行任务
     */
    void run();

    /**
     * 开启或关闭当前任务，可传入开关值进行控制
     *
     * @param enabled 设置任务为开启或关闭状态
     */
    void setEnabled(final boolean enabled);

    /**
     * 当前任务是否可以运行
     */
    boolean isReady();

    boolean isCanWork();

    /**
     * 任务名，TaskManager按此名查找
     */
    String getTaskName();

    void setCanWork(boolean canWork);

    /**
     * 开始任务
     */
    void start();

    /**
     * 保存任务采集到的信息
     */
    boolean save(com.torsavex.awesome.apm.core.IInfo info);

    /**
     * 停止任务
     */
    void stop();

}
