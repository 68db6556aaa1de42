// Stand-in for the one-key login SDK's proxy (the first commit holds part of it), written from its callers in the app.
package com.veldevia.proxy.yjyz.callback.resultcallback;

/**
 * The handlers of a Callback, taken once when the request starts.
 */
public class CallBackWrapper {
    public final CompleteCallback onComplete;
    public final ErrorCallback onError;

    public CallBackWrapper(Callback callback) {
        this.onComplete = callback.onComplete;
        this.onError = callback.onError;
    }
}
