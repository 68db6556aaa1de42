/*
 * Runs one-tap phone-number login over two SDKs side by side, JVerificationInterface and
 * FlyVerify, with one number prefetcher per SDK and a preferred supplier chosen by loginType (6 or
 * 7). initialize builds both prefetchers, starts both SDKs, and registers a connectivity receiver
 * that re-triggers prefetches that failed or returned no number. login checks the preferred
 * prefetcher's status and then shows the quick-login page, waits for the prefetch callback, or
 * falls back to normal login. The prefetch callbacks can hand over to the other supplier when the
 * preferred one has no number, and supplierType records the active one so later page events reach
 * the matching handlers. After the user confirms, the supplier token goes to the server through
 * requestQuickLogin, and every outcome ends in responses, tracking and finish().
 */
package com.torsavex.awesome.uc.login.impl.multiple.custom.refact

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.lifecycle.Observer
import cn.fly.verify.FlyVerify
import cn.fly.verify.common.callback.OperationCallback
import cn.fly.verify.common.exception.VerifyException
import cn.fly.verify.pure.entity.VerifyResult
import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.RequestCallback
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
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import retrofit2.Call
import retrofit2.Callback

/**
 * Implements both prefetch listener interfaces and TrackListener, so each prefetcher reports its
 * results and its tracking events back into this object.
 */
class LoginImplMultiCustomV1 : Login() ,MobDoPre.OnMobPreFetchNumListener ,JgDoPre.OnJGPreFetchNumListener,TrackListener{

    /**
     * Null until initialize runs; every later use goes through a null check or ?., so calls made
     * before initialize find no prefetcher.
     */
    private var jgPreFetcher: JgDoPre? = null
    private var mobPreFetcher: MobDoPre? = null
    /**
     * lateinit and set only in initialize, so any method that reads it before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context//初始化sdk使用的

    companion object {
        /**
         * These values are compared with statusPrefetch of both prefetchers: ONGOING makes a login
         * wait for the callback, while FAIL, or SUCCESS with an empty number, counts as unusable
         * and triggers a new prefetch.
         */
        const val PREFETCH_NUM_ONGOING = 2001       //正在预取号
        const val PREFETCH_NUM_SUCCESS = 2002       //预取号成功
        const val PREFETCH_NUM_FAIL = 2003          //预取号失败
        const val PREFETCH_NUM_FAIL_RETRY_TIME = 10 * 1000L    //预取号失败，间隔10秒重新触发
        const val PREFETCH_NUM_FAIL_RETRY_MAX = 5       //预取号失败，重试上限
        const val PREFETCH_NUM_SUCCESS_RETRY_TIME = 5 * 60 * 1000  //预取号成功，间隔5分钟重新触发
        const val PREFETCH_NUM_TIMEOUT_TIME = 10 * 1000     //取号超时时间
    }

    /**
     * Filled from manifest meta-data by loadJgAppKey and sent with the Jg login request; it stays
     * null if the package lookup fails.
     */
    private var jgAppKey: String? = null
    private var mobAppKey: String? = null
    /**
     * Read in the same step as mobAppKey and sent only with the Mob login request.
     */
    private  var storyValue: String? = null

    /**
     * Stays 0 until sendMobRequest, sendJgRequest or a prefetch fallback sets it to 6 or 7; while
     * it is 0, handleEvent passes events only to the base class.
     */
    private var supplierType = 0  //实际供应商
    private var startTime: Long = 0L//初始化开始时间
    @Volatile
    private var initStatus = -1 //供应商sdk初始化状态
    private var supplierTag = "multi"
    /**
     * 6 prefers the Mob path and 7 the Jg path in login, getOperatorAndPhone and the prefetch
     * callbacks; with any other value login only tracks and calls the base login.
     */
    private  var  loginType = 6//默认走mob
    /**
     * Key looked up in the AB config; a missing or non-Boolean value is treated as false in every
     * place that reads it.
     */
    private  val abTestKey =  "one_key_login_ab"

    //实验组接口使用逻辑是：获取两家手机号，看优先使用那家供应商，没有的话再互相切换

    fun getJgPreFetcher(): JgDoPre? {
        return jgPreFetcher
    }
fun getMobPreFetcher(): MobDoPre?{
    return mobPreFetcher
}


    override fun getTag(): String {
        return "multi"
    }

    /**
     * The base class sees every event first; the event then goes to the handler of the supplier
     * that is actually active, which can differ from loginType after a fallback.
     */
    override fun <T> handleEvent(event: String, data: T?) {
        super.handleEvent(event, data)
        when (supplierType) {
            7 -> {
                handleJgEvent(event, data)
            }
            6 -> {
                handleMobEvent(event, data)
            }
        }
    }

    /**
     * Order matters: context must be set before the prefetchers are built and before either init
     * reads it; a fresh uuid is made on each initialize call.
     */
    override fun initialize(application: Application) {
        this.context = application
        uuid = UUID.randomUUID().toString()
        jgPreFetcher = JgDoPre(this.context,this,this)
        mobPreFetcher = MobDoPre(this.context,this,this)
        startMobSdkInit()
        initJgSdk(application)
    }


    /**
     * True when at least one of the two prefetchers holds a number; see supportQuickLogin.
     */
    override fun isSupportQuickLogin(): Boolean {
        return supportQuickLogin()
    }


    /**
     * Always reports quick-login mode, whether or not a number is available.
     */
    override fun isQuickLogin(): Boolean {
        return true
    }


///////////供应商方法//////////////////////////////

    /**
     * 极光方法
     */
    fun initJgSdk(application: Application) {
        // Loads the app key, applies the auth, debug and secure-control settings, then starts
        // init; preFetch runs only from the init callback, not here.
        LogHelper.i("初始化极光")
        loadJgAppKey(this.context)
        JCollectionAuth.setAuth(application, true)
        JVerificationInterface.setDebugMode(UserCenter.debug)
        JVerificationInterface.setSecureControl(
            this.context,
            UserCenter.getInstance().getOptions().getSecureControl()
        )
        JVerificationInterface.setSecureControl(
            this.context,
            UserCenter.getInstance().getOptions().getSecondSecureControl()
        )
        // Tracking and the switch to 1001 happen before init starts, so a login that arrives while
        // the callback is pending sees 1001 and waits in sendJgRequest.
        reportLoginEvent(22100, "jgc")
        initStatus = 1001
        JVerificationInterface.init(application, RequestCallback { code, msg -> handleJgInitError(code,msg) })
        val intentFilter =
            IntentFilter()
        // Listens for connectivity changes so that prefetches which failed while offline are
        // retried once a connection exists.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        this.context.registerReceiver(
            NetworkChangeBroadcast(),
            intentFilter
        )
    }

    private fun handleJgInitError(code: Int, msg: String) {
        LogHelper.i(String.format(java.util.Locale.getDefault(), "handleInitResult: code is %d, msg is %s", code, msg))
        // Code 8000 is the only init result that takes the success path; any other code marks init
        // as failed (1003).
        if (code == 8000) {
            reportLoginEvent(22101, "jgc")
            initStatus = 1002
            // The Jg prefetch starts only after a successful init, which is what eventually moves
            // statusPrefetch away from its starting value.
            if(jgPreFetcher != null)jgPreFetcher?.preFetch()//初始化成功后触发预取号
        } else {
            reportLoginEvent(22102, "jgc", "code", code, "msg", msg)
            initStatus = 1003
            // On failure, a failed prefetch result is posted to the UI thread, so a login waiting
            // on Jg (loginType 7) can fall back to Mob or to normal login.
            Utils.postOnUiDelayed(Runnable { onJgPreFetchNumResult(false, null) }, 0)
        }
    }

    private fun requestJgUserInfo(token: String, operator: Int) {
        // Receives the server result, both for HTTP responses and for network failures, and turns
        // it into the final login outcome.
        val listener: Observer<HttpResult<UserCenter.UserInfo>> =
            Observer<HttpResult<UserCenter.UserInfo>> { result ->
                LogHelper.i("getJGUserInfo result, code=" + result.code + ", msg=" + result.message)
                // Code 0 counts as success: the user is saved and marked logged in before the
                // success responses are sent.
                if (result.code == 0) {
                    UserCenter.getInstance().saveUserInfo(result.data)
                    UserCenter.getInstance().onLoginSuccess(result.data)
                    reportLoginEvent(
                        22501,
                        "jgc"
                    )
                    sendResponse(22501)
                    // The success response 10000 carries login_type, which is half_direct when the
                    // request uses the dialog UI and full_direct otherwise.
                    val extra = Response.Extra("0", "")
                    val params = HashMap<Any, Any>()
                    if (mRequest?.isDialogUi == true) {
                        params["login_type"] = "half_direct"
                    } else {
                        params["login_type"] = "full_direct"
                    }
                    extra.params = params
                    sendResponseWithExtra(10000, extra)
                    finish()
                } else {
                    reportLoginEvent(
                        22502,
                        "jgc",
                        "code",
                        result.code,
                        "msg",
                        result.message ?: ""
                    )
                    sendResponseWithExtra(
                        22502,
                        Response.Extra("login" + result.code, result.message ?: "")
                    )
                    // The fallback runs 50 ms later on the UI thread; it switches to normal login
                    // only when the request allows more than quick login and the login page is not
                    // already on top.
                    Utils.postOnUiDelayed(Runnable {
                        if (mRequest != null && !mRequest!!.isOnlyQuickLogin &&
                            !isLoginPageShown()
                        ) {
                            mRequest?.setPhone(null)
                            // Calls the base switchLoginType directly, which skips this class's
                            // override, so no phone mask or operator is filled in and 22302 is not
                            // sent.
                            super.switchLoginType("normal")
                        }
                        // After a failed login a new prefetch is requested, since the previous
                        // number may no longer be usable.
                        if(jgPreFetcher != null)jgPreFetcher?.preFetchAgain(null)//用户信息报错触发预取号
                        finish()
                    }, 50)
                }
            }
        // Supplier code 7 and the Jg app key go with the token; the three fields that only the Mob
        // request fills are sent as null here.
        reportLoginEvent(22500, "jgc")
        Network.getInstance().requestQuickLogin(
            null,
            null,
            UserCenter.getInstance().getOptions().getAppId(),
            7,
            jgAppKey,
            operator,
            token,
            null,
            null,
            null
        )
            .enqueue(object : Callback<HttpResult<UserCenter.UserInfo>> {
                override fun onFailure(
                    call: Call<HttpResult<UserCenter.UserInfo>>,
                    t: Throwable
                ) {
                    // Failures and responses both pass through Utils.handleNetworkResult, so the
                    // listener above is the single place where the outcome is handled.
                    Utils.handleNetworkResult(null, t, listener)
                }

                override fun onResponse(
                    call: Call<HttpResult<UserCenter.UserInfo>>,
                    response: retrofit2.Response<HttpResult<UserCenter.UserInfo>>
                ) {
                    Utils.handleNetworkResult(response, null, listener)
                }
            })
    }

    /**
     * 操作商回调之后，需要重新拉取新的手机号
     */
    private fun handleJgRequestResult(code: Int, content: String?, operator: String?) {
        // 成功时content为登录token，不写入日志
        LogHelper.i(String.format(java.util.Locale.getDefault(), "handleJGRequestResult code is %d, token is %s, operator is %s", code, if (code == 6000) "***" else content, operator))
        // On code 6000 content holds the login token and must be non-null, because it is read with
        // !!.
        if (code == 6000) {
            reportLoginEvent(22401, "jgc")
            // The operator comes from the Jg prefetcher and is 0 when there is no prefetcher or no
            // operator.
            requestJgUserInfo(content!!,if(jgPreFetcher!= null) jgPreFetcher?.operatorReal ?: 0 else 0)
        } else {
            // On failure content is reported as the message, with an empty string when it is null.
            reportLoginEvent(22402, "jgc", "code", code, "msg", if (content == null) "" else content ?: "")
            sendResponse(22402)
            Utils.postOnUiDelayed(Runnable {
                if (mRequest != null && !mRequest!!.isOnlyQuickLogin &&
                    !isLoginPageShown()
                ) {
                    mRequest?.setPhone(null)
                    super.switchLoginType("normal")
                }
                if(jgPreFetcher != null)jgPreFetcher?.preFetchAgain(null)//操作商拉起预取号
                finish()
            }, 50)

        }
    }
    private fun cancelJgLogin() {
        // On cancel, 22301 is tracked and sent, then 10001 is sent, then the flow ends.
        LogHelper.i("jiguang login request cancel")
        reportLoginEvent(
            22301,
            "jgc"
        )
        sendResponse(22301)
        sendResponse(10001)
        finish()
    }

    /**
     * 判断当前顶部页面是否已经是登录页
     */
    private fun isLoginPageShown(): Boolean {
        // A null top activity counts as "not shown", so fallbacks may still switch to normal login
        // in that case.
        val top = UserCenter.getInstance().getTopActivity()
        LogHelper.i("top is " + if (top == null) "null" else top.javaClass.name)
        return top != null && (UserCenter.getInstance().getOptions().getUiComponent().isLoginPage(top))
    }

    /**
     * 极光一体化授权页
     */
    private fun startJgQuickLogin() {
        // The AB flag and the shown-page check are read here for the log line and the detail
        // string below.
        var getSupplierTag = UserCenter.getInstance().getAbConfig()
        var abTestView = getSupplierTag?.get(abTestKey) as? Boolean
        var alreadyShowLogin = isLoginPageShown()
        if (abTestView == null) abTestView = false
        LogHelper.i("拉起极光一键登录页面 alreadyShowLogin: " + alreadyShowLogin + ", jgDoPre?.jgPhoneNumber: " + jgPreFetcher?.jgPhoneNumber + ", operatorReal: " + (jgPreFetcher?.operatorReal ?: 0))

        // If the login page is already on top, nothing happens and 22210 is not tracked.
        if(isLoginPageShown()) return
        // The quick page needs a prefetched Jg number; without one, the request goes to normal
        // login unless it is quick-login only.
        if(jgPreFetcher != null && jgPreFetcher?.jgPhoneNumber != null){
            if (mRequest != null) {
                mRequest!!.hasTitleMargin = true
            }
            mRequest?.setPhone(jgPreFetcher?.jgPhoneNumber)
            mRequest?.setOperator(jgPreFetcher?.operatorReal ?: 0)
            // The extra map is created on demand so that the diagnostic entry below can always be
            // written.
            if (mRequest?.extra == null) {
                if (mRequest != null) {
                    mRequest!!.extra = HashMap()
                }
            }
            if (mRequest != null) {
                if (mRequest!!.extra != null) {
                    // Records the preferred supplier, the AB flag, the active supplier and both
                    // prefetched numbers for the UI component.
                    mRequest!!.extra
                        ?.set(
                            "multiQuickDetail",
                            "优先供应商:" + loginType + " , 是否实验组 : " + abTestView + ",真实供应商 : " + supplierType + " , mob预取号: " + mobPreFetcher?.mobPhoneNumber + " , 极光预取号 : " + jgPreFetcher?.jgPhoneNumber
                        )
                }
            }
            // Needs mRequest to be set, because it is passed with !!; login is what provides it.
            UserCenter.getInstance().getOptions().getUiComponent().showQuickLoginPage(
                this.context, mRequest!!
            )
        }else{
            if (mRequest != null) {
                if (!mRequest!!.isOnlyQuickLogin &&
                    !isLoginPageShown()
                ) {
                    super.switchLoginType("normal")
                }
            }
        }
        // Tracked after either branch, including the fallback to normal login.
        reportLoginEvent(22210, "jgc")
    }

    fun <T> handleJgEvent(event: String, data: T?) {
        // Maps UI events from the quick-login page to tracking, to the JVerificationInterface auth
        // call, or to prefetch requests; unknown events are ignored.
        LogHelper.i("handleJGEvent event: $event, data: $data")
        when (event) {
            "page_open" -> {
                reportLoginEvent(22303, "jgc")
                sendEvent(22303)
            }
            "quick_login_auth" -> {
                reportLoginEvent(22400, "jgc")
                sendEvent(22400)
                // The auth result goes to handleJgRequestResult, which either exchanges the token
                // with the server or falls back.
                JVerificationInterface.loginAuth(
                        context, 10000) { code, content, operator, _ -> handleJgRequestResult(code, content, operator) }
            }
            "click_privacy_checked" -> sendEventWithExtra(22311, Response.Extra("is_check", "1"))
            "click_privacy_un_checked" -> sendEventWithExtra(22311, Response.Extra("is_check", "0"))
            "cancel" -> {
                LogHelper.i("jiguang login click close")
                cancelJgLogin()
            }
            "send_response_immediately" -> sendResponse(data as Int)
            "prefetch_num" -> jgPreFetcher?.preFetchOnEvent()
        }
    }

    /**
     * Inner class, so it reads the live prefetcher fields of this object when a broadcast arrives.
     */
    private inner class NetworkChangeBroadcast : BroadcastReceiver() {
        fun checkAndPreFetchOnNetWorkChange() {
            // Retries only prefetchers that failed or succeeded with an empty number; ongoing
            // prefetches and ones that already hold a number are left alone.
            if ((jgPreFetcher?.statusPrefetch == PREFETCH_NUM_FAIL ||
                        jgPreFetcher?.statusPrefetch == PREFETCH_NUM_SUCCESS && TextUtils.isEmpty(
                    jgPreFetcher?.jgPhoneNumber
                ))
            ) {
                // Posted 100 ms later and looked up through the getter, so the prefetcher present
                // at that moment is the one used.
                Utils.postOnUiDelayed(Runnable { getJgPreFetcher()?.preFetch() }, 100)
            }
            if ((mobPreFetcher?.statusPrefetch == PREFETCH_NUM_FAIL) ||
                (mobPreFetcher?.statusPrefetch == PREFETCH_NUM_SUCCESS &&
                        TextUtils.isEmpty(mobPreFetcher?.mobPhoneNumber))
            ) {
                Utils.postOnUiDelayed(Runnable { getMobPreFetcher()?.preFetch() }, 100)
            }
        }

        override fun onReceive(context: Context, intent: Intent) {
            LogHelper.i("NetworkChange")
            // Runs the check only when an active network exists and is connected; a disconnect
            // does nothing.
            val networkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                checkAndPreFetchOnNetWorkChange()
            }
        }

    }
    /**
     * Requires both a SIM and mobile data to be enabled; Wi-Fi alone returns false.
     */
    fun isNetworkReady(): Boolean {
        if (hasSim(this.context)) {
            if (isMobileDataEnabled(this.context)) {
                return true
            }
        }
        return false
    }
    fun isMobileDataEnabled(context: Context): Boolean {
        var isMobileDataEnable = false
        try {
            // An absent SIM returns false before the mobile-data lookup is attempted.
            val telephonyManager = DH.SyncMtd.getSystemServiceSafe(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simState = telephonyManager.simState
            if (simState == TelephonyManager.SIM_STATE_ABSENT) {
                LogHelper.i("NO SIM")
                return false
            }
            // Reads the mobile-data flag through reflection on the connectivity service.
            isMobileDataEnable = DH.SyncMtd.invokeInstanceMethod(context.getSystemService(Context.CONNECTIVITY_SERVICE), "getMobileDataEnabled") as Boolean
        } catch (e: Exception) {
            // Any exception, including a failed cast, is logged and leaves the result false.
            LogHelper.e("", e)
        }
        return isMobileDataEnable
    }

    fun hasSim(context: Context): Boolean {
        try {
            // Only an absent SIM returns false; any Throwable while reading the SIM state is
            // swallowed and the method returns true.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (telephonyManager.simState == TelephonyManager.SIM_STATE_ABSENT) {
                LogHelper.i("NO SIM")
                return false
            }
        } catch (e: Throwable) {

        }
        return true
    }

    ////////////////mob方法/////////////////////////
    private fun cancelMobLogin() {
        // Same cancel sequence as cancelJgLogin, but tracked under the Mob supplier.
        LogHelper.i("mob login request cancel")
        reportLoginEvent(
            22301,
            "mob"
        )
        sendResponse(22301)
        sendResponse(10001)
        finish()
    }


    /**
     * If the package lookup throws NameNotFoundException, jgAppKey stays null.
     */
    private  fun loadJgAppKey(context: Context) {
        try {
            val appInfo: ApplicationInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            jgAppKey = appInfo.metaData.getString("JPUSH_APPKEY")
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
    }

    private fun loadMobAppKey(context: Context) {
        try {
            val appInfo: ApplicationInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // The app key and the story value come from the same meta-data bundle.
            mobAppKey = appInfo.metaData.getString("custom-AppKey")
            //存储key
          storyValue = appInfo.metaData.getString("KEY_STORY_VALUE")
        } catch (ignored: PackageManager.NameNotFoundException) {
            // Only a failed package lookup falls back to the key already held by MobSDK;
            // storyValue stays unchanged in that case.
            mobAppKey = MobSDK.getAppkey()
        }
    }
    private fun requestMobUserInfo(
        opToken: String,
        operator: Int,
        token: String
    ) {
        // Same outcome handling as the Jg listener, but tracked under mob and re-prefetching
        // through mobPreFetcher.
        val listener: Observer<HttpResult<UserCenter.UserInfo>> = object : Observer<HttpResult<UserCenter.UserInfo>> {
            override  fun onChanged(httpResult: HttpResult<UserCenter.UserInfo>) {
                    LogHelper.i("getMobUserInfo result, code=" + httpResult.code + ", msg=" + httpResult.message)
                if (httpResult.code == 0) {
                    UserCenter.getInstance().saveUserInfo(httpResult.data)
                    UserCenter.getInstance().onLoginSuccess(httpResult.data)
                    reportLoginEvent(
                        22501,
                        "mob"
                    )
                    sendResponse(22501)
                    val extra = Response.Extra("0", "")
                    val params = HashMap<Any, Any>()
                    if (mRequest?.isDialogUi == true) {
                        params["login_type"] = "half_direct"
                    } else {
                        params["login_type"] = "full_direct"
                    }
                    extra.params = params
                    sendResponseWithExtra(10000, extra)
                    finish()
                    } else {
                    reportLoginEvent(
                        22502,
                        "mob",
                        "code",
                        httpResult.code,
                        "msg",
                        httpResult.message ?: ""
                    )
                    sendResponseWithExtra(
                        22502,
                        Response.Extra("login" + httpResult.code, httpResult.message ?: "")
                    )
                    Utils.postOnUiDelayed(Runnable {
                        if (mRequest != null && !mRequest!!.isOnlyQuickLogin &&
                            !isLoginPageShown()
                        ) {
                            mRequest?.setPhone(null)
                            // The super@ label is needed inside this anonymous Observer so that
                            // the call reaches the base class of this login class and skips the
                            // override.
                            super@LoginImplMultiCustomV1.switchLoginType("normal")
                        }
                        mobPreFetcher?.preFetchAgain(null)
                        finish()
                    }, 50)
                }
            }
        }
        reportLoginEvent(22500, "mob")
        // Supplier code 6 with the Mob key, the operator token, the SDK version, the second token
        // and storyValue.
        Network.getInstance().requestQuickLogin(
            null,
            null,
            UserCenter.getInstance().getOptions().getAppId(),
            6,
            mobAppKey,
            operator,
            opToken,
            getMobSdkVersion(),
            token,
            storyValue
        )
            .enqueue(object : Callback<HttpResult<UserCenter.UserInfo>> {
                override fun onFailure(
                    call: Call<HttpResult<UserCenter.UserInfo>>,
                    t: Throwable
                ) {
                    Utils.handleNetworkResult(null, t, listener)
                }

                override fun onResponse(
                    call: Call<HttpResult<UserCenter.UserInfo>>,
                    response: retrofit2.Response<HttpResult<UserCenter.UserInfo>>
                ) {
                    Utils.handleNetworkResult(response, null, listener)
                }
            })
    }
    /**
     * Shared exit for both FlyVerify callbacks; success arrives here as a fixed code of 6000.
     */
    private fun handleMobRequestResult(
        code: Int,
        optoken: String,
        operator: String,
        token: String
    ) {
        // 成功时optoken为登录token，不写入日志
        LogHelper.i(
            String.format(
                Locale.getDefault(),
                "handleMobRequestResult code is %d, token is %s, operator is %s",
                code,
                if (code == 6000) "***" else optoken,
                operator
            )
        )
        if (code == 6000) {
            reportLoginEvent(
                22401,
                "mob"
            )
            // The operator comes from the Mob prefetcher and is 0 when there is none.
            requestMobUserInfo(optoken, if(mobPreFetcher != null) mobPreFetcher?.operatorReal ?: 0 else 0, token)
        } else {
            // On failure optoken carries the exception message, so it is reported under msg.
            reportLoginEvent(
                22402,
                "mob",
                "code",
                code,
                "msg",
                optoken
            )
            sendResponse(22402)
            Utils.postOnUiDelayed(Runnable {
                if (mRequest != null && !mRequest!!.isOnlyQuickLogin &&
                    !isLoginPageShown()
                ) {
                    mRequest?.setPhone(null)
                    super.switchLoginType("normal")
                }
                mobPreFetcher?.preFetchAgain(null)
                finish()
            }, 50)
        }
    }
    /**
     * Used both for the login request and for the supplierVersion tracking field.
     */
    fun getMobSdkVersion():String{
        return MobSDK.SDK_VERSION_NAME
    }
    fun <T> handleMobEvent(event: String, data: T?) {
        LogHelper.i("handleMobEvent event: $event, data: $data")
        when (event) {
            "page_open" -> {
                reportLoginEvent(22303, "mob")
                sendEvent(22303)
            }
            "quick_login_auth" -> {
                reportLoginEvent(22400, "mob")
                sendEvent(22400)
                // On completion the result's opToken, operator and token are passed with the
                // success code 6000.
                FlyVerify.verify(object : OperationCallback<VerifyResult> {
                    override fun onComplete(verifyResult: VerifyResult?) {
                        // A null result is dropped, so the flow gets neither a response nor a
                        // fallback.
                        if (verifyResult != null)  handleMobRequestResult(
                            6000,
                            verifyResult.opToken,
                            verifyResult.operator,
                            verifyResult.token)
                    }
                    override fun onFailure(e: VerifyException?) {
                        // A null exception is dropped in the same way; otherwise its code is
                        // passed along with empty operator and token.
                        if (e != null) handleMobRequestResult(e.code,e.message?:"","","")
                    }
                })
            }
            "click_privacy_checked" -> sendEventWithExtra(22311, Response.Extra("is_check", "1"))
            "click_privacy_un_checked" -> sendEventWithExtra(22311, Response.Extra("is_check", "0"))
            "cancel" -> {
                LogHelper.i("mob login click close")
                cancelMobLogin()
            }
            "send_response_immediately" -> sendResponse(data as Int)
            "prefetch_num" -> mobPreFetcher?.preFetchOnEvent()
        }
    }

    /**
     * 供应商初始化sdk
     */
    fun startMobSdkInit() {
        // Unlike Jg, there is no init callback here: the prefetch at the end starts as soon as
        // this setup returns.
        LogHelper.i("初始化Mob")
        loadMobAppKey(this.context)
        //初始化开始时间
        startTime = System.currentTimeMillis()
        reportLoginEvent(
            22100,
            "mob"
        )
        // The policy grant and the prefetch timeout are set before preFetch, which is the first
        // FlyVerify work started here.
        FlyVerify.submitPolicyGrantResult(true)
        FlyVerify.setPreVerifyTimeout(10000L)
        //注册网络状态广播接收者
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        this.context.registerReceiver(
            NetworkChangeBroadcast(),
            intentFilter
        )
        // The Mob prefetch starts at once, in parallel with the Jg init.
        if(mobPreFetcher!= null)mobPreFetcher?.preFetch()

    }


    /**
     * 判断供应商是否支持快捷登录
     */
    fun supportQuickLogin(): Boolean {
            LogHelper.i("supportQuickLogin jgDoPre?.jgPhoneNumber" + jgPreFetcher?.hasPhoneNumber() + " mobDoPre?.mobPhoneNumber" + mobPreFetcher?.hasPhoneNumber())
            // Returns false only when neither prefetcher holds a number; one number from either
            // supplier is enough.
            if((!(jgPreFetcher != null  && jgPreFetcher!!.hasPhoneNumber())) && (!(mobPreFetcher != null && mobPreFetcher!!.hasPhoneNumber()))){
                return false
            }
            return true
        }

    /**
     * Starts the Mob prefetch first, then the Jg one; neither waits for the other.
     */
    override fun preFetchAll() {
        LogHelper.i("同时执行预取号MOB,极光")
       if(mobPreFetcher!= null)mobPreFetcher?.preFetch()
        if(jgPreFetcher!= null)jgPreFetcher?.preFetch()
    }

    /**
     * Bridge for the prefetchers, so their events carry the same supplier, version, operator and
     * test-group fields.
     */
    override fun  track(key: Int, supplierName: String, vararg objects: Any) {
        reportLoginEvent(key, supplierName, *objects)
    }

    /**
     * 上报登录埋点，附带供应商、版本、运营商和实验组信息
     */
    fun reportLoginEvent(key: Int, supplierName: String, vararg objects: Any) {
        // Builds a flat key/value list: supplier, supplierVersion, operatorType and testGroup
        // first, then the caller's pairs.
        val operatorType: String
        val supplierVersion: String
        if (supplierName == "jgc") {
            // With no prefetcher, operatorType becomes the string "null", because toString is
            // called on a null value.
            operatorType = jgPreFetcher?.operatorReal.toString()
            // Jg uses a fixed version string, while Mob reads its version from the SDK.
            supplierVersion = "4.2.4"
        } else if (supplierName == "mob") {
            supplierVersion = getMobSdkVersion()
            operatorType = mobPreFetcher?.operatorReal.toString()
        } else {
            // Any other supplier name, such as multi, gets empty version and operator fields.
            operatorType = ""
            supplierVersion = ""
        }
        val params = ArrayList<Any>()
        params.add("supplier")
        params.add(supplierName)
        params.add("supplierVersion")
        params.add(supplierVersion)
        params.add("operatorType")
        params.add(operatorType)
        // testGroup is false whenever the AB entry is missing or not Boolean.
        val abTestView = UserCenter.getInstance().getAbConfig()?.get(abTestKey) as? Boolean ?: false
        params.add("testGroup")
        params.add(abTestView.toString())
        // For example, reportLoginEvent(22502, "jgc", "code", 5, "msg", "x") gives [supplier, jgc,
        // supplierVersion, 4.2.4, operatorType, op, testGroup, false, code, 5, msg, x].
        for (obj in objects) {
            params.add(obj)
        }
        super.trackEventWithParams(key, params)
    }

    fun getOperatorAndPhone(): Pair<Int,String>{
        // Returns the preferred supplier's operator and number; the other supplier's values are
        // used only in the test group, and the default is Pair(0, "").
        var getSupplierTag = UserCenter.getInstance().getAbConfig()
        var abTestView = getSupplierTag?.get(abTestKey) as? Boolean
        if (abTestView == null) abTestView = false
        LogHelper.i("getOperatorAndPhoneNum :" + loginType + " , 是否实验组: " + abTestView)
        var needOperator = 0
        var needPhoneNum = ""
        // For example, with loginType 6, an empty Mob number, the test group on and a Jg number
        // present, the Jg operator and number are returned.
        if (loginType == 6) {
            if (!TextUtils.isEmpty(mobPreFetcher?.mobPhoneNumber)) {
                LogHelper.i("getOperatorAndPhoneNum mob取到了手机号，手机号：" + mobPreFetcher?.mobPhoneNumber + " 运营商" + (mobPreFetcher?.operatorReal ?: 0))
                needOperator = mobPreFetcher?.operatorReal ?: 0
                needPhoneNum = mobPreFetcher?.mobPhoneNumber ?: ""
            }  else if (abTestView) {
                if(!TextUtils.isEmpty(jgPreFetcher?.jgPhoneNumber)) {
                    LogHelper.i("getOperatorAndPhoneNum  Mob没取到手机号，但是在C组 ")
                    needOperator = jgPreFetcher?.operatorReal ?: 0
                    needPhoneNum = jgPreFetcher?.jgPhoneNumber?:""
                }
            }
        }
        // For example, with loginType 7, no Jg number and the test group off, both values keep
        // their defaults and the result is Pair(0, "").
        if (loginType == 7) {
            if (!TextUtils.isEmpty(jgPreFetcher?.jgPhoneNumber)) {
                LogHelper.i("getOperatorAndPhoneNum 极光取到了手机号，手机号：" + jgPreFetcher?.jgPhoneNumber + " 运营商" + (jgPreFetcher?.operatorReal ?: 0))
                needOperator = jgPreFetcher?.operatorReal ?: 0
                needPhoneNum = jgPreFetcher?.jgPhoneNumber ?: ""
            } else if (abTestView) {
                if (!TextUtils.isEmpty(mobPreFetcher?.mobPhoneNumber ?: null)) {
                    LogHelper.i("getOperatorAndPhoneNum 极光没取到手机号，运营商" + (mobPreFetcher?.operatorReal ?: 0))
                    needOperator = mobPreFetcher?.operatorReal ?: 0
                    needPhoneNum = mobPreFetcher?.mobPhoneNumber ?: ""
                }
            }
        }
        return Pair(needOperator,needPhoneNum)
    }


    /**
     * 发起登录请求
     */
    override fun login(activity: Activity, request: Request, observer: Observer<Response>?) {
        // Runs the base login first, then sends the request through the preferred supplier only.
        super.login(activity, request, observer)
        var getSupplierTag = UserCenter.getInstance().getAbConfig()
        var abTestView = getSupplierTag?.get(abTestKey) as? Boolean
        if (abTestView == null) abTestView = false
        LogHelper.i("发起登录请求 优先使用:" + loginType + " , 是否实验组: " + abTestView)
        // Tracked under multi, so the version and operator fields are empty.
        reportLoginEvent(22300, "multi")
        if (loginType == 6) {
            sendMobRequest(activity, request, observer)
        }

        if (loginType == 7) {
            sendJgRequest(activity, request, observer)
        }
    }
    fun sendMobRequest(
        activity: Activity,
        request: Request,
        observer: Observer<Response>?
    ) {
        // Set before anything else, so page events from now on are routed to the Mob handlers.
        supplierType = 6
        LogHelper.i("send sendMobRequest, isSupportQuickLogin=" + isSupportQuickLogin() + ",statusPrefetch=" + mobPreFetcher?.statusPrefetch + ",phoneNumber=" + mobPreFetcher + "?.mobPhoneNumber")
        // statusInit is reported as 1002 on this path, since Mob has no init status of its own.
        reportLoginEvent(
            22700,
            "mob",
            "statusInit",
            1002,
            "isSupport",
            isSupportQuickLogin(),
            "statusPrefetch",
            mobPreFetcher?.statusPrefetch?:0,
            "phoneNumber",
            mobPreFetcher?.mobPhoneNumber ?: ""
        )
        // An initial response 0 is sent before the outcome is known.
        sendResponseWithExtra(0, Response.Extra("0", ""))
        // Goes ahead only with a SIM and mobile data, and only when the Mob prefetch has neither
        // failed nor succeeded with an empty number.
        if (isNetworkReady() &&
          !(mobPreFetcher != null &&
                  mobPreFetcher!!.statusPrefetch == PREFETCH_NUM_FAIL) &&
            !(mobPreFetcher != null &&
                    mobPreFetcher!!.statusPrefetch == PREFETCH_NUM_SUCCESS && TextUtils.isEmpty(
                mobPreFetcher?.mobPhoneNumber
            ))
        ) {
            // While a prefetch is running, the method returns, and onMobPreFetchNumResult opens
            // the page once the prefetch reports back.
            if (mobPreFetcher != null && mobPreFetcher!!.statusPrefetch == PREFETCH_NUM_ONGOING) {
                return
            }
            startMobQuickLogin()
        } else {
            LogHelper.i("MOB一键登录不可用")
            if (mobPreFetcher != null && mobPreFetcher!!.statusPrefetch == PREFETCH_NUM_FAIL ||
                mobPreFetcher != null && mobPreFetcher!!.statusPrefetch == PREFETCH_NUM_SUCCESS && TextUtils.isEmpty(
                    mobPreFetcher?.mobPhoneNumber
                )
            ) {
                // An unusable prefetch is restarted after 500 ms, so a later login may find a
                // number.
                Utils.postOnUiDelayed(Runnable { getMobPreFetcher()?.preFetch() }, 500)
            }
            if (mRequest != null) {
                if (!mRequest!!.isOnlyQuickLogin &&
                    !isLoginPageShown()
                ) {
                    LogHelper.i("MOB一键登录不可用，但是需要登录，切换到普通登录")
                    super.switchLoginType("normal")
                }
            }
            // The flow ends even when no switch to normal login took place.
            finish()
        }
    }


    /**
     * mob
     */
    private fun startMobQuickLogin() {
        // Mirror of startJgQuickLogin using the Mob number and operator; unlike the Jg version, it
        // does not track 22210 itself.
        var getSupplierTag = UserCenter.getInstance().getAbConfig()
        var abTestView = getSupplierTag?.get(abTestKey) as? Boolean
        var alreadyShowLogin = isLoginPageShown()
        if (abTestView == null) abTestView = false
        LogHelper.i("拉起Mob一键登录页面 alreadyShowLogin: " + alreadyShowLogin + ", mobDoPre?.mobPhoneNumber: " + mobPreFetcher?.mobPhoneNumber + ", operatorReal: " + (mobPreFetcher?.operatorReal ?: 0))

        if(isLoginPageShown()) return
      // A non-null number is enough here; an empty string still opens the page.
      if(mobPreFetcher != null && mobPreFetcher?.mobPhoneNumber != null) {
          if (mRequest != null) {
              mRequest!!.hasTitleMargin = true
          }
          mRequest?.setPhone(mobPreFetcher?.mobPhoneNumber)
          mRequest?.setOperator(mobPreFetcher?.operatorReal ?: 0)
          if (mRequest?.extra == null) {
              if (mRequest != null) {
                  mRequest!!.extra = HashMap()
              }
          }
          if (mRequest != null) {
              if (mRequest!!.extra != null) {
                  mRequest!!.extra
                      ?.set(
                          "multiQuickDetail",
                          "优先供应商:" + loginType + " , 是否实验组 : " + abTestView + ",真实供应商 : " + supplierType + " , mob预取号: " + mobPreFetcher?.mobPhoneNumber + " , 极光预取号 : " + jgPreFetcher?.jgPhoneNumber
                      )
              }
          }
          // Needs mRequest to be set, because it is passed with !!.
          UserCenter.getInstance().getOptions().getUiComponent().showQuickLoginPage(this.context, mRequest!!)
      }else{
          if (mRequest != null) {
              if (!mRequest!!.isOnlyQuickLogin &&
                  !isLoginPageShown()
              ) {
                  super.switchLoginType("normal")
              }
          }
      }

    }

    fun sendJgRequest(
        activity: Activity,
        request: Request,
        observer: Observer<Response>?
    ) {
        // Marks Jg as active, and sets the title margin directly on the request passed in.
        supplierType =7
        request.hasTitleMargin = true
        LogHelper.i("send sendJGRequest, isSupportQuickLogin=" + isSupportQuickLogin() + ",phoneNumber=" + jgPreFetcher + "?.jgPhoneNumber")
        // isSupport is the live checkVerifyEnable result, while statusInit reports the current
        // initStatus.
        reportLoginEvent(22700, "jgc",
            "statusInit", initStatus,
            "isSupport", JVerificationInterface.checkVerifyEnable(context),
            "phoneNumber", jgPreFetcher?.jgPhoneNumber ?: "")
        val extra = Response.Extra("0", "")
        val params = HashMap<Any, Any>()
        // pre_number_status is 1 when no Jg number has been prefetched and 3 when one exists.
        if (TextUtils.isEmpty(jgPreFetcher?.jgPhoneNumber)) {
            params["pre_number_status"] = "1"
        } else {
            params["pre_number_status"] = "3"
        }
        extra.params = params
        sendResponseWithExtra(0, extra)
        // Goes ahead only when the SDK reports verify as enabled and the Jg prefetch has neither
        // failed nor succeeded with an empty number.
        if (JVerificationInterface.checkVerifyEnable(
                this.context
            ) &&
            !(jgPreFetcher != null &&
                    jgPreFetcher!!.statusPrefetch == PREFETCH_NUM_FAIL) &&
            !(jgPreFetcher != null &&
                    jgPreFetcher!!.statusPrefetch == PREFETCH_NUM_SUCCESS &&
                    TextUtils.isEmpty(jgPreFetcher?.jgPhoneNumber))
        ) {
            // Waits while init is still pending (1001) or a prefetch is ongoing;
            // onJgPreFetchNumResult opens the page once the prefetcher reports back.
            if (initStatus == 1001 ||
                jgPreFetcher != null && jgPreFetcher!!.statusPrefetch == PREFETCH_NUM_ONGOING
            ) {

                return
            }
            startJgQuickLogin()
        } else {
            LogHelper.i("极光一键登录不可用")
            if (jgPreFetcher != null && jgPreFetcher!!.statusPrefetch ==
                PREFETCH_NUM_FAIL ||
                jgPreFetcher != null && jgPreFetcher!!.statusPrefetch ==
                PREFETCH_NUM_SUCCESS && TextUtils.isEmpty(jgPreFetcher?.jgPhoneNumber)) {
                // An unusable prefetch is restarted after 500 ms.
                Utils.postOnUiDelayed(Runnable { getJgPreFetcher()?.preFetch() }, 500)
            }
            if (mRequest != null) {
                if (!mRequest!!.isOnlyQuickLogin &&
                    !isLoginPageShown()
                ) {
                    LogHelper.i("极光一键登录不可用，但是需要登录，切换到普通登录")
                    super.switchLoginType("normal")
                }
            }
            finish()
        }
    }

    override fun switchLoginType(mode: String) {
        // Override used for explicit switches: the full phone is cleared, and the phone mask and
        // operator come from getOperatorAndPhone.
        var operatorAndPhone =   getOperatorAndPhone()
        if (mRequest != null) {
            mRequest!!.setPhone(null)
        }
        mRequest?.setPhoneMask(operatorAndPhone.second)
        mRequest?.setOperator(operatorAndPhone.first)
        // Marks the switch as coming from quick login before the base class performs it, then
        // sends and tracks 22302.
        mRequest?.setFromQuick(true)
        super.switchLoginType(mode)
        sendResponse(22302)
        trackEvent(22302)
    }
    /**
     * Only delegates; it is kept so that both suppliers' paths end in the same call.
     */
    override fun finish() {
        super.finish()
    }

    override fun onMobPreFetchNumResult(success: Boolean, mobPhoneNumber: String?) {
        // Acts only when Mob is preferred; results that arrive when Jg is preferred are ignored
        // here.
        if(loginType ==  6){
            LogHelper.i("mob返回了，预取号成功后需要拉起登录页 " + (mOwner!= null && mObserver!= null) )
            // The owner and observer references are only followed while a login is pending; if
            // either was cleared or collected, the result is ignored.
            if(mOwner == null || mObserver == null) return
            val activity: Activity? = mOwner!!.get() as Activity?
            val dataObserver: Observer<Response>? = mObserver!!.get() as Observer<Response>?
          if (activity == null || dataObserver == null) return
            // On success the Mob page opens, and 22210 is tracked under mob.
            if (success) {
                startMobQuickLogin()
                reportLoginEvent(
                    22210,
                    "mob")
            } else {
                // On failure Jg takes over if it already holds a number, and supplierType 7 sends
                // later page events to the Jg handlers.
                if (!TextUtils.isEmpty(jgPreFetcher?.jgPhoneNumber)) {
                    LogHelper.i("极光取到了手机号，sendJGRequest")
                    supplierType = 7
                    startJgQuickLogin()
                    reportLoginEvent(
                        22210,
                        "jgc")
                } else {
                    // With no number from either supplier, the request goes to normal login unless
                    // it is quick-login only, and the flow then ends.
                    if (mRequest != null) {
                        if (!mRequest!!.isOnlyQuickLogin &&
                            !isLoginPageShown()
                        ) {
                            LogHelper.i("预取号都失败了，但是需要登录，调用普通登录")
                            reportLoginEvent(
                                22211,
                                "multi"
                            )
                            super.switchLoginType("normal")
                        }
                    }
                    finish()
                }
            }
        }
    }

    override fun onJgPreFetchNumResult( success: Boolean, jgPhoneNumber: String?) {
        // Mirror of onMobPreFetchNumResult for the Jg preferred case, with Mob as the fallback
        // supplier.
        if (loginType ==   7) {
            LogHelper.i("极光返回了，预取号成功后需要拉起登录页 " + (mOwner!= null && mObserver!= null) )

            if(mOwner == null || mObserver == null) return
            val activity: Activity? = mOwner!!.get() as Activity?
            val dataObserver: Observer<Response>? = mObserver!!.get() as Observer<Response>?

            if (activity == null || dataObserver == null) return
            if (success) {
                startJgQuickLogin()
                reportLoginEvent(
                    22210,
                    "jgc"
                )
            } else {
                // On failure Mob takes over if it already holds a number, and supplierType 6 sends
                // later page events to the Mob handlers.
                if (!TextUtils.isEmpty(mobPreFetcher?.mobPhoneNumber)) {
                    LogHelper.i("mob取到了手机号，sendJGRequest")
                    supplierType = 6
                    startMobQuickLogin()
                    reportLoginEvent(
                        22210,
                        "mob"
                    )
                } else {
                    if (mRequest != null) {
                        if (!mRequest!!.isOnlyQuickLogin &&
                            !isLoginPageShown()
                        ) {
                            LogHelper.i("预取号都失败了，但是需要登录，调用普通登录")
                            reportLoginEvent(
                                22211,
                                "multi"
                            )
                            super.switchLoginType("normal")
                        }
                    }
                    finish()
                }
            }
        }
    }

    /**
     * Chooses the preferred supplier; it must be called before login for the choice to affect that
     * login.
     */
    override fun setLoginType(loginType: Int) {
        this.loginType = loginType
    }

}
