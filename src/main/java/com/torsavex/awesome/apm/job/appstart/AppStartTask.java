/*
 * A BaseTask that only supplies the task name "appstart".
 */
package com.torsavex.awesome.apm.job.appstart;

import com.torsavex.awesome.apm.tasks.BaseTask;

public class AppStartTask extends BaseTask {

    @Override
    public String getTaskName() {
        return "appstart";
    }
}
