/*
 * Reports a channel change to the login-free API. uploadChannelInfo pairs the channel values
 * currently stored in ChannelService with the new ones passed in, adds the device IMEI, and hands
 * the request to load. onProcess reads the five values back by the same key fields, so both
 * methods must use the same keys. The caller's LiveData is the one given to the request.
 */
package com.oblalor.android.openapi.model;

import androidx.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.ChannelInfoModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.service.ChannelService;
import com.cylavik.android.network.Model;

import common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

import tech.cylavik.component.network.PhoneInfoHelper;

public class UploadChannelInfoRepository extends CylavikApiRepository {

    private final String oldCaSKey = "old_ca_s";
    private final String oldCaNKey = "old_ca_n";
    private final String newCaSKey = "new_ca_s";
    private final String newCaNKey = "new_ca_n";
    private final String imeiKey = "imei";

    public UploadChannelInfoRepository() {
    }

    public void uploadChannelInfo(MutableLiveData<Resource<Model<ChannelInfoModel>>> mFromBrowserLiveData,String caS,String caN) {
        Map<String, String> oldMap = Common.getInstance().getService(ChannelService.class).getChannelParams();
        // The typed LiveData is cast to a raw MutableLiveData so it fits NetworkRequest<Object>.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) mFromBrowserLiveData);
        request.params = new HashMap<>();
        // Old values come from the stored map's ca_s and ca_n entries and are null when the map
        // has no such entry.
        request.params.put(oldCaSKey, oldMap.get("ca_s"));
        request.params.put(oldCaNKey, oldMap.get("ca_n"));
        request.params.put(newCaSKey, caS);
        request.params.put(newCaNKey, caN);
        request.params.put(imeiKey, PhoneInfoHelper.IMEI);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Without params there is nothing to send, so null is returned and no API call is made.
        if (request.params == null) {
            return null;
        }
        return mLoginFreeApi.uploadChannelInfo(request.params.get(oldCaSKey),request.params.get(oldCaNKey),
                request.params.get(newCaSKey),request.params.get(newCaNKey),
                request.params.get(imeiKey));
    }

}
