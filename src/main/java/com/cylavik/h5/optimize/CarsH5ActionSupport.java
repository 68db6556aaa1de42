/*
 * Wires a bridge-enabled ComWebView for an H5 page: init first configures the WebView (debugging,
 * user info, device and location info, user agent, URL-override and load-error listeners, a chrome
 * client) and then registers the JS-to-native actions the page can call by name. Page events flow
 * back to the host through ICarsH5Callback: load errors call onError, full progress calls
 * onPageLoaded, the h5Ready action calls onH5Ready, and homePageForeground asks isForeground. HTTP
 * and SSL failures are also sent to a monitor track through reportError. The login action is kept
 * in a field so the host can later call scheduleLoginCallback to answer the page.
 */
package com.cylavik.h5.optimize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torsavex.awesome.apmcapture.listener.WebViewLoadListener;
import com.torsavex.awesome.finance.aqvideo.AQVideoRecordAction;
import com.torsavex.awesome.finance.aqvideo.AQVideoRecordManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.ui.html5.action.NeedWebView;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.statistic.track.app.WebviewLoadErrorMonitorTrack;
import com.oblalor.android.statistic.track.common.CommonMonitorTrack;
import com.oblalor.android.statistic.track.login_behavior.NeedLoginBtnClickTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.service.ChannelService;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.h5.action.AgreeAuthAction;
import com.cylavik.h5.action.BrowseRecordsAction;
import com.cylavik.h5.action.CarCollectionChangeAction;
import com.cylavik.h5.action.CheckPermissionWindowAction;
import com.cylavik.h5.action.CloseWebviewAction;
import com.cylavik.h5.action.GetAbTestInfoAction;
import com.cylavik.h5.action.H5ActionService;
import com.cylavik.h5.action.ImInfoAction;
import com.cylavik.h5.action.ImTriggerAction;
import com.cylavik.h5.action.JSActionHelper;
import com.cylavik.h5.action.LogoutAction;
import com.cylavik.h5.action.MyDeviceInfo;
import com.cylavik.h5.action.MyUploadImageAction;
import com.cylavik.h5.action.NetWorkStateAction;
import com.cylavik.h5.action.OnSellTabAction;
import com.cylavik.h5.action.OpenCameraAction;
import com.cylavik.h5.action.OpenSettingPageAction;
import com.cylavik.h5.action.PMtiSendTrackAction;
import com.cylavik.h5.action.PlayVideoAction;
import com.cylavik.h5.action.PopSelectCityAction;
import com.cylavik.h5.action.PreloadVrAction;
import com.cylavik.h5.action.RotateScreenAction;
import com.cylavik.h5.action.SaveImageAction;
import com.cylavik.h5.action.ShowShareDialogAction;
import com.cylavik.h5.action.StatusBarAction;
import com.cylavik.h5.action.WebCityChangedAction;
import com.cylavik.h5.action.addCarBrowsingHistoryAction;
import com.tencent.bugly.crashreport.CrashReport;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.internetenvsetting.HostChangedManager;
import tech.cylavik.component.webviewbridge.ComWebView;
import tech.cylavik.component.webviewbridge.IJsToNativeAction;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.BaseJsAction;
import tech.cylavik.component.webviewbridge.api.BaseLoginAction;
import tech.cylavik.component.webviewbridge.api.GetLocationAction;
import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;
import tech.cylavik.component.webviewbridge.api.StorageAction;

public class CarsH5ActionSupport {
    /**
     * Host hooks, possibly null; every use checks it except homePageForeground, where the catch
     * block turns a failure into a null result.
     */
    ICarsH5Callback callback;
    /**
     * These action fields are filled in registerActions and stay null until init runs; they are
     * package-visible, so code in the same package can reach the exact instances the WebView
     * dispatches to.
     */
    CheckPermissionWindowAction checkPermissionAction;
    MyUploadImageAction uploadImageAction;
    MyDeviceInfo deviceInfo;
    LoginAction loginAction;
    OnSellTabAction onSellTabAction;
    ImTriggerAction imTriggerAction;
    ImInfoAction imInfoAction;
    OpenCameraAction openCameraAction;
    private String url;
    private ComWebView webView;
    private Activity activity;
    private View loadingView;
    /**
     * Log tag used by the SSL-error path and by the login action's JSON error logging.
     */
    private String tag = CarsH5ActionSupport.class.getSimpleName();

    /**
     * Only stores its arguments; nothing touches the WebView until init is called.
     */
    public CarsH5ActionSupport(Activity activity, View mLoadingView, ComWebView webView, String url, ICarsH5Callback callback) {
        this.url = url;
        this.webView = webView;
        this.loadingView = mLoadingView;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * registerActions dereferences webView with no null check, unlike configureWebView, so init
     * needs a non-null webView.
     */
    public void init() {
        configureWebView();
        registerActions();
    }

    /**
     * Sends one monitor event: type is 1 for HTTP load errors and 2 for SSL errors, originUrl goes
     * into error_extra, and error_url always carries the page URL given to the constructor.
     */
    public void reportError(int type, String code, String msg, String originUrl) {
        CommonMonitorTrack track = new CommonMonitorTrack(PageType.INDEX_HOME_H5, CarsH5ActionSupport.class);
        track.setEventId("2200000000066133").putParams("error_code", code).putParams("error_msg", msg).putParams("error_type", type + "").putParams("error_extra", originUrl).putParams("error_url", url).asyncCommit();
    }

    private void configureWebView() {
        // With no WebView there is nothing to configure, and the listeners and chrome client are
        // never attached.
        if (webView == null) {
            return;
        }

        // Remote debugging of web contents follows the app's debug flag and is only set on API 19
        // and up, where the call exists.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(Common.getInstance().isDebug());
        }

        // The user info handed to the bridge is a snapshot taken now; a later login refreshes the
        // shared copy through LoginAction.getSuccessCallBack instead.
        GetUserInfoAction action = new GetUserInfoAction();
        GetUserInfoAction.UserInfo userInfo = action.new UserInfo();
        userInfo.phone = Common.getInstance().getService(UserService.class).getUserInfo().phone;
        userInfo.token = Common.getInstance().getService(UserService.class).getUserInfo().token;
        userInfo.userId = Common.getInstance().getService(UserService.class).getUserInfo().userId;
        deviceInfo = new MyDeviceInfo(HostChangedManager.getInstance().getEnvironment().toString(), String.valueOf(GlobalConfig.versionCode), Common.getInstance().getService(ChannelService.class).getChannelId());
        // Unlike the user info, these getters query LocationBasedService on every call, so the
        // page sees current values rather than ones fixed at setup.
        GetLocationAction.LocationInfo locationInfo = Objects.requireNonNull(new GetLocationAction()).new LocationInfo() {
            @Override
            public String getLongitude() {
                return Common.getInstance().getService(LocationBasedService.class).findCityName("0");
            }

            @Override
            public String getLatitude() {
                return Common.getInstance().getService(LocationBasedService.class).getCityIdByName("0");
            }
        };
        webView.registerUrl(url);
        webView.useBridge(userInfo, deviceInfo, locationInfo);
        webView.setWebChromeClient(webChromeClient);
        // 设置录制视频的主题色
        AQVideoRecordManager.setThemeColorAndRegister(webView, "#22ac38");
        WebSettings settings = webView.getSettings();
        // The existing agent string is kept, and the app marker, version name and a trailing $ are
        // appended after two spaces; the same marker is what WebViewManager.getUserAgentSuffix
        // defaults to.
        settings.setUserAgentString(settings.getUserAgentString() + "  Cylavik/c_" + PackageUtil.getVersionName() + "$");
        // 设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 启用定位
        settings.setGeolocationEnabled(true);
        // 支持第三方跳转
        webView.getWVJBWebViewClient().setOverrideUrlLoadingListener(new WVJBWebViewClient.WVoverrideUrlLoadingListener() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The two app schemes are handed to the system: the WebView steps back a page,
                // then an ACTION_VIEW intent opens the app; when no app can take it, startActivity
                // throws and a not-installed toast is shown.
                if (url.startsWith("weixin://")
                        || url.contains("alipays://platformapi")) {
                    view.goBack();
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        ToastUtil.showToast("未安装相应的客户端");
                    }
                } else if (url.startsWith("http://ditu.amap.com") || url.startsWith("https://ditu.amap.com")) {
                } else {
                    // Links on the map host reach no branch, so they are swallowed and the page
                    // stays put; every other URL is loaded in this same WebView.
                    view.loadUrl(url);
                }
                // Returning true in every case means the WebView never navigates on its own; only
                // the explicit loadUrl above moves it.
                return true;
            }
        });
        webView.getWVJBWebViewClient().setWVonPageFinishedListener(new WebViewLoadListener() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String message, String s) {
                super.onReceivedError(webView, errorCode, message, s);
                // Only codes 400, 403, 404, 405 and 500 count as page failures. For example, 404
                // calls onError and reports type 1 with code "404", while any other code only
                // reaches the base listener. Nothing is reported when callback is null.
                if (callback != null
                        && (errorCode == HttpURLConnection.HTTP_BAD_REQUEST
                        || errorCode == HttpURLConnection.HTTP_INTERNAL_ERROR
                        || errorCode == HttpURLConnection.HTTP_FORBIDDEN
                        || errorCode == HttpURLConnection.HTTP_NOT_FOUND
                        || errorCode == HttpURLConnection.HTTP_BAD_METHOD)) {
                    callback.onError();
                    reportError(1, errorCode + "", message, s);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                try {
                    // The base SSL handling runs inside a guard; if even logging its failure
                    // throws, the method returns without notifying the host or reporting.
                    super.onReceivedSslError(webView, sslErrorHandler, sslError);
                } catch (Throwable e) {
                    try {
                        DLog.d(tag, e.getMessage());
                    } catch (Throwable t) {
                        DLog.d(tag, t.getMessage());
                        return;
                    }
                }
                try {
                    if (callback != null) {
                        callback.onError();
                    }
                    // Fallback code and message are kept when reading the SslError fails, for
                    // instance when it is null; callback.onError has already fired by then.
                    int errorCode = -100001;
                    String msg = "ssl error";
                    try {
                        errorCode = sslError.getPrimaryError();
                        msg = sslError.toString();
                    } catch (Throwable t) {
                        DLog.d(tag, t.getMessage());
                    }
                    if (sslError != null) { // 此处有NPE风险,要做一下非空判断
                        // The SSL failure is reported twice: once to the WebView load-error track
                        // and once through reportError as type 2 with an empty origin URL.
                        WebviewLoadErrorMonitorTrack track = new WebviewLoadErrorMonitorTrack("", errorCode, msg);
                        track.asyncCommit();
                        reportError(2, errorCode + "", msg, "");
                    }
                } catch (Throwable t) {
                    DLog.d(tag, t.getMessage());
                }
            }
        });
    }

    /**
     * Does nothing before init, since loginAction is only created in registerActions; the delayed
     * task later calls onSuccess(true) on that action.
     */
    public void scheduleLoginCallback() {
        if (loginAction != null) {
            // 延迟1.5秒回调登录成功
            ThreadManager.postDelayed(() -> {
                notifyLoginSuccess();
            }, 1500);
        }
    }

    /**
     * Reached only from scheduleLoginCallback's task, after that method has checked loginAction
     * for null.
     */
    private void notifyLoginSuccess() {
        loginAction.onSuccess(true);
    }

    private void registerActions() {
        // The shared city-info action is created on first use, so the registration below does not
        // pass a null handler from JSActionHelper.
        if (JSActionHelper.getInstance().cityInfoAction == null) {
            JSActionHelper.getInstance().initDefaultInfo();
        }
        webView.registerHandler(new CloseWebviewAction());
        webView.registerHandler(new ShowShareDialogAction(url));
        webView.registerHandler(new StorageAction());
        webView.registerHandler(new PlayVideoAction());
        webView.registerHandler(new NetWorkStateAction());
        webView.registerHandler(new RotateScreenAction());
        webView.registerHandler(new StatusBarAction());
        webView.registerHandler(new PreloadVrAction());
        webView.registerHandler(new AgreeAuthAction());
        webView.registerHandler(JSActionHelper.getInstance().cityInfoAction);
        webView.registerHandler(new OpenSettingPageAction());
        // Actions the host may need again are kept in fields; the rest are created and registered
        // without a reference.
        openCameraAction = new OpenCameraAction(activity);
        webView.registerHandler(openCameraAction); //打开照相机
        webView.registerHandler(new PopSelectCityAction());
        checkPermissionAction = new CheckPermissionWindowAction(activity); // 动态权限申请
        webView.registerHandler(checkPermissionAction); // 动态权限申请
        //图片上传
        uploadImageAction = new MyUploadImageAction(activity);
        webView.registerHandler(uploadImageAction);
        webView.registerHandler(new HideLoadingAction());
        loginAction = new LoginAction();
        webView.registerHandler(loginAction);
        webView.registerHandler(new LogoutAction());
        onSellTabAction = new OnSellTabAction();
        webView.registerHandler(onSellTabAction);
        imTriggerAction = new ImTriggerAction();
        webView.registerHandler(imTriggerAction);
        imInfoAction = new ImInfoAction();
        webView.registerHandler(imInfoAction);
        webView.registerHandler(new BrowseRecordsAction());
        webView.registerHandler(new GetAbTestInfoAction());
        webView.registerHandler(new HomePageForegroundInfoAction());
        webView.registerHandler(new SaveImageAction());
        webView.registerHandler(new addCarBrowsingHistoryAction());
        webView.registerHandler(new AQVideoRecordAction());
        webView.registerHandler(new CarCollectionChangeAction());
        webView.registerHandler(new PMtiSendTrackAction());
        webView.registerHandler(new H5ReadyAction());
        webView.registerHandler(new WebCityChangedAction());
        // Extra actions come from H5ActionService providers. Each provider.get() result receives
        // this WebView first when it implements NeedWebView, then is registered like the built-in
        // ones. An empty list adds nothing.
        List<Provider<IJsToNativeAction>> providerList = H5ActionService.getInstance().getProviders();
        if (!EmptyUtil.isEmpty(providerList)) {
            for (Provider<IJsToNativeAction> provider : providerList) {
                IJsToNativeAction action = provider.get();
                if (action instanceof NeedWebView) {
                    ((NeedWebView) action).setWebView(webView);
                }
                webView.registerHandler(action);
            }
        }
        // From API 21, mixed content is allowed in compatibility mode; older versions keep their
        // default.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    // web监听
    private WebChromeClient webChromeClient = new WebChromeClient() {
        /**
         * 处理页面的加载后结束的回调
         */
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Only full progress counts as loaded: the JS monitor is switched off, the WebView is
            // made visible, and the host is told through onPageLoaded.
            if (newProgress == 100) {
                CrashReport.setJavascriptMonitor(webView, false);
                webView.setVisibility(View.VISIBLE);
                if (callback != null) {
                    callback.onPageLoaded();
                }
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Geolocation is granted only when the requesting origin's host equals the page URL's
            // host exactly, so a sibling subdomain is refused. A null url or origin also refuses,
            // and retain is false, so the grant is not remembered.
            boolean sameHost = url != null && origin != null
                    && TextUtils.equals(Uri.parse(origin).getHost(), Uri.parse(url).getHost());
            callback.invoke(origin, sameHost, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    };

    /**
     * Lets the page announce readiness; it accepts any parameters and returns nothing to the page.
     */
    class H5ReadyAction extends BaseJsAction {

        @Override
        public Object execute(Activity activity) {
            if (callback != null) {
                callback.onH5Ready();
            }
            return null;
        }

        @Override
        public boolean checkParams(Object param) {
            return true;
        }

        @Override
        public String getActionName() {
            return "h5Ready";
        }
    }

    /**
     * Hides the loading view and shows the WebView on the page's request; onProgressChanged also
     * shows the WebView at 100, so whichever comes first reveals the page.
     */
    class HideLoadingAction extends BaseJsAction {
        @Override
        public Object execute(Activity activity) {
            if (loadingView != null && loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }
            return null;
        }

        @Override
        public boolean checkParams(Object param) {
            return true;
        }

        @Override
        public String getActionName() {
            return "hideloading";
        }
    }

    /**
     * Login bridge: checkParams records what the page sent, openLoginActivity picks a login route,
     * and the success and error JSON are built below.
     */
    class LoginAction extends BaseLoginAction {

        /**
         * Both values survive between calls, so a later request with a null or JSON-null param
         * reuses the last phone and flag.
         */
        private String phone = "";
        private String isNeedAB;

        @Override
        public void openLoginActivity(Activity activity) {
            // Tracks the click with isNeedAB mapped empty to -1, "true" to 1 and anything else to
            // 0, plus onekey_ab set to 1 when one-key login is enabled.
            new NeedLoginBtnClickTrack(activity).putParams("isNeedAB", TextUtils.isEmpty(isNeedAB) ? "-1" : "true".equals(isNeedAB) ? "1" : "0")
                    .putParams("onekey_ab", !AbTestServiceImpl.getInstance().isOneKeyLoginEnabled() ? "0" : "1").asyncCommit();
            // Only the exact string "false" routes to the local login page with the phone; empty,
            // "true" or any other value goes to UserService.openLogin.
            if (!TextUtils.isEmpty(isNeedAB) && "false".equals(isNeedAB)) {
                //跳转本地登录
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                ARouterManager.navigate("/login/local", bundle);
            } else {
                Common.getInstance().getService(UserService.class).openLogin(activity, phone);
            }
        }

        @Override
        public boolean checkParams(Object param) {
            // A JSON null has the string form "null", so it is skipped as well; any other param
            // must be a JSONObject for the cast below.
            if (param != null && !param.toString().equals("null")) {
                JSONObject p = (JSONObject) param;
                phone = p.optString("phone");
                isNeedAB = p.optString("isNeedAB");
            }
            return super.checkParams(param);
        }

        /**
         * Reads the current user from UserService at call time and returns user_id, long_user_id,
         * phone and token. It also stores the same UserInfo in JSActionHelper, so later bridge
         * calls see the logged-in user.
         */
        @Override
        public JSONObject getSuccessCallBack() {
            JSONObject userInfoCallBack = new JSONObject();

            try {
                GetUserInfoAction action = new GetUserInfoAction();
                GetUserInfoAction.UserInfo userInfo = action.new UserInfo();
                userInfo.phone = Common.getInstance().getService(UserService.class).getUserInfo().phone;
                userInfo.token = Common.getInstance().getService(UserService.class).getUserInfo().token;
                userInfo.userId = Common.getInstance().getService(UserService.class).getUserInfo().userId;
                userInfo.longUserId = Common.getInstance().getService(UserService.class).getUserInfo().longUserId;
                userInfoCallBack.put("user_id", userInfo.userId);
                userInfoCallBack.put("long_user_id", userInfo.longUserId);
                userInfoCallBack.put("phone", userInfo.phone);
                userInfoCallBack.put("token", userInfo.token);
                JSActionHelper.getInstance().setUserInfo(userInfo);
            } catch (JSONException e) {
                DLog.logException(tag, e);
            }
            return userInfoCallBack;
        }

        /**
         * Always returns the same payload: code -32000 as a string with a fixed login-failed
         * message.
         */
        @Override
        public JSONObject getErrorCallBack() {
            JSONObject errorCallBack = new JSONObject();
            try {
                errorCallBack.put("code", "-32000");
                errorCallBack.put("message", "登录失败");
            } catch (JSONException e) {
                DLog.logException(tag, e);
            }
            return errorCallBack;
        }
    }

    // 首页前后台
    class HomePageForegroundInfoAction extends BaseJsAction {
        @Override
        public Object execute(Activity activity) {
            try {
                JSONObject jsonObject = new JSONObject();
                // Answers isForeground as "1" or "0" from the host; if callback is null or
                // anything throws, the empty catch leaves null as the result.
                jsonObject.put("isForeground", callback.isForeground() ? "1" : "0");
                return jsonObject;
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        public boolean checkParams(Object param) {
            return true;
        }

        @Override
        public String getActionName() {
            return "homePageForeground";
        }
    }

    /**
     * Implemented by the host; all four methods are driven from this class's WebView listeners and
     * bridge actions.
     */
    public interface ICarsH5Callback {
        void onError();

        void onPageLoaded();

        void onH5Ready();

        boolean isForeground();
    }
}
