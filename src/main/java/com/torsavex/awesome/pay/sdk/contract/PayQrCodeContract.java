/*
 * Pairs a QR-code presenter, whose query is started and stopped, with a view that is told about
 * order creation, payment and query outcomes.
 */
package com.torsavex.awesome.pay.sdk.contract;

public class PayQrCodeContract {
    public interface Presenter {
        // 开始查询
        void startQuery();
        void stopQuery();
    }

    public interface View extends BaseView<PayQrCodeContract.Presenter> {

        void onPaySuccess();

        void onPayContinue();

        void onGetPayOrderSucc(String requestSn);

        void onGetPayOrderFail(String msg);

        void onPayError(String msg);

        void onPayQueryError(String msg);
    }

}
