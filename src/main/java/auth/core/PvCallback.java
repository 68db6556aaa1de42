/*
 * Handles the pv report response: success only logs, and failure logs the error and clears
 * VerifyCore.running.
 */
package auth.core;

import java.util.HashMap;

import auth.device.DeviceInfo;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import auth.log.Logger2;
import auth.net.http.HttpClient;
import util.text.StringUtils2;

/**
 * pv上报回调处理
 */
class PvCallback extends HttpClient.HttpCallback<HashMap> {
    final PvTask core;

    PvCallback(PvTask task) {
        this.core = task;
    }

    @Override
    public void onSuccess(HashMap rspHashMap) {
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "VerifyCore", "pv", "pv success: ");
    }

    @Override
    public void onFailure(SecVerifyException se) {
        Logger2.getLogger().log(se, "[SecVerify][%s][%s] ==>%s", new Object[]{"VerifyCore", "pv",
                StringUtils2.startBuilder("pv failed: ").append(DeviceInfo.describeError(se))
                        .toString()});
        // Clearing the shared flag lets a later VerifyCore.startIfNeeded call launch a new PvTask;
        // while it is true that method starts nothing.
        VerifyCore.running = false;
    }
}
