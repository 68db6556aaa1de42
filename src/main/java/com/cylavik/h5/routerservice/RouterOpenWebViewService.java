/*
 * Handles the router path /hybrid/GzOpenWebView. invokeApi copies the incoming parameter map into
 * params and, when a non-empty url is present, adds query parameters to it, decodes the title and
 * opens the page through HybridService. Urls that HybridService reports as whitelisted go straight
 * to openWebView. All others go to openWebPage with a computed dialog height, show type and pan
 * flag. When the request says it came from a browser, a BrowserBackModel built by getBackUrl and
 * getBackBtnName is stored in BrowserBackHelper before the page opens; those helpers read params,
 * so they see the current request only after invokeApi has copied it.
 */
package com.cylavik.h5.routerservice;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.NotchScreenUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.utils.NavigationBar;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.bls.common.base.utils.AddParamUtils;
import com.torsavex.cylavik.bls.common.model.BrowserBackModel;
import com.torsavex.cylavik.bls.common.utils.BrowserBackHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@Route(path = "/hybrid/GzOpenWebView")
public class RouterOpenWebViewService extends IRouterService.APIServiceImpl {

    /**
     * Value of show_type that selects the half-screen dialog; any other value, including a missing
     * one, gives show type 0.
     */
    private String showTypeValue = "1";

    /**
     * Holds the parameters of the latest invokeApi call. It is cleared and refilled on each
     * non-null call, so a null call leaves the previous request's values in place.
     */
    private final Map<String, String> params = new HashMap<>();

    private String getBackBtnName() {
        String btnName = this.params.get("btn_name");
        // Null and empty both become an empty string, so the back model never gets a null button
        // name.
        return TextUtils.isEmpty(btnName) ? "" : btnName;
    }

    private String getBackUrl() {
        String browserBackUrl = "";
        if (NotchScreenUtil.supportsBackUrl()) {
            // backurl is read only when NotchScreenUtil.supportsBackUrl() is true, and the literal
            // __BACKURL__ counts as no value.
            String backUrl = this.params.containsKey("backurl") ? this.params.get("backurl") : "";
            if (!backUrl.equals("__BACKURL__")) {
                browserBackUrl = backUrl;
            }
        }

        // Fallback when no usable backurl was found and NotchScreenUtil.isOppo() is true: back_url
        // is tried next, and if that is empty too, a fixed resume scheme url is returned.
        if ((TextUtils.isEmpty(browserBackUrl)) && (NotchScreenUtil.isOppo())) {
            if (this.params.containsKey("back_url")) {
                browserBackUrl = this.params.get("back_url");
            }
            if (TextUtils.isEmpty(browserBackUrl)) {
                return "oppobrowser://resume?from=com.oblalor.android.haoche_c";
            }
        }
        // May be empty when neither branch produced a value.
        return browserBackUrl;
    }

    private boolean isFromBrowser() {
        if (this.params.containsKey("from_browser")) {
            // Only the exact string "true" counts; a missing key, "TRUE" or "1" all give false.
            return TextUtils.equals("true", this.params.get("from_browser"));
        }
        return false;
    }

    @Override
    public void invokeApi(String cmd, String method, Map<String, String> param, IRouterService.APIResult cb) {
        // The superclass runs first; bundle and contextRef used below are not declared in this
        // class.
        super.invokeApi(cmd, method, param, cb);
        if (param != null) {
            this.params.clear();
            this.params.putAll(param);
        }
        // Nothing opens without a non-empty url. hasUrl reads params, which was just refilled from
        // param.
        if (param == null || !hasUrl()) {
            return;
        }
        // 页面跳转的url
        String url = param.get("url");
        // 页面跳转的标题
        String titleDecode = param.get("title");
        // 埋点参数
        String traceIdStr = param.get("tk_p_mti");
        // 跳转到webview页面的数据来源
        String dataFrom = param.get("source");
        // 页面的展示方式
        String showTypeStr = param.get("show_type");
        // 是否以半屏弹窗展示
        boolean isDialogShowType = this.showTypeValue.equals(showTypeStr);
        // 半屏弹窗定义的高度
        String dialogHeight = param.get("dialog_height");

        // 弹窗高度占屏幕高度的比例（例如 0.65）
        String percentageHeight = param.get("percentage_height");

        // 是否外呼直播页面
        String isLiveCallingPage = param.get("isLiveCallingPage");

        // 是否隐藏 关闭按钮
        String hideClose = param.get("hide_close");

        // 是否可以让半屏滑动打开
        boolean halfWebviewPanEnable = Objects.equals(param.get("enable_pan"), "1");

        //  浮层点击是否可以消失
        String overLay = param.get("over_lay");

        // 外呼直播页面追加 _wv 参数
        if (!TextUtils.isEmpty(isLiveCallingPage) && "1".equals(isLiveCallingPage)) {
            // For a live calling page (isLiveCallingPage equal to "1"), _wv=v2 is added unless the
            // url already has a _wv parameter.
            url = AddParamUtils.addQueryParamIfAbsent(url, "_wv", "v2");
        }

        //  在url后面拼接埋点及外呼参数
        if (!TextUtils.isEmpty(traceIdStr)) {
            url = AddParamUtils.addQueryParam(url, "tk_p_mti", traceIdStr);
        }

        // isLiveCallingPage is added if absent whatever its value, not only when it is "1".
        url = AddParamUtils.addQueryParamIfAbsent(url, "isLiveCallingPage", isLiveCallingPage);
        try {
            // titleDecode是encode过的，此处decode一下
            if (!TextUtils.isEmpty(titleDecode)) {
                // If decoding fails, the title keeps its encoded form; URLDecoder throws
                // IllegalArgumentException for malformed escapes such as a lone '%'.
                titleDecode = URLDecoder.decode(titleDecode, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            //not need handle
        }

        // Reuses an existing bundle, so any extras it already holds go to openWebPage along with
        // hide_close.
        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putString("hide_close", hideClose);

        // Whitelisted urls skip the browser-back setup, the height computation and the other
        // display options.
        if (Common.getService(HybridService.class).isInWhiteList(url)) {
            Common.getService(HybridService.class).openWebView(contextRef.get(), url);
        } else {
            // The back model is set on the BrowserBackHelper singleton before the page is opened.
            if (isFromBrowser()) {
                BrowserBackHelper.getInstance().setGoBackEnabled(true);
                BrowserBackModel model = new BrowserBackModel();
                model.browserBackUrl = getBackUrl();
                model.backBtnName = getBackBtnName();
                BrowserBackHelper.getInstance().setModel(model);
            }
            int height = 0; // 弹窗高度

            // dialog_height is halved and converted from dp to px. For example, "600" gives 300
            // dp, then dip2px(300) px, and if dip2px throws, height stays 600. A missing or
            // non-numeric value makes parseInt throw, and height becomes 0.
            try {
                // 1. 先固定高度的
                height = Integer.parseInt(dialogHeight);
                float h = height / 2.0F;
                try {
                    height = ScreenUtil.dip2px(h);
                } catch (Exception e) {
                    // 换算失败时保留原始数值
                }
            } catch (Exception e) {
                height = 0;
            }

            // 2. 按照页面的高度， 获得一个百分比 例如 0.65f 这个弹框应该是 屏幕的 0.65 的弹框高度
            try {
                // A positive percentage_height overrides dialog_height. Example: a real screen
                // height of 2400 px and a status bar of 80 px with a visible navigation bar, at
                // 0.65, give floor(2320 * 0.65) = 1508. A missing, unparsable, zero or negative
                // value keeps the step 1 height, and any exception is swallowed, leaving whatever
                // height held at that moment.
                double h = Double.parseDouble(percentageHeight); // 0.65
                if (h > 0) {
                    // 获得最新的弹框占比

                    // 1. 获得 当前屏幕的尺寸
                    Point point = new Point();
                    Activity activity = ((Activity) contextRef.get());
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    display.getRealSize(point);
                    height = point.y;

                    // 2. 存在底部导航栏时， 去掉状态栏的高度
                    boolean hasNavigationBar = NavigationBar.isNavigationBarVisible(activity);
                    if (hasNavigationBar) {
                        // 计算出 内容区的高度
                        int statusBarHeight = StatusBarUtil.getStatusBarHeight((Activity) contextRef.get());
                        height = point.y - statusBarHeight; // 内容区的高度
                    }

                    // 3.获得最后的高度
                    height = (int) Math.floor(height * h);

                }
            } catch (Exception e) {

            }

            // The flag after dataFrom is true when the context is not an Activity. The show type
            // is 1 for the half-screen dialog and 0 otherwise.
            Common.getService(HybridService.class).openWebPage(contextRef.get(), bundle, titleDecode, url,
                    "", dataFrom, !(contextRef.get() instanceof Activity),
                    isDialogShowType ? 1 : 0, height, overLay, halfWebviewPanEnable);

        }
    }

    /**
     * Reads params, not the invokeApi argument, so it returns false before the first non-null
     * call.
     */
    public boolean hasUrl() {
        return !TextUtils.isEmpty(this.params.get("url"));
    }
}
