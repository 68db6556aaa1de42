// Stand-in for the one-key login SDK's proxy (the first commit holds part of it), written from its callers in the app.
package com.veldevia.proxy.yjyz.callback.resultcallback;

/**
 * Holds the handlers a caller registers for one request; either may stay null and is then skipped.
 */
public class Callback<R> {
    protected CompleteCallback<R> onComplete;
    protected ErrorCallback onError;

    public void onComplete(CompleteCallback<R> t) {
        this.onComplete = t;
    }

    public void onError(ErrorCallback t) {
        this.onError = t;
    }

    public CompleteCallback<R> getOnComplete() {
        return onComplete;
    }

    public ErrorCallback getOnError() {
        return onError;
    }
}
