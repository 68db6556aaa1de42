// Stand-in for the one-key login SDK's proxy (the first commit holds part of it), written from its callers in the app.
package com.veldevia.proxy.yjyz.callback.resultcallback;

import com.veldevia.proxy.yjyz.exception.YJYZException;

/**
 * Handler for a failed request.
 */
public interface ErrorCallback {
    void handle(YJYZException e);
}
