/*
 * Constants shared by the live SDK: preference file and key names, fixed app id and business line
 * pairs for four product variants, and integer codes for video call signalling and live business
 * messages. All are compile-time constants, so a changed value is only seen by classes compiled
 * against it again.
 */
package com.cylavik.im.livechat;

/**
 * sdk常量类，统一在该类声明
 */

public interface LiveSdkConstants {
    String SP_NAME = "live_config";
    String KEY_ENV = "live_env";
    String KEY_APP_ID = "live_app_id";
    String KEY_BUSSINESS_ID = "live_busssness_id";

    /**
     * Each nested interface pairs an app id with its business-line number.
     */
    interface HaoCheParamsB {
        int B_HAO_CHE_APP_ID = 3001;
        int B_HAO_CHE_BUSINESS_LINE = 1;
    }

    interface HaoCheParamsC {
        int C_HAO_CHE_APP_ID = 3003;
        int C_HAO_CHE_BUSINESS_LINE = 3;
    }

    interface NewCarParamsB {
        int B_NEW_CAR_APP_ID = 3002;
        int B_NEW_CAR_BUSINESS_LINE = 2;
    }

    interface NewCarParamsC {
        int C_NEW_CAR_APP_ID = 3004;
        int C_NEW_CAR_BUSINESS_LINE = 4;
    }

    //直播相关的消息type、content
    interface VIDEO_CALL_TYPE {
        int CALL = 0;
        int CANCEL = 1;
        int TIMEOUT_CANCEL = 2;
        int REJECT = 3;
        int ANSWER = 4;
        int HANG_UP = 5;
        int BUSY = 6;
        int ON_CALLING = 7;
        int ON_BEING_CALLING = 8;

        /**
         * The signalling codes run from 0 to 9, and the business codes start at 100.
         */
        int KEEPALIVE = 9; 

        int BIZ_CUSTOM = 100; // 自定义消息
        int BIZ_MESSAGE = 101; // 直播相关动作
    }
}
