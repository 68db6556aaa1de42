/*
 * Builds the streaming-push SDK's log settings once per process from two optional sources and
 * hands them to a_2.e only when logging ends up enabled. The common LogConfig is applied first.
 * The JSON object, when present, then overrides it: its "enable" key alone decides whether
 * anything is applied, and most of its keys replace the common values. The static flag makes every
 * call after the first return at once, whatever its arguments.
 */
package com.prirovio.live;

import com.prirovio.common.env.config.LogConfig;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.a_2;

import org.json.JSONObject;

public class TTVeLivePusherSDK {
    //global
    public static final String LOG_SDK_QUERY_URL_GLOBAL = "https://log-report.rtcplus.com";

    //国内
    public static final String LOG_SDK_QUERY_URL_CN = "https://log-report.rtc.volcvideo.com";

    /**
     * Set by the first setLogConfig call whether or not logging is enabled, so a later call cannot
     * turn logging on.
     */
    private static volatile boolean sHasInit = false;

    /**
     * Values 1 to 6, the same numbers getLogLevel accepts as input.
     */
    public static final int kVolcLogLevelDebug = 1;
    public static final int kVolcLogLevelTrace = 2;
    public static final int kVolcLogLeveLInfo = 3;
    public static final int kVolcLogLevelWarning = 4;
    public static final int kVolcLogLevelError = 5;
    public static final int kVolcLogLevelNone = 6;

    /**
     * Maps inputs 2 to 6 to the constant of the same value. Anything else falls back to Debug (1),
     * including 1, 0, 7 and the -1 that a missing JSON key produces.
     */
    private static int getLogLevel(int logLevel) {
        int log_level = kVolcLogLevelDebug;
        switch (logLevel) {
            case 2:
                log_level = kVolcLogLevelTrace;
                break;
            case 3:
                log_level = kVolcLogLeveLInfo;
                break;
            case 4:
                log_level = kVolcLogLevelWarning;
                break;
            case 5:
                log_level = kVolcLogLevelError;
                break;
            case 6:
                log_level = kVolcLogLevelNone;
                break;
            default:
                break;
        }
        return log_level;
    }

    public static void setLogConfig(LogConfig cfg, JSONObject data, String device_id) {
        if (sHasInit) {
            return;
        }
        sHasInit = true;
        VeLivePusherDef.VeLivePusherLogConfig veLivePusherLogConfig = new VeLivePusherDef.VeLivePusherLogConfig();
        boolean privateLogEnable = false;
        veLivePusherLogConfig.device_id = device_id;
        // The CN constant is used on every call, regardless of cfg or data.
        veLivePusherLogConfig.queryUrl = LOG_SDK_QUERY_URL_CN;
        //convert common log config
        if (cfg != null) {
            // The log path is copied even when cfg has logging disabled, and the JSON branch never
            // sets it, so cfg is its only source.
            veLivePusherLogConfig.logPath = cfg.getLogPath();
            privateLogEnable = cfg.isEnable();
            if (privateLogEnable) {
                veLivePusherLogConfig.logLevel = getLogLevel(cfg.getLogLevel());
                veLivePusherLogConfig.enableStdout = cfg.isEnableConsole() ? 1 : 0;
                veLivePusherLogConfig.enableLogFile = cfg.isEnableLogFile() ? 1 : 0;
                veLivePusherLogConfig.maxLogSizeM = cfg.getMaxLogSizeM();
                veLivePusherLogConfig.singleLogSizeM = cfg.getSingleLogSizeM();
                veLivePusherLogConfig.logExpireTimeS = cfg.getLogExpireTimeS();
            }
        }

        //convert sdk specific log config
        if (data != null) {
            // When data is present, its "enable" key replaces cfg.isEnable(). A missing key yields
            // -1, which disables logging even if cfg enabled it.
            int enable = data.optInt("enable", -1);
            if (enable == 1) {
                privateLogEnable = true;
            } else {
                privateLogEnable = false;
            }

            if (privateLogEnable) {
                int enableLogFile = data.optInt("enable_log_file", -1);
                if (enableLogFile == 1) {
                    veLivePusherLogConfig.enableLogFile = 1;
                } else {
                    veLivePusherLogConfig.enableLogFile = 0;
                }

                // Stdout stays on unless the key is exactly 0, so a missing key means on. Log file
                // and thread loop instead need an explicit 1.
                int enableStdOut = data.optInt("enable_stdout", -1);
                if (enableStdOut == 0) {
                    veLivePusherLogConfig.enableStdout = 0;
                } else {
                    veLivePusherLogConfig.enableStdout = 1;
                }

                int enableThreadLoop = data.optInt("enable_thread_loop", -1);
                if (enableThreadLoop == 1) {
                    veLivePusherLogConfig.enableThreadLoop = 1;
                } else {
                    veLivePusherLogConfig.enableThreadLoop = 0;
                }

                // These are overwritten without a positivity check, so missing keys store -1 *
                // 1000 = -1000 ms and -1 * 86400 = -86400 s. For example, interval_second 5 gives
                // 5000 and log_expire_time_day 7 gives 604800.
                veLivePusherLogConfig.intervalMs = data.optInt("interval_second", -1) * 1000;
                veLivePusherLogConfig.logExpireTimeS = data.optInt("log_expire_time_day", -1) * 24 * 60 * 60;
                // Also unconditional: a missing log_level replaces cfg's level with Debug.
                veLivePusherLogConfig.logLevel = getLogLevel(data.optInt("log_level", -1));

                // From here on, values replace cfg's only when positive, so cfg settings survive
                // missing, zero or negative entries.
                int maxLogSizeM = data.optInt("max_log_size_m", -1);
                if (maxLogSizeM > 0) {
                    veLivePusherLogConfig.maxLogSizeM = maxLogSizeM;
                }

                int singleLogSizeM = data.optInt("single_log_size_m", -1);
                if (singleLogSizeM > 0) {
                    veLivePusherLogConfig.singleLogSizeM = singleLogSizeM;
                }

                int httpTimeout = data.optInt("http_timeout", -1);
                if (httpTimeout > 0) {
                    veLivePusherLogConfig.httpTimeoutMS = httpTimeout;
                }

                int httpUploadFileTimeout = data.optInt("http_update_file_timeout", -1);
                if (httpUploadFileTimeout > 0) {
                    veLivePusherLogConfig.httpUploadFileTimeoutMS = httpUploadFileTimeout;
                }
            }
        }

        // Nothing reaches the SDK unless the final enable decision is true; the built object is
        // simply dropped otherwise.
        if (privateLogEnable) {
            a_2.e(veLivePusherLogConfig);
        }
    }
}
