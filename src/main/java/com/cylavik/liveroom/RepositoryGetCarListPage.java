/*
 * Requests one page of a car list through MApi. getCarListPage stores groupId, sceneId, pageSize
 * and lastClueId in a new request's params and calls load, and fetchResponse reads them back as
 * mApi.getCarListPage's arguments.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.LiveRelatedCarListModel;

public final class RepositoryGetCarListPage extends LiveroomMApiBaseRepository {
    public NetworkRequest networkRequest;
    /**
     * pageSize and lastClueId are strings, so the caller formats the page size as text.
     */
    public void getCarListPage(MutableLiveData<Resource<Model<LiveRelatedCarListModel>>> liveData, String groupId, String sceneId, String pageSize, String lastClueId) {
        this.networkRequest = new NetworkRequest(liveData);
        networkRequest.params = new ArrayMap<>();
        this.networkRequest.params.put("groupId", groupId);
        this.networkRequest.params.put("sceneId", sceneId);
        this.networkRequest.params.put("pageSize", pageSize);
        this.networkRequest.params.put("lastClueId", lastClueId);
        load(networkRequest);
    }
    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> networkRequest) {
		// Order here is groupId then sceneId, unlike RepositoryGetCarInfoById, which passes
		// sceneId first; swapping sends each value as the other without a compile error.
		return mApi.getCarListPage(networkRequest.params.get("groupId"),networkRequest.params.get("sceneId"),networkRequest.params.get("pageSize"),networkRequest.params.get("lastClueId"));
	}
}
