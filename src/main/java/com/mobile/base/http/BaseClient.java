/*
 * Sends POST requests described by a BaseRequest, building a new AsyncHttpClient for every send.
 * The new client takes its cookie store, timeout, headers and SSL factory from fields. The URL is
 * signed by SignHelper over the query and form maps. The sign parameter and the URL-encoded query
 * parameters are appended to the URL, and either the JSON body or the form and file parameters are
 * posted. Responses go to the BaseController handler wrapper. The most recently built client stays
 * in a field, so getHttpContext and setCookieStore act on it, and getHttpContext needs at least
 * one prior send.
 */
package com.mobile.base.http;

import android.content.Context;
import android.os.Build;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.mobile.base.http.util.SignHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.CookieStore;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;
import org.json.JSONObject;

public class BaseClient {
    private AsyncHttpClient client;
    private SSLSocketFactory sslFactory;
    /**
     * Held in seconds and converted to milliseconds when a client is built.
     */
    private  int timeoutSeconds = 30;
    private boolean legacyMode = false;
    /**
     * When this is null, each new client gets a fresh PersistentCookieStore for the context.
     */
    private CookieStore cookieStore;

    /**
     * Copied onto every newly built client; setHeaders replaces the whole map, and a null map adds
     * no headers.
     */
    private Map<String, String> headers = new HashMap<>();
    private Context context;

    public BaseClient(Context context){
        this.context = context;
        legacyMode = android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /**
     * Overwrites the client field on every call, so only the latest client is reachable later;
     * ports 80 and 443 serve http and https.
     */
    private AsyncHttpClient createClient(){
        client = new AsyncHttpClient(false,80,443);
        CookieStore cookiesStore = cookieStore != null ? cookieStore : new PersistentCookieStore(context);
        client.setCookieStore(cookiesStore);
        // For example, the default 30 seconds becomes 30000 ms.
        client.setTimeout(timeoutSeconds * 1000);
        if (headers != null) {
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                client.addHeader(key, value);
            }
        }
        if (sslFactory != null) {
            client.setSSLSocketFactory(sslFactory);
        }
        return client;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void send(BaseRequest request, BaseController.AsyncHttpResponseHandlerWrapper handler) {
        sendRequest(request.getUrl(), request,handler);
    }

    public void sendRequest(String url, BaseRequest baseRequest, BaseController.AsyncHttpResponseHandlerWrapper handler) {
        // With no handler nothing is built or sent.
        if(handler == null){
            return;
        }
        AsyncHttpClient client = createClient();
        // The signature covers the original URL's query string plus the query and form maps; file
        // parameters and the JSON body are not part of it.
        String sign = SignHelper.sign(url,baseRequest.getQueryParams(),baseRequest.getFormParams());
        RequestParams form= new RequestParams();
        if(baseRequest.getFormParams().size()>0) {
            for (String key : baseRequest.getFormParams().keySet()) {
                form.put(key, baseRequest.getFormParams().get(key));
            }
        }
        if(baseRequest.getFileParams().size()>0){
            for (String key : baseRequest.getFileParams().keySet()) {
                try {
                    // A missing file throws FileNotFoundException, so that entry is skipped and
                    // the remaining files are still added.
                    form.put(key, baseRequest.getFileParams().get(key));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        url = url+((url.contains("?"))?"&":"?")+"sign="+sign;
        StringBuffer parameter = new StringBuffer(url);
        if(baseRequest.getQueryParams() != null) {
            for (String key : baseRequest.getQueryParams().keySet()) {
                String value = baseRequest.getQueryParams().get(key);
                // A null value aborts the whole send after the client was already built.
                if (value == null) {
                    throw new IllegalArgumentException("value of " + key + " is null");
                }
                try {
                    // Only values are encoded, for example "a b" becomes "a+b"; keys are appended
                    // as given.
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                parameter.append("&");
                parameter.append(key);
                parameter.append("=");
                parameter.append(value);
            }
        }

        url = parameter.toString();
        //当RequestBody参数不为空，使用JSON提交
        if (baseRequest.jsonBody != null) {
            StringEntity entity = null;
            try {
                entity = new StringEntity(baseRequest.jsonBody.toString(), "UTF-8");
            } catch (java.nio.charset.UnsupportedCharsetException e) {
                e.printStackTrace();
            }
            // In this branch the form and file maps are not sent, although the form map was still
            // signed.
            client.post(context, url, entity, "application/json", handler);
        } else {
            // Form fields and files go in one RequestParams body.
            client.post(url, form, handler);
        }

    }

    /**
     * Reads the most recently built client, so a send must have happened first.
     */
    HttpContext getHttpContext() {
        return client.getHttpContext();
    }

    /**
     * The store is used by every client built later and is also applied at once to the current
     * client if one exists.
     */
    void setCookieStore(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
        if (client != null) {
            client.setCookieStore(cookieStore);
        }
    }
}
