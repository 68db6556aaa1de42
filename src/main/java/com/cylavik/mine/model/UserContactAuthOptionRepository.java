/*
 * Fetches the user's contact authorization option. getUserContactAuthOption passes a parameterless
 * request to the inherited load, and onProcess answers with
 * mCylavikCloudApi.fetchContactAuthOption.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.UserContactAuthOptionModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

/**
 * 获取用户联系授权选项
 */
public class UserContactAuthOptionRepository extends CylavikCloudRepository {

    public void getUserContactAuthOption(MutableLiveData<Resource<Model<UserContactAuthOptionModel>>> liveData) {
        // No header map is set here. onProcess needs none because it neither checks nor reads
        // headers.
        NetworkRequest<Object> networkRequest = new NetworkRequest<Object>((MutableLiveData) liveData);
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        return mCylavikCloudApi.fetchContactAuthOption();
    }
}
