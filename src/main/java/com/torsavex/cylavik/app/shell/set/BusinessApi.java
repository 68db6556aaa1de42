/*
 * Retrofit interface for the settings page: a GET to api/usercenter/setting that sends notice as a
 * query parameter and returns the settings model wrapped in Model and Response.
 */
package com.torsavex.cylavik.app.shell.set;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.app.shell.set.model.SettingModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

@AutoCreateRepository
public interface BusinessApi {
    /**
     * 设置页接口
     */
    @GET("api/usercenter/setting")
    Response<Model<SettingModel>> getSetting(@Query("notice") String notice);
}
