/*
 * Handles the openWebview command: canExecute requires a non-empty url, and run turns the request
 * parameters into a web view launch. run first adds query parameters to the url and URL-decodes
 * the title. It then hands the url to HybridService.handleUrl if that service claims it, and stops
 * there. Otherwise it records browser-back details for launches from an outside browser, derives a
 * pixel height from dialog_height or percentage_height, and calls openWebViewWithOptions.
 */
package com.cylavik.h5.commond;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.utils.android.NotchScreenTool;
import com.torsavex.awesome.utils.android.NotchScreenUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.base.utils.AddParamUtils;
import com.torsavex.cylavik.bls.common.model.BrowserBackModel;
import com.torsavex.cylavik.bls.common.utils.BrowserBackHelper;
import com.torsavex.cylavik.mp.api.HybridService;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.cylavik.im.ui.base.systembar.SystemBarUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

@AutoRegister
@Target
public class OpenWebViewCommand extends OpenAPIService.BaseCommand {

    /**
     * show_type 为弹窗展示时的取值
     */
    private String showTypeDialog = "1";

    private String getBackButtonName() {
        if (request.getParams().containsKey("btn_name")) {
            return request.getParams().getString("btn_name");
        }
        return "";
    }

    /**
     * backurl is read only when NotchScreenUtil.usesBackUrlParam allows it, and the unfilled
     * placeholder "__BACKURL__" counts as empty. If the result is still empty on an Oppo device,
     * back_url is used, or a built-in browser resume URL when that is empty too.
     */
    private String getBackUrl() {
        String backURL = "";
        if (NotchScreenUtil.usesBackUrlParam()) {
            String backUrl = request.getParams().containsKey("backurl") ?
                    request.getParams().getString("backurl") : "";
            backURL = backUrl.equals("__BACKURL__") ? "" : backUrl;
        }
        //欧珀手机内置浏览器
        if (TextUtils.isEmpty(backURL) && NotchScreenUtil.isOppo()) {
            String backUrl = request.getParams().containsKey("back_url") ? request.getParams().getString("back_url") : "";
            if (TextUtils.isEmpty(backUrl)) {
                backUrl = "oppobrowser://resume?from=com.example.app";
            }
            backURL = backUrl;
        }
        return backURL;
    }

    /**
     * 从外部拉起
     */
    private boolean isFromBrowser() {
        // True only when from_browser is exactly the string "true".
        return request.getParams().containsKey("from_browser") ? TextUtils.equals("true", request.getParams().getString("from_browser")) : false;
    }

    /**
     * canExecute for openWebview
     */
    @Override
    public boolean canExecute() {
        String url = request.getParams().getString("url");
        return !TextUtils.isEmpty(url);
    }

    /**
     * run for openWebview
     */
    @Override
    public void run(Context context) {
        String url = request.getParams().getString("url");
        String title = request.getParams().getString("title");
        String tkPMti = request.getParams().getString("tk_p_mti");
        String source = request.getParams().getString("source");
        String showType = request.getParams().getString("show_type");
        // show is true only when show_type equals "1"; it is later passed on as 1, and as 0
        // otherwise.
        boolean show = showTypeDialog.equals(showType);
        String dialogHeight = request.getParams().getString("dialog_height");
        String percentageHeight = request.getParams().getString("percentage_height");
        String isLiveCallingPage = request.getParams().getString("isLiveCallingPage");
        String overLay = request.getParams().getString("over_lay");

        if (!TextUtils.isEmpty(isLiveCallingPage) && ("1".equals(isLiveCallingPage))) {
            url = AddParamUtils.setParam(url, "_wv", "v2");
        }
        if (!TextUtils.isEmpty(tkPMti)) {
            url = AddParamUtils.addQueryParam(url, "tk_p_mti", tkPMti);
        }

        // Runs whether or not isLiveCallingPage was supplied, so the value given to setParam may
        // be null.
        url = AddParamUtils.setParam(url, "isLiveCallingPage", isLiveCallingPage);

        // 解码标题
        try {
            // A malformed percent escape throws IllegalArgumentException, which is ignored, so the
            // title is then used undecoded.
            if (!TextUtils.isEmpty(title)) {
                title = URLDecoder.decode(title, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {

        }

        // When HybridService claims the url it handles it alone, and the back-button model and
        // height logic below are skipped.
        if (Common.getService(HybridService.class).canHandleUrl(url)) {
            Common.getService(HybridService.class).handleUrl(context, url);
            return;
        }
        if (isFromBrowser()) {
            BrowserBackHelper.getInstance().setGoBackEnabled(true);
            BrowserBackModel backModel = new BrowserBackModel();
            backModel.browserBackUrl = getBackUrl();
            backModel.backBtnName = getBackButtonName();
            BrowserBackHelper.getInstance().setModel(backModel);
        }

        // dialog_height is halved and then converted with dp2px, so "600" becomes dp2px(300f). A
        // missing or non-numeric value leaves 0.
        int dp = 0;
        try {
            int px = Integer.parseInt(dialogHeight);
            // keeps the parsed value if the conversion fails
            dp = px;
            dp = ScreenUtil.dp2px(px / 2f);
        } catch (Exception ignore) {
        }

    //百分比高度解析
        try {
            // percentage_height is a fraction and replaces the dialog_height result when it is
            // positive. For a screen height of 2000, an 80 status bar on a notched screen and a
            // value of 0.5, the result is floor(2080 * 0.5) = 1040. A missing value throws and is
            // ignored.
            double percent = Double.parseDouble(percentageHeight);
            if (percent > 0) {
                boolean isNotch = NotchScreenTool.hasNotch(context);
                int screenHeight = ScreenUtil.getScreenHeight();
                screenHeight = isNotch ? (screenHeight + SystemBarUtils.getStatusBarHeight(context)) : screenHeight;
                dp = (int) Math.floor(screenHeight * percent);
            }
        } catch (Exception ignore) {
        }

        // The boolean argument is true whenever context is not an Activity. dp is whichever height
        // was set last above, or 0 if neither parameter parsed.
        Common.getService(HybridService.class).openWebViewWithOptions(context, title, url, "", source, !(context instanceof Activity), show ? 1 : 0, dp, overLay);
    }

    @Override
    public String getCommandName() {
        return "openWebview";
    }
}
