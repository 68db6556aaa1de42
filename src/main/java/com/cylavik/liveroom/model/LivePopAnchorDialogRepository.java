/*
 * Requests a seller QR code through the cloud API rather than the main one: loadSellerQrCode
 * copies six fields of the group-owner extra into the headers map under their own names, and
 * onProcess reads them back and passes them to createSellerQrCode in the same order.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.video.GroupOwnerInfoExtra;
import com.oblalor.android.network.model.video.SellerQrCodeModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

public class LivePopAnchorDialogRepository extends CylavikCloudRepository {

    public void loadSellerQrCode(MutableLiveData<Resource<Model<SellerQrCodeModel>>> liveData, GroupOwnerInfoExtra extra) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.headers = new HashMap<>();
        // extra must not be null, since its fields are read directly; null field values are stored
        // as they are, because HashMap accepts null values, and reach the API as null.
        request.headers.put("city_id", extra.city_id);
        request.headers.put("live_city_id", extra.live_city_id);
        request.headers.put("qr_code_type", extra.qr_code_type);
        request.headers.put("strategy", extra.strategy);
        request.headers.put("anchor", extra.anchor);
        request.headers.put("remark", extra.remark);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        if (params == null) {
            return null;
        }
        return mCylavikCloudApi.createSellerQrCode(params.headers.get("city_id"), params.headers.get("live_city_id"), params.headers.get("qr_code_type"),
                params.headers.get("strategy"), params.headers.get("anchor"), params.headers.get("remark"));
    }
}
