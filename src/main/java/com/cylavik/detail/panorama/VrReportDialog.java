/*
 * Shows a web page in a dialog docked to the right edge of the screen and sized to a fixed
 * fraction of the screen width, loaded into a ComWebView that has a JavaScript bridge. onCreate
 * builds the layout, error view, WebView and JS handlers in a fixed order, then starts loading.
 * WebView callbacks then drive the progress bar, the error view and load-time tracking, and the
 * page's "hideloading" action reveals the content. Several fields are shared across callbacks:
 * pageLoaded, hasError, pageStartTime and lastProgress. Dismissing posts an event and destroys the
 * WebView, and the back key asks the page before closing.
 */
package com.cylavik.detail.panorama;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.oblalor.android.base.GlobalConfig;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.haoche_c.ui.event.DialogActivityDismissEvent;
import com.oblalor.android.haoche_c.ui.html5.action.BrowseRecordsAction;
import com.oblalor.android.haoche_c.ui.html5.action.CloseWebviewAction;
import com.oblalor.android.haoche_c.ui.html5.action.GetAbTestInfoAction;
import com.oblalor.android.haoche_c.ui.html5.action.H5ActionService;
import com.oblalor.android.haoche_c.ui.html5.action.ImInfoAction;
import com.oblalor.android.haoche_c.ui.html5.action.ImTriggerAction;
import com.oblalor.android.haoche_c.ui.html5.action.JSActionHelper;
import com.oblalor.android.haoche_c.ui.html5.action.MyDeviceInfo;
import com.oblalor.android.haoche_c.ui.html5.action.MyUploadImageAction;
import com.oblalor.android.haoche_c.ui.html5.action.NeedWebView;
import com.oblalor.android.haoche_c.ui.html5.action.NetWorkStateAction;
import com.oblalor.android.haoche_c.ui.html5.action.OpenSettingPageAction;
import com.oblalor.android.haoche_c.ui.html5.action.RotateScreenAction;
import com.oblalor.android.haoche_c.ui.html5.action.StatusBarAction;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.service.ChannelService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.app.WebviewLoadErrorMonitorTrack;
import com.oblalor.android.statistic.track.login_behavior.NeedLoginBtnClickTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.LocationInfoHelper;
import com.oblalor.android.utils.Utils;
import com.cylavik.detail.databinding.DialogVrReportBinding;
import com.torsavex.awesome.growing.statistictrack.common.H5CostPageLoadTrack;
import com.tencent.bugly.crashreport.CrashReport;

import common.base.Common;
import common.mvvm.view.ExpandFragment;
import common.utils.KeyboardUtils;
import common.utils.SystemBarUtils;
import common.utils.VersionUtils;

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
 * 以右侧弹窗形式展示VR报告网页的Dialog。
 */
public class VrReportDialog extends Dialog {

    /**
     * Only stores the host activity and the URL; views and the WebView are not created until
     * onCreate. The activity is used for the show/dismiss guards, for inflating the layout and for
     * starting login.
     */
    public VrReportDialog(@NonNull Activity context, String url) {
        super(context, R.style.PanoramaTheme);
        this.activity = context;
        this.url = url;
    }

    /**
     * Uptime in milliseconds when the current page started loading. Zero means no timing is
     * pending, and error callbacks reset it so failed loads are never reported as load times.
     */
    protected long pageStartTime = 0;
    protected ComWebView webView;
    private Activity activity;
    private String url;
    private MyUploadImageAction uploadImageAction;
    private ImInfoAction imInfoAction;
    private LoginAction loginAction;
    private DialogVrReportBinding dialogBinding;
    private View dialogView;
    private View errorLayout;
    private ErrorLayoutBinding errorLayoutBinding;
    /**
     * Set by both error callbacks and cleared by onPageStarted. While it is true, handleBackPress
     * ignores the back key.
     */
    private volatile boolean hasError = false;
    /**
     * Highest progress value already animated to. animateProgress starts each animation from here
     * and drops any lower value.
     */
    private int lastProgress = 0;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflates with the activity as context, then binds the same view so dialogBinding and
        // findViewById refer to one hierarchy.
        dialogView = View.inflate(activity, com.cylavik.detail.R.layout.dialog_vr_report, null);
        dialogBinding = (DialogVrReportBinding) DataBindingUtil.bind(dialogView);
        dialogBinding.superTitleBar.setVisibility(View.GONE);
        // Multiplication comes before the integer division so precision is kept. For example, a
        // screen width of 1080 gives 750*1080 = 810000, and 810000/1334 truncates to 607 px.
        int width = 750 * DisplayUtil.getScreenWidth() / 1334;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(dialogView, params);
        setCanceledOnTouchOutside(true);
        // Runs after a real super.dismiss(). It notifies listeners through the event bus and then
        // releases the WebView, so the dialog cannot load again after this.
        setOnDismissListener(dialogInterface -> {
            EventBusService.getInstance().post(new DialogActivityDismissEvent());
            destroyWebView();
        });
        Window window = getWindow();
        // Docks the window to the right, with a drawer-style enter/exit animation.
        window.setGravity(Gravity.RIGHT);
        window.setWindowAnimations(R.style.drawer_dialog);
        window.setBackgroundDrawableResource(R.color.bg_dialog_appoint);
        WindowManager.LayoutParams params1 = window.getAttributes();
        // WRAP_CONTENT lets the window take the computed content width from above instead of
        // filling the screen.
        params1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params1);
        // Order matters here. Error views and the WebView must exist before startLoading, because
        // showLoadingState touches progressBar, errorLayoutBinding and webView. registerHandlers
        // also needs webView.
        initErrorViews();
        initWebView();
        registerHandlers();
        startLoading();
        SystemBarUtils.setTransparentStatusBar(window);
    }

    @Override
    public void show() {
        // Returns without showing when the activity is null, destroyed or finishing, so no window
        // is added to an activity that is going away. The isShowing check turns repeated calls
        // into no-ops.
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed()) {
            // Activity 是否已毁
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Uses the same guards as show. When the activity is gone or finishing, nothing is
        // dismissed, so the dismiss listener and WebView teardown do not run on this path.
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed()) {
            // Activity 是否已毁
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        // Hides the soft keyboard before closing, so it does not stay open over the activity.
        KeyboardUtils.hideKeyboard(activity);
        super.dismiss();
    }

    private void initErrorViews() {
        progressBar = (ProgressBar) findViewById(R.id.load_progress);
        errorLayout = findViewById(R.id.error_layout);
        errorLayoutBinding = (ErrorLayoutBinding) DataBindingUtil.bind(errorLayout);
        // Retry shows the loading state and reloads the page.
        errorLayoutBinding.setRetryListener(view -> {
            // Clears pageLoaded first; otherwise onPageStarted would stop the reload right away.
            pageLoaded = false;
            showLoadingState();
            webView.reload();
        });
    }

    private void showLoadingState() {
        progressBar.setVisibility(View.VISIBLE);
        errorLayoutBinding.errorView.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the WebView's layout space. The page is shown again
        // either at progress 100 or by the hideloading JS action.
        webView.setVisibility(View.INVISIBLE);
    }

    private void initWebView() {
        this.webView = (ComWebView) findViewById(R.id.webview);
        // Registers the dialog's URL with the bridge WebView before any bridge setup or loading.
        webView.registerUrl(url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging is available only on API 19+ and is enabled only in debug
            // builds.
            WebView.setWebContentsDebuggingEnabled(Common.getInstance().isDebug());
        }
        // Takes a snapshot of the logged-in user's phone, token and id. The snapshot is given both
        // to JSActionHelper and to the bridge, and LoginAction's success callback refreshes it
        // later.
        final GetUserInfoAction userInfoAction = new GetUserInfoAction();
        GetUserInfoAction.UserInfo info = userInfoAction.new UserInfo();
        info.phone = UserHelper.getInstance().getPhone();
        info.token = UserHelper.getInstance().getToken();
        info.userId = UserHelper.getInstance().getUserId();
        JSActionHelper.getInstance().setUserInfo(info);

        // Device info passed to the page consists of the current environment name, the app version
        // code and the distribution channel.
        final MyDeviceInfo deviceInfo =
                new MyDeviceInfo(HostChangedManager.getInstance()
                        .getEnvironment().toString(), String.valueOf(GlobalConfig.versionCode)
                        , Common.getInstance().getService(ChannelService.class).getChannel());

        final GetLocationAction locationAction = new GetLocationAction();
        // Longitude and latitude are read from LocationInfoHelper each time the bridge asks, not
        // captured at setup. requireNonNull is applied to a freshly created object, so it cannot
        // throw.
        webView.useBridge(info, deviceInfo, Objects.requireNonNull(locationAction).new LocationInfo() {
            @Override
            public String getLongitude() {
                return LocationInfoHelper.getInstance().getLongitude();
            }

            @Override
            public String getLatitude() {
                return LocationInfoHelper.getInstance().getLatitude();
            }
        });
        webView.setWebChromeClient(chromeClient);
        WebSettings settings = webView.getSettings();
        // Appends an app marker with the version name to the default user agent, which the page
        // can use to detect the app.
        String ua = settings.getUserAgentString() +
                "  Cylavik" + "/c_" + VersionUtils.getVersionName() + "$";
        settings.setUserAgentString(ua);
        //TODO 如果有需要，需要将webview内部资源进行webcache
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.getWVJBWebViewClient().setWVonPageFinishedListener(new WVJBWebViewClient.WVonPageFinishedListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                // Starts load timing and clears the error flag for the new navigation.
                pageStartTime = SystemClock.uptimeMillis();
                hasError = false;
                // 首页加载完成后，再开始的加载会被停止
                if (pageLoaded) {
                    webView.stopLoading();
                }
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                // Only the first finish after a start is reported. For example, a start at 1000 ms
                // and a finish at 1850 ms report 850 ms. The value is then reset to 0, so a second
                // finish without a new start is not counted.
                if (pageStartTime > 0) {
                    final long used = SystemClock.uptimeMillis() - pageStartTime;
                    new H5CostPageLoadTrack(url, used).asyncCommit();
                    pageStartTime = 0;
                }
                progressBar.setVisibility(View.GONE);
                // Marks the first page as loaded, which arms the navigation stop in onPageStarted.
                pageLoaded = true;

            }

            @Override
            public void onReceivedError(final WebView view, final int errorCode
                    , final String description, final String failingUrl) {
                // Cancels timing, blocks the back key through hasError and shows the error view
                // with its retry button. The failure is also reported with its URL, code and
                // description.
                pageStartTime = 0;
                hasError = true;
                errorLayoutBinding.errorView.setVisibility(View.VISIBLE);
                new WebviewLoadErrorMonitorTrack(failingUrl, errorCode, description).asyncCommit();
            }

            @Override
            public void onPageCompleted(WebView webView, String s) {

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Records only the SSL failure here; it does not show the error view. The inner
                // try keeps the fallback code and text if reading the SslError throws. The report
                // is sent only for a non-null error, and the outer try swallows any tracking
                // failure.
                pageStartTime = 0;
                hasError = true;
                try {
                    int errorCode = -100001; //用于标识SSLError
                    String errorString = "ssl error";
                    try {
                        errorCode = sslError.getPrimaryError();
                        errorString = sslError.toString();
                    } catch (Throwable ignore) {
                    }
                    if (sslError != null) {
                        new WebviewLoadErrorMonitorTrack("", errorCode, errorString).asyncCommit();
                    }
                } catch (Throwable ignore) {
                }
            }
        });
    }

    private void registerHandlers() {
        // Creates the shared actions on first use, so cityInfoAction is non-null before it is
        // registered.
        if (JSActionHelper.getInstance().cityInfoAction == null) {
            JSActionHelper.getInstance().initActions();
        }
        webView.registerHandler(new StorageAction());
        webView.registerHandler(JSActionHelper.getInstance().cityInfoAction);
        // The upload, login and IM actions are also kept in fields, so this dialog keeps a
        // reference to each one.
        uploadImageAction = new MyUploadImageAction(activity);
        webView.registerHandler(uploadImageAction);
        webView.registerHandler(new HideLoadingAction());
        loginAction = new LoginAction();
        webView.registerHandler(loginAction);
        imInfoAction = new ImInfoAction();
        webView.registerHandler(imInfoAction);
        webView.registerHandler(new CloseWebviewAction());
        webView.registerHandler(new NetWorkStateAction());
        webView.registerHandler(new RotateScreenAction());
        webView.registerHandler(new StatusBarAction());
        webView.registerHandler(new OpenSettingPageAction());
        webView.registerHandler(new ImTriggerAction());
        webView.registerHandler(new BrowseRecordsAction());
        webView.registerHandler(new GetAbTestInfoAction());
        // Adds extra actions from H5ActionService. Each provider is resolved with get(), and any
        // action that implements NeedWebView receives this WebView before it is registered.
        List<Provider<IJsToNativeAction>> actions = H5ActionService.getInstance().getActionProviders();
        if (!Utils.isEmpty(actions)) {
            for (Provider<IJsToNativeAction> actionProvider : actions) {
                IJsToNativeAction provider = actionProvider.get();
                if (provider instanceof NeedWebView) {
                    ((NeedWebView) provider).setWebView(webView);
                }
                webView.registerHandler(provider);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21+, allows some insecure subresources on secure pages in compatibility mode.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void startLoading() {
        showLoadingState();
        // With an empty URL nothing loads, and the loading state stays on screen.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }


    /**
     * This flag is set in onPageFinished and cleared only by the retry button, so its reload() is
     * not cut off by onPageStarted.
     */
    private boolean pageLoaded = false;

    /**
     * The back key is always consumed, even when handleBackPress ignores it, so the dialog's
     * default back handling never cancels it. Other keys fall through.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Back does nothing while an error is flagged, while the progress bar is visible or while the
     * WebView is hidden. Otherwise the page is asked through isPreventBack, and the dialog closes
     * when either callback reports false.
     */
    protected void handleBackPress() {
        ExpandFragment.hideInputMethod(activity);
        if (hasError) {
            return;
        }
        if (progressBar != null && progressBar.isShown()) {
            return;
        }
        if (!webView.isShown()) {
            return;
        }

        webView.isPreventBack(new ComWebView.HasBack() {

            @Override
            public void hasBack(boolean flag) {
                if (!flag) {
                    dismiss();
                }
            }
        }, new ComWebView.PreventBack() {

            @Override
            public void onPrevent(boolean preventBack) {
                if (!preventBack) {
                    dismiss();
                }
            }
        });
    }

    /**
     * The WebView is detached from its parent before destroy(). Setting webView to null afterwards
     * makes HideLoadingAction skip it, and any exception is only logged.
     */
    private void destroyWebView() {
        try {
            if (webView != null) {
                ViewGroup webViewParent = (ViewGroup) webView.getParent();
                if (webViewParent != null) {
                    webViewParent.removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            DLog.d("VrReportDialog", e.getMessage());
        }
    }

    /**
     * JS action "hideloading" accepts any parameters. It hides the error view and makes the
     * WebView visible but leaves the progress bar alone, and it returns null to the page.
     */
    class HideLoadingAction extends BaseJsAction {

        @Override
        public boolean checkParams(Object params) {
            return true;
        }

        @Override
        public String getActionName() {
            return "hideloading";
        }

        @Override
        public Object execute(Activity activity) {
            if (errorLayoutBinding != null) {
                errorLayoutBinding.errorView.setVisibility(View.GONE);
            }
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }
            return null;
        }
    }

    /**
     * Login bridge action. checkParams captures the phone and the isNeedAB flag from the page, and
     * openLoginActivity later uses them.
     */
    class LoginAction extends BaseLoginAction {

        private String phone = "";
        private boolean needAb = false;

        @Override
        public void openLoginActivity(Activity activity) {
            // When isNeedAB is true, the click is tracked and LoginActivity.start is used;
            // otherwise startLocal is used. Both use request code 0 and the captured phone.
            if (needAb) {
                new NeedLoginBtnClickTrack(VrReportDialog.this.activity).asyncCommit();
                LoginActivity.start(VrReportDialog.this.activity, 0, phone);
            } else {
                LoginActivity.startLocal(VrReportDialog.this.activity, 0, phone);
            }
        }

        @Override
        public boolean checkParams(Object o) {
            // Input that is null or prints as "null" leaves the previous values in place. Any
            // other value is cast to JSONObject, and optString/optBoolean yield "" and false for
            // missing keys.
            if (o != null && !o.toString().equals("null")) {
                JSONObject object = (JSONObject) o;
                phone = object.optString("phone");
                needAb = object.optBoolean("isNeedAB");
            }
            return super.checkParams(o);
        }

        @Override
        public JSONObject getSuccessCallBack() {
            // Re-reads the user data after login and returns user_id, phone and token to the page.
            // It also refreshes the shared info in JSActionHelper, so later bridge calls see the
            // new login.
            JSONObject res = new JSONObject();
            try {
                GetUserInfoAction userInfoAction = new GetUserInfoAction();
                GetUserInfoAction.UserInfo info = userInfoAction.new UserInfo();
                info.phone = UserHelper.getInstance().getPhone();
                info.token = UserHelper.getInstance().getToken();
                info.userId = UserHelper.getInstance().getUserId();
                res.put("user_id", info.userId);
                res.put("phone", info.phone);
                res.put("token", info.token);
                JSActionHelper.getInstance().setUserInfo(info);
            } catch (JSONException e) {
                DLog.printException("VrReportDialog", e);
            }
            return res;
        }

        @Override
        public JSONObject getErrorCallBack() {
            // Returns a fixed failure code of -32000 with a message meaning login failed.
            JSONObject res = new JSONObject();
            try {
                res.put("code", "-32000");
                res.put("message", "登录失败");
            } catch (JSONException e) {
                DLog.printException("VrReportDialog", e);
            }
            return res;
        }
    }

    /**
     * Field initializers run during construction, so this client is non-null by the time
     * initWebView installs it.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100% the Bugly JavaScript monitor is turned off for this view, the bar is hidden
            // and the page is shown. Any lower value shows the bar and animates it.
            if (newProgress == 100) {
                CrashReport.setJavascriptMonitor(view, false);
                progressBar.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                animateProgress(progressBar, newProgress);
            }
        }
    };

    /**
     * Lower values than lastProgress are dropped. For example, with lastProgress 30 and a new
     * value of 70, the bar animates from 30 to 70 over 500 ms. lastProgress becomes 70 at once, so
     * the next call starts from 70 even if the first animation is still running.
     */
    private void animateProgress(ProgressBar progressBar, int animatedValue) {
        if (animatedValue < lastProgress) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(lastProgress,
                animatedValue).setDuration(500);
        animator.addUpdateListener(valueAnimator -> setProgressValue(progressBar, valueAnimator));
        animator.start();
        lastProgress = animatedValue;
    }

    /**
     * Copies each animated integer frame into the progress bar.
     */
    private static void setProgressValue(ProgressBar progressBar, ValueAnimator valueAnimator) {
        final int value = (Integer) valueAnimator.getAnimatedValue();
        progressBar.setProgress(value);
    }

}
