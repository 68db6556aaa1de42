/*
 * Connects a WebView page to native code through a message-queue bridge that works in both
 * directions. Messages from the page arrive as a JSON array, pulled through _fetchQueue or passed
 * in through handleBridgeMessage. Each entry is either a reply, matched by responseId to a stored
 * callback, or a call, routed by handlerName to a registered NativeApi whose result goes back
 * under the caller's callbackId. Calls from native code go through callHandler, which first asks
 * the page whether the handler exists. Outgoing messages wait in a startup queue until
 * injectBridgeScript runs, then go to the page on the main thread.
 */
package com.torsavex.awesome.hybrid.bridge;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.collection.ArrayMap;
import androidx.core.util.Consumer;

import com.torsavex.awesome.autoregister.annotation.Component;
import com.torsavex.awesome.autoregister.annotation.InjectionPoint;
import com.torsavex.awesome.autoregister.annotation.Provider;
import com.torsavex.awesome.autoregister.annotation.RegisterMethod;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.HybridLog;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.nativeapi.Statistics;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiAlert;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiBack;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiCloseWebview;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiConfirm;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiCreateWebview;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiGetDeviceInfo;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiGetLocation;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiGetNetworkStatus;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiGetSelectedCity;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiGetUserInfo;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiHttpRequest;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiLoading;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiLogin;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiLogout;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiMakePhoneCall;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiPermissionCheck;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiPermissionRequest;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiSaveToAlbum;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiSetConfig;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiSetScreenOrientation;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiSetTitleBar;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiSharedPreferencesGet;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiSharedPreferencesSet;
import com.torsavex.awesome.hybrid.nativeapi.impl.media.ApiPickImage;
import com.torsavex.awesome.hybrid.nativeapi.impl.media.ApiPickVideo;
import com.torsavex.awesome.hybrid.nativeapi.impl.ocr.ApiScanOcr;
import com.torsavex.awesome.hybrid.nativeapi.impl.pdf.ApiOpenPdf;
import com.torsavex.awesome.hybrid.nativeapi.impl.previewimage.ApiPreviewImage;
import com.torsavex.awesome.hybrid.nativeapi.impl.share.ApiShowActionSheet;
import com.torsavex.awesome.hybrid.nativeapi.impl.transfer.ApiDownloadFile;
import com.torsavex.awesome.hybrid.qrcode.ApiScanQrCode;
import com.torsavex.awesome.hybrid.webview.expend.Bridge;
import com.torsavex.awesome.hybrid.webview.expend.HybridManager;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;
import com.cylavik.h5.Html5X5Fragment;
import com.cylavik.h5.nativeapi.ApiAddCarBrowsingHistory;
import com.cylavik.h5.nativeapi.ApiAgreeAuth;
import com.cylavik.h5.nativeapi.ApiCheckIsSellTab;
import com.cylavik.h5.nativeapi.ApiGetAbWithKeys;
import com.cylavik.h5.nativeapi.ApiGetBrowseRecords;
import com.cylavik.h5.nativeapi.ApiOpenSetting;
import com.cylavik.h5.nativeapi.ApiPlayVideo;
import com.cylavik.h5.nativeapi.ApiPopSelectCity;
import com.cylavik.h5.nativeapi.ApiStatusBar;
import com.cylavik.h5.nativeapi.ApiVrPreload;
import com.cylavik.pay.action.ApiToPay;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Component
@Target
public class BridgeImpl implements Bridge {
    private final WebViewWrapper webView;

    /**
     * One counter feeds two id sequences: the objc_cb_ ids for replies expected from the page, and
     * below KitKat the numeric ids for script results. Numbers in either sequence therefore skip
     * values already taken by the other.
     */
    private final AtomicInteger atomicInteger = new AtomicInteger(0);
    /**
     * Holds result callbacks for the pre-KitKat loadUrl path of executeJs; an entry is removed
     * when onResultForScript delivers it.
     */
    private final MyJavascriptInterface jsInterface = new MyJavascriptInterface();
    /**
     * Native APIs keyed by getName(); a later registration under the same name replaces the
     * earlier one.
     */
    private final Map<String, NativeApi> nativeApis = new ArrayMap<>();
    /**
     * Callbacks waiting for the page's reply to a callHandler request, keyed by the objc_cb_ id
     * sent as callbackId; an entry leaves when a message with that responseId arrives.
     */
    private final Map<String, NativeApi.ResponseCallback> responseCallbacks = new ArrayMap<>();
    /**
     * Backs registerHandler, removeHandler and putData.
     */
    private final Helper helper = new Helper();

    /**
     * Values from setExtraParams, merged into every statistics report after the built-in keys.
     */
    private final Map<String, String> persistentParams = new ArrayMap<>();

    /**
     * Readiness flags combined in isReady. None is ever reset here except isTimeOutCallJs, through
     * setJsTimedOut.
     */
    private boolean isNativeJsLoaded = false;
    private boolean isApiRegister = false;
    private boolean isJsError = false;
    private boolean isJsConfig = false;
    private boolean isTimeOutCallJs = false;

    @Provider
    public WebViewWrapper getWebView() {
        return webView;
    }

    /**
     * Outgoing messages held until the bridge script is injected. It is null afterwards, and
     * sendMessage takes null as the signal to deliver directly.
     */
    private List<Message> startupMessageQueue;

    public BridgeImpl(WebViewWrapper webView) {
        this.webView = webView;
        this.startupMessageQueue = new LinkedList<>();
    }

    @Override
    public boolean handleUrl(String url) {
        // The page signals queued messages by loading a wvjbscheme URL that contains the queue
        // marker. Returning true tells the caller the URL was consumed; the messages themselves
        // are then pulled with _fetchQueue.
        if (url.startsWith("wvjbscheme") && url.indexOf("__WVJB_QUEUE_MESSAGE__") > 0) {
            fetchMessageQueue();
            return true;
        }
        return false;
    }

    @Override
    public void initBridge() {
        // Registration runs at most once per bridge and only when HybridManager accepts the
        // current page URL. On an unsupported page it is tried again on the next call, and the
        // logged count shows whatever has been registered so far.
        if (!isApiRegister && HybridManager.getInstance().isSupportedUrl(webView.getUrl())) {
            registerNativeApis();
            isApiRegister = true;
        }
        HybridLog.debug("register end, NativeApi count is %s", nativeApis.size());
    }

    @Override
    public void injectBridgeScript(String url) {
        InputStream is = null;
        try {
            is = webView.getContext().getAssets().open("WebViewJavascriptBridgeV2.js.txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            postJs(new String(buffer));
            // Only reached when reading succeeded, so a failed asset read leaves isReady false.
            isNativeJsLoaded = true;
        } catch (IOException e) {
            HybridLog.debug("Javascript error %s", e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        // The startup queue is flushed even if the script could not be read. Each queued message
        // is posted to the main thread after the script itself was posted, and nulling the list
        // switches sendMessage to direct delivery.
        if (startupMessageQueue != null) {
            for (int i = 0; i < startupMessageQueue.size(); i++) {
                dispatchMessage(startupMessageQueue.get(i));
            }
            startupMessageQueue = null;
        }
    }

    @Override
    public void setJsError() {
        isJsError = true;
    }

    @Override
    public void setExtraParams(Map<String, String> extraData) {
        // Setting extra params also counts as JS configuration, which lets isReady return true
        // despite a reported JS error.
        isJsConfig = true;
        persistentParams.putAll(extraData);
    }

    @Override
    public void callHandler(String apiName, String jsonParams, final NativeApi.ResponseCallback responseCallback) {
        HybridLog.debug("jsApiName %s, data %s, responseCallback %s", apiName, jsonParams, responseCallback);

        // Asks the page whether it has a handler with this name, with the name escaped for the
        // single-quoted literal. The answer, after unescapeJson, must be exactly "1". Any other
        // answer, including an empty one, is replied to locally with -10001, and no message is
        // sent.
        executeJs(String.format("WebViewJavascriptBridge._getMessageHandlers('%s');", escapeJsString(apiName)), value -> {
            if (TextUtils.equals("1", value)) {
                sendRequest(apiName, jsonParams, responseCallback);
            } else {
                if (responseCallback != null) {
                    responseCallback.callback(Response.create(-10001, "js is no such api, " + apiName));
                }
            }
        });
    }

    private void sendRequest(String apiName, String jsonParams, final NativeApi.ResponseCallback responseCallback) {
        String callbackId = null;
        // A callback id is made only when a reply is wanted. For example, the third id drawn from
        // the counter gives "objc_cb_3". Without a callback, callbackId stays null and is left out
        // of the JSON, so the page has nothing to reply to.
        if (responseCallback != null) {
            callbackId = "objc_cb_" + atomicInteger.incrementAndGet();
            responseCallbacks.put(callbackId, responseCallback);
        }
        sendMessage(new Message(callbackId, apiName, jsonParams, "", null));
    }

    @Override
    public <T> void registerHandler(String handlerName, Consumer<T> consumer) {
        helper.addHandler(handlerName, consumer);
    }

    @Override
    public <T> void removeHandler(String handlerName, Consumer<T> consumer) {
        helper.removeHandler(handlerName, consumer);
    }

    @Override
    public <T> void putData(String action, T data) {
        helper.post(action, data);
    }

    @Override
    public boolean isReady() {
        HybridLog.debug("isNativeJsLoaded %s, isError %s, isJsConfig %s, isTimeOutCallJs %s", isNativeJsLoaded, isJsError, isJsConfig, isTimeOutCallJs);
        // Ready means the script was loaded, no timeout is flagged, and either no JS error was
        // reported or extra params arrived. For example, loaded with an error and no params gives
        // false, and a later setExtraParams turns it true.
        return isNativeJsLoaded && (!isJsError || isJsConfig) && !isTimeOutCallJs;
    }

    @Override
    public void setJsTimedOut(boolean isTimedOut) {
        this.isTimeOutCallJs = isTimedOut;
    }

    @RegisterMethod
    public void registerNativeApi(NativeApi nativeApi) {
        // Null APIs and APIs with a null or empty name are skipped, so an empty handlerName from
        // the page can never match one.
        if (nativeApi != null && !TextUtils.isEmpty(nativeApi.getName())) {
            nativeApis.put(nativeApi.getName(), nativeApi);
        }
    }

    private void postJs(final String js) {
        // The script runs on the main thread with no result callback.
        Utils.runOnMainThread(() -> runJs(js));
    }

    private void runJs(String js) {
        executeJs(js, null);
    }

    private interface JavascriptCallback {
        void onReceiveValue(String value);
    }

    /**
     * On KitKat and later the result comes back through evaluateJavascript and passes through
     * Message.unescapeJson before reaching the callback. Any exception from evaluateJavascript is
     * swallowed, and the callback then never fires.
     */
    private void executeJs(final String js, final JavascriptCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                webView.evaluateJavascript(js, s -> {
                    if (callback != null) {
                        callback.onReceiveValue(Message.unescapeJson(s));
                    }
                });
            } catch (Exception e) {
                // ignore
            }
        } else {
            if (callback != null) {
                // Below KitKat, the script is wrapped in a call to
                // window.WVJBInterface.onResultForScript with a fresh numeric id, and
                // MyJavascriptInterface routes the result back by that id. For example, id 7 gives
                // javascript:window.WVJBInterface.onResultForScript(7,<script>). This path hands
                // the result to the callback without unescapeJson.
                int id = atomicInteger.incrementAndGet();
                String callbackId = String.valueOf(id);
                jsInterface.addCallback(callbackId, callback);
                String url = String.format("javascript:window.WVJBInterface.onResultForScript(%d,%s)", id, js);
                webView.loadUrl(url);
            } else {
                webView.loadUrl("javascript:" + js);
            }
        }
    }

    private static class MyJavascriptInterface {
        Map<String, JavascriptCallback> callbacks = new ArrayMap<>();

        public void addCallback(String callbackId, JavascriptCallback callback) {
            callbacks.put(callbackId, callback);
        }

        @JavascriptInterface
        public void onResultForScript(String callbackId, String resultString) {
            // remove rather than get, so each callback fires at most once and unknown or repeated
            // ids do nothing.
            JavascriptCallback callback = callbacks.remove(callbackId);
            if (callback != null) {
                callback.onReceiveValue(resultString);
            }
        }
    }



    private void fetchMessageQueue() {
        // The _fetchQueue result is the JSON array of messages the page queued; an empty result
        // means there is nothing to dispatch.
        executeJs("WebViewJavascriptBridge._fetchQueue()", this::handleQueueResult);
    }

    private void handleQueueResult(String messageQueueString) {
        if (!TextUtils.isEmpty(messageQueueString)) {
            dispatchMessageQueue(messageQueueString);
        }
    }

    private void sendMessage(Message message) {
        // Before injection every message, requests and replies alike, is buffered in order.
        if (startupMessageQueue != null) {
            startupMessageQueue.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(Message message) {
        String messageJSON = Message.toJson(message).toString();
        HybridLog.debug("sendMessageToJs message %s", messageJSON);
        // unescapeJson turns nested quoted JSON back into bare JSON before the text is embedded in
        // script.
        messageJSON = Message.unescapeJson(messageJSON);
        HybridLog.debug("sendMessageToJs message JSON %s", messageJSON);

        // The copy exists because the lambda can only capture an effectively final variable.
        String messageJSONFinal = messageJSON;
        Utils.runOnMainThread(() -> deliverToJs(messageJSONFinal));
    }

    /**
     * 将Message发送到js
     * @param messageJSON String
     */
    private void deliverToJs(String messageJSON) {
        // Whatever _handleMessageFromObjC returns is treated as another message queue from the
        // page and dispatched.
        String js = String.format("WebViewJavascriptBridge._handleMessageFromObjC('%s');", escapeJsString(messageJSON));
        executeJs(js, this::onObjCMessageQueue);
    }

    /**
     * Escapes backslash, single quote, CR, LF and the U+2028/U+2029 separators, any of which would
     * end or break a single-quoted JS string. For example, it's becomes it\'s. A null value
     * becomes the text "null" through String.valueOf.
     */
    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public void handleBridgeMessage(String messageQueue) {
        // Shares the empty check and dispatch used for results of _handleMessageFromObjC.
        onObjCMessageQueue(messageQueue);
    }

    private void onObjCMessageQueue(String messageQueue) {
        if (!TextUtils.isEmpty(messageQueue)) {
            dispatchMessageQueue(messageQueue);
        }
    }

    /**
     * Text that is not a JSON array is dropped after the debug log, and entries that are not
     * objects are skipped one by one.
     */
    private void dispatchMessageQueue(String messageQueueString) {
        HybridLog.debug("messageQueueString %s", messageQueueString);

        JSONArray messageQueue = null;
        try {
            messageQueue = new JSONArray(messageQueueString);
        } catch (JSONException e) {
            // ignore
        }
        if (messageQueue == null) {
            return;
        }
        for (int i = 0; i < messageQueue.length(); i++) {
            JSONObject object = null;
            try {
                object = messageQueue.getJSONObject(i);
            } catch (JSONException e) {
                // ignore
            }
            if (object == null) {
                continue;
            }
            Message message = new Message(object);

            // A responseId marks the page's reply to an earlier callHandler request. The stored
            // callback gets the parsed response, and the entry is removed even when no callback
            // was found.
            if (!TextUtils.isEmpty(message.responseId)) {
                NativeApi.ResponseCallback callback = responseCallbacks.get(message.responseId);
                if (callback != null) {
                    callback.callback(message.response);
                }
                responseCallbacks.remove(message.responseId);
            } else {
                // Otherwise the entry is a call from the page. Every reply to it, success or
                // failure, goes back through sendResponse under this message's callbackId.
                NativeApi.ResponseCallback responseCallback = response -> sendResponse(message, response);

                // handlerName comes from optString and so arrives as "" when missing, which takes
                // the -10001 path below.
                NativeApi nativeApi = message.handlerName == null ? null : nativeApis.get(message.handlerName);
                if (nativeApi != null) {
                    // setCallback runs before parseParams and execute, so the API holds the reply
                    // path while it works. One instance serves every call with this name, and each
                    // call sets the callback anew.
                    nativeApi.setCallback(responseCallback);
                    if (nativeApi.parseParams(message.data)) {
                        Runnable executeRunnable = () -> executeApi(nativeApi, responseCallback);
                        // isAsync picks the native thread, otherwise the main thread; either way
                        // executeApi sends the reply.
                        if (nativeApi.isAsync()) {
                            Utils.runOnNativeThread(executeRunnable);
                        } else {
                            Utils.runOnMainThread(executeRunnable);
                        }
                    } else {
                        responseCallback.callback(Response.create(-10002, "check params fail"));
                    }
                } else {
                    responseCallback.callback(Response.create(-10001, "no such api"));
                }
            }
        }
    }

    /**
     * The reply carries empty callbackId, handlerName and data, and sets responseId to the
     * request's callbackId so the page can match it. A request sent without callbackId still gets
     * a reply, with an empty responseId. A negative code is also reported to Statistics with the
     * request data, API name and page URL.
     */
    private void sendResponse(Message message, Response response) {
        sendMessage(new Message("", "", "", message.callbackId, response));
        if (response != null) {
            if (response.code < 0) {
                Map<String, String> statisticsParams = buildStatisticsParams(response.code, response.msg, message.data, message.handlerName, webView.getUrl());
                Statistics.report("", "", false, statisticsParams);
            }
        }
    }

    /**
     * Any Throwable from execute is logged and treated like a null result, which replies -30010. A
     * code of 0 or below is sent at once. A positive code sends nothing here and leaves the reply
     * to the API, which already holds the callback from setCallback.
     */
    private void executeApi(NativeApi nativeApi, NativeApi.ResponseCallback responseCallback) {
        Response response = null;
        try {
            response = nativeApi.execute(webView.getContext());
        } catch (Throwable e) {
            HybridLog.error(e.getMessage());
        }
        if (response != null) {
            if (response.code <= 0) {
                responseCallback.callback(response);
            }
        } else {
            responseCallback.callback(Response.create(-30010, "execute fail"));
        }
    }

    /**
     * persistentParams go in last, so a key such as "code" supplied through setExtraParams
     * replaces the built value.
     */
    private Map<String, String> buildStatisticsParams(int code, String msg, String requestData, String handlerName, String webPageUrl) {
        Map<String, String> params = new ArrayMap<>();
        params.put("code", String.valueOf(code));
        params.put("message", msg);
        params.put("h5Params", requestData);
        params.put("nativeApiName", handlerName);
        params.put("pageUrl", webPageUrl);
        params.put("nativeSdkVersion", "0.9.12-beta1");
        params.putAll(persistentParams);
        return params;
    }

    @InjectionPoint
    private void registerNativeApis() {
        ApiSetTitleBar apiSetTitleBar = new ApiSetTitleBar();
        apiSetTitleBar.webView = getWebView();
        registerNativeApi(apiSetTitleBar);

        ApiCreateWebview apiCreateWebview = new ApiCreateWebview();
        apiCreateWebview.webView = getWebView();
        registerNativeApi(apiCreateWebview);

        ApiLoading apiLoading = new ApiLoading();
        registerNativeApi(apiLoading);

        ApiBack apiBack = new ApiBack();
        apiBack.webView = getWebView();
        registerNativeApi(apiBack);

        ApiGetLocation apiGetLocation = new ApiGetLocation();
        apiGetLocation.lbsInfoProvider = Html5X5Fragment.getLbsInfoProvider();
        registerNativeApi(apiGetLocation);

        ApiGetDeviceInfo apiGetDeviceInfo = new ApiGetDeviceInfo();
        apiGetDeviceInfo.webView = getWebView();
        registerNativeApi(apiGetDeviceInfo);

        ApiPickImage apiPickImage = new ApiPickImage();
        apiPickImage.webViewWrapper = getWebView();
        registerNativeApi(apiPickImage);

        ApiScanOcr apiScanOcr = new ApiScanOcr();
        apiScanOcr.webViewWrapper = getWebView();
        registerNativeApi(apiScanOcr);

        ApiLogout apiLogout = new ApiLogout();
        apiLogout.webView = getWebView();
        apiLogout.userInfoProvider = Html5X5Fragment.getUserInfoProvider();
        registerNativeApi(apiLogout);

        ApiMakePhoneCall apiMakePhoneCall = new ApiMakePhoneCall();
        apiMakePhoneCall.webView = getWebView();
        registerNativeApi(apiMakePhoneCall);

        ApiConfirm apiConfirm = new ApiConfirm();
        registerNativeApi(apiConfirm);

        registerNativeApi(new ApiSharedPreferencesSet());

        ApiPickVideo apiPickVideo = new ApiPickVideo();
        apiPickVideo.webViewWrapper = getWebView();
        registerNativeApi(apiPickVideo);

        ApiGetSelectedCity apiGetSelectedCity = new ApiGetSelectedCity();
        apiGetSelectedCity.lbsInfoProvider = Html5X5Fragment.getLbsInfoProvider();
        registerNativeApi(apiGetSelectedCity);

        registerNativeApi(new ApiSetScreenOrientation());

        registerNativeApi(new ApiAlert());

        ApiLogin apiLogin = new ApiLogin();
        apiLogin.webView = getWebView();
        apiLogin.userInfoProvider = Html5X5Fragment.getUserInfoProvider();
        registerNativeApi(apiLogin);

        registerNativeApi(new ApiHttpRequest());

        registerNativeApi(new ApiGetNetworkStatus());

        ApiSetConfig apiSetConfig = new ApiSetConfig();
        apiSetConfig.webView = getWebView();
        registerNativeApi(apiSetConfig);

        registerNativeApi(new ApiPermissionCheck());

        ApiCloseWebview apiCloseWebview = new ApiCloseWebview();
        apiCloseWebview.webView = getWebView();
        registerNativeApi(apiCloseWebview);

        ApiGetUserInfo apiGetUserInfo = new ApiGetUserInfo();
        apiGetUserInfo.userInfoProvider = Html5X5Fragment.getUserInfoProvider();
        registerNativeApi(apiGetUserInfo);

        registerNativeApi(new ApiSharedPreferencesGet());

        ApiSaveToAlbum apiSaveToAlbum = new ApiSaveToAlbum();
        apiSaveToAlbum.webView = getWebView();
        registerNativeApi(apiSaveToAlbum);

        ApiPermissionRequest apiPermissionRequest = new ApiPermissionRequest();
        apiPermissionRequest.webView = getWebView();
        registerNativeApi(apiPermissionRequest);

        ApiScanQrCode apiScanQrCode = new ApiScanQrCode();
        apiScanQrCode.webView = getWebView();
        registerNativeApi(apiScanQrCode);

        ApiShowActionSheet apiShowActionSheet = new ApiShowActionSheet();
        apiShowActionSheet.webView = getWebView();
        registerNativeApi(apiShowActionSheet);

        registerNativeApi(new ApiDownloadFile());

        registerNativeApi(new ApiOpenPdf());

        registerNativeApi(new ApiPreviewImage());

        registerNativeApi(new ApiPlayVideo());

        ApiAddCarBrowsingHistory apiAddCarBrowsingHistory = new ApiAddCarBrowsingHistory();
        registerNativeApi(apiAddCarBrowsingHistory);

        ApiAgreeAuth apiAgreeAuth = new ApiAgreeAuth();
        registerNativeApi(apiAgreeAuth);

        ApiPopSelectCity apiPopSelectCity = new ApiPopSelectCity();
        registerNativeApi(apiPopSelectCity);

        ApiCheckIsSellTab apiCheckIsSellTab = new ApiCheckIsSellTab();
        registerNativeApi(apiCheckIsSellTab);

        ApiVrPreload apiVrPreload = new ApiVrPreload();
        registerNativeApi(apiVrPreload);

        ApiGetBrowseRecords apiGetBrowseRecords = new ApiGetBrowseRecords();
        registerNativeApi(apiGetBrowseRecords);

        ApiGetAbWithKeys apiGetAbWithKeys = new ApiGetAbWithKeys();
        registerNativeApi(apiGetAbWithKeys);

        ApiOpenSetting apiOpenSetting = new ApiOpenSetting();
        registerNativeApi(apiOpenSetting);

        ApiStatusBar apiStatusBar = new ApiStatusBar();
        registerNativeApi(apiStatusBar);

        ApiToPay apiToPay = new ApiToPay();
        apiToPay.webViewWrapper = getWebView();
        registerNativeApi(apiToPay);
    }

}
