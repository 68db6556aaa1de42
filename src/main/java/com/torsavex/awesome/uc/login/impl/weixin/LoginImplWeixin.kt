/*
 * Runs WeChat sign-in and WeChat account binding on top of the shared Login base. login obtains a
 * WeChat API handle and sends an auth request, and the SDK reply reaches onWxResp through
 * wxRespObserver. That reply's code is then either exchanged for an oauth token or used to bind
 * WeChat to the signed-in user. When the oauth reply has no phone, a bind-phone page opens, and
 * onEvent later drives the chain guard check, captcha verification and phone binding. Each network
 * reply goes through Utils.handleNetworkResult into an observer that calls a companion handler;
 * the handler updates instance fields and emits numeric status codes. appId lives in the
 * companion, so all instances share it, and reset clears the per-flow fields.
 */
package com.torsavex.awesome.uc.login.impl.weixin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.lifecycle.Observer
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
import com.torsavex.awesome.uc.RSAUtil
import com.torsavex.awesome.uc.Request
import com.torsavex.awesome.uc.Response
import com.torsavex.awesome.uc.UserCenter
import com.torsavex.awesome.uc.UserCenter.UserInfo
import com.torsavex.awesome.uc.Utils
import com.torsavex.awesome.wxcallback.WXEntryActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.HashMap
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback

class LoginImplWeixin : Login() {

    /**
     * Token from a successful guard reply, sent back with every checkCaptcha request.
     */
    private var guardToken: String? = null
    /**
     * Captcha type from the guard reply, also sent with checkCaptcha.
     */
    private var captchaType: String? = null
    /**
     * Set from a captcha_tencent event, or to an empty instance when the guard reply has status 0.
     * verifyCaptcha dereferences it with !!, so it must be set before that call.
     */
    private var captchaData: ModelCaptchaTencent? = null
    /**
     * True after a verification sent with the plain phone. onCaptchaResult reads it so that a
     * 600003 reply triggers the plain-phone retry at most once in a row.
     */
    private var captchaPlainSent = false
    /**
     * Oauth reply kept between steps. bindWxPhone reads its openId and onLoginResult reads its
     * token and expiresIn, so it must survive until phone binding finishes.
     */
    private var wxOauth: ModelWxOauth? = null

    override fun getRegistryName(): String {
        return "weixin"
    }

    override fun initialize(application: Application) {
        // initAppId fills the companion appId from manifest metadata, and the result is then
        // handed to the base class. If nothing is found, appId stays empty.
        initAppId(application)
        setAppId(appId)
    }

    override fun needShowPrivacy(): Boolean {
        return false
    }

    override fun needRequestPrivacy(): Boolean {
        return false
    }

    protected override fun reset() {
        // Base state is cleared first, then this class's flow fields. captchaPlainSent is not
        // cleared here because every verifyCaptcha call assigns it again.
        super.reset()
        guardToken = null
        captchaType = null
        captchaData = null
        wxOauth = null
    }

    override fun login(
        activity: Activity,
        request: Request,
        observer: Observer<Response>?
    ) {
        super.login(activity, request, observer)

        // A null handle means no activity, no app id, WeChat not installed (which also emits
        // 23104), or failed registration. Each of these ends the login attempt with 23102.
        val wxApi = createWxApi(activity)
        if (wxApi == null) {
            notifyStatus(23102)
            return
        }
        notifyStatus(23100)

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // Appending the current time in milliseconds gives each auth request its own state value.
        req.state = "applogin" + System.currentTimeMillis()
        // The reply arrives asynchronously through WXEntryActivity into wxRespObserver, not as a
        // return value.
        wxApi.sendReq(req)
    }

    override fun <T> onEvent(event: String, data: T?) {
        super.onEvent(event, data)
        // Each branch casts data to the type its event expects, so a mismatched payload throws
        // ClassCastException. Events not listed here get only the base class handling.
        when (event) {
            "wx_query_bind_info" -> {
                queryBindInfo(data as Observer<Response>)
            }
            "wx_unbind_phone" -> {
                unbindUserPhone(data as Observer<Response>)
            }
            "wx_bind_phone" -> {
                bindWxPhone(data as String)
            }
            "page_open" -> {
                // "normal" gives 23300, "normal_no_tips" gives 23300 with the extra ("no", ""),
                // and "quick" gives 23310. Any other value emits nothing.
                if (data?.toString() == "normal") {
                    notifyStatus(23300)
                } else if (data?.toString() == "normal_no_tips") {
                    notifyStatusExtra(23300, Response.Extra("no", ""))
                } else if (data?.toString() == "quick") {
                    notifyStatus(23310)
                }
            }
            "set_tips" -> {
                notifyStatusExtra(11000, Response.Extra("0", data.toString()))
            }
            "wx_bind_phone_cancel" -> {
                // Cancelling phone binding drops the oauth, guard and captcha state, so a later
                // bind would need a new WeChat login.
                reset()
            }
            "guard" -> {
                checkGuard(data as String)
            }
            "cancel" -> {
                // Only "normal" (23304) and "quick" (23314) are reported. Other values are
                // ignored.
                if (data?.toString() == "normal") {
                    notifyStatus(23304)
                } else if (data?.toString() == "quick") {
                    notifyStatus(23314)
                }
            }

            //处理验证码
            "captcha_tencent" -> {
                handleCaptcha(data as String)
            }
            "click_privacy_checked" -> {
                notifyStatusExtra(23316, Response.Extra("is_check", "1"))
            }
            "click_privacy_un_checked" -> {
                notifyStatusExtra(23316, Response.Extra("is_check", "0"))
            }
        }
    }
    /**
     * 解除绑定手机号
     */
    private fun unbindUserPhone(observer: Observer<Response>?) {
        // Reports 23400 when the request starts, 23401 on success and 23402 on failure. With no
        // stored user id it reports 23402 at once and sends no request. The same Response instance
        // is mutated and passed to the observer on every notification.
        val response = Response()
        val userInfo = UserCenter.getIns().getUserInfo()
        val userId = userInfo.userId
        if (TextUtils.isEmpty(userId)) {
            response.status = 23402
            observer?.onChanged(response)
            return
        }
        // Maps the server code: 0 gives 23401, and any other code gives 23402 with the extra key
        // "wx_unbind_login" plus the code, e.g. code 5 gives "wx_unbind_login5".
        val mutableObserver: Observer<HttpResult<String>> = Observer { result ->
            if (result.code == 0) {
                response.status = 23401
                observer?.onChanged(response)
            } else {
                response.status = 23402
                response.extra =
                    Response.Extra("wx_unbind_login" + result.code, "error")
                observer?.onChanged(response)
            }
        }
        response.status = 23400
        observer?.onChanged(response)
        // The started status is emitted before the request is enqueued. Failures and responses
        // both go to the same helper with the same observer, so one observer handles both paths.
        Network.getIns().unbindWx(userId, appId, userInfo.token).enqueue(
            object : Callback<HttpResult<String>> {
                override fun onFailure(
                    call: Call<HttpResult<String>>,
                    t: Throwable
                ) {
                    Utils.handleNetworkResult(null, t, mutableObserver)
                }

                override fun onResponse(
                    call: Call<HttpResult<String>>,
                    response: retrofit2.Response<HttpResult<String>>
                ) {
                    Utils.handleNetworkResult(response, null, mutableObserver)
                }
            }
        )
    }

    /**
     * Same shape as unbindUserPhone, using 23500/23501/23502. On success onQueryBindInfoResult
     * places the returned list in response.obj.
     */
    private fun queryBindInfo(observer: Observer<Response>?) {
        val response = Response()
        val userInfo = UserCenter.getIns().getUserInfo()
        val userId = userInfo.userId
        if (TextUtils.isEmpty(userId)) {
            response.status = 23502
            observer?.onChanged(response)
            return
        }
        val mutableObserver: Observer<HttpResult<ArrayList<ModeBindInfo>>> = Observer { result ->
            onQueryBindInfoResult(response, observer, result)
        }
        response.status = 23500
        observer?.onChanged(response)
        Network.getIns().queryBindInfo(userId, userInfo.token, appId).enqueue(
            object : Callback<HttpResult<ArrayList<ModeBindInfo>>> {
                override fun onFailure(
                    call: Call<HttpResult<ArrayList<ModeBindInfo>>>,
                    t: Throwable
                ) {
                    Utils.handleNetworkResult(null, t, mutableObserver)
                }

                override fun onResponse(
                    call: Call<HttpResult<ArrayList<ModeBindInfo>>>,
                    response: retrofit2.Response<HttpResult<ArrayList<ModeBindInfo>>>
                ) {
                    Utils.handleNetworkResult(response, null, mutableObserver)
                }
            }
        )
    }

    /**
     * 绑定手机号, data 格式为 "手机号,验证码"
     */
    private fun bindWxPhone(data: String) {
        // Splits on every comma. For "abc,1234", params[0] is "abc" and params[1] is "1234", and
        // any further parts are ignored. Input with no comma makes params[1] throw.
        val params: List<String?> = data.split(",")
        val encryptedPhone = params[0]
        val securitycode = params[1]
        // 23301 is emitted before the request. The reply goes through bindPhoneObserver to
        // onLoginResult, which also needs wxOauth to hold a token.
        notifyStatus(23301)
        Network.getIns().bindPhone(
            encryptedPhone,
            securitycode,
            1,
            0,
            appId,
            wxOauth?.openId,
            108,
            null,
            null,
            UserCenter.getIns().getConfig().getExtra()
        ).enqueue(object : Callback<HttpResult<ModelBindPhone>> {
            override fun onFailure(call: Call<HttpResult<ModelBindPhone>>, t: Throwable) {
                Utils.handleNetworkResult(null, t, bindPhoneObserver)
            }

            override fun onResponse(
                call: Call<HttpResult<ModelBindPhone>>,
                response: retrofit2.Response<HttpResult<ModelBindPhone>>
            ) {
                Utils.handleNetworkResult(response, null, bindPhoneObserver)
            }
        })
    }

    /**
     * date 中 show 为 -1 或 0 时直接返回, 否则解析 captchaData
     */
    private fun handleCaptcha(date: String) {
        LogHelper.i("handleCaptcha date=$date")
        try {
            val jsonObject = JSONObject(date)
            // A missing "show" counts as 1, so the code goes on to parse captchaData. Only -1 and
            // 0 stop early, each with its own tracked status.
            val show = jsonObject.optInt("show", 1)
            if (show == -1) {
                UserCenter.getIns().track(233062)
                notifyStatus(233062)
                return
            } else if (show == 0) {
                UserCenter.getIns().track(233061)
                notifyStatus(233061)
                return
            }
            // If parsing yields null, the !! below throws and the catch reports 233064. Any
            // malformed JSON ends there too.
            captchaData = JSON.parseObject(jsonObject.optString("captchaData"), ModelCaptchaTencent::class.java)
            // On ret 0, verifyCaptcha runs first, so its 233070 is emitted before 233065. ret 2
            // gives 233063, and any other ret emits nothing. An exception thrown synchronously
            // inside verifyCaptcha is also caught as 233064.
            if (captchaData!!.ret == 0) {
                verifyCaptcha(true)
                UserCenter.getIns().track(233065)
                notifyStatus(233065)
            } else if (captchaData!!.ret == 2) {
                UserCenter.getIns().track(233063)
                notifyStatus(233063)
            }
        } catch (e: Exception) {
            notifyStatus(233064)
        }
    }

    /**
     * 验证是否需要验证验证码
     */
    private fun checkGuard(phone: String) {
        // The phone is stored through the base class before the request, and getPhone reads it
        // back for the guard call and for later captcha verification. Flow: 233050 here, then
        // onGuardResult stores guardToken and captchaType.
        setPhone(phone)
        notifyStatus(233050)
        Network.getIns().guard(getPhone()).enqueue(object : Callback<HttpResult<ModelGuard>> {
            override fun onFailure(call: Call<HttpResult<ModelGuard>>, t: Throwable) {
                Utils.handleNetworkResult(null, t, guardObserver)
            }

            override fun onResponse(
                call: Call<HttpResult<ModelGuard>>,
                response: retrofit2.Response<HttpResult<ModelGuard>>
            ) {
                Utils.handleNetworkResult(response, null, guardObserver)
            }
        })
    }

    /**
     * 验证验证码
     */
    private fun verifyCaptcha(userSecret: Boolean = true) {
        notifyStatus(233070)
        // userSecret true sends the phone through encryptPhone, with sec set to 1 only if
        // encryption changed the string, plus the key's uuid. false sends the plain phone, sec 0
        // and an empty uuid. The flag records which was sent so onCaptchaResult can decide on a
        // retry.
        captchaPlainSent = !userSecret
        var encPhone = encryptPhone(getPhone() ?: "")
        // Example: with no public key, encryptPhone returns the phone unchanged, so the strings
        // match and sec is 0 even in the encrypted mode.
        var sec = if (encPhone != (getPhone() ?: "")) 1 else 0
        var uuid = UserCenter.getIns().getPublicKey()?.uuid ?: ""
        if (!userSecret) {
            encPhone = getPhone() ?: ""
            sec = 0
            uuid = ""
        }
        Network.getIns().checkCaptcha(
            guardToken,
            encPhone,
            captchaType,
            captchaData!!.appid,
            captchaData!!.ticket,
            captchaData!!.randstr,
            sec,
            uuid
        ).enqueue(
            object : Callback<HttpResult<String>> {
                override fun onFailure(call: Call<HttpResult<String>>, t: Throwable) {
                    Utils.handleNetworkResult(null, t, captchaObserver)
                }

                override fun onResponse(
                    call: Call<HttpResult<String>>,
                    response: retrofit2.Response<HttpResult<String>>
                ) {
                    Utils.handleNetworkResult(response, null, captchaObserver)
                }
            }
        )
    }

    /**
     * 公钥存在时使用 RSA 加密手机号, 否则原样返回
     */
    fun encryptPhone(phone: String): String {
        // Encrypts only when a non-empty pub_key exists. If RSAUtil.encrypt returns null, or there
        // is no key, the input comes back unchanged, and verifyCaptcha relies on that to pick sec.
        if (UserCenter.getIns().getPublicKey()?.pub_key?.isNotEmpty() == true) {
            val encrypted = RSAUtil.encrypt(phone, UserCenter.getIns().getPublicKey()?.pub_key ?: "")
            if (encrypted != null) {
                return encrypted
            }
        }
        return phone
    }

    private fun createWxApi(activity: Activity?): IWXAPI? {
        if (activity == null) {
            return null
        }
        // initAppId returns false when the app id cannot be read from metadata, and then no API
        // object is created.
        if (! initAppId(activity)) {
            return null
        }
        val wxApi = WXAPIFactory.createWXAPI(activity, appId, true)
        // Only the not-installed case emits its own status (23104). The other null returns leave
        // reporting to login.
        if (! wxApi.isWXAppInstalled) {
            notifyStatus(23104)
            return null
        }
        if (! wxApi.registerApp(appId)) {
            return null
        }
        return wxApi
    }

    private fun initAppId(context: Context): Boolean {
        // Returns at once once appId is set. The metadata read and the WXEntryActivity
        // registration therefore happen only on calls made while appId is still empty.
        if (! TextUtils.isEmpty(appId)) {
            return true
        }
        // Registers this instance's wxRespObserver before the metadata read, so it is added even
        // if reading the app id then fails.
        WXEntryActivity.addRespCallBack(wxRespObserver)

        var ai: ApplicationInfo? = null
        try {
            // A missing package is swallowed, leaving ai null, and the method returns false.
            ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        } catch (ex: PackageManager.NameNotFoundException) {
        }
        if (ai != null) {
            val b = ai.metaData
            if (b != null) {
                appId = b["WEIXIN_APP_ID"].toString()
                // Returns true only when the metadata gave a non-empty value.
                return ! TextUtils.isEmpty(appId)
            }
        }
        return false
    }

    private fun requestOauthToken(code: String) {
        // Exchanges the WeChat auth code for an oauth result. Both outcomes reach onOauthResult
        // through oauthObserver.
        Network.getIns().requestWxOauth(appId, code).enqueue(object : Callback<HttpResult<ModelWxOauth>> {
            override fun onFailure(call: Call<HttpResult<ModelWxOauth>>, t: Throwable) {
                Utils.handleNetworkResult(null, t, oauthObserver)
            }

            override fun onResponse(
                call: Call<HttpResult<ModelWxOauth>>,
                response: retrofit2.Response<HttpResult<ModelWxOauth>>
            ) {
                Utils.handleNetworkResult(response, null, oauthObserver)
            }
        })
    }

    private val wxRespObserver = Observer<BaseResp> {
        // Passes this instance to the companion handler, which reads and writes its private
        // fields.
        onWxResp(this, it)
    }

    private val oauthObserver =
        Observer<HttpResult<ModelWxOauth>> { result ->
            onOauthResult(this, result)
        }

    private fun bindWxAccount(code: String) {
        // Used instead of an oauth exchange when the request is a bind request. It sends the code
        // with the current user's token, emits 23600, and gets 23601 or 23602 from onBindWxResult.
        notifyStatus(23600)
        Network.getIns().bindWx(
            appId,
            108,
            code,
            UserCenter.getIns().getUserInfo().token
        ).enqueue(object : Callback<HttpResult<String>> {
            override fun onFailure(
                call: Call<HttpResult<String>>,
                t: Throwable
            ) {
                Utils.handleNetworkResult(null, t, bindWxObserver)
            }

            override fun onResponse(
                call: Call<HttpResult<String>>,
                response: retrofit2.Response<HttpResult<String>>
            ) {
                Utils.handleNetworkResult(response, null, bindWxObserver)
            }
        })
    }

    /**
     * Each observer below ties a reply type to its companion handler and this instance.
     */
    private val bindWxObserver = Observer<HttpResult<String>> {
        onBindWxResult(this, it)
    }
    private val bindPhoneObserver = Observer<HttpResult<ModelBindPhone>> {
        onLoginResult(this, it)
    }

    /**
     * Public getter, private setter. Guard replies always go to onGuardResult.
     */
    var guardObserver =
        Observer<HttpResult<ModelGuard>> { result ->
            onGuardResult(this, result)
        }
        private set

    var captchaObserver =
        Observer<HttpResult<String>> { result ->
            onCaptchaResult(this, result)
        }
        private set

    companion object {
        /**
         * Shared by all instances and empty until initAppId reads the manifest metadata.
         */
        private var appId: String = ""

        private fun onWxResp(activity: LoginImplWeixin, resp: BaseResp) {
            // ERR_OK is handled only for SendAuth replies, and other reply types are ignored.
            // Denied or cancelled gives result 23103, and any other error gives 23102. Both
            // failure paths reset, and the extra key is "wx_login" plus errCode, e.g. -2 gives
            // "wx_login-2".
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
                        activity.notifyStatus(23101)
                        val code = (resp as SendAuth.Resp).code
                        // 23101 and then 23200 are emitted before branching. With no stored
                        // request, the code is dropped and nothing further happens.
                        activity.notifyStatus(23200)
                        val request = activity.mRequest
                        if (request != null) {
                            if (request.isBindWx()) {
                                activity.bindWxAccount(code)
                            } else {
                                activity.requestOauthToken(code)
                            }
                        }
                    }
                }
                BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    activity.notifyResult(
                        23103,
                        Response.Extra("wx_login" + resp.errCode, resp.errStr)
                    )
                    activity.reset()
                }
                else -> {
                    activity.notifyResult(
                        23102, Response.Extra("wx_login" + resp.errCode, resp.errStr)
                    )
                    activity.reset()
                }
            }
        }

        /**
         * Success builds the user from the bind-phone reply (ids, masked phone, did) and from the
         * stored oauth token and expiry. Every !! here throws if that field or wxOauth is absent.
         * On failure it emits 23303 with "login" plus the code and keeps state, so binding can be
         * attempted again.
         */
        private fun onLoginResult(
            activity: LoginImplWeixin,
            result: HttpResult<ModelBindPhone>
        ) {
            if (result.code == 0) {
                val userInfo = UserInfo()
                userInfo.userId = result.data!!.userId!!
                userInfo.userIdShort = result.data!!.oldUserId!!
                userInfo.phone_x = result.data!!.phoneWithMask
                userInfo.token = activity.wxOauth!!.token!!
                userInfo.expiresInterval = activity.wxOauth!!.expiresIn
                userInfo.did = result.data!!.did!!
                UserCenter.getIns().saveUserInfo(userInfo)

                val extra = Response.Extra("0", "")
                val params: HashMap<Any, Any> = HashMap()
                params["login_type"] = "wechat"
                extra.params = params
                activity.notifyResult(10000, extra)
                activity.notifyResultStatus(23302)
                // reset runs about 100 ms later through Utils.postOnUiDelayed rather than inline,
                // so the oauth and captcha fields are still set while this call returns.
                Utils.postOnUiDelayed({ finishLogin(activity) }, 100)
            } else {
                activity.notifyStatusExtra(
                    23303, Response.Extra("login" + result.code, result.message ?: "error")
                )
            }
        }

        private fun finishLogin(activity: LoginImplWeixin) {
            activity.reset()
        }

        private fun onBindWxResult(
            activity: LoginImplWeixin,
            result: HttpResult<String>
        ) {
            // No reset on either outcome. A failure reports "phone_bind_wx" plus the server code
            // with the text "error".
            if (result.code == 0) {
                activity.notifyStatus(23601)
            } else {
                activity.notifyStatusExtra(
                    23602,
                    Response.Extra("phone_bind_wx" + result.code, "error")
                )
            }
        }

        private fun onOauthResult(
            activity: LoginImplWeixin,
            result: HttpResult<ModelWxOauth>
        ) {
            if (result.code == 0) {
                // The reply replaces any earlier oauth state. A non-empty did is copied into both
                // UserCenter and its config.
                activity.wxOauth = result.data
                if (activity.wxOauth != null) {
                    val did = activity.wxOauth?.did
                    if (!TextUtils.isEmpty(did)) {
                        UserCenter.getIns().setDid(activity.wxOauth!!.did!!)
                        UserCenter.getIns().getConfig().setDid(activity.wxOauth?.did)
                    }
                }
                // No phone means the account needs one. The code saves appKey, openId, token,
                // userId and source on the request for the bind page, emits 23201, and opens that
                // page, keeping wxOauth for bindWxPhone and onLoginResult.
                if (TextUtils.isEmpty(activity.wxOauth!!.phone)) {
                    val extraParam: MutableMap<String, Any> = HashMap()
                    extraParam["appKey"] = appId
                    extraParam["openId"] = activity.wxOauth!!.openId!!
                    extraParam["tokenCylavik"] = activity.wxOauth!!.token!!
                    extraParam["userId"] = activity.wxOauth!!.userId!!
                    extraParam["source"] = 108
                    activity.mRequest?.setExtraThirdParty(extraParam)
                    activity.notifyStatus(23201)
                    if (activity.mRequest != null) {
                        //页面跳转
                        UserCenter.getIns().getConfig().getUiComponent().openBindPhonePage(
                            UserCenter.getIns().getContext(),
                            activity.mRequest!!
                        )
                    }
                } else {
                    // With a phone present, login completes here: the user is saved, result 10000
                    // is sent with login_type "wechat", 23201 is emitted, and state is reset at
                    // once.
                    val userInfo = UserInfo()
                    userInfo.userId = activity.wxOauth!!.userId!!
                    userInfo.userIdShort = activity.wxOauth!!.oldUserId!!
                    userInfo.phoneEncrypt = activity.wxOauth!!.phone
                    userInfo.phone_x = activity.wxOauth!!.phoneWithMask
                    userInfo.token = activity.wxOauth!!.token!!
                    userInfo.expiresInterval = activity.wxOauth!!.expiresIn
                    UserCenter.getIns().saveUserInfo(userInfo)

                    val extra = Response.Extra("0", "")
                    val params: HashMap<Any, Any> = HashMap()
                    params["login_type"] = "wechat"
                    extra.params = params
                    activity.notifyResult(10000, extra)

                    activity.notifyStatus(23201)
                    activity.reset()
                }
            } else {
                // A null message falls back to "error", as in the other handlers.
                val msg = result.message ?: "error"
                // Failure emits two statuses in order, 23202 with the detail and then 23203. For
                // example, code 40 gives the key "wx_login40".
                activity.notifyStatusExtra(
                    23202, Response.Extra("wx_login" + result.code, msg)
                )
                activity.notifyStatus(23203)
            }
        }

        private fun onQueryBindInfoResult(
            response: Response,
            observer: Observer<Response>?,
            result: HttpResult<ArrayList<ModeBindInfo>>
        ) {
            // Writes into the Response that queryBindInfo already sent as 23500, so the observer
            // receives the same object again with the final status.
            if (result.code == 0) {
                response.status = 23501
                response.obj = result.data
                observer?.onChanged(response)
            } else {
                response.status = 23502
                response.extra = Response.Extra(
                    "query_bind_info" + result.code, "error"
                )
                observer?.onChanged(response)
            }
        }

        private fun onCaptchaResult(
            activity: LoginImplWeixin,
            result: HttpResult<String>
        ) {
            // Code 0 reports success with the phone. Code 600003 after an encrypted attempt
            // retries once with the plain phone, and that retry sets captchaPlainSent, so a second
            // 600003 falls to the error branch. Example: 600003 twice ends as 233072 with key
            // "check600003".
            when {
                result.code == 0 -> {
                    activity.notifyStatus(233071)

                    UserCenter.getIns().track(233071, "phone", activity.getPhone())
                }
                result.code == 600003 && !activity.captchaPlainSent -> {
                    activity.verifyCaptcha(false)
                }
                else -> {
                    UserCenter.getIns().track(
                        233072,
                        "phone",
                        activity.getPhone(),
                        "code",
                        result.code,
                        "message",
                        result.message
                    )

                    activity.notifyStatusExtra(
                        233072,
                        Response.Extra("check${result.code}", result.message ?: "error")
                    )
                }
            }
        }

        private fun onGuardResult(
            activity: LoginImplWeixin,
            result: HttpResult<ModelGuard>
        ) {
            // A successful reply stores the token and captcha type and emits 233051. Status 0
            // verifies straight away with the encrypted phone. Status 1 emits 233060 and opens
            // toUrl, and any other status stops after 233051.
            if (result.code == 0) {
                activity.guardToken = result.data!!.token
                activity.captchaType = result.data!!.captchaType
                activity.notifyStatus(233051)
                if (result.data!!.status == 0) {//无需验证码
                    activity.captchaData = ModelCaptchaTencent()
                    activity.verifyCaptcha()
                } else if (result.data!!.status == 1) {//验证码跳转
                    UserCenter.getIns().track(
                        233060,
                        "phone",
                        activity.getPhone(),
                        "status",
                        result.data!!.status
                    )
                    activity.notifyStatus(233060)
                    UserCenter.getIns().getConfig().getUiComponent()
                        .openUrl(UserCenter.getIns().getContext(), result.data!!.toUrl!!, "weixin")
                }
            } else {
                // Failure keeps the phone set by checkGuard and reports "guard" plus the code,
                // using "error" when the message is null.
                activity.notifyStatusExtra(
                    233052,
                    Response.Extra("guard" + result.code, result.message ?: "error")
                )
            }
        }
    }
}
