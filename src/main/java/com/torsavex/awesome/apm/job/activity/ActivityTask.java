/*
 * A BaseTask that only supplies the task name "activity".
 */
package com.torsavex.awesome.apm.job.activity;

import com.torsavex.awesome.apm.tasks.BaseTask;

public class ActivityTask extends BaseTask {

    @Override
    public String getTaskName() {
        return "activity";
    }

}
