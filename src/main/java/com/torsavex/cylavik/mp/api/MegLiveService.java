/*
 * Declares the face-liveness checks: two ways to start with a FragmentActivity, one without, and a
 * verified-state check.
 */
package com.torsavex.cylavik.mp.api;

import androidx.fragment.app.FragmentActivity;

import com.torsavex.galaxy.common.base.Service;

/**
 * 活体检测服务
 */
public interface MegLiveService extends Service {

    void startFaceVerify(FragmentActivity activity, String callBackUrl, String verifyToken, String metaInfo);

    void startFaceLive(FragmentActivity activity, String appId, String redirectUrl, String verifyToken,
        String metaInfo, MegLiveCallback callback);

    void startLiveCheck(String appId, String redirectUrl, String meta, int width, int height, String type);

    boolean isFaceVerified(String extra);

    /**
     * 活体检测结果回调
     */
    interface MegLiveCallback {
        /**
         * Receives a native flag, an index, a data string and an extra string from startFaceLive.
         */
        void onCallback(boolean isNative, int index, String data, String extra);
    }
}
