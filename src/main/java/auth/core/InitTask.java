/*
 * Background task that builds the init parameters, logs them as serialized text and posts them to
 * the init endpoint, with an InitCallback built on this task receiving the HTTP outcome.
 */
package auth.core;

import java.util.HashMap;

import auth.log.Logger2;
import auth.net.http.HttpClient;
import util.text.StringUtils2;

/**
 * 初始化请求任务
 *
 */
class InitTask implements Runnable {
    final VerifyCore core;
    final Callback2 callback;

    InitTask(VerifyCore verifyCore, Callback2 callback2) {
        this.core = verifyCore;
        this.callback = callback2;
    }

    @Override
    public void run() {
        HashMap para = ParamBuilder.SingletonHolder.INSTANCE.buildInitParams();
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "VerifyCore", "init",
                StringUtils2.startBuilder("start init with params")
                        .append(core.serializer.serialize(para))
                        .toString());
        // The base has already passed through withTrailingSlash, which is why the relative path
        // starts without a slash.
        String url = ServerUrls.getBaseUrl(1) + "api/initSec";
        // InitCallback gets this task, so it can reach both core and the caller's callback.
        HttpClient.getInstance(false).post(para, url, new InitCallback(this));
        ParamBuilder.SingletonHolder.INSTANCE.getDuid(false);
    }
}
