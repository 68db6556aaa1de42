/*
 * Wraps a response payload of type T in its single data field.
 */
package com.torsavex.awesome.apm.bean;

/**
 * 网络请求结果基类
 */
public class CommonResult<T> {

    public T data;

}
