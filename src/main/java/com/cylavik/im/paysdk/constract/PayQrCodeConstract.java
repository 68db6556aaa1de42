/*
 * Pairs a QR-code payment view with a presenter whose one method queries the payment result, which
 * is reported back through onPayResult or onPayQueryError.
 */
package com.cylavik.im.paysdk.constract;

import android.content.Intent;

import com.cylavik.im.paysdk.presenter.BasePresenter;

public class PayQrCodeConstract {

    public interface View extends BaseView<PayQrCodeConstract.Presenter>{
        void onPayResult(String payToken, String clueListId);
        void onPayQueryError(String errorMsg);
        Intent getIntent();
    }

    public interface Presenter extends BasePresenter {
        void queryPayResult();
    }
}
