package com.torsavex.cylavik.app.shell;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.app.shell.privacy.UserPrivacyRecommendModel;

import retrofit2.http.GET;

/**
 * Retrofit endpoint of the app shell repositories: the user's personal-recommendation setting.
 */
@AutoCreateRepository
public interface Api {

    @GET("/app/user/privacyRecommend")
    Response<Model<UserPrivacyRecommendModel>> getUserPrivacyRecommend();
}
