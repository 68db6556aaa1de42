package com.torsavex.cylavik.app.shell;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.app.shell.privacy.UserPrivacyRecommendModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the app shell repositories: the user's personal-recommendation setting.
 */
@AutoCreateRepository
public interface Api {

    @GET("/app/user/privacyRecommend")
    Response<Model<UserPrivacyRecommendModel>> getUserPrivacyRecommend();

    /**
     * Turns the personal recommendation on or off; status is the setting as a decimal string.
     */
    @FormUrlEncoded
    @POST("/app/user/privacyRecommend")
    Response<ModelNoData> postUserPrivacyRecommend(@Field("status") String status);
}
