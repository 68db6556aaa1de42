package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.owner.CarServiceProgressModel;
import com.oblalor.android.network.model.owner.ClientServiceModel;

import retrofit2.http.GET;

/**
 * MVVM模式的网络request
 */
public interface UserCenterApi {

    /**
     * 获取售后服务菜单
     */
    @GET("v1/api/qingtian/online/aftermarket/getOnlineAftermarketMenu")
    Response<Model<ClientServiceModel>> getAftermarketMenu();

    /**
     * 获取售后服务任务
     */
    @GET("v1/api/qingtian/online/aftermarket/getOnlineAftermarketTask")
    Response<Model<CarServiceProgressModel>> getAftermarketTask();

}
