package com.torsavex.cylavik.bl.customer.uc.mine;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.uc.mine.aftermarket.AftermarketModuleModel;
import com.torsavex.cylavik.bl.customer.uc.mine.progress.ServiceProgressModel;

import retrofit2.http.GET;

/**
 * The user-centre (mine page) service API, created by Retrofit in MineUcApiRetrofitModule. Calls
 * return synchronously; the repositories run them on their executor.
 */
public interface UcApi {

    /**
     * 售后服务入口
     */
    @GET("clientc/uc/serviceFunc")
    Response<Model<AftermarketModuleModel>> getServiceFunc();

    /**
     * 服务进度
     */
    @GET("clientc/uc/serviceProgress")
    Response<Model<ServiceProgressModel>> getServiceProgress();
}
