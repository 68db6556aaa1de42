/*
 * Sends monitoring reports (tagged log lines, ANR stack traces and failed request details) as JSON
 * strings through one shared Retrofit service. Each report starts from getBaseJson, which adds
 * app, device and current user fields, then adds its own keys before the whole object is
 * serialised and posted asynchronously. The user fields are process-wide state set by setUser and
 * read by every later report. The constructor builds the service through the inherited
 * createService, and the overridden hooks supply base URLs, a string-only converter, a DNS choice
 * and a gzip interceptor.
 */
package com.torsavex.awesome.network;

import android.text.TextUtils;

import com.torsavex.awesome.network.string.SimpleResponseCallback;
import com.torsavex.awesome.network.string.StringConverterFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.Interceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 监控日志上报网络请求
 */

public class JGZMonitorRequest extends BaseRequest {

    /**
     * Values written to the "level" key by postErrorLog and postInfoLog.
     */
    public static final String LOG_LEVEL_ERROR = "error";
    public static final String LOG_LEVEL_INFO = "info";
    private JGZMonitorApi mService;

    /**
     * Shared by every report, and empty until setUser is called, so earlier reports carry empty
     * strings and a city_id of 0.
     */
    private User user= new User();

    private static final String BASE_URL_ONLINE = "https://monitor.example";
    private static final String BASE_URL_TEST = "https://monitor-test.example";


    /**
     * The Holder class is initialised only on first access, so the instance and its service are
     * built lazily and exactly once.
     */
    public static JGZMonitorRequest getInstance() {

        return Holder.instance;
    }

    private static class Holder {

        private static final JGZMonitorRequest instance = new JGZMonitorRequest();
    }

    private JGZMonitorRequest() {
        mService = createService(JGZMonitorApi.class);
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factories = new ArrayList<>();
        factories.add(StringConverterFactory.create());
        return factories;
    }

    @Override
    protected String getOnlineBaseUrl() {
        return BASE_URL_ONLINE;
    }

    @Override
    protected String getTestBaseUrl() {
        return BASE_URL_TEST;
    }

    @Override
    protected Dns getDns() {

        if (EnvironmentConfig.Environment.ONLINE == EnvironmentConfig.environment) {
            return new TecentHttpDNS();
        }

        return super.getDns();

    }

    @Override
    protected List<Interceptor> getInterceptors() {
        List<Interceptor> list = new ArrayList<>();
        list.add(new GzipRequestInterceptor());
        return list;
    }

    /**
     * Overwrites all five user fields at once; passing null or empty strings makes later reports
     * send "" for those keys.
     */
    public void setUser(String userId, String userName, String email, String phone, int cityId) {
        user.userId = userId;
        user.userName = userName;
        user.email = email;
        user.phone = phone;
        user.cityId = cityId;

    }

    public void postRequestInfo(String path, String method, JSONObject request, String response,
                                int code, String msg) {
        JSONObject jsonResponse = null;
        try {
            if (!TextUtils.isEmpty(response)) {
                jsonResponse = new JSONObject(response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject base = getBaseJson();
            base.put("url", path);
            base.put("method", method);
            base.put("request", request);
            base.put("response", jsonResponse != null ? jsonResponse : response);
            base.put("code", code);
            base.put("message", msg);
            // enqueue sends without blocking the caller; if building the JSON throws, nothing is
            // sent and the exception is only printed.
            mService.postRequestInfo(base.toString()).enqueue(new SimpleResponseCallback());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void postErrorLog(String tag, String extra, String msg) {

        postLog(LOG_LEVEL_ERROR, tag, extra, msg);
    }

    public void postInfoLog(String tag, String extra, String msg) {

        postLog(LOG_LEVEL_INFO, tag, extra, msg);
    }

    /**
     * Any level string is accepted; the two constants above are the levels used by the convenience
     * methods.
     */
    public void postLog(String level, String tag, String extra, String msg) {
        try {
            JSONObject base = getBaseJson();
            base.put("level", level);
            base.put("tag", tag);
            base.put("extra", extra);
            base.put("msg", msg);
            mService.postLog(base.toString()).enqueue(new SimpleResponseCallback());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void postANRStackTrace(String stack_trace) {
        try {
            JSONObject base = getBaseJson();
            base.put("stack_trace", stack_trace);
            mService.postANR(base.toString()).enqueue(new SimpleResponseCallback());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures while adding fields are caught here, so callers always get an object, possibly
     * missing the keys after the one that failed.
     */
    private JSONObject getBaseJson() {
        JSONObject base = new JSONObject();
        try {
            base.put("package_name", PhoneInfoHelper.appContext.getPackageName());
            base.put("version", PhoneInfoHelper.versionName);
            base.put("imei", PhoneInfoHelper.imei);
            base.put("device_model", PhoneInfoHelper.model);
            base.put("os_version", PhoneInfoHelper.osVersion);
            // Empty or null user values are normalised to "" so the keys are always present in the
            // payload.
            base.put("user_id", TextUtils.isEmpty(user.userId) ? "" : user.userId);
            base.put("user_name", TextUtils.isEmpty(user.userName) ? "" : user.userName);
            base.put("email", TextUtils.isEmpty(user.email) ? "" : user.email);
            base.put("phone", TextUtils.isEmpty(user.phone) ? "" : user.phone);
            base.put("city_id", user.cityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return base;
    }

    /**
     * Each endpoint takes the complete JSON payload as its body string.
     */
    interface JGZMonitorApi {

        @POST("api/log/add")
        Call<String> postLog(@Body String log);

        @POST("api/anr/add")
        Call<String> postANR(@Body String stack_trace);

        @POST("api/netbusfail/add")
        Call<String> postRequestInfo(@Body String requestInfo);

    }

    static class User {
        String userId;
        String userName;
        String email;
        String phone;
        int cityId;
    }

}
