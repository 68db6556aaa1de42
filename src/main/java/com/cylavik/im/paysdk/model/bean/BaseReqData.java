/*
 * Base for request bodies; subclasses inherit its request serial string field.
 */
package com.cylavik.im.paysdk.model.bean;

/**
 * 网络请求相关Bean基类
 */

public class BaseReqData {
    public String requestSn;
}
