/*
 * Sends HTTP and HTTPS requests through HttpURLConnection and either returns the body as text or
 * hands the open connection to a ResponseCallback2. sendRequest turns a parameter map into a JSON
 * or form-encoded string, and it, post and download all pass through executeRequest; sendWithBody
 * writes a body on its own path without setting a request method. Every path gets its connection
 * from openConfiguredConnection, which tries to register PATCH, installs a TLS socket factory with
 * strict hostname checks and applies positive timeouts. Each connection is disconnected once its
 * callback or body read finishes, so a callback must consume the response before it returns.
 */
package http.transport;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;

import app.sdk.core.utils.FileUtil2;
import app.sdk.core.utils.JsonUtil;

public class HttpUtil {

    /**
     * Null becomes an empty string. URLEncoder writes a space as "+", which is turned into "%20",
     * so "a b" becomes "a%20b"; a literal plus is already "%2B" and is not affected.
     */
    private static String urlEncode(String text) throws Throwable {
        if(text == null) {
            return "";
        }
        String encoded = URLEncoder.encode(text, "utf-8");
        if(TextUtils.isEmpty(encoded)) {
            return encoded;
        }
        return encoded.replace("+", "%20");
    }

    /**
     * Delegates server checks to the platform trust manager built from the given key store;
     * TrustManagerFactory.init(null) uses the default system trust store.
     */
    public static final class DefaultFallbackTrustManager implements X509TrustManager {

        private X509TrustManager fallbackManager;

        public DefaultFallbackTrustManager(KeyStore keyStore) {
            X509TrustManager m = null;
            try {
                TrustManagerFactory defaultFactory = TrustManagerFactory.getInstance("X509");
                // Any failure here, including an empty manager list, leaves fallbackManager null,
                // and every later server check then fails with CertificateException.
                defaultFactory.init(keyStore);

                TrustManager[] tms = defaultFactory.getTrustManagers();
                if(tms == null || tms.length == 0) {
                    throw new NoSuchAlgorithmException("no trust manager found.");
                }

                // Only the first returned manager is used; the cast assumes it is an
                // X509TrustManager, and a failed cast also ends in the catch.
                m = (X509TrustManager) tms[0];

            } catch(Throwable e) {
                m = null;
            }

            fallbackManager = m;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] cert, String authType) throws CertificateException {}

        @Override
        public void checkServerTrusted(X509Certificate[] cert, String authType) throws CertificateException {
            if(cert == null) {
                throw new IllegalArgumentException("there were no certificates.");
            }

            // every chain, including a single certificate, is validated by the platform trust manager
            if(fallbackManager == null) {
                throw new CertificateException("there were one more certificates but no trust manager found.");
            }
            fallbackManager.checkServerTrusted(cert, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Receives the response while its connection is still open; the caller disconnects as soon as
     * handle returns or throws.
     */
    public static interface ResponseCallback2 {

        public void handle(HttpResponse resp) throws Throwable;
    }

    /**
     * Shared setup for every request: it opens the connection but does not connect, so headers and
     * method can still be set by the caller.
     */
    private static HttpURLConnection openConfiguredConnection(String url, int connTimeout, int readTimeout) throws Throwable {
        HttpURLConnection uc = (HttpURLConnection) new URL(url).openConnection();

        // adds "PATCH" to the request methods accepted by HttpURLConnection
        Field methodTokensField = null;
        boolean isStatic = false;
        Object methodTokens = null;
        // If the field is absent or cannot be read, methodTokens stays null and the token list is
        // left unchanged. The field may be static or per instance, so it is read from null or from
        // uc to match.
        try {
            methodTokensField = HttpURLConnection.class.getDeclaredField("methodTokens");
            isStatic = Modifier.isStatic(methodTokensField.getModifiers());
            methodTokensField.setAccessible(true);
            if(isStatic) {
                methodTokens = methodTokensField.get(null);
            } else {
                methodTokens = methodTokensField.get(uc);
            }
        } catch(Throwable e) {
            methodTokens = null;
        }
        if(methodTokens != null) {
            String[] oldTokens = (String[]) methodTokens;
            String[] newTokens = new String[oldTokens.length + 1];
            System.arraycopy(oldTokens, 0, newTokens, 0, oldTokens.length);
            newTokens[oldTokens.length] = "PATCH";
            methodTokensField.setAccessible(true);
            if(isStatic) {
                methodTokensField.set(null, newTokens);
            } else {
                methodTokensField.set(uc, newTokens);
            }
        }

        // Sets a process-wide system property, so on these old platform levels keep-alive is
        // turned off for all later connections, not just this one.
        if(Build.VERSION.SDK_INT < 8) {
            System.setProperty("http.keepAlive", "false");
        }

        if(uc instanceof HttpsURLConnection) {
            X509HostnameVerifier hostnameVerifier = SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
            HttpsURLConnection httpsUc = (HttpsURLConnection) uc;
            SSLContext sc = SSLContext.getInstance("TLS");
            // A fresh TLS context is built for each HTTPS connection, using the platform trust
            // store through DefaultFallbackTrustManager(null).
            sc.init(null, new TrustManager[] { new DefaultFallbackTrustManager(null) }, new SecureRandom());
            httpsUc.setSSLSocketFactory(sc.getSocketFactory());
            httpsUc.setHostnameVerifier(hostnameVerifier);
        }

        // Zero or negative timeouts leave the connection's default in place.
        if(connTimeout > 0) {
            uc.setConnectTimeout(connTimeout);
        }
        if(readTimeout > 0) {
            uc.setReadTimeout(readTimeout);
        }
        return uc;
    }

    /**
     * <pre>
     * Creates and opens a connection by the params set.
     * @param params the request params, sent as a json string if paramsEncodeType is "application/json",
     * otherwise as "x-www-form-urlencoded" pairs.
     * @param paramsEncodeType the param encoding type.
     * @param requestHeaders additional header data.
     * @return returns the retrieved string only when the callback param is null.
     * </pre>
     */
    public static String sendRequest(boolean isGet, String url, HashMap<String, String> params, 
            HashMap<String, String> requestHeaders, String paramsEncodeType, boolean redirectable, int connTimeout, int readTimeout, 
            final ResponseCallback2 callback) throws Throwable {
        String encodedParams = null;
        // Null or empty params leave encodedParams null, so a GET keeps its URL unchanged and a
        // POST sends no body. The JSON branch needs an exact "application/json" match. Otherwise
        // pairs are joined in HashMap iteration order, which is unspecified; {a="x y"} gives
        // "a=x%20y".
        if (params != null && params.size() > 0) {
            if ("application/json".equals(paramsEncodeType)) {
                encodedParams = JsonUtil.toJson(params);
            } else {
                StringBuffer sb = new StringBuffer();
                Set<Entry<String, String>> entrySet = params.entrySet();
                for (Entry<String, String> kv : entrySet) {
                    if (sb.length() > 0) {
                        sb.append("&");
                    }
                    sb.append(urlEncode(kv.getKey()));
                    sb.append("=");
                    sb.append(urlEncode(kv.getValue()));
                }
                encodedParams = sb.toString();
            }
        }

        return executeRequest(isGet, url, encodedParams, paramsEncodeType, requestHeaders, redirectable, connTimeout, readTimeout, 
                callback);
    }

    /**
     * <pre>
     * Sends a post request with the body.
     * </pre>
     */
    public static String post(String url, String encodedParams, String paramsEncodeType, 
            HashMap<String, String> requestHeaders, int connTimeout, int readTimeout, 
            ResponseCallback2 callback) throws Throwable {

        // Always a POST with redirects disabled; the body must already be encoded to suit
        // paramsEncodeType.
        return executeRequest(false, url, encodedParams, paramsEncodeType, requestHeaders, false, connTimeout, readTimeout, 
                callback);
    }

    /**
     * Sends a request with the given body for upload.
     */
    public static void sendWithBody(String url, HashMap<String, String> requestHeaders, String encodedParams, 
            int connTimeout, int readTimeout, ResponseCallback2 callback) throws Throwable {
        // No request method is set here, and no Content-Type unless requestHeaders carries one.
        HttpURLConnection uc = openConfiguredConnection(url, connTimeout, readTimeout);

        uc.setDoOutput(true);
        if(requestHeaders != null) {
            Set<Entry<String, String>> entrySet = requestHeaders.entrySet();
            for(Entry<String, String> kv : entrySet) {
                uc.setRequestProperty(kv.getKey(), kv.getValue());
            }
        }
        uc.setInstanceFollowRedirects(false);
        uc.connect();

        int contentLength = 0;
        // A null or empty body writes nothing. With a null callback the response is never read
        // before the connection is disconnected.
        if(encodedParams != null && encodedParams.length() > 0) {
            byte[] paramData = encodedParams.getBytes("utf-8");
            contentLength = paramData.length;

            OutputStream os = uc.getOutputStream();
            os.write(paramData, 0, contentLength);
            os.flush();
            os.close();
        }

        try {
            if(callback != null) {
                callback.handle(new UrlConnectionResponse(uc));
            }
        } finally {
            uc.disconnect();
        }
    }

    /**
     * <pre>
     * Downloads to the given stream.
     * </pre>
     */
    public static void download(String url, OutputStream os) throws Throwable {
        byte[] buffer = new byte[1024];

        ResponseCallback2 callback = new StreamCopyHandler(buffer, os);
        // Uses a GET with a 10 s connect timeout, a 120 s read timeout and no redirects. Because a
        // callback is passed, executeRequest returns null. os is flushed but not closed, so the
        // caller still owns it.
        executeRequest(true, url, null, null, null, false, 10 * 1000, 120 * 1000, callback);
        os.flush();
    }

    /**
     * <pre>
     * @param encodedParams the params already encoded if "x-www-form-urlencoded",
     * if "application/json", it can be a single json string.
     * @param requestHeaders additional header data.
     * </pre>
     */
    private static String executeRequest(boolean isGet, String url, String encodedParams, 
            String paramsEncodeType, HashMap<String, String> requestHeaders, boolean redirectable, int connTimeout, int readTimeout, final ResponseCallback2 callback) throws Throwable {
        if(isGet && encodedParams != null && encodedParams.length() > 0) {
            url = url + "?" + encodedParams;
        }
        HttpURLConnection uc = openConfiguredConnection(url, connTimeout, readTimeout);

        // Caller headers are applied first, so a non-empty paramsEncodeType then replaces any
        // Content-Type header they set.
        if(requestHeaders != null) {
            Set<Entry<String, String>> entrySet = requestHeaders.entrySet();
            for(Entry<String, String> kv : entrySet) {
                uc.setRequestProperty(kv.getKey(), kv.getValue());
            }
        }

        uc.setInstanceFollowRedirects(redirectable);
        if(!TextUtils.isEmpty(paramsEncodeType)) {
            uc.setRequestProperty("Content-Type", paramsEncodeType);
        }
        if(isGet) {

            uc.setRequestMethod("GET");
            uc.connect();

        } else {

            uc.setRequestMethod("POST");
            uc.setDoOutput(true);
            uc.setRequestProperty("Connection", "Keep-Alive");
            
            int contentLength = 0;
            // Fixed-length mode needs the exact UTF-8 byte count before connect. With an empty
            // body nothing is written, and the request is sent implicitly when the response code
            // is read.
            if(encodedParams != null && encodedParams.length() > 0) {
                byte[] paramData = encodedParams.getBytes("utf-8");
                contentLength = paramData.length;
                
                uc.setFixedLengthStreamingMode(contentLength);

                uc.connect();
                
                OutputStream ops = uc.getOutputStream();
                ops.write(paramData, 0, contentLength);
                ops.flush();
                ops.close();
            }
        }

        try {
            // With a callback the callback owns reading the response and null is returned; the
            // finally still disconnects afterwards.
            if(callback != null) {
                callback.handle(new UrlConnectionResponse(uc));
                return null;
            }

            int status = uc.getResponseCode();

            StringBuilder sb = new StringBuilder();
            InputStream is = null;
            InputStreamReader isr = null;
            BufferedReader reader = null;
            try {
                // Only 200 counts as success; any other status, including other 2xx codes and
                // redirects that were not followed, reads the error stream and ends in a throw. A
                // null error stream throws at once with just the status.
                if(status != 200) {
                    is = uc.getErrorStream();
                    if(is == null) {
                        throw new Throwable("http request status: " + status + ", error: ");
                    }
                    isr = new InputStreamReader(is, Charset.forName("utf-8"));
                } else {
                    is = uc.getInputStream();
                    isr = new InputStreamReader(is, Charset.forName("utf-8"));
                }
                reader = new BufferedReader(isr);
                String line;
                // readLine drops line terminators, and lines are rejoined with '\n', so "a\r\nb\n"
                // comes back as "a\nb".
                while((line = reader.readLine()) != null) {
                    if(sb.length() > 0) {
                        sb.append('\n');
                    }
                    sb.append(line);
                }
            } finally {
                FileUtil2.closeAll(reader, isr, is);
            }
            if(status != 200) {
                throw new Throwable("http request status: " + status + ", error: " + sb.toString());
            }
            return sb.toString();
        } finally {
            uc.disconnect();
        }
    }
}
