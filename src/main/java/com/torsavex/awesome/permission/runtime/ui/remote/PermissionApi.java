/*
 * Retrofit endpoints that fetch the permission list and the detail of one permission code, both
 * keyed by app id and app version and wrapped in BaseResponse. The paths start with a slash, so
 * Retrofit resolves them from the host root of the base URL.
 */
package com.torsavex.awesome.permission.runtime.ui.remote;

import com.torsavex.awesome.network.fastjson.BaseResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PermissionApi {

    /**
     * 获取权限列表
     */
    @GET("/supervision/config/list")
    Call<BaseResponse<PermissionListModel>> getConfigList(@Query("appId") int appId, @Query("appVersion") String appVersion);

    /**
     * 获取权限详情
     */
    @GET("/supervision/config/detail")
    Call<BaseResponse<PermissionDetailModel>> getConfigDetail(@Query("appId") int appId, @Query("appVersion") String appVersion, @Query("permissionCode") String permissionCode);
}
