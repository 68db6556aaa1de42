package com.torsavex.beetle.mp.etl.toolkit.net;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.beetle.mp.etl.toolkit.entry.ToolkitAllMenuResponseModel;
import com.torsavex.beetle.mp.etl.toolkit.entry.ToolkitResponseModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 创建一个api注解类
 */
@AutoCreateRepository
public interface MockApi {

    /**
     * 工具集：获取菜单分组列表（全部列表）
     */
    @GET("/api-client/elytra/tools/getAllGroupWithMenus")
    Response<Model<ToolkitResponseModel>> getAllGroupWithMenus(
            @Query("productId") String productId,
            @Query("guid") String guid,
            @Query("userId") String userId,
            @Query("appPlatform") String appPlatform,
            @Query("packageType") String packageType);

    /**
     * 工具集：获取分组对应下的子元素列表
     */
    @GET("/api-client/elytra/tools/getGroupMenus")
    Response<Model<ToolkitAllMenuResponseModel>> getGroupMenus(
            @Query("productId") String productId,
            @Query("guid") String guid,
            @Query("userId") String userId,
            @Query("appPlatform") String appPlatform,
            @Query("packageType") String packageType,
            @Query("groupKey") String groupKey);

    /**
     * 工具集：搜索全部菜单列表
     */
    @GET("/api-client/elytra/tools/getAllMenusBySearchKey")
    Response<Model<ToolkitAllMenuResponseModel>> getAllMenusBySearchKey(
            @Query("productId") String productId,
            @Query("guid") String guid,
            @Query("userId") String userId,
            @Query("appPlatform") String appPlatform,
            @Query("packageType") String packageType,
            @Query("searchKey") String searchKey);

    /**
     * 工具集：获取分组对应下的子元素列表--带搜索关键字
     */
    @GET("/api-client/elytra/tools/getGroupMenusBySearchKey")
    Response<Model<ToolkitAllMenuResponseModel>> getGroupMenusBySearchKey(
            @Query("productId") String productId,
            @Query("guid") String guid,
            @Query("userId") String userId,
            @Query("appPlatform") String appPlatform,
            @Query("packageType") String packageType,
            @Query("groupKey") String groupKey,
            @Query("searchKey") String searchKey);
}
