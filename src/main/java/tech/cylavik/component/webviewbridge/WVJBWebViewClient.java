/*
 * Connects a WebView page to native code in both directions. Outgoing messages from send and
 * callHandler are built in sendData and held in startupMessageQueue until onPageFinished injects
 * the bridge script. After that they are evaluated as _handleMessageFromObjC calls through
 * executeJavascript. Incoming traffic starts when shouldOverrideUrlLoading sees a bridge url:
 * flushMessageQueue evaluates _fetchQueue, and processQueue routes each entry to a pending
 * response callback, a registered IJsToNativeAction or the default WVJBHandler. Script results
 * come back through evaluateJavascript from KitKat on, and through the WVJBInterface JavaScript
 * interface below it.
 */
package tech.cylavik.component.webviewbridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The native half of the WebViewJavascriptBridge protocol. The page queues its messages and
 * signals them by loading "wvjbscheme://__WVJB_QUEUE_MESSAGE__"; the client then fetches the queue
 * with WebViewJavascriptBridge._fetchQueue() and answers with
 * WebViewJavascriptBridge._handleMessageFromObjC(json). A message is {callbackId, handlerName,
 * data}; an answer is {responseId, responseData}. The bridge script is injected from the asset
 * "WebViewJavascriptBridge.js.txt" when a page finishes loading; messages sent before that wait
 * in a queue.
 */
public class WVJBWebViewClient extends WebViewClient {

    private static final String TAG = "WVJB";
    /**
     * Resolves to "WVJBInterface", the window property that ResultInterface is exposed under and
     * that the pre-KitKat wrapper script calls.
     */
    private static final String INTERFACE = TAG + "Interface";
    /**
     * A url beginning with this scheme is consumed by the client and never loaded.
     */
    private static final String CUSTOM_PROTOCOL_SCHEME = "wvjbscheme";
    /**
     * Only a scheme url that contains this marker after its first character triggers a fetch of
     * the page's queue.
     */
    private static final String QUEUE_HAS_MESSAGE = "__WVJB_QUEUE_MESSAGE__";
    private static final String BRIDGE_ASSET = "WebViewJavascriptBridge.js.txt";

    protected final Activity mActivity;
    protected WebView webView;

    private boolean logging = false;
    /**
     * Holds messages waiting for the bridge script and is null once injectBridgeScript has taken
     * them; from then on queueMessage dispatches directly. Guarded by this object's monitor.
     */
    private List<JSONObject> startupMessageQueue = new ArrayList<>();
    /**
     * Native callbacks keyed by the "java_cb_N" id sent with a message. Each is removed when the
     * page's answer with that responseId arrives, so it fires at most once.
     */
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    private final Map<String, IJsToNativeAction> messageHandlers = new HashMap<>();
    /**
     * Pre-KitKat result callbacks, keyed by the numeric id embedded in the wrapper script.
     */
    private final Map<String, JavascriptCallback> javascriptCallbacks = new HashMap<>();
    /**
     * One counter serves both "java_cb_N" ids and script result ids, so two pending ids never
     * share a number; the first id taken is 1.
     */
    private long uniqueId = 0;
    /**
     * Fallback for page messages whose handlerName is empty or not registered. It may be null, and
     * then such messages are only logged.
     */
    private final WVJBHandler messageHandler;

    private WVonPageFinishedListener pageFinishedListener;
    private WVoverrideUrlLoadingListener overrideUrlLoadingListener;

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    /**
     * Handles messages from the page that name no registered handler.
     */
    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    /**
     * Page load events; the last three are optional.
     */
    public interface WVonPageFinishedListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        /**
         * The page's performance timing (json), reported by the page after it finished.
         */
        default void onPageCompleted(WebView view, String timing) {
        }

        default void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        default void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        }
    }

    /**
     * Lets the page's owner take a url before the bridge and the WebView see it.
     */
    public interface WVoverrideUrlLoadingListener {
        boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    private interface JavascriptCallback {
        void onReceiveValue(String value);
    }

    public WVJBWebViewClient(Activity activity, WebView webView) {
        // Without a default handler, page calls that name no registered action are only logged.
        this(activity, webView, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WVJBWebViewClient(Activity activity, WebView webView, WVJBHandler messageHandler) {
        this.mActivity = activity;
        this.webView = webView;
        this.messageHandler = messageHandler;
        // Without JavaScript enabled, neither the bridge script nor any _handleMessageFromObjC
        // call would run.
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Used below KitKat, where results of scripts come back through this interface.
        this.webView.addJavascriptInterface(new ResultInterface(), INTERFACE);
    }

    public void enableLogging() {
        logging = true;
    }

    public void setWVonPageFinishedListener(WVonPageFinishedListener listener) {
        this.pageFinishedListener = listener;
    }

    public void setOverrideUrlLoadingListener(WVoverrideUrlLoadingListener listener) {
        this.overrideUrlLoadingListener = listener;
    }

    /**
     * Registers a native API under its action name; a later action with the same name replaces
     * the earlier one.
     */
    public void registerHandler(IJsToNativeAction action) {
        // Null actions and empty names are ignored, since processQueue looks actions up by name
        // and never routes an empty name to one.
        if (action == null || TextUtils.isEmpty(action.getActionName())) {
            return;
        }
        messageHandlers.put(action.getActionName(), action);
    }

    public void send(Object data) {
        // Sends a message that has neither handlerName nor callbackId, so no answer is tracked.
        send(data, null);
    }

    public void send(Object data, WVJBResponseCallback responseCallback) {
        sendData(data, responseCallback, null);
    }

    /**
     * Calls a handler the page registered; the page's answer goes to the callback.
     */
    public void callHandler(String handlerName) {
        callHandler(handlerName, null, null);
    }

    public void callHandler(String handlerName, Object data) {
        callHandler(handlerName, data, null);
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback responseCallback) {
        sendData(data, responseCallback, handlerName);
    }

    /**
     * Runs a script in the page on the main thread; a "javascript:" prefix is allowed.
     */
    public void executeJavascript(String script) {
        executeJavascript(script, null);
    }

    private void executeJavascript(String script, final JavascriptCallback callback) {
        if (script == null) {
            return;
        }
        // The prefix is stripped because evaluateJavascript takes bare source and the pre-KitKat
        // branches add their own prefix.
        final String js = script.startsWith("javascript:") ? script.substring("javascript:".length()) : script;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(js, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            if (callback != null) {
                                // The value is unquoted so that a string result reaches the
                                // callback without its JSON quotes.
                                callback.onReceiveValue(unquote(value));
                            }
                        }
                    });
                } else if (callback != null) {
                    // The script becomes an argument of onResultForScript, so its value reaches
                    // ResultInterface. For example, with id 4 the script
                    // "WebViewJavascriptBridge._fetchQueue()" is loaded as
                    // "javascript:window.WVJBInterface.onResultForScript(4,WebViewJavascriptBridge._fetchQueue())".
                    String id = String.valueOf(++uniqueId);
                    javascriptCallbacks.put(id, callback);
                    webView.loadUrl("javascript:window." + INTERFACE + ".onResultForScript(" + id + "," + js + ")");
                } else {
                    // Without a callback the result is not needed, and the script is loaded as it
                    // is.
                    webView.loadUrl("javascript:" + js);
                }
            }
        });
    }

    private void sendData(Object data, WVJBResponseCallback responseCallback, String handlerName) {
        // A call with neither data nor a handler name carries nothing for the page and is dropped.
        // callHandler with a name but no data still sends.
        if (data == null && TextUtils.isEmpty(handlerName)) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            if (data != null) {
                message.put("data", data);
            }
            if (responseCallback != null) {
                // The callback is stored before the message is queued, so the page can only answer
                // an id that is already registered.
                String callbackId = "java_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
            if (handlerName != null) {
                message.put("handlerName", handlerName);
            }
        } catch (JSONException e) {
            log("send", e);
            return;
        }
        queueMessage(message);
    }

    /**
     * Synchronized with the swap in injectBridgeScript. Each message either joins the startup list
     * before it is drained or is dispatched directly, and is never lost between the two.
     */
    private synchronized void queueMessage(JSONObject message) {
        if (startupMessageQueue != null) {
            startupMessageQueue.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(JSONObject message) {
        log("send", message);
        // The json is placed inside a single-quoted literal, so quotes, backslashes and line
        // breaks must be escaped first.
        String json = escape(message.toString());
        executeJavascript("WebViewJavascriptBridge._handleMessageFromObjC('" + json + "');");
    }

    private void flushMessageQueue() {
        executeJavascript("WebViewJavascriptBridge._fetchQueue()", new JavascriptCallback() {
            @Override
            public void onReceiveValue(String value) {
                // An empty result means no queue came back; for example, unquote maps "null" to
                // null. In that case nothing is processed.
                if (!TextUtils.isEmpty(value)) {
                    processQueue(value);
                }
            }
        });
    }

    /**
     * Handles every message of the page's queue: answers to native calls go to their callbacks,
     * calls go to the registered action (or the default handler).
     */
    private void processQueue(String queue) {
        JSONArray messages;
        try {
            // A result that is not a JSON array is logged and dropped as a whole.
            messages = new JSONArray(queue);
        } catch (JSONException e) {
            log("bad queue", queue);
            return;
        }
        for (int i = 0; i < messages.length(); i++) {
            // Entries that are not objects are skipped without stopping the rest of the queue.
            JSONObject message = messages.optJSONObject(i);
            if (message == null) {
                continue;
            }
            log("receive", message);
            // optString gives "" for a missing key, so only messages with a non-empty responseId
            // are treated as answers.
            String responseId = message.optString("responseId");
            if (!TextUtils.isEmpty(responseId)) {
                // An answer with an unknown or already used id is ignored.
                WVJBResponseCallback callback = responseCallbacks.remove(responseId);
                if (callback != null) {
                    callback.callback(message.opt("responseData"));
                }
                continue;
            }
            final String callbackId = message.optString("callbackId");
            // Each page call gets its own callback, which wraps the handler's result as
            // {responseId, responseData}. For example, a call with callbackId "cb_3" answered with
            // {"ok":1} queues {"responseId":"cb_3","responseData":{"ok":1}}. A null result leaves
            // out responseData, because JSONObject.put drops null values.
            WVJBResponseCallback responseCallback = new WVJBResponseCallback() {
                @Override
                public void callback(Object data) {
                    // Calls that sent no callbackId expect no answer, so the handler's result is
                    // discarded.
                    if (TextUtils.isEmpty(callbackId)) {
                        return;
                    }
                    JSONObject answer = new JSONObject();
                    try {
                        answer.put("responseId", callbackId);
                        answer.put("responseData", data);
                    } catch (JSONException e) {
                        log("answer", e);
                        return;
                    }
                    // Answers go through queueMessage like any outgoing message, so they also wait
                    // while the bridge script is not yet injected.
                    queueMessage(answer);
                }
            };
            Object data = message.opt("data");
            String handlerName = message.optString("handlerName");
            // A registered action named by the message wins. Otherwise, including when handlerName
            // is empty, the default handler gets the data.
            IJsToNativeAction action = TextUtils.isEmpty(handlerName) ? null : messageHandlers.get(handlerName);
            if (action != null) {
                // The action receives the client's activity, which may be null.
                action.request(mActivity, data, responseCallback);
            } else if (messageHandler != null) {
                messageHandler.request(data, responseCallback);
            } else {
                log("no handler", handlerName);
            }
        }
    }

    private void injectBridgeScript() {
        InputStream is = null;
        try {
            is = webView.getContext().getAssets().open(BRIDGE_ASSET);
            // The whole asset is read into one buffer and evaluated as a single script.
            byte[] buffer = new byte[is.available()];
            int read = is.read(buffer);
            executeJavascript(new String(buffer, 0, Math.max(read, 0), "UTF-8"));
        } catch (IOException e) {
            // If the asset cannot be read, the queued messages are still dispatched below.
            log("bridge script", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignore) {
                }
            }
        }
        List<JSONObject> queued;
        // The list is taken and cleared under the lock but dispatched outside it, so sends from
        // other threads are not blocked while scripts are handed over.
        synchronized (this) {
            queued = startupMessageQueue;
            startupMessageQueue = null;
        }
        if (queued != null) {
            for (JSONObject message : queued) {
                // Queued messages follow the bridge script through executeJavascript and keep the
                // order in which they were sent.
                dispatchMessage(message);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (pageFinishedListener != null) {
            pageFinishedListener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Injection comes before the listener's onPageFinished, so sends made by the listener are
        // dispatched directly rather than queued.
        injectBridgeScript();
        super.onPageFinished(view, url);
        if (pageFinishedListener != null) {
            pageFinishedListener.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (pageFinishedListener != null) {
            pageFinishedListener.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * The load is cancelled, as WebViewClient does; the listener is told.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        if (pageFinishedListener != null) {
            pageFinishedListener.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Bridge urls are consumed here and never reach overrideUrlLoadingListener or the WebView,
        // whether or not they carry the queue marker.
        if (url != null && url.startsWith(CUSTOM_PROTOCOL_SCHEME)) {
            // indexOf > 0 requires the marker somewhere after the first character. Since the url
            // starts with the scheme, any occurrence qualifies.
            if (url.indexOf(QUEUE_HAS_MESSAGE) > 0) {
                flushMessageQueue();
            }
            return true;
        }
        // The owner's listener sees every other url first; returning true stops the WebView from
        // loading it.
        if (overrideUrlLoadingListener != null && overrideUrlLoadingListener.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Offline resources come from the WV cache proxy when one is set and has the url.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // If there is no proxy, or the proxy returns null, super's null result lets the WebView
        // load the url normally.
        IWVCacheProxy proxy = WebViewBridgeHelper.getsInstance().getWvCacheProxy();
        if (proxy != null) {
            WebResourceResponse response = proxy.loadResource(url, this);
            if (response != null) {
                return response;
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Works like the url overload for the WebResourceRequest form, and hands the proxy the
        // whole request.
        IWVCacheProxy proxy = WebViewBridgeHelper.getsInstance().getWvCacheProxy();
        if (proxy != null) {
            WebResourceResponse response = proxy.loadResource(request, this);
            if (response != null) {
                return response;
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    private void runOnMainThread(Runnable runnable) {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise. Without an activity, the task is always posted to the view's message queue.
        if (mActivity != null) {
            mActivity.runOnUiThread(runnable);
        } else {
            webView.post(runnable);
        }
    }

    /**
     * Escapes the json for a single-quoted JS string literal.
     */
    private static String escape(String json) {
        StringBuilder sb = new StringBuilder(json.length());
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            switch (c) {
                // For example, {"t":"it's"} becomes {"t":"it\'s"}. U+2028 and U+2029 are escaped
                // because they end a line inside a JavaScript string literal.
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

    /**
     * evaluateJavascript hands back a JSON value; a string result arrives quoted and escaped.
     */
    private static String unquote(String value) {
        // evaluateJavascript reports an undefined or null result as the text "null", which is
        // mapped to null here.
        if (value == null || "null".equals(value)) {
            return null;
        }
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            try {
                // Parsing the literal as a one-element JSON array decodes its escapes, so
                // "\"a\\nb\"" yields a, newline, b. If parsing fails, the outer quotes are simply
                // cut off.
                return new JSONArray("[" + value + "]").getString(0);
            } catch (JSONException e) {
                return value.substring(1, value.length() - 1);
            }
        }
        // Numbers, booleans, objects and arrays come back as their JSON text, unchanged.
        return value;
    }

    private void log(String action, Object detail) {
        if (logging) {
            Log.i(TAG, action + ": " + detail);
        }
    }

    /**
     * Exposed to the page as WVJBInterface; only the pre-KitKat branch of executeJavascript
     * registers ids for it.
     */
    private class ResultInterface {
        @JavascriptInterface
        public void onResultForScript(String callbackId, String result) {
            // remove lets each result id be used only once, and an unknown id is ignored.
            final JavascriptCallback callback = javascriptCallbacks.remove(callbackId);
            if (callback != null) {
                callback.onReceiveValue(result);
            }
        }
    }
}
