/*
 * Requests a coupon tied to a video. requestCoupon stores its five arguments in the request's
 * headers map under snake_case keys and calls load. onProcess reads them back and passes them to
 * mLoginFreeApi.getVideoCoupon. Keys in both methods must match.
 */
package com.oblalor.android.haoche_c.ui.detail.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.CouponModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class DetailVideoGetCouponRepository extends CylavikApiRepository {
    public void requestCoupon(MutableLiveData<Resource<Model<CouponModel>>> data, String vid, String ticketId,
                              String author, String clueId, String cityId) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        request.headers = new HashMap<>();
        // The keys are snake_case while the parameters are camelCase, e.g. ticketId is stored as
        // "ticket_id".
        request.headers.put("ticket_id", ticketId);
        request.headers.put("vid", vid);
        request.headers.put("author", author);
        request.headers.put("clue_id", clueId);
        request.headers.put("city_id", cityId);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        // A request without headers yields null, so no API call is made.
        if (networkRequest.headers == null) {
            return null;
        }
        // The API takes ticket_id before vid, the reverse of requestCoupon's parameter order.
        return mLoginFreeApi.getVideoCoupon(networkRequest.headers.get("ticket_id"),
                networkRequest.headers.get("vid"),
                networkRequest.headers.get("author"),
                networkRequest.headers.get("clue_id"),
                networkRequest.headers.get("city_id"));
    }
}
