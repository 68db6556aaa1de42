/*
 * Performs a one-tap phone binding through one of two carrier-verification SDKs, chosen by
 * loginType: 6 routes events to FlyVerify (Mob) and 7 to JVerification (Jiguang). init must run
 * first, because it stores the context and reads the app keys and operator codes from manifest
 * metadata that later calls use. A "quick_bind" event records loginStartTime and starts the SDK
 * verification, whose callback leads to handleMobVerifyResult or handleJVerifyResult. On success
 * those record requestStartTime and send the token with the Request's extraThirdParty values to
 * the backend. The user-info handlers then store the user and notify events, or report the failure
 * and reset UserCenter.
 */
package com.torsavex.awesome.uc.login.impl.jiguang.custom

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.Observer
import cn.fly.verify.FlyVerify
import cn.fly.verify.common.callback.OperationCallback
import cn.fly.verify.common.exception.VerifyException
import cn.fly.verify.pure.entity.VerifyResult
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.torsavex.awesome.uc.HttpResult
import com.torsavex.awesome.uc.LogHelper
import com.torsavex.awesome.uc.Login
import com.torsavex.awesome.uc.ModelBindPhone
import com.torsavex.awesome.uc.Network
import com.torsavex.awesome.uc.Request
import com.torsavex.awesome.uc.Response
import com.torsavex.awesome.uc.UserCenter
import com.torsavex.awesome.uc.Utils
import com.mob.MobSDK
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback

/**
 *      关闭登录、切换渠道等UI功能
 */
class LoginImplBindMulti : Login() {

    private var channel = "jgc"

    @Volatile
    private var loginStartTime: Long = 0

    /**
     * Set just before the user-info request; the result handlers subtract it to get the request
     * time reported with 23312 or 23313.
     */
    @Volatile
    private var requestStartTime: Long = 0

    /**
     * handleEvent dispatches only 6 and 7; with any other value, an event gets nothing beyond the
     * base handler.
     */
    private var loginType = 6 //默认mob实现

    /**
     * operator types
     */
    private val operatorCodes = LinkedHashMap<String, Int>()
    /**
     * Set by init; handleJiguangEvent passes it to loginAuth, so a Jiguang quick_bind before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Read from the JPUSH_APPKEY metadata, stays null if the package lookup fails, and is sent as
     * is to requestJGUserInfo.
     */
    private var jpushAppKey: String? = null

    //mob
    private var mobAppKey: String? = null
    private var storyValue: String? = null
    /**
     * Code looked up from operatorCodes by the operator name FlyVerify returns, e.g. "CUCC" gives
     * 2; unknown or null names give 0. Sent with requestMobUserInfo.
     */
    private var operatorType: Int = 0

    /**
     * Fills operatorCodes as well as the key, so the Mob path's operator lookup depends on init
     * having called this. On NameNotFoundException the codes are still filled and jpushAppKey
     * stays null.
     */
    private fun loadJpushAppKey(context: Context) {
        operatorCodes["CMCC"] = 1
        operatorCodes["CUCC"] = 2
        operatorCodes["CTCC"] = 3
        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            jpushAppKey = bundle.getString("JPUSH_APPKEY")
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

    /**
     * On NameNotFoundException falls back to MobSDK's own app key, and storyValue stays null.
     */
    private fun loadMobAppKeys(context: Context) {
        try {
            val applicationInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            mobAppKey = applicationInfo.metaData.getString("custom-AppKey")
            storyValue = applicationInfo.metaData.getString("KEY_STORY_VALUE")
        } catch (e: PackageManager.NameNotFoundException) {
            mobAppKey = MobSDK.getAppkey()
        }
    }

    override fun getBindType(): String {
        return "bind_multi"
    }

    /**
     * context is assigned before loadMobAppKeys(context) reads the field, so this order must be
     * kept.
     */
    override fun init(application: Application) {
        this.context = application
        loadJpushAppKey(application)
        loadMobAppKeys(context)
    }

    /**
     * Switching is reported off, though both event handlers still act on a "switch" event.
     */
    override fun isSwitchable(): Boolean {
        return false
    }

    override fun isLoginCancellable(): Boolean {
        return false
    }

    /**
     * Takes effect on the next handleEvent, because each event reads loginType at dispatch time.
     */
    override fun setLoginType(loginType: Int) {
        this.loginType = loginType
    }

    /**
     * The base handler runs here once; handleMobEvent or handleJiguangEvent then handle the event
     * for the chosen supplier.
     */
    override fun <T> handleEvent(event: String, data: T?) {
        super.handleEvent(event, data)
        LogHelper.i("绑定手机号，handleEvent：${if (loginType == 6) "mob" else "极光"} ")
        when (loginType) {
            6 -> {
                handleMobEvent(event, data)
            }
            7 -> {
                handleJiguangEvent(event, data)
            }
        }
    }

    /**
     * "switch" hands the Request to the UI component's switchLogin; "quick_bind" starts FlyVerify
     * only when data is non-null; other events are ignored. data must be a Request, or the cast
     * throws ClassCastException.
     */
    fun <T> handleMobEvent(event: String, data: T?) {
        when (event) {
            "switch" -> {
                trackClick(23315)
                UserCenter.getInstance().getConfig().getUiComponent().switchLogin(
                    UserCenter.getInstance().getContext(), data as Request
                )
            }
            "quick_bind" -> {
                trackPoint(23317)
                trackClick(23317)
                // Taken before the SDK call, so the interval covers the whole verification.
                loginStartTime = System.currentTimeMillis()
                if (data != null) {
                    // Success and failure both lead into handleMobVerifyResult; success uses the
                    // fixed code 6000, so the handler sees one code scheme for both outcomes.
                    FlyVerify.verify(object : OperationCallback<VerifyResult>() {
                        override fun onComplete(data1: VerifyResult?) {
                            data1?.run {
                                // opToken goes in as content and the separate token as the last
                                // argument; both reach requestMobUserInfo.
                                forwardOperatorResult(
                                    this@LoginImplBindMulti,
                                    6000,
                                    this.opToken,
                                    this.operator,
                                    (data as Request).extraThirdParty!!,
                                    this.token
                                )
                            }
                        }

                        override fun onFailure(error: VerifyException?) {
                            // Forwards the SDK error code and message, with a null message
                            // becoming ""; when error itself is null, nothing further runs.
                            error?.run {
                                forwardOperatorResult(
                                    this@LoginImplBindMulti,
                                    error.code,
                                    error.message ?: "",
                                    "",
                                    (data as Request).extraThirdParty!!,
                                    ""
                                )
                            }
                        }
                    }
                    )
                }
            }
        }
    }

    /**
     * Same dispatch as handleMobEvent, but quick_bind calls JVerificationInterface.loginAuth with
     * a 5 * 1000 = 5000 ms timeout, and its callback goes through handleJVerifyAuthResult.
     */
    fun <T> handleJiguangEvent(event: String, data: T?) {
        when (event) {
            "switch" -> {
                trackClick(23315)
                UserCenter.getInstance().getConfig().getUiComponent().switchLogin(
                    UserCenter.getInstance().getContext(), data as Request
                )
            }
            "quick_bind" -> {
                trackPoint(23317)
                trackClick(23317)
                loginStartTime = System.currentTimeMillis()
                if (data != null) {
                    JVerificationInterface.loginAuth(
                        context,
                        5 * 1000,
                        { code, content, operator, operatorReturn ->
                            handleJVerifyAuthResult(this, data, code, content, operator, operatorReturn)
                        })
                }
            }
        }
    }

    /**
     * Lets the anonymous FlyVerify callback reach the private handler on the given instance.
     */
    private fun forwardOperatorResult(
        multi: LoginImplBindMulti,
        code: Int,
        content: String,
        operator: String?,
        extra: HashMap<Any?, Any?>,
        token: String,
    ) {
        multi.handleMobVerifyResult(code, content, operator, extra, token)
    }

    /**
     * Casts data to Request and asserts its extraThirdParty map is non-null; operatorReturn is not
     * passed on.
     */
    private fun handleJVerifyAuthResult(
        multi: LoginImplBindMulti,
        data: Any?,
        code: Int,
        content: String?,
        operator: String?,
        operatorReturn: JSONObject,
    ) {
        multi.handleJVerifyResult(code, content, operator,
            (data as Request).extraThirdParty!!)
    }

    /**
     * 处理 Mob 认证结果
     */
    private fun handleMobVerifyResult(
        code: Int,
        content: String,
        operator: String?,
        extra: HashMap<Any?, Any?>,
        token: String,
    ) {
        // Measured from loginStartTime, e.g. a start at 1000 and a callback at 3500 give 2500 ms.
        val interval = System.currentTimeMillis() - loginStartTime
        // On code 6000 content holds the token, so the log prints "***" in its place; for other
        // codes it logs the message.
        val desc = String.format(Locale.getDefault(), "code is %d, token is %s, operator is %s, interval is %d"
            , code, if (code == 6000) "***" else content, operator, interval)
        LogHelper.i(desc)
        if (code == 6000) {
            trackPoint(23318, "executionTime", interval)
            requestStartTime = System.currentTimeMillis()
            operatorType = operatorCodes[operator] ?: 0
            // extra must hold appKey, openId, tokenCylavik and an Int source. toString turns a
            // missing key into "null", while a missing or non-Int source throws at the cast.
            getMobUserInfo(
                appKey = extra["appKey"].toString(),
                openId = extra["openId"].toString(),
                source = extra["source"] as Int,
                opToken = content,
                tokenCylavik = extra["tokenCylavik"].toString(),
                token = token
            )
        } else {
            // Failure tracks the code and message and notifies 23319; no network request is made.
            trackPoint(23319, "executionTime", interval, "code", code, "msg", content)
            notifyCode(23319)
        }
    }

    /**
     * 处理极光认证结果
     */
    private fun handleJVerifyResult(
        code: Int,
        content: String?,
        operator: String?,
        extra: HashMap<Any?, Any?>,
    ) {
        // Same timing and masking as handleMobVerifyResult.
        val interval = System.currentTimeMillis() - loginStartTime
        val desc = String.format(Locale.getDefault(), "code is %d, token is %s, operator is %s, interval is %d"
            , code, if (code == 6000) "***" else content, operator, interval)
        LogHelper.i(desc)
        if (code == 6000) {
            trackPoint(23318, "executionTime", interval)
            requestStartTime = System.currentTimeMillis()
            // On success content is the Jiguang token and is asserted non-null; unlike the Mob
            // path, no operatorType or separate token is sent.
            getJGUserInfo(
                appKey = extra["appKey"].toString(),
                openId = extra["openId"].toString(),
                source = extra["source"] as Int,
                tokenJg = content!!,
                tokenCylavik = extra["tokenCylavik"].toString()

            )
        } else {
            trackPoint(23319, "executionTime", interval, "code", code, "msg", content)
            notifyCode(23319)
        }
    }

    /**
     * 极光 获取手机号一键后的后续操作
     */
    private fun getJGUserInfo(
        appKey: String,
        openId: String,
        source: Int,
        tokenJg: String,
        tokenCylavik: String,
    ) {
        // tokenCylavik is passed through as the token that the result handler stores in UserInfo.
        val observer = Observer { httpResult: HttpResult<ModelBindPhone> ->
            handleJgUserInfoResult(this, source, tokenCylavik, httpResult!!)
        }
        trackPoint(23311)
        // Sends four leading nulls, the SDK token, jpushAppKey and the configured region.
        Network.getInstance()
            .requestJGUserInfo(null, null, null,
                null, appKey,
                openId, source,
                tokenJg, jpushAppKey,
                UserCenter.getInstance().getConfig().getRegion())
            .enqueue(
                object : Callback<HttpResult<ModelBindPhone>> {
                    // Both outcomes are passed to Utils.handleNetworkResult with the same
                    // observer: failure with a null response, success with a null throwable.
                    override fun onFailure(call: Call<HttpResult<ModelBindPhone>>, t: Throwable) {
                        Utils.handleNetworkResult(null, t, observer)
                    }

                    override fun onResponse(
                        call: Call<HttpResult<ModelBindPhone>>,
                        response: retrofit2.Response<HttpResult<ModelBindPhone>>,
                    ) {
                        Utils.handleNetworkResult(response, null, observer)
                    }
                }
            )
    }

    /**
     * 处理极光用户信息请求结果
     */
    private fun handleJgUserInfoResult(
        multi: LoginImplBindMulti,
        source: Int,
        token: String,
        it: HttpResult<ModelBindPhone>,
    ) {
        //登录-耗时
        val totalTime = System.currentTimeMillis() - multi.requestStartTime
        LogHelper.i("get user info result, code=${it.code}, msg=${it.message}, source=$source")
        // Code 0 is the only success branch; every other code is treated as a failure.
        when (it.code) {
            0 -> {
                val userInfo = UserCenter.UserInfo()
                // userId and did are asserted non-null; oldUserId and phoneWithMask are copied as
                // given.
                userInfo.userId = it.data!!.userId!!
                userInfo.userIdShort = it.data!!.oldUserId
                userInfo.phone_x = it.data!!.phoneWithMask
                userInfo.token = token
                userInfo.did = it.data!!.did!!
                UserCenter.getInstance().setUserInfo(userInfo)

                // 登录成功
                val dcInfo = Response.Extra("0", "")
                val map = HashMap<Any, Any>()
                // Source 66 tags login_type as digital_id, any other source as wechat.
                map["login_type"] = if (source == 66) "digital_id" else "wechat"
                dcInfo.params = map
                // Notifies 10000 and then 23312 with the same extra, tracks the time and finishes.
                // The return skips the reset below, so the stored user info is kept.
                multi.notifyEvent(10000, dcInfo)
                multi.notifyEvent(23312, dcInfo)
                multi.trackPoint(23312, "executionTime", totalTime)
                multi.finish()
                return
            }
            else -> {
                //登录耗时;
                multi.trackPoint(23313, "code", it.code, "msg", it.message, "executionTime", totalTime)
                // Extra code is "login" plus the server code, e.g. 401 gives "login401"; a null
                // message becomes "".
                multi.notifyEvent(
                    23313,
                    Response.Extra("login${it.code}", it.message ?: "")
                )
            }
        }
        // Reached only on failure, and clears UserCenter state.
        UserCenter.getInstance().reset()
    }

    /**
     * Mob 获取手机号一键后的后续操作
     */
    private fun getMobUserInfo(
        appKey: String,
        openId: String,
        source: Int,
        opToken: String,
        tokenCylavik: String,
        token: String,
    ) {
        // Mirrors getJGUserInfo, but the request also carries opToken, mobAppKey, the SDK token
        // and operatorType.
        val observer = Observer { httpResult: HttpResult<ModelBindPhone> ->
            handleMobUserInfoResult(this, source, tokenCylavik, httpResult!!)
        }
        trackPoint(23311)
        // operatorType was set in handleMobVerifyResult just before this call, so it matches the
        // operator of this verification.
        Network.getInstance()
            .requestMobUserInfo(null, null, null, null, appKey, openId, source, opToken,
                mobAppKey, token, operatorType,
                UserCenter.getInstance().getConfig().getRegion())
            .enqueue(object : Callback<HttpResult<ModelBindPhone>> {
                override fun onFailure(call: Call<HttpResult<ModelBindPhone>>, t: Throwable) {
                    Utils.handleNetworkResult(null, t, observer)
                }

                override fun onResponse(
                    call: Call<HttpResult<ModelBindPhone>>,
                    response: retrofit2.Response<HttpResult<ModelBindPhone>>,
                ) {
                    Utils.handleNetworkResult(response, null, observer)
                }
            }
            )
    }

    /**
     * 处理 Mob 用户信息请求结果
     */
    private fun handleMobUserInfoResult(
        multi: LoginImplBindMulti,
        source: Int, token: String, it: HttpResult<ModelBindPhone>,
    ) {
        //登录-耗时
        val totalTime = System.currentTimeMillis() - multi.requestStartTime
        LogHelper.i("get user info result, code=${it.code}, msg=${it.message}, source=$source")
        // Same handling as handleJgUserInfoResult: code 0 stores the user and finishes, any other
        // code notifies 23313.
        when (it.code) {
            0 -> {
                val userInfo = UserCenter.UserInfo()
                userInfo.userId = it.data!!.userId!!
                userInfo.userIdShort = it.data!!.oldUserId
                userInfo.phone_x = it.data!!.phoneWithMask
                userInfo.token = token
                userInfo.did = it.data!!.did!!
                UserCenter.getInstance().setUserInfo(userInfo)

                // 登录成功
                val dcInfo = Response.Extra("0", "")
                val map = HashMap<Any, Any>()
                // Source 66 gives digital_id, any other source gives wechat.
                map["login_type"] = if (source == 66) "digital_id" else "wechat"
                dcInfo.params = map
                multi.notifyEvent(10000, dcInfo)
                multi.notifyEvent(23312, dcInfo)
                multi.trackPoint(23312, "executionTime", totalTime)
                multi.finish()
                return
            }
            else -> {
                //登录耗时;
                multi.trackPoint(23313, "code", it.code, "msg", it.message, "executionTime", totalTime)
                multi.notifyEvent(
                    23313,
                    Response.Extra("login${it.code}", it.message ?: "")
                )
            }
        }
        // Runs only after a non-zero code, because the success branch returns before reaching it.
        UserCenter.getInstance().reset()
    }
}
