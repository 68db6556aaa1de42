/*
 * Runs a phone-number binding through FlyVerify one-tap verification, then asks the server for the
 * bound user and reports the outcome through the Login base class. dispatchEvent starts either the
 * UI switch or the quick-bind flow. In quick bind, the SDK callbacks feed reportVerify, which on
 * success calls getUserInfo, whose Retrofit callbacks both end in one observer that stores
 * UserInfo or reports failure. initWithApplication must run first, because it loads the app key
 * and fills the operator table. startTime and requestTime are shared between the calling thread
 * and the callbacks, to time each stage.
 */
package com.torsavex.awesome.uc.login.impl.mob

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.Observer
import cn.fly.verify.FlyVerify
import cn.fly.verify.common.callback.OperationCallback
import cn.fly.verify.common.exception.VerifyException
import cn.fly.verify.pure.entity.VerifyResult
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
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback

class LoginImplBindMob : Login() {
    private lateinit var context: Context
    private var sdkVersionCode = 0
    /**
     * Set when quick bind starts and read later in the SDK callback, so it is volatile for that
     * cross-thread read.
     */
    @Volatile
    private var startTime = 0L
    @Volatile
    private var requestTime = 0L
    /**
     * Holds the manifest or MobSDK key, which is sent to the server next to the appKey taken from
     * the request's extra map.
     */
    private var appKey: String? = null
    private var storyValue: String? = null
    /**
     * Reset on each successful verify from operatorCodes, and 0 when the operator name is not in
     * the table.
     */
    private var operatorType = 0
    private var channel = "mob"
    private val operatorCodes: MutableMap<String, Int> = mutableMapOf()

    override fun getChannel(): String = channel

    override fun getSdkVersionCode(): String = sdkVersionCode.toString()

    override fun getSdkVersion(): String = "8.1.9"

    /**
     * The operator table is empty until this runs, so a verify before init always yields
     * operatorType 0.
     */
    override fun initWithApplication(application: Application) {
        context = application
        loadAppKey(context)
        operatorCodes["CMCC"] = 1
        operatorCodes["CUCC"] = 2
        operatorCodes["CTCC"] = 3
    }

    override fun getBindType(): String = "bind_mob"

    override fun isCaptchaRequired(): Boolean = false

    override fun isPrivacyRequired(): Boolean = false

    /**
     * Only "switch" and "quick_bind" get handling here; every event still goes to the base class
     * first.
     */
    override fun <T : Any> dispatchEvent(event: String, data: T?) {
        super.dispatchEvent(event, data)
        if (event == "switch") {
            traceStart(23315)
            val component = UserCenter.getInstance().getConfig().getUiComponent()
            val appContext = UserCenter.getInstance().getContext()
            // data must be a Request here, or the cast throws ClassCastException.
            component.open(appContext, data as Request)
        } else if (event == "quick_bind") {
            track(23317)
            traceStart(23317)

            // Restarted on every quick bind, so reportVerify measures only the SDK verification
            // time.
            startTime = System.currentTimeMillis()
            // With null data no verify starts and no result is ever notified.
            if (data != null) {
                FlyVerify.verify(object :
                    OperationCallback<VerifyResult?> {
                    override fun onComplete(result: VerifyResult?) {
                        if (result != null) {
                            reportVerify(
                                6000,
                                result.opToken,
                                result.operator,
                                (data as Request).extraThirdParty!!,
                                result.token
                            )
                        }
                    }

                    // A null exception ends the flow silently, with no result notified.
                    override fun onFailure(e: VerifyException?) {
                        if (e != null) {
                            reportVerify(
                                e.code,
                                e.message ?: "",
                                "",
                                (data as Request).extraThirdParty!!,
                                ""
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * Mob 本机校验使用 AppKey 方式请求，需要将 AppKey 从 AndroidManifest 中解析出来
     */
    private fun loadAppKey(context: Context) {
        try {
            val aInfo = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            // getString returns null for an absent key, so appKey can stay null without reaching
            // the fallback.
            appKey = aInfo.metaData.getString("custom-AppKey")
            storyValue = aInfo.metaData.getString("KEY_STORY_VALUE")
        } catch (e: PackageManager.NameNotFoundException) {
            // The MobSDK key is used only when the package lookup itself fails.
            appKey = MobSDK.getAppkey()
        }
    }

    /**
     * 本机登录成功后向服务端请求用户信息
     */
    private fun getUserInfo(
        appKey: String, openId: String, source: Int,
        opToken: String, tokenCylavik: String?, token: String?
    ) {
        // The same observer handles both the network failure and the response path, so success and
        // error logic live only here.
        val observer = Observer<HttpResult<ModelBindPhone>> { result ->
            val interval = System.currentTimeMillis() - requestTime
            LogHelper.debug("get user info result, code=" + result.code + ", msg=" + result.message)
            if (result.code == 0) {
                val userInfo = UserCenter.UserInfo()
                userInfo.userId = result.data!!.userId!!
                userInfo.userIdShort = result.data!!.oldUserId
                userInfo.phone_x = result.data!!.phoneWithMask
                // tokenCylavik comes from toString on the extra map, so it is never null here; the
                // assertion only guards the declared nullable type.
                userInfo.token = tokenCylavik!!
                userInfo.did = result.data!!.did!!
                UserCenter.getInstance().setUserInfo(userInfo)

                val responseExtra = Response.Extra("0", "")
                val typeExtra = HashMap<Any, Any>()
                typeExtra["login_type"] = "wechat"
                responseExtra.params = typeExtra
                notifyResult(10000, responseExtra)

                traceEnd(23312)
                track(23312, "executionTime", interval)
                finish()
            } else {
                track(23313, "code", result.code, "msg", result.message, "executionTime", interval)

                // The server code gets a prefix, so code 401 becomes "login401".
                val errorExtra =
                    Response.Extra("login" + result.code, result.message ?: "")
                notifyResult(23313, errorExtra)

                UserCenter.getInstance().onLoginFailed()
            }
        }
        track(23311)
        Network.getInstance().getUserInfoByMob(
            null,
            null,
            null,
            null,
            appKey,
            openId,
            source,
            opToken,
            this.appKey, token,
            operatorType,
            UserCenter.getInstance().getConfig().getExtraParams(),
        ).enqueue(object : Callback<HttpResult<ModelBindPhone>> {
            override fun onFailure(
                call: Call<HttpResult<ModelBindPhone>>,
                t: Throwable
            ) {
                // A transport error goes through with a null response, and handleResponse turns it
                // into the result the observer gets.
                Utils.handleResponse(null, t, observer)
            }

            override fun onResponse(
                call: Call<HttpResult<ModelBindPhone>>,
                response: retrofit2.Response<HttpResult<ModelBindPhone>>
            ) {
                Utils.handleResponse(response, null, observer)
            }
        })
    }

    /**
     * 本机校验回调通用处理
     */
    private fun reportVerify(
        code: Int, token: String,
        operator: String?, extra: HashMap<Any, Any>, externalToken: String
    ) {
        // If startTime was 1000 and now is 1800, interval is 800 ms.
        val interval = System.currentTimeMillis() - startTime
        LogHelper.debug(
            String.format(
                Locale.getDefault(),
                "code is %d, token is %s, operator is %s, interval is %d",
                code,
                token,
                operator,
                interval
            )
        )
        // 6000 is the code onComplete passes, so any other value here came from a VerifyException.
        if (code == 6000) {
            track(23318, "executionTime", interval)

            // 请求接口获取用户信息
            requestTime = System.currentTimeMillis()
            // "CUCC" maps to 2, and a name missing from the table maps to 0.
            operatorType = operatorCodes[operator] ?: 0
            getUserInfo(
                extra["appKey"].toString(),
                extra["openId"].toString(),
                108,
                token,
                extra["tokenCylavik"].toString(),
                externalToken
            )
        } else {
            track(23319, "executionTime", interval, "code", code, "msg", token)
            // On failure the token argument holds the exception message, which becomes the error
            // text.
            notifyResult(23319, Response.Extra(code.toString(), token))
            traceEnd(23319)
        }
    }
}
