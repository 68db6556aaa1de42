/*
 * Performs the strategy module's HTTP GET and POST requests, returning the response body as a
 * string. Each request is first split into a base URL and a query map, the common query pairs are
 * merged in, and the request goes through a Retrofit instance built for that base URL via the
 * private RetrofitStrategyApi interface. If that attempt throws an Exception, or the Retrofit
 * classes cannot be loaded, the same URL is sent again through HttpURLConnection with 10-second
 * timeouts. The native path returns null instead of throwing on connection errors, non-200
 * statuses and I/O failures.
 */
package com.prirovio.ttlivestrategy;

import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderMap;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.ss.videoarch.strategy.network.IHttpExecutor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends strategy requests through MelveRen Retrofit first and falls back to HttpURLConnection when
 * MelveRen throws or its classes are absent.
 */
public class TTLiveStrategyHttpExecutor implements IHttpExecutor {
    private static String TAG = "TTLiveStrategyHttpExecutor";
    /**
     * In seconds. getHttpURLConnection multiplies it by 1000 for both the connect and the read
     * timeout.
     */
    private int SEND_REQUEST_TIMEOUT = 10;

    /**
     * Extra query pairs appended to every MelveRen request. They must not be null, or the loop throws
     * NullPointerException, which sends the request to the native path. The native path does not
     * append them.
     */
    private List<Pair<String, String>> commonQueryList;

    /**
     * Only a thrown Exception or NoClassDefFoundError reaches the native fallback. A Retrofit call
     * that completes normally returns its body directly, even if that body is null.
     */
    @Override
    public String executeGet(String url) throws Exception {
        try {
            Pair<String, Map<String, String>> urlInfo = getHostPathAndQueryParams(url);
            // Empty, so no extra headers are sent on the Retrofit path.
            Map<String, String> RequestHeader = new HashMap<>();
            Map<String, String> updated = new HashMap<>(urlInfo.second);
            // Common pairs are inserted after the URL's own parameters, so a common pair with the
            // same name replaces the URL's value.
            for (Pair<String, String> query: commonQueryList) {
                updated.put(query.first, query.second);
            }

            Retrofit retrofit =
                    RetrofitUtils.getSsRetrofit(urlInfo.first);
            RetrofitStrategyApi retrofitStrategyApi = retrofit.create
                    (RetrofitStrategyApi.class);
            Call<String> resp = retrofitStrategyApi.getCall(RequestHeader, updated);

            SsResponse<String> response = resp.execute();
            return response.body();
        } catch (Exception e) {
            // Any failure, including a network error on the MelveRen attempt, causes the request to
            // be sent a second time natively.
            Log.i(TAG, "melveren send failed, fallback to native" + e);
        } catch (NoClassDefFoundError e) {
            // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch. Other
            // Errors still propagate to the caller.
            Log.e(TAG, "no melveren library");
        }

        // The fallback receives the original url string unchanged, with its own query parameters
        // intact.
        return doNativeExecuteGet(url);
    }

    @Override
    public String executePost(String url, byte[] postParams, String contentType, String encoding) throws Exception {
        try {
            // An empty header map, as in executeGet.
            Map<String, String> m = new HashMap<>();
            Pair<String, Map<String, String>> urlInfo = getHostPathAndQueryParams(url);
            Map<String, String> updated = new HashMap<>(urlInfo.second);
            for (Pair<String, String> query: commonQueryList) {
                updated.put(query.first, query.second);
            }
            // The body is always typed as multipart form data. contentType and encoding do not
            // affect this Retrofit path.
            RequestBody body = RequestBody.create(MultipartBody.FORM, postParams);
            Retrofit retrofit =
                    RetrofitUtils.getSsRetrofit(urlInfo.first);
            RetrofitStrategyApi retrofitStrategyApi = retrofit.create
                    (RetrofitStrategyApi.class);

            Call<String> resp = retrofitStrategyApi.postCall(body, m, updated);
            SsResponse<String> response = resp.execute();
            return response.body();
        } catch (Exception e) {
            Log.i(TAG, "melveren send failed, fallback to native" + e);
        } catch (NoClassDefFoundError e) {
            Log.e(TAG, "no melveren library");
        }

        return doNativeExecutePost(url, postParams, contentType, encoding);
    }

    /**
     * Writes all of postParams, then reads the body only on status 200. Exceptions inside the try
     * are printed and swallowed, so the method returns null rather than throwing.
     */
    public String doNativeExecutePost(String url, byte[] postParams,
                                      String contentType, String encoding)
            throws Exception {
        HttpURLConnection connection = getHttpURLConnection("POST", url);
        // getHttpURLConnection returns null when the URL cannot be parsed or the connection cannot
        // be opened.
        if (connection == null) {
            Log.i(TAG, "Post connection error");
            return null;
        }

        String response = null;
        OutputStream outstream = null;
        InputStream instream = null;
        try {
            // 输出参数
            outstream = connection.getOutputStream();
            outstream.write(postParams);

            int responseCode = connection.getResponseCode();
            // Any other status, including other 2xx codes, leaves response null.
            if (responseCode == 200) {
                instream = connection.getInputStream();
                BufferedReader bufReader = new BufferedReader(new
                        InputStreamReader(instream));
                StringBuilder strbuf = new StringBuilder();
                String line;
                // readLine drops line terminators, so a body "a\nb" comes back as "ab".
                while ((line = bufReader.readLine()) != null) {
                    strbuf.append(line);
                }
                // 返回结果
                response = strbuf.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outstream != null) {
                try {
                    outstream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (instream != null) {
                try {
                    instream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            connection.disconnect();
        }

        return response;
    }

    /**
     * Same flow as the POST variant without a request body: a 200 status yields the body with its
     * lines joined, and anything else yields null.
     */
    public String doNativeExecuteGet(String url) throws Exception {
        HttpURLConnection connection = getHttpURLConnection("GET", url);
        if (connection == null) {
            Log.i(TAG, "Get connection error");
            return null;
        }

        String response = null;
        InputStream instream = null;

        try {
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                instream = connection.getInputStream();
                BufferedReader bufReader = new BufferedReader(new
                        InputStreamReader(instream));
                StringBuilder strbuf = new StringBuilder();
                String line;
                while ((line = bufReader.readLine()) != null) {
                    strbuf.append(line);
                }
                // 返回结果
                response = strbuf.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            connection.disconnect();
            if (instream != null) {
                try {
                    instream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return response;
    }

    /**
     * Returns null only if the URL constructor or openConnection fails. A failure in a later
     * setter still returns the connection, configured up to that step.
     */
    private HttpURLConnection getHttpURLConnection(String method, String url) {

        HttpURLConnection connection = null;
        URL u;
        try {
            u = new URL(url);
            connection = (HttpURLConnection) u.openConnection();
            connection.setRequestMethod(method);
            connection.setUseCaches(false);
            // 请参考android文档，方法的超时参数和方法数值的类型定义
            connection.setConnectTimeout(SEND_REQUEST_TIMEOUT * 1000);
            connection.setReadTimeout(SEND_REQUEST_TIMEOUT * 1000);
            connection.setDoInput(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return connection;
    }

    /**
     * The first element joins only the scheme, "://", the host, "/" and the path, so port, user
     * info and fragment are not carried over. The map holds one decoded value per name: for
     * "x=1&x=2", getQueryParameter gives the first, so x maps to 1.
     */
    private Pair<String, Map<String, String>>  getHostPathAndQueryParams(String url) {
        Uri uri = Uri.parse(url);

        Map<String, String> params = new HashMap<>();
        Set<String> names = uri.getQueryParameterNames();
        for (String name:names) {
            String value = uri.getQueryParameter(name);
            if (value!=null) {
                params.put(name, value);
            }
        }

        String hostAndPath = uri.getScheme() + "://" + uri.getHost() + "/" + uri.getPath();

        return new Pair<>(hostAndPath, params);
    }

    /**
     * Package-private. The list reference is stored as given, so later changes to that list affect
     * subsequent requests.
     */
    TTLiveStrategyHttpExecutor(List<Pair<String, String>> cList) {
        this.commonQueryList = cList;
    }

    /**
     * Both calls target "/" relative to the base URL passed to getSsRetrofit, sending the header
     * and query maps; postCall adds the request body.
     */
    private interface RetrofitStrategyApi {
        @GET("/")
        Call<String> getCall(@HeaderMap Map<String, String> header,
                             @QueryMap Map<String, String> params);

        @POST("/")
        Call<String> postCall(@Body RequestBody body, @HeaderMap Map<String, String> header,
                              @QueryMap Map<String, String> params);
    }
}
