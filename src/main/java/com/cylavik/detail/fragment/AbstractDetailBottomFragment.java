/*
 * Abstract fragment base that fixes the contract a detail bottom bar must meet. Callers holding
 * this type can drive collecting, contact actions, salesman icon changes and appointment
 * navigation without knowing the concrete class.
 */
package com.cylavik.detail.fragment;

import com.oblalor.android.network.model.detail.SalesmanInfoModel;

import common.mvvm.view.ExpandFragment;

public abstract class AbstractDetailBottomFragment extends ExpandFragment {
    public abstract void setCollect(boolean colloected);

    public abstract void doCollect();

    public abstract void callPhone();

    public abstract void chatClick();

    public abstract void changeSaleManIcon(SalesmanInfoModel.SalemanModel salemanModel);

    public abstract void openAppointPage(String clueId);
}
