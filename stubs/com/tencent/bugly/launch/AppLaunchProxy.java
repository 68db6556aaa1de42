// Stand-in for the Tencent Bugly (Pro) SDK: launch-time monitor; nothing is measured or sent.
package com.tencent.bugly.launch;

public class AppLaunchProxy {
    private static final AppLaunchProxy INSTANCE = new AppLaunchProxy();

    public static AppLaunchProxy getAppLaunch() {
        return INSTANCE;
    }

    public void reportAppFullLaunch() {
    }
}
