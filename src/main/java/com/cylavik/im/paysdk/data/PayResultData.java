/*
 * Holds a result code, a message and a nested ResultInfo detail.
 */
package com.cylavik.im.paysdk.data;

public class PayResultData {
    public int resultCode;
    public String resultMsg;
    public ResultInfo resultInfo;
}
