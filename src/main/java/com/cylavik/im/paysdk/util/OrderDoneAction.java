/*
 * Bridge action named "orderdone" that accepts any params; execute calls the subclass's
 * onOrderDone and returns null.
 */
package com.cylavik.im.paysdk.util;

import android.app.Activity;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public abstract class OrderDoneAction extends BaseJsAction {
    @Override
    public String getActionName() {
        return "orderdone";
    }

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    public abstract void onOrderDone();

    @Override
    public Object execute(Activity activity) {
        onOrderDone();
        return null;
    }
}
