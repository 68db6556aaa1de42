/*
 * Implements IWebProxy with in-memory maps for a Flutter-hosted page. Native APIs come from a
 * NativeApiLoader filled at construction, and named handlers live in a Helper that
 * registerHandlers populates. Size and back-navigation answers are read from the launch parameters
 * given to setUrlAndParams. FlutterJsBridgeManager calls registerHandlers and setUrlAndParams
 * right after construction, so webUniqueId and url hold their defaults until then.
 */
package com.torsavex.beetle.mp.brl.flutter.bridge;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.util.Consumer;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.bridge.NativeApiLoader;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;

import java.util.HashMap;
import java.util.Map;

public class FlutterWebProxyImpl implements IWebProxy {

    private final NativeApiLoader apiLoader = new NativeApiLoader();
    private final Helper eventHelper = new Helper();
    /**
     * Extra data from setExtraData accumulates here, and getParams returns this same map, so
     * callers see later additions.
     */
    private final Map<String, String> customParams = new ArrayMap<>();
    private String url = "";
    /**
     * Launch parameters accumulate across setUrlAndParams calls; keys absent from a later call
     * keep their earlier values.
     */
    private final Map<String, String> launchParams = new HashMap<>();
    private String webUniqueId;

    public FlutterWebProxyImpl() {
        apiLoader.registerApis();
    }

    @Override
    public NativeApi getNativeApi(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        // Returns null for an empty uri or one the loader did not register.
        if (apiLoader.nativeApis.containsKey(uri)) {
            return apiLoader.nativeApis.get(uri);
        }
        return null;
    }

    @Override
    public <T> void registerHandler(String jsFunction, Consumer<T> apiHandler) {
        eventHelper.registerHandler(jsFunction, apiHandler);
    }

    @Override
    public <T> void callHandler(String jsFunction, Consumer<T> resultHandler) {
        eventHelper.callHandler(jsFunction, resultHandler);
    }

    @Override
    public Map<String, String> getParams() {
        return customParams;
    }

    @Override
    public boolean canGoBack() {
        // Back navigation is reported only when f_canGoBack is exactly "1"; any other value or a
        // missing key gives false.
        if (launchParams.containsKey("f_canGoBack")) {
            return "1".equals(launchParams.get("f_canGoBack"));
        }
        return false;
    }

    @Override
    public void goBack() {

    }

    @Override
    public void setExtraData(Map<String, String> extraData) {
        customParams.putAll(extraData);
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public <T> void dispatchEvent(String type, String name, String params, T data) {
        // Only type and data reach the helper; name and params are not forwarded.
        eventHelper.dispatchEvent(type, data);
    }

    @Override
    public void setBackDelegate(BackDelegateCallback backDelegate) {

    }

    @Override
    public int getHeight() {
        // A missing or non-numeric f_height gives 0: "640" returns 640, while "64dp" prints a
        // stack trace and returns 0. getTitleBarHeight and getWidth follow the same rule for their
        // keys.
        if (launchParams.containsKey("f_height")) {
            try {
                return Integer.parseInt(launchParams.get("f_height"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public int getTitleBarHeight() {
        if (launchParams.containsKey("f_bar_height")) {
            try {
                return Integer.parseInt(launchParams.get("f_bar_height"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getWebUniqueId() {
        return webUniqueId;
    }

    @Override
    public void invokeHandler(String handlerName, String apiVersion, String jsCallbackId) {
    }

    @Override
    public int getWidth() {
        if (launchParams.containsKey("f_width")) {
            try {
                return Integer.parseInt(launchParams.get("f_width"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    private static void createWebview(NativeApi.NewWebviewData data) {
        Common.getService(OpenAPIService.class).openWebPage(Common.getInstance().getCurrentActivity(), data.url, data.title, null);
    }

    private static void setTitleBar(NativeApi.TitleBarData data) {};

    private static void closeWebview(Object data) {}

    @Override
    public void reload() {

    }

    private void logout(Object data) {
        logoutUser();
    }

    private void logoutUser() {
        Common.getService(UserService.class).quickLogin(Common.getInstance().getCurrentActivity(), "h5_logout", null);
    }

    private void makePhoneCall(NativeApi.PhoneData data) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call;
            // failures such as no matching activity are caught and printed.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + data.number));
            Common.getInstance().getCurrentActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerHandlers(String uniqueId) {
        // Stores the id returned by getWebUniqueId and binds six handler names; login, logout and
        // make_phone_call use this instance, while the rest are static.
        webUniqueId = uniqueId;
        eventHelper.registerHandler("login", this::login);
        eventHelper.registerHandler("logout", this::logout);
        eventHelper.registerHandler("close_webview", FlutterWebProxyImpl::closeWebview);
        eventHelper.registerHandler("set_title_bar", FlutterWebProxyImpl::setTitleBar);
        eventHelper.registerHandler("create_webview", FlutterWebProxyImpl::createWebview);
        eventHelper.registerHandler("make_phone_call", this::makePhoneCall);
    }

    private void login(Map<String, String> data) {
        String isUseDialogUi = data.get("isUseDialogUi"); // 是否使用新样式登录页（弹窗样式）
        String source = data.get("source"); // 登录来源埋点参数
        String pMti = data.get("tk_p_mti");
        String phone = data.get("phone"); // 手机号
        String force = data.get("force"); // 是否强制登录

        // Only force equal to "1" triggers setPhone before the login intent is built; absent keys
        // are passed on as null extras.
        if ("1".equals(force)) {
            Common.getService(UserService.class).setPhone("h5_force_login");
        }

        Intent intent = new Intent();
        intent.putExtra("LOGIN_SOURCE_KEY", 0);
        intent.putExtra("use_dialog_ui", "1".equals(isUseDialogUi));
        intent.putExtra("login_from_for_track", source);
        intent.putExtra("p_mti", pMti);
        intent.putExtra("phone", phone);
        intent.putExtra("custom_source", "h5");

        // The intent is not started here; it is handed to UserService together with the current
        // activity.
        Common.getService(UserService.class).handleLoginResult(Common.getInstance().getCurrentActivity(), intent);
    }

    public void setUrlAndParams(String url, Map<String, String> params) {
        this.url = url;
        // A null params map makes putAll throw NullPointerException after url has already been
        // set.
        launchParams.putAll(params);
    }
}
