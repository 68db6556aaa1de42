/*
 * Connects a WebView to the native JSON-RPC side. The constructor exposes GJNativeAPI and
 * GJLocalStorage to the page's JavaScript, parseMessage turns incoming text into RpcRequest or
 * RpcResponse objects, and outgoing requests and responses are serialized and injected back as a
 * JavaScript call. The server and the current page are plain fields that callers set and handlers
 * read through the getters.
 */
package com.oblalor.android.html5.jsonrpc;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.oblalor.android.base.util.Logger;
import com.oblalor.android.haoche_c.html5.LocalStorage;

import org.json.JSONObject;

/**
 * JSON-RPC 2.0 接口的路由层
 */
public class JsonRpcRouter {

    WebView webView;
    RpcServer rpcServer;
    RpcPage currentPage;

    public JsonRpcRouter(WebView webView) {
        this.webView = webView;
        // add interface for js coder
        this.webView.addJavascriptInterface(new GJNativeAPI(), "GJNativeAPI");
        this.webView.addJavascriptInterface(new LocalStorage(), "GJLocalStorage");
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * 设置当前正在显示的页面
     */
    public void setCurrentPage(RpcPage page) {
        this.currentPage = page;
    }

    public RpcPage getCurrentPage() {
        return currentPage;
    }

    /**
     * 设置当前RpcServer
     */
    public void setRpcServer(RpcServer server) {
        this.rpcServer = server;
    }

    public RpcServer getRpcServer() {
        return rpcServer;
    }

    /**
     * 由Native端发起对h5页面的JSON-RPC请求
     */
    public void sendRequest(final RpcRequest request) {
        postToWebView(request.toJson());
    }

    /**
     * 由Native端发起JSON-RPC请求的response
     */
    public void sendResponse(RpcResponse response) {
        postToWebView(response.toJson());
    }

    public void postToWebView(String message) {
        // Backslashes are doubled before quotes are escaped so the text can sit inside a
        // single-quoted JavaScript string, e.g. it's becomes it\'s.
        message = message.replace("\\", "\\\\").replace("'", "\\'");
        // Calls the page's own onMessage when it defines one, and otherwise falls back to
        // GJNativeAPI._onMessage.
        String js = "javascript:window.GJNativeAPI.onMessage ? window.GJNativeAPI.onMessage('" + message + "') : window.GJNativeAPI._onMessage('"
                + message + "')";
        // Every backslash-quote pair gets one more backslash: a JSON \" that the first step turned
        // into \\" ends up as \\\".
        js = js.replaceAll("\\\\\"", "\\\\\\\\\"");
        // View.post runs the script on the UI thread, where WebView calls belong.
        webView.post(new PostScriptRunnable(this, js));
    }

    final Object parseMessage(String message) {
        try {
            JSONObject obj = new JSONObject(message);
            String jsonrpc = obj.optString("jsonrpc");
            // Only jsonrpc "2.0" messages are accepted; any other version, invalid JSON or a parse
            // error returns null.
            if ("2.0".equals(jsonrpc)) {
                String method = obj.optString("method");
                String id = obj.optString("id");
                // A non-empty method marks a request, and otherwise the message is read as a
                // response. optString turns a numeric id into text and a missing id into an empty
                // string.
                if (!TextUtils.isEmpty(method)) {
                    // Request消息
                    RpcRequest request = new RpcRequest();
                    request.version = jsonrpc;
                    request.method = method;
                    request.params = obj.optJSONObject("params");
                    request.id = id;
                    return request;
                } else {
                    // Response消息
                    RpcResponse response = new RpcResponse();
                    response.version = jsonrpc;
                    response.result = obj.optJSONObject("result");
                    JSONObject errorObj = obj.optJSONObject("error");
                    if (errorObj != null) {
                        response.error = new RpcError();
                        response.error.code = errorObj.optInt("code");
                        response.error.message = errorObj.optString("message");
                        response.error.data = errorObj.optJSONObject("data");
                    }
                    response.id = id;
                    return response;
                }
            }
        } catch (Exception e) {
            if (Logger.enabled) {
                Logger.logError("JsonRpc", e);
            }
        }
        return null;
    }

    public class GJNativeAPI {

        @JavascriptInterface
        public void send(String message) {
            Logger.logDebug("html5-rpc", "<-- " + message);
            webView.post(new SendRunnable(this, message));
        }

        @JavascriptInterface
        public void _onMessage(String message) {
            webView.post(new OnMessageRunnable(this, message));
        }
    }
}
