/*
 * Retrofit description of the two package-server calls. The first is a GET of the package list
 * that sends the app id, locally held package versions, device id, version name and osv as query
 * parameters. The second is a GET of any absolute url that returns the raw body, which
 * PackageService.download uses.
 */
package com.torsavex.awesome.wvcache.remote;

import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.wvcache.remote.model.PackageListEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface IPackageApi {

    /**
     * 获取好轮询的包
     */
    @GET("/api/packages/all")
    Call<BaseResponse<PackageListEntity>> fetchPackageList(@Query("app") String appId,
                                                           @Query("local") String pkgVersions,
                                                           @Query("deviceId") String deviceId,
                                                           @Query("versionId") String versionName,
                                                           @Query("osv") String osv);

    /**
     * 通过url下载文件
     */
    @GET
    Call<ResponseBody> fetchByUrl(@Url String url);
}
