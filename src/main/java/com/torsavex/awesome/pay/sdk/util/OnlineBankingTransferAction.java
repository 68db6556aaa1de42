/*
 * Handles the onBankTransferDone JavaScript action: checkParams stores pay_result from the JSON
 * parameters, then execute passes it to the subclass's onlineBankingTransferResult and answers
 * with an empty JSON object.
 */
package com.torsavex.awesome.pay.sdk.util;

import android.app.Activity;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public abstract class OnlineBankingTransferAction extends BaseJsAction {
    private String payResult;

    @Override
    public boolean checkParams(Object params) {
        if (params != null) {
            JSONObject jsonObject = (JSONObject) params;
            payResult = jsonObject.optString("pay_result");

            return true;
        }
        return false;
    }

    public abstract void onlineBankingTransferResult(Activity activity, String result);

    @Override
    public Object execute(Activity activity) {
        // payResult is set only in checkParams, so without that call this passes null.
        onlineBankingTransferResult(activity, payResult);
        return new JSONObject();
    }

    @Override
    public String getActionName() {
        return "onBankTransferDone";
    }
}
