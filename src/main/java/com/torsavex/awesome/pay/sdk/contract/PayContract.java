/*
 * Lists what the pay-screen view offers its caller: loading and error display, and rendering the
 * pay modes, bank list, amounts and title. It also hands off to the gotoHFPay, web view, QR-code
 * and openAliH5WebView flows.
 */
package com.torsavex.awesome.pay.sdk.contract;

import android.os.Handler;

import com.torsavex.awesome.pay.sdk.bean.CashierGwData;
import com.torsavex.awesome.pay.sdk.bean.PayModeData;

import java.util.List;

public class PayContract {

    public interface View extends BaseView<Object> {

        void finishSelf();

        /**
         * Exposes the view's Handler so callers can post work to it.
         */
        Handler getHandler();

        void hideLoading();

        void gotoHFPay(String orderId, String token, String requestSn);

        /**
         * Extended overload that adds the promotion amount, promotion description and region name.
         */
        void gotoHFPay(final String orderId, final String token, final String requestSn, final String promotionAmount,
                       final String promotionDesc, final String regionName);

        void showDetail(List<PayModeData> detailDto);

        void initEBankDataList(List<CashierGwData> detailDto);

        void showError(String msg);

        void showError();

        void showAmount(long amount, long actualAmount);

        void gotoWebView(String url, String requestSn);

        void gotoQrCode(String orderId, String code, long money, String channel, String requestSn);

        void makeCustomToast(String msg);

        void showTitle(String productName);

        void setSelectChannel(PayModeData data); //反显选择的支付渠道

        void openAliH5WebView(String url, String requestSn);
    }

}
