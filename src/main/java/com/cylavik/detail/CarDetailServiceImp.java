/*
 * Shows a finance promotion dialog for a car-detail action and provides one shared service
 * instance; the three lifecycle callbacks do nothing. showFinanceAd maps the action string to a
 * slot number, then maps that slot number to one entry of the model's content. It opens a
 * FinanceDialog only when that entry exists.
 */
package com.cylavik.detail;

import android.app.Activity;
import android.content.res.Configuration;

import com.oblalor.android.network.model.FinanceAdModel;
import com.cylavik.detail.dialog.FinanceDialog;

import common.base.Singleton;

public class CarDetailServiceImp implements CarDetailService {

    /**
     * create() supplies the object that instanceHolder hands back from get(), so getInstance and
     * getDefault both return it.
     */
    private static final Singleton<CarDetailServiceImp> instanceHolder = new Singleton<CarDetailServiceImp>() {
        @Override
        protected CarDetailServiceImp create() {
            return new CarDetailServiceImp();
        }
    };

    public static CarDetailServiceImp getInstance() {
        return instanceHolder.get();
    }

    public CarDetailServiceImp getDefault() {
        return instanceHolder.get();
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void showFinanceAd(String action, Activity activity, FinanceAdModel financeAdModel) {
        // Without a model or its content there is nothing to show, so the call returns without a
        // dialog.
        if (financeAdModel == null || financeAdModel.content == null) {
            return;
        }

        int position = -1;
        // For example, "cut_price" gives slot 1 and then the bargain entry. Any unmatched action
        // leaves -1, which falls to the default branch below and yields a null item.
        switch (action) {
            case "ask_price":
                position = 0;
                break;

            case "cut_price":
                position = 1;
                break;

            case "reduce_price":
                position = 2;
                break;

            case "appointment":
                position = 3;
                break;

            case "favorable":
                position = 4;
                break;
        }

        FinanceAdModel.FinanceContent.FinanceDetailModel item;
        switch (position) {
            case 0:
                item = financeAdModel.content.askingPrice;
                break;

            case 1:
                item = financeAdModel.content.bargain;
                break;

            case 2:
                item = financeAdModel.content.reduction;
                break;

            case 3:
                item = financeAdModel.content.appoinment;
                break;

            case 4:
                item = financeAdModel.content.favorable;
                break;

            default:
                item = null;
                break;
        }

        // If the chosen slot's entry is absent from the content, no dialog opens.
        if (item != null) {
            FinanceDialog dialog = new FinanceDialog(activity, item);
            dialog.show();
        }
    }
}
