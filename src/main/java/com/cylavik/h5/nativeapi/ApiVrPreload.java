/*
 * Starts loading VR data for a car clue from a web page: parseParams reads clue_id into params and
 * rejects an empty id, then execute hands the id and the activity to VrService.launch. isAsync
 * returns true, which marks the call as asynchronous to the hybrid framework.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Request;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.service.VrService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预加载vr数据
 */

@AutoRegister
@Target
public class ApiVrPreload implements NativeApi {

    /**
     * Written only by parseParams, and execute reads mClueId from it, so parseParams must succeed
     * first.
     */
    public final Params params = new Params();

    static class Params extends Request {

        private String mClueId;

        @Override
        public boolean verify() {
            // optString gives an empty string for a missing clue_id, so absent and empty ids both
            // fail.
            return !TextUtils.isEmpty(mClueId);
        }
    }

    @Override
    public boolean parseParams(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            params.mClueId = jsonObject.optString("clue_id");
        } catch (JSONException e) {
            // Parse errors are only logged; verify then checks mClueId as it was left before,
            // which is null on a new instance.
            e.printStackTrace();
        }
        return params.verify();
    }

    @Override
    public Response execute(@NonNull Context context) {

        // The cast requires a FragmentActivity context, and success is returned as soon as launch
        // returns.
        Common.getInstance().getService(VrService.class).launch((FragmentActivity) context, params.mClueId);

        return Response.success(new Model());
    }

    @NonNull
    @Override
    public String getName() {
        return "vrPreload";
    }

    @Override
    public boolean isAsync() {
        return true;
    }
}
