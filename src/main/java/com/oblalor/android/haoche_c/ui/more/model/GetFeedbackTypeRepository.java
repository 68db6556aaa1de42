/*
 * Fetches the list of feedback categories through the api field inherited from
 * NewCylavikRepository, sending no parameters.
 */
package com.oblalor.android.haoche_c.ui.more.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.FeedbackTypeModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.List;

/**
 * 获取意见类型
 */
public class GetFeedbackTypeRepository extends NewCylavikRepository {
    public void getFeedbackTypes(@NonNull MutableLiveData<Resource<Model<List<FeedbackTypeModel>>>> liveData) {
        // Only the LiveData is wrapped. onProcess never reads the request, so no params map is
        // needed.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // There is no null guard, since nothing is taken from the request.
        return api.getFeedbackTypes();
    }
}
