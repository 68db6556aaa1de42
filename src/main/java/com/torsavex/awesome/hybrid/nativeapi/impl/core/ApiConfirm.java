/*
 * parseParams reads the dialog texts and the page's view id, and setCallback keeps the channel for
 * the late answer. execute shows the dialog, tells the optional listener about it, and returns
 * code 1. Pressing either button goes through answer, which dismisses the dialog and sends a
 * Result through the callback.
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
 * Native API "confirm": shows a two-button dialog and answers with the button pressed.
 */
@AutoRegister
@Target
public class ApiConfirm implements NativeApi {

    private String title;
    private String message;
    private String cancelText;
    private String confirmText;
    private String viewId;
    private ResponseCallback callback;

    /**
     * Told about each dialog this API shows, with the page's view id, so the page can close it.
     */
    public interface ConfirmDialogListener {
        void onConfirmDialogCreated(SimpleDialog dialog, String viewID);
    }

    public ConfirmDialogListener listener;

    @Override
    public boolean parseParams(String json) {
        // The fields are assigned only as parsing succeeds. Missing texts fall back to the given
        // defaults, and a missing viewID becomes an empty string.
        try {
            JSONObject jsonObject = new JSONObject(json);
            title = jsonObject.optString("title");
            message = jsonObject.optString("message");
            cancelText = jsonObject.optString("cancelButtonText", "取消");
            confirmText = jsonObject.optString("confirmButtonText", "确定");
            viewId = jsonObject.optString("viewID");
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
        // Without a live activity no dialog can be shown, so the call fails with -1 and the
        // callback never fires.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return Response.of(-1, "page is not active");
        }
        // The one-element array lets the button lambdas reach the dialog, which exists only after
        // create returns.
        SimpleDialog[] dialog = new SimpleDialog[1];
        dialog[0] = new SimpleDialog.Builder(context, false)
                .setTitle(title)
                .setMessage(message)
                .setLeftButtonText(cancelText)
                .setRightButtonText(confirmText)
                .setLeftButtonListener(v -> answer(dialog[0], false))
                .setRightButtonListener(v -> answer(dialog[0], true))
                .create();
        dialog[0].show();
        // The listener is told only after show, so it receives a dialog that is already on screen.
        if (listener != null) {
            listener.onConfirmDialogCreated(dialog[0], viewId);
        }
        return Response.of(1, "executing", null);
    }

    /**
     * Dismissing first means the dialog is closed even when no callback was set.
     */
    private void answer(SimpleDialog dialog, boolean confirmed) {
        dialog.dismiss();
        if (callback != null) {
            Result result = new Result();
            result.confirm = confirmed;
            callback.callback(Response.of(result));
        }
    }

    @Override
    public String getName() {
        return NAME_CONFIRM;
    }

    /**
     * The answer's data: true when the right button was pressed.
     */
    public static class Result extends Model {
        public boolean confirm;
    }
}
