// Stand-in for the MobTech FlyVerify one-key login SDK (cn.fly.verify), written from its callers
// LoginImplMob, LoginImplBindMob, LoginImplMultiCustom and LoginImplMultiCustomV1/V2. One-key
// login is not available here: the number prefetch and the login both fail at once through their
// callback (code -1, "not available"), so the callers take their non-7000 / non-6000 failure path.
package cn.fly.verify;

import cn.fly.verify.common.callback.OperationCallback;
import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.pure.entity.PreVerifyResult;
import cn.fly.verify.pure.entity.VerifyResult;

public class FlyVerify {

    public static final int NOT_AVAILABLE_CODE = -1;
    private static final String NOT_AVAILABLE = "one-key login not available";

    private FlyVerify() {
    }

    /**
     * The user's answer to the privacy policy; nothing is sent.
     */
    public static void submitPolicyGrantResult(boolean granted) {
    }

    public static void setPreVerifyTimeout(long timeoutMs) {
    }

    /**
     * Prefetches the masked phone number; fails at once.
     */
    public static void preVerify(OperationCallback<PreVerifyResult> callback, boolean flag) {
        if (callback != null) {
            callback.onFailure(new VerifyException(NOT_AVAILABLE_CODE, NOT_AVAILABLE));
        }
    }

    /**
     * Asks for the login token; fails at once.
     */
    public static void verify(OperationCallback<VerifyResult> callback) {
        if (callback != null) {
            callback.onFailure(new VerifyException(NOT_AVAILABLE_CODE, NOT_AVAILABLE));
        }
    }
}
