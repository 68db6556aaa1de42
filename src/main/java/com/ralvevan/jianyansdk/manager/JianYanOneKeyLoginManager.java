/*
 * Runs one-key phone-number login as a single shared manager over three operator SDKs: CtAuth,
 * AuthnHelper and SDKManager with UiOauthManager. init posts a signed config request, and
 * configCallback stores the returned operator credentials and keys. checkOperator then starts all
 * three SDKs and reports success. jyLoginPre checks the device and routes by SIM operator code to
 * a pre-login method, whose results go into the LoginState cache and the JyLoginPreListener.
 * getPhoneCode routes the same way to a login method that reuses the cached pre-login or repeats
 * it, delivers the encrypted token JSON to OneKeyLoginListener and posts each outcome to a
 * submission endpoint. Every later call reads the fields set from config, so init must have
 * succeeded first.
 */
package com.ralvevan.jianyansdk.manager;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.ResultListener;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.ralvevan.jianyansdk.cache.LoginState;
import com.ralvevan.jianyansdk.network.ApiCallback;
import com.ralvevan.jianyansdk.network.HttpPoster;
import com.ralvevan.jianyansdk.network.RequestBuilder;
import com.ralvevan.jianyansdk.callback.JianYanOnRequireRefreshCallBack;
import com.ralvevan.jianyansdk.callback.JianYanRequireHandle;
import com.ralvevan.jianyansdk.utils.AuthPageLauncher;
import com.ralvevan.jianyansdk.utils.DeviceInfo;
import com.ralvevan.jianyansdk.utils.EncryptUtils;
import com.ralvevan.jianyansdk.utils.NetworkUtils;
import com.ralvevan.jianyansdk.utils.SignUtils;
import com.ralvevan.jianyansdk.utils.StringUtils;
import com.ralvevan.jianyansdk.utils.TimeUtils;
import com.sdk.base.api.CallBack;
import com.sdk.base.api.UiOauthListener;
import com.sdk.base.framework.bean.OauthResultMode;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.handler.UiHandler;
import com.sdk.mobile.manager.login.UiConfig;
import com.sdk.mobile.manager.login.cucc.UiOauthManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the config from init plus the state of the latest pre-login and login call. Each call to
 * jyLoginPre or getPhoneCode overwrites its listener, reqId, timeout and context, so callbacks of
 * an older call that is still running report to the newer listener and reqId.
 */
public class JianYanOneKeyLoginManager {
   /**
    * Set by init or setOnInitSDKListener. It receives 100100 on success, 100201 or 100301 when
    * config fails, and 102104 when the SIM operator code is not in any known group.
    */
   private  JianYanOneKeyLoginManager.InitSDKListener initListener;
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static JianYanOneKeyLoginManager instance;
    /**
     * Context from jyLoginPre. Pre-login uses it, and loginMobileAuth also uses it when it has to
     * create authnHelper itself.
     */
    private Context preLoginContext;
    /**
     * Context from getPhoneCode, used for the operator lookup and for opening the auth pages
     * during login.
     */
    private Context oneKeyContext;
    /**
     * Context from init, used to start the operator SDKs; the retried CtAuth pre-login in
     * loginTelecom also launches its auth page with it.
     */
    private Context initContext;
    private JianYanOneKeyLoginManager.OneKeyLoginListener oneKeyListener;
    private JyLoginPreListener preLoginListener;
    /**
     * Token taken from the last successful AuthnHelper loginAuth result.
     */
    private String token;
    /**
     * Auth-page handle from the most recent UiOauthManager callback. reportAccessToken uses it to
     * close that page when the operator is 2, and it stays null until such a callback has run.
     */
    private UiHandler uiHandler;
    /**
     * Pre-login cache. For CtAuth it keeps an expiry timestamp, number and access code; for
     * UiOauthManager it keeps an expiry timestamp and a state of "1" (usable) or "0" (used up or
     * failed).
     */
    private LoginState cache = new LoginState();
   /**
    * appId and appKey are set by init and included in every signed request; appKey is always the
    * last term of the sign string.
    */
   private String appId;
   private String appKey;
   private String sdkVersion;
   private boolean isNewSdk;
   /**
    * Set from config. reportAccessToken encrypts the token joined to reqKey with this key, and
    * AuthPageLauncher also receives it.
    */
   private String pubKey;
   /**
    * Set from config. It goes into every submission sign string and every params map, after the
    * "@" in the encrypted token, and into AuthPageLauncher.
    */
   private String reqKey;
   /**
    * The six operator credentials are filled by configCallback. All six, plus pubKey, must be
    * non-empty before checkOperator runs.
    */
   private String cmccAppId;
   private String cmccAppKey;
   private String cuccAppId;
   private String cuccAppKey;
   private String ctccAppId;
   private String ctccAppKey;
   /**
    * Read from the config fields ctccOutTime and cmccOutTime; optInt gives 0 when a field is
    * absent.
    */
   private long ctccTimeout;
   private long cmccTimeout;
   /**
    * Created in initOperatorSdk, or lazily by preLoginMobile or loginMobileAuth if init has not
    * reached that point.
    */
   private AuthnHelper authnHelper;
   /**
    * Seconds-style value from jyLoginPre, set to 8 when the caller passes 0 or less. It is
    * multiplied by 1000 for CtSetting and getPhoneInfo and passed unchanged to
    * UiOauthManager.login. It stays 0 until jyLoginPre has run, which matters for the retried
    * CtAuth pre-login in loginTelecom.
    */
   private int preLoginTimeout;
   /**
    * Timeout from getPhoneCode, set to 5 when the caller passes 0 or less; it is handed to
    * AuthPageLauncher.
    */
   private int oneKeyTimeout;
   /**
    * Request ids sent with the submissions. Pre-login reports use preLoginReqId, including the
    * CtAuth retry inside loginTelecom. Login reports, the UiOauthManager retry and
    * reportAccessToken use oneKeyReqId.
    */
   private String preLoginReqId;
   private String oneKeyReqId;
   /**
    * Raw expiredTime from the last CtAuth pre-login result. It is multiplied by 1000 before being
    * passed to TimeUtils.timestampAfter.
    */
   private int expiredTime;
   /**
    * Full-lifetime timestamps, computed next to the shorter expiry that is actually cached and
    * reported.
    */
   private String expireTimeText;
   private String cachedExpireTime;
    /**
     * Double-checked locking: only the first call, or the first of several racing calls, builds
     * the instance, and the lock is skipped once it exists.
     */
    public static JianYanOneKeyLoginManager getInstance() {
        if (instance == null) {
            synchronized(JianYanOneKeyLoginManager.class) {
                if (instance == null) {
                    instance = new JianYanOneKeyLoginManager();
                }
            }
        }

        return instance;
    }

    /**
     * Stores the credentials and listener, then either reports 100201 at once when there is no
     * network or asks for operator config. The outcome arrives asynchronously through
     * configCallback.
     */
    public void init(Context context, String appId, String appKey, InitSDKListener initSDKListener) {
        initContext=context;
        this.appId=appId;
        this.appKey=appKey;
        this.initListener = initSDKListener;
        Boolean aBoolean = NetworkUtils.isNetworkAvailable(initContext);
        if (NetworkUtils.isNetworkAvailable(initContext)) {
            // isResult 1 is both signed and sent in the params map, so the two must use the same
            // value.
            requestConfig(1);
        } else {
            initSDKListener.initSDK(100201, "无网络连接，初始化失败", "", "", false);
        }

    }

    /**
     * Signs the config request and posts it. When appId, appKey or the timestamp is empty,
     * paramsMap stays null and the post still goes out with that null map.
     */
    private void requestConfig(int isResult) {
        String timestamp = TimeUtils.currentTimestamp();
        // The sign string lists keys in alphabetical order with appkey appended last, for example
        // appid=A&isResult=1&sdkVersion=v1.5.4&timestamp=T&version=v1.2&appkey=K. Values are
        // joined raw, with no encoding.
        String sign = SignUtils.sign("appid=" + this.appId + "&isResult=" + isResult + "&sdkVersion=v1.5.4&timestamp=" + timestamp + "&version=v1.2&appkey=" + this.appKey);
        Map paramsMap = null;
        if (!StringUtils.isEmpty(this.appId) && !StringUtils.isEmpty(this.appKey) && !StringUtils.isEmpty(timestamp)) {
            paramsMap = RequestBuilder.getInstance().buildConfigParams(this.appId, isResult, timestamp, "v1.5.4", sign, "v1.2");
        }

        (new HttpPoster("https://onekey-api.example/api/config")).post(paramsMap, this.configCallback);
    }

    /**
     * Handles the config response. Success stores the operator credentials and moves on to
     * checkOperator; every failure ends in one initSDK call with a failure code, as long as a
     * listener is set.
     */
    ApiCallback configCallback = new ApiCallback() {
        @Override
        public void onFailure(String response) {
            // A transport failure reports 100301 with the raw response, which sets it apart from
            // the 100201 parse and content failures.
            if (initListener != null) {
                initListener.initSDK(100301, response, "", "", false);
            }

        }

        @Override
        public void onSuccess(String response) {
            try {
                if (!StringUtils.isEmpty(response)) {
                    JSONObject json = new JSONObject(response);
                    // Only code 1 counts as success; any other code passes the whole raw response
                    // to the listener as the message.
                    if (json.optInt("code") == 1) {
                        // getJSONObject throws JSONException when data is missing or is not an
                        // object. The catch below turns that into 100201 with the exception text.
                        JSONObject data = json.getJSONObject("data");
                        if (data == null) {
                            if (initListener == null) {
                                return;
                            }

                            initListener.initSDK(100201, response, "", "", false);
                            return;
                        }

                        cmccAppId = data.optString("cmccId");
                        cmccAppKey = data.optString("cmccKey");
                        cuccAppId = data.optString("cuccId");
                        cuccAppKey = data.optString("cuccKey");
                        ctccAppId = data.optString("ctccId");
                        ctccAppKey = data.optString("ctccKey");
                        pubKey = data.optString("pubKey");
                        reqKey = data.optString("reqKey");
                        // optInt and optBoolean return 0 and false for absent fields, so a partial
                        // config still gets through as long as the credential check below passes.
                        cmccTimeout = data.optInt("cmccOutTime");
                        ctccTimeout = data.optInt("ctccOutTime");
                        sdkVersion = data.optString("sdkVersion");
                        isNewSdk = data.optBoolean("isNewSdk");
                        // All six operator credentials and pubKey must be non-empty. reqKey and
                        // sdkVersion are not checked here.
                        if (!StringUtils.isEmpty(cmccAppId) && !StringUtils.isEmpty(cmccAppKey) && !StringUtils.isEmpty(ctccAppId) && !StringUtils.isEmpty(ctccAppKey) && !StringUtils.isEmpty(cuccAppId) && !StringUtils.isEmpty(cuccAppKey) && !StringUtils.isEmpty(pubKey)) {
                            checkOperator();
                            return;
                        }

                        if (initListener == null) {
                            return;
                        }

                        initListener.initSDK(100201, "运营商配置信息获取失败", "", "", false);
                        return;
                    }

                    if (initListener == null) {
                        return;
                    }

                    initListener.initSDK(100201, response, "", "", false);
                    return;
                }

                if (initListener == null) {
                    return;
                }

                initListener.initSDK(100201, "运营商配置信息获取失败", "", "", false);
                return;
            } catch (JSONException exception) {
                exception.printStackTrace();
                if (initListener != null) {
                    initListener.initSDK(100201, exception.toString(), "", "", false);
                }
            }

        }
    };

    /**
     * Matches the SIM operator code against three groups. Because every group calls the same
     * initOperatorSdk, the match only decides whether init continues or ends with 102104 (for
     * example "46099"). The sdkVersion and isNewSdk reported with 102104 are those already parsed
     * from config.
     */
    private void checkOperator() {
        // SIM operator codes of China Mobile, China Unicom and China Telecom
        String operator = DeviceInfo.getSimOperator(this.initContext);
        if (!operator.equals("46000") && !operator.equals("46002") && !operator.equals("46004") && !operator.equals("46007")) {
            if (!operator.equals("46001") && !operator.equals("46006") && !operator.equals("46009")) {
                if (!operator.equals("46003") && !operator.equals("46005") && !operator.equals("46011")) {
                    if (this.initListener != null) {
                        this.initListener.initSDK(102104, "不支持的运营商类型", "v1.5.4", this.sdkVersion, this.isNewSdk);
                    }
                } else {
                    this.initOperatorSdk();
                }
            } else {
                this.initOperatorSdk();
            }
        } else {
            this.initOperatorSdk();
        }

    }

    /**
     * Starts all three operator SDKs whatever the SIM operator is, then reports 100100 with the
     * config's sdkVersion and isNewSdk.
     */
    private void initOperatorSdk() {
        AuthnHelper.setDebugMode(true);
        this.authnHelper = AuthnHelper.getInstance(this.initContext);
        this.authnHelper.SMSAuthOn(false);
        // The configCallback check already guarantees both values are non-empty on the normal
        // path, so CtAuth is initialized whenever init gets this far.
        if (!StringUtils.isEmpty(this.ctccAppId) && !StringUtils.isEmpty(this.ctccAppKey)) {
            CtAuth.getInstance().init(this.initContext, this.ctccAppId, this.ctccAppKey, null);
        }
        SDKManager.setDebug(true);
        SDKManager.init(this.initContext, this.cuccAppId, this.cuccAppKey);
        // new Handler() binds to the Looper of the thread running this method, so that thread must
        // have one. The success report runs on it 100 later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (initListener != null) {
                    initListener.initSDK(100100, "SDK初始化完成", "v1.5.4", sdkVersion, isNewSdk);
                }
            }
        }, 100L);
    }

    /**
     * Responses from the three submission endpoints are ignored, so a failed submission never
     * changes what the listeners are told.
     */
    ApiCallback operatorCheckCallback = new ApiCallback() {
        @Override
        public void onFailure(String response) {
        }

        @Override
        public void onSuccess(String response) {
        }
    };
    ApiCallback preGetCallback = new ApiCallback() {
        @Override
        public void onFailure(String response) {
        }

        @Override
        public void onSuccess(String response) {
        }
    };
    ApiCallback cancelCallback = new ApiCallback() {
        @Override
        public void onFailure(String response) {
        }

        @Override
        public void onSuccess(String response) {
        }
    };

    /**
     * Replacing a listener also affects callbacks already in flight, because they read the field
     * when they fire rather than when the call began.
     */
    public void setOnInitSDKListener(InitSDKListener listener) {
        this.initListener = listener;
    }
    public void setOnOneKeyLoginListener(OneKeyLoginListener listener) {
        this.oneKeyListener = listener;
    }
    /**
     * Starts a login. SIM, mobile data and a manufacturer-plus-WiFi check are tested in that
     * order, giving 1008, 1007 or 1006. Otherwise the SIM operator decides the flow, and the
     * result arrives later through getPhoneCode: 200300 with the signed token JSON on success, or
     * an operator-specific failure code.
     */
    public void getPhoneCode(Context context, String reqId, int timeOut, OneKeyLoginListener listener) {
        oneKeyListener = listener;
        oneKeyReqId = reqId;
        oneKeyTimeout = timeOut;
        oneKeyContext = context;
        // Normalizes the timeout: 0 or -3 becomes 5, while 12 stays 12.
        oneKeyTimeout = StringUtils.isEmpty(String.valueOf(oneKeyTimeout)) || timeOut <= 0 ? 5 : timeOut;
        boolean isSimOk = NetworkUtils.hasSimCard(context);
        String manufacturer = Build.MANUFACTURER;
        if (isSimOk) {
            boolean isMobileDataOn = NetworkUtils.isMobileDataEnabled(context, null);
            if (isMobileDataOn) {
                // Build.MANUFACTURER is compared case-sensitively, and the check fails only when
                // WiFi is also on.
                boolean isOppoError = manufacturer.equals("OPPO") && NetworkUtils.isWifiEnabled(context);
                if (isOppoError) {
                    oneKeyListener.getPhoneCode(1006, "OPPO第一次使用移动网络需要用户授权，需要关闭WiFi");
                } else {
                    dispatchOneKeyLogin();
                }
            } else {
                oneKeyListener.getPhoneCode(1007, "请打开数据网络");
            }
        } else {
            oneKeyListener.getPhoneCode(1008, "未检测到SIM卡");
        }
        // The wrapped callback forwards status and result to whichever oneKeyListener is current
        // at the moment it fires.
        JianYanRequireHandle requireHandle = new JianYanRequireHandle(new JianYanOnRequireRefreshCallBack() {
            @Override
            public void OnRequire(int status, String result) {
                if(oneKeyListener!=null)
                    oneKeyListener.getPhoneCode(status,result);
            }
        });
    }
    /**
     * Uses the same code groups as checkOperator, but each group has its own flow: "46002" goes to
     * loginMobileAuth, "46006" to loginUnicom, "46011" to loginTelecom, and anything else gives
     * 102104.
     */
    private void dispatchOneKeyLogin() {
        String operator = DeviceInfo.getSimOperator(this.oneKeyContext);
        if (!operator.equals("46000") && !operator.equals("46002") && !operator.equals("46004") && !operator.equals("46007")) {
            if (!operator.equals("46001") && !operator.equals("46006") && !operator.equals("46009")) {
                if (!operator.equals("46003") && !operator.equals("46005") && !operator.equals("46011")) {
                    if (this.oneKeyListener != null) {
                        this.oneKeyListener.getPhoneCode(102104, "不支持的运营商类型");
                    }
                } else {
                    this.loginTelecom();
                }
            } else {
                this.loginUnicom();
            }
        } else {
            this.loginMobileAuth();
        }
    }
    /**
     * Opens the auth page straight away when the cached CtAuth pre-login has not expired and both
     * number and access code are present. Otherwise it repeats the pre-login first.
     */
    private void loginTelecom() {
        // An empty cached expiry is replaced by the current timestamp, and empty number or access
        // code become "", which forces the retry branch either way.
        String expireTime = this.cache.getTelecomExpireTime();
        if (StringUtils.isEmpty(expireTime)) {
            expireTime = TimeUtils.currentTimestamp();
        }

        String number = this.cache.getTelecomNumber();
        if (StringUtils.isEmpty(number)) {
            number = "";
        }

        String accessCode = this.cache.getTelecomAccessCode();
        if (StringUtils.isEmpty(accessCode)) {
            accessCode = "";
        }

        boolean isValid = TimeUtils.isNotExpired(expireTime);
        if (isValid && !StringUtils.isEmpty(number) && !StringUtils.isEmpty(accessCode)) {
            Log.i("电信预取号成功且未失效：", "调起授权页");
            // AuthPageLauncher gets the keys, reqId and timeout so the page it opens can carry on
            // the login.
            AuthPageLauncher.launch(this.oneKeyContext, this.appId, this.appKey, accessCode, number, this.pubKey, this.reqKey, this.oneKeyReqId, this.oneKeyTimeout);
        } else {
            Log.i("电信预取号失败或者失效：", "重新调用预取号");
            // The third CtSetting argument is preLoginTimeout * 1000; for example 8 gives 8000.
            CtSetting ctSetting = new CtSetting(0, 0, this.preLoginTimeout * 1000);
            CtAuth.getInstance().requestPreLogin(ctSetting, new ResultListener() {
                @Override
                public void onResult(String result) {
                    try {
                        if (!StringUtils.isEmpty(result)) {
                            JSONObject json = new JSONObject(result);
                            int resultCode = json.optInt("result");
                            String msg = json.optString("msg");
                            if (resultCode == 0) {
                                JSONObject data = json.getJSONObject("data");
                                if (data != null) {
                                    String number = data.optString("number");
                                    String accessCode = data.optString("accessCode");
                                    // This retry updates expiredTime but writes nothing into
                                    // cache, unlike preLoginTimestamp in preLoginTelecom. A later
                                    // call therefore checks whatever jyLoginPre stored last.
                                    expiredTime = data.optInt("expiredTime");
                                    TimeUtils.timestampAfter(expiredTime * 1000 - 300500);
                                    if (!StringUtils.isEmpty(number) && !StringUtils.isEmpty(accessCode)) {
                                        Log.i("电信重新预取号成功：", "调起授权页");
                                        // The report uses operator 3 and status 1 with the access
                                        // code as message, and is sent before the page opens.
                                        submitPreGet(resultCode, accessCode, 3, 1, preLoginReqId, json.toString());
                                        AuthPageLauncher.launch(initContext, appId, appKey, accessCode, number, pubKey, reqKey, oneKeyReqId, oneKeyTimeout);
                                    } else {
                                        Log.i("电信重新预取号失败：", json.toString());
                                        if (oneKeyListener != null) {
                                            oneKeyListener.getPhoneCode(100801, "电信再次预取号失败");
                                        }

                                        // A result code of 0 that lacks a number or access code is
                                        // still reported as status 0 with the operator's msg.
                                        submitPreGet(resultCode, msg, 3, 0, preLoginReqId, json.toString());
                                    }
                                } else {
                                    Log.i("电信重新预取号失败：", json.toString());
                                    if (oneKeyListener != null) {
                                        oneKeyListener.getPhoneCode(100801, "电信再次预取号失败");
                                    }

                                    submitPreGet(resultCode, msg, 3, 0, preLoginReqId, json.toString());
                                }
                            } else {
                                Log.i("电信重新预取号失败：", json.toString());
                                if (oneKeyListener != null) {
                                    oneKeyListener.getPhoneCode(100801, "电信再次预取号失败");
                                }

                                submitPreGet(resultCode, msg, 3, 0, preLoginReqId, json.toString());
                            }
                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }

                }
            });
        }

    }
    /**
     * Opens the UiOauthManager auth page directly when the cached pre-login state is "1" and not
     * yet expired. Otherwise it runs login(5, ...) first and opens the page only if that returns
     * code 0. Every failure reports 100300 or 100801 to oneKeyListener and posts a submission with
     * operator 2.
     */
    private void loginUnicom() {
        UiConfig uiConfig = new UiConfig();
        uiConfig.setAdapterSystemBar(true);
        uiConfig.setShowLoading(true);
        uiConfig.setStarMessage("正在登陆...");
        uiConfig.setShowProtocolBox(false);
        String expireTime = this.cache.getUnicomExpireTime();
        if (StringUtils.isEmpty(expireTime)) {
            expireTime = TimeUtils.currentTimestamp();
        }

        String preLoginState = this.cache.getUnicomPreLoginState();
        if (StringUtils.isEmpty(preLoginState)) {
            preLoginState = "0";
        }

        // An empty cached state counts as "0", so the fresh-pre-login branch is taken.
        if (TimeUtils.isNotExpired(expireTime) && preLoginState.equals("1")) {
            UiOauthManager.getInstance(this.oneKeyContext).openActivity(uiConfig, new UiOauthListener() {
                @Override
                public void onFailed(OauthResultMode responseMode, UiHandler uiHandler) {
                    // uiHandler must be stored before reportAccessToken runs, because that method
                    // closes the page through it.
                    JianYanOneKeyLoginManager.this.uiHandler = uiHandler;
                    // The cached pre-login is marked used on either outcome, so the next login
                    // repeats the pre-login.
                    JianYanOneKeyLoginManager.this.cache.setUnicomPreLoginState("0");
                    Log.i("联通获取token==========", "失败");
                    if (responseMode != null && responseMode.getObject() != null) {
                        String result = responseMode.getObject().toString();
                        if (JianYanOneKeyLoginManager.this.oneKeyListener != null) {
                            JianYanOneKeyLoginManager.this.oneKeyListener.getPhoneCode(100300, result);
                        }

                        JianYanOneKeyLoginManager.this.submitOperatorCheck(responseMode.getStatus(), responseMode.getMsg(), 2, 0, JianYanOneKeyLoginManager.this.oneKeyReqId, result);
                        Log.i("联通获取token===", responseMode.getMsg());
                    } else {
                        if (JianYanOneKeyLoginManager.this.oneKeyListener != null) {
                            JianYanOneKeyLoginManager.this.oneKeyListener.getPhoneCode(100300, "联通获取token失败");
                        }

                        JianYanOneKeyLoginManager.this.submitOperatorCheck(1, "联通获取token失败", 2, 0, JianYanOneKeyLoginManager.this.oneKeyReqId, "联通获取token失败");
                        Log.i("联通获取token===", "失败");
                    }

                }

                @Override
                public void onSuccess(OauthResultMode responseMode, UiHandler uiHandler) {
                    JianYanOneKeyLoginManager.this.uiHandler = uiHandler;
                    JianYanOneKeyLoginManager.this.cache.setUnicomPreLoginState("0");
                    String result;
                    if (responseMode != null && responseMode.getObject() != null) {
                        final int code = responseMode.getCode();
                        final String msg = responseMode.getMsg();
                        final int status = responseMode.getStatus();
                        result = responseMode.getObject().toString();
                        if (code == 0) {
                            try {
                                JSONObject json = new JSONObject(result);
                                String accessCode = json.optString("accessCode");
                                // The token is the access code with "&6" appended; for example
                                // "abc" becomes "abc&6".
                                String accessToken = accessCode + "&6";
                                // On success nothing else goes to oneKeyListener here:
                                // reportAccessToken delivers the 200300 result.
                                JianYanOneKeyLoginManager.this.reportAccessToken(2, accessToken);
                                JianYanOneKeyLoginManager.this.submitOperatorCheck(code, accessToken, 2, 1, JianYanOneKeyLoginManager.this.oneKeyReqId, result);
                                Log.i("联通获取token===", "成功");
                                return;
                            } catch (JSONException exception) {
                                exception.printStackTrace();
                                return;
                            }
                        } else {
                            if (JianYanOneKeyLoginManager.this.oneKeyListener != null) {
                                JianYanOneKeyLoginManager.this.oneKeyListener.getPhoneCode(100300, result);
                            }

                            JianYanOneKeyLoginManager.this.submitOperatorCheck(status, msg, 2, 0, JianYanOneKeyLoginManager.this.oneKeyReqId, result);
                        }
                    } else {
                        if (JianYanOneKeyLoginManager.this.oneKeyListener != null) {
                            JianYanOneKeyLoginManager.this.oneKeyListener.getPhoneCode(100300, "oauthResultMode为null");
                        }

                        JianYanOneKeyLoginManager.this.submitOperatorCheck(1, "oauthResultMode为null", 2, 0, JianYanOneKeyLoginManager.this.oneKeyReqId, "oauthResultMode为null");
                        result = "失败";
                    }

                    Log.i("联通获取token===", result);
                }
            });
        } else {
            // This pre-login uses the fixed timeout 5, not preLoginTimeout or oneKeyTimeout, and
            // it does not update the cache.
            UiOauthManager.getInstance(this.oneKeyContext).login(5, new CallBack() {
                @Override
                public void onSuccess(int code, final String result, int status, Object object, String operatorType) {
                    if (code == 0) {
                        Log.i("联通再次预取号成功", "成功");
                        // The page opened after a fresh pre-login handles its results the same way
                        // as the direct branch above: "&6" token, reportAccessToken, and 100300 on
                        // failure.
                        UiOauthManager.getInstance(JianYanOneKeyLoginManager.this.oneKeyContext).openActivity(uiConfig, new UiOauthListener() {
                            @Override
                            public void onSuccess(OauthResultMode oauthResultMode, UiHandler uiHandler) {
                                JianYanOneKeyLoginManager.this.uiHandler = uiHandler;
                                if (oauthResultMode != null && oauthResultMode.getObject() != null) {
                                    int code = oauthResultMode.getCode();
                                    String msg = oauthResultMode.getMsg();
                                    int status = oauthResultMode.getStatus();
                                    String result = oauthResultMode.getObject().toString();
                                    if (code == 0) {
                                        try {
                                            JSONObject json = new JSONObject(result);
                                            String accessCode = json.optString("accessCode");
                                            String accessToken = accessCode + "&6";
                                            JianYanOneKeyLoginManager.this.reportAccessToken(2, accessToken);
                                            JianYanOneKeyLoginManager.this.submitOperatorCheck(code, accessToken, 2, 1, JianYanOneKeyLoginManager.this.oneKeyReqId, result);
                                            Log.i("联通获取token===", "成功");
                                        } catch (JSONException exception) {
                                            exception.printStackTrace();
                                        }
                                    } else {
                                        if (JianYanOneKeyLoginManager.this.oneKeyListener != null) {
                                            JianYanOneKeyLoginManager.this.oneKeyListener.getPhoneCode(100300, result);
                                        }

                                        JianYanOneKeyLoginManager.this.submitOperatorCheck(status, msg, 2, 0, JianYanOneKeyLoginManager.this.oneKeyReqId, result);
                                        Log.i("联通获取token===", msg);
                                    }
                                } else {
                                    if (JianYanOneKeyLoginManager.this.oneKeyListener != null) {
                                        JianYanOneKeyLoginManager.this.oneKeyListener.getPhoneCode(100300, "oauthResultMode为null");
                                    }

                                    JianYanOneKeyLoginManager.this.submitOperatorCheck(1, "oauthResultMode为null", 2, 0, JianYanOneKeyLoginManager.this.oneKeyReqId, "oauthResultMode为null");
                                    Log.i("联通获取token===", "失败");
                                }

                            }

                            @Override
                            public void onFailed(OauthResultMode oauthResultMode, UiHandler uiHandler) {
                                JianYanOneKeyLoginManager.this.uiHandler = uiHandler;
                                if (oauthResultMode != null && oauthResultMode.getObject() != null) {
                                    String result = oauthResultMode.getObject().toString();
                                    if (JianYanOneKeyLoginManager.this.oneKeyListener != null) {
                                        JianYanOneKeyLoginManager.this.oneKeyListener.getPhoneCode(100300, result);
                                    }

                                    JianYanOneKeyLoginManager.this.submitOperatorCheck(oauthResultMode.getStatus(), oauthResultMode.getMsg(), 2, 0, JianYanOneKeyLoginManager.this.oneKeyReqId, result);
                                    Log.i("联通再次预取号失败", result);
                                } else {
                                    if (JianYanOneKeyLoginManager.this.oneKeyListener != null) {
                                        JianYanOneKeyLoginManager.this.oneKeyListener.getPhoneCode(100300, "联通获取token失败");
                                    }

                                    JianYanOneKeyLoginManager.this.submitOperatorCheck(1, "联通获取token失败", 2, 0, JianYanOneKeyLoginManager.this.oneKeyReqId, "联通获取token失败");
                                    Log.i("联通再次预取号失败", "联通获取token失败");
                                }

                            }
                        });
                    } else {
                        if (JianYanOneKeyLoginManager.this.oneKeyListener != null) {
                            JianYanOneKeyLoginManager.this.oneKeyListener.getPhoneCode(100801, "联通预取号失败");
                        }

                        // A failed pre-login here goes to submitPreGet with oneKeyReqId, because
                        // it happens inside a login call.
                        JianYanOneKeyLoginManager.this.submitPreGet(status, result, 2, 0, JianYanOneKeyLoginManager.this.oneKeyReqId, result);
                        Log.i("联通再次预取号失败", result);
                    }

                }

                @Override
                public void onFailed(int code, int status, String message) {
                    if (JianYanOneKeyLoginManager.this.oneKeyListener != null) {
                        JianYanOneKeyLoginManager.this.oneKeyListener.getPhoneCode(100801, message);
                    }

                    JianYanOneKeyLoginManager.this.submitPreGet(status, message, 2, 0, JianYanOneKeyLoginManager.this.oneKeyReqId, message);
                    Log.i("联通再次预取号失败", message);
                }
            });
        }

    }
    /**
     * Runs AuthnHelper.loginAuth with the cmcc credentials. It needs no cached state and makes no
     * pre-login check, so it goes straight to the operator's auth flow.
     */
    private void loginMobileAuth() {
        if (this.authnHelper == null) {
            AuthnHelper.setDebugMode(true);
            this.authnHelper = AuthnHelper.getInstance(this.preLoginContext);
            this.authnHelper.SMSAuthOn(false);
        }

        this.authnHelper.loginAuth(this.cmccAppId, this.cmccAppKey, new TokenListener() {
            @Override
            public void onGetTokenComplete(int originCode, JSONObject jsonObject) {
                // A null result object produces no listener call, no submission and no page close.
                if (jsonObject != null) {
                    int code = jsonObject.optInt("resultCode");
                    String result;
                    // The message is the first non-empty of desc, resultString and resultDesc; for
                    // example an empty desc and a resultString of "x" gives "x".
                    if (StringUtils.isEmpty(jsonObject.optString("desc"))) {
                        if (StringUtils.isEmpty(jsonObject.optString("resultString"))) {
                            if (StringUtils.isEmpty(jsonObject.optString("resultDesc"))) {
                                result = "";
                            } else {
                                result = jsonObject.optString("resultDesc");
                            }
                        } else {
                            result = jsonObject.optString("resultString");
                        }
                    } else {
                        result = jsonObject.optString("desc");
                    }

                    // The auth page is closed before the branches below, so it closes on success,
                    // cancel and failure alike.
                    authnHelper.quitAuthActivity();
                    // Success needs both a token key and result code 103000. A 103000 without a
                    // token falls into the failure branch.
                    if (jsonObject.has("token") && code == 103000) {
                        token = jsonObject.optString("token");
                        reportAccessToken(1, token);
                        submitOperatorCheck(code, token, 1, 1, oneKeyReqId, jsonObject.toString());
                        result = "成功";
                    } else if (code == 200020) {
                        if (oneKeyListener != null) {
                            oneKeyListener.getPhoneCode(100001, "移动取消登录");
                        }

                        submitCancelLogin(code, result, 1, 0, oneKeyReqId, jsonObject.toString());
                        result = "取消登录";
                    } else {
                        if (oneKeyListener != null) {
                            oneKeyListener.getPhoneCode(100500, "移动获取token失败");
                        }

                        submitOperatorCheck(code, result, 1, 0, oneKeyReqId, jsonObject.toString());
                        result = jsonObject.toString();
                    }

                    Log.i("移动获取token====", result);
                }

            }
        });
    }

   /**
    * Routes the pre-login by the same SIM code groups as dispatchOneKeyLogin. An unknown code
    * reports 102104 with an empty phoneNum and 0 expiry.
    */
   private void dispatchPreLogin() {
        String operator = DeviceInfo.getSimOperator(this.preLoginContext);
        if (!operator.equals("46000") && !operator.equals("46002") && !operator.equals("46004") && !operator.equals("46007")) {
            if (!operator.equals("46001") && !operator.equals("46006") && !operator.equals("46009")) {
                if (!operator.equals("46003") && !operator.equals("46005") && !operator.equals("46011")) {
                    if (preLoginListener != null) {
                        preLoginListener.loginPre(102104, "", 0, "不支持的运营商类型：未知运营商");
                    }
                } else {
                    preLoginTelecom();
                }
            } else {
                preLoginUnicom();
            }
        } else {
            preLoginMobile();
        }

    }

   /**
    * Requests a CtAuth pre-login and caches its number, access code and a shortened expiry for
    * loginTelecom. Every failure clears all three cached values so stale data cannot be reused.
    */
   private void preLoginTelecom() {
        CtSetting ctSetting = new CtSetting(0, 0, preLoginTimeout * 1000);
        CtAuth.getInstance().requestPreLogin(ctSetting, new ResultListener() {
            @Override
            public void onResult(String result) {
                try {
                    if (!StringUtils.isEmpty(result)) {
                        JSONObject json = new JSONObject(result);
                        int resultCode = json.optInt("result");
                        String msg = json.optString("msg");
                        if (resultCode == 0) {
                            JSONObject data = json.getJSONObject("data");
                            if (data != null) {
                                String number = data.optString("number");
                                String accessCode = data.optString("accessCode");
                                expiredTime = data.optInt("expiredTime");
                                // The cached and reported expiry is 180000 shorter than the full
                                // lifetime. For example an expiredTime of 3600 gives
                                // timestampAfter(3420000), while expireTimeText uses 3600000.
                                String expireTimeLong = TimeUtils.timestampAfter(expiredTime * 1000 - 180000);
                                expireTimeText = TimeUtils.timestampAfter(expiredTime * 1000);
                                // The values are cached before the emptiness check; the else
                                // branch right after clears them again.
                                cache.setTelecomExpireTime(expireTimeLong);
                                cache.setTelecomNumber(number);
                                cache.setTelecomAccessCode(accessCode);
                                if (!StringUtils.isEmpty(number) && !StringUtils.isEmpty(accessCode)) {
                                    Log.i("电信预取号成功===", "电信预取号成功");
                                    if (preLoginListener != null) {
                                        // On success phoneNum carries the shortened expiry
                                        // timestamp, and expired carries the raw expiredTime.
                                        preLoginListener.loginPre(100800, expireTimeLong, expiredTime, "电信预取号成功");
                                    }

                                    submitPreGet(resultCode, accessCode, 3, 1, preLoginReqId, json.toString());
                                } else {
                                    cache.setTelecomExpireTime("");
                                    cache.setTelecomNumber("");
                                    cache.setTelecomAccessCode("");
                                    Log.i("电信预取号失败：", json.toString());
                                    if (preLoginListener != null) {
                                        preLoginListener.loginPre(100801, "", 0, "电信预取号失败");
                                    }

                                    submitPreGet(resultCode, msg, 3, 0, preLoginReqId, json.toString());
                                }
                            } else {
                                cache.setTelecomExpireTime("");
                                cache.setTelecomNumber("");
                                cache.setTelecomAccessCode("");
                                Log.i("电信预取号失败：", json.toString());
                                if (preLoginListener != null) {
                                    preLoginListener.loginPre(100801, "", 0, "电信预取号失败");
                                }

                                submitPreGet(resultCode, msg, 3, 0, preLoginReqId, json.toString());
                            }
                        } else {
                            cache.setTelecomExpireTime("");
                            cache.setTelecomNumber("");
                            cache.setTelecomAccessCode("");
                            Log.i("电信预取号失败：", json.toString());
                            if (preLoginListener != null) {
                                preLoginListener.loginPre(100801, "", 0, "电信预取号失败");
                            }

                            submitPreGet(resultCode, msg, 3, 0, preLoginReqId, json.toString());
                        }
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }

            }
        });
    }

   /**
    * Runs the UiOauthManager pre-login and, on code 0, marks the cache usable with an expiry of
    * timestampAfter(1620000). That is 180000 shorter than the 1800000 reported as the expiry, the
    * same margin preLoginTelecom uses.
    */
   private void preLoginUnicom() {
        UiOauthManager.getInstance(this.preLoginContext).login(this.preLoginTimeout, new CallBack() {
            @Override
            public void onSuccess(int code, final String result, int status, Object object, String operatorType) {
                Log.i("联通预取号成功", "成功");
                if (code == 0) {
                    String expireTimeLong = TimeUtils.timestampAfter(1620000);
                    cachedExpireTime = TimeUtils.timestampAfter(1800000);
                    cache.setUnicomExpireTime(expireTimeLong);
                    cache.setUnicomPreLoginState("1");
                    if (preLoginListener != null) {
                        preLoginListener.loginPre(100800, expireTimeLong, 1800000, "联通预取号成功");
                    }

                    // operatorType from the callback is passed as the submission message.
                    submitPreGet(status, operatorType, 2, 1, preLoginReqId, "联通预取号成功");
                    Log.i("联通预取号成功===", "联通预取号成功");
                } else {
                    // Any failure sets the state to "0", so loginUnicom repeats the pre-login on
                    // its next call.
                    cache.setUnicomPreLoginState("0");
                    if (preLoginListener != null) {
                        preLoginListener.loginPre(100801, "", 0, "联通预取号失败");
                    }

                    submitPreGet(status, result, 2, 0, preLoginReqId, result);
                    Log.i("联通预取号失败===", result);
                }

            }

            @Override
            public void onFailed(int code, int status, String message) {
                cache.setUnicomPreLoginState("0");
                if (preLoginListener != null) {
                    preLoginListener.loginPre(100801, "", 0, "联通预取号失败");
                }

                submitPreGet(status, message, 2, 0, preLoginReqId, message);
                Log.i("联通预取号失败===", message);
            }
        });
    }

   /**
    * Runs AuthnHelper.getPhoneInfo and reports the outcome. Nothing goes into LoginState, because
    * loginMobileAuth does not read the cache.
    */
   private void preLoginMobile() {
        if (this.authnHelper == null) {
            AuthnHelper.setDebugMode(true);
            this.authnHelper = AuthnHelper.getInstance(this.preLoginContext);
            this.authnHelper.SMSAuthOn(false);
        }

        this.authnHelper.getPhoneInfo(this.cmccAppId, this.cmccAppKey, this.preLoginTimeout * 1000, new TokenListener() {
            @Override
            public void onGetTokenComplete(int originCode, JSONObject jsonObject) {
                if (jsonObject != null) {
                    int code = jsonObject.optInt("resultCode");
                    String result;

                    // The message is chosen the same way as in loginMobileAuth: the first
                    // non-empty of desc, resultString and resultDesc.
                    if (StringUtils.isEmpty(jsonObject.optString("desc"))) {
                        if (StringUtils.isEmpty(jsonObject.optString("resultString"))) {
                            if (StringUtils.isEmpty(jsonObject.optString("resultDesc"))) {
                                result = "";
                            } else {
                                result = jsonObject.optString("resultDesc");
                            }
                        } else {
                            result = jsonObject.optString("resultString");
                        }
                    } else {
                        result = jsonObject.optString("desc");
                    }

                    if (code == 103000) {
                        // On 103000 the listener gets timestampAfter(1800000) as phoneNum and 300
                        // as expired, whatever the operator returned.
                        String expireTime = TimeUtils.timestampAfter(1800000);
                        if (preLoginListener != null) {
                            preLoginListener.loginPre(100800, expireTime, 300, "移动预取号成功");
                        }

                        submitPreGet(code, result, 1, 1, preLoginReqId, jsonObject.toString());
                        Log.i("移动预取号====", "成功");
                    } else {
                        if (preLoginListener != null) {
                            preLoginListener.loginPre(100801, "", 0, "移动预取号失败");
                        }

                        submitPreGet(code, result, 1, 0, preLoginReqId, jsonObject.toString());
                        Log.i("移动预取号失败====", jsonObject.toString());
                    }
                }

            }
        });
    }

   /**
    * Encrypts the token joined to reqKey with pubKey; for example token "abc&6" and reqKey R
    * encrypt "abc&6@R". It then signs and packs the result into JSON and sends it to
    * oneKeyListener with 200300.
    */
   private void reportAccessToken(int operator, String accessToken) {
        String encryptedToken;
        try {
            encryptedToken = EncryptUtils.encrypt(accessToken + "@" + this.reqKey, this.pubKey);
        } catch (Exception exception) {
            exception.printStackTrace();
            // If encryption fails, string joining puts the text "null" into the sign string, and
            // JSONObject.put with a null value leaves accessToken out of the JSON.
            encryptedToken = null;
        }
        String timestamp = TimeUtils.currentTimestamp();
        String operators = String.valueOf(operator);
        // Sign keys are in alphabetical order with appkey last, built from the same values that go
        // into the JSON, and reqId is the login's oneKeyReqId.
        String sign = SignUtils.sign("accessToken=" + encryptedToken + "&appid=" + this.appId + "&operator=" + operators + "&reqId=" + this.oneKeyReqId + "&sdkVersion=v1.5.4&timestamp=" + timestamp + "&version=v1.2&appkey=" + this.appKey);
        JSONObject json = new JSONObject();
        try {
            json.put("appid", this.appId);
            json.put("accessToken", encryptedToken);
            json.put("operator", operators);
            json.put("timestamp", timestamp);
            json.put("sdkVersion", "v1.5.4");
            json.put("reqId", this.oneKeyReqId);
            json.put("version", "v1.2");
            json.put("sign", sign);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        String result = json.toString();
        // the Unicom auth page is closed here; other operators close their own page
        if (operator == 2) {
            // Operator 2 comes only from the UiOauthManager callbacks, which store uiHandler just
            // before calling here, so the handle is set on that path.
            this.uiHandler.disMiss();
            this.uiHandler.finish();
        }
        if (this.oneKeyListener != null) {
            this.oneKeyListener.getPhoneCode(200300, result);
        }
    }

   /**
    * Posts the result of a token attempt. From the call sites, operator 1 is the AuthnHelper path,
    * 2 is UiOauthManager and 3 is CtAuth; status 1 means success and 0 means failure.
    */
   private void submitOperatorCheck(final int resultCode, final String message, final int operator, final int status, final String reqId, final String remark) {
        String timestamp = TimeUtils.currentTimestamp();
        String osName = DeviceInfo.getOsName();
        String osVersion = DeviceInfo.getOsVersion();
        String operators = String.valueOf(operator);
        // message and remark are joined into the sign string unencoded and in alphabetical key
        // order with appkey last. A remark holding raw JSON appears there exactly as it is.
        String sign = SignUtils.sign("appid=" + this.appId + "&message=" + message + "&operator=" + operators + "&osName=" + osName + "&osVersion=" + osVersion + "&remark=" + remark + "&reqId=" + reqId + "&reqKey=" + this.reqKey + "&resultCode=" + resultCode + "&sdkVersion=v1.5.4&status=" + status + "&timestamp=" + timestamp + "&version=v1.2&appkey=" + this.appKey);
        Map paramsMap = null;
        if (!StringUtils.isEmpty(this.appId) && !StringUtils.isEmpty(this.appKey) && !StringUtils.isEmpty(timestamp)) {
            paramsMap = RequestBuilder.getInstance().buildSubmitParams(this.appId, "v1.5.4", osVersion, operators, timestamp, message, sign, this.reqKey, String.valueOf(resultCode), osName, String.valueOf(status), reqId, remark, "v1.2");
        }

        (new HttpPoster("https://onekey-api.example/api/operatorCheckSubmit")).post(paramsMap, this.operatorCheckCallback);
    }


   /**
    * Same fields, signing and params as submitOperatorCheck, but posted to the pre-login endpoint;
    * both pre-login paths and the login retries use it.
    */
   private void submitPreGet(final int resultCode, final String message, final int operator, final int status, final String reqId, final String remark) {
        String timestamp = TimeUtils.currentTimestamp();
        String osName = DeviceInfo.getOsName();
        String osVersion = DeviceInfo.getOsVersion();
        String operators = String.valueOf(operator);
        String paramString = "appid=" + this.appId + "&message=" + message + "&operator=" + operators + "&osName=" + osName + "&osVersion=" + osVersion + "&remark=" + remark + "&reqId=" + reqId + "&reqKey=" + this.reqKey + "&resultCode=" + resultCode + "&sdkVersion=v1.5.4&status=" + status + "&timestamp=" + timestamp + "&version=v1.2&appkey=" + this.appKey;
        String sign = SignUtils.sign("appid=" + this.appId + "&message=" + message + "&operator=" + operators + "&osName=" + osName + "&osVersion=" + osVersion + "&remark=" + remark + "&reqId=" + reqId + "&reqKey=" + this.reqKey + "&resultCode=" + resultCode + "&sdkVersion=v1.5.4&status=" + status + "&timestamp=" + timestamp + "&version=v1.2&appkey=" + this.appKey);
        Map paramsMap = null;
        if (!StringUtils.isEmpty(this.appId) && !StringUtils.isEmpty(this.appKey) && !StringUtils.isEmpty(timestamp)) {
            paramsMap = RequestBuilder.getInstance().buildSubmitParams(this.appId, "v1.5.4", osVersion, operators, timestamp, message, sign, this.reqKey, String.valueOf(resultCode), osName, String.valueOf(status), reqId, remark, "v1.2");
        }

        (new HttpPoster("https://onekey-api.example/api/operatorPreGetSubmit")).post(paramsMap, this.preGetCallback);
    }
    /**
     * Same fields and signing, sent to the cancel endpoint. Only the 200020 branch of
     * loginMobileAuth calls it.
     */
    private void submitCancelLogin(final int resultCode, final String message, final int operator, final int status,  final String reqId, final String remark) {
        String timestamp = TimeUtils.currentTimestamp();
        String osName = DeviceInfo.getOsName();
        String osVersion = DeviceInfo.getOsVersion();
        String operators = String.valueOf(operator);
        String sign = SignUtils.sign("appid=" + this.appId + "&message=" + message + "&operator=" + operators + "&osName=" + osName + "&osVersion=" + osVersion + "&remark=" + remark + "&reqId=" + reqId + "&reqKey=" + this.reqKey + "&resultCode=" + resultCode + "&sdkVersion=v1.5.4&status=" + status + "&timestamp=" + timestamp + "&version=v1.2&appkey=" + this.appKey);
        Map paramsMap = null;
        if (!StringUtils.isEmpty(this.appId) && !StringUtils.isEmpty(this.appKey) && !StringUtils.isEmpty(timestamp)) {
            paramsMap = RequestBuilder.getInstance().buildSubmitParams(this.appId, "v1.5.4", osVersion, operators, timestamp, message, sign, this.reqKey, String.valueOf(resultCode), osName, String.valueOf(status), reqId, remark, "v1.2");
        }

        (new HttpPoster("https://onekey-api.example/api/cancelLoginSubmit")).post(paramsMap, this.cancelCallback);
    }
    /**
     * Starts a pre-login. SIM, mobile data and a manufacturer-plus-WiFi check are tested in that
     * order, giving 100501, 100401 or 100601, and each is skipped when no listener is set.
     * Otherwise dispatchPreLogin runs, and its result arrives later as 100800 with an expiry, or
     * 100801.
     */
    public void jyLoginPre(Context context, String reqId, int timeOut, JyLoginPreListener listener) {
        preLoginListener = listener;
        preLoginReqId = reqId;
        preLoginTimeout = timeOut;
        preLoginContext = context;
        // Normalizes the timeout: 0 becomes 8, while 15 stays 15.
        preLoginTimeout = StringUtils.isEmpty(String.valueOf(preLoginTimeout)) || timeOut <= 0 ? 8 : timeOut;
        boolean isSimOk = NetworkUtils.hasSimCard(preLoginContext);
        String manufacturer = Build.MANUFACTURER;
        if (isSimOk) {
            boolean isMobileDataOn = NetworkUtils.isMobileDataEnabled(preLoginContext, null);
            if (isMobileDataOn) {
                boolean isOppo = manufacturer.equals("OPPO") && NetworkUtils.isWifiEnabled(preLoginContext);
                if (isOppo) {
                    if (preLoginListener == null) {
                        return;
                    }
                    preLoginListener.loginPre(100601, "", 0, "机型OPPO，网络状态：WiFi+数据流量双开");
                } else {
                    dispatchPreLogin();
                }
            } else {
                if (preLoginListener == null) {
                    return;
                }

                preLoginListener.loginPre(100401, "", 0, "移动网络未开启，请打开数据网络");
            }
        } else {
            if (preLoginListener == null) {
                return;
            }

            preLoginListener.loginPre(100501, "", 0, "未检测到SIM卡");
        }

    }
    public void setOnJyLoginPreListener(JyLoginPreListener listener) {
        preLoginListener = listener;
    }
    /**
     * Carries the init outcome code and message. versionName and sdkVersion are empty on config
     * failures and filled once the SIM operator check has run.
     */
    public interface InitSDKListener {
         void initSDK(int code, String result,String versionName,String sdkVersion,boolean isNewSdk);
    }
    /**
     * Carries login progress and results: device-check codes, operator failure codes, 100001 for
     * cancel, and 200300 with the signed token JSON.
     */
    public interface OneKeyLoginListener {
         void getPhoneCode(int code, String result);
    }
    /**
     * phoneNum holds the expiry timestamp on success and "" on failure; expired holds the operator
     * lifetime value, or 0 on failure.
     */
    public interface JyLoginPreListener {
         void loginPre(int code, String phoneNum, int expired, String msg);
    }
}
