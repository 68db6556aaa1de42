/*
 * Hosts an H5 page in a bridge-enabled web view inside a fragment and connects it to native
 * features. safeCreate reads the URL, title flag and source from the arguments. createContentView
 * then builds the views, configures the web view and its load and chrome callbacks, and registers
 * the JavaScript-to-native actions, and safeViewCreated loads the URL with a user-token cookie.
 * Page callbacks write shared fields such as hasError, pageLoaded, pageStartTime and the
 * file-chooser callbacks, which resume, back handling and activity results read later. EventBus
 * events between safeCreate and safeDestroy are forwarded to the page through named bridge
 * handlers, and the inner action classes serve the page's title-bar, login and hide-loading
 * requests.
 */
package com.cylavik.h5;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.apmcapture.listener.WebViewLoadListener;
import com.torsavex.awesome.finance.aqvideo.AQVideoRecordAction;
import com.torsavex.awesome.finance.aqvideo.AQVideoRecordManager;
import com.torsavex.awesome.finance.sdk.FinSDKManager;
import com.torsavex.awesome.finance.sdk.nativeapi.FinGetSDKVersionAction;
import com.torsavex.awesome.finance.sdk.nativeapi.FinOpenCameraAction;
import com.torsavex.awesome.finance.sdk.nativeapi.FinSelectImageAction;
import com.torsavex.awesome.growing.statistictrack.common.H5CostPageLoadTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.torsavex.cylavik.mp.api.SocializeService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.RefreshMessageCenterEvent;
import com.oblalor.android.data.event.video.NotConnectedEvent;
import com.oblalor.android.data.event.vr.OpenVrInteriorEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.haoche_c.ui.event.PageChangeEvent;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.haoche_c.ui.html5.action.IH5FragmentAction;
import com.oblalor.android.haoche_c.ui.html5.action.NeedWebView;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.network.model.CaInfoModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.statistic.track.app.WebviewLoadErrorMonitorTrack;
import com.oblalor.android.statistic.track.login_behavior.NeedLoginBtnClickTrack;
import com.oblalor.android.utils.BrowserBackHelper;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.utils.model.BrowserBackModel;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.AbTestService;
import com.cylavik.framework.core.service.ChannelService;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.SuperTitleBar;
import com.cylavik.h5.action.AgreeAuthAction;
import com.cylavik.h5.action.BaseAsyncSetTitleBarAction;
import com.cylavik.h5.action.BrowseRecordsAction;
import com.cylavik.h5.action.CarCollectionChangeAction;
import com.cylavik.h5.action.CarDetailPreload;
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
import com.cylavik.h5.action.PickVideoAction;
import com.cylavik.h5.action.PlayVideoAction;
import com.cylavik.h5.action.PopSelectCityAction;
import com.cylavik.h5.action.PreloadVrAction;
import com.cylavik.h5.action.RotateScreenAction;
import com.cylavik.h5.action.SaveImageAction;
import com.cylavik.h5.action.ShowShareDialogAction;
import com.cylavik.h5.action.StatusBarAction;
import com.cylavik.h5.action.TitleBarInfo;
import com.cylavik.h5.action.WebCityChangedAction;
import com.cylavik.h5.action.addCarBrowsingHistoryAction;
import com.cylavik.h5.databinding.FragmentHtml5Binding;
import com.cylavik.h5.dialog.ListChooseDialog;
import com.cylavik.h5.faceverify.WBH5FaceVerifySDK;
import com.cylavik.h5.support.CustomNavigationJsObject;
import com.cylavik.h5.support.RefuelingNavigationHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Provider;

import org.apache.http.client.utils.URLEncodedUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.internetenvsetting.HostChangedManager;
import tech.cylavik.component.webviewbridge.ComWebView;
import tech.cylavik.component.webviewbridge.IJsToNativeAction;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;
import tech.cylavik.component.webviewbridge.api.BaseJsAction;
import tech.cylavik.component.webviewbridge.api.BaseLoginAction;
import tech.cylavik.component.webviewbridge.api.GetLocationAction;
import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;
import tech.cylavik.component.webviewbridge.api.StorageAction;

/**
 * Fragment implementing IH5FragmentAction; canGoBack always reports false, so back navigation runs
 * through onBackPressed, which asks the page before finishing the host.
 */
public class Html5Fragment extends ExpandFragment implements IH5FragmentAction {

    public static final String TAG = Html5Fragment.class.getSimpleName();

    /**
     * Inflated in createContentView; initViews, title-bar updates and back handling all read its
     * child views, so none of them work before that call.
     */
    FragmentHtml5Binding binding;
    // H5容错布局
    private View errorView;             // 布局界面

    private Context appContext;
    /**
     * Created in registerJsActions; showDropDownMenu uses it to report the chosen menu item back
     * to the page, so it stays null until the actions are registered.
     */
    public SetTitleBarAction titleBarAction;
    private SuperTitleBar titleBar;
    private ErrorLayoutBinding errorBinding;

    private TextView titleText;

    private LinearLayout rightContainer;

    /**
     * Title-bar flag: only the value "1" hides the title bar in initViews; it comes from
     * Html5Activity.hideTitleBar(url) and is overridden by a non-empty extra_show_title argument.
     */
    public String showTitle;
    /**
     * Initial title text from the extra_title argument, shown until the page sends its own title
     * through SetTitleBarAction.
     */
    public String extraTitle;

    /**
     * Output file of the latest camera intent from createCameraIntent; onActivityResult falls back
     * to it when the result intent carries no data.
     */
    private File cameraImageFile;

    // For openFileChooser function callback
    private ValueCallback<Uri> filePathCallback;

    // For onShowFileChooser function callback
    private ValueCallback<Uri[]> fileChooserCallback;

    /**
     * Accept type passed to the older openFileChooser overloads; the face-verify SDK checks it to
     * pick face verification over the camera/gallery chooser.
     */
    private String acceptType;

    // The url for H5
    protected String url;

    /**
     * Bridge web view taken from the binding in initWebView and set to null in destroyWebView;
     * several event handlers null-check it because events can arrive around teardown.
     */
    protected ComWebView webView;
    /**
     * Shown while loading and hidden at 100% or when the page finishes; onBackPressed treats a
     * visible bar as a page still loading.
     */
    protected ProgressBar progressBar;
    /**
     * Last item picked in the drawer title menu; seeded once from the menu's selectPos and kept
     * across later openings of the menu.
     */
    private String selectedMenuPos;
    /**
     * Rebuilt on every load in loadUrlWithCookie and exposed to JavaScript as "czb"; when it has
     * an extra header name, the override listener adds that header to each link it loads.
     */
    CustomNavigationJsObject navigationJsObject;

    /**
     * Kept in a field so safeResume can register it again on each resume.
     */
    protected OnSellTabAction sellTabAction;
    /**
     * Built in initWebView from the environment, version code and channel; onVisibility updates
     * its agency when the channel changes.
     */
    protected MyDeviceInfo deviceInfo;// 暴露给自己以及Activity去使用
    /**
     * Kept so safeDestroy can release it; safeDestroy calls release without a null check, so
     * registerJsActions must have run first.
     */
    private MyUploadImageAction uploadImageAction;
    /**
     * Kept so safeResume can let it continue after the user returns from the settings screen, and
     * so safeDestroy can destroy it.
     */
    private CheckPermissionWindowAction permissionWindowAction;
    /**
     * Kept so onActivityResult can start its upload for request code 11 and safeDestroy can
     * release it.
     */
    private OpenCameraAction openCameraAction;

    protected final int initialMode = 0;
    /**
     * Last progress value handed to the bar animation; animateProgress only animates forward from
     * it.
     */
    private int progress = 0;
    /**
     * Set by load errors, SSL errors and an unparsable URL, cleared by the retry click; while set,
     * safeResume skips its refresh work and onBackPressed finishes the host directly. Volatile, so
     * a write from another thread is visible to later reads.
     */
    protected volatile boolean hasError = false;
    /**
     * Set when a page first finishes and not cleared here; back presses are handed to the page
     * only once it is true.
     */
    protected boolean pageLoaded;
    /**
     * Drives the arrow drawable on a drawer title: true while the drop-down menu is open.
     */
    public ObservableBoolean isTitleMenuOpen = new ObservableBoolean(false);
    /**
     * Uptime at the last page start; zero means no load is being timed, because errors clear it
     * and onPageFinished clears it after reporting.
     */
    protected long pageStartTime = 0;

    Bundle arguments;
    /**
     * Caller-supplied source tag: "refuel" swaps the user agent and skips face-verify setup,
     * "notificationAudio" lets media play without a user gesture.
     */
    private String source;
    /**
     * Browser URL for the back-to-browser button, refreshed in safeResume when BrowserBackHelper
     * is enabled and holds a URL.
     */
    private String backBrowserUrl;

    private ImTriggerAction imTriggerAction;
    private ImInfoAction imInfoAction;
    private LoginAction loginAction;
    /**
     * Receives the phone lookup started after a login from the refuel source; the observer added
     * in the login handler opens the refuel page from it.
     */
    private final MutableLiveData<Resource<Model<UserService.ModelAlivePhone>>> userPhoneLiveData = new MutableLiveData<>();
    protected int lastUserState = -1;
    /**
     * Raised for 500 ms after a login cancel; on Android Q and above onBackHandled does not finish
     * the host while it is set.
     */
    protected boolean loginCallbackPending = false;

    // 空白页检测在整个 Fragment 生命周期内只执行一次
    protected boolean blankCheckDone = false;

    /**
     * Empty here; this class passes a different mode value on visibility changes, resume, pause
     * and page finish, so a subclass that overrides it can act at those points.
     */
    protected void applySoftInputMode(int mode) {

    }

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        // Registration happens first so the @Subscribe handlers below receive events for the
        // fragment's whole life; safeDestroy unregisters.
        EventBusService.getInstance().register(this);

        appContext = getCurrentActivity().getApplicationContext();
        // Creates the cookie sync singleton from the application context before loadUrlWithCookie
        // writes any cookie.
        CookieSyncManager.createInstance(appContext);
        arguments = getArguments();

        if (arguments != null) {
            url = arguments.getString("url");
            extraTitle = arguments.getString("extra_title");
            source = arguments.getString("extra_source");
            // The URL-derived flag is applied first and the explicit extra_show_title argument
            // second, so the argument wins when both are non-empty.
            String titleBarStatus = Html5Activity.hideTitleBar(url);
            if (!TextUtils.isEmpty(titleBarStatus)) {
                showTitle = titleBarStatus;
            }
            String showTitleStatus = arguments.getString("extra_show_title", "");
            if (!TextUtils.isEmpty(showTitleStatus)) {
                showTitle = showTitleStatus;
            }
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Data binding inflation without attaching to the container; the root is returned at the
        // end for the base fragment to attach.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_html5, container, false);

        // 确保 WebViewBridgeHelper 已初始化
        final WebViewBridgeHelper webViewBridgeHelper = WebViewBridgeHelper.getsInstance();
        if (!webViewBridgeHelper.isInit()) {
            // 使用 application 作为 context 参数
            webViewBridgeHelper.init(getCurrentActivity().getApplication());
        }

        // Order matters: initViews binds the error layout, initWebView creates the web view that
        // registerJsActions registers handlers on, and hideErrorPage needs both the error binding
        // and the web view.
        initViews();
        initWebView();
        registerJsActions();
        hideErrorPage();
        return binding.getRoot();
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        // Loading waits until the view exists because loadUrlWithCookie uses the web view built
        // during createContentView.
        loadUrlWithCookie();
    }

    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        applySoftInputMode(visibility == View.VISIBLE ? 2 : 4);
        if (visibility == View.VISIBLE) {
            // 渠道变化时同步到 deviceInfo 对象中
            String currentChannel = Common.getInstance().getService(ChannelService.class).getChannel();
            // Only a non-empty channel that differs from the stored agency is written, so the
            // bridge sees the current channel each time the fragment becomes visible.
            if (deviceInfo != null && !TextUtils.isEmpty(currentChannel) && !TextUtils.equals(deviceInfo.getAgency(), currentChannel)) {
                deviceInfo.setAgency(currentChannel);
            }
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    private void initViews() {
        errorView = binding.errorLayout.rootLayout;
        binding.backToBrowserBtn.setOnClickListener(this);
        errorBinding = DataBindingUtil.bind(errorView);
        // Retry clears the error flag, hides the error layout and reloads; the web view stays
        // invisible until progress reaches 100 or the page calls hideloading.
        errorBinding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasError = false;
                hideErrorPage();
                webView.reload();
            }
        });


        titleBar = binding.superTitleBar;
        titleText = binding.titleText;
        if (!TextUtils.isEmpty(extraTitle)) {
            titleText.setText(extraTitle);
        }

        rightContainer = binding.llTitleBack;
        rightContainer.setOnClickListener(this);

        progressBar = binding.loadProgress;
        progressBar.setVisibility(View.VISIBLE); // 设置为可见

        // Hidden only when showTitle is exactly "1"; any other value, or none, shows the title
        // bar.
        titleBar.setVisibility((!TextUtils.isEmpty(showTitle) && "1".equals(showTitle)) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void safeResume() {
        applySoftInputMode(1);
        // After an error only the base resume runs: no user info refresh, no handler
        // re-registration, no web view onResume and no pending-return handling.
        if (hasError) {
            super.safeResume();
            return;
        }
        super.safeResume();
        // Lets the permission window action continue after the user comes back from the settings
        // page it opened.
        if (permissionWindowAction != null && permissionWindowAction.isWaitingForSettings()) {
            permissionWindowAction.onReturnFromSettings();
        }
        // 写入用户信息，h5-bridge
        GetUserInfoAction getUserInfoAction = new GetUserInfoAction();
        // Refreshes the bridge's user info on every resume so login changes made on other screens
        // reach the page.
        final GetUserInfoAction.UserInfo nativeObj = getUserInfoAction.new UserInfo();
        nativeObj.phone = Common.getInstance().getService(UserService.class).getUserInfo().phone;
        nativeObj.token = Common.getInstance().getService(UserService.class).getUserInfo().token;
        nativeObj.userId = Common.getInstance().getService(UserService.class).getUserInfo().userId;
        nativeObj.longUserId = Common.getInstance().getService(UserService.class).getUserInfo().longUserId;
        JSActionHelper.getInstance().setUserInfo(nativeObj);
        if (webView != null) {
            // always re-register login action
            webView.registerHandler(loginAction);
            webView.registerHandler(sellTabAction);
            webView.onResume();
        }
        // Runs after webView.onResume because the pending action may call into the page or reload
        // it.
        handlePendingReturn();
        // The back-to-browser button shows the helper's title only when the helper is enabled and
        // holds a non-empty URL; otherwise it is hidden. The URL is kept for onBackPressed and the
        // button click.
        if (BrowserBackHelper.getInstance().isEnabled()) {
            BrowserBackModel browserBackModel = BrowserBackHelper.getInstance().getModel();
            if (!TextUtils.isEmpty(browserBackModel.url)) {
                backBrowserUrl = browserBackModel.url;
                BrowserBackHelper.getInstance().showText(binding.backToBrowserBtn, browserBackModel.title);
            } else {
                BrowserBackHelper.getInstance().hideText(binding.backToBrowserBtn);
            }
        } else {
            BrowserBackHelper.getInstance().hideText(binding.backToBrowserBtn);
        }
    }

    @Override
    public void safeStop() {
        super.safeStop();
    }

    @Override
    public void safePause() {
        applySoftInputMode(3);
        super.safePause();
        // Pauses the web view along with the fragment; safeResume resumes it.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void safeDestroyView() {
        super.safeDestroyView();
    }

    private void handlePendingReturn() {
        // 只处理由当前 Activity 发起的 H5 动作
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == H5ActionService.getInstance().getActivity()) {
            // A disable-back flag takes priority and tells the page through "sendGoBack";
            // otherwise a full-screen flag reloads the page. The service is reset in either case,
            // so each pending action is handled once.
            boolean reload = H5ActionService.getInstance().isFullScreen();
            if (H5ActionService.getInstance().isDisableBack()) {
                webView.callHandler("sendGoBack", null, new WVJBWebViewClient.WVJBResponseCallback() {
                    @Override
                    public void callback(Object data) {

                    }
                });
            } else if (reload) {
                webView.reload();
            }
            H5ActionService.getInstance().reset();
        }
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        // Releases the upload action and the web view first, then stops EventBus delivery, then
        // releases the camera and permission actions and clears their fields.
        uploadImageAction.release();
        destroyWebView();
        // unregister EventBus
        EventBusService.getInstance().unregister(this);

        if (openCameraAction != null) {
            openCameraAction.release();
            openCameraAction = null;
        }

        if (permissionWindowAction != null) {
            permissionWindowAction.destroy();
            permissionWindowAction = null;
        }
    }

    private void destroyWebView() {
        try {
            if (webView != null) {
                // The web view is detached from its parent before destroy; any exception is only
                // logged so the rest of the teardown continues.
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            DLog.error(TAG, e.getMessage());
        }
    }

    public void notifyCityChange(String cityId, String comainName, String cityName) {
        // Sends the city through the "setCityChange" handler; it is skipped without a web view or
        // when the id or domain is empty, while an empty city name is still sent. Example: id
        // "12", domain "bj", name "" sends cityId "12", cityName "" and cityDomain "bj".
        if (webView != null && !TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(comainName)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("cityId", cityId);
                jsonObject.put("cityName", cityName);
                jsonObject.put("cityDomain", comainName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            webView.callHandler("setCityChange", jsonObject, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        // Reads the current city from CityInfoHelper rather than from the event, so the page gets
        // whatever city is stored when the event is handled.
        String domainName = CityInfoHelper.getInstance().getCityDomain();
        notifyCityChange(CityInfoHelper.getInstance().getCityId(), domainName, CityInfoHelper.getInstance().getCityName());
    }

    /**
     * Set by the host through setLoginStateListener; notified after each login and logout event.
     */
    private ILoginStateChangeListener loginStateListener;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserService.LoginEvent event) {
        // Answers the page's pending login request first, then refreshes the shared user info and
        // re-registers the user-info handler so later page queries see the new session.
        loginAction.onSuccess(true);
        GetUserInfoAction getUserInfoAction = new GetUserInfoAction();
        final GetUserInfoAction.UserInfo nativeObj = getUserInfoAction.new UserInfo();
        nativeObj.phone = Common.getInstance().getService(UserService.class).getUserInfo().phone;
        nativeObj.userId = Common.getInstance().getService(UserService.class).getUserInfo().userId;
        nativeObj.token = Common.getInstance().getService(UserService.class).getUserInfo().token;
        nativeObj.longUserId = Common.getInstance().getService(UserService.class).getUserInfo().longUserId;
        JSActionHelper.getInstance().setUserInfo(nativeObj);
        webView.registerHandler(JSActionHelper.getInstance().userInfoAction);
        if (loginStateListener != null) {
            loginStateListener.onLogin();
        }
        //判断是不是返购
        if (event.mLoginFrom != UserService.LoginSourceConfig.REFUEL) {
            return;
        }
        // 防止快速点击
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }
        // The refuel page opens only when a source URL is stored and it does not already contain
        // platformCode, so the parameter is never appended twice.
        String fromName = RefuelingNavigationHelper.getInstance().fromName;
        if (TextUtils.isEmpty(fromName) || fromName.contains("platformCode")) {
            return;
        }
        // Each qualifying login adds an observer bound to this fragment and then requests the
        // phone; a status of 2 appends it to the source URL, so "…/p?a=1" with phone P becomes
        // "…/p?a=1&platformCode=P", opened under the stored target name with source "refuel".
        userPhoneLiveData.observe(this, new BaseObserver<Resource<Model<UserService.ModelAlivePhone>>>() {
            @Override
            protected void onValue(Resource<Model<UserService.ModelAlivePhone>> resource) {
                if (resource.status == 2) {
                    String refuelUrl = fromName + "&platformCode=" + resource.data.data.phone;
                    Html5Manager.startH5ActivityWithSource(getCurrentActivity(), RefuelingNavigationHelper.getInstance().toName, refuelUrl, "", "refuel", true);
                }
            }
        });
        getService(UserService.class).fetchAlivePhone(userPhoneLiveData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserService.LogoutEvent event) {
        // Clears the stored session and re-registers the user-info handler so the page sees the
        // logged-out state, then notifies the listener.
        JSActionHelper.getInstance().clearSession();
        webView.registerHandler(JSActionHelper.getInstance().userInfoAction);
        if (loginStateListener != null) {
            loginStateListener.onLogout();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserService.LoginCancelEvent event) {
        DLog.debug(TAG, "onEvent(LoginCancelEvent event)");
        // Every cancel answers the page's login request as failed; only the flag window below is
        // throttled.
        loginAction.onSuccess(false);
        // 500ms 内只处理一次
        if (!loginCallbackPending) {
            loginCallbackPending = true;
            // The flag is cleared by resetLoginCallbackFlag after the delay; a second cancel
            // inside the window neither extends it nor schedules another reset.
            ThreadManager.postDelayed(this::resetLoginCallbackFlag, 500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotConnectedEvent event) {
        LogHelper.debug(TAG, "This is NotConnectedEvent for GoldVideo or other video");
        if (webView != null) {
            // Tells the page to stop waiting for a video session once the connection is reported
            // lost.
            webView.callHandler("stopSessionTalkWaiting", null, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMessageCenterEvent e) {
        if (webView != null) {
            // Asks the page to refresh its user message data.
            webView.callHandler("refreshUserMsg", null, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageChangeEvent event) {
        if (webView != null && event != null) {
            // Forwards the new tab index as pageId through "pageTabChange".
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("pageId", event.pageIndex);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            webView.callHandler("pageTabChange", jsonObject, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenVrInteriorEvent(OpenVrInteriorEvent event) {
        LogHelper.debug(TAG, "OpenVrInteriorEvent");
        if (event != null && webView != null && webView.getWVJBWebViewClient() != null) {
            // Runs load_interior in the page directly, with the event URL placed inside a
            // double-quoted JavaScript string; it needs both the web view and its bridge client.
            webView.getWVJBWebViewClient().executeJavascript("load_interior(\"" + event.url + "\")");
        }
    }

    private void resetLoginCallbackFlag() {
        loginCallbackPending = false;
    }

    /**
     * Replaces the page: the new URL is registered on the bridge before loading because
     * loadUrlWithCookie loads webView.getRegisterUrl(), not the field; the web view from
     * createContentView must exist.
     */
    protected void setUrl(String url) {
        this.url = url;
        webView.registerUrl(url);
        loadUrlWithCookie();
    }

    /**
     * Validates and loads the current URL. The first check only reports a missing scheme or a
     * non-https link to the listed hosts; the second parses the query of the registered URL and
     * aborts with a toast and popSelf on failure. Otherwise it sets up face verification, writes
     * the token cookie, loads the page and attaches the "czb" interface.
     */
    private void loadUrlWithCookie() {
        final String url = this.url;
        Map<String, String> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(url)) {
            try {
                // Any exception here, such as an unparsable URL, is logged and loading continues.
                URI uri = new URI(url);

                if (TextUtils.isEmpty(uri.getScheme())) {
                    map.put("url", url);
                    SentryTrack.trackEvent("url格式错误", "h5", map);
                } else if (!"https".equals(uri.getScheme())
                        && (uri.getAuthority().contains("usedcars.example") || uri.getAuthority().contains("usedcars-static.example") || uri.getAuthority().contains("carlease.example"))) {
                    map.put("url", url);
                    SentryTrack.trackEvent("打开非https的H5链接", "h5", map);
                }
            } catch (Exception e) {
                DLog.error(TAG, e.getMessage());
            }

            // The load uses the bridge's registered URL, set by registerUrl in initWebView or
            // setUrl, rather than the raw field.
            String realUrl = webView.getRegisterUrl();

            try {
                URI uri = new URI(realUrl);
                // Parses the query only to validate it and discards the result; a failure marks
                // the error state and pops this fragment before anything is loaded.
                URLEncodedUtils.parse(uri, (String) null);
            } catch (Exception e) {
                map.put("url", realUrl);
                SentryTrack.trackEvent("url格式错误", "h5", map);
                hasError = true;
                ToastUtil.showFail("页面加载失败，请重新加载");
                popSelf();
                return;
            }
            // 非加油来源时初始化人脸核验
            if (!"refuel".equals(source)) {
                WBH5FaceVerifySDK.getInstance().setupWebViewSettings(webView, getCurrentActivity().getApplicationContext());
            }

            // Within 8000 ms of the recorded app start (either direction, since Math.abs is used)
            // on API 29 and above, the cookie write moves to a background thread after 1000 ms and
            // loadUrl below does not wait for it. Example: start 5000, now 11000 gives 6000, so
            // the delayed path is taken.
            if (Math.abs(Common.getInstance().getStartTime() - SystemClock.uptimeMillis()) <= 8000 && Build.VERSION.SDK_INT > 28) {
                // 应用刚启动时延迟写入 cookie
                ThreadManager.postDelayedBackground(() -> setUserInfoCookie(realUrl), 1000);
            } else {
                // Otherwise the token cookie is written before loadUrl runs; an empty token writes
                // nothing.
                try {
                    // cookie中添加用户信息，供H5页面取用
                    if (!TextUtils.isEmpty(Common.getInstance().getService(UserService.class).getUserInfo().token)) {
                        String cylaVikUserInfo = Common.getInstance().getService(UserService.class).getUserInfo().token;
                        CookieManager.getInstance().setCookie(realUrl, "cylaVikUserInfo=" + cylaVikUserInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            webView.loadUrl(realUrl);

            // A new navigation object replaces the previous one on each load; the override
            // listener reads its extra header for every link.
            navigationJsObject = new CustomNavigationJsObject(getCurrentActivity());
            webView.addJavascriptInterface(navigationJsObject, "czb");
        } else {
            // An empty URL is only reported; nothing is loaded.
            map.put("url", url);
            SentryTrack.trackEvent("url格式错误", "h5", map);
        }
    }

    /**
     * Being static, the delayed task built from it captures only the URL; it writes the same
     * cylaVikUserInfo token cookie as the immediate path, and nothing when the token is empty.
     */
    private static void setUserInfoCookie(String url) {
        if (!TextUtils.isEmpty(Common.getInstance().getService(UserService.class).getUserInfo().token)) {
            String cylaVikUserInfo = Common.getInstance().getService(UserService.class).getUserInfo().token;
            CookieManager.getInstance().setCookie(url, "cylaVikUserInfo=" + cylaVikUserInfo);
        }
    }

    private void initWebView() {
        webView = binding.webview;

        FinSDKManager.registerHandlers(webView);

        webView.registerUrl(url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web contents follows the app's debug flag.
            WebView.setWebContentsDebuggingEnabled(Common.getInstance().isDebug());
        }

        // Initial user info handed to useBridge; safeResume and the login handler later refresh it
        // through JSActionHelper.
        GetUserInfoAction getUserInfoAction = new GetUserInfoAction();
        final GetUserInfoAction.UserInfo nativeObj = getUserInfoAction.new UserInfo();
        nativeObj.phone = Common.getInstance().getService(UserService.class).getUserInfo().phone;
        nativeObj.token = Common.getInstance().getService(UserService.class).getUserInfo().token;
        nativeObj.userId = Common.getInstance().getService(UserService.class).getUserInfo().userId;

        deviceInfo = new MyDeviceInfo(HostChangedManager.getInstance().getEnvironment().toString(),
                String.valueOf(GlobalConfig.versionCode), Common.getInstance().getService(ChannelService.class).getChannel());

        // Both getters ask CityInfoHelper on every call, so the page gets the current city rather
        // than a snapshot taken here.
        GetLocationAction locationAction = new GetLocationAction();
        GetLocationAction.LocationInfo locationInfo = locationAction.new LocationInfo() {
            @Override
            public String getCityId() {
                return CityInfoHelper.getInstance().getCityId();
            }

            @Override
            public String getCityName() {
                return CityInfoHelper.getInstance().getCityName();
            }
        };
        webView.useBridge(nativeObj, deviceInfo, locationInfo);
        webView.setWebChromeClient(chromeClient);
        AQVideoRecordManager.setThemeColorAndRegister(webView, "#22ac38");
        WebSettings webSettings = webView.getSettings();
        // The app user agent is the default one plus "  Cylavik/c_<version>$"; the refuel source
        // replaces the whole string with a fixed value, while FinSDKManager always receives the
        // appended form.
        String userAgentString = webSettings.getUserAgentString() + "  Cylavik/c_" + PackageUtil.getVersionName() + "$";
        if ("refuel".equals(source)) {
            webSettings.setUserAgentString("Cylavik/c-Android");
        } else {
            webSettings.setUserAgentString(userAgentString);
        }

        FinSDKManager.setUserAgent(userAgentString);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setGeolocationEnabled(true);

        if ("notificationAudio".equals(source) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 通知音频无需用户手势即可播放
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        // Every link is taken over: the listener returns true in all branches, so the WebView
        // never follows a URL on its own and each load goes through view.loadUrl here.
        webView.getWVJBWebViewClient().setOverrideUrlLoadingListener(new WVJBWebViewClient.WVoverrideUrlLoadingListener() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // redirect to the wechat or alipay applications
                if (url.startsWith("weixin://") || url.contains("alipays://platformapi")) {
                    // Steps the web view back, then hands the link to an external app through a
                    // VIEW intent; if no app handles it the toast is shown, and the link is
                    // consumed either way.
                    view.goBack();
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtil.showFail("未安装相应的客户端");
                    }
                    return true;
                }

                // Links to this map host, over http or https, are swallowed without loading
                // anything.
                if (url.startsWith("http://ditu.amap.com") || url.startsWith("https://ditu.amap.com")) {
                    return true;
                }
                // When the navigation object supplies a header name, the link is loaded with that
                // single extra header; otherwise it loads as is.
                if (navigationJsObject != null && navigationJsObject.getExtraInfoHead() != null) {
                    Map<String, String> extraHeader = new HashMap<String, String>();
                    extraHeader.put(navigationJsObject.getExtraInfoHead(), navigationJsObject.getExtraInfoTail());
                    view.loadUrl(url, extraHeader);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        webView.getWVJBWebViewClient().setWVonPageFinishedListener(new WebViewLoadListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The base listener is called first, then the start time for the load cost report
                // is taken.
                super.onPageStarted(view, url, favicon);
                // 记录页面开始加载时间
                pageStartTime = SystemClock.uptimeMillis();
                // Outside a browser-back session the back-to-browser button is hidden at each page
                // start.
                if (!BrowserBackHelper.getInstance().isEnabled()) {
                    BrowserBackHelper.getInstance().hideText(binding.backToBrowserBtn);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Stores the cainfo cookie values, and schedules the blank-page check so it
                // samples the page one second after it finishes.
                saveCaInfoFromCookie(url);
                ThreadManager.postDelayed(() -> runBlankCheck(), 1000);

                // Load time is reported only when a start was recorded and no error cleared it;
                // resetting to zero keeps a second finish without a new start from being reported
                // again.
                if (pageStartTime > 0) {
                    new H5CostPageLoadTrack(url, SystemClock.uptimeMillis() - pageStartTime).commit();

                    pageStartTime = 0;
                }

                // From here on onBackPressed hands back presses to the page instead of finishing
                // the host.
                pageLoaded = true;
                // 由BrowserBackHelper进入H5，无论成功与否，一进一出，重置状态
                BrowserBackHelper.getInstance().setEnabled(false);

                // Progress is hidden here too, covering loads where the chrome client never
                // reported 100.
                progressBar.setVisibility(View.GONE);
                applySoftInputMode(0);

                if (getVisibility2() == View.VISIBLE) {
                    applySoftInputMode(2);
                }

                super.onPageFinished(view, url);
            }

            private void runBlankCheck() {
                checkBlankPage();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // An error cancels load timing, marks the error state for resume and back
                // handling, and shows the error layout over the page; the blank check run here
                // uses up the one-time check even if the page later loads.
                pageStartTime = 0;
                hasError = true;
                errorBinding.rootLayout.setVisibility(View.VISIBLE);
                // 页面加载错误监控
                new WebviewLoadErrorMonitorTrack(failingUrl, errorCode, description).commit();
                checkBlankPage();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Unlike onReceivedError, an SSL error sets the error state without showing the
                // error layout.
                pageStartTime = 0;
                hasError = true;
                checkBlankPage();
                // The base handler call is guarded; if even logging its failure throws, the method
                // returns without reporting.
                try {
                    super.onReceivedSslError(view, handler, error);
                } catch (Throwable ex) {
                    try {
                        DLog.error(TAG, ex.getMessage());
                    } catch (Throwable e) {
                        DLog.error(TAG, e.getMessage());
                        return;
                    }
                }
                try {
                    // Fallback values kept when reading the error fails; a report with an empty
                    // URL is sent only for a non-null error.
                    int code = -100001;
                    String errorMsg = "ssl error";
                    try {
                        code = error.getPrimaryError();
                        errorMsg = error.toString();
                    } catch (Throwable ex) {
                        DLog.error(TAG, ex.getMessage());
                    }
                    if (error != null) {
                        new WebviewLoadErrorMonitorTrack("", code, errorMsg).commit();
                    }
                } catch (Throwable ex) {
                    DLog.error(TAG, ex.getMessage());
                }
            }
        });
    }

    /**
     * Checks once whether the page rendered blank and, if so, reloads it after a short delay.
     */
    private void checkBlankPage() {
        if (blankCheckDone) {
            return;
        }
        // The flag is set before the checks, so a call that finds detection disabled or no web
        // view still uses up the single check.
        blankCheckDone = true;
        if (canDetectBlank() && webView != null) {
            boolean blank = isWebViewBlank(webView);
            LogHelper.withTag("h5_blank_fix")
                    .error("isWebViewBlank result is " + blank);
            // The reload is scheduled only while the fragment is attached and its activity alive,
            // and reloadPage checks the web view again after the 500 ms delay.
            if (!isActivityGone() && !isDetached() && blank) {
                ThreadManager.postDelayed(() -> reloadPage(), 500);
            }
        } else {
            LogHelper.withTag("h5_blank_fix").error("do nothing ,return");
        }
    }

    /**
     * Reloads the current page from JavaScript.
     */
    private void reloadPage() {
        if (webView != null) {
            // Reloads through a javascript: URL, so the page's own location reload runs rather
            // than WebView.reload.
            String reloadScript = "javascript:window.location.reload()";
            webView.loadUrl(reloadScript);
        }
    }

    /**
     * Whether blank-page detection is enabled by AB test {@code "896"}.
     */
    public boolean canDetectBlank() {
        // The result is logged on each call; checkBlankPage calls it at most once per fragment.
        boolean isCanDetect = Common.getInstance().getService(AbTestService.class).isAbTestOn("896");
        LogHelper.withTag("h5_blank_fix").error("isCanDetect :" + isCanDetect);
        return isCanDetect;
    }

    /**
     * Draws the view into a bitmap and reports whether every row has the color of the top-left pixel.
     */
    public boolean isWebViewBlank(View webView) {
        final int nothing = 0;
        // A view without a size yet counts as not blank, so no reload is triggered before layout.
        if (webView.getWidth() == nothing || webView.getHeight() == nothing) {
            return false;
        }
        Bitmap bitmap = captureView(webView);
        if (bitmap == null) {
            return true;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Each row is read into one reused buffer and compared with a row filled with the top-left
        // color; the first mismatching row ends the scan. Example: a 1080×1920 white page compares
        // up to 1920 rows of 1080 pixels and returns true only if every row matches.
        if (width > 0 && height > 0) {
            int firstPixelColor = bitmap.getPixel(0, 0);
            int[] firstPixelByPixelArray = new int[width];
            Arrays.fill(firstPixelByPixelArray, firstPixelColor);
            int[] pixelsByRow = new int[width];
            for (int i = 0; i < height; i++) {
                bitmap.getPixels(pixelsByRow, 0, width, 0, i, width, 1);
                if (!Arrays.equals(firstPixelByPixelArray, pixelsByRow)) {
                    // The bitmap is recycled on both row-scan exits because it serves only this
                    // comparison.
                    bitmap.recycle();
                    return false;
                }
            }
            bitmap.recycle();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Draws the view into a new ARGB bitmap of the view's size. From Honeycomb on it first
     * re-measures the view with EXACTLY specs at its current size and lays it out at its current
     * position, so the bounds stay unchanged; older platforms measure unspecified and lay out at
     * the origin.
     */
    private static Bitmap captureView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
            v.layout((int) v.getX(), (int) v.getY(), (int) v.getX() + v.getMeasuredWidth(),
                    (int) v.getY() + v.getMeasuredHeight());
        } else {
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }

        v.draw(c);
        return b;
    }

    /**
     * Copies the caA and caB fields of the cainfo cookie for this URL into preferences under
     * H5_CA_A and H5_CA_B, writing "-" for empty values. The cookie string is URL-decoded, split
     * on ";" and each key trimmed, so "a=1; cainfo={...}" finds cainfo in the second segment; the
     * value keeps everything after the first "=" and only the first cainfo segment is used.
     */
    private void saveCaInfoFromCookie(String url) {
        String cookieStr = CookieManager.getInstance().getCookie(url);
        try {
            if (!TextUtils.isEmpty(cookieStr)) {
                cookieStr = URLDecoder.decode(cookieStr, "UTF-8");
                if (!TextUtils.isEmpty(cookieStr)) {
                    String[] cookieArray = cookieStr.split(";");
                    String value;
                    for (int i = 0; i < cookieArray.length; i++) {
                        String s = cookieArray[i];
                        int index = s.indexOf('=');
                        String key = s.substring(0, index).trim();
                        if ("cainfo".equals(key)) {
                            value = s.substring(index + 1);
                            CaInfoModel caInfoModel = JSON.parseObject(value, CaInfoModel.class);
                            SharePreferenceManager.getInstance(Common.getInstance().getApplicationContext())
                                    .putString4("H5_CA_A", TextUtils.isEmpty(caInfoModel.caA) ? "-" : caInfoModel.caA);
                            SharePreferenceManager.getInstance(Common.getInstance().getApplicationContext())
                                    .putString4("H5_CA_B", !TextUtils.isEmpty(caInfoModel.caB) ? caInfoModel.caB : "-");

                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including JSON parsing, is only logged.
            e.printStackTrace();
            DLog.error(TAG, e.getMessage());
        }
    }

    /**
     * Register JS function that can be used in JavaScript code
     */
    private void registerJsActions() {
        // Creates the shared default actions once; a null cityInfoAction is the check for whether
        // that has happened.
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
        webView.registerHandler(new CarDetailPreload());

        // Actions needing the activity or later access are kept in fields: the camera, permission,
        // title-bar and upload actions here, and login and sell-tab below.
        openCameraAction = new OpenCameraAction(getCurrentActivity());
        webView.registerHandler(openCameraAction);
        webView.registerHandler(new PopSelectCityAction());
        permissionWindowAction = new CheckPermissionWindowAction(getCurrentActivity());
        webView.registerHandler(permissionWindowAction);
        titleBarAction = new SetTitleBarAction();
        webView.registerHandler(titleBarAction);
        uploadImageAction = new MyUploadImageAction(getCurrentActivity());
        webView.registerHandler(uploadImageAction);
        webView.registerHandler(new HideLoadingAction());

        // H5页面登录回调事件
        loginAction = new LoginAction();
        webView.registerHandler(loginAction);
        // 退出登录
        webView.registerHandler(new LogoutAction());

        // tab 跳转事件
        sellTabAction = new OnSellTabAction();
        webView.registerHandler(sellTabAction);

        // 注册触发 Im 按钮回调
        imTriggerAction = new ImTriggerAction();
        webView.registerHandler(imTriggerAction);
        // 注册获取 Im 信息回调
        imInfoAction = new ImInfoAction();
        webView.registerHandler(imInfoAction);
        // 跳转到浏览记录
        webView.registerHandler(new BrowseRecordsAction());
        // 下发abtest数据到h5
        webView.registerHandler(new GetAbTestInfoAction());
        // 下载图片到相册
        webView.registerHandler(new SaveImageAction());
        // 添加车辆浏览记录
        webView.registerHandler(new addCarBrowsingHistoryAction());
        // 高清视频录制接口
        webView.registerHandler(new AQVideoRecordAction());
        // 获取SDK版本
        webView.registerHandler(new FinGetSDKVersionAction());
        // 打开相机功能
        webView.registerHandler(new FinOpenCameraAction());
        // 选择图片
        webView.registerHandler(new FinSelectImageAction());
        // 发送埋点
        webView.registerHandler(new PMtiSendTrackAction());
        // 城市变化
        webView.registerHandler(new WebCityChangedAction());
        //选择视频
        webView.registerHandler(new PickVideoAction());

        // 扩展注册 webview 动作
        List<Provider<IJsToNativeAction>> actions = H5ActionService.getInstance().getProviders();
        if (!EmptyUtil.isEmpty(actions)) {
            for (Provider<IJsToNativeAction> provider : actions) {
                IJsToNativeAction action = provider.get();
                // Actions marked NeedWebView receive this web view before they are registered.
                if (action instanceof NeedWebView) {
                    ((NeedWebView) action).setWebView(webView);
                }
                webView.registerHandler(action);
            }
        }
        // 点击车辆收藏/取消收藏事件
        webView.registerHandler(new CarCollectionChangeAction());
        // Mixed content uses compatibility mode, set here after all handlers are registered and
        // before loadUrlWithCookie runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result is first offered to the socialize service, whatever its request code.
        Common.getInstance().getService(SocializeService.class).handleActivityResult(requestCode, resultCode, intent);
        // 启动人脸识别回调
        if (requestCode == 17) {
            WBH5FaceVerifySDK.getInstance().onActivityResult(requestCode, resultCode, intent);
        } else if (requestCode == 11) {
            if (openCameraAction != null) {
                openCameraAction.startUpload();
            }
        }
        // 文件选择回调
        if (requestCode == 10001) {
            // Request 10001 serves the single-Uri callback from openFileChooser. A failed result
            // or missing data gives null; a successful result without data falls back to the
            // camera file if it exists and asks the media scanner to index it. Null tells the page
            // the pick was cancelled.
            if (filePathCallback == null)
                return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (result == null && resultCode == Activity.RESULT_OK && cameraImageFile != null && cameraImageFile.exists()) {
                result = Uri.fromFile(cameraImageFile);
                getCurrentActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
            }
            filePathCallback.onReceiveValue(result);
            // Cleared after delivery; openFileChooser ignores new requests while a callback is
            // stored.
            filePathCallback = null;
        } else if (requestCode == 10002) {
            // Request 10002 serves the Uri[] callback from onShowFileChooser: several picks come
            // from ClipData, one pick from the data string, and a camera shot with no intent or
            // data from cameraImageFile. Any non-OK result delivers null.
            if (fileChooserCallback == null) {
                return;
            }
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (intent == null) {
                    if (cameraImageFile != null) {
                        results = new Uri[]{Uri.fromFile(cameraImageFile)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    ClipData clipData = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        clipData = intent.getClipData();
                    }
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    } else if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    } else if (cameraImageFile != null) {
                        results = new Uri[]{Uri.fromFile(cameraImageFile)};
                    }
                }
            }
            fileChooserCallback.onReceiveValue(results);
            fileChooserCallback = null;
        }
    }

    /**
     * Hide the error layout and keep the web view invisible until the page shows
     */
    private void hideErrorPage() {
        errorBinding.rootLayout.setVisibility(View.GONE);
        webView.setVisibility(View.INVISIBLE);
    }

    /**
     * Field initialiser, so the client exists before initWebView installs it.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(final WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            /**Javascript监控*/
            if (newProgress == 100) {
                // At 100 the JavaScript monitor of the crash reporter is switched off, progress
                // hidden and the page revealed; this and HideLoadingAction are the two places that
                // show the web view after hideErrorPage.
                CrashReport.setJavascriptMonitor(view, false);
                // show webview should delayed until page loaded.
                progressBar.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                // Below 100 the bar animates toward the new value; values lower than the last one
                // are ignored by animateProgress.
                animateProgress(progressBar, newProgress);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Location is granted only when the requesting origin has the same host as the
            // fragment's URL, and the grant is not retained: origin host a with page host a
            // grants, host b does not. A null url or origin denies.
            boolean sameHost = url != null && origin != null
                    && TextUtils.equals(Uri.parse(origin).getHost(), Uri.parse(url).getHost());
            callback.invoke(origin, sameHost, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        // Older WebView entry point: a request is ignored while an earlier single-Uri callback is
        // still stored. Face-verify accept types go to the face-verify permission flow, all others
        // to the camera/gallery flow.
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            if (filePathCallback != null) {
                return;
            }
            filePathCallback = valueCallback;
            if (WBH5FaceVerifySDK.getInstance().isFaceVerifyAcceptType(acceptType)) {
                requestFaceVerifyPermission();
            } else {
                requestCameraPermission();
            }

        }

        // Stores the accept type on the fragment so the one-argument overload can check it.
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            Html5Fragment.this.acceptType = acceptType;
            openFileChooser(valueCallback);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            openFileChooser(valueCallback, acceptType);
        }

        // Replaces any stored array callback without calling it, then picks face verification,
        // judged from the request and the page URL, or the camera/gallery flow; returning true
        // claims the request, so the callback has to be answered later.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // drop the previous callback
            if (fileChooserCallback != null) {
                fileChooserCallback = null;
            }
            fileChooserCallback = filePathCallback;
            if (webView != null && WBH5FaceVerifySDK.getInstance().isFaceVerifyRequest(fileChooserParams, webView.getUrl())) {
                requestFaceVerifyPermission();
            } else {
                requestCameraPermission();
            }
            return true;
        }
    };

    /**
     * request storage and camera permissions
     */
    private void requestCameraPermission() {
        // Permission requests go through GzPermissionService and need a GZBaseActivity host; any
        // other host only logs an error.
        if (getCurrentActivity() instanceof GZBaseActivity) {
            Common.getInstance().getService(GzPermissionService.class).requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, false, "", new GzPermissionService.RequestPermissionListener() {
                @Override
                public void onPermissionsResult(String[] permissions, List<String> grantedResults, List<String> deniedResults) {
                    // With nothing denied the camera/gallery dialog opens; any denial shows a
                    // dialog offering the app settings page and answers the stored callbacks with
                    // null.
                    if (EmptyUtil.isEmpty(deniedResults)) {
                        showFileChooserDialog();
                    } else {
                        new AlertDialog.Builder(getCurrentActivity()).setMessage("请开启存储和相机权限，为您提供更好的服务！").setPositiveButton("开启", (dialog, which) -> openSettings(dialog, which)
                        ).create().show();
                        cancelFileCallbacks();
                    }
                }

                private void openSettings(DialogInterface dialog, int which) {
                    // Opens this app's details page in system settings through a package: URI, as
                    // a new task.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getCurrentActivity().getPackageName(), null);
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

                @Override
                public void onPermissionsGranted(String[] permissions, List<String> grantedResults) {
                    cancelFileCallbacks();
                }
            });
        } else {
            DLog.error(TAG, "this activity can not support the permission request");
        }
    }

    /**
     * request record audio and camera permissions for face verification
     */
    private void requestFaceVerifyPermission() {
        // Same structure as requestCameraPermission but asks for audio and camera; with nothing
        // denied, both stored callbacks are handed to the face-verify chooser.
        if (getCurrentActivity() instanceof GZBaseActivity) {
            Common.getInstance().getService(GzPermissionService.class).requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, false, "", new GzPermissionService.RequestPermissionListener() {
                @Override
                public void onPermissionsResult(String[] permissions, List<String> grantedResults, List<String> deniedResults) {
                    if (EmptyUtil.isEmpty(deniedResults)) {
                        WBH5FaceVerifySDK.getInstance().openFaceVerifyChooser(fileChooserCallback, filePathCallback, getCurrentActivity());
                    } else {
                        new AlertDialog.Builder(getCurrentActivity()).setMessage("请开启录音和相机权限，不然可能导致签约失败。").setPositiveButton("开启", (dialog, which) -> openSettings(dialog, which)
                        ).create().show();
                        clearFileCallbacks();
                    }
                }

                private void openSettings(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getCurrentActivity().getPackageName(), null);
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

                @Override
                public void onPermissionsGranted(String[] permissions, List<String> grantedResults) {
                    clearFileCallbacks();
                }
            });
        } else {
            DLog.error(TAG, "this activity can not support the permission request");
        }
    }

    /**
     * Index 0 is the camera and index 1 the gallery; cancelling the dialog answers the stored
     * callbacks with null.
     */
    private void showFileChooserDialog() {
        DLog.debug(TAG, "createChooserDialog");
        new android.app.AlertDialog.Builder(getCurrentActivity()).setTitle("选择").setItems(new String[]{"相机", "相册"}, (dialog, which) -> onChooserItemClick(dialog, which)
        ).setOnCancelListener(dialog -> onChooserCancelled(dialog)
        ).create().show();
    }

    private void onChooserItemClick(DialogInterface dialog, int which) {
        Intent intent = null;
        switch (which) {
            case 0:
                intent = createCameraIntent();
                break;
            case 1:
                intent = createGetContentIntent();
                break;
            default:
                break;
        }
        DLog.debug(TAG, "startActivityForResult FILE_CHOOSER_RESULT_CODE_API21");
        // The request code matches the callback in use: 10001 below Lollipop, where
        // openFileChooser supplies a single Uri, and 10002 from Lollipop on, where
        // onShowFileChooser supplies an array.
        getCurrentActivity().startActivityForResult(intent, Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? 10001 : 10002);
        dialog.dismiss();
    }

    private void onChooserCancelled(DialogInterface dialog) {
        clearFileCallbacks();
    }

    private void cancelFileCallbacks() {
        clearFileCallbacks();
    }

    /**
     * Answers whichever callbacks are stored with null and clears them, so the page learns the
     * pick was cancelled and a new chooser request is accepted.
     */
    private void clearFileCallbacks() {

        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = null;
        }
    }

    /**
     * gallery
     *
     * @return intent
     */
    private Intent createGetContentIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Limited to openable image content.
        intent.setType("image/*");
        return intent;
    }

    /**
     * camera
     *
     * @return intent
     */
    private Intent createCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Each shot gets a new timestamp-named file under the app folder on external storage,
        // remembered in cameraImageFile for onActivityResult; missing parent directories are
        // created first.
        cameraImageFile = new File(Environment.getExternalStorageDirectory(),
                "/cylavik/.webview/.images/" + System.currentTimeMillis() + ".jpg");
        if (!cameraImageFile.getParentFile().exists())
            cameraImageFile.getParentFile().mkdirs();

        // After KitKat the output URI comes from the FileProvider with authority applicationId +
        // ".fileprovider", with write permission granted by the flag above; older versions get a
        // plain file URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
                ? FileProvider.getUriForFile(getCurrentActivity(), GlobalConfig.applicationId + ".fileprovider", cameraImageFile)
                : Uri.fromFile(cameraImageFile));
        return intent;
    }

    public String getBackBrowserUrl() {
        return backBrowserUrl;
    }

    /**
     * Sets mPostUpdateCouponEvent on an Html5Activity host, never finishes MainActivity, and
     * finishes any other host.
     */
    protected void finishHost() {
        Activity activity = getCurrentActivity();
        if (activity instanceof Html5Activity) {
            ((Html5Activity) getCurrentActivity()).mPostUpdateCouponEvent = true;
        }
        if (activity instanceof MainActivity) {
            return;
        }
        activity.finish();
    }

    /**
     * Always false; page history is left to onBackPressed, which asks the page.
     */
    @Override
    public boolean canGoBack() {
        return false;
    }

    /**
     * Returns 0 when the press is handled here or delegated to the page, 2 otherwise. A system
     * back with the back-to-browser button visible opens the browser. After a load, a page still
     * loading (progress shown or web view hidden) returns 2 with nothing done; otherwise the page
     * is asked. Before any load or after an error the host is finished.
     */
    public int onBackPressed(boolean isSystem) {
        hideKeyboard(getCurrentActivity());
        // if back to browser button was shown, go back to the browser
        if (isSystem && binding.backToBrowserBtn != null && binding.backToBrowserBtn.getVisibility() == View.VISIBLE) {
            BrowserBackHelper.openBrowser(getCurrentActivity(), backBrowserUrl);
            return 0;
        }
        if (!hasError && pageLoaded) {
            if ((progressBar != null && progressBar.isShown()) || !webView.isShown()) {
                return 2;
            }
            // The page answers asynchronously and either callback may finish the host, so the 0
            // returned here does not mean the fragment stays.
            webView.isPreventBack(resp -> this.onBackHandled(resp), resp -> this.onBackPrevented(resp));
            return 0;
        }
        finishHost();
        return 2;
    }

    /**
     * No page history normally finishes the host. Example: a login cancel at t and a back answer
     * at t+300 ms on Android Q or later keep the host open, because loginCallbackPending is still
     * set.
     */
    private void onBackHandled(boolean hasBack) {
        DLog.info(TAG, "hasBack : " + hasBack);
        if (!hasBack) {
            if (loginCallbackPending && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return;
            }
            finishHost();
        }
    }

    /**
     * The host is finished only when the page reports that it does not prevent back.
     */
    private void onBackPrevented(boolean hasPrevent) {
        DLog.info(TAG, "hasPrevent: " + hasPrevent);
        if (!hasPrevent) {
            finishHost();
        }
    }

    /**
     * Sends userState to the page through "reportState"; nothing happens without a web view.
     */
    protected void reportUserState(int userState) {
        if (webView == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userState", userState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webView.callHandler("reportState", jsonObject, null);
    }

    /**
     * The title back button disables browser-back first and calls onBackPressed with isSystem
     * false, so the browser shortcut there is skipped even when its button is showing.
     */
    @Override
    public boolean onSafeClick(View v) {
        if (v.getId() == R.id.ll_title_back) {
            BrowserBackHelper.getInstance().setEnabled(false);
            onBackPressed(false);
        } else if (v.getId() == R.id.back_to_browser_btn) {
            BrowserBackHelper.openBrowser(getCurrentActivity(), getBackBrowserUrl());
        }
        return super.onSafeClick(v);
    }

    /**
     * Animates the bar from the last value to the new one over 500 ms and records the new value at
     * once. Example: last 30, new 70 animates 30 to 70; a later report of 50 is then ignored
     * because it is below 70.
     */
    private void animateProgress(final ProgressBar progressBar, final int progress) {
        if (progress < this.progress) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(this.progress, progress).setDuration(500);
        animator.addUpdateListener(animation -> applyAnimatedProgress(progressBar, animation));
        animator.start();
        Html5Fragment.this.progress = progress;
    }

    private static void applyAnimatedProgress(ProgressBar progressBar, ValueAnimator animation) {
        progressBar.setProgress((int) animation.getAnimatedValue());
    }

    /**
     * Ignores a null info; otherwise defers the view changes through ThreadManager.post instead of
     * applying them in the caller's call.
     */
    public void setTitleBar(final Activity activity, final TitleBarInfo titleBarInfo) {
        if (titleBarInfo == null) {
            return;
        }
        ThreadManager.post(() -> applyTitleBar(titleBarInfo, activity));
    }

    /**
     * A non-empty mNoTitle hides the bar only for "true" and shows it for anything else. Drawer
     * titles get an arrow and a click that opens the menu; other types lose both. The title is
     * unicode-decoded and set only when non-empty, so an empty title keeps the old text.
     */
    private void applyTitleBar(TitleBarInfo titleBarInfo, Activity activity) {
        if (!TextUtils.isEmpty(titleBarInfo.mNoTitle)) {
            titleBar.setVisibility("true".equals(titleBarInfo.mNoTitle) ? View.GONE : View.VISIBLE);
        }
        final TextView titleText = binding.titleText;
        if (TextUtils.equals("drawer", titleBarInfo.titleType)) {
            updateTitleArrow(titleText);
            titleText.setClickable(true);
            titleText.setOnClickListener(v -> onTitleDrawerClick(titleText, titleBarInfo, v));
        } else {
            titleText.setClickable(false);
            titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        final TextView titleRightTxt = binding.titleRightTxt;
        final ImageView titleRightImg = binding.titleRightImg;
        final ViewGroup titleBarLayout = binding.titleBarLayout;

        String title = titleBarInfo.title;
        title = decodeUnicodeEscapes(title);
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        if (titleBarInfo.hasRightBtn()) {
            applyRightButton(activity, titleBarInfo, titleRightTxt, titleRightImg);
        } else {
            titleRightTxt.setVisibility(View.GONE);
            titleRightImg.setVisibility(View.GONE);
        }

        if (titleBarInfo.hasBackGroundColor()) {
            try {
                // The color is normalised to one leading "#": "ff0000" and "#ff0000" both become
                // "#ff0000"; an invalid color is logged and the background left as it was.
                titleBarLayout.setBackgroundColor(Color.parseColor("#" + titleBarInfo.backGroundColor.replace("#", "")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks the menu open before showing it so the arrow points up; the dialog callback turns it
     * back down.
     */
    private void onTitleDrawerClick(TextView titleText, TitleBarInfo titleBarInfo, View v) {
        isTitleMenuOpen.set(true);
        updateTitleArrow(titleText);
        showDropDownMenu(titleBarInfo.mMenu);
    }

    public static String decodeUnicodeEscapes(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String regex = "u([0-9a-zA-Z]{4})";
        Pattern pt = Pattern.compile(regex);
        Matcher mc = pt.matcher(str);
        StringBuffer sb = new StringBuffer(str.length());
        int ic;
        while (mc.find()) {
            try {
                ic = Integer.parseInt(mc.group(1), 16);
                mc.appendReplacement(sb, Character.toString((char) ic));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                DLog.error(TAG, e.getMessage());
            }
        }
        mc.appendTail(sb);
        return sb.toString();
    }

    /**
     * Does nothing without a menu. The selection is seeded from menu.selectPos only the first time
     * and remembered afterwards; a non-empty pick is stored and reported to the page, and the
     * callback resets the arrow whether or not an item came back.
     */
    private void showDropDownMenu(TitleBarInfo.DropDownMenu menu) {
        if (menu == null) {
            return;
        }
        if (TextUtils.isEmpty(selectedMenuPos)) {
            selectedMenuPos = menu.selectPos;
        }
        ListChooseDialog dialog = new ListChooseDialog(getCurrentActivity(), menu.items, selectedMenuPos, item -> {
            if (!TextUtils.isEmpty(item)) {
                selectedMenuPos = item;
                if (titleBarAction != null) {
                    titleBarAction.sendMenuSelected(item);
                }
            }
            isTitleMenuOpen.set(false);
            updateTitleArrow(binding.titleText);
        });
        dialog.show();
    }

    /**
     * Arrow up while the menu is open and down otherwise, drawn at the end of the title text.
     */
    private void updateTitleArrow(TextView titleText) {
        if (titleText != null) {
            int res = isTitleMenuOpen.get() ? R.drawable.ic_triangle_up : R.drawable.ic_triangle_down;
            titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
        }
    }

    public boolean isImRightButton(String action) {
        return TextUtils.equals(action, "im");
    }

    /**
     * Text mode shows the text with an optional color normalised like the background color; icon
     * mode picks the phone, share or im icon and leaves the image unchanged for any other icon.
     */
    private void applyRightButton(Activity activity, final TitleBarInfo titleBarInfo, final TextView titleRightTxt, final ImageView titleRightImg) {
        binding.rightContainer.setOnClickListener(v -> onRightButtonClick(v));

        if (titleBarInfo.useText()) {
            titleRightTxt.setVisibility(View.VISIBLE);
            titleRightImg.setVisibility(View.GONE);
            titleRightTxt.setText(titleBarInfo.rightButtonText);
            if (titleBarInfo.hasRightButtonColor()) {
                try {
                    titleRightTxt.setTextColor(Color.parseColor("#" + titleBarInfo.rightButtonTextColor.replace("#", "")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            titleRightTxt.setVisibility(View.GONE);
            titleRightImg.setVisibility(View.VISIBLE);
            if (titleBarInfo.isPhoneRightBtn()) {
                titleRightImg.setImageResource(R.drawable.common_heardbar_call);
            } else if (titleBarInfo.isShareRightBtn()) {
                titleRightImg.setImageResource(R.drawable.icon_share);
            } else if (isImRightButton(titleBarInfo.rightButtonIcon)) {
                titleRightImg.setImageResource(R.drawable.common_im);
            }
        }
    }

    /**
     * Clicks from the text, the image or the container all go to the page's right-button handler.
     */
    private void onRightButtonClick(View v) {
        int id = v.getId();
        if (id == R.id.title_right_txt || id == R.id.title_right_img
                || id == R.id.right_container) {
            webView.callHandlerRightBtnClick();
        }
    }

    public void setLoginStateListener(ILoginStateChangeListener loginStateListener) {
        this.loginStateListener = loginStateListener;
    }

    /**
     * Bridge login action: checkParams records phone and isNeedAB from the page's request,
     * openLoginActivity uses them, and the callbacks build the result sent back when the login
     * events call onSuccess.
     */
    class LoginAction extends BaseLoginAction {
        private String phone = "";
        private String isNeedAB;

        @Override
        public void openLoginActivity(Activity activity) {
            // Tracks isNeedAB as "-1" when absent, "1" for "true" and "0" otherwise. Only the
            // exact value "false" routes to the local login page with the phone; anything else,
            // including empty, uses UserService.login.
            new NeedLoginBtnClickTrack(getCurrentActivity())
                    .putParams("isNeedAB", TextUtils.isEmpty(isNeedAB) ? "-1" : ("true".equals(isNeedAB) ? "1" : "0"))
                    .putParams("onekey_ab", AbTestServiceImpl.getInstance().isOneKeyLoginEnabled() ? "1" : "0")
                    .commit();
            if (TextUtils.isEmpty(isNeedAB) || !"false".equals(isNeedAB)) {
                Common.getInstance().getService(UserService.class).login(getCurrentActivity(), phone);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                ARouterManager.navigate("/login/local", bundle);
            }
        }

        @Override
        public boolean checkParams(Object params) {
            // Params are read as a JSONObject unless null or printing as "null"; values from an
            // earlier request are kept when a later one carries none.
            if (params != null && !params.toString().equals("null")) {
                JSONObject jsonObject = (JSONObject) params;
                phone = jsonObject.optString("phone");
                isNeedAB = jsonObject.optString("isNeedAB");
            }
            return super.checkParams(params);
        }

        @Override
        public JSONObject getSuccessCallBack() {
            // Reads the current user from UserService, refreshes the shared copy and returns
            // user_id, long_user_id, phone and token to the page.
            JSONObject jsonObject = new JSONObject();
            try {
                GetUserInfoAction getUserInfoAction = new GetUserInfoAction();
                final GetUserInfoAction.UserInfo nativeObj = getUserInfoAction.new UserInfo();
                nativeObj.phone = Common.getInstance().getService(UserService.class).getUserInfo().phone;
                nativeObj.token = Common.getInstance().getService(UserService.class).getUserInfo().token;
                nativeObj.userId = Common.getInstance().getService(UserService.class).getUserInfo().userId;
                nativeObj.longUserId = Common.getInstance().getService(UserService.class).getUserInfo().longUserId;
                jsonObject.put("user_id", nativeObj.userId);
                jsonObject.put("long_user_id", nativeObj.longUserId);
                jsonObject.put("phone", nativeObj.phone);
                jsonObject.put("token", nativeObj.token);
                JSActionHelper.getInstance().setUserInfo(nativeObj);
            } catch (JSONException e) {
                DLog.logException(TAG, e);
            }
            return jsonObject;
        }

        @Override
        public JSONObject getErrorCallBack() {
            // Fixed failure payload with code -32000 and a message.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", "-32000");
                jsonObject.put("message", "登录失败");
            } catch (JSONException e) {
                DLog.logException(TAG, e);
            }
            return jsonObject;
        }

    }

    /**
     * Page-callable "hideloading": accepts any params, hides the error layout, reveals the web
     * view and returns no data.
     */
    class HideLoadingAction extends BaseJsAction {
        @Override
        public String getActionName() {
            return "hideloading";
        }

        @Override
        public boolean checkParams(Object params) {
            return true;
        }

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
    }

    /**
     * Forwards title-bar requests from the page to setTitleBar, which defers the view changes.
     */
    class SetTitleBarAction extends BaseAsyncSetTitleBarAction {
        @Override
        public void applyTitleBar(Activity activity, TitleBarInfo titleBarInfo) {
            Html5Fragment.this.setTitleBar(activity, titleBarInfo);
        }
    }

    /**
     * onLogin runs after each login event and onLogout after each logout event, both delivered on
     * the main thread by EventBus.
     */
    public interface ILoginStateChangeListener {
        void onLogin();
        void onLogout();
    }

}
