// Stand-in for the MobTech FlyVerify one-key login SDK (cn.fly.verify): the result callback of
// preVerify and verify, written from its callers (LoginImplMob and the others implement it as an
// interface with onComplete and onFailure).
package cn.fly.verify.common.callback;

import cn.fly.verify.common.exception.VerifyException;

public interface OperationCallback<T> {

    void onComplete(T data);

    void onFailure(VerifyException exception);
}
