/*
 * Runs a login through the WAuthService identity SDK and the backend. startLogin gets an auth
 * result from the SDK. It then either hands idCardAuthData straight back to the caller or sends it
 * to the server through submitIdCardAuth, whose reply reaches onWxOauthResult through
 * loginObserver. That handler either logs the user in at once or, when the reply has no phone,
 * puts third-party params on mRequest and opens the bind-phone UI. Later steps come in as
 * handleEvent events: "guard" leads to requestGuard, onGuardResult and verifyCaptcha;
 * "captcha_tencent" leads to handleCaptcha; "wx_bind_phone" leads to bindWxPhone and
 * onLoginResult. These async steps share guardToken, captchaType, wxOauth and captchaTencent,
 * which reset() clears, so bindWxPhone and onLoginResult depend on an earlier successful
 * onWxOauthResult.
 */
package com.torsavex.awesome.uc.login.impl.cyberIdentity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import androidx.lifecycle.Observer

import cn.wh.auth.OnCallBack
import cn.wh.auth.WAuthService
import cn.wh.auth.bean.Result
import cn.wh.auth.bean.WParams

import com.alibaba.fastjson.JSON
import com.torsavex.awesome.uc.HttpResult
import com.torsavex.awesome.uc.LogHelper
import com.torsavex.awesome.uc.Login
import com.torsavex.awesome.uc.ModeBindInfo
import com.torsavex.awesome.uc.ModelBindPhone
import com.torsavex.awesome.uc.ModelCaptchaTencent
import com.torsavex.awesome.uc.ModelGuard
import com.torsavex.awesome.uc.ModelWxOauth
import com.torsavex.awesome.uc.Network
import com.torsavex.awesome.uc.Request
import com.torsavex.awesome.uc.Response
import com.torsavex.awesome.uc.UserCenter
import com.torsavex.awesome.uc.Utils

import java.util.HashMap
import java.util.UUID

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback

/**
 * 数字身份登录
 */
class LoginImplCyberIdentity : Login() {

    /**
     * Members here are shared by every instance: the result tag and the app name resolved once by
     * ensureAppName.
     */
    companion object {
        private val resultTag = "onlyForResult"

        /**
         * Callers put this key in Request.extra with the Boolean value true so that startLogin
         * returns only the SDK's idCardAuthData and skips the server login.
         */
        fun getTag(): String {
            return resultTag
        }

        /**
         * Stays empty until ensureAppName fills it. init passes it to setAppKey, and the unbind,
         * query, bind and bind-phone params all send it.
         */
        private var appName = ""

    }

    /**
     * Set only by init. Nothing else here reads it.
     */
    private var application: Context? = null

    private val certificationType = "cn.cyberIdentity.certification"

    /**
     * Token from a successful guard reply. verifyCaptcha sends it with the captcha data.
     */
    private var guardToken: String? = null
    private var captchaType: String? = null
    /**
     * Server reply from the identity login. bindWxPhone reads its open id, and onLoginResult takes
     * the token and expiry from it, so it must survive until the bind finishes.
     */
    private var wxOauth: ModelWxOauth? = null
    /**
     * Either parsed from the captcha event JSON or, when the guard reply has status 0, an empty
     * instance. verifyCaptcha dereferences it with !!, so it must be set first.
     */
    private var captchaTencent: ModelCaptchaTencent? = null

    /**
     * Opened with an ACTION_VIEW intent when the SDK returns C0412002.
     */
    private val installGuideUrl = "https://cdnrefresh.ctdidcii.cn/w1/WHClient_H5/Install/InstallGuide.html"

    /**
     * 数字身份认证登录结果
     */
    private val loginObserver = Observer<HttpResult<ModelWxOauth>> { modelHttpResult ->
        onWxOauthResult(modelHttpResult)
    }

    private val phoneBindObserver = Observer<HttpResult<String>> { response ->
        onPhoneBindResult(response)
    }

    /**
     * Routes guard replies to onGuardResult. Only the getter is public; the setter is private.
     */
    var guardObserver = Observer<HttpResult<ModelGuard>> { response ->
        onGuardResult(response)
    }
        private set

    /**
     * Routes captcha-check replies to onCheckResult.
     */
    var checkObserver = Observer<HttpResult<String>> { response ->
        onCheckResult(response)
    }
        private set

    /**
     * 绑定手机号结果
     */
    private val bindObserver = Observer<HttpResult<ModelBindPhone>> { response ->
        onLoginResult(response)
    }

    override fun getName() = "cyberIdentity"

    override fun isAgreementRequired() = false

    override fun isPreLoginRequired() = false

    /**
     * Resolves appName before setAppKey, so even the first init never passes an empty key.
     */
    override fun init(application: Application) {
        this.application = application
        ensureAppName(application)
        setAppKey(appName)
    }

    /**
     * Returns true only when appName was already set. The call that fills it returns false, and
     * init ignores the result either way.
     */
    private fun ensureAppName(context: Context): Boolean {
        if (!TextUtils.isEmpty(appName)) return true

        // Falls back to "online_identity_cylavik" when the config gives no app name. appName lives
        // in the companion object, so once set it is shared by every instance and never re-read.
        appName = UserCenter.getInstance().getConfig().getAppName() ?: "online_identity_cylavik"

        return false
    }

    /**
     * Clears the per-flow state after the base reset. It runs when a flow ends or the bind is
     * cancelled, so a new login starts without a stale guard token or oauth data.
     */
    override fun reset() {
        super.reset()
        guardToken = null
        captchaType = null
        wxOauth = null
        captchaTencent = null
    }

    /**
     * The base class sees every event first. Unknown event names fall through to else. Events
     * whose payload is cast with "as String" throw ClassCastException when given a non-String
     * payload.
     */
    override fun <T> handleEvent(event: String, data: T?) {
        super.handleEvent(event, data)
        when (event) {
            "page_open" -> {
                // A null payload matches no branch, so nothing is reported.
                when (data?.toString()) {
                    "normal" -> {
                        notifyStatus(23300)
                    }
                    "normal_no_tips" -> {
                        // Same status as "normal", plus an Extra with key "no" and an empty value.
                        notifyStatusWithExtra(23300, Response.Extra("no", ""))
                    }
                    "quick" -> {
                        notifyStatus(23310)
                    }
                }

            }
            "cancel" -> {
                when (data?.toString()) {
                    "normal" -> {
                        notifyStatus(24304)
                    }
                    "quick" -> {
                        notifyStatus(23314)
                    }
                }
            }
            "identity_result" -> {
            }

            "click_privacy_un_checked" -> {
                notifyStatusWithExtra(23316, Response.Extra("is_check", "0"))
            }
            "click_privacy_checked" -> {
                notifyStatusWithExtra(23316, Response.Extra("is_check", "1"))
            }

            "set_tips" -> {
                // data.toString() on a null payload yields the text "null" in Kotlin.
                notifyStatusWithExtra(11000, Response.Extra("0", data.toString()))
            }
            "captcha_tencent" -> {
                handleCaptcha(data as String)
            }
            "guard" -> {
                requestGuard(data as String)
            }
            "wx_unbind_phone" -> {
                // The cast to Observer<Response> is unchecked because generics are erased, so a
                // wrong observer type fails only when it is called.
                unbindUserPhone(data as Observer<Response>)
            }
            "wx_bind_phone" -> {
                // The payload must be "phone,intelCode". bindWxPhone splits it on the comma.
                bindWxPhone(data as String)
            }
            "wx_bind_phone_cancel" -> {
                reset()
            }
            "wx_query_bind_info" -> {
                queryBindInfo(data as Observer<Response>)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * A random UUID with its four hyphens removed, giving 32 hex characters. startLogin sends it
     * to the SDK and reuses it as bizSeq on the server call, which ties the two requests together.
     */
    fun generateUuid(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }

    /**
     * Reports 24100 and then starts the SDK. Every later status for this attempt comes from the
     * SDK callback below.
     */
    override fun startLogin(activity: Activity, request: Request, observer: Observer<Response>?) {
        super.startLogin(activity, request, observer)

        notifyStatus(24100)

        val uuid = generateUuid()
        // The SDK parameters: org id and app id from config, the fresh uuid, and 0.
        val paramsInit = WParams(
                UserCenter.getInstance().getConfig().getOrgId(),
                UserCenter.getInstance().getConfig().getAppId(),
                uuid,
                0
        )

        WAuthService(activity, paramsInit).getAuthResult(object : OnCallBack {
            override fun onResult(result: Result) {
                val resultCode = result.resultCode
                val resultDesc = result.resultDesc
                // Only this code reads resultData. The other branches just report a status.
                if ("C0000000" == resultCode) {
                    notifyStatus(24101)

                    val idCardAuthData = result.resultData.idCardAuthData
                    val certPwdData = result.resultData.certPwdData
                    val extrasData = result.resultData.extrasData

                    // Only a Boolean true counts, because the equality check compares Any? with
                    // true. A value of "true" as a String takes the server path.
                    val onlyResult = request.extra?.get(LoginImplCyberIdentity.getTag())
                    if (onlyResult != null && onlyResult == true) {
                        // The raw idCardAuthData goes to the caller's observer with status 10003,
                        // bypassing notifyStatus. The flow then resets because no server login
                        // follows.
                        val response = Response()
                        response.obj = idCardAuthData
                        response.status = 10003
                        observer?.onChanged(response)
                        reset()
                    } else {
                        // Passes the same uuid as bizSeq so the server request matches the SDK
                        // request.
                        submitIdCardAuth(idCardAuthData, extrasData, uuid)
                    }

                } else if ("C0412002" == resultCode) {
                    // Reports 24104 and opens installGuideUrl from the given activity.
                    notifyStatus(24104)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(installGuideUrl)
                    activity.startActivity(intent)
                } else if ("C0412003" == resultCode) {
                    // Reports 24103 and takes no further step.
                    notifyStatus(24103)
                } else {
                    // Any other result code reports 24102. Status 10004 then goes straight to the
                    // caller in result-only mode, or through notifyStatus otherwise.
                    notifyStatus(24102)

                    val onlyResult = request.extra?.get(LoginImplCyberIdentity.getTag())
                    if (onlyResult != null && onlyResult == true) {
                        val response = Response()
                        response.status = 10004
                        observer?.onChanged(response)
                        reset()
                    } else {
                        notifyStatus(10004)
                    }

                }
            }
        })
    }

    fun submitIdCardAuth(idCardAuthData: String, extrasData: String?, bizSeq: String) {

        val paramJson = com.alibaba.fastjson.JSONObject()
        paramJson["appName"] = UserCenter.getInstance().getConfig().getAppName()
        paramJson["customerNo"] = UserCenter.getInstance().getConfig().getCustomerNo()
        paramJson["mode"] = "R01"
        paramJson["idCardAuthData"] = idCardAuthData
        paramJson["bizSeq"] = bizSeq
        paramJson["did"] = UserCenter.getInstance().getConfig().getDid()
        val source = 66
        paramJson["source"] = source

        if (!TextUtils.isEmpty(extrasData)) {
            paramJson["extra"] = extrasData
        }

        // Sends config app name, customer number and did together with mode "R01" and source 66.
        // Failures and responses both go through Utils.handleNetworkResult into loginObserver, and
        // from there to onWxOauthResult.
        Network.getInstance()
                .loginWithIdCardAuth(
                        UserCenter.getInstance().getConfig().getAppName(),
                        UserCenter.getInstance().getConfig().getCustomerNo(),
                        "R01",
                        idCardAuthData,
                        bizSeq,
                        UserCenter.getInstance().getConfig().getDid(),
                        source,
                        extrasData

                ).enqueue(object : Callback<HttpResult<ModelWxOauth>> {
                    override fun onFailure(call: Call<HttpResult<ModelWxOauth>>, t: Throwable) {
                        Utils.handleNetworkResult(null, t, loginObserver)
                    }

                    override fun onResponse(call: Call<HttpResult<ModelWxOauth>>, response: retrofit2.Response<HttpResult<ModelWxOauth>>) {
                        Utils.handleNetworkResult(response, null, loginObserver)
                    }

                })

    }


    /**
     * Needs a logged-in user. An empty userId reports 23402 right away with no network call. One
     * Response object is reused: it carries 23400 before the request and 23401 or 23402 after it.
     */
    private fun unbindUserPhone(observer: Observer<Response>?) {
        val emptyResponse = Response()
        val uc = UserCenter.getInstance()
        val info = uc.getUserInfo()

        if (TextUtils.isEmpty(info.userId)) {
            emptyResponse.status = 23402
            observer?.onChanged(emptyResponse)
            return
        }

        // Captures the same Response object and observer, so the async reply updates the object
        // the caller already received.
        val tempObserver = Observer<HttpResult<String>> { response ->
            onUnbindResult(emptyResponse, observer, response)
        }

        // 状态回调
        emptyResponse.status = 23400
        observer?.onChanged(emptyResponse)

        // 解绑手机号
        Network.getInstance().unbindPhone(info.userId, appName, info.token)
                .enqueue(object : Callback<HttpResult<String>> {
                    override fun onFailure(call: Call<HttpResult<String>>, t: Throwable) {
                        Utils.handleNetworkResult(null, t, tempObserver)
                    }

                    override fun onResponse(call: Call<HttpResult<String>>, response: retrofit2.Response<HttpResult<String>>) {
                        Utils.handleNetworkResult(response, null, tempObserver)
                    }

                })
    }

    /**
     * Code 0 gives 23401. Any other code gives 23402 with extra key "ci_unbind_login" plus the
     * code, so code 1001 gives "ci_unbind_login1001".
     */
    private fun onUnbindResult(response: Response, observer: Observer<Response>?, result: HttpResult<String>) {
        if (result.code == 0) {
            response.status = 23401
            observer?.onChanged(response)
        } else {
            response.status = 23402
            response.extra = Response.Extra("ci_unbind_login${result.code}", "error")
            observer?.onChanged(response)
        }
    }

    /**
     * Same pattern as unbind: 23502 when no userId, 23500 before the request, and 23501 or 23502
     * from the reply.
     */
    private fun queryBindInfo(observer: Observer<Response>?) {
        val emptyResponse = Response()

        val info = UserCenter.getInstance().getUserInfo()

        if (TextUtils.isEmpty(info.userId)) {
            emptyResponse.status = 23502
            observer?.onChanged(emptyResponse)
            return
        }

        val queryObserver = Observer<HttpResult<ArrayList<ModeBindInfo>>> { result ->
            onQueryBindInfoResult(emptyResponse, observer, result)
        }

        emptyResponse.status = 23500
        observer?.onChanged(emptyResponse)

        Network.getInstance()
                .queryBindInfo(info.userId, info.token, appName)
                .enqueue(object : Callback<HttpResult<ArrayList<ModeBindInfo>>> {
                    override fun onFailure(call: Call<HttpResult<ArrayList<ModeBindInfo>>>, t: Throwable) {
                        Utils.handleNetworkResult(null, t, queryObserver)
                    }

                    override fun onResponse(call: Call<HttpResult<ArrayList<ModeBindInfo>>>, response: retrofit2.Response<HttpResult<ArrayList<ModeBindInfo>>>) {
                        Utils.handleNetworkResult(response, null, queryObserver)
                    }
                })
    }

    /**
     * On code 0 the bind-info list goes back as obj. Otherwise the extra key is "query_bind_info"
     * plus the code.
     */
    private fun onQueryBindInfoResult(emptyResponse: Response, observer: Observer<Response>?, result: HttpResult<ArrayList<ModeBindInfo>>) {
        if (result.code == 0) {
            emptyResponse.status = 23501
            emptyResponse.obj = result.data
            observer?.onChanged(emptyResponse)
        } else {
            emptyResponse.status = 23502
            emptyResponse.extra = Response.Extra("query_bind_info${result.code}", "error")
            observer?.onChanged(emptyResponse)
        }
    }

    /**
     * For the payload "5550100,86", phone is "5550100" and intelCode is "86". Fewer than two parts
     * throws IndexOutOfBoundsException, and any parts after the second are ignored.
     */
    private fun bindWxPhone(data: String) {
        val params = data.split(",")
        val phone = params[0]
        val intelCode = params[1]

        notifyStatus(24301)

        // The open id comes from wxOauth, so it is null unless an earlier onWxOauthResult stored
        // data. The reply goes through bindObserver to onLoginResult.
        Network.getInstance()
                .bindPhone(
                        phone,
                        intelCode,
                        1,
                        0,
                        appName,
                        wxOauth?.getOpenId(),
                        66,
                        null,
                        null,
                        UserCenter.getInstance().getConfig().getDid()
                )
                .enqueue(object : Callback<HttpResult<ModelBindPhone>> {
                    override fun onFailure(call: Call<HttpResult<ModelBindPhone>>, t: Throwable) {
                        Utils.handleNetworkResult(null, t, bindObserver)
                    }

                    override fun onResponse(call: Call<HttpResult<ModelBindPhone>>, response: retrofit2.Response<HttpResult<ModelBindPhone>>) {
                        Utils.handleNetworkResult(response, null, bindObserver)
                    }

                })
    }

    /**
     * Reports 233070 and sends guardToken, the stored phone, captchaType and the captcha fields.
     * The reply reaches onCheckResult through checkObserver.
     */
    private fun verifyCaptcha() {
        notifyStatus(233070)

        Network.getInstance()
                .checkCaptcha(
                        guardToken,
                        getPhone(),
                        captchaType,
                        captchaTencent!!.appid,
                        captchaTencent!!.ticket,
                        captchaTencent!!.randstr
                )
                .enqueue(object : Callback<HttpResult<String>> {
                    override fun onFailure(call: Call<HttpResult<String>>, t: Throwable) {
                        Utils.handleNetworkResult(null, t, checkObserver)
                    }

                    override fun onResponse(call: Call<HttpResult<String>>, response: retrofit2.Response<HttpResult<String>>) {
                        Utils.handleNetworkResult(response, null, checkObserver)
                    }

                })
    }

    /**
     * Stores the phone first so that getPhone returns it here and in the later captcha check and
     * status reports.
     */
    private fun requestGuard(phone: String) {
        setPhone(phone)
        notifyStatus(233050)

        Network.getInstance()
                .guard(getPhone())
                .enqueue(object : Callback<HttpResult<ModelGuard>> {
                    override fun onFailure(call: Call<HttpResult<ModelGuard>>, t: Throwable) {
                        Utils.handleNetworkResult(null, t, guardObserver)
                    }

                    override fun onResponse(call: Call<HttpResult<ModelGuard>>, response: retrofit2.Response<HttpResult<ModelGuard>>) {
                        Utils.handleNetworkResult(response, null, guardObserver)
                    }

                })
    }

    /**
     * "show" defaults to 1. A value of -1 or 0 reports its own status and stops. Otherwise
     * captchaData is parsed: ret 0 triggers verifyCaptcha, ret 2 reports 233063, and any other ret
     * does nothing. Any exception in the try, including a bad JSON payload or the !! on
     * captchaTencent, reports 233064.
     */
    private fun handleCaptcha(data: String) {
        LogHelper.i("handleCaptcha date=$data")
        try {
            val jObject = JSONObject(data)
            val show = jObject.optInt("show", 1)
            if (show == -1) {
                UserCenter.getInstance().reportStatus(233062)
                notifyStatus(233062)
                return
            } else if (show == 0) {
                UserCenter.getInstance().reportStatus(233061)
                notifyStatus(233061)
                return
            }

            captchaTencent = JSON.parseObject(jObject.optString("captchaData"), ModelCaptchaTencent::class.java)
            if (captchaTencent!!.ret == 0) {
                // The check request is enqueued before 233065 is reported. Its reply arrives later
                // through checkObserver.
                verifyCaptcha()
                UserCenter.getInstance().reportStatus(233065)
                notifyStatus(233065)
                return
            } else if (captchaTencent!!.ret == 2) {
                UserCenter.getInstance().reportStatus(233063)
                notifyStatus(233063)
                return
            }
        } catch (e: Exception) {
            // json error
            notifyStatus(233064)
            return
        }
    }

    /**
     * Both outcomes are sent to reportStatus and notify. A failure adds the code and message, and
     * the extra key is "check" plus the code, with an empty value when the message is null.
     */
    private fun onCheckResult(response: HttpResult<String>) {
        if (response.code == 0) {
            notifyStatus(233071)
            UserCenter.getInstance().reportStatus(233071, "phone", getPhone())
        } else {
            UserCenter.getInstance().reportStatus(233072, "phone", getPhone(), "code", response.code, "message", response.message)

            notifyStatusWithExtra(233072, Response.Extra("check${response.code}", response.message ?: ""))
        }
    }

    /**
     * On code 0 the data must be non-null. The token and captcha type are stored for
     * verifyCaptcha. Status 0 runs the check with an empty captcha model, and status 1 opens toUrl
     * with "weixin". Any other status stops after 233051.
     */
    private fun onGuardResult(response: HttpResult<ModelGuard>) {
        if (response.code == 0) {
            val data = response.data!!
            guardToken = data.token
            captchaType = data.captchaType

            notifyStatus(233051)

            if (data.status == 0) {
                captchaTencent = ModelCaptchaTencent()
                verifyCaptcha()
            } else if (data.status == 1) {
                UserCenter.getInstance().reportStatus(233060, "phone", getPhone(), "status", data.status)
                notifyStatus(233060)
                UserCenter.getInstance().getConfig().getUiComponent()
                        .openUrl(UserCenter.getInstance().getContext(), data.toUrl!!, "weixin")
            }
        } else {
            notifyStatusWithExtra(233052, Response.Extra("guard${response.code}", response.message ?: ""))
        }
    }

    /**
     * Builds the user from two sources. The ids, masked phone and did come from the bind reply,
     * and the token and expiry come from wxOauth, so the oauth step must have succeeded first.
     */
    private fun onLoginResult(response: HttpResult<ModelBindPhone>) {
        if (response.code == 0) {
            val userInfo = UserCenter.UserInfo()

            userInfo.userId = response.data!!.userId!!
            userInfo.userIdShort = response.data!!.getOldUserId()!!
            userInfo.phone_x = response.data!!.phoneWithMask
            userInfo.token = wxOauth!!.token!!
            userInfo.expiresInterval = wxOauth!!.expiresIn
            userInfo.did = response.data!!.did!!

            // notify login
            UserCenter.getInstance().login(userInfo)

            // next status
            val extra = Response.Extra("0", "")
            extra.params = HashMap<Any, Any>().apply {
                this["login_type"] = "wechat"
            }

            notifyResponse(10000, extra)

            notifyProgress(24302)

            // reset runs 100 ms later on the UI thread, so the flow's state is still present while
            // notifyResponse and notifyProgress run.
            Utils.postOnUiDelayed({
                reset()
            }, 100)
        } else {
            notifyStatusWithExtra(24303, Response.Extra("login${response.code}", response.message ?: ""))
        }
    }

    private fun onPhoneBindResult(response: HttpResult<String>) {
        if (response.code == 0) {
            notifyStatus(24601)
        } else {
            notifyStatusWithExtra(24602, Response.Extra("phone_bind_ci${response.code}", "error"))
        }
    }

    /**
     * Code 0 is expected to carry data, because the branches below dereference wxOauth with !!. A
     * non-empty did updates both UserCenter and the config.
     */
    private fun onWxOauthResult(response: HttpResult<ModelWxOauth>) {
        if (response.code == 0) {
            // 存储认证登录返回的数据
            wxOauth = response.data

            // 更新did
            if (wxOauth != null) {
                if (!TextUtils.isEmpty(wxOauth!!.did)) {
                    UserCenter.getInstance().updateDid(wxOauth!!.did!!)
                    UserCenter.getInstance().getConfig().setDid(wxOauth!!.did)
                }
            }

            // With no phone, the flow is left un-reset so wxOauth survives for bindWxPhone. The
            // bind-phone UI opens only when mRequest exists. With a phone, the user logs in
            // directly and the state resets at once.
            if (TextUtils.isEmpty(wxOauth!!.phone)) {
                // start bind phone
                val params = HashMap<Any, Any>().apply {
                    this["appKey"] = LoginImplCyberIdentity.appName
                    this["openId"] = wxOauth!!.getOpenId()!!
                    this["tokenCylavik"] = wxOauth!!.token!!
                    this["userId"] = wxOauth!!.userId!!
                    this["source"] = 66
                }

                mRequest?.setExtraThirdParty(params)

                notifyStatus(24201)

                if (mRequest != null) {
                    UserCenter.getInstance().getConfig().getUiComponent()
                            .openBindPhone(UserCenter.getInstance().getContext(), mRequest!!)
                }
            } else {
                val userInfo = UserCenter.UserInfo()
                userInfo.userId = wxOauth!!.userId!!
                userInfo.userIdShort = wxOauth!!.oldUserId!!

                userInfo.phoneEncrypt= wxOauth!!.phone
                userInfo.phone_x = wxOauth!!.phoneWithMask

                userInfo.token = wxOauth!!.token!!
                userInfo.expiresInterval = wxOauth!!.expiresIn

                // notify login
                UserCenter.getInstance().login(userInfo)
                // next status
                val extra = Response.Extra("0", "")
                extra.params = HashMap<Any, Any>().apply {
                    this["login_type"] = "wechat"
                }

                notifyResponse(10000, extra)

                notifyStatus(24201)

                reset()

            }

        } else {
            // Reports 24202 with extra key "ci_login" plus the code, using "error" when there is
            // no message, and then 24203.
            notifyStatusWithExtra(24202, Response.Extra("ci_login${response.code}", response.message
                    ?: "error"))
            notifyStatus(24203)
        }
    }
}
