package com.cylavik.im.paysdk.model.bean;

/**
 * 网络请求：获取各种信息
 */
public class PayModelReqData extends BaseReqData {
    /** 终端 */
    public String terminalType;
    /** SDK版本号 */
    public String sdkVersion;
}
