/*
 * Declares one Retrofit POST call, checkAndSendCarCard, which takes any body. Its leading slash
 * makes Retrofit resolve the path from the host root rather than from the base URL's path.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;

import retrofit2.http.Body;
import retrofit2.http.POST;

@AutoCreateRepository
public interface KongApi {
    /**
     * 检测后发送卡片
     */
    @POST("/chatbot/chatbot-dm/api/sendCard/checkAndSendCarCard")
    Response<ModelNoData> checkAndSendCarCard(@Body Object object);
}
