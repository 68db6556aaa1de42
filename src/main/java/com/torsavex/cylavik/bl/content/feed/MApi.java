package com.torsavex.cylavik.bl.content.feed;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.content.feed.model.AppointmentModel;
import com.torsavex.cylavik.bl.content.feed.model.FeedDetailModel;
import com.torsavex.cylavik.bl.content.feed.model.FeedModel;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The feed module's API, created by Retrofit in FeedMApiRetrofitModule. The params map is sent
 * as the caller built it; calls return synchronously.
 */
public interface MApi {

    @GET("clientc/feed/list")
    Response<Model<FeedModel>> getFeedList(@QueryMap Map<String, String> params);

    @GET("clientc/feed/detail")
    Response<Model<FeedDetailModel>> getFeedDetail(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("clientc/feed/reserveTime")
    Response<Model<AppointmentModel>> saveReserveTime(@FieldMap Map<String, String> params);
}
