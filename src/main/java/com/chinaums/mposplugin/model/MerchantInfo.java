package com.chinaums.mposplugin.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接入系统商户信息
 */
public class MerchantInfo {

    public String merchantName; //受理商户名
    public String merchantNo = "";  //商户编号
    public String terminalNo = "";  //终端号
    public String operatorNo = "";  //操作员号
    public List<Object> extras;
    /**
     * 商户自定义关键字, 常用于指定商户的一些属性.
     */
    public Map<String,String> extraParams= new HashMap<String, String>();

    /** 商户交易费率（此字段只接受百分比数字，默认为0时表示未启用费率机制）*/
    public String feeRate = "0";    //费率

    /**
     * Kept as a string like feeRate; "0" is the default value.
     */
    public String limit = "0";      //限额

    /**是否需要小票签购单同时签名*/
    public boolean signRequired = true;

    public boolean debugMode = false;       //测试模式
    public boolean offlineEnabled = false;  //脱机功能，true开启，false不开启
    public boolean printEnabled = false;    //打印功能，true开启，false不开启
    /**
     * Defaults to 0; nothing in this class enforces a range.
     */
    public int retryCount = 0;              //重试次数
    public String remark = "";              //备注

    /** Merchant config from the server (GetMerchantInfoAction): "1"/"0" flags and amounts as text. */
    public String secuityCode = "";
    public String merchantType = "";
    public String isSupportSignatureLess = "0";
    public String supportSignatureLessAmount = "0";
    public String paperSign = "0";
    public String freeSignFlag = "0";
    public String freeSignAmount = "0";
    public String paperSignFlag = "0";
    public String hideSignUrlFlag = "0";
    public List<VerifyElements> verifyElementsList;
    /** Verification element name -> value entered (or its isVaild flag) for the pay request. */
    public Map<String, String> verifyElementsMap = new HashMap<String, String>();

    /** QuickPass (qPassPayParams) flags. */
    public boolean isNeedPIN = true;
    public boolean isUseCDCVM = false;
    public boolean isUseBINA = false;
    public boolean isUseBINB = false;
    public int qpsLimit = 0;
}
