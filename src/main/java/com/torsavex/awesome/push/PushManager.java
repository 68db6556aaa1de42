/*
 * Registers the device with the vendor push services the handset supports plus Getui, gathers each
 * channel's token into the shared tokens map, and reports that map with the user ids to the
 * backend through PushRequest. init stores the ids and listener, then calls registerPush, which
 * sets the context field that the vendor registrations read, so it must run first. Tokens arrive
 * inline, on a worker thread or in SDK callbacks, and each goes through saveToken, which re-sends
 * the whole registration and may notify the listener. The class also reports message receipt and
 * clicks and purges stored messages once the weekly interval has passed.
 */
package com.torsavex.awesome.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.network.PhoneInfoHelper;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;
import com.torsavex.awesome.push.Util.DeviceUtils;
import com.torsavex.awesome.push.db.MessageDao;
import com.torsavex.awesome.push.network.PushRequest;
import com.heytap.mcssdk.callback.PushAdapter;
import com.huawei.hms.aaid.HmsInstanceId;
import com.igexin.sdk.IUserLoggerInterface;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import tech.cylavik.component.push.activity.GetuiInvokeActivity;

public class PushManager {

    /**
     * 方便网络上报参数
     */
    private String userId;
    private String chdUserId;
    public int appId;

    /**
     * Sent as the "factory" field of every registerApp body.
     */
    private static final String manufacturer = android.os.Build.MANUFACTURER;
    /**
     * Keyed by channel name ("h_token", "mi_token", "o_token", "v_token", "g_token"). A present
     * key makes the matching register method skip that vendor, and registerApp copies every entry
     * into the request body.
     */
    private Map<String, String> tokens = new HashMap<>();

    private IPushListener listener;

    /**
     * 7天清除一次数据库
     */
    private long cacheInterval = 1000L * 60 * 60 * 24 * 7;
    /**
     * 1000 * 60 * 60 * 24 * 7 = 604,800,000 ms, the gap cleanExpiredMessages waits for between
     * purges.
     */
    private long timeInterval = 1000L * 60 * 60 * 24 * 7;
    /**
     * 推送消息开关
     */
    private boolean pushEnabled;

    /**
     * Set in registerPush; vendor registrations and saveToken's listener call read it, so it is
     * null until registerPush has run.
     */
    private Context context;

    /**
     * Holder idiom: the single instance is built when getInstance first loads this class, and the
     * private constructor prevents any other instance.
     */
    private static class DataBaseManagerHolder {
        private static final PushManager instance = new PushManager();
    }

    private PushManager() {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Receives the push SDK's events (TrackParamUtil); none is set by default, and then nothing is
     * tracked.
     */
    public interface Tracker {
        void track(int type, Map<String, String> params);
    }

    private Tracker tracker;

    public Tracker getTracker() {
        return tracker;
    }

    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    public IPushListener getListener() {
        return listener;
    }

    public void setListener(IPushListener listener) {
        this.listener = listener;
    }

    public static PushManager getInstance() {
        return DataBaseManagerHolder.instance;
    }


    /**
     * 初始化，传入各种参数，比如注册参数、上下文等
     *
     * @param context        上下文
     * @param pushEnabled    推送开关
     * @param appId          业务应用id
     * @param listener       推送的监听
     * @param userId         用户id
     * @param chd_clue_cyber
     */
    public void init(Context context, boolean pushEnabled, int appId, IPushListener listener, String userId, String chd_clue_cyber) {
        // The ids must be stored before registerPush, because any token saved during registration
        // immediately sends them in registerApp.
        this.pushEnabled = pushEnabled;
        PushManager.getInstance().setListener(listener);
        this.appId = appId;
        this.userId = userId;
        this.chdUserId = chd_clue_cyber;
        registerPush(context);
        PushManager.getInstance().cleanExpiredMessages(context);
        createNotificationChannel2(context);
    }

    /**
     * 创建推送使用的 NotificationChannel
     *
     * @param context
     */
    private void createNotificationChannel2(Context context) {
        // NotificationChannel exists only from API 26; creating a channel whose id "push" already
        // exists just updates it, so repeated init calls are harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("push", "车好多推送", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void registerPush(Context context) {
        // Assigned before the register calls because registerHuawei, registerXiaomi, registerVivo
        // and the OPPO metadata lookup read this field rather than a parameter.
        this.context = context;
        //华为
        registerHuawei();
        //小米
        registerXiaomi();
        //OPPO
        registerOppo(context);
        //vivo
        registerVivo();
        //个推
        registerGetui(context);
        // Reports once more when any token was already stored, covering channels skipped above
        // because they were registered earlier.
        if (tokens.size() > 0) {
            registerAppUser(userId, chdUserId);
        }
    }

    private void registerGetui(Context context) {
        // Runs on every device, unlike the vendor channels, which are gated by DeviceUtils checks.
        if (!tokens.containsKey("g_token")) {
            try {
                com.igexin.sdk.PushManager.getInstance().setDebugLogger(context, new IUserLoggerInterface() {
                    @Override
                    public void log(String message) {
                        Log.i("GZPUSH_GETUI", message);
                    }
                });
                //通过反射注册个推使用的 Activity
                Method method = com.igexin.sdk.PushManager.class.getDeclaredMethod("registerPushActivity", Context.class, Class.class);
                // The method is invoked by reflection with accessibility forced; any failure here,
                // including a missing method, is caught below and Getui registration is abandoned
                // for this call.
                method.setAccessible(true);
                method.invoke(com.igexin.sdk.PushManager.getInstance(), context.getApplicationContext(), GetuiInvokeActivity.class);
                com.igexin.sdk.PushManager.getInstance().initialize(context);
                // The client id may still be empty right after initialize; saveToken then ignores
                // it. isReport is false, so the listener never gets onTokenReceived for "g_token"
                // from here.
                String token = com.igexin.sdk.PushManager.getInstance().getClientid(context);
                saveToken(token, "g_token", false);

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    private void registerHuawei() {
        // Huawei registration runs only when no "h_token" is held and the device is EMUI.
        if (!tokens.containsKey("h_token") && DeviceUtils.isEmui()) {
            Log.i("GZPUSH_PushManager", "华为 手机");
            // HmsInstanceId.getToken is a blocking call, so it runs on a new thread; saveToken
            // therefore writes tokens from that thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                        // The meta-data value carries an "appid=" prefix that is stripped; a
                        // missing key makes replace throw, which the catch only logs.
                        String appId = appInfo.metaData.getString("com.huawei.hms.client.appid").replace("appid=", "");
                        Log.i("GZPUSH_PushManager", "获取华为app Id：" + appId);
                        String token = HmsInstanceId.getInstance(context.getApplicationContext()).getToken(appId, "HCM");
                        saveToken(token, "h_token", true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        Log.i("GZPUSH_PushManager", "异常：" + e);
                    }
                }
            }).start();
        }
    }


    private void registerXiaomi() {
        // Only starts Xiaomi registration; no "mi_token" is stored by this method.
        if (!tokens.containsKey("mi_token") && DeviceUtils.isXiaomi()) {
            Log.i("GZPUSH_PushManager", "小米 手机");
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // A missing key yields null and replace throws; the catch logs it and Xiaomi
                // registration is skipped.
                String appId = appInfo.metaData.getString("XIAOMI_APPID").replace("MI-", "");
                String appKey = appInfo.metaData.getString("XIAOMI_APPKEY").replace("MI-", "");
                Log.i("GZPUSH_PushManager", "获取到的小米appId:" + appId);
                Log.i("GZPUSH_PushManager", "获取到的小米appKey:" + appKey);
                MiPushClient.registerPush(context, appId, appKey);
            } catch (Exception e) {
                Log.e("GZPUSH_PushManager", "获取meta_data异常：" + e);
            }
        }
    }


    private void registerOppo(Context context) {
        // OPPO support is decided by DeviceUtils.isPushSupported rather than a manufacturer check.
        if (!tokens.containsKey("o_token") && DeviceUtils.isPushSupported(context)) {

            Log.i("GZPUSH_PushManager", "OPPO 手机");

            try {
                // Reads this.context, which registerPush set to the same object passed in as the
                // parameter.
                ApplicationInfo appInfo = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                String appKey = appInfo.metaData.getString("OPPO_APPKEY").replace("OP-", "");
                String appSecret = appInfo.metaData.getString("OPPO_APPSECRET").replace("OP-", "");
                com.heytap.mcssdk.PushManager.getInstance().register(this.context, appKey, appSecret, new PushAdapter() {
                    @Override
                    public void onRegister(int i, String s) {
                        super.onRegister(i, s);
                        // A result code of 0 means success; otherwise s holds the failure message
                        // and only a log line is written.
                        if (i == 0) {
                            // Re-checked in the callback so a repeated success callback does not
                            // save and report the token twice.
                            if (!tokens.containsKey("o_token")) {
                                Log.i("GZPUSH_PushManager", "OPPO 注册 registerId: " + s);
                                saveToken(s, "o_token", true);
                            }
                        } else {
                            Log.i("GZPUSH_PushManager", "oppo注册失败 msg: " + s);
                        }
                    }
                });
            } catch (Exception e) {
                Log.e("GZPUSH_PushManager", "获取meta_data异常：" + e);
            }
        }
    }


    private void registerVivo() {
        if (!tokens.containsKey("v_token") && DeviceUtils.isVivo()) {
            Log.i("GZPUSH_PushManager", "VIVO 手机");
            PushClient.getInstance(context).initialize();
            PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // State 0 means push was turned on; the registration id is read only then, and
                    // the map check stops duplicate saves.
                    if (state == 0) {
                        if (!tokens.containsKey("v_token")) {
                            String regId = PushClient.getInstance(context).getRegId();
                            Log.i("GZPUSH_PushManager", "VIVO 注册: " + regId);
                            saveToken(regId, "v_token", true);
                        }
                    } else {
                        Log.i("GZPUSH_PushManager", "VIVO 打开推送异常");
                    }
                }
            });
        }
    }

    /**
     * Returns the live map, so callers see later tokens and any change they make affects
     * registration.
     */
    public Map<String, String> getTokens() {
        return tokens;
    }

    public void saveToken(String token, String channel, boolean isReport) {
        //注册token不为空且有效时再去保存token
        if (token == null || token.length() <= 0) {
            return;
        }

        tokens.put(channel, token);
        // Every accepted token re-sends the full registration, so a device with three channels
        // makes at least three registerApp requests.
        registerAppUser(userId, chdUserId);

        //返回各channel的token
        if (isReport && token != null && PushManager.getInstance().getListener() != null) {
            PushManager.getInstance().getListener().onTokenReceived(context, token, channel);
        }
    }

    public void setChdUserId(String chdUserId) {
        this.chdUserId = chdUserId;
    }

    public Context getContext() {
        return context;
    }

    public long getTimeInterval() {
        return timeInterval;
    }

    public long getCacheInterval() {
        return cacheInterval;
    }

    /**
     * 注册设备
     *
     * @param callback
     * @param appId
     * @param apiTest
     */
    public void registerDevice(ResponseCallback<BaseResponse<Object>> callback, int appId, boolean apiTest) {
        // Clears both stored ids first, so the next registerApp omits user_id and chd_user_id
        // unless new ones are passed.
        setUserId("");
        setChdUserId("");
        // Sends the IMEI from PhoneInfoHelper with 0 as the third argument; the outcome goes only
        // to the caller's callback.
        PushRequest.getInstance().getApiService().registerDevice(appId, PhoneInfoHelper.imei, 0, apiTest).enqueue(callback);
        Log.d("GZPUSH_PushManager", "IMEI:" + PhoneInfoHelper.imei);
    }

    public void cleanExpiredMessages(Context context) {
        SharePreferenceManager.getInstance().init(context);
        // "time_interval" holds the time of the last purge, not an interval; 0 when never purged.
        long lastDeleteTime = SharePreferenceManager.getInstance().getLong3("time_interval", 0L);
        long current = System.currentTimeMillis();
        // Example: last purge at 0 gives current - 0, far above 604,800,000, so the first call
        // always purges; a purge three days ago (259,200,000 ms) skips it.
        if (current - lastDeleteTime > getTimeInterval()) {
            MessageDao messageDao = new MessageDao(context.getApplicationContext());
            messageDao.deleteExpiredMessages();
            // Saved only after deleting, so a failed deletion leaves the old time and the purge is
            // retried on the next call.
            SharePreferenceManager.getInstance().saveLong("time_interval", System.currentTimeMillis());
        }
    }

    /**
     * Fire-and-forget wrapper around registerDevice; success and failure are both ignored.
     */
    public void reportRegistration(int appId, boolean isTest) {
        registerDevice(new ResponseCallback<BaseResponse<Object>>() {
            @Override
            protected void onSuccess(BaseResponse<Object> t) {
            }

            @Override
            protected void onFail(int code, String msg) {

            }
        }, appId, isTest);
    }

    /**
     * Fire-and-forget wrapper around registerApp; the response is ignored.
     */
    public void registerAppUser(String userId, String chdUserId) {
        registerApp(userId, chdUserId, new ResponseCallback<BaseResponse<Object>>() {
            @Override
            protected void onSuccess(BaseResponse<Object> t) {
            }

            @Override
            protected void onFail(int code, String msg) {

            }
        });
    }

    public void registerApp(String userId, String chdUserId, ResponseCallback<BaseResponse<Object>> callback) {
        try {
            // Empty arguments leave the previously stored ids in place, so registerAppUser("", "")
            // re-sends the old ids.
            if (!TextUtils.isEmpty(userId)) {
                setUserId(userId);
            }
            if (!TextUtils.isEmpty(chdUserId)) {
                setChdUserId(chdUserId);
            }
            Map<String, String> body = new HashMap<>();
            // Example: appId 12, userId "u1", tokens {h_token=abc} gives the body app_id=12,
            // factory, user_id=u1, h_token=abc, api_test=0.
            body.put("app_id", appId + "");
            body.put("factory", manufacturer);
            if (!TextUtils.isEmpty(this.userId)) {
                body.put("user_id", this.userId);
            }
            if (!TextUtils.isEmpty(this.chdUserId)) {
                body.put("chd_user_id", this.chdUserId);
            }
            // Token keys become top-level body fields; they cannot collide with the fixed keys
            // above.
            body.putAll(getTokens());
            // Put after the tokens, so "api_test" is always "0" here.
            body.put("api_test", "0");
            PushRequest.getInstance().getApiService().registerApp(body).enqueue(callback);

            for (String key : body.keySet()) {
                Log.d("GZPUSH_PushManager", "注册参数： " + key + "  ,   " + body.get(key));
            }
        } catch (Throwable e) {
            Log.e("GZPUSH_PushManager", "注册异常：" + e);
            e.printStackTrace();
        }
    }

    /**
     * Body fields are app_id, message_id and provider_id, with the numbers sent as decimal
     * strings; the response is ignored and request-building errors are only printed.
     */
    public void reportMessageReceived(String messageId, int providerId) {
        try {
            Map<String, String> body = new HashMap<>();
            body.put("app_id", appId + "");
            body.put("message_id", messageId);
            body.put("provider_id", providerId + "");
            PushRequest.getInstance().getApiService().reportMessageReceived(body).enqueue(new ResponseCallback<BaseResponse<Object>>() {
                @Override
                protected void onSuccess(BaseResponse<Object> t) {
                }

                @Override
                protected void onFail(int code, String msg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportMessageClicked(String messageId, int providerId) {
        try {
            Map<String, String> body = new HashMap<>();
            body.put("app_id", appId + "");
            body.put("message_id", messageId);
            body.put("provider_id", providerId + "");
            PushRequest.getInstance().getApiService().reportMessageClicked(body).enqueue(new ResponseCallback<BaseResponse<Object>>() {
                @Override
                protected void onSuccess(BaseResponse<Object> t) {
                }

                @Override
                protected void onFail(int code, String msg) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }


    /**
     * The first push token received (vendor tokens before Getui's); "" when there is none yet.
     */
    public String getToken() {
        // Vendor channels are checked before Getui; with mi_token "a" and g_token "b" the result
        // is "a".
        for (String key : new String[]{"h_token", "mi_token", "o_token", "v_token", "g_token"}) {
            String token = tokens.get(key);
            if (!android.text.TextUtils.isEmpty(token)) {
                return token;
            }
        }
        return "";
    }

    /**
     * Clears the app's notifications, which removes the launcher badge they produce.
     */
    public void clearBadge(Context context) {
        // A null context, or a null notification service, makes this a no-op.
        if (context == null) {
            return;
        }
        android.app.NotificationManager manager =
                (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
