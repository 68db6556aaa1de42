/*
 * Opens an in-app web page from an open-API request. The URL may gain a tracking parameter and the
 * title is URL-decoded, while PDF links go to a PDF viewer instead. When the request came from a
 * browser, back-navigation data is put on the intent and also stored in the BrowserBackHelper
 * singleton, which is enabled first. checkParams requires a non-empty url.
 */
package com.oblalor.android.openapi.command;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.oblalor.android.haoche_c.ui.html5.Html5Activity;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.openapi.BaseCommand;
import com.oblalor.android.openapi.BrowserBackHelper;
import com.oblalor.android.openapi.model.BrowserBackModel;
import com.oblalor.android.statistic.track.MtiUtils;
import com.oblalor.android.utils.DLog;

import common.utils.NotchScreenUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class OpenWebViewCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {
        String url = request.getBundle().getString("url");
        String title = request.getBundle().getString("title");
        String tkPMti = request.getBundle().getString("tk_p_mti");
        String source = request.getBundle().getString("source");
        // The URL goes through MtiUtils.appendMtiParam only when tk_p_mti is non-empty; otherwise
        // it is left untouched.
        if (!TextUtils.isEmpty(tkPMti)) {
            url = MtiUtils.appendMtiParam(url, tkPMti);//包含tk_p_mti
        }
        // A malformed percent-escape makes URLDecoder throw IllegalArgumentException. Both
        // failures are only logged, and title keeps its raw, undecoded value.
        try { // title 需要解码
            if (!TextUtils.isEmpty(title)) {
                title = URLDecoder.decode(title, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            DLog.d("OpenWebViewCommand", e.getMessage());
        } catch (IllegalArgumentException e) {
            DLog.d("OpenWebViewCommand", e.getMessage());
        }
        // 跳转web页面
        Intent intent = new Intent(context, Html5Activity.class);
        //拦截PDF预览链接
        String pdfUrl = Html5Activity.isPdfUrl(url);
        //处理PDF链接
        if (!TextUtils.isEmpty(pdfUrl)) {
            // The PDF viewer receives both the extracted PDF address and the original URL. The
            // method then returns before any source, back or flag handling.
            Html5Manager.startPdfActivity(context, pdfUrl, url);
            return;
        } else {
            intent.putExtra("url", url);
            intent.putExtra("extra_title", title);
        }
        // page_type is added only for a non-empty source.
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("page_type", source);
        }
        // The model receives the back URL and button name even when they are empty, while the
        // intent extras are added only for non-empty values.
        if (isFromBrowser()) {
            BrowserBackHelper.getInstance().setEnabled(true);
            BrowserBackModel model = new BrowserBackModel();
            String backUrl = getBackUrl();
            model.backUrl = backUrl;
            if (!TextUtils.isEmpty(backUrl)) {
                intent.putExtra("back_url", backUrl);
            }
            String backBtnName = getBackBtnName();
            model.backBtnName = backBtnName;
            if (!TextUtils.isEmpty(backBtnName)) {
                intent.putExtra("back_btn_name", backBtnName);
            }
            BrowserBackHelper.getInstance().setModel(model);
        }
        if (!(context instanceof Activity)) {// 非Activity的Context需要新任务栈
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean checkParams() {
        return !TextUtils.isEmpty(request.getBundle().getString("url"));//当且仅当url不为空
    }

    /**
     * Only the exact lowercase string true counts. Key presence is checked in the params map,
     * while the value itself is read from the bundle.
     */
    private boolean isFromBrowser() {
        if (request.getParams().containsKey("from_browser")) {
            return TextUtils.equals("true", request.getBundle().getString("from_browser"));
        } else {
            return false;
        }
    }

    /**
     * On vivo devices the backurl param is used unless it is the placeholder __BACKURL__; for
     * example, backurl=__BACKURL__ gives an empty result there. The OPPO branch runs only when no
     * vivo value was returned. It uses back_url and falls back to a fixed oppobrowser resume URI,
     * so it never returns empty. Other devices get an empty string.
     */
    private String getBackUrl() {
        String backUrl = "";
        if (NotchScreenUtils.isVivo()) {
            if (request.getParams().containsKey("backurl")) {
                backUrl = request.getBundle().getString("backurl");
            }
            if (backUrl.equals("__BACKURL__")) {//占位符视为未下发
                backUrl = "";
            }
            if (!TextUtils.isEmpty(backUrl)) {
                return backUrl;
            }
        }

        if (TextUtils.isEmpty(backUrl) && NotchScreenUtils.isOppo()) {
            if (request.getParams().containsKey("back_url")) {
                backUrl = request.getBundle().getString("back_url");
            }
            if (TextUtils.isEmpty(backUrl)) {
                backUrl = "oppobrowser://resume?from=com.oblalor.android.haoche_c";
            }
            return backUrl;
        }
        return backUrl;

    }

    /**
     * Returns an empty string when btn_name is absent from the params; otherwise it returns the
     * bundle's value as is.
     */
    private String getBackBtnName() {
        String btnName = "";
        if (request.getParams().containsKey("btn_name")) {
            btnName = request.getBundle().getString("btn_name");
        }
        return btnName;
    }

}
