/*
 * Uploads gzip-compressed record bytes by HTTP POST and reports whether the server accepted them.
 * sendCrashRecord and sendSyncRecord each pick a fixed endpoint and delegate to sendRecord.
 * sendRecord reuses one lazily built static DefaultHttpClient that carries a cached user agent.
 * releaseHttpClient shuts down the client's connections and clears the field, so the next send
 * builds a new client.
 */
package com.oblalor.gatsdk.sender;

import com.oblalor.gatsdk.collector.PackageCollector;
import com.oblalor.gatsdk.util.BLog;
import com.oblalor.gatsdk.util.CommonUtil;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public class HttpSender {

    private static String mUserAgent;
    private static DefaultHttpClient mHttpClient;
    private static String hexString = "0123456789ABCDEF";

    /**
     * Built once from the package name and version name, then cached for the life of the class, so
     * later changes to either are not reflected.
     */
    private static String getUserAgent() {
        if (mUserAgent == null) {
            mUserAgent = "gatSDK/1.0.4 (" + PackageCollector.getPkgName() + " "
                    + PackageCollector.getVN() + ")";
        }
        return mUserAgent;
    }

    /**
     * Lazy load DefaultHttpClient instance
     *
     * @return DefaultHttpClient instance
     */
    protected static DefaultHttpClient getHttpClient() {
        // The 15-second connect and socket timeouts limit how long a send can block;
        // HttpRetryHandler decides whether to retry.
        if (mHttpClient == null) {
            mHttpClient = new DefaultHttpClient();
            HttpParams params = mHttpClient.getParams();
            HttpConnectionParams.setConnectionTimeout(params, 15 * 1000);
            HttpConnectionParams.setSoTimeout(params, 15 * 1000);
            params.setParameter(CoreProtocolPNames.USER_AGENT, getUserAgent());
            mHttpClient.setHttpRequestRetryHandler(new HttpRetryHandler());
        }

        return mHttpClient;
    }

    /**
     * Clean up some obj
     */
    public static void releaseHttpClient() {
        if (mHttpClient != null) {
            // Shutting down the connection manager closes pooled connections; clearing the field
            // is what makes getHttpClient create a fresh client next time.
            mHttpClient.getConnectionManager().shutdown();
            mHttpClient = null;
        }
    }

    /**
     * 发送Crash数据，返回true代表发送成功，false代表发送失败
     */
    public static boolean sendCrashRecord(byte[] crashRecordGzipBytes) {
        String crashUrl = "http://collector.example/booster/index.php?m=Sdk&a=postCrash";
        return sendRecord(crashUrl, crashRecordGzipBytes);
    }

    /**
     * 发送Sync数据，返回true代表发送成功，false代表发送失败
     */
    public static boolean sendSyncRecord(byte[] crashRecordGzipBytes) {
        BLog.v("sendSyncRecord.......");
        String syncUrl = "http://collector.example/booster/index.php?m=Sdk&a=postSync";
        return sendRecord(syncUrl, crashRecordGzipBytes);
    }

    /**
     * 最底层发送数据的方法
     */
    public static boolean sendRecord(String url, byte[] gzipBytes) {
        // gzipBytes must be non-null, because its length is read here before the try block.
        BLog.v("send json:to " + "  " + url + "  size=" + gzipBytes.length);

        InputStream instream = null;
        int resultNo = -1;
        try {
            HttpPost httpPost = new HttpPost(url);
            httpPost.addHeader("Connection", "close");
            httpPost.addHeader("Content-Type", "application/octet-stream");
            // The body is sent unchanged, and this header tells the server the bytes are already
            // gzip-compressed, so callers must pass gzip data.
            httpPost.addHeader("Content-Encoding", "gzip");
            ByteArrayEntity bae = new ByteArrayEntity(gzipBytes);
            httpPost.setEntity(bae);

            BLog.v("the post is:  " + httpPost.toString());

            HttpResponse response = getHttpClient().execute(httpPost);
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                instream = entity.getContent();
                String result = CommonUtil.stream2String(instream);
                BLog.v("Upload success" + result.length());
                instream.close();

                // 获取resultNo用于判断上传结果
                JSONObject resultJson = new JSONObject(result);
                // The reply must be JSON with an integer errNo. A missing key or a non-integer
                // value throws, is caught below, and the method returns false.
                resultNo = (Integer) resultJson.get("errNo");

                BLog.v("resultNo==" + resultNo);
                // Only errNo 0 counts as success: {"errNo":0} returns true, {"errNo":2} returns
                // false, and an unlisted code such as 4 falls through to the final false.
                switch (resultNo) {
                    case 0:
                        BLog.v("Upload success");
                        return true;
                    case -1:
                        BLog.v("System error!");
                        return false;
                    case 1:
                        BLog.v("Undecode error!");
                        return false;
                    case 2:
                        BLog.v("Params error!");
                        return false;
                    case 3:
                        BLog.v("Database error!");
                        return false;
                }
            }
        } catch (Exception e) {
            BLog.e("sendRecord fail. Exception", e);
        } catch (OutOfMemoryError e) {
            BLog.e("sendRecord fail. OutOfMemoryError", e);
        }
        // Also reached when the response has no entity.
        return false;
    }

}
