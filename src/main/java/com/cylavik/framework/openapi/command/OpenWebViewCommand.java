/*
 * Opens an H5 page for a non-empty url taken from the request bundle. execute first adds the
 * tk_p_mti tracking value to the url and URL-decodes the title. A url carrying a PDF token goes to
 * the PDF viewer and stops there. Otherwise, for requests marked from_browser, it arms
 * BrowserBackHelper with a back url and button name, then starts the H5 activity with the source
 * value.
 */
package com.cylavik.framework.openapi.command;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.utils.android.NotchScreenUtil;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.statistic.track.MtiUtils;
import com.oblalor.android.utils.BrowserBackHelper;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.model.BrowserBackModel;
import com.cylavik.framework.openapi.BaseCommand;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 *  打开普通h5页面
 */

public class OpenWebViewCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        String url = request.getBundle().getString("url");
        String title = request.getBundle().getString("title");
        String tkPMti = request.getBundle().getString("tk_p_mti");
        String from = request.getBundle().getString("source");
        if (!TextUtils.isEmpty(tkPMti)) {
            url = MtiUtils.appendMtiParam(url, tkPMti);
        }

        try {
            // A malformed escape in the title raises IllegalArgumentException and an unsupported
            // charset raises UnsupportedEncodingException; either way the title keeps its raw,
            // still-encoded form.
            if (!TextUtils.isEmpty(title)) {
                title = URLDecoder.decode(title, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            DLog.d("OpenWebViewCommand", e.getMessage());
        } catch (IllegalArgumentException e) {
            DLog.d("OpenWebViewCommand", e.getMessage());
        }

        //处理pdf
        String pdfToken = Html5Manager.parsePdfToken(url);
        // This branch returns before the browser-back setup, so back state is never armed for PDF
        // links.
        if (!TextUtils.isEmpty(pdfToken)) {
            Html5Manager.startPdfActivity(context, pdfToken, url);
            return;
        }

        if (isFromBrowser()) {
            BrowserBackHelper.getInstance().setEnabled(true);
            BrowserBackModel backModel = new BrowserBackModel();
            backModel.url = getBackUrl();
            backModel.title = getBtnName();
            BrowserBackHelper.getInstance().setModel(backModel);
        }

        // The last argument is true when the context is not an Activity, for example an
        // application context.
        Html5Manager.startH5ActivityWithSource(context, title, url, "", from, !(context instanceof Activity));
    }

    @Override
    public boolean checkParams() {
        return !TextUtils.isEmpty(request.getBundle().getString("url"));
    }

    private boolean isFromBrowser() {
        if (request.getBundle().containsKey("from_browser")) {
            // Only the exact string "true" counts; a missing key, "TRUE" or "1" all give false.
            return TextUtils.equals("true", request.getBundle().getString("from_browser"));
        } else {
            return false;
        }
    }

    private String getBackUrl() {
        String backUrl = "";
        boolean isNotchOpened = NotchScreenUtil.supportsBackUrl();
        if (isNotchOpened) {
            backUrl = request.getBundle().containsKey("backurl") ? request.getBundle().getString("backurl") : "";
            // The placeholder __BACKURL__ is treated as no value, so on a device that also passes
            // isOppo and has no back_url, the result is the fixed resume URI below.
            backUrl = backUrl.equals("__BACKURL__") ? "" : backUrl;
        }

        if (TextUtils.isEmpty(backUrl) && NotchScreenUtil.isOppo()) {
            backUrl = request.getBundle().containsKey("back_url") ? request.getBundle().getString("back_url") : "";
            if (TextUtils.isEmpty(backUrl)) {
                backUrl = "oppobrowser://resume?from=com.oblalor.android.haoche_c";
            }
        }
        return backUrl;
    }

    private String getBtnName() {
        return request.getBundle().containsKey("btn_name") ? request.getBundle().getString("btn_name") : "";
    }
}
