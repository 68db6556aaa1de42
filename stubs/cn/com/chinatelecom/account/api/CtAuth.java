// Stand-in for the China Telecom one-key login SDK: one-key login is not available here; every request is answered
// at once with a failure result ({"result":-8001,"msg":...}, never the SDK's success 0).
package cn.com.chinatelecom.account.api;

import android.content.Context;

public class CtAuth {
    public static final int RESULT_NOT_AVAILABLE = -8001;
    private static final CtAuth INSTANCE = new CtAuth();

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret, Object logger) {
    }

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        fail(listener);
    }

    public void requestPreCode(CtSetting setting, ResultListener listener) {
        fail(listener);
    }

    public void requestLogin(String accessCode, CtSetting setting, ResultListener listener) {
        fail(listener);
    }

    static void fail(ResultListener listener) {
        if (listener != null) {
            listener.onResult("{\"result\":" + RESULT_NOT_AVAILABLE + ",\"msg\":\"one-key login not available\"}");
        }
    }
}
