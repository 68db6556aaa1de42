/*
 * Opens a PDF URL in the app's PDF reader, exposed as openPDF. checkParams copies title and url
 * from the parameter map into the instance's Params holder, and execute relies on that copy.
 * execute validates the parameters, sets a back icon in the OpenPdfService config, and opens the
 * PDF on the current activity. It reports success once openPdf returns.
 */
package com.torsavex.awesome.grn.api.common;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.pdf.reader.OpenPdfService;
import com.torsavex.awesome.pdf.reader.R;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * 使用本地的 PDF 阅读器打开 PDF
 *
 */

public class OpenPdfApi implements ICHDNativeApiInfo {

    ReactApplicationContext context;
    /**
     * checkParams fills this holder and execute reads it, so checkParams must run before title and
     * url are used.
     */
    private final Params params = new Params();


    public OpenPdfApi() {
    }

    public OpenPdfApi(ReactApplicationContext context) {
        this.context = context;
    }

    @Override
    public boolean checkParams(@Nullable ReadableMap params) {
        try {
            // A read that throws is ignored; validity is then judged on whatever url the holder
            // holds at that point.
            this.params.title = params.getString("title");
            this.params.url = params.getString("url");
        } catch (Exception ignored) {
        }
        // Only url is required; title may be null.
        return this.params.isValid();
    }

    @NonNull
    @Override
    public ICHDNativeApiInfo withContext(@NonNull ReactApplicationContext context) {
        return new OpenPdfApi(context);
    }

    @Override
    public void execute(@Nullable ReadableMap parameters, @NonNull Callback callback) {
        // execute calls checkParams itself, which refills params from this call's parameters even
        // if they were checked before.
        if (parameters == null || !checkParams(parameters)) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        Activity activity = context.getCurrentActivity();
        OpenPdfService.PdfViewConfig config = new OpenPdfService.PdfViewConfig();
        config.leftIcon = R.drawable.ic_common_header_back;
        // The config goes onto the service's shared instance before each open, so this back icon
        // applies to the PDF opened next.
        OpenPdfService.getInstance().setConfig(config);
        OpenPdfService.getInstance().openPdf(activity, params.title, params.url);
        // Success is reported as soon as openPdf returns, without waiting on the reader.
        GrnApiResponse.invokeSuccess(callback);
    }

    @Override
    public void injectApis(HashMap apiMap) {
        LogUtil2.injectApis(this, apiMap);
    }

    @NonNull
    @Override
    public String getName() {
        return "openPDF";
    }

    /**
     * A url that is null or empty makes the whole call invalid, whatever the title holds.
     */
    private static class Params {
        /**
         * 界面标题
         */
        public String title;
        /**
         * 需要打开的PDF链接
         */
        public String url;

        public boolean isValid() {
            return !TextUtils.isEmpty(url);
        }
    }
}
