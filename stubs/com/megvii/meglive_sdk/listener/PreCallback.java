// Stand-in for the Megvii MegLive face-verification SDK: result of preparing a detection.
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    void onPreFinish(String token, int errorCode, String errorMessage);
}
