/*
 * Places a foreign-card order with the server as soon as the page's activity is created, then
 * chooses which page comes next. submitBookOrder copies the order fields from the shared arguments
 * bundle into a ForeignCardBookOrderAction request and sends it. On success it writes orderId and
 * orderTime back into that same bundle before routing. buildTransactionBundle then puts a type-17
 * TransactionInfo into the bundle that the next page receives. Errors and timeouts end the flow
 * through finishWithError, which returns a type-17 result carrying the message.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.FieldValidator;
import com.chinaums.mposplugin.EmailValidator;
import com.chinaums.mposplugin.PhoneValidator;
import com.chinaums.mposplugin.ScreenUtil2;
import com.chinaums.mposplugin.model.MerchantInfo;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.VerifyElements;
import com.chinaums.mposplugin.net.action.ForeignCardBookOrderAction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.MerchantInfoHolder;
import com.chinaums.mposplugin.RequestCallback;
import com.chinaums.mposplugin.util.MySlf4jLog;

/**
 * 类说明：外卡交易下单
 */
public class ForeignCardBookOrderFragment extends BaseFragment  {


    /**
     * Every request value is read from arguments, so the caller must have put merOrderId, amount
     * and the other keys there before this page starts. The loading mask shown before the request
     * is dismissed in each of the three callbacks.
     */
    private void submitBookOrder() {
        MySlf4jLog.info(LOG, "交易信息->开始下单");
        ForeignCardBookOrderAction.Request request = new ForeignCardBookOrderAction.Request();
        request.merOrderId = arguments.getString("merOrderId");
        request.merOrderDesc =arguments.getString("merOrderDesc");
        request.billsMID = arguments.getString("billsMID");
        request.billsTID = arguments.getString("billsTID");
        request.operator = arguments.getString("operator");

        // consumerPhone 可能是手机号，也可能是邮箱
        FieldValidator phoneValidator = new FieldValidator<String>("consumerPhone").addRule(new PhoneValidator());
        // Both validators check the same consumerPhone value, and the two checks below are
        // independent. A value that passes both fills phoneNumber and email, and a value that
        // passes neither leaves both unset.
        FieldValidator emailValidator = new FieldValidator<String>("consumerPhone").addRule(new EmailValidator());

        if (phoneValidator.validate(arguments.getString("consumerPhone"))) {
            MySlf4jLog.debug(LOG, arguments.getString("consumerPhone"));
            request.phoneNumber = arguments.getString("consumerPhone");
        }
        if (emailValidator.validate(arguments.getString("consumerPhone"))) {
            MySlf4jLog.debug(LOG, arguments.getString("consumerPhone"));
            request.email = arguments.getString("consumerPhone");
        }
        request.remark = arguments.getString("memo");
        request.amount = arguments.getString("amount");
        ScreenUtil2.setMerOrderId(request.merOrderId);
        // 显示遮罩
        showLoadingFromPage(MyApplication.getResString(R.string.umsmpospi_connectInternet), false, "page_book_order");
        // 下单
        requestServerFromPage(request, NetManager.TIMEOUT.NORMAL, ForeignCardBookOrderAction.Response.class, false, new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse response) {
                // orderId and orderTime are stored back into arguments so that
                // buildTransactionBundle and the next page can read them.
                ForeignCardBookOrderAction.Response res = (ForeignCardBookOrderAction.Response)response;
                arguments.putString("orderId", res.orderId);
                arguments.putString("orderTime", res.orderTime);

                MySlf4jLog.info(LOG, "交易信息->下单成功 orderId=" + res.orderId + " orderTime=" + res.orderTime);
                MerchantInfo merchantInfo = MerchantInfoHolder.getMerchantInfo();
                DialogHelper.dismissLoading();


                // isVerify becomes true only when some element other than acctNo is marked valid
                // with "1"; a valid acctNo is instead recorded in verifyElementsMap. For example,
                // elements {acctNo:"1"} and {phone:"0"} store acctNo and leave isVerify false, so
                // the authentication page is skipped.
                boolean isVerify = false;

                if(merchantInfo.verifyElementsList != null) {
                    for(VerifyElements elements : merchantInfo.verifyElementsList) {
                        if("1".equals(elements.isVaild) && "acctNo".equals(elements.name)) {
                            merchantInfo.verifyElementsMap.put(elements.name, elements.isVaild);
                        }
                        if("1".equals(elements.isVaild) && !"acctNo".equals(elements.name)) {
                            isVerify = true;
                        }
                    }
                }
                // 显示订单确认界面
                if (arguments.getBoolean("isShowOrderInfo",false)) {
                    openPage2("page_order_confirm", buildTransactionBundle(arguments),
                            PageSwitcherConst.AnimType.NONE);
                } else if(isVerify && !arguments.getString("payType", "").equals("POSMPAY") && !"PREPAIDCARD".equalsIgnoreCase(arguments.getString("payType"))){
                    openPage2("page_authentication", buildTransactionBundle(arguments),
                            PageSwitcherConst.AnimType.NONE);
                } else {
                    openPage2("page_foreign_card_book_order", buildTransactionBundle(arguments),
                            PageSwitcherConst.AnimType.NONE);
                }
            }

            @Override
            public void onError(Context context, String errorCode, String errorInfo,
                    BaseResponse response) {
                MySlf4jLog.info(LOG, "交易信息->下单失败 errorMsg=" + errorInfo);
                DialogHelper.dismissLoading();
                finishWithError("下单失败" + errorInfo + "(" + errorCode + ")");
            }

            @Override
            public void onTimeout(Context context) {
                DialogHelper.dismissLoading();
                MySlf4jLog.info(LOG, "交易信息->下单超时");
                finishWithError("下单超时");
            }
        });
    }

    /**
     * Wraps the message in a type-17 TransactionInfo and hands the built result bundle to
     * returnPayResultFromPage, which ends this page's flow.
     */
    private void finishWithError(String errorInfo) {
        TransactionInfo info = new TransactionInfo();
        info.transactionType = 17;
        info.resultDesc = errorInfo;
        returnPayResultFromPage(ResponseBuilder.buildResultBundle(
                info));
    }

    /**
     * Fills a TransactionInfo from the given bundle, stores it under "TransactionInfo" in that
     * same bundle and returns that bundle. Because the caller passes arguments, the fragment's own
     * bundle is changed. This must run after orderId has been put into the bundle.
     */
    private Bundle buildTransactionBundle(Bundle bundle) {
        TransactionInfo info = new TransactionInfo();
        info.supportICCard = true;
        info.supportReversal = false;
        info.unsupportedCardType = bundle.getString("unsupportedCardType", "");
        info.orderId = bundle.getString("orderId");
        info.transactionType = 17;
        info.msgType = "51000542";
        info.title = MyApplication.getResString(R.string.umsmpospi_foreigncard_aquire);
        info.siginTitle = MyApplication.getResString(R.string.umsmpospi_electric_pay);
        info.saleSlipFavorite = bundle.getString("saleSlipFavorite");
        info.isShowEVoucherPage = bundle.getBoolean("isShowEVoucherPage", true);
        info.merOrderId = bundle.getString("merOrderId");
        info.hint = MyApplication.getResString(R.string.umsmpospi_pay_with_ic_hint);
        info.memo = bundle.getString("memo");
        // amount is read from arguments, not from bundle. "100" gives 100, while a missing or
        // non-numeric amount makes Long.parseLong throw NumberFormatException.
        info.amount = Long.parseLong(arguments.getString("amount"));
        info.orderState = arguments.getString("amount");
        info.signMobileNo = bundle.getString("consumerPhone");
        bundle.putParcelable("TransactionInfo", info);

        return bundle;
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.handleKey(keyCode, event);
    }

    @Override
    public String getHeadTitle() {
        return "";
    }

    @Override
    public void onPageViewCreated(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.umsmpospi_fragment_default, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order request is sent each time onActivityCreated runs, using the arguments already
        // attached to the fragment.
        submitBookOrder();
    }
}
