/*
 * The only field, data, carries the payload typed by T.
 */
package com.cylavik.apm.bean;

/**
 * 网络请求结果基类
 */
public class CommonResult<T> {

    public T data;
}
