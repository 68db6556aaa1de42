/*
 * Declares the home module's HTTP endpoints as a Retrofit interface. The repositories in this
 * package call these methods from their performRequest overrides, and each method returns a
 * Response around the parsed body.
 */
package com.torsavex.cylavik.app.home;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.app.home.model.HomeRecoveryModel;
import com.torsavex.cylavik.app.home.model.UserSpecifiedPageModel;
import com.torsavex.cylavik.bls.api.TabInfoService;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

@AutoCreateRepository
public interface MainApi {

    /**
     * Each entry of types becomes one query parameter. The reply maps a string key to a list of
     * recovery items.
     */
    @GET("/activity/content/batchSearch")
    Response<Model<Map<String,List<HomeRecoveryModel>>>> getHomeRecovery(@QueryMap() Map<String, String> types);
    /**
     * 提交问卷
     */
    @POST("/activity/surveyGroup/add")
    Response<ModelNoData> addSurveyGroup(@Body Object bodyStr);


    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path, not
     * against the host root.
     */
    @GET("api/top/userSpecifiedPage")
    Response<Model<UserSpecifiedPageModel>> getUserSpecifiedPage(@Query("osType") String osType);

    /**
     * The body is form-encoded, so each argument is sent as a form field, and Retrofit drops any
     * field whose value is null.
     */
    @FormUrlEncoded
    @POST("/mall-usercenter/tab/bubble")
    Response<Model<TabInfoService.TabDecorationList>> getTabDecorationList(@Field("tabIds") String tabIds,
                                                                           @Field("clickTabId") String clickTabId,
                                                                           @Field("visitTimes") String visitTimes,
                                                                           @Field("guaGuaUserId") String guaGuaUserId);

}
