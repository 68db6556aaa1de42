/*
 * Shows a web page in an X5 WebView inside a fragment. safeCreate reads the title, url and source
 * from the arguments and closes the fragment if the URL fails validation. safeViewCreated then
 * sets up the title bar, the bridge handlers, the clients, the user agent and the login cookie,
 * and loads the page. Page bridge calls such as login, logout, close, title bar, new webview and
 * phone call are turned into native actions. Results go back to the page as bridge events, partly
 * through EventBus handlers that are registered in safeCreate and unregistered in safeDestroy.
 * Static providers build user and location info on demand.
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
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.autoregister.annotation.Component;
import com.torsavex.awesome.autoregister.annotation.Provider;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.finance.sdk.FinSDKManager;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.webivewx5.WebViewX5;
import com.torsavex.awesome.hybrid.webview.expend.TitleBar;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;
import com.torsavex.awesome.socialize.SocializeService;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.image.ColorUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.utils.BrowserBackHelper;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.utils.model.BrowserBackModel;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.h5.databinding.FragmentHtml5X5Binding;
import com.cylavik.h5.support.CustomNavigationJsObject;
import com.cylavik.h5.support.RefuelingNavigationHelper;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.net.URI;
import java.util.Map;

import org.apache.commons.validator.routines.UrlValidator;
import org.apache.http.client.utils.URLEncodedUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The title bar's close calls onFinish through FinishListener, and the web view reports the
 * back-press answer through onResult as a BackDelegateCallback.
 */
@Component
@Target
public class Html5X5Fragment extends ExpandFragment implements TitleBar.FinishListener, WebViewWrapper.BackDelegateCallback {

    FragmentHtml5X5Binding binding;

    /**
     * Bound in safeViewCreated to the included error layout's root; hideErrorView and the retry
     * listener depend on it being set first.
     */
    ErrorLayoutBinding errorLayoutBinding;

    String title;
    String url;

    /**
     * Filled in safeResume from BrowserBackHelper's model and used by both the button click and
     * interceptBackPressed; it keeps its old value when the model's URL is empty.
     */
    String backUrl;
    CustomNavigationJsObject jsObject;

    /**
     * Created with the fragment, but its activity, binding and navigationJsObject fields are only
     * filled in safeViewCreated and initBridge, before the page loads.
     */
    WebViewClientX5 webViewClient = new WebViewClientX5();
    WebViewX5 webView;
    String source;
    /**
     * True only when the URL's hideTitlebar query parameter is exactly "1", e.g.
     * "...?hideTitlebar=1"; an absent or other value keeps the title bar.
     */
    boolean hideTitleBar = false;

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        // Registering here lets the login and logout events reach this fragment; the matching
        // unregister is in safeDestroy.
        EventBusService.getInstance().register(this);
        // The arguments are read outside the try, so a fragment started without arguments fails
        // here rather than closing itself.
        Bundle bundle = getArguments();
        title = bundle.getString("extra_title");
        url = bundle.getString("url");
        source = bundle.getString("extra_source");
        try {
            // new URI throws for a null or malformed url, and the query is parsed too, so either
            // failure lands in the catch below.
            URLEncodedUtils.parse(new URI(url), (String) null);
            UrlValidator urlValidator = new UrlValidator();
            // The default UrlValidator accepts only http, https and ftp URLs, so any other scheme
            // also closes the fragment.
            if (!urlValidator.isValid(url)) {
                throw new IllegalArgumentException();
            }
            hideTitleBar = TextUtils.equals("1", Uri.parse(url).getQueryParameter("hideTitlebar"));
        } catch (Exception e) {
            // Any failure in the checks above pops the fragment instead of loading a bad URL.
            popSelf();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false; the fragment framework attaches the returned root to
        // the container.
        binding = (FragmentHtml5X5Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_html5_x5, container, false);
        return binding.getRoot();
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        // The fragment is the listener; onSafeClick handles this button's id.
        binding.backToBrowserBtn.setOnClickListener(this);
        errorLayoutBinding = DataBindingUtil.bind(binding.errorLayout.rootLayout);
        // Retry hides the error layout again and reloads the current page rather than the original
        // url.
        errorLayoutBinding.setClickListener(v -> reloadPage(v));
        // The client gets the activity and binding before setWebViewClient so its callbacks can
        // reach them.
        webViewClient.activity = getCurrentActivity();
        webViewClient.binding = binding;
        // webView and binding.webview both refer to the view with id webview; the field is kept so
        // that destroyWebView can null it.
        webView = view.findViewById(R.id.webview);
        binding.webview.initSettings(true);
        binding.titlebar.setup(webView, this);
        binding.titlebar.setTitle(title);
        if (hideTitleBar) {
            binding.titlebar.setVisibility(View.GONE);
        }
        // Each page-side method name maps to a private handler that forwards to the native action.
        webView.getBridge().register("login", (Map map) -> handleLoginBridge(map));
        webView.getBridge().register("logout", map -> handleLogoutBridge(map));
        webView.getBridge().register("close_webview", object -> handleCloseBridge(object));
        webView.getBridge().register("set_title_bar", (NativeApi.TitleBarData data) -> handleSetTitleBarBridge(data));
        webView.getBridge().register("create_webview", (NativeApi.NewWebviewData data) -> handleCreateWebviewBridge(data));
        webView.getBridge().register("make_phone_call", (NativeApi.PhoneData data) -> handleMakePhoneCallBridge(data));
        // The height is read when the supplier is called, so it reflects the title bar's current
        // layout, or 0 before it has been measured.
        webView.setTitleBarHeight(() -> getTitleBarHeight());
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        WebSettings settings = webView.getSettings();
        // For example, the base agent becomes base + "  Cylavik/c_<versionName>$".
        String userAgent = settings.getUserAgentString()
                + "  Cylavik/c_" + PackageUtil.getVersionName() + "$";
        if ("refuel".equals(source)) {
            //针对加气做兼容处理
            settings.setUserAgentString("Cylavik/c-Android");
        } else {
            settings.setUserAgentString(userAgent);
        }
        // The finance SDK always gets the suffixed agent, even when the refuel branch replaced the
        // WebView's own agent.
        FinSDKManager.setUserAgent(userAgent);
        // LOAD_NO_CACHE makes every load come from the network instead of the local cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setGeolocationEnabled(true);

        // initBridge runs before loadPage so that the JS object is in place and, in its immediate
        // branch, the cookie is set before the first request.
        initBridge();
        // The web view starts INVISIBLE and chromeClient shows it once progress reaches 100.
        hideErrorView();
        loadPage();
    }

    private void reloadPage(View v) {
        hideErrorView();
        webView.reload();
    }

    /**
     * The raw Map comes straight from the bridge; loginWithPhone reads its "phone" key.
     */
    private void handleLoginBridge(Map map) {
        loginWithPhone(map);
    }

    private void handleLogoutBridge(Object map) {
        logout();
    }

    private void handleCloseBridge(Object object) {
        onFinish();
    }

    private void handleSetTitleBarBridge(NativeApi.TitleBarData data) {
        applyTitleBar(data);
    }

    private void handleCreateWebviewBridge(NativeApi.NewWebviewData data) {
        openNewWebview(data);
    }

    private void handleMakePhoneCallBridge(NativeApi.PhoneData data) {
        dialPhone(data);
    }

    private Integer getTitleBarHeight() {
        return binding.titlebar.getHeight();
    }

    private void initBridge() {
        // The object is exposed to page scripts as "czb" and shared with the client through
        // navigationJsObject.
        jsObject = new CustomNavigationJsObject(getCurrentActivity());
        webView.addJavascriptInterface(jsObject, "czb");
        webViewClient.navigationJsObject = jsObject;
        // Turns off the gesture requirement for media only for the notificationAudio source; the
        // API 17 check guards the setter.
        if ("notificationAudio".equals(source) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        //APP启动8秒内且系统版本高于P时，延迟1秒同步cookie，否则立即同步
        if (Math.abs(Common.getInstance().getStartTime() - (SystemClock.uptimeMillis())) <= 1000 * 8 && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            ThreadManager.postDelayed(() -> syncUserCookie(), 1000);
        } else {
            // When the token is empty no cookie is written; otherwise it is stored as
            // cylaVikUserInfo for the page url. This is the same work as syncUserCookie.
            if (!TextUtils.isEmpty(Common.getInstance().getService(UserService.class).getUserInfo().token)) {
                String token = Common.getInstance().getService(UserService.class).getUserInfo().token;
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setCookie(url, "cylaVikUserInfo=" + token);
            }
        }
    }

    private void syncUserCookie() {
        if (!TextUtils.isEmpty(Common.getInstance().getService(UserService.class).getUserInfo().token)) {
            String token = Common.getInstance().getService(UserService.class).getUserInfo().token;
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(url, "cylaVikUserInfo=" + token);
        }
    }

    /**
     * INVISIBLE keeps the web view's layout space while the page loads behind it.
     */
    private void hideErrorView() {
        errorLayoutBinding.rootLayout.setVisibility(View.GONE);
        webView.setVisibility(View.INVISIBLE);
    }

    private void loadPage() {
        webView.loadUrl(url);
    }

    @Override
    public void safeResume() {
        super.safeResume();
        // This runs on every resume, so the button follows the helper's current state: it is shown
        // with the model's title when a URL exists and hidden otherwise.
        if (BrowserBackHelper.getInstance().isEnabled()) {
            BrowserBackModel model = BrowserBackHelper.getInstance().getModel();
            if (!TextUtils.isEmpty(model.url)) {
                backUrl = model.url;
                BrowserBackHelper.getInstance().showText(binding.backToBrowserBtn, model.title);
            } else {
                BrowserBackHelper.getInstance().hideText(binding.backToBrowserBtn);
            }
        } else {
            BrowserBackHelper.getInstance().hideText(binding.backToBrowserBtn);
        }
    }

    @Override
    public boolean onSafeClick(View v) {
        // Only the back-to-browser button is handled here; every click still goes to super.
        switch (v.getId()) {
            case R.id.back_to_browser_btn:
                BrowserBackHelper.openBrowser(getCurrentActivity(), backUrl);
                break;
            default:
                break;
        }
        return super.onSafeClick(v);
    }

    @Override
    public boolean interceptBackPressed() {
        // When the back-to-browser button is visible, back opens that browser URL. Otherwise the
        // web view gets this fragment as its back delegate, and the answer comes through onResult.
        // Both branches return true, so the fragment closes only through onResult.
        if (binding.backToBrowserBtn.getVisibility() == View.VISIBLE) {
            BrowserBackHelper.openBrowser(getCurrentActivity(), backUrl);
            return true;
        } else {
            webView.setBackDelegate(this);
            return true;
        }
    }

    @Override
    public void onResult(boolean state) {
        // A state of false becomes onBack(true), which pops the fragment; a state of true does
        // nothing.
        onBack(!state);
    }

    public void onBack(boolean canGoBack) {
        if (canGoBack) {
            onFinish();
        }
    }

    @Override
    public void onFinish() {
        popSelf();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the page know a permission request has finished, passing along the request code.
        webView.getBridge().sendEvent("request_permission_finish", requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The social SDK sees the result before super and before the check on request code 4096.
        SocializeService.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4096 is reported to the page as request_settings_finish.
        if (requestCode == 4096) {
            webView.getBridge().sendEvent("request_settings_finish", requestCode);
        }
    }

    private void loginWithPhone(Map<String, String> map) {
        // A missing "phone" key passes null to the login call.
        String phone = map.get("phone");
        Common.getInstance().getService(UserService.class).login(getCurrentActivity(), phone);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        // The page gets login_finish for every login. The rest of this handler runs only for
        // logins that come from the refueling source.
        webView.getBridge().sendEvent("login_finish", null);
        if (event.mLoginFrom == UserService.LoginSourceConfig.REFUELING) {
            if (!ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                String fromUrl = RefuelingNavigationHelper.getInstance().fromName;
                // Skips when there is no source URL or when it already carries platformCode, so
                // the code is never appended twice.
                if (TextUtils.isEmpty(fromUrl) || fromUrl.contains("platformCode")) {
                    return;
                }
                // A fresh LiveData for each event, observed with this fragment as lifecycle owner,
                // carries one fetchAlivePhone result.
                MutableLiveData<Resource<Model<UserService.ModelAlivePhone>>> data = new MutableLiveData<>();
                data.observe(this, new BaseObserver<Resource<Model<UserService.ModelAlivePhone>>>() {
                    @Override
                    protected void onValue(Resource<Model<UserService.ModelAlivePhone>> modelResource) {
                        // Status 2 is the success case. With fromUrl "...?a=1" the result is
                        // "...?a=1&platformCode=<phone>". Because "&" is appended, fromUrl is
                        // expected to already contain a query.
                        if (modelResource.status == 2) {
                            String urlWithCode = fromUrl + "&platformCode=" + modelResource.data.data.phone;
                            // Passes the source "refuel", the same value that safeViewCreated
                            // checks when it picks the user agent.
                            Html5Manager.startH5ActivityWithSource(getCurrentActivity(), RefuelingNavigationHelper.getInstance().toName, urlWithCode, "", "refuel", true);
                        }
                    }
                });
                getService(UserService.class).fetchAlivePhone(data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginCancelEvent event) {
        // A cancelled login also sends login_finish, so the page gets an answer either way.
        webView.getBridge().sendEvent("login_finish", null);
    }

    private void logout() {
        // No observer is passed; the outcome arrives through the LogoutEvent and LogoutFailEvent
        // handlers below.
        Common.getInstance().getService(UserService.class).logout(getCurrentActivity(), (Observer) null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        webView.getBridge().sendEvent("logout_finish", true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutFailEvent event) {
        webView.getBridge().sendEvent("logout_finish", false);
    }

    private void applyTitleBar(NativeApi.TitleBarData data) {
        // The title bar is updated first. A missing or unparsable backgroundColor throws in
        // parseColor, and the status bar then keeps its color.
        binding.titlebar.setTitleBar(data);
        try {
            int color = Color.parseColor(data.backgroundColor);
            StatusBarUtil.setColor(getCurrentActivity(), ColorUtil.adjustColor(color), false);
        } catch (Exception e) {

        }
    }

    private void openNewWebview(NativeApi.NewWebviewData data) {
        // Passes null for the extra parameters; the new page opens through OpenAPIService instead
        // of inside this fragment.
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), data.url, data.title, null);
    }

    private void dialPhone(NativeApi.PhoneData data) {
        // ACTION_DIAL only opens the dialer with the number filled in, e.g. "tel:" + number, and
        // does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + data.number));
        startActivity(intent);
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        // Unregistering before the web view is destroyed keeps later events from reaching a nulled
        // webView.
        EventBusService.getInstance().unregister(this);
        destroyWebView();
    }

    /**
     * The view is detached from its parent, its children are removed and it is destroyed, with any
     * exception ignored. Nulling the field makes a second call do nothing.
     */
    private void destroyWebView() {
        try {
            if (webView != null) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Progress 100 shows the web view that hideErrorView hid; every progress value also drives the
     * title bar's indicator. The webView parameter shadows the field.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            if (progress == 100) {
                webView.setVisibility(View.VISIBLE);
            }
            binding.titlebar.setProgress(progress);
        }
    };

    public static javax.inject.Provider<NativeApi.UserInfo> getUserInfoProvider() {
        return provideUserInfo();
    }

    public static javax.inject.Provider<NativeApi.LbsInfo> getLbsInfoProvider() {
        return provideLbsInfo();
    }

    /**
     * The lambda reads UserService each time get() is called, so the values are current at that
     * moment rather than when the provider was made.
     */
    @Provider
    public static javax.inject.Provider<NativeApi.UserInfo> provideUserInfo() {
        return () -> buildUserInfo();
    }

    /**
     * Each field is read fresh from UserService; phoneX is copied into phone_x.
     */
    private static NativeApi.UserInfo buildUserInfo() {
        NativeApi.UserInfo userInfo = new NativeApi.UserInfo();
        userInfo.token = Common.getInstance().getService(UserService.class).getUserInfo().token;
        userInfo.phone = Common.getInstance().getService(UserService.class).getUserInfo().phone;
        userInfo.phone_x = Common.getInstance().getService(UserService.class).getUserInfo().phoneX;
        userInfo.userId = Common.getInstance().getService(UserService.class).getUserInfo().userId;
        userInfo.userIdShort = Common.getInstance().getService(UserService.class).getUserInfo().userIdShort;
        return userInfo;
    }

    @Provider
    public static javax.inject.Provider<NativeApi.LbsInfo> provideLbsInfo() {
        return () -> buildLbsInfo();
    }

    /**
     * The city id, name and domain come from the city the user selected in CityInfoHelper.
     */
    private static NativeApi.LbsInfo buildLbsInfo() {
        NativeApi.LbsInfo info = new NativeApi.LbsInfo();
        info.cityId = CityInfoHelper.getInstance().getSelectCityId();
        info.cityName = CityInfoHelper.getInstance().getSelectCityName();
        info.domain = CityInfoHelper.getInstance().getSelectCityDomain();
        info.latitude = Common.getInstance().getService(LocationBasedService.class).getCityName();
        info.longitude = Common.getInstance().getService(LocationBasedService.class).getAddress();
        return info;
    }

}
