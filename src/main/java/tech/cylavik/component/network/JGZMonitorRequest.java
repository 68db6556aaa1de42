/*
 * A lazily created singleton that posts monitoring reports as JSON strings: failed or completed
 * API calls, tagged logs, and ANR stack traces. Each report starts from getBaseJson, which holds
 * device and app fields from PhoneInfoHelper plus the user last passed to setUser. It then adds
 * its own fields, serializes the object, and sends it asynchronously with enqueue, where
 * SimpleResponseCallback receives the result. The client comes from BaseRequest, with a gzip
 * request interceptor, a String converter, and the HttpDNS resolver in the online environment.
 */
package tech.cylavik.component.network;

import com.torsavex.awesome.network.GzipRequestInterceptor;

import android.text.TextUtils;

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

import com.torsavex.awesome.network.string.SimpleResponseCallback;
import com.torsavex.awesome.network.string.StringConverterFactory;

/**
 * 集团监控系统接口相关
 */

public class JGZMonitorRequest extends BaseRequest {

    private static final String BASE_URL_TEST = "https://monitor-test.example";
    private static final String BASE_URL_ONLINE = "https://monitor.example";

    public static final String LOG_LEVEL_INFO = "info";
    public static final String LOG_LEVEL_ERROR = "error";

    public static JGZMonitorRequest getInstance() {
        return Holder.instance;
    }

    /**
     * 静态内部类实现延迟加载单例
     */
    private static class Holder {
        /**
         * Created on the first getInstance call under class-initialization locking.
         * EnvironmentConfig.environment must therefore already be set by then, because the
         * constructor fixes the base URL and DNS choice.
         */
        private static final JGZMonitorRequest instance = new JGZMonitorRequest();
    }

    private JGZMonitorApi mService;

    /**
     * Stays with null strings and a cityId of 0 until setUser is called; getBaseJson turns the
     * empty strings into "".
     */
    private User user = new User();

    private JGZMonitorRequest() {
        super();
        // Runs after super() has built retrofit, which createService needs.
        mService = createService(JGZMonitorApi.class);
    }

    @Override
    protected String getTestBaseUrl() {
        return BASE_URL_TEST;
    }

    @Override
    protected String getOnlineBaseUrl() {
        return BASE_URL_ONLINE;
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        // This list does not include LogInterceptor, so the monitor's own report calls are not
        // themselves reported.
        interceptors.add(new GzipRequestInterceptor());
        return interceptors;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factorys = new ArrayList<>();
        factorys.add(StringConverterFactory.create());
        return factorys;
    }

    @Override
    protected Dns getDns() {
        // Other environments get null from super, so BaseRequest leaves the system resolver in
        // place.
        if (EnvironmentConfig.Environment.ONLINE == EnvironmentConfig.environment) {
            return new TecentHttpDNS();
        }
        return super.getDns();
    }

    public void setUser(String userId, String userName, String email, String phone, int cityId) {
        user.userId = userId;
        user.userName = userName;
        user.email = email;
        user.phone = phone;
        user.cityId = cityId;
    }

    /**
     * The response is embedded as a JSON object when it parses; otherwise the raw text is used.
     * For example, "abc" fails to parse and is sent as "abc". A null responseStr or jsonRequest
     * removes that key, because org.json put with null removes it.
     */
    public void postRequestInfo(String url, String method, JSONObject jsonRequest, String responseStr, int code, String message) {
        JSONObject jsonResponse = null;
        try {
            if (!TextUtils.isEmpty(responseStr)) {
                jsonResponse = new JSONObject(responseStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject baseJson = getBaseJson();
            baseJson.put("url", url);
            baseJson.put("method", method);
            baseJson.put("request", jsonRequest);
            baseJson.put("response", jsonResponse == null ? responseStr : jsonResponse);
            baseJson.put("code", code);
            baseJson.put("message", message);

            mService.postRequestInfo(baseJson.toString()).enqueue(new SimpleResponseCallback());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void postErrorLog(String level, String tag, String message) {
        postLog(LOG_LEVEL_ERROR, level, tag, message);
    }

    public void postInfoLog(String level, String tag, String message) {
        postLog(LOG_LEVEL_INFO, level, tag, message);
    }

    /**
     * The parameters shift by one slot into the JSON. For example, postErrorLog("W", "Net", "x")
     * sends level "error", tag "W", extra "Net" and msg "x".
     */
    public void postLog(String logType, String level, String tag, String message) {
        try {
            JSONObject baseJson = getBaseJson();
            baseJson.put("level", logType);//error/info
            baseJson.put("tag", level);
            baseJson.put("extra", tag);
            baseJson.put("msg", message);//日志内容

            mService.postLog(baseJson.toString()).enqueue(new SimpleResponseCallback());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public void postANRStackTrace(String stackTrace) {
        try {
            JSONObject baseJson = getBaseJson();
            baseJson.put("stack_trace", stackTrace);

            mService.postANR(baseJson.toString()).enqueue(new SimpleResponseCallback());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * PhoneInfoHelper.appContext must be set before any report, since a null context throws here
     * and only JSONException is caught.
     */
    private JSONObject getBaseJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("package_name", PhoneInfoHelper.appContext.getPackageName());
            jsonObject.put("version", PhoneInfoHelper.versionName);
            jsonObject.put("imei", PhoneInfoHelper.IMEI);
            jsonObject.put("device_model", PhoneInfoHelper.model);
            jsonObject.put("os_version", PhoneInfoHelper.osv);

            jsonObject.put("user_id", TextUtils.isEmpty(user.userId) ? "" : user.userId);
            jsonObject.put("user_name", TextUtils.isEmpty(user.userName) ? "" : user.userName);
            jsonObject.put("email", TextUtils.isEmpty(user.email) ? "" : user.email);
            jsonObject.put("phone", TextUtils.isEmpty(user.phone) ? "" : user.phone);
            jsonObject.put("city_id", user.cityId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Paths are relative to the selected base URL, and each endpoint takes the serialized JSON
     * string as its raw body.
     */
    interface JGZMonitorApi {
        @POST("api/netbusfail/add")
        Call<String> postRequestInfo(@Body String md);

        @POST("api/log/add")
        Call<String> postLog(@Body String md);

        @POST("api/anr/add")
        Call<String> postANR(@Body String md);
    }

    static class User {
        String userId;
        String userName;
        String email;
        String phone;
        int cityId;
    }

}
