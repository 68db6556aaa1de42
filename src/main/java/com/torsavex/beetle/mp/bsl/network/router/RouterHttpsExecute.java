/*
 * Routed service that fires a one-way JSON POST. invokeApi first runs the base handling, then
 * needs a live context from the inherited reference and a non-empty "url" entry. The "params"
 * entry becomes the JSON body. The call is enqueued on the shared ExecuteRequest client, and its
 * outcome is only logged.
 */
package com.torsavex.beetle.mp.bsl.network.router;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.lang.ref.Reference;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(path = "/bsl_network/execute")
public class RouterHttpsExecute extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String invokeParam, String callbackId, Map<String, String> params,
            IRouterService.APIResult result) {
        super.invokeApi(invokeParam, callbackId, params, result);
        // Each early return below ends the call without sending anything: no reference, a cleared
        // context, no params, or an empty url.
        Reference contextRef = this.contextRef;
        if (contextRef == null) {
            return;
        }
        Context context = (Context) contextRef.get();
        if (context == null) {
            return;
        }
        if (params == null || params.size() == 0) {
            return;
        }
        String url = params.get("url");
        String paramsBody = params.get("params");
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // A missing params entry is sent as an empty body instead of stopping the call.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),paramsBody == null ? "" : paramsBody);
        // Catches only exceptions thrown while building or enqueueing the call; transport failures
        // arrive later, asynchronously, in onFailure.
        try {
            ExecuteRequest.getInstance().getApi().post(url, body).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Log.d("executeUrl", "onResponse");
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("executeUrl", "onFailure");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
