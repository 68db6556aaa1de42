/*
 * Pairs a presenter that queries and continues a QR-code payment with the view that receives each
 * outcome; View binds to this Presenter through BaseView's type argument.
 */
package com.cylavik.im.paysdk.contract;

public class PayQrCodeContract {

    public interface Presenter {
        void queryPayOrder();

        void continuePay();
    }

    public interface View extends BaseView<Presenter> {

        void onGetPayOrderSucc(String qrCodeUrl);

        void onGetPayOrderFail(String msg);

        void onPaySuccess();

        void onPayContinue();

        void onPayQueryError(String msg);

        void onPayError(String msg);

    }
}
