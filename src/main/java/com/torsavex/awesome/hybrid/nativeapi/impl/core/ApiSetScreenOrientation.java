/*
 * Switches the host activity between landscape and portrait for the setScreenOrientation call.
 * parseParams stores the orientation string and accepts any non-empty value. execute maps
 * "horizontal" to landscape and every other value to portrait, then returns success.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Request;
import com.torsavex.awesome.hybrid.nativeapi.Response;

import org.json.JSONObject;

@AutoRegister
@Target
public class ApiSetScreenOrientation implements NativeApi {

    private final Params params = new Params();

    @Override
    public final boolean parseParams(String nativeParams) {
        try {
            JSONObject jsonObject = new JSONObject(nativeParams);
            // A missing key throws into the empty catch, and verify then rejects the null value.
            params.orientation = jsonObject.getString("orientation");
        } catch (Exception e) {
        }
        return params.verify();
    }

    @Override
    public Response execute(Context context) {
        // The match is exact and case-sensitive, so "Horizontal" or "vertical" both give portrait.
        // context must be an Activity or the cast fails.
        if ("horizontal".equals(params.orientation)) {
            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return Response.success(new Model());
    }

    @Override
    public String getName() {
        return "setScreenOrientation";
    }

    private static class Params extends Request {

        public String orientation;

        @Override
        public boolean verify() {
            // Only emptiness is checked, so unknown words pass and fall through to portrait.
            return !TextUtils.isEmpty(orientation);
        }
    }
}
