// Stand-in for the one-key login SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package auth.net.http;

import java.util.HashMap;

import prileLix.srsZKR.srsZKR.error.ErrorCodes;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;

/**
 * Client of the one-key verification server. That server is not part of this app, so every
 * request fails at once: the callback gets onFailure with a network error.
 */
public class HttpClient {

    private static final HttpClient INSTANCE = new HttpClient();

    /** Result of one request. */
    public abstract static class HttpCallback<T> {
        public abstract void onSuccess(T result);

        public abstract void onFailure(SecVerifyException e);
    }

    protected HttpClient() {
    }

    public static HttpClient getInstance(boolean encrypted) {
        return INSTANCE;
    }

    public void post(HashMap params, String url, HttpCallback callback) {
        post(params, url, false, callback);
    }

    public void post(HashMap params, String url, boolean flag, HttpCallback callback) {
        if (callback != null) {
            callback.onFailure(new SecVerifyException(ErrorCodes.C_NETWORK_ERROR));
        }
    }

    public void postWithFlag(HashMap params, String url, boolean flag, HttpCallback callback) {
        post(params, url, flag, callback);
    }
}
