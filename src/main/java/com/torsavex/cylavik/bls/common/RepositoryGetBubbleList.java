/*
 * Fetches bubble data for a page list and a recall scene. getBubbleList puts the two strings into
 * an ArrayMap on a new request and calls load. performRequest reads them back under the same keys
 * and passes them to api.getBubbleList.
 */
package com.torsavex.cylavik.bls.common;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.common.model.CarListBubbleModel;

/**
 * 获取气泡信息repository
 */
public final class RepositoryGetBubbleList extends CommonMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        // The parameter shadows the public request field, so the values come from the request
        // passed in; an absent key reads as null.
        String pageList = request.mParams.get("singlePageList");
        String recallScene = request.mParams.get("recallScene");
        return api.getBubbleList(pageList, recallScene);
    }

    /**
     * 获取气泡信息
     *
     * @param modelLiveData livedata
     * @param pageList      单页列表
     * @param recallScene   召回场景
     */
    public void getBubbleList(MutableLiveData<Resource<Model<CarListBubbleModel>>> modelLiveData, String pageList, String recallScene) {
        request = new NetworkRequest(modelLiveData);
        request.mParams = new ArrayMap<>();
        request.mParams.put("singlePageList", pageList);
        request.mParams.put("recallScene", recallScene);
        load(request);
    }
}
