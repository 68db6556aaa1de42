/*
 * Loads message setting info into the given LiveData. getMsgSettingInfo starts a request with no
 * headers. onProcess calls the fetch configure API with no arguments, so it needs no null check on
 * the request.
 */
package com.cylavik.message.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.MsgSettingInfoModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

public class MsgSettingInfoRepository extends CylavikCloudRepository {

    public void getMsgSettingInfo(MutableLiveData<Resource<Model<MsgSettingInfoModel>>> data) {
        NetworkRequest<Object> request = new NetworkRequest<Object>((MutableLiveData) data);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        return mCylavikCloudApi.fetchMessageConfigure();
    }
}
