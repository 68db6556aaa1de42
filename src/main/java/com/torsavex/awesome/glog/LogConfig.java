/*
 * Holds the settings GLog.init reads, and only LogBuilder can create it. The builder constructor
 * fixes the application, the instance index and a file path under external storage, and sets the
 * defaults. Its setters change the prefix, encryption and console output, and build copies all
 * values into a new LogConfig with no setters.
 */
package com.torsavex.awesome.glog;

import android.app.Application;
import android.os.Environment;

import com.torsavex.awesome.network.PhoneInfoHelper;

import java.io.File;

/**
 * 日志配置类
 *
 */

public class LogConfig {
    /**
     * Built as the external storage root plus a separator plus subPath; GLog opens file logging
     * only when this path is non-empty.
     */
    private String path;
    /**
     * Defaults to glog followed by the index, for example glog1 for index 1.
     */
    private String namePrefix;
    /**
     * In GLog.init, true selects log level 1 and false selects level 6.
     */
    private boolean consoleEnabled;
    /**
     * When true, GLog passes a public key to Xlog; when false, it passes an empty key.
     */
    private boolean encrypted;
    private int instanceIndex;
    private boolean logToFile;
    private boolean collectPhoneInfo;
    private Application application;

    /**
     * Private, so instances come only from LogBuilder.build.
     */
    private LogConfig() {
    }

    public String getPath() {
        return path;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public int getInstanceIndex() {
        return instanceIndex;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isConsoleEnabled() {
        return consoleEnabled;
    }

    public boolean isCollectPhoneInfo() {
        return collectPhoneInfo;
    }

    public Application getApplication() {
        return application;
    }

    public static class LogBuilder {
        private String namePrefix;
        private boolean encrypted;
        private int instanceIndex;
        private boolean consoleEnabled;
        private String path;
        private boolean logToFile;
        private boolean collectPhoneInfo;
        private Application application;

        public LogBuilder(final Application application, int instanceIndex, String subPath) {
            this.instanceIndex = instanceIndex;
            this.application = application;
            // A later setNamePrefix call replaces this default.
            this.namePrefix = "glog" + instanceIndex;
            this.encrypted = false;
            this.logToFile = true;
            this.consoleEnabled = false;
            this.collectPhoneInfo = true;
            buildPath(subPath);
        }

        public LogConfig build() {
            // Runs on every build; GLog.init calls it again with the same application and flag.
            PhoneInfoHelper.init(application, collectPhoneInfo);

            // A new object per build, so setter calls made afterwards leave configs that were
            // already built unchanged.
            LogConfig logConfig = new LogConfig();
            logConfig.consoleEnabled = this.consoleEnabled;
            logConfig.instanceIndex = this.instanceIndex;
            logConfig.encrypted = this.encrypted;
            logConfig.logToFile = this.logToFile;
            logConfig.path = this.path;
            logConfig.namePrefix = this.namePrefix;
            logConfig.application = this.application;
            logConfig.collectPhoneInfo = this.collectPhoneInfo;
            return logConfig;
        }

        private void buildPath(String subPath) {
            // The path is fixed when the builder is created, and a null subPath becomes the text
            // null at the end.
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + subPath;
        }

        /**
         * 设置日志文件名前缀， 默认为：glog + instanceIndex，如 glog0、glog1
         */
        public LogBuilder setNamePrefix(String namePrefix) {
            // Returns the builder so calls can be chained.
            this.namePrefix = namePrefix;
            return this;
        }

        /**
         * 是否加密
         */
        public LogBuilder setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        /**
         * 是否显示Console日志
         */
        public LogBuilder setConsoleEnabled(boolean consoleEnabled) {
            this.consoleEnabled = consoleEnabled;
            return this;
        }
    }
}
