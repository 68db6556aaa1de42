/*
 * Carries one card transaction's request settings and the SDK's result fields, and moves them
 * between Android components as a Parcelable. writeToParcel writes every field in a fixed sequence
 * and CREATOR.createFromParcel reads them back in that same sequence into a new instance, so the
 * two bodies must change together. Boolean flags travel as the strings "true"/"false" and are
 * restored with Boolean.valueOf, while payResponse is nested as its own Parcelable. Parcel
 * position follows the write sequence, not the order of the field declarations.
 */
package com.chinaums.mposplugin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chinaums.mposplugin.net.base.PayResponse;

import java.util.List;

/**
 * 交易参数
 */
public class TransactionInfo implements Parcelable {
    public int transactionType = 1; // 交易类型
    public String msgType; // 消息类型 STR_AUTH->授权交易, STR_SALSE->直接消费交易, STR_REFUND->退货交易, STR_VOID->撤销交易
    public String operator; // 收银员号
    public String memo; // 交易备注
    public String orgCode; // 接入方标识
    public String orderId; // 订单号[请求]
    public String orderState; // 订单号[状态]
    public String merOrderId; // 原交易订单号(撤销或退货必要项)
    /**
     * Kept in fen as a long and parcelled with writeLong/readLong, so 1234 means 12.34 yuan.
     */
    public long amount; // 交易金额(分)

    public String isNeedSign; // 是否获取签名
    public String title = ""; // 支付标题
    public String siginTitle = ""; // 签名标题
    public String hint = ""; // 提示信息
    public String authNo = ""; // 预授权码
    public String saleSlipFavorite = ""; // 商户签购单联数
    public String paperSign = ""; // 纸签:  0->表示不开启纸质签名，1->表示开启纸质签名
    public boolean isShowEVoucherPage = true; // 是否显示电子凭证映射页

    public boolean supportICCard = false; // 是否支持IC卡
    public boolean supportQpass = true; // 是否支持qpass 银联非接交易
    public boolean supportReversal = false; // 是否支持冲正请求
    public boolean isReprint = false; // 是否重打印
    public boolean isRevocation = false; // 是否退货
    /**
     * A text flag, not a boolean: it is parcelled as a plain string, unlike supportOffline beside
     * it, which goes through Boolean.toString.
     */
    public String onlineOfflineFlag = ""; // 在线/离线交易标志 0 表示在线交易，1 表示离线交易
    public boolean supportOffline = false; // 是否支持离线交易
    public boolean supportSaleSlip = false; // 是否支持微信离线交易打印优惠券等商户提供的信息

    /**--------------SDK返回值--------------*/
    public String cardNo = "";                   // 卡号
    /**
     * Nested with writeParcelable, which only accepts a Parcelable, so PayResponse has to
     * implement that interface.
     */
    public PayResponse payResponse;        // 交易应答 payResponse
    public String resultDesc;             // 交易应答说明
    public String balance = "";                  // 交易余额
    public String paySN; // 交易流水号
    public String merOrderDesc = "";             // 商品描述
    public String saleType = "";                 // 消费类型
    public String isSupportDebitCard = "";       // 是否支持借记卡
    public String hasSignPic = "";               // 是否有签名
    public String unsupportedCardType;    // 不支持的卡类型
    public String totalCount;             // 汇总总笔数
    public String totalAmount;            // 汇总总金额
    /**
     * Written with writeList and read back with readArrayList, so whatever List type is set here
     * returns as an ArrayList.
     */
    public List<String> paperSalesSlipDetails; // 签购单打印内容

    public String signFile; // 签名信息 进行BASE64编码
    public String signMobileNo;           // 签名手机号
    public String signEmailNo;            // 签名邮件
    public String verifySignNumber;       // 签名 和 机打签购单信息 使用 MD5 加密后, 取前32个字符
    public String signAndRandomNumMD5Data;// 签名 和 随机数 使用 MD5 加密后的密文
    public String resultFeatures;         // 交易附加信息, 用来记录商户自定义的关键字, ${KEY1}:${VALUE1}:{KEY2}:${VALUE2}
    /**--------------SDK返回值--------------*/


    @Override
    public int describeContents() {
        // Returns 0, declaring no special objects such as file descriptors in the parcel.
        return 0;
    }

    /**
     * The write sequence here is the wire format: createFromParcel reads in exactly this sequence,
     * so adding, removing or moving one write without the matching read shifts every later read
     * onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.transactionType);                   // 交易类型

        dest.writeString(this.msgType);                         // 消息类型
        dest.writeString(this.operator);                        // 收银员号
        dest.writeString(this.memo);                            // 交易备注
        dest.writeString(this.orgCode);                          // 机构号
        dest.writeString(this.orderId);                          // 订单号
        dest.writeString(this.orderState);
        dest.writeString(this.merOrderId);                       // 原交易订单号
        dest.writeLong(this.amount);                             // 交易金额 单位:分

        dest.writeString(this.isNeedSign);
        dest.writeString(this.title);                             // 支付标题
        dest.writeString(this.siginTitle);                       // 签名标题
        dest.writeString(this.hint);                             // 提示信息
        dest.writeString(this.authNo);                           // 预授权码
        // Booleans go out as the text "true"/"false" rather than as ints; the reader parses them
        // with Boolean.valueOf.
        dest.writeString(Boolean.toString(this.supportICCard)); // 是否支持IC:默认不支持(false)
        dest.writeString(Boolean.toString(this.supportQpass)); // 是否支持qPass:默认支持(true)

        dest.writeString(Boolean.toString(this.supportReversal)); // 是否支持冲正请求
        dest.writeString(Boolean.toString(this.isReprint)); // 是否重打印
        dest.writeString(Boolean.toString(this.isRevocation)); // 是否退货

        // The caller's flags are passed through so the nested payResponse is written under the
        // same write flags.
        dest.writeParcelable(this.payResponse, flags);              // 应答对象
        dest.writeString(this.balance);                          // 余额

        dest.writeString(this.merOrderDesc);                     // 商品描述
        dest.writeString(this.saleType);                         // 消费类型
        dest.writeString(this.isSupportDebitCard);               // 是否支持借记卡
        dest.writeString(this.hasSignPic);                       // 是否有签名
        dest.writeString(this.cardNo);                           // 卡号
        dest.writeString(this.resultDesc);
        dest.writeString(this.unsupportedCardType);              // 不支持的卡类型
        dest.writeString(this.totalCount);                       // 汇总总笔数
        dest.writeString(this.totalAmount);                      // 汇总总金额
        dest.writeString(this.signFile);                         // 签名图片 Base64编码
        dest.writeString(this.signMobileNo);                     // 签名手机号
        dest.writeString(this.signEmailNo);                      // 签名邮箱信息
        dest.writeString(this.paySN);                            // 交易流水号
        // saleSlipFavorite and paperSign are declared near the top of the class but written here,
        // late in the sequence; the read side matches this position.
        dest.writeString(this.saleSlipFavorite);                 // 商户签购单联数
        dest.writeString(this.paperSign);                        // 纸签:  0->表示不开启纸质签名，1->表示开启纸质签名

        dest.writeString(Boolean.toString(this.isShowEVoucherPage));                           // 是否显示电子凭证映射页
        dest.writeList(this.paperSalesSlipDetails);              //  签购单打印内容
        dest.writeString(this.onlineOfflineFlag);
        dest.writeString(Boolean.toString(this.supportOffline));
        dest.writeString(Boolean.toString(this.supportSaleSlip));// 是否支持微信离线交易打印优惠券等商户提供的信息
        dest.writeString(this.verifySignNumber);
        dest.writeString(this.signAndRandomNumMD5Data);
        dest.writeString(this.resultFeatures);
    }

    /**
     * Android finds this static CREATOR field by name when rebuilding instances from a parcel.
     */
    public static final Creator<TransactionInfo> CREATOR = new Creator<TransactionInfo>() {
        @Override
        public TransactionInfo createFromParcel(Parcel source) {
            // Field initializers run here, but every field is then overwritten from the parcel, so
            // after a round trip the values come only from the writer.
            TransactionInfo transactionInfo = new TransactionInfo();
            transactionInfo.transactionType = source.readInt();
            transactionInfo.msgType = source.readString();
            transactionInfo.operator = source.readString();
            transactionInfo.memo = source.readString();
            transactionInfo.orgCode = source.readString();
            transactionInfo.orderId = source.readString();
            transactionInfo.orderState = source.readString();
            transactionInfo.merOrderId = source.readString();
            transactionInfo.amount = source.readLong();
            transactionInfo.isNeedSign = source.readString();
            transactionInfo.title = source.readString();
            transactionInfo.siginTitle = source.readString();
            transactionInfo.hint = source.readString();
            transactionInfo.authNo = source.readString();
            // Boolean.valueOf gives true only for "true" in any letter case, and false for
            // anything else, including null; the result is unboxed into the primitive field.
            transactionInfo.supportICCard = Boolean.valueOf(source.readString());
            transactionInfo.supportQpass = Boolean.valueOf(source.readString());

            transactionInfo.supportReversal = Boolean.valueOf(source.readString());
            transactionInfo.isReprint = Boolean.valueOf(source.readString());
            transactionInfo.isRevocation = Boolean.valueOf(source.readString());


            // Uses the class loader of CREATOR's anonymous class, the loader of this model, to
            // find the PayResponse class named in the parcel.
            transactionInfo.payResponse = source.readParcelable(CREATOR.getClass().getClassLoader());
            transactionInfo.balance = source.readString();

            transactionInfo.merOrderDesc = source.readString();
            transactionInfo.saleType = source.readString();
            transactionInfo.isSupportDebitCard = source.readString();
            transactionInfo.hasSignPic = source.readString();
            transactionInfo.cardNo = source.readString();
            transactionInfo.resultDesc = source.readString();
            transactionInfo.unsupportedCardType = source.readString();
            transactionInfo.totalCount = source.readString();
            transactionInfo.totalAmount = source.readString();
            transactionInfo.signFile = source.readString();
            transactionInfo.signMobileNo = source.readString();
            transactionInfo.signEmailNo = source.readString();
            transactionInfo.paySN = source.readString();
            transactionInfo.saleSlipFavorite = source.readString();
            transactionInfo.paperSign = source.readString();
            transactionInfo.isShowEVoucherPage = Boolean.valueOf(source.readString());
            // The list holds Strings, so the system class loader is enough; the raw ArrayList is
            // assigned to List<String> without a type check.
            transactionInfo.paperSalesSlipDetails = source.readArrayList(ClassLoader.getSystemClassLoader());
            transactionInfo.onlineOfflineFlag=source.readString();
            transactionInfo.supportOffline=Boolean.valueOf(source.readString());
            transactionInfo.supportSaleSlip=Boolean.valueOf(source.readString());
            transactionInfo.verifySignNumber=source.readString();
            transactionInfo.signAndRandomNumMD5Data=source.readString();
            transactionInfo.resultFeatures=source.readString();
            return transactionInfo;
        }

        @Override
        public TransactionInfo[] newArray(int size) {
            // Required by Parcelable.Creator for typed arrays; every element starts as null.
            return new TransactionInfo[size];
        }
    };

}
