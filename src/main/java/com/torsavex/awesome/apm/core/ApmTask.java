/*
 * Fixed table from task name to numeric task id, filled once when the class loads.
 * Config.isTaskEnabled searches it by id to find the name, then reads the switch stored under that
 * name. Each id must therefore stay unique, and the names must match the cloud config's spelling
 * exactly, case included ("webBlank" but "nativeapi").
 */
package com.torsavex.awesome.apm.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Ids of the APM tasks by task name; the cloud switches are stored under these ids.
 */
public class ApmTask {

    public static final int TASK_ACTIVITY = 1;
    public static final int TASK_APP_START = 2;
    public static final int TASK_NET = 3;
    public static final int TASK_CPU = 4;
    public static final int TASK_MEMORY = 5;
    public static final int TASK_BATTERY = 6;
    public static final int TASK_FPS = 7;
    public static final int TASK_WEBVIEW = 8;
    public static final int TASK_WEB_BLANK = 9;
    public static final int TASK_OFF_CACHE = 10;
    public static final int TASK_PICTURE = 11;
    public static final int TASK_NATIVE_API = 12;

    private static final Map<String, Integer> TASK_IDS = new HashMap<>();

    static {
        TASK_IDS.put("activity", TASK_ACTIVITY);
        TASK_IDS.put("appstart", TASK_APP_START);
        TASK_IDS.put("net", TASK_NET);
        TASK_IDS.put("cpu", TASK_CPU);
        TASK_IDS.put("memory", TASK_MEMORY);
        TASK_IDS.put("battery", TASK_BATTERY);
        TASK_IDS.put("fps", TASK_FPS);
        TASK_IDS.put("webview", TASK_WEBVIEW);
        TASK_IDS.put("webBlank", TASK_WEB_BLANK);
        TASK_IDS.put("offCache", TASK_OFF_CACHE);
        TASK_IDS.put("picture", TASK_PICTURE);
        TASK_IDS.put("nativeapi", TASK_NATIVE_API);
    }

    /**
     * Returns the map itself, not a copy, so a change made by any caller is seen by every later
     * lookup, including Config's.
     */
    public static Map<String, Integer> getTaskIdMap() {
        return TASK_IDS;
    }
}
