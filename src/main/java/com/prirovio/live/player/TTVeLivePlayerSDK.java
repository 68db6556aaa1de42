/*
 * Configures the live player SDK's logging once per process from a common LogConfig and an
 * optional JSON object, then passes the result to VeLivePlayer.setLogConfig only if logging is
 * enabled. The common config is copied first. The JSON, when given, decides enablement on its own
 * and replaces most fields, while size and timeout fields change only for positive values. A
 * static flag turns every call after the first into a no-op.
 */
package com.prirovio.live.player;

import com.prirovio.common.env.config.LogConfig;
import com.ss.videoarch.liveplayer.VeLivePlayer;
import com.ss.videoarch.liveplayer.log.VeLivePlayerLogConfig;

import org.json.JSONObject;

public class TTVeLivePlayerSDK {
    //global
    public static final String LOG_SDK_QUERY_URL_GLOBAL = "https://log-report.rtcplus.com";

    //国内
    public static final String LOG_SDK_QUERY_URL_CN = "https://log-report.rtc.volcvideo.com";

    /**
     * Raised by the first call even when it leaves logging disabled, which blocks any later
     * attempt.
     */
    private static volatile boolean sHasInit = false;

    /**
     * Maps 1 to Verbose and 3 to 6 to Info, Warn, Error and None. Every other value, including 2
     * and the -1 from a missing JSON key, becomes Debug.
     */
    private static VeLivePlayerLogConfig.VeLivePlayerLogLevel getLogLevel(int logLevel){
        switch (logLevel) {
            case 1:
                return VeLivePlayerLogConfig.VeLivePlayerLogLevel.VeLivePlayerLogLevelVerbose;
            case 3:
                return VeLivePlayerLogConfig.VeLivePlayerLogLevel.VeLivePlayerLogLevelInfo;
            case 4:
                return VeLivePlayerLogConfig.VeLivePlayerLogLevel.VeLivePlayerLogLevelWarn;
            case 5:
                return VeLivePlayerLogConfig.VeLivePlayerLogLevel.VeLivePlayerLogLevelError;
            case 6:
                return VeLivePlayerLogConfig.VeLivePlayerLogLevel.VeLivePlayerLogLevelNone;
            default:
                return VeLivePlayerLogConfig.VeLivePlayerLogLevel.VeLivePlayerLogLevelDebug;
        }
    }

    public static void setLogConfig(LogConfig cfg, JSONObject data, String deviceID) {
        if (sHasInit) {
            return;
        }
        sHasInit = true;

        boolean privateLogEnable = false;

        VeLivePlayerLogConfig phoneLoggerInfo = new VeLivePlayerLogConfig();
        phoneLoggerInfo.deviceID = deviceID;
        // The CN query URL is set on every call, independent of the inputs.
        phoneLoggerInfo.queryUrl = LOG_SDK_QUERY_URL_CN;
        if (cfg != null) {
            // Copied before the enable check, so the path is set even when cfg disables logging.
            // The JSON branch never overrides it.
            phoneLoggerInfo.logPath = cfg.getLogPath();
            privateLogEnable = cfg.isEnable();
            if (privateLogEnable) {
                phoneLoggerInfo.logLevel = getLogLevel(cfg.getLogLevel());
                phoneLoggerInfo.enableConsole = cfg.isEnableConsole();
                phoneLoggerInfo.enableLogFile = cfg.isEnableLogFile();
                phoneLoggerInfo.maxLogSizeM = cfg.getMaxLogSizeM();
                phoneLoggerInfo.singleLogSizeM = cfg.getSingleLogSizeM();
                phoneLoggerInfo.logExpireTimeS = cfg.getLogExpireTimeS();
            }
        }

        if (data != null) {
            // A present data object overrides cfg's enable flag: only an explicit 1 enables, and a
            // missing key disables.
            int enable = data.optInt("enable", -1);
            if (enable == 1) {
                privateLogEnable = true;
            } else {
                privateLogEnable = false;
            }

            if (privateLogEnable) {
                int enableLogFile = data.optInt("enable_log_file", -1);
                if (enableLogFile == 1) {
                    phoneLoggerInfo.enableLogFile = true;
                } else {
                    phoneLoggerInfo.enableLogFile = false;
                }

                // Console output needs an explicit 1; a missing key turns it off even if cfg
                // turned it on.
                int enableStdOut = data.optInt("enable_stdout", -1);
                if (enableStdOut == 1) {
                    phoneLoggerInfo.enableConsole = true;
                } else {
                    phoneLoggerInfo.enableConsole = false;
                }

                int enableThreadLoop = data.optInt("enable_thread_loop", -1);
                if (enableThreadLoop == 1) {
                    phoneLoggerInfo.enableThreadLoop = true;
                } else {
                    phoneLoggerInfo.enableThreadLoop = false;
                }

                // Set without checking for presence, so missing keys give -1000 ms and -86400 s.
                // For example, interval_second 3 gives 3000 and log_expire_time_day 2 gives
                // 172800.
                phoneLoggerInfo.intervalMS = data.optInt("interval_second", -1) * 1000;
                phoneLoggerInfo.logExpireTimeS = data.optInt("log_expire_time_day", -1) * 24 * 60 * 60;
                phoneLoggerInfo.logLevel = getLogLevel(data.optInt("log_level", -1));

                // Size and timeout overrides apply only to positive values, keeping cfg's values
                // otherwise.
                int maxLogSizeM = data.optInt("max_log_size_m", -1);
                if (maxLogSizeM > 0) {
                    phoneLoggerInfo.maxLogSizeM = maxLogSizeM;
                }

                int singleLogSizeM = data.optInt("single_log_size_m", -1);
                if (singleLogSizeM > 0) {
                    phoneLoggerInfo.singleLogSizeM = singleLogSizeM;
                }

                int httpTimeout = data.optInt("http_timeout", -1);
                if (httpTimeout > 0) {
                    phoneLoggerInfo.httpTimeoutMS = httpTimeout;
                }

                int httpUploadFileTimeout = data.optInt("http_update_file_timeout", -1);
                if (httpUploadFileTimeout > 0) {
                    phoneLoggerInfo.httpUploadFileTimeoutMS = httpUploadFileTimeout;
                }
            }
        }

        // The config is applied only when logging is enabled; otherwise it is discarded.
        if (privateLogEnable) {
            VeLivePlayer.setLogConfig(phoneLoggerInfo);
        }
    }
}
