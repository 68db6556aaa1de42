/*
 * Bridge handler for storage that runs set, get, remove or clear on a LocalStorage built from the
 * caller's Context. checkParams saves action, key and value in fields that execute reads
 * afterwards, so both calls must be made in that order on one instance. Each key-based action
 * replies with a stored value parsed as a JSON list, and clear replies with a null list. An
 * unknown action, or any exception during execution, gives error -30001.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.db.sqlite.LocalStorage;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 本地Storage
 */
@AutoRegister
@Target
public class ApiStorage implements NativeApi {
    /**
     * Actions are matched with TextUtils.equals, so "Set" or "GET" would match none of them and
     * fall through to the error.
     */
    public static final String SET = "set";
    public static final String GET = "get";
    public static final String REMOVE = "remove";
    public static final String CLEAR = "clear";

    private String action;
    private String key;
    private String value;


    @Override
    public boolean checkParams(String paramsJson) {
        try {
            JSONObject jsonObject = new JSONObject(paramsJson);
            // Only a missing action key is rejected. optString turns an absent key or value into
            // an empty string.
            if (!jsonObject.has("action")) {
                return false;
            }
            action = jsonObject.optString("action");
            key = jsonObject.optString("key");
            value = jsonObject.optString("value");

        } catch (JSONException e) {
            // Malformed JSON prints the stack trace, yet checkParams still returns true.
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy iWebProxy, String nativeApi, @Nullable String hash, @Nullable String piwik, @Nullable Map<String, Object> params) {
        try {
            // Reports each call with its action, key and value to IAIService before any storage
            // work is done.
            Common.getService(IAIService.class).updateMessageStatus("H5调用storage：", "action=" + action + ",key=" + key + ",value=" + value);

            LocalStorage localStorage = new LocalStorage(context);
            if (TextUtils.equals(action, SET)) {
                localStorage.putItem(key, value);
                // The reply is the value just written, parsed back as a list.
                List list = JsonUtil.parseList(value, Object.class);
                return Response.success(new Result(list));
            } else if (TextUtils.equals(action, GET)) {
                // The looked-up item overwrites the value field before it is parsed into the
                // reply.
                value = localStorage.lookupItem(key);
                List list = JsonUtil.parseList(value, Object.class);
                return Response.success(new Result(list));
            } else if (TextUtils.equals(action, REMOVE)) {
                localStorage.popItem(key);
                // The reply is built from the value that popItem returns.
                value = localStorage.popItem(key);
                List list = JsonUtil.parseList(value, Object.class);
                return Response.success(new Result(list));
            } else if (TextUtils.equals(action, CLEAR)) {
                localStorage.clear();
                return Response.success(new Result(null));
            }

        } catch (Exception e) {

        }
        // Reached when the action is empty or unrecognised, or after any exception that the empty
        // catch above swallowed.
        return Response.error(-30001, "execute fail");
    }

    @Override
    public String getName() {
        return "storage";
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.isAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        LogUtil2.setCallback(this, responseCallback);
    }

    /**
     * value is null for the clear action and otherwise holds whatever JsonUtil.parseList produced.
     */
    public static class Result extends Model {

        public Result(List<Object> value) {
            this.value = value;
        }

        public List<Object> value;
    }
}
