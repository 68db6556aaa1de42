/*
 * Shows a web page inside a card-style fragment. It reads arguments and URL query flags, binds one
 * of two webview views, wires cookies, the JS bridge and native APIs, and then loads the page.
 * Loading ends in one of two ways. Either the page finishes loading, or, when the h5Ready flag is
 * on, the page calls the ready API before a timeout; if the timeout passes first, the error layout
 * is shown. A tab switch requested too early is kept in pendingTabComponent and sent once the page
 * can take it. Event-bus events are passed to the page as JS handler calls, and releaseResources
 * unregisters from the bus and destroys the webview.
 */
package com.cylavik.h5;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.autoregister.annotation.Component;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.hybrid.bridge.android.AndroidJsBridgeManager;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiCreateWebview;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiGetDeviceInfo;
import com.torsavex.awesome.hybrid.webivew_blank.BlankConfig;
import com.torsavex.awesome.hybrid.webview.expend.TitleBar;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;
import com.torsavex.awesome.socialize.SocializeService;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.image.ColorUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsal.api.IIMService;
import com.torsavex.beetle.mp.bsal.api.IMegLiveService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.bls.api.LiveWaitService;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.GlobalConfig;
import com.torsavex.cylavik.bls.common.base.utils.AddParamUtils;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.event.ApiIsH5DialogEvent;
import com.torsavex.cylavik.bls.common.event.AppPayEvent;
import com.torsavex.cylavik.bls.common.event.BroadcastVolumeEvent;
import com.torsavex.cylavik.bls.common.event.BroadcatAllWebviewEvent;
import com.torsavex.cylavik.bls.common.event.ChangeBottomWebViewStatusEvent;
import com.torsavex.cylavik.bls.common.event.ChangeDragAbleWebViewStatusEvent;
import com.torsavex.cylavik.bls.common.event.CloseLiveWaitEvent;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;
import com.torsavex.cylavik.bls.common.event.NetSecurityAuthorizeEvent;
import com.torsavex.cylavik.bls.common.event.PageChangeEvent;
import com.torsavex.cylavik.bls.common.event.RefreshTabEvent;
import com.torsavex.cylavik.bls.common.model.BrowserBackModel;
import com.torsavex.cylavik.bls.common.ui.LoginGuideBottomView;
import com.torsavex.cylavik.bls.common.utils.BrowserBackHelper;
import com.cylavik.h5.action.H5ActionService;
import com.cylavik.h5.databinding.FragmentHtml5NewContainerBinding;
import com.cylavik.h5.databinding.SalePageErrorBinding;
import com.cylavik.h5.faceverify.WBH5FaceVerifySDK;
import com.cylavik.h5.listener.H5StateListener;
import com.cylavik.h5.nativeapi.ApiChangeWebViewLayout;
import com.cylavik.h5.nativeapi.ApiCheckPermissionWindow;
import com.cylavik.h5.nativeapi.ApiGetPageInfo;
import com.cylavik.h5.nativeapi.ApiH5Ready;
import com.cylavik.h5.nativeapi.ApiHideLoading;
import com.cylavik.h5.nativeapi.ApiIsH5Dialog;
import com.cylavik.h5.nativeapi.ApiRequestLocationPermission;
import com.cylavik.h5.nativeapi.ApiStartCheckFaceId;
import com.cylavik.h5.support.CustomNavigationJsObject;
import com.cylavik.h5.wvcache.WVCacheManager;

import java.net.URL;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under a route path and acts as the callback target for the back delegate, the title
 * bar and the h5Ready, hideloading and changeWebViewLayout native APIs.
 */
@Component
@Target
@Route(path = "/h5/newIndex/webkitByCard")
public class Html5NewContainerByCardFragment extends ExpandFragment implements WebViewWrapper.BackDelegateCallback,
        TitleBar.FinishListener,
        ApiH5Ready.H5ReadyCallback,
        ApiHideLoading.ApiHideLoadingCallback,
        ApiChangeWebViewLayout.ApiChangeWebViewLayoutCallback,
        HybridService.WebViewCardListener {
    /**
     * Filled from arguments in initData; url is then rewritten several times (AB flags, app_info,
     * channel encoding) before webView.loadUrl sees it.
     */
    String title, url, extraSource;
    /**
     * useX5 picks which webview id initViews2 binds; panEnabled decides whether setupView installs
     * the touch listener that stops the parent from intercepting touches.
     */
    boolean useX5, panEnabled;
    public FragmentHtml5NewContainerBinding mBinding;
    WebViewWrapper webView;

    SalePageErrorBinding errorBinding;
    Bundle arguments;

    String browserBackUrl;

    private HybridService.InterceptCloseListener interceptCloseListener;
    private H5StateListener h5StateListener;

    /**
     * Device info handed to the page's getDeviceInfo call. Every field is read when an instance is
     * built, and registerNativeApis installs the constructor as the provider, so each new instance
     * carries current values; statusBarHeight is converted from px to dp.
     */
    public static class CustomDeviceInfo extends ApiGetDeviceInfo.DeviceInfo {
        public final String szlmId = Common.getService(IGService.class).getUdid();
        public final String szlmDeviceLabel = Common.getService(IGService.class).getDeviceId();
        public final String agency = Common.getService(GrowthService.class).getChannel().toString();
        public final int statusBarHeight = ScreenUtil.px2dp(StatusBarUtil.getStatusBarHeight());
        public final String network = DeviceInfoManager.getInstance().getNetType();
        public final String manufacturer = DeviceInfoManager.getInstance().getManufacturer();
        public final String brand = DeviceInfoManager.getInstance().getManufacturer();
        public final String _device_name = Build.DEVICE;
        public final String carrier = DeviceInfoManager.getInstance().getNetworkType();
        public final String attributionUserAgent = Common.getService(GrowthService.class).getSourceId();
    }

    /**
     * Shared with WebViewWrapperSetup in initBridge; onActivityResult forwards file-chooser
     * results to the chrome delegate, and switchTab reads the client delegate's loadFinished flag.
     */
    final WebChromeClientDelegate chromeClientDelegate = new WebChromeClientDelegate();
    final WebViewClientDelegate webViewClientDelegate = new WebViewClientDelegate();

    /**
     * Computed in initData from the hideTitlebar URL param, or the extra_show_title argument when
     * that param is absent.
     */
    boolean hideTitleBar = false;
    /**
     * Set only by onReady; it lets checkReadyTimeout skip the error and lets switchTab send when
     * h5Ready mode is on.
     */
    boolean pageReady = false;
    boolean h5ReadyEnabled = false;
    private float changeWebViewHeight;
    /**
     * Milliseconds. The h5ReadyTimeout URL param, given in seconds, replaces it: "5" becomes 5000.
     */
    int h5ReadyTimeout = 12 * 1000;
    /**
     * Set in releaseResources so that a delayed checkReadyTimeout running after teardown only
     * hides the loading view and does not show the error.
     */
    boolean destroyed = false;

    CustomNavigationJsObject navigationJsObject;
    boolean showLoginGuide = false;
    int loginGuideType = -1;
    private String clueId;

    public boolean mIsTabPage = false;
    /**
     * Holds the last value passed to onVisibilityChanged.
     */
    int panelHeight = 0;

    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
        if (webView != null) {
            webView.setProgress(visibility);
        }
        panelHeight = visibility;
    }

    /**
     * Sends {"status": n} to the page's onPanHalfWebview handler; called for each
     * PanHalfWebViewEvent.
     */
    public void notifyPanStatus(int status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
        } catch (JSONException ignore) {
        }
        callJs("onPanHalfWebview", jsonObject.toString(), null);
    }

    /**
     * True only when the URL carries showLoading=1; refreshPage uses it to decide whether the
     * loading view appears.
     */
    private boolean showLoading;

    /**
     * hideErrorLayout also makes the webview INVISIBLE, so it stays hidden until onHideLoading or
     * onReady shows it again.
     */
    public void reloadWebView() {
        hideErrorLayout();
        webView.reload();
        mBinding.titlebar.setVisibility(hideTitleBar ? View.GONE : View.VISIBLE);
    }

    /**
     * When online, shows loading only if showLoading is set, and in h5Ready mode schedules
     * checkReadyTimeout after h5ReadyTimeout ms. When offline, it shows the error at once and
     * schedules no timeout.
     */
    private void refreshPage() {
        boolean isConnected = NetworkUtil.isNetworkAvailable();
        if (isConnected) {
            //默认不显示loading
            setLoadingVisible(showLoading);
            if (h5ReadyEnabled) {
                ThreadManager.postOnUiDelayed(this::checkReadyTimeout, h5ReadyTimeout);
            }
        } else {
            showError(View.VISIBLE);
        }
    }

    /**
     * Called from initViews2 and again from performAction; the guard returns early when the
     * binding or webview is not yet available.
     */
    private void setupView() {
        if (mBinding == null || webView == null) {
            return;
        }

        // changeWebViewHeight is a fraction of the screen height: 0.5 on a 2000 px screen sets the
        // root height to 1000 px. Zero (the default when the argument is absent) leaves the layout
        // alone.
        if (changeWebViewHeight > 0) {
            float convertHeight = changeWebViewHeight * ScreenUtil.getScreenHeight();
            setWebViewHeight(convertHeight);
        }

        mBinding.backToBrowserBtn.setOnClickListener(this);
        //网络错误界面点击重试
        errorBinding = DataBindingUtil.bind(mBinding.errorLayout.llError);
        errorBinding.refreshButton.setOnClickListener(v -> {
            reloadWebView();
            refreshPage();
        });

        // The guard bar is shown only for logged-out users, and the scroll listener below slides
        // it in and out.
        if (showLoginGuide) {
            final LoginGuideBottomView loginGuideBottomView = new LoginGuideBottomView(getHostActivity());
            loginGuideBottomView.setCateGory(loginGuideType);
            mBinding.loginLl.removeAllViews();
            mBinding.loginLl.setVisibility(Common.getService(UserService.class).getUserData().isLogin() ? View.GONE : View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtil.dp2px(60f));
            loginGuideBottomView.setLayoutParams(layoutParams);
            mBinding.loginLl.addView(loginGuideBottomView);

            ((View) webView).setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //判断滑动方向
                    if (!Common.getService(UserService.class).getUserData().isLogin()) {
                        // A move of more than 20 px in one scroll callback counts as a direction:
                        // scrolling down by 25 px hides the bar, scrolling up by 25 px brings it
                        // back, and smaller moves do nothing.
                        if (scrollY - oldScrollY > 20) {
                            loginGuideBottomView.slideToBottom();
                        } else if (oldScrollY - scrollY > 20) {
                            loginGuideBottomView.slideIn(false);
                        }
                    }
                }
            });
        }
        webView.setAllowRefresh(GlobalConfig.DEBUG);
        mBinding.titlebar.setup(webView, this);
        mBinding.titlebar.setTitle(title);
        mBinding.titlebar.setVisibility(hideTitleBar ? View.GONE : View.VISIBLE);
        mBinding.setIsDebug(GlobalConfig.DEBUG);
        mBinding.setIsUseX5(useX5);
        mBinding.setTag(useX5 ? "use x5" : "use system");

        // Page-initiated actions go through the bridge handlers below; the native API objects are
        // looked up only after the proxy reports ready.
        webView.getBridge().registerHandler("login", this::onLoginRequest);
        webView.getBridge().registerHandler("logout", this::onLogoutRequest);
        webView.getBridge().registerHandler("close_webview", this::onCloseRequest);
        webView.getBridge().registerHandler("set_title_bar", this::onTitleBarRequest);
        webView.getBridge().registerHandler("create_webview", this::onCreateWebviewRequest);
        webView.getBridge().registerHandler("make_phone_call", this::onPhoneCallRequest);
        webView.setTitleBarHeight(this::getTitleBarHeight5);
        webView.getBridge().setOnProxyReady(this::registerNativeApis);

        // initBridge must run before loadPage, because it sets the login cookie and appends
        // app_info to url, and loadPage loads whatever url holds at that point.
        initBridge();
        hideErrorLayout();
        loadPage();
        Common.getService(HybridService.class).removeWebViewCardListener(this);
        // Without pan support, each touch on the webview asks its parents not to intercept, so the
        // page receives drag gestures; returning false lets the webview still handle the event.
        if (!panEnabled) {
            mBinding.webview.setOnTouchListener((v, event) -> {
                //通过获取父布局，屏蔽父容器滑动拦截
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
        }
        // The title bar is hidden here after the hideTitleBar-based setting above; reloadWebView
        // sets it again from hideTitleBar.
        mBinding.titlebar.setVisibility(View.GONE);
        mBinding.customView.enableTouchBlock();
    }

    /**
     * Posted by refreshPage in h5Ready mode. Loading is hidden either way; the error appears only
     * when the page has not called ready and the fragment is still alive.
     */
    private void checkReadyTimeout() {

        if (pageReady || destroyed) {
            setLoadingVisible(false);
        } else {
            setLoadingVisible(false);
            showError(View.VISIBLE);
        }
    }

    /**
     * Bridge handler adapters. Each one matches the parameter type the bridge passes and delegates
     * to the private action that does the work.
     */
    private void onLoginRequest(Map<String, String> stringStringMap) {
        doLogin(stringStringMap);
    }

    private void onLogoutRequest(Object o) {
        logout();
    }

    private void onCloseRequest(Object o) {
        onFinish();
    }

    private void onTitleBarRequest(NativeApi.TitleBarData titleBarData) {
        applyTitleBar(titleBarData);
    }

    private void onCreateWebviewRequest(NativeApi.NewWebviewData data) {
        openNewWebview(data);
    }

    private void onPhoneCallRequest(NativeApi.PhoneData phoneData) {
        dialPhone(phoneData);
    }

    /**
     * Supplier given to the webview for the title bar height; it returns the view's current
     * height, which is 0 before layout.
     */
    private Integer getTitleBarHeight5() {
        return mBinding.titlebar.getHeight();
    }

    /**
     * Delayed variant of the cookie step in initBridge. The user-info cookie is set on the current
     * url only when a login token exists.
     */
    private void setUserCookie() {
        if (!TextUtils.isEmpty(Common.getService(UserService.class).getUserData().token)) {
            String token = Common.getService(UserService.class).getUserData().token;
            CookieManager.getInstance().setCookie(url, "cylaVikUserInfo=" + token);
        }
    }

    /**
     * Given to blank-page detection as the host-alive check. It also returns false while the
     * fragment is not VISIBLE, so a hidden card is treated like a finished activity.
     */
    private Boolean isActivityAlive() {
        return getHostActivity() != null
                && !getHostActivity().isDestroyed()
                && !getHostActivity().isFinishing()
                && !isDetached()
                && getVisibility2() == View.VISIBLE;
    }

    /**
     * Runs as the page-load listener. It resends a queued tab switch, and outside h5Ready mode it
     * sets the HybridService title here, because onReady only does that when the page calls ready.
     */
    private void flushPendingSwitch() {
        if (!TextUtils.isEmpty(pendingTabComponent)) {
            switchTab(pendingTabComponent);
        }
        if (!h5ReadyEnabled) {
            Common.getService(HybridService.class).setTitle("webViewCard");
        }
    }

    /**
     * The start time is recorded before loadUrl so the client delegate can measure load time.
     * Face-verify settings go to the binding's system webview view, whichever view useX5 selected.
     */
    private void loadPage() {
        //记录网页开始加载时间
        webViewClientDelegate.loadStartTime = SystemClock.elapsedRealtime();
        url = Common.getService(GrowthService.class).encodeChannel(url);

        //人脸识别SDK使用
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(mBinding.webview, getHostActivity().getApplicationContext());

        if (webView != null) {
            webView.loadUrl(url);
        }
        refreshPage();
    }

    /**
     * With a listener set, onFinish hands the close to it and skips popping the fragment and
     * closing the card.
     */
    public void setInterceptCloseListener(HybridService.InterceptCloseListener listener) {
        interceptCloseListener = listener;
    }

    /**
     * Returns the page URL as the title.
     */
    @Override
    @NonNull
    public String getPageTitle() {
        return url;
    }

    /**
     * Only the back-to-browser button gets extra handling; every click still reaches the
     * superclass.
     */
    @Override
    public boolean handleClick(View v) {
        if (v.getId() == R.id.back_to_browser_btn) {
            BrowserBackHelper.openUrl(getHostActivity(), browserBackUrl);
        }
        return super.handleClick(v);
    }

    /**
     * Builds a login intent from the page's parameters; a missing key yields a null extra, and
     * use_dialog_ui is true only for "1". source is always 0, and force=1 first stores a fixed
     * marker through setPhone.
     */
    private void doLogin(Map<String, String> stringStringMap) {
        int source = 0;

        String isUseDialogUi = stringStringMap.get("isUseDialogUi");
        String loginSource = stringStringMap.get("source");
        String tkMti = stringStringMap.get("tk_p_mti");
        String phone = stringStringMap.get("phone");


        String forceCode = stringStringMap.get("force");
        if ("1".equals(forceCode)) {
            Common.getService(UserService.class).setPhone("h5_force_login");
        }

        Intent intent = new Intent();
        intent.putExtra("LOGIN_SOURCE_KEY", source);
        intent.putExtra("use_dialog_ui", "1".equals(isUseDialogUi));
        intent.putExtra("login_from_for_track", loginSource);
        intent.putExtra("p_mti", tkMti);
        intent.putExtra("phone", phone);
        intent.putExtra("custom_source", "h5");

        Common.getInstance();
        Common.getService(UserService.class).handleLoginResult(this.getHostActivity(), intent);
    }

    /**
     * Acts only when the current activity is the one recorded by Html5Manager.openH5Action in
     * openNewWebview. goBack wins over refresh, and clear() makes the pending action run once.
     */
    private void handleH5ActionBack() {
        if (getHostActivity() == H5ActionService.getInstance().getActivity()) {
            boolean needReload = H5ActionService.getInstance().isNeedRefresh();
            boolean needJsBack = H5ActionService.getInstance().isGoBack();
            if (needJsBack) {
                callJs("sendGoBack", null, null);
            } else if (needReload) {
                webView.reload();
            }
            H5ActionService.getInstance().clear();
        }
    }

    /**
     * The title bar always gets the data. When backgroundColor is missing or not parseable,
     * parseColor throws, the exception is ignored and the status bar color is left unchanged.
     */
    private void applyTitleBar(NativeApi.TitleBarData titleBarData) {
        mBinding.titlebar.setTitleBar(titleBarData);
        try {
            int backgroundColorInt = Color.parseColor(titleBarData.backgroundColor);
            StatusBarUtil.setStatusBarColor(getHostActivity(), ColorUtil.adjustColor(backgroundColorInt), false);
        } catch (Exception ignore) {
        }
    }

    /**
     * Exposes the navigation object to page scripts under the name "czb" before the wrapper setup.
     */
    private void initBridge() {
        navigationJsObject = new CustomNavigationJsObject(getHostActivity());
        webView.addJavascriptInterface(navigationJsObject, "czb");
        // Within 8 s of app start on API 29 and above, the cookie is set 1 s later on a background
        // thread; otherwise it is set now. For example, a start at uptime 10000 ms and a call at
        // 15000 ms differ by 5000 ms, so the cookie is delayed.
        if (Math.abs(Common.getInstance().getStartUptime() - SystemClock.uptimeMillis()) <= 8 * 1000 && Build.VERSION.SDK_INT > 28) {
            ThreadManager.postOnBackgroundDelayed(this::setUserCookie, 1 * 1000);

        } else {
            if (!TextUtils.isEmpty(Common.getService(UserService.class).getUserData().token)) {
                String token = Common.getService(UserService.class).getUserData().token;
                CookieManager.getInstance().setCookie(url, "cylaVikUserInfo=" + token);
            }
        }

        boolean showAlert = SharePreferenceManager.getInstance(getHostActivity()).getBooleanWithDefault("sp_key_web_detection_toast", false);
        // Blank-page detection checks 1.2 s after load with threshold 8 and uses isActivityAlive
        // to skip finished hosts. Alert mode is 2 only in debug builds with the detection-toast
        // preference on, and 0 otherwise.
        BlankConfig blankConfig = new BlankConfig.Builder()
                .setDelayMillis(1_200)         // 1.2秒延迟
                .setEnabled(true)              // 启用检测
                .setBlankThreshold(8)
                .setHostAliveProvider(this::isActivityAlive)
                .setAlertMode(GlobalConfig.DEBUG && showAlert ? 2 : 0)
                .build();
        webViewClientDelegate.setLoadListener(this::flushPendingSwitch);
        WebViewWrapperSetup.setup(webView, extraSource, getHostActivity(), mBinding, navigationJsObject,
                blankConfig, chromeClientDelegate, webViewClientDelegate, h5ReadyEnabled);
        // The app_info query parameter is appended after the cookie step, so the cookie uses the
        // url as it was before this change; preloading then uses the final url.
        String appInfo = Html5Manager.buildCommonParams();
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("app_info", appInfo);
        String newUrl = builder.toString();
        if (!TextUtils.isEmpty(newUrl)) {
            url = newUrl;
        }
        if (!TextUtils.isEmpty(url)) {
            WVCacheManager.getInstance().preloadUrl(url);
        }
    }

    /**
     * Relies on errorBinding being bound by setupView; the webview is made INVISIBLE rather than
     * GONE so it keeps its layout while waiting.
     */
    private void hideErrorLayout() {
        errorBinding.llError.setVisibility(View.GONE);
        webView.setVisibility(View.INVISIBLE);
    }


    /**
     * Hides loading, applies the visibility to the error layout and tells the page the status:
     * VISIBLE reports 1 (error), while GONE or INVISIBLE reports 2.
     */
    public void showError(int visibility) {
        if (null == errorBinding) {
            return;
        }
        setLoadingVisible(false);
        errorBinding.llError.setVisibility(visibility);
        boolean isError = visibility == View.VISIBLE;
        notifyHalfWebviewStatus(isError);
    }

    /**
     * 设置loading是否显示
     */
    public void setLoadingVisible(boolean isLoadingVisible) {
        if (mBinding == null) {
            return;
        }
        if (!isLoadingVisible) {
            mBinding.viewLoading.setVisibility(View.GONE);
        } else {
            mBinding.viewLoading.show(1);
        }
    }

    @Override
    public void onResult(boolean isSuccess) {
        if (isSuccess) {
            onFinish();
        }
    }

    @Override
    public void onFinish() {
        if (interceptCloseListener != null) {
            interceptCloseListener.onInterceptClose();
            return;
        }
        popSelf();
        if (h5StateListener != null) {
            h5StateListener.onFinish();
        }
        Common.getService(HybridService.class).closeCard("webViewCard");
    }

    /**
     * The view is removed from its parent before destroy(), and the field is set to null so later
     * null checks skip it. Exceptions during teardown are swallowed.
     */
    private void destroyWebView() {
        try {
            if (webView != null) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView((View) webView);
                }
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    public void releaseResources() {
        if (webView != null) {
            webView.onDestroy();
        }
        super.releaseResources();
        destroyed = true;
        EventBusService.getInstance().unregister(this);
        if (permissionWindowApi != null) {
            permissionWindowApi.reset();
            permissionWindowApi = null;
        }
        if (mBinding != null && mBinding.customWebViewBottomSheetView != null) {
            mBinding.customWebViewBottomSheetView.detachWebFragment();
        }
        Common.getService(HybridService.class).addWebViewCardListener(this);
        destroyWebView();
    }


    /**
     * The component is always stored first. It is sent when the page has finished loading, or when
     * it is ready in h5Ready mode (&& binds tighter than ||), and is then cleared to "". Otherwise
     * flushPendingSwitch or onReady sends it later.
     */
    public void switchTab(String componentName) {
        pendingTabComponent = componentName;
        if (webViewClientDelegate.loadFinished || pageReady && h5ReadyEnabled) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("componentName", componentName);
            } catch (JSONException ignore) {
            }
            callJs("switchTab", jsonObject.toString(), null);
            pendingTabComponent = "";
        }
    }

    @Override
    public boolean onBackPressed() {
        if (mBinding.backToBrowserBtn.getVisibility() == View.VISIBLE) {
            BrowserBackHelper.openUrl(getHostActivity(), browserBackUrl);
            return true;
        } else {
            webView.setBackDelegate(this);
            return true;
        }
    }

    @Override
    public void performAction() {
        super.performAction();
        initData();
        setupView();
    }

    @Override
    public void resumeFragment() {
        super.resumeFragment();
        if (webView != null) {
            webView.onResume();
        }
        if (permissionWindowApi != null && permissionWindowApi.isWindowShowing()) {
            permissionWindowApi.respondWindowClosed();
        }
        handleH5ActionBack();
        if (BrowserBackHelper.getInstance().hasBackInfo()) {
            BrowserBackModel model = BrowserBackHelper.getInstance().getBackModel();
            if (!TextUtils.isEmpty(model.browserBackUrl)) {
                browserBackUrl = model.browserBackUrl;
                BrowserBackHelper.getInstance().showBackButton(mBinding.backToBrowserBtn, model.backBtnName);
            } else {
                BrowserBackHelper.getInstance().hideBackButton(mBinding.backToBrowserBtn);
            }
        } else {
            BrowserBackHelper.getInstance().hideBackButton(mBinding.backToBrowserBtn);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
        webView = view.findViewById(useX5 ? R.id.webviewx5 : R.id.webview);
        setupView();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_html5_new_container, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void readArguments(Bundle args) {
        super.readArguments(args);
        LogHelper.info("open h5 by new container");
        EventBusService.getInstance().registerIfAbsent(this);
        CookieSyncManager.createInstance(getHostActivity().getApplicationContext());
        initData();
    }


    /**
     * Precedence for useX5: the cold-start flag, then the extra_use_x5 argument if present, then a
     * forced true when the URL has isX5WebView=1.
     */
    private void initData() {
        arguments = getArguments();
        useX5 = Common.getService(GrowthService.class).isColdStart();
        String showTitle = "";
        if (arguments != null) {
            title = arguments.getString("extra_title");
            url = arguments.getString("url");
            extraSource = arguments.getString("extra_source");
            if (arguments.containsKey("extra_use_x5")) {
                useX5 = arguments.getBoolean("extra_use_x5", false);
            }
            panEnabled = "1".equals(arguments.getString("enable_pan", ""));
            showLoginGuide = arguments.getBoolean("extra_show_login_guide");
            loginGuideType = arguments.getInt("extra_type_login_guide", -1);
            showTitle = arguments.getString("extra_show_title", "");
            isH5Dialog = arguments.getBoolean("isH5Dialog");
            changeWebViewHeight = arguments.getFloat("extra_change_web_view_height");
            requestDisallowIntercept = arguments.getBoolean("extra_requestDisallowInterceptTouchEvent");
            clueId = arguments.getString("clueId");
        }

        String h5ReadyTimeoutParam = null;
        try {
            String hideTitleBarParam = getUrlParam("hideTitlebar");
            String useX5Param = getUrlParam("isX5WebView");
            String showLoadingParam = getUrlParam("showLoading");
            if (!TextUtils.isEmpty(useX5Param) && "1".equals(useX5Param)) {
                useX5 = true;
            }
            if (!TextUtils.isEmpty(showLoadingParam) && "1".equals(showLoadingParam)) {
                showLoading = true;
            }
            // hideTitlebar in the URL wins when present. Otherwise extra_show_title "1" hides the
            // bar, so an absent URL param with extra_show_title="1" gives hideTitleBar true.
            hideTitleBar = TextUtils.equals("1", hideTitleBarParam);
            if (TextUtils.isEmpty(hideTitleBarParam)) {
                hideTitleBar = TextUtils.equals("1", showTitle);
            }
            h5ReadyEnabled = "1".equals(getUrlParam("h5Ready"));
            h5ReadyTimeoutParam = getUrlParam("h5ReadyTimeout");
            String isLiveCallingPage = getUrlParam("isLiveCallingPage");
            // For live calling pages, four AB flags are appended to url as "1" or "0", depending
            // on whether each key exists in the AB service.
            if ("1".equals(isLiveCallingPage)) {
                liveCallingPage = true;
                url = AddParamUtils.addQueryParam(url, "yzdkAb", Common.getService(IABService.class).containsAbKey("live_kandian_ab") ? "1" : "0");
                url = AddParamUtils.addQueryParam(url, "live_kandian_down_ab", Common.getService(IABService.class).containsAbKey("live_kandian_down_ab") ? "1" : "0");
                url = AddParamUtils.addQueryParam(url, "live_kandian_bar_ab", Common.getService(IABService.class).containsAbKey("live_kandian_bar_ab") ? "1" : "0");
                url = AddParamUtils.addQueryParam(url, "live_kandian_sop_ab", Common.getService(IABService.class).containsAbKey("live_kandian_sop_ab") ? "1" : "0");
                Common.getService(LiveWaitService.class).setExtra("call_wait_page");
            }
            // HybridService refresh is enabled only for live calling pages and disabled for every
            // other page.
            Common.getService(HybridService.class).setRefreshEnabled(liveCallingPage);

        } catch (Exception ignore) {
            // Any failure while reading URL flags closes the fragment and skips the timeout
            // parsing below.
            popSelf();
            return;
        }
        try {
            // A missing or non-numeric h5ReadyTimeout throws here and is ignored, so
            // h5ReadyTimeout keeps its previous value.
            h5ReadyTimeout = Integer.parseInt(h5ReadyTimeoutParam) * 1000;
        } catch (Exception ignore) {
        }
    }

    private String getUrlParam(String name) {
        try {
            Uri uri = Uri.parse(url.replace("#", ""));
            return uri.getQueryParameter(name);
        } catch (Exception ignore) {
            return "";
        }
    }

    private void logout() {
        Common.getService(UserService.class).quickLogin(getHostActivity(), "h5_logout", null);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    private void dialPhone(NativeApi.PhoneData phoneData) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneData.number);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * Starts as null; TextUtils.isEmpty treats both null and "" as nothing pending.
     */
    private String pendingTabComponent;

    /**
     * Read from the extra_requestDisallowInterceptTouchEvent argument in initData.
     */
    private boolean requestDisallowIntercept;

    /**
     * 将相对地址解析为绝对地址后打开新页面
     */
    private void openNewWebview(NativeApi.NewWebviewData data) {
        String subUrl = data.url;
        try {
            String currentUrl = webView.getUrl();
            if (!TextUtils.isEmpty(currentUrl)) {
                URL curUrl = new URL(currentUrl);
                URL subURL = new URL(curUrl, subUrl);
                String absoluteUrl = subURL.toString();
                if (!TextUtils.isEmpty(absoluteUrl)) {
                    subUrl = absoluteUrl;
                }
            }
        } catch (Exception ignore) {

        }
        String isLiveCallingPage = "";
        // When the createWebview API is registered, its params decide whether this page refreshes
        // or goes back on return; openH5Action records that, and handleH5ActionBack uses it on
        // resume.
        if (createWebviewApi != null) {
            String dataJson = createWebviewApi.getParams();

            boolean needRefresh = false;
            boolean goBack = false;
            try {
                JSONObject jsonObject = new JSONObject(dataJson);
                needRefresh = jsonObject.optBoolean("needRefresh");
                goBack = jsonObject.optBoolean("goBack");
                isLiveCallingPage = jsonObject.optString("isLiveCallingPage");
            } catch (Exception ignore) {
            }
            Html5Manager.openH5Action(getHostActivity(), needRefresh, goBack);
        }
        // The live-calling flag is added only if the target URL does not already carry it.
        if (!TextUtils.isEmpty(isLiveCallingPage)) {
            subUrl = AddParamUtils.addQueryParamIfAbsent(subUrl, "isLiveCallingPage", isLiveCallingPage);
        }
        Common.getService(OpenAPIService.class).openWebPage(getHostActivity(), subUrl, data.title, null);
    }

    /**
     * Status 1 means error and 2 means normal; an empty url is sent as "". A JSONException here is
     * rethrown as unchecked.
     */
    public void notifyHalfWebviewStatus(boolean isError) {
        int status = 2;
        if (isError) {
            status = 1;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("url", !TextUtils.isEmpty(url) ? url : "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        callJs("onHalfWebviewStatusChange", jsonObject.toString(), null);
    }

    /**
     * Needs a non-null webView. When the bridge is not available yet, the call is silently
     * dropped; callback may be null for fire-and-forget calls.
     */
    public <T> void callJs(String method, String data, NativeApi.ResponseCallback<T> callback) {
        if (webView.getBridge() != null) {
            webView.getBridge().callHandler(method, data, callback);
        }
    }

    /**
     * 请求android权限后回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every permission result is passed to the page as request_permission_finish with its
        // request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        webView.getBridge().dispatchEvent("request_permission_finish", requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // The social share service sees every result before the request-code switch below.
        SocializeService.getInstance().onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The face-verify result is passed to its SDK, and the method returns right away.
            case 17: {
                WBH5FaceVerifySDK.getInstance().receiveFaceVerifyResult(requestCode, resultCode, data);
                return;
            }
            case 10002: {
                chromeClientDelegate.onActivityResult(resultCode, data);
                break;
            }
            case 10001: {
                chromeClientDelegate.handleFileChooserResult(resultCode, data);
                break;
            }
            case 0x1000: {
                webView.getBridge().dispatchEvent("request_settings_finish", requestCode);
                break;
            }

            default:
                break;
        }
    }

    ApiIsH5Dialog isH5DialogApi;

    /**
     * Resizes the fragment's root view, not the webview itself; the float is truncated to whole
     * pixels.
     */
    private void setWebViewHeight(float h) {
        ViewGroup.LayoutParams layoutParams = mBinding.getRoot().getLayoutParams();
        layoutParams.height = (int) h;
        mBinding.getRoot().setLayoutParams(layoutParams);
    }

    ApiCreateWebview createWebviewApi;

    ApiStartCheckFaceId faceIdApi;
    ApiRequestLocationPermission locationPermissionApi;
    ApiCheckPermissionWindow permissionWindowApi;

    /**
     * Runs once the bridge proxy is ready, looked up by the webview's unique id. The instanceof
     * checks skip an API that is missing or of another type, while the five direct casts at the
     * end store null for any missing API.
     */
    private void registerNativeApis() {
        IWebProxy proxy = AndroidJsBridgeManager.getInstance().getOrCreateProxy(webView.getWebUniqueId());
        if (proxy == null) {
            return;
        }

        NativeApi deviceInfoApi = proxy.getNativeApi("getDeviceInfo");
        if (deviceInfoApi instanceof ApiGetDeviceInfo) {
            ((ApiGetDeviceInfo) deviceInfoApi).deviceInfoProvider = CustomDeviceInfo::new;
        }

        NativeApi h5ReadyApi = proxy.getNativeApi("h5Ready");
        if (h5ReadyApi instanceof ApiH5Ready) {
            ApiH5Ready api = (ApiH5Ready) h5ReadyApi;
            api.callback = this;
        }

        NativeApi hideLoadingApi = proxy.getNativeApi("hideloading");
        if (hideLoadingApi instanceof ApiHideLoading) {
            ApiHideLoading api = (ApiHideLoading) hideLoadingApi;
            api.callback = this;
        }

        NativeApi getPageInfoApi = proxy.getNativeApi("getPageInfo");
        if (getPageInfoApi instanceof ApiGetPageInfo) {
            ApiGetPageInfo api = (ApiGetPageInfo) getPageInfoApi;
            // Page info is offered only when this fragment is a tab page.
            api.setAvailable(mIsTabPage);
        }

        NativeApi changeWebViewLayout = proxy.getNativeApi("changeWebViewLayout");
        if (changeWebViewLayout instanceof ApiChangeWebViewLayout) {
            ApiChangeWebViewLayout api = (ApiChangeWebViewLayout) changeWebViewLayout;
            api.callback = this;
        }

        this.createWebviewApi = (ApiCreateWebview) proxy.getNativeApi("createWebview");
        this.faceIdApi = (ApiStartCheckFaceId) proxy.getNativeApi("startCheckFaceId");
        this.isH5DialogApi = (ApiIsH5Dialog) proxy.getNativeApi("isH5Dialog");
        this.locationPermissionApi = (ApiRequestLocationPermission) proxy.getNativeApi("requestLocationPermission");
        this.permissionWindowApi = (ApiCheckPermissionWindow) proxy.getNativeApi("checkPermissionWindow");
    }

    @Override
    public void onHideLoading() {
        setLoadingVisible(false);
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void changeLayout(float modifyValue, int changeType, float animatedTime) {
        final int SCROLL_TYPE = 2;
        if (changeType == SCROLL_TYPE) {
            Common.getService(HybridService.class).setScrollState((int) modifyValue);
            return;
        }

        final int MAX_HEIGHT_TYPE = 0;
        if (changeType == MAX_HEIGHT_TYPE) {
            if (modifyValue > 0) {
                int convertHeight = (int) (modifyValue * ScreenUtil.getScreenHeight());
                int paddingBottom = ScreenUtil.dp2px(20f);
                // The computed height travels in a ChangeWebViewCardEvent passed to the event
                // bus's register call.
                EventBusService.getInstance().register(new HybridService.ChangeWebViewCardEvent(convertHeight + paddingBottom));
            } else {
                EventBusService.getInstance().register(new HybridService.ChangeWebViewCardEvent(0));
            }
            return;
        }

        final int FIX_HEIGHT_TYPE = 1;
        if (changeType == FIX_HEIGHT_TYPE) {
            if (modifyValue > 0) {
                int convertHeight = ScreenUtil.dp2px(modifyValue);
                int paddingBottom = ScreenUtil.dp2px(20f);
                EventBusService.getInstance().register(new HybridService.ChangeWebViewCardEvent(convertHeight + paddingBottom));
            } else {
                EventBusService.getInstance().register(new HybridService.ChangeWebViewCardEvent(0));
            }
            return;
        }
    }

    @Override
    public void onCardDataChanged(String tabId) {
        if ("webViewCard".equals(tabId)) {
            if (mBinding.webview != null && mBinding.webview.getParent() != null) {
                mBinding.webview.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public void onReady() {
        setLoadingVisible(false);
        showError(View.GONE);
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
        pageReady = true;
        switchTab(pendingTabComponent);
        Common.getService(HybridService.class).setTitle("webViewCard");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeBottomWebViewStatusEvent event) {
        if (event != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("status", event.status);
            } catch (JSONException e) {
            }

            callJs("changeWebViewStatus", jsonObject.toString(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HybridService.WebViewChannelSwitchEvent event) {
        if (event != null && !TextUtils.isEmpty(event.channelComponentName)) {
            switchTab(event.channelComponentName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HybridService.PanHalfWebViewEvent event) {
        if (event != null) {
            notifyPanStatus(event.status);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeDragAbleWebViewStatusEvent event) {
        if (this.hashCode() == event.hashCode) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("status", event.status);
            } catch (JSONException e) {
            }

            callJs("changeWebViewStatus", jsonObject.toString(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveWatchService.LiveRoomStatusEvent event) {
        if (event != null) {
            callJs("reportLiveStatus", event.roomStatusJsonStr, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveWatchService.NativeToH5ChangeNavBarEvent event) {
        if (event != null) {
            callJs("notifyWebview", JsonUtil.toJson(event), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectionEvent event) {
        if (event != null) {
            String mCarId = event.mCarId;
            boolean mIsCollection = event.mIsCollection;
            String source = event.source;
            JSONObject data = new JSONObject();
            try {
                data.put("clueId", mCarId);
                data.put("state", mIsCollection ? 1 : 0);
                if (!TextUtils.isEmpty(source)) {
                    data.put("source", source);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callJs("collectState", data.toString(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.CylavikFilterCityChangeEvent event) {
        String cylavikCityName = Common.getService(CityService.class).getCityId();
        String showName = Common.getService(CityService.class).getLocationCityName();
        String filterName = Common.getService(CityService.class).getCityFilterName();
        String domainName = Common.getService(CityService.class).getCityShowType();
        String hotId = Common.getService(CityService.class).getSelectedCityId();
        String hotName = Common.getService(CityService.class).getHotCityName();
        JSONObject data = new JSONObject();
        try {
            data.put("cityId", showName);
            data.put("cityName", filterName);
            data.put("cityDomain", cylavikCityName);
            data.put("selectedCityId", hotId);
            data.put("selectedCityName", hotName);
            data.put("selectedCityDomain", domainName);
            data.put("locationCityId", Common.getService(CityService.class).getCityName());
        } catch (JSONException e) {
        }
        callJs("setCityChange", data.toString(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        webView.getBridge().dispatchEvent("login_finish", null);
        JSONObject data = new JSONObject();
        try {
            data.put("userState", 1);
        } catch (JSONException e) {
        }
        callJs("reportState", data.toString(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginCancelEvent event) {
        webView.getBridge().dispatchEvent("login_finish", null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent event) {
        webView.getBridge().dispatchEvent("logout_finish", true);
        JSONObject data = new JSONObject();
        try {
            data.put("userState", 0);
        } catch (JSONException e) {
        }
        callJs("reportState", data.toString(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutFailEvent event) {
        webView.getBridge().dispatchEvent("logout_finish", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IIMService.RefreshMessageCenterEvent event) {
        if (webView != null) {
            callJs("refreshUserMsg", null, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetSecurityAuthorizeEvent event) {
        if (webView != null) {
            callJs("appWClientChange", event.json.toString(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageChangeEvent event) {
        if (webView != null && event != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("pageId", event.pageId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callJs("pageTabChange", data.toString(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppPayEvent event) {
        if (webView != null && event != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("result", event.code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callJs("appPayChange", data.toString(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshTabEvent event) {
        if (webView != null && event != null && getVisibility2() == View.VISIBLE) {
            JSONObject data = new JSONObject();
            try {
                data.put("tab", event.tab);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callJs("refreshTab", data.toString(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IMegLiveService.MegLiveEvent event) {
        if (webView != null && event != null && faceIdApi != null) {
            faceIdApi.sendResult(event.status);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiIsH5DialogEvent event) {
        if (webView != null && event != null && isH5DialogApi != null) {
            isH5DialogApi.sendResult(isH5Dialog);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.NotifyCityDialogShowEvent event) {
        if (event == null || webView == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("popId", event.popId);
            data.put("isShown", event.isShow ? 1 : 2);
            data.put("behavior", event.behavior);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callJs("notifyPopupShown", data.toString(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BroadcatAllWebviewEvent event) {
        String currentUniqueId = webView.getWebUniqueId();
        if (event == null || webView == null || TextUtils.isEmpty(currentUniqueId) || currentUniqueId.equals(event.mWebUniqueId)) {
            return;
        }
        callJs("notifyWebview", event.mInfoJson == null ? null : event.mInfoJson.toString(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BroadcastVolumeEvent event) {
        if (event == null || webView == null || event.mInfoJson == null) {
            return;
        }
        callJs("watchSysVol", event.mInfoJson == null ? null : event.mInfoJson.toString(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseLiveWaitEvent event) {
        if (event == null || webView == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("action", "close");
            data.put("target_pagekey", "live_waiting");
            callJs("notifyWebview", data.toString(), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IIMService.ImBackgroundEvent event) {
        if (event == null) {
            return;
        }
        if (webView == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("isBackground", event.isBackground ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callJs("appInBackground", data.toString(), null);
    }

    /**
     * Set in initData when the URL has isLiveCallingPage=1; it also decides the HybridService
     * refresh flag.
     */
    private boolean liveCallingPage;


    /**
     * Read from the isH5Dialog argument, false when absent, and returned through the isH5Dialog
     * API.
     */
    private boolean isH5Dialog;

}
