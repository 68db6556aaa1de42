/*
 * A Retrofit endpoint interface for questionnaires. submitFeedback posts the map's entries as
 * form-encoded fields, and queryConfigForApp sends its map as URL query parameters and returns the
 * questionnaire configuration.
 */
package com.torsavex.cylavik.bls.feedback;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.bls.api.FeedBackService;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

@AutoCreateRepository
public interface Mapi {

    @FormUrlEncoded
    @POST("/mall-usercenter/user/feedback/submit")
    Response<ModelNoData> submitFeedback(@FieldMap Map<String, String> param);

    @GET("/api/dynamicInterface/queryConfigurationForApp")
    Response<Model<FeedBackService.FeedBackData>> queryConfigForApp(@QueryMap Map<String, String> param);

}
