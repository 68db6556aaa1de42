/*
 * Opens a PDF link from a web page in an external viewer. parseParams must succeed first; it
 * stores the url that execute then sends in an ACTION_VIEW intent.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.pdf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;

import org.json.JSONObject;

/**
 * Native API "openPDF": opens the pdf at url with a viewer app.
 */
@AutoRegister
@Target
public class ApiOpenPdf implements NativeApi {

    private String url;

    @Override
    public boolean parseParams(String json) {
        url = null;
        try {
            // optString yields an empty string for a missing key, and malformed JSON leaves url
            // null; both make parseParams return false.
            url = new JSONObject(json).optString("url");
        } catch (Exception e) {
        }
        return !TextUtils.isEmpty(url);
    }

    @Override
    public Response execute(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "application/pdf");
        // NEW_TASK is needed because the context may not be an Activity. When no app handles the
        // intent, an error response with code -1 is returned.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            return Response.of(-1, "no app can open pdf");
        }
        return Response.of(new Model());
    }

    @Override
    public String getName() {
        return NAME_OPEN_PDF;
    }
}
