/*
 * Generic response envelope holding a success flag, numeric code, message and typed payload.
 */
package com.torsavex.awesome.apm.model;

import java.io.Serializable;

public class CommonResult<T> implements Serializable {
    public boolean success;
    public int code;
    public String message;
    public T data;
}
