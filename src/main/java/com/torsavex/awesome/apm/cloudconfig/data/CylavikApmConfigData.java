/*
 * Turns a JSON config string into collection settings, upload-report settings and a random-control
 * interval. parseData reads the top-level "collection", "report" and "others" objects in that
 * order and hands the first two to parseCollection and parseReport. Each of those builds a new
 * object from defaults and assigns its field only after every read succeeds, so a read that throws
 * leaves the earlier collection or report in place. parseCollection also pushes each "switch"
 * value into the manager's switch config as it reads it, and those updates stay applied even if a
 * later read fails. shouldUpload then reads the stored report settings.
 */
package com.torsavex.awesome.apm.cloudconfig.data;

import android.text.TextUtils;

import com.torsavex.awesome.apm.Manager;
import com.torsavex.awesome.apm.util.LogX;

import org.json.JSONException;
import org.json.JSONObject;

public class CylavikApmConfigData {

    public boolean enabled = false;

    /**
     * APM 总开关
     */
    public boolean isApmEnable = true;

    /**
     * Defaults to 10 * 60 * 1000 = 600000, which is ten minutes if read as milliseconds, and
     * changes only through others.random_control_time.
     */
    public long randomControlTime = 10 * 60 * 1000L;

    public boolean active = true;

    /**
     * Replaced as a whole by parseCollection, so callers holding the old reference keep seeing the
     * old settings.
     */
    public CylavikConfigCollection collection = new CylavikConfigCollection();
    public CylavikConfigReport report = new CylavikConfigReport();

    /**
     * A null or empty string returns at once and changes nothing. Any exception, including
     * malformed JSON or a section that is not an object, is logged and swallowed rather than
     * rethrown.
     */
    public void parseData(String configString) {
        if (TextUtils.isEmpty(configString)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(configString);
            // The order matters: if parsing the collection throws, control jumps to the catch, so
            // report and others are not read and keep their previous values.
            if (json.has("collection")) {
                parseCollection(json.getJSONObject("collection"));
            }
            if (json.has("report")) {
                parseReport(json.getJSONObject("report"));
            }
            if (json.has("others")) {
                JSONObject object = json.getJSONObject("others");
                if (object.has("random_control_time")) {
                    // Unlike collection and report, which are rebuilt from defaults, this value
                    // keeps whatever it held before when the key is absent.
                    randomControlTime = object.getLong("random_control_time");
                }
            }

        } catch (Exception e) {
            LogX.logDebugWithProcess("cylavik_apm", "CylavikApmConfigData", "parseData ex: " + e);
        }
    }


    /**
     * Starts from a fresh CylavikConfigCollection, so a missing section or key yields the class
     * default rather than the previous value. For example, omitting "fps" gives fps.enabled false
     * even if an earlier config enabled it.
     */
    public void parseCollection(JSONObject collectionJson) throws JSONException {
        CylavikConfigCollection config = new CylavikConfigCollection();

        if (collectionJson.has("native")) {
            JSONObject object = collectionJson.getJSONObject("native");

            if (object.has("switch")) {
                config.nativeConfig.enabled = object.getBoolean("switch");
                // The "native" section is registered under the switch name "activity", not
                // "native".
                Manager.getInstance().getSwitchConfig().setSwitch("activity", config.nativeConfig.enabled);
            }

            if (object.has("lifecycle_threshold")) {
                config.nativeConfig.lifecycleThreshold = object.getLong("lifecycle_threshold");
            }

            if (object.has("firstframe_threshold")) {
                config.nativeConfig.firstFrameThreshold = object.getLong("firstframe_threshold");
            }
        }

        if (collectionJson.has("appstart")) {
            JSONObject object = collectionJson.getJSONObject("appstart");

            if (object.has("switch")) {
                config.appStart.enabled = object.getBoolean("switch");
                // The switch is updated before the threshold is read, so a bad "app_start" value
                // still leaves this switch changed.
                Manager.getInstance().getSwitchConfig().setSwitch("appstart", config.appStart.enabled);
            }

            if (object.has("app_start")) {
                config.appStart.appStartThreshold = object.getLong("app_start");
            }
        }

        if (collectionJson.has("battery")) {
            JSONObject object = collectionJson.getJSONObject("battery");

            if (object.has("switch")) {
                config.battery.enabled = object.getBoolean("switch");
                Manager.getInstance().getSwitchConfig().setSwitch("battery", config.battery.enabled);
            }

            if (object.has("delay_time")) {
                config.battery.delayTime = object.getLong("delay_time");
            }

            if (object.has("point_interval")) {
                config.battery.pointInterval = object.getLong("point_interval");
            }

            if (object.has("once_max_count")) {
                // Read as an int, unlike the other numeric fields, which are read as longs.
                config.battery.onceMaxCount = object.getInt("once_max_count");
            }

            if (object.has("section_interval")) {
                config.battery.sectionInterval = object.getLong("section_interval");
            }
        }

        if (collectionJson.has("cpu")) {
            JSONObject object = collectionJson.getJSONObject("cpu");

            if (object.has("switch")) {
                config.cpu.enabled = object.getBoolean("switch");
                Manager.getInstance().getSwitchConfig().setSwitch("cpu", config.cpu.enabled);
            }

            if (object.has("delay_time")) {
                config.cpu.delayTime = object.getLong("delay_time");
            }

            if (object.has("point_interval")) {
                config.cpu.pointInterval = object.getLong("point_interval");
            }

            if (object.has("once_max_count")) {
                config.cpu.onceMaxCount = object.getInt("once_max_count");
            }

            if (object.has("section_interval")) {
                config.cpu.sectionInterval = object.getLong("section_interval");
            }
        }

        if (collectionJson.has("memory")) {
            JSONObject object = collectionJson.getJSONObject("memory");

            if (object.has("switch")) {
                config.memory.enabled = object.getBoolean("switch");
                Manager.getInstance().getSwitchConfig().setSwitch("memory", config.memory.enabled);
            }

            if (object.has("delay_time")) {
                config.memory.delayTime = object.getLong("delay_time");
            }

            if (object.has("point_interval")) {
                config.memory.pointInterval = object.getLong("point_interval");
            }

            if (object.has("once_max_count")) {
                config.memory.onceMaxCount = object.getInt("once_max_count");
            }

            if (object.has("section_interval")) {
                config.memory.sectionInterval = object.getLong("section_interval");
            }
        }

        if (collectionJson.has("fps")) {
            JSONObject object = collectionJson.getJSONObject("fps");

            if (object.has("switch")) {
                config.fps.enabled = object.getBoolean("switch");
                Manager.getInstance().getSwitchConfig().setSwitch("fps", config.fps.enabled);
            }

            if (object.has("fps_interval")) {
                config.fps.fpsInterval = object.getLong("fps_interval");
            }

            if (object.has("once_max_count")) {
                config.fps.onceMaxCount = object.getInt("once_max_count");
            }
        }

        if (collectionJson.has("net")) {
            JSONObject object = collectionJson.getJSONObject("net");

            if (object.has("switch")) {
                config.net.enabled = object.getBoolean("switch");
                Manager.getInstance().getSwitchConfig().setSwitch("net", config.net.enabled);
            }

            if (object.has("regex")) {
                config.net.regex = object.getString("regex");
            }

            if (object.has("target")) {
                config.net.target = object.getString("target");
            }
        }

        if (collectionJson.has("webview")) {
            JSONObject object = collectionJson.getJSONObject("webview");

            if (object.has("switch")) {
                // Each of the five sections from here to the end carries only a "switch", stored
                // as a flat boolean on the collection rather than in a nested object.
                config.webviewEnabled = object.getBoolean("switch");
                Manager.getInstance().getSwitchConfig().setSwitch("webview", config.webviewEnabled);
            }
        }

        if (collectionJson.has("picture")) {
            JSONObject object = collectionJson.getJSONObject("picture");

            if (object.has("switch")) {
                config.pictureEnabled = object.getBoolean("switch");
                Manager.getInstance().getSwitchConfig().setSwitch("picture", config.pictureEnabled);
            }
        }

        if (collectionJson.has("offcache")) {
            JSONObject object = collectionJson.getJSONObject("offcache");

            if (object.has("switch")) {
                config.offCacheEnabled = object.getBoolean("switch");
                // The switch names "offCache" and "webBlank" are camelCase, while their JSON
                // section keys are "offcache" and "web_blank".
                Manager.getInstance().getSwitchConfig().setSwitch("offCache", config.offCacheEnabled);
            }
        }

        if (collectionJson.has("nativeapi")) {
            JSONObject object = collectionJson.getJSONObject("nativeapi");

            if (object.has("switch")) {
                config.nativeApiEnabled = object.getBoolean("switch");
                Manager.getInstance().getSwitchConfig().setSwitch("nativeapi", config.nativeApiEnabled);
            }
        }

        if (collectionJson.has("web_blank")) {
            JSONObject object = collectionJson.getJSONObject("web_blank");

            if (object.has("switch")) {
                config.webBlankEnabled = object.getBoolean("switch");
                Manager.getInstance().getSwitchConfig().setSwitch("webBlank", config.webBlankEnabled);
            }
        }

        // Reached only if no read above threw, which makes this assignment the single point where
        // the new settings take effect.
        this.collection = config;
    }

    /**
     * Like parseCollection, absent keys fall back to CylavikConfigReport defaults, and the field is
     * replaced only if every read succeeds.
     */
    public void parseReport(JSONObject reportJson) throws JSONException {
        CylavikConfigReport config = new CylavikConfigReport();

        if (reportJson.has("strategy")) {
            config.strategy = reportJson.getInt("strategy");
        }

        if (reportJson.has("upload_interval")) {
            config.uploadInterval = reportJson.getLong("upload_interval");
        }

        // The key lookup is case-sensitive, so only the exact spelling "onlyWIFI" is recognised.
        if (reportJson.has("onlyWIFI")) {
            config.onlyWifi = reportJson.getBoolean("onlyWIFI");
        }

        if (reportJson.has("expire_time")) {
            config.expireTime = reportJson.getLong("expire_time");
        }

        if (reportJson.has("drop_cache_onstart")) {
            config.dropCacheOnStart = reportJson.getBoolean("drop_cache_onstart");
        }

        this.report = config;
    }

    /**
     * Only strategy 1 allows uploading, and the elapsed period must reach the interval. With the
     * defaults (strategy 1, uploadInterval 30), a period of 30 returns true and 29 returns false.
     * Any other strategy returns false whatever the period.
     */
    public boolean shouldUpload(long period) {
        return (report.strategy == 1 && period >= report.uploadInterval);
    }


}
