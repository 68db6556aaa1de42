/*
 * Handles the access-token response for an AccessTokenTask: it hands the token or the error to the
 * task's callback and, in both cases, asks the owning VerifyCore to start the pv task if none is
 * running.
 */
package auth.core;

import java.util.HashMap;

import auth.device.DeviceInfo;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import auth.log.Logger2;
import auth.net.http.HttpClient;
import util.text.StringUtils2;

/**
 * 获取token请求回调
 */
class TokenCallback extends HttpClient.HttpCallback<HashMap> {
    final AccessTokenTask owner;

    TokenCallback(AccessTokenTask task) {
        this.owner = task;
    }

    @Override
    public void onSuccess(HashMap map) {
        // 日志中不输出token
        HashMap logged = new HashMap(map);
        // Removing the key from a copy keeps the token out of the log line while the original map
        // still carries it to the caller.
        logged.remove("token");
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "VerifyCore", "getAccessToken",
                StringUtils2.startBuilder("Get token success: ")
                        .append(this.owner.core.serializer.serialize(logged)).toString());
        // A missing key yields null, which is passed on unchanged as the result.
        String token = (String) map.get("token");
        this.owner.callback.onResult(token);
        this.owner.core.startIfNeeded();
    }

    @Override
    public void onFailure(SecVerifyException se) {
        Logger2.getLogger().log(se, "[SecVerify][%s][%s] ==>%s", new Object[]{"VerifyCore", "getToken",
                StringUtils2.startBuilder("Get token failed: ")
                        .append(DeviceInfo.describeError(se)).toString()});
        this.owner.callback.onError(se);
        // Also queues an error log through the handler, with code and detail taken from the
        // exception.
        VerifyHandler.getInstance()
                .postLog("getToken", true, DeviceInfo.getErrorCode(se),
                        DeviceInfo.getErrorDetail(se));
        this.owner.core.startIfNeeded();
    }

}
