package com.oblalor.android.haoche_c.ui.more.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.FeedbackTypeModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.List;

/**
 * 获取意见类型
 */
public class GetFeedbackTypeRepository extends CylavikApiRepository {
    /**
     * Parameterless request for the feedback categories.
     */
    public void getFeedbackTypes(@NonNull MutableLiveData<Resource<Model<List<FeedbackTypeModel>>>> liveData) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        execute(request);
    }

    @Override
    public common.base.Response callApi(@NonNull NetworkRequest<Object> request) {
        // Request params are not used.
        return sellApi.getFeedbackTypes();
    }
}
