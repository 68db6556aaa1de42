// Stand-in for the one-key login SDK's proxy (the first commit holds part of it), written from its callers in the app.
package com.veldevia.proxy.yjyz.callback.resultcallback;

/**
 * Handler for a successful result.
 */
public interface CompleteCallback<R> {
    void handle(R result);
}
