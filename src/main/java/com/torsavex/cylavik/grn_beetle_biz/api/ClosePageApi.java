/*
 * For "closePage", finishes the activity that currently hosts the React context. Only instances
 * built through newInstance carry a context, so one made with the no-argument constructor always
 * answers with failure -1.
 */
package com.torsavex.cylavik.grn_beetle_biz.api;

import android.app.Activity;

import com.torsavex.cylavik.android.rn.ICHDNativeApiInfo;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public class ClosePageApi implements ICHDNativeApiInfo {

    private ReactApplicationContext reactApplicationContext;

    public ClosePageApi(){

    }
    public ClosePageApi(ReactApplicationContext reactApplicationContext){
        this.reactApplicationContext = reactApplicationContext;
    }


    @Override
    public void execute(ReadableMap map, Callback callback) {
        if(reactApplicationContext == null){
            ICHDNativeApiInfo.Companion.callbackFailure(callback, -1,"reactApplicationContext 为空" ,null);
            return;
        }
        Activity activity =  reactApplicationContext.getCurrentActivity();
        if(activity == null){
            ICHDNativeApiInfo.Companion.callbackFailure(callback, -1,"页面失效" ,null);
            return;
        }
        activity.finish();
        // Success is sent only after finish has been called on a non-null activity.
        ICHDNativeApiInfo.Companion.callbackSuccess(callback, 0,"",null);

    }

    @Override
    public String getName() {
        return "closePage";
    }

    @Override
    public ICHDNativeApiInfo newInstance(ReactApplicationContext reactApplicationContext) {
        return new ClosePageApi(reactApplicationContext);
    }
}
