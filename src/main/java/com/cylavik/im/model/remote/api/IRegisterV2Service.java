/*
 * Declares a single form-encoded POST to the register path that returns a LoginBean.
 */
package com.cylavik.im.model.remote.api;

import com.cylavik.im.imhttplib.response.RemoteResponse;
import com.cylavik.im.model.remote.bean.LoginBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IRegisterV2Service {

    /**
     * Same path, same eleven keys and same order as ILiveDataService.registerWithUserId. The path
     * resolves against the base URL of the Retrofit instance that creates this interface, so it
     * can be built against a different base URL.
     */
    @FormUrlEncoded
    @POST("register")
    Call<RemoteResponse<LoginBean>> registerWithUserIdV2(@Field("businessUid") String businessUid,
                                                         @Field("businessLine")String businessLine,
                                                         @Field("userName")String userName,
                                                         @Field("icon")String icon,
                                                         @Field("mobile")String mobile,
                                                         @Field("type")String type,
                                                         @Field("version")String version,
                                                         @Field("clientAppId")String clientAppId,
                                                         @Field("clientType")String clientType,
                                                         @Field("userDomain")String userDomain,
                                                         @Field("token")String token);
}
