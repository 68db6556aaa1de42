/*
 * Loads settings data. loadSetting builds a NetworkRequest around the caller's LiveData, stores
 * notice in its params and hands it to load; performRequest later reads notice back and calls
 * BusinessApi.getSetting.
 */
package com.torsavex.cylavik.app.shell.set;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.app.shell.set.model.SettingModel;

public final class RepositoryGetSettingData extends SetBusinessApiBaseRepository {
    /**
     * Holds the request from the latest loadSetting call; each call replaces it.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        String notice = request.mParams.get("notice");

        return businessApi.getSetting(notice);
    }

    public void loadSetting(MutableLiveData<Resource<Model<SettingModel>>> liveData, String notice) {
        // The raw cast lets the typed LiveData fit NetworkRequest's Object type parameter.
        request = new NetworkRequest<>((MutableLiveData) liveData);
        // performRequest reads "notice" from this map, so the map must be filled before load is
        // called; a null notice is passed on as null.
        request.mParams = new ArrayMap<>();
        request.mParams.put("notice", notice);
        load(request);
    }
}
