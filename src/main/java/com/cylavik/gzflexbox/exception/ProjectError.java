/*
 * Error catalogue in which each constant pairs a numeric code with a message prefix that
 * ProjectException reads.
 */
package com.cylavik.gzflexbox.exception;

/**
 * 错误源配置.
 * 错误 code 定义，用于接收事件
 */
public enum ProjectError {
    /**
     * ===========     业务异常     ===========
     */
    E_NOT_INIT(1001, "GZFlexBox not init! please invoke init first! "),
    E_NUMBER_FORMAT(1002, "Number Format Exception，please check your value! "),
    E_MISSING_RESOURCE_ERROR(1003, "missing resource "),
    E_EXPRESSION_ERROR(1004, "expression error "),
    E_OTHER_ERROR(1005, "other error "),
    E_NETWORK_ERROR(1006, "network error"),;

    public static final int COMMON_ERROR = -1;
    private int code;
    private String message;

    ProjectError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Enum constants are single shared instances. setCode and setMessage therefore change the code
     * or message for every later use in the process, not for one error only.
     */
    public ProjectError setCode(int code) {
        this.code = code;
        return this;
    }

    public ProjectError setMessage(String message) {
        this.message = message;
        return this;
    }
}
