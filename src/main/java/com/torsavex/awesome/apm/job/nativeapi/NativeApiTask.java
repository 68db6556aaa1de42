/*
 * Task named "nativeapi" that keeps all of BaseTask's default behaviour.
 */
package com.torsavex.awesome.apm.job.nativeapi;

import com.torsavex.awesome.apm.tasks.BaseTask;

public class NativeApiTask extends BaseTask {

    @Override
    public String getTaskName() {
        return "nativeapi";
    }

}
