/*
 * Base for monitoring tasks that stores the on/off switch TaskManager toggles. It starts as on,
 * and start and stop do nothing unless overridden.
 */
package com.cylavik.apm.tasks;

/**
 * 监测任务的基类：默认可工作，start/stop由子类实现具体工作
 */
public abstract class BaseTask implements ITask {

    protected boolean mIsCanWork = true;

    @Override
    public boolean isCanWork() {
        return mIsCanWork;
    }

    @Override
    public void setCanWork(boolean canWork) {
        mIsCanWork = canWork;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
