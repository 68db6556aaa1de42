/*
 * Runs a one-tap phone-number login on top of JVerificationInterface and reports each stage
 * through report codes. init(Application) starts the SDK and a network listener. The init callback
 * triggers a number prefetch, and a prefetch callback may in turn send a pending login request.
 * fetchToken either sends that request at once, waits for a prefetch in progress, or falls back to
 * password login. The "quick_login_auth" action turns the prefetched number into a token, and the
 * token is exchanged for user info over Network. The status fields and timestamps are shared
 * between main-thread runnables and SDK callbacks, and reset() clears the per-request timers.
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
import android.text.TextUtils

import androidx.lifecycle.Observer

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

import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback

/**
 * The fields are read and written both from SDK callbacks and from runnables posted through Utils,
 * so the status values and timestamps are marked volatile.
 */
internal class LoginImplJiguangCustom : Login() {
    private lateinit var context: Context
    private var phoneNumber: String? = null
    private var operator = 0
    private var appKey: String? = null

    // 初始化状态: -1 未开始, 1001 初始化中, 1002 成功, 1003 失败
    @Volatile
    private var statusInit: Int = -1

    // 预取号状态: 0 未开始, 2001 预取中, 2002 成功, 2003 失败
    @Volatile
    private var statusPrefetch: Int = 0

    @Volatile
    private var initTime: Long = 0

    /**
     * Stays -1 until the first prefetch callback, and the "prefetch_num" staleness check skips it
     * while it is not positive.
     */
    @Volatile
    private var prefetchTime: Long = -1

    /**
     * Each start time is subtracted from the time its callback fires, and the difference is
     * reported as "executionTime".
     */
    @Volatile
    private var preLoginStartTime: Long = 0

    @Volatile
    private var loginAuthStartTime: Long = 0

    @Volatile
    private var requestTime: Long = 0

    @Volatile
    private var tokenTime: Long = 0

    // 获取手机号码重试次数
    private var retryCount = 0

    private val providerType = 7

    private var providerCode: String = "jgc"

    override fun getProviderType(): Int {
        return providerType
    }

    override fun getProviderName(): String {
        return "jgc"
    }

    override fun getProviderCode(): String {
        return providerCode
    }

    override fun getOperatorType(): String {
        return operator.toString()
    }

    override fun getSdkVersion(): String {
        return "8.1.9"
    }

    override fun checkPlat(): Boolean {
        return true;
    }

    /**
     * The order matters: the context and app key must be set before the SDK init, because
     * onInitResult may immediately start a prefetch that uses the context.
     */
    override fun init(application: Application) {
        context = application
        readAppKey(application)
        JCollectionAuth.setAuth(application, true)
        JVerificationInterface.setDebugMode(UserCenter.DEBUG)
        initTime = System.currentTimeMillis()
        report(22100)
        statusInit = 1001
        JVerificationInterface.init(application) { code, msg ->
            onInitResult(code, msg)
        }
        // 网络状态监听
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Each connectivity broadcast can restart a failed prefetch, so recovery does not depend
        // only on the timed retries.
        context.registerReceiver(NetworkChangeBroadcast(), intentFilter);
    }

    // 监听网络变化, 如果预取号失败则再次尝试
    private inner class NetworkChangeBroadcast : BroadcastReceiver() {
        /**
         * Reacts only when some network is active, and never while the phone is offline.
         */
        override fun onReceive(context: Context, intent: Intent) {
            LogHelper.log("NetworkChange")
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivityManager.activeNetworkInfo != null) {
                // 消息队列中已有待执行的预取任务时不再重复投递
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Handler.hasCallbacks exists only from API 29, so older devices skip the
                    // duplicate check and may post the runnable again.
                    if (!Utils.getHandler().hasCallbacks(prefetchRunnable)) {
                        retryPrefetch()
                    }
                } else {
                    retryPrefetch()
                }
            }
        }

        /**
         * 网络恢复, 重试手机号获取
         */
        fun retryPrefetch() {
            // Retries after a failed prefetch, or after a successful one that returned an empty
            // number; a prefetch in progress or a usable number is left alone.
            if ((statusPrefetch == 2003)
                || (statusPrefetch == 2002
                        && TextUtils.isEmpty(
                    phoneNumber
                ))
            ) {
                Utils.postDelayed(prefetchRunnable, 100)
            }
        }
    }

    /**
     * Defers the first prefetch by 100 ms; sendPreLogin itself drops the call while one is already
     * running or the user is logged in.
     */
    override fun init() {
        // 延迟发起预取号
        Utils.postDelayed({ sendPreLogin() }, 100)
    }

    /**
     * A missing package leaves appKey null, and that null is later passed to completeOauth.
     */
    private fun readAppKey(context: Context) {
        try {
            val info = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            appKey = info.metaData.getString("JPUSH_APPKEY")
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

    /**
     * True only when the SDK is initialised, verification is enabled for this context, and a
     * prefetched number is held.
     */
    override val isSupportQuickLogin: Boolean
        get() = JVerificationInterface.isInitSuccess()
                && JVerificationInterface.checkVerifyEnable(context)
                && !TextUtils.isEmpty(phoneNumber)

    /**
     * Called for the UI actions after the base class has handled them; unknown events fall through
     * every branch and do nothing.
     */
    override fun <T> onAction(event: String, data: T?) {
        super.onAction(event, data)
        when (event) {
            "quick_login_auth" -> {
                report(22400)
                resetTimeStatistic(22400)
                loginAuthStartTime = System.currentTimeMillis()
                JVerificationInterface.loginAuth(
                    context, 10000
                ) { code, content, operator, operatorReturn ->
                    handleLoginAuth(code, content, operator)
                }
            }
            "click_privacy_un_checked" -> {
                reportWithExtra(
                    22311,
                    Response.Extra("is_check", "0")
                )
            }
            "cancel" -> {
                LogHelper.log("jiguang login click close")
                cancelLogin()
            }
            "prefetch_num" -> {
                // For example, a prefetch finished six minutes ago gives 360000 ms, which is above
                // 300000, so a fresh prefetch is posted at once.
                val duration = System.currentTimeMillis() - prefetchTime
                if (statusPrefetch == 2002
                    && prefetchTime > 0 && duration.toInt() > 300000
                ) {
                    // 预取号结果超过5分钟则重新预取号
                    Utils.post(prefetchRunnable)
                }
            }
            "page_open" -> {
                report(
                    22303,
                    "executionTime",
                    System.currentTimeMillis() - requestTime
                )
                resetTimeStatistic(22303)
            }
            "send_response_immediately" -> {
                sendResult(data as Int)
            }
            "click_privacy_checked" -> {
                reportWithExtra(
                    22311,
                    Response.Extra("is_check", "1")
                )
            }
        }
    }

    /**
     * Always sends an initial response 0 describing the prefetch state, then either starts the
     * quick request or falls back to password login.
     */
    override fun fetchToken(
        activity: Activity, request: Request, requestObserver: Observer<Response>?
    ) {
        super.fetchToken(activity, request, requestObserver)
        request.hasTitleMargin = true
        LogHelper.log("send request, isSupportQuickLogin=" + isSupportQuickLogin + ",statusPrefetch=" + statusPrefetch + ",phoneNumber=" + phoneNumber)
        report(
            22700, "statusInit", statusInit,
            "isSupport", JVerificationInterface.checkVerifyEnable(context),
            "statusPrefetch", statusPrefetch, "phoneNumber", phoneNumber
        )
        val extra = Response.Extra("0", "")
        val extraMaps: MutableMap<String?, String?> = HashMap<String?, String?>()
        // Maps statusPrefetch to a progress value: 2001 gives "2", 2002 gives "3", 2003 gives "4",
        // and anything else, including 0, gives "1".
        if (statusPrefetch == 2001) {
            extraMaps.put("pre_number_progress_status", "2")
        } else if (statusPrefetch == 2002) {
            extraMaps.put("pre_number_progress_status", "3")
        } else if (statusPrefetch == 2003) {
            extraMaps.put("pre_number_progress_status", "4")
        } else {
            extraMaps.put("pre_number_progress_status", "1")
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            extraMaps.put("pre_number_status", "1")
        } else {
            extraMaps.put("pre_number_status", "3")
        }
        extra.extraMap = extraMaps
        sendResponse(0, extra)
        report(22300)
        // False when verification is disabled, after a failed prefetch, or after a successful
        // prefetch that returned no number; a prefetch still in progress counts as supported.
        val supportGetNumberQuick =
            JVerificationInterface.checkVerifyEnable(context) && statusPrefetch != 2003 && (statusPrefetch != 2002 || !TextUtils.isEmpty(
                phoneNumber
            ))
        if (supportGetNumberQuick) {
            // 初始化或预取号进行中时, 请求在预取号回调中发起
            if (statusInit != 1001 && statusPrefetch != 2001) {
                sendLoginRequest()
            }
            return
        }
        // Posts the 500 ms retry before the fallback, so the number may be ready for the next
        // request.
        if (statusPrefetch == 2003 || statusPrefetch == 2002 && TextUtils.isEmpty(phoneNumber)) {
            Utils.postDelayed(prefetchRunnable, 500)
        }
        // 跳转到普通登录
        val currentRequest = this.request
        if (currentRequest != null && !currentRequest.isOnlyQuickLogin && !isTopPageExcluded) {
            super.goToPasswordLogin("normal")
        }
        reset()
    }

    /**
     * Receives the SDK init result. 8000 counts as success and starts the prefetch at once on the
     * calling thread; any other code marks init failed and moves a waiting request to password
     * login.
     */
    private fun onInitResult(code: Int, msg: String) {
        val interval = System.currentTimeMillis() - initTime
        val content = String.format(
            Locale.getDefault(),
            "handleInitResult: code is %d, msg is %s, interval is %d",
            code,
            msg,
            interval
        )
        LogHelper.log(content)
        if (code == 8000) {
            report(22101, "executionTime", interval)
            statusInit = 1002
            // 初始化成功后进行预取号
            prefetchRunnable.run()
        } else {
            report(
                22102,
                "executionTime",
                interval,
                "code",
                code,
                "msg",
                msg
            )
            statusInit = 1003
            // 初始化失败时, 等待中的请求转到普通登录
            val currentRequest = request
            if (currentRequest != null && !currentRequest.isOnlyQuickLogin && !isTopPageExcluded) {
                super.goToPasswordLogin("normal")
            }
            reset()
        }
    }

    /**
     * Skipped when a user is already logged in or a prefetch is running, which keeps at most one
     * preLogin call in flight.
     */
    private fun sendPreLogin() {
        report(
            22204,
            "statusPrefetch",
            statusPrefetch,
            "isLogin",
            UserCenter.getInstance().isLogin
        )
        if (UserCenter.getInstance()
                .isLogin || statusPrefetch == 2001
        ) {
            return
        }

        val logContent = String.format(
            Locale.getDefault(),
            "send pre login: retryCount is %d, statusPrefetch is %d",
            retryCount,
            statusPrefetch
        )
        LogHelper.log(logContent)
        // Each attempt gets a new traceId, so the reports for one prefetch attempt share an id.
        traceId = UUID.randomUUID().toString()
        statusPrefetch = 2001
        report(22200, "retryCount", retryCount)
        preLoginStartTime = System.currentTimeMillis()
        // 清除预取号缓存
        JVerificationInterface.clearPreLoginCache(context)
        JVerificationInterface.preLogin(
            context,
            10000
        ) { code, content, operator, securityNum, operatorReturn ->
            handlePreLogin(
                code,
                content,
                operator,
                securityNum,
                operatorReturn
            )
        }
    }


    /**
     * A single instance is kept so that hasCallbacks and removeCallbacks can find the runnable
     * that was posted.
     */
    private val prefetchRunnable: PreFetchNumRunnable = PreFetchNumRunnable()

    private inner class PreFetchNumRunnable : Runnable {
        override fun run() {
            sendPreLogin()
        }
    }

    // 提前获取号码
    private fun handlePreLogin(
        code: Int,
        content: String?,
        operator: String?,
        securityNum: String?,
        operatorReturn: JSONObject?
    ) {
        // prefetchTime is updated on failure too, but the staleness check only acts when the
        // status is 2002.
        val interval = System.currentTimeMillis() - preLoginStartTime
        prefetchTime = System.currentTimeMillis()
        val logContent = String.format(
            Locale.getDefault(),
            "handlePreLogin: code is %d, content is %s, operator is %s, securityNum is %s, interval is %d",
            code,
            content,
            operator,
            securityNum,
            interval
        )

        LogHelper.log(logContent)
        if (code == 7000) {
            statusPrefetch = 2002
            report(
                22201,
                "executionTime",
                interval,
                "retryCount",
                retryCount
            )
            phoneNumber = securityNum
            // Operator strings with no entry in operatorCodes leave the previous operator value
            // unchanged.
            operatorCodes[operator]?.let { this.operator = it }
            // 页面和回调仍在时立即发起请求
            sendLoginRequestIfReady()
        } else {
            statusPrefetch = 2003
            report(
                22202,
                "executionTime",
                interval,
                "code",
                code,
                "content",
                content,
                "retryCount",
                retryCount,
                "operatorReturn",
                operatorReturn
            )
            val currentRequest = request
            if (currentRequest != null && !currentRequest.isOnlyQuickLogin && !isTopPageExcluded) {
                report(22211)
                super.goToPasswordLogin("normal")
            }
            reset()
            // retryCount is checked before it is incremented. Failures at counts 0 to 5 post
            // retries after 10, 20, 30, 40, 50 and 60 seconds; from count 6 onwards no retry is
            // scheduled.
            if (retryCount++ <= 5) {
                // 延时 n * 10 秒重新预取号
                Utils.postDelayed(prefetchRunnable, retryCount * 10000L)
            }
        }
    }

    /**
     * Sends the request only while both the requesting Activity and its observer are still
     * reachable through their references, so a prefetch that finishes after the page has gone does
     * not send one.
     */
    private fun sendLoginRequestIfReady() {
        val activityRef = activity
        val observerRef = requestObserver
        if (activityRef != null && observerRef != null) {
            val currentActivity: Activity? = activityRef.get()
            val observer: Observer<Response>? = observerRef.get()
            if (currentActivity != null && observer != null) {
                LogHelper.log("preLogin ok, send request")
                sendLoginRequest()
                report(22210)
            }
        }
    }

    /**
     * With a number, it fills the request and lets the UI component call loginAuth; without one,
     * it falls back to password login unless the request is quick-only.
     */
    private fun sendLoginRequest() {
        if (isTopPageExcluded) {
            return
        }

        requestTime = System.currentTimeMillis()

        val number = phoneNumber
        if (number != null) {
            request?.setPhone(number)
            request?.setOperator(operator)
            UserCenter.getInstance().component.uiComponent.fetchToken(
                context, request!!
            )
        } else {
            val currentRequest = request
            if (currentRequest != null && !currentRequest.isOnlyQuickLogin && !isTopPageExcluded) {
                super.goToPasswordLogin("normal")
            }
        }
    }

    // 登录授权结果
    private fun handleLoginAuth(code: Int, content: String?, operator: String?) {
        // On success the content is the token, so the log masks it as "***".
        val interval = System.currentTimeMillis() - loginAuthStartTime
        val logContent = String.format(
            Locale.getDefault(),
            "code is %d, token is %s, operator is %s, interval is %d",
            code,
            if (code == 6000) "***" else content,
            operator,
            interval
        )
        LogHelper.log(logContent)
        if (code == 6000) {
            // token获取成功则走token获取手机号
            report(22401, "executionTime", interval)
            tokenTime = System.currentTimeMillis()
            // Uses the operator stored by the prefetch, not the operator string passed to this
            // callback.
            getUserInfo(content!!, this.operator)
        } else {
            report(22402, "executionTime", interval, "code", code, "msg", content)
            sendResult(22402)
            // Drops any pending prefetch so it does not run while the page switches to password
            // login.
            Utils.getHandler().removeCallbacks(prefetchRunnable)
            // The fallback is deferred by 50 ms after sendResult(22402), and it clears the cached
            // number so the next request prefetches again.
            Utils.postDelayed({
                val currentRequest = request
                if (currentRequest != null && !currentRequest.isOnlyQuickLogin && !isTopPageExcluded) {
                    request?.setPhone(null)
                    super.goToPasswordLogin("normal")
                }
                phoneNumber = null
                reset()
            }, 50)
        }
    }

    /**
     * Exchanges the one-tap token for user info. Both Retrofit outcomes go through
     * Utils.handleResponse into the same observer, so onUserInfoResult is the single place that
     * handles the result.
     */
    private fun getUserInfo(token: String, type: Int) {
        val observer = Observer { result: HttpResult<UserCenter.UserInfo> ->
            onUserInfoResult(result)
        }
        report(22500)
        Network.getInstance().completeOauth(
            null, null,
            UserCenter.getInstance().component.lang, 7,
            appKey, type, token, null, null, null
        )
            .enqueue(object : Callback<HttpResult<UserCenter.UserInfo>> {
                override fun onFailure(call: Call<HttpResult<UserCenter.UserInfo>>, t: Throwable) {
                    Utils.handleResponse(null, t, observer)
                }

                override fun onResponse(
                    call: Call<HttpResult<UserCenter.UserInfo>>,
                    response: retrofit2.Response<HttpResult<UserCenter.UserInfo>>
                ) {
                    Utils.handleResponse(response, null, observer)
                }
            })
    }

    /**
     * Code 0 saves the user, reports a direct login of either the dialog or the full-page type,
     * and resets; any other code sends 22502 with "login" plus the code as the key.
     */
    private fun onUserInfoResult(result: HttpResult<UserCenter.UserInfo>) {
        val interval = System.currentTimeMillis() - tokenTime
        LogHelper.log("get user info result, code=" + result.code + ", msg=" + result.message)
        val code = result.code
        if (code == 0) {
            UserCenter.getInstance().saveUserInfo(result.data)
            UserCenter.getInstance().syncDomain(result.data)
            report(22501, "executionTime", interval)
            sendResult(22501)
            val extra = Response.Extra("0", "")
            val extraMaps: MutableMap<String?, String?> = HashMap<String?, String?>()
            if (request?.isDialogUi == true) {
                extraMaps.put("login_type", "half_direct")
            } else {
                extraMaps.put("login_type", "full_direct")
            }
            extra.extraMap = extraMaps
            sendResponse(10000, extra)
            reset()
        } else {
            report(
                22502,
                "code",
                code,
                "msg",
                result.message,
                "executionTime",
                interval
            )
            // A failure response without a message is sent with an empty one.
            val extra =
                Response.Extra(
                    "login" + result.code,
                    result.message ?: ""
                )
            sendResponse(22502, extra)
            // Mirrors the login-auth failure path: after 50 ms it switches to password login and
            // clears the cached number.
            Utils.postDelayed({
                val currentRequest = request
                if (currentRequest != null && !currentRequest.isOnlyQuickLogin && !isTopPageExcluded) {
                    request?.setPhone(null)
                    super.goToPasswordLogin("normal")
                }
                phoneNumber = null
                reset()
            }, 50)
        }
    }

    /**
     * Keeps only the masked number for the password page. The internal fallbacks call
     * super.goToPasswordLogin directly, so they skip this masking and the 22302 result and report.
     */
    override fun goToPasswordLogin(mode: String) {
        request?.setPhone(null)
        request?.setPhoneMask(phoneNumber)
        request?.setOperator(operator)
        request?.setFromQuick(true)
        super.goToPasswordLogin(mode)
        sendResult(22302)
        report(22302)
    }

    /**
     * Clears only the per-request timers; the prefetch state and the number survive for the next
     * request.
     */
    override fun reset() {
        super.reset()
        requestTime = 0
        loginAuthStartTime = 0
        tokenTime = 0
    }

    /**
     * True only when a top Activity exists and the UI component marks it as ignored; with no top
     * Activity the quick flow goes on.
     */
    private val isTopPageExcluded: Boolean
        // 判断栈顶页面是否支持快登
        private get() {
            val top: Activity? = UserCenter.getInstance().topActivity
            val topClz = top?.javaClass?.name
            LogHelper.log("top is " + (topClz ?: "null"))
            return top != null && UserCenter.getInstance().component.uiComponent.isTopActivityIgnore(top)
        }

    /**
     * Sends two results in a row, 22301 and then 10001, before clearing the request state.
     */
    private fun cancelLogin() {
        LogHelper.log("jiguang login request cancel")
        report(22301)
        sendResult(22301)
        sendResult(10001)
        reset()
    }

    companion object {
        /**
         * Maps the operator string from the prefetch callback to the integer put on requests and
         * sent to completeOauth; filled once in the companion init.
         */
        private val operatorCodes: MutableMap<String?, Int?> =
            LinkedHashMap<String?, Int?>()

        init {
            operatorCodes.put("CM", 1)
            operatorCodes.put("CU", 2)
            operatorCodes.put("CT", 3)
        }
    }
}
