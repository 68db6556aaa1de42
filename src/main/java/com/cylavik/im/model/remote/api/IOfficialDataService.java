/*
 * Declares one form-encoded POST that reports an event with appId, appName, event, menuKey,
 * content and sdkAppId, returning an untyped payload.
 */
package com.cylavik.im.model.remote.api;

import com.cylavik.im.imhttplib.response.RemoteResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IOfficialDataService {

    /**
     * Its argument order is the one OfficialDataSource.reportEvent takes before its callback.
     */
    @FormUrlEncoded
    @POST("offacc/v1/subsEvent/report")
    Call<RemoteResponse<Object>> reportEvent(@Field("appId") String appId,
                                             @Field("appName") String appName,
                                             @Field("event") String event,
                                             @Field("menuKey") String menuKey,
                                             @Field("content") String content,
                                             @Field("sdkAppId") String sdkAppId
    );

}
