/*
 * Passes the Retrofit result of the user-info request to an Observer. Both callbacks go to
 * Utils.handleResult: onResponse supplies the response with a null throwable, and onFailure
 * supplies the throwable with a null response.
 */
package com.torsavex.awesome.uc.login.impl.mob

import androidx.lifecycle.Observer
import com.torsavex.awesome.uc.HttpResult
import com.torsavex.awesome.uc.UserCenter
import com.torsavex.awesome.uc.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 登录用户信息 Retrofit 回调
 */
class UserInfoCallback(
        private val observer: Observer<HttpResult<UserCenter.UserInfo>>
) : Callback<HttpResult<UserCenter.UserInfo>> {

    override fun onResponse(call: Call<HttpResult<UserCenter.UserInfo>>, response: Response<HttpResult<UserCenter.UserInfo>>) {
        Utils.handleResult(response, null, observer)
    }

    override fun onFailure(call: Call<HttpResult<UserCenter.UserInfo>>, t: Throwable) {
        Utils.handleResult(null, t, observer)
    }
}
