/*
 * Lets web content finish the hosting screen with a business result code. checkParams reads an
 * integer "code" from the JSON parameters into an instance field. execute then puts that value in
 * the "code" extra of an OK result, finishes the activity and answers with an empty success model.
 * Because the code is held on the instance, checkParams must run before execute for the value to
 * be current.
 */
package com.torsavex.awesome.pay.sdk.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;

import java.util.Map;

import org.json.JSONObject;

@Target
@AutoRegister
public class BankOrderDoneAction implements NativeApi {

    public static final String NAME = "orderdone";

    /**
     * Integer.MIN_VALUE marks that no usable code was received: missing key, non-numeric value or
     * unparsable JSON.
     */
    private int mBizResultCode = Integer.MIN_VALUE;

    public String getGroup() {
        return "default";
    }

    @Override
    public String getName() {
        return NAME;
    }

    private void orderDoneAction(Activity activity) {
        if(activity != null){
            Intent intent = new Intent();
            intent.putExtra("code", mBizResultCode);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.isAsync(this);
    }

    @Override
    public boolean checkParams(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            mBizResultCode = jsonObject.optInt("code", Integer.MIN_VALUE);
        } catch (Exception e) {
            mBizResultCode = Integer.MIN_VALUE;
        }
        return true;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy iWebProxy, String s, @Nullable String s1, @Nullable String s2, @Nullable Map<String, Object> map) {
        // The context must be an Activity, otherwise the cast throws before any result is set.
        orderDoneAction((Activity) context);
        return Response.success(new Model());
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        LogUtil2.setCallback(this, responseCallback);
    }

    public String getOriginalParams() {
        return LogUtil2.getOriginalParams(this);
    }
}
