/*
 * Performs an HTTP request for the web page under the name "request". parseParams fills a reused
 * Params object from JSON, and execute sends it with HttpURLConnection and fills a reused Result
 * with status code, body and headers. parseParams must run before execute, since execute reads
 * only the fields it sets. Network availability is checked before sending and again after a reply
 * other than 200. In either case an error with code -2000, "no net", is returned instead of the
 * result.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Request;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@AutoRegister
@Target
public class ApiHttpRequest implements NativeApi {

    /**
     * Both objects live as long as this instance, so values from an earlier call remain unless
     * overwritten; Result keeps the previous body and headers when a later reply is not 200.
     */
    private final Params params = new Params();
    private final Result result = new Result();


    @Override
    public boolean parseParams(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // url is required: when it is missing, getString throws before the other fields are
            // assigned, so they keep their earlier values and verify below decides the outcome.
            params.url = jsonObject.getString("url");
            params.method = jsonObject.optString("method", "GET");
            params.data = jsonObject.optString("data");
            params.header = jsonObject.optJSONObject("header");
            // The timeout is in milliseconds and is used for both connecting and reading, so the
            // default of 5000 allows up to 5 s for each phase.
            params.timeout = jsonObject.optInt("timeout", 5000);
        } catch (Exception ignore) {
        }

        return params.verify();
    }

    @Override
    public Response execute(Context context) {

        boolean flag = Utils.isNetworkAvailable(context);
        if (!flag) {
            return Response.of(-2000, "no net");
        }

        HttpURLConnection connection = null;
        OutputStream out = null;
        InputStream is = null;
        ByteArrayOutputStream bos = null;

        try {
            URL urlSrc = new URL(params.url);
            connection = (HttpURLConnection) urlSrc.openConnection();
            connection.setRequestMethod(params.method);
            connection.setConnectTimeout(params.timeout);
            connection.setReadTimeout(params.timeout);
            connection.setUseCaches(false);
            // Output is enabled whatever the method, but a body is only written further down when
            // data is non-empty.
            connection.setDoOutput(true);
            connection.setDoInput(true);

            boolean hasContentType = false;
            // "header" is optional in the request parameters
            if (params.header != null) {
                Iterator<String> iterator = params.header.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    connection.setRequestProperty(key, params.header.optString(key));
                    // Header names are compared ignoring case, so a caller's "Content-Type" in any
                    // spelling replaces the JSON default set below.
                    if ("content-type".equalsIgnoreCase(key)) {
                        hasContentType = true;
                    }
                }
            }

            if (!hasContentType) {
                connection.setRequestProperty("content-type", "application/json");
            }

            if (!TextUtils.isEmpty(params.data)) {
                out = connection.getOutputStream();
                // The body is encoded with the platform default charset.
                out.write(params.data.getBytes());
            }

            // getResponseCode sends the request and waits for the reply; only HTTP 200 leads to
            // reading the body and headers.
            result.statusCode = connection.getResponseCode();
            if (result.statusCode == HttpURLConnection.HTTP_OK) {
                //获取输入流
                is = connection.getInputStream();
                //将其转换为字符串
                bos = new ByteArrayOutputStream();
                byte[] bytes = new byte[1024];
                int target;
                while ((target = is.read(bytes)) != -1) {
                    bos.write(bytes, 0, target);
                }

                // The body is decoded with the platform default charset.
                String data = new String(bos.toByteArray());
                result.data = data;

                Map<String, List<String>> map = connection.getHeaderFields();
                Map<String, String> headerMap = new ArrayMap<>();
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                    // HttpURLConnection reports the status line under a null key, so that entry is
                    // skipped.
                    if (entry.getKey() == null) {
                        continue;
                    }
                    if (entry.getValue() == null) {
                        continue;
                    }
                    if (entry.getValue().isEmpty()) {
                        continue;
                    }

                    // Multiple values are joined with commas: values [a, b] become "a,b,", and the
                    // substring drops the final comma, which relies on the list holding at least
                    // one value as checked above.
                    StringBuilder sb = new StringBuilder();
                    for (String s : entry.getValue()) {
                        sb.append(s).append(",");
                    }

                    headerMap.put(entry.getKey(), sb.substring(0, sb.length() - 1));

                }
                result.header = headerMap;


            } else if (!Utils.isNetworkAvailable(context)) {
                return Response.of(-2000, "no net");
            }
        } catch (MalformedURLException e) {
        } catch (IOException e) {
        } finally {
            // Resources are released in the order output, input, buffer, then the connection
            // itself.
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
                if (is != null) {
                    is.close();
                }
                if (bos != null) {
                    bos.flush();
                    bos.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e) {
            }
        }

        return Response.of(result);
    }


    /**
     * Reports this API as asynchronous to its caller.
     */
    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public String getName() {
        return "request";
    }

    private static class Params extends Request {
        public String url;
        public String method;
        public String data;
        public JSONObject header;
        public int timeout;

        @Override
        public boolean verify() {
            // Only url is checked; method, data and header may be empty.
            return !TextUtils.isEmpty(url);
        }
    }

    private static class Result extends Model {
        public ArrayList<String> cookies;
        public String data;
        public Map<String, String> header;
        public int statusCode;
    }

}
