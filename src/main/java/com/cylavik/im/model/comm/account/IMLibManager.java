/*
 * Holds the IM library's process-wide settings in one lazily created instance and drives the long
 * link through MarsManager. init must run first: it stores the Application that the GlobalProvider
 * saves need, sets up the thread pool and PreferenceManager, then starts Mars and builds the
 * kickout parser that the kickout listener setters register. Account values (uid, guid, scene id,
 * JWT token, user name, token time) live in static ConfigInfo fields backed by the
 * "_IM_ACCOUNT_SP_" preference file. Each getter reads preferences only while its static field is
 * empty or unset, and each setter writes the field and, except the avatar, the preferences too.
 * startAuth gathers these values, makes a fresh trace salt and sends the auth task, and getTraceId
 * builds on that salt until the next startAuth.
 */
package com.cylavik.im.model.comm.account;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.cylavik.im.MarsManager;
import com.cylavik.im.model.comm.CommonUtils;
import com.cylavik.im.model.comm.ConfigInfo;
import com.cylavik.im.model.comm.DeviceInfoUtils;
import com.cylavik.im.model.comm.KickoutListener;
import com.cylavik.im.model.comm.PhoneUtils;
import com.cylavik.im.model.comm.longlink.KickoutMessageParser;
import com.cylavik.im.model.local.sharedpreferences.PreferenceManager;
import com.cylavik.im.model.local.util.RSAUtils;
import com.cylavik.im.model.local.util.ThreadPoolUtils;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.util.GlobalProvider;
import com.cylavik.im.wrapper.util.MsgSecretUtils;
import com.cylavik.im.wrapper.util.TypeConvert;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.network.PhoneInfoHelper;

public class IMLibManager {

    /**
     * Initialization-on-demand holder: the JVM creates the instance when getInstance first touches
     * this class, and class initialization makes that creation thread safe.
     */
    private static class IMLibManagerHolder {
        private static IMLibManager sInstance = new IMLibManager();
    }

    private Application mApplication;
    private boolean mDebugMode;
    private int appId;
    private int mUserType;
    private boolean isRealNameLogin;
    private boolean isDev;
    private int businessLine;
    private boolean isSupportRtc;

    public static IMLibManager getInstance() {
        return IMLibManagerHolder.sInstance;
    }

    /**
     * Replaced on every startAuth call; before the first call it is null, so Java string
     * concatenation in getTraceId yields "null" followed by the suffix.
     */
    private String mTraceSalt;

    public int getAppId() {
        return appId;
    }

    public int getBusinessLine() {
        return businessLine;
    }

    public boolean isDebugMode() {
        return mDebugMode;
    }

    public boolean isSupportRtc() {
        return isSupportRtc;
    }

    public Application getApplication() {
        return mApplication;
    }

    public int getUserType() {
        return mUserType;
    }

    public boolean isDev() {
        return isDev;
    }

    /**
     * Stores the flag as the text "true" or "false" under "is_dev", using mApplication, so it
     * needs init to have run first.
     */
    public void setDev(boolean isDev) {
        this.isDev = isDev;
        if (this.isDev) {
            GlobalProvider.save(mApplication, "is_dev", "true");
        } else {
            GlobalProvider.save(mApplication, "is_dev", "false");
        }
    }

    public void setUserType(int userType) {
        this.mUserType = userType;
    }

    public boolean isRealNameLogin() {
        return isRealNameLogin;
    }

    public void setRealNameLogin(boolean isRealNameLogin) {
        this.isRealNameLogin = isRealNameLogin;
    }

    /**
     * 初始化 IMLibManager
     *
     * @param application
     * @param appId
     * @param isDebug
     * @param isRelease
     * @param isSupportRtc
     * @param skipRtcSupport 如果为true 则不需要根据isSupportRtc 进行判断，如果为false则需要根据isSupportRtc 进行判断
     */
    public void init(Application application, int appId, int businessLine, boolean isDebug, boolean isRelease, boolean isSupportRtc, boolean skipRtcSupport) {
        mApplication = application;
        this.businessLine = businessLine;
        PhoneInfoHelper.appContext = application;
        // mApplication is assigned above because setAppId and setDebugMode pass it to
        // GlobalProvider.save. The kickout parser is only created by initKickout at the end, so
        // setKickoutListener and setCustomKickoutListener must come after init.
        setAppId(appId);
        setDebugMode(isDebug);
        ThreadPoolUtils.init();
        PreferenceManager.init(application);
        if (isRelease) {
            CommonUtils.getInstance().initXLog(application, isDebug);
        }
        // 不跳过 才有赋值链路
        if (!skipRtcSupport) {
            // When skipRtcSupport is true the field keeps its earlier value, which is false on a
            // fresh instance.
            this.isSupportRtc = isSupportRtc;
        }
        initMars(application);
        initKickout();
    }

    public void startAuth(boolean useRsa, ITaskCallBack itTaskCallBack) {
        // Refills ConfigInfo.uid and jwtToken from preferences if either is empty, so the values
        // sent below are the persisted ones.
        validateAccountInfo();
        // A UUID string has 36 characters including 4 hyphens; removing them leaves a 32-character
        // salt.
        mTraceSalt = UUID.randomUUID().toString().replaceAll("-", "");
        setAccountUid(getUid());
        // The same salt goes to MsgSecretUtils and into the auth request, so message tracing and
        // the server share it.
        MsgSecretUtils.getInstance().setTraceSalt(mTraceSalt);
        // Domain and client app id are sent only for a real-name login; otherwise both are 0. The
        // version text is fixed.
        MarsManager.sendAuthTask(itTaskCallBack, String.valueOf(getUid()), "" + IMLibManager.getInstance().getAppId(),
                getJwtToken(),
                "3.0.0.0",
                RSAUtils.getInstance().getRsaAlgorithm(useRsa),
                PhoneUtils.getInstance().getPlatformSystemInfo(getApplication()),
                mTraceSalt,
                "",
                isRealNameLogin ? AccountUtils.getInstance().getDomain() : 0,
                1,
                isRealNameLogin ? AccountUtils.getInstance().getClientAppId() : 0, getAuthExtra());
    }

    /**
     * Builds {"deviceId": ...} for the auth request. Android's JSONObject.put drops a key whose
     * value is null, giving "{}". The method returns "" only if a JSONException occurs.
     */
    private String getAuthExtra() {
        try {
            JSONObject jsonObject = new JSONObject();
            String deviceId = DeviceInfoUtils.getDeviceId(getApplication());
            jsonObject.put("deviceId", deviceId);
            String extra = jsonObject.toString();
            Log.i("auth_extra", "extra:" + extra);
            return extra;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True only if some running process has this process's pid and a name equal to the package
     * name. A secondary process named like "package:worker" never matches.
     */
    public boolean isMainProcess(Application application) {
        final ActivityManager activityManager =
                (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> processInfos =
                activityManager.getRunningAppProcesses();
        final String mainProcessName = application.getPackageName();
        final int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private void initKickout() {
        // The wrapper reads both listener fields at kickout time, so listeners set after init
        // still take effect. The custom listener is told first, then the regular one, and either
        // may be null.
        mKickoutMessageParser = new KickoutMessageParser(new KickoutListener() {
            @Override
            public void kickout(int reason, String message) {
                if (mCustomKickoutListener != null) {
                    mCustomKickoutListener.kickout(reason, message);
                }
                if (mKickoutListener != null) {
                    mKickoutListener.kickout(reason, message);
                }
            }
        });
    }

    private KickoutMessageParser mKickoutMessageParser;
    private KickoutListener mKickoutListener;
    private KickoutListener mCustomKickoutListener;

    public void setKickoutListener(KickoutListener kickoutListener) {
        // Both setters register the same parser object again on each call.
        MarsManager.registerParser(mKickoutMessageParser);
        this.mKickoutListener = kickoutListener;
    }

    public void setCustomKickoutListener(KickoutListener kickoutListener) {
        MarsManager.registerParser(mKickoutMessageParser);
        this.mCustomKickoutListener = kickoutListener;
    }


    /**
     * Same pattern as setDebugMode's counterpart setDev: saved as text under "is_debug", using
     * mApplication.
     */
    private void setDebugMode(boolean isDebug) {
        this.mDebugMode = isDebug;
        if (mDebugMode) {
            GlobalProvider.save(mApplication, "is_debug", "true");
        } else {
            GlobalProvider.save(mApplication, "is_debug", "false");
        }
    }

    public void setAppId(int appId) {
        this.appId = appId;
        // Saved as an int, unlike the text flags above.
        GlobalProvider.save(mApplication, "app_id", appId);
    }

    public void initMars(Context context) {
        // Mars gets the main looper and the shared ConfigInfo.accountInfo, whose uin startAuth
        // later fills via setAccountUid.
        MarsManager.init(context, Looper.getMainLooper(), null, ConfigInfo.accountInfo);
    }

    public void marsStart() {
        // Enables the service, then reconnects at once to bring the long link up.
        MarsManager.enableService();
        checkLongLinkConnected();
    }

    public void marsStop() {
        MarsManager.disableService();
    }

    public void checkLongLinkConnected() {
        MarsManager.reconnect();
    }

    public void shutdown() {
        MarsManager.shutdown();
    }

    public void start() {
        MarsManager.registerDefaultPushHandler();
    }


    // 生成随机traceId
    public String getTraceId(String traceIdSuffix) {
        // With salt S from the last startAuth and suffix "7", the result is S followed by "7".
        return mTraceSalt + traceIdSuffix;
    }


    //帐号相关逻辑
    private void validateAccountInfo() {
        // Reload only when a field is empty; a uid or token already set in memory is kept as it
        // is.
        if (TextUtils.isEmpty(ConfigInfo.uid)
                || TextUtils.isEmpty(ConfigInfo.jwtToken)) {
            updateAccountInfo();
        }
    }

    public void updateAccountInfo() {
        // The getters assign ConfigInfo themselves, reading preferences only for fields that are
        // still empty.
        ConfigInfo.uid = getUid();
        ConfigInfo.jwtToken = getJwtToken();
    }

    // SharedPreferences封装
    private static final String IM_ACCOUNT_SP = "_IM_ACCOUNT_SP_";
    /**
     * KEY_USER_NAME, KEY_CARD_CONTENT and KEY_JWT_TOKEN get the current uid appended where used,
     * for example uid "1001" gives "key_jwt_token_1001". KEY_NEW_UID, KEY_GUID, KEY_JWT_TOKEN_TIME
     * and KEY_SCENEID are used unchanged, so each holds a single value.
     */
    private static final String KEY_NEW_UID = "key_new_uid";
    private static final String KEY_GUID = "key_guid";
    private static final String KEY_USER_NAME = "key_user_name_";
    private static final String KEY_CARD_CONTENT = "key_card_content_";

    private static final String KEY_JWT_TOKEN = "key_jwt_token_";
    private static final String KEY_JWT_TOKEN_TIME = "key_jwt_token_time";

    private static final String KEY_SCENEID = "key_sceneid_";

    /**
     * 设置uid
     */
    public void setUid(String uid) {
        // Set the uid before setJwtToken or setUserName, since their keys use getUid. Cached
        // ConfigInfo token and user name are not cleared here, so getters return them until they
        // are set again.
        PreferenceManager.getInstance().putString(IM_ACCOUNT_SP, KEY_NEW_UID, uid);
        ConfigInfo.uid = uid;
    }

    public void setAccountUid(String uid) {
        if (ConfigInfo.accountInfo != null) {
            // Converts the uid text to a long through TypeConvert. Nothing happens while
            // accountInfo is null.
            ConfigInfo.accountInfo.uin = TypeConvert.parseLong(uid);
        }
    }

    /**
     * 获取uid
     */
    public String getUid() {
        // Lazy load: the static field wins once it is non-empty, and preferences are read only
        // while it is empty.
        if (TextUtils.isEmpty(ConfigInfo.uid)) {
            ConfigInfo.uid = PreferenceManager.getInstance().getString(IM_ACCOUNT_SP, KEY_NEW_UID);
        }
        return ConfigInfo.uid;
    }

    /**
     * 设置guid
     */
    public void setGuid(String guid) {
        PreferenceManager.getInstance().putString(IM_ACCOUNT_SP, KEY_GUID, guid);
        ConfigInfo.guid = guid;
    }

    /**
     * 获取guid
     */
    public String getGuid() {
        if (TextUtils.isEmpty(ConfigInfo.guid)) {
            ConfigInfo.guid = PreferenceManager.getInstance().getString(IM_ACCOUNT_SP, KEY_GUID);
        }
        return ConfigInfo.guid;
    }


    /**
     * @param sceneId
     */
    public void setSceneId(String sceneId) {
        PreferenceManager.getInstance().putString(IM_ACCOUNT_SP, KEY_SCENEID, sceneId);
        ConfigInfo.sceneId = sceneId;
    }

    public String getSceneId() {
        if (TextUtils.isEmpty(ConfigInfo.sceneId)) {
            ConfigInfo.sceneId = PreferenceManager.getInstance().getString(IM_ACCOUNT_SP, KEY_SCENEID);
        }

        return ConfigInfo.sceneId;
    }

    /**
     * 设置JwtToken
     */
    public void setJwtToken(String token) {
        // Stored under the current uid's key, so each uid keeps its own token in preferences.
        PreferenceManager.getInstance().putString(IM_ACCOUNT_SP, KEY_JWT_TOKEN + getUid(), token);
        ConfigInfo.jwtToken = token;
    }

    /**
     * 获取JwtToken
     */
    public String getJwtToken() {
        if (TextUtils.isEmpty(ConfigInfo.jwtToken)) {
            ConfigInfo.jwtToken = PreferenceManager.getInstance().getString(IM_ACCOUNT_SP, KEY_JWT_TOKEN + getUid());
        }
        return ConfigInfo.jwtToken;
    }

    /**
     * 设置userName
     */
    public void setUserName(String userName) {
        PreferenceManager.getInstance().putString(IM_ACCOUNT_SP, KEY_USER_NAME + getUid(), userName);
        ConfigInfo.userName = userName;
    }

    /**
     * 获取userName
     */
    public String getUserName() {
        if (TextUtils.isEmpty(ConfigInfo.userName)) {
            ConfigInfo.userName = PreferenceManager.getInstance().getString(IM_ACCOUNT_SP, KEY_USER_NAME + getUid());
        }
        return ConfigInfo.userName;
    }

    /**
     * 设置userAvatar
     */
    public void setUserAvatar(String avatar) {
        // Kept in memory only; nothing is written to preferences, so the avatar is lost when the
        // process ends.
        ConfigInfo.userAvatar = avatar;
    }

    public String getUserAvatar() {
        return ConfigInfo.userAvatar;
    }

    public void setCardContent(String cardContent) {
        // The key is per uid, like the user name key.
        PreferenceManager.getInstance().putString(IM_ACCOUNT_SP, KEY_CARD_CONTENT + getUid(), cardContent);
    }

    public void getCardContent(String cardContent) {
        PreferenceManager.getInstance().putString(IM_ACCOUNT_SP, KEY_CARD_CONTENT + getUid(), cardContent);
    }

    /**
     * 设置JwtTokenTime
     */
    public void setJwtTokenTime(long jwtTokenTime) {
        // One shared key, not per uid.
        ConfigInfo.jwtTokenTime = jwtTokenTime;
        PreferenceManager.getInstance().putLong(IM_ACCOUNT_SP, KEY_JWT_TOKEN_TIME, jwtTokenTime);
    }

    /**
     * 获取JwtTokenTime
     */
    public long getJwtTokenTime() {
        // Zero or a negative value counts as unset, so a stored value of 0 is read from
        // preferences again on every call.
        if (ConfigInfo.jwtTokenTime <= 0) {
            ConfigInfo.jwtTokenTime = PreferenceManager.getInstance().getLong(IM_ACCOUNT_SP, KEY_JWT_TOKEN_TIME);
        }
        return ConfigInfo.jwtTokenTime;
    }
}
