package com.torsavex.awesome.uc;

import java.util.HashMap;
import java.util.Map;

/**
 * Result a login flow posts to its observer: the status code, the request it answers, an optional
 * extra (an error's code and description, or detail params) and an optional payload. Login reuses
 * one instance per flow and resets status to -1 when cleared.
 */
public class Response {
    /** Generic progress codes of a request and of a login, chosen apart from the flows' own codes. */
    public static final int RESPONSE_START_REQUEST = 12000;
    public static final int RESPONSE_FINISH_REQUEST = 12001;
    public static final int RESPONSE_REQUEST_ERROR = 12002;
    public static final int RESPONSE_REQUEST_CANCEL = 12003;
    public static final int RESPONSE_START_LOGIN = 12004;
    public static final int RESPONSE_LOGIN_ERROR = 12005;
    public static final int RESPONSE_LOGIN_CANCEL = 12006;
    public static final int STATUS_LOADING_START = 12007;
    public static final int STATUS_LOADING_END = 12008;

    /** WeChat login: authorization, login with the authorization code, binding a phone. */
    public static final int WEIXIN_AUTH_START = 23100;
    public static final int WEIXIN_AUTH_SUCCESS = 23101;
    public static final int WEIXIN_AUTH_FAILED = 23102;
    public static final int WEIXIN_AUTH_CANCEL = 23103;
    public static final int WEIXIN_LOGIN_START = 23200;
    public static final int WEIXIN_LOGIN_SUCCESS = 23201;
    public static final int WEIXIN_LOGIN_FAILED = 23202;
    public static final int WEIXIN_BIND_PHONE_START = 23301;
    public static final int WEIXIN_BIND_PHONE_FAILED = 23303;
    /** A request about the account's WeChat binding (the binding query, unbinding). */
    public static final int WEIXIN_REQUEST_START = 23500;
    public static final int WEIXIN_REQUEST_SUCCESS = 23501;
    public static final int WEIXIN_REQUEST_FAILED = 23502;

    public int status = -1;
    public Request request;
    public Extra extra;
    /** Payload of a result, e.g. the list of bindings. */
    public Object obj;

    /**
     * Extra detail of a result: a code and its description, e.g. ("guard" + code, message), and
     * optional params.
     */
    public static class Extra {
        public String code;
        public String description;
        public Map params = new HashMap<>();

        public Extra(String code, String description) {
            this.code = code;
            this.description = description;
        }
    }
}
