/*
 * Task named "net" that keeps all of BaseTask's default behaviour.
 */
package com.torsavex.awesome.apm.job.net;

import com.torsavex.awesome.apm.tasks.BaseTask;

public class NetTask extends BaseTask {
    @Override
    public String getTaskName() {
        return "net";
    }
}
