/*
 * Hosts a web page inside a fragment and connects it to the app through a JavaScript bridge and an
 * event bus. Arguments and URL query parameters pick the web view variant, the title bar state,
 * the loading indicator and whether to wait for the page's own ready call. initViews2 then
 * registers bridge handlers, sets cookies and clients, and loads the URL. Once the bridge proxy is
 * ready, bindNativeApis points several native APIs back at this fragment, so page calls can hide
 * loading, resize the root or open a half-height sheet. Main-thread bus events are forwarded to
 * the page through callJs or bridge dispatch, and releaseResources unregisters and destroys the
 * web view shortly after.
 */
package com.cylavik.h5;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.autoregister.annotation.Component;
import com.torsavex.awesome.autoregister.annotation.Provider;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.grn.event.GRnBroadcastAllContainerEvent;
import com.torsavex.awesome.hybrid.bridge.android.AndroidJsBridgeManager;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiConfirm;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiCreateWebview;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiGetDeviceInfo;
import com.torsavex.awesome.hybrid.webivew_blank.BlankConfig;
import com.torsavex.awesome.hybrid.webview.expend.SimpleDialog;
import com.torsavex.awesome.hybrid.webview.expend.TitleBar;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;
import com.torsavex.awesome.socialize.SocializeService;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.image.ColorUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsal.api.IHybridService;
import com.torsavex.beetle.mp.bsal.api.IIMService;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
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
import com.torsavex.cylavik.bls.common.event.ApiIsH5DialogEvent;
import com.torsavex.cylavik.bls.common.event.AppPayEvent;
import com.torsavex.cylavik.bls.common.event.BroadcastVolumeEvent;
import com.torsavex.cylavik.bls.common.event.BroadcatAllWebviewEvent;
import com.torsavex.cylavik.bls.common.event.ChangeWebViewStatusEvent;
import com.torsavex.cylavik.bls.common.event.CloseConfirmViewEvent;
import com.torsavex.cylavik.bls.common.event.CloseLiveWaitEvent;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;
import com.torsavex.cylavik.bls.common.event.NetSecurityAuthorizeEvent;
import com.torsavex.cylavik.bls.common.event.PageChangeEvent;
import com.torsavex.cylavik.bls.common.event.RefreshTabEvent;
import com.torsavex.cylavik.bls.common.model.BrowserBackModel;
import com.torsavex.cylavik.bls.common.model.CarListBrandChangeBusModel;
import com.torsavex.cylavik.bls.common.ui.LoginGuideBottomView;
import com.torsavex.cylavik.bls.common.ui.hybrid.CustomWebViewBottomSheetView;
import com.torsavex.cylavik.bls.common.utils.BrowserBackHelper;
import com.cylavik.h5.action.H5ActionService;
import com.cylavik.h5.databinding.FragmentHtml5NewContainerBinding;
import com.cylavik.h5.databinding.SalePageErrorBinding;
import com.cylavik.h5.faceverify.WBH5FaceVerifySDK;
import com.cylavik.h5.listener.H5StateListener;
import com.cylavik.h5.model.GzCityInfo;
import com.cylavik.h5.model.GzUserInfo;
import com.cylavik.h5.nativeapi.ApiAddHalfWebView;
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
 * H5 容器页面
 *
 */
@Route(path = "/h5/newIndex/webkit")
@Component
@Target
public class Html5NewContainerFragment extends ExpandFragment implements
        WebViewWrapper.BackDelegateCallback, TitleBar.FinishListener, ApiH5Ready.H5ReadyCallback,
        ApiHideLoading.ApiHideLoadingCallback, ApiChangeWebViewLayout.ApiChangeWebViewLayoutCallback,
        ApiConfirm.ConfirmDialogListener, ApiAddHalfWebView.ApiAddHalfWebViewCallback,
        HybridService.IH5FragmentAction, HybridService.IWebErrorOpeRegister {

    /**
     * Both client delegates are created with the fragment and handed to WebViewWrapperSetup.setup
     * in initWebView. onActivityResult sends file-chooser results to chromeClientDelegate, and
     * this class sets webViewClientDelegate's load start time and load listener and reads its
     * loadFinished flag.
     */
    final WebChromeClientDelegate chromeClientDelegate = new WebChromeClientDelegate();
    final WebViewClientDelegate webViewClientDelegate = new WebViewClientDelegate();
    FragmentHtml5NewContainerBinding binding;
    SalePageErrorBinding errorBinding;
    WebViewWrapper webViewWrapper;
    /**
     * url is rewritten several times before it loads: live-calling pages get A/B flag parameters
     * in parseArguments, initWebView may append app_info, and loadUrl2 passes it through
     * encodeChannel. getPageTitle returns whatever value it holds at that moment.
     */
    String url, source, backToBrowserUrl;
    String title;
    //wabView是否使用x5内核
    boolean useX5;
    boolean isTab;
    //是否隐藏标题栏
    boolean hideTitleBar;
    /**
     * Set only by onReady, which the page's ready API triggers. It is separate from
     * webViewClientDelegate.loadFinished, which follows the web view client's own load callback.
     */
    boolean loadFinished = false;
    /**
     * 标识是否需要等待h5ready
     */
    boolean h5Ready = false;
    /**
     * 设置h5ready的超时时间 单位ms
     */
    int h5ReadyTimeout = 12 * 1000;
    /**
     * Set in releaseResources so that an h5Ready timeout firing after release does not bring back
     * the error layout.
     */
    boolean destroyed = false;
    boolean showLoginGuide = false;
    /**
     * Stays -1 when the argument is absent and is passed unchanged to the login guide view's
     * category.
     */
    int loginGuideType = -1;
    ApiCreateWebview createWebviewApi;
    ApiStartCheckFaceId startCheckFaceIdApi;
    ApiIsH5Dialog isH5DialogApi;
    ApiCheckPermissionWindow checkPermissionWindowApi;
    ApiRequestLocationPermission requestLocationPermissionApi;
    CustomNavigationJsObject navigationJsObject;
    /**
     * Turned on only by the query parameter isLiveCallingPage=1. It controls the extra A/B
     * parameters, the refresh switch on HybridService, and whether the bottom sheet card is shown.
     */
    private boolean isLiveCallingPage;
    private H5StateListener stateListener;
    private boolean isH5Dialog;
    private boolean showLoading;
    /**
     * A fraction of the screen height, not pixels. For example, 0.5 on a 2400 px screen becomes a
     * 1200 px root in initViews2. A value of 0 or less leaves the layout height alone.
     */
    private float webViewHeight;
    private boolean requestDisallowIntercept;
    private float downY;
    private float upY;
    /**
     * Holds a tab name requested before the page can take it. onPageLoadFinished and onReady flush
     * it, and an empty string means nothing is pending.
     */
    private String pendingTab;
    private String clueId;
    /**
     * h5 弹窗与dialog
     */
    private String dialogViewId;
    private SimpleDialog dialog;
    /**
     * Only one listener is held; each registerWebErrorListener call replaces the previous one. It
     * receives error-layout visibility changes and retry clicks.
     */
    private HybridService.WebErrorOpeListener errorListener;

    /**
     * When true, this turns off tracking on the client delegate, leaves the custom device info
     * provider unset, and skips appending app_info to the URL.
     */
    private boolean noRegister = false;

    public Html5NewContainerFragment() {
    }

    /**
     * Returns a method reference, so each get() call builds a new LbsInfo from the city and
     * location state at that moment rather than a cached copy.
     */
    @Provider
    public static javax.inject.Provider<NativeApi.LbsInfo> lbsInfoProvider() {
        return Html5NewContainerFragment::buildLbsInfo;
    }

    /**
     * Like the location provider, each get() reads the current user data again through
     * buildUserInfo.
     */
    @Provider
    public static javax.inject.Provider<NativeApi.UserInfo> userInfoProvider() {
        return Html5NewContainerFragment::buildUserInfo;
    }

    /**
     * Runs on resume. It acts only when H5ActionService holds an action recorded for this same
     * host activity. goBack takes priority over needRefresh: it asks the page to go back instead
     * of reloading. The service is cleared afterwards so the action is applied once.
     */
    private void handleH5Action() {
        if (getHostActivity() == H5ActionService.getInstance().getActivity()) {
            boolean needRefresh = H5ActionService.getInstance().isNeedRefresh();
            if (H5ActionService.getInstance().isGoBack()) {
                callJs("sendGoBack", null, null);
            } else if (needRefresh) {
                webViewWrapper.reload();
            }
            H5ActionService.getInstance().clear();
        }
    }

    /**
     * The web view is removed from its parent before its children are removed and it is destroyed.
     * The field is then nulled so the null-checking callers skip it. Any exception during teardown
     * is swallowed.
     */
    private void destroyWebView() {
        try {
            if (webViewWrapper != null) {
                ViewGroup viewParent = (ViewGroup) webViewWrapper.getParent();
                if (viewParent != null) {
                    viewParent.removeView((View) webViewWrapper);
                }
                webViewWrapper.removeAllViews();
                webViewWrapper.destroy();
                webViewWrapper = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Passes the fragment's visibility value straight to the wrapper's setProgress.
     */
    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
        if (webViewWrapper != null) {
            webViewWrapper.setProgress(visibility);
        }
    }

    /**
     * The back-to-browser button opens backToBrowserUrl. Every click, including that one, still
     * goes on to the base class handler.
     */
    @Override
    public boolean handleClick(View view) {
        int id = view.getId();
        if (id == R.id.back_to_browser_btn) {
            //返回浏览器
            BrowserBackHelper.openUrl(getHostActivity(), backToBrowserUrl);
        }
        return super.handleClick(view);
    }

    /**
     * The event bus registration happens here, before any view exists, and is undone in
     * releaseResources. The cookie sync manager is created before initWebView writes the user
     * cookie.
     */
    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        LogHelper.e("open h5 by new container");
        EventBusService.getInstance().register(this);
        CookieSyncManager.createInstance(getHostActivity().getApplicationContext());
        parseArguments(getArguments());
    }

    private String getQueryParam(String key) {
        try {
            return Uri.parse(url.replace("#", "")).getQueryParameter(key);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Order matters for useX5. It starts from the cold-start state, an explicit extra_use_x5
     * argument overrides it, and isX5WebView=1 in the URL can only force it on. The same goes for
     * showLoading, which the query can only switch on.
     */
    private void parseArguments(Bundle arguments) {
        useX5 = Common.getService(GrowthService.class).isColdStart();
        String hideTitleBarByUrl = "";
        if (arguments != null) {
            title = arguments.getString("extra_title");
            url = arguments.getString("url");
            LogHelper.e("HomeContainer H5 receive containerId=%s, url=%s", getQueryParam("containerId"), url);
            source = arguments.getString("extra_source");
            if (arguments.containsKey("extra_use_x5")) {
                useX5 = arguments.getBoolean("extra_use_x5", false);
            }
            isTab = arguments.getBoolean("extra_is_tab");
            showLoginGuide = arguments.getBoolean("extra_show_login_guide");
            loginGuideType = arguments.getInt("extra_type_login_guide", -1);
            hideTitleBarByUrl = arguments.getString("extra_show_title", "");
            isH5Dialog = arguments.getBoolean("isH5Dialog");
            //注意这里获取的webViewHeight百分比,在initViews2中setRootHeight时才使用屏幕比例转换的高度
            webViewHeight = arguments.getFloat("extra_change_web_view_height");
            requestDisallowIntercept = arguments.getBoolean("extra_requestDisallowInterceptTouchEvent");
            noRegister = arguments.getBoolean("noRegister");
            // noRegister is passed to the client delegate here, so its tracking follows the same
            // argument on every re-parse.
            webViewClientDelegate.setTrackingDisabled(noRegister);
        }
        // This local string shadows the int field of the same name. It is converted into the field
        // after the try block.
        String h5ReadyTimeout;
        try {
            String hideTitleBarStr = getQueryParam("hideTitlebar");
            String useX5Str = getQueryParam("isX5WebView");
            String showLoadingStr = getQueryParam("showLoading");
            if (!TextUtils.isEmpty(useX5Str) && "1".equals(useX5Str)) {
                useX5 = true;
            }
            if (!TextUtils.isEmpty(showLoadingStr) && "1".equals(showLoadingStr)) {
                showLoading = true;
            }
            // When the URL has a non-empty hideTitlebar, only "1" hides the bar. When it is
            // missing or empty, the extra_show_title argument decides, again only on "1".
            hideTitleBar = TextUtils.equals("1", hideTitleBarStr);
            if (TextUtils.isEmpty(hideTitleBarStr)) {
                hideTitleBar = TextUtils.equals("1", hideTitleBarByUrl);
            }
            // Waiting for the ready call is turned on only by exactly "1"; any other value or
            // absence leaves it off.
            h5Ready = "1".equals(getQueryParam("h5Ready"));
            h5ReadyTimeout = getQueryParam("h5ReadyTimeout");
            if ("1".equals(getQueryParam("isLiveCallingPage"))) {
                isLiveCallingPage = true;
                clueId = getQueryParam("clueId");
                // Each of the four flags is added as "1" when the user is in that A/B bucket and
                // "0" otherwise, and clueId is kept for the bottom sheet room key.
                url = AddParamUtils.addQueryParam(url, "yzdkAb", Common.getService(IABService.class).isHit("live_kandian_ab") ? "1" : "0");
                url = AddParamUtils.addQueryParam(url, "live_kandian_down_ab", Common.getService(IABService.class).isHit("live_kandian_down_ab") ? "1" : "0");
                url = AddParamUtils.addQueryParam(url, "live_kandian_bar_ab", Common.getService(IABService.class).isHit("live_kandian_bar_ab") ? "1" : "0");
                url = AddParamUtils.addQueryParam(url, "live_kandian_sop_ab", Common.getService(IABService.class).isHit("live_kandian_sop_ab") ? "1" : "0");
                Common.getService(LiveWaitService.class).setExtra("call_wait_page");
            }
            //直播页面
            Common.getService(HybridService.class).setRefreshEnabled(isLiveCallingPage);
        } catch (Exception e) {
            // A failure while reading the query closes the fragment and skips the timeout parsing
            // below.
            popSelf();
            return;
        }
        try {
            // Converts seconds to milliseconds, so "5" becomes 5000. A missing or non-numeric
            // value makes parseInt throw, and the field keeps its previous value: 12000 on first
            // parse, or the last value when a refresh event parses again.
            this.h5ReadyTimeout = Integer.parseInt(h5ReadyTimeout) * 1000;
        } catch (Exception e) {
        }
    }

    /**
     * binding is created here and must exist before initViews2 and almost every other method;
     * setLoadingVisible and loadUrl2 check it for null.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_html5_new_container, container, false);
        return binding.getRoot();
    }

    /**
     * 为非预加载页面如果是h5Ready 超过超时时间未调用h5ready进行超时回调
     */
    private void onH5ReadyTimeout() {
        // If the page never reported ready and the fragment is still alive, the error layout is
        // shown. Otherwise only the loading view is hidden. Because loadFinished stays true after
        // the first ready, later timeouts only hide loading.
        if (!loadFinished && !destroyed) {
            setLoadingVisible(false);
            setErrorVisibility(View.VISIBLE);
        } else {
            setLoadingVisible(false);
        }
    }

    /**
     * Steps run in this order: the wrapper's onDestroy, the base release, the destroyed flag, bus
     * unregistration, the permission-window reset, and bottom sheet detach. The actual web view
     * teardown is posted 50 ms later on the UI thread.
     */
    @Override
    public void releaseResources() {
        if (webViewWrapper != null) {
            webViewWrapper.onDestroy();
        }
        super.releaseResources();
        destroyed = true;
        EventBusService.getInstance().unregister(this);
        if (checkPermissionWindowApi != null) {
            checkPermissionWindowApi.reset();
            checkPermissionWindowApi = null;
        }
        if (binding != null && binding.customWebViewBottomSheetView != null) {
            binding.customWebViewBottomSheetView.detachWebFragment();
        }
        ThreadManager.postOnUiDelayed(this::destroyWebView, 50);
    }

    @Override
    public void initViews2(View rootView, Bundle savedInstanceState) {
        super.initViews2(rootView, savedInstanceState);
        // Converts the argument fraction to pixels. For example, 0.6 × 2400 gives a 1440 px root.
        if (webViewHeight > 0) {
            setRootHeight(webViewHeight * ScreenUtil.getScreenHeight());
        }
        binding.backToBrowserBtn.setOnClickListener(this);
        errorBinding = DataBindingUtil.bind(binding.errorLayout.llError);
        errorBinding.refreshButton.setOnClickListener(this::onRetryClick);
        // The layout holds both web view variants, and only the one chosen by useX5 is looked up
        // and used; binding.webview is still used directly for face verify and touch handling.
        final int wvId = useX5 ? R.id.webviewx5 : R.id.webview;
        webViewWrapper = (WebViewWrapper) rootView.findViewById(wvId);
        // Pull-to-refresh on the wrapper is allowed only in debug builds.
        webViewWrapper.setAllowRefresh(GlobalConfig.DEBUG);
        binding.titlebar.setup(webViewWrapper, this);
        binding.titlebar.setTitle(title);
        binding.titlebar.setVisibility(hideTitleBar ? View.GONE : View.VISIBLE);
        binding.setIsDebug(GlobalConfig.DEBUG);
        binding.setIsUseX5(useX5);
        binding.setTag(useX5 ? "use x5" : "use system");
        // The guide view is 60 dp tall and replaces anything already in the container. Its slide
        // behaviour is driven by the web view's scroll changes through onLoginGuideScroll.
        if (showLoginGuide) {
            LoginGuideBottomView loginGuideBottomView = new LoginGuideBottomView(getHostActivity());
            loginGuideBottomView.setCateGory(loginGuideType);
            binding.loginLl.removeAllViews();
            loginGuideBottomView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(60)));
            binding.loginLl.addView(loginGuideBottomView);
            ((View) webViewWrapper).setOnScrollChangeListener((scrollView, x, y, oldX, oldY) -> onLoginGuideScroll(loginGuideBottomView, scrollView, x, y, oldX, oldY));
        }
        // Only non-tab pages get a bottom margin: 15 dp on full-screen devices whose SDK version
        // string parses to 30 or more, otherwise 0. If the version string cannot be parsed, the
        // exception is swallowed and the layout params are left as they were.
        try {
            if (!isTab) {
                CoordinatorLayout.LayoutParams layoutParamsURL = (CoordinatorLayout.LayoutParams) binding.customView.getLayoutParams();
                int sdkVersion = Integer.parseInt(DeviceInfoManager.getInstance().getSdkVersion());
                layoutParamsURL.bottomMargin = DeviceUtil.isFullScreenDevice() && sdkVersion >= 30 ? ScreenUtil.dp2px(15) : ScreenUtil.dp2px(0);
                binding.customView.setLayoutParams(layoutParamsURL);
            }
        } catch (Exception e) {
        }
        //login:登录页面
        webViewWrapper.getBridge().registerHandler("login", (Map map) -> loginFromBridge(map));
        //logout:登出页面
        webViewWrapper.getBridge().registerHandler("logout", (Object o) -> logoutFromBridge(o));
        //close_webview:关闭当前webview
        webViewWrapper.getBridge().registerHandler("close_webview", (Object o) -> closeFromBridge(o));
        // Each handler delegates to a private method below. Handlers are registered before the URL
        // loads, so the page can call them from its first script.
        webViewWrapper.getBridge().registerHandler("set_title_bar", (NativeApi.TitleBarData data) -> setTitleBarFromBridge(data));
        webViewWrapper.getBridge().registerHandler("create_webview", (NativeApi.NewWebviewData data) -> createWebviewFromBridge(data));
        webViewWrapper.getBridge().registerHandler("make_phone_call", (NativeApi.PhoneData data) -> makePhoneCallFromBridge(data));

        // Lets the wrapper ask for the title bar's current height. It is 0 until the bar has been
        // laid out, or when it is GONE.
        webViewWrapper.setTitleBarHeight(this::getTitleBarHeight4);
        // Native API wiring waits until the bridge proxy exists, because bindNativeApis looks the
        // APIs up through that proxy.
        webViewWrapper.getBridge().setOnProxyReady(this::bindNativeApis);
        // initWebView must run before loadUrl2 because it may append app_info to url and sets up
        // the clients. resetViews keeps the web view INVISIBLE until onReady or onHideLoading
        // shows it.
        initWebView();
        resetViews();
        loadUrl2();
        //处理拦截事件
        if (requestDisallowIntercept) {
            // The touch listener goes on binding.webview only when the caller asked to stop parent
            // interception.
            binding.webview.setOnTouchListener((v, event) -> onWebViewTouch(v, event));
        }
        // The bottom sheet card is used only on live-calling pages that have a non-empty page
        // source; otherwise it is hidden.
        String bottomViewStyle = Common.getService(HybridService.class).getPageSource();
        if (!TextUtils.isEmpty(bottomViewStyle) && isLiveCallingPage) {
            binding.customWebViewBottomSheetView.setListener(new CustomWebViewBottomSheetView.CustomBottomSheetViewListener() {
                @Override
                public void onDragStart() {
                }

                @Override
                public void onCollapsed() {
                }

                @Override
                public void onHalfExpanded(int offset) {
                }

                @Override
                public void onHalfExpandLayoutApplied(int offset) {
                }

                @Override
                public void onSlide2(float slideOffset) {
                }

                @Override
                public void onExpanded(int offset) {
                }

                @Override
                public void onExpandLayoutApplied(int offset) {
                }

                @Override
                public void onWebLoadFinished() {
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.customWebViewBottomSheetView.getLayoutParams();
                    // On load the card starts at height 0 and is made visible. Later
                    // ChangeWebViewCardEvents set its real height.
                    layoutParams.height = 0;
                    binding.customWebViewBottomSheetView.setLayoutParams(layoutParams);
                    binding.customWebViewBottomSheetView.setVisibility(View.VISIBLE);
                }
            });
            // The clue id from the URL is preferred; otherwise the live watch service supplies the
            // room page key.
            String roomKey = !TextUtils.isEmpty(clueId) ? clueId : Common.getService(LiveWatchService.class).getRoomPageKey();
            binding.customWebViewBottomSheetView.showWebViewCard(this, bottomViewStyle, roomKey, -1);
        } else {
            binding.customWebViewBottomSheetView.setVisibility(View.GONE);
        }

    }

    /**
     * Every field is filled from the CityService or location getter named on its line. Some
     * getters feed two fields, for example getLocationCityName fills both city_id and cityId. Two
     * boolean checks are encoded as "1" or "0".
     */
    private static NativeApi.LbsInfo buildLbsInfo() {
        GzCityInfo cityInfo = new GzCityInfo();
        cityInfo.city_id = Common.getService(CityService.class).getLocationCityName();
        cityInfo.city_name = Common.getService(CityService.class).getCityFilterName();
        cityInfo.city_domain = Common.getService(CityService.class).getCityId();
        //选中城市
        cityInfo.selectedCityId = Common.getService(CityService.class).getSelectedCityId();
        cityInfo.selectedCityName = Common.getService(CityService.class).getHotCityName();
        cityInfo.selectedCityDomain = Common.getService(CityService.class).getCityShowType();
        cityInfo.defaultSelectCity = Common.getService(CityService.class).isCityChanged() ? "1" : "0";
        cityInfo.defaultPlateCity = Common.getService(CityService.class).hasPendingPopCity() ? "1" : "0";
        cityInfo.locationCityDomain = Common.getService(CityService.class).getPlateCityName();
        cityInfo.locationCityId = Common.getService(CityService.class).getCityName();

        cityInfo.cityId = Common.getService(CityService.class).getLocationCityName();
        cityInfo.cityName = Common.getService(CityService.class).getCityFilterName();
        cityInfo.domain = Common.getService(CityService.class).getCityId();

        cityInfo.latitude = Common.getService(ILBSService.class).getLatitude();
        cityInfo.longitude = Common.getService(ILBSService.class).getLongitude();
        return cityInfo;
    }

    /**
     * getUserData is called again for each field, so every value reflects the user data at the
     * moment of the call.
     */
    private static NativeApi.UserInfo buildUserInfo() {
        GzUserInfo userInfo = new GzUserInfo();
        userInfo.token = Common.getService(UserService.class).getUserData().token;
        userInfo.phone = Common.getService(UserService.class).getUserData().phoneEncrypt;
        userInfo.phone_x = Common.getService(UserService.class).getUserData().phoneMask;
        userInfo.userId = Common.getService(UserService.class).getUserData().userId;
        userInfo.longUserId = Common.getService(UserService.class).getUserData().newUserId;
        userInfo.org_user_id = Common.getService(UserService.class).getUserData().orgUserId;
        return userInfo;
    }

    /**
     * Returns the measured title bar height, which View.getHeight reports as 0 before layout.
     */
    private Integer getTitleBarHeight4() {
        return binding.titlebar.getHeight();
    }

    private void closeFromBridge(Object o) {
        onFinish();
    }

    private void loginFromBridge(Map map) {
        startLoginPage(map);
    }

    private void logoutFromBridge(Object o) {
        logout();
    }

    private void setTitleBarFromBridge(NativeApi.TitleBarData data) {
        applyTitleBar(data);
    }

    private void createWebviewFromBridge(NativeApi.NewWebviewData data) {
        openNewWebview(data);
    }

    private void makePhoneCallFromBridge(NativeApi.PhoneData data) {
        dialPhone(data);
    }

    private void openNewWebview(NativeApi.NewWebviewData data) {
        String newUrl = data.url;
        try {
            String currentUrl = webViewWrapper.getUrl();
            if (!TextUtils.isEmpty(currentUrl)) {
                //相对地址基于当前页面地址解析
                URL resolvedUrl = new URL(new URL(currentUrl), newUrl);
                if (!TextUtils.isEmpty(resolvedUrl.toString())) {
                    newUrl = resolvedUrl.toString();
                }
            }
        } catch (Exception e) {
        }
        String liveCallingPage = "";
        // When the createWebview API is bound, its last params are read: needRefresh and goBack
        // are saved for the host activity, and isLiveCallingPage is carried into the new page's
        // URL when it is non-empty. Bad JSON leaves all three at their defaults.
        if (createWebviewApi != null) {
            boolean needRefresh = false;
            boolean goBack = false;
            try {
                JSONObject params = new JSONObject(createWebviewApi.getParams());
                needRefresh = params.optBoolean("needRefresh");
                goBack = params.optBoolean("goBack");
                liveCallingPage = params.optString("isLiveCallingPage");
            } catch (Exception e) {
            }
            Html5Manager.saveCreateWebviewAction(getHostActivity(), needRefresh, goBack);
        }
        String targetUrl = !TextUtils.isEmpty(liveCallingPage)
                ? AddParamUtils.addQueryParam(newUrl, "isLiveCallingPage", liveCallingPage) : newUrl;
        Common.getService(OpenAPIService.class).openWebPage(getHostActivity(), targetUrl, data.title, null);
    }

    /**
     * The title bar is always updated. The status bar color changes only when backgroundColor
     * parses; a null or invalid value throws, and the exception is swallowed.
     */
    private void applyTitleBar(NativeApi.TitleBarData data) {
        binding.titlebar.setTitleBar(data);
        try {
            int color = Color.parseColor(data.backgroundColor);
            StatusBarUtil.setStatusBarColor(getHostActivity(), ColorUtil.adjustColor(color), false);
        } catch (Exception e) {
        }
    }

    /**
     * Each API is looked up by name on this web view's proxy. The instanceof checks skip a name
     * that is missing or has another type. The last five APIs are kept in fields for later use by
     * openNewWebview, resumeFragment, releaseResources and the event handlers.
     */
    private void bindNativeApis() {
        IWebProxy webProxy = AndroidJsBridgeManager.getInstance().getOrCreateProxy(webViewWrapper.getWebUniqueId());
        if (webProxy == null) {
            return;
        }
        NativeApi api1 = webProxy.getNativeApi("getDeviceInfo");
        if (api1 instanceof ApiGetDeviceInfo) {
            ((ApiGetDeviceInfo) api1).deviceInfoProvider = noRegister ? null : CustomDeviceInfo::new;
        }
        NativeApi api2 = webProxy.getNativeApi("h5Ready");
        if (api2 instanceof ApiH5Ready) {
            ((ApiH5Ready) api2).callback = this;
        }
        NativeApi api3 = webProxy.getNativeApi("hideloading");
        if (api3 instanceof ApiHideLoading) {
            ((ApiHideLoading) api3).callback = this;
        }
        NativeApi api4 = webProxy.getNativeApi("getPageInfo");
        if (api4 instanceof ApiGetPageInfo) {
            ((ApiGetPageInfo) api4).setAvailable(this instanceof H5CollectFragment || (Object) this instanceof H5SaleFragment);
        }

        NativeApi api6 = webProxy.getNativeApi("confirm");
        if (api6 instanceof ApiConfirm) {
            ((ApiConfirm) api6).listener = this;
        }
        NativeApi api7 = webProxy.getNativeApi("changeWebViewLayout");
        if (api7 instanceof ApiChangeWebViewLayout) {
            ((ApiChangeWebViewLayout) api7).callback = this;
        }
        NativeApi api8 = webProxy.getNativeApi("addHalfWebview");
        if (api8 instanceof ApiAddHalfWebView) {
            ((ApiAddHalfWebView) api8).callback = this;
        }
        createWebviewApi = (ApiCreateWebview) webProxy.getNativeApi("createWebview");
        startCheckFaceIdApi = (ApiStartCheckFaceId) webProxy.getNativeApi("startCheckFaceId");
        isH5DialogApi = (ApiIsH5Dialog) webProxy.getNativeApi("isH5Dialog");
        requestLocationPermissionApi = (ApiRequestLocationPermission) webProxy.getNativeApi("requestLocationPermission");
        checkPermissionWindowApi = (ApiCheckPermissionWindow) webProxy.getNativeApi("checkPermissionWindow");
    }

    /**
     * The visible state uses loading style 1. Hiding sets the view GONE.
     */
    public void setLoadingVisible(boolean visible) {
        // binding may destroyed when this method is called
        if (binding == null) {
            return;
        }
        if (visible) {
            binding.viewLoading.showStyle(1);
        } else {
            binding.viewLoading.setVisibility(View.GONE);
        }
    }

    /**
     * The retry runs in order: hide the error and reload, then show either the loading view or the
     * error again depending on the network, then tell the registered error listener.
     */
    private void onRetryClick(View view) {
        resetAndReload();
        loadWithNetworkCheck();
        notifyErrorRetry();
    }

    /**
     * This is the client delegate's load listener. It runs subclass work, flushes a pending tab,
     * and posts WebLoadFinishEvent only when not waiting for h5Ready; in that case onReady posts
     * the event instead.
     */
    private void onPageLoadFinished() {
        onPageReady();
        if (!TextUtils.isEmpty(pendingTab)) {
            switchTab(pendingTab);
        }
        if (!h5Ready) {
            EventBusService.getInstance().post(new HybridService.WebLoadFinishEvent(url, true));
        }
    }

    /**
     * 页面加载完成时回调，子类可重写
     */
    public void onPageReady() {
    }

    /**
     * Skipped until both binding and the wrapper exist. The load start time is recorded before the
     * URL is channel-encoded and loaded. Face verify settings are applied to binding.webview with
     * the application context.
     */
    private void loadUrl2() {
        if (binding == null || webViewWrapper == null) {
            return;
        }
        webViewClientDelegate.loadStartTime = SystemClock.elapsedRealtime();
        url = Common.getService(GrowthService.class).encodeChannel(url);
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(binding.webview, getHostActivity().getApplicationContext());
        webViewWrapper.loadUrl(url);
        loadWithNetworkCheck();
    }

    @Override
    @NonNull
    public String getPageTitle() {
        return url;
    }

    /**
     * Acts only for logged-out users, with a 20 px threshold on each scroll callback. For example,
     * y − oldY = 30 slides the guide to the bottom, oldY − y = 25 slides it back in, and smaller
     * moves do nothing.
     */
    private static void onLoginGuideScroll(LoginGuideBottomView loginGuideBottomView, View v, int x, int y, int oldX, int oldY) {
        if (!Common.getService(UserService.class).getUserData().isLogin()) {
            if (y - oldY > 20) {
                loginGuideBottomView.slideToBottom();
            } else if (oldY - y > 20) {
                loginGuideBottomView.slideIn(false);
            }
        }
    }

    /**
     * The value passed is the View visibility constant, not an HTTP or web error code.
     */
    public void notifyErrorVisibility(int visibility) {
        if (errorListener != null) {
            errorListener.onWebErrorCode(visibility);
        }
    }

    public void notifyErrorRetry() {
        if (errorListener != null) {
            errorListener.onWebErrorRetry();
        }
    }

    /**
     * With no network the error layout is shown and no timeout is posted. Otherwise loading
     * follows showLoading, and when waiting for h5Ready each call posts its own onH5ReadyTimeout
     * after h5ReadyTimeout ms.
     */
    public void loadWithNetworkCheck() {
        if (!NetworkUtil.isNetworkAvailable()) {
            setErrorVisibility(View.VISIBLE);
        } else {
            setLoadingVisible(showLoading);
            if (h5Ready) {
                ThreadManager.postOnUiDelayed(this::onH5ReadyTimeout, h5ReadyTimeout);
            }
        }
    }

    /**
     * Tells the page that its web view has closed, with no payload and no callback.
     */
    public void notifyWebviewClosed() {
        callJs("webviewDidClose", null, null);
    }


    /**
     * The condition reads as clientLoaded || (loadFinished && h5Ready). The tab is sent once the
     * page can receive it, and otherwise stays pending. For example, switchTab("home") before load
     * stores "home", and onPageLoadFinished or onReady later sends {"componentName":"home"}.
     */
    public void switchTab(String tabName) {
        pendingTab = tabName;
        if (webViewClientDelegate.loadFinished || loadFinished && h5Ready) {
            JSONObject o = new JSONObject();
            try {
                o.put("componentName", tabName);
            } catch (JSONException e) {
            }
            callJs("switchTab", o.toString(), null);
            pendingTab = "";
        }
    }

    /**
     * Always returns false, so the web view still receives every event; the parent is asked not to
     * intercept. For logged-out users a vertical swipe of more than 25 px triggers a script: down
     * at 100 and up at 140 gives 40, which sends 2, while up at 80 gives −20, which sends nothing.
     */
    private boolean onWebViewTouch(View view, MotionEvent motionEvent) {
        binding.webview.requestDisallowInterceptTouchEvent(true);
        if (!Common.getService(UserService.class).getUserData().isLogin()) {
            //未登录情况，监听上下滑手势，触发引导登录弹框 (激励页面伪装成h5，拦截手势传递，特殊处理)
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    upY = motionEvent.getY();
                    //竖直滑动事件
                    if ((upY - downY > 0) && (Math.abs(upY - downY) > 25)) {
                        //向下滑动执行js事件:2
                        Common.getService(HybridService.class).evaluateJs(source, 2);
                    } else if ((upY - downY < 0) && (Math.abs(upY - downY) > 25)) {
                        //向上滑动执行js事件:1
                        Common.getService(HybridService.class).evaluateJs(source, 1);
                    }
                    break;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * The user-info cookie is written only when a token exists and HybridService accepts url as an
     * H5 address.
     */
    private void syncUserCookie() {
        if (!TextUtils.isEmpty(Common.getService(UserService.class).getUserData().token)) {
            StringBuilder stringBuilder = new StringBuilder("cylaVikUserInfo=").append(Common.getService(UserService.class).getUserData().token);
            if (!TextUtils.isEmpty(url) && Common.getService(HybridService.class).isH5Url(url)) {
                CookieManager.getInstance().setCookie(url, stringBuilder.toString());
            }
        }
    }

    /**
     * Used by blank-page detection to check that the host can still load: the activity is alive,
     * not finishing, the fragment is attached and it is visible.
     */
    private Boolean canLoadPage() {
        return getHostActivity() != null && !getHostActivity().isDestroyed() && !getHostActivity().isFinishing() && !isDetached() && getVisibility2() == View.VISIBLE;
    }

    /**
     * The cookie is written right away when more than 8000 ms separate the recorded startup uptime
     * from now, or on Android P and below. Otherwise it is deferred by 1000 ms to a background
     * thread. For example, a page opened 3 s after start on API 30 writes it later.
     */
    private void initWebView() {
        navigationJsObject = new CustomNavigationJsObject(getHostActivity());
        webViewWrapper.addJavascriptInterface(navigationJsObject, "czb");
        if (Math.abs(Common.getInstance().getStartUptime() - SystemClock.uptimeMillis()) > 8000L || Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (!TextUtils.isEmpty(Common.getService(UserService.class).getUserData().token)) {
                StringBuilder stringBuilder = new StringBuilder("cylaVikUserInfo=").append(Common.getService(UserService.class).getUserData().token);
                if (!TextUtils.isEmpty(url) && Common.getService(HybridService.class).isH5Url(url)) {
                    CookieManager.getInstance().setCookie(url, stringBuilder.toString());
                }
            }
        } else {
            //启动后不久时延迟到后台线程写入cookie
            ThreadManager.postOnBackgroundDelayed(this::syncUserCookie, 1000);
        }

        // The detection toast mode is 2 only in debug builds with the preference on; otherwise it
        // is 0.
        boolean showWebDetectionToast = SharePreferenceManager.getInstance(getHostActivity()).getBooleanWithDefault("sp_key_web_detection_toast", false);
        BlankConfig blankConfig = new BlankConfig.Builder()
                .setDelayMillis(1200).setEnabled(true)
                .setBlankThreshold(8)
                .setHostAliveProvider(this::canLoadPage)
                .setAlertMode(GlobalConfig.DEBUG && showWebDetectionToast ? 2 : 0)
                .build();
        // The load listener is set before setup hands the delegate to the wrapper, so the first
        // page load already reports to onPageLoadFinished.
        webViewClientDelegate.setLoadListener(this::onPageLoadFinished);
        WebViewWrapperSetup.setup(webViewWrapper, source, getHostActivity(),
                binding, navigationJsObject, blankConfig, chromeClientDelegate,
                webViewClientDelegate, h5Ready);
        // app_info is appended only for H5 URLs that do not already contain it, so a second
        // initWebView run from reloadWithUrl does not add it twice. If building the URI fails, url
        // stays unchanged.
        if (!noRegister) {
            String APP_INFO = Html5Manager.getAppInfo();
            boolean isContainsAppInfo = Html5Manager.containsAppInfo(url);
            boolean isHybrid = Common.getService(HybridService.class).isH5Url(url);
            if (!isContainsAppInfo && isHybrid) {
                try {
                    Uri.Builder builder = Uri.parse(url).buildUpon();
                    builder.appendQueryParameter("app_info", APP_INFO);
                    String newUrl = builder.toString();
                    if (!TextUtils.isEmpty(newUrl)) {
                        url = newUrl;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Preloading is requested only for a non-empty url, after any app_info has been added.
        if (!TextUtils.isEmpty(url)) {
            WVCacheManager.getInstance().preloadUrl(url);
        }
    }

    /**
     * Reads values from the page's login request. Missing keys produce null extras, and
     * use_dialog_ui is true only for "1". A force value of "1" first marks the user service with a
     * forced-login phone tag.
     */
    private void startLoginPage(Map<String, String> map) {
        String useDialog = map.get("isUseDialogUi");
        String source = map.get("source");
        String pMti = map.get("tk_p_mti");
        String phone = map.get("phone");
        String force = map.get("force");
        if ("1".equals(force)) {
            Common.getService(UserService.class).setPhone("h5_force_login");
        }
        Intent dataIntent = new Intent();
        dataIntent.putExtra("LOGIN_SOURCE_KEY", 0);
        dataIntent.putExtra("use_dialog_ui", "1".equals(useDialog));
        dataIntent.putExtra("login_from_for_track", source);
        dataIntent.putExtra("p_mti", pMti);
        dataIntent.putExtra("phone", phone);
        dataIntent.putExtra("custom_source", "h5");
        Common.getInstance();
        Common.getService(UserService.class).handleLoginResult(getHostActivity(), dataIntent);
    }

    /**
     * Hides the error layout and keeps the web view INVISIBLE, which keeps its layout space, until
     * ready or hide-loading shows it.
     */
    private void resetViews() {
        errorBinding.llError.setVisibility(View.GONE);
        webViewWrapper.setVisibility(View.INVISIBLE);
    }

    private void logout() {
        Common.getService(UserService.class).quickLogin(getHostActivity(), "h5_logout", null);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
     */
    private void dialPhone(NativeApi.PhoneData data) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + data.number));
        startActivity(intent);
    }

    /**
     * The float height is truncated to whole pixels when it is stored.
     */
    private void setRootHeight(float height) {
        ViewGroup.LayoutParams lp = binding.getRoot().getLayoutParams();
        lp.height = (int) height;
        binding.getRoot().setLayoutParams(lp);
    }

    /**
     * Heights of 0 or less are ignored. Units 1 means dp, so 300 becomes dp2px(300); any other
     * unit is a fraction of the screen, so 0.5 on 2400 px gives 1200 px.
     */
    @Override
    public void changeLayout(float height, int units, float duration) {
        if (height > 0) {
            if (units == 1) {
                setRootHeight(ScreenUtil.dp2px(height));
            } else {
                setRootHeight(height * ScreenUtil.getScreenHeight());
            }
        }
    }

    /**
     * The confirm dialog closes the page only when the user chose ok.
     */
    @Override
    public void onResult(boolean ok) {
        if (ok) {
            onFinish();
        }
    }

    /**
     * Called by the hideloading API. It shows the web view even when the page never sends h5Ready.
     */
    @Override
    public void onHideLoading() {
        setLoadingVisible(false);
        if (webViewWrapper != null) {
            webViewWrapper.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfirmDialogCreated(SimpleDialog dialog, String viewID) {
        this.dialog = dialog;
        this.dialogViewId = viewID;
    }

    /**
     * Always reports the back press as handled. A visible back-to-browser button opens its URL;
     * otherwise this fragment is set as the wrapper's back delegate.
     */
    @Override
    public boolean onBackPressed() {
        if (binding != null && binding.backToBrowserBtn != null) {
            //如果跳转到浏览器按钮存在，点击返回键跳转到指定页面
            if (binding.backToBrowserBtn.getVisibility() == View.VISIBLE) {
                BrowserBackHelper.openUrl(getHostActivity(), backToBrowserUrl);
                return true;
            }
        }
        if (webViewWrapper != null) {
            webViewWrapper.setBackDelegate(this);
        }
        return true;
    }

    /**
     * Always reports that it cannot go back.
     */
    @Override
    public boolean canGoBack2() {
        return false;
    }

    /**
     * Every result goes to the social service first, then on by request code. Two codes go to the
     * chrome client for media and file chooser results, one to face verification, and two are
     * dispatched on the bridge, one with the request code and one with the result intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        SocializeService.getInstance().onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10002:
                chromeClientDelegate.onActivityResult(resultCode, data);
                break;
            case 10001:
                chromeClientDelegate.handleFileChooserResult(resultCode, data);
                break;
            case 4096:
                webViewWrapper.getBridge().dispatch("request_settings_finish", requestCode);
                break;
            case 17:
                WBH5FaceVerifySDK.getInstance().receiveFaceVerifyResult(requestCode, resultCode, data);
                break;
            case 409:
                webViewWrapper.getBridge().dispatch("action_constant_select", data);
                break;
            default:
                break;
        }
    }

    /**
     * 可以不实现该方法，用来接受Fragment的权限申请结果。
     *
     * @param requestCode  传入调用的requestPermission方法的requestCode
     * @param permissions  传入调用的requestPermission方法的permissions
     * @param grantResults 权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every permission result is dispatched to the bridge with only its request code;
        // permissions and grant results are not forwarded.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        webViewWrapper.getBridge().dispatch("request_permission_finish", requestCode);
    }

    /**
     * The fragment is popped before the state listener hears about it.
     */
    @Override
    public void onFinish() {
        popSelf();
        if (stateListener != null) {
            stateListener.onFinish();
        }
    }

    /**
     * 错误页监听
     *
     * @param errorListener
     */
    @Override
    public void registerWebErrorListener(HybridService.WebErrorOpeListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setStateListener(H5StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * data is a JSON string or null. Nothing is sent when the bridge is null.
     */
    public <T> void callJs(String func, String data, NativeApi.ResponseCallback<T> callback) {
        if (webViewWrapper.getBridge() != null) {
            webViewWrapper.getBridge().callHandler(func, data, callback);
        }
    }

    /**
     * Called by the h5Ready API. It hides loading and error, shows the web view, marks the page
     * ready, flushes any pending tab and posts WebLoadFinishEvent.
     */
    @Override
    public void onReady() {
        setLoadingVisible(false);
        setErrorVisibility(View.GONE);
        if (webViewWrapper != null) {
            webViewWrapper.setVisibility(View.VISIBLE);
        }
        loadFinished = true;
        switchTab(pendingTab);
        EventBusService.getInstance().post(new HybridService.WebLoadFinishEvent(url, true));
    }

    /**
     * Replaces any sheet listener set in initViews2. When the half page finishes loading, the
     * sheet is set to 80% of the screen height, for example 1920 px on a 2400 px screen. An empty
     * url does nothing.
     */
    @Override
    public void showHalfWebView(String url, float height, int units) {
        if (!TextUtils.isEmpty(url)) {
            binding.customWebViewBottomSheetView.setListener(new CustomWebViewBottomSheetView.CustomBottomSheetViewListener() {
                @Override
                public void onDragStart() {

                }

                @Override
                public void onCollapsed() {

                }

                @Override
                public void onHalfExpanded(int offset) {

                }

                @Override
                public void onHalfExpandLayoutApplied(int offset) {

                }

                @Override
                public void onSlide2(float slideOffset) {

                }

                @Override
                public void onExpanded(int offset) {

                }

                @Override
                public void onExpandLayoutApplied(int offset) {

                }

                @Override
                public void onWebLoadFinished() {
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.customWebViewBottomSheetView.getLayoutParams();
                    layoutParams.height = (int) (ScreenUtil.getScreenHeight() * 0.8f);
                    binding.customWebViewBottomSheetView.setLayoutParams(layoutParams);
                    binding.customWebViewBottomSheetView.setVisibility(View.VISIBLE);
                }
            });
            binding.customWebViewBottomSheetView.showWebViewCard(this, url, "", 1);
        }
    }

    /**
     * Loading is hidden whether the error is being shown or hidden. Before initViews2 binds the
     * error layout, calls are ignored.
     */
    public void setErrorVisibility(int visibility) {
        if (errorBinding == null) {
            return;
        }
        setLoadingVisible(false);
        errorBinding.llError.setVisibility(visibility);
        notifyErrorVisibility(visibility);
    }

    /**
     * Acts only when the event's non-empty source matches this page's source. It parses the new
     * arguments and loads again, without re-running initWebView, so the cookie and app_info steps
     * are not repeated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HybridService.RefreshWebDataEvent event) {
        if (event == null) {
            return;
        }
        String eventSource = event.source;
        if (TextUtils.isEmpty(eventSource)) {
            return;
        }
        if (!eventSource.equals(source)) {
            return;
        }
        parseArguments(event.arguments);
        loadUrl2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeWebViewStatusEvent event) {
        if (event != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("status", event.status);
            } catch (JSONException e) {
            }
            callJs("changeWebViewStatus", json.toString(), null);
        }
    }

    /**
     * The raw event data is forwarded only for the brand change key when the parsed model's source
     * starts with "h5-".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFromNewBrand(ICHDBusService.CHDBusEvent event) {
        String eventName = event.eventName;
        if (CarListBrandChangeBusModel.key.equals(eventName)) {
            String eventData = event.eventData;
            LogHelper.e("onEventFromNewBrand \uff0ceventName = " + eventName + ",eventData = " + eventData);
            CarListBrandChangeBusModel carListBrandChangeBusModel = JSON.parseObject(eventData, CarListBrandChangeBusModel.class);
            if (!TextUtils.isEmpty(carListBrandChangeBusModel.source)) {
                if (carListBrandChangeBusModel.source.startsWith("h5-")) {
                    callJs("onBrandSelected", eventData, null);
                }
            }
        }
    }

    /**
     * The collection state becomes 1 or 0, and source is included only when it is non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectionEvent event) {
        if (event != null) {
            String carId = event.mCarId;
            boolean isCollection = event.mIsCollection;
            String source = event.source;
            JSONObject json = new JSONObject();
            try {
                json.put("clueId", carId);
                json.put("state", (isCollection ? 1 : 0));
                if (!TextUtils.isEmpty(source)) {
                    json.put("source", source);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callJs("collectState", json.toString(), null);
        }
    }

    /**
     * Applies the event's height both to the sheet layout params and to the sheet's fixed-height
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HybridService.ChangeWebViewCardEvent changeWebViewCardEvent) {
        if (changeWebViewCardEvent != null) {
            CoordinatorLayout.LayoutParams layoutParamsWeb = (CoordinatorLayout.LayoutParams) binding.customWebViewBottomSheetView.getLayoutParams();
            layoutParamsWeb.height = changeWebViewCardEvent.height;
            binding.customWebViewBottomSheetView.setLayoutParams(layoutParamsWeb);
            binding.customWebViewBottomSheetView.showFixedHeight(changeWebViewCardEvent.height);
        }
    }

    /**
     * Each JSON key is read from the same CityService getter that fills the matching field in
     * buildLbsInfo, so page and native city data agree.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.CylavikFilterCityChangeEvent cityModelEvent) {
        String domain = Common.getService(CityService.class).getCityId();
        String cityId = Common.getService(CityService.class).getLocationCityName();
        String cityName = Common.getService(CityService.class).getCityFilterName();
        String selectedCityDomain = Common.getService(CityService.class).getCityShowType();
        String selectedCityId = Common.getService(CityService.class).getSelectedCityId();
        String selectedCityName = Common.getService(CityService.class).getHotCityName();

        JSONObject json = new JSONObject();
        try {
            json.put("cityId", cityId);
            json.put("cityName", cityName);
            json.put("cityDomain", domain);
            json.put("selectedCityId", selectedCityId);
            json.put("selectedCityName", selectedCityName);
            json.put("selectedCityDomain", selectedCityDomain);
            json.put("locationCityId", Common.getService(CityService.class).getCityName());
        } catch (JSONException e) {
        }
        callJs("setCityChange", json.toString(), null);
    }

    /**
     * The bridge hears login_finish first, then the page gets userState 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        webViewWrapper.getBridge().dispatch("login_finish", null);
        JSONObject json = new JSONObject();
        try {
            json.put("userState", 1);
        } catch (JSONException e) {
        }
        callJs("reportState", json.toString(), null);
    }

    /**
     * A cancelled login only finishes the bridge's pending login, with no state report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginCancelEvent event) {
        webViewWrapper.getBridge().dispatch("login_finish", null);
    }

    /**
     * A successful logout dispatches true and reports userState 0. A failed logout below
     * dispatches false without a report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent event) {
        webViewWrapper.getBridge().dispatch("logout_finish", true);
        JSONObject json = new JSONObject();
        try {
            json.put("userState", 0);
        } catch (JSONException e) {
        }
        callJs("reportState", json.toString(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutFailEvent event) {
        webViewWrapper.getBridge().dispatch("logout_finish", false);
    }

    /**
     * A null info JSON is forwarded as a null payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IHybridService.BroadcastAllContainerEvent event) {
        if (event != null) {
            JSONObject infoJson = event.mInfoJson;
            callJs("NotifyEvent", infoJson == null ? null : infoJson.toString(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GRnBroadcastAllContainerEvent event) {
        if (event != null) {
            JSONObject infoJson = event.jsonInfo;
            callJs("NotifyEvent", infoJson == null ? null : infoJson.toString(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IIMService.RefreshMessageCenterEvent event) {
        if (webViewWrapper != null) {
            callJs("refreshUserMsg", null, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetSecurityAuthorizeEvent event) {
        if (webViewWrapper != null) {
            callJs("appWClientChange", event.json.toString(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageChangeEvent pageChangeEvent) {
        if (webViewWrapper != null && pageChangeEvent != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("pageId", pageChangeEvent.pageId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callJs("pageTabChange", json.toString(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppPayEvent event) {
        if (webViewWrapper != null && event != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("result", event.code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callJs("appPayChange", json.toString(), null);
        }
    }

    /**
     * The dialog is dismissed only when the ids match and it is still showing; the reference is
     * then dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseConfirmViewEvent closePushViewEvent) {
        if (closePushViewEvent != null && !TextUtils.isEmpty(closePushViewEvent.viewId)) {
            if (closePushViewEvent.viewId.equals(dialogViewId)) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        }
    }

    /**
     * Only the visible container forwards a tab refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshTabEvent refreshTabEvent) {
        if (webViewWrapper != null && refreshTabEvent != null && getVisibility2() == View.VISIBLE) {
            JSONObject json = new JSONObject();
            try {
                json.put("tab", refreshTabEvent.tab);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callJs("refreshTab", json.toString(), null);
        }
    }

    /**
     * The face-check status goes back through the startCheckFaceId API, if it was bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IMegLiveService.MegLiveEvent event) {
        if (webViewWrapper != null && event != null) {
            if (startCheckFaceIdApi != null) {
                startCheckFaceIdApi.sendResult(event.status);
            }
        }
    }

    /**
     * Answers the page with the isH5Dialog value read from the arguments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiIsH5DialogEvent js) {
        if (webViewWrapper != null && js != null) {
            if (isH5DialogApi != null) {
                isH5DialogApi.sendResult(isH5Dialog);
            }
        }
    }

    /**
     * isShown is sent as 1 when shown and 2 otherwise, not 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.NotifyCityDialogShowEvent event) {
        if (event != null && webViewWrapper != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("popId", event.popId);
                json.put("isShown", event.isShow ? 1 : 2);
                json.put("behavior", event.behavior);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callJs("notifyPopupShown", json.toString(), null);
        }
    }

    /**
     * Pages skip broadcasts whose sender id equals their own web view id, so a page does not
     * receive its own message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BroadcatAllWebviewEvent event) {
        String webId = webViewWrapper.getWebUniqueId();
        if (event != null && webViewWrapper != null && !TextUtils.isEmpty(webId) && !webId.equals(event.mWebUniqueId)) {
            JSONObject infoJson = event.mInfoJson;
            callJs("notifyWebview", infoJson == null ? null : infoJson.toString(), null);
        }
    }

    /**
     * Nothing is sent when the info JSON is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BroadcastVolumeEvent event) {
        if (event != null && webViewWrapper != null) {
            JSONObject infoJson = event.mInfoJson;
            if (infoJson != null)
                callJs("watchSysVol", infoJson == null ? null : infoJson.toString(), null);
        }
    }

    /**
     * Sends a fixed close request aimed at the live waiting page key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseLiveWaitEvent event) {
        if (event != null && webViewWrapper != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("action", "close");
                json.put("target_pagekey", "live_waiting");
                callJs("notifyWebview", json.toString(), null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IIMService.ImBackgroundEvent event) {
        if (event == null) {
            return;
        }
        if (webViewWrapper == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("isBackground", (event.isBackground ? 1 : 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callJs("appInBackground", json.toString(), null);
    }

    /**
     * The room status string is passed to the page as is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveWatchService.LiveRoomStatusEvent event) {
        if (event != null) {
            callJs("reportLiveStatus", event.roomStatusJsonStr, null);
        }
    }

    /**
     * On return to the fragment, the web view resumes, an open permission window is reported
     * closed, any recorded H5 action is applied, and the back-to-browser button is shown only when
     * enabled with a non-empty URL.
     */
    @Override
    public void resumeFragment() {
        super.resumeFragment();
        if (webViewWrapper != null) {
            webViewWrapper.onResume();
        }
        if (checkPermissionWindowApi != null && checkPermissionWindowApi.isWindowShowing()) {
            checkPermissionWindowApi.respondWindowClosed();
        }
        handleH5Action();
        if (BrowserBackHelper.getInstance().isGoBackEnabled()) {
            BrowserBackModel backModel = BrowserBackHelper.getInstance().getModel();
            if (!TextUtils.isEmpty(backModel.browserBackUrl)) {
                backToBrowserUrl = backModel.browserBackUrl;
                BrowserBackHelper.getInstance().showBackView(binding.backToBrowserBtn, backModel.backBtnName);
            } else {
                BrowserBackHelper.getInstance().hideBackView(binding.backToBrowserBtn);
            }
        } else {
            BrowserBackHelper.getInstance().hideBackView(binding.backToBrowserBtn);
        }
    }

    /**
     * The title bar visibility is applied again because the page may have changed it.
     */
    public void resetAndReload() {
        resetViews();
        webViewWrapper.reload();
        binding.titlebar.setVisibility(hideTitleBar ? View.GONE : View.VISIBLE);
    }

    /**
     * Called when the page stops being shown, e.g. its tab was switched away. Nothing to do here;
     * subclasses add their own work.
     */
    public void onPagePaused() {
    }

    /**
     * Reloads the page that is shown now.
     */
    public void reloadPage() {
        resetAndReload();
    }

    /**
     * Re-runs initWebView so the cookie, app_info and preload steps apply to the new URL before it
     * loads.
     */
    public void reloadWithUrl(String url) {
        this.url = url;
        initWebView();
        loadUrl2();
    }

    /**
     * Every field is read at construction, so each new instance made through CustomDeviceInfo::new
     * captures the current values. manufacturer and brand come from the same getter.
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
        public final String did = Common.getService(UserService.class).getDid();
        public final String role = Common.getService(IUserService.class).getPhoneNumber();
    }
}
