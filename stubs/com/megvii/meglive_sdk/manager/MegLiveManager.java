// Stand-in for the Megvii MegLive face-verification SDK: face verification is not available here, so preparing and
// detecting both fail at once (error code -1, never the SDK's success code 1000).
package com.megvii.meglive_sdk.manager;

import android.content.Context;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {
    public static final int ERROR_NOT_AVAILABLE = -1;
    private static final MegLiveManager INSTANCE = new MegLiveManager();

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "stand-in";
    }

    public void setVerticalDetectionType(int type) {
    }

    public void preDetect(Context context, String bizToken, String language, String host, String modelPath,
                          PreCallback callback) {
        if (callback != null) {
            callback.onPreStart();
            callback.onPreFinish(bizToken, ERROR_NOT_AVAILABLE, "face verification not available");
        }
    }

    public void startDetect(DetectCallback callback) {
        if (callback != null) {
            callback.onDetectFinish(null, ERROR_NOT_AVAILABLE, "face verification not available", null);
        }
    }
}
