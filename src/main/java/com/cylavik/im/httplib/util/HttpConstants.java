/*
 * Error codes -1 to -4 mark failures detected on the client. They are negative, so they differ
 * from the positive HTTP status codes also passed to onFailure.
 */
package com.cylavik.im.httplib.util;

/**
 * @description: Http常量定义类
 */
public interface HttpConstants {

    interface ErrorCode {
        int HTTP_RESPONSE_BODY_NULL_ERROR = -1;
        int HTTP_RESPONSE_NULL_ERROR = -2;
        int HTTP_REQUEST_EXECUTE_ERROR = -3;
        int HTTP_REQUEST_API_METHOD_PARSE_ERROR = -4;
    }

    interface ErrorMessage {

        String RESPONSE_BODY_NULL_ERROR = "网络异常，请稍后再试!";

        String RESPONSE_NULL_ERROR = "网络异常，请稍后再试!";

        String REQUEST_EXECUTE_ERROR = "网络异常，请稍后再试!";

        String API_METHOD_PARSE_ERROR = "系统出了点小问题!";
    }
}
