/*
 * Holds the monitoring configuration (a debug flag, an overall enable flag, a random delay window,
 * and collection and report settings) and fills it from a JSON string. parseData reads the
 * optional "collection", "report" and "others" sections in that order. parseCollection and
 * parseReport each build a new settings object from its defaults, apply only the keys that are
 * present, and then swap it into the field. While the collection section is parsed, each module's
 * "switch" is also sent straight to the task manager by task name. The debug and isApmEnable
 * fields are never set by parsing.
 */
package com.cylavik.apm.cloudconfig.data;

import android.text.TextUtils;

import com.cylavik.apm.Manager;
import com.cylavik.apm.util.LogX;

import org.json.JSONException;
import org.json.JSONObject;

public class CylavikApmConfigData {
    /**
     * Used as the sub-tag when parseData logs a parse failure.
     */
    public static final String SUB_TAG = "CylavikApmConfigData";
    /** 调试开关，线上设为false **/
    public boolean debug = false;

    /**开始采集到开始上报的随机时间范围**/
    public long randomControlTime = 10 * 60 * 1000;

    /**
     * Replaced with a new object by parseCollection rather than edited in place, so any caller
     * that kept the old reference still sees the old values.
     */
    public CylavikConfigCollection configCollection = new CylavikConfigCollection();

    /**
     * Replaced with a new object by parseReport in the same way as configCollection.
     */
    public CylavikConfigReport configReport = new CylavikConfigReport();

    /**总开关，关闭的话关闭所有的功能任务**/
    public boolean isApmEnable = true;

    /**
     * A null or empty string returns with nothing changed. Each section is optional, and the
     * sections run in order, so one exception skips the rest. For example, if "report" is not an
     * object, getJSONObject throws after the collection has already been applied, and
     * random_control_time is then never read.
     */
    public void parseData(String data) {
        if(TextUtils.isEmpty(data)) return;
        try {
            JSONObject jsonObject = new JSONObject(data);
            if(jsonObject.has("collection")) {
                parseCollection(jsonObject.getJSONObject("collection"));
            }
            if(jsonObject.has("report")) {
                parseReport(jsonObject.getJSONObject("report"));
            }
            if(jsonObject.has("others")) {
                JSONObject others = jsonObject.getJSONObject("others");
                if(others.has("random_control_time")) {
                    // The default is 600000 (10 * 60 * 1000). Unlike the collection and report
                    // sections, this field is not reset when the key is missing, so a value from
                    // an earlier parseData call stays in place.
                    randomControlTime = others.getLong("random_control_time");
                }
            }
        } catch (Exception e) {
            // Every parse error stops here and is only logged at debug level. Whatever the
            // sections had already applied, including task switches, is not rolled back.
            LogX.d("cylavik_apm", SUB_TAG, "parseData ex: " + e);
        }

    }

    /**
     * Builds a fresh CylavikConfigCollection from its defaults rather than editing the current one.
     * A module absent from the JSON goes back to its default values, not to what the last config
     * set.
     */
    public void parseCollection(JSONObject jsonObject) throws JSONException {
        CylavikConfigCollection collection = new CylavikConfigCollection();
        if(jsonObject.has("native")) {
            JSONObject def = jsonObject.getJSONObject("native");
            // The task manager is called only when "switch" is present. If a module object has no
            // "switch", the new collection holds the default enable value, but the running task
            // keeps whatever switch it last received.
            boolean enable = collection.mNative.enable;
            if(def.has("switch")) {
                enable = def.getBoolean("switch");
                collection.mNative.enable = enable;
                // The JSON key "native" drives the task named "activity". Every other module here
                // uses a task name equal to its JSON key.
                Manager.getInstance().getTaskManager().updateTaskSwitchByTaskName("activity", enable);
            }
            if(def.has("lifecycle_threshold")) {
                collection.mNative.lifecycleThreshold = def.getLong("lifecycle_threshold");
            }
            if(def.has("firstframe_threshold")) {
                collection.mNative.firstframeThreshold = def.getLong("firstframe_threshold");
            }
        }

        if(jsonObject.has("appstart")) {
            JSONObject def = jsonObject.getJSONObject("appstart");
            boolean enable = collection.mAppStart.enable;
            if(def.has("switch")) {
                enable = def.getBoolean("switch");
                collection.mAppStart.enable = enable;
                Manager.getInstance().getTaskManager().updateTaskSwitchByTaskName("appstart", enable);
            }
            if(def.has("app_start")) {
                collection.mAppStart.appStart = def.getLong("app_start");
            }
        }

        if(jsonObject.has("battery")) {
            JSONObject def = jsonObject.getJSONObject("battery");
            boolean enable = collection.mBattery.enable;
            if(def.has("switch")) {
                enable = def.getBoolean("switch");
                collection.mBattery.enable = enable;
                Manager.getInstance().getTaskManager().updateTaskSwitchByTaskName("battery", enable);
            }
            if(def.has("delay_time")) {
                collection.mBattery.delayTime = def.getLong("delay_time");
            }
            if(def.has("point_interval")) {
                collection.mBattery.pointInterval = def.getLong("point_interval");
            }
            if(def.has("once_max_count")) {
                // The count keys are read with getInt, while the time and interval keys are read
                // with getLong.
                collection.mBattery.onceMaxCount = def.getInt("once_max_count");
            }
            if(def.has("section_interval")) {
                collection.mBattery.sectionInterval = def.getLong("section_interval");
            }
        }

        if(jsonObject.has("cpu")) {
            JSONObject def = jsonObject.getJSONObject("cpu");
            boolean enable = collection.mCpu.enable;
            if(def.has("switch")) {
                enable = def.getBoolean("switch");
                collection.mCpu.enable = enable;
                Manager.getInstance().getTaskManager().updateTaskSwitchByTaskName("cpu", enable);
            }
            if(def.has("delay_time")) {
                collection.mCpu.delayTime = def.getLong("delay_time");
            }
            if(def.has("point_interval")) {
                collection.mCpu.pointInterval = def.getLong("point_interval");
            }
            if(def.has("once_max_count")) {
                collection.mCpu.onceMaxCount = def.getInt("once_max_count");
            }
            if(def.has("section_interval")) {
                collection.mCpu.sectionInterval = def.getLong("section_interval");
            }
        }

        if(jsonObject.has("memory")) {
            JSONObject def = jsonObject.getJSONObject("memory");
            boolean enable = collection.mMemory.enable;
            if(def.has("switch")) {
                enable = def.getBoolean("switch");
                collection.mMemory.enable = enable;
                Manager.getInstance().getTaskManager().updateTaskSwitchByTaskName("memory", enable);
            }
            if(def.has("delay_time")) {
                collection.mMemory.delayTime = def.getLong("delay_time");
            }
            if(def.has("point_interval")) {
                collection.mMemory.pointInterval = def.getLong("point_interval");
            }
            if(def.has("once_max_count")) {
                collection.mMemory.onceMaxCount = def.getInt("once_max_count");
            }
            if(def.has("section_interval")) {
                collection.mMemory.sectionInterval = def.getLong("section_interval");
            }
        }

        // The fps section has no delay_time or section_interval. Its sampling period comes from
        // fps_interval instead.
        if(jsonObject.has("fps")) {
            JSONObject def = jsonObject.getJSONObject("fps");
            boolean enable = collection.mFps.enable;
            if(def.has("switch")) {
                enable = def.getBoolean("switch");
                collection.mFps.enable = enable;
                Manager.getInstance().getTaskManager().updateTaskSwitchByTaskName("fps", enable);
            }
            if(def.has("fps_interval")) {
                collection.mFps.fpsInterval = def.getLong("fps_interval");
            }
            if(def.has("once_max_count")) {
                collection.mFps.onceMaxCount = def.getInt("once_max_count");
            }
        }

        if(jsonObject.has("net")) {
            JSONObject def = jsonObject.getJSONObject("net");
            boolean enable = collection.mNet.enable;
            if(def.has("switch")) {
                enable = def.getBoolean("switch");
                collection.mNet.enable = enable;
                Manager.getInstance().getTaskManager().updateTaskSwitchByTaskName("net", enable);
            }
            // The regex and target values are stored as plain strings, with no validation here.
            if(def.has("regex")) {
                collection.mNet.regex = def.getString("regex");
            }
            if(def.has("target")) {
                collection.mNet.target = def.getString("target");
            }
        }

        if(jsonObject.has("webview")) {
            JSONObject def = jsonObject.getJSONObject("webview");
            // Webview and picture are plain boolean fields on the collection, not module objects,
            // so "switch" is their only setting.
            boolean enable = collection.mWebviewEnable;
            if(def.has("switch")) {
                enable = def.getBoolean("switch");
                collection.mWebviewEnable = enable;
                Manager.getInstance().getTaskManager().updateTaskSwitchByTaskName("webview", enable);
            }
        }
        if(jsonObject.has("picture")) {
            JSONObject def = jsonObject.getJSONObject("picture");
            boolean enable = collection.mPictureEnable;
            if(def.has("switch")) {
                enable = def.getBoolean("switch");
                collection.mPictureEnable = enable;
                Manager.getInstance().getTaskManager().updateTaskSwitchByTaskName("picture", enable);
            }
        }

        // This runs only if every module above parsed without throwing. If a later module fails,
        // the old collection stays in place, yet switches already sent to the task manager for
        // earlier modules remain changed.
        configCollection = collection;
    }

    /**
     * Builds the report settings the same way: defaults first, then each present key overrides one
     * field. A missing key keeps the default and does not keep the previous config's value.
     */
    public void parseReport(JSONObject jsonObject) throws JSONException {
        CylavikConfigReport report = new CylavikConfigReport();
        if(jsonObject.has("strategy")) {
            report.strategy = jsonObject.getInt("strategy");
        }
        if(jsonObject.has("upload_interval")) {
            report.uploadInterval = jsonObject.getLong("upload_interval");
        }
        // This key is camel case, unlike the snake_case keys around it, and must match the JSON
        // exactly.
        if(jsonObject.has("onlyWIFI")) {
            report.onlyWIFI = jsonObject.getBoolean("onlyWIFI");
        }
        if(jsonObject.has("expire_time")) {
            report.expireTime = jsonObject.getLong("expire_time");
        }
        if(jsonObject.has("drop_cache_onstart")) {
            report.dropCacheOnstart = jsonObject.getBoolean("drop_cache_onstart");
        }

        // Assigned only after every present key has been read without a type error, so a failure
        // leaves the previous report settings untouched.
        configReport = report;
    }
}
