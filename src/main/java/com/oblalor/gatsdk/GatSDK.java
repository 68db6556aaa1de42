package com.oblalor.gatsdk;

import android.app.Application;

import com.oblalor.gatsdk.backend.BackendThread;
import com.oblalor.gatsdk.collector.ActivityCollector;
import com.oblalor.gatsdk.collector.DeviceCollector;
import com.oblalor.gatsdk.collector.PackageCollector;
import com.oblalor.gatsdk.collector.ProcessCollector;
import com.oblalor.gatsdk.crash.CrashHandler;
import com.oblalor.gatsdk.util.BLog;

/**
 * Entry of the crash and usage collector: records the app key, starts the collectors and puts
 * the crash handler in place.
 */
public class GatSDK {

    private static boolean sInited;

    public static synchronized void init(Application application, String appKey) {
        if (sInited || application == null) {
            return;
        }
        sInited = true;
        GatSDKConfig.APP_KEY = appKey;
        PackageCollector.init(application);
        DeviceCollector.init(application);
        ActivityCollector.init(application);
        ProcessCollector.init(application);
        BackendThread.init(application);
        new CrashHandler(application);
        BLog.i("GatSDK init, appKey=" + appKey);
    }
}
