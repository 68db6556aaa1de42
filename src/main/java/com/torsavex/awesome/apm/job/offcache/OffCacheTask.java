/*
 * Task named "offCache" that keeps all of BaseTask's default behaviour.
 */
package com.torsavex.awesome.apm.job.offcache;

import com.torsavex.awesome.apm.tasks.BaseTask;

public class OffCacheTask extends BaseTask {


    @Override
    public String getTaskName() {
        return "offCache";
    }
}
