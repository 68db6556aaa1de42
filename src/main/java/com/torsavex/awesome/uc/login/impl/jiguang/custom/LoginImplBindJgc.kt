/*
 * Runs a one-click phone-binding flow through the JVerification SDK and then exchanges the result
 * for user info on the server. init stores the application context and reads the JPUSH_APPKEY
 * manifest meta-data, which must happen before a "quick_bind" event because loginAuth uses
 * appContext. The SDK callback goes through onLoginAuthResult and handleAuthResult to either a
 * failure notification or requestUserInfo. The network response, whether a success or a failure,
 * ends in quickLoginResult, which stores or clears the user and notifies the caller. Two volatile
 * timestamps carry start times across these callbacks so each stage can report its own duration.
 */
package com.torsavex.awesome.uc.login.impl.jiguang.custom

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

import androidx.lifecycle.Observer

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

import java.util.HashMap
import java.util.Locale

import org.json.JSONObject

import retrofit2.Call

class LoginImplBindJgc : Login() {

    private lateinit var appContext: Context
    private var version = 0
    private var channel = "jgc"
    private var jpushAppKey: String? = null
    /**
     * Set when a quick bind starts and read in the SDK callback to time the auth step.
     */
    @Volatile
    private var quickBindStartTime = 0L

    override fun getActionName(): String {
        return "bind_jgc"
    }

    override fun getChannel(): String {
        return channel
    }

    override fun getVersion(): String {
        return version.toString()
    }

    override fun getSdkVersion(): String {
        return "8.1.9"
    }

    /**
     * Only "switch" and "quick_bind" are handled here. Any other event only reaches the
     * superclass.
     */
    override fun <T : Any?> onEvent(event: String, data: T) {
        super.onEvent(event, data)
        when(event) {
            "switch" -> {
                traceStart(23315)
                UserCenter.Companion.getInstance().getConfig().getUiComponent()
                    .switchLogin(UserCenter.Companion.getInstance().getContext(), data as Request)
            }
            "quick_bind" -> {
                trackEvent(23317)
                traceStart(23317)

                quickBindStartTime = System.currentTimeMillis()

                // A null payload skips the auth call, so no result is ever notified for it.
                data?.let {
                    // 5000 is passed as the SDK's timeout argument. The request object is captured
                    // so its extras reach handleAuthResult.
                    JVerificationInterface.loginAuth(appContext, 5000) { code, content, operator, operatorReturn ->
                        onLoginAuthResult(data, code, content, operator, operatorReturn)
                    }
                }
            }
        }

    }

    override fun supportsSmsFallback(): Boolean {
        return false
    }

    override fun supportsQuickLogin(): Boolean {
        return false
    }

    override fun init(application: Application) {
        appContext = application
        loadJpushAppKey(application)
    }

    /**
     * If the package lookup throws NameNotFoundException, jpushAppKey stays null and is later sent
     * to the server as null.
     */
    private fun loadJpushAppKey(context: Context) {
        try {
            val pi = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            jpushAppKey = pi.metaData.getString("JPUSH_APPKEY")

        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

    private fun onLoginAuthResult(request: Any?, code: Int, content: String?, operator: String?, operatorReturn: JSONObject?) {
        // The payload must be a Request with non-null extraThirdParty; otherwise the cast or the
        // !! throws inside the SDK callback.
        val extra = (request as Request).extraThirdParty
        handleAuthResult(code, content, operator, extra!!)
    }

    private fun handleAuthResult(
        code: Int,
        content: String?,
        operator: String?,
        extra: HashMap<Any, Any>
    ) {
        // For example, a start at 1000 ms and a callback at 3500 ms give a duration of 2500, which
        // is logged and tracked.
        val duration = System.currentTimeMillis() - quickBindStartTime
        LogHelper.debug(String.format(Locale.getDefault(),
            "code is %d, token is %s, operator is %s, interval is %d",
            code, content, operator, duration))

        // 6000: the one-click auth succeeded and content holds the token
        if (code == 6000) {
            trackEvent(23318, "executionTime", duration)

            // Resets the timer so quickLoginResult measures only the server call.
            authStartTime = System.currentTimeMillis()

            // Any.toString on a missing key yields the string "null", which is then sent as is.
            val appKey = extra["appKey"].toString()
            val openId = extra["openId"].toString()

            requestUserInfo(
                appKey, openId,
                108, content!!,
                extra["tokenCylavik"].toString()
            )
        } else {
            trackEvent(
                23319,
                "executionTime", duration,
                "code", code,
                "msg", content
            )
            notifyResult(23319, Response.Extra(code.toString(), content ?: ""))
            traceEnd(23319)
        }
    }

    @Volatile
    private var authStartTime = 0L

    private fun requestUserInfo(appKey: String, openId: String, source: Int, tokenJg: String, tokenGC: String) {
        trackEvent(23311)
        // The four leading arguments are always null in this flow; the server receives the keys
        // from extras plus the SDK token.
        Network.Companion.getInstance().getUserInfoByJiguang(null, null,
            null, null, appKey, openId,
            source, tokenJg, jpushAppKey,
            UserCenter.Companion.getInstance().getConfig().getAppId())
            .enqueue(object : retrofit2.Callback<HttpResult<ModelBindPhone>> {
                override fun onResponse(call: Call<HttpResult<ModelBindPhone>>,
                                        response: retrofit2.Response<HttpResult<ModelBindPhone>>) {
                    // Both callbacks hand off to Utils.handleResponse, so HTTP failures and
                    // network errors end in the same quickLoginResult path.
                    Utils.handleResponse(response, null, Observer { quickLoginResult(tokenGC, it) })
                }

                override fun onFailure(call: Call<HttpResult<ModelBindPhone>>, t: Throwable) {
                    Utils.handleResponse(null, t, Observer { quickLoginResult(tokenGC, it) })
                }

            })
    }

    /**
     * Code 0 is the only success case; every other code is reported as error 23313.
     */
    private fun quickLoginResult(token: String, result: HttpResult<ModelBindPhone>) {
        val duration = System.currentTimeMillis() - authStartTime
        LogHelper.debug("get user info result, code=${result.code}, msg=${result.message}")
        when(result.code) {
            0 -> {
                val userInfo = UserCenter.UserInfo()
                // userId and did use !!, so a success reply without them throws instead of saving
                // partial user info.
                userInfo.userId = result.data!!.userId!!
                userInfo.userIdShort = result.data!!.oldUserId
                userInfo.phone_x = result.data!!.phoneWithMask

                // The stored token is the tokenCylavik value taken from the request extras, not the
                // token returned by loginAuth.
                userInfo.token = token
                userInfo.did = result.data!!.did!!
                UserCenter.Companion.getInstance().setUserInfo(userInfo)
                val response = Response.Extra("0", "")
                val extra = HashMap<Any, Any>()
                extra["login_type"] = "wechat"
                response.params = extra
                // The caller sees the success event 10000 with response code "0" and the
                // login_type parameter.
                notifyResult(10000, response)
                traceEnd(23312)
                trackEvent(23312, "executionTime", duration)
                finish()
            }
            else -> {
                trackEvent(
                    23313,
                    "code", result.code,
                    "msg", result.message,
                    "executionTime", duration)
                // For example, a server code of 401 with message "expired" is reported as
                // "login401" and "expired".
                notifyResult(
                    23313,
                    Response.Extra(
                        "login${result.code}",
                        result.message ?: ""))
                // Clears any stored user, so a failed bind leaves no user info set.
                UserCenter.Companion.getInstance().clearUserInfo()
            }
        }
    }
}
