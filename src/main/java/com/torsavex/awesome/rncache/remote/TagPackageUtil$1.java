/*
 * Handles the response of a tag package request: on a usable package it wipes local packages and
 * cache, cancels running downloads, then queues the new package with the stored callback;
 * otherwise it reports an error through that callback.
 */
package com.torsavex.awesome.rncache.remote;

import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.rncache.WVCache;
import com.torsavex.awesome.rncache.download.WVCacheDownloader;
import com.torsavex.awesome.rncache.remote.model.Package;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TagPackageUtil$1 implements Callback<BaseResponse<Package>> {

    TagPackageUtil.OnTagResultCallback callback;

    @Override
    public void onResponse(Call<BaseResponse<Package>> call, Response<BaseResponse<Package>> response) {
        if (!response.isSuccessful()
                || response.body() == null
                || response.body().code != 0
                || response.body().data == null) {
            // A non-2xx status, a non-zero code or missing data reports an error to callback.
            callback.onError("Tag package request failed: " + response.code());
            return;
        }

        Package waitingUpdate = response.body().data;

        // Clearing and cancelling come before addDownload so the new download is not cancelled
        // along with the old ones.
        WVCache.getInstance().clearPackages();
        WVCache.getInstance().clearCache();
        WVCacheDownloader.getInstance().cancelAll();
        WVCacheDownloader.getInstance().addDownload(waitingUpdate, false, callback);
    }

    @Override
    public void onFailure(Call<BaseResponse<Package>> call, Throwable t) {
        // The message of the throwable may be null.
        callback.onError(t.getMessage());
    }
}
