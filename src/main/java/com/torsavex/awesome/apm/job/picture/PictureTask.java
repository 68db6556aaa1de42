/*
 * Task named "picture" that keeps all of BaseTask's default behaviour.
 */
package com.torsavex.awesome.apm.job.picture;

import com.torsavex.awesome.apm.tasks.BaseTask;

public class PictureTask extends BaseTask {

    @Override
    public String getTaskName() {
        return "picture";
    }
}
