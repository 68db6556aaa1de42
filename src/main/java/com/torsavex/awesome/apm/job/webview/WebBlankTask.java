/*
 * Task named "webBlank" that keeps all of BaseTask's default behaviour.
 */
package com.torsavex.awesome.apm.job.webview;

import com.torsavex.awesome.apm.tasks.BaseTask;

public class WebBlankTask extends BaseTask {


    @Override
    public String getTaskName() {
        return "webBlank";
    }
}
