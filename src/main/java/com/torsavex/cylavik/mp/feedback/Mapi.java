/*
 * Retrofit turns each method into an HTTP call that returns a Response wrapper. The repositories
 * in this package call these methods from onProcess.
 */
package com.torsavex.cylavik.mp.feedback;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.mp.api.FeedBackService;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 问卷相关接口：提交问卷结果、拉取问卷配置
 */
@AutoCreateRepository
public interface Mapi {

    /**
     * Each map entry becomes a form field in the POST body.
     */
    @FormUrlEncoded
    @POST("/mall-usercenter/user/feedback/submit")
    Response<ModelNoData> submitFeedback(@FieldMap() Map<String, String> paramsMap);


    /**
     * Each map entry becomes a query parameter, and FeedBackManager sends only requestKey.
     */
    @GET("/api/dynamicInterface/queryConfigurationForApp")
    Response<Model<FeedBackService.FeedBackData>> queryConfiguration(@QueryMap() Map<String, String> paramsMap);
}
