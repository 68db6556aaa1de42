/*
 * Reads a stored string by key for the getSharePreferences call, using ApiDataBaseImpl rather than
 * Android SharedPreferences. parseParams takes the key, and execute checks its byte length before
 * returning the looked-up value in a Result.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import android.content.Context;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Request;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.db.ApiDataBaseImpl;

import org.json.JSONException;
import org.json.JSONObject;

@AutoRegister
@Target
public class ApiSharedPreferencesGet implements NativeApi {

    private final Params params = new Params();

    @Override
    public boolean parseParams(String nativeParams) {
        try {
            JSONObject jsonObject = new JSONObject(nativeParams);
            // optString gives "" for a missing key, which verify rejects. Malformed JSON returns
            // false directly.
            params.key = jsonObject.optString("key");

        } catch (JSONException e) {
            return false;
        }
        return params.verify();
    }

    @Override
    public Response execute(Context context) {
        // getBytes uses the default charset, UTF-8 on Android, so the limit counts bytes. For
        // example, 50 Chinese characters are 150 bytes and fail with -10006.
        int length = params.key.getBytes().length;
        if(length > 128){
            return Response.error(-10006, "check params fail");
        }
        String value = ApiDataBaseImpl.getInstance(context).getData(params.key);
        return Response.success(new Result(value));
    }

    @Override
    public String getName() {
        return "getSharePreferences";
    }

    public static class Result extends Model {

        public String value;

        Result(String value) {
            this.value = value;
        }
    }

    static class Params extends Request {

        private String key;

        @Override
        public boolean verify() {
            // key is never null here, because optString always returns a string.
            return !key.isEmpty();
        }
    }
}
