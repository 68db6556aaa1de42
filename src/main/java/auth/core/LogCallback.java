/*
 * Handles the response to a log upload: success clears the logs kept in TokenStore, while failure
 * stores the request's "list" entry there as serialized text so that batch is kept.
 */
package auth.core;

import java.util.HashMap;

import auth.device.DeviceInfo;
import auth.device.TokenStore;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import auth.log.Logger2;
import auth.net.http.HttpClient;
import util.text.StringUtils2;

class LogCallback extends HttpClient.HttpCallback<HashMap> {
    final VerifyCore core;
    final HashMap params;

    LogCallback(VerifyCore verifyCore, HashMap hashMap) {
        this.core = verifyCore;
        this.params = hashMap;
    }

    @Override
    public void onSuccess(HashMap rspHashMap) {
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "VerifyCore", "log", "log success");
        // Passing null clears any previously saved logs once the upload has gone through.
        TokenStore.saveLogs(null);
    }

    @Override
    public void onFailure(SecVerifyException se) {
        Logger2.getLogger().log(se, "[SecVerify][%s][%s] ==>%s", new Object[]{"VerifyCore", "log",
                StringUtils2.startBuilder("log failed: ").append(DeviceInfo.describeError(se))
                        .toString()});
        try {
            // Serializes the batch from the params map this callback was built with, i.e. the
            // exact request that failed.
            TokenStore.saveLogs(this.core.serializer.serialize(this.params.get("list")));
        } catch (Throwable e) {
            TokenStore.saveLogs(null);
            Logger2.getLogger().log(e, "[SecVerify][%s][%s] ==>%s",
                    new Object[]{"VerifyCore", "log", "get log list fail "});
        }
    }
}
