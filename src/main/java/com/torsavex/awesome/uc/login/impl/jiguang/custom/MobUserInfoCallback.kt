/*
 * Forwards both outcomes of the Mob user-info call to Utils.handleResponse with the same observer:
 * a received response with a null error, or a null response with the failure's Throwable.
 * LoginImplMultiCustom supplies an observer that passes the result on to handleMobUserInfoResult.
 */
package com.torsavex.awesome.uc.login.impl.jiguang.custom

import androidx.lifecycle.Observer
import com.torsavex.awesome.uc.HttpResult
import com.torsavex.awesome.uc.UserCenter
import com.torsavex.awesome.uc.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MobUserInfoCallback(private val observer: Observer<HttpResult<UserCenter.UserInfo>>) :
    Callback<HttpResult<UserCenter.UserInfo>> {
    override fun onResponse(
        call: Call<HttpResult<UserCenter.UserInfo>>,
        response: Response<HttpResult<UserCenter.UserInfo>>
    ) {
        Utils.handleResponse(response, null, observer)
    }

    override fun onFailure(call: Call<HttpResult<UserCenter.UserInfo>>, t: Throwable) {
        Utils.handleResponse(null, t, observer)
    }
}
