package com.veldevia.proxy.yjyz.callback.resultcallback;

/**
 * Handler for a successful result.
 */
public interface CompleteCallback<R> {
    void handle(R result);
}
