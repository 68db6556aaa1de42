/*
 * Builds and asynchronously submits a monitoring record for an Alipay payment response. Each
 * record is tagged with the category "alipay", a status string taken from the nested enum, and
 * free-form app data. The static commitRecord helpers create the record, attach the request serial
 * and optionally a pay mode, then hand it to the inherited asyncCommit.
 */
package com.torsavex.awesome.pay.sdk.track.monitor;

import android.app.Activity;

/**
 * 支付宝响应埋点
 */
public class AliMonitorTrack extends BaseMonitorTrack {
    public STATUS status;

    public String appData;
    public AliMonitorTrack(Activity activity, STATUS status, String appData) {
        super(activity);
        this.status = status;
        this.appData = appData;
        // Called only after both fields are assigned, so anything it reads through getStatus2 or
        // getAppData sees the values passed in, not null.
        appendCommonParam();
    }

    public static void commitRecord(Activity activity, String requestSn, STATUS status, String appData) {
        AliMonitorTrack aliMonitorTrack = new AliMonitorTrack(activity, status, appData);
        aliMonitorTrack.setRequestSn(requestSn);
        aliMonitorTrack.asyncCommit();
    }

    public static void commitRecord(Activity activity, String requestSn, STATUS status, String app, String payMode) {
        AliMonitorTrack aliMonitorTrack = new AliMonitorTrack(activity, status, app);
        aliMonitorTrack.setRequestSn(requestSn);
        aliMonitorTrack.setPayMode(payMode);
        aliMonitorTrack.asyncCommit();
    }

    @Override
    String getCategory() {
        return "alipay";
    }

    @Override
    String getStatus2() {
        // A null status is reported as an empty string rather than causing a null dereference.
        return status == null ? "" : status.getStatus();
    }

    @Override
    String getAppData() {
        return appData == null ? "" : appData;
    }

    /**
     * Maps each Alipay outcome to the fixed string that getStatus2 reports.
     */
    public enum STATUS {
        SERVER_RESPONSE_ERROR("ali_server_response_error"),
        PAY_SUCCESS("pay_success"),
        PAY_CANCEL("pay_cancel"),
        PAY_FAIL("pay_fail");
        private final String status;
        STATUS(String status) {
            this.status = status;
        }
        public String getStatus() {
            return status;
        }
    }
}
