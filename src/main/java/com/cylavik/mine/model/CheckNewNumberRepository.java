/*
 * Checks for new counts. checkNewNumber builds a parameterless request around the LiveData and
 * hands it to the inherited load. onProcess returns mCylavikCloudApi.fetchNewNumbers.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.CheckNewNumberModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

/**
 * 检查新数量
 */
public class CheckNewNumberRepository extends CylavikCloudRepository {


    public void checkNewNumber(MutableLiveData<Resource<Model<CheckNewNumberModel>>> liveData){
        // Headers stay unset here, and onProcess never reads them, so it has no null check.
        NetworkRequest<Object> networkRequest = new NetworkRequest<Object>((MutableLiveData) liveData);
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        return mCylavikCloudApi.fetchNewNumbers();
    }
}
