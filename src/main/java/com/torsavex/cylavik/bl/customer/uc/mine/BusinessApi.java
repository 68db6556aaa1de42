/*
 * Declares two Retrofit GET endpoints whose results come wrapped as Response of Model;
 * MineBusinessApiRetrofitModule builds the implementation through Retrofit.create.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.bl.customer.uc.mine.model.MineMenuModel;
import com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

@AutoCreateRepository
public interface BusinessApi {

    @GET("api/order/get")
    Response<Model<OrderCardInfoModel>> getOrderCard();

    /**
     * Each map entry becomes a URL query parameter; an empty map adds none.
     */
    @GET("api/usercenter/menu")
    Response<Model<MineMenuModel>> getMineMenu(@QueryMap Map<String, String> params);
}
