/*
 * Base for monitoring tasks: one enable flag is read and written through isCanWork, setCanWork,
 * setEnabled and isReady. start and stop are empty hooks, and run just calls start. Subclasses
 * override start to do their work.
 */
package com.torsavex.awesome.apm.tasks;

import com.torsavex.awesome.apm.core.IInfo;

/**
 * desc   : 监测任务的基类
 */
public abstract class BaseTask implements ITask {

    public static final String SUB_TAG = "BaseTask";

    /**
     * 是否可工作
     */
    protected boolean mIsCanWork = true;

    public BaseTask() {

    }

    @Override
    public boolean isCanWork() {
        return mIsCanWork;
    }

    @Override
    public void setCanWork(boolean open) {
        mIsCanWork = open;
    }

    @Override
    public boolean save(IInfo info) {
        // Stores nothing; it returns false only for null info and true otherwise.
        if (info == null) {
            return false;
        }
        return true;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    /**
     * Running a task starts it.
     */
    @Override
    public void run() {
        start();
    }

    @Override
    public void setEnabled(boolean enabled) {
        setCanWork(enabled);
    }

    @Override
    public boolean isReady() {
        return isCanWork();
    }

}
