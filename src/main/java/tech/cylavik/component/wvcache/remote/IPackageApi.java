/*
 * Declares the two Retrofit calls the package service makes: a GET of the package list by its app,
 * local, deviceId, versionId and osv query values, decoded into BaseResponse<PackageListEntity>,
 * and a raw download whose @Url argument replaces the base URL.
 */
package tech.cylavik.component.wvcache.remote;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import tech.cylavik.component.network.fastjson.BaseResponse;
import tech.cylavik.component.wvcache.remote.model.PackageListEntity;

/**
 * Retrofit leaves a query parameter out of the URL when its argument is null.
 */
public interface IPackageApi {

    /**
     * 根据app version, platform与设备信息获取最新包版本信息
     * @param app app name
     * @param local local
     * @param deviceId 设备id
     * @param versionId 版本号
     * @param osv osv
     */
    @GET("/api/packages/all")
    Call<BaseResponse<PackageListEntity>> fetchPackageList(@Query("app") String app,
                                                           @Query("local") String local,
                                                           @Query("deviceId") String deviceId,
                                                           @Query("versionId") String versionId,
                                                           @Query("osv") String osv);

    //文件下载
    @GET
    Call<ResponseBody> downloadPackageZipFile(@Url String fileUrl);

}
