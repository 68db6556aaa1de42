/*
 * Defines the contract between a payment screen and its presenter. The presenter handles channel
 * choice, submission, result checks and closing the order, and it drives the view. The view shows
 * channels, amount and title, reports errors and timeouts, and hands off to a QR-code or web-page
 * flow.
 */
package com.cylavik.im.paysdk.constract;

import android.content.Intent;

import com.cylavik.im.paysdk.paylist.ChannelItem;
import com.cylavik.im.paysdk.presenter.BasePresenter;

import java.util.List;

public class PayConstract {

    public interface View extends BaseView<PayConstract.Presenter>{

        void showError();
        void showError(Object error);
        void makeCustomToast(String content);
        void showDetail(List<ChannelItem> list);
        void showAmount(long amount);
        void showTitle(String title);
        void setSelectChannel(ChannelItem item);
        void gotoQrCode(String defaultChannel, String redirectUrl, String payToken);
        void gotoWebView(String redirectUrl);
        void orderTimeOut();
        void finishSelf();
        void hideLoading();
        Intent getIntent();
    }

    public interface Presenter extends BasePresenter {
        void selectChannel(String pay);

        void submitPayment();

        void checkPayResult();

        void closeOrder();
    }
}
