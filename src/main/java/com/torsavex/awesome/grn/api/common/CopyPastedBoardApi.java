/*
 * Copies a caller-supplied string to the system clipboard as plain text. withContext creates an
 * instance holding the React context, and execute uses that context to reach the clipboard
 * service. A null params map gets error -10004.
 */
package com.torsavex.awesome.grn.api.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

public class CopyPastedBoardApi implements ICHDNativeApiInfo {

    ReactApplicationContext reactContext;

    public CopyPastedBoardApi() {
    }

    public CopyPastedBoardApi(ReactApplicationContext context) {
        this.reactContext = context;
    }

    @Override
    public boolean checkParams(ReadableMap params) {
        return ICHDNativeApiInfo.super.checkParams(params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new CopyPastedBoardApi(context);
    }

    @Override
    public void execute(ReadableMap params, Callback success) {
        if (params == null) {
            GrnApiResponse.invokeError(success, -10004, "参数为空");
            return;
        }
        String text = params.getString("text");
        // Success is sent before the copy and regardless of the text, so an empty or missing text
        // still answers success while the clipboard is left untouched.
        GrnApiResponse.invokeSuccess(success);
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager clipboard = (ClipboardManager) reactContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is fixed, so only the text differs between calls.
            ClipData clip = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clip);
        }
    }

    @Override
    public void injectApis(HashMap<String, ICHDNativeApiInfo> params) {
        ICHDNativeApiInfo.super.injectApis(params);
    }

    @Override
    public String getName() {
        return "copyPasteboard";
    }
}
