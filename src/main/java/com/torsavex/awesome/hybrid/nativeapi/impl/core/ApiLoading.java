/*
 * Shows or hides a loading dialog for the page under the name "loading". parseParams requires a
 * boolean "show" and takes an optional title and a maximum display time in seconds. execute
 * creates the dialog lazily and shows it, scheduling a Delayed runnable on the main handler to
 * dismiss it after that time; when show is false it dismisses the dialog at once. The dialog field
 * is cleared on dismissal, so the next show builds a new dialog.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Request;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.LoadingDialog;
import com.torsavex.awesome.hybrid.webview.expend.Utils;

import org.json.JSONObject;

@AutoRegister
@Target
public class ApiLoading implements NativeApi {

    private final Params params = new Params();

    public LoadingDialog dialog;

    @Override
    public final boolean parseParams(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            params.show = jsonObject.getBoolean("show");
            params.title = jsonObject.optString("title", "");
            // maxTime is in seconds: the default of 20 becomes 20 * 1000 = 20000 ms when the timer
            // is posted below.
            params.maxTime = jsonObject.optInt("maxTime", 20);
        } catch (Exception e) {
            // A missing or non-boolean "show" rejects the call.
            return false;
        }

        return true;
    }

    @Override
    public Response execute(Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }

        if (dialog != null) {
            dialog.setTitle(params.title);
            if (params.show) {
                dialog.show();

                // Delayed runs on the main thread after maxTime seconds and dismisses whatever
                // dialog the field holds at that moment.
                Utils.getMainHandler().postDelayed(new Delayed(), params.maxTime * 1000);
            } else {
                // Hiding only acts on a visible dialog; a dialog that is not showing is kept in
                // the field for reuse.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    dialog =null;
                }
            }
        }


        // An empty Model is returned as success for both showing and hiding.
        return Response.of(new Model());
    }

    @Override
    public String getName() {
        return "loading";
    }

    private static class Params extends Request {
        public boolean show;
        public String title;
        public int maxTime;

        @Override
        public boolean verify() {
            // Accepts only a non-empty title.
            return !TextUtils.isEmpty(title);
        }
    }

    private class Delayed implements Runnable {
        @Override
        public void run() {
            // Errors from dismissing are ignored, so the timer never throws on the main thread.
            try {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

}
