package com.cylavik.message;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.cylavik.message.model.ModelDetailUrl;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service of the message module's main-site calls.
 */
public interface MApi {
    /**
     * 获取微卡片详情地址
     *
     * @param puid pUid
     */
    @GET("car-source/carCard/native/url")
    Response<Model<ModelDetailUrl>> getDetailUrl(@Query("puid") String puid);
}
