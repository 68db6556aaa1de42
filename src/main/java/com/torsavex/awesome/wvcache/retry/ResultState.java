/*
 * Lists the states a retry can be in, each pairing a lowercase name with a code from -1 to 2. Only
 * the code has a getter, while toString prints both.
 */
package com.torsavex.awesome.wvcache.retry;

/**
 * 接口调用重试管理器状态值
 *
 */
public enum ResultState {
    /** 默认值 */
    DEFAULT("default", -1),
    /** 禁用 */
    DISABLE("disable", 0),
    /** 正常 */
    ENABLE("enable", 1),
    /** 重试中 */
    RETRYING("retrying", 2);
    private final int statusCode;
    private final String status;

    ResultState(String statusValue, int code) {
        this.status = statusValue;
        this.statusCode = code;
    }
    public int getStatusCode(){
        return statusCode;
    }

    @Override
    public String toString() {
        return "ResultState{" +
                "statusCode=" + statusCode +
                ", status='" + status + '\'' +
                '}';
    }
}
