/*
 * Sends a channel change to the server. uploadChannelInfo takes the current ca_s and ca_n from
 * ChannelService as the old values, adds the new ones and the device IMEI, and passes the request
 * to load with the caller's LiveData. onProcess reads the same five keys back to call
 * uploadChannelInfo on mLoginFreeApi.
 */
package com.cylavik.framework.openapi.model;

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

    public void uploadChannelInfo(MutableLiveData<Resource<Model<ChannelInfoModel>>> liveData, String newCaS, String newCaN) {
        Map channelParams = Common.getInstance().getService(ChannelService.class).getChannelParams();
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        // The keys written here are the exact names onProcess reads, so renaming one side alone
        // sends null for that field.
        request.params = new HashMap<>();
        request.params.put("old_ca_s", channelParams.get("ca_s"));
        request.params.put("old_ca_n", channelParams.get("ca_n"));
        request.params.put("new_ca_s", newCaS);
        request.params.put("new_ca_n", newCaN);
        request.params.put("imei", PhoneInfoHelper.IMEI);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String, String> map = request.params;
        // A request without params yields null instead of an API call.
        if (map == null) {
            return null;
        }
        return mLoginFreeApi.uploadChannelInfo(map.get("old_ca_s"),
                request.params.get("old_ca_n"),
                request.params.get("new_ca_s"),
                request.params.get("new_ca_n"),
                request.params.get("imei"));

    }
}
