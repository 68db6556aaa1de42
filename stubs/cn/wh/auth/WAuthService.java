// Stand-in for the CTID network identity SDK (cn.wh.auth): the real service hands the request to
// the separate certification app, which answers by relaunching the caller. This build has no such
// app to talk to, so a request is never sent: getAuthFromIntent gets no answer, and getAuthResult
// answers at once through its callback that the service is not available.
package cn.wh.auth;

import android.app.Activity;

import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

public class WAuthService {

    /** The result code of the stand-in's answer: not one of the SDK's "C..." codes. */
    public static final String NOT_AVAILABLE_CODE = "-1";

    private final Activity activity;
    private final WParams params;

    public WAuthService(Activity activity, WParams params) {
        this.activity = activity;
        this.params = params;
    }

    /**
     * Asks the certification app for an authorization; the stand-in sends nothing.
     */
    public void getAuthFromIntent() {
    }

    /**
     * Asks for an authorization and answers through the callback (written from its caller
     * LoginImplCyberIdentity). With no certification app to ask, it answers at once that the service
     * is not available: a failure code that is none of the SDK's own, and no auth data.
     */
    public void getAuthResult(OnCallBack callBack) {
        if (callBack != null) {
            callBack.onResult(new Result(NOT_AVAILABLE_CODE, "not available", null));
        }
    }
}
