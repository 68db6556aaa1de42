/*
 * Declares what the payment screen's view must offer: title, amounts, channel list, errors and the
 * jumps to each payment route. It holds only a View interface, typed on Object, so no presenter
 * type is tied to it.
 */
package com.cylavik.im.paysdk.contract;

import android.os.Handler;

import com.cylavik.im.paysdk.bean.PayModeData;

import java.util.List;

public class PayContract {

    public interface View extends BaseView<Object> {

        void finishSelf();

        void showTitle(String title);

        /**
         * Both prices are passed as raw long values with no conversion at this interface.
         */
        void showAmount(long originPrice, long caroundPrice);

        void showDetail(List<PayModeData> payDetailDataList);

        void showError(String msg);

        void makeCustomToast(String content);

        /**
         * A no-message overload sits beside showError(String), so implementers must handle both.
         */
        void showError();

        void openAliH5WebView(String url, String orderSn);

        void gotoWebView(String html, String orderSn);

        void gotoQrCode(String tradeNo, String qrCode, long payPrice, String orderSn, String type);

        Handler getHandler();

        void setSelectChannel(PayModeData payModeData);

        void gotoHFPay(String path, String userName, String partnerUserId);

        /**
         * Overloaded with the three-string gotoHFPay; callers choose the route by argument count.
         */
        void gotoHFPay(String path, String orderId, String partnerId, String payContent, String notifyUrl, String returnUrl);

        void hideLoading();
    }
}
