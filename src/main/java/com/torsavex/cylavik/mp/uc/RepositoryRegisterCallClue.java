/*
 * Registers a call clue through apiWuxian rather than apiCloud. registerCallClue stores the
 * coordinate, phone, token, agency and platform in the request headers. onProcess passes them in
 * that order to registerCallClue on the API. LoginViewModel calls this after login and logout,
 * with an empty coordinate when location is unavailable.
 */
package com.torsavex.cylavik.mp.uc;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

/**
 * 线索登记
 *
 */
public final class RepositoryRegisterCallClue extends UcApiWuxianBaseRepository {

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // Returns null without headers; registerCallClue always sets them.
        if (request.headers == null) {
            return null;
        }

        return apiWuxian.registerCallClue(request.headers.get("coordinate"), request.headers.get("user_phone"),
                request.headers.get("token"), request.headers.get("agency"), request.headers.get("from"));
    }

    /**
     * 线索登记
     *
     * @param liveData   the live data
     * @param coordinate 坐标
     * @param user_phone 用户手机号
     * @param token      用户token
     * @param agency     渠道
     * @param from       来源平台
     */
    public void registerCallClue(MutableLiveData<Resource<ModelNoData>> liveData, String coordinate, String user_phone, String token, String agency, String from) {
        // Any argument may be an empty string, for example the coordinate when location failed; it
        // is sent unchanged.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new ArrayMap<>();
        request.headers.put("coordinate", coordinate);
        request.headers.put("user_phone", user_phone);
        request.headers.put("token", token);
        request.headers.put("agency", agency);
        request.headers.put("from", from);
        load(request);
    }

}
