// Stand-in for the Volcengine TTSDK (prirovio) common environment: the SDK log settings (off unless set).
package com.prirovio.common.env.config;

public class LogConfig {
    private String mLogPath;
    private boolean mEnable;
    private int mLogLevel;
    private boolean mEnableConsole;
    private boolean mEnableLogFile;
    private int mMaxLogSizeM;
    private int mSingleLogSizeM;
    private int mLogExpireTimeS;

    public String getLogPath() { return mLogPath; }
    public boolean isEnable() { return mEnable; }
    public int getLogLevel() { return mLogLevel; }
    public boolean isEnableConsole() { return mEnableConsole; }
    public boolean isEnableLogFile() { return mEnableLogFile; }
    public int getMaxLogSizeM() { return mMaxLogSizeM; }
    public int getSingleLogSizeM() { return mSingleLogSizeM; }
    public int getLogExpireTimeS() { return mLogExpireTimeS; }
}
