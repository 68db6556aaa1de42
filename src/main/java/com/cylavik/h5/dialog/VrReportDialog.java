/*
 * Hosts a bridged web page in a full-height dialog that slides in from the right at 375 dp wide.
 * It has a progress bar, an error overlay with a retry button, and a set of JavaScript-to-native
 * handlers. onCreate fixes the order: bind the views, configure the web view with user, device and
 * location info, register the handlers, then load the URL. The page callbacks share the
 * loadFailed, pageLoaded, pageStartTime and progress fields, which drive visibility, load-time
 * tracking and back handling. Dismissal posts a dismiss event and tears the web view down, after
 * which the nested actions find webView null.
 */
package com.cylavik.h5.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.growing.statistictrack.common.H5CostPageLoadTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.haoche_c.ui.event.DialogActivityDismissEvent;
import com.oblalor.android.haoche_c.ui.html5.action.NeedWebView;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.statistic.track.app.WebviewLoadErrorMonitorTrack;
import com.oblalor.android.statistic.track.login_behavior.NeedLoginBtnClickTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.service.ChannelService;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.h5.R;
import com.cylavik.h5.action.BrowseRecordsAction;
import com.cylavik.h5.action.CloseWebviewAction;
import com.cylavik.h5.action.GetAbTestInfoAction;
import com.cylavik.h5.action.H5ActionService;
import com.cylavik.h5.action.ImInfoAction;
import com.cylavik.h5.action.ImTriggerAction;
import com.cylavik.h5.action.JSActionHelper;
import com.cylavik.h5.action.MyDeviceInfo;
import com.cylavik.h5.action.MyUploadImageAction;
import com.cylavik.h5.action.NetWorkStateAction;
import com.cylavik.h5.action.OpenSettingPageAction;
import com.cylavik.h5.action.RotateScreenAction;
import com.cylavik.h5.action.StatusBarAction;
import com.cylavik.h5.databinding.DialogVrReportBinding;
import com.tencent.bugly.crashreport.CrashReport;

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

/**
 * 右侧抽屉式网页弹窗
 */
public class VrReportDialog extends Dialog {
    private DialogVrReportBinding binding;
    private Activity activity;
    private String url;

    public VrReportDialog(Activity activity, String url) {
        super(activity, R.style.PanoramaTheme);
        this.activity = activity;
        this.url = url;
    }

    private View contentView;

    protected long pageStartTime = 0L;//页面打开时间
    protected ComWebView webView;
    /**
     * Written by the web view callbacks and read by handleBack. It is set on any load or SSL error
     * and cleared when a new page starts.
     */
    private volatile boolean loadFailed = false;//加载是否失败
    private ProgressBar progressBar;//进度条
    private ErrorLayoutBinding errorBinding;
    private View errorLayout;
    private int progress = 0;//进度条进度
    /**
     * Set once a page finishes. While it is true, onPageStarted stops any new navigation, and only
     * the retry button clears it.
     */
    private boolean pageLoaded = false;//页面是否已加载完成

    private LoginAction loginAction;
    private MyUploadImageAction uploadImageAction;
    private ImInfoAction imInfoAction;

    /**
     * Turns load progress into the progress bar state. At 100 it hides the bar, reveals the web
     * view and switches off the crash reporter's JavaScript monitor for that view. Below 100 it
     * shows the bar and animates it towards the new value.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            if (newProgress == 100) {
                CrashReport.setJavascriptMonitor(webView, false);
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                animateProgress(progressBar, newProgress);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        contentView = View.inflate(activity, R.layout.dialog_vr_report, null);
        binding = DataBindingUtil.bind(contentView);
        setContentView(contentView);

        setCanceledOnTouchOutside(true);
        // Every dismissal announces itself on the event bus and destroys the web view, after which
        // webView is null and the dialog's page is gone.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBusService.getInstance().post(new DialogActivityDismissEvent());
                destroyWebView();
            }
        });

        Window window = getWindow();
        // Right gravity, the drawer animation and a width of 375 dp converted to pixels produce a
        // side drawer spanning the full height.
        window.setGravity(Gravity.RIGHT);
        window.setWindowAnimations(R.style.drawer_dialog);
        window.setBackgroundDrawableResource(R.color.bg_dialog_appoint);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ScreenUtil.dpToPx(375f);
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);

        // Order matters here. initWebView assigns webView, which showLoading, the retry button and
        // registerHandlers all use, and the handlers are registered before the first load so the
        // page can reach them.
        initViews();
        initWebView();
        registerHandlers();
        // 加载页面
        loadInitialUrl();
    }


    @Override
    public void show() {
        if (activity == null) {
            return;
        }
        // isDestroyed exists only from API 17, so older devices rely on the isFinishing check
        // alone. A show that passes all the guards applies full-screen flags to the window just
        // before showing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }
        if (activity.isFinishing()) {
            return;
        }
        if (isShowing()) {
            return;
        }
        ScreenUtil.setFullScreen(getWindow());
        super.show();
    }

    @Override
    public void dismiss() {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }
        if (activity.isFinishing()) {
            return;
        }
        // Dismiss is skipped when the activity is gone or finishing, or when the dialog is not
        // showing. In those cases the dismiss listener and the web view teardown do not run from
        // here.
        if (!isShowing()) {
            return;
        }
        // The soft keyboard is hidden before the window closes.
        KeyboardUtil.hideKeyboard(activity);
        super.dismiss();
    }

    private void initViews() {
        progressBar = findViewById(R.id.load_progress);
        errorLayout = findViewById(R.id.error_layout);
        errorBinding = DataBindingUtil.bind(errorLayout);
        // Retry clears pageLoaded first; otherwise onPageStarted would stop the very reload this
        // click triggers.
        errorBinding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageLoaded = false;
                showLoading();
                webView.reload();
            }
        });
    }

    /**
     * The web view is made INVISIBLE rather than GONE, so it keeps its layout while the bar shows.
     * The chrome client reveals it again at 100.
     */
    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        errorBinding.rootLayout.setVisibility(View.GONE);
        webView.setVisibility(View.INVISIBLE);
    }

    private void initWebView() {
        // webView初始化
        webView = findViewById(R.id.webview);
        webView.registerUrl(url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page contents follows the app's debug flag; this API exists from
            // API 19.
            WebView.setWebContentsDebuggingEnabled(Common.getInstance().isDebug());
        }
        // 获取中登录信息
        GetUserInfoAction.UserInfo userInfo = new GetUserInfoAction().new UserInfo();
        // Copies the signed-in user from UserService into the shared JSActionHelper so bridge
        // actions read the same values. LoginAction's success callback later writes a fresh copy.
        userInfo.phone = Common.getInstance().getService(UserService.class).getUserInfo().phone;
        userInfo.token = Common.getInstance().getService(UserService.class).getUserInfo().token;
        userInfo.userId = Common.getInstance().getService(UserService.class).getUserInfo().userId;
        userInfo.longUserId = Common.getInstance().getService(UserService.class).getUserInfo().longUserId;
        JSActionHelper.getInstance().setUserInfo(userInfo);

        String envType = HostChangedManager.getInstance().getEnvironment().toString();
        //当前版本号
        String versionCode = String.valueOf(GlobalConfig.versionCode);
        String channelId = Common.getInstance().getService(ChannelService.class).getChannelId();
        // Device info carries the current environment name, the numeric version code and the
        // channel id.
        MyDeviceInfo customDeviceInfo = new MyDeviceInfo(envType, versionCode, channelId);

        /**
         *  获取位置信息的实现类
         */
        GetLocationAction.LocationInfo locationInfo = Objects.requireNonNull(new GetLocationAction()).new LocationInfo() {
            @Override
            public String getLongitude() {
                //经度
                return Common.getInstance().getService(com.cylavik.framework.core.service.LocationBasedService.class).findCityName("0");
            }

            @Override
            public String getLatitude() {
                //纬度
                return Common.getInstance().getService(com.cylavik.framework.core.service.LocationBasedService.class).getCityIdByName("0");
            }
        };
        webView.useBridge(userInfo, customDeviceInfo, locationInfo);
        //set客户端
        webView.setWebChromeClient(chromeClient);
        //设置webview的ua
        WebSettings webSettings = webView.getSettings();
        // Pages see the default user agent followed by a marker containing the app's version name.
        webSettings.setUserAgentString(webSettings.getUserAgentString()
                + "  Cylavik/c_" + PackageUtil.getVersionName() + "$");
        //数据缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //new WVJBWebViewClient事件监听
        webView.getWVJBWebViewClient().setWVonPageFinishedListener(new WVJBWebViewClient.WVonPageFinishedListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each start resets the timer and the failure flag. Once a page has finished, any
                // later navigation is stopped at once, which keeps the loaded page in place.
                pageStartTime = SystemClock.uptimeMillis();
                loadFailed = false;
                if (pageLoaded) {
                    webView.stopLoading();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Load time is reported only while a start time is pending, and errors zero it, so
                // a failed load is not timed. For example, a start at 1000 ms and a finish at 1850
                // ms submit 850 ms.
                if (pageStartTime > 0) {
                    new H5CostPageLoadTrack(url, SystemClock.uptimeMillis() - pageStartTime).submit();
                    pageStartTime = 0;
                }
                // The bar is hidden here even if progress never reached 100; the web view's own
                // visibility is left as the chrome client set it.
                progressBar.setVisibility(View.GONE);
                pageLoaded = true;
            }

            @Override
            public void onPageCompleted(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, final String description, final String failingUrl) {
                pageStartTime = 0;
                loadFailed = true;
                // Shows the error overlay and reports the failing URL, code and description. The
                // retry button or HideLoadingAction hides the overlay again.
                errorBinding.rootLayout.setVisibility(View.VISIBLE);
                new WebviewLoadErrorMonitorTrack(failingUrl, errorCode,
                        description).submit();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                pageStartTime = 0;
                loadFailed = true;
                // The inner try keeps the fallback code and description if reading the error
                // throws, and the outer try swallows any failure of the report itself. A report
                // with an empty URL is sent only for a non-null error; unlike onReceivedError, no
                // overlay is shown here.
                try {
                    int errorCode = -100001;
                    String description = "ssl error";
                    try {
                        errorCode = error.getPrimaryError();
                        description = error.toString();
                    } catch (Throwable e) {
                    }
                    if (error != null) {
                        new WebviewLoadErrorMonitorTrack("", errorCode, description).submit();
                    }
                } catch (Throwable e) {
                }
            }

        });
    }


    /**
     * 注册JS
     */
    private void registerHandlers() {
        // The shared city info action is created on demand through initDefaultInfo before it is
        // registered.
        if (JSActionHelper.getInstance().cityInfoAction == null) {
            JSActionHelper.getInstance().initDefaultInfo();
        }
        webView.registerHandler(new StorageAction());
        webView.registerHandler(JSActionHelper.getInstance().cityInfoAction);
        uploadImageAction = new MyUploadImageAction(activity);
        webView.registerHandler(uploadImageAction);
        webView.registerHandler(new HideLoadingAction());
        loginAction = new LoginAction();
        webView.registerHandler(loginAction);
        imInfoAction = new ImInfoAction();
        webView.registerHandler(imInfoAction);
        webView.registerHandler(new CloseWebviewAction());
        //获取网络状态信息
        webView.registerHandler(new NetWorkStateAction());
        //自定义横竖屏幕
        webView.registerHandler(new RotateScreenAction());
        //自定义状态栏样式
        webView.registerHandler(new StatusBarAction());
        //打开系统设置页面
        webView.registerHandler(new OpenSettingPageAction());
        //触发imTrigger
        webView.registerHandler(new ImTriggerAction());
        // 浏览记录
        webView.registerHandler(new BrowseRecordsAction());
        // abTest获取
        webView.registerHandler(new GetAbTestInfoAction());
        // Extra actions come from H5ActionService providers. Each get() result is registered, and
        // results implementing NeedWebView first receive this web view.
        List<Provider<IJsToNativeAction>> handlers = H5ActionService.getInstance().getProviders();
        if (!EmptyUtil.isEmpty(handlers)) {
            for (Provider<IJsToNativeAction> createProvider : handlers) {
                IJsToNativeAction javascriptHandler = createProvider.get();
                if (javascriptHandler instanceof NeedWebView) {
                    ((NeedWebView) javascriptHandler).setWebView(webView);
                }
                webView.registerHandler(javascriptHandler);
            }
        }
        // 允许https页面加载http图片、媒体等资源（不加载http脚本）
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void loadInitialUrl() {
        showLoading();
        // An empty or null URL leaves the dialog in its loading state with nothing requested.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back key-up is always consumed here, and handleBack decides whether the dialog closes.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBack();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    protected void handleBack() {
        ExpandFragment.hideKeyboard(activity);
        // Back does nothing while the page has failed, is still loading, or the web view is
        // hidden. After an error, for example, only retry or an outside touch changes anything.
        if (loadFailed) {
            return;
        }
        if (progressBar != null && progressBar.isShown()) {
            return;
        }
        if (!webView.isShown()) {
            return;
        }
        // ComWebView answers through two callbacks, and a false from either one dismisses the
        // dialog, so the page keeps it open only by answering true to both.
        webView.isPreventBack(new ComWebView.HasBack() {
            @Override
            public void hasBack(boolean isBack) {
                if (!isBack) {
                    dismiss();
                }
            }
        }, new ComWebView.PreventBack() {
            @Override
            public void onPrevent(boolean isPrevent) {
                if (!isPrevent) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Detaches the web view from its parent before destroying it, then clears the field that the
     * nested actions check. Any exception is only logged.
     */
    private void destroyWebView() {
        try {
            if (webView != null) {
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            DLog.d(VrReportDialog.class.getSimpleName(), e.getMessage());
        }
    }


    private void animateProgress(ProgressBar view, int progress) {
        // Bar values only move forward: a value below the last animated one is ignored, and since
        // nothing here resets the field it holds the highest value for the dialog's lifetime. For
        // example, going from 30 to 70 animates 30 through 70 over 500 ms, and a later 50 is
        // skipped.
        if (progress < this.progress) {
            return;
        }
        int duration = 500;
        ValueAnimator animator = ValueAnimator.ofInt(this.progress, progress).setDuration(duration);
        animator.addUpdateListener(animation -> updateProgress(view, animation));
        animator.start();
        this.progress = progress;
    }

    private static void updateProgress(ProgressBar view, ValueAnimator animation) {
        // Applies each animated integer frame to the bar.
        int progress = (int) animation.getAnimatedValue();
        view.setProgress(progress);
    }

    /**
     * 隐藏加载失败
     */
    class HideLoadingAction extends BaseJsAction {

        /**
         * Lets the page, under the action name hideloading, hide the error overlay and reveal the
         * web view. It accepts any params and returns null, and null checks cover calls arriving
         * after teardown.
         */
        @Override
        public Object execute(Activity activity) {
            if (errorBinding != null) {
                errorBinding.rootLayout.setVisibility(View.GONE);
            }
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }
            return null;
        }

        @Override
        public boolean checkParams(Object data) {
            return true;
        }

        @Override
        public String getActionName() {
            return "hideloading";
        }
    }

    /**
     * 登录JS
     */
    class LoginAction extends BaseLoginAction {
        /**
         * phone and needAbFlag persist between calls, because checkParams overwrites them only for
         * non-null data. A call without data therefore reuses the last values.
         */
        private String phone = "";
        private String needAbFlag;

        @Override
        public void openLoginActivity(Activity activity) {
            // isNeedAB is tracked as -1 when empty, 1 for exactly true and 0 for anything else.
            // onekey_ab is 1 when one-key login is enabled.
            new NeedLoginBtnClickTrack(activity)
                    .putParams("isNeedAB", TextUtils.isEmpty(needAbFlag) ? "-1" : "true".equals(needAbFlag) ? "1" : "0")
                    .putParams("onekey_ab", !AbTestServiceImpl.getInstance().isOneKeyLoginEnabled() ? "0" : "1")
                    .submit();
            // Only an exact false routes to the local login page, carrying the phone. An empty
            // value, true or any other value opens login through UserService.
            if (!TextUtils.isEmpty(needAbFlag) && "false".equals(needAbFlag)) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                ARouterManager.navigate("/login/local", bundle);
            } else {
                Common.getInstance().getService(UserService.class).openLogin(activity, phone);
            }
        }

        @Override
        public boolean checkParams(Object data) {
            if (data != null && !data.toString().equals("null")) {
                // Non-null data is cast to a JSONObject, and a missing phone or isNeedAB key
                // becomes an empty string through optString.
                JSONObject jsonObject = (JSONObject) data;
                phone = jsonObject.optString("phone");
                needAbFlag = jsonObject.optString("isNeedAB");
            }
            return super.checkParams(data);
        }


        @Override
        public JSONObject getSuccessCallBack() {
            // Builds the reply from the current user info and also refreshes the shared
            // JSActionHelper copy, so later bridge calls see the new login. If a JSON step fails,
            // the keys added before it are still returned.
            JSONObject jsonObject = new JSONObject();
            try {
                // 获取中登录信息
                GetUserInfoAction.UserInfo userInfo = new GetUserInfoAction().new UserInfo();
                userInfo.phone = Common.getInstance().getService(UserService.class).getUserInfo().phone;
                userInfo.token = Common.getInstance().getService(UserService.class).getUserInfo().token;
                userInfo.userId = Common.getInstance().getService(UserService.class).getUserInfo().userId;
                userInfo.longUserId = Common.getInstance().getService(UserService.class).getUserInfo().longUserId;
                jsonObject.put("user_id", userInfo.userId);
                jsonObject.put("long_user_id", userInfo.longUserId);
                jsonObject.put("phone", userInfo.phone);
                jsonObject.put("token", userInfo.token);
                JSActionHelper.getInstance().setUserInfo(userInfo);
            } catch (JSONException e) {
                DLog.logError(VrReportDialog.class.getSimpleName(), e);
            }
            return jsonObject;
        }

        @Override
        public JSONObject getErrorCallBack() {
            // The failure reply is always this fixed code and message.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", "-32000");
                jsonObject.put("message", "登录失败");
            } catch (JSONException e) {
                DLog.logError(VrReportDialog.class.getSimpleName(), e);
            }
            return jsonObject;
        }
    }
}
