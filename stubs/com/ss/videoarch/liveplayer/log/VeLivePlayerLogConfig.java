/*
 * Stand-in for the live-streaming engine class com.ss.videoarch.liveplayer.log.VeLivePlayerLogConfig (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.videoarch.liveplayer.log;

public class VeLivePlayerLogConfig {
    public String deviceID;
    public boolean enableConsole;
    public boolean enableLogFile;
    public boolean enableThreadLoop;
    public int httpTimeoutMS;
    public int httpUploadFileTimeoutMS;
    public int intervalMS;
    public int logExpireTimeS;
    public VeLivePlayerLogLevel logLevel;
    public String logPath;
    public int maxLogSizeM;
    public String queryUrl;
    public int singleLogSizeM;

    public static enum VeLivePlayerLogLevel {
        VeLivePlayerLogLevelVerbose, VeLivePlayerLogLevelDebug, VeLivePlayerLogLevelInfo, VeLivePlayerLogLevelWarn, VeLivePlayerLogLevelError, VeLivePlayerLogLevelNone;
    }
}
