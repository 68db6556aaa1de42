package com.torsavex.awesome.uc;

import java.util.HashMap;
import java.util.Map;

/**
 * Result a login flow posts to its observer: the result code, the request it answers and an
 * optional extra. Login reuses one instance per flow and resets code to -1 when cleared.
 */
public class Response {
    public int code = -1;
    public Request request;
    public Extra extra;

    /**
     * Extra key/value detail of a result, e.g. ("guard" + code, message).
     */
    public static class Extra {
        public final Map<String, String> params = new HashMap<>();

        public Extra(String key, String value) {
            params.put(key, value);
        }
    }
}
