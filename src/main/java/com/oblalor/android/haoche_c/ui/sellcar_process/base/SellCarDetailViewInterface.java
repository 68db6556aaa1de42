/*
 * Declares the calls a sell-car detail screen must answer: error, loading, end of load-more, the
 * status timeline, a progress view and the reduce-price view.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.base;

import android.view.View;

import com.oblalor.android.network.model.sell.SellProcessDetailModel;

public interface SellCarDetailViewInterface {
    void showError();

    void showLoading();

    void endLoadingMore();

    void showTimeLineByStatus(int status);

    void showSellCarProgressView(View view);

    void showReducePriceView(SellProcessDetailModel data);
}
