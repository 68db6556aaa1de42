package com.torsavex.awesome.apm;

import android.content.Context;

import com.torsavex.awesome.apm.core.Config;
import com.torsavex.awesome.apm.tasks.TaskManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the APM context, config, task switches and the task registry. Before init the context
 * is null.
 */
public class Manager {

    private static final Manager INSTANCE = new Manager();

    private final SwitchConfig switchConfig = new SwitchConfig();
    private Config config = new Config(null);

    private Manager() {
    }

    public static Manager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        config = new Config(app == null ? context : app);
    }

    public static Context getContext() {
        return INSTANCE.config.appContext;
    }

    public Config getConfig() {
        return config;
    }

    public SwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    public TaskManager getTaskManager() {
        return TaskManager.getInstance();
    }

    /**
     * On/off switch of each task by name, as the cloud config sets them; unset names are on.
     */
    public static class SwitchConfig {
        private final Map<String, Boolean> switches = new ConcurrentHashMap<>();

        public void setSwitch(String name, boolean on) {
            if (name != null) {
                switches.put(name, on);
            }
        }

        public boolean isSwitchOn(String name) {
            Boolean on = name == null ? null : switches.get(name);
            return on == null || on;
        }
    }
}
