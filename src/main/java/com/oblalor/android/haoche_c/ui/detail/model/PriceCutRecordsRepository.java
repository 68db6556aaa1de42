package com.oblalor.android.haoche_c.ui.detail.model;

import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;

import common.mvvm.model.NetworkRequest;

/**
 * Has no request builder; callers must fill the headers with type, page and pageSize themselves.
 */
public class PriceCutRecordsRepository extends CylavikApiRepository {

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        if (networkRequest.headers == null) {
            return null;
        }
        return mLoginFreeApi.getPriceCutRecords(networkRequest.headers.get("type"), networkRequest.headers.get("page"),
                               networkRequest.headers.get("pageSize"));
    }
}
