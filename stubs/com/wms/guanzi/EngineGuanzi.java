// Stand-in for the Guanzi banknote detection SDK: the scanning device and its engine are not
// available here; start() answers the listener at once with a failed result (-1).
package com.wms.guanzi;

import android.content.Context;

public class EngineGuanzi {
    public static final int RESULT_FAILED = -1;
    private static int maxTimes;

    public static void init(Context context, String appId) {
    }

    public static void setMaxTimes(int times) {
        maxTimes = times;
    }

    public static void start(Context context, IMPRMBDetectFinishListener listener) {
        if (listener != null) {
            listener.detectFinish(RESULT_FAILED);
        }
    }
}
