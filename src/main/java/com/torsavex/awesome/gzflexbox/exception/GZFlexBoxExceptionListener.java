package com.torsavex.awesome.gzflexbox.exception;

import java.util.Map;

/**
 * 异常监听类
 */
public abstract class GZFlexBoxExceptionListener {

    /**
     * post异常，用于内部调用
     * @param exceptionType  8001:throws exception ; 8002:try catch exception
     * @param code   异常状态码
     * @param message 异常信息
     * @param errorInfo 异常信息（包含异常堆栈、SDK版本号等）
     */
    public void postError(int exceptionType, int code, String message, Map<String, String> errorInfo) {
        onError(exceptionType, code, message, errorInfo);
    }

    /**
     * 异常监听接口
     * @param exceptionType 8001:throws exception ; 8002:try catch exception
     * @param code 异常状态码
     * @param message 异常信息
     * @param errorInfo 异常信息（包含异常堆栈、SDK版本号等）
     */
    public abstract void onError(int exceptionType, int code, String message, Map<String, String> errorInfo);
}
