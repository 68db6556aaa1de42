package com.chinaums.mposplugin.model.param;

import com.chinaums.mposplugin.model.param.data.ResponseData;
import com.chinaums.mposplugin.model.param.data.ResponseExtra;

/**
 * 返回的数据报文
 */

public class ResponseParam {
    public String code;
    public String message;
    public String responseSignature;
    public String orderId;
    public String responseTime; // 响应时间戳
    public String signData;
    public String sub_code_platform; // 子码来源：APP、REMOTE、DEVICE
    /**
     * data and extra start as empty objects rather than null, so parsers can fill them in
     * directly.
     */
    public ResponseData data = new ResponseData();//响应体
    public transient ResponseData transInfo = data; // the parsers' name for data (same object)
    public transient ResponseData accountInfo = data; // the parsers' name for data where they set card data (same object)
    public transient ResponseData currentEnv = data; // the environment check's name for data, where it sets pluginType/environment/version (same object)
    public ResponseExtra extra = new ResponseExtra();//扩展数据
}
