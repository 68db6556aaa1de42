/*
 * Adapts a web-view bridge action named "orderdone" so that running it calls the subclass's
 * onOrderDone hook; it accepts any parameters and returns no value.
 */
package com.torsavex.awesome.pay.sdk.util;

import android.app.Activity;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

/**
 * Js Callback事件
 */
public abstract class OrderDoneAction extends BaseJsAction {

    @Override
    public Object execute(Activity activity) {
        onOrderDone();
        return null;
    }


    @Override
    public boolean checkParams(Object o) {
        return true;
    }

    @Override
    public String getActionName() {
        return "orderdone";
    }

    /**
     * 支付完成
     */
    public abstract void onOrderDone();
}
