/*
 * Reports failed business calls to a single app-wide listener, passing the API name, the HTTP
 * method, a JSON snapshot of the request and the caller's error details. The listener lives in a
 * static field set through setErrorListener. Until it is set, or when the request is null,
 * callListener does nothing.
 */
package tech.cylavik.component.network;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class NetBusinessErrorMonitor {
    private static ErrorListener errorListener;

    public static void callListener(Request request, String url, int errorCode, String errorMessage) {
        if (errorListener == null || request == null) {
            return;
        }
        // Arguments map by position, not by name: the url parameter arrives as businessErrorCode
        // and errorCode arrives as errorLogId.
        errorListener.callback(RetrieveApi.getApiUrl(request.url()), request.method(), getRequestParams(request), url, errorCode, errorMessage);
    }


    public interface ErrorListener {
        void callback(String apiName, String method, String params, String businessErrorCode, int errorLogId, String errorLogMessage);
    }

    public static void setErrorListener(ErrorListener errorListener) {
        NetBusinessErrorMonitor.errorListener = errorListener;
    }

    /**
     * Headers and query parameters share one JSON object keyed by name, so a repeated name keeps
     * only its last value. A query key that matches a header name overwrites that header. The body
     * goes under request_body.
     */
    private static String getRequestParams(Request request) {
        JSONObject jsonObject = new JSONObject();
        try {
            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                jsonObject.put(headers.name(i), headers.value(i));
            }
            HttpUrl url = request.url();
            for (int i = 0, count = url.querySize(); i < count; i++) {
                jsonObject.put(url.queryParameterName(i), url.queryParameterValue(i));
            }
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                Buffer body = new Buffer();
                // Any exception while writing the body is printed, and the JSON gathered so far is
                // still returned.
                requestBody.writeTo(body);
                jsonObject.put("request_body", body.readUtf8());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
