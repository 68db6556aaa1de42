/*
 * Records per-call timestamps and byte counts from OkHttp's event callbacks and turns each
 * finished call into a NetTrack handed to APMManager. FACTORY creates a fresh listener for each
 * call, so the fields describe a single call. Phase callbacks store System.currentTimeMillis() in
 * start/end pairs; callEnd, for requests isNotCached accepts, derives durations in
 * trackNetSuccess, while callFailed reports uncanceled failures with zero timings through
 * trackNetError. Both paths drop the report when the host is empty, is one of a fixed set of
 * metrics hosts, or the "net" task isn't running, and both build the reported name from
 * getApiName.
 */
package com.cylavik.apm.capture.listener;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cylavik.apm.APMManager;
import com.cylavik.apm.Manager;
import com.cylavik.apm.cloudconfig.CylavikApmConfigManager;
import com.cylavik.apm.tasks.ITask;
import com.cylavik.apm.tasks.TaskManager;
import com.cylavik.apm.track.NetTrack;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class APMEventListener extends EventListener{
    private long callStart;
    private long dnsStart;
    private long dnsEnd;
    private long connectStart;
    private long connectEnd;
    private long sslStart;
    private long sslEnd;
    private long requestHeaderStart;
    private long requestHeaderEnd;
    private long requestBodyStart;
    private long requestBodyEnd;
    private long responseHeaderStart;
    private long responseHeaderEnd;
    private long responseBodyStart;
    private long responseBodyEnd;
    /**
     * Sum of request header byteCount and request body byte counts; mReceiveByte does the same for
     * the response.
     */
    private long mSendByte;
    private long mReceiveByte;
    private String mDomain;
    private String mMethod;
    /**
     * Stays 200 until responseHeadersEnd overwrites it, so a call that ends without a response
     * header event is reported with 200.
     */
    private int mRespsoneCode = 200;
    private String mResponseMsg = "";

    /**
     * Matches a path segment made only of digits, e.g. "42" but not "42a" or "v2".
     */
    private Pattern numberPattern = Pattern.compile("^[0-9]+$");

    public final static String CACHE_CONTROL = "Cache-Control";
    public final static String PUBLIC_MAX_AGE_ZERO = "public, max-age=0";

    //true only when the net task can work and apm is enabled
    public static boolean isNetworkTaskRunning(){
        // Reports false when there is no task manager, no "net" task, the task can't work, or the
        // config has APM disabled.
        TaskManager taskManager = Manager.getInstance().getTaskManager();
        if(taskManager == null){
            return  false;
        }
        ITask task = taskManager.getTask("net");
        if(task != null && task.isCanWork() && CylavikApmConfigManager.getInstance().getCylavikApmConfigData().isApmEnable){
            return true;
        }
        return  false;
    }

    public static final Factory FACTORY = new Factory() {
        @Override
        public EventListener create(Call call) {
            return new APMEventListener();
        }
    };

    //check url in cache or not
    private boolean isNotCached(Request request) {
        // True for a non-null request with headers when its CacheControl says no-cache, it has no
        // Cache-Control header, or that header contains "public, max-age=0"; a request sent with
        // "max-age=60", for instance, yields false and callEnd skips it.
        boolean flag = (request != null && request.headers() != null
                && (request.cacheControl().noCache() ||
                request.headers().get(CACHE_CONTROL) == null ||
                        request.headers().get(CACHE_CONTROL).contains(PUBLIC_MAX_AGE_ZERO)));
        return flag;
    }

    private boolean isValid() {
        // Requires callStart to be set and, for each pair it checks, start and end to be both zero
        // or both set, so a half-recorded phase such as dnsStart=1000, dnsEnd=0 can't turn into a
        // duration like 0 - 1000.
        return callStart != 0
                && !(dnsStart == 0 && dnsEnd != 0)
                && !(dnsEnd == 0 && dnsStart != 0)
                && !(connectStart == 0 && connectEnd != 0)
                && !(connectEnd == 0 && connectStart != 0)
                && !(sslStart == 0 && sslEnd != 0)
                && !(sslEnd == 0 && sslStart != 0)
                && !(requestHeaderStart == 0 && requestHeaderEnd != 0)
                && !(requestHeaderEnd == 0 && requestHeaderStart != 0)
                && !(requestBodyStart == 0 && requestBodyEnd != 0)
                && !(requestBodyEnd == 0 && requestBodyStart != 0)
                && !(responseHeaderStart == 0 && responseBodyEnd != 0)
                && !(responseBodyEnd == 0 && responseBodyStart != 0)
                && !(responseBodyStart == 0 && responseBodyEnd != 0)
                && !(responseBodyEnd == 0 && responseBodyStart != 0);
    }

    private void trackNetError(Call call,Exception e){
        String apiName = getApiName(call.request());
        // mDomain is set in callStart and dnsStart, so a call without a host is not reported.
        if(TextUtils.isEmpty(mDomain)){
            return;
        }
        String path = apiName.substring(apiName.indexOf(mDomain) + mDomain.length());
        if( mDomain.equals("dev-metrics.vendor-cloud.example")
                || mDomain.equals("metrics.vendor-apps.example")
                || mDomain.equals("mobiletest.vendor.example")
                || mDomain.equals("mobile.vendor.example")
                || mDomain.equals("metrics.vendor.example")){
            //skip excluded domains
            return;
        }

        if(!APMEventListener.isNetworkTaskRunning()){
            return ;
        }

        // An error record carries the exception message, response code -1 and zeros for every
        // duration and byte count.
        NetTrack track = new NetTrack(apiName,//apiName
                e.getMessage(),//error message
                -1,//response code
                0,//total
                0,//dns
                0,//connect
                0,//ssl
                0,//request
                0,//response
                mDomain,//domain
                path,
                mMethod,
                0,//receive byte
                0);//send byte
        APMManager.getInstance().addTrack(track);
    }

    private void trackNetSuccess(Call call){
        if(!isValid()){
            return ;
        }
        // Total runs from callStart to the moment this method runs, not to a recorded end
        // timestamp.
        long total = System.currentTimeMillis() - this.callStart;
        long dns = dnsEnd - dnsStart;
        long connect = connectEnd - connectStart;
        long ssl = sslEnd - sslStart;
        // Request time sums the header and body phases, e.g. headers 1000→1005 and body 1005→1020
        // give 5 + 15 = 20 ms; a call with no body adds 0 - 0.
        long request = requestHeaderEnd - requestHeaderStart + requestBodyEnd - requestBodyStart;
        long responseBody = responseBodyEnd - responseBodyStart;
        // Response time is the header phase plus the body phase computed above.
        long response = responseHeaderEnd - responseHeaderStart + responseBody;
        long downByte = mReceiveByte;
        long upByte = mSendByte;

        int requestStep = 0;
        if(requestBodyEnd < 0){
            requestStep = -1;
        }else if(requestBodyEnd == 0){
            requestStep = 0;
        }else{
            requestStep = 1;
        }

        String apiName = getApiName(call.request());
        if(TextUtils.isEmpty(apiName) || TextUtils.isEmpty(mDomain)){
            return ;
        }
        String path = "";
        if(!TextUtils.isEmpty(mDomain)){
            path = apiName.substring(apiName.indexOf(mDomain) + mDomain.length());
        }
        // Any negative duration or byte count, or an empty name, host, path or method, drops the
        // call without a report.
        if(total < 0 || dns < 0
                || connect < 0
                || ssl < 0
                || request < 0
                || responseBody < 0
                || downByte < 0
                || upByte < 0
                || TextUtils.isEmpty(apiName)
                || TextUtils.isEmpty(mDomain)
                || TextUtils.isEmpty(path)
                || TextUtils.isEmpty(mMethod)){
            return ;
        }

        //skip excluded domains
        if( !mDomain.equals("dev-metrics.vendor-cloud.example")
                && !mDomain.equals("metrics.vendor-apps.example")
                && !mDomain.equals("mobiletest.vendor.example")
                && !mDomain.equals("mobile.vendor.example")
                && !mDomain.equals("metrics.vendor.example")
                && APMEventListener.isNetworkTaskRunning()){
            // A positive code gives a full timing record with message "ok"; otherwise the response
            // message is sent with zero timings.
            if(mRespsoneCode > 0) {
                NetTrack track = new NetTrack(apiName,//apiName
                        "ok",//error message
                        mRespsoneCode,//response code
                        total,//total
                        dns,//dns
                        connect,//connect
                        ssl,//ssl
                        request,//request
                        response,//response
                        mDomain,//domain
                        path,
                        mMethod,
                        downByte,//receive byte
                        upByte);//send byte
                APMManager.getInstance().addTrack(track);
            }else{
                NetTrack track = new NetTrack(apiName,//apiName
                        mResponseMsg,//error message
                        mRespsoneCode,//response code
                        0,//total
                        0,//dns
                        0,//connect
                        0,//ssl
                        0,//request
                        0,//response
                        mDomain,//domain
                        path,
                        mMethod,
                        0,//receive byte
                        0);//send byte
                APMManager.getInstance().addTrack(track);
            }
        }

        // Clearing the timestamps makes isValid fail on callStart == 0, so a second callEnd on
        // this listener can't report the same call again.
        responseBodyStart = 0L;
        responseBodyEnd = 0L;
        responseHeaderStart = 0L;
        responseHeaderEnd = 0L;
        requestBodyStart = 0L;
        requestBodyEnd  = 0L;
        requestHeaderStart = 0L;
        requestHeaderEnd = 0L;
        sslStart = 0L;
        sslEnd = 0L;
        connectStart = 0L;
        connectEnd = 0L;
        dnsStart = 0L;
        dnsEnd = 0L;
        callStart = 0L;
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        // Calls whose Cache-Control allows caching are not reported on success.
        if(isNotCached(call.request())){
            trackNetSuccess(call);
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        // Canceled calls, and failures while APMManager reports no network, produce no error
        // record.
        if(!call.isCanceled()){
            if(APMManager.getInstance().hasNetWork()){
                trackNetError(call,ioe);
            }
        }
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        // Reference point for the total duration computed in trackNetSuccess.
        this.callStart = System.currentTimeMillis();
        if(call != null){
            mMethod = call.request().method();
            // Host taken from java.net.URL; trackNetError and trackNetSuccess both give up when it
            // is empty.
            mDomain = call.request().url().url().getHost();
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, @Nullable Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        this.connectEnd = System.currentTimeMillis();
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, @Nullable Proxy proxy, @Nullable Protocol protocol, @Nullable IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // A failed connect attempt still closes the connect pair; when OkHttp retries another
        // route, connectStart is overwritten, so the connect duration covers the last attempt.
        this.connectEnd = System.currentTimeMillis();
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        this.connectStart = System.currentTimeMillis();
        mMethod = call.request().method();
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
    }

    @Override
    public void dnsEnd(Call call, String domainName, @Nullable List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        this.dnsEnd = System.currentTimeMillis();
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        // Also sets mDomain from the request URL, the same source callStart uses.
        this.dnsStart = System.currentTimeMillis();
        if(call != null){
            Request request = call.request();
            if(request != null){
                HttpUrl httpUrl = request.url();
                if(httpUrl != null){
                    mDomain = httpUrl.url().getHost();
                }
            }
        }
    }


    public String getApiName(Request request){
        StringBuilder apiName = new StringBuilder();
        String url = request.url().toString();
        int questionMarkIndex = url.indexOf("?");
        // Only a '?' after the first character is treated as the query start.
        if (questionMarkIndex > 0) {
            url = url.substring(0, questionMarkIndex);
        }
        if(!TextUtils.isEmpty(CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mNet.regex)
                && !TextUtils.isEmpty(CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mNet.target)){
            // The configured pattern is compiled on each call; replaceAll treats the target as a
            // Matcher replacement, so "$1" style group references in it apply.
            Pattern pattern = Pattern.compile(CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mNet.regex);
            if(pattern.matcher(url).find()){
                url = pattern.matcher(url).replaceAll(CylavikApmConfigManager.getInstance().getCylavikApmConfigData().configCollection.mNet.target);
            }
        }else{
            //replace numeric path segments with a placeholder
            int pathStart = url.indexOf('/', url.indexOf("://") + 3);
            StringBuilder path = new StringBuilder();
            for (String s : request.url().encodedPathSegments()) {
                if (numberPattern.matcher(s).matches()) {
                    // Replaces only the matching segment, leaving the rest of the URL as it is.
                    s = "{id}";
                }
                path.append('/').append(s);
            }
            url = url.substring(0, pathStart) + path
                    + url.substring(pathStart + request.url().encodedPath().length());
        }
        return apiName.append(url).toString();
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        this.requestBodyEnd = System.currentTimeMillis();
        // Adds to the header bytes counted in requestHeadersEnd.
        mSendByte += byteCount;
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        this.requestBodyStart = System.currentTimeMillis();
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        this.requestHeaderEnd = System.currentTimeMillis();
        // Header byteCount from OkHttp's Headers is added before any body bytes arrive.
        mSendByte += request.headers().byteCount();
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        this.requestHeaderStart = System.currentTimeMillis();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        this.responseBodyEnd = System.currentTimeMillis();
        // Adds to the response header bytes counted in responseHeadersEnd.
        mReceiveByte += byteCount;
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        this.responseBodyStart = System.currentTimeMillis();
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        this.responseHeaderEnd = System.currentTimeMillis();
        mReceiveByte += response.headers().byteCount();
        // Code and message are kept for trackNetSuccess, which picks the full or zeroed record
        // based on the code.
        this.mRespsoneCode = response.code();
        this.mResponseMsg = response.message() == null ? "" : response.message();
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        this.responseHeaderStart = System.currentTimeMillis();
    }

    @Override
    public void secureConnectEnd(Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        // Closes the ssl pair opened in secureConnectStart; plain HTTP calls leave both at zero,
        // giving an ssl duration of 0.
        this.sslEnd = System.currentTimeMillis();
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        sslStart = System.currentTimeMillis();
    }
}
