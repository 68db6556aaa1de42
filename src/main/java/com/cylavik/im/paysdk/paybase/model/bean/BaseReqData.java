/*
 * Base for request bodies; subclasses inherit requestSn and add their own fields.
 */
package com.cylavik.im.paysdk.paybase.model.bean;

public class BaseReqData {
    public String requestSn;
}
