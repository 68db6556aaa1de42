/*
 * Entry point that starts background threads for the pv report, the token request and the init
 * request, and posts collected logs while VerifyImpl.enabled is true. The static running flag is
 * shared by all instances: startIfNeeded sets it and PvCallback clears it on failure.
 */
package auth.core;

import java.util.HashMap;

import app.bitmap.JsonSerializer;
import auth.log.Logger2;
import auth.net.http.HttpClient;
import util.text.StringUtils2;

/**
 * 初始化入口
 *
 */
public class VerifyCore {

    // 执行pv标志
    static boolean running;
    JsonSerializer serializer = new JsonSerializer();

    public void initAsync() {
        new Thread(new PvTask(this)).start();
    }
/**
 * 获取token
 */
    public void requestToken(final Callback2<String> callback) {
        new Thread(new AccessTokenTask(this, callback)).start();
    }

    /**
     * Starts a pv task only when none is marked running and a duid exists; setting the flag before
     * initAsync makes later token callbacks skip starting another task.
     */
    final void startIfNeeded() {
        if (!running && !ParamBuilder.SingletonHolder.INSTANCE.isDuidEmpty()) {
            running = true;
            initAsync();
        }
    }

    public void initWithCallback(final Callback2<HashMap> callback) {
        new Thread(new InitTask(this, callback)).start();
    }

    public void logCollect(String name, boolean isError, String code, String msg) {
        if (VerifyImpl.enabled) {
            HashMap paramMap = ParamBuilder.SingletonHolder.INSTANCE.buildLogParams(name, isError, code, msg);
            Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "VerifyCore", "logCollect",
                    StringUtils2.startBuilder("start logCollect with params")
                            .append(this.serializer.serialize(paramMap))
                            .toString());
            String url = ServerUrls.getBaseUrl(1) + "api/log";
            HttpClient.getInstance(false).post(paramMap, url, true,
                    new LogCallback(this, paramMap));
        }
    }
}
