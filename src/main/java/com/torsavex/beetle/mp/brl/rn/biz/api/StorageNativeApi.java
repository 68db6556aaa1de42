/*
 * Serves key-value storage requests from React Native. execute reads "action", "key" and "value",
 * logs them through the AI service, then runs set, get, remove or clear on a LocalStorage opened
 * on the application context. For set, get and remove, the value string is parsed as a JSON list
 * and returned re-serialized under "value", or as an empty string when the list is empty. The
 * request values live in instance fields, so an instance carries its last call's values;
 * withContext returns a fresh instance without using the context.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.db.sqlite.LocalStorage;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;
import java.util.List;

import com.torsavex.awesome.grn.core.api.LogUtil2;

@AutoService({ICHDNativeApiInfo.class})
public class StorageNativeApi implements ICHDNativeApiInfo {

    public final static String SET = "set";

    public final static String GET = "get";

    public final static String REMOVE = "remove";

    public final static String CLEAR = "clear";

    // Overwritten at the start of every execute call and never cleared, so it keeps the last
    // request's value between calls.
    private String action;

    private String key;

    private String value;

    public StorageNativeApi() {
        Log.e("rnAPI", "--StorageNativeApi-");
    }


    @Override
    public String getName() {
        return "storage";
    }

    @Override
    public boolean checkParams(ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactContext) {
        return new StorageNativeApi();
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        // Null params leave all three fields as the empty string, so the empty-action check below
        // answers -10002.
        action =  (params != null ? params.getString("action") : "" );
        key = params != null ? params.getString("key") : "";
        value =  params != null ? params.getString("value") : "";

        Common.getService(IAIService.class).updateMessageStatus( "rn调用storage：", "action="+action+",key="+key+",value="+value);

        if (TextUtils.isEmpty(action)) {
            GrnApiResponse.invokeResponse(callback, -10002, "action为空", null);
            return;
        }

        try {
            // Opened on each call on the global application context rather than on the React
            // context.
            LocalStorage localStorage = new LocalStorage(Common.getInstance().getContext());

            if (TextUtils.equals(action, SET)) {
                localStorage.putItem(key, value);
                // The answer is built by parsing the value just stored as a list, not by reading
                // it back; for example, storing "[1,2]" answers with that list serialized again by
                // JsonUtil.
                List config = JsonUtil.parseList(this.value, Object.class);

                WritableMap response = Arguments.createMap();
                if(EmptyUtil.isEmpty(config)){
                    response.putString("value", "");
                }else{
                    response.putString("value", JsonUtil.toJson(config));
                }

                GrnApiResponse.invokeSuccessWithData(callback, response);
                return;
            }

            if (TextUtils.equals(action, GET)) {
                // value is replaced by the stored string so that the parse below works on what was
                // read.
                value = localStorage.readItem(key);
                List config = JsonUtil.parseList(this.value, Object.class);

                WritableMap response = Arguments.createMap();
                if(EmptyUtil.isEmpty(config)){
                    response.putString("value", "");
                }else{
                    response.putString("value", JsonUtil.toJson(config));
                }
                GrnApiResponse.invokeSuccessWithData(callback, response);
                return;
            }

            if (TextUtils.equals(action, REMOVE)) {
                localStorage.popItem(key);
                // value takes whatever the second popItem returns, and that string is parsed and
                // answered as in get.
                value = localStorage.popItem(key);
                List config = JsonUtil.parseList(this.value, Object.class);

                WritableMap response = Arguments.createMap();
                if(EmptyUtil.isEmpty(config)){
                    response.putString("value", "");
                }else{
                    response.putString("value", JsonUtil.toJson(config));
                }
                GrnApiResponse.invokeSuccessWithData(callback, response);
                return;
            }

            if (TextUtils.equals(action, CLEAR)) {
                localStorage.clear();
                // Clear answers with an empty map and does no JSON handling.
                WritableMap response = Arguments.createMap();
                GrnApiResponse.invokeSuccessWithData(callback, response);
                return;
            }
        } catch (Exception e) {
            // Exceptions from storage access or JSON handling answer -20001 with the exception
            // message.
            GrnApiResponse.invokeError(callback, -20001, e.getMessage());
        }
    }


    @Override
    public void injectApis(HashMap hashMap) {
        LogUtil2.injectApis(this, hashMap);
    }
}
