/*
 * Records a web page's consent choice: parseParams reads the isAgree flag, and execute sets the
 * contact authorization state in the privacy service from it.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.oblalor.android.service.PrivanceSenseService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5授权是否同意
 */
@AutoRegister
@Target
public class ApiAgreeAuth implements NativeApi {

    /**
     * Only the value 1 counts as agreement; a missing key gives 0, and bad JSON leaves the field
     * at its previous value, which is 0 on a new instance.
     */
    private int isAgree;

    @Override
    public boolean parseParams(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            isAgree =jsonObject.optInt("isAgree", 0);
        } catch (JSONException e) {
        }
        // Always true, so bad input never blocks the call, and execute acts on whatever flag is
        // held.
        return true;
    }

    @Override
    public Response execute(Context context) {
        PrivanceSenseService.getInstance().setContactAuthState(1 == isAgree);
        return Response.success(new Model());
    }

    @NonNull
    @Override
    public String getName() {
        return "agreeAuth";
    }
}
