/*
 * Generic reply envelope: code, message, type and a typed data payload.
 */
package com.cylavik.im.paysdk.model.bean;

/**
 * 网络响应数据Bean的基类
 */

public class BaseRespData<T> {
    public int code;
    public String message;
    public String type;
    public T data;
}
