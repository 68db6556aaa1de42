/*
 * Declares the Retrofit calls for fetching the package list filtered by the app, local, deviceId,
 * versionId and osv query values, and for downloading a package body from an absolute URL.
 */
package com.torsavex.awesome.rncache.remote;

import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.rncache.remote.model.PackageListEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface IPackageApi {

    @GET("/api/packages/all")
    Call<BaseResponse<PackageListEntity>> listPackages(@Query("app") String app,
                                                       @Query("local") String local,
                                                       @Query("deviceId") String deviceId,
                                                       @Query("versionId") String versionId,
                                                       @Query("osv") String osv);

    @GET
    Call<ResponseBody> downloadPackage(@Url String url);

}
