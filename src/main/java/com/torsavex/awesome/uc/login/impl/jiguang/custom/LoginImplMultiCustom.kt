/*
 * Runs one-key phone-number login over two suppliers, Mob's FlyVerify (type 6) and Jiguang's
 * JVerification (type 7), and picks one of them for each login request. initialize loads the
 * preferred supplier from shared preferences and starts both SDKs. Each SDK prefetches a number
 * into mobPhoneNumber or jgPhoneNumber and tracks its progress in a 2001/2002/2003 status,
 * retrying after failures and after connectivity changes. login picks the preferred supplier when
 * it holds a number, picks the other supplier only for the A/B experiment group, and otherwise
 * falls back to normal login. The chosen request sets activeSupplierType, which routes later UI
 * events to that supplier's handler. The handler's auth token is then exchanged with the backend
 * through quickLogin, and the flow ends in reset().
 */
package com.torsavex.awesome.uc.login.impl.jiguang.custom

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.lifecycle.Observer
import cn.fly.verify.FlyVerify
import cn.fly.verify.common.callback.OperationCallback
import cn.fly.verify.common.exception.VerifyException
import cn.fly.verify.pure.entity.PreVerifyResult
import cn.fly.verify.pure.entity.VerifyResult
import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.torsavex.awesome.uc.HttpResult
import com.torsavex.awesome.uc.LogHelper
import com.torsavex.awesome.uc.Login
import com.torsavex.awesome.uc.Network
import com.torsavex.awesome.uc.Request
import com.torsavex.awesome.uc.Response
import com.torsavex.awesome.uc.UserCenter
import com.torsavex.awesome.uc.Utils
import com.mob.MobSDK
import com.mob.tools.utils.DH
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import org.json.JSONObject

class LoginImplMultiCustom : Login() {
    /**
     * Read from the JPUSH_APPKEY manifest meta-data by loadJgAppKey and sent with each Jiguang
     * token exchange. It stays null if the package lookup fails.
     */
    private var jgAppKey: String? = null

    // 6: Mob, 7: 极光
    private var activeSupplierType = 0

    /**
     * Set when a one-key page is shown and cleared by reset(). The page_open event reports the
     * time elapsed since this value.
     */
    @Volatile
    private var loginPageShowTime: Long = 0

    /**
     * Start of the carrier auth step, shared by both suppliers. The two auth result handlers
     * subtract it to get the interval they report.
     */
    @Volatile
    private var authStartTime: Long = 0

    /**
     * Mob app key from manifest meta-data, with MobSDK.getAppkey() as the fallback. It is sent
     * together with mobStoryValue in every Mob token exchange.
     */
    private var mobAppKey: String? = null
    private var mobStoryValue: String? = null

    /**
     * Set just before the backend quickLogin call, so the user-info handlers can report how long
     * the exchange took.
     */
    @Volatile
    private var requestStartTime: Long = 0

    // 6: Mob, 7: 极光
    private var quickLoginType = 0
    /**
     * Jiguang's operator id (1–3 via carrierTypeByAbbr). It is 0 until a prefetch returns a known
     * carrier abbreviation. A later prefetch that returns an unknown abbreviation leaves the
     * earlier value in place.
     */
    private var operatorType = 0
    private lateinit var context: Context
    /**
     * Number from the last successful Jiguang prefetch. A non-empty value is what makes Jiguang
     * eligible in login, supportQuickLogin, startPreferredLogin and getOperatorAndPhone. It is
     * cleared after a failed Jiguang login.
     */
    private var jgPhoneNumber: String? = null
    /**
     * Number from the last successful Mob prefetch. It plays the same role for Mob that
     * jgPhoneNumber plays for Jiguang and is cleared after a failed Mob login.
     */
    private var mobPhoneNumber: String? = null
    /**
     * Mob's operator id, mapped through carrierTypeByCode. It plays the role that operatorType has
     * for Jiguang.
     */
    private var mobOperatorType = 0

    /**
     * Start of JVerificationInterface.init, used to compute the init interval logged and reported
     * in handleJgInitResult.
     */
    @Volatile
    private var initStartTime: Long = 0
    private var mobInitStartTime: Long = 0
    /**
     * Count of Jiguang prefetch failures so far. handleJgPreLoginResult uses it both to space
     * retries and to bound them. Nothing in this class lowers it.
     */
    private var jgRetryCount = 0
    /**
     * Queued tasks. preFetchNumRunnable restarts both prefetches and is posted by the network
     * receiver; the other two restart one supplier each. Keeping them as fields lets
     * removeCallbacks and hasCallbacks find the same instance that was posted.
     */
    private val preFetchNumRunnable = PreFetchNumRunnable()
    private val jgPreFetchNumRunnable = JGPreFetchNumRunnable()
    private val mobPreFetchNumRunnable = MOBPreFetchNumRunnable()
    private var mobRetryCount = 0

    /**
     * Holds -1 before initJg, 1001 while JVerificationInterface.init is pending, 1002 after
     * success and 1003 after failure. sendJgRequest opens no page while it is 1001.
     */
    @Volatile
    private var jgInitStatus = -1
    /**
     * Both suppliers use the same prefetch states: 0 means never started, 2001 a request in
     * flight, 2002 success and 2003 failure. startJgPreLogin and startMobPreLogin send no new
     * request while the status is 2001.
     */
    private var mobPrefetchStatus = 0

    @Volatile
    private var jgPrefetchStatus = 0
    private var loginType = "multi"

    /**
     * Holds -1 until the first Mob prefetch result arrives. The prefetch_num event uses it to
     * decide whether a successful number is older than five minutes.
     */
    private var mobPreLoginResultTime: Long = -1

    /**
     * Jiguang counterpart of mobPreLoginResultTime, written on every Jiguang prefetch result,
     * whether it succeeded or failed.
     */
    @Volatile
    private var jgPreLoginResultTime: Long = -1

    @Volatile
    private var jgPreLoginStartTime: Long = 0
    private var mobPreLoginStartTime: Long = 0
    /**
     * Key into UserCenter's A/B test map. A Boolean true there puts the user in the experiment
     * group, which lets login fall back to the non-preferred supplier. Any other value, or a
     * missing map, counts as false.
     */
    private val abTestKey = "one_key_login_ab"

    /**
     * Posted when only the Mob prefetch should run again: after a Mob failure, for a stale number,
     * or when sendMobRequest finds Mob unusable.
     */
    private inner class MOBPreFetchNumRunnable : Runnable {
        override fun run() {
            LogHelper.debug("单独初始化MOB")
            startMobPreLogin()
        }
    }

    /**
     * Jiguang counterpart of MOBPreFetchNumRunnable. It is also run directly, without posting,
     * once Jiguang init succeeds.
     */
    private inner class JGPreFetchNumRunnable : Runnable {
        override fun run() {
            LogHelper.debug("单独初始化极光")
            startJgPreLogin()
        }
    }

    /**
     * Restarts both suppliers' prefetches and is posted by the network-change receiver. Each start
     * method applies its own login check and in-flight check.
     */
    private inner class PreFetchNumRunnable : Runnable {
        override fun run() {
            startMobPreLogin()
            startJgPreLogin()
        }
    }

    /**
     * Fills jgAppKey from the application's manifest meta-data. A failed package lookup is
     * swallowed and leaves the field unchanged.
     */
    private fun loadJgAppKey(context: Context) {
        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            jgAppKey = ai.metaData.getString("JPUSH_APPKEY")
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

    /**
     * Fills mobAppKey and mobStoryValue from manifest meta-data. When the package lookup fails, it
     * falls back to the Mob SDK's own app key.
     */
    private fun loadMobAppKey(context: Context) {
        try {
            val ai = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            mobAppKey = ai.metaData.getString("custom-AppKey")
            mobStoryValue = ai.metaData.getString("KEY_STORY_VALUE")
        } catch (e: PackageManager.NameNotFoundException) {
            mobAppKey = MobSDK.getAppkey()
        }
    }

    /**
     * Exchanges a Jiguang login token for user info with the backend, tagged as supplier 7 with
     * the Jiguang app key and operator id; the Mob-only slots are null. The reply reaches
     * handleJgUserInfoResult through JgUserInfoCallback.
     */
    private fun requestJgUserInfo(token: String, operator: Int) {
        val observer =
            Observer { result: HttpResult<UserCenter.UserInfo> ->
                handleJgUserInfoResult(
                    result
                )
            }
        reportEvent(22500, "jgc")
        Network.getInstance().quickLogin(
            null,
            null,
            UserCenter.getInstance().getConfig().getAppId(),
            7,
            jgAppKey,
            operator,
            token,
            null,
            null,
            null
        ).enqueue(JgUserInfoCallback(observer))
    }

    /**
     * Finishes a Jiguang login. On code 0 it stores the user, notifies UserCenter, sends 22501 and
     * then 10000, and tags login_type as half_direct for dialog UIs or full_direct otherwise. Any
     * other code sends 22502 with the code prefixed by "login" (code 5 gives "login5") and runs
     * resetJgLoginAfterDelay 50 ms later.
     */
    private fun handleJgUserInfoResult(result: HttpResult<UserCenter.UserInfo>) {
        val executionTime = System.currentTimeMillis() - requestStartTime
        LogHelper.debug("getJGUserInfo result, code=" + result.code + ", msg=" + result.message)
        if (result.code == 0) {
            UserCenter.getInstance().setUserInfo(result.data)
            UserCenter.getInstance().notifyLoginSuccess(result.data)
            reportEvent(22501, "jgc", "executionTime", executionTime)
            sendResponse(22501)
            val extra = Response.Extra("0", "")
            val extraMap = HashMap<Any, Any>()
            if (loginRequest != null && loginRequest!!.isDialogUi) {
                extraMap["login_type"] = "half_direct"
            } else {
                extraMap["login_type"] = "full_direct"
            }
            extra.params = extraMap
            sendResponseWithExtra(
                10000,
                extra
            )
            reset()
        } else {
            reportEvent(
                22502, "jgc", "code", result.code, "msg", (result.message ?: ""),
                "executionTime", executionTime
            )
            sendResponseWithExtra(
                22502,
                Response.Extra(
                    "login" + result.code,
                    result.message ?: ""
                )
            )
            Utils.postDelayed({ resetJgLoginAfterDelay() }, 50L)
        }
    }

    /**
     * Runs after a failed token exchange. It drops the phone from the pending request and switches
     * to normal login, unless only quick login is allowed or a login page is already on top. It
     * clears the Jiguang number, so Jiguang is not picked again until a new prefetch succeeds.
     */
    private fun resetJgLoginAfterDelay() {
        if (loginRequest != null && !loginRequest!!.isOnlyQuickLogin && !isLoginPageShowing()) {
            loginRequest?.phone = null
            super.switchLoginMode("normal")
        }
        jgPhoneNumber = null
        reset()
    }

    /**
     * Mob counterpart of requestJgUserInfo. It sends supplier 6 with the Mob app key, the carrier
     * opToken, the SDK version, the second token and the story value, and the reply reaches
     * handleMobUserInfoResult.
     */
    private fun requestMobUserInfo(opToken: String, operator: Int, token: String) {
        val observer =
            Observer { result: HttpResult<UserCenter.UserInfo> ->
                handleMobUserInfoResult(
                    result
                )
            }
        reportEvent(22500, "mob")
        Network.getInstance().quickLogin(
            null,
            null,
            UserCenter.getInstance().getConfig().getAppId(),
            6,
            mobAppKey,
            operator,
            opToken,
            mobSdkVersion,
            token,
            mobStoryValue
        )
            .enqueue(MobUserInfoCallback(observer))
    }

    /**
     * Handles outcomes the same way as handleJgUserInfoResult, with events tagged "mob" and
     * resetMobLoginAfterDelay run on failure.
     */
    private fun handleMobUserInfoResult(result: HttpResult<UserCenter.UserInfo>) {
        val executionTime = System.currentTimeMillis() - requestStartTime
        LogHelper.debug("getMobUserInfo result, code=" + result.code + ", msg=" + result.message)
        if (result.code == 0) {
            UserCenter.getInstance().setUserInfo(result.data)
            UserCenter.getInstance().notifyLoginSuccess(result.data)
            reportEvent(22501, "mob", "executionTime", executionTime)
            sendResponse(22501)
            val extra = Response.Extra("0", "")
            val extraMap = HashMap<Any, Any>()
            if (loginRequest != null && loginRequest!!.isDialogUi) {
                extraMap["login_type"] = "half_direct"
            } else {
                extraMap["login_type"] = "full_direct"
            }
            extra.params = extraMap
            sendResponseWithExtra(
                10000,
                extra
            )
            reset()
        } else {
            reportEvent(
                22502, "mob", "code", result.code, "msg", (result.message ?: ""),
                "executionTime", executionTime
            )
            sendResponseWithExtra(
                22502,
                Response.Extra(
                    "login" + result.code,
                    result.message ?: ""
                )
            )
            Utils.postDelayed({ resetMobLoginAfterDelay() }, 50L)
        }
    }

    /**
     * Mob counterpart of resetJgLoginAfterDelay. It clears mobPhoneNumber, so Mob stays ineligible
     * until it prefetches a number again.
     */
    private fun resetMobLoginAfterDelay() {
        if (loginRequest != null && !loginRequest!!.isOnlyQuickLogin && !isLoginPageShowing()) {
            loginRequest?.phone = null
            super.switchLoginMode("normal")
        }
        mobPhoneNumber = null
        reset()
    }

    override val type: String
        get() = "multi"

    /**
     * Routes UI events to the supplier last chosen by sendJgRequest or sendMobRequest. While
     * activeSupplierType is still 0, only the base class handles them.
     */
    override fun <T> onEvent(event: String, data: T?) {
        super.onEvent(event, data)
        if (activeSupplierType == 7) {
            handleJgEvent(event, data)
        } else if (activeSupplierType == 6) {
            handleMobEvent(event, data)
        }
    }

    /**
     * Starts both prefetches. Each start method returns early when the user is logged in or its
     * own request is already in flight.
     */
    override fun prefetch() {
        LogHelper.debug("同时初始化MOB,极光")
        startMobPreLogin()
        startJgPreLogin()
    }

    val mobSdkVersion: String
        get() {
            return MobSDK.SDK_VERSION_NAME
        }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun isSupportQuickLogin(): Boolean {
        return supportQuickLogin()
    }

    /**
     * Reports whether one-key login can go ahead, based on quickLoginType and the experiment flag.
     * For example, quickLoginType 7 outside the experiment group needs Jiguang initialised,
     * verification enabled and a Jiguang number. Inside the group it instead checks for a SIM,
     * mobile data and a Mob number. For type 6 the two branches swap, and any other type gives
     * false.
     */
    fun supportQuickLogin(): Boolean {
        val alreadyExpGroup: Boolean? = UserCenter.getInstance().getAbTestMap()?.get(abTestKey) as? Boolean ?: false
        LogHelper.debug("supportQuickLogin 优先使用: $quickLoginType , 是否实验组: $alreadyExpGroup")
        if (quickLoginType == 6) {
            return if (alreadyExpGroup == false) {
                isJgNetworkReady && !TextUtils.isEmpty(mobPhoneNumber)
            } else {
                JVerificationInterface.isInitSuccess()
                    && JVerificationInterface.checkVerifyEnable(context)
                    && !TextUtils.isEmpty(jgPhoneNumber)
            }
        }
        if (quickLoginType == 7) {
            return if (alreadyExpGroup == false) {
                JVerificationInterface.isInitSuccess()
                    && JVerificationInterface.checkVerifyEnable(context)
                    && !TextUtils.isEmpty(jgPhoneNumber)
            } else {
                isJgNetworkReady && !TextUtils.isEmpty(mobPhoneNumber)
            }
        }
        return false
    }

    /**
     * Sets context first, because loadJgPreferences, initMob and initJg all read it. A fresh
     * sessionId is created here, and each guarded Mob prefetch in startMobPreLogin replaces it.
     */
    override fun initialize(application: Application) {
        context = application
        sessionId = UUID.randomUUID().toString()
        loadJgPreferences()
        initMob()
        initJg(application)
    }

    /**
     * Configures JVerification: collection auth, debug mode, then setSecureControl twice, with the
     * config's first and then its second value. It then starts async init, keeping jgInitStatus at
     * 1001 until handleJgInitResult runs. It also registers a connectivity receiver, in addition
     * to the one initMob registers.
     */
    fun initJg(application: Application) {
        LogHelper.debug("初始化极光")
        loadJgAppKey(context)
        JCollectionAuth.setAuth(application, true)
        JVerificationInterface.setDebugMode(UserCenter.isDebug)
        JVerificationInterface.setSecureControl(
            context,
            UserCenter.getInstance().getConfig().getSecureControl()
        )
        JVerificationInterface.setSecureControl(
            context,
            UserCenter.getInstance().getConfig().getSecondSecureControl()
        )
        initStartTime = System.currentTimeMillis()
        reportEvent(22100, "jgc")
        jgInitStatus = 1001
        JVerificationInterface.init(application) { code, msg -> onJgInitResult(code, msg) }
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(NetworkChangeBroadcast(), filter)
    }

    /**
     * On a connectivity change with an active network, retries prefetching when the Jiguang
     * prefetch failed, or succeeded without a number. On API 29+ it skips this when
     * preFetchNumRunnable is already queued on the main handler. Because initMob and initJg each
     * register an instance, one broadcast reaches two receivers.
     */
    private inner class NetworkChangeBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogHelper.debug("NetworkChange")
            val connectivityManager = context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null) {
                if (Build.VERSION.SDK_INT >= 29) {
                    if (!Utils.getMainHandler().hasCallbacks(preFetchNumRunnable)) {
                        retryPreFetchIfNeeded()
                    }
                } else {
                    retryPreFetchIfNeeded()
                }
            }
        }

        /**
         * Checks only the Jiguang status, yet the queued runnable restarts the prefetches of both
         * suppliers.
         */
        fun retryPreFetchIfNeeded() {
            if (jgPrefetchStatus == 2003) {
                Utils.postDelayed(preFetchNumRunnable, 100L)
            } else if (jgPrefetchStatus == 2002
                && TextUtils.isEmpty(jgPhoneNumber)
            ) {
                Utils.postDelayed(preFetchNumRunnable, 100L)
            }
        }
    }

    private fun onJgInitResult(code: Int, msg: String) {
        handleJgInitResult(code, msg)
    }

    /**
     * Init code 8000 is treated as success: the status becomes 1002 and the Jiguang prefetch
     * starts at once on the calling thread. Any other code sets 1003 and starts no prefetch.
     */
    private fun handleJgInitResult(code: Int, msg: String) {
        val interval = System.currentTimeMillis() - initStartTime
        val result = String.format(
            Locale.getDefault(),
            "handleInitResult: code is %d, msg is %s, interval is %d", code, msg, interval
        )
        LogHelper.debug(result)
        if (code == 8000) {
            reportEvent(22101, "jgc", "executionTime", interval)
            jgInitStatus = 1002
            jgPreFetchNumRunnable.run()
        } else {
            reportEvent(22102, "jgc", "executionTime", interval, "code", code, "msg", msg)
            jgInitStatus = 1003
        }
    }

    /**
     * Starts a Jiguang prefetch unless the user is already logged in or a prefetch is in flight
     * (2001). The status is set to 2001 before the call, so a second trigger that arrives before
     * the callback does nothing. The SDK's cached pre-login result is cleared first, and the
     * request uses a 10000 timeout.
     */
    private fun startJgPreLogin() {
        reportEvent(
            22204, "jgc", "statusPrefetch", jgPrefetchStatus, "isLogin",
            UserCenter.getInstance().isLogin()
        )
        if (!UserCenter.getInstance().isLogin() && jgPrefetchStatus != 2001) {
            val sendResult = String.format(
                Locale.getDefault(),
                "send pre login: retryCount is %d, statusPrefetch is %d",
                jgRetryCount, jgPrefetchStatus
            )
            LogHelper.debug(sendResult)
            jgPrefetchStatus = 2001
            reportEvent(22200, "jgc", "retryCount", jgRetryCount)
            jgPreLoginStartTime = System.currentTimeMillis()
            JVerificationInterface.clearPreLoginCache(context)
            JVerificationInterface.preLogin(
                context,
                10000
            ) { code, content, operator, securityNum, operatorReturn ->
                onJgPreLoginResult(
                    code,
                    content,
                    operator,
                    securityNum,
                    operatorReturn
                )
            }
        }
    }

    private fun onJgPreLoginResult(
        code: Int,
        content: String?,
        operator: String?,
        securityNum: String?,
        operatorReturn: JSONObject?
    ) {
        handleJgPreLoginResult(code, content, operator, securityNum, operatorReturn)
    }

    private fun handleJgPreLoginResult(
        code: Int,
        content: String?,
        operator: String?,
        securityNum: String?,
        operatorReturn: JSONObject?
    ) {
        // Records when the result came back for the five-minute staleness check in handleJgEvent,
        // then branches on code 7000.
        val interval = System.currentTimeMillis() - jgPreLoginStartTime
        jgPreLoginResultTime = System.currentTimeMillis()
        val result = String.format(
            Locale.getDefault(),
            "handlePreLogin: code is %d, content is %s, operator is %s, securityNum is %s, interval is %d",
            code,
            content,
            operator,
            securityNum,
            interval
        )
        LogHelper.debug(result)
        // On success, sets status 2002, stores the number and maps the operator from its
        // abbreviation ("CU" gives 2). A login that was waiting for the prefetch then gets its
        // page through launchLoginPageIfReady.
        if (code == 7000) {
            LogHelper.debug("极光预取号成功")
            jgPrefetchStatus = 2002
            reportEvent(22201, "jgc", "executionTime", interval, "retryCount", jgRetryCount)
            jgPhoneNumber = securityNum
            if (carrierTypeByAbbr.containsKey(operator)) {
                operatorType = carrierTypeByAbbr[operator] ?: 0
            }
            launchLoginPageIfReady()
        } else {
            // On failure, sets status 2003. A pending login that allows other methods, with no
            // login page on top, is moved to normal login.
            LogHelper.debug("极光预取号失败")
            jgPrefetchStatus = 2003
            reportEvent(
                22202,
                "jgc",
                "executionTime",
                interval,
                "code",
                code,
                "content",
                (content ?: ""),
                "retryCount",
                jgRetryCount,
                "operatorReturn",
                operatorReturn
            )
            if (loginRequest != null && !loginRequest!!.isOnlyQuickLogin && !isLoginPageShowing()) {
                reportEvent(22211, "jgc")
                LogHelper.debug("极光预取号失败，但是需要登录，调用普通登录")
                super.switchLoginMode("normal")
            }
            reset()
            // Retries with a growing delay. The check uses the count before the increment, so
            // failures with counts 0 to 5 schedule retries after 10 s, 20 s and so on up to 60 s,
            // and the seventh failure schedules none.
            if (jgRetryCount++ <= 5) {
                Utils.postDelayed(jgPreFetchNumRunnable, jgRetryCount * 10000L)
            }
        }
    }

    /**
     * Handles the user closing the Jiguang page: sends 22301 and then 10001, then resets.
     */
    private fun cancelJgLogin() {
        LogHelper.debug("jiguang login request cancel")
        reportEvent(22301, "jgc")
        sendResponse(22301)
        sendResponse(10001)
        reset()
    }

    /**
     * Called 50 ms after a failed Jiguang auth. It applies the same fallback as
     * resetJgLoginAfterDelay, including clearing jgPhoneNumber.
     */
    private fun resetJgLoginAfterRequestFailure() {
        if (loginRequest != null && !loginRequest!!.isOnlyQuickLogin && !isLoginPageShowing()) {
            loginRequest?.phone = null
            super.switchLoginMode("normal")
        }
        jgPhoneNumber = null
        reset()
    }

    /**
     * First Mob prefetch, started from initMob. Unlike startMobPreLogin, it checks neither the
     * login state nor an in-flight request, and it keeps the current sessionId. Only a non-null
     * result or exception reaches handleMobPreLoginResult. Success is passed in as code 7000, so
     * both suppliers share the same success check.
     */
    private fun startMobPreFetch() {
        reportEvent(
            22204, "mob", "statusPrefetch", mobPrefetchStatus, "isLogin",
            UserCenter.getInstance().isLogin()
        )
        val sendResult = String.format(
            Locale.getDefault(),
            "mobFirstPre send pre login: retryCount is %d, statusPrefetch is %d",
            mobRetryCount, mobPrefetchStatus
        )
        LogHelper.debug(sendResult)
        mobPrefetchStatus = 2001
        reportEvent(22200, "mob", "retryCount", mobRetryCount)
        mobPreLoginStartTime = System.currentTimeMillis()

        FlyVerify.preVerify(
            object : OperationCallback<PreVerifyResult>() {
                override fun onComplete(result: PreVerifyResult?) {
                    result?.let { data ->
                        handleMobPreLoginResult(
                            7000,
                            "",
                            data.operator,
                            data.securityPhone,
                            JSONObject()
                        )
                    }

                }

                // Failures pass the SDK's code and message, plus its extraDesc under "extra" in
                // the JSON, which is then reported with the 22202 event.
                override fun onFailure(throwable: VerifyException?) {
                    throwable?.let {
                        handleMobPreLoginResult(
                            it.code,
                            it.message,
                            "",
                            "",
                            JSONObject().also { obj ->
                                obj.put("extra", throwable.extraDesc)
                            }
                        )
                    }
                }
            }, true
        )
    }

    /**
     * Mob counterpart of handleJgPreLoginResult, with the same status values, fallback and retry
     * schedule. The difference is that the operator is mapped through carrierTypeByCode ("CMCC"
     * gives 1) into mobOperatorType.
     */
    private fun handleMobPreLoginResult(
        code: Int,
        content: String?,
        operator: String?,
        securityNum: String?,
        operatorReturn: JSONObject?
    ) {
        val interval = System.currentTimeMillis() - mobPreLoginStartTime
        mobPreLoginResultTime = System.currentTimeMillis()
        val result = String.format(
            Locale.getDefault(),
            "handleMobPreLogin: code is %d, content is %s, operator is %s, securityNum is %s, interval is %d",
            code,
            content,
            operator,
            securityNum,
            interval
        )
        LogHelper.debug(result)
        if (code == 7000) {
            LogHelper.debug("mob预取号成功")
            mobPrefetchStatus = 2002
            reportEvent(22201, "mob", "executionTime", interval, "retryCount", mobRetryCount)
            mobPhoneNumber = securityNum
            if (carrierTypeByCode.containsKey(operator)) {
                mobOperatorType = carrierTypeByCode[operator] ?: 0
            }
            launchLoginPageIfReady()
        } else {
            LogHelper.debug("mob预取号失败")
            mobPrefetchStatus = 2003
            reportEvent(
                22202,
                "mob",
                "executionTime",
                interval,
                "code",
                code,
                "content",
                (content ?: ""),
                "retryCount",
                mobRetryCount,
                "operatorReturn",
                operatorReturn
            )
            if (loginRequest != null && !loginRequest!!.isOnlyQuickLogin && !isLoginPageShowing()) {
                LogHelper.debug("mob预取号失败，但是需要登录，调用普通登录")
                reportEvent(22211, "mob")
                super.switchLoginMode("normal")
            }
            reset()
            // Same bound as for Jiguang, counted with mobRetryCount: at most six retries, spaced
            // 10 s to 60 s apart.
            if (mobRetryCount++ <= 5) {
                Utils.postDelayed(mobPreFetchNumRunnable, mobRetryCount * 10000L)
            }
        }
    }

    /**
     * Mob close handler. It sends the same responses as cancelJgLogin, with the event tagged
     * "mob".
     */
    private fun cancelMobLogin() {
        LogHelper.debug("jiguang login request cancel")
        reportEvent(22301, "mob")
        sendResponse(22301)
        sendResponse(10001)
        reset()
    }

    private fun resetMobLoginAfterRequestFailure() {
        if (loginRequest != null && !loginRequest!!.isOnlyQuickLogin && !isLoginPageShowing()) {
            loginRequest?.phone = null
            super.switchLoginMode("normal")
        }
        mobPhoneNumber = null
        reset()
    }

    /**
     * Reads the preferred supplier (6 for Mob, 7 for Jiguang) from default shared preferences and
     * defaults to Mob when the value is unset. The stored experiment-group string is only logged;
     * the experiment flag used elsewhere comes from the A/B map.
     */
    fun loadJgPreferences() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        quickLoginType =
            preferences.getInt(
                "key_quick_login_type",
                6
            )
        val loginExpGroup = preferences.getString("key_login_type_expgroup", "") ?: ""
        LogHelper.debug(
            "初始化供应商类型，优先使用供应商类型："
                    + (if (quickLoginType == 6) "mob" else "极光")
                    + " 当前登录类型分组："
                    + loginExpGroup
        )
    }

    /**
     * Sets up FlyVerify with the policy grant and a 10000 pre-verify timeout, registers a
     * connectivity receiver and starts the first Mob prefetch immediately. Because initialize
     * calls this before initJg, Mob prefetching starts before Jiguang init is even requested.
     */
    fun initMob() {
        LogHelper.debug("初始化Mob")
        loadMobAppKey(context)
        mobInitStartTime = System.currentTimeMillis()
        reportEvent(22100, "mob")
        FlyVerify.submitPolicyGrantResult(true)
        FlyVerify.setPreVerifyTimeout(10000L)
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(NetworkChangeBroadcast(), filter)
        startMobPreFetch()
    }

    /**
     * Returns the operator id and number used to prefill the normal login page, using the same
     * preference rules as login. For example, quickLoginType 6 with no Mob number, the experiment
     * flag on and a Jiguang number returns (operatorType, jgPhoneNumber). With nothing usable, it
     * returns (0, "").
     */
    fun getOperatorAndPhone(): Pair<Int, String> {
        var phoneCorrect = ""
        var operatorCorrect = 0
        val alreadyExpGroup: Boolean? = UserCenter.getInstance().getAbTestMap()?.get(abTestKey) as? Boolean ?: false
        LogHelper.debug("getOperatorAndPhoneNum :$quickLoginType , 是否实验组: $alreadyExpGroup")

        if (quickLoginType == 6) {
            if (!TextUtils.isEmpty(mobPhoneNumber)) {
                operatorCorrect = mobOperatorType
                phoneCorrect = mobPhoneNumber ?: ""
                LogHelper.debug("getOperatorAndPhoneNum mob取到了手机号，手机号：$phoneCorrect 运营商$operatorCorrect")
            } else if (alreadyExpGroup == true) {
                if (!TextUtils.isEmpty(jgPhoneNumber)) {
                    operatorCorrect = operatorType
                    phoneCorrect = jgPhoneNumber ?: ""
                    LogHelper.debug("getOperatorAndPhoneNum  Mob没取到手机号，但是在C组 ")
                }
            }
        }
        if (quickLoginType == 7) {
            if (!TextUtils.isEmpty(jgPhoneNumber)) {
                operatorCorrect = operatorType
                phoneCorrect = jgPhoneNumber ?: ""
                LogHelper.debug("getOperatorAndPhoneNum 极光取到了手机号，手机号：$phoneCorrect 运营商$mobOperatorType")
            } else if (alreadyExpGroup == true) {
                if (!TextUtils.isEmpty(mobPhoneNumber)) {
                    operatorCorrect = mobOperatorType
                    phoneCorrect = mobPhoneNumber ?: ""
                    LogHelper.debug("getOperatorAndPhoneNum 极光没取到手机号，运营商$operatorCorrect")
                }
            }
        }
        return Pair(operatorCorrect, phoneCorrect)
    }


    /**
     * Guarded Mob prefetch, used by retries and by prefetch(). It skips when the user is logged in
     * or a request is in flight, and it starts a new sessionId for each request it sends.
     */
    private fun startMobPreLogin() {
        reportEvent(
            22204, "mob", "statusPrefetch", mobPrefetchStatus, "isLogin",
            UserCenter.getInstance().isLogin()
        )

        if (!UserCenter.getInstance().isLogin() && mobPrefetchStatus != 2001) {
            val sendResult = String.format(
                Locale.getDefault(),
                "send pre login: retryCount is %d, statusPrefetch is %d",
                mobRetryCount, mobPrefetchStatus
            )
            LogHelper.debug(sendResult)
            sessionId = UUID.randomUUID().toString()
            mobPrefetchStatus = 2001
            reportEvent(22200, "mob", "retryCount", mobRetryCount)
            mobPreLoginStartTime = System.currentTimeMillis()
            FlyVerify.preVerify(
                object : OperationCallback<PreVerifyResult>() {
                    override fun onComplete(result: PreVerifyResult?) {
                        result?.let { data ->
                            handleMobPreLoginResult(
                                7000,
                                "",
                                data.operator,
                                data.securityPhone,
                                JSONObject()
                            )
                        }

                    }

                    override fun onFailure(throwable: VerifyException?) {
                        throwable?.let {
                            handleMobPreLoginResult(
                                it.code,
                                it.message,
                                "",
                                "",
                                JSONObject().also { obj ->
                                    obj.put("extra", throwable.extraDesc)
                                }
                            )
                        }
                    }
                }, true
            )
        }
    }

    /**
     * Handles UI events while Jiguang is the active supplier.
     */
    fun <T> handleJgEvent(event: String, data: T?) {
        LogHelper.debug("handleJGEvent event: $event, data: $data")
        when (event) {
            "prefetch_num" -> {
                // For prefetch_num, a successful number older than five minutes (300000 ms) is
                // fetched again. A result time of -1, meaning no result yet, never qualifies.
                val time = (System.currentTimeMillis() - jgPreLoginResultTime).toInt()
                if (jgPrefetchStatus == 2002) {
                    if (jgPreLoginResultTime > 0 && time > 5 * 60 * 1000) {
                        Utils.post(jgPreFetchNumRunnable)
                    }
                }
            }

            "quick_login_auth" -> {
                // For quick_login_auth, asks JVerification for a login token with a 10000 timeout.
                // handleJgRequestResult only logs the operator returned here; the backend call
                // uses operatorType from the prefetch.
                reportEvent(22400, "jgc")
                sendProgress(22400)
                authStartTime = System.currentTimeMillis()
                JVerificationInterface.loginAuth(
                    context,
                    10000
                ) { code, content, operator, operatorReturn ->
                    onJgLoginAuthResult(
                        code,
                        content,
                        operator,
                        operatorReturn
                    )
                }
            }

            "cancel" -> {
                LogHelper.debug("jiguang login click close")
                cancelJgLogin()
            }

            "click_privacy_un_checked" -> {
                sendProgressWithExtra(22311, Response.Extra("is_check", "0"))
            }

            "send_response_immediately" -> {
                // The payload must be an Int; any other type makes the cast throw.
                sendResponse(data as Int)
            }

            "click_privacy_checked" -> {
                sendProgressWithExtra(22311, Response.Extra("is_check", "1"))
            }

            "page_open" -> {
                reportEvent(
                    22303,
                    "jgc",
                    "executionTime",
                    System.currentTimeMillis() - loginPageShowTime
                )
                sendProgress(22303)
            }
        }
    }

    private fun onJgLoginAuthResult(
        code: Int,
        content: String?,
        operator: String?,
        operatorReturn: JSONObject?
    ) {
        handleJgRequestResult(code, content, operator)
    }

    /**
     * Code 6000 means success: the token in content is exchanged with the backend together with
     * the prefetch operator id. Any other code sends 22402, removes any queued Jiguang prefetch
     * retry and, 50 ms later, falls back through resetJgLoginAfterRequestFailure.
     */
    private fun handleJgRequestResult(code: Int, content: String?, operator: String?) {
        val interval = System.currentTimeMillis() - authStartTime
        val result = String.format(
            Locale.getDefault(),
            "handleJGRequestResult code is %d, token is %s, operator is %s, interval is %d",
            code,
            // 成功时 content 为登录 token，不写入日志
            if (code == 6000) "***" else content,
            operator,
            interval
        )
        LogHelper.debug(result)
        if (code == 6000) {
            reportEvent(22401, "jgc", "executionTime", interval)
            requestStartTime = System.currentTimeMillis()
            requestJgUserInfo(content!!, operatorType)
        } else {
            reportEvent(
                22402, "jgc", "executionTime", interval, "code", code, "msg", (content ?: "")
            )
            sendResponse(22402)
            Utils.getMainHandler().removeCallbacks(jgPreFetchNumRunnable)
            Utils.postDelayed({ resetJgLoginAfterRequestFailure() }, 50L)
        }
    }

    /**
     * Mob version of handleJgEvent: the same events and responses, using FlyVerify and the Mob
     * fields.
     */
    fun <T> handleMobEvent(event: String, data: T?) {
        LogHelper.debug("handleMobEvent event: $event, data: $data")
        when (event) {
            "prefetch_num" -> {
                val nowTime = System.currentTimeMillis()
                val mobPreLoginResultTimeTemp = mobPreLoginResultTime
                if (mobPrefetchStatus == 2002) {
                    if (mobPreLoginResultTimeTemp > 0 && ((nowTime - mobPreLoginResultTimeTemp).toInt()) > 5 * 60 * 1000) {
                        Utils.post(mobPreFetchNumRunnable)
                    }
                }
            }

            "quick_login_auth" -> {
                reportEvent(22400, "mob")
                sendProgress(22400)
                authStartTime = System.currentTimeMillis()
                // FlyVerify success is converted to code 6000 with opToken, operator and token. On
                // failure, the exception's code is passed, with its message in the opToken slot.
                // This lets handleMobRequestResult branch the same way the Jiguang path does.
                FlyVerify.verify(
                    object : OperationCallback<VerifyResult>() {
                        override fun onComplete(data: VerifyResult?) {
                            data?.let { value ->
                                val opToken = value.opToken
                                val operator = value.operator
                                val token = value.token
                                handleMobRequestResult(6000, opToken, operator, token)
                            }
                        }

                        override fun onFailure(verifyException: VerifyException?) {
                            verifyException?.let { value ->
                                val code = value.code
                                val message = value.message
                                handleMobRequestResult(code, message ?: "", "", "")
                            }
                        }
                    }
                )
            }

            "cancel" -> {
                LogHelper.debug("jiguang login click close")
                cancelMobLogin()
            }

            "click_privacy_un_checked" -> {
                sendProgressWithExtra(22311, Response.Extra("is_check", "0"))
            }

            "send_response_immediately" -> {
                sendResponse(data as Int)
            }

            "click_privacy_checked" -> {
                sendProgressWithExtra(22311, Response.Extra("is_check", "1"))
            }

            "page_open" -> {
                reportEvent(
                    22303, "mob",
                    "executionTime", System.currentTimeMillis() - loginPageShowTime
                )
                sendProgress(22303)
            }
        }
    }

    /**
     * Shared result path for Mob verification. On 6000, the opToken and token go to the backend
     * together with mobOperatorType. Otherwise, the message carried in optoken is reported, any
     * queued Mob prefetch retry is removed and the Mob fallback runs 50 ms later.
     */
    private fun handleMobRequestResult(
        code: Int,
        optoken: String,
        operator: String,
        token: String
    ) {
        val interval = System.currentTimeMillis() - authStartTime
        val result = String.format(
            Locale.getDefault(),
            "handleMobRequestResult code is %d, token is %s, operator is %s, interval is %d",
            code,
            // 成功时 optoken 为登录 token，不写入日志
            if (code == 6000) "***" else optoken,
            operator,
            interval
        )
        LogHelper.debug(result)
        if (code == 6000) {
            reportEvent(22401, "mob", "executionTime", interval)
            requestStartTime = System.currentTimeMillis()
            requestMobUserInfo(optoken, mobOperatorType, token)
        } else {
            reportEvent(
                22402, "mob", "executionTime", interval, "code", code, "msg", optoken
            )
            sendResponse(22402)
            Utils.getMainHandler().removeCallbacks(mobPreFetchNumRunnable)
            Utils.postDelayed({ resetMobLoginAfterRequestFailure() }, 50L)
        }
    }

    /**
     * True only when hasSim reports a SIM and mobile data is switched on; a Wi-Fi connection alone
     * does not count. isMobNetworkReady below applies the same test.
     */
    val isJgNetworkReady: Boolean
        get() {
            if (hasSim(context)) {
                val dataEnabled = isMobileDataEnabled(context)
                if (dataEnabled) {
                    return true
                }
            }
            return false
        }

    val isMobNetworkReady: Boolean
        get() {
            if (hasSim(context)) {
                val dataEnabled = isMobileDataEnabled(context)
                if (dataEnabled) {
                    return true
                }
            }
            return false
        }

    /**
     * Returns false when the SIM state is 1 (SIM_STATE_ABSENT). Otherwise it reads
     * ConnectivityManager's getMobileDataEnabled by reflection through Mob's DH helper. Any
     * exception is logged and gives false.
     */
    fun isMobileDataEnabled(context: Context): Boolean {
        var isMobileDataEnable = false
        try {
            val tm = DH.SyncMtd.getSystemServiceSafe(
                Context.TELEPHONY_SERVICE
            ) as TelephonyManager
            if (tm.simState == 1) {
                LogHelper.debug("NO SIM")
                return false
            }
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            isMobileDataEnable = DH.SyncMtd.invokeInstanceMethod(cm, "getMobileDataEnabled") as Boolean
        } catch (e: Exception) {
            LogHelper.error("", e)
        }

        return isMobileDataEnable
    }

    /**
     * Only an absent SIM (state 1) gives false. Any error while reading the state is swallowed and
     * counted as a SIM being present.
     */
    fun hasSim(context: Context): Boolean {
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (telephonyManager.simState == 1) {
                LogHelper.debug("NO SIM")
                return false
            }
        } catch (e: Throwable) {
        }
        return true
    }

    /**
     * True when the current top activity is a login page according to the configured UI component.
     * The fallbacks use it to avoid switching modes while a login page is open.
     */
    private fun isLoginPageShowing(): Boolean {
        val activity = UserCenter.getInstance().getTopActivity()
        val simpleName = activity?.javaClass?.name
        LogHelper.debug("top is " + (simpleName ?: "null"))
        return activity != null && UserCenter.getInstance().getConfig().getUiComponent()
            .isLoginPage(activity)
    }

    /**
     * Adds the clearing of the three timing fields to the base reset. Prefetched numbers, statuses
     * and retry counts are kept, so a later login can reuse them.
     */
    protected override fun reset() {
        super.reset()
        loginPageShowTime = 0
        authStartTime = 0
        requestStartTime = 0
    }

    /**
     * Opens the Mob one-key page unless a login page is already on top. The request gets the Mob
     * number and operator, plus a multiQuickDetail string with the preferred supplier, experiment
     * flag, active supplier and both numbers. A null number falls back to normal login instead.
     * Event 22210 is sent in both of these cases, but not after the early return.
     */
    private fun showMobOneKeyLoginPage() {
        val alreadyExpGroup: Boolean? = UserCenter.getInstance().getAbTestMap()?.get(abTestKey) as? Boolean ?: false
        LogHelper.debug("拉起Mob一键登录页面 alreadyShowLogin: ${isLoginPageShowing()}, mobPhoneNumber: $mobPhoneNumber, operatorReal: $mobOperatorType")
        if (isLoginPageShowing()) {
            return
        }
        loginPageShowTime = System.currentTimeMillis()
        if (mobPhoneNumber != null) {
            loginRequest?.phone = mobPhoneNumber
            loginRequest?.operator = mobOperatorType
            if (loginRequest != null && loginRequest!!.extra == null) {
                loginRequest?.extra = HashMap()
            }
            loginRequest?.extra?.put(
                "multiQuickDetail", "优先供应商:" + quickLoginType + " , 是否实验组 : " + alreadyExpGroup
                        + ",真实供应商 : " + activeSupplierType + " , mob预取号: " + mobPhoneNumber + " , 极光预取号 : " + jgPhoneNumber
            )
            UserCenter.getInstance().getConfig().getUiComponent().showQuickLogin(context, loginRequest!!)
        } else {
            if (loginRequest != null && !loginRequest!!.isOnlyQuickLogin && !isLoginPageShowing()) {
                super.switchLoginMode("normal")
            }
        }
        reportEvent(22210, "mob")
    }

    /**
     * Jiguang counterpart of showMobOneKeyLoginPage, using jgPhoneNumber and operatorType.
     */
    private fun showJgOneKeyLoginPage() {
        val alreadyExpGroup: Boolean? = UserCenter.getInstance().getAbTestMap()?.get(abTestKey) as? Boolean ?: false
        LogHelper.debug("拉起极光一键登录页面 alreadyShowLogin: ${isLoginPageShowing()}, jgPhoneNumber: $jgPhoneNumber, operatorReal: $operatorType")
        if (isLoginPageShowing()) {
            return
        }
        loginPageShowTime = System.currentTimeMillis()
        if (jgPhoneNumber != null) {
            loginRequest?.phone = jgPhoneNumber
            loginRequest?.operator = operatorType
            if (loginRequest != null && loginRequest!!.extra == null) {
                loginRequest?.extra = HashMap()
            }
            loginRequest?.extra?.put(
                "multiQuickDetail", "优先供应商:" + quickLoginType + " , 是否实验组 : " + alreadyExpGroup
                        + ",真实供应商 : " + activeSupplierType + " , mob预取号: " + mobPhoneNumber + " , 极光预取号 : " + jgPhoneNumber
            )
            UserCenter.getInstance().getConfig().getUiComponent().showQuickLogin(context, loginRequest!!)
        } else {
            if (loginRequest != null && !loginRequest!!.isOnlyQuickLogin && !isLoginPageShowing()) {
                super.switchLoginMode("normal")
            }
        }
        reportEvent(22210, "jgc")
    }

    /**
     * Applies the same supplier choice as login once a prefetch finishes late, but opens the
     * one-key page directly. With no usable number, it does nothing.
     */
    private fun startPreferredLogin() {
        val alreadyExpGroup: Boolean? = UserCenter.getInstance().getAbTestMap()?.get(abTestKey) as? Boolean ?: false
        LogHelper.debug("优先使用: $quickLoginType , 是否实验组: $alreadyExpGroup")
        if (quickLoginType == 6) {
            if (!TextUtils.isEmpty(mobPhoneNumber)) {
                LogHelper.debug("Mob取到了手机号，使用Mob一键登录")
                showMobOneKeyLoginPage()
                return
            }
            if (alreadyExpGroup == true) {
                if (!TextUtils.isEmpty(jgPhoneNumber)) {
                    LogHelper.debug("Mob没取到手机号，但是在C组，使用极光一键登录")
                    showJgOneKeyLoginPage()
                }
            }
        }
        if (quickLoginType == 7) {
            if (!TextUtils.isEmpty(jgPhoneNumber)) {
                LogHelper.debug("极光取到了手机号，使用极光一键登录")
                showJgOneKeyLoginPage()
                return
            }
            if (alreadyExpGroup == true) {
                if (!TextUtils.isEmpty(mobPhoneNumber)) {
                    LogHelper.debug("极光没取到手机号，但是在C组，使用MOB一键登录")
                    showMobOneKeyLoginPage()
                }
            }
        }
    }

    /**
     * Opens a page only when a login call is still waiting: activityRef and observerRef must both
     * be set, and both referents must still be alive.
     */
    private fun launchLoginPageIfReady() {
        if (activityRef == null) return
        if (observerRef == null) return
        LogHelper.debug("预取号成功后需要拉起登录页")
        val activity = activityRef!!.get() as Activity?
        val requestObserver = observerRef!!.get() as Observer<Response>?
        if (activity != null && requestObserver != null) {
            LogHelper.debug("preLogin ok, send request")
            startPreferredLogin()
        }
    }

    /**
     * Before switching, fills the request for the normal page: clears phone, takes phoneMask and
     * operator from getOperatorAndPhone and sets fromQuick. It then sends and tracks 22302.
     * Fallbacks inside this class call super.switchLoginMode directly, so they skip all of this.
     */
    override fun switchLoginMode(mode: String) {
        val (operatorType, phoneNumber) = getOperatorAndPhone()
        loginRequest?.phone = null
        loginRequest?.phoneMask = phoneNumber
        loginRequest?.operator = operatorType
        loginRequest?.fromQuick = true
        super.switchLoginMode(mode)
        sendResponse(22302)
        trackEvent(22302)
    }

    /**
     * Chooses the supplier in this order: the preferred supplier if it has a number; in the
     * experiment group, the other supplier if it has a number; otherwise normal login (unless only
     * quick login is allowed or a login page is on top) followed by a reset. Example:
     * quickLoginType 7, no Jiguang number, experiment flag true and a Mob number lead to
     * sendMobRequest.
     */
    override fun login(
        activity: Activity,
        request: Request,
        observer: Observer<Response>?
    ) {
        super.login(activity, request, observer)

        val alreadyExpGroup: Boolean? = UserCenter.getInstance().getAbTestMap()?.get(abTestKey) as? Boolean ?: false
        LogHelper.debug("发起登录请求 优先使用:" + quickLoginType + " , 是否实验组: " + alreadyExpGroup)

        if (quickLoginType == 6) {
            if (!TextUtils.isEmpty(mobPhoneNumber)) {
                LogHelper.debug("Mob取到了手机号，调用sendMobRequest")
                sendMobRequest(activity, request, observer)
                return
            }
            if (alreadyExpGroup == true) {
                if (!TextUtils.isEmpty(jgPhoneNumber)) {
                    LogHelper.debug("Mob没取到手机号，但是在C组，sendJGRequest")
                    sendJgRequest(activity, request, observer)
                    return
                }
            }
        }
        if (quickLoginType == 7) {
            if (!TextUtils.isEmpty(jgPhoneNumber)) {
                LogHelper.debug("极光取到了手机号，sendJGRequest")
                sendJgRequest(activity, request, observer)
                return
            }
            if (alreadyExpGroup == true) {
                if (!TextUtils.isEmpty(mobPhoneNumber)) {
                    LogHelper.debug("极光没取到手机号，sendMobRequest")
                    sendMobRequest(activity, request, observer)
                    return
                }
            }
        }

        // 两个预取号都不可用
        if (loginRequest != null && !loginRequest!!.isOnlyQuickLogin && !isLoginPageShowing()) {
            LogHelper.debug("预取号都失败了，但是需要登录，调用普通登录")
            reportEvent(22211, "mob")
            super.switchLoginMode("normal")
        }
        reset()
    }

    /**
     * Tracks an event as a flat key/value list: supplier, supplierVersion, operatorType and
     * testGroup first, then the caller's pairs in order. reportEvent(22201, "mob",
     * "executionTime", 120) yields supplier, mob, supplierVersion, the Mob SDK version,
     * operatorType, mobOperatorType as text, testGroup, "true" or "false", executionTime, 120. An
     * unknown supplier name gets an empty version and operator.
     */
    fun reportEvent(key: Int, supplierName: String, vararg objects: Any?) {
        var operatorType = ""
        var supplierVersion = ""
        if ("jgc" == supplierName) {
            operatorType = this.operatorType.toString()
            supplierVersion = "4.2.4"
        } else if ("mob" == supplierName) {
            supplierVersion = mobSdkVersion
            operatorType = mobOperatorType.toString()
        }

        val aList = java.util.ArrayList<Any?>()
        aList.add("supplier")
        aList.add(supplierName)
        aList.add("supplierVersion")
        aList.add(supplierVersion)
        aList.add("operatorType")
        aList.add(operatorType)
        val alreadyExpGroup: Boolean? = (UserCenter.getInstance().getAbTestMap()?.get(abTestKey) as? Boolean) ?: false
        aList.add("testGroup")
        aList.add(alreadyExpGroup.toString())
        for (param in objects) {
            aList.add(param)
        }
        super.trackEventWithParams(key, aList)
    }

    /**
     * 极光请求
     */
    fun sendJgRequest(
        activity: Activity,
        request: Request,
        observer: Observer<Response>?
    ) {
        // Marks Jiguang as the active supplier, so later UI events go to handleJgEvent.
        activeSupplierType = 7
        request.hasTitleMargin = true
        val isSupportQuickLogin = isSupportQuickLogin()
        LogHelper.debug(
            "send sendJGRequest, isSupportQuickLogin=" + isSupportQuickLogin
                    + ",statusPrefetch=" + jgPrefetchStatus
                    + ",phoneNumber=" + jgPhoneNumber
        )
        reportEvent(
            22700,
            "jgc",
            "statusInit",
            jgInitStatus,
            "isSupport",
            JVerificationInterface.checkVerifyEnable(context),
            "statusPrefetch",
            jgPrefetchStatus,
            "phoneNumber",
            (jgPhoneNumber ?: "")
        )
        // Sends response 0 with two progress flags. pre_number_progress_status maps statuses
        // 2001/2002/2003 to "2"/"3"/"4", and anything else, such as 0 before any prefetch, to "1".
        // pre_number_status is "3" with a number and "1" without.
        val extra = Response.Extra("0", "")
        val extraMap = HashMap<Any, Any>()
        if (jgPrefetchStatus == 2001) {
            extraMap["pre_number_progress_status"] = "2"
        } else if (jgPrefetchStatus == 2002) {
            extraMap["pre_number_progress_status"] = "3"
        } else if (jgPrefetchStatus == 2003) {
            extraMap["pre_number_progress_status"] = "4"
        } else {
            extraMap["pre_number_progress_status"] = "1"
        }

        if (TextUtils.isEmpty(jgPhoneNumber)) {
            extraMap["pre_number_status"] = "1"
        } else {
            extraMap["pre_number_status"] = "3"
        }
        extra.params = extraMap
        sendResponseWithExtra(0, extra)
        reportEvent(22300, "jgc")
        // Jiguang is unusable when JVerification reports verification not enabled, when the
        // prefetch failed, or when it succeeded without a number. The last two cases queue a
        // Jiguang prefetch 500 ms later. In all three cases the normal-login fallback runs and the
        // method returns.
        if (!JVerificationInterface.checkVerifyEnable(context)
            || jgPrefetchStatus == 2003
            || (jgPrefetchStatus == 2002
                    && TextUtils.isEmpty(jgPhoneNumber))
        ) {
            LogHelper.debug("极光一键登录不可用")
            if (jgPrefetchStatus == 2003
                || (jgPrefetchStatus == 2002
                        && TextUtils.isEmpty(jgPhoneNumber))
            ) {
                Utils.postDelayed(jgPreFetchNumRunnable, 500L)
            }
            if (loginRequest != null && !loginRequest!!.isOnlyQuickLogin && !isLoginPageShowing()) {
                LogHelper.debug("极光一键登录不可用，但是需要登录，切换到普通登录")
                super.switchLoginMode("normal")
            }
            reset()
            return
        }
        // While init is pending or a prefetch is in flight, no page opens here. Once the prefetch
        // succeeds, launchLoginPageIfReady opens it.
        if (jgInitStatus != 1001
            && jgPrefetchStatus != 2001
        ) {
            showJgOneKeyLoginPage()
        }
    }

    /**
     * MOB请求
     */
    fun sendMobRequest(
        activity: Activity,
        request: Request,
        observer: Observer<Response>?
    ) {
        // Mob counterpart of sendJgRequest. Its statusInit field is always reported as 1002, and
        // availability is judged by isMobNetworkReady instead of an SDK check.
        activeSupplierType = 6
        request.hasTitleMargin = true
        val isSupportQuickLogin = isSupportQuickLogin()
        LogHelper.debug(
            "send sendMobRequest, isSupportQuickLogin=" + isSupportQuickLogin
                    + ",statusPrefetch=" + mobPrefetchStatus
                    + ",phoneNumber=" + mobPhoneNumber
        )
        reportEvent(
            22700,
            "mob",
            "statusInit",
            1002,
            "isSupport",
            isSupportQuickLogin(),
            "statusPrefetch",
            mobPrefetchStatus,
            "phoneNumber",
            (mobPhoneNumber ?: "")
        )

        val extra = Response.Extra("0", "")
        val extraMap = HashMap<Any, Any>()
        if (mobPrefetchStatus == 2001) {
            extraMap["pre_number_progress_status"] = "2"
        } else if (mobPrefetchStatus == 2002) {
            extraMap["pre_number_progress_status"] = "3"
        } else if (mobPrefetchStatus == 2003) {
            extraMap["pre_number_progress_status"] = "4"
        } else {
            extraMap["pre_number_progress_status"] = "1"
        }

        if (TextUtils.isEmpty(mobPhoneNumber)) {
            extraMap["pre_number_status"] = "1"
        } else {
            extraMap["pre_number_status"] = "3"
        }

        extra.params = extraMap
        sendResponseWithExtra(0, extra)
        reportEvent(22300, "mob")

        if (!isMobNetworkReady
            || mobPrefetchStatus == 2003
            || (mobPrefetchStatus == 2002
                    && TextUtils.isEmpty(mobPhoneNumber))
        ) {
            LogHelper.debug("MOB一键登录不可用")
            if (mobPrefetchStatus == 2003
                || (mobPrefetchStatus == 2002
                        && TextUtils.isEmpty(mobPhoneNumber))
            ) {
                Utils.postDelayed(mobPreFetchNumRunnable, 500L)
            }
            if (loginRequest != null && !loginRequest!!.isOnlyQuickLogin && !isLoginPageShowing()) {
                LogHelper.debug("MOB一键登录不可用，但是需要登录，切换到普通登录")
                super.switchLoginMode("normal")
            }
            reset()
            return
        }
        // A Mob prefetch still in flight leaves the page to launchLoginPageIfReady.
        if (mobPrefetchStatus == 2001) {
            return
        }

        showMobOneKeyLoginPage()
    }

    /**
     * Carrier lookup tables that map Jiguang abbreviations and Mob codes onto the same ids 1–3, so
     * operatorType and mobOperatorType use one numbering.
     */
    companion object {
        private val carrierTypeByAbbr: MutableMap<String?, Int> =
            LinkedHashMap<String?, Int>()
        private val carrierTypeByCode: MutableMap<String?, Int> =
            LinkedHashMap<String?, Int>()

        init {
            carrierTypeByAbbr["CM"] = 1
            carrierTypeByAbbr["CU"] = 2
            carrierTypeByAbbr["CT"] = 3

            carrierTypeByCode["CMCC"] = 1 // CHINA_MOBILE
            carrierTypeByCode["CUCC"] = 2 // CHINA_UNICOM
            carrierTypeByCode["CTCC"] = 3 // CHINA_TELECOM
        }
    }
}
