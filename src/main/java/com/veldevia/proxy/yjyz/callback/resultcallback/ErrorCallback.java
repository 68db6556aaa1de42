package com.veldevia.proxy.yjyz.callback.resultcallback;

import com.veldevia.proxy.yjyz.exception.YJYZException;

/**
 * Handler for a failed request.
 */
public interface ErrorCallback {
    void handle(YJYZException e);
}
