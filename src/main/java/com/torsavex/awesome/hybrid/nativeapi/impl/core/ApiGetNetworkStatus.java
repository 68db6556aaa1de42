/*
 * execute asks the system ConnectivityManager for the active network and answers success with a
 * Result naming the connection type.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;

/**
 * Native API "getNetworkStatus": answers the current connection type ("wifi", "mobile" or "none").
 */
@AutoRegister
@Target
public class ApiGetNetworkStatus implements NativeApi {

    @Override
    public boolean parseParams(String json) {
        return true;
    }

    @Override
    public Response execute(Context context) {
        Result result = new Result();
        // "none" stays when there is no manager, no active network, or a network that is not
        // connected.
        result.networkType = "none";
        // The application context is used for the service lookup, whatever kind of context the
        // call brings.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // Any connected type other than TYPE_WIFI is reported as "mobile"; an ethernet link,
            // for example, gives "mobile".
            result.networkType = info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        }
        return Response.of(result);
    }

    @Override
    public String getName() {
        return NAME_GET_NETWORK_STATUS;
    }

    public static class Result extends Model {
        public String networkType;
    }
}
