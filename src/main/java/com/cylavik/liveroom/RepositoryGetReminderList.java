/*
 * Requests reminders for the scenes given in one string. getReminderList stores sceneIds in a new
 * params map and calls load, and fetchResponse reads the same "sceneIds" key back to call
 * mApi.getReminderList.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.LiveReminderListModel;

/**
 * RepositoryGetReminderList
 */
public final class RepositoryGetReminderList extends LiveroomMApiBaseRepository {

    /**
     * Overwritten by each getReminderList call.
     */
    public NetworkRequest networkRequest;

    /**
     * get reminder list
     *
     * @param mediatorLiveData mediatorLiveData
     * @param sceneIds         sceneIds
     */
    public void getReminderList(MutableLiveData<Resource<Model<LiveReminderListModel>>> mediatorLiveData, String sceneIds) {
        networkRequest = new NetworkRequest<>((MutableLiveData) mediatorLiveData);
        // Each call gets its own map, so two requests do not share params.
        networkRequest.params = new ArrayMap<>();
        networkRequest.params.put("sceneIds", sceneIds);
        load(networkRequest);
    }

    @Override
    public Response fetchResponse(NetworkRequest<Object> networkRequest) {
        // The whole sceneIds string is passed on as given and is not split or checked here.
        return mApi.getReminderList(networkRequest.params.get("sceneIds"));
    }
}
