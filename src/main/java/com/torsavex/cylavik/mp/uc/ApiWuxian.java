/*
 * Retrofit endpoint that registers a call clue for the device. It posts the coordinate, user
 * phone, token, agency and origin as url-encoded form fields and reads back a ModelNoData
 * response.
 */
package com.torsavex.cylavik.mp.uc;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.ModelNoData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiWuxian {

    @FormUrlEncoded
    @POST("cylavik/device/register_call_clue")
    Response<ModelNoData> registerCallClue(@Field("coordinate") String coordinate,
                                               @Field("user_phone") String user_phone,
                                               @Field("token")String token,
                                               @Field("agency") String agency,
                                               @Field("from") String from);
}
