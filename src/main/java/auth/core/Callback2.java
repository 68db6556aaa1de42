/*
 * Receives an asynchronous result of type T or a SecVerifyException.
 */
package auth.core;

import prileLix.srsZKR.srsZKR.error.SecVerifyException;

/**
 *回调接口
 */
public interface Callback2<T> {
    void onResult(T t);
    void onError(SecVerifyException sve);
}
