package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.NormalResponse;

public class QueryQrCodeStatusAction {
    /** Asks whether a QR code bill was paid. */
    public static class Request extends BaseRequest {
        public String billNo;
        public String billDate;
        public String billsMID;
        public String billsTID;

        @Override
        public String getTxnCode() {
            return "81010002";
        }
    }



    /**
     * All fields are optional strings filled by Gson. Any field missing from the reply is left
     * null.
     */
    public static class Response extends NormalResponse {

        public String totalAmount;      //交易总金额
        public String pAccount;        //主账号
        public String authNo;          //授权码
        public String termId;         //终端号
        public String refId;          //系统参考号
        public String merchantOrderId; //商户订单号
        public String voucherNo;      //系统流水号
        public String batchNo;        //批次号
        public String targetSys;      //目标系统
        public String payDetails;      //支付平台明细
        public String voucherTime;     //交易时间
        public String liqDate;         //清算日期
        public String voucherDate;     //交易日期
        /**
         * The status codes listed here are compared as strings. A code outside this list reaches
         * the caller unchanged, so callers need a default branch.
         */
        public String transactionStatus; //交易状态 71：SUCCESS 98：ERROR 99：FAILURE 97：SCANNING（未取到码） （可能缺少FAILED参考PayAction）
        public String transactionCode;
        public String billStatus;        //账单状态 "支付/全额退款/部分退款/已冲正/已撤销",
        public String billsMID;          //消费企业代码
        public String billsMercName;     //消费企业名
        public String billsTID;          //消费企业终端号
        public String userId;            //用户ID
        public String merchantId;        //商户号
        public String payTime;           //支付时间
    }
}
