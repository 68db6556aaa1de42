/*
 * Generic response envelope: success flag, numeric code, message and typed data payload.
 */
package com.syvetec.android.apm_common_monitor;

public class CommonResult<T> {
    public boolean success;
    public int code;
    public String message;
    public T data;
}
