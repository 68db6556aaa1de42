/*
 * Enumerates the error kinds used when building ProjectException; each pairs a numeric code with a
 * message prefix, and ProjectException reads both when it is constructed from one of these
 * constants.
 */
package com.torsavex.awesome.gzflexbox.exception;

/**
 * Description: 异常类
 */
public enum ProjectError {

    /**
     * 未初始化
     */
    E_NOT_INIT(1001, "GZFlexBox not init! please invoke init first! "),

    /**
     * 数字转换异常
     */
    E_NUMBER_FORMAT(1002, "Number Format Exception，please check your value! "),

    /**
     * 缺少资源文件
     */
    E_MISSING_RESOURCE_ERROR(1003, "missing resource "),

    /**
     * 表达式错误
     */
    E_EXPRESSION_ERROR(1004, "expression error "),

    /**
     * 其他错误
     */
    E_OTHER_ERROR(1005, "other error "),

    /**
     * 网络错误
     */
    E_NETWORK_ERROR(1006, "network error"),

    ;

    /**
     * 全局统一异常
     */
    public static final int COMMON_ERROR = -1;

    /**
     * 错误码
     */
    private int code;

    /**
     * 错误信息
     */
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
     * Enum constants are single shared instances, so this changes the code seen by every later
     * user of the constant, not only the current report.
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
