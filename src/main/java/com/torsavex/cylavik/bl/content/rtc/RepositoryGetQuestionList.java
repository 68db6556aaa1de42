/*
 * Fetches the question list for one room. requestQuestionList stores roomId under the "roomId" key
 * in a new ArrayMap and calls execute, and performRequest reads that single key back for
 * api.getQuestionList.
 */
package com.torsavex.cylavik.bl.content.rtc;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.content.rtc.feedback.model.FeedBackModel;

/**
 * AVR-问题列表
 */
public final class RepositoryGetQuestionList extends RtcMApiBaseRepository {


    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        // Reads the same "roomId" key written in requestQuestionList, and get returns null if the
        // keys ever differ.
        return api.getQuestionList(request.mParams.get("roomId"));
    }

    public NetworkRequest request;

    public void requestQuestionList(MutableLiveData<Resource<Model<FeedBackModel>>> privateMediatorLiveData, String roomId) {
        request = new NetworkRequest<>((MutableLiveData) privateMediatorLiveData);
        // A new map per call keeps an earlier request's roomId from leaking into this one.
        request.mParams = new ArrayMap<>();
        request.mParams.put("roomId", roomId);
        execute(request);
    }
}
