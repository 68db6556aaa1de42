// Stand-in for the Tencent Bugly (Pro) SDK: init settings (plain data).
package com.tencent.bugly.library;

import com.tencent.feedback.eup.CrashHandleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bugly.init ignores the builder here, so these settings take no effect, unlike the SDK, which
 * applies them.
 */
public class BuglyBuilder {
    public final String appId;
    public final String appKey;
    public String uniqueId;
    public String userId;
    public String deviceModel;
    public String appVersion;
    public String appVersionType;
    public String appChannel;
    public String initAppState;
    public int logLevel;
    public boolean debugMode;
    public boolean enableAllThreadStackCrash;
    public boolean enableAllThreadStackAnr;
    public boolean enableCrashProtect;
    String serverHostType;
    CrashHandleListener crashHandleListener;
    final List<String> monitors = new ArrayList<>();

    public BuglyBuilder(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setServerHostType(String type) {
        serverHostType = type;
    }

    public void setCrashHandleListener(CrashHandleListener listener) {
        crashHandleListener = listener;
    }

    public void addMonitor(String name) {
        monitors.add(name);
    }
}
