/*
 * Declares the liveness-check contract: verify-type strings, a route path, result codes, a support
 * check per type, and two callback shapes. MegLiveEvent carries one status int.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

/**
 * 旷视活体检测
 */
public interface IMegLiveService extends Service {
    String VERIFY_TYPE_LIVE = "meglive";
    String VERIFY_TYPE_FLASH = "flash";
    String VERIFY_TYPE_STILL = "still";
    String PATH_FACE_MEGLIVE = "/face/meglive";

    /**
     * Only SUCCESS_CODE (1000) and ERROR_CODE_CANCEL (6000) are positive, so test for success with
     * equality to SUCCESS_CODE, not with a sign check.
     */
    int SUCCESS_CODE = 1000;
    int ERROR_CODE_PARAMS = -1001;
    int ERROR_CODE_PERMISSION = -1002;
    int ERROR_CODE_PRE_DETECT_FAILURE = -3001;
    int ERROR_CODE_PRE_DETECT_CANCEL = -3002;
    int ERROR_CODE_DETECT_FAILURE = -3003;
    int ERROR_CODE_DETECT_CANCEL = -3004;
    int ERROR_CODE_VERIFY_FAILURE = -4001;
    int ERROR_CODE_OTHER_CANCEL = -5001;
    int ERROR_CODE_CANCEL = 6000;
    int ERROR_CODE_BIZ_TOKEN = -2001;

    /**
     * 打开活体检测页面
     *
     */
    class MegLiveEvent {
        public int status;

        /**
         * Stores the status as given; status is one of the int codes above.
         */
        public MegLiveEvent(int status) {
            this.status = status;
        }
    }

    /**
     * 判断当前手机是否支持活体检测
     */
    boolean isFaceVerifySupported(String type);

    /**
     * 结果回调接口
     */
    interface SimpleResponseCallback {
        /**
         * @param requestSuccess 请求成功
         */
        void onResponse(boolean requestSuccess, String data);
    }


    /**
     * 结果回调接口
     */
    interface MegLiveCallback {
        /**
         * 人脸识别的回调
         *
         * @param code       code码
         * @param message    error message
         * @param verifyData 人脸检测得到的人脸数据
         */
        void onCallback(boolean isSuccess, int code, String message, String verifyData);
    }
}
