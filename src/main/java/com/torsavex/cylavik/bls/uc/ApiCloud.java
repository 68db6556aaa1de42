/*
 * Declares the Retrofit GET endpoints this module calls: collected and subscribed clue ids, the
 * live phone number for a token, and a batch content search. Each endpoint returns a Response
 * wrapping a Model.
 */
package com.torsavex.cylavik.bls.uc;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.bls.api.UserService;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

@AutoCreateRepository
public interface ApiCloud {

    /**
     * 获取收藏过的线索id
     */
    @GET("mall-usercenter/collection/clueIds")
    Response<Model<CollectClueIdsModel>> fetchCollectClueIds();

    /**
     * 获取预约过的线索id
     */
    @GET("mall-usercenter/subscribe/listByCarSource")
    Response<Model<SubscribeClueIdsModel>> fetchSubscribeClueIds();

    /**
     * 获取用户真实手机号
     */
    @GET("api/usercenter/alive-phone")
    Response<Model<UserService.ModelAlivePhone>> fetchAlivePhone(@Query("token") String token);

    /**
     * The leading slash makes Retrofit resolve this path from the host root.
     * InnerUpdateServiceImpl sends adKey and reads the list stored under that same key.
     */
    @GET("/activity/content/batchSearch")
    Response<Model<Map<String, List<InnerUpdateModel>>>> batchSearchContent(@QueryMap Map<String, String> queryParams);
}
