/*
 * Fetches the list of feedback types. getFeedbackType wraps the LiveData in a parameterless
 * request for the inherited load, and onProcess answers with api.getFeedbackTypes.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.FeedbackTypeModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.List;

/**
 * 获取反馈类型
 */
public class GetFeedbackTypeRepository extends NewCylavikRepository {

    public void getFeedbackType(MutableLiveData<Resource<Model<List<FeedbackTypeModel>>>> liveData) {
        // The raw cast adapts the typed LiveData to NetworkRequest<Object>. No headers are needed
        // because onProcess reads none.
        NetworkRequest<Object> networkRequest = new NetworkRequest<Object>((MutableLiveData) liveData);
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        return api.getFeedbackTypes();
    }
}
