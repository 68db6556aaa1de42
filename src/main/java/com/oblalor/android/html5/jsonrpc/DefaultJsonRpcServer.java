/*
 * Supplies the handlers a web page can call through BaseJsonRpcServer's reflective dispatch, each
 * taking an RpcRequest and returning JSONObject. Handlers that can answer at once return their
 * data, which the base class wraps into a response. Handlers that wait on the user, such as
 * dialogs, login, phone calls and sharing, return null and later write their own response through
 * the router, keeping the request in a field or handing it to a listener. The hosting activity
 * must forward onActivityResult here so results of activities started by these handlers reach the
 * page, and mActivity and mRpcRouter must be set before most handlers run.
 */
package com.oblalor.android.html5.jsonrpc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.URLUtil;

import com.core.app.config.AppConfig;
import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.activities.LoginActivity;
import com.oblalor.android.base.network.image.ImageRequest;
import com.oblalor.android.base.network.queue.RequestDelivery;
import com.oblalor.android.base.util.Logger;
import com.oblalor.android.base.util.ScreenCapture;
import com.oblalor.android.base.util.UpdateInfo;
import com.oblalor.android.comp.config.EnvironmentConfig;
import com.oblalor.android.haoche_c.activity.BuyCarActivity;
import com.oblalor.android.haoche_c.html5.Html5Activity;
import com.oblalor.android.haoche_c.html5.LocalStorage;
import com.oblalor.android.haoche_c.push.XiaoMiPushReceiver;
import com.oblalor.android.helper.CityManager;
import com.oblalor.android.helper.ShareHelper;
import com.oblalor.android.html5.widget.DialogHelper;
import com.oblalor.android.html5.widget.PushNotifier;
import com.oblalor.android.main.MainActivity;
import com.oblalor.android.user.UserManager;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.mipushcollect.MiPushCollectController;

public class DefaultJsonRpcServer extends BaseJsonRpcServer {

    public static final String VALUE = "value";

    public static final String TITLE = "title";

    public static final String URL = "url";

    /**
     * Login request kept until sendLoginInfoToJS answers it; a second login call while logged out
     * replaces it.
     */
    private RpcRequest mPendingLoginRequest;

    /**
     * Kept so that onActivityResult with request code 2 can answer the phone-call request.
     */
    private RpcRequest mPendingMakePhoneCallRequest;

    public DefaultJsonRpcServer() {
    }

    public JSONObject confirm(RpcRequest request) throws JSONException {
        // Shows a two-button dialog and returns null at once; the yes, no and cancel listeners
        // answer later through handleConfirm. If the activity is missing or finishing, nothing is
        // shown and the call gets no answer from here.
        if (mActivity != null && !mActivity.isFinishing()) {
            JSONObject params = request.params;
            String title = params.optString(TITLE, "");
            String msg = params.optString("message");
            String yesTitle = params.optString("yes_btn_text");
            String noTitle = params.optString("no_btn_text");

            DialogHelper.DialogBuilder builder = new DialogHelper.DialogBuilder(mActivity);
            Dialog dialog = builder.setType(2)
                                   .setTitle(title)
                                   .setMessage(msg)
                                   .setPositiveButton(yesTitle, new ConfirmYesListener(this, request))
                                   .setNegativeButton(noTitle, new ConfirmNoListener(this, request)).create();
            dialog.setOnCancelListener(new ConfirmCancelListener(this, request));
            dialog.show();
        }
        return null;
    }

    public JSONObject alert(RpcRequest request) {
        // Single-button variant of confirm: the OK and cancel listeners answer later through
        // handleAlert, and the button text falls back to "确定" when btn_text is absent.
        if (mActivity != null && !mActivity.isFinishing()) {
            JSONObject params = request.params;
            String title = params.optString(TITLE);
            String msg = params.optString("message");
            String buttonText = params.optString("btn_text", "确定");

            DialogHelper.DialogBuilder builder = new DialogHelper.DialogBuilder(mActivity);
            Dialog dialog = builder.setType(1)
                                   .setTitle(title)
                                   .setMessage(msg)
                                   .setPositiveButton(buttonText, new AlertOkListener(this, request))
                                   .create();
            dialog.setOnCancelListener(new AlertCancelListener(this, request));
            dialog.show();
        }
        return null;
    }

    public JSONObject createWebView(RpcRequest request) {
        // Opens a new Html5Activity on the requested url with request code 3, so its result
        // returns to onActivityResult case 3.
        Intent intent = new Intent(mActivity, Html5Activity.class);
        try {
            String url = request.params.optString(URL);
            intent.putExtra("extra_url", isRelativePath(url) ? getAbsolutePath(url) : url);

            // Accepts either a controls array or a single control object, which is wrapped into a
            // one-element array. Only controls of type "title" are used, and with several of them
            // the last one's text wins.
            JSONArray controls = request.params.optJSONArray("controls");
            if (controls == null && request.params.has("control")) {
                controls = new JSONArray();
                controls.put(request.params.optJSONObject("control"));
            }
            if (controls != null) {
                for (int i = 0; i < controls.length(); i++) {
                    JSONObject control = controls.getJSONObject(i);
                    if ("title".equals(control.opt("type"))) {
                        intent.putExtra("extra_title", control.optString("text", ""));
                    }
                }
            }
            mActivity.startActivityForResult(intent, 3);
        } catch (Exception e) {
            Logger.logError("html5", e);
        }
        return null;
    }

    public JSONObject back(RpcRequest request) {
        RpcPage currentPage = mRpcRouter.getCurrentPage();
        if (currentPage instanceof JsonRpcClient) {
            ((JsonRpcClient)currentPage).goBack();
        }
        return null;
    }

    public JSONObject webViewCallback(RpcRequest request) {
        // Closes this activity with the resolved url as its result; the opener's onActivityResult
        // case 3 then loads that url in its WebView.
        String url = request.params.optString(URL);
        if (url != null) {
            url = isRelativePath(url) ? getAbsolutePath(url) : url;
        }
        Intent intent = new Intent();
        intent.putExtra("webview_update_url", url);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
        return null;
    }

    public JSONObject getDeviceInfo(RpcRequest request) {
        String env;

        // Maps the build environment to the env value the page sees: TEST gives "test1", WEB6
        // gives "web6", and every other environment gives "online".
        if (EnvironmentConfig.environment == EnvironmentConfig.Environment.TEST) {
            env = "test1";
        } else if (EnvironmentConfig.environment == EnvironmentConfig.Environment.WEB6) {
            env = "web6";
        } else {
            env = "online";
        }

        String token = XiaoMiPushReceiver.getDeviceToken();
        Logger.logDebug("Device_Token", token);

        JSONObject response = new JSONObject();
        try {
            response.put("customerId", AppConfig.customerId);
            response.put("versionId", AppConfig.versionId);
            response.put("agency", EnvironmentConfig.agency);
            response.put("userId", AppConfig.userId);
            response.put("deviceToken", token);
            response.put("installId", AppConfig.userId);
            response.put("token", "");
            response.put("mac", AppConfig.mac);
            response.put("os", "android@" + AppConfig.versionId);
            response.put("env", env);
            response.put("imei", AppConfig.imei);
            response.put("model", AppConfig.model);
            response.put("GjData-Version", "1.0");
            response.put("contentformat", "json2");
        } catch (JSONException e) {
            Logger.logError("html5", e);
        }
        return response;
    }

    public JSONObject getUserInfo(RpcRequest request) {
        // When logged in, the returned data is wrapped by the base class, and username and phone
        // both carry the phone number. When logged out, an error response is written here directly
        // and null is returned, so the base class adds nothing.
        JSONObject data = new JSONObject();
        try {
            if (UserManager.getInstance().isLoggedIn()) {
                data.put("username", UserManager.getInstance().getPhone());
                data.put("phone", UserManager.getInstance().getPhone());
                data.put("user_id", UserManager.getInstance().getUserId());
                data.put("token", UserManager.getInstance().getToken());
            } else {
                RpcResponse response = new RpcResponse(request);
                response.error = RpcError.create();
                mRpcRouter.getRpcServer().writeResponse(response);
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public JSONObject getCityInfo(RpcRequest request) {
        JSONObject data = new JSONObject();
        try {
            data.put("city_id", CityManager.getInstance().getCityId());
            data.put("city_name", CityManager.getInstance().getCityName());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public JSONObject getFeatures(RpcRequest request) {
        // Reports a fixed two-entry list of native features that the page may rely on, together
        // with the customer id.
        JSONObject data = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            data.put("customerId", AppConfig.customerId);

            array.put(0, "nativeTitle");
            array.put(1, "webViewAlert");
            data.put("features", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 跳转到登录页面
     */
    public JSONObject login(RpcRequest request) {
        // 持有Request,等待登录回调,并返回给前端
        if (!UserManager.getInstance().isLoggedIn()) {
            // Only when logged out is the request kept and LoginActivity started with request code
            // 1; when already logged in, the call returns null and gets no answer here. The answer
            // is sent later by sendLoginInfoToJS.
            mPendingLoginRequest = request;
            Intent intent = new Intent(mActivity, LoginActivity.class);
            mActivity.startActivityForResult(intent, 1);
        }
        return null;
    }

    public JSONObject sendLoginInfoToJS(boolean isLoginSuccess) {
        // Answers the kept login request, so it must follow a login call: success sends user_id,
        // phone and token, and failure sends error code -32002 with a login-failed message.
        if (isLoginSuccess) {
            JSONObject object = new JSONObject();
            try {
                object.put("user_id", UserManager.getInstance().getUserId());
                object.put("phone", UserManager.getInstance().getPhone());
                object.put("token", UserManager.getInstance().getToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RpcResponse successResponse = ResponseFactory.create(mPendingLoginRequest, object);
            mRpcRouter.sendResponse(successResponse);
        } else {
            RpcResponse errorResponse = ResponseFactory.create(mPendingLoginRequest, -32002, "登录失败", null);
            mRpcRouter.sendResponse(errorResponse);
        }
        return null;
    }

    public JSONObject makePhoneCall(RpcRequest request) {
        // Keeps the request and asks the user to confirm dialing the given number; the answer,
        // value 0, is sent from onActivityResult case 2.
        if (mActivity != null && !mActivity.isFinishing()) {
            mPendingMakePhoneCallRequest = request;
            String number = request.params.optString("number");
            (new DialogHelper.DialogBuilder(mActivity))
                    .setType(2)
                    .setTitle("是否拨打电话")
                    .setMessage(number)
                    .setPositiveButton("确定", new CallConfirmListener(this, number))
                    .create().show();
        }
        return null;
    }

    public JSONObject updateTitle(RpcRequest request) {
        // Sends params.text, or "" when it is absent, to the host screen; without a host listener
        // the call does nothing.
        String title = request.params.optString("text", "");
        if (mHostActivity != null) {
            mHostActivity.onUpdateTitleForJs(title);
        }
        return null;
    }

    public JSONObject weixinShare(RpcRequest request) {
        return null;
    }

    public JSONObject log(RpcRequest request) {
        request.params.optInt("code");
        request.params.optString(VALUE);
        return null;
    }

    public JSONObject createNativeView(RpcRequest request) {
        // Only the name "buyList" is handled. It opens BuyCarActivity with data.title and, when
        // data.supportFilter is non-zero, data.filter; a supportFilter of 0 gives an empty filter.
        // A buyList call without a data object throws inside optString and reaches the page as
        // -32603.
        JSONObject data = request.params;
        if (data != null) {
            String name = data.optString("name");
            if ("buyList".equals(name)) {
                JSONObject buyData = data.optJSONObject("data");
                String title = buyData.optString("title");
                String filter = buyData.optInt("supportFilter") != 0 ? buyData.optString("filter") : "";

                Intent intent = new Intent(mActivity, BuyCarActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("filter", filter);
                mActivity.startActivity(intent);
            }
        }
        return null;
    }

    public JSONObject pay(RpcRequest request) {
        return null;
    }

    public JSONObject backToRootView(RpcRequest request) {
        try {
            // The activity class is looked up by name at run time; if it cannot be found, the
            // error is only logged and nothing opens.
            Class clazz = Class.forName("com.oblalor.android.control.MainActivity");
            Intent intent = new Intent(mActivity, clazz);
            intent.putExtra("extra_target_tab", "center");
            mActivity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            Logger.logError("html5", e);
        }
        return null;
    }

    public JSONObject storage(RpcRequest request) {
        // Dispatches on params.action over a new LocalStorage. set answers with the value read
        // back, get with the stored value, getLength and getSize with numbers as strings, and
        // getKeys with an array. clear and unknown actions give null, and any exception also gives
        // null, so the page receives no answer.
        try {
            LocalStorage storage = new LocalStorage();
            String action = request.params.optString("action", "");
            String key = request.params.optString("key", "");
            String value = request.params.optString(VALUE, "");
            JSONObject data = new JSONObject();
            if ("set".equals(action)) {
                storage.set(key, value);
                data.put(VALUE, storage.get(key));
                return data;
            } else if ("get".equals(action)) {
                data.put(VALUE, storage.get(key));
                return data;
            } else if ("remove".equals(action)) {
                storage.remove(key);
                data.put(VALUE, storage.remove(key));
                // Removing a key also unbinds the user from push collection.
                MiPushCollectController.getInstance().unBindUser();
                return data;
            } else if ("clear".equals(action)) {
                storage.clear();
                return null;
            } else if ("getLength".equals(action)) {
                data.put(VALUE, String.valueOf(storage.getLength()));
                return data;
            } else if ("getSize".equals(action)) {
                data.put(VALUE, String.valueOf(storage.getSize()));
                return data;
            } else if ("getKeys".equals(action)) {
                String[] keys = storage.getKeys();
                JSONArray arry = new JSONArray();
                for (String str : keys) {
                    arry.put(str);
                }
                data.put("value", arry);
                return data;
            }
        } catch (Exception e) {
            // storage failures are ignored
        }
        return null;
    }

    public JSONObject updateHeaderRightBtn(RpcRequest request) {
        // The text param is passed as the event name, and data may be null when the page sends
        // none.
        String action = request.params.optString("action", "");
        String icon = request.params.optString("icon", "");
        String eventName = request.params.optString("text", "");
        JSONObject data = request.params.optJSONObject("data");
        if (mHostActivity != null) {
            mHostActivity.onUpdateTitleForJs(action, icon, eventName, data);
        }
        return null;
    }

    private boolean isRelativePath(String url) {
        return !URLUtil.isHttpUrl(url);
    }

    private String getAbsolutePath(String url) {
        // Resolves url against the WebView's current url with java.net.URL, e.g. a base of
        // .../a/b.html and "c.html" give .../a/c.html. Returns null when the WebView has no url or
        // either url is malformed.
        String baseUrl = mRpcRouter.getWebView().getUrl();
        if (!TextUtils.isEmpty(baseUrl)) {
            try {
                URL base = new URL(baseUrl);
                URL referential = new URL(base, url);
                return referential.toString();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Always returns false. Code 3 loads the url that webViewCallback put in the result, code
        // 4 turns a keyword extra into a native-to-page "search" request, code 2 answers the kept
        // phone-call request with value 0 whatever resultCode is, and code 1 does nothing here.
        switch (requestCode) {
            case 1:
                break;
            case 2:
                JSONObject phoneResponse = new JSONObject();
                try {
                    phoneResponse.put(VALUE, 0);
                } catch (JSONException e) {

                }
                RpcResponse response = new RpcResponse(mPendingMakePhoneCallRequest);
                response.result = phoneResponse;
                mRpcRouter.sendResponse(response);
                break;

            case 3:
                if (data != null) {
                    String url = data.getStringExtra("webview_update_url");
                    if (!TextUtils.isEmpty(url)) {
                        mRpcRouter.getWebView().loadUrl(url);
                    }
                }
                break;
            case 4:
                if (data != null) {
                    String keyword = data.getStringExtra("keyword");
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("keyword", keyword);
                    } catch (JSONException e) {

                    }
                    RpcRequest request = new RpcRequest();
                    request.method = "search";
                    request.params = obj;
                    mRpcRouter.sendRequest(request);
                }
                break;
        }
        return false;
    }

    /*
     * Package scoped
     */

    final void handleConfirm(RpcRequest originRequest, int buttonType) {
        // Called by the confirm dialog listeners. It answers the original request with the pressed
        // button and the full code table, e.g. buttonType 2 gives {value:2, YES:1, NO:0, CLOSE:2}.
        JSONObject data = new JSONObject();
        try {
            data.put(VALUE, buttonType);
            data.put("YES", 1);
            data.put("NO", 0);
            data.put("CLOSE", 2);
        } catch (JSONException e) {
            Logger.logError("html5", e);
        }
        RpcResponse response = new RpcResponse(originRequest);
        response.result = data;
        mRpcRouter.getRpcServer().writeResponse(response);
    }

    final void handleAlert(RpcRequest originRequest, int buttonType) {
        // Alert uses its own codes, YES 0 and CLOSE 1, which differ from confirm's, so the page
        // must read the table sent with each answer.
        JSONObject data = new JSONObject();
        try {
            data.put(VALUE, buttonType);
            data.put("YES", 0);
            data.put("CLOSE", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RpcResponse response = new RpcResponse(originRequest);
        response.result = data;
        mRpcRouter.getRpcServer().writeResponse(response);
    }

    public JSONObject triggerEvent(RpcRequest request) {
        // Handles page events by name and always returns null. setCityInfo stores the city, with
        // city_id 0 when it is absent. closeCityPage goes to the host screen, while
        // selectNativeTab and openCityPage go to the fragment host. Unknown names and empty names
        // are ignored.
        JSONObject params = request.params;
        if (params != null) {
            String eventName = params.optString("name");
            JSONObject data = params.optJSONObject("data");
            if (!TextUtils.isEmpty(eventName)) {
                if ("setCityInfo".equals(eventName)) {
                    // 调用H5端选择城市发出的信息，获取城市名称和城市ID
                    if (data != null) {
                        int cityId = data.optInt("city_id");
                        String cityName = data.optString("city_name");

                        CityManager.getInstance().setCity(cityId, cityName);
                    }
                } else if ("closeCityPage".equals(eventName)) {
                    if (mHostActivity != null) {
                        mHostActivity.closeCityPage();
                    }
                } else if ("selectNativeTab".equals(eventName)) {
                    if (data != null) {
                        int index = data.optInt("id");
                        String url = data.optString("url");
                        if (mFragmentHostlistner != null) {
                            mFragmentHostlistner.selectNativeTab(index,url);
                        }
                    }
                } else if ("openCityPage".equals(eventName)) {
                    // 打开H5 选择城市页面
                    Logger.logInfo("h5_tag", "openCityPage called");
                    if (mFragmentHostlistner != null) {
                        mFragmentHostlistner.goToCitySelectedH5Page("http://sta.example/ng/app/che/c2c_app/index.html#app/che/c2c_app/view/city.js");
                    }
                }
            }
        }
        return null;
    }

    private String getMac() {
        WifiManager wifi = (WifiManager)mActivity.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String macAddress = info.getMacAddress();
        return macAddress;
    }

    public JSONObject checkUpdate(RpcRequest request) {
        // Reads newVersionState, 0 when unset, and writes the response here directly, then returns
        // null so the base class does not add a second response.
        JSONObject data = new JSONObject();
        SharedPreferences preference = AppPreferences.from(HaoCheApplication.context).getPreferences();
        int state = preference.getInt("newVersionState", 0);
        try {
            data.put("result", state);
            data.put("YES", 1);
            data.put("NO", 0);
        } catch (JSONException e) {
            Logger.logError("html5", e);
        }
        RpcResponse response = new RpcResponse();
        response.result = data;
        response.id = request.id;
        mRpcRouter.getRpcServer().writeResponse(response);
        return null;
    }

    public JSONObject update(RpcRequest request) {
        // Shows the update dialog only when the stored info and url are non-empty and the state is
        // 1; in every other case it does nothing.
        SharedPreferences preference = AppPreferences.from(HaoCheApplication.context).getPreferences();
        int state = preference.getInt("newVersionState", 0);
        String url = preference.getString("newVersionUrl", "");
        String stringInfo = preference.getString("new_version_info", "");
        UpdateInfo info = UpdateInfo.fromJson(stringInfo);
        // url == null 或者 "" 表示当前已是最新版本
        if (!TextUtils.isEmpty(stringInfo) && state == 1 && !TextUtils.isEmpty(url)) {
            MainActivity.showApplicationUpdateDialog(info, mActivity);
        }
        return null;
    }

    /**
     * 显示分享弹窗
     *
     * @param request RPCRequest请求
     */
    public JSONObject showShareDialog(RpcRequest request) {
        if (request == null) {
            // Request为null 直接返回
            return null;
        }
        String title = request.params.optString("title");
        String content = request.params.optString("content");
        String link = request.params.optString("url");
        String iconUrl = request.params.optString("img");
        // captureScreen defaults to false, which selects the image-download path below.
        boolean captureScreen = request.params.optBoolean("captureScreen", false);
        final String id = request.id;

        final ShareHelper sh = new ShareHelper();
        final ShareCallback shareListener = new ShareCallback(this, id, request);
        ShareHelper.ShareParams params = new ShareHelper.ShareParams();
        params.setUrl(link);
        params.setTitle(title);
        params.setType(1);

        params.setImageUrl(iconUrl);
        params.setContent(content);

        // With captureScreen, the content view is captured at 480x800 and shared on the UI thread;
        // if the capture fails, the page gets {isSuccess:false} at once. Otherwise, the image at
        // iconUrl is loaded first and ShareImageCallback continues the share, with ShareCallback
        // carrying the outcome back to the page.
        if (captureScreen) {
            Window view = mActivity.getWindow();
            View root = view.getDecorView().getRootView();
            View content_view = root.findViewById(android.R.id.content);
            Bitmap snapshot = ScreenCapture.capture(content_view, 480, 800);
            if (snapshot == null) {
                JSONObject tmp = new JSONObject();
                try {
                    tmp.put("isSuccess", false);
                    return tmp;
                } catch (JSONException e) {
                    return tmp;
                }
            }
            params.setBitmap(snapshot);
            mActivity.runOnUiThread(new ShareRunnable(this, sh, params, shareListener));
        } else {
            ImageRequest imageRequest = new ImageRequest(iconUrl, 0, 0, Bitmap.Config.ARGB_8888, new ShareImageCallback(this, params, sh, shareListener));
            RequestDelivery.getInstance().add(imageRequest);
        }
        return null;
    }

    /**
     * 设置推送通知
     *
     * @param request RPCRequest请求
     */
    public JSONObject pushNotification(RpcRequest request) {
        Log.d("DefaultJsonRpcServer", "here");
        // Only the types "sell" and "detail" show a notification; any other type does nothing. A
        // missing type gives "" through optString, so it does not throw.
        if (mActivity != null && !mActivity.isFinishing()) {
            PushNotifier notifier = new PushNotifier(mActivity);
            String type = request.params.optString("type");
            if (type.equals("sell")) {
                notifier.show(PushNotifier.PushType.SALE);
            } else if (type.equals("detail")) {
                notifier.show(PushNotifier.PushType.DETAILS);
            }
        }
        return null;
    }

    protected void onShareClick(RpcRequest request, String channelName) {
        // Tells the page that sharing succeeded on the given channel by posting the serialized
        // response straight to the WebView, bypassing writeResponse.
        JSONObject resButton = new JSONObject();
        JSONObject resJson = new JSONObject();
        try {
            resJson.put("isSuccess", true);
            resJson.put("channelName", channelName);
            resButton.put("result", resJson);
            resButton.put("id", request.id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RpcResponse sresponse = new RpcResponse(request);
        sresponse.result = resJson;
        mRpcRouter.postToWebView(sresponse.toJson());
    }
}
