/*
 * Fetches a list of event notices from the cloud API and delivers them through a LiveData of
 * CheckNewUpdateModel items.
 */
package com.oblalor.android.haoche_c.ui.more.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.CheckNewUpdateModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.List;

public class CheckNewUpdateRepository extends CylavikCloudRepository{

    public void checkNewUpdate(@NonNull MutableLiveData<Resource<Model<List<CheckNewUpdateModel>>>> liveData) {
        // Nothing is put in params. The request only carries the LiveData, and onProcess calls
        // fetchEventNotices without reading it.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        return mCylavikCloudApi.fetchEventNotices();
    }
}
