// Stand-in for the com.network.base HTTP library: a request's address and parameters.
package com.network.base.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseRequest {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest put(String key, Object value) {
        params.put(key, value == null ? null : String.valueOf(value));
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
