/*
 * Runs two one-tap phone login SDKs side by side (JVerification, called JG here, and Mob's
 * FlyVerify), prefetches a masked phone number from each, and routes each login request to one of
 * them. initialize must run first: it sets appContext, starts both SDKs and registers a
 * connectivity receiver. Prefetch results land in the shared status, number and operator fields.
 * sendRequest, dispatchQuickLogin, getOperatorAndPhone and isJgQuickLoginSupported read those
 * fields with preferredSupplier and the A/B test flag to pick a supplier. The chosen channel then
 * handles UI events, gets an auth token and swaps it with the backend via Network.oneKeyLogin; on
 * failure it falls back to normal login.
 */
package com.torsavex.awesome.uc.login.impl.multiple.custom

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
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
import java.util.Locale
import java.util.UUID
import kotlin.Pair
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback

/**
 * 同时初始化极光和Mob，同时预取号，根据优先供应商和实验分组决定使用极光还是Mob一键登录
 */
class LoginImplMultiCustom : Login() {

    /**
     * Timing limits and operator lookup tables shared by both suppliers.
     */
    companion object {
        /**
         * Timeout in milliseconds, passed to both JVerificationInterface.preLogin and
         * JVerificationInterface.loginAuth.
         */
        const val PREFETCH_NUM_TIMEOUT_TIME = 10000

        /**
         * 5 * 60 * 1000 = 300000 ms. A "prefetch_num" event refreshes a successful prefetch only
         * once this much time has passed since that prefetch ended.
         */
        const val PREFETCH_NUM_SUCCESS_RETRY_TIME = 5 * 60 * 1000

        /**
         * Base delay for failed-prefetch retries. It is multiplied by the already-incremented
         * retry count, so successive retries wait 10 s, 20 s, 30 s and so on.
         */
        const val PREFETCH_NUM_FAIL_RETRY_TIME = 10000L

        /**
         * Compared against the retry count before it is incremented (count++ <= 5), so retries are
         * scheduled for counts 0 through 5, which is at most six automatic retries per supplier.
         */
        const val PREFETCH_NUM_FAIL_RETRY_MAX = 5

        /**
         * Turns the operator string from a JG pre-login result into the integer operator sent to
         * the backend and set on the Request. A string not in the map leaves jgOperator at its
         * previous value.
         */
        private val jgOperatorCodes = mutableMapOf<String, Int>(
            "CM" to 1,
            "CU" to 2,
            "CT" to 3
        )

        /**
         * Same lookup for the operator strings Mob reports. Both maps produce the same 1 to 3
         * values, so downstream code sees one numbering whichever supplier supplied the number.
         */
        private val mobOperatorCodes = mutableMapOf<String, Int>(
            "CMCC" to 1,
            "CUCC" to 2,
            "CTCC" to 3
        )
    }

    /**
     * Set only in initialize. Every SDK call, hasSim and isSimAndDataReady depend on it, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context

    /**
     * Key looked up in the A/B config map. Only a Boolean true marks the test group, which may
     * fall back to the non-preferred supplier. A missing, null or non-Boolean value counts as
     * false everywhere.
     */
    private val testGroupKey = "one_key_login_ab"

    /**
     * The supplier the current request was routed to: 7 for JG, 6 for Mob, 0 before any request.
     * handleEvent dispatches UI events by this value, and reset does not clear it.
     */
    private var activeChannel: Int = 0
    /**
     * Read from manifest meta-data by loadJgAppKey and sent with the JG token exchange. It stays
     * null if the package lookup fails.
     */
    private var jpushAppKey: String? = null
    /**
     * Mob app key from the "custom-AppKey" meta-data, or from MobSDK.getAppkey when the package
     * lookup fails. It is sent with the Mob token exchange.
     */
    private var mobAppKey: String? = null
    /**
     * Extra meta-data value passed unchanged to the backend in getMobUserInfo.
     */
    private var keyStoryValue: String? = null

    /**
     * Integer operator from the last successful prefetch of each supplier, 0 until one succeeds.
     * It goes on the Request, into the token exchange, and into the operatorType of every logged
     * event.
     */
    private var jgOperator: Int = 0
    private var mobOperator: Int = 0

    /**
     * Masked numbers from the last successful prefetch. A non-empty value is what makes a supplier
     * eligible in sendRequest, dispatchQuickLogin, getOperatorAndPhone and
     * isJgQuickLoginSupported. A failed auth or token exchange sets it back to null.
     */
    private var jgPhoneNumber: String? = null
    private var mobPhoneNumber: String? = null

    //-1：未初始化状态,1001：初始化中,1002:初始化成功,1003：初始化失败
    @Volatile
    private var jgInitStatus = -1
    /**
     * Stamped just before each SDK init starts, so handleJgInitResult can report how long init
     * took.
     */
    private var jgInitStartTime: Long = 0
    private var mobInitStartTime: Long = 0

    //预取号状态：0未开始，2001预取号进行中，2002预取号成功， 2003预取号失败
    @Volatile
    private var jgPrefetchStatus = 0
    private var mobPrefetchStatus = 0

    //开始预取号时间点
    @Volatile
    private var jgPreLoginStartTime: Long = 0
    /**
     * Stamped when a Mob prefetch starts. handleMobPreLoginResult subtracts it to get the prefetch
     * duration.
     */
    private var mobPreLoginStartTime: Long = 0
    //预取号结束时间点
    @Volatile
    private var jgPreLoginEndTime: Long = -1
    /**
     * Stays -1 until the first prefetch result arrives. The "prefetch_num" checks require a value
     * above 0, so no refresh can start before a first result.
     */
    private var mobPreLoginEndTime: Long = -1

    //预取号失败重试次数
    private var jgRetryCount = 0
    /**
     * Incremented on every failed prefetch and never reset in this class. Once the six automatic
     * retries are used up, a supplier is retried only through network changes or a later
     * unavailable request.
     */
    private var mobRetryCount = 0

    // 页面打开，准备发送请求授权的时间点
    @Volatile
    private var loginStartTime: Long = 0
    // 发送请求授权的时间点
    @Volatile
    private var jgAuthStartTime: Long = 0
    // 拿到token，准备调用/user_info的请求的时间点
    @Volatile
    private var jgRequestStartTime: Long = 0

    /**
     * One runnable instance per supplier, so the same object can be posted again with a delay and
     * later removed from the main handler with removeCallbacks.
     */
    private val jgPrefetchRunnable = JGPreFetchNumRunnable()
    private val mobPrefetchRunnable = MOBPreFetchNumRunnable()

    private var loginSupplierTag = "multi"

    /**
     * Written by setLoginType: 6 prefers Mob, 7 prefers JG. Any other value makes the
     * supplier-selection methods choose neither, so requests fall through to normal login.
     */
    private var preferredSupplier = 6  //6 mob优先  7 极光优先

    //==================================================================================================
    //==================================================================================================
    //====================================      JG        ==============================================
    //==================================================================================================
    //==================================================================================================

    private fun handleJgInitResult(code: Int, msg: String) {
        // Called back from JVerificationInterface.init. Code 8000 is treated as success: it marks
        // 1002 and runs the first JG prefetch at once. Any other code marks 1003 with no retry
        // here, so JG prefetching then starts only through prefetch(), a network change or a later
        // request.
        val interval = System.currentTimeMillis() - jgInitStartTime
        LogHelper.i(String.format(Locale.getDefault(), "handleInitResult: code is %d, msg is %s, interval is %d", code, msg, interval))
        if (code == 8000) {
            logSupplierEvent(22101, "jgc", "executionTime", interval)
            jgInitStatus = 1002
            //初始化成功后，需要预取号
            jgPrefetchRunnable.run()
        } else {
            logSupplierEvent(22102, "jgc", "executionTime", interval, "code", code, "msg", msg)
            jgInitStatus = 1003
        }
    }

    private fun dispatchJgPreLogin(code: Int, content: String?, operator: String?, securityNum: String?, operatorReturn: JSONObject) {
        handleJgPreLoginResult(code, content, operator, securityNum, operatorReturn)
    }

    /**
     * Shared outcome handler for every JG prefetch, whether started at init, by a retry, by a
     * refresh or by a network change.
     */
    private fun handleJgPreLoginResult(code: Int, content: String?, operator: String?, securityNum: String?, operatorReturn: JSONObject) {
        // The duration is taken before the end time is stored. The end time is what the
        // "prefetch_num" refresh later measures against.
        val time = System.currentTimeMillis() - jgPreLoginStartTime
        jgPreLoginEndTime = System.currentTimeMillis()
        LogHelper.i(
            String.format(
                Locale.getDefault(),
                "handlePreLogin: code is %d, content is %s, operator is %s, securityNum is %s, interval is %d",
                code,
                content,
                operator,
                securityNum,
                time
            )
        )
        // Only 7000 counts as success. The number and operator are stored first, so
        // tryStartQuickLogin sees them when it decides whether a waiting request can open the
        // login page.
        if (code == 7000) {
            LogHelper.i("极光预取号成功")
            jgPrefetchStatus = 2002
            logSupplierEvent(22201, "jgc", "executionTime", time, "retryCount", jgRetryCount)
            jgPhoneNumber = securityNum
            jgOperatorCodes[operator]?.let {
                jgOperator = it
            }
            //取号完成后拉起登录页
            tryStartQuickLogin()
        } else {
            LogHelper.i("极光预取号失败")
            jgPrefetchStatus = 2003
            logSupplierEvent(22202, "jgc", "executionTime", time, "code", code, "content", content ?: "", "retryCount", jgRetryCount, "operatorReturn", operatorReturn)
            // On failure, a request that allows other login methods is moved to normal login right
            // away, unless the quick-login page is already on top, so the user is not left waiting
            // on a failed supplier.
            mRequest?.let {
                if (!(it.isOnlyQuickLogin) && !isTopActivityQuickLoginShown) {
                    logSupplierEvent(22211, "jgc")
                    LogHelper.i("极光预取号失败，但是需要登录，调用普通登录")
                    super.switchLogin("normal")
                }
            }
            reset()
            // Worked example: the first failure sees count 0, passes, sets count to 1 and waits
            // 10000 ms. The sixth failure sees 5 and waits 60000 ms. The seventh sees 6, and no
            // retry is posted.
            if (jgRetryCount++ <= PREFETCH_NUM_FAIL_RETRY_MAX) {
                Utils.postOnUiDelayed(jgPrefetchRunnable, PREFETCH_NUM_FAIL_RETRY_TIME * jgRetryCount)
            }
        }
    }

    /**
     * Wraps startJgPreLogin so it can be posted with a delay, run on the UI thread and cancelled
     * by identity.
     */
    private inner class JGPreFetchNumRunnable : Runnable {
        override fun run() {
            LogHelper.i("单独初始化极光")
            startJgPreLogin()
        }
    }

    /**
     * Starts a JG prefetch unless the user is already logged in. The 2001 guard stops a second
     * prefetch while one is in flight; the status leaves 2001 only in handleJgPreLoginResult.
     */
    private fun startJgPreLogin() {
        logSupplierEvent(22204, "jgc", "statusPrefetch", jgPrefetchStatus, "isLogin", UserCenter.getInstance().isLogin())
        if (UserCenter.getInstance().isLogin()) {
            return
        }
        if (jgPrefetchStatus != 2001) {
            LogHelper.i(
                String.format(
                    Locale.getDefault(),
                    "send pre login: retryCount is %d, statusPrefetch is %d",
                    jgRetryCount,
                    jgPrefetchStatus
                )
            )
            jgPrefetchStatus = 2001
            logSupplierEvent(22200, "jgc", "retryCount", jgRetryCount)
            jgPreLoginStartTime = System.currentTimeMillis()
            //清空缓存，不要使用老的Token了
            JVerificationInterface.clearPreLoginCache(appContext)
            JVerificationInterface.preLogin(appContext, PREFETCH_NUM_TIMEOUT_TIME) { code, content, operator, securityNum, operatorReturn ->
                dispatchJgPreLogin(code, content, operator, securityNum, operatorReturn) }
        }
    }

    /**
     * Handles a request routed to JG. It sets activeChannel to 7 so later UI events go to
     * handleJgEvent, reports prefetch progress to the observer as a code-0 response, then opens
     * the page, waits for the prefetch, or falls back.
     */
    fun sendJgRequest(activity: Activity, request: Request, observer: Observer<Response?>?) {
        activeChannel = 7
        request.hasTitleMargin = true
        LogHelper.i("send sendJGRequest, isSupportQuickLogin=${isJgQuickLoginSupported()},statusPrefetch=$jgPrefetchStatus,phoneNumber=$jgPhoneNumber")
        logSupplierEvent(22700, "jgc", "statusInit", jgInitStatus, "isSupport", JVerificationInterface.checkVerifyEnable(appContext), "statusPrefetch", jgPrefetchStatus, "phoneNumber", jgPhoneNumber ?: "")
        val extra = Response.Extra("0", "")
        val preNumberParams: MutableMap<String, Any> = HashMap()
        // Maps the prefetch status to the reported progress: 2001 gives "2", 2002 gives "3", 2003
        // gives "4", and the initial 0 gives "1".
        when (jgPrefetchStatus) {
            2001 -> {
                preNumberParams["pre_number_progress_status"] = "2"
            }
            2002 -> {
                preNumberParams["pre_number_progress_status"] = "3"
            }
            2003 -> {
                preNumberParams["pre_number_progress_status"] = "4"
            }
            else -> {
                preNumberParams["pre_number_progress_status"] = "1"
            }
        }
        // "1" means no masked number is held and "3" means one is. TextUtils.isEmpty treats null
        // and "" the same.
        if (TextUtils.isEmpty(jgPhoneNumber)) {
            preNumberParams["pre_number_status"] = "1"
        } else {
            preNumberParams["pre_number_status"] = "3"
        }
        extra.params = preNumberParams
        sendResponseWithExtra(0, extra)
        // Quick login counts as usable when the SDK says verify is enabled, the last prefetch did
        // not fail, and a success produced a non-empty number. For example, status 0 with verify
        // enabled passes and reaches launchJgQuickLogin.
        if (JVerificationInterface.checkVerifyEnable(appContext) && jgPrefetchStatus != 2003 && (jgPrefetchStatus != 2002 || !TextUtils.isEmpty(jgPhoneNumber))) {
            // While init or a prefetch is still running, the method returns without opening a
            // page. When the prefetch succeeds, handleJgPreLoginResult calls tryStartQuickLogin,
            // which opens it then.
            if (jgInitStatus == 1001 || jgPrefetchStatus == 2001) {
                return
            }
            launchJgQuickLogin()
            return
        }
        LogHelper.i("极光一键登录不可用")
        // && binds tighter than ||, so this means "failed, or succeeded with an empty number".
        // Either way a fresh prefetch is posted 500 ms later so a later request may find a number.
        if (jgPrefetchStatus == 2003 || jgPrefetchStatus == 2002 && TextUtils.isEmpty(jgPhoneNumber)) {
            Utils.postOnUiDelayed(jgPrefetchRunnable, 500)
        }
        mRequest?.let {
            if (!(it.isOnlyQuickLogin) && !isTopActivityQuickLoginShown) {
                LogHelper.i("极光一键登录不可用，但是需要登录，切换到普通登录")
                super.switchLogin("normal")
            }
        }
        // Clears the base state and this class's login timestamps. Prefetched numbers are kept for
        // later requests.
        reset()
    }

    /**
     * Swaps a JG auth token for a user session. It sends channel 7, jpushAppKey, the operator and
     * the token, with null for the Mob-only arguments. Both Retrofit callbacks pass through
     * Utils.handleNetworkResult into handleJgUserInfoResult.
     */
    private fun getJGUserInfo(token: String, operator: Int) {
        val observer =
            Observer<HttpResult<UserCenter.UserInfo?>?> { result -> handleJgUserInfoResult(result!!) }
        logSupplierEvent(22500, "jgc")
        Network.getInstance().oneKeyLogin(
            null,
            null,
            UserCenter.getInstance().getConfig().getAppId(),
            7,
            jpushAppKey,
            operator,
            token,
            null,
            null,
            null
        )
            .enqueue(object : Callback<HttpResult<UserCenter.UserInfo?>> {
                override fun onFailure(call: Call<HttpResult<UserCenter.UserInfo?>?>, t: Throwable?) {
                    Utils.handleNetworkResult(null, t, observer)
                }

                override fun onResponse(call: Call<HttpResult<UserCenter.UserInfo?>?>, response: retrofit2.Response<HttpResult<UserCenter.UserInfo?>?>) {
                    Utils.handleNetworkResult(response, null, observer)
                }
            })
    }

    /**
     * Result code 0 stores the user and signals login success. It then sends 22501, followed by
     * 10000 with login_type half_direct for dialog UI or full_direct otherwise, and resets.
     */
    private fun handleJgUserInfoResult(result: HttpResult<UserCenter.UserInfo?>) {
        val interval = System.currentTimeMillis() - jgRequestStartTime
        LogHelper.i("getJGUserInfo result, code=" + result.code + ", msg=" + result.message)
        when (result.code) {
            0 -> {
                UserCenter.getInstance().setUserInfo(result.data)
                UserCenter.getInstance().onLoginSuccess(result.data)
                logSupplierEvent(22501, "jgc", "executionTime", interval)
                sendResponse(22501)
                val extra = Response.Extra("0", "")
                val params: MutableMap<String, Any> = HashMap()
                if (mRequest != null && mRequest!!.isDialogUi) {
                    params["login_type"] = "half_direct"
                } else {
                    params["login_type"] = "full_direct"
                }
                extra.params = params
                sendResponseWithExtra(10000, extra)
                reset()
            }
            else -> {
                // The error extra carries the server code with a "login" prefix; for example, code
                // 401 becomes "login401", alongside the server message or "".
                logSupplierEvent(22502, "jgc", "code", result.code, "msg", result.message ?: "", "executionTime", interval)
                val extra = Response.Extra("login${result.code}", result.message ?: "")
                sendResponseWithExtra(22502, extra)
                // The fallback runs 50 ms later. It clears the request phone and jgPhoneNumber, so
                // the spent number is not reused and JG stays ineligible until the next successful
                // prefetch.
                Utils.postOnUiDelayed({
                    mRequest?.let {
                        if (!(mRequest!!.isOnlyQuickLogin) && !isTopActivityQuickLoginShown) {
                            mRequest!!.phone = null
                            super.switchLogin("normal")
                        }
                    }
                    jgPhoneNumber = null
                    reset()
                },50)
            }
        }
    }

    /**
     * Called back from JVerificationInterface.loginAuth. Code 6000 is treated as success, and the
     * token in content is masked as "***" in the log. The exchange then uses jgOperator from the
     * prefetch, not the operator string passed here.
     */
    private fun handleJgRequestResult(code: Int, content: String?, operator: String?) {
        val interval = System.currentTimeMillis() - jgAuthStartTime
        LogHelper.i(String.format(Locale.getDefault(), "handleJGRequestResult code is %d, token is %s, operator is %s, interval is %d", code, if (code == 6000) "***" else content, operator, interval))
        if (code == 6000) {
            logSupplierEvent(22401, "jgc", "executionTime", interval)
            jgRequestStartTime = System.currentTimeMillis()
            getJGUserInfo(content!!, jgOperator)
        } else {
            logSupplierEvent(22402, "jgc", "executionTime", interval, "code", code, "msg", content ?: "")
            sendResponse(22402)
            // Before falling back after a failed auth, any pending JG prefetch retry is taken off
            // the main handler.
            Utils.getMainHandler().removeCallbacks(jgPrefetchRunnable)
            Utils.postOnUiDelayed({
                mRequest?.let {
                    if (!(mRequest!!.isOnlyQuickLogin) && !isTopActivityQuickLoginShown) {
                        mRequest!!.phone = null
                        super.switchLogin("normal")
                    }
                }
                jgPhoneNumber = null
                reset()
            },50)
        }
    }

    /**
     * Sends 22301 and then 10001, in that order, and resets. The prefetched number is kept, so a
     * later request can open the page again.
     */
    private fun cancelJgRequest() {
        LogHelper.i("jiguang login request cancel")
        logSupplierEvent(22301, "jgc")
        sendResponse(22301)
        sendResponse(10001)
        reset()
    }

    /**
     * UI event handler for the JG channel. The base class handles every event first, then the
     * JG-specific branches run.
     */
    fun <T> handleJgEvent(event: String, data: T?) {
        super.handleEvent(event, data)
        LogHelper.i(String.format("handleJGEvent event: %s, data: %s", event, data))
        when (event) {
            "cancel" -> {
                LogHelper.i("jiguang login click close")
                cancelJgRequest()
            }
            "prefetch_num" -> {
                // Refreshes only a successful prefetch that is more than 300000 ms old. For
                // example, a prefetch that ended at time T and an event at T + 400000 gives 400000
                // > 300000, so the runnable runs on the UI thread. A failed status is never
                // retried here.
                val elapsedTime = System.currentTimeMillis() - jgPreLoginEndTime
                val isPrefetchSuccess = jgPrefetchStatus == 2002
                if (isPrefetchSuccess && jgPreLoginEndTime > 0 && elapsedTime.toInt() > PREFETCH_NUM_SUCCESS_RETRY_TIME) {
                    Utils.runOnUi(jgPrefetchRunnable)
                }
            }
            "page_open" -> {
                logSupplierEvent(22303, "jgc", "executionTime", System.currentTimeMillis() - loginStartTime)
                trackEvent(22303)
            }
            "quick_login_auth" -> {
                // Stamps the auth start used by the interval logged in handleJgRequestResult, then
                // asks the SDK for a login token with the same 10 s timeout.
                logSupplierEvent(22400, "jgc")
                trackEvent(22400)
                jgAuthStartTime = System.currentTimeMillis()
                //启动授权页
                JVerificationInterface.loginAuth(appContext,PREFETCH_NUM_TIMEOUT_TIME) { code, content, operator, operatorReturn -> dispatchJgLoginAuth(code, content, operator, operatorReturn) }
             }
            "send_response_immediately" -> sendResponse(data as Int)
            "click_privacy_checked" -> trackEventWithExtra(22311, Response.Extra("is_check", "1"))
            "click_privacy_un_checked" -> trackEventWithExtra(22311, Response.Extra("is_check", "0"))
        }
    }

    /**
     * Passes the loginAuth callback on to handleJgRequestResult, which does not use
     * operatorReturn.
     */
    private fun dispatchJgLoginAuth(code: Int, content: String?, operator: String?, operatorReturn: JSONObject) {
        handleJgRequestResult(code, content, operator)
    }

    //==================================================================================================
    //==================================================================================================
    //====================================      OTHER        ===========================================
    //==================================================================================================
    //==================================================================================================

    private fun tryStartQuickLogin() {
        // Opens the login page only when a request is waiting, meaning both mOwner and mObserver
        // are set and their get() results are non-null. It runs after every successful prefetch of
        // either supplier.
        if (mOwner != null && mObserver != null) {
            LogHelper.i("预取号成功后需要拉起登录页")
            val activity = mOwner!!.get() as Activity?
            val observer = mObserver!!.get() as Observer<*>?

            if (activity != null && observer != null) {
                LogHelper.i("preLogin ok, send request")
                dispatchQuickLogin()
            }
        }
    }

    /**
     * 根据优先供应商和实验分组选择拉起哪一家的一键登录页
     */
    private fun dispatchQuickLogin() {
        // Selection rules: with Mob preferred (6), a Mob number wins; otherwise the test group may
        // use a JG number. With JG preferred (7), this is mirrored. Example: preferred 6, no Mob
        // number, test group, JG number present gives JG. The same case outside the test group
        // launches nothing.
        val result = UserCenter.getInstance().getAbTestConfig()
        val isTestGroup = result?.get(testGroupKey)as? Boolean ?: false
        LogHelper.i("优先使用: ${preferredSupplier} , 是否实验组: $isTestGroup")
        if (preferredSupplier == 6) {
            if (!TextUtils.isEmpty(mobPhoneNumber)) {
                LogHelper.i("Mob取到了手机号，使用Mob一键登录")
                launchMobQuickLogin()
                return
            }
            if (isTestGroup && !TextUtils.isEmpty(jgPhoneNumber)) {
                LogHelper.i("Mob没取到手机号，但是在C组，使用极光一键登录")
                launchJgQuickLogin()
            }
        }
        if (preferredSupplier == 7) {
            if (!TextUtils.isEmpty(jgPhoneNumber)) {
                LogHelper.i("极光取到了手机号，使用极光一键登录")
                launchJgQuickLogin()
                return
            }
            if (isTestGroup && !TextUtils.isEmpty(mobPhoneNumber)) {
                LogHelper.i("极光没取到手机号，但是在C组，使用MOB一键登录")
                launchMobQuickLogin()
            }
        }
    }

    /**
     * Evaluated and logged on every read. It is true only when a top activity exists and the UI
     * component recognises it as the quick-login activity. This is the check that stops a second
     * page or a fallback over an open page.
     */
    private val isTopActivityQuickLoginShown: Boolean
        get() {
            val activity = UserCenter.getInstance().getTopActivity()
            val s = activity?.javaClass?.name
            LogHelper.i("top is ${s ?: "null"}")
            return activity != null && UserCenter.getInstance().getConfig().getUiComponent().isQuickLoginActivity(activity)
        }

    /**
     * 极光拉起一键登录
     */
    private fun launchJgQuickLogin() {
        // Does nothing if the quick-login page is already on top. Otherwise it stamps
        // loginStartTime for the "page_open" timing and copies the JG number and operator into the
        // request. It attaches a diagnostic string under "multiQuickDetail" and starts the page; a
        // null number instead falls back to normal login when allowed.
        val result = UserCenter.getInstance().getAbTestConfig()
        val isTestGroup = result?.get(testGroupKey)as? Boolean ?: false
        LogHelper.i("拉起极光一键登录页面 alreadyShowLogin: ${isTopActivityQuickLoginShown}, jgPhoneNumber: ${jgPhoneNumber}, operatorReal: ${jgOperator}")
        if (!isTopActivityQuickLoginShown) {
            loginStartTime = System.currentTimeMillis()
            if (jgPhoneNumber != null) {
                mRequest?.setPhone(jgPhoneNumber)
                mRequest?.setOperator(jgOperator)
                if (mRequest?.extra == null)
                    mRequest?.extra = HashMap()
                mRequest?.extra?.put("multiQuickDetail", "优先供应商:${preferredSupplier} , 是否实验组 : $isTestGroup" +
                        ",真实供应商 : $activeChannel , mob预取号: $mobPhoneNumber , 极光预取号 : $jgPhoneNumber")
                UserCenter.getInstance().getConfig().getUiComponent().startQuickLogin(appContext, mRequest!!)
            } else {
                mRequest?.let {
                    if (!(it.isOnlyQuickLogin) && !isTopActivityQuickLoginShown) {
                        /**
                         * 正常逻辑,整体逻辑解释 preferredSupplier 优先使用的一键登录，isTestGroup 是实验组，即具备两套登录能力
                         */
                        super.switchLogin("normal")
                    }
                }
            }
            // Logged whenever the page was not already on top, whether the page opened or normal
            // login was chosen.
            logSupplierEvent(22210, "jgc")
        }
    }

    //==================================================================================================
    //==================================================================================================
    //====================================       MOB        ==========================================
    //==================================================================================================
    //==================================================================================================

    //==================================================================================================
    //====================================       MOB-PreFetch        ===================================
    //==================================================================================================

    /**
     * 初始化 mob sdk
     */
    fun initMobSdk(){
        // Reads the Mob keys, reports policy consent as true and sets a 10000 ms prefetch timeout
        // before starting the first Mob prefetch. Those settings must come before the first
        // preVerify call.
        LogHelper.i("初始化Mob")

        loadMobAppKey(appContext)

        mobInitStartTime = System.currentTimeMillis()
        logSupplierEvent(22100, "mob")

        //回传隐私政策授权结果
        FlyVerify.submitPolicyGrantResult(true)
        //预取号超时时间
        FlyVerify.setPreVerifyTimeout(10000L)

        mobFirstPreVerify()

    }

    /**
     * MOB首次预取号
     */
    private fun mobFirstPreVerify(){
        // Unlike startMobPreVerify, this first prefetch skips the logged-in check and the
        // in-flight guard, and does not create a new uuid.
        logSupplierEvent(22204, "mob", "statusPrefetch", mobPrefetchStatus, "isLogin", UserCenter.getInstance().isLogin())
        LogHelper.i(
            String.format(
                Locale.getDefault(),
                "mobFirstPre send pre login: retryCount is %d, statusPrefetch is %d",
                mobRetryCount,
                mobPrefetchStatus
            )
        )
        mobPrefetchStatus = 2001
        logSupplierEvent(22200, "mob", "retryCount", mobRetryCount)
        mobPreLoginStartTime = System.currentTimeMillis()

        // A successful result is passed on as code 7000, so the shared handler treats it like a JG
        // success; a failure passes the exception code and message, with extraDesc wrapped in
        // JSON. A null result or null exception is ignored, and the status then stays 2001.
        FlyVerify.preVerify(object :OperationCallback<PreVerifyResult?> {
            override fun onComplete(result: PreVerifyResult?) {
                result?.let {
                    handleMobPreLoginResult(7000,"",it.operator,it.securityPhone,JSONObject())
                }

            }
            override fun onFailure(throwable: VerifyException?) {
                throwable?.let {
                    val jsonObj = JSONObject()
                    jsonObj.put("extra",it.extraDesc)
                    handleMobPreLoginResult(it.code,it.message,"","",jsonObj)
                }
            }
        }, true)

    }

    /**
     * Retry and refresh path for Mob prefetching, with the same logged-in check and 2001 guard as
     * startJgPreLogin. Each attempt also replaces the inherited uuid.
     */
    private fun startMobPreVerify() {
        logSupplierEvent(22204, "mob", "statusPrefetch", mobPrefetchStatus, "isLogin", UserCenter.getInstance().isLogin())
        if (UserCenter.getInstance().isLogin()) {
            //已经登陆成功了
            return
        }
        if (mobPrefetchStatus != 2001) {
            LogHelper.i(
                String.format(
                    Locale.getDefault(),
                    "send pre login: retryCount is %d, statusPrefetch is %d",
                    mobRetryCount,
                    mobPrefetchStatus
                )
            )

            uuid = UUID.randomUUID().toString()//每次请求一次 uuid
            mobPrefetchStatus = 2001
            logSupplierEvent(22200, "mob", "retryCount", mobRetryCount)
            mobPreLoginStartTime = System.currentTimeMillis()

            FlyVerify.preVerify(object :OperationCallback<PreVerifyResult?> {
                override fun onComplete(result: PreVerifyResult?) {
                    result?.let {
                        handleMobPreLoginResult(7000,"",it.operator,it.securityPhone,JSONObject())
                    }

                }
                override fun onFailure(throwable: VerifyException?) {
                    throwable?.let {
                        val jsonObj = JSONObject()
                        jsonObj.put("extra",it.extraDesc)
                        handleMobPreLoginResult(it.code,it.message,"","",jsonObj)
                    }
                }
            }, true)

        }
    }

    /**
     * mob 预取号回调结果
     */
    private fun handleMobPreLoginResult(code: Int, content: String?, operator: String?, securityNum: String?, operatorReturn: JSONObject) {
        // Mirrors handleJgPreLoginResult for Mob: it stores the number and operator on success,
        // and on failure falls back to normal login if needed and schedules the next retry.
        val time = System.currentTimeMillis() - mobPreLoginStartTime
        mobPreLoginEndTime = System.currentTimeMillis()
        LogHelper.i(
            String.format(
                Locale.getDefault(),
                "handleMobPreLogin: code is %d, content is %s, operator is %s, securityNum is %s, interval is %d",
                code,
                content,
                operator,
                securityNum,
                time
            )
        )
        if (code == 7000) {
            LogHelper.i("mob预取号成功")
            mobPrefetchStatus = 2002
            logSupplierEvent(22201, "mob", "executionTime", time, "retryCount", mobRetryCount)
            mobPhoneNumber = securityNum
            mobOperatorCodes[operator]?.let {
                mobOperator = it
            }
            //取号完成后拉起登录页
            tryStartQuickLogin()
        } else {
            LogHelper.i("mob预取号失败")
            mobPrefetchStatus = 2003
            logSupplierEvent(22202, "mob", "executionTime", time, "code", code, "content", content ?: "", "retryCount", mobRetryCount, "operatorReturn", operatorReturn)
            mRequest?.let {
                if (!(it.isOnlyQuickLogin) && !isTopActivityQuickLoginShown) {
                    LogHelper.i("mob预取号失败，但是需要登录，调用普通登录")
                    logSupplierEvent(22211, "mob")
                    super.switchLogin("normal")
                }
            }
            reset()
            // Same retry schedule as JG: counts 0 to 5 post retries after 10000 × (count + 1) ms,
            // so a count of 2 waits 30000 ms; at count 6 retries stop.
            if (mobRetryCount++ <= PREFETCH_NUM_FAIL_RETRY_MAX) {
                Utils.postOnUiDelayed(mobPrefetchRunnable, PREFETCH_NUM_FAIL_RETRY_TIME * mobRetryCount)
            }
        }
    }

    /**
     * Wraps startMobPreVerify so retries, refreshes and network changes can post it, and a failed
     * auth can remove it by identity.
     */
    private inner class MOBPreFetchNumRunnable : Runnable {
        override fun run() {
            LogHelper.i("单独初始化MOB")
            startMobPreVerify()
        }
    }

    //==================================================================================================
    //====================================       MOB-Send        =======================================
    //==================================================================================================

    /**
     * Mob拉起一键登录
     */
    private fun launchMobQuickLogin() {
        // Mob counterpart of launchJgQuickLogin. It puts mobPhoneNumber and mobOperator on the
        // request, and a null number falls back to normal login when allowed.
        val result = UserCenter.getInstance().getAbTestConfig()
        val isTestGroup = result?.get(testGroupKey)as? Boolean ?: false
        LogHelper.i("拉起Mob一键登录页面 alreadyShowLogin: ${isTopActivityQuickLoginShown}, mobPhoneNumber: ${mobPhoneNumber}, operatorReal: ${mobOperator}")
        if (!isTopActivityQuickLoginShown) {
            loginStartTime = System.currentTimeMillis()
            if (mobPhoneNumber != null) {
                mRequest?.setPhone(mobPhoneNumber)
                mRequest?.setOperator(mobOperator)
                if (mRequest?.extra == null)
                    mRequest?.extra = HashMap()
                mRequest?.extra?.put("multiQuickDetail", "优先供应商:${preferredSupplier} , 是否实验组 : $isTestGroup" +
                        ",真实供应商 : $activeChannel , mob预取号: $mobPhoneNumber , 极光预取号 : $jgPhoneNumber")
                UserCenter.getInstance().getConfig().getUiComponent().startQuickLogin(appContext, mRequest!!)
            } else {
                mRequest?.let {
                    if (!(it.isOnlyQuickLogin) && !isTopActivityQuickLoginShown) {
                        /**
                         * 正常逻辑,整体逻辑解释 preferredSupplier 优先使用的一键登录，isTestGroup 是实验组，即具备两套登录能力
                         */
                        super.switchLogin("normal")
                    }
                }
            }
            logSupplierEvent(22210, "mob")
        }
    }

    /**
     * Handles a request routed to Mob. It sets activeChannel to 6 and reports prefetch progress
     * like sendJgRequest. statusInit is logged as a fixed 1002 because no Mob init status is
     * tracked, and isSupport comes from isJgQuickLoginSupported, which weighs both suppliers.
     */
    fun sendMobRequest(activity: Activity, request: Request, observer: Observer<Response?>?) {
        activeChannel = 6
        request.hasTitleMargin = true
        LogHelper.i("send sendMobRequest, isSupportQuickLogin=${isJgQuickLoginSupported()},statusPrefetch=$mobPrefetchStatus,phoneNumber=$mobPhoneNumber")
        logSupplierEvent(22700, "mob", "statusInit", 1002, "isSupport", isJgQuickLoginSupported(), "statusPrefetch", mobPrefetchStatus, "phoneNumber", mobPhoneNumber ?: "")
        val extra = Response.Extra("0", "")
        val preNumberParams: MutableMap<String, Any> = HashMap()

        when (mobPrefetchStatus) {
            2001 -> {
                preNumberParams["pre_number_progress_status"] = "2"
            }
            2002 -> {
                preNumberParams["pre_number_progress_status"] = "3"
            }
            2003 -> {
                preNumberParams["pre_number_progress_status"] = "4"
            }
            else -> {
                preNumberParams["pre_number_progress_status"] = "1"
            }
        }
        if (TextUtils.isEmpty(mobPhoneNumber)) {
            preNumberParams["pre_number_status"] = "1"
        } else {
            preNumberParams["pre_number_status"] = "3"
        }
        extra.params = preNumberParams
        sendResponseWithExtra(0, extra)
        // Mob availability comes from the SIM and mobile-data check instead of an SDK call. Only
        // an in-flight prefetch (2001) defers the launch to tryStartQuickLogin.
        if (isSimAndDataReady && mobPrefetchStatus != 2003 && (mobPrefetchStatus != 2002 || !TextUtils.isEmpty(mobPhoneNumber))) {
            if (mobPrefetchStatus == 2001) {
                return
            }
            launchMobQuickLogin()
        } else {
            LogHelper.i("MOB一键登录不可用")
            // As on the JG side, a failed or empty-number prefetch triggers a new attempt 500 ms
            // later.
            if (mobPrefetchStatus == 2003 || mobPrefetchStatus == 2002 && TextUtils.isEmpty(mobPhoneNumber)) {
                Utils.postOnUiDelayed(mobPrefetchRunnable, 500)
            }
            mRequest?.let {
                if (!(it.isOnlyQuickLogin) && !isTopActivityQuickLoginShown) {
                    LogHelper.i("MOB一键登录不可用，但是需要登录，切换到普通登录")
                    super.switchLogin("normal")
                }
            }
            reset()
        }
    }

    /**
     * Mob 是否具备一键登录的能力
     */
    fun isMobQuickLoginSupported(): Boolean {
        // This is the device-side check alone; callers add the non-empty mobPhoneNumber condition
        // themselves.
        return isSimAndDataReady
    }

    /**
     * Read fresh each time and needs appContext. Both a SIM and enabled mobile data are required.
     */
    val isSimAndDataReady: Boolean
        get() = hasSim(appContext)
            && isMobileDataEnabled(appContext)

    /**
     * Starts at true, and only an explicit SIM_STATE_ABSENT turns it false. Any exception,
     * including a failed lookup or cast, is swallowed and leaves the result true.
     */
    fun hasSim(context: Context): Boolean {
        var result = true
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (tm.simState == TelephonyManager.SIM_STATE_ABSENT) {
                result = false // no sim card
                LogHelper.i("NO SIM")
            }
        } catch (ignored: Throwable) {
        }
        return result
    }

    /**
     * Starts at false. It gets TelephonyManager through DH.SyncMtd and returns false early when no
     * SIM is present. It then calls getMobileDataEnabled on ConnectivityManager by reflection
     * through DH.SyncMtd.invokeInstanceMethod, and any exception is logged and leaves false.
     */
    fun isMobileDataEnabled(context: Context): Boolean {
        var result = false
        try {
            val tm = DH.SyncMtd.getSystemServiceSafe(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (tm.simState == TelephonyManager.SIM_STATE_ABSENT) {
                LogHelper.i("NO SIM")
                return false
            }
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            result = DH.SyncMtd.invokeInstanceMethod(cm, "getMobileDataEnabled") as Boolean

        } catch (e: Exception) {
            LogHelper.e("", e)
        }
        return result
    }

    //==================================================================================================
    //====================================       MOB-Auth        =======================================
    //==================================================================================================

    /**
     * mob 授权请求回调结果
     * @param optoken    opToken
     * @param operator 运营商：CMCC、CUCC、CTCC
     * @param token    mob token ,不是 userCenter token
     */
    private fun handleMobRequestResult(code: Int, optoken: String, operator: String, token: String) {
        // The interval is measured from jgAuthStartTime, which the Mob "quick_login_auth" branch
        // also sets, and jgRequestStartTime also times the Mob exchange. Success (6000, supplied
        // by the verify callback) sends the opToken with mobOperator from the prefetch; on
        // failure, optoken holds the error message.
        val interval = System.currentTimeMillis() - jgAuthStartTime
        LogHelper.i(String.format(Locale.getDefault(), "handleMobRequestResult code is %d, token is %s, operator is %s, interval is %d", code, if (code == 6000) "***" else optoken, operator, interval))
        if (code == 6000) {
            logSupplierEvent(22401, "mob", "executionTime", interval)
            jgRequestStartTime = System.currentTimeMillis()
            getMobUserInfo(optoken, mobOperator, token)
        } else {
            logSupplierEvent(22402, "mob", "executionTime", interval, "code", code, "msg", optoken)
            sendResponse(22402)
            // Any pending Mob prefetch retry is removed before the 50 ms fallback, which clears
            // the request phone and mobPhoneNumber.
            Utils.getMainHandler().removeCallbacks(mobPrefetchRunnable)

            Utils.postOnUiDelayed({
                mRequest?.let {
                    if (!(mRequest!!.isOnlyQuickLogin) && !isTopActivityQuickLoginShown) {
                        mRequest!!.phone = null
                        super.switchLogin("normal")
                    }
                }
                mobPhoneNumber = null
                reset()
            },50)
        }
    }

    /**
     * @param optoken mob opToken
     * @param operator 运营商
     * @param token mob token
     */
    private fun getMobUserInfo(optoken: String ,operator: Int, token: String) {
        // Swaps Mob's opToken and token for a user session. It sends channel 6, mobAppKey, the
        // operator, the Mob SDK version and keyStoryValue, and the result goes through
        // Utils.handleNetworkResult into handleMobUserInfoResult.
        val observer =
            Observer<HttpResult<UserCenter.UserInfo?>?> { result -> handleMobUserInfoResult(result!!) }
        logSupplierEvent(22500, "mob")
        Network.getInstance().oneKeyLogin(
            null,
            null,
            UserCenter.getInstance().getConfig().getAppId(),
            6,
            mobAppKey,
            operator,
            optoken,
            getMobSdkVersion(),
            token,
            keyStoryValue
        )
            .enqueue(object : Callback<HttpResult<UserCenter.UserInfo?>> {
                override fun onFailure(call: Call<HttpResult<UserCenter.UserInfo?>?>, t: Throwable?) {
                    Utils.handleNetworkResult(null, t, observer)
                }

                override fun onResponse(call: Call<HttpResult<UserCenter.UserInfo?>?>, response: retrofit2.Response<HttpResult<UserCenter.UserInfo?>?>) {
                    Utils.handleNetworkResult(response, null, observer)
                }
            })
    }

    /**
     * Same outcome handling as handleJgUserInfoResult: code 0 logs the user in and sends 22501 and
     * then 10000. Any other code sends a "login"-prefixed error and, after 50 ms, clears
     * mobPhoneNumber and falls back.
     */
    private fun handleMobUserInfoResult(result: HttpResult<UserCenter.UserInfo?>) {
        val interval = System.currentTimeMillis() - jgRequestStartTime
        LogHelper.i("getMobUserInfo result, code=" + result.code + ", msg=" + result.message)
        when (result.code) {
            0 -> {
                UserCenter.getInstance().setUserInfo(result.data)
                UserCenter.getInstance().onLoginSuccess(result.data)
                logSupplierEvent(22501, "mob", "executionTime", interval)
                sendResponse(22501)
                val extra = Response.Extra("0", "")
                val params: MutableMap<String, Any> = HashMap()
                if (mRequest != null && mRequest!!.isDialogUi) {
                    params["login_type"] = "half_direct"
                } else {
                    params["login_type"] = "full_direct"
                }
                extra.params = params
                sendResponseWithExtra(10000, extra)
                reset()
            }
            else -> {
                logSupplierEvent(22502, "mob", "code", result.code, "msg", result.message ?: "", "executionTime", interval)
                val extra = Response.Extra("login${result.code}", result.message ?: "")
                sendResponseWithExtra(22502, extra)
                Utils.postOnUiDelayed({
                    mRequest?.let {
                        if (!(mRequest!!.isOnlyQuickLogin) && !isTopActivityQuickLoginShown) {
                            mRequest!!.phone = null
                            super.switchLogin("normal")
                        }
                    }
                    mobPhoneNumber = null
                    reset()
                },50)
            }
        }
    }

    /**
     * Same sequence as cancelJgRequest (22301, then 10001, then reset), with the event logged
     * under "mob".
     */
    private fun cancelMobRequest() {
        LogHelper.i("jiguang login request cancel")
        logSupplierEvent(22301, "mob")
        sendResponse(22301)
        sendResponse(10001)
        reset()
    }

    /**
     * UI event handler for the Mob channel. It reaches the base handler first and uses the same
     * event names as handleJgEvent.
     */
    fun <T> handleMobEvent(event: String, data: T?) {
        super.handleEvent(event, data)
        LogHelper.i(String.format("handleMobEvent event: %s, data: %s", event, data))
        when (event) {
            "cancel" -> {
                LogHelper.i("jiguang login click close")
                cancelMobRequest()
            }
            "prefetch_num" -> {
                // Same 300000 ms refresh rule as the JG branch, measured from mobPreLoginEndTime
                // and applied only after a successful prefetch.
                val elapsedTime = System.currentTimeMillis() - mobPreLoginEndTime
                val isPrefetchSuccess = mobPrefetchStatus == 2002
                if (isPrefetchSuccess && mobPreLoginEndTime > 0 && elapsedTime.toInt() > PREFETCH_NUM_SUCCESS_RETRY_TIME) {
                    Utils.runOnUi(mobPrefetchRunnable)
                }
            }
            "page_open" -> {
                logSupplierEvent(22303, "mob", "executionTime", System.currentTimeMillis() - loginStartTime)
                trackEvent(22303)
            }
            "quick_login_auth" -> {
                logSupplierEvent(22400, "mob")
                trackEvent(22400)
                // Stamps the shared auth start that handleMobRequestResult subtracts for its
                // logged interval.
                jgAuthStartTime = System.currentTimeMillis()

                // A successful verify is passed on as code 6000 with opToken, operator and token.
                // A failure passes the exception code, its message or "", and empty operator and
                // token. A null result or null exception produces no callback at all.
                FlyVerify.verify(object : OperationCallback<VerifyResult?> {
                    override fun onComplete(result: VerifyResult?) {
                        result?.let {
                            val optoken = it.opToken
                            val operator = it.operator
                            val token = it.token

                            handleMobRequestResult(6000,optoken,operator,token)
                        }
                    }

                    override fun onFailure(throwable: VerifyException?) {
                        throwable?.let {
                            val code = it.code
                            val message = it.message
                            val operator = ""
                            val token = ""
                            handleMobRequestResult(code,message ?: "",operator,token)
                        }
                    }
                })
            }
            "send_response_immediately" -> sendResponse(data as Int)
            "click_privacy_checked" -> trackEventWithExtra(22311, Response.Extra("is_check", "1"))
            "click_privacy_un_checked" -> trackEventWithExtra(22311, Response.Extra("is_check", "0"))
        }
    }

    //==================================================================================================
    //====================================      MOB-Other        =======================================
    //==================================================================================================
    private fun loadMobAppKey(context: Context) {
        // The app's own meta-data supplies the Mob key and keyStoryValue; Bundle.getString returns
        // null for a missing key. Only NameNotFoundException is caught, and then the key comes
        // from MobSDK.getAppkey.
        try {
            val appInfo = context.packageManager
                .getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
            mobAppKey = appInfo.metaData.getString("custom-AppKey")
            keyStoryValue = appInfo.metaData.getString("KEY_STORY_VALUE")
        } catch (e: PackageManager.NameNotFoundException) {
            mobAppKey = MobSDK.getAppkey()
        }
    }


    /**
     * Reported as supplierVersion in Mob events and sent with the Mob token exchange.
     */
    fun getMobSdkVersion(): String {
        return MobSDK.SDK_VERSION_NAME
    }

    //==================================================================================================
    //==================================================================================================
    //====================================      Jg-Android        ==========================================
    //==================================================================================================
    //==================================================================================================

    override fun initialize(application: Application) {
        // appContext must be set first, because both init paths and the SDK calls use it. Mob then
        // starts its first prefetch directly, while JG prefetches only after its asynchronous init
        // succeeds.
        appContext = application

        // A fresh uuid for this session; startMobPreVerify replaces it on each later attempt.
        uuid = UUID.randomUUID().toString()

        initMobSdk()
        initJgSdk(application)

        //注册网络变更监听
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // Connectivity changes trigger re-prefetching for suppliers whose last prefetch failed or
        // returned no number.
        appContext.registerReceiver(NetworkChangeBroadcast(), intentFilter)
    }

    /**
     * Reads the JG key from manifest meta-data. NameNotFoundException is swallowed, which leaves
     * jpushAppKey null.
     */
    private fun loadJgAppKey(context: Context) {
        try {
            val appInfo = context.packageManager
                .getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
            jpushAppKey = appInfo.metaData.getString("JPUSH_APPKEY")
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

    override fun isAvailable(): Boolean {
        // Always true; whether quick login can actually be used is decided by isSupportQuickLogin.
        return true
    }

    // 是否支持一键登录
    override fun isSupportQuickLogin(): Boolean {
        // Delegates to isJgQuickLoginSupported, which despite its name weighs both suppliers
        // according to preferredSupplier and the test group.
        return isJgQuickLoginSupported()
    }

    override fun reset() {
        // Runs the base reset, then clears the three login-flow timestamps. Prefetch statuses,
        // numbers, operators, retry counts and activeChannel survive, so later requests reuse
        // earlier prefetches.
        super.reset()

        loginStartTime = 0
        jgAuthStartTime = 0
        jgRequestStartTime = 0
    }

    /**
     * Sets JG auth, debug mode and two secure-control values from config, the second call after
     * the first. It marks the status 1001 before the asynchronous init, whose callback goes to
     * handleJgInitResult. It needs appContext, so only initialize calls it.
     */
    fun initJgSdk(application: Application) {
        LogHelper.i("初始化极光")
        loadJgAppKey(appContext)
        JCollectionAuth.setAuth(application, true)
        //开发模式，开启 true，日志等级为 DEBUG，完成调试，请设置为 false
        JVerificationInterface.setDebugMode(UserCenter.debug)
        JVerificationInterface.setSecureControl(appContext, UserCenter.getInstance().getConfig().getSecureControl())
        JVerificationInterface.setSecureControl(appContext, UserCenter.getInstance().getConfig().getSecureControlExtra())
        jgInitStartTime = System.currentTimeMillis()
        logSupplierEvent(22100, "jgc")
        jgInitStatus = 1001
        JVerificationInterface.init(application) { code, msg -> dispatchJgInitResult(code, msg) }
    }

    private fun dispatchJgInitResult(code: Int, msg: String) {
        // Passes the init callback on to handleJgInitResult.
        handleJgInitResult(code, msg)
    }

    override fun setLoginType(loginType: Int) {
        // Stored without validation; only 6 and 7 lead to a quick-login supplier.
        preferredSupplier = loginType
    }

    override fun sendRequest(activity: Activity, request: Request, observer: Observer<Response?>?) {
        // The base call runs first, so mRequest and the owner and observer references that later
        // steps read are set before routing.
        super.sendRequest(activity, request, observer)

        val result = UserCenter.getInstance().getAbTestConfig()
        val isTestGroup = result?.get(testGroupKey)as? Boolean ?: false

        LogHelper.i("发起登录请求 优先使用:${preferredSupplier} , 是否实验组: $isTestGroup")

        logSupplierEvent(22300, "multi")

        /**
         * 正常逻辑,整体逻辑解释 preferredSupplier 优先使用的一键登录，isTestGroup 是实验组，即具备两套登录能力
         */
        if (preferredSupplier == 6 && !TextUtils.isEmpty(mobPhoneNumber)) {
            LogHelper.i("Mob取到了手机号，调用sendMobRequest")
            sendMobRequest(activity, request, observer)
            return
        }

        if (preferredSupplier == 6 && isTestGroup && !TextUtils.isEmpty(jgPhoneNumber)) {
            LogHelper.i("Mob没取到手机号，但是在C组，sendJGRequest")
            sendJgRequest(activity, request, observer)
            return
        }

        if (preferredSupplier == 7 && !TextUtils.isEmpty(jgPhoneNumber)) {
            LogHelper.i("极光取到了手机号，sendJGRequest")
            sendJgRequest(activity, request, observer)
            return
        }

        if (preferredSupplier == 7 && isTestGroup && !TextUtils.isEmpty(mobPhoneNumber)) {
            LogHelper.i("极光没取到手机号，sendMobRequest")
            sendMobRequest(activity, request, observer)
            return
        }

        // Reached when no supplier holds a usable number. The request goes to normal login unless
        // it is quick-login only or the page is already showing, and then the state is reset.
        mRequest?.let {
            if (!(it.isOnlyQuickLogin) && !isTopActivityQuickLoginShown) {
                LogHelper.i("预取号都失败了，但是需要登录，调用普通登录")
                logSupplierEvent(22211, "multi", "jgStatusPrefetch", jgPrefetchStatus, "mobStatusPrefetch", mobPrefetchStatus)
                super.switchLogin("normal")
            }
        }
        reset()
    }

    private inner class PreFetchNumRunnable : Runnable {
        override fun run() {
            startMobPreVerify()
            startJgPreLogin()
        }
    }



    //==================================================================================================
    //====================================       OtherFun        =======================================
    //==================================================================================================
    fun getOperatorAndPhone(): Pair<Int, String> {
        val result = UserCenter.getInstance().getAbTestConfig()
        val isTestGroup = result?.get(testGroupKey)as? Boolean ?: false
        LogHelper.i("getOperatorAndPhoneNum :${preferredSupplier} , 是否实验组: $isTestGroup")
        var phone = ""
        var operator = 0

        if (preferredSupplier == 6) {
            if (!TextUtils.isEmpty(mobPhoneNumber)) {
                LogHelper.i("getOperatorAndPhoneNum mob取到了手机号，手机号：${mobPhoneNumber} 运营商${mobOperator}")
                phone = mobPhoneNumber ?: ""
                operator = mobOperator
            } else if (isTestGroup && !TextUtils.isEmpty(jgPhoneNumber)) {
                LogHelper.i("getOperatorAndPhoneNum  Mob没取到手机号，但是在C组 ")
                phone = jgPhoneNumber ?: ""
                operator = jgOperator
            }
        }
        if (preferredSupplier == 7) {
            if (!TextUtils.isEmpty(jgPhoneNumber)) {
                LogHelper.i("getOperatorAndPhoneNum 极光取到了手机号，手机号：${jgPhoneNumber} 运营商${jgOperator}")
                phone = jgPhoneNumber ?: ""
                operator = jgOperator
            } else if (isTestGroup && !TextUtils.isEmpty(mobPhoneNumber)) {
                LogHelper.i("getOperatorAndPhoneNum 极光没取到手机号，运营商${mobOperator}")
                phone = mobPhoneNumber ?: ""
                operator = mobOperator
            }
        }
        return Pair(operator,phone)
    }

    override fun getSupplierName(): String {
        // Fixed name for this combined supplier. The same "multi" tag also appears in
        // logSupplierEvent calls, where it yields empty version and operator fields.
        return "multi"
    }

    override fun prefetch() {
        // Starts both prefetches. Each start method skips when the user is logged in or its
        // prefetch is already in flight.
        LogHelper.i("同时初始化MOB,极光")
        startMobPreVerify()
        startJgPreLogin()
    }


    /**
     * Routes UI events by the channel the last request chose. Before any request, only the base
     * handler sees them.
     */
    override fun <T> handleEvent(event: String, data: T?) {
        if (activeChannel == 7) {
            handleJgEvent(event, data)
        }else if (activeChannel == 6) {
            handleMobEvent(event, data)
        } else {
            super.handleEvent(event, data)
        }
    }

    /**
     * Returns true when the preferred supplier is ready. In the test group, the other supplier
     * being ready also counts. JG is ready when its SDK has initialised, verify is enabled and a
     * number is held; Mob is ready when the SIM and data check passes and a number is held. A
     * preferredSupplier other than 6 or 7 always gives false.
     */
    fun isJgQuickLoginSupported(): Boolean {
        val result = UserCenter.getInstance().getAbTestConfig()
        val isTestGroup = result?.get(testGroupKey)as? Boolean ?: false
        LogHelper.i("supportQuickLogin 优先使用: ${preferredSupplier} , 是否实验组: $isTestGroup")
        if (preferredSupplier == 6) {
            if (isTestGroup) {
                // With Mob preferred, test-group users are supported when Mob is ready, or else
                // when the JG side is ready.
                if (isMobQuickLoginSupported() && !TextUtils.isEmpty(mobPhoneNumber)) {
                    return true
                }
                if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(appContext) && !TextUtils.isEmpty(jgPhoneNumber)) {
                    return true
                }
            }else{
                return isMobQuickLoginSupported() && !TextUtils.isEmpty(mobPhoneNumber)
            }
        }else if (preferredSupplier == 7) {
            if (isTestGroup) {
                // With JG preferred, test-group users are supported when JG is ready, or else
                // when the Mob side is ready, mirroring the branch above.
                if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(appContext) && !TextUtils.isEmpty(jgPhoneNumber)) {
                    return true
                }
                return isMobQuickLoginSupported() && !TextUtils.isEmpty(mobPhoneNumber)
            }else {
                if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(appContext) && !TextUtils.isEmpty(jgPhoneNumber)) {
                    return true
                }
            }
        }
        return false
    }

    override fun switchLogin(mode: String) {
        // Calls to switchLogin through this override fill in the phone mask and operator from
        // getOperatorAndPhone and send 22302. The super.switchLogin calls elsewhere in this class
        // skip all of that.
        var phoneNumAndOperator = getOperatorAndPhone()
        // The full phone is cleared before switching, so the normal login page gets only the
        // masked number and operator and never an earlier full number.
        mRequest?.setPhone(null)//避免后面使用的时候，是之前用过的
        mRequest?.setPhoneMask(phoneNumAndOperator.second)
        mRequest?.setOperator(phoneNumAndOperator.first)
        mRequest?.setFromQuick(true)
        super.switchLogin(mode)
        sendResponse(22302)
        reportEvent(22302)
    }

    /**
     * Builds a flat key/value list (supplier, supplierVersion, operatorType and testGroup) and
     * appends the caller's varargs, which must alternate key and value. Example: ("jgc",
     * "executionTime", 120) yields [supplier, jgc, supplierVersion, 4.2.4, operatorType,
     * jgOperator, testGroup, flag, executionTime, 120]. A supplier tag other than "jgc" or "mob"
     * gets empty version and operator.
     */
    fun logSupplierEvent(key: Int, supplierName: String, vararg objects: Any?) {
        var operatorType = ""
        var supplierVersion = ""

        when (supplierName) {
            "jgc" -> {
                operatorType = jgOperator.toString()
                supplierVersion = "4.2.4"
            }
            "mob" -> {
                operatorType = mobOperator.toString()
                supplierVersion = getMobSdkVersion()
            }
            else -> {
                //NONE
            }
        }
        val list = mutableListOf<Any?>()
        list.add("supplier")
        list.add(supplierName)
        list.add("supplierVersion")
        list.add(supplierVersion)
        list.add("operatorType")
        list.add(operatorType)
        val result = UserCenter.getInstance().getAbTestConfig()
        val isTestGroup = result?.get(testGroupKey)as? Boolean ?: false
        list.add("testGroup")
        list.add(isTestGroup.toString())
        list.addAll(objects)
        super.reportEventWithParams(key, list)
    }

    //==================================================================================================
    //====================================  Receiver + Bean  ===========================================
    //==================================================================================================

    private inner class NetworkChangeBroadcast : BroadcastReceiver() {
        /**
         * Acts only when an active network is present after the change; losing connectivity
         * triggers nothing.
         */
        override fun onReceive(context: Context, intent: Intent) {
            LogHelper.i("NetworkChange")
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = manager.activeNetworkInfo
            if (info != null) {
                //网络变更需要重新取号
                checkNetworkAndRetry()
            }
        }

        /**
         * Posts a retry 100 ms later for each supplier whose last prefetch failed or succeeded
         * with an empty number. This path ignores the retry counters, so it still works after the
         * six automatic retries are used up.
         */
        fun checkNetworkAndRetry() {
            if (jgPrefetchStatus == 2003 || jgPrefetchStatus == 2002 && TextUtils.isEmpty(jgPhoneNumber)) {
                Utils.postOnUiDelayed(jgPrefetchRunnable, 100)
            }
            if (mobPrefetchStatus == 2003 || mobPrefetchStatus == 2002 && TextUtils.isEmpty(mobPhoneNumber)) {
                Utils.postOnUiDelayed(mobPrefetchRunnable, 100)
            }
        }
    }

}
