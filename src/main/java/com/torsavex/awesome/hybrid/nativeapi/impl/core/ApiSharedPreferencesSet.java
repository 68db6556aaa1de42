/*
 * Stores a string under a key for the setSharePreferences call through ApiDataBaseImpl.
 * parseParams reads the key and the data. execute limits the key to 128 bytes and the data to 128
 * KiB, writes the pair, and maps the return value of saveData to success or error.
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
public class ApiSharedPreferencesSet implements NativeApi {

    private final Params params = new Params();

    @Override
    public boolean parseParams(String nativeParams) {
        try {
            JSONObject jsonObject = new JSONObject(nativeParams);
            params.key = jsonObject.optString("key");
            // Missing data becomes "", which verify allows, so an empty value can be stored.
            params.data = jsonObject.optString("data");

        } catch (JSONException e) {
            return false;
        }
        return params.verify();
    }

    @Override
    public Response execute(Context context) {
        int length = params.key.getBytes().length;
        if(length > 128){
            return Response.error(-10006, "check params fail");
        }
        length = params.data.getBytes().length;
        // 128 * 1024 = 131072 bytes; data of 131073 bytes gives -10007. Key errors give -10006, so
        // the caller can tell which limit failed.
        if(length > 128 * 1024){
            return Response.error(-10007, "check params fail");
        }
        long ret = ApiDataBaseImpl.getInstance(context).saveData(params.key, params.data);
        // Only -1 counts as failure (-30001); any other return value is success.
        if(ret != -1){
            return Response.success(new Model());
        }else{
            return Response.error(-30001, "execute fail");
        }
    }

    @Override
    public String getName() {
        return "setSharePreferences";
    }

    private static class Params extends Request {

        private String key;
        private String data;

        @Override
        public boolean verify() {
            // Only the key is checked; data may be empty.
            return !key.isEmpty();
        }

    }
}
