// Stand-in for the com.network.base HTTP library: the client that would send requests. This
// stand-in talks to no server; every request is answered as a network failure.
package com.network.base.http;

import java.util.HashMap;
import java.util.Map;

public class BaseClient {
    private Map<String, String> headers = new HashMap<>();

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers == null ? new HashMap<String, String>() : headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void execute(BaseRequest request, BaseNetworkController.ResponseCallback callback) {
        if (callback != null) {
            callback.onFailure(BaseProtocol.ERROR_NETWORK);
        }
    }
}
