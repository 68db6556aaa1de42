/*
 * Runs one-tap phone-number login over two suppliers, Mob (FlyVerify) and jg
 * (JVerificationInterface), and chooses which one shows the login page. initialize builds both
 * prefetch helpers and starts each SDK. Each helper reports its prefetched number through
 * onMobPreFetchNum or onJGPreFetchNum, and only the callback that matches preferredType acts: it
 * opens that supplier's quick-login page, falls back to the other supplier, or falls back to
 * normal login. Once a page is shown, realSupplierType routes page events from onEvent to
 * handleMobEvent or handleJgEvent. An auth token is sent to Network.quickLogin, and the user-info
 * result finishes the session through sendResult and resetSession, with each step reported through
 * trackLoginEvent.
 */
package com.torsavex.awesome.uc.login.impl.multiple.custom.refact

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.text.TextUtils
import androidx.lifecycle.Observer
import cn.fly.verify.FlyVerify
import cn.fly.verify.common.callback.OperationCallback
import cn.fly.verify.common.exception.VerifyException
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
import java.util.Locale
import java.util.UUID
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback

/**
 * Implements both helpers' prefetch listeners and TrackListener. initialize passes this instance
 * into each helper's constructor, and onTrack pipes the helpers' reports into trackLoginEvent so
 * they carry this object's supplier and experiment fields.
 */
class LoginImplMultiCustomV2 : Login(), JgDoPre.OnJGPreFetchNumListener,
    MobDoPre.OnMobPreFetchNumListener, TrackListener {
    /**
     * Records the jg init phase. It is -1 before initJg, 1001 while JVerificationInterface.init is
     * pending, 1002 after code 8000 and 1003 after any other code. It is volatile, so a write from
     * the init callback is visible to other threads.
     */
    @Volatile
    private var state: Int = -1

    /**
     * Null until initialize runs, so every ?. call on it before then does nothing; the same holds
     * for mobDoPre.
     */
    private var jgDoPre: JgDoPre? = null

    private var mobDoPre: MobDoPre? = null

    /**
     * Read from application meta-data by loadJgAppKey and sent as the app key of the jg quickLogin
     * request; it stays null if the package lookup fails.
     */
    private var jpushAppKey: String? = null
    /**
     * Read by loadMobAppKey and sent with the Mob quickLogin request. If the package lookup fails
     * it falls back to MobSDK.getAppkey().
     */
    private var mobAppKey: String? = null
    /**
     * Sent as the last argument of the Mob quickLogin request; it stays null if the meta-data
     * lookup fails.
     */
    private var storyValue: String? = null

    /**
     * Supplier whose page was last shown: 0 at first, 6 after sendMobRequest, 7 after
     * sendJgRequest. onEvent uses it to route page events, and while it is 0 every event except
     * "prefetch_num" is dropped after super.onEvent.
     */
    private var realSupplierType: Int = 0
    /**
     * Assigned first in initialize; initMob, initJg and the helper constructors read it, so they
     * must run after that assignment.
     */
    private lateinit var context: Context

    private var currentSupplier: String = "multi"


    /**
     * Handles the jg page's close button. It reports 22301 tagged "jgc", stops the 22301 and 10001
     * timers and ends the session.
     */
    private fun cancelJgLogin() {
        LogHelper.i("jiguang login request cancel")
        trackLoginEvent(22301, "jgc")
        stopTimer(22301)
        stopTimer(10001)
        resetSession()
    }

    /**
     * Mob counterpart of cancelJgLogin: the same report, the same two timers and the same reset,
     * tagged "mob".
     */
    private fun cancelMobLogin() {
        LogHelper.i("mob login request cancel")
        trackLoginEvent(22301, "mob")
        stopTimer(22301)
        stopTimer(10001)
        resetSession()
    }

    // 优先使用mob拉取登录页面
    private var preferredType = 6

    /**
     * Key looked up in UserCenter's abConfig. A missing value or a non-Boolean value counts as
     * false. When it is true, operatorAndPhone may take the non-preferred supplier's number.
     */
    private val abTestKey = "one_key_login_ab"

    /**
     * "prefetch_num" restarts both helpers whatever realSupplierType is. Any other event goes only
     * to the handler of the supplier whose page was shown.
     */
    override fun <T> onEvent(event: String, data: T?) {
        super.onEvent(event, data)
        if (event == "prefetch_num") {
            mobDoPre?.prefetchAgain()
            jgDoPre?.prefetchAgain()
        } else if (realSupplierType == 7)
            handleJgEvent(event, data)
        else if (realSupplierType == 6)
            handleMobEvent(event, data)
    }

    /**
     * Ignored unless Mob is preferred (6). It acts only while both mOwner and mObserver hold live
     * referents, so without a pending login nothing happens here. Order of preference: Mob's own
     * number, then jg's prefetched number, then normal login.
     */
    override fun onMobPreFetchNum(success: Boolean, mobPhoneNumber: String?) {
        if (preferredType == 6) {
            LogHelper.i("mob返回了，预取号成功后需要拉起登录页 " + (mOwner != null && mObserver != null))
            mOwner?.also { activityRef ->
                mObserver?.also { observerRef ->
                    activityRef.get()?.also { activity ->
                        observerRef.get()?.also { observer ->
                            if (success) {
                                LogHelper.i("mob取到了手机号，sendMobRequestImpl")
                                sendMobRequest()
                                trackLoginEvent(22210, "mob")
                            } else if (!TextUtils.isEmpty(jgDoPre?.phoneNumber())) {
                                // Mob预取失败
                                LogHelper.i("极光取到了手机号，sendJGRequest")
                                sendJgRequest()
                                trackLoginEvent(22210, "jgc")
                            } else {
                                // Neither supplier has a number. Normal login opens only if the
                                // request allows more than quick login and no login page is on
                                // top; that path reports 22211. Every other path, including a null
                                // request, reports 22212, and the session is reset in all three
                                // cases.
                                mRequest?.also {
                                    if (!it.isOnlyQuickLogin && !isAlreadyShowingLogin()) {
                                        LogHelper.i("预取号都失败了，但是需要登录，调用普通登录")
                                        trackLoginEvent(
                                            22211,
                                            "multi"
                                        )
                                        // Calls the parent directly, which skips this class's
                                        // switchLogin override, so no masked phone is filled in
                                        // and 22302 is not reported.
                                        super.switchLogin("normal")
                                    } else {
                                        trackLoginEvent(
                                            22212,
                                            "multi"
                                        )
                                    }
                                } ?: run {
                                    trackLoginEvent(22212, "multi")
                                }
                                resetSession()
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Forwards helper reports unchanged, so they get the same supplier, version, operator and
     * experiment fields as this class's own events.
     */
    override fun onTrack(key: Int, supplierName: String, vararg objects: Any?) {
        trackLoginEvent(key, supplierName, *objects)
    }

    /**
     * 埋点，附带供应商、版本、运营商及实验组信息
     */
    fun trackLoginEvent(key: Int, supplierName: String, vararg objects: Any?) {
        // Builds a flat key/value list: supplier, supplierVersion, operatorType, testGroup,
        // prioritySupplierType, realSupplierType, followed by the caller's extra objects in order.
        // For example, trackLoginEvent(22502, "jgc", "code", 5, "msg", "x") sends 16 items: six
        // fixed pairs plus the four extras. Operator type and version are filled only for "jgc" or
        // "mob"; "multi" gets empty strings.
        val operatorType: String
        val supplierVersion: String
        if (supplierName == "jgc") {
            // If jgDoPre is null, the nullable toString gives the text "null", not an empty
            // string; the same applies to the Mob branch.
            operatorType = jgDoPre?.operatorType().toString()
            supplierVersion = "4.2.4"
        } else if (supplierName == "mob") {
            supplierVersion = mobSdkVersion
            operatorType = mobDoPre?.operatorType().toString()
        } else {
            operatorType = ""
            supplierVersion = ""
        }
        val list = ArrayList<Any?>()
        list.add("supplier")
        list.add(supplierName)
        list.add("supplierVersion")
        list.add(supplierVersion)
        list.add("operatorType")
        list.add(operatorType)
        // A missing ab key or a non-Boolean value is reported as "false".
        val ab = (UserCenter.getInstance().abConfig()?.get(abTestKey) as? Boolean) ?: false
        list.add("testGroup")
        list.add(ab.toString())
        list.add("prioritySupplierType")
        list.add(preferredType.toString())
        list.add("realSupplierType")
        list.add(realSupplierType.toString())
        // Extras are appended without checks, so callers pass them as alternating key and value,
        // as in ("code", code, "msg", msg).
        for (item in objects) {
            list.add(item)
        }
        super.report(key, list)
    }

    /**
     * Mirror of onMobPreFetchNum for preferredType 7. It opens the jg page on success, the Mob
     * page if Mob already holds a number, and otherwise falls back as described there.
     */
    override fun onJGPreFetchNum(success: Boolean, jgPhoneNumber: String?) {
        if (preferredType == 7) {
            LogHelper.i("极光返回了，预取号成功后需要拉起登录页 " + (mOwner != null && mObserver != null))
            mOwner?.also { activityRef ->
                mObserver?.also { observerRef ->
                    activityRef.get()?.also { activity ->
                        observerRef.get()?.also { observer ->
                            if (success) {
                                LogHelper.i("极光取到了手机号，sendJGRequest")
                                sendJgRequest()
                                trackLoginEvent(22210, "jgc")
                            } else if (!TextUtils.isEmpty(mobDoPre?.phoneNumber())) {
                                LogHelper.i("mob取到了手机号，sendMobRequestImpl")
                                sendMobRequest()
                                trackLoginEvent(22210, "mob")
                            } else {
                                mRequest?.also {
                                    if (!it.isOnlyQuickLogin && !isAlreadyShowingLogin()) {
                                        LogHelper.i("预取号都失败了，但是需要登录，调用普通登录")
                                        trackLoginEvent(
                                            22211,
                                            "multi"
                                        )
                                        super.switchLogin("normal")
                                    } else {
                                        trackLoginEvent(
                                            22212,
                                            "multi"
                                        )
                                    }
                                } ?: run {
                                    trackLoginEvent(22212, "multi")
                                }
                                resetSession()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts both helpers at once; each result returns through its own listener callback, and only
     * the preferred supplier's callback opens a page.
     */
    override fun preFetchAll() {
        LogHelper.i("同时执行预取号MOB,极光")
        mobDoPre?.prefetch()
        jgDoPre?.prefetch()
    }

    /**
     * Sent as the Mob supplierVersion in trackLoginEvent and as the SDK version argument of the
     * Mob quickLogin request.
     */
    val mobSdkVersion: String
        get() = MobSDK.SDK_VERSION_NAME

    val jgDoPreValue: JgDoPre?
        get() = jgDoPre

    val mobDoPreValue: MobDoPre?
        get() = mobDoPre

    override fun loginName(): String {
        return "multi"
    }

    /**
     * A fresh uuid is created on each call. Mob starts prefetching inside initMob, while jg
     * prefetching waits for the JVerificationInterface.init callback.
     */
    override fun initialize(application: Application) {
        context = application
        uuid = UUID.randomUUID().toString()
        jgDoPre = JgDoPre(context, this, this)
        mobDoPre = MobDoPre(context, this, this)
        initMob()
        initJg(application)
    }

    /**
     * Leaves jpushAppKey null when the package lookup fails; no fallback value is used.
     */
    private fun loadJgAppKey(context: Context) {
        try {
            val pm = context.packageManager
            val appInfo = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            jpushAppKey = appInfo.metaData.getString("JPUSH_APPKEY")
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

    }

    /**
     * Both keys come from the same meta-data bundle. On NameNotFoundException only mobAppKey gets
     * a fallback, and storyValue stays null.
     */
    private fun loadMobAppKey(context: Context) {
        try {
            val pm = context.packageManager
            val appInfo = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            mobAppKey = appInfo.metaData.getString("custom-AppKey")
            storyValue = appInfo.metaData.getString("KEY_STORY_VALUE")
        } catch (ignored: PackageManager.NameNotFoundException) {
            mobAppKey = MobSDK.getAppkey()
        }

    }

    /**
     * 初始化Mob
     */
    fun initMob() {
        // The app key is loaded before the first report. The preverify timeout is set before this
        // method's prefetch, and a connectivity receiver is registered so failed prefetches are
        // retried when the network returns.
        LogHelper.i("初始化Mob")
        loadMobAppKey(context)
        startTime = System.currentTimeMillis()
        trackLoginEvent(22100, "mob")
        FlyVerify.submitPolicyGrantResult(true)
        // PREFETCH_NUM_TIMEOUT_TIME (10000) is widened to Long for FlyVerify's setter.
        FlyVerify.setPreVerifyTimeout((PREFETCH_NUM_TIMEOUT_TIME.toLong()))
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // The receiver is registered on the application context passed to initialize and is not
        // unregistered anywhere in this class.
        context.registerReceiver(NetworkChangeBroadcast(), filter)
        mobDoPre?.prefetch()
    }


    private var startTime: Long = 0

    /**
     * 初始化极光
     *
     * @param application Application
     */
    fun initJg(application: Application) {
        // The app key, collection auth, debug mode and secure-control settings are applied before
        // init. state moves to 1001 just before init so the callback's result overwrites it.
        LogHelper.i("初始化极光")
        loadJgAppKey(context)
        JCollectionAuth.setAuth(application, true)
        JVerificationInterface.setDebugMode(UserCenter.debug)
        JVerificationInterface.setSecureControl(context, UserCenter.getInstance().config().isRequestPrintSecurityMessageOnJG())
        JVerificationInterface.setSecureControl(context, UserCenter.getInstance().config().isResponsePrintSecurityMessageOnJG())
        trackLoginEvent(22100, "jgc")
        state = 1001
        // The init callback decides the next step: code 8000 starts the jg prefetch, and any other
        // code simulates a failed prefetch through handleJgInitResult.
        JVerificationInterface.init(application) { code, msg -> handleJgInitResult(code, msg) }
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        context.registerReceiver(NetworkChangeBroadcast(), filter)
    }

    /**
     * NetworkChangeBroadcast：监听网络变化，如果网络正常就重新预取号
     *
     */
    internal inner class NetworkChangeBroadcast : BroadcastReceiver() {
        /**
         * Reacts only when there is an active, connected network; a disconnect does nothing. It
         * uses the deprecated activeNetworkInfo API.
         */
        override fun onReceive(context: Context, intent: Intent) {
            LogHelper.i("NetworkChange")
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            @Suppress("DEPRECATION") val networkInfo = cm.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                checkNetworkAndPrefetch()
            }
        }

        /**
         * 预取号失败或未取到手机号时重新预取号
         */
        fun checkNetworkAndPrefetch() {
            // 极光预取
            if (jgDoPre?.prefetchState() == PREFETCH_NUM_FAIL
                || jgDoPre?.prefetchState() == PREFETCH_NUM_SUCCESS && TextUtils.isEmpty(jgDoPre?.phoneNumber())
            ) {
                // 网络接通稍后片刻再预取号
                Utils.postOnUiDelayed({
                    // Reached when jg's state is PREFETCH_NUM_FAIL, or PREFETCH_NUM_SUCCESS with
                    // an empty number, because && binds tighter than ||. PREFETCH_NUM_ONGOING
                    // never matches, so a running prefetch is not restarted, and a null helper
                    // never matches either. The restart is posted with a 100 ms delay.
                    jgDoPre?.prefetch()
                }, 100)
            }

            // Same test and 100 ms delayed restart for the Mob helper, independent of the jg
            // result above, so both can restart from one connectivity event.
            if (mobDoPre?.prefetchState() == PREFETCH_NUM_FAIL
                ||mobDoPre?.prefetchState() == PREFETCH_NUM_SUCCESS && TextUtils.isEmpty(mobDoPre?.phoneNumber())
            ) {
                // 网络接通稍后片刻再预取号
                Utils.postOnUiDelayed({
                    mobDoPre?.prefetch()
                }, 100)
            }
        }
    }

    /**
     * 获取手机号码和运营商
     *
     * @return Pair<Int, String>
     */
    val operatorAndPhone: Pair<Int, String>
        get() {
            //检查AB组
            val ab = (UserCenter.getInstance().abConfig()?.get(abTestKey) as? Boolean) ?: false
            // The log line shows the preferred supplier and the experiment flag used for this
            // lookup.
            LogHelper.i("getOperatorAndPhoneNum :$preferredType , 是否实验组: $ab")
            //优先mob获取手机号,然后极光
            var operatorReal = 0
            // Defaults that are returned when no branch finds a number. For example, with
            // preferredType 7, an empty jg number and ab false, the result is (0, ""); any
            // preferredType other than 6 or 7 also gives (0, "").
            var phoneNumber = ""
            if (preferredType == 6) {
                if (!TextUtils.isEmpty(mobDoPre?.phoneNumber())) {
                    LogHelper.i("getOperatorAndPhoneNum mob取到了手机号，手机号：${mobDoPre?.phoneNumber()} 运营商${mobDoPre?.operatorType() ?: 0}")
                    operatorReal = mobDoPre?.operatorType() ?: 0
                    phoneNumber = mobDoPre?.phoneNumber() ?: ""
                } else if (ab) {
                    //c拼接极光
                    if (!TextUtils.isEmpty(jgDoPre?.phoneNumber())) {
                        LogHelper.i("getOperatorAndPhoneNum  Mob没取到手机号，但是在C组 ")
                        operatorReal = jgDoPre?.operatorType() ?: 0
                        phoneNumber = jgDoPre?.phoneNumber() ?: ""
                    }
                }
            }
            //优先极光取号
            if (preferredType == 7) {
                if (!TextUtils.isEmpty(jgDoPre?.phoneNumber())) {
                    LogHelper.i("getOperatorAndPhoneNum 极光取到了手机号，手机号：${jgDoPre?.phoneNumber()} 运营商${jgDoPre?.operatorType() ?: 0}")
                    // Operator falls back to 0 when the helper's operatorType() is null.
                    operatorReal = jgDoPre?.operatorType() ?: 0
                    phoneNumber = jgDoPre?.phoneNumber() ?: ""
                } else if (ab) {
                    //c拼接
                    if (!TextUtils.isEmpty(mobDoPre?.phoneNumber())) {
                        LogHelper.i("getOperatorAndPhoneNum 极光没取到手机号，运营商${mobDoPre?.operatorType() ?: 0}")
                        operatorReal = mobDoPre?.operatorType() ?: 0
                        phoneNumber = mobDoPre?.phoneNumber() ?: ""
                    }
                }
            }
            // The first element is the operator and the second is the number.
            return Pair(operatorReal, phoneNumber)
        }

    /**
     * Before the parent switches mode, the request is cleared of its full phone and given the
     * masked number and operator from operatorAndPhone, and is marked as coming from quick login.
     * With no number, the mask becomes "" and the operator 0. Timer 22302 is stopped and reported
     * only after the switch.
     */
    override fun switchLogin(mode: String) {
        val pair = operatorAndPhone
        mRequest?.setPhone(null)
        mRequest?.setPhoneMask(pair.second)
        mRequest?.setOperator(pair.first)
        mRequest?.setFromQuick(true)
        super.switchLogin(mode)
        stopTimer(22302)
        reportCode(22302)
    }

    /**
     * 当前是否已经登录页面
     * @return Boolean
     */
    private fun isAlreadyShowingLogin(): Boolean {
        // Asks the UI component whether UserCenter's top activity is a login page. A null top
        // activity counts as not showing, and callers use this to avoid opening a second login
        // page.
        var alreadyShowLogin = false
        val interactiveActivity = UserCenter.getInstance().topActivity()
        LogHelper.i("top is ${interactiveActivity?.javaClass?.name ?: "null"}")
        if (interactiveActivity != null) {
            alreadyShowLogin = UserCenter.getInstance().config().uiComponent().isLoginPage(interactiveActivity)
        }
        return alreadyShowLogin
    }

    override fun resetSession() {
        super.resetSession()
    }


    /**
     * Equivalent to jg hasPhoneNumber() == true or Mob hasPhoneNumber() == true; a null helper or
     * null result counts as no number. For example, jg false and Mob true gives true.
     */
    fun supportsQuickLogin(): Boolean {
        LogHelper.i("supportQuickLogin ${"jgDoPre?.jgPhoneNumber"}${jgDoPre?.hasPhoneNumber()} " + "mobDoPre?.mobPhoneNumber${mobDoPre?.hasPhoneNumber()}")
        return !(jgDoPre?.hasPhoneNumber() != true && mobDoPre?.hasPhoneNumber() != true)
    }

    override fun isInitialized(): Boolean {
        return true
    }

    /**
     * Quick login is offered when either supplier holds a prefetched number, whichever supplier is
     * preferred.
     */
    override fun canQuickLogin(): Boolean {
        return supportsQuickLogin()
    }

    /**
     * Only the values 6 and 7 are acted on by login, the two prefetch callbacks and
     * operatorAndPhone.
     */
    override fun updateLoginType(loginType: Int) {
        preferredType = loginType
    }

    /**
     * super.login runs first, then 22300 is reported. When the preferred supplier has already
     * succeeded with a non-empty number, its page opens and the method returns. When it has
     * failed, the other supplier's page opens if that supplier holds a number. While the preferred
     * prefetch is still ongoing, nothing is shown here, and the preferred prefetch callback opens
     * the page when the result arrives.
     */
    override fun login(activity: Activity, request: Request, observer: Observer<Response>?) {
        super.login(activity, request, observer)
        val ab = (UserCenter.getInstance().abConfig()?.get(abTestKey) as? Boolean) ?: false
        LogHelper.i("发起登录请求 优先使用:${preferredType} , 是否实验组: $ab")
        trackLoginEvent(22300, "multi")
        if (preferredType == 6) {
            if (mobDoPre?.prefetchState() == PREFETCH_NUM_SUCCESS) {
                //网络接通一切顺利
                if (!TextUtils.isEmpty(mobDoPre?.phoneNumber())) {
                    sendMobRequest()
                    return
                }
            }
            if (mobDoPre?.prefetchState() == PREFETCH_NUM_FAIL) {
                if (jgDoPre?.hasPhoneNumber() == true) {
                    sendJgRequest()

                }
            }
        } else if (preferredType == 7) {
            if (jgDoPre?.prefetchState() == PREFETCH_NUM_SUCCESS) {
                //网络接通一切顺利
                if (!TextUtils.isEmpty(jgDoPre?.phoneNumber())) {
                    sendJgRequest()
                    return
                }
            }
            if (jgDoPre?.prefetchState() == PREFETCH_NUM_FAIL) {
                if (mobDoPre?.hasPhoneNumber() == true) {
                    sendMobRequest()
                }
            }
        }


    }


    /**
     * The shown-page check comes first: if a login page is already on top, only 22213 is reported.
     * A non-null number fills the request and opens Mob's quick-login page. A null number
     * schedules a Mob prefetch 500 ms later, falls back to normal login when allowed, and resets
     * the session.
     */
    private fun sendMobRequest() {
        val ab = (UserCenter.getInstance().abConfig()?.get(abTestKey) as? Boolean) ?: false
        LogHelper.i("拉起Mob一键登录页面 alreadyShowLogin: ${isAlreadyShowingLogin()}, mobDoPre?.mobPhoneNumber: ${mobDoPre?.phoneNumber()}, operatorReal: ${mobDoPre?.operatorType() ?: 0}")
        if (isAlreadyShowingLogin()) {
            trackLoginEvent(22213, "mob")
            return
        }
        val phoneNumber = mobDoPre?.phoneNumber()
        if (phoneNumber != null) {
            mRequest?.also {
                it.hasTitleMargin = true
            }
            mRequest?.setPhone(phoneNumber)
            mRequest?.setOperator(mobDoPre?.operatorType() ?: 0)
            mRequest?.also {
                if(it.extra == null){
                    it.extra = HashMap()
                }
                // This diagnostic string is built before realSupplierType is updated below, so it
                // carries the previous supplier type, which is 0 on the first page of a process.
                it.extra?.put("multiQuickDetail","优先供应商:${preferredType} , 是否实验组 : $ab,真实供应商 : $realSupplierType" + " , mob预取号: ${mobDoPre?.phoneNumber()} , 极光预取号 : ${jgDoPre?.phoneNumber()}")
            }
            // Set before the page opens so that the page's events reach handleMobEvent through
            // onEvent.
            realSupplierType = 6
            // showQuickLogin receives the request carrying the phone, operator and extra set
            // above.
            UserCenter.getInstance().config().uiComponent().showQuickLogin(context, mRequest!!)
        } else {
            Utils.postOnUiDelayed(Runnable {
                mobDoPre?.prefetch()
            }, 500)

            mRequest?.also {
                if (!it.isOnlyQuickLogin && !isAlreadyShowingLogin()) {
                    super.switchLogin("normal")
                }
            }
            resetSession()
        }
    }

    /**
     * Jg counterpart of sendMobRequest with the same guard and request setup. When the number is
     * null, it only falls back to normal login when allowed; it schedules no prefetch and does not
     * reset the session.
     */
    private fun sendJgRequest() {
        val ab = (UserCenter.getInstance().abConfig()?.get(abTestKey) as? Boolean) ?: false
        LogHelper.i("拉起极光一键登录页面 alreadyShowLogin: ${isAlreadyShowingLogin()}, jgDoPre?.jgPhoneNumber: ${jgDoPre?.phoneNumber()}, operatorReal: ${jgDoPre?.operatorType() ?: 0}")
        if (isAlreadyShowingLogin()) {
            trackLoginEvent(22213, "jgc")
            return
        }
        val phoneNumber = jgDoPre?.phoneNumber()
        if (phoneNumber != null) {
            mRequest?.also {
                it.hasTitleMargin = true
            }
            mRequest?.setPhone(phoneNumber)
            mRequest?.setOperator(jgDoPre?.operatorType() ?: 0)
            mRequest?.also {
                if(it.extra == null){
                    it.extra = HashMap()
                }
                it.extra?.put("multiQuickDetail","优先供应商:${preferredType} , 是否实验组 : $ab,真实供应商 : $realSupplierType" + " , mob预取号: ${mobDoPre?.phoneNumber()} , 极光预取号 : ${jgDoPre?.phoneNumber()}")
            }
            // Routes later page events to handleJgEvent.
            realSupplierType = 7
            UserCenter.getInstance().config().uiComponent().showQuickLogin(context, mRequest!!)
        }else{
            mRequest?.also {
                if (!it.isOnlyQuickLogin && !isAlreadyShowingLogin()) {
                    super.switchLogin("normal")
                }
            }
        }
    }

    /**
     * Exchanges the jg auth token for user info, with supplier type 7, jpushAppKey and the jg
     * operator. Both a response and a transport failure go through Utils.handleNetworkResult to
     * the same observer, so onJgUserInfoResult sees every outcome as an HttpResult.
     */
    private fun loadJgUserInfo(token: String, operator: Int) {
        val observer = Observer<HttpResult<UserCenter.UserInfo?>> { result -> onJgUserInfoResult(this, result) }
        trackLoginEvent(22500, "jgc")
        Network.getInstance()
            .quickLogin(
                null, null,
                UserCenter.getInstance().config().getKey(),
                7, jpushAppKey,
                operator, token,
                null, null, null
            )
            .enqueue(object : Callback<HttpResult<UserCenter.UserInfo?>> {
                override fun onResponse(call: Call<HttpResult<UserCenter.UserInfo?>>, response: retrofit2.Response<HttpResult<UserCenter.UserInfo?>>) {
                    Utils.handleNetworkResult<UserCenter.UserInfo?>(response, null, observer)
                }

                override fun onFailure(call: Call<HttpResult<UserCenter.UserInfo?>>, t: Throwable) {
                    Utils.handleNetworkResult(null, t, observer)
                }
            })
    }

    /**
     * Result code 0 counts as success. The user info is saved and dispatched, 22501 is reported
     * and its timer stopped, and result 10000 is sent with login_type "half_direct" for a dialog
     * request or "full_direct" otherwise, including when mRequest is null. On failure, the code is
     * prefixed with "login": code 5 becomes "login5".
     */
    private fun onJgUserInfoResult(instance: LoginImplMultiCustomV2, result: HttpResult<UserCenter.UserInfo?>) {
        LogHelper.i("getJGUserInfo result, code=" + result.code + ", msg=" + result.message)
        if (result.code == 0) {
            UserCenter.getInstance().saveUserInfo(result.data)
            UserCenter.getInstance().dispatchUserInfo(result.data)
            instance.trackLoginEvent(22501, "jgc")
            instance.stopTimer(22501)
            val extra = Response.Extra("0", "")
            val map = HashMap<Any, Any>()
            mRequest?.also {
                if (it.isDialogUi) {
                    map["login_type"] = "half_direct"
                } else {
                    map["login_type"] = "full_direct"
                }
            } ?: run {
                map["login_type"] = "full_direct"
            }
            extra.params = map
            instance.sendResult(10000, extra)
            instance.resetSession()
        } else {
            instance.trackLoginEvent(
                22502,
                "jgc",
                "code",
                result.code,
                "msg",
                result.message ?: ""
            )
            instance.sendResult(
                22502,
                Response.Extra("login" + result.code, result.message ?: "")
            )
            // The fallback runs 50 ms after the failure result has been sent.
            Utils.postOnUiDelayed(Runnable { onJgFailureDelayed() }, 50)
        }
    }

    /**
     * Clears the full phone and switches to normal login only when the request allows more than
     * quick login and no login page is on top. The jg prefetch result is cleared and the session
     * reset whether or not that switch happened.
     */
    private fun onJgFailureDelayed() {
        mRequest?.also {
            if (!it.isOnlyQuickLogin && !isAlreadyShowingLogin()) {
                mRequest?.setPhone(null)
                super.switchLogin("normal")
            }
        }
        jgDoPre?.setPrefetchResult(null)
        resetSession()
    }


    /**
     * Mob counterpart of loadJgUserInfo. It sends supplier type 6, mobAppKey, the opToken,
     * mobSdkVersion, the verify token and storyValue, and routes every outcome to
     * onMobUserInfoResult.
     */
    private fun loadMobUserInfo(opToken: String?, operator: Int, token: String?) {
        val observer = Observer<HttpResult<UserCenter.UserInfo?>> { result -> onMobUserInfoResult(this, result) }
        trackLoginEvent(22500, "mob")
        Network.getInstance()
            .quickLogin(
                null, null,
                UserCenter.getInstance().config().getKey(),
                6, mobAppKey,
                operator, opToken,
                mobSdkVersion, token, storyValue
            )
            .enqueue(object : Callback<HttpResult<UserCenter.UserInfo?>> {
                override fun onResponse(call: Call<HttpResult<UserCenter.UserInfo?>>, response: retrofit2.Response<HttpResult<UserCenter.UserInfo?>>) {
                    Utils.handleNetworkResult<UserCenter.UserInfo?>(response, null, observer)
                }

                override fun onFailure(call: Call<HttpResult<UserCenter.UserInfo?>>, t: Throwable) {
                    Utils.handleNetworkResult(null, t, observer)
                }
            })
    }

    /**
     * Same success and failure handling as onJgUserInfoResult, with reports tagged "mob" and the
     * delayed fallback going to onMobFailureDelayed.
     */
    private fun onMobUserInfoResult(instance: LoginImplMultiCustomV2, result: HttpResult<UserCenter.UserInfo?>) {
        LogHelper.i("getMobUserInfo result, code=" + result.code + ", msg=" + result.message)
        if (result.code == 0) {
            UserCenter.getInstance().saveUserInfo(result.data)
            UserCenter.getInstance().dispatchUserInfo(result.data)
            instance.trackLoginEvent(22501, "mob")
            instance.stopTimer(22501)
            val extra = Response.Extra("0", "")
            val map = HashMap<Any, Any>()
            mRequest?.also {
                if (it.isDialogUi) {
                    map["login_type"] = "half_direct"
                } else {
                    map["login_type"] = "full_direct"
                }
            } ?: run {
                map["login_type"] = "full_direct"
            }
            extra.params = map
            instance.sendResult(10000, extra)
            instance.resetSession()
        } else {
            instance.trackLoginEvent(
                22502,
                "mob",
                "code",
                result.code,
                "msg",
                result.message ?: ""
            )
            instance.sendResult(
                22502,
                Response.Extra("login" + result.code, result.message ?: "")
            )
            Utils.postOnUiDelayed(Runnable { onMobFailureDelayed() }, 50)
        }
    }

    /**
     * Same fallback as onJgFailureDelayed, but it clears the Mob helper's prefetch result.
     */
    private fun onMobFailureDelayed() {
        mRequest?.also {
            if (!it.isOnlyQuickLogin && !isAlreadyShowingLogin()) {
                mRequest?.setPhone(null)
                super.switchLogin("normal")
            }
        }
        mobDoPre?.setPrefetchResult(null)
        resetSession()
    }

    /**
     * Adapts the loginAuth callback to handleJgRequestResult, passing on the code, message and
     * operator.
     */
    private fun onJgAuthResult(instance: LoginImplMultiCustomV2, code: Int, msg: String?, operator: String?, operatorReturn: JSONObject) {
        instance.handleJgRequestResult(code, msg, operator)
    }

    /**
     * Code 8000 counts as a successful init, sets state 1002 and starts the jg prefetch.
     */
    private fun handleJgInitResult(code: Int, msg: String) {
        val fmt = "handleInitResult: code is %d, msg is %s"
        val desc = String.format(Locale.getDefault(), fmt, code, msg)
        LogHelper.i(desc)
        if (code == 8000) {
            trackLoginEvent(22101, "jgc")
            state = 1002
            jgDoPre?.prefetch()
        } else {
            trackLoginEvent(
                22102,
                "jgc",
                "code",
                code,
                "msg",
                msg
            )
            state = 1003
            // Posting a failed prefetch result means a login waiting on jg (preferredType 7) still
            // falls back to Mob or to normal login, just as it would after a failed prefetch.
            Utils.postOnUiDelayed(Runnable { onJGPreFetchNum(false, null) }, 0)
        }
    }

    private fun handleJgRequestResult(code: Int, msg: String?, operator: String?) {
        LogHelper.i(
            String.format(
                Locale.getDefault(),
                "handleJGRequestResult code is %d, token is %s, operator is %s",
                code,
                // 成功时为登录token，不写入日志
                if (code == 6000) "***" else msg,
                operator
            )
        )
        // On code 6000, msg holds the token, which is handed to loadJgUserInfo together with the
        // jg helper's operator (0 when null).
        if (code == 6000) {
            trackLoginEvent(22401, "jgc")
            loadJgUserInfo(msg!!, jgDoPre?.operatorType() ?: 0)
        } else {
            trackLoginEvent(
                22402,
                "jgc",
                "code",
                code,
                "msg",
                msg ?: ""
            )
            // On failure, timer 22402 is stopped and the fallback is posted 50 ms later.
            stopTimer(22402)
            Utils.postOnUiDelayed(Runnable { onJgRequestFailureDelayed() }, 50)
        }
    }

    /**
     * Same fallback as onJgFailureDelayed, reached from an auth failure rather than a user-info
     * failure.
     */
    private fun onJgRequestFailureDelayed() {
        mRequest?.also {
            if (!it.isOnlyQuickLogin && !isAlreadyShowingLogin()) {
                mRequest?.setPhone(null)
                super.switchLogin("normal")
            }
        }
        jgDoPre?.setPrefetchResult(null)
        resetSession()
    }

    /**
     * Code 6000 here is the fixed value passed by handleMobEvent when FlyVerify completes, not a
     * code read from the SDK. For failures, the optoken argument carries the exception message.
     */
    private fun handleMobRequestResult(code: Int, optoken: String?, operator: String?, token: String?) {
        LogHelper.i(
            String.format(
                Locale.getDefault(),
                "handleMobRequestResult code is %d, token is %s, operator is %s",
                code,
                // 成功时为登录token，不写入日志
                if (code == 6000) "***" else optoken,
                operator
            )
        )
        if (code == 6000) {
            trackLoginEvent(22401, "mob")
            // The Mob backend call takes both the opToken and the separate verify token.
            loadMobUserInfo(optoken, mobDoPre?.operatorType() ?: 0, token)
        } else {
            // The "msg" value reported here is the optoken argument, which for a failure holds the
            // exception message.
            trackLoginEvent(
                22402,
                "mob",
                "code",
                code,
                "msg",
                optoken
            )
            stopTimer(22402)
            // On failure, timer 22402 is stopped and the fallback is posted 50 ms later.
            Utils.postOnUiDelayed(Runnable { onMobRequestFailureDelayed() }, 50)
        }
    }

    /**
     * Same fallback as onJgRequestFailureDelayed, but it clears the Mob helper's prefetch result.
     */
    private fun onMobRequestFailureDelayed() {
        mRequest?.also {
            if (!it.isOnlyQuickLogin && !isAlreadyShowingLogin()) {
                mRequest?.setPhone(null)
                super.switchLogin("normal")
            }
        }
        mobDoPre?.setPrefetchResult(null)
        resetSession()
    }

    /**
     * Handles page events while the jg page is shown. "quick_login_auth" starts timer 22400 before
     * calling loginAuth. The two privacy events forward 22311 with is_check "0" or "1".
     * "send_response_immediately" expects data to be an Int timer key, and any other type throws
     * ClassCastException.
     */
    fun <T> handleJgEvent(event: String, data: T?) {
        LogHelper.i("handleJGEvent event: $event, data: $data")
        when (event) {
            "quick_login_auth" -> {
                trackLoginEvent(
                    22400,
                    "jgc"
                )
                startTimer(22400)
                // The auth call reuses PREFETCH_NUM_TIMEOUT_TIME as its timeout argument; its
                // callback leads to handleJgRequestResult.
                JVerificationInterface.loginAuth(
                    context,
                    PREFETCH_NUM_TIMEOUT_TIME
                ) { code, msg, operator, operatorReturn ->
                    onJgAuthResult(
                        this,
                        code,
                        msg,
                        operator,
                        operatorReturn
                    )
                }
            }
            "prefetch_num" -> {
                jgDoPre?.prefetchAgain()
            }
            "page_open" -> {
                trackLoginEvent(22303, "jgc")
                // Timer 22303 starts when the page opens.
                startTimer(22303)
            }
            "click_privacy_un_checked" -> sendEvent(22311, Response.Extra("is_check", "0"))
            "click_privacy_checked" -> sendEvent(22311, Response.Extra("is_check", "1"))
            "cancel" -> {
                LogHelper.i("jiguang login click close")
                cancelJgLogin()
            }

            "send_response_immediately" -> stopTimer(data as Int)
        }
    }

    /**
     * Mob counterpart of handleJgEvent with the same event names, timers and report codes, tagged
     * "mob", with FlyVerify.verify as the auth call.
     */
    fun <T> handleMobEvent(event: String, data: T?) {
        LogHelper.i("handleMobEvent event: $event, data: $data")
        when (event) {
            "quick_login_auth" -> {
                trackLoginEvent(
                    22400,
                    "mob"
                )
                startTimer(22400)
                // A completed verify is mapped to code 6000 so that handleMobRequestResult treats
                // it like jg's success code. A failure passes the exception's code and message. A
                // null result or a null exception leads to no call.
                FlyVerify.verify(object : OperationCallback<VerifyResult> {
                    override fun onComplete(data: VerifyResult?) {
                        data?.also {
                            handleMobRequestResult(
                                6000,
                                data.opToken,
                                data.operator,
                                data.token
                            )
                        }
                    }

                    override fun onFailure(exception: VerifyException?) {
                        exception?.also {
                            handleMobRequestResult(
                                exception.code,
                                exception.message ?: "",
                                "",
                                ""
                            )
                        }
                    }
                })
            }
            "prefetch_num" -> {
                mobDoPre?.prefetchAgain()
            }
            "page_open" -> {
                trackLoginEvent(22303, "mob")
                startTimer(22303)
            }
            "click_privacy_un_checked" -> sendEvent(22311, Response.Extra("is_check", "0"))
            "click_privacy_checked" -> sendEvent(22311, Response.Extra("is_check", "1"))
            "cancel" -> {
                LogHelper.i("mob login click close")
                cancelMobLogin()
            }

            "send_response_immediately" -> stopTimer(data as Int)
        }
    }


    /**
     * The prefetch states 2001 (ongoing), 2002 (success) and 2003 (fail) are compared with the
     * helpers' prefetchState() values. PREFETCH_NUM_TIMEOUT_TIME is used both as FlyVerify's
     * preverify timeout and as the loginAuth timeout.
     */
    companion object {
        const val PREFETCH_NUM_SUCCESS: Int = 2002

        const val PREFETCH_NUM_FAIL_RETRY_TIME: Long = 10000

        const val PREFETCH_NUM_FAIL: Int = 2003

        /**
         * 预取号最大失败重试次数
         */
        const val  PREFETCH_NUM_FAIL_RETRY_MAX = 5
        /**
         * 成功后重试时间(MS)
         */
        const val PREFETCH_NUM_SUCCESS_RETRY_TIME: Int = 300000
        /**
         * 接口超时
         */
        const val PREFETCH_NUM_TIMEOUT_TIME: Int = 10000

        /**
         * 预取号执行中
         */
        const val PREFETCH_NUM_ONGOING: Int = 2001
    }
}
