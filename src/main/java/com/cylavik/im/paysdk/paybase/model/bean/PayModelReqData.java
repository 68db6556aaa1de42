package com.cylavik.im.paysdk.paybase.model.bean;

/**
 * Request for available pay modes, identified by SDK version and terminal type.
 */
public class PayModelReqData extends BaseReqData {
    public String sdkVersion;           //版本号（客户端版本号）
    public String terminalType;         // 终端类型 android ios
}
