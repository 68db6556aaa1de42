/*
 * Requests the live-room native IM setting for a seller and lead. loadNativeImAb puts the optional
 * ids and a fixed pos into the request parameters and passes the request, bound to the caller's
 * LiveData, to load; onProcess forwards those parameters unchanged.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.model.NativeImAb;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.torsavex.galaxy.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * Same request shape as LiveGetNativeUriRepository plus an optional clueId, but routed to
 * fetchNativeIm.
 */
public class LiveNativeImAbRepository extends CylavikCloudRepository {
    public void loadNativeImAb(@NonNull MutableLiveData<Resource<Model<NativeImAb>>> data, String sellerId, String clueId) {
        NetworkRequest request = new NetworkRequest(data);
        request.params = new HashMap<>();

        // Each id key is added only when its value is non-empty. For example, sellerId "" with
        // clueId "7" gives the parameters clueId and pos.
        if (!TextUtils.isEmpty(sellerId)) {
            request.params.put("dealerId", sellerId);
        }
        if (!TextUtils.isEmpty(clueId)) {
            request.params.put("clueId", clueId);
        }
        request.params.put("pos", "cheshang_live_detail_im");
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // The map may hold only pos when both ids are empty.
        return mCylavikCloudApi.fetchNativeIm(request.params);
    }
}
