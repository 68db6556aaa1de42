/*
 * Requests the live question list with no arguments. getQuestions wraps the caller's LiveData in a
 * new request and hands it to load, and fetchResponse calls mApi.getQuestions without reading
 * anything from the request.
 */
package com.cylavik.liveroom;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.LiveQuestionListModel;

/**
 * get live questions
 */
public final class RepositoryGetQuestions extends LiveroomMApiBaseRepository {

    public NetworkRequest networkRequest;

    /**
     * get questions
     *
     * @param mediatorLiveData mediatorLiveData
     */
    public void getQuestions(MutableLiveData<Resource<Model<LiveQuestionListModel>>> mediatorLiveData) {
        // No params map is filled here, because fetchResponse never reads params.
        networkRequest = new NetworkRequest<>((MutableLiveData) mediatorLiveData);
        load(networkRequest);
    }

    @Override
    public Response fetchResponse(NetworkRequest<Object> networkRequest) {
        return mApi.getQuestions();
    }
}
