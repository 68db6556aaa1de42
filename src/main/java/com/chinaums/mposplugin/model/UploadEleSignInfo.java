/*
 * Serializable record of one electronic-signature upload: order ids, signature image and check
 * values, sales slip, customer phone and retry settings, where the constructor picks the retry
 * delay from the query type.
 */
package com.chinaums.mposplugin.model;

import java.io.Serializable;
import java.util.List;

/**
 * 上传电签信息
 */
public class UploadEleSignInfo implements Serializable {

    public int requestCount;  //请求次数
    public String orderId; // 交易订单号
    public String orderState; // 交易请求ID
    public String notUpdateSignState;  //是否更新签名图片在服务器的状态
    public String phoneNumber;  // 顾客手机号
    public String needSendSms;  //是否发送短信 0-不发送
    public List<SignRemarkInfo> remarks; //订单金额、账号等字段备注
    public String operationType; //操作类型
    public int type = 0; //查询方式，决定重试的延时时间
    public String signAndRandomNumMD5Data;  // 签名、随机数MD5加密后的密文
    public String signData;
    public String signFile; // 签名图片 Base64编码
    public String verifySignNumber;   // 签名校验信息
    public String salesSlip; //签购单
    /**
     * Only the int constructor with a type other than 0 or 2 keeps this initial 1; the no-arg
     * constructor and type 0 set 10000, and type 2 sets 5000.
     */
    public long retryDelay = 1; // 重试的延时时间
    public boolean hasSignPic;
    public boolean isDisable; //内部使用，查询电签中是否禁用

    public UploadEleSignInfo() {
        this.type = 0;
        this.retryDelay = 10000L;
    }
    public UploadEleSignInfo(int type) {
        this.type = type;
        if (type == 2) {
            retryDelay = 5000L;
        } else if (type == 0) {
            retryDelay = 10000L;
        }
    }
}
