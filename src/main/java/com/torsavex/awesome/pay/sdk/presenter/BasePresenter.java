/*
 * Holds the view that presenter subclasses drive, set at construction.
 */
package com.torsavex.awesome.pay.sdk.presenter;

import com.torsavex.awesome.pay.sdk.contract.BaseView;

abstract class BasePresenter<V extends BaseView> {
    V view;

    BasePresenter(V view) {
        this.view = view;
    }
}
