/*
 * Monitor track with the category "weixin". STATUS lists outcomes in groups: server or environment
 * checks, launches of the app or mini program, pay callback results, and returns without a
 * callback. report creates the track, writes all its parameters and commits it in one call.
 */
package com.torsavex.awesome.pay.sdk.track.monitor;

import android.app.Activity;

public class WeixinMonitorTrack extends BaseMonitorTrack {

    /**
     * Each constant holds the string sent as the "status" parameter.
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
     * Read by getStatus2 when parameters are written, so changing it after defaultIfNull does not
     * change the value already put.
     */
    public STATUS status;
    public String appData;

    public WeixinMonitorTrack(Activity activity, STATUS status, String appData) {
        super(activity);
        this.status = status;
        this.appData = appData;
    }

    @Override
    String getCategory() {
        return "weixin";
    }

    @Override
    String getStatus2() {
        // A null status is reported as an empty string rather than failing.
        return status == null ? "" : status.getStatus();
    }

    @Override
    String getAppData() {
        return appData == null ? "" : appData;
    }

    /**
     * 微信埋点
     * @param appData 为空时上报 ""
     */
    public static void report(final Activity activity, final String requestSn, final STATUS status, final String appData, final String payMode) {
        // The order matters: the status and appData must be set, then parameters are written, then
        // commit runs last so it sees them.
        WeixinMonitorTrack track = new WeixinMonitorTrack(activity, status, appData);
        track.defaultIfNull(requestSn, payMode);
        track.commit();
    }
}
