/*
 * Runs phone-number quick login through the FlyVerify and MobSDK libraries, as one Login
 * implementation of the user centre. It works in three stages: initialize() starts a pre-verify
 * that fetches a masked phone number and operator, sendRequest() shows the quick-login page, and
 * the "quick_login_auth" event verifies and exchanges tokens with the server for user info.
 * prefetchStatus is shared across these stages and decides whether a request waits, proceeds or
 * falls back to normal mode. Failed pre-verifies are retried by delayed posts of prefetchRunnable,
 * by network-change broadcasts and by later sendRequest calls. initialize() must run first,
 * because most other methods read context.
 */
package com.torsavex.awesome.uc.login.impl.mob

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.lifecycle.Observer
import cn.fly.verify.FlyVerify
import cn.fly.verify.common.callback.OperationCallback
import cn.fly.verify.common.exception.VerifyException
import cn.fly.verify.pure.entity.PreVerifyResult
import cn.fly.verify.pure.entity.VerifyResult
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
import java.util.Locale
import java.util.UUID
import org.json.JSONObject

class LoginImplMob : Login() {

    companion object {
        /**
         * Maps the operator string returned by pre-verify to the numeric operatorId. An operator
         * string that is not in the map leaves operatorId unchanged.
         */
        private val operatorCodes = mutableMapOf<String, Int>()

        init {
            operatorCodes["CMCC"] = 1
            operatorCodes["CUCC"] = 2
            operatorCodes["CTCC"] = 3
        }
    }

    private lateinit var context: Context
    /**
     * Both values are read from the application's manifest meta-data. The server login call passes
     * them on.
     */
    private var appKey: String? = null
    private var storyValue: String? = null

    private var phoneNumber: String? = null
    /**
     * Stays 0 until a successful pre-verify returns a known operator. operatorType() reports it as
     * a string.
     */
    private var operatorId: Int = 0

    //初始化时间
    @Volatile private var initTime = 0L
    //预登录状态：2001 预登录中, 2002 预登录成功, 2003 预登录失败
    @Volatile private var prefetchStatus = 0
    //预登录开始时间
    @Volatile private var prefetchStartTime = 0L
    //预登录重试次数
    private var retryCount = 0
    //执行预登录
    private val prefetchRunnable = PreFetchNumRunnable()
    private val maxRetryCount = 6

    //预登录结束，调起登录页/直接登录的时间
    @Volatile private var preLoginTime = 0L
    //从拉起登录页到获取accessToken的开始时间
    @Volatile private var authStartTime = 0L
    //从获取token到获取用户信息的开始时间
    @Volatile private var tokenStartTime = 0L

    //上一次预登录时间
    @Volatile private var lastPrefetchTime = -1L

    /**
     * Sends 22301 and then 10001 through the base class before reset() clears the timing fields,
     * so observers get both codes in that order.
     */
    private fun cancelLogin() {
        LogHelper.debug("jiguang login request cancel")
        track(22301)
        sendResponse(22301)
        sendResponse(10001)
        reset()
    }

    /**
     * appKey falls back to MobSDK.getAppkey() only when the package lookup throws
     * NameNotFoundException. In that case storyValue stays null.
     */
    private fun loadAppKeys(context: Context) {
        try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).run {
                appKey = metaData.getString("custom-AppKey")
                storyValue = metaData.getString("KEY_STORY_VALUE")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            appKey = MobSDK.getAppkey()
        }
    }

    // 预登录重试
    private fun retryPrefetch() {
        prefetchPhoneNumber()
    }

    /**
     * 网络变化广播接收者
     */
    private inner class NetworkChangeBroadcast : BroadcastReceiver() {
        /**
         * Only a broadcast that has an active network can trigger a retry. Losing connectivity
         * does nothing.
         */
        override fun onReceive(context: Context, intent: Intent) {
            // 当前网络连接发生变化
            LogHelper.debug("NetworkChange")
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = connectivityManager.activeNetworkInfo
            if (netInfo != null) {
                // Handler.hasCallbacks exists only from API 29. Newer devices therefore skip
                // scheduling when a prefetch is already queued, while older ones may queue it
                // again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (!(Utils.mainHandler().hasCallbacks(prefetchRunnable))) {
                        schedulePrefetch()
                    }
                } else {
                    schedulePrefetch()
                }
            }
        }

        fun schedulePrefetch() {
            // Retries only after a failure (2003) or a success that produced no number. An ongoing
            // (2001) or complete prefetch is left alone.
            if (prefetchStatus == 2003 ||
                (prefetchStatus == 2002 && phoneNumber.isNullOrEmpty())
            ) {
                // 预登陆失败, 或预登陆成功但无号码，重新预登陆
                Utils.postDelayed(prefetchRunnable, 100)
            }
        }
    }

    /**
     * 开始预登录
     */
    private fun startPreVerify() {
        // Unlike prefetchPhoneNumber, this path does not check isLogin or an in-flight pre-verify,
        // so initialize() always starts one.
        track(22204, "statusPrefetch", prefetchStatus, "isLogin", UserCenter.getInstance().isLogin())
        LogHelper.debug("send pre login: retryCount is %d, statusPrefetch is %d".format(Locale.getDefault(), retryCount, prefetchStatus))
        requestId = UUID.randomUUID().toString()
        prefetchStatus = 2001
        track(22200, "retryCount", retryCount)
        prefetchStartTime = System.currentTimeMillis()
        FlyVerify.preVerify(object : OperationCallback<PreVerifyResult> {
            override fun onComplete(preVerifyResult: PreVerifyResult?) {
                preVerifyResult?.let {
                    // The 7000 code is supplied here, not by the library, and handlePreLogin
                    // treats exactly that value as success.
                    handlePreLogin(7000, "", it.operator, it.securityPhone, JSONObject())
                }
            }

            override fun onFailure(verifyException: VerifyException?) {
                verifyException?.let {
                    handlePreLogin(
                        it.code,
                        it.message,
                        "",
                        "",
                        JSONObject().apply {
                            put("extra", it.extraDesc)
                        }
                    )
                }
            }
        }, true)
    }

    /**
     * The operator sent to the server is operatorId from pre-verify, not the operator string from
     * verify. The server result comes back through UserInfoCallback into handleUserInfoResult.
     */
    private fun requestUserInfo(opToken: String, operator: Int, token: String) {
        val observer = Observer<HttpResult<UserCenter.UserInfo>> {
            handleUserInfoResult(it)
        }
        track(22500)
        //带上opToken和operator，去服务器获取用户信息
        Network.getInstance().quickLogin(
            null, null, UserCenter.getInstance().config().appId(), 6, appKey, operator, opToken, sdkVersion(), token, storyValue
        ).enqueue(UserInfoCallback(observer))
    }

    /**
     * 处理用户信息接口结果
     * @param result 服务器请求结果
     */
    private fun handleUserInfoResult(result: HttpResult<UserCenter.UserInfo>) {
        // tokenStartTime is set in handleVerifyResult just before the request, so this measures
        // the server round trip.
        val executionTime = System.currentTimeMillis() - tokenStartTime
        LogHelper.debug("get user info result, code=${result.code}, msg=${result.message}")

        when (result.code) {
            0 -> {
                // 请求成功
                UserCenter.run {
                    getInstance().setUserInfo(result.data)
                    getInstance().notifyLogin(result.data)
                }

                track(22501, "executionTime", executionTime)
                sendResponse(22501)

                val extra = Response.Extra("0", "")
                // Tells the observer whether the dialog (half-screen) or the full-screen UI
                // completed the login.
                extra.params = HashMap<Any, Any>().apply {
                    if (currentRequest?.isDialogUi == true) {
                        //半屏登录
                        put("login_type", "half_direct")
                    } else {
                        put("login_type", "full_direct")
                    }
                }
                sendResponseWithExtra(10000, extra)
                reset()
            }
            else -> {
                // Every non-zero code is a failure. The response code is prefixed as
                // "login<code>", for example "login401", and a null message becomes empty.
                track(22502, "code", result.code, "msg", result.message, "executionTime", executionTime)
                sendResponseWithExtra(
                    22502,
                    Response.Extra("login${result.code}", result.message ?: "")
                )
                // Falls back 50 ms later on the main handler instead of inline.
                Utils.postDelayed({
                    fallbackToNormal()
                }, 50)
            }
        }
    }

    /**
     * 用户信息请求失败，降级到普通登录流程
     */
    private fun fallbackToNormal() {
        // Switches to normal login only when a request exists, does not insist on quick login, and
        // the top activity is not already a login activity. Clearing phoneNumber leaves
        // prefetchStatus at 2002 with no number, which makes the next network change or
        // sendRequest prefetch again.
        if (currentRequest != null && !currentRequest!!.isOnlyQuickLogin && !isTopActivityAllowed()) {
            currentRequest?.phone = null
            super.switchMode("normal")
        }
        phoneNumber = null
        reset()
    }

    /**
     * Receives both pre-verify outcomes. It records lastPrefetchTime for the five-minute refresh
     * in onEvent, sets prefetchStatus and either continues a waiting request or schedules a retry.
     */
    private fun handlePreLogin(code: Int, content: String?, operator: String?, securityNum: String?, operatorReturn: JSONObject) {
        val executionTime = System.currentTimeMillis() - prefetchStartTime
        lastPrefetchTime = System.currentTimeMillis()
        LogHelper.debug(
            "handlePreLogin: code is %d, content is %s, operator is %s, securityNum is %s, interval is %d".format(
                Locale.getDefault(),
                code, content, operator, securityNum, executionTime
            )
        )
        if (code == 7000) {
            //预登陆成功
            prefetchStatus = 2002
            track(22201, "executionTime", executionTime, "retryCount", retryCount)
            phoneNumber = securityNum
            // Sets operatorId only when the operator string is found in operatorCodes.
            operatorCodes[operator]?.let {
                operatorId = it
            }
            //尝试发起登录请求
            sendPreLoginIfReady()
        } else {
            //预登陆失败
            prefetchStatus = 2003
            track(
                22202,
                "executionTime", executionTime,
                "code", code,
                "content", content,
                "retryCount", retryCount,
                "operatorReturn", operatorReturn
            )

            if (currentRequest != null && !currentRequest!!.isOnlyQuickLogin) {
                if (!isTopActivityAllowed()) {
                    track(22211)
                    super.switchMode("normal")
                }
            }
            reset()
            // The comparison uses the value before the increment. With retryCount 0 the retry runs
            // after 10 s and retryCount becomes 1. A value of 5 gives the last scheduled retry at
            // 60 s. From 6 on, only broadcasts, sendRequest and events retry.
            if (retryCount++ <= 5) {
                Utils.postDelayed(prefetchRunnable, (10000 * retryCount).toLong())
            }
        }
    }

    /**
     * True when the top activity exists and the configured UI component reports it as a login
     * activity. Callers then skip both switching to normal mode and showing the quick-login page.
     */
    private fun isTopActivityAllowed(): Boolean {
        val top = UserCenter.let {
            it.getInstance().topActivity()
        }
        LogHelper.debug("top is ${top?.javaClass?.name ?: "null"}")
        return top != null && UserCenter.getInstance().config().uiComponent().isLoginActivity(top)
    }

    /**
     * 6000 is passed in by the verify success callback. On failure, optoken holds the library's
     * error message, which is why it is tracked as "msg".
     */
    private fun handleVerifyResult(code: Int, optoken: String, operator: String, token: String) {
        val executionTime = System.currentTimeMillis() - authStartTime
        LogHelper.debug("code is %d, operator is %s, interval is %d".format(Locale.getDefault(), code, operator, executionTime))
        if (code == 6000) {
            //授权成功
            track(
                22401, "executionTime", executionTime
            )
            tokenStartTime = System.currentTimeMillis()
            //带上opToken和operator，去服务器获取用户信息
            requestUserInfo(optoken, operatorId, token)
        } else {
            //授权失败
            track(22402, "executionTime", executionTime, "code", code, "msg", optoken)
            sendResponse(22402)
            //取消待执行的预登录
            Utils.mainHandler().removeCallbacks(prefetchRunnable)
            Utils.postDelayed({
                fallbackAfterAuthFailure()
            }, 50)
        }
    }

    private fun fallbackAfterAuthFailure() {
        // Same fallback rule as fallbackToNormal. It also clears phoneNumber so quick login is
        // unsupported until a new pre-verify succeeds.
        if (currentRequest != null && !currentRequest!!.isOnlyQuickLogin) {
            if (!isTopActivityAllowed()) {
                currentRequest?.phone = null
                super.switchMode("normal")
            }
        }
        phoneNumber = null
        reset()
    }

    /**
     * Continues a sendRequest that returned while the status was 2001. It only continues if the
     * base class's activity and observer references still resolve.
     */
    private fun sendPreLoginIfReady() {
        val activity = activityRef?.get()
        val observer = observerRef?.get()
        if (activity != null && observer != null) {
            LogHelper.debug("preLogin ok, send request")
            //已经有了预登陆结果，发起请求
            sendLoginRequest()
            track(22210)
        }
    }

    private inner class PreFetchNumRunnable : Runnable {
        override fun run() {
            prefetchPhoneNumber()
        }
    }

    /**
     * Skips when the user is already logged in or a pre-verify is running. Otherwise it resets
     * requestId and the start time, so executionTime in handlePreLogin covers only this attempt.
     */
    private fun prefetchPhoneNumber() {
        track(
            22204,
            "statusPrefetch",
            prefetchStatus,
            "isLogin",
            UserCenter.getInstance().isLogin()
        )

        if (UserCenter.getInstance().isLogin()
            || prefetchStatus == 2001
        ) {
            //用户中心已登录 或者 正在预登录 时不进行预登录操作
            return
        }

        LogHelper.debug("send pre login: retryCount is %d, statusPrefetch is %d".format(Locale.getDefault(), retryCount, prefetchStatus))
        requestId = UUID.randomUUID().toString()
        prefetchStatus = 2001
        track(22200, "retryCount", retryCount)
        prefetchStartTime = System.currentTimeMillis()
        FlyVerify.preVerify(object : OperationCallback<PreVerifyResult> {
            override fun onComplete(preVerifyResult: PreVerifyResult?) {
                preVerifyResult?.let {
                    handlePreLogin(7000, "", it.operator, it.securityPhone, JSONObject())
                }
            }

            override fun onFailure(verifyException: VerifyException?) {
                verifyException?.let {
                    handlePreLogin(
                        it.code,
                        it.message,
                        "",
                        "",
                        JSONObject().apply {
                            put("extra", it.extraDesc)
                        }
                    )
                }
            }
        }, true)
    }

    private fun sendLoginRequest() {
        // Returns when a login activity is already on top, so the quick-login page is not shown
        // over it.
        if (isTopActivityAllowed()) {
            return
        }
        preLoginTime = System.currentTimeMillis()
        val phone = phoneNumber
        if (phone != null) {
            currentRequest?.phone = phone
            currentRequest?.operator = operatorId
            // currentRequest must be non-null here, or the !! throws.
            UserCenter.getInstance().config().uiComponent().showQuickLogin(context, currentRequest!!)
        } else {
            // With no number, a request that does not insist on quick login is handed to normal
            // mode. Otherwise nothing is shown.
            if (currentRequest != null && !currentRequest!!.isOnlyQuickLogin) {
                if (!isTopActivityAllowed()) {
                    super.switchMode("normal")
                }
            }
        }
    }

    /**
     * Any exception, including a failed Boolean cast of the reflective result, yields false. An
     * absent SIM also returns false before the reflection runs.
     */
    fun isMobileDataEnabled(context: Context): Boolean {
        try {
            val telephonyManager = DH.SyncMtd.getSystemServiceSafe(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (telephonyManager.simState == TelephonyManager.SIM_STATE_ABSENT) {
                LogHelper.debug("NO SIM")
                return false
            }

            // Reads the connectivity service's getMobileDataEnabled through DH.SyncMtd, as the
            // public API offers no such query.
            return DH.SyncMtd.invokeInstanceMethod(
                context.getSystemService(Context.CONNECTIVITY_SERVICE), "getMobileDataEnabled"
            ) as Boolean
        } catch (e: Exception) {
            LogHelper.error("", e)
            return false
        }
    }

    /**
     * Only SIM_STATE_ABSENT counts as no SIM. Any other state, or any Throwable, is treated as a
     * SIM being present.
     */
    fun hasSimCard(context: Context): Boolean {
        return try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (telephonyManager.simState == TelephonyManager.SIM_STATE_ABSENT) {
                LogHelper.debug("NO SIM")
                false
            } else {
                true
            }
        } catch (e: Throwable) {
            true
        }
    }

    /**
     * Reads the lateinit context, so it throws if initialize() has not run.
     */
    fun isCellularAvailable(): Boolean = hasSimCard(context) && isMobileDataEnabled(context)

    /**
     * Delayed by 100 ms. It goes through prefetchPhoneNumber's guards, so a logged-in user or a
     * running pre-verify makes it a no-op.
     */
    override fun startPrefetch() {
        Utils.postDelayed({
            retryPrefetch()
        }, 100)
    }

    override fun loginType() = maxRetryCount

    override fun loginName() = "mob"

    private var channelName = "mob"

    override fun channel() = channelName

    override fun operatorType() = operatorId.toString()

    override fun sdkVersion() = MobSDK.SDK_VERSION_NAME

    /**
     * The base class handles each event first, then this class adds its tracking and reactions.
     */
    override fun <T> onEvent(event: String, data: T?) {
        super.onEvent(event, data)
        when (event) {
            "cancel" -> {
                LogHelper.debug("jiguang login click close")
                cancelLogin()
            }
            "click_privacy_checked" -> {
                reportEvent(22311, Response.Extra("is_check", "1"))
            }
            "click_privacy_un_checked" -> {
                reportEvent(22311, Response.Extra("is_check", "0"))
            }
            "quick_login_auth" -> {
                track(22400)
                reportStep(22400)
                authStartTime = System.currentTimeMillis()
                // authStartTime is set just before verify, so handleVerifyResult measures only the
                // verify call.
                FlyVerify.verify(object : OperationCallback<VerifyResult> {
                    override fun onComplete(verifyResult: VerifyResult?) {
                        verifyResult?.let {
                            handleVerifyResult(6000, it.opToken, it.operator, it.token)
                        }
                    }

                    override fun onFailure(verifyException: VerifyException?) {
                        verifyException?.let {
                            // A null message is replaced by an empty string so that
                            // handleVerifyResult gets non-null arguments.
                            handleVerifyResult(it.code, it.message ?: "", "", "")
                        }
                    }
                })
            }
            "page_open" -> {
                track(22303, "executionTime", System.currentTimeMillis() - preLoginTime)
                reportStep(22303)
            }
            "send_response_immediately" -> {
                sendResponse(data as Int)
            }
            "prefetch_num" -> {
                // Refreshes a successful number once it is more than 300000 ms (five minutes) old.
                // lastPrefetchTime > 0 excludes the initial -1, so the refresh never runs before
                // the first pre-verify has finished.
                val diff = (System.currentTimeMillis() - lastPrefetchTime).toInt()
                if (prefetchStatus == 2002
                    && lastPrefetchTime > 0
                    && diff > 300000 /* 5 * 60 * 1000 ms */
                ) {
                    Utils.post(prefetchRunnable)
                }
            }
        }
    }

    override fun initialize(application: Application) {
        // context must be set before loadAppKeys and before any call that reads it.
        context = application
        loadAppKeys(context)
        initTime = System.currentTimeMillis()
        track(22100)
        // The policy grant and the 10 s timeout are set before startPreVerify, so the first
        // pre-verify runs under both.
        FlyVerify.submitPolicyGrantResult(true)
        // 设置预登录 10 秒超时
        FlyVerify.setPreVerifyTimeout(10 * 1000L)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // The receiver stays registered for the life of the application context and drives retries
        // after connectivity changes.
        context.registerReceiver(NetworkChangeBroadcast(), intentFilter)
        startPreVerify()
    }

    override fun isEnabled() = true

    /**
     * Requires a SIM, mobile data and a non-empty number from a successful pre-verify.
     */
    override fun isSupportQuickLogin() = isCellularAvailable() && !phoneNumber.isNullOrEmpty()

    /**
     * After the base reset, it clears only the per-login timings. Prefetch state, phoneNumber and
     * retryCount are kept.
     */
    override fun reset() {
        super.reset()
        preLoginTime = 0L
        authStartTime = 0L
        tokenStartTime = 0L
    }

    override fun sendRequest(activity: Activity, request: Request, observer: Observer<Response>?) {
        super.sendRequest(activity, request, observer)
        // Set after the base call, on the same request object the base class received.
        request.hasTitleMargin = true

        LogHelper.debug("send request, isSupportQuickLogin=${isSupportQuickLogin()}" +
         ",statusPrefetch=${prefetchStatus},phoneNumber=${phoneNumber}")
        track(
            22700,
            "statusInit", 1002,
            "isSupport", isSupportQuickLogin(),
            "statusPrefetch", prefetchStatus,
            "phoneNumber", phoneNumber
        )
        val extra = Response.Extra("0", "")
        extra.params = HashMap<Any, Any>().apply {
            // Progress codes are "2" running, "3" succeeded and "4" failed. Before any pre-verify,
            // status 0 gives "1".
            when {
                prefetchStatus == 2001 -> {
                    // 预登录中
                    put("pre_number_progress_status", "2")
                }
                prefetchStatus == 2002 -> {
                    // 已成功获取手机号
                    put("pre_number_progress_status", "3")
                }
                prefetchStatus == 2003 -> {
                    // 未获取到手机号
                    put("pre_number_progress_status", "4")
                }
                else -> {
                    put("pre_number_progress_status", "1")
                }
            }
            // 预登录是否成功
            if (phoneNumber.isNullOrEmpty()) {
                put("pre_number_status", "1")
            } else {
                put("pre_number_status", "3")
            }
        }
        sendResponseWithExtra(0, extra)
        track(22300)
        // With no cellular, a failed prefetch or an empty number, the request falls back
        // immediately. A retry is queued in 500 ms only for the prefetch cases, not when cellular
        // is merely unavailable.
        if (!isCellularAvailable()
            || (prefetchStatus == 2003)
            || (prefetchStatus == 2002 && phoneNumber.isNullOrEmpty())
        ) {
            //不支持上网，预登陆失败或者没有返回结果
            //预登陆重试
            if (prefetchStatus == 2003 || (prefetchStatus == 2002 && phoneNumber.isNullOrEmpty())) {
                Utils.postDelayed(prefetchRunnable, 500)
            }

            if (currentRequest != null && !currentRequest!!.isOnlyQuickLogin) {
                if (!isTopActivityAllowed()) {
                    super.switchMode("normal") // 弹起登录页
                }
            }
            reset()
            return
        }

        // While status is 2001 the request waits. handlePreLogin's success path resumes it through
        // sendPreLoginIfReady, and its failure path switches to normal mode.
        if (prefetchStatus == 2001) {
            // 预登录中，等待预登录结束
            return
        }

        sendLoginRequest()
    }

    /**
     * Only calls that reach this override store phoneNumber as phoneMask and send 22302. The
     * super.switchMode calls elsewhere in this class bypass it.
     */
    override fun switchMode(mode: String) {
        currentRequest?.phone = null
        currentRequest?.phoneMask = phoneNumber
        currentRequest?.operator = operatorId
        currentRequest?.isFromQuick = true
        super.switchMode(mode)
        sendResponse(22302)
        track(22302)
    }
}
