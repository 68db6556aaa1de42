// Stand-in for the Volcengine TTSDK (prirovio) AppLog wrapper: one in-memory AppLog instance.
package com.prirovio.common.applog;

import com.bytedance.applog.IAppLogInstance;

public class AppLogWrapper {
    private static final IAppLogInstance sInstance = new IAppLogInstance.Local();

    public static IAppLogInstance getAppLogInstance() {
        return sInstance;
    }
}
