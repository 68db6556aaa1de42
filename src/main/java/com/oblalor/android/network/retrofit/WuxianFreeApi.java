/*
 * Retrofit service that declares two form-encoded POST calls to the Wuxian server: one requests a
 * phone call, and the other sends coordinates, the user's phone and a token. Each parameter
 * becomes one form field named by its annotation. The leading slash in each path makes it resolve
 * against the host root of the base URL.
 */
package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WuxianFreeApi {

    /**
     * Every argument is sent as a form field under the given name, and Retrofit leaves out any
     * field whose value is null.
     */
    @POST("/api/call_request")
    @FormUrlEncoded
    Response<Model<String>> requestCall(
            @Field("phone_type") String phoneType,
            @Field("city_id") String cityId,
            @Field("channel") String channel,
            @Field("call_phone") String callPhone,
            @Field("from_source") String fromSource,
            @Field("latlng") String latlng,
            @Field("self_phone") String selfPhone,
            @Field("car_id") String carId,
            @Field("extend_params") String extendParams
    );

    /**
     * 上报用户位置,登记通话线索
     */
    @POST("/api/call_clue")
    @FormUrlEncoded
    Response<Model<String>> registerCallClue(@Field("coordinate") String coordinate,
                                             @Field("user_phone") String userPhone,
                                             @Field("token") String token,
                                             @Field("agency") String agency,
                                             @Field("from") String from);
}
