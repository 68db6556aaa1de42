package com.veldevia.proxy.yjyz.callback;

import com.veldevia.proxy.yjyz.callback.resultcallback.Callback;

/**
 * Lets a caller fill in the handlers of a fresh Callback before the request starts.
 */
public interface ResultCallback<T> {
    void register(Callback callback);
}
