/*
 * Performs blocking HTTP requests through Apache HttpClient and packs the outcome into a Response
 * that holds the status code, headers and body bytes, or the caught IOException. getInstance
 * lazily creates one shared object. request builds a fresh client through getHttpClient on every
 * call, with a 60 s read timeout and a 30 s connect timeout, plain http on port 80 and https on
 * 443. The whole response body is buffered in memory before request returns.
 */
package tech.cylavik.com.synchttp;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.ByteArrayBuffer;

public class SynchronizedHttpClient {

    private static final String TAG = SynchronizedHttpClient.class.getSimpleName();

    private static SynchronizedHttpClient sInstance;

    private SynchronizedHttpClient() {

    }

    /**
     * Creates the single instance on the first call and returns that same instance afterwards.
     */
    public static SynchronizedHttpClient getInstance() {
        if (sInstance == null) {
            sInstance = new SynchronizedHttpClient();
        }
        return sInstance;
    }

    /**
     * 同步请求, 阻塞
     */
    public Response request(HttpUriRequest request) {
        // Returned even on failure: after an IOException only exception is set, so statusCode
        // stays 0 and body and headers stay null.
        Response response = new Response();
        try {
            // Blocks the calling thread until the server answers or one of the timeouts set in
            // getHttpClient expires.
            HttpResponse httpResponse = SynchronizedHttpClient.getHttpClient().execute(request);
            String url = request.getURI().toString();
            Log.e(TAG, "request url: " + url);
            // A response without an entity is read as an empty body.
            InputStream in = httpResponse.getEntity() != null
                    ? httpResponse.getEntity().getContent() : new ByteArrayInputStream(new byte[0]);
            Header[] headers = httpResponse.getAllHeaders();
            int read;
            final int DEFAULT_BUFFER_SIZE = 10 * 1024;
            byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
            ByteArrayBuffer baf = new ByteArrayBuffer(DEFAULT_BUFFER_SIZE);
            // Copies the stream in chunks of up to 10 KB into a buffer that grows as needed, so a
            // 25 KB body takes at least three reads.
            while ((read = in.read(buffer)) != -1) {
                Log.e(TAG, "request read one time");
                baf.append(buffer, 0, read);
            }
            in.close();
            byte[] responseBody = baf.toByteArray();

            // These fields are filled only after the body has been fully read, so a failure during
            // the read leaves all three unset.
            response.statusCode = httpResponse.getStatusLine().getStatusCode();
            response.headers = headers;
            response.body = responseBody;


        } catch (IOException e) {
            e.printStackTrace();
            response.exception = e;
            Log.e(TAG, "request failed");
        }
        return response;
    }

    private static HttpClient getHttpClient() {
        //设置超时时间
        final HttpParams httpParams = new BasicHttpParams();

        final int TIMEOUT_SOCKET = 60 * 1000;
        final int TIMEOUT_CONNECTION = 30 * 1000;
        HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_SOCKET);// 进行读取超时的设置
        HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT_CONNECTION);// 进行TCP联接超时的设置

//        设置ssl
        SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
        sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        registry.register(new Scheme("https", sf, 443));

        // The thread-safe connection manager is built from the timeouts and scheme registry above,
        // and the client shares those parameters.
        ClientConnectionManager ccm = new ThreadSafeClientConnManager(httpParams, registry);
        return new DefaultHttpClient(ccm, httpParams);
    }

    public interface HttpReturnListener {
        public void onHttpReturn(String instruction, long headerTime, long totalTime);
    }

    /**
     * This is a non-static inner class, so each Response keeps a reference to its enclosing
     * SynchronizedHttpClient.
     */
    public class Response {
        public int statusCode;
        public byte[] body;
        public Exception exception;
        public Header[] headers;

    }

}
