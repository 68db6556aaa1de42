/*
 * An interceptor that lets each call proceed and then reports it through JGZMonitorRequest. The
 * report holds the URL normalized by RetrieveApi, the method, and the request headers, query and
 * body gathered into JSON by getRequestParams. It also holds the response text with a code and
 * message. The caller receives the original response unchanged, because the body is read with
 * peekBody rather than consumed.
 */
package tech.cylavik.component.network;

import com.torsavex.awesome.pay.base.network.FileRequestBody;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  用于接口信息收集(测试)，上报内容包括：基础信息、url、request（header、body）、response(code、message)
 */

public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The report is made only after proceed returns, so an IOException from the chain
        // propagates and that call is never reported.
        Response response = chain.proceed(request);

        String responseStr = "";
        int code;
        String message;

        // For a 2xx response, code and message come from the body's JSON; optInt yields 0 when
        // "code" is absent. For other statuses, the HTTP status is used and responseStr stays "".
        if (response.isSuccessful()) {
            // peekBody copies at most 10 × 1024 × 1024 = 10,485,760 bytes; a longer body is
            // truncated, and the truncated JSON then fails to parse.
            responseStr = response.peekBody(10 * 1024 * 1024).string();
            try {
                JSONObject jsonObject = new JSONObject(responseStr);
                code = jsonObject.optInt("code");
                message = jsonObject.optString("message");
            } catch (JSONException e) {
                e.printStackTrace();
                // A body that is not JSON is reported as code -2 with "error json".
                code = -2;
                message = "error json";
            }
        } else {
            code = response.code();
            message = "Http 错误, http code: " + code;
        }

        String apiUrl = RetrieveApi.getApiUrl(request.url());
        String method = request.method();

        // The report is only enqueued, so this interceptor does not wait for the monitor endpoint.
        JGZMonitorRequest.getInstance().postRequestInfo(apiUrl, method, getRequestParams(request), responseStr, code, message);

        return response;
    }

    /**
     * Headers and query parameters share the top-level object, so a query parameter overwrites a
     * header of the same name, and a repeated name keeps its last value.
     */
    private static JSONObject getRequestParams(Request request) {
        JSONObject jsonObject = new JSONObject();
        try {

            Headers headers = request.headers();
            int size = headers.size();
            for (int i = 0; i < size; i++) {
                jsonObject.put(headers.name(i), headers.value(i));
            }

            HttpUrl httpUrl = request.url();
            int paramsSize = httpUrl.querySize();
            for (int i = 0; i < paramsSize; i++) {
                jsonObject.put(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
            }

            RequestBody body = request.body();
            if (body != null) {
                if (body instanceof FormBody) {
                    FormBody formBody = (FormBody) body;
                    JSONObject formJson = new JSONObject();

                    int bodySize = formBody.size();
                    for (int i = 0; i < bodySize; i++) {
                        formJson.put(formBody.name(i), formBody.value(i));
                    }
                    jsonObject.put("request_body", formJson);
                } else if (body instanceof MultipartBody) {
                    MultipartBody multipartBody = (MultipartBody) body;
                    JSONObject formJson = new JSONObject();

                    int partSize = multipartBody.size();
                    for (int i = 0; i < partSize; i++) {
                        MultipartBody.Part part = multipartBody.part(i);
                        RequestBody partBody = part.body();
                        // A text part's value is copied through a buffer and keyed by the part's
                        // first header value, which is the whole header string, not just the field
                        // name.
                        if (partBody.contentType().toString().contains("text/plain")) {
                            Buffer buffer = new Buffer();
                            partBody.writeTo(buffer);
                            String paramsContent = buffer.readUtf8();
                            formJson.put(part.headers().value(0), paramsContent);
                        } else if (partBody instanceof FileRequestBody) {
                            formJson.put("file_length", partBody.contentLength());
                            formJson.put("file_path", part.headers().value(0));
                        }
                    }
                    jsonObject.put("request_body", formJson);

                } else {

                    // Only JSON and plain-text bodies are copied as a string; other types add no
                    // request_body.
                    String contentType = body.contentType().toString();
                    if (contentType.contains("application/json") || contentType.contains("text/plain")) {
                        Buffer buffer = new Buffer();
                        body.writeTo(buffer);
                        String bodyStr = buffer.readUtf8();
                        jsonObject.put("request_body", bodyStr);
                    }

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
