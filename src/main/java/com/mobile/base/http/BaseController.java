/*
 * Abstract base that owns a BaseClient and turns HTTP responses into typed callbacks. init must
 * run first to create the context and client. Subclasses supply default headers, and
 * getDefaultBaseRequest prefills a request with device details from PhoneInfoHelper. The inner
 * handler wrapper delivers results on the main looper. On success it saves cookies, decodes the
 * body as UTF-8 and lets the BaseProtocol parse it, reporting onSuccess or onFail with ERROR_JSON.
 * Transport failures become ERROR_NETWORK.
 */
package com.mobile.base.http;

import android.content.Context;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.mobile.base.phoneinfo.PhoneInfoHelper;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.client.CookieStore;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.protocol.HttpContext;

public abstract class BaseController {
    private BaseClient baseClient;
    private Context context;


    /**
     * 请求成功后为客户端重新设置持久化的cookie存储
     */
    private void saveCookies() {
        // Needs a client built by an earlier send, which holds because this runs only from a
        // response callback.
        HttpContext httpContext = baseClient.getHttpContext();
        // A new persistent store is attached on every successful response, both to the current
        // client and to clients built later.
        PersistentCookieStore cookieStore = new PersistentCookieStore(this.context);
        baseClient.setCookieStore(cookieStore);
        CookieStore store = (CookieStore) httpContext.getAttribute(ClientContext.COOKIE_STORE);
    }


    /**
     * The protocol passed back is the same object the response was parsed into.
     */
    public interface BaseCallBack<T extends BaseProtocol> {
        public void onSuccess(T protocol);

        /**
         * status is one of BaseProtocol's error codes: ERROR_OTHER, ERROR_JSON or ERROR_NETWORK.
         */
        public void onFail(T protocol, int status);
    }

    /**
     * Null until init has run.
     */
    public BaseClient getBaseClient() {
        return baseClient;
    }

    /**
     * The new headers take effect only when the next send builds a client.
     */
    public BaseClient getBaseClientWithHeader() {
        baseClient.setHeaders(getDefaultHeader());
        return baseClient;
    }

    /**
     * 默认的请求头
     */
    protected abstract Map<String, String> getDefaultHeader();

    /**
     * 默认请求参数
     */
    public BaseRequest getDefaultBaseRequest(String url) {
        // Values are read from PhoneInfoHelper's static fields at call time; if one is null,
        // BaseClient.sendRequest rejects the request with IllegalArgumentException.
        BaseRequest request = new BaseRequest(url);
        request.addQueryParam("customerId", PhoneInfoHelper.customerId);
        request.addQueryParam("deviceId", PhoneInfoHelper.deviceId);
        request.addQueryParam("dpi", "" + PhoneInfoHelper.dpi);
        // For example a 1080 by 1920 screen gives "1080X1920".
        request.addQueryParam("screenWH", PhoneInfoHelper.screenWidth + "X" + PhoneInfoHelper.screenHeight);
        request.addQueryParam("osv", "" + PhoneInfoHelper.osVersion);
        request.addQueryParam("model", PhoneInfoHelper.model);
        request.addQueryParam("platform", PhoneInfoHelper.platform);
        request.addQueryParam("versionId", PhoneInfoHelper.versionId);
        request.addQueryParam("net", PhoneInfoHelper.network);
        return request;
    }

    /**
     * Calling again replaces the client, dropping headers and cookie store set on the previous
     * one.
     */
    public void init(Context context) {
        this.context = context;
        baseClient = new BaseClient(context);
    }


    /**
     * Non-static so it can call the enclosing controller's saveCookies.
     */
    public class AsyncHttpResponseHandlerWrapper extends AsyncHttpResponseHandler {
        private BaseProtocol protocol;
        private BaseCallBack callBack;

        public AsyncHttpResponseHandlerWrapper(BaseCallBack callBack, BaseProtocol protocol) {
            // Binding to the main looper makes every callback run on the main thread.
            super(Looper.getMainLooper());
            this.protocol = protocol;
            this.callBack = callBack;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Cookies are saved before parsing, so they persist even when parsing fails.
            saveCookies();
            String jsonString = null;
            try {
                jsonString = new String(responseBody, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                callBack.onFail(protocol,BaseProtocol.ERROR_OTHER);
                e.printStackTrace();
            }
            // A non-zero server code and a subclass parse failure both end here as ERROR_JSON; the
            // server's message stays readable through getErrorMessage.
            if (protocol.parseFromJSON(jsonString)) {
                callBack.onSuccess(protocol);
            } else {
                callBack.onFail(protocol,BaseProtocol.ERROR_JSON);
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            // HTTP error statuses and connection failures alike are reported as ERROR_NETWORK, and
            // the body is ignored.
            callBack.onFail(protocol,BaseProtocol.ERROR_NETWORK);
        }
    }
}
