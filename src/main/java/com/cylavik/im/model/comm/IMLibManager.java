/*
 * Process-wide holder for the IM library's account and session state, reached through getInstance,
 * that wires startup, storage and authentication around MarsManager. init must run first: it
 * stores the Application, publishes app id and debug flag through GlobalProvider, initialises
 * PreferenceManager and MarsManager, and builds the kickout parser. Account fields live in static
 * ConfigInfo fields and are mirrored into PreferenceManager under the _IM_ACCOUNT_SP_ file, with
 * getters reloading empty values from there. startAuth gathers uid, app id, token, a fresh trace
 * salt and device extras into the MarsManager auth task.
 */
package com.cylavik.im.model.comm;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.cylavik.im.MarsManager;
import com.cylavik.im.model.comm.longlink.KickoutMessageParser;
import com.cylavik.im.model.local.sharedpreferences.PreferenceManager;
import com.cylavik.im.model.local.util.RSAUtils;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.util.GlobalProvider;
import com.cylavik.im.wrapper.util.MsgSecretUtils;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.tencent.mars.app.AppLogic;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.network.PhoneInfoHelper;

/**
 * 有几个参数在Manager外部设置
 * 1.uid
 * 2.appId
 * 3.token
 */
public class IMLibManager {
    /**
     * Set only by init, before anything else there, because setAppId and setDebugMode hand it to
     * GlobalProvider.
     */
    private Application mApplication;
    /**
     * Regenerated by every startAuth and shared with MsgSecretUtils; getTraceId prefixes it to
     * each id.
     */
    private String mTraceSalt;
    private KickoutListener mKickoutListener;
    /**
     * Kept apart from mKickoutListener so both receive each kickout; this custom one is called
     * first.
     */
    private KickoutListener mCustomKickoutListener;
    private KickoutMessageParser mKickoutMessageParser;

    private int mUserType;

    private int appId;
    private int businessLine;
    private boolean isSupportRtc;
    private boolean mDebugMode;

    public static IMLibManager getInstance() {
        return IMLibManagerHolder.sInstance;
    }

    public int getUserType() {
        return mUserType;
    }

    public void setUserType(int userType) {
        mUserType = userType;
    }

    private void initKickout() {
        // A new parser is built on each init; its callback fans a kickout out to whichever
        // listeners are set when it fires, so listeners registered later still receive it.
        mKickoutMessageParser = new KickoutMessageParser(new KickoutListener() {
            @Override
            public void kickout(int reason, String desc) {
                if (null != mCustomKickoutListener) {
                    mCustomKickoutListener.kickout(reason, desc);
                }
                if (null != mKickoutListener) {
                    mKickoutListener.kickout(reason, desc);
                }
            }
        });
    }

    public void checkLongLinkConnected() {
        MarsManager.checkLongLinkConnected();
    }

    public int getAppId() {
        return appId;
    }

    public Application getApplication() {
        return mApplication;
    }

    public int getBusinessLine() {
        return businessLine;
    }

    public String getJwtToken() {
        // The token key ends with the current uid, so setUid must have run before setJwtToken for
        // the token to be found here; once ConfigInfo.jwtToken is non-empty it is returned without
        // reading storage again.
        if (TextUtils.isEmpty(ConfigInfo.jwtToken)) {
            ConfigInfo.jwtToken = PreferenceManager.getInstance().getString("_IM_ACCOUNT_SP_", "key_jwt_token_" + getUid());
        }
        return ConfigInfo.jwtToken;
    }

    public long getJwtTokenTime() {
        // Zero or negative counts as not loaded, so storage is read whenever the cached value is
        // not positive.
        if (ConfigInfo.jwtTokenTime <= 0) {
            ConfigInfo.jwtTokenTime = PreferenceManager.getInstance().getLong("_IM_ACCOUNT_SP_", "key_jwt_token_time");
        }
        return ConfigInfo.jwtTokenTime;
    }

    public String getTraceId(String uuid) {
        return mTraceSalt + uuid;
    }

    public long getUid() {
        // ConfigInfo keeps the uid as a string; an empty one is refilled from the stored long, and
        // the result is parsed back to a long on every call.
        if (TextUtils.isEmpty(ConfigInfo.uid)) {
            ConfigInfo.uid = String.valueOf(PreferenceManager.getInstance().getLong("_IM_ACCOUNT_SP_", "key_uid"));
        }
        return TypeConvert.parseLong(ConfigInfo.uid);
    }

    public String getUserAvatar() {
        return ConfigInfo.userAvatar;
    }

    public String getUserName() {
        if (TextUtils.isEmpty(ConfigInfo.userName)) {
            ConfigInfo.userName = PreferenceManager.getInstance().getString("_IM_ACCOUNT_SP_", "key_user_name_" + getUid());
        }
        return ConfigInfo.userName;
    }

    /**
     * 初始化IM库
     *
     * @param application application
     */
    public void init(Application application, int appId, int businessLine, boolean isDebug, boolean isSupportXLog
                     , boolean isSupportRtc, boolean noSupportRtc) {
        // Assigned before setAppId and setDebugMode, which both write through mApplication.
        mApplication = application;
        this.businessLine = businessLine;
        PhoneInfoHelper.init(mApplication);
        setAppId(appId);
        setDebugMode(isDebug);
        PreferenceManager.init(application);
        if (isSupportXLog) {
            CommonUtils.getInstance().initXLog(mApplication, isDebug);
        }
        // isSupportRtc is taken only when noSupportRtc is false; otherwise the field keeps its
        // current value, false on a fresh instance.
        if (!noSupportRtc) {
            this.isSupportRtc = isSupportRtc;
        }
        // MarsManager is initialised before the kickout parser exists, so the kickout listener
        // setters must come after init to pass MarsManager a non-null parser.
        initMars(application);
        initKickout();
    }

    public void initMars(Context context) {
        MarsManager.init(context, Looper.getMainLooper(), null, ConfigInfo.accountInfo);
    }

    public boolean isDebugMode() {
        return mDebugMode;
    }

    /**
     * Matches this pid and the package name against the running processes; a secondary process of
     * the same package has a different process name, so it returns false.
     */
    public boolean isMainProcess(Application application) {
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = application.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public boolean isSupportRtc() {
        return isSupportRtc;
    }

    public void marsStart() {
        MarsManager.startMars();
        checkLongLinkConnected();
    }

    public void marsStop() {
        MarsManager.stopMars();
    }

    public void setAccountUid(long uid) {
        if (null != ConfigInfo.accountInfo) {
            ConfigInfo.accountInfo.uin = uid;
        }
    }

    public void setAppId(int appId) {
        this.appId = appId;
        GlobalProvider.put(mApplication, "app_id", appId);
    }

    public void setCustomKickoutListener(KickoutListener kickoutListener) {
        // Both listener setters register the same parser with MarsManager; the listener itself is
        // only stored here and called from the parser's callback.
        MarsManager.setKickoutParser(mKickoutMessageParser);
        mCustomKickoutListener = kickoutListener;
    }

    public void setJwtToken(String jwtToken) {
        PreferenceManager.getInstance().putString("_IM_ACCOUNT_SP_", "key_jwt_token_" + getUid(), jwtToken);
        ConfigInfo.jwtToken = jwtToken;
    }

    public void setJwtTokenTime(long jwtTokenTime) {
        ConfigInfo.jwtTokenTime = jwtTokenTime;
        PreferenceManager.getInstance().putLong("_IM_ACCOUNT_SP_", "key_jwt_token_time", jwtTokenTime);
    }

    public void setKickoutListener(KickoutListener kickoutListener) {
        MarsManager.setKickoutParser(mKickoutMessageParser);
        mKickoutListener = kickoutListener;
    }

    public void setUid(long uid) {
        PreferenceManager.getInstance().putLong("_IM_ACCOUNT_SP_", "key_uid", uid);
        ConfigInfo.uid = String.valueOf(uid);
    }

    public void setUserAvatar(String userAvatar) {
        ConfigInfo.userAvatar = userAvatar;
    }

    public void setUserName(String userName) {
        // Stored under a uid-suffixed key, so the uid must already be set, just as for the token.
        PreferenceManager.getInstance().putString("_IM_ACCOUNT_SP_", "key_user_name_" + getUid(), userName);
        ConfigInfo.userName = userName;
    }

    public void shutdown() {
        MarsManager.shutdown();
    }

    public void start() {
        MarsManager.start();
    }

    public void startAuth(boolean supportRsa, final ITaskCallBack taskCallback) {
        // Reloads uid and token from storage if either cached value is empty, so auth can run
        // after a process restart without the caller setting them again.
        validateAccountInfo();
        // A new 32-character hex salt for each auth: a random UUID with its four dashes removed.
        mTraceSalt = UUID.randomUUID().toString().replaceAll("-", "");
        // Copies the uid into ConfigInfo.accountInfo, the object handed to MarsManager in
        // initMars, before the auth task is sent.
        setAccountUid(getUid());
        MsgSecretUtils.getInstance().setTraceSalt(mTraceSalt);
        MarsManager.sendAuthTask(taskCallback, String.valueOf(getUid()), "" + getInstance().getAppId(),
                getJwtToken(), "2.0.0.0", RSAUtils.getInstance().getRsaAlgorithm(supportRsa),
                PhoneUtils.getInstance().getPlatformSystemInfo(mApplication),
                mTraceSalt, "", 0, 1, 0, getAuthExtra());
    }

    public void updateAccountInfo() {
        // Each getter refills from storage only when its cached value is empty, so otherwise this
        // writes back the value already held.
        ConfigInfo.uid = String.valueOf(getUid());
        ConfigInfo.jwtToken = getJwtToken();
    }

    /**
     * Builds {"deviceId": <id>}; on a JSON error it prints the stack trace and returns an empty
     * string.
     */
    private String getAuthExtra() {
        try {
            JSONObject object = new JSONObject();
            String deviceId = DeviceInfoUtils.getDeviceId(mApplication);
            object.put("deviceId", deviceId);
            String extra = object.toString();
            Log.i("auth_extra", "extra:" + extra);
            return extra;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void setDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
        if(debugMode){
            GlobalProvider.put(mApplication, "is_debug", "true");
        } else {
            GlobalProvider.put(mApplication, "is_debug", "false");
        }
    }

    private void validateAccountInfo() {
        // Either value being empty triggers a reload of both.
        if (TextUtils.isEmpty(ConfigInfo.uid) || TextUtils.isEmpty(ConfigInfo.jwtToken)) {
            updateAccountInfo();
        }
    }

    /**
     * The holder class defers creating the singleton until getInstance first loads it, and class
     * initialisation makes that creation happen once across threads.
     */
    private static class IMLibManagerHolder {
        private static IMLibManager sInstance = new IMLibManager();
    }
}
