/*
 * BaseTask subclass that only supplies the task name "nativeapi".
 */
package com.cylavik.apm.job.nativeapi;

import com.cylavik.apm.tasks.BaseTask;

public class NativeApiTask extends BaseTask {
    @Override
    public String getTaskName() {
        return "nativeapi";
    }
}
