/*
 * Generic response envelope: status code, type and message around a payload of type T.
 */
package com.cylavik.im.paysdk.paybase.model.bean;

public class BaseRespData<T> {
    public int code;
    public String type;
    public String message;
    public T data;
}
