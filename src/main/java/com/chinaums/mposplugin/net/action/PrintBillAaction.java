/*
 * Defines the request and response bodies for fetching an order's sales slip to print. The Request
 * adds the order ids, employee and slip format to BaseRequest's fields and names a fixed
 * transaction code through getTxnCode. The Response holds the reply as flat string fields plus a
 * list of detail records.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.model.TransactionDetailResultInfo;
import com.chinaums.mposplugin.net.base.NormalResponse;

import java.util.List;

/**
 * Holds no state of its own and only groups the nested Request and Response under one name.
 */
public class PrintBillAaction {
    /** Asks for the sales slip of an order to print. */
    public static class Request extends BaseRequest {
        /**
         * orderId and merOrderId are sent as given, and nothing in this class requires either one
         * or checks that both refer to the same order.
         */
        public String orderId;
        public String merOrderId;
        public String employee;
        public String signFormat;

        @Override
        public String getTxnCode() {
            // Several other requests in this package, such as the book-order and order-info
            // requests, return this same code, so equal codes do not mean equal request bodies.
            return "81010002";
        }
    }


    /**
     * Every field is a String, counts and amounts included, so callers must parse totalAmount or
     * totalCount themselves, and a field that is never assigned stays null.
     */
    public static class Response extends NormalResponse {
        /**
         * May be null, which toString prints as null, while an empty list prints as [].
         */
        public List<TransactionDetailResultInfo> details;
        public String pageNo;                  //页码
        public String totalAmount;          //交易总金额
        public String totalCount;           //总笔数
        public String resOrderCount;           //应答交易笔数
        public String orderId;                 //订单号
        public String memo;                    //缴费单位
        /**
         * Under Gson's default naming the field name is the key matched, so renaming it would
         * change which key is read.
         */
        public String rESULT;                 //返回码
        public String amount;           //交易金额
        public String voucherDate;             //系统流水日期
        public String acqNo;                   //收单机构号
        public String totalAmountSuccess;   //成功总金额
        public String totalCountSuccess;    //成功总笔数
        public String authNo;                  //授权码
        public String currencyCode;           //币种
        public String termId;                 //终端号
        public String refId;                  //系统参考号
        public String serviceCode;             //服务点条件码
        public String userActionId;           //用户自定义订单号
        public String elcvoucherPictureUrl;    //电子小票地址
        public String cardType;                //卡类型
        public String liqDate;                //清算日期
        public String merchantId;           //商户代码
        public String batchNo;            //批次号
        public String billsMID;           //消费企业代码
        public String billsTID;           //消费企业终端号
        public String industryInfo;             //行业信息
        public String processCode;            //交易处理码
        public String operType;               //操作类型
        public String voucherNo;             //系统流水号
        public String txnType;                 //交易类型
        public String dealDate;            //交易发生时间
        public String icCardData;          //IC卡55域信息
        public String expireDate;             //卡有效期
        public String issBankName;           //发卡机构名称
        public String customerId;            //用户号
        public String billsMercName;              //消费企业名
        public String pAccount;           //主账号
        public String icCardDataKsn;       //IC卡55域信息序列号
        public String voucherTime;             //系统流水时间
        public String issNo;                  //发卡机构号
        public String paperSalesSlipDetail;   // 存储实体化销售单的省份信息



        @Override
        public String toString() {
            // String concatenation turns null fields into the text null, so an unset orderId shows
            // as orderId='null'. A newline before refId, dealDate, icCardData, totalAmountSuccess
            // and paperSalesSlipDetail splits the output into six lines, and details is printed
            // through List.toString. elcvoucherPictureUrl is the one field not printed, so a new
            // field appears only if it is added here too.
            return "Response{" +
                    "orderId='" + orderId + '\'' +
                    ", memo='" + memo + '\'' +
                    ", currencyCode='" + currencyCode + '\'' +
                    ", merchantId='" + merchantId + '\'' +
                    ", operType='" + operType + '\'' +
                    ", issBankName='" + issBankName + '\'' +
                    ", authNo='" + authNo + '\'' +
                    ", cardType='" + cardType + '\'' +
                    ", billsMID='" + billsMID + '\'' +
                    ", txnType='" + txnType + '\'' +
                    "\n, refId='" + refId + '\'' +
                    ", batchNo='" + batchNo + '\'' +
                    ", liqDate='" + liqDate + '\'' +
                    ", billsTID='" + billsTID + '\'' +
                    ", pAccount='" + pAccount + '\'' +
                    ", amount='" + amount + '\'' +
                    ", termId='" + termId + '\'' +
                    ", processCode='" + processCode + '\'' +
                    ", expireDate='" + expireDate + '\'' +
                    "\n, dealDate='" + dealDate + '\'' +
                    ", voucherNo='" + voucherNo + '\'' +
                    ", voucherTime='" + voucherTime + '\'' +
                    ", voucherDate='" + voucherDate + '\'' +
                    ", serviceCode='" + serviceCode + '\'' +
                    ", issNo='" + issNo + '\'' +
                    ", acqNo='" + acqNo + '\'' +
                    ", industryInfo='" + industryInfo + '\'' +
                    "\n, icCardData='" + icCardData + '\'' +
                    ", icCardDataKsn='" + icCardDataKsn + '\'' +
                    ", billsMercName='" + billsMercName + '\'' +
                    ", userActionId='" + userActionId + '\'' +
                    ", customerId='" + customerId + '\'' +
                    ", totalAmount='" + totalAmount + '\'' +
                    ", pageNo='" + pageNo + '\'' +
                    "\n, totalAmountSuccess='" + totalAmountSuccess + '\'' +
                    ", totalCountSuccess='" + totalCountSuccess + '\'' +
                    ", totalCount='" + totalCount + '\'' +
                    ", resOrderCount='" + resOrderCount + '\'' +
                    ", rESULT='" + rESULT + '\'' +
                    "\n, paperSalesSlipDetail='" + paperSalesSlipDetail + '\'' +
                    ", details=" + details +
                    '}';
        }
    }
}
