/*
 * Retrofit interface for the card service: a single POST that sends any object as the request body
 * and returns a response wrapping a link string.
 */
package com.torsavex.cylavik.bl.ai;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;

import retrofit2.http.Body;
import retrofit2.http.POST;

@AutoCreateRepository
public interface IMCardApi {
    /**
     * 获取微信名片地址
     */
    @POST("agent-service/user-api/get_wechat_card_link")
    Response<Model<String>> getWechatCardLink(@Body Object body);
}
