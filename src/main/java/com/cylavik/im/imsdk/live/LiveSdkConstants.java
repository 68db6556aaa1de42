/*
 * Shared constants for the live IM setup: stored keys and the store name, business line and app id
 * pairs for B and C sides of two products, and video call signal types. The values are plain
 * numbers and strings compared elsewhere, so changing one affects every reader of it.
 */
package com.cylavik.im.imsdk.live;

/**
 * 常量
 */
public interface LiveSdkConstants {
    // 保存在sp中的key
    String KEY_BUSINESS_UID = "live_business_uid";
    String KEY_BUSINESS_USER_NAME = "live_business_user_name";
    String KEY_ENV = "live_env";
    String KEY_DEV = "live_dev";
    String KEY_BUSSINESS_ID = "live_busssness_id";
    String KEY_APP_ID = "live_app_id";

    String SP_NAME = "live_config";

    /**
     * B端IM参数
     */
    interface HaoCheParamsB {
        int B_HAO_CHE_BUSINESS_LINE = 1;
        int B_HAO_CHE_APP_ID = 3001;
    }

    /**
     * C端IM参数
     */
    interface HaoCheParamsC {
        int C_HAO_CHE_BUSINESS_LINE = 3;
        int C_HAO_CHE_APP_ID = 3003;
    }

    /**
     * 新车B端IM参数
     */
    interface NewCarParamsB {
        int B_NEW_CAR_BUSINESS_LINE = 2;
        int B_NEW_CAR_APP_ID = 3002;
    }

    /**
     * 新车C端IM参数
     */
    interface NewCarParamsC {
        int C_NEW_CAR_BUSINESS_LINE = 4;
        int C_NEW_CAR_APP_ID = 3004;
    }

    /**
     * 视频通话type
     */
    interface VIDEO_CALL_TYPE {
        int CALL = 0; //发起通话
        int CANCEL = 1; //取消通话
        int TIMEOUT_CANCEL = 2; //超时未接听
        int REJECT = 3; //拒绝
        int ANSWER = 4; //接听
        int HANG_UP = 5; //挂断
        int BUSY = 6; //忙线中
        int ON_CALLING = 7; //通话中
        int ON_BEING_CALLING = 8; //正在被呼叫
        int KEEPALIVE = 9; //保活

        /**
         * Business types start at 100, apart from the call signal types 0 to 9 above.
         */
        int BIZ_CUSTOM = 100;
        int BIZ_MESSAGE = 101; //业务消息
    }
}
