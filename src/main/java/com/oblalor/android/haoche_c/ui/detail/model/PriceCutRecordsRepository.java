/*
 * Maps a request to mCylavikCloudApi.fetchPriceCutRecords by reading "type", "page" and "pageSize"
 * from its headers. It builds no requests itself, so the caller must put those keys.
 */
package com.oblalor.android.haoche_c.ui.detail.model;

import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;

public class PriceCutRecordsRepository extends CylavikCloudRepository {

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        // A request without headers yields null instead of an API call.
        if (networkRequest.headers == null) {
            return null;
        }
        return mCylavikCloudApi.fetchPriceCutRecords(networkRequest.headers.get("type"), networkRequest.headers.get("page"),
                               networkRequest.headers.get("pageSize"));
    }
}
