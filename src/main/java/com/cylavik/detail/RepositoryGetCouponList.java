/*
 * Fetches the coupon list for a clue id and subsidy version into the caller's LiveData.
 * getCouponList packs both values into the request's header map under "clue_id" and
 * "subsidyVersion" and hands the request to load. onProcess reads the same keys back and calls
 * apiPhp.getCouponList with them.
 */
package com.cylavik.detail;

import android.arch.lifecycle.MutableLiveData;
import android.support.v4.util.ArrayMap;

import com.cylavik.android.network.Model;
import com.cylavik.detail.model.CouponListModel;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public final class RepositoryGetCouponList
        extends DetailApiPhpBaseRepository {
    public void getCouponList(MutableLiveData<Resource<Model<CouponListModel>>> data, String clueId, String subsidyVersion) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        request.headers = new ArrayMap<>();
        // The key names must stay identical to those read in onProcess; a mismatch would send
        // null.
        request.headers.put("clue_id", clueId);
        request.headers.put("subsidyVersion", subsidyVersion);
        load(request);
    }
    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Headers are always set by getCouponList; a request without them yields a null response.
        if (null == request.headers) {
            return null;
        }
        String clueId = request.headers.get("clue_id");
        String subsidyVersion = request.headers.get("subsidyVersion");
        return apiPhp.getCouponList(clueId, subsidyVersion);
    }
}
