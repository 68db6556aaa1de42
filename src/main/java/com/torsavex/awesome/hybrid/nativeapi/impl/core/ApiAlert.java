/*
 * parseParams fills the dialog texts from the page's JSON, and setCallback keeps the channel for
 * the late answer. execute shows the dialog and returns code 1 at once. The button press dismisses
 * the dialog and sends an empty Model through the callback.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import android.app.Activity;
import android.content.Context;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.SimpleDialog;

import org.json.JSONObject;

/**
 * Native API "alert": shows a one-button dialog and answers once the button is pressed.
 */
@AutoRegister
@Target
public class ApiAlert implements NativeApi {

    private String title;
    private String message;
    private String buttonText;
    private ResponseCallback callback;

    @Override
    public boolean parseParams(String json) {
        // The fields are cleared first, so a failed parse cannot leave texts from the previous
        // call. Missing keys become empty strings through optString.
        title = null;
        message = null;
        buttonText = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            title = jsonObject.optString("title");
            message = jsonObject.optString("message");
            buttonText = jsonObject.optString("buttonText", "确定");
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public Response execute(Context context) {
        // Without a live activity there is nothing to attach the dialog to, so the call fails with
        // -1 and no callback follows.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return Response.of(-1, "page is not active");
        }
        // The one-element array lets the button lambda reach the dialog, which exists only after
        // create returns.
        SimpleDialog[] dialog = new SimpleDialog[1];
        dialog[0] = new SimpleDialog.Builder(context, true)
                .setTitle(title)
                .setMessage(message)
                .setOneButtonText(buttonText)
                .setOneButtonListener(v -> {
                    dialog[0].dismiss();
                    if (callback != null) {
                        // The callback is null-checked because the answer is delivered only if
                        // setCallback was called before the press.
                        callback.callback(Response.of(new Model()));
                    }
                })
                .create();
        dialog[0].show();
        // Code 1 tells the page the real answer comes later through the callback.
        return Response.of(1, "executing", null);
    }

    @Override
    public String getName() {
        return NAME_ALERT;
    }
}
