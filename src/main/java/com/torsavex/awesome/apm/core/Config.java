package com.torsavex.awesome.apm.core;

import android.content.Context;

import com.torsavex.awesome.apm.Manager;

import java.util.Map;

/**
 * APM settings: the app context and whether a task may run, which follows the cloud switch of
 * its name (on unless switched off).
 */
public class Config {

    public Context appContext;

    public Config(Context appContext) {
        this.appContext = appContext;
    }

    public boolean isTaskEnabled(Integer taskId) {
        if (taskId == null) {
            return false;
        }
        for (Map.Entry<String, Integer> entry : ApmTask.getTaskIdMap().entrySet()) {
            if (taskId.equals(entry.getValue())) {
                return Manager.getInstance().getSwitchConfig().isSwitchOn(entry.getKey());
            }
        }
        return false;
    }
}
