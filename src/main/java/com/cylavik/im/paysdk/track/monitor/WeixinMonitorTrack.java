/*
 * Records a single step of one payment app's flow as a monitor event. report builds a track with a
 * status and app data, fills the shared monitor params, and hands it to asyncCommit.
 */
package com.cylavik.im.paysdk.track.monitor;

import android.app.Activity;

public class WeixinMonitorTrack extends BaseMonitorTrack {

    /**
     * These public fields may be null; the getters below turn null into "".
     */
    public STATUS status;
    public String appData;

    public WeixinMonitorTrack(Activity activity, STATUS status, String appData) {
        super(activity);
        this.status = status;
        this.appData = appData;
    }

    @Override
    String getStatus2() {
        // A null status is sent as an empty string rather than failing.
        return status == null ? "" : status.getStatus();
    }

    @Override
    String getAppData() {
        return appData == null ? "" : appData;
    }

    @Override
    String getCategory() {
        // Fixed category string sent as "category" for every status of this track.
        return "weixin";
    }

    /**
     * Each constant's string is the value reported as "status"; changing a string changes what is
     * recorded.
     */
    public enum STATUS {
        SERVER_RESPONSE_ERROR("weixin_server_response_error"),
        NOT_INSTALLED("weixin_not_installed"),
        VERSION_INVALID("weixin_version_invalid"),
        REGISTER_FAIL("weixin_register_fail"),
        APP_LAUNCH_FAIL("weixin_app_launch_fail"),
        APP_LAUNCH_SUCCESS("weixin_app_launch_success"),
        MINIPROGRAM_LAUNCH_FAIL("weixin_miniprogram_launch_fail"),
        MINIPROGRAM_LAUNCH_SUCCESS("weixin_miniprogram_launch_success"),
        CALLBACK_PAY_SUCCESS("weixin_callback_pay_success"),
        CALLBACK_PAY_FAIL("weixin_callback_pay_fail"),
        CALLBACK_PAY_CANCEL("weixin_callback_pay_cancel"),
        CALLBACK_MINIPROGRAM("weixin_callback_miniprogram"),
        NO_CALLBACK_USER_BACK("weixin_no_callback_user_back"),
        MINIPROGRAM_BACK("weixin_miniprogram_back"),
        NO_CALLBACK_NO_USER_BACK("weixin_no_callback_no_user_back");

        private final String status;

        STATUS(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Each call builds a new track, so no state carries over between reports; params must be
     * filled before the commit.
     */
    public static void report(Activity activity, String requestSn, STATUS status, String appData, String orderInfo){
       WeixinMonitorTrack weixinMonitorTrack = new WeixinMonitorTrack(activity, status, appData);
       weixinMonitorTrack.reportMonitorParams(requestSn, orderInfo);
       weixinMonitorTrack.asyncCommit();

    }

}
