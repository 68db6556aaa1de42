/*
 * Returns an access token, from TokenStore's cache unless a fresh one is demanded or none is
 * stored, in which case a new VerifyCore fetches it on a background thread through a
 * CacheResultCallback.
 */
package auth.core;

import android.text.TextUtils;

import auth.device.TokenStore;
import auth.log.Logger2;

/**
 * 获取token
 */
public class TokenGainer {

    public void getToken(boolean fresh, final Callback2<String> callback) {
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "TokenGainer", "getToken",
                "force: " + fresh);

        String savedToken = TokenStore.getToken();
        // 没有使用缓存  || 没有缓存token，则去网络请求
        if (fresh || TextUtils.isEmpty(savedToken)) {
            Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "TokenGainer", "getToken",
                    "Obtain token from server");
            VerifyCore core = new VerifyCore();
            core.requestToken(new CacheResultCallback(this, callback));
        } else {
            // 返回缓存token
            Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "TokenGainer", "getToken",
                    "Use cached token");
            // This path calls back synchronously on the caller's thread, unlike the network path.
            callback.onResult(savedToken);
        }
    }
}
