// Stand-in for the com.network.base HTTP library: the base of a feature's request controller.
package com.network.base.http;

import android.content.Context;

import java.util.Map;

public abstract class BaseNetworkController {
    private BaseClient baseClient = new BaseClient();
    private Context context;

    public interface DataCallback<T extends BaseProtocol> {
        void onSuccess(T result);

        void onFail(T errorData, int errorCode);
    }

    /**
     * Hands an answer, parsed into the given protocol, to the data callback.
     */
    public static class ResponseCallback {
        private final DataCallback callback;
        private final BaseProtocol protocol;

        public ResponseCallback(DataCallback callback, BaseProtocol protocol) {
            this.callback = callback;
            this.protocol = protocol;
        }

        @SuppressWarnings("unchecked")
        public void onResponse(String content) {
            if (callback == null) {
                return;
            }
            if (protocol.parseFromJSONProtocol(content)) {
                callback.onSuccess(protocol);
            } else {
                callback.onFail(protocol, BaseProtocol.ERROR_JSON);
            }
        }

        @SuppressWarnings("unchecked")
        public void onFailure(int errorCode) {
            if (callback != null) {
                callback.onFail(protocol, errorCode);
            }
        }
    }

    public void init(Context context) {
        this.context = context;
        baseClient = new BaseClient();
    }

    public Context getContext() {
        return context;
    }

    protected abstract Map<String, String> getDefaultHeader();

    public BaseRequest getDefaultBaseRequest(String url) {
        return new BaseRequest(url);
    }

    public BaseClient getBaseClient() {
        return baseClient;
    }

    public BaseClient getBaseClientWithHeader() {
        baseClient.setHeaders(getDefaultHeader());
        return baseClient;
    }
}
